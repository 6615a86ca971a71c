/*
 * A FrameLayout with a root render node that is sized to match the layout and drawn after the
 * children, so widgets added to the root lie on top of them. The host also scales itself on focus:
 * to the focus scale while it holds focus, and back to 1 when it loses it. The extra constructor
 * sets fixed layout params once the full constructor chain has run.
 */
package solradex.item.host;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import solradex.render.RenderNode;
import solradex.render.RootNode;

/**
 * A FrameLayout that is an ItemHostView: its widgets are drawn over its children.
 */
public class FrameLayoutHostView extends FrameLayout implements ItemHostView {
    /**
     * One root per host, bound to this view; getRootNode hands it out so widgets can be added to
     * it.
     */
    private final RootNode mRootNode = new RootNode(this);

    public FrameLayoutHostView(Context context) {
        this(context, null);
    }

    public FrameLayoutHostView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FrameLayoutHostView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRootNode.setSize(RenderNode.MATCH_PARENT, RenderNode.MATCH_PARENT);
        setWillNotDraw(false);
    }

    /** A host of the given layout size in pixels (or MATCH_PARENT / WRAP_CONTENT). */
    public FrameLayoutHostView(Context context, int width, int height) {
        // The params are set after the chained constructors, so the root is already sized by then.
        this(context);
        setLayoutParams(new ViewGroup.LayoutParams(width, height));
    }

    @Override
    public RootNode getRootNode() {
        return mRootNode;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawing the root after super.dispatchDraw puts the widgets above every child.
        mRootNode.draw(canvas);
    }

    /**
     * A scale of 1 means focus leaves the size unchanged.
     */
    private float mFocusScale = 1f;

    /** The scale the host takes while it holds the focus. */
    public float getFocusScale() {
        return mFocusScale;
    }

    public void setFocusScale(float scale) {
        mFocusScale = scale;
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // Sets the scale at once, with no animation; e.g. with a scale of 1.2 both axes become 1.2
        // on focus and return to 1 on blur.
        setScaleX(gainFocus ? mFocusScale : 1f);
        setScaleY(gainFocus ? mFocusScale : 1f);
    }
}
