/*
 * Opens a topic by its "topicCode" extra and has the view model load that topic's plates. A
 * non-null result shows the success layout and moves focus to the list; a null result shows the
 * empty layout.
 */
package com.lorvirel.edu.lexue.frontend.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.databinding.ActivityTopicBinding;
import com.lorvirel.edu.lexue.frontend.view.base.BaseActivity;
import com.lorvirel.edu.lexue.frontend.view.bindItem.PlateBindItem;
import com.lorvirel.edu.lexue.frontend.viewModel.TopicViewModel;

public class TopicActivity extends BaseActivity {

    private ActivityTopicBinding binding;
    private TopicViewModel viewModel;
    private String topicCode;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

        // Must run before getTopicData below, or the request would receive a null code.
        getTopicParams();

        binding = (ActivityTopicBinding) getDataBinding();

        viewModel = ViewModelProviders.of(this).get(TopicViewModel.class);

        PlateBindItem plateBindItem = new PlateBindItem();

        binding.setViewModel(viewModel);

        binding.setOnRecyclerCall(plateBindItem);

        viewModel.getTopicData(getLifecycle(), topicCode);

        viewModel.mutablePlateModel.observe(this, value -> {
            // A non-null but empty list still counts as success here, unlike in CartoonActivity.
            if (value != null) {
                mStatusLayoutManager.showSuccessLayout();
                binding.recyclerCommon.requestFocus();
            } else {
                mStatusLayoutManager.showEmptyLayout();
            }
        });
    }

    private void getTopicParams() {
        topicCode = getIntent().getStringExtra("topicCode");
    }

    @Override
    protected View statusView() {
        // The whole topic root view is the status view, not just the recycler.
        return binding.topicRootView;
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_topic;
    }
}
