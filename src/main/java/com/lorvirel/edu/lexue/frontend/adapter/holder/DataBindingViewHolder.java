/*
 * Wraps a generated data binding in a RecyclerView view holder, using the binding's root as the
 * item view so adapters can reach the binding directly.
 */
package com.lorvirel.edu.lexue.frontend.adapter.holder;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * databinding ：Binding.ViewHolder
 * @param <T>
 */
public class DataBindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public final T dataBinding;

    public DataBindingViewHolder(T binding) {
        super(binding.getRoot());
        this.dataBinding = binding;
    }
}
