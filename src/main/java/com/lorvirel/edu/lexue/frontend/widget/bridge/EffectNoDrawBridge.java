package com.lorvirel.edu.lexue.frontend.widget.bridge;

import android.view.View;

/**
 * Focus effect of a MainUpView that only scales: the newly focused view grows to its scale and the
 * view that lost focus returns to 1.
 */
public class EffectNoDrawBridge {
    private static final long DURATION = 130L;

    protected MainUpView mMainUpView;

    public void onInitBridge(MainUpView view) {
        mMainUpView = view;
    }

    public void onFocusView(View focusView, float scaleX, float scaleY) {
        focusView.animate().scaleX(scaleX).scaleY(scaleY).setDuration(DURATION).start();
    }

    public void onOldFocusView(View oldFocusView, float scaleX, float scaleY) {
        oldFocusView.animate().scaleX(scaleX).scaleY(scaleY).setDuration(DURATION).start();
    }

    /** Whether the up view draws its frame around the focused view. */
    public boolean drawsFrame() {
        return false;
    }
}
