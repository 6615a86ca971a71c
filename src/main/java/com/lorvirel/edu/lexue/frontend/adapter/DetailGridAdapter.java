/*
 * Binds each PackageModel of a grid to the item_detail_gridview layout: the text view gets the
 * package's pname, and the image view loads its poster through BitmapHelp, with
 * R.drawable.c_jiazai2 passed for both drawable arguments of the load call.
 */
package com.lorvirel.edu.lexue.frontend.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.http.image.BitmapHelp;
import com.lorvirel.edu.lexue.frontend.models.PackageModel;

import java.util.List;

public class DetailGridAdapter extends CommonBaseAdapter<PackageModel> {
    public DetailGridAdapter(Context context, List<PackageModel> datas) {
        super(context, datas);
    }

    @Override
    public int getItemLayoutId(int position, @Nullable View convertView, PackageModel item) {
        return R.layout.item_detail_gridview;
    }

    @Override
    public void onBindItemHolder(CommonViewHolder helper, PackageModel item) {
        helper.setText(R.id.textview, item.pname);
        BitmapHelp.loader().load(mContext, item.poster, R.drawable.c_jiazai2, R.drawable.c_jiazai2, (ImageView) helper.getView(R.id.imageview));
    }
}
