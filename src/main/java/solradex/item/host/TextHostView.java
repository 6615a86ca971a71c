/*
 * A TextView with two render roots, each sized to match the view, one drawn on either side of the
 * text. Widgets in the back root draw before super.onDraw and so sit under the text; widgets added
 * with addWidget go to the front root and draw over it.
 */
package solradex.item.host;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

import solradex.render.RenderNode;
import solradex.render.RootNode;

/**
 * A TextView that is an ItemHostView: widgets added to the back draw under the text, the others
 * over it.
 */
public class TextHostView extends TextView implements ItemHostView {
    /**
     * The back layer, filled only through addWidgetToBack; getRootNode never returns it.
     */
    private final RootNode mBackNode = new RootNode(this);
    private final RootNode mRootNode = new RootNode(this);

    public TextHostView(Context context) {
        this(context, null);
    }

    public TextHostView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextHostView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBackNode.setSize(RenderNode.MATCH_PARENT, RenderNode.MATCH_PARENT);
        mRootNode.setSize(RenderNode.MATCH_PARENT, RenderNode.MATCH_PARENT);
    }

    @Override
    public RootNode getRootNode() {
        return mRootNode;
    }

    public ItemHostView addWidgetToBack(RenderNode widget) {
        // A null widget is ignored and the host is still returned for chaining.
        if (widget != null) {
            mBackNode.add(widget);
        }
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The order back root, text, front root sets the layering.
        mBackNode.draw(canvas);
        super.onDraw(canvas);
        mRootNode.draw(canvas);
    }
}
