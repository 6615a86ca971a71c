/*
 * Shows a list of strings, one text row per string.
 */
package com.lorvirel.edu.lexue.frontend.adapter;

import android.content.Context;
import android.view.View;

import com.lorvirel.edu.lexue.frontend.R;

/**
 * 说明: 包月支付列表Adapter
 */

public class MonthlyPaymentListAdapter extends CommonRecyclerViewAdapter<String> {

    public MonthlyPaymentListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_textview;
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder helper, String item, int position) {
        // Clears the activated state on every bind so a reused row does not keep a highlight set
        // somewhere else.
        View itemview = helper.getHolder().getConvertView();
        if (itemview != null) {
            itemview.setActivated(false);
        }

        helper.getHolder().setText(R.id.tv_text, item);
    }
}
