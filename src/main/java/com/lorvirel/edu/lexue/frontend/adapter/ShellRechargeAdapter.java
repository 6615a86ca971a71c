/*
 * Shows each string as a name in the payment-method item layout.
 */
package com.lorvirel.edu.lexue.frontend.adapter;

import android.content.Context;
import android.view.View;

import com.lorvirel.edu.lexue.frontend.R;

/**
 * 乐贝充值适配器
 */

public class ShellRechargeAdapter extends CommonRecyclerViewAdapter<String> {

    public ShellRechargeAdapter(Context context) {
        super(context);
        setBindListener(false);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_payment_method;
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder helper, String item, int position) {
        View itemView = helper.getHolder().getConvertView();
        if (null != itemView) {
            // Every bound item view is reset to not activated, so a reused view never keeps an
            // earlier activated state.
            itemView.setActivated(false);
        }
        helper.getHolder().setText(R.id.tv_name, item);
    }
}
