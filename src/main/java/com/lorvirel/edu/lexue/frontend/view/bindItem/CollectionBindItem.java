/*
 * Handles focus and clicks in the collection list. A focused item shows its name text, which is
 * hidden again when focus leaves. Clicking an item in delete mode hands its package id and
 * position to the delete listener; otherwise the click opens the detail page for that package.
 */
package com.lorvirel.edu.lexue.frontend.view.bindItem;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem;
import com.lorvirel.edu.lexue.frontend.models.MyCollectionModel;
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;
import com.lorvirel.edu.lexue.frontend.utils.NavHelper;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.List;

public class CollectionBindItem implements IOnBindItem {

    private List mDatas;

    /**
     * May be unset, in which case delete-mode clicks do nothing.
     */
    private ItemDeleteClickListener mOnItemClickDelete;


    public void setOnItemClickDelete(ItemDeleteClickListener mOnItemClickDelete) {
        this.mOnItemClickDelete = mOnItemClickDelete;
    }

    @Override
    public void bind(ViewDataBinding binding, List mDatas, Object bean, int position) {
        this.mDatas = mDatas;
    }

    @Override
    public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
        changeTitle(itemView, false);
    }

    @Override
    public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
        changeTitle(itemView, true);
    }

    private void changeTitle(View view, boolean isFocus) {
        TextView nameTv = view.findViewById(R.id.item_c_h_o_name_tv);
        // GONE rather than INVISIBLE, so the name takes no space while the item is not focused.
        nameTv.setVisibility(isFocus ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(TvRecyclerView parent, View itemView, int position) {
        //点击事件
        if (null != mDatas && !mDatas.isEmpty()) {
            MyCollectionModel myCollectionModel = (MyCollectionModel) mDatas.get(position);
            if (myCollectionModel.isDelete()) {
                if (mOnItemClickDelete != null) {
                    mOnItemClickDelete.onClickDelete(myCollectionModel.getPackageId(), position);
                }
            } else {
                // The detail URL is built from the package id, subclass key id and class id, with
                // the last two slots empty, and is tagged with a from_scene label for this page.
                String url = String.format(ContextWrapper.getString(R.string.detail_action), myCollectionModel.getPackageId(),
                        myCollectionModel.getSubclassKeyid(), myCollectionModel.getClassId(), "", "") + "&from_scene="+"我的收藏";
                NavHelper.router(parent.getContext(), Uri.parse(url));
            }
        }
    }
}
