/*
 * Base for ListView adapters. For each row, getView asks the subclass for a layout, gets a
 * CommonViewHolder that reuses convertView only when the layout matches, then lets the subclass
 * bind the item. All data lives in mDatas, which setDatas replaces as a whole while refreshing the
 * list.
 */
package com.lorvirel.edu.lexue.frontend.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over a list of T: each subclass names the item layout and binds one item through a
 * {@link CommonViewHolder}.
 */
public abstract class CommonBaseAdapter<T> extends BaseAdapter {

    protected Context mContext;
    /**
     * Starts empty, so getCount is 0 before any data is set.
     */
    protected List<T> mDatas = new ArrayList<>();

    public CommonBaseAdapter(Context context) {
        mContext = context;
    }

    public CommonBaseAdapter(Context context, List<T> datas) {
        mContext = context;
        setDatas(datas);
    }

    public abstract int getItemLayoutId(int position, @Nullable View convertView, T item);

    public abstract void onBindItemHolder(CommonViewHolder helper, T item);

    public void setDatas(List<T> datas) {
        // A null list becomes an empty one, so mDatas is never null. The caller's list is kept
        // rather than copied, so its later changes show at the next refresh.
        mDatas = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        // Out-of-range positions return null instead of throwing, so subclasses must accept a null
        // item.
        return position >= 0 && position < mDatas.size() ? mDatas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = getItem(position);
        CommonViewHolder holder = CommonViewHolder.get(mContext, convertView, parent,
                getItemLayoutId(position, convertView, item), position);
        onBindItemHolder(holder, item);
        return holder.getConvertView();
    }
}
