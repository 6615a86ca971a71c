// Stand-in for the TvRecyclerView library's GridLayoutManager (com.owen:tv-recyclerview), which no registry serves: only the members the project calls, on androidx's grid.
package com.owen.tvrecyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;

public class GridLayoutManager extends androidx.recyclerview.widget.GridLayoutManager {

    /** Made by RecyclerView from a layout's app:layoutManager. */
    public GridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /** Cells across the grid. */
    public void setNumColumns(int numColumns) {
        setSpanCount(numColumns);
    }
}
