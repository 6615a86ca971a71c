package com.owen.tvrecyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager with verbose focus logging and a direct next-child step for FOCUS_DOWN.
 */
public class FocusLinearLayoutManager extends LinearLayoutManager {
    private static final String TAG = "FocusLinearLayoutManager";

    public FocusLinearLayoutManager(Context context) {
        super(context);
    }

    public FocusLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public FocusLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Returns the focusable view to
     * be aligned in the viewport, or null if one cannot be found.
     * @param focused The view that currently has focus
     * @param direction One of {@link View#FOCUS_UP}, {@link View#FOCUS_DOWN},
     *                  {@link View#FOCUS_LEFT}, and {@link View#FOCUS_RIGHT}, or 0 for not
     *                  applicable.
     * @param recycler The recycler to use for finding views that were previously
     *                 attached and are in the pool
     * @param state Transient state of RecyclerView
     * @return The chosen view to be focused
     */
    @Nullable
    @Override
    public View onFocusSearchFailed(View focused, int direction, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only logs; the view chosen is the default LinearLayoutManager one.
        Log.v(TAG, "onFocusSearchFailed");
        return super.onFocusSearchFailed(focused,direction,recycler,state);
    }

    @Override
    public View onInterceptFocusSearch(View focused, int direction) {
        Log.v(TAG, "onInterceptFocusSearch");
        // For a downward move, focus goes to the next attached child if it is focusable.
        // Otherwise, and for other directions, the default search decides.
        if (direction == View.FOCUS_DOWN) {
            Log.v(TAG, "direction:View.FOCUS_DOWN");
            int focusedIndex = this.getPosition(focused) - this.getPosition(getChildAt(0));
            // The bounds check keeps getChildAt within the attached children.
            if (getChildCount() > focusedIndex + 1) {
                View nextView = this.getChildAt(focusedIndex + 1);
                if (nextView != null) {
                    Log.v(TAG, "nextView.isFocusable():"+nextView.isFocusable());
                    if (nextView.isFocusable()) {
                        return nextView;
                    }
                }
            }
        }
        return super.onInterceptFocusSearch(focused,direction);
    }
}
