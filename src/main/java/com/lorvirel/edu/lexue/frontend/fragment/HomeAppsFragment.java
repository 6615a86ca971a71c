/*
 * Shows one page of a home screen: it fetches the current class's package list from the server,
 * lays it out in a grid, opens a different screen on each item click according to the item's media
 * type, and answers voice commands. onResume calls loadData when class info is set and nothing is
 * loaded yet. A successful load builds an AppsAdapter over the grid and may queue message 110 on
 * mHandler to focus the first item. Clicks start activities with request code mPageNum. A result
 * code of 1000 then runs checkOrderIsBuy, which marks the item at mPosition as bought and redraws
 * the grid. mPosition, written by onItemSelected, is the shared index that focus restoring and the
 * purchase check both rely on.
 */
package com.lorvirel.edu.lexue.frontend.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.activity.BaseFragmentActivity;
import com.lorvirel.edu.lexue.frontend.activity.CommonWebActivity;
import com.lorvirel.edu.lexue.frontend.activity.DetailsActivity;
import com.lorvirel.edu.lexue.frontend.activity.InstalledAppListActivity;
import com.lorvirel.edu.lexue.frontend.activity.PrefecturePackageListActivity;
import com.lorvirel.edu.lexue.frontend.activity.TaskListActivity;
import com.lorvirel.edu.lexue.frontend.adapter.AppsAdapter;
import com.lorvirel.edu.lexue.frontend.bean.AppInfo;
import com.lorvirel.edu.lexue.frontend.bean.PackageInfo;
import com.lorvirel.edu.lexue.frontend.bean.PackageInfoList;
import com.lorvirel.edu.lexue.frontend.receiver.AppInstalledReceiver;
import com.lorvirel.edu.lexue.frontend.util.ConstantUtil;
import com.lorvirel.edu.lexue.frontend.util.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.HttpHelp;
import com.lorvirel.edu.lexue.frontend.utils.Param;
import com.lorvirel.edu.lexue.frontend.view.EduGridLayout;
import com.lorvirel.edu.lexue.frontend.view.OnItemListener;
import com.lorvirel.edu.lexue.frontend.view.VerticalCenterScrollView;
import com.iflytek.xiri.scene.ISceneListener;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.paster.util.JsonUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.json.JSONException;

/**
 * As a MyISceneListener it exposes initVoice and releaseVoice, which register and drop
 * isceneListener through GlobalMethod.
 */
public class HomeAppsFragment extends HomeBaseFragment implements BaseFragmentActivity.MyISceneListener {
    private static final String TAG = HomeAppsFragment.class.getSimpleName() + " ::: ";
    @ViewInject(R.id.scroll)
    private VerticalCenterScrollView mScroll;

    @ViewInject(R.id.grid_layout)
    private EduGridLayout mGridLayout;

    /**
     * Voice command map, built lazily on the first onQuery that finds a non-empty list and never
     * rebuilt, so later reloads do not change the spoken options.
     */
    private HashMap<String, String[]> hashMap;

    /**
     * Null until a load succeeds with count > 0, and reset to null when a response holds no items;
     * most guards below test count or info before touching it.
     */
    private PackageInfoList mProductList = null;
    private AppsAdapter mAppsAdapter = null;
    /**
     * Read from the fragment arguments; when it is non-empty, the automatic focus on the first
     * item after a load is skipped.
     */
    private String pid;

    /**
     * Index of the last selected grid child, 0 before any selection; checkOrderIsBuy reads it to
     * pick which item to query and refocus.
     */
    private int mPosition = 0;

    /**
     * Message 100 reloads the list; message 110 moves focus to the first grid child. Senders call
     * removeMessages(110) first, so at most one focus request is pending.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // reload data
                case 100:
                    loadData(false);
                    break;
                // move focus to the first item
                case 110:
                    if (mGridLayout != null && mGridLayout.getChildNumber() > 0) {
                        // A delayed 110 message must not take focus away from the navigation bar
                        // or from another page that has become current, so it is dropped in those
                        // cases.
                        if (mClassListener != null && (mClassListener.isFocusInNav() || !mClassListener.isCurrentPage(mPageNum))) {
                            return;
                        }
                        View view = mGridLayout.getChildWithIndex(0);
                        if (view != null) {
                            view.requestFocus();
                            view.requestFocusFromTouch();
                            view.setSelected(true);
                            // Scrolls back to the top so the newly focused first item is visible.
                            mScroll.smoothScrollTo(0, 0);
                            LogUtils.i(TAG + " Handler 对焦点进行处理=================");
                        }
                    }
                    break;
                default:
                    break;
            }
        };
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_app, container, false);

        ViewUtils.inject(this, rootView);
        // Kept invisible until a successful load fills the grid and makes it visible.
        mGridLayout.setVisibility(View.INVISIBLE);
        // Assumes arguments were supplied; getArguments() returning null would throw here.
        pid = getArguments().getString("pid");
        initListener();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        // Reloads only when nothing is loaded, so coming back to the page after a successful load
        // keeps the existing grid without a new request.
        if (mClassInfo != null && (mProductList == null || mProductList.info == null || mProductList.info.isEmpty())) {
            loadData(false);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onDestroy() {
        // Cancels pending requests to both endpoints this fragment posts to before teardown.
        HttpHelp.cancel(new String[]{Param.Url.GET_PACKAGE_INFO, Param.Url.QUERY_ORDER_ISBUY_BY_PID});
        super.onDestroy();
    }

    @Override
    public void onInitFocused() {
    }

    @Override
    public void onLoadData() {
        LogUtils.i(TAG + "onLoadData...");
        // Focus is moved only when items exist; on an empty list the page stays as it is.
        if (mProductList != null && mProductList.info != null && !mProductList.info.isEmpty()) {
            mHandler.removeMessages(110);
            mHandler.sendEmptyMessage(110);
        }
    }


    /**
     * When isInitFocus is true, the child at mPosition gets focus after loading; otherwise the
     * first item is focused later through message 110. Each call shown passes false.
     */
    private void loadData(final boolean isInitFocus) {
        if (this.getActivity() == null) {
            return;
        }
        if (!GlobalMethod.isNetworkAvailable(this.getActivity())) {
            DialogUtil.cancelProgressDialog();
            if (isVisibled()) {
                GlobalMethod.showToast(this.getActivity(), R.string.network_not_available);
            }
            // With no network, an already filled grid is left on screen, and the error layout
            // appears only when there is nothing to show.
            if (mProductList == null || mProductList.count == 0) {
                showLoadWrong();
            }
            return;
        }
        // Reports "tcl" when the named installer service package is present on the device, and
        // "ott" otherwise.
        String device = "ott";
        if (GlobalMethod.isInstalledApp(mContext, "com.ralsadex.packageinstaller.service")) {
            device = "tcl";
        }

        // 请求
        RequestParams params = new RequestParams();
        params.addBodyParameter("classId", mClassInfo.id + "");
        params.addBodyParameter("huanId", EduApp.getInstance().getHuanId() + "");
        params.addBodyParameter("pageNo", "1");
        // Page 1 with a page size of 10000 fetches the whole list in one request.
        params.addBodyParameter("pageSize", "10000");
        params.addBodyParameter("device", device + "");
        LogUtils.i("应用列表requst==" + Param.Url.GET_PACKAGE_INFO + "?huanId=" + ConstantUtil.HUAN_ID + "&classId=" + mClassInfo.id + "&clientCode=standard&pageNo=1&pageSize=10000&device=" + device);
        HttpHelp.sendPost(this.hashCode(), Param.Url.GET_PACKAGE_INFO, params, new RequestCallBack<String>() {

            @Override
            public void onStart() {
                showLoadingLayout();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                LogUtils.e(TAG + "loadData...onFailure!!! " + msg);
                if (mProductList == null || mProductList.count == 0) {
                    showLoadWrong();
                } else {
                    hideLoadingLayout();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                LogUtils.i(TAG + " loadData...onSuccess...result==" + result);
                // The fragment may be detached by the time the response arrives, and getActivity()
                // is needed below.
                if (getActivity() == null) {
                    hideLoadingLayout();
                    return;
                }
                if (GlobalMethod.isSucceedForHttpResponse(result, getActivity().getApplicationContext(), true)) {
                    // The payload is nested: the "info" field is read as a string and parsed again
                    // into a PackageInfoList.
                    String datas = JSON.parseObject(result).getString("info");
                    mProductList = JSON.parseObject(datas, PackageInfoList.class);
                    if (mProductList != null && mProductList.count > 0) {
                        // A fresh adapter is bound to the grid on each successful load, replacing
                        // any previous one.
                        mAppsAdapter = new AppsAdapter(mContext, mGridLayout);
                        mAppsAdapter.setPid(pid);
                        mAppsAdapter.setData(mProductList.info);
                        hideLoadingLayout();
                        mGridLayout.setVisibility(View.VISIBLE);
                        if (isInitFocus){
                            LogUtils.i(TAG+"加载完数据，初始化焦点，，，mPosition＝＝"+mPosition);
                            View view = mGridLayout.getChildWithIndex(mPosition);
                            if (view != null) {
                                view.requestFocus();
                                view.requestFocusFromTouch();
                            }
                            return;
                        }
                        else if(TextUtils.isEmpty(pid)){
                            mHandler.removeMessages(110);
                            mHandler.sendEmptyMessageDelayed(110, 600);
                        }
                        return;
                    } else {
                        // An empty result is stored as null so the check below shows the error
                        // layout.
                        mProductList = null;
                    }
                }
                // Reached when the server reports failure or the list is empty; an older non-empty
                // list is kept and only the loader is hidden.
                if (mProductList == null || mProductList.count == 0) {
                    showLoadWrong();
                } else {
                    hideLoadingLayout();
                }
            }
        });

    }

    private void initListener() {
        mGridLayout.setOnItemLisetener(new OnItemListener() {

            @Override
            public void onItemSelected(ViewGroup parent, View view, int position) {
                mPosition = position;
                // Positions 0 to 2 set isTopFocus and scroll to the top; for example, position 2
                // does this, while position 3 only clears isTopFocus.
                if (position < 3) {
                    isTopFocus = true;
                    mScroll.smoothScrollTo(0, 0);
                } else {
                    isTopFocus = false;
                }
                LogUtils.i(TAG + " ::: onItemSelected...position==" + position);
            }

            @Override
            public void onItemClick(ViewGroup parent, final View view, final int position) {
                LogUtils.i(TAG + " ::: onItemClicked...position==" + position);
                Intent intent = null;
                // Position 0 always opens the installed-app list, whatever the adapter holds
                // there, but only if the local database has AppInfo rows. A DbException leaves
                // count at 0, so the empty toast is shown instead.
                if (position == 0) {
                    long count = 0;
                    try {
                        DbUtils db = DbUtils.create(mContext);
                        count =  db.count(AppInfo.class);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }

                    if(count > 0){
                        intent = new Intent(mContext, InstalledAppListActivity.class);
                    }else{
                        GlobalMethod.showToast(mContext, R.string.installed_app_empty);
                    }


                } else if (mAppsAdapter != null && position < mAppsAdapter.getCount()) {
                    PackageInfo mProduct = mAppsAdapter.getItem(position);
                    // App items create no intent; startApp handles them, and on a successful
                    // install the callback rewrites the item's tag text to reflect whether the
                    // package is now installed.
                    if ("app".equalsIgnoreCase(mProduct.mediaProperty)) {
                        //应用下载安装监听
                       startApp(mProduct, new AppInstalledReceiver.AppInstalledResultCallback() {
                           @Override
                           public void onInstalledResult(boolean isSucceed) {
                               if (isSucceed){
                                   AppsAdapter.ViewHold mViewHolder = (AppsAdapter.ViewHold) view.getTag(R.id.tag_view_hold);
                                   if (position > 0 && mAppsAdapter != null) {
                                       TextView tagView = null;
                                       // Prefers the cached view holder and falls back to looking
                                       // the tag view up in the clicked view.
                                       if (mViewHolder != null) {
                                           tagView = mViewHolder.tag;
                                       } else {
                                           tagView = (TextView) view.findViewById(R.id.item_tag);
                                       }
                                       PackageInfo mProduct = mAppsAdapter.getItem(position);
                                       if (mProduct != null && "app".equals(mProduct.mediaProperty) && mProduct.app != null) {
                                           boolean isInstalled = GlobalMethod.isInstalledApp(mContext, mProduct.app.apkpkgname);
                                           LogUtils.d("判断是否安装结果："+isInstalled);
                                           if (isInstalled) {
                                               tagView.setText("已安装");
                                           } else {
                                               tagView.setText("APP");
                                           }
                                       }
                                   }
                               }
                           }
                        }) ;
                    } else if ("topic".equalsIgnoreCase(mProduct.mediaProperty) || "zone".equalsIgnoreCase(mProduct.mediaProperty)) {
                        intent = new Intent(mContext, PrefecturePackageListActivity.class);
                        intent.putExtra("pid", mProduct.pid);
                        intent.putExtra("bgPoster", mProduct.icon);
                        intent.putExtra("mediaProperty", mProduct.mediaProperty);
                    } else if ("web".equalsIgnoreCase(mProduct.mediaProperty)) {
                        intent = new Intent(mContext, CommonWebActivity.class);
                        intent.putExtra("webUrl", mProduct.webAddress);
                    } else if ("task".equalsIgnoreCase(mProduct.mediaProperty)) {
                        intent = new Intent(getActivity(), TaskListActivity.class);
                    } else {
                        intent = new Intent(mContext, DetailsActivity.class);
                        intent.putExtra("pid", mProduct.pid);
                    }
                    LogUtils.i(TAG + " ::: onItemClicked...position==" + position + " mProduct.mediaProperty==" + mAppsAdapter.getItem(position).mediaProperty);
                }

                // Using mPageNum as the request code lets onActivityResult ignore results meant
                // for other pages.
                if (intent != null && view != null) {
                    isInTouchMode = view.isInTouchMode();
                    startActivityForResult(intent, mPageNum);
                }
            }
        });
    }

    @SuppressWarnings("static-access")
    @Override
    public void onSkinChanged() {
        if (mProductList != null && mProductList.count > 0 && mAppsAdapter != null) {
            mAppsAdapter.notifyChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.i(TAG + "requestCode==" + requestCode + " resultCode==" + resultCode);
        // Only result code 1000 from this page's request, with a loaded list and an adapter,
        // triggers the purchase check, which depends on all three.
        if (requestCode == mPageNum && resultCode == 1000 && mProductList != null && mProductList.count > 0 && mAppsAdapter != null) {
            checkOrderIsBuy();
        }
    }

    /**
     * Queries whether the item at mPosition has been bought. It assumes mProductList is loaded and
     * mPosition is within range, which the onActivityResult guard provides. Failures are ignored
     * silently.
     */
    public void checkOrderIsBuy() {
        RequestParams orderParams = new RequestParams();
        orderParams.addBodyParameter("pid", mProductList.info.get(mPosition).pid);
        orderParams.addBodyParameter("huanId", ConstantUtil.HUAN_ID);
        HttpHelp.sendPost(this.hashCode(), Param.Url.QUERY_ORDER_ISBUY_BY_PID, orderParams, new RequestCallBack<String>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(HttpException arg0, String arg1) {

            }

            @Override
            public void onSuccess(final ResponseInfo<String> order) {
                String result = order.result;
                LogUtils.i("is buy result=" + result);
                if (GlobalMethod.isSucceedForHttpResponse(result, getActivity().getApplicationContext(), false)) {
                    String isBuy = ((JSONObject) JSON.parseObject(result).get("info")).getString("deal");
                    LogUtils.i("isBuyFlag=" + isBuy);
                    // Any deal value other than "-1" counts as bought; for example, "0" or "1"
                    // both set the item's deal to "true".
                    if (!"-1".equals(isBuy)) {
                        mProductList.info.get(mPosition).deal = "true";
                        View view = mGridLayout.getChildWithIndex(mPosition);
                        if (view != null) {
                            // Focus and selection are cleared before the redraw, then restored 400
                            // ms later on the same index, so the refreshed item ends up focused
                            // again.
                            view.clearFocus();
                            view.setSelected(false);
                        }
                        mAppsAdapter.notifyChanged();
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                View view = mGridLayout.getChildWithIndex(mPosition);
                                if (view != null) {
                                    view.requestFocus();
                                    view.requestFocusFromTouch();
                                    view.setSelected(true);
                                }
                            }
                        }, 400);
                    }
                }
            }
        });
    }

    @Override
    public void initVoice() {
        GlobalMethod.initYuYin(isceneListener, mContext);
    }

    @Override
    public void releaseVoice() {
        GlobalMethod.release();
    }

    /**
     * Answers voice-scene queries with the command list and executes recognised commands against
     * this page.
     */
    ISceneListener isceneListener = new ISceneListener() {

        @Override
        public String onQuery() {
            String jsonData = null;
            try {
                // Built once from the product list, then extended with the fixed download and
                // cancel phrases; later calls reuse it even if the list changes.
                if (hashMap == null && mProductList != null && mProductList.info != null && !mProductList.info.isEmpty()) {
                    hashMap = GlobalMethod.addVoiceData("home", mProductList.info,null,null);

                    hashMap.put("立即下载", new String[] { "立即下载", "下载" });
                    hashMap.put("取消", ConstantUtil.VOICE_CANCLE_VALUE);
                }
                // The scene name here must match the one onExecute filters on, or every command is
                // ignored.
                jsonData = JsonUtil.makeScenceJson("com.lorvirel.edu.lexue.frontend.activity:HomeActivity", hashMap, null, null).toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonData;
        }

        @Override
        public void onExecute(Intent intent) {
            // Feedback begins for every intent, before the scene filter below.
            if (GlobalMethod.mFeedback != null) {
                GlobalMethod.mFeedback.begin(intent);
            }

            if (!intent.hasExtra("_scene") || !intent.getStringExtra("_scene").equals("com.lorvirel.edu.lexue.frontend.activity:HomeActivity")) {
                return;
            }

            if (intent.hasExtra("_command")) {
                String cmd = intent.getStringExtra("_command");
                // While the download dialog is shown, commands act on the dialog: download_now
                // clicks its button when the button text is non-empty and otherwise reports that
                // the download has already been done, and "取消" cancels the dialog unless the
                // button text equals the downloading string.
                if (DialogUtil.isShowDownloadDialog()) {
                    if (mContext.getString(R.string.download_now).equals(cmd)) {
                        if (!DialogUtil.downloadDialogBtn.getText().toString().equals("")) {
                            DialogUtil.downloadDialogBtn.performClick();
                        } else {
                            GlobalMethod.mFeedback.feedback(getString(R.string.have_download), 3);
                        }
                    } else if ("取消".equals(cmd)) {
                        if (!DialogUtil.downloadDialogBtn.getText().toString().equals(getString(R.string.downloading))) {
                            DialogUtil.downloadDialog.cancel();
                        } else {
                            GlobalMethod.mFeedback.feedback(getString(R.string.having_download), 3);
                        }
                    }

                } else {
                    // With no dialog, "取消" finishes the host and reports the exit message.
                    if ("取消".equals(cmd)) {
                        mContext.finish();
                        if (GlobalMethod.mFeedback != null) {
                            GlobalMethod.mFeedback.feedback(getString(R.string.exit), 3);
                        }
                    } else {
                        // Navigation commands take precedence; otherwise the command is matched
                        // against product names. A match at an index below the child count is
                        // focused and clicked, and -1 or an out-of-range index reports notFind.
                        if (!mClassListener.byVoiceNavigation(cmd)) {
                            int positions = mProductList == null ? -1 : GlobalMethod.byVoiceSearchProduct(cmd, mProductList.getInfo());
                            if (positions != -1 && mGridLayout != null && positions < mGridLayout.getChildNumber()) {
                                mGridLayout.getChildWithIndex(positions).requestFocus();
                                mGridLayout.getChildWithIndex(positions).requestFocusFromTouch();
                                mGridLayout.getChildWithIndex(positions).performClick();
                            } else {
                                GlobalMethod.mFeedback.feedback(getString(R.string.notFind), 3);
                            }
                        }
                    }
                }
            }
        }
    };
}
