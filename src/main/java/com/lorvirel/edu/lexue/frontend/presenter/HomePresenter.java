/*
 * Drives the home screen from the launch Intent's extras. With an appid extra it fetches an app
 * record for the view to start or download; without one it fetches a welcome-ad image instead.
 * Each resume fetches system parameters unless they are already held, then uses their rootId to
 * fetch the top-level class list while none is cached. Excluded classes are dropped and the tab to
 * select is worked out during that pass. One extra class is then fetched and appended before the
 * list goes to the view's tab setup, and callbacks touch the view only while existsView() is true.
 */
package com.lorvirel.edu.lexue.frontend.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lorvirel.edu.lexue.frontend.activity.HomeView;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.http.server.HttpApi;
import com.lorvirel.edu.lexue.frontend.http.server.HttpHandler;
import com.lorvirel.edu.lexue.frontend.models.AppsModel;
import com.lorvirel.edu.lexue.frontend.models.ClassModel;
import com.lorvirel.edu.lexue.frontend.models.ImageModel;
import com.lorvirel.edu.lexue.frontend.models.SystemParamModel;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class HomePresenter extends BasePresenter<HomeView> {
    /**
     * Returned by getClassIndex when nothing matches; -1 in mCurrentPagePosition also means no tab
     * chosen yet, which excludeClassId relies on.
     */
    public final static int NO_POSITION = -1;

    private String mClassKeyId;
    /**
     * Tab to select: first taken from the Intent, then possibly overwritten by excludeClassId once
     * the class list arrives.
     */
    private int mCurrentPagePosition = NO_POSITION;
    private SystemParamModel mSystemParamModel;
    private List<ClassModel> mClassModels;
    private String mAppid;
    private String mSeclectedTemplateItemPosition;
    private String mSeclectedSecondClassKeyId;
    private String mSeclectedPid;
    private boolean mIsFromSplash;
    private String mExcludeClassId;
    private Context mContext;

    public HomePresenter(Context context) {
        mContext = context;
    }

    @Override
    public void detach() {
        super.detach();
        // Cleared so the presenter no longer holds the Context; loadAppsInfo needs it for the
        // install check.
        mContext = null;
    }

    public void onCreated(Intent intent) {
        // Extras must be read first because the branch below depends on mAppid.
        getExtraValues(intent);

        //如果是跳桌面应用的
        if (TextUtils.isEmpty(mAppid)) {
            loadWelcomAdData();
        } else {
            loadAppsInfo();
        }
    }

    public void onResumed() {
        // Runs on every resume; the fetches it starts are skipped once their results are cached,
        // so later resumes only re-check the class-list condition.
        loadSystemParam();
    }

    /**
     * Linear scan of the cached list by keyId, returning the zero-based position of the first
     * match, or NO_POSITION when the list is null or nothing matches; e.g. keyIds [a, b, c] and
     * "b" gives 1.
     */
    public int getClassIndex(String classKeyId){
        int index = 0;
        if(mClassModels!=null){
            for(ClassModel classModel: mClassModels){
                if(TextUtils.equals(classModel.keyId, classKeyId)){
                    return index;
                }
                index++;
            }
        }
        return NO_POSITION;
    }

    private void getExtraValues(Intent intent) {
        mClassKeyId = intent.getStringExtra("classKeyId");
        String currentPagePosition = intent.getStringExtra("currentPagePosition3_9");
        // A missing or empty extra leaves -1 (no position); a non-numeric value makes
        // Integer.parseInt throw NumberFormatException.
        mCurrentPagePosition = TextUtils.isEmpty(currentPagePosition) ? -1 : Integer.parseInt(currentPagePosition);
        mIsFromSplash = intent.getBooleanExtra("is_from_splash", false);
        mSeclectedPid = intent.getStringExtra("pid");
        mSeclectedSecondClassKeyId = intent.getStringExtra("secondClassKeyId");
        mSeclectedTemplateItemPosition = intent.getStringExtra("selectedTemplateItemPosition");
        mExcludeClassId = intent.getStringExtra("excludeClassId");
        mAppid = intent.getStringExtra("appid");
    }

    public boolean isFromSplash() {
        return mIsFromSplash;
    }

    private void loadAppsInfo() {
        if (!TextUtils.isEmpty(mAppid)) {
            // Install-server label sent with the query; it switches to the other value only when
            // the given installer package is present on the device.
            String installServer = "OTT";
            if (GlobalMethod.isInstalledApp(mContext, "com.ralsadex.packageinstaller.service")) {
                installServer = "TCL";
            }
            HttpApi.queryApps(hashCode(), mAppid, installServer, new HttpHandler.HttpCallBack<AppsModel>() {

                @Override
                public void onSuccessed(AppsModel data) {
                    if (existsView()) {
                        mView.startOrDownloadApp(data);
                    }
                }

                @Override
                public boolean onFailured(Exception e, String errorMsg) {
                    return true;
                }
            });
        }
    }

    private void loadSystemParam() {
        // Parameters are requested only while none are cached; a failure leaves the field null, so
        // the next resume retries.
        if (null == mSystemParamModel) {
            HttpApi.querySystemParamInfo(hashCode(), new HttpHandler.HttpCallBack<SystemParamModel>() {
                @Override
                public void onStart() {
                    if (existsView()) {
                        mView.showLoading();
                    }
                }

                @Override
                public void onSuccessed(SystemParamModel data) {
                    mSystemParamModel = data;

                    // The class-list request is started before the loader is hidden; its own
                    // onStart shows the loader again.
                    loadClassList();

                    if (existsView()) {
                        mView.hideLoading();
                    }
                }

                @Override
                public boolean onFailured(Exception e, String errorMsg) {
                    if (existsView()) {
                        mView.hideLoading();
                        mView.showEmptyDataView();
                    }
                    LogUtil.e("querySystemParamInfo onFailured " + e);

                    return false;
                }
            });
        } else {
            loadClassList();
        }
    }


    private void loadClassList() {
        if (null != mSystemParamModel) {
            // Needs a rootId and an empty cache; once a non-empty list is stored, later calls do
            // nothing, so tabs are built only once.
            if (!TextUtils.isEmpty(mSystemParamModel.rootId) && (mClassModels == null || mClassModels.isEmpty())) {
                HttpApi.queryClassList(hashCode(), mSystemParamModel.rootId, 1, 100, EduApp.getInstance().getHuanId(), new HttpHandler.HttpCallBack<List<ClassModel>>() {
                    @Override
                    public void onStart() {
                        if (existsView()) {
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccessed(final List<ClassModel> result) {
                        // If the view is gone when the response arrives, the result is dropped and
                        // the cache stays empty, so a later resume fetches again.
                        if (existsView()) {
                            mView.hideLoading();

                            // Filtering must run before caching: it removes excluded entries in
                            // place and computes mCurrentPagePosition against the remaining order.
                            excludeClassId(result);

                            mClassModels = result;

                            if (mClassModels == null || mClassModels.isEmpty()) {
                                if (existsView()) {
                                    mView.showEmptyDataView();
                                }
                            } else {
                                // addModel appends to this same list object, so the cached
                                // mClassModels also gains the extra class.
                                addModel(result);
                            }
                        }
                    }

                    @Override
                    public boolean onFailured(Exception e, String errorMsg) {
                        if (existsView()) {
                            mView.hideLoading();
                            mView.showEmptyDataView();
                            LogUtil.e("loadNavClassData onFailured " + e);
                        }
                        return false;
                    }

                });
            }
        }


    }

    /**
     * Requests one extra class, builds a ClassModel from the "data" object of the raw JSON and
     * appends it to result; any parsing error skips the append. The view's tabs are set up on both
     * success and failure, so the filtered list is shown even when this request fails.
     */
    private void addModel(final List<ClassModel> result) {
        //添加网易频道
        HttpApi.queryClass2WYList(hashCode(), "30021", 1, 100, EduApp.getInstance().getHuanId(), new HttpHandler.HttpCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccessed(String data) {
                try {
                    JSONObject response = new JSONObject(data);
                    JSONObject clazzJ = response.getJSONObject("data");

                    ClassModel classModel = new ClassModel();
                    classModel.keyId = clazzJ.getString("keyId");
                    classModel.classid = clazzJ.getString("classid");
                    classModel.name = clazzJ.getString("name");
                    classModel.pinyin = clazzJ.getString("pinyin");

                    classModel.hassubclass = clazzJ.getBoolean("hassubclass");
                    classModel.isDefault = clazzJ.getBoolean("isDefault");
                    classModel.isExtend = clazzJ.getBoolean("isExtend");
                    classModel.isDeal = clazzJ.getBoolean("isDeal");

                    LogUtil.e("网易频道   " + classModel.toString());

                    // Appended at the end, so the tab position computed earlier in excludeClassId
                    // still points at the same class.
                    result.add(classModel);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Placed after the try block so tabs are initialised whether or not parsing
                // succeeded.
                if (existsView()) {
                    mView.initTabs(result, mCurrentPagePosition, mSeclectedSecondClassKeyId, mSeclectedTemplateItemPosition, mSeclectedPid);
                }
            }

            @Override
            public boolean onFailured(Exception e, String errorMsg) {
                if (existsView()) {
                    mView.initTabs(result, mCurrentPagePosition, mSeclectedSecondClassKeyId, mSeclectedTemplateItemPosition, mSeclectedPid);
                }
                LogUtil.e(errorMsg + "添加网易频道 onFailured " + e);

                return false;
            }
        });
    }

    /**
     * Removes excluded classes and picks the tab in one pass; index counts only kept entries, so
     * it matches positions in the filtered list. A keyId equal to mClassKeyId wins, then the first
     * default class when no position was set, then position 0.
     */
    private void excludeClassId(List<ClassModel> clazzs) {
        if (clazzs != null) {
            int index = 0;
            for (Iterator<ClassModel> iterator = clazzs.iterator(); iterator.hasNext(); ) {
                ClassModel model = iterator.next();
                // This is an exact id match against the comma-separated exclude string.
                // With "12,34", class ids "12" and "34" are removed.
                if (!TextUtils.isEmpty(mExcludeClassId) && model.classid != null
                        && Arrays.asList(mExcludeClassId.split(",")).contains(model.classid)) {
                    iterator.remove();
                    continue;
                }

                // A keyId match overrides any position from the Intent or from an earlier default
                // class.
                if (TextUtils.equals(model.keyId, mClassKeyId)) {
                    mCurrentPagePosition = index;
                } else if (-1 == mCurrentPagePosition && model.isDefault) {  //如果没有指定频道，则将 默认频道 置为选中项
                    mCurrentPagePosition = index;
                }

                index++;
            }

            //没有匹配到任何频道时，默认打开第一个频道
            if (-1 == mCurrentPagePosition) {
                mCurrentPagePosition = 0;
            }
        }
    }


    /**
     * 加载启动页广告
     */
    private void loadWelcomAdData() {
        // Unlike the other requests here, no hashCode() tag is passed.
        HttpApi.queryImgRes("res_homepage", new HttpHandler.HttpCallBack<ImageModel>() {

            @Override
            public void onSuccessed(ImageModel data) {
                if (existsView()) {
                    // A null image is ignored and nothing is shown.
                    if (null != data) {
                        mView.showWelcomAd(data);
                    }
                }
            }

            @Override
            public boolean onFailured(Exception e, String errorMsg) {
                return true;
            }
        });
    }
}
