/*
 * Keeps one item view together with a cache of its child views by id. The holder is stored in the
 * view's tag, so a recycled view brings its holder back. The list form of get checks both the tag
 * and the layout id before reusing a view; the other two forms wrap an existing view or a dialog's
 * decor view. Every setter finds its view through getView and returns this, so calls chain.
 */
package com.lorvirel.edu.lexue.frontend.adapter;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Looks up and caches the child views of one item view (or a dialog's content) by id, with
 * chainable setters for the common properties.
 */
public class CommonViewHolder {

    private final Context mContext;
    private final View mConvertView;
    /**
     * A failed lookup stores null, which reads the same as absent, so that id is searched again on
     * the next call.
     */
    private final SparseArray<View> mViews = new SparseArray<>();
    private int mPosition;

    private CommonViewHolder(Context context, View convertView) {
        mContext = context;
        mConvertView = convertView;
        // Storing the holder in the tag is what lets get find it again from a recycled convertView
        // or item view.
        convertView.setTag(this);
    }

    /** The holder of a list item: reuses convertView when it holds one, else inflates layoutId. */
    public static CommonViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        CommonViewHolder holder;
        // Reuse needs both a holder in the tag and the same layout id. For example, a convertView
        // inflated from layout A, offered for an item of layout B, is dropped and B is inflated. A
        // holder made by the two-argument get keeps mLayoutId 0, which matches no real resource
        // id.
        if (convertView != null && convertView.getTag() instanceof CommonViewHolder
                && ((CommonViewHolder) convertView.getTag()).mLayoutId == layoutId) {
            holder = (CommonViewHolder) convertView.getTag();
        } else {
            holder = new CommonViewHolder(context, LayoutInflater.from(context).inflate(layoutId, parent, false));
            holder.mLayoutId = layoutId;
        }
        // The position is set on every call, including reuse, so getPosition reflects the latest
        // bind.
        holder.mPosition = position;
        return holder;
    }

    /** The holder of an item view made elsewhere. */
    public static CommonViewHolder get(Context context, View itemView) {
        // Sets neither mLayoutId nor the position; a new holder keeps position 0.
        return itemView.getTag() instanceof CommonViewHolder ? (CommonViewHolder) itemView.getTag()
                : new CommonViewHolder(context, itemView);
    }

    /** The holder of a dialog's content view. */
    public static CommonViewHolder get(Context context, Dialog dialog) {
        // Uses the window's decor view, so ids anywhere in the dialog's window are found.
        return get(context, dialog.getWindow().getDecorView());
    }

    private int mLayoutId;

    public View getConvertView() {
        return mConvertView;
    }

    public int getPosition() {
        return mPosition;
    }

    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so the type the caller expects decides T, and a mismatched id
        // fails with ClassCastException at the call site. An id that is not found gives null, and
        // then the setters throw NullPointerException.
        return (T) view;
    }

    public CommonViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public CommonViewHolder setText(int viewId, int stringId, Object... formatArgs) {
        // The text comes from the context's resources. For example, "%1$d items" with the argument
        // 3 gives "3 items".
        return setText(viewId, mContext.getString(stringId, formatArgs));
    }

    public CommonViewHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    public CommonViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public CommonViewHolder setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public CommonViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
