/*
 * Draws the focused child last so that it is painted over its siblings.
 */
package solradex.baseui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The root layout of a TV screen: focused children draw over their siblings.
 */
public class TVRootView extends FrameLayout {

    public TVRootView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TVRootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setChildrenDrawingOrderEnabled(true);
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        int focused = indexOfChild(getFocusedChild());
        if (focused < 0) {
            return drawingPosition;
        }
        if (drawingPosition == childCount - 1) {
            return focused;
        }
        // The focused child leaves its slot and the children after it shift down one; with 4
        // children and focus on 1, positions 0 to 3 draw children 0, 2, 3, 1.
        return drawingPosition >= focused ? drawingPosition + 1 : drawingPosition;
    }
}
