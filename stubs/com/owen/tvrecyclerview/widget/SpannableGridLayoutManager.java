// Stand-in for the TvRecyclerView library's SpannableGridLayoutManager (com.owen:tv-recyclerview), which no registry serves: only the members the project calls; a grid of equal cells (spans are kept on the items but not laid out).
package com.owen.tvrecyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpannableGridLayoutManager extends GridLayoutManager {

    /** Made by RecyclerView from a layout's app:layoutManager. */
    public SpannableGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /** Cells across a vertical grid. */
    public void setNumColumns(int numColumns) {
        if (getOrientation() == VERTICAL && numColumns > 0) {
            setSpanCount(numColumns);
        }
    }

    /** Cells down a horizontal grid. */
    public void setNumRows(int numRows) {
        if (getOrientation() == HORIZONTAL && numRows > 0) {
            setSpanCount(numRows);
        }
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(super.generateDefaultLayoutParams());
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return lp instanceof ViewGroup.MarginLayoutParams
                ? new LayoutParams((ViewGroup.MarginLayoutParams) lp) : new LayoutParams(lp);
    }

    /** How many cells an item spans each way. */
    public static class LayoutParams extends GridLayoutManager.LayoutParams {
        public int colSpan = 1;
        public int rowSpan = 1;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
