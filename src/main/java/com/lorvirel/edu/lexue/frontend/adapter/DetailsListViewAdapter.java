/*
 * Lists Media entries as numbered rows in a list view, marking the first two as free when
 * setShowFree is on. Rows are recycled through a HolderView kept in the row's plain tag.
 * setDataList and setShowFree only store values, so the owner refreshes the list afterwards.
 */
package com.lorvirel.edu.lexue.frontend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.bean.Media;
import com.lorvirel.edu.lexue.frontend.skinmanager.SkinManager;
import com.lorvirel.edu.lexue.frontend.view.DetailListItemLayout;

import java.util.List;

public class DetailsListViewAdapter extends BaseAdapter {
    private List<Media> list;
    private LayoutInflater mInflater;
    private Context context;
    private boolean isShowFree;

    public DetailsListViewAdapter(Context context, List<Media> list) {
        this.context = context;
        this.list = list;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {

        return null != list ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // With no list, returns the position itself boxed as an Integer rather than a Media.
        return null != list ? list.get(position) : position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setDataList(List<Media> list) {
        this.list = list;
    }

    public void setShowFree(boolean isShowFree) {
        this.isShowFree = isShowFree;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderView holder;

        if (convertView == null) {
            // Inflated with no parent, so the row's root layout params come from the list view.
            // The root must be a DetailListItemLayout, since the casts below rely on it.
            convertView = mInflater.inflate(R.layout.details_listview_item, null);
            holder = new HolderView();
            holder.mItem = (RelativeLayout) convertView.findViewById(R.id.rl_item);
            holder.tvName = (TextView) convertView.findViewById(R.id.product_name_tv);
            holder.mFree = (ImageView) convertView.findViewById(R.id.iv_free);
            convertView.setTag(holder);
        } else {
            holder = (HolderView) convertView.getTag();
        }
        // Both branches run on every bind so a recycled row never keeps the free mark of its last
        // position; INVISIBLE keeps the icon's space.
        if (position < 2 && isShowFree) {
            ((DetailListItemLayout) convertView).setShowTag(true);
            holder.mFree.setVisibility(View.VISIBLE);
        } else {
            ((DetailListItemLayout) convertView).setShowTag(false);
            holder.mFree.setVisibility(View.INVISIBLE);
        }
        SkinManager.setViewBackgroundWithCurrentSkin(context, holder.mItem, false);
        if (null != list && list.size() > 0) {
            // Numbering starts at 1, so position 0 shows as 1. followed by the name.
            holder.tvName.setText((position + 1) + "." + list.get(position).name);
        }

        return convertView;
    }

    public class HolderView {
        public RelativeLayout mItem;
        public TextView tvName;
        public ImageView mFree;
    }

}
