/*
 * Binds package models into a detail grid. Each cell gets a title from pname and a poster loaded
 * through BitmapHelp, with a placeholder shown while loading and on failure. The list is handed to
 * the base class in the constructor.
 */
package com.lorvirel.edu.lexue.frontend.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.http.image.BitmapHelp;
import com.lorvirel.edu.lexue.frontend.models.PackageModel;

import java.util.List;

public class DetailListAdapter extends CommonRecyclerViewAdapter<PackageModel>{

    public DetailListAdapter(Context context, List<PackageModel> mDatas) {
        super(context, mDatas);

    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_detail_gridview;
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder helper, PackageModel item, int position) {

        helper.getHolder().setText(R.id.textview,item.pname);

        // Loading uses the base class's context field, with the same drawable as placeholder and
        // error image.
        BitmapHelp.loader().load(mContext,item.poster,R.drawable.c_jiazai2,
                R.drawable.c_jiazai2,(ImageView) helper.getHolder().getView(R.id.imageview));
    }

}
