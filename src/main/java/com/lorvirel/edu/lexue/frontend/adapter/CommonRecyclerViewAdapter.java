/*
 * Base for RecyclerView adapters. onCreateViewHolder inflates the layout the subclass names for a
 * view type. onBindViewHolder wires click and focus listeners, unless they are turned off, and
 * then lets the subclass bind the item. The data methods all work on the one mDatas list and send
 * RecyclerView the matching change notice. The listener and the animation flag are read when an
 * event fires, so setting them after binding still takes effect.
 */
package com.lorvirel.edu.lexue.frontend.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of T: each subclass names the item layout per view type and
 * binds one item. With setBindListener(true) item clicks and focus go to the OnItemListener, and
 * setShowAnim(true) scales the focused item up.
 */
public abstract class CommonRecyclerViewAdapter<T> extends RecyclerView.Adapter<CommonRecyclerViewHolder> {

    public interface OnItemListener {
        void onItemSelected(View itemView, int position);

        void onItemClick(View view, int position);
    }

    protected Context mContext;
    protected List<T> mDatas = new ArrayList<>();
    private OnItemListener mOnItemListener;
    /**
     * On by default, so clicks and focus are wired unless setBindListener(false) is called before
     * items are bound.
     */
    private boolean mBindListener = true;
    /**
     * Off by default. It is read inside the focus listener at each focus change.
     */
    private boolean mShowAnim;

    public CommonRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public CommonRecyclerViewAdapter(Context context, List<T> datas) {
        mContext = context;
        if (datas != null) {
            // The caller's list is kept rather than copied, so appendDatas, clearData and
            // removeItem change that same list. A null list leaves the empty default in place.
            mDatas = datas;
        }
    }

    public abstract int getItemLayoutId(int viewType);

    public abstract void onBindItemHolder(CommonRecyclerViewHolder holder, T item, int position);

    public void setBindListener(boolean bindListener) {
        mBindListener = bindListener;
    }

    public void setShowAnim(boolean showAnim) {
        mShowAnim = showAnim;
    }

    public void setOnItemListener(OnItemListener listener) {
        mOnItemListener = listener;
    }

    public void setDatas(List<T> datas) {
        mDatas = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    public void appendDatas(List<T> datas) {
        if (datas != null) {
            // The old size is recorded before adding. For example, with 5 items and 3 appended,
            // positions 5 to 7 are reported as inserted. A null list appends nothing.
            int start = mDatas.size();
            mDatas.addAll(datas);
            notifyItemRangeInserted(start, datas.size());
        }
    }

    public void clearData() {
        // Empties the shared list itself, not a copy, so the caller's reference is emptied too.
        mDatas.clear();
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // Later items shift down by one. The position must lie in 0 to size - 1, or List.remove
        // throws.
        mDatas.remove(position);
        notifyItemRemoved(position);
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public T getItem(int position) {
        return position >= 0 && position < mDatas.size() ? mDatas.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public CommonRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommonRecyclerViewHolder.get(mContext, parent, getItemLayoutId(viewType));
    }

    @Override
    public void onBindViewHolder(final CommonRecyclerViewHolder holder, int position) {
        // Listeners are set again on every bind and replace those left from the item the holder
        // showed before.
        if (mBindListener) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemListener != null) {
                        // The position is read at click time rather than captured at bind time, so
                        // it stays right after items move without a rebind.
                        mOnItemListener.onItemClick(v, holder.getLayoutPosition());
                    }
                }
            });
            holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (mShowAnim) {
                        // Gaining focus scales the item to 110 percent over 130 ms, and losing
                        // focus scales it back to 100 percent.
                        float scale = hasFocus ? 1.1f : 1.0f;
                        v.animate().scaleX(scale).scaleY(scale).setDuration(130L).start();
                    }
                    // Only focus gain reports a selection; losing focus just runs the animation.
                    if (hasFocus && mOnItemListener != null) {
                        mOnItemListener.onItemSelected(v, holder.getLayoutPosition());
                    }
                }
            });
        }
        // The item comes from getItem, which gives null for a position outside mDatas.
        onBindItemHolder(holder, getItem(position), position);
    }
}
