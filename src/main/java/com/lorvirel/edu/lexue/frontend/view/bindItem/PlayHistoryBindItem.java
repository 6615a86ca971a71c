/*
 * Handles focus and clicks for play-history items in a TV recycler view. bind keeps the adapter's
 * list so that onItemClick can look up the clicked model by position. Selection shows the two
 * title views and pre-selection hides them. A click on an item flagged for deletion goes to the
 * delete listener with its package id and position. Any other click builds a detail URI from the
 * detail_action format string and routes it through NavHelper.
 */
package com.lorvirel.edu.lexue.frontend.view.bindItem;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem;
import com.lorvirel.edu.lexue.frontend.models.PlayHistoryModel;
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;
import com.lorvirel.edu.lexue.frontend.utils.NavHelper;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.List;

/**
 * 播放历史 Item的Bind.
 */
public class PlayHistoryBindItem implements IOnBindItem {

    /**
     * Replaced on every bind call and null until the first one; all positions in onItemClick index
     * into this list.
     */
    private List mDatas;
    private ItemDeleteClickListener mOnItemClickDelete;

    public void setOnItemClickDelete(ItemDeleteClickListener listener) {
        this.mOnItemClickDelete = listener;
    }

    @Override
    public void bind(ViewDataBinding binding, List list, Object bean, int position) {
        this.mDatas = list;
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
        // Both text views are switched together, and GONE also removes their space from the item's
        // layout.
        TextView titleTv = itemView.findViewById(R.id.item_his_name_tv);
        TextView videoNameTv = itemView.findViewById(R.id.item_his_video_name_tv);
        videoNameTv.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        titleTv.setVisibility(isSelected ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(TvRecyclerView parent, View itemView, int position) {
        // Clicks that come before any bind, or whose position is outside the list, do nothing.
        if (mDatas == null || mDatas.isEmpty() || position < 0 || position >= mDatas.size()) {
            return;
        }
        PlayHistoryModel playHistoryModel = (PlayHistoryModel) mDatas.get(position);
        // An item in delete mode never opens the detail page; the click only reaches the listener,
        // if one is set.
        if (playHistoryModel.isDelete()) {
            if (mOnItemClickDelete != null) {
                mOnItemClickDelete.onClickDelete(playHistoryModel.getPackageid(), position);
            }
        } else {
            // The package id, class key id, class id and video name fill the first four
            // placeholders in that order, and the fifth is left empty.
            String detailAction = String.format(ContextWrapper.getString(R.string.detail_action), playHistoryModel.getPackageid(), playHistoryModel.getClasskeyid(), playHistoryModel.getClassid(), playHistoryModel.getMusicvideoname(), "");
            // Appends the source scene as an extra query parameter on the built URI.
            detailAction = detailAction + "&from_scene=播放记录";
            NavHelper.router(parent.getContext(), Uri.parse(detailAction));
        }

    }
}
