/*
 * Binds each package model to a grid cell, showing its poster image loaded through BitmapHelp and
 * its pname as the caption.
 */
package com.lorvirel.edu.lexue.frontend.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.http.image.BitmapHelp;
import com.lorvirel.edu.lexue.frontend.models.PackageModel;

public class ZonePackageGridAdapter extends CommonRecyclerViewAdapter<PackageModel> {

    public ZonePackageGridAdapter(Context mContext) {
        super(mContext);
        setBindListener(false);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_zone_detail_course_grid;
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder helper, PackageModel item, int position) {
        // The same drawable is passed for both resource arguments of load, so one image covers
        // both of those states.
        BitmapHelp.loader().load(mContext, item.poster, R.drawable.c_jiazai2, R.drawable.c_jiazai2, (ImageView) helper.getHolder().getView(R.id.item_child_poster));
        helper.getHolder().setText(R.id.item_child_name, item.pname);
    }

}
