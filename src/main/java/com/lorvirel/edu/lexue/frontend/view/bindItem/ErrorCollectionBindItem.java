/*
 * Click handling for the error-question collection list, with no focus effects. In delete mode a
 * click reports the item's id and position to ItemDeleteClickListener. Otherwise it routes to the
 * detail page built from the item's fields.
 */
package com.lorvirel.edu.lexue.frontend.view.bindItem;

import android.net.Uri;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem;
import com.lorvirel.edu.lexue.frontend.models.ErrorCollectionModel;
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;
import com.lorvirel.edu.lexue.frontend.utils.NavHelper;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.List;

public class ErrorCollectionBindItem implements IOnBindItem {

    private List mDatas;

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
    }

    @Override
    public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
    }

    @Override
    public void onItemClick(TvRecyclerView parent, View itemView, int position) {
        //点击事件
        if (null != mDatas && !mDatas.isEmpty()) {
            ErrorCollectionModel myStudySubjectBean = (ErrorCollectionModel) mDatas.get(position);
            // Deletion uses getId while navigation uses getPid, so the two paths send different
            // ids.
            if (myStudySubjectBean.isDelete()) {
                if (mOnItemClickDelete != null) {
                    mOnItemClickDelete.onClickDelete(myStudySubjectBean.getId(), position);
                }
            } else {
                // Unlike the other lists, the video name fills the fourth slot of detail_action;
                // the fifth stays empty and a from_scene label is appended.
                String url = String.format(ContextWrapper.getString(R.string.detail_action), myStudySubjectBean.getPid(),
                        myStudySubjectBean.getKeyId(), myStudySubjectBean.getClassId(),myStudySubjectBean.getVideoName(),"") + "&from_scene="+"我的错题库";
                NavHelper.router(parent.getContext(),Uri.parse(url));
            }
        }
    }
}
