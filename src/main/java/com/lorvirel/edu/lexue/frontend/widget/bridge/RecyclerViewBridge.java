package com.lorvirel.edu.lexue.frontend.widget.bridge;

/**
 * Focus effect for the items of a RecyclerView: they scale, and the up view draws a frame around
 * the focused one.
 */
public class RecyclerViewBridge extends EffectNoDrawBridge {
    @Override
    public boolean drawsFrame() {
        return true;
    }
}
