/*
 * Base for paged list screens. A subclass implements refreshData to fetch the current page and
 * reports back through onSuccessData, which appends to datas, advances page and posts a
 * CommandState to command. onRefresh restarts from page 0 with refresh set, so the next result
 * replaces the list. onLoadMore, once enabled by setLoadMore, requests the next page after a
 * one-second delay, and loading keeps such requests from stacking.
 */
package com.lorvirel.edu.lexue.frontend.viewModel;

import android.os.Handler;

import androidx.collection.SparseArrayCompat;
import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lorvirel.edu.lexue.frontend.adapter.linker.Linker;
import com.lorvirel.edu.lexue.frontend.models.CommandState;

import java.util.List;

public abstract class ListViewModel<E> extends ViewModel {

    public ObservableArrayList<E> datas = new ObservableArrayList<>();

    public SparseArrayCompat<Linker> linkers = new SparseArrayCompat<>();

    private boolean loading = false;
    // 加载到第几页
    private int page = 0;

    private boolean refresh; // 是否刷新

    /**
     * 记录当前选中的ItemPosition
     */
    private int mStateSelection = -1;

    public MutableLiveData<CommandState> command = new MutableLiveData<>();


    public ListViewModel() {}

    public abstract void refreshData();

    /**
     * null means the fetch failed: SUCCESS if rows are already shown, else FAILED. An empty list
     * gives EMPTY only when nothing is shown at all. A refresh clears old rows only when a
     * non-null result arrives, so a failed refresh keeps them. page grows only when rows arrive;
     * starting at 0, two non-empty results leave page 2.
     */
    public void onSuccessData(List<E> data) {
        loading = false;
        if (data == null) {
            if (datas.size() > 0) {
                command.setValue(CommandState.SUCCESS);
            } else {
                command.setValue(CommandState.FAILED);
            }
        } else {
            if (refresh) {
                datas.clear();
                refresh = false;
            }
            if (data.size() == 0) {
                if (datas.size() == 0) {
                    command.setValue(CommandState.EMPTY);
                } else {
                    command.setValue(CommandState.SUCCESS);
                }
            } else {
                command.setValue(CommandState.SUCCESS);
                page ++;
                datas.addAll(data);
            }
        }
    }

    /**
     * State is set before the call, so the subclass reads the new page through getPage.
     */
    public void refreshData(boolean refresh, int page) {
        setRefresh(refresh);
        setPage(page);
        refreshData();
    }

    private boolean canLoadMore;

    public void setLoadMore(boolean loadMore) {
        this.canLoadMore = loadMore;
    }

    public void onRefresh() {
        setPage(0);
        refreshData(true, 0);
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    /**
     * 加载更多数据
     */
    public void onLoadMore() {
        // loading stops a second delayed request from stacking while one is waiting;
        // onSuccessData and loadMoreComplete clear it.
        if (!canLoadMore) {
            return;
        }
        if (!loading) {
            loading = true;
            // The Handler is bound to the looper of the calling thread, which runs the delayed
            // request.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshData(false, page);
                }
            }, 1000);
        }
    }

    private void loadMoreComplete() {
        if (!canLoadMore) {
            return;
        }
        command.setValue(CommandState.SUCCESS);
        if (loading) {
            loading = false;
            setLoadMore(false);
        }
    }
}
