/*
 * Shows each MediaBean as one text row with its name, and draws the bean given to setCurrbean in
 * orange while every other row is white.
 */
package com.lorvirel.edu.tvplayer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvirel.edu.tvplayer.bean.MediaBean;

/**
 * One row per episode of the current page; the playing episode is drawn in the accent colour.
 */
public class PlayListAdapter extends CommonAdapter<MediaBean> {
    private MediaBean mCurrbean;

    public PlayListAdapter(Context context) {
        super(context);
    }

    public void setCurrbean(MediaBean currbean) {
        mCurrbean = currbean;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The recycled view is reused only when it is a TextView; otherwise a new row is built.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        MediaBean bean = getItem(position);
        row.setText(bean == null ? "" : bean.name);
        // Compared by reference, so the current bean must be the very object held in the list; a
        // null item is never highlighted.
        row.setTextColor(bean != null && bean == mCurrbean ? Color.rgb(0xF1, 0x59, 0x0B) : Color.WHITE);
        row.setTextSize(24);
        row.setPadding(20, 12, 20, 12);
        return row;
    }
}
