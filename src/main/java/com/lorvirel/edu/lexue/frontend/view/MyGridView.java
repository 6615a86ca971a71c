/*
 * Merges GridView's selection and click callbacks into one listener and scales items as the
 * selection moves. The grid remembers the last selected view and position. Each new selection
 * first shrinks and reports the previous item, then grows and reports the new one.
 */
package com.lorvirel.edu.lexue.frontend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * A grid that tells its listener which item lost the selection, which took it, and which was
 * clicked; a selected item grows to 1.1 unless isShowAnim is false.
 */
public class MyGridView extends GridView {

    public interface OnItemListener {
        void onNothingSelected(AdapterView<?> parent, View lastView);

        void onItemLastSelected(AdapterView<?> parent, View lastView, int position);

        void onItemCurrentSelected(AdapterView<?> parent, View currentView, int position);

        void onItemClick(AdapterView<?> parent, View view, int position);
    }

    public boolean isShowAnim = true;
    private View mLastView;
    private int mLastPosition = INVALID_POSITION;

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces any selection and click listeners set earlier on this grid.
     */
    public void setOnItemListener(final OnItemListener listener) {
        setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // mLastView is null only before the first selection, so the first one reports no
                // previous item.
                if (mLastView != null) {
                    scale(mLastView, 1.0f);
                    listener.onItemLastSelected(parent, mLastView, mLastPosition);
                }
                scale(view, 1.1f);
                listener.onItemCurrentSelected(parent, view, position);
                mLastView = view;
                mLastPosition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                if (mLastView != null) {
                    scale(mLastView, 1.0f);
                }
                // mLastView is kept, which may be null here. The next selection shrinks it and
                // reports it again as the last item.
                listener.onNothingSelected(parent, mLastView);
            }
        });
        setOnItemClickListener((parent, view, position, id) -> listener.onItemClick(parent, view, position));
    }

    private void scale(View view, float scale) {
        // isShowAnim is read on each call, so turning it off leaves an already grown item at its
        // size.
        if (isShowAnim && view != null) {
            view.animate().scaleX(scale).scaleY(scale).setDuration(150).start();
        }
    }
}
