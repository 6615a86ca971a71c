/*
 * Backs the zone detail screen with three flows on one presenter: the zone's own detail, a paged
 * product list, and a favourite check-and-toggle that requires login. setPid must come before
 * loadClassInfoData, which otherwise logs and returns. Paging state lives in mPageNo, mTotalCount
 * and mCurrCount. loadProductListData advances these fields and hasMorePackage reads them, and
 * hasMorePackage also requires the zone detail to be loaded. checkCollect logs in, asks the server
 * for the current favourite state, then either sets up the button or passes that state to collect.
 */
package com.lorvirel.edu.lexue.frontend.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.lorvirel.edu.lexue.frontend.activity.ZoneDetailView;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.http.server.HttpApi;
import com.lorvirel.edu.lexue.frontend.http.server.HttpHandler;
import com.lorvirel.edu.lexue.frontend.models.CollectionModel;
import com.lorvirel.edu.lexue.frontend.models.PackageListModel;
import com.lorvirel.edu.lexue.frontend.models.UserModel;
import com.lorvirel.edu.lexue.frontend.models.ZoneDetailModel;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;
import com.lorvirel.edu.lexue.frontend.utils.LoginUtil;

public class ZoneDetailPresenter extends BasePresenter<ZoneDetailView> {
    /**
     * Number of the last page requested; 0 means none yet, so the first call asks for page 1.
     */
    public int mPageNo = 0;
    public String mPid;
    private Activity mContext;
    private int mPageSize = 60;
    /**
     * Stays -1 until a non-empty page arrives, so before any load it differs from mCurrCount.
     */
    private int mTotalCount = -1;
    /**
     * Running total of items received across all pages, compared against mTotalCount.
     */
    private int mCurrCount = 0;
    /**
     * True while a checkCollection request is in flight; repeat checkCollect calls return at once.
     */
    private boolean isCollecting = false;
    private ZoneDetailModel mZoneDetailModel;

    public ZoneDetailPresenter(Activity context) {
        this.mContext = context;
    }

    @Override
    public void detach() {
        super.detach();
        this.mContext = null;
    }

    public void setPid(String pid) {
        this.mPid = pid;
    }

    public void loadClassInfoData() {
        if (mPid == null) {
            Log.e("ZoneDetailPresenter", "pid is null!");
            return;
        }
        HttpApi.queryZonePackageDetail(hashCode(), mPid, EduApp.getInstance().getHuanId(), new HttpHandler.HttpCallBack<ZoneDetailModel>() {
            @Override
            public void onStart() {
                if (existsView()) {
                    mView.showLoading();
                }
            }

            @Override
            public void onSuccessed(ZoneDetailModel model) {
                if (existsView()) {
                    mView.hideLoading();
                    // The model is stored only while a view is attached, and hasMorePackage
                    // returns false while it is null.
                    ZoneDetailPresenter.this.mZoneDetailModel = model;
                    // A null model shows the empty layout with true. A model whose condition is
                    // not "ON_LINE" and whose isDeal is false is treated as offline instead of
                    // being rendered.
                    if (model == null) {
                        mView.showEmptyLayout(true);
                    } else if (!TextUtils.equals("ON_LINE", model.condition) && !model.isDeal) {
                        //商品已下线或者已下架
                        mView.productOffline();
                    } else {
                        mView.hideEmptyLayout();
                        mView.fillZoneData(model);
                    }
                }
            }

            @Override
            public boolean onFailured(Exception e, String errorMsg) {
                if (existsView()) {
                    mView.hideLoading();
                }
                LogUtil.e(" loadNavClassData onFailure..." + e);
                return false;
            }
        });
    }


    // 加载专区产品列表
    public void loadProductListData(String keyId) {
        // The page number advances before the request and onFailured steps it back, so a failed
        // load retries the same page on the next call.
        mPageNo++;
        HttpApi.queryPackageListByZoneOrSubclass(hashCode(), keyId, EduApp.getInstance().getHuanId(), mPageNo, mPageSize, new HttpHandler.HttpCallBack<PackageListModel>() {
            @Override
            public void onStart() {
                if (existsView()) {
                    mView.showLoading();
                }
            }

            @Override
            public void onSuccessed(PackageListModel model) {
                if (existsView()) {
                    mView.hideLoading();
                    // A null model or a zero count shows the empty layout with false and leaves
                    // the counters unchanged. Otherwise page 1 builds the list view and later
                    // pages refresh it with the new model.
                    if (model != null && model.dataCount > 0) {
                        mTotalCount = model.dataCount;
                        mView.hideEmptyLayout();
                        mCurrCount += model.dataList.size();
                        if (mPageNo == 1) { // 首次加载
                            mView.initProductListView(model);
                        } else {
                            mView.refreshProductListView(model);
                        }
                    } else {
                        mView.showEmptyLayout(false);
                    }
                }
            }

            @Override
            public boolean onFailured(Exception e, String errorMsg) {
                mPageNo--;
                if (existsView()) {
                    LogUtil.e("onLoadData...onFailure!!! " + e);
                    mView.hideLoading();
                }
                return false;
            }
        });
    }

    /**
     * True while fewer items have arrived than the server total. For example, with a total of 130
     * and a page size of 60, pages of 60, 60 and 10 bring mCurrCount to 130, and paging ends.
     */
    public boolean hasMorePackage() {
        return mZoneDetailModel != null && mTotalCount != mCurrCount;
    }

    /**
     * isHasCollected is the state just read by checkCollection, passed unchanged to
     * HttpApi.collect. On success, hint and that state go to showCollectToast; failures are only
     * logged.
     */
    private void collect(final String hint, final String collectionId, final boolean isHasCollected) {
        HttpApi.collect(hashCode(), EduApp.getInstance().getHuanId(), collectionId, isHasCollected, new HttpHandler.HttpCallBack<CollectionModel>() {
            @Override
            public void onStart() {
                if (existsView()) {
                    mView.collectBtnLoading();
                }
            }

            @Override
            public void onSuccessed(CollectionModel model) {
                if (existsView()) {
                    mView.showCollectToast(hint, isHasCollected);
                }
            }

            @Override
            public boolean onFailured(Exception e, String errorMsg) {
                if (existsView()) {
                    LogUtil.e("onLoadData...onFailure!!! " + e);
                }
                return false;
            }
        });
    }


    /**
     * With isInitView true, the server state only sets up the button; with false, the same lookup
     * feeds collect. The guard flag is raised in the lookup's onStart, not before login. A login
     * failure or cancellation ends the flow without feedback.
     */
    public void checkCollect(final String hint, final String collectionId, final boolean isInitView) {
        if (isCollecting) {
            return;
        }
        LoginUtil.login(mContext, new LoginUtil.LoginCallback() {
            @Override
            public void onSuccessed(UserModel model) {
                // A null user or user id ends the flow before any request is sent.
                if (model == null || model.getHuanId() == null) {
                    return;
                }
                HttpApi.checkCollection(hashCode(), model.getHuanId(), collectionId, new HttpHandler.HttpCallBack<CollectionModel>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        isCollecting = true;
                    }

                    @Override
                    public void onSuccessed(CollectionModel model) {
                        isCollecting = false;
                        if (model != null) {
                            if (isInitView) {
                                if (existsView()) {
                                    mView.initCollectButton(model.isEnshrine);
                                }
                            } else {
                                collect(hint, collectionId, model.isEnshrine);
                            }
                        }
                    }

                    @Override
                    public boolean onFailured(Exception e, String errorMsg) {
                        isCollecting = false;
                        if (existsView()) {
                            LogUtil.e("onLoadData...onFailure!!! " + e);
                        }
                        return false;
                    }
                });
            }

            @Override
            public boolean onFailured(Exception e, String errorMsg) {
                return false;
            }

            @Override
            public void onCancelledLogin() {
            }
        });
    }
}
