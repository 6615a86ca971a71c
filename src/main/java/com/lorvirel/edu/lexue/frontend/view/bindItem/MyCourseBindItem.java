/*
 * Focus and click handling for the purchased-course list. A focused item grows to 1.1x over 50 ms
 * and shows its name. When focus leaves, it shrinks back over 100 ms and hides the name. A click
 * opens the detail page for the course at that position.
 */
package com.lorvirel.edu.lexue.frontend.view.bindItem;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem;
import com.lorvirel.edu.lexue.frontend.models.OnOrderModel;
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;
import com.lorvirel.edu.lexue.frontend.utils.NavHelper;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.List;

/**
 * 我的课程点击跳转
 */
public class MyCourseBindItem implements IOnBindItem {

    private List mData;

    @Override
    public void bind(ViewDataBinding binding, List mData, Object bean, int position) {
        this.mData = mData;
    }

    @Override
    public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
        changeTitle(itemView, false);
        itemView.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
    }

    @Override
    public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
        changeTitle(itemView, true);
        itemView.animate().scaleX(1.1f).scaleY(1.1f).setDuration(50).start();
    }

    private void changeTitle(View view, boolean isFocus) {
        // Each item layout must contain this TextView, or setVisibility below fails on null.
        TextView nameTv = view.findViewById(R.id.item_on_order_name_tv);
        nameTv.setVisibility(isFocus ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(TvRecyclerView parent, View itemView, int position) {
        if (null != mData && !mData.isEmpty()) {
            OnOrderModel.Info subjectBean = (OnOrderModel.Info) mData.get(position);
            // The buy id plus the nested class list's key id and class id fill the detail URL.
            // getClassList must be non-null, and no from_scene label is added here.
            String url = String.format(ContextWrapper.getString(R.string.detail_action), subjectBean.getBuyId(),
                    subjectBean.getClassList().getClassKeyId(), subjectBean.getClassList().getClassId(), "", "");
            NavHelper.router(parent.getContext(), Uri.parse(url));
        }
    }
}
