/*
 * Pages through the user's collection list and removes items whose collection was cancelled.
 * mPageNo, mTotalCount and mCurrCount persist across calls: an initial load resets the page to 1,
 * each later load advances it, and a failed later load steps it back. hasMore and the early return
 * in loadCollectionList compare the server's total with the number of items received so far.
 */
package com.lorvirel.edu.lexue.frontend.presenter;

import android.content.Context;

import com.lorvirel.edu.lexue.frontend.activity.CollectionView;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.http.server.HttpApi;
import com.lorvirel.edu.lexue.frontend.http.server.HttpHandler;
import com.lorvirel.edu.lexue.frontend.models.CollectionListModel;
import com.lorvirel.edu.lexue.frontend.models.CollectionModel;

public class CollectionPresenter extends BasePresenter<CollectionView> {
    private Context mContext;
    //当前请求的页码
    private int mPageNo = 1;
    //分页每页请求个数
    private int mPageSize = 23;
    //数据总量
    private int mTotalCount;
    //当前列表条目数
    private int mCurrCount = 0;

    public CollectionPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void detach() {
        super.detach();
        mContext = null;
    }

    public void onCreated() {
        loadCollectionList(true);
    }

    /**
     * False before the first successful load, while both counts are still 0, and once the received
     * item count equals the server's total.
     */
    public boolean hasMore() {
        return mTotalCount != mCurrCount;
    }

    public void loadCollectionList(final boolean isInitial) {
        if (!isInitial) {
            if (mTotalCount == mCurrCount) {//判断是否获取所有数据
                return;
            }
            // Advanced before the request, so onStart and the callbacks see the page being
            // fetched. With 50 items and 23 per page the count goes 23, 46, 50, after which
            // further calls return early.
            mPageNo++;
        } else {
            mPageNo = 1;
        }
        HttpApi.queryCollectionList(hashCode(), EduApp.getInstance().getHuanId(), mPageNo, mPageSize, new HttpHandler.HttpCallBack<CollectionListModel>() {
            @Override
            public void onStart() {
                // Only the first page shows the loading view; later pages load without it.
                if (mPageNo == 1 && existsView()) {
                    mView.showLoading();
                }
            }

            @Override
            public void onSuccessed(CollectionListModel result) {
                if (!existsView()) {//界面已解绑
                    return;
                }
                if (result != null) {
                    mTotalCount = result.dataCount;//数据总量

                    // The view gets the page before mCurrCount is updated, and a null dataList
                    // leaves the count unchanged.
                    mView.refreshList(result, isInitial);

                    if (result.dataList != null) {
                        if (isInitial) {//首次加载时清空当前列表条目数
                            mCurrCount = 0;
                        }
                        mCurrCount = mCurrCount + result.dataList.size();//当前列表条目数
                    }
                }
                mView.hideLoading();

            }

            @Override
            public boolean onFailured(Exception exception, String msg) {
                //将页码减一
                if (!isInitial) {
                    --mPageNo;
                }
                if (existsView()) {
                    mView.hideLoading();
                }
                // This returns false only when the first page failed, which leaves the page number
                // at 1.
                if (isInitial) {
                    return false;
                }
                return true;
            }
        });
    }

    //查询收藏状态，已取消收藏则移除条目
    public void checkCollection(final int position, String collectionId) {
        // Tagged with hashCode() like the list query; the item at position is removed only when
        // the server reports it is no longer collected, and a failure changes nothing.
        HttpApi.checkCollection(hashCode(), EduApp.getInstance().getHuanId(), collectionId, new HttpHandler.HttpCallBack<CollectionModel>() {
            @Override
            public void onSuccessed(CollectionModel result) {
                if (existsView()) {
                    if (result != null && !result.isEnshrine) {
                        mView.removeItem(position);
                    }
                }
            }

            @Override
            public boolean onFailured(Exception exception, String msg) {
                return true;
            }
        });
    }
}
