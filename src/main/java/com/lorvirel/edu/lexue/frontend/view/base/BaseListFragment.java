/*
 * Base list screen that ties a TvRecyclerView, a status layout and a ListViewModel together.
 * initView finds the scroll view and builds the status layout manager, whose error view retries
 * the load. It also observes the view model's command LiveData, so SUCCESS, EMPTY and FAILED
 * switch the shown layout, and loading stays up until one of them arrives. Loads go through
 * pagerScrollObserver, which either an outside pager signal or loadData can drive, and end in the
 * subclass's lazyLoadData. Item, focus and load-more listeners are created lazily, attached in
 * bindRecyclerViewListener and released in onDestroyView.
 */
package com.lorvirel.edu.lexue.frontend.view.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.models.CommandState;
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.viewModel.ListViewModel;
import com.lorvirel.edu.lexue.frontend.widget.statusLayout.OnStatusChildClickListener;
import com.lorvirel.edu.lexue.frontend.widget.statusLayout.StatusLayoutManager;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

/**
 * Fragment基类
 */
public abstract class BaseListFragment<T, V extends ListViewModel<T>> extends BaseFragment<V> {

    //状态布局管理器
    protected StatusLayoutManager mStatusLayoutManager;
    protected TvRecyclerView recyclerCommon;//RecyclerView
    protected TvRecyclerView.OnItemListener mOnItemListener; //RecyclerView 的Item 监听
    protected View.OnFocusChangeListener mOnFocusChangeListener;
    protected TvRecyclerView.OnLoadMoreListener mOnLoadMoreListener; //RecyclerView 的Item 加载更多监听
    protected RecyclerView.OnScrollListener onScrollListener;
    /**
     * Guard read by pagerScrollObserver; it is set just before and cleared just after the
     * synchronous lazyLoadData call.
     */
    private boolean isDataLoading;
    /**
     * Receives the pager's integer signal, and only the value 2 starts a load. initView creates it
     * only while it is still null, so a value assigned earlier is kept.
     */
    protected Observer<Integer> pagerScrollObserver;//viewpage 数据
    /**
     * Maps CommandState to the status layout; it is recreated in each initView and dropped in
     * onDestroyView.
     */
    protected Observer<CommandState> commandObserver;//command 数据

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // recyclerCommon stays null when the subclass's scroll view is not a TvRecyclerView, and
        // getStatusLayoutManager then receives that null.
        View view = getScrollView();
        if (view != null && view instanceof TvRecyclerView) {
            recyclerCommon = (TvRecyclerView) view;
        }
        //初始化各种布局显示情况
        mStatusLayoutManager = getStatusLayoutManager(recyclerCommon, new OnStatusChildClickListener() {
            @Override
            public void onErrorChildClick(View view) {
                // Retry from the error view: show loading again and re-run the subclass load; the
                // layout changes again once the view model posts a new command.
                mStatusLayoutManager.showLoadingLayout();
                lazyLoadData();
            }

            @Override
            public void onCustomerChildClick(View view) {
            }

            @Override
            public void onEmptyChildClick(View view) {

            }
        });

        //绑定Viewpage 的数据更新监听，使外部强制拉去数据
        if (pagerScrollObserver == null) {
            pagerScrollObserver = integer -> {
                if (integer == null) return;
                if (isDataLoading) return;
                // Loads only when the fragment reports itself visible to the user and the signal
                // is 2, so hidden pages of a pager do not fetch.
                if (getUserVisibleHint() && integer == 2) {
                    if (isDataLoading) return;
                    isDataLoading = true;
                    lazyLoadData();
                    isDataLoading = false;
                }
            };
        }
        //绑定Command 的状态改变，达到状态布局的改变。拉去数据状态通过Viewmodel来管理就可，外部修改from的command,即可直接修改状态管理的布局
        commandObserver = integer -> {
            if (integer == null) return;
            // States other than SUCCESS, EMPTY and FAILED fall through and leave the current
            // layout, such as loading, in place.
            switch (integer) {
                case SUCCESS:
                    mStatusLayoutManager.showSuccessLayout();
                    break;
                case EMPTY:
                    mStatusLayoutManager.showEmptyLayout();
                    break;
                case FAILED:
                    mStatusLayoutManager.showErrorLayout();
                    break;
            }
        };
        // Observed with the fragment as lifecycle owner; the matching removeObserver call is in
        // onDestroyView.
        getViewModel().command.observe(this, commandObserver);
        // Loading is shown first. If the view model already holds a state, setting it again on the
        // main thread re-sends it, so the observer swaps loading for that state's layout.
        mStatusLayoutManager.showLoadingLayout();
        CommandState commandState = getViewModel().command.getValue();
        if (commandState != null) {
            getViewModel().command.setValue(commandState);
        }
        //绑定RecyclerView 的监听
        bindRecyclerViewListener();
    }

    /**
     * 手动刷新数据
     */
    public void loadData() {
        if (null != pagerScrollObserver) {
            // Passes through the same checks as a pager signal, so a manual refresh is skipped
            // while the fragment is not visible to the user.
            pagerScrollObserver.onChanged(2);
        }
    }

    /**
     * RecyclerView 的监听
     */
    protected void bindRecyclerViewListener() {
        // Checks the view itself rather than recyclerCommon, so nothing is attached when the
        // scroll view is of another type.
        if (getScrollView() instanceof TvRecyclerView) {
            recyclerCommon.setOnItemListener(getOnItemClickListener());
            //设置item预先加载的个数
            recyclerCommon.setLoadMoreBeforehandCount(3);
            recyclerCommon.setOnLoadMoreListener(getOnLoadMoreListener());
        }
    }

    /**
     * 设置RecyclerView的item事件监听
     *
     * @param mOnItemListener
     */
    protected void setOnItemClickListener(TvRecyclerView.OnItemListener mOnItemListener) {
        this.mOnItemListener = mOnItemListener;
    }

    /**
     * 设置RecyclerView的焦点改变监听
     *
     * @param mOnFocusChangeListener
     */
    protected void setOnFocusChangeListener(View.OnFocusChangeListener mOnFocusChangeListener) {
        this.mOnFocusChangeListener = mOnFocusChangeListener;
    }

    /**
     * 获取RecyclerView的焦点监听
     *
     * @return 监听事件
     */
    protected View.OnFocusChangeListener getOnFocusChangeListener() {
        // The default focus listener does nothing; subclasses can supply their own through
        // setOnFocusChangeListener before asking for it.
        if (mOnFocusChangeListener == null) {
            mOnFocusChangeListener = (v, hasFocus) -> {

            };
        }
        return mOnFocusChangeListener;
    }

    /**
     * 获取RecyclerView的item事件监听
     *
     * @return 监听事件
     */
    protected TvRecyclerView.OnItemListener getOnItemClickListener() {
        // Built once and cached; a listener set through setOnItemClickListener before
        // bindRecyclerViewListener runs takes its place.
        if (mOnItemListener == null) {
            mOnItemListener = new TvRecyclerView.OnItemListener() {
                @Override
                public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
                    // When focus leaves an item it scales back to 1x over 100 ms, undoing the 1.1x
                    // enlargement from onItemSelected.
                    itemView.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
                }

                @Override
                public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                    itemView.animate().scaleX(1.1f).scaleY(1.1f).setDuration(100).start();
                }

                @Override
                public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                    // Without network, clicks show a toast and never reach onItemClickCall.
                    if (!GlobalMethod.isNetworkAvailable(ContextWrapper.getContext())) {
                        Toast.makeText(getContext(), getContext().getString(R.string.network_not_available), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Negative positions, such as -1, are dropped before the subclass callback.
                    if (position > -1) {
                        onItemClickCall(parent, itemView, position);
                    }
                }
            };
        }
        return mOnItemListener;
    }

    /**
     * Item点击回调方法
     *
     * @param parent
     * @param itemView
     * @param position
     */
    protected abstract void onItemClickCall(TvRecyclerView parent, View itemView, int position);

    /**
     * 加载更多回调方法
     *
     * @return
     */
    protected boolean onLoadMoreCall() {
        // Default returns false; the value is handed back to TvRecyclerView as the load-more
        // listener's result.
        return false;
    }

    /**
     * 加载更多监听
     *
     * @return
     */
    protected TvRecyclerView.OnLoadMoreListener getOnLoadMoreListener() {
        if (mOnLoadMoreListener == null) {
            // Delegates to onLoadMoreCall, so subclasses override that method rather than the
            // listener.
            mOnLoadMoreListener = () -> onLoadMoreCall();
        }
        return mOnLoadMoreListener;
    }

    /**
     * 定义Handler 不做处理
     */
    @SuppressLint("HandlerLeak")
    private Handler lazyHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    public void onDestroyView() {
        // Releases view-bound state; a later initView rebuilds the observer and the status
        // manager.
        super.onDestroyView();
        mStatusLayoutManager = null;
        // Removed before being dropped, so a later command does not reach this observer, whose
        // status manager was just set to null.
        getViewModel().command.removeObserver(commandObserver);
        commandObserver = null;
        // The scroll listener and the view's item listener are removed only when both a scroll
        // listener and the RecyclerView exist.
        if (null != onScrollListener && null != recyclerCommon) {
            recyclerCommon.removeOnScrollListener(onScrollListener);
            onScrollListener = null;
            recyclerCommon.removeOnItemListener();
        }
        // Cleared so the next getter call builds fresh defaults for a new view.
        mOnItemListener = null;
        mOnLoadMoreListener = null;
        mOnFocusChangeListener = null;
    }

    protected abstract View getScrollView();

    protected abstract void lazyLoadData();
}
