/*
 * A LinearLayout that draws its focused child last, so the focused child paints over its
 * neighbours. Each focus change requests a new layout pass, which redraws the children in the new
 * order.
 */
package com.lorvirel.edu.lexue.frontend.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class TvLinearLayout extends LinearLayout {
    /**
     * 当前焦点View的位置
     */
    private int position;
    public TvLinearLayout(Context context) {
        this(context, null);
    }

    public TvLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TvLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setChildrenDrawingOrderEnabled(true);
    }

    /**
     * Swaps the focused index with the last slot: with 4 children and child 1 focused, slots 0 to
     * 3 draw children 0, 3, 2 and 1. With no focused child the default order is used, and a
     * focused index past the last slot is clamped to it.
     */
    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        View focusedView = getFocusedChild();
        int drawIndex = 0;
        if (focusedView != null) {
            position = indexOfChild(focusedView);
            if (position >= 0) {
                if (i == childCount - 1) {
                    if (position > i) {
                        position = i;
                    }
                    drawIndex = position;
                } else if (i == position) {
                    drawIndex = childCount - 1;
                } else {
                    drawIndex = i;
                }

            } else {
                drawIndex = i;
            }
        }else {
            drawIndex = super.getChildDrawingOrder(childCount, i);
        }
        return drawIndex;
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        if (isChildrenDrawingOrderEnabled()) {
            requestLayout();
        }
    }
}
