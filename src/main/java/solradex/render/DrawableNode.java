/*
 * Renders a Drawable stretched over the node's box, which fills the parent by default.
 */
package solradex.render;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * Draws a Drawable over the node's box.
 */
public class DrawableNode extends RenderNode {
    private Drawable mDrawable;

    public DrawableNode(Drawable drawable) {
        mDrawable = drawable;
        // Starts at MATCH_PARENT in both directions, so the node takes its parent's size until
        // setSize changes it.
        setSize(MATCH_PARENT, MATCH_PARENT);
    }

    public Drawable getDrawable() {
        return mDrawable;
    }

    public void setDrawable(Drawable drawable) {
        mDrawable = drawable;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDrawable != null) {
            // Bounds are set again on every draw because width() and height() can follow the
            // parent. The origin is (0, 0) because RenderNode.draw has already translated the
            // canvas to the node's position.
            mDrawable.setBounds(0, 0, width(), height());
            mDrawable.draw(canvas);
        }
    }
}
