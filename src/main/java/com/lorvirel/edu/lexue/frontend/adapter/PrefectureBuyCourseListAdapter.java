/*
 * Shows each PackageInfo as one row of the class navigation list, writing only its class_name into
 * tv_name; every row uses the same layout, and inflation and view holding come from
 * CommonBaseAdapter.
 */
package com.lorvirel.edu.lexue.frontend.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.bean.PackageInfo;

public class PrefectureBuyCourseListAdapter extends CommonBaseAdapter<PackageInfo>{
	
	public PrefectureBuyCourseListAdapter(Context context) {
		super(context);
	}

	@Override
	public int getItemLayoutId(int position, @Nullable View convertView, PackageInfo item) {
		return R.layout.item_prefecture_class_nav_list;
	}

	@Override
	public void onBindItemHolder(CommonViewHolder helper, PackageInfo item) {
		helper.setText(R.id.tv_name, item.class_name);
	}
}
