/*
 * Binds every row of an ObservableList to the same layoutId, recovering each row's binding from
 * its item view at bind time. The constructor registers a callback on the list that turns range
 * changes, inserts, moves and removals into the matching RecyclerView notify calls, so mutating
 * the list updates the view. An optional IOnBindItem set through bindItem runs after the data
 * variable is set.
 */
package com.lorvirel.edu.lexue.frontend.adapter.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirel.edu.lexue.frontend.BR;
import com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem;

public class BindingRecyclerViewAdapter<T> extends RecyclerView.Adapter {


    @LayoutRes
    private int layoutId;
    private IOnBindItem<T> binder;
    private ObservableList<T> observableList;

    public BindingRecyclerViewAdapter(@NonNull ObservableList<T> dataList, @LayoutRes int layoutId) {
        this.observableList = dataList;
        this.layoutId = layoutId;
        // Registered once in the constructor and never removed in this class, so the list keeps a
        // reference to the adapter.
        this.observableList.addOnListChangedCallback(new BaseOnListChangeCallback());
    }

    public void bindItem(IOnBindItem<T> binder) {
        this.binder = binder;
    }

    @NonNull
    @Override
    public BindingRecyclerViewAdapter<T>.BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        // The holder keeps only the root view; onBindViewHolder gets the binding back through
        // DataBindingUtil.getBinding.
        return new BaseViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
        T data = observableList.get(position);
        // No executePendingBindings follows, so the values are applied on the binding's next
        // scheduled pass.
        binding.setVariable(BR.data, data);
        if (binder != null) {
            binder.bind(binding, observableList, data,position);
        }
    }

    @Override
    public int getItemCount() {
        return observableList != null ? observableList.size() : 0;
    }

    class BaseViewHolder extends RecyclerView.ViewHolder{

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }

    }


    class BaseOnListChangeCallback extends ObservableList.OnListChangedCallback {

        @Override
        public void onChanged(ObservableList sender) {

        }

        @Override
        public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
            BindingRecyclerViewAdapter.this.notifyItemRangeChanged(positionStart, itemCount);

        }

        @Override
        public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
            BindingRecyclerViewAdapter.this.notifyItemRangeInserted(positionStart, itemCount);

        }

        @Override
        public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
            // Only fromPosition and toPosition are forwarded; itemCount is not used.
            BindingRecyclerViewAdapter.this.notifyItemMoved(fromPosition, toPosition);

        }

        @Override
        public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
            BindingRecyclerViewAdapter.this.notifyItemRangeRemoved(positionStart, itemCount);

        }
    }
}
