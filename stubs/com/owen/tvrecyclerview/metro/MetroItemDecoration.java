// Stand-in for the TvRecyclerView library's MetroItemDecoration (com.owen:tv-recyclerview), which no registry serves: only the members the project calls.
package com.owen.tvrecyclerview.metro;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Keeps a gap of the given width on the right of and below each item. */
public class MetroItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpace;

    public MetroItemDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, mSpace, mSpace);
    }
}
