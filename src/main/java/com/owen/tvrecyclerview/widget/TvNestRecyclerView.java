/*
 * Changes onBorder: upward returns false at once; other directions take the view a downward focus
 * search finds, step one child index per LEFT or RIGHT, and focus that child if it exists,
 * otherwise deferring to TvRecyclerView.
 */
package com.owen.tvrecyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TvNestRecyclerView extends TvRecyclerView {

    public TvNestRecyclerView(Context context) {
        super(context);
    }

    public TvNestRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TvNestRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean onBorder(int direction, View currentFocused) {
        if (direction == View.FOCUS_UP) {
            return false;
        }
        View parentView = focusSearch(View.FOCUS_DOWN);
        if (parentView == null) {
            return super.onBorder(direction, currentFocused);
        }
        // 得到子View索引
        int focusIndex = indexOfChild(parentView);
        switch (direction) {
            case View.FOCUS_LEFT:
                focusIndex += 1;
                break;
            case View.FOCUS_RIGHT:
                focusIndex += -1;
                break;
        }
        View nextView = getChildAt(focusIndex);
        if (nextView != null) {
            nextView.requestFocus();
            return false;
        }
        return super.onBorder(direction, currentFocused);
    }
}
