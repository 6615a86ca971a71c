/*
 * Shows the user's play history as a list and lets them delete single entries or clear everything,
 * with the work split between PlayHistoryViewModel (data and delete calls) and PlayHistoryBindItem
 * (row click callbacks). Loading starts in initView via getData, which blocks focus and shows a
 * loading layout; observerHistory ends that state once the history request reports back. Every
 * successful delete updates the view model's list, posts a HistoryChangeEvent and sends a
 * permission-protected DELETE_HISTORY broadcast. The activity also subscribes to
 * HistoryChangeEvent, so its own deletes, or any other poster, mark the data stale, and it is
 * reloaded the next time the activity restarts.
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

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.databinding.ActivityPlayHistoryBinding;
import com.lorvirel.edu.lexue.frontend.event.HistoryChangeEvent;
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;
import com.lorvirel.edu.lexue.frontend.utils.FocusUtils;
import com.lorvirel.edu.lexue.frontend.view.base.BaseActivity;
import com.lorvirel.edu.lexue.frontend.view.bindItem.PlayHistoryBindItem;
import com.lorvirel.edu.lexue.frontend.viewModel.PlayHistoryViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 播放记录
 */
public class PlayHistoryActivity extends BaseActivity {

    /**
     * Set when a HistoryChangeEvent arrives and consumed in onRestart, so a reload happens at most
     * once per restart.
     */
    private ActivityPlayHistoryBinding binding;
    private PlayHistoryViewModel viewModel;
    private boolean reget;
    private PlayHistoryBindItem bindItem;
    /**
     * Runs for any result of the history request, including false or null, so the loading layout
     * and the focus block set up in getData are always released.
     */
    private final Observer<Boolean> observerHistory = new Observer<Boolean>() {
        @Override
        public void onChanged(@Nullable Boolean success) {
            mStatusLayoutManager.showSuccessLayout();
            FocusUtils.INSTANCE.unBlockFocusAndReleaseFocus(binding.historyRoot);
        }
    };

    @Override
    protected int getContentId() {
        return R.layout.activity_play_history;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        binding = (ActivityPlayHistoryBinding) getDataBinding();

        setupToolbarTitle(ContextWrapper.getString(R.string.play_history_title));
        viewModel = ViewModelProviders.of(this).get(PlayHistoryViewModel.class);
        // The item is created only once, so a repeated initView reuses the same click handlers.
        if (null == bindItem) {
            bindItem = new PlayHistoryBindItem();
        }
        binding.setViewModel(viewModel);
        binding.setOnRecyclerCall(bindItem);

        // Row delete: the position given by the row is removed from viewModel.historys only after
        // the server confirms, so a failed request leaves the list unchanged.
        bindItem.setOnItemClickDelete((pid, position) -> {
            showLoading();
            viewModel.deletePlayHistory(pid, getLifecycle()).observe(PlayHistoryActivity.this, success -> {
                if (success) {
                    viewModel.historys.remove(position);
                    binding.playHistoryTvRecyclerView.getAdapter().notifyDataSetChanged();
                    sendHistoryChangeEvent();
                    // When the last row is removed, success becomes false and delete mode is
                    // turned off, as the clear-all path also does.
                    if (viewModel.historys.size() == 0) {
                        viewModel.success.setValue(false);
                        viewModel.setDelete(false);
                    }

                    Intent intent = new Intent();
                    intent.setAction("com.lorvirel.edu.lexue.frontend.broadcast.DELETE_HISTORY");
                    intent.putExtra("pid", pid);
                    // Only receivers holding the named permission get this broadcast; the pid
                    // extra names the one deleted entry.
                    ContextWrapper.getContext().sendBroadcast(intent, "com.lorvirel.edu.lexue.frontend.permissions.BROADCAST");
                }
            });
        });

        // The status manager is created on the first call and then reused by later reloads from
        // onRestart.
        if (mStatusLayoutManager == null) {
            mStatusLayoutManager = getStatusLayoutManager(binding.playHistoryRoot, null);
        }
        mStatusLayoutManager.showLoadingLayout();
        getData();
        binding.historyTitle.titlebarDeleteTv.setOnClickListener(this);
        binding.historyTitle.titlebarClearTv.setOnClickListener(this);
    }

    private void sendHistoryChangeEvent() {
        EventBus.getDefault().post(new HistoryChangeEvent(true));
    }

    /**
     * The list is cleared before the request so reloaded results do not add to stale rows. Focus
     * stays blocked until observerHistory runs.
     */
    private void getData() {
        FocusUtils.INSTANCE.blockFocusAndRequestFocus(binding.historyRoot);
        viewModel.historys.clear();
        viewModel.getPlayHistory(getLifecycle()).observe(this, observerHistory);
        // Only a true success shows the list and moves focus and selection to row 0; false or null
        // leaves the view as it was.
        viewModel.success.observe(this, success -> {
            if (success != null && success) {
                binding.playHistoryTvRecyclerView.setVisibility(View.VISIBLE);
                binding.playHistoryTvRecyclerView.requestFocus();
                binding.playHistoryTvRecyclerView.scrollToPosition(0);
                binding.playHistoryTvRecyclerView.setSelection(0);
            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Clear all mirrors the single delete path, but it also hides the list, checks the
            // adapter for null before notifying, and broadcasts an empty pid.
            case R.id.titlebar_clear_tv:
                showLoading();
                viewModel.deleteAllPlayHistory(getLifecycle()).observe(this, success -> {
                    if (success) {
                        viewModel.historys.clear();
                        viewModel.success.setValue(false);
                        viewModel.setDelete(false);
                        sendHistoryChangeEvent();

                        binding.playHistoryTvRecyclerView.setVisibility(View.INVISIBLE);
                        if (null != binding.playHistoryTvRecyclerView.getAdapter()) {
                            binding.playHistoryTvRecyclerView.getAdapter().notifyDataSetChanged();
                        }

                        Intent intent = new Intent();
                        intent.setAction("com.lorvirel.edu.lexue.frontend.broadcast.DELETE_HISTORY");
                        intent.putExtra("pid", "");
                        ContextWrapper.getContext().sendBroadcast(intent, "com.lorvirel.edu.lexue.frontend.permissions.BROADCAST");
                    }
                });
                break;
            case R.id.titlebar_delete_tv:
                // Delete mode is switched on only when the button's current text equals the delete
                // string; any other label switches it off.
                String textTitle = ((TextView) v).getText().toString();
                viewModel.setDelete(ContextWrapper.getString(R.string.delete).equals(textTitle));
                break;
        }


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegetData(HistoryChangeEvent event) {
        // Only records the flag; the reload is put off until onRestart so it never runs while
        // another screen is in front.
        reget = event.isChange;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (reget) {
            reget = false;
            mStatusLayoutManager.showLoadingLayout();
            getData();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back or Escape leaves delete mode and consumes the key; with delete mode off or unset,
        // the key goes to the base class as usual.
        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE)) {
            Boolean isDelete = viewModel.isDeleting.getValue();
            if (null != isDelete && isDelete) {
                viewModel.setDelete(false);
                return true;
            } else {
                return super.onKeyDown(keyCode, event);

            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected String getPageName() {
        return "播放记录页";
    }
}
