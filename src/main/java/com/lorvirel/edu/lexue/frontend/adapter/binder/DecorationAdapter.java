/*
 * Supplies decoration views for the tvrecyclerview IDecorAdapter by inflating one binding up front
 * and rebinding it for each requested position. Every call returns that same root view.
 */
package com.lorvirel.edu.lexue.frontend.adapter.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.BR;
import com.owen.tvrecyclerview.utils.IDecorAdapter;

import java.util.List;

public class DecorationAdapter<E> implements IDecorAdapter {

    private List<E> data;
    private int layoutId;
    private ViewDataBinding viewDataBinding;

    public DecorationAdapter(int layoutId, ViewGroup parent, List<E> dataList) {
        this.layoutId = layoutId;
        // Inflated once; parent only supplies the context and layout params, and the view is not
        // attached to it.
        this.viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        this.data = dataList;
    }

    @Override
    public View getView(int position) {
        if (data != null) {
            E e = data.get(position);
            // Items that are not Strings are bound as an empty string.
            String data = "";
            if (e instanceof String) {
                data = (String) e;
            }
            viewDataBinding.setVariable(BR.data, data);
            viewDataBinding.executePendingBindings();
        }
        return viewDataBinding.getRoot();
    }


}
