package com.lorvirel.edu.lexue.frontend.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid spacing: each item gets the given horizontal and vertical gap on its right and bottom.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private final int mHorizontal;
    private final int mVertical;

    public DividerGridItemDecoration(Context context) {
        this(context, 0, 0);
    }

    public DividerGridItemDecoration(Context context, int horizontal, int vertical) {
        mHorizontal = horizontal;
        mVertical = vertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, mHorizontal, mVertical);
    }
}
