/*
 * Shows purchased items in a TV recycler view and opens their detail page on click. bind stores
 * the adapter's list, and onItemClick reads the clicked model from that list to build the detail
 * URI. Focus changes show the name label on the selected item and hide it on the item losing
 * selection.
 */
package com.lorvirel.edu.lexue.frontend.view.bindItem;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem;
import com.lorvirel.edu.lexue.frontend.models.PurchasedRegionModel;
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;
import com.lorvirel.edu.lexue.frontend.utils.NavHelper;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.List;

/**
 * 已购列表的Item． 只是数据展示 和 跳转到 Detail.
 */
public class PurchasedRegionBindingItem implements IOnBindItem {

    /**
     * Set by bind; null until then, and a click before it does nothing.
     */
    private List mData;

    @Override
    public void bind(ViewDataBinding binding, List list, Object bean, int position) {
        this.mData = list;
    }

    @Override
    public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
        changeTitle(itemView, false);
    }

    @Override
    public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
        changeTitle(itemView, true);
    }

    private void changeTitle(View itemView, boolean isSelected) {
        TextView titleTv = itemView.findViewById(R.id.item_purchased_region_name_tv);
        // GONE hides the label and also removes its space from the item's layout.
        titleTv.setVisibility(isSelected ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onItemClick(TvRecyclerView parent, View itemView, int position) {
        // Returns only when nothing is bound or the list is empty; the position itself is used as
        // given.
        if (mData == null || mData.isEmpty()) {
            return;
        }
        PurchasedRegionModel purchasedRegionModel = (PurchasedRegionModel) mData.get(position);
        if (purchasedRegionModel != null) {
            // Only the id and key id fill the format; the three remaining placeholders are empty
            // strings, and no from_scene parameter is added.
            String detailAction = String.format(ContextWrapper.getString(R.string.detail_action),
                    purchasedRegionModel.getId(),
                    purchasedRegionModel.getKeyId(),
                    "",
                    "",
                    ""
            );
            NavHelper.router(parent.getContext(), Uri.parse(detailAction));
        }
    }
}
