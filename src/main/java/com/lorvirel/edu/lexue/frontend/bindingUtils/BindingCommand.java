/*
 * Data-binding adapter that attaches a BindingMultiTypeAdapter to a RecyclerView, reusing the
 * view's existing adapter when there is one and refreshing its data, nesting flag and linker on
 * each call.
 */
package com.lorvirel.edu.lexue.frontend.bindingUtils;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirel.edu.lexue.frontend.adapter.ILinkerView;
import com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem;
import com.lorvirel.edu.lexue.frontend.adapter.binder.BindingMultiTypeAdapter;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class BindingCommand {

    @SuppressWarnings("unchecked")
    @BindingAdapter(value = {"data", "itemLayout", "onBindItem", "nest", "linker"}, requireAll = false)
    public static <T, E> void setAdapter(RecyclerView view, ObservableArrayList<T> listItems, int layoutId, IOnBindItem<E> onBindItem, boolean beNestView, ILinkerView<E> viewLinker) {
        // A null or empty list empties an existing adapter; otherwise nothing is created.
        if (listItems == null || listItems.size() == 0) {
            // The cast assumes any adapter already set on the view is a BindingMultiTypeAdapter;
            // any other adapter type throws ClassCastException.
            BindingMultiTypeAdapter current = (BindingMultiTypeAdapter) view.getAdapter();
            if (current != null) {
                // A null list is replaced by a new empty list, so the adapter is never handed
                // null.
                current.setData(listItems != null ? listItems : new ObservableArrayList<T>());
                current.notifyDataSetChanged();
            }
            return;
        }
        // When an adapter is reused, layoutId and onBindItem from this call are ignored; only the
        // first creation uses them.
        BindingMultiTypeAdapter adapter = (BindingMultiTypeAdapter) view.getAdapter();
        if (adapter == null) {
            adapter = new BindingMultiTypeAdapter<>(layoutId, onBindItem);
        }
        adapter.setNestBind(beNestView);
        adapter.setData(listItems);
        adapter.setLinks(viewLinker);

        if (view instanceof TvRecyclerView) {
            TvRecyclerView tvRecyclerView = (TvRecyclerView) view;
            if (onBindItem != null) {
                tvRecyclerView.setOnItemListener(onBindItem);
            }

            tvRecyclerView.setAdapter(adapter);
        } else if (view instanceof RecyclerView && view.getLayoutManager() == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            view.setLayoutManager(linearLayoutManager);
            view.setAdapter(adapter);

        } else {
            view.setAdapter(adapter);
        }
    }
}
