/*
 * Lists the collection items loaded by viewModel.getCollection, with a delete mode for removing
 * one item or clearing them all. initView binds CollectionBindItem and MyCollectionViewModel,
 * shows a loading layout and calls getData, which reloads the list and refocuses the row selected
 * before the load. Removing one item uses viewModel.delete and clearing uses viewModel.deleteAll.
 * After each successful change, a DELETE_COLLECTION broadcast is sent with a receiver permission.
 * viewModel.isDeleting holds the mode, and the delete button, the back key and an emptied list
 * switch it.
 */
package com.lorvirel.edu.lexue.frontend.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.databinding.ActivityMyCollectionBinding;
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;
import com.lorvirel.edu.lexue.frontend.view.base.BaseActivity;
import com.lorvirel.edu.lexue.frontend.view.bindItem.CollectionBindItem;
import com.lorvirel.edu.lexue.frontend.viewModel.MyCollectionViewModel;

public class MyCollectionActivity extends BaseActivity{

    private ActivityMyCollectionBinding binding;
    private MyCollectionViewModel viewModel;
    private CollectionBindItem bindItem;
    /**
     * Row to focus after a load. It is captured before getData clears the list and clamped to the
     * loaded size once success arrives.
     */
    private int rememberSelect = 0;

    @Override
    protected int getContentId() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected String getPageName() {
        return "我的收藏页";
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        binding = (ActivityMyCollectionBinding) getDataBinding();
        setupToolbarTitle(ContextWrapper.getString(R.string.my_collection_title));
        if (null == bindItem) {
            bindItem = new CollectionBindItem();
        }
        viewModel = ViewModelProviders.of(this).get(MyCollectionViewModel.class);
        binding.setOnRecyclerCall(bindItem);
        binding.setViewModel(viewModel);

        // Created once over the root view, it switches between the loading layout and the success
        // layout.
        if (null == mStatusLayoutManager) {
            mStatusLayoutManager = getStatusLayoutManager(binding.collectionRoot, null);
        }
        mStatusLayoutManager.showLoadingLayout();
        getData();
        binding.collectionTitle.titlebarDeleteTv.setOnClickListener(this);
        binding.collectionTitle.titlebarClearTv.setOnClickListener(this);
        // The callback gets the item's pid and its list position. After a successful delete, the
        // row is removed by that position and the adapter refreshed. An emptied list sets success
        // to false and ends delete mode.
        bindItem.setOnItemClickDelete((pid, position) -> {
            showLoading();
            viewModel.delete(pid, getLifecycle()).observe(this, isdeleted -> {
                if (isdeleted) {
                    viewModel.collections.remove(position);
                    RecyclerView.Adapter adapter = binding.collectionTvRecyclerView.getAdapter();
                    adapter.notifyDataSetChanged();
                    if (viewModel.collections.size() == 0) {
                        viewModel.success.setValue(false);
                        viewModel.setDelete(false);
                    }
                    // sendBroadcast with a permission delivers only to receivers that hold it. The
                    // pid extra names the removed item.
                    Intent intent =new Intent();
                    intent.setAction("com.lorvirel.edu.lexue.frontend.broadcast.DELETE_COLLECTION");
                    intent.putExtra("pid", pid);
                    ContextWrapper.getContext().sendBroadcast(intent, "com.lorvirel.edu.lexue.frontend.permissions.BROADCAST");
                }
            });
        });
    }

    private void getData() {
        if (binding.collectionTvRecyclerView != null) {
            // Captured before the list is cleared below, so that a reload can return focus to the
            // same row.
            rememberSelect = binding.collectionTvRecyclerView.getSelectedPosition();
        }
        viewModel.collections.clear();
        // Any emission replaces the loading layout, because its value is not checked.
        viewModel.getCollection(getLifecycle()).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isSuccess) {
                mStatusLayoutManager.showSuccessLayout();
            }
        });
        viewModel.success.observe(this, success -> {
            if (null != success && success) {
                // Clamps to the last index, so row 6 with 4 items loaded becomes 3.
                if (rememberSelect >= viewModel.collections.size()) {
                    rememberSelect = viewModel.collections.size() - 1;
                }
                binding.collectionTvRecyclerView.requestFocus();
                binding.collectionTvRecyclerView.setSelection(rememberSelect);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.titlebar_clear_tv:
                showLoading();
                // On a true result from deleteAll, the list is emptied, success is set to false,
                // delete mode ends and the list is hidden. The adapter is then refreshed when
                // there is one.
                viewModel.deleteAll(getLifecycle()).observe(this, isDeleteAll -> {
                    if (isDeleteAll != null && isDeleteAll) {
                        viewModel.collections.clear();
                        viewModel.success.setValue(false);
                        viewModel.setDelete(false);
                        binding.collectionTvRecyclerView.setVisibility(View.INVISIBLE);
                        RecyclerView.Adapter adapter = binding.collectionTvRecyclerView.getAdapter();
                        if (null != adapter) {
                            adapter.notifyDataSetChanged();
                        }
                        // After a clear, the same action is broadcast with an empty pid extra.
                        Intent intent =new Intent();
                        intent.setAction("com.lorvirel.edu.lexue.frontend.broadcast.DELETE_COLLECTION");
                        intent.putExtra("pid", "");
                        ContextWrapper.getContext().sendBroadcast(intent, "com.lorvirel.edu.lexue.frontend.permissions.BROADCAST");
                    }
                });
                break;
            case R.id.titlebar_delete_tv:
                // The button's current label picks the mode. When it reads the delete string,
                // delete mode turns on, and any other label turns it off.
                String delete = ((TextView) v).getText().toString();
                viewModel.setDelete(ContextWrapper.getString(R.string.delete).equals(delete));
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In delete mode, back or escape only leaves that mode and the key is consumed, so the
        // page stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE) {
            Boolean isDeleting = viewModel.isDeleting.getValue();
            if (null != isDeleting && isDeleting) {
                viewModel.setDelete(false);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Returning to the page shows the loading indicator and reloads the list, so the
        // remembered row is refocused once success is set.
        super.onRestart();
        showLoading();
        getData();
    }
}
