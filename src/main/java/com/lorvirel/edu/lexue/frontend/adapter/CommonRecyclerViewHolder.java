/*
 * Pairs an inflated RecyclerView item view with a CommonViewHolder, so CommonRecyclerViewAdapter
 * subclasses use the same cached lookups and chained setters as the list adapters.
 */
package com.lorvirel.edu.lexue.frontend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView holder whose child views are reached through a {@link CommonViewHolder}.
 */
public class CommonRecyclerViewHolder extends RecyclerView.ViewHolder {

    private final CommonViewHolder mHolder;

    public CommonRecyclerViewHolder(Context context, View itemView) {
        super(itemView);
        // The CommonViewHolder is built once per item view and stored in its tag, so lookups stay
        // cached across rebinds.
        mHolder = CommonViewHolder.get(context, itemView);
    }

    public static CommonRecyclerViewHolder get(Context context, ViewGroup parent, int layoutId) {
        // Inflating with attachToRoot false lets RecyclerView attach the view itself while still
        // applying the parent's layout params.
        return new CommonRecyclerViewHolder(context, LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    public CommonViewHolder getHolder() {
        return mHolder;
    }
}
