// Stand-in for the TvRecyclerView library's TvRecyclerView (com.owen:tv-recyclerview), which no registry serves: only the members the project calls.
package com.owen.tvrecyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class TvRecyclerView extends RecyclerView {

    public TvRecyclerView(Context context) {
        super(context);
    }

    public TvRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TvRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** A key that would take focus out of the list: focus stays when this returns true. */
    protected boolean onBorder(int direction, View currentFocused) {
        return false;
    }

    @Override
    public View focusSearch(View focused, int direction) {
        View next = super.focusSearch(focused, direction);
        boolean inside = next != null && next != this && findContainingItemView(next) != null;
        if (!inside && onBorder(direction, focused)) {
            return focused;
        }
        return next;
    }
}
