/*
 * Shows a grid of learning packages for one class, loaded from the server, and opens the matching
 * screen when an item is clicked. onResume calls loadData, which posts classId, huanId and device
 * to the package-list URL, parses the "info" payload into mProductList and binds it to the grid
 * through a fresh PrefectureAdapter. mHandler and mPosition coordinate focus: message 110 focuses
 * the first cell, and mPosition (the last selected cell) is reused after a detail screen returns
 * to re-query whether that package is bought. A voice scene listener answers spoken commands by
 * matching them against the loaded list and clicking the matching cell.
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.activity.BaseFragmentActivity;
import com.lorvirel.edu.lexue.frontend.activity.CommonWebActivity;
import com.lorvirel.edu.lexue.frontend.activity.DetailsActivity;
import com.lorvirel.edu.lexue.frontend.activity.PrefecturePackageListActivity;
import com.lorvirel.edu.lexue.frontend.activity.TaskListActivity;
import com.lorvirel.edu.lexue.frontend.adapter.PrefectureAdapter;
import com.lorvirel.edu.lexue.frontend.bean.PackageInfo;
import com.lorvirel.edu.lexue.frontend.bean.PackageInfoList;
import com.lorvirel.edu.lexue.frontend.util.ConstantUtil;
import com.lorvirel.edu.lexue.frontend.util.DialogUtil;
import com.lorvirel.edu.lexue.frontend.util.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.HttpHelp;
import com.lorvirel.edu.lexue.frontend.util.Param;
import com.lorvirel.edu.lexue.frontend.view.MyGridLayout;
import com.lorvirel.edu.lexue.frontend.view.MyScrollView;
import com.iflytek.xiri.scene.ISceneListener;
import com.lidroid.xutils.ViewUtils;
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
 * Implements the host activity's scene listener contract so that initVoice and releaseVoice
 * register and release the voice listener declared at the bottom.
 */
public class PrefectureFragment extends BaseFragment implements BaseFragmentActivity.MyISceneListener {

    /**
     * Used both as the analytics page name in onResume/onPause and as the log prefix, so renaming
     * the class changes the reported page name.
     */
    private final static String TAG = PrefectureFragment.class.getSimpleName() + " ::: ";

    /**
     * Filled by ViewUtils.inject in onCreateView; it stays null until then.
     */
    @ViewInject(R.id.prefecture_scroll)
    private MyScrollView mScroll = null;

    @ViewInject(R.id.prefecture_grid_layout)
    private MyGridLayout mGridLayout;

    /**
     * Null or empty means nothing has been shown yet, which onResume, onLoadData and the error
     * paths all test before acting; an empty response is reset to null.
     */
    private PackageInfoList mProductList = null;
    private PrefectureAdapter mPrefectureAdapter = null;

    /**
     * Read from the fragment arguments and forwarded to the adapter; when it is empty, a
     * successful load also schedules focus on the first cell.
     */
    private String pid;

    /** 从CommonWebActivity、DetailActivity返回，需要拉取mPosition所对用详情页中开通状态 */
    private int mPosition = 0;
    
    /**
     * Built lazily by onQuery the first time a non-empty list exists, and not rebuilt afterwards,
     * so a later reload keeps the first vocabulary.
     */
    private HashMap<String, String[]> hashMap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_prefecture, container, false);
        ViewUtils.inject(this, contentView);
        // Kept invisible until a load succeeds, so no empty grid is shown while loading or after a
        // failure.
        mGridLayout.setVisibility(View.INVISIBLE);

        // Requires arguments to be set when the fragment is created; getArguments() returning null
        // would throw here.
        pid = getArguments().getString("pid");

        initListener();

        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        // Reloads only when a class is assigned and no list is held, so returning to a page that
        // already shows data makes no request.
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
        // Cancels in-flight requests of both kinds issued by this fragment so their callbacks do
        // not run against a destroyed view.
        HttpHelp.cancel(Param.Url.GET_PACKAGE_INFO, Param.Url.QUERY_ORDER_ISBUY_BY_PID);
        super.onDestroy();
    }

    @Override
    public void onLoadData() {
        LogUtils.i(TAG + "onLoadData...");
        // Only re-applies focus to loaded data; it never triggers a network load.
        if (mProductList == null || mProductList.info == null || mProductList.info.isEmpty()){
            return;
        }
        // Removing first keeps at most one pending focus message, so repeated calls collapse into
        // one.
        mHandler.removeMessages(110);
        mHandler.sendEmptyMessage(110);
    }
    
    /**
     * isInitFocus selects how focus is placed after a successful load: true restores focus to
     * mPosition, false relies on the delayed 110 message when pid is empty.
     */
    private void loadData(final boolean isInitFocus) {
        if (!GlobalMethod.isNetworkAvailable(getActivity())) {
            DialogUtil.cancelProgressDialog();
            if (isVisibled()) {
                GlobalMethod.showToast(getActivity(), R.string.network_not_available);
            }
            // The error layout replaces content only when nothing has been loaded; an existing
            // grid stays visible when the network drops.
            if (mProductList == null || mProductList.count == 0) {
                showLoadWrong();
            }
            return;
        }
        String device_value = "ott";
        // The device field is "ott" unless this package is installed, in which case "tcl" is sent.
        if (GlobalMethod.isInstalledApp(mContext, "com.ralsadex.packageinstaller.service")) {//TCL机顶盒
            device_value = "tcl";
        }
        RequestParams params = new RequestParams();
        params.addBodyParameter("classId", "" + mClassInfo.id);
        params.addBodyParameter("huanId", "" + EduApp.getInstance().getHuanId());
        params.addBodyParameter("pageNo", "1");
        // A page size of 10000 on page 1 requests the whole list in one call; there is no paging
        // beyond this.
        params.addBodyParameter("pageSize", "10000");
        params.addBodyParameter("device", "" + device_value);
        LogUtils.i("专区列表requst==" + Param.Url.GET_PACKAGE_INFO + "?huanId=" + ConstantUtil.HUAN_ID + "&classId=" + mClassInfo.id
                + "&clientCode=standard&pageNo=1&pageSize=10000&device=" + device_value);
        HttpHelp.sendPost(Param.Url.GET_PACKAGE_INFO, params, new RequestCallBack<String>() {

            @Override
            public void onStart() {
                showLoadingLayout();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                LogUtils.e(TAG + "loadData...onFailure!!! " + msg);
                if (mProductList == null || mProductList.count == 0) {
                    showLoadWrong();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                LogUtils.i(TAG + " loadData...onSuccess...result==" + result);
                if (GlobalMethod.isSucceedForHttpResponse(result,
                        getActivity().getApplicationContext(), true)) {
                    // The body's "info" field is a JSON string of its own and is parsed a second
                    // time into PackageInfoList.
                    String datas = JSON.parseObject(result).getString("info");
                    mProductList = JSON.parseObject(datas, PackageInfoList.class);
                    if (mProductList != null && mProductList.count > 0) {
                        // A new adapter is created on every successful load and bound to the grid,
                        // replacing any earlier one.
                        mPrefectureAdapter = new PrefectureAdapter(mContext, mGridLayout);
                        mPrefectureAdapter.setPid(pid);
                        mPrefectureAdapter.setData(mProductList.info);
                        hideLoadingLayout();
                        mGridLayout.setVisibility(View.VISIBLE);
                        
                        if(isInitFocus) {
                            LogUtils.i(TAG +"加载完数据，初始化焦点，，，mPosition＝＝" + mPosition);
                            View convertView = mGridLayout.getChildWithIndex(mPosition);
                            if (convertView != null) {
                                convertView.requestFocus();
                                convertView.requestFocusFromTouch();
                            }
                        } else {
                            if (TextUtils.isEmpty(pid)) {
                                mHandler.removeMessages(110);
                                // The 600 ms delay lets the grid build its child views before cell
                                // 0 is focused; removing first avoids a double focus.
                                mHandler.sendEmptyMessageDelayed(110, 600);
                            }
                        }
                        return;
                    } else {
                        mProductList = null;
                    }
                }
                // Reached when the server reports failure or the list is empty; either way the
                // error layout appears only if there is still no data.
                if (mProductList == null || mProductList.count == 0) {
                    showLoadWrong();
                }
            }

        });
    };

    /**
     * Created without a Looper argument, so it runs on the thread that constructs the fragment;
     * message 100 reloads and 110 focuses the first cell.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 100:
                loadData(false);
                break;
            case 110:
                // The condition reduces to: the grid has cells and either there is no class
                // listener, or focus is not in the navigation bar and this page is current. For
                // example, with the nav not focused and mPageNum current, !(false || !true) is
                // true and cell 0 gets focus.
                if (mGridLayout != null && mGridLayout.getChildNumber() > 0 && (mClassListener == null 
                        || !(mClassListener.isFocusInNav() || !mClassListener.isCurrentPage(mPageNum)))) {
                    View convertView = mGridLayout.getChildWithIndex(0);
                    if (convertView != null) {
                        convertView.requestFocus();
                        convertView.requestFocusFromTouch();
                        convertView.setSelected(true);
                        // Scrolls back to the top so the newly focused first cell is on screen.
                        mScroll.smoothScrollTo(0, 0);
                        LogUtils.i(TAG +" Handler 对焦点进行处理=================");
                    }
                }
                break;
            default:
                break;
            }
        }

    };

    private void initListener() {
        mGridLayout.setOnItemLisetener(new MyGridLayout.OnItemListener() {

            @Override
            public void onItemCurrentSelected(View convertView, int position) {
                mPosition = position;
                // Positions 0 to 2 set isTopFocus and snap the scroll to the top; any later
                // position clears it.
                if (position < 3) {
                    isTopFocus = true;
                    mScroll.smoothScrollTo(0, 0);
                } else {
                    isTopFocus = false;
                }
                LogUtils.i(TAG +" ::: onItemSelected...position==" + position);
            }

            @Override
            public void onItemLastSelected(View convertView, int position) {
                LogUtils.i(TAG +" ::: onItemNothingSelected...position==" + position);
            }
            

            @Override
            public void onItemClicked(View convertView, int position) {
                Intent intent = null;
                // Guards against a click before the adapter exists or an index past its item
                // count; intent stays null then.
                if (mPrefectureAdapter != null && position < mPrefectureAdapter.getCount()) {
                    PackageInfo mProduct = mPrefectureAdapter.getItem(position);
                    // The mediaProperty values are compared case-insensitively. "app" launches
                    // directly and leaves intent null, "topic" and "zone" open the package list,
                    // "web" and "task" open their screens, and anything else opens the detail
                    // screen.
                    if ("app".equalsIgnoreCase(mProduct.mediaProperty)) {
                        startApp(mProduct);
                    } else if ("topic".equalsIgnoreCase(mProduct.mediaProperty)
                            || "zone".equalsIgnoreCase(mProduct.mediaProperty)) {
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
                }
                // mPageNum is used as the request code so onActivityResult can tell this page's
                // returns apart; isInTouchMode is recorded before leaving.
                if (intent != null && convertView != null) {
                    isInTouchMode = convertView.isInTouchMode();
                    startActivityForResult(intent, mPageNum);
                }

                LogUtils.i(TAG +" ::: onItemClicked...position==" + position + " mProduct.mediaProperty=="
                        + mPrefectureAdapter.getItem(position).mediaProperty);
            }
        });

    }

    @Override
    public void onSkinChanged() {
        // Skin changes only redraw through the existing adapter; no reload happens.
        if (mProductList != null && mProductList.count > 0) {
            if (mPrefectureAdapter != null) {
                mPrefectureAdapter.notifyChanged();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.i(TAG + "requestCode==" + requestCode + " resultCode==" + resultCode);
        // A re-check runs only for this page's request code and result code 1000, and only when a
        // list and adapter exist.
        if (requestCode == mPageNum && resultCode == 1000) {
            if (mProductList != null && mProductList.count > 0) {
                if (mPrefectureAdapter != null) {
                    checkOrderIsBuy();
                }
            }
        }

    }

    /**
     * 查询mPosition所对应的产品是否购买
     */
    public void checkOrderIsBuy() {
        // Queries the item at mPosition, the last selected cell, so it relies on mPosition still
        // indexing mProductList.info.
        RequestParams orderParams = new RequestParams();
        orderParams.addBodyParameter("pid", mProductList.info.get(mPosition).pid);
        // This request takes the huan id from ConstantUtil.HUAN_ID, while loadData's body takes it
        // from EduApp.
        orderParams.addBodyParameter("huanId", ConstantUtil.HUAN_ID);
        HttpHelp.sendPost(Param.Url.QUERY_ORDER_ISBUY_BY_PID, orderParams,
                new RequestCallBack<String>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFailure(HttpException arg0, String msg) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> arg0) {
                        String result = arg0.result;
                        LogUtils.i("is buy result=" + result);
                        if (GlobalMethod.isSucceedForHttpResponse(result,
                                getActivity().getApplicationContext(), false)) {
                            JSONObject response = (JSONObject) JSON
                                    .parseObject(result).get("info");
                            String isBuyFlag = response.getString("deal");
                            LogUtils.i("isBuyFlag=" + isBuyFlag);
                            // Any deal value other than the string "-1" marks the item bought; a
                            // missing field yields null here and is marked too.
                            if (!"-1".equals(isBuyFlag)) {
                                mProductList.info.get(mPosition).deal = "true";
                                View v = mGridLayout.getChildWithIndex(mPosition);
                                if (v != null) {
                                    // Focus and selection are cleared before notifyChanged so the
                                    // rebound cell redraws in its new state.
                                    v.clearFocus();
                                    v.setSelected(false);
                                }
                                mPrefectureAdapter.notifyChanged();
                                // After 400 ms, focus and selection are restored on the same index
                                // once the adapter has redrawn.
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
    public void onInitFocused() {
    }

    /**
     * Handles voice commands for this page; the scene name it checks and the one it reports in
     * onQuery are the same string.
     */
    ISceneListener isceneListener = new ISceneListener() {

        @Override
        public void onExecute(Intent intent) {
            // mFeedback is null-checked here, but several later branches call it without a check.
            if(GlobalMethod.mFeedback != null){
                 GlobalMethod.mFeedback.begin(intent);
            }
            // Ignores intents that are not for this scene or carry no _command, so nothing else
            // below runs.
            if (!intent.hasExtra("_scene")
                    || !intent.getStringExtra("_scene").equals(
                            "com.lorvirel.edu.lexue.frontend.activity:HomeActivity")
                    || !intent.hasExtra("_command")) {
                return;
            }
            String command = intent.getStringExtra("_command");
            // While the download dialog is showing, only download-now and cancel are acted on;
            // every other command is consumed and ignored.
            if (DialogUtil.isShowDownloadDialog()) {
                if (mContext.getString(R.string.download_now).equals(command)) {
                    // Non-empty button text triggers a click; empty text only speaks the
                    // already-downloaded feedback.
                    if (!DialogUtil.downloadDialogBtn.getText().toString().equals("")) {
                        DialogUtil.downloadDialogBtn.performClick();
                    } else {
                        GlobalMethod.mFeedback.feedback(getString(R.string.have_download), 3);
                    }
                } else if ("取消".equals(command)) {
                    // Cancel closes the dialog unless the button shows the downloading text, in
                    // which case feedback is spoken instead.
                    if (!DialogUtil.downloadDialogBtn.getText().toString().equals(getString(R.string.downloading))) {
                        DialogUtil.downloadDialog.cancel();
                    } else {
                        GlobalMethod.mFeedback.feedback(getString(R.string.having_download), 3);
                    }
                }
                return;
            }
            // With no dialog open, cancel finishes the hosting activity.
            if ("取消".equals(command)) {
                mContext.finish();
                if (GlobalMethod.mFeedback != null) {
                    GlobalMethod.mFeedback.feedback(getString(R.string.exit), 3);
                }
                return;
            }
            // Navigation commands handled by the class listener take priority over product
            // matching.
            if (mClassListener.byVoiceNavigation(command)) {
                return;
            }
            if (mProductList == null) {
                GlobalMethod.mFeedback.feedback(getString(R.string.notFind), 3);
                return;
            }
            // The search returns an index into the list; -1, or an index with no matching grid
            // cell, is reported as not found.
            int position = GlobalMethod.byVoiceSearchProduct(command,
                    mProductList.getInfo());
            if (position == -1 || mGridLayout == null || position >= mGridLayout.getChildNumber()) {
                GlobalMethod.mFeedback.feedback(getString(R.string.notFind), 3);
            } else {
                // Focusing before performClick makes the voice-selected cell the current one, so
                // mPosition and focus follow it like a remote click.
                mGridLayout.getChildWithIndex(position).requestFocus();
                mGridLayout.getChildWithIndex(position).requestFocusFromTouch();
                mGridLayout.getChildWithIndex(position).performClick();
            }
        }

        @Override
        public String onQuery() {
            try{
                if(hashMap == null && mProductList != null && mProductList.info != null && !mProductList.info.isEmpty()){
                    hashMap = GlobalMethod.addVoiceData("home", mProductList.info, null, null);
                    // Adds download and cancel phrases so the dialog commands handled in onExecute
                    // are recognised.
                    hashMap.put("立即下载", new String[]{"立即下载","下载"});
                    hashMap.put("取消", ConstantUtil.VOICE_CANCLE_VALUE);
                }
                return JsonUtil.makeScenceJson("com.lorvirel.edu.lexue.frontend.activity:HomeActivity", hashMap, null, null).toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

    };
    /**
     * Registers isceneListener with mContext; releaseVoice undoes it.
     */
    @Override
    public void initVoice() {
        GlobalMethod.initYuYin(isceneListener, mContext);
    }

    @Override
    public void releaseVoice() {
        // Releases the voice service registered in initVoice.
        GlobalMethod.release();
    }
}
