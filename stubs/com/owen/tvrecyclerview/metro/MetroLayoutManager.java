// Stand-in for the TvRecyclerView library's MetroLayoutManager (com.owen:tv-recyclerview), which no registry serves: only the members the project calls; items lie on a fixed grid, no scrolling.
package com.owen.tvrecyclerview.metro;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out on a grid xCount cells wide: each item starts at its cell index (row by row),
 * spans getItemXSize cells across and getItemYSize cells down, with its title height below it.
 */
public class MetroLayoutManager extends RecyclerView.LayoutManager {
    private final int mXCount;
    private final int mXSpace;
    private final int mYSpace;

    /** xCount cells a row; cells are xSpace wide and ySpace high (ySize is the default height in cells). */
    public MetroLayoutManager(int xCount, int ySize, int xSpace, int ySpace) {
        mXCount = xCount;
        mXSpace = xSpace;
        mYSpace = ySpace;
    }

    protected int getItemStartIndex(int index) {
        return index;
    }

    protected int getItemYSize(int position) {
        return 1;
    }

    protected int getItemXSize(int adapterPosition) {
        return 1;
    }

    protected int getItemCoordinate(int position) {
        return 0;
    }

    protected int getDecorationHeight() {
        return 0;
    }

    protected int getItemTitleHeight(int position) {
        return 0;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        for (int i = 0; i < state.getItemCount(); i++) {
            int start = getItemStartIndex(i);
            if (start < 0) {
                continue;
            }
            View child = recycler.getViewForPosition(i);
            addView(child);
            int width = getItemXSize(i) * mXSpace;
            int height = getItemYSize(i) * mYSpace + getItemTitleHeight(i);
            child.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            int left = getPaddingLeft() + (start % mXCount) * mXSpace;
            int top = getPaddingTop() + (start / mXCount) * (mYSpace + getDecorationHeight());
            layoutDecoratedWithMargins(child, left, top, left + width, top + height);
        }
    }
}
