/*
 * Generic RecyclerView adapter base that holds the context, inflater, resources and data list, and
 * hands holder creation and binding to the subclass's createHolder and bindHolder. Subclasses
 * register the adapter as the click and focus listener on their item views. The base then forwards
 * each event to the optional OnItemClickListener or OnItemFocusListener together with
 * view.getTag(). For a listener to receive the item, the subclass must set that tag in bindHolder.
 */
package com.ralsadex.edu.live.base;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * this class is used for common RecycleView Adapter list
 */
public abstract class BaseRecycleViewAdapter<T> extends RecyclerView.Adapter implements View.OnClickListener, View.OnFocusChangeListener {
    /**
     * The constructor uses this context to obtain the inflater and resources, so it must not be
     * null.
     */
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected Resources mResources;
    /**
     * The list is kept by reference and may be null; its size is read again each time the count is
     * asked for.
     */
    protected List<T> mDataList;
    private OnItemFocusListener mOnItemFocusListener;
    private OnItemClickListener mOnItemClickListener;

    public BaseRecycleViewAdapter(Context context, List<T> list) {
        this.mContext = context;
        this.mDataList = list;
        mInflater = LayoutInflater.from(mContext);
        mResources = mContext.getResources();
    }

    /**
     * create holder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createHolder(parent, viewType);
    }

    /**
     * bind holder
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    /**
     * item count
     *
     * @return item count
     */
    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is created or bound.
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * override click listener
     */
    @Override
    public void onClick(View view) {
        // With no click listener registered, clicks are ignored.
        if (mOnItemClickListener != null) {
            // The tag is whatever bindHolder put on the clicked view, or null if none was set.
            mOnItemClickListener.onItemClick(view, view.getTag());
        }
    }

    /**
     * override Focus listener
     */
    @Override
    public void onFocusChange(View view, boolean isFocus) {
        // With no focus listener registered, focus changes are ignored.
        if (mOnItemFocusListener != null) {
            mOnItemFocusListener.onFocusChanged(view, isFocus, view.getTag());
        }
    }


    /**
     * bind holder view and data
     */
    protected abstract void bindHolder(RecyclerView.ViewHolder holder, int position);

    /**
     * create holder
     */
    protected abstract RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType);


    /**
     * define click callback
     */
    public interface OnItemClickListener<T> {
        public void onItemClick(View view, T tag);
    }
    /**
     * define focus callback
     */
    public interface OnItemFocusListener<T> {
        public void onFocusChanged(View view, boolean isFocus, T tag);
    }

    public OnItemFocusListener getmOnItemFocusListener() {
        return mOnItemFocusListener;
    }

    /**
     * Replaces any earlier focus listener; only one is held at a time.
     */
    public void setmOnItemFocusListener(OnItemFocusListener mOnItemFocusListener) {
        this.mOnItemFocusListener = mOnItemFocusListener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    /**
     * Replaces any earlier click listener; only one is held at a time.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
