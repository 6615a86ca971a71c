// Stand-in for the TvRecyclerView library's ListLayoutManager (com.owen:tv-recyclerview), which no registry serves: only the members the project calls.
package com.owen.tvrecyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.owen.tvrecyclerview.TwoWayLayoutManager;

public class ListLayoutManager extends TwoWayLayoutManager {

    public ListLayoutManager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListLayoutManager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ListLayoutManager(Context context, Orientation orientation) {
        super(context, orientation);
    }
}
