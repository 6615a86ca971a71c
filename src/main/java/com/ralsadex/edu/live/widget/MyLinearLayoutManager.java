/*
 * Changes how RecyclerView focus moves when the normal focus search finds no target. Up and down
 * are stopped, and so is left from the first item. Left or right in a horizontal list scrolls to
 * the neighbouring item and focuses its relative_list_item_layout child; focus stays on the
 * current item if the neighbour is not laid out.
 */
package com.ralsadex.edu.live.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.ralsadex.edu.live.R;
import com.ralsadex.edu.live.util.TLog;

public class MyLinearLayoutManager extends LinearLayoutManager {
    public MyLinearLayoutManager(Context context) {
        super(context);
    }

    public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public MyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public View onFocusSearchFailed(View focused, int focusDirection, RecyclerView.Recycler recycler, RecyclerView.State state) {

        // Every branch below replaces this result, so the returned view always comes from the
        // logic that follows.
        View newVisibleView = super.onFocusSearchFailed(focused, focusDirection, recycler, state);
        if (focusDirection == View.FOCUS_UP || focusDirection == View.FOCUS_DOWN) {
            newVisibleView = null;
        } else {

            // Assumes the focused view is a direct child of an item view, since its parent is what
            // gets looked up as the adapter item.
            int originPos = getPosition((View) focused.getParent());

            if(focusDirection == View.FOCUS_LEFT && originPos == 0){
                newVisibleView = null;
            }else{
                TLog.i("MyLinearLayoutManager", "onFocusSearchFailed:" + (newVisibleView == null) + "," + focusDirection + "," + originPos);
                // 根据布局方向计算下一个view的位置
                int nextPos = getNextViewPos(originPos, focusDirection);
                TLog.i("MyLinearLayoutManager", "onFocusSearchFailed:" + findViewByPosition(nextPos));

                if (findViewByPosition(nextPos) == null) {
                    newVisibleView = findViewByPosition(originPos);
                } else {
                    scrollToPosition(nextPos);
                    View nextView = findViewByPosition(nextPos);
                    nextView.findViewById(R.id.relative_list_item_layout).requestFocus();
                    newVisibleView = findViewByPosition(nextPos);
                }
            }
        }
        return newVisibleView;
    }

    protected int getNextViewPos(int pos, int direction) {
        return pos + calcOffsetToNextView(direction);
    }

    protected int calcOffsetToNextView(int direction) {
        int orientation = this.getOrientation();

        if (orientation == HORIZONTAL) {
            switch (direction) {
                case View.FOCUS_RIGHT:
                    return 1;

                case View.FOCUS_LEFT:
                    return -1;
            }
        }

        return 0;


    }
}
