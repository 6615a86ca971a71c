/*
 * A childless View with a root render node sized to match it and drawn in onDraw, so the view
 * shows only its widgets.
 */
package solradex.item.host;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import solradex.render.RenderNode;
import solradex.render.RootNode;

/**
 * A plain view that only draws its widgets.
 */
public class SimpleHostView extends View implements ItemHostView {
    private final RootNode mRootNode = new RootNode(this);

    public SimpleHostView(Context context) {
        this(context, null);
    }

    public SimpleHostView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRootNode.setSize(RenderNode.MATCH_PARENT, RenderNode.MATCH_PARENT);
    }

    @Override
    public RootNode getRootNode() {
        return mRootNode;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs after super.onDraw, so the widgets cover any background the view draws.
        mRootNode.draw(canvas);
    }
}
