/*
 * Handles focus scaling and clicks for a list of recommendation items. bind keeps the adapter's
 * data list. onItemClick reads the RecommendModel at the clicked position, fills the detail_action
 * string format from it, and routes the result through NavHelper. If the binder was built with
 * needFinish true, the top activity from ActivityManager is finished after routing.
 */
package com.lorvirel.edu.lexue.frontend.view.bindItem;

import android.net.Uri;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem;
import com.lorvirel.edu.lexue.frontend.models.RecommendModel;
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;
import com.lorvirel.edu.lexue.frontend.utils.NavHelper;
import com.lorvirel.edu.tvplayer.ActivityManager;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.List;

public class RecommendBindItem implements IOnBindItem {
    /**
     * Set only by bind. Until bind has run, or while the list is empty, clicks do nothing.
     */
    private List mData;
    private boolean mNeedFinish;

    public RecommendBindItem(boolean needFinish) {
        mNeedFinish = needFinish;
    }

    @Override
    public void bind(ViewDataBinding binding, List data, Object viewModel,int position) {
        mData = data;
    }

    @Override
    public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
        itemView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).start();
    }

    @Override
    public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
        itemView.animate().scaleX(1.1f).scaleY(1.1f).setDuration(50).start();
    }

    @Override
    public void onItemClick(TvRecyclerView parent, View itemView, int position) {
        if (mData == null || mData.isEmpty()) {
            return;
        }
        // position must be a valid index into the list from the latest bind. A null entry or
        // missing class list is swapped for a new empty object, so the route is still built from
        // that object's values.
        RecommendModel model = (RecommendModel) mData.get(position);
        if (model == null) {
            model = new RecommendModel();
        }
        RecommendModel.ClassListBean mClassList = model.getClassList();
        if (mClassList == null) {
            mClassList = new RecommendModel.ClassListBean();
        }
        // The format receives five arguments in order: model id, class key id, class idX, an empty
        // string and "true".
        NavHelper.router(parent.getContext(),
                Uri.parse(String.format(ContextWrapper.getString(R.string.detail_action),
                        model.getId(), mClassList.getKeyId(), mClassList.getIdX(), "", "true")));
        if (mNeedFinish) {
            ActivityManager.getInstance().getTop().finish();
        }
    }
}
