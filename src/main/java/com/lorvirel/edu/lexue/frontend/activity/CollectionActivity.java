/*
 * Lists the user's collections in a TV grid with paged loading, enlarges the focused item and
 * opens a zone detail screen for the clicked one. CollectionPresenter drives the data: it is
 * started in onCreate, fetches further pages on load-more, and delivers results through
 * refreshList. After the user returns from the detail screen, onRestart has the presenter recheck
 * the clicked collection. Removals reach removeItem either from the presenter or from a
 * RemoveItemEvent on the EventBus. mClickedPosition and mClickedCollectionId tie these steps
 * together by remembering which item was opened.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.CollectionListAdapter;
import com.lorvirel.edu.lexue.frontend.event.RemoveItemEvent;
import com.lorvirel.edu.lexue.frontend.models.CollectionListModel;
import com.lorvirel.edu.lexue.frontend.models.CollectionModel;
import com.lorvirel.edu.lexue.frontend.presenter.CollectionPresenter;
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil;
import com.lorvirel.edu.lexue.frontend.widget.SimapleRecyclerItemListener;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_collection)
public class CollectionActivity extends BaseActivity<CollectionView, CollectionPresenter> implements CollectionView {
    private static final String UMENG_TAG = "CollectionActivity";

    @ViewInject(R.id.tv_empty)
    private TextView mEmptyDataView;

    @ViewInject(R.id.tv_recyclerview)
    private TvRecyclerView mRecyclerView;

    /**
     * Created lazily on the first non-empty page, so it stays null until data has arrived; every
     * user checks for that.
     */
    private CollectionListAdapter mAdapter;
    /**
     * Stays -1 until an item is clicked, which keeps onRestart from asking the presenter to
     * recheck anything.
     */
    private int mClickedPosition = -1;
    private String mClickedCollectionId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so removeAItem receives events only while
        // the activity exists.
        EventBus.getDefault().register(this);

        setPageFlag(UMENG_TAG);

        mPresenter.onCreated();

        mRecyclerView.setSpacingWithMargins(getResources().getDimensionPixelOffset(R.dimen.x10),
                getResources().getDimensionPixelOffset(R.dimen.x10));
        mRecyclerView.setOnLoadMoreListener(new TvRecyclerView.OnLoadMoreListener() {
            @Override
            public boolean onLoadMore() {
                // The loading flag is cleared again at the start of refreshList. The return value
                // reports whether further pages remain.
                mRecyclerView.setLoadingMore(true);
                mPresenter.loadCollectionList(false);
                return mPresenter.hasMore();
            }
        });
        mRecyclerView.setOnItemListener(new SimapleRecyclerItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
                // An item losing focus shrinks back to normal size, while the newly focused one
                // grows to 1.1 times over 300 ms.
                itemView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300L).start();
            }

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                itemView.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300L).start();
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                if (null != mAdapter) {
                    // Null items are ignored. Otherwise the position and id are kept for onRestart
                    // before the detail screen opens.
                    CollectionModel collection = (CollectionModel) mAdapter.getItem(position);
                    if (null != collection) {
                        mClickedPosition = position;
                        mClickedCollectionId = collection.collectionId;
                        Intent intent = new Intent(getApplicationContext(), ZoneDetailActivity.class);
                        intent.putExtra("pid", collection.collectionId);
                        intent.putExtra("position", position);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Rechecks only after a click has recorded both a position and a non-empty id.
        if (mClickedPosition >= 0 && !TextUtils.isEmpty(mClickedCollectionId)) {
            mPresenter.checkCollection(mClickedPosition, mClickedCollectionId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void removeAItem(RemoveItemEvent event) {
        removeItem(event.getPosition());
    }

    @Override
    public CollectionPresenter initPresenter() {
        return new CollectionPresenter(getApplicationContext());
    }

    @Override
    public void showLoading() {
        DialogUtil.showProgressDialog(this);
    }

    @Override
    public void hideLoading() {
        DialogUtil.cancelProgressDialog();
    }

    @Override
    public void refreshList(final CollectionListModel list, boolean isInitial) {
        mRecyclerView.setLoadingMore(false);
        // A missing page, a missing list and an empty list all count as empty: any existing items
        // are cleared and the empty text is shown.
        if (null == list || null == list.dataList || list.dataList.isEmpty()) {
            if (null != mAdapter) {
                mAdapter.clearData();
                mAdapter.notifyDataSetChanged();
            }
            mEmptyDataView.setVisibility(View.VISIBLE);
        } else {
            mEmptyDataView.setVisibility(View.GONE);
            // On the first non-empty result, attaches the adapter and moves selection to the first
            // item once the grid has had time to lay out.
            if (null == mAdapter) {
                mAdapter = new CollectionListAdapter(this);
                mRecyclerView.setAdapter(mAdapter);
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerView.setSelection(0);
                    }
                }, 500);
            }

            // An initial load replaces the content instead of appending to it, and restores
            // selection near the item last opened.
            if (isInitial) {
                if (null != mAdapter) {
                    mAdapter.clearData();
                }
                // If the opened item was last and has gone, its old index equals the new size, so
                // selection moves to the new last item. For example, with five items and index 4
                // opened, a reload of four items selects index 3.
                if (mClickedPosition == list.dataList.size()) {
                    mClickedPosition --;
                }
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerView.setSelection(mClickedPosition);
                    }
                }, 500);
            }
            // Runs in every non-empty case, so after clearData this append supplies the whole
            // initial page.
            mAdapter.appendDatas(list.dataList);
        }
    }


    @Override
    public void removeItem(int position) {
        if (null != mAdapter) {
            mAdapter.removeItem(position);
            // Removing the first item puts selection back on index 0 after a short delay.
            if (position == 0) {
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerView.setSelection(0);
                    }
                }, 300);
            }

            // The empty text appears when the last item is removed, and the next non-empty
            // refreshList hides it again.
            if (mAdapter.getItemCount() == 0) {
                mEmptyDataView.setVisibility(View.VISIBLE);
            }
        }
    }
}
