/*
 * A LinearLayout with a root render node that is sized to match the layout and drawn after the
 * children, so widgets added to the root sit over them. While focused, the host scales each axis
 * by its own factor, and both axes go back to 1 when focus leaves. The size constructor applies
 * layout params after the full constructor chain.
 */
package solradex.item.host;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import solradex.render.RenderNode;
import solradex.render.RootNode;

/**
 * A LinearLayout that is an ItemHostView: its widgets are drawn over its children.
 */
public class LinearLayoutHostView extends LinearLayout implements ItemHostView {
    /**
     * The single root node for this host; widgets reach it through getRootNode.
     */
    private final RootNode mRootNode = new RootNode(this);

    public LinearLayoutHostView(Context context) {
        this(context, null);
    }

    public LinearLayoutHostView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinearLayoutHostView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRootNode.setSize(RenderNode.MATCH_PARENT, RenderNode.MATCH_PARENT);
        setWillNotDraw(false);
    }

    /** A host of the given layout size in pixels (or MATCH_PARENT / WRAP_CONTENT). */
    public LinearLayoutHostView(Context context, int width, int height) {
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
        // Called after super.dispatchDraw so widgets draw above the children.
        mRootNode.draw(canvas);
    }

    private float mFocusScaleX = 1f;
    /**
     * Both factors start at 1, so focus changes nothing until one is set.
     */
    private float mFocusScaleY = 1f;

    /** The scale the host takes while it holds the focus. */
    public void setFocusScaleX(float scale) {
        mFocusScaleX = scale;
    }

    public void setFocusScaleY(float scale) {
        mFocusScaleY = scale;
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // Applied immediately: with X at 1.1 and Y at 1.0, a focused host widens by 10% and keeps
        // its height.
        setScaleX(gainFocus ? mFocusScaleX : 1f);
        setScaleY(gainFocus ? mFocusScaleY : 1f);
    }
}
