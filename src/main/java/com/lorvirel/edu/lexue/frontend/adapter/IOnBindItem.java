package com.lorvirel.edu.lexue.frontend.adapter;

import androidx.databinding.ViewDataBinding;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.List;

/**
 * Implementors handle both item binding and TvRecyclerView item listener callbacks.
 */
public interface IOnBindItem<T> extends TvRecyclerView.OnItemListener {

    /**
     * @param dataBinding  条目的绑定对象
     * @param object 数据列表
     * @param poster  当前条目的数据
     * @param position  条目的位置
     */
    void bind(ViewDataBinding dataBinding, List<T> object, T poster, int position);
}
