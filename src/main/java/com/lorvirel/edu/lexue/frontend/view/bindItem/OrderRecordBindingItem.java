/*
 * Routes clicks in the order record list by record kind: a product opens the course detail page, a
 * zone opens the zone detail page, and a class record does nothing. The list used is the one last
 * passed to bind.
 */
package com.lorvirel.edu.lexue.frontend.view.bindItem;

import android.net.Uri;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem;
import com.lorvirel.edu.lexue.frontend.models.OrderRecordModel;
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;
import com.lorvirel.edu.lexue.frontend.utils.NavHelper;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.List;

public class OrderRecordBindingItem implements IOnBindItem {

    private List mData;

    @Override
    public void bind(ViewDataBinding binding, List mDatas, Object bean, int position) {
        this.mData = mDatas;
    }

    @Override
    public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {

    }

    @Override
    public void onItemSelected(TvRecyclerView parent, View itemView, int position) {

    }

    @Override
    public void onItemClick(TvRecyclerView parent, View itemView, int position) {
        if (null != mData && !mData.isEmpty()) {
            OrderRecordModel model = (OrderRecordModel) mData.get(position);
            // Kinds are checked in the order product, zone, class, and the first match wins.
            if (model.isProduct()) {//课程
                String url = String.format(ContextWrapper.getString(R.string.detail_action), model.getEntityId(),
                        model.getProKeyId(), model.getProClassId(), "", "") + "&from_scene="+"订购记录";
                NavHelper.router(parent.getContext(), Uri.parse(url));
            } else if (model.isZone()) {//专区
                // zone_detail_action gets the entity id and name, three empty trailing slots and
                // no from_scene label.
                String url = String.format(ContextWrapper.getString(R.string.zone_detail_action), model.getEntityId(),
                        model.getEntityName(), "", "", "");
                NavHelper.router(parent.getContext(), Uri.parse(url));
            } else if (model.isClass()) {//班级
            }
        }
    }

}
