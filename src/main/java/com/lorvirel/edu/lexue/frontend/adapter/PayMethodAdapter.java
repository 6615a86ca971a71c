/*
 * Shows one row per payment method, displaying the method's name.
 */
package com.lorvirel.edu.lexue.frontend.adapter;

import android.content.Context;
import android.view.View;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.models.PayMethodModel;

public class PayMethodAdapter extends CommonRecyclerViewAdapter<PayMethodModel> {

    public PayMethodAdapter(Context context) {
        super(context);
        setBindListener(false);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_payment_method;
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder helper, PayMethodModel item, int position) {
        // Clears the activated state on every bind so a recycled row starts out not highlighted.
        View itemView = helper.getHolder().getConvertView();
        if (itemView != null) {
            itemView.setActivated(false);
        }

        helper.getHolder().setText(R.id.tv_name, item.name);
    }
}
