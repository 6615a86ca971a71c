/*
 * Binds price-list entries into a subclass navigation list. Each row shows its class name and an
 * ordered tag only when the entry is already dealt. The constructor turns off the base class's
 * listener binding.
 */
package com.lorvirel.edu.lexue.frontend.adapter;

import android.content.Context;
import android.view.View;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.models.PriceListModel;

public class BuyZoneSubclassListAdapter extends CommonRecyclerViewAdapter<PriceListModel> {

    public BuyZoneSubclassListAdapter( Context context) {
        super(context);
        setBindListener(false);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_buy_zone_subclass_nav_list;
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder helper, PriceListModel item, int position) {
        View convertView = helper.getHolder().getConvertView();
        if(convertView != null) {
            // The activated state is reset on each bind so a reused row starts unhighlighted,
            // whatever the previous item looked like.
            convertView.setActivated(false);
        }
        helper.getHolder().setText(R.id.tv_name, item.className);
        // GONE rather than INVISIBLE, so rows that are not ordered leave no empty space for the
        // tag.
        helper.getHolder().setVisibility(R.id.is_order_tag, item.isDeal ? View.VISIBLE : View.GONE);
    }

}
