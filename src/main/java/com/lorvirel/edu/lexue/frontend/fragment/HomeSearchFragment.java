/*
 * Runs the home search page, where a grid of on-screen keys and voice commands edit the search
 * text. Each non-empty text change posts a keyword query, and the results fill the result grid and
 * the count label. Clicking a result opens an app, a zone list or a details page, depending on its
 * mediaProperty. The voice listener's onQuery builds commands from the keyboard labels and the
 * cleaned result names, and onExecute turns a spoken command into a cancel, a navigation step, a
 * result click or a key click. mProductList, mProductAdapter, voiceList and mKeyPosition are
 * shared between these paths.
 */
package com.lorvirel.edu.lexue.frontend.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.activity.BaseFragmentActivity;
import com.lorvirel.edu.lexue.frontend.activity.DetailsActivity;
import com.lorvirel.edu.lexue.frontend.activity.PrefecturePackageListActivity;
import com.lorvirel.edu.lexue.frontend.adapter.ComProductAdapter;
import com.lorvirel.edu.lexue.frontend.bean.PackageInfo;
import com.lorvirel.edu.lexue.frontend.bean.PackageInfoList;
import com.lorvirel.edu.lexue.frontend.skinmanager.SkinManager;
import com.lorvirel.edu.lexue.frontend.util.ConstantUtil;
import com.lorvirel.edu.lexue.frontend.util.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.HttpHelp;
import com.lorvirel.edu.lexue.frontend.utils.Param;
import com.lorvirel.edu.lexue.frontend.view.EduGridLayout;
import com.lorvirel.edu.lexue.frontend.view.EduGridView;
import com.lorvirel.edu.lexue.frontend.view.OnItemListener;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * 首页搜索Fragment
 */
public class HomeSearchFragment extends HomeBaseFragment implements BaseFragmentActivity.MyISceneListener {

    /**
     * Used both as the analytics page name and as the prefix of log lines.
     */
    private static final String TAG = HomeSearchFragment.class.getSimpleName();
    /**
     * The child order of the keyboard grid must match the KEYBOARD array, because the click
     * handler and onExecute use the same index for both.
     */
    @ViewInject(R.id.search_gridview)
    private EduGridView mGridView;
    @ViewInject(R.id.search_gridlayout_keyboard)
    private EduGridLayout mKeyboardGridlLayout;
    @ViewInject(R.id.search_edit)
    private EditText mSearchEditText;
    @ViewInject(R.id.search_result_count)
    private TextView mSearchResultCount;
    @ViewInject(R.id.search_gridlayout_left_item_layout)
    private ViewGroup mGridlayoutLeftItemLayout;

    // 当前加载到的商品列表
    private PackageInfoList mProductList = null;
    /**
     * Created on the first successful search that finds no usable adapter; later searches reuse it
     * through setData while it still holds items.
     */
    private ComProductAdapter mProductAdapter = null;
    private View rootView;

    /**
     * Holds the cleaned names built in getProductVoiceCommand, in the same order as
     * mProductList.info, so a position matched here is also a grid position.
     */
    private List<PackageInfo> voiceList;
    /**
     * Index of the key selected last; isShieldRightKey reads it.
     */
    private int mKeyPosition = 0;

    /**
     * Serves two jobs: what code 110 runs onInitFocused, and the search callback posts a delayed
     * runnable through it.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 110:
                    onInitFocused();
                    break;

                default:
                    break;
            }
        }
    };

    // scene
    public static final String[] KEYBOARD = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "零", "一", "二", "三", "四",
            "五", "六", "七", "八", "九", "删除", "清空" };
    /**
     * Maps each command word to its spoken forms; onQuery rebuilds it on every call.
     */
    private HashMap<String, String []> hashMap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search, container, false);
        ViewUtils.inject(this, rootView);
        initSkin();
        initListener();
        // Shows a count of 0 until the first search returns.
        mSearchResultCount.setText(getString(R.string.search_result_count, 0));
        // Gives focus to the first key 100 ms later, after onCreateView has returned.
        mHandler.sendEmptyMessageDelayed(110, 100);
        GlobalMethod.clearAbsListViewSelectionInt(mGridView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onDestroy() {
        // Drops any keyword query still pending when the fragment is destroyed.
        HttpHelp.cancel(new String[]{Param.Url.QUERY_PACKAGES_BY_KEYWORD});
        super.onDestroy();
    }

    /**
     * Focuses and selects the first key, but only if the keyboard has children and the navigation
     * bar owned by mClassListener does not hold focus.
     */
    @Override
    public void onInitFocused() {
        if (mKeyboardGridlLayout != null && mKeyboardGridlLayout.getChildNumber() > 0 &&
                !mClassListener.isFocusInNav()) {
            View view = mKeyboardGridlLayout.getChildWithIndex(0);
            if (view != null) {
                view.requestFocus();
                view.requestFocusFromTouch();
                view.setSelected(true);
            }
        }
    }

    @Override
    public void onLoadData() {
        LogUtils.i(TAG + "onLoadData...");
    }

    /**
     * Called on every non-empty text change. Any earlier in-flight query is cancelled first, so
     * typing "ABC" sends three requests and only the last one stays active.
     */
    private void loadSearchResult(String keyword) {
        HttpHelp.cancel(new String[]{Param.Url.QUERY_PACKAGES_BY_KEYWORD});
        // With no network, the progress dialog is dismissed, a toast is shown and no request is
        // sent.
        if (!GlobalMethod.isNetworkAvailable(getActivity())) {
            DialogUtil.cancelProgressDialog();
            GlobalMethod.showToast(getActivity(), R.string.network_not_available);
            return;
        }
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // 设备类型
        String device = "ott";
        // The device parameter switches from "ott" to the alternate value only when the named
        // package is installed on the box.
        if (GlobalMethod.isInstalledApp(mContext, "com.ralsadex.packageinstaller.service")) {
            device = "tcl";
        }
        HttpHelp.cancel(new String[]{Param.Url.QUERY_PACKAGES_BY_KEYWORD});
        RequestParams params = new RequestParams();
        params.addBodyParameter("keyword", keyword);
        params.addBodyParameter("classId", "13");
        params.addBodyParameter("pageNo", "1");
        // Requests page 1 with a very large page size, so that the whole result set arrives in one
        // response.
        params.addBodyParameter("pageSize", "100000");
        params.addBodyParameter("device", device + "");
        LogUtils.i("loadSearchResult..." + Param.Url.QUERY_PACKAGES_BY_KEYWORD + "?keyword="
                + keyword + "&classId=13&pageNo=1&pageSize=10000&device=" + device);
        // The request is tagged with this fragment's hashCode. onStart hides the grid behind the
        // loading layout, and onFailure shows the grid again.
        HttpHelp.sendPost(hashCode(), Param.Url.QUERY_PACKAGES_BY_KEYWORD, params, new RequestCallBack<String>() {

            @Override
            public void onStart() {
                mGridView.setVisibility(View.INVISIBLE);
                showLoadingLayout();
            }

            public void onFailure(HttpException error, String msg) {
                LogUtils.e(TAG + "loadSearchResult...onFailure!!! " + msg);
                mGridView.setVisibility(View.VISIBLE);
                hideLoadingLayout();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                hideLoadingLayout();
                if (GlobalMethod.isSucceedForHttpResponse(result,
                        getActivity().getApplicationContext(), false)) {
                    // The response's "info" field is a JSON string that is parsed a second time;
                    // the resulting PackageInfoList carries the items in its own info list.
                    String datas = JSON.parseObject(result).getString("info");
                    mProductList = JSON.parseObject(datas, PackageInfoList.class);
                    // Reuses the adapter only when it still has items. After a search that
                    // returned zero items, the adapter count is 0, so a new adapter is created
                    // instead.
                    if (null != mProductAdapter && mProductAdapter.getCount() != 0) {
                        mGridView.setVisibility(View.VISIBLE);
                        mProductAdapter.setData(mProductList.info);
                        mProductAdapter.notifyDataSetChanged();
                    } else {
                        // The grid stays unfocusable while the new adapter is attached, and
                        // becomes visible and focusable 500 ms later.
                        mGridView.setFocusable(false);
                        mProductAdapter = new ComProductAdapter(mContext, mProductList.info, ConstantUtil.PRODUCT_ITEM_LAYOUT_SEARCH);
                        mGridView.setAdapter(mProductAdapter);
                        GlobalMethod.clearAbsListViewSelectionInt(mGridView);
                        mHandler.postDelayed(new Runnable() {
                            
                            @Override
                            public void run() {
                                mGridView.setFocusableInTouchMode(true);
                                mGridView.setVisibility(View.VISIBLE);
                            }
                        }, 500);

                    }
                    // Reads the count from the adapter now attached, so the label matches the list
                    // that was just shown.
                    mSearchResultCount.setText(getString(R.string.search_result_count,
                            mGridView.getAdapter().getCount()));
                } else {
                    LogUtils.i(TAG + "load data failure!!! rquest result===" + result);
                }
            }
        });
    }

    /**
     * 初始化换肤
     */
    private void initSkin() {
        // Applies the current skin's backgrounds to the left panel, the edit box, every key and
        // the grid scrollbar, then resets the panel padding. Runs at creation and again on each
        // skin change.
        if (null != mKeyboardGridlLayout) {
            SkinManager.setViewBackgroundWithCurrentSkin(mContext, mGridlayoutLeftItemLayout, false);
            SkinManager.setViewBackgroundWithCurrentSkin(mContext, mSearchEditText, false);
            if (mKeyboardGridlLayout != null) {
                int tempChildCount = mKeyboardGridlLayout.getChildCount();
                for (int i = 0; i < tempChildCount; i++) {
                   SkinManager.setViewBackgroundWithCurrentSkin(mContext, mKeyboardGridlLayout.getChildAt(i), false);
                   mKeyboardGridlLayout.setUseDefaultMargins(true);
                }
            }
            SkinManager.setAbsListViewVerticalScrollbarWithCurrentSkin(mContext, mGridView);
            int padding = getResources().getDimensionPixelSize(R.dimen.dip_size_positive_20);
            mGridlayoutLeftItemLayout.setPadding(padding, padding, padding, padding);
        }
    }

    private void initListener() {
        // Selecting positions 0 or 1 marks the top row of the grid through the inherited
        // isTopFocus flag.
        mGridView.setOnItemListener(new OnItemListener() {
            public void onItemSelected(ViewGroup parent, View currentView, int position) {
                if (position < 2) {
                    isTopFocus = true; // 标记处于Gridview第一行的第一、二列 多处使用
                } else {
                    isTopFocus = false;
                }
            }

            @Override
            public void onItemClick(ViewGroup parent, View view, int position) {
                Intent intent = null;
                if (mProductAdapter != null && position < mProductAdapter.getCount()) {
                    PackageInfo mProduct = mProductAdapter.getItem(position);
                    LogUtils.i("mProduct.mediaProperty==" + mProduct.mediaProperty);
                    if ("app".equalsIgnoreCase(mProduct.mediaProperty)) {
                        startApp(mProduct);
                    } else if ("topic".equalsIgnoreCase(mProduct.mediaProperty) ||
                            "zone".equalsIgnoreCase(mProduct.mediaProperty)) {
                        intent = new Intent(mContext, PrefecturePackageListActivity.class);
                        intent.putExtra("pid", mProduct.pid);
                        intent.putExtra("poster", mProduct.poster);
                        intent.putExtra("mediaProperty", mProduct.mediaProperty);

                    } else {
                        intent = new Intent(mContext, DetailsActivity.class);
                        intent.putExtra("pid", mProduct.pid);
                    }
                }
                if (intent != null && view != null) {
                    isInTouchMode = view.isInTouchMode(); // 存储view获取焦点状态
                    // mPageNum serves as the request code, and the view's touch mode is saved just
                    // before leaving the page.
                    startActivityForResult(intent, mPageNum);
                }
                LogUtils.i(TAG + " ::: onItemClicked...position==" + position);
            }
        });
        // On losing focus, the grid resets the top flag and clears its selection.
        mGridView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    isTopFocus = true;
                    clearAbsListViewSelectionInt(mGridView);
                }
            }
        });

        mKeyboardGridlLayout.setOnItemLisetener(new OnItemListener() {
            // Keys are laid out in rows of seven, so indexes 0 to 6 form the top row.
            public void onItemSelected(ViewGroup parent, View view, int position) {
                mKeyPosition = position;
                if (position < 7) {
                    isTopFocus = true;
                } else {
                    isTopFocus = false;
                }
            }

            public void onItemClick(ViewGroup parent, View view, int position) {
                // 处理搜索逻辑
                if (position < 36) {
                    // The key tag is split on "_" and its third part is the character; appending
                    // it fires the text watcher, which starts a search.
                    String[] strs = ((String) view.getTag()).split("_");
                    mSearchEditText.append(strs[2].toUpperCase());
                } else if (position == 36) {
                    // Deletes the character just before the cursor. For example, with "AB" and the
                    // cursor at 2, the range 1 to 2 is removed and "A" is left. At index 0 nothing
                    // is deleted.
                    int index = mSearchEditText.getSelectionStart();
                    if (index > 0) {
                        Editable editable = mSearchEditText.getText();
                        editable.delete(index - 1, index);
                    }
                } else if (position == 37) {
                    // Clearing makes the text empty, so the watcher only unselects the box; no
                    // query is sent and the shown results stay.
                    mSearchEditText.getText().clear();
                }
                isInTouchMode = view.isInTouchMode(); // 存储view获取焦点状态
            }
        });

        // Any non-empty change marks the box selected and queries the full current text; empty
        // text only clears the selected state.
        mSearchEditText.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.i(TAG + " ::: CharSequence==" + s + " start=" + start + " before="
                        + before + " count=" + count);
                // 处理搜索逻辑
                if (!TextUtils.isEmpty(s)) {
                    if (!mSearchEditText.isSelected()) {
                        mSearchEditText.setSelected(true);
                    }
                    loadSearchResult(String.valueOf(s));
                } else {
                    if (mSearchEditText.isSelected()) {
                        mSearchEditText.setSelected(false);
                    }

                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable s) {
                LogUtils.i("搜索内容=" + s.toString());
            }
        });
    }

    @Override
    public void onSkinChanged() {
        // Sets the adapter again after the skin is applied, so the item views are rebuilt with the
        // new skin.
        initSkin();
        if (null != mProductAdapter && mProductAdapter.getCount() > 0) {
            mGridView.setAdapter(mProductAdapter);
        }
    }

    /**
     * Used to block the right key when there are no results. The last key of each row (6, 13, 20,
     * 27, 34) and the final key 37 return true; whenever results exist, it always returns false.
     */
    public boolean isShieldRightKey() {
        LogUtils.i(TAG + " isShieldRightKey..");
        if (mProductList == null || mProductList.info == null || mProductList.info.isEmpty()) {
            LogUtils.i(TAG + " isShieldRightKey...mKeyPosition==" + mKeyPosition);
            switch (mKeyPosition) {
                case 6:
                case 13:
                case 20:
                case 27:
                case 34:
                case 37:
                    return true;
                default:
                    return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public void initVoice() {
        // Registers this page's scene listener with the voice service.
        GlobalMethod.initYuYin(isceneListener, mContext);
    }

    @Override
    public void releaseVoice() {
        GlobalMethod.release();
    }

    /** 
     * 类说明: 切换场景调用,初始化scene
     */
    ISceneListener isceneListener = new ISceneListener() {
        
        // Builds the command map from the "home" base, plus the result names when a list is
        // loaded, then every KEYBOARD label and the cancel word, all under the HomeActivity scene.
        // On JSONException it returns null.
        @Override
        public String onQuery() {
            String result = null;
            try {
                if (mProductList != null && mProductList.info != null) {
                    hashMap = GlobalMethod.addVoiceData("home", getProductVoiceCommand(), null, null);
                } else {
                    hashMap = GlobalMethod.addVoiceData("home", null, null, null);
                }
                
                for (int i = 0; i < KEYBOARD.length; i++) {
                    hashMap.put(KEYBOARD[i], new String[]{KEYBOARD[i]});
                }
                
                hashMap.put("取消", ConstantUtil.VOICE_CANCLE_VALUE);
                result = JsonUtil.makeScenceJson("com.lorvirel.edu.lexue.frontend.activity:HomeActivity", hashMap, null, null)
                        .toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return result;
        }

        // Acts only on intents whose _scene is HomeActivity and that carry a _command. A command
        // that matches no result falls back to the key with the same label; for example, "三"
        // matches index 29, and that key is focused and clicked.
        @Override
        public void onExecute(Intent intent) {
            if (GlobalMethod.mFeedback != null) {
                GlobalMethod.mFeedback.begin(intent);
            }
            
            int positions = -1;
            if (intent.hasExtra("_scene")
                    && intent.getStringExtra("_scene").equals(
                            "com.lorvirel.edu.lexue.frontend.activity:HomeActivity")
                    && intent.hasExtra("_command")) {
                String command = intent.getStringExtra("_command");
                if ("取消".equals(command)) {
                    // The cancel word finishes the host activity and sends exit feedback.
                    mContext.finish();
                    if (GlobalMethod.mFeedback != null) {
                        GlobalMethod.mFeedback.feedback(getString(R.string.exit), 3);
                    }
                } else if (mClassListener.byVoiceNavigation(command)) {
                    
                } else {
                    if (voiceList != null) {
                        positions = GlobalMethod.byVoiceSearchProduct(command, voiceList);
                    }

                    LogUtils.i("positions = " + positions);
                    if (positions == -1) {
                        for (int i = 0; i < mKeyboardGridlLayout.getChildNumber(); i++) {
                            if (KEYBOARD[i].equals(command)) {
                                mKeyboardGridlLayout.getChildWithIndex(i).requestFocus();
                                mKeyboardGridlLayout.getChildWithIndex(i).requestFocusFromTouch();
                                mKeyboardGridlLayout.getChildWithIndex(i).performClick();
                                return;
                            }
                        }
                        return;
                    }
                    // A matched result is selected and focused, and then the grid's click listener
                    // is called directly, as if it had been clicked.
                    mGridView.setSelection(positions);
                    mGridView.requestFocus();
                    mGridView.requestFocusFromTouch();
                    mGridView.getOnItemClickListener().onItemClick(mGridView,
                            mGridView.getSelectedView(), positions, mGridView.getSelectedItemId());

                }

            }

        }
    };

    /**
     * 搜索结果的语音命令列表
     */
    public List<PackageInfo> getProductVoiceCommand() {
        // Rebuilds voiceList with only pname set, so mProductList.info must be non-null; onQuery
        // checks this before calling. When a name contains "<", ">" and "font", the first tag and
        // the last tag are removed, so "<font color=red>数学</font>课" becomes "数学课".
        voiceList = new ArrayList<PackageInfo>();
        for (int i = 0; i < mProductList.info.size(); i++) {
            PackageInfo product = new PackageInfo();
            String name = mProductList.info.get(i).pname;
            if (name.contains("<") && name.contains(">") && name.contains("font")) {
                String oneSplit = name.substring(name.indexOf("<"), name.indexOf(">") + 1);
                String twoSplit = name.substring(name.lastIndexOf("<"), name.lastIndexOf(">") + 1);
                name = name.replace(oneSplit, "").trim().replace(twoSplit, "").trim();
            }
            product.pname = name;
            voiceList.add(product);
        }
        return voiceList;
    }

}
