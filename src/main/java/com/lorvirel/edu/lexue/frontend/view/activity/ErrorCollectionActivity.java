/*
 * Lists entries loaded by viewModel.getErrorCollection as a focusable list, with a delete mode for
 * removing single entries or clearing them all. initView binds the layout to
 * ErrorCollectionBindItem and ErrorCollectionViewModel, shows a loading layout and calls getData.
 * getData reloads the list and moves focus back to the row that was selected before the load. Item
 * deletes and the clear button call viewModel.delete, then update viewModel.data and the adapter
 * in place. viewModel.isDeleting holds the mode, and the delete button, the back key and an
 * emptied list switch it.
 */
package com.lorvirel.edu.lexue.frontend.view.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.databinding.ActivityErrorCollectionBinding;
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;
import com.lorvirel.edu.lexue.frontend.view.base.BaseActivity;
import com.lorvirel.edu.lexue.frontend.view.bindItem.ErrorCollectionBindItem;
import com.lorvirel.edu.lexue.frontend.viewModel.ErrorCollectionViewModel;

public class ErrorCollectionActivity extends BaseActivity{

    private ActivityErrorCollectionBinding binding;
    private ErrorCollectionViewModel viewModel;
    private ErrorCollectionBindItem bindItem;
    /**
     * Row to focus after a load. It is captured from the list before getData empties it, and
     * successObserver clamps it to the loaded size.
     */
    private int rememberSelect = 0;

    @Override
    protected int getContentId() {
        return R.layout.activity_error_collection;
    }

    @Override
    protected String getPageName() {
        return "错题库页";
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        binding = (ActivityErrorCollectionBinding) getDataBinding();
        setupToolbarTitle(ContextWrapper.getString(R.string.my_error_bank_title));
        if (null == bindItem) {
            bindItem = new ErrorCollectionBindItem();
        }
        viewModel = ViewModelProviders.of(this).get(ErrorCollectionViewModel.class);
        binding.setOnRecyclerCall(bindItem);
        binding.setViewModel(viewModel);
        // Created once over the root view, it switches the page between the loading layout and the
        // success layout.
        if (null == mStatusLayoutManager) {
            mStatusLayoutManager = getStatusLayoutManager(binding.errorCollectionRoot, null);
        }
        mStatusLayoutManager.showLoadingLayout();
        getData();
        binding.errorCollectionTitle.titlebarDeleteTv.setOnClickListener(this);
        binding.errorCollectionTitle.titlebarClearTv.setOnClickListener(this);
        // The callback gets the entry's pid and its list position. Only a true result removes the
        // row, while null or false leave the list unchanged. When the last row goes, success is
        // set to false and delete mode ends, since nothing is left to delete.
        bindItem.setOnItemClickDelete((pid, position) -> {
            showLoading();
            viewModel.delete(pid, getLifecycle()).observe(this, isdeleted -> {
                if (null != isdeleted && isdeleted) {
                    // The row is removed by position, so the index must still match viewModel.data
                    // when the result arrives.
                    viewModel.data.remove(position);
                    RecyclerView.Adapter adapter = binding.errorCollectionTvRecyclerView.getAdapter();
                    adapter.notifyDataSetChanged();
                    if (viewModel.data.size() == 0) {
                        viewModel.success.setValue(false);
                        viewModel.setDelete(false);
                    }
                }
            });
        });
    }

    private void getData() {
        if (binding.errorCollectionTvRecyclerView != null) {
            // Read before the list is cleared below, so that a reload returns focus to the same
            // row.
            rememberSelect = binding.errorCollectionTvRecyclerView.getSelectedPosition();
        }
        viewModel.data.clear();
        // The observers are fields, so observing again on a reload adds none.
        viewModel.getErrorCollection(getLifecycle()).observe(this, loadedObserver);
        viewModel.success.observe(this, successObserver);
    }

    /**
     * Any emission, whether true, false or null, replaces the loading layout with the success
     * layout, because the value is never checked.
     */
    private final Observer<Boolean> loadedObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(@Nullable Boolean isSuccess) {
            mStatusLayoutManager.showSuccessLayout();
        }
    };

    /**
     * Acts only on a true success. It clamps the remembered row to the last index, so row 7 with 5
     * rows loaded becomes 4, then focuses the list and selects that row.
     */
    private final Observer<Boolean> successObserver = success -> {
        if (null != success && success) {
            if (rememberSelect >= viewModel.data.size()) {
                rememberSelect = viewModel.data.size() - 1;
            }
            binding.errorCollectionTvRecyclerView.requestFocus();
            binding.errorCollectionTvRecyclerView.setSelection(rememberSelect);
        }
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.titlebar_clear_tv:
                showLoading();
                // On a true result the list is emptied and hidden, and the adapter is refreshed
                // only if the list has one. Delete mode then ends.
                viewModel.delete("", getLifecycle()).observe(this, isDelete -> {
                    if (null != isDelete && isDelete) {
                        viewModel.success.setValue(false);
                        viewModel.data.clear();
                        binding.errorCollectionTvRecyclerView.setVisibility(View.INVISIBLE);
                        RecyclerView.Adapter adapter = binding.errorCollectionTvRecyclerView.getAdapter();
                        if (null != adapter) {
                            adapter.notifyDataSetChanged();
                        }
                        viewModel.setDelete(false);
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
        // page stays open. Otherwise the key goes to the base class.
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
        super.onRestart();
        showLoading();
        getData();
    }
}
