/*
 * A RelativeLayout with a root render node sized to match it; the root is drawn after the
 * children, so widgets appear above them. Unlike the frame and linear hosts, it does not scale on
 * focus. The size constructor sets layout params after the full chain has run.
 */
package solradex.item.host;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import solradex.render.RenderNode;
import solradex.render.RootNode;

/**
 * A RelativeLayout that is an ItemHostView: its widgets are drawn over its children.
 */
public class RelativeLayoutHostView extends RelativeLayout implements ItemHostView {
    private final RootNode mRootNode = new RootNode(this);

    public RelativeLayoutHostView(Context context) {
        this(context, null);
    }

    public RelativeLayoutHostView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RelativeLayoutHostView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRootNode.setSize(RenderNode.MATCH_PARENT, RenderNode.MATCH_PARENT);
        // setWillNotDraw(false) comes after the root is sized, at the end of construction.
        setWillNotDraw(false);
    }

    /** A host of the given layout size in pixels (or MATCH_PARENT / WRAP_CONTENT). */
    public RelativeLayoutHostView(Context context, int width, int height) {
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
        // The root draws last, on top of the children.
        mRootNode.draw(canvas);
    }
}
