// Stand-in for the TvRecyclerView library's TwoWayLayoutManager (com.owen:tv-recyclerview), which no registry serves: a one-line list laid out by androidx's LinearLayoutManager.
package com.owen.tvrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public abstract class TwoWayLayoutManager extends LinearLayoutManager {

    public enum Orientation {
        HORIZONTAL,
        VERTICAL
    }

    public TwoWayLayoutManager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /** Reads android:orientation from the RecyclerView's attributes. */
    public TwoWayLayoutManager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle, 0);
    }

    public TwoWayLayoutManager(Context context, Orientation orientation) {
        super(context, orientation == Orientation.VERTICAL ? VERTICAL : HORIZONTAL, false);
    }

    public boolean isVertical() {
        return getOrientation() == VERTICAL;
    }

    public int getLastVisiblePosition() {
        return findLastVisibleItemPosition();
    }
}
