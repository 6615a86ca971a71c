package solradex.baseui.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Hears when focus enters or leaves a list, and when a child of it asks for focus.
 */
public interface OnRecyclerViewFocusChangeListener {
    default void onRecyclerViewFocusChanged(RecyclerView recyclerView, boolean hasFocus, View focused) {
        onRecyclerViewFocusChanged(recyclerView, hasFocus);
    }

    default void onRecyclerViewFocusChanged(RecyclerView recyclerView, boolean hasFocus) {
    }

    default void onRequestChildFocus(RecyclerView recyclerView, View child, int position, View focused) {
    }
}
