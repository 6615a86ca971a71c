/*
 * Shows recommendation entries as plain white text cells with each entry's name, with automatic
 * paging turned off when the adapter is built.
 */
package com.lorvirel.edu.tvplayer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvirel.edu.tvplayer.bean.RecommendBean;

/**
 * The "guess you like" grid, whole list on one page.
 */
public class RecommendAdapter extends CommonAdapter<RecommendBean> {
    public RecommendAdapter(Context context) {
        super(context);
        setAutoPaging(false);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        RecommendBean bean = getItem(position);
        // A null item gives an empty cell instead of failing.
        cell.setText(bean == null ? "" : bean.name);
        cell.setTextColor(Color.WHITE);
        return cell;
    }
}
