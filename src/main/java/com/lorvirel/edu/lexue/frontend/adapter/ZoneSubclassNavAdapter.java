/*
 * Lists subclass names and shows an order tag on a row when the class is marked isDeal but the
 * zone is not. setZoneDetailModel must be called before any row with isDeal true is bound, since
 * that check reads the zone model.
 */
package com.lorvirel.edu.lexue.frontend.adapter;

import android.content.Context;
import android.view.View;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.models.ClassModel;
import com.lorvirel.edu.lexue.frontend.models.ZoneDetailModel;

public class ZoneSubclassNavAdapter extends CommonRecyclerViewAdapter<ClassModel> {

	private ZoneDetailModel mZoneDetailModel;

	public ZoneSubclassNavAdapter(Context mContext) {
		super(mContext);
		setBindListener(false);
	}

	public void setZoneDetailModel(ZoneDetailModel mZoneDetailModel){
		this.mZoneDetailModel = mZoneDetailModel;
	}

	@Override
	public int getItemLayoutId(int viewType) {
		return R.layout.item_zone_subclass_nav_list;
	}

	@Override
	public void onBindItemHolder(CommonRecyclerViewHolder helper, ClassModel item, int position) {
		helper.getHolder().setText(R.id.tv_name, item.name);
		// The tag is hidden on every bind so a recycled row does not keep it; INVISIBLE keeps its
		// layout space.
		helper.getHolder().setVisibility(R.id.is_order_tag, View.INVISIBLE);
		// The zone model is read only when item.isDeal is true, because && stops at a false first
		// operand.
		if (item.isDeal && !mZoneDetailModel.isDeal) {
			helper.getHolder().setVisibility(R.id.is_order_tag, View.VISIBLE);
		}

	}

}
