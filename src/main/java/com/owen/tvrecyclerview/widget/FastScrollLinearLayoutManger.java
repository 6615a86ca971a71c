package com.owen.tvrecyclerview.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.owen.tvrecyclerview.TwoWayLayoutManager;

public class FastScrollLinearLayoutManger extends ListLayoutManager {
    private static final String TAG = "FastScrollLinearLayoutManger";

    public FastScrollLinearLayoutManger(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FastScrollLinearLayoutManger(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FastScrollLinearLayoutManger(Context context, TwoWayLayoutManager.Orientation orientation) {
        super(context, orientation);
    }

    @Override
    public void smoothScrollToPosition(final RecyclerView recyclerView, final RecyclerView.State state, final int position) {
        // Only the scroll direction comes from this manager; the speed and timing overrides just
        // return the default values.
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Nullable
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return FastScrollLinearLayoutManger.this.computeScrollVectorForPosition(targetPosition);
            }


            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return super.calculateSpeedPerPixel(displayMetrics);
            }

            @Override
            protected int calculateTimeForScrolling(int dx) {
                return super.calculateTimeForScrolling(dx);
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    @Override
    public View onInterceptFocusSearch(View focused, int direction) {
        // Only up and down moves are adjusted here; left and right go straight to the default
        // search.
        if (direction == View.FOCUS_DOWN || direction == View.FOCUS_UP) {
            int curPosition = getPosition(getFocusedChild());
            int lastVisiblePosition = getLastVisiblePosition();
            // Moving up from position 1 scrolls to position 0 and returns null, so the normal
            // focus search still runs.
            if (direction == View.FOCUS_UP && curPosition == 1) {
                scrollToPosition(0);
                return null;
            }

            int count = 0;
            if (direction == View.FOCUS_DOWN) {
                count = curPosition + 1;
            } else if (direction == View.FOCUS_UP) {
                count = curPosition - 1;
            }

            // When the next row lies past the last visible one, it is scrolled into view first so
            // the default search can find it.
            if (direction == View.FOCUS_DOWN && count > lastVisiblePosition) {
                scrollToPosition(count);
            }
        }
        return super.onInterceptFocusSearch(focused, direction);
    }

    /**
     * Keeps focus on the currently focused view when no other view can be found.
     *
     * @param focused       The view that currently has focus
     * @param direction     One of {@link View#FOCUS_UP}, {@link View#FOCUS_DOWN},
     *                      {@link View#FOCUS_LEFT}, and {@link View#FOCUS_RIGHT}
     * @param recycler      The recycler to use for finding views that were previously
     *                      attached and are in the pool
     * @param state         Transient state of RecyclerView
     * @return The currently focused view
     */
    @Nullable
    @Override
    public View onFocusSearchFailed(View focused, int direction, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Returning the current view keeps focus at the list ends instead of letting it leave the
        // RecyclerView.
        return focused;
    }
}
