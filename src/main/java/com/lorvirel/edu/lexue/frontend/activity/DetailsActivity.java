/*
 * Shows one course package's details screen: it reads launch extras, fetches the package details
 * on resume, and fills the title, hit count, summary, poster, favourite label, media list and
 * related-package grid. Clicking a media item decides locally whether it may play; owned, free or
 * zero-priced packages play any item, others play the first two and ask the server about purchase
 * for the rest. The mDetails field is shared state: it gates the network actions, and the purchase
 * query writes its deal value so later clicks can skip that query.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorvirel.edu.lexue.frontend.FocusedSoundProxy;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.ComProductAdapter;
import com.lorvirel.edu.lexue.frontend.adapter.DetailsListViewAdapter;
import com.lorvirel.edu.lexue.frontend.bean.ClassInfo;
import com.lorvirel.edu.lexue.frontend.bean.Details;
import com.lorvirel.edu.lexue.frontend.bean.Media;
import com.lorvirel.edu.lexue.frontend.bean.PackageInfo;
import com.lorvirel.edu.lexue.frontend.bean.User;
import com.lorvirel.edu.lexue.frontend.skinmanager.SkinManager;
import com.lorvirel.edu.lexue.frontend.utils.AnimUtil;
import com.lorvirel.edu.lexue.frontend.utils.BitmapHelp;
import com.lorvirel.edu.lexue.frontend.util.ConstantUtil;
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.HttpHelp;
import com.lorvirel.edu.lexue.frontend.util.LoginUtil;
import com.lorvirel.edu.lexue.frontend.utils.Param;
import com.lorvirel.edu.lexue.frontend.utils.PlayerUtil;
import com.lorvirel.edu.lexue.frontend.utils.SoundUtil;
import com.lorvirel.edu.lexue.frontend.view.EduGridView;
import com.lorvirel.edu.lexue.frontend.view.OnItemListener;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class DetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Used both as the log prefix and as the page name passed to MobclickAgent in onResume and
     * onPause, so the start and end events match.
     */
    String TAG = DetailsActivity.class.getSimpleName() + ":::::";

    @ViewInject(R.id.iv_details_poster)
    private ImageView iv_details_poster;
    @ViewInject(R.id.details_image_title)
    private ImageView details_image_title;
    @ViewInject(R.id.back_but)
    private ImageButton back_but;
    @ViewInject(R.id.lv_details)
    private ListView lv_details;
    @ViewInject(R.id.tv_details_content)
    private TextView tv_details_content;
    @ViewInject(R.id.tv_detail_titles)
    private TextView tv_detail_titles;
    @ViewInject(R.id.rl_correlation)
    private RelativeLayout rl_correlation;
    /**
     * The label text doubles as the favourite state: onClick compares it with R.string.collect or
     * R.string.collected to pick the add or cancel URL.
     */
    @ViewInject(R.id.btn_details_collect)
    private TextView mClollectBtnButton; // 收藏
    @ViewInject(R.id.tv_details_add)
    private TextView tv_details_add;
    @ViewInject(R.id.btn_details_hit)
    private TextView mHitButton; // 赞
    @ViewInject(R.id.details_layouts)
    private RelativeLayout details_layouts;
    @ViewInject(R.id.details_intruduce)
    private LinearLayout details_intruduce;
    @ViewInject(R.id.ll_details_product)
    private LinearLayout ll_details_product;

    @ViewInject(R.id.gv_details_correlation)
    private EduGridView gv_details_correlation;

    /**
     * One list instance is handed to the related-product adapter and refilled in place on each
     * page load, so the adapter keeps pointing at the same list.
     */
    private List<PackageInfo> mCorrelationList = new ArrayList<PackageInfo>();

    /**
     * Null until the first successful details response; onResume only loads when it is null, and
     * the click, hit, favourite and purchase paths check it first.
     */
    private Details mDetails;
    private ClassInfo mClassInfo;
    private PackageInfo mPackageInfo;
    private String mClassId, mPid;
    /**
     * Holds the "isFree" launch extra; only the exact string "isFree" counts as free in the play
     * and free-marker checks.
     */
    private String ISFREE;

    // 仅查询购买状态时使用的标记位置
    private final int checkIsPay = 1000110;

    /**
     * 媒体列表
     */
    private List<Media> mediaList = new ArrayList<Media>();
    private int playIndex = 0; // 记录播放索引 从播放器退出时 视频选择焦点移动到上次退出的视频位置
    /**
     * True when the launch package's deal is "0" or the "isbuy" extra says so; any true value
     * unlocks every media item in playerMedia.
     */
    private boolean ISBUY = false;

    private DetailsListViewAdapter mediaListAdapter;

    private ComProductAdapter correlationAdapter;
    /**
     * Both callbacks are empty; the listener exists so FocusedSoundProxy in initListener has
     * something to wrap for list selection changes.
     */
    private AdapterView.OnItemSelectedListener mMediaListSelectedListener = new AdapterView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        // Must run after setContentView so the @ViewInject fields resolve to views in
        // activity_details before the later steps use them.
        ViewUtils.inject(this);
        // Extras are read before the listeners and before onResume, which needs mPid and
        // mPackageInfo to build the details request.
        getIntentBundle();
        initSkin();
        initListener();
    }

    private void getIntentBundle() {
        Bundle bundle = getIntent().getExtras();
        // getExtras is dereferenced here without a null check, so the activity has to be started
        // with extras; the later null checks do not guard this line.
        if (bundle.containsKey("type")) {
            mClassInfo = bundle.getParcelable("type");
        }
        if (bundle.containsKey("packageInfo")) {
            mPackageInfo = (PackageInfo) bundle.getSerializable("packageInfo");
            // A deal of "0" means bought, matching how mDetails.deal is tested later; the "isbuy"
            // extra below is read afterwards and overrides this value.
            ISBUY = "0".equals(mPackageInfo.getDeal()) ? true : false;
            mClassId = mPackageInfo.getClass_key_id();
            LogUtils.i(TAG + "ISBUY" + ISBUY);
        }
        // Read after "packageInfo", so an explicit "classid" extra replaces the class key id taken
        // from the package.
        if (null != bundle && bundle.containsKey("classid")) {
            mClassId = bundle.getString("classid");
        }
        if (null != bundle && bundle.containsKey("isFree")) {
            ISFREE = bundle.getString("isFree");
        }
        if (null != bundle && bundle.containsKey("isbuy")) {
            ISBUY = bundle.getBoolean("isbuy");
        }

        // The product id sent to the details, favourite and hit requests; a related-product click
        // later replaces it.
        if (null != bundle && bundle.containsKey("pid")) {
            mPid = bundle.getString("pid");
        }
    }

    private void initSkin() {
        // Applies the current skin to the page background, list scrollbar, title bar and the three
        // content panels so they match the selected theme.
        SkinManager.setViewBackgroundWithCurrentSkin(getApplicationContext(), details_layouts, true);
        SkinManager.setAbsListViewVerticalScrollbarWithCurrentSkin(getApplicationContext(), lv_details);
        setTopKin(details_image_title, back_but);

        SkinManager.setViewBackgroundWithCurrentSkin(getApplicationContext(), details_intruduce, false);

        SkinManager.setViewBackgroundWithCurrentSkin(getApplicationContext(), ll_details_product, false);

        SkinManager.setViewBackgroundWithCurrentSkin(getApplicationContext(), rl_correlation, false);

        // 设置标题显示
        details_image_title.getBackground().setLevel(ConstantUtil.THREE_LEVEL_TITLE_DETAILS);
    }

    /**
     * 焦点移动监听
     */
    private void initListener() {

        // Lets the summary text scroll inside its fixed-size view when the description is longer
        // than the area.
        tv_details_content.setMovementMethod(ScrollingMovementMethod.getInstance());

        back_but.setOnFocusChangeListener(SoundUtil.getInstance(getApplicationContext()).getEmptyFocusListener());
        mHitButton.setOnFocusChangeListener(SoundUtil.getInstance(getApplicationContext()).getEmptyFocusListener());
        mClollectBtnButton.setOnFocusChangeListener(SoundUtil.getInstance(getApplicationContext())
                .getEmptyFocusListener());

        // The proxy bind result is cast back to the listener interface, so the list gets a wrapped
        // listener instead of the empty one directly.
        lv_details.setOnItemSelectedListener((AdapterView.OnItemSelectedListener) new FocusedSoundProxy().bind(
                mMediaListSelectedListener, getApplicationContext()));

        clearFoucus(lv_details);
        clearFoucus(gv_details_correlation);

        lv_details.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks that arrive before the details response are ignored, because playback
                // needs mDetails for the price and deal checks.
                if (mDetails != null) {
                    playerMedia(position);
                }
            }
        });
        back_but.setOnClickListener(this);
        mHitButton.setOnClickListener(this);
        mClollectBtnButton.setOnClickListener(this);
        // 相关推荐
        gv_details_correlation.setOnItemListener(new OnItemListener() {

            @Override
            public void onItemSelected(ViewGroup parent, View currentView, int position) {
            }

            @Override
            public void onItemClick(ViewGroup parent, View view, int position) {
                // Switches the page to a related product: it takes that item's pid, resets the
                // remembered play position and reloads the page. mPackageInfo is not changed, so
                // the new request still sends the original class id.
                if (mDetails.getBoundPackageInfo() != null && mDetails.getBoundPackageInfo().size() > 0) {
                    // 重置焦点位置
                    playIndex = 0;
                    mPid = mDetails.getBoundPackageInfo().get(position).pid;// 产品id
                    // 更新详情界面
                    getPageInfo();
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_details_hit:
                // The hit count shown on the button is the base for the increment, so the local
                // count goes up by one from whatever the server last returned.
                String num = mHitButton.getText().toString().trim();
                addGoodNum(num);
                break;

            case R.id.btn_details_collect:
                String collectInfo = mClollectBtnButton.getText().toString();
                LogUtils.i(TAG + "collect text=" + collectInfo);
                // If the label matches neither string, for example before details load, the click
                // sends nothing.
                if (collectInfo.equals(getString(R.string.collect))) {
                    isCollectSuccess(collectInfo, Param.Url.ADD_COLLECTION);
                } else if (collectInfo.equals(getString(R.string.collected))) {
                    isCollectSuccess(collectInfo, Param.Url.CANCEL_COLLECTION);
                }
                break;

            case R.id.back_but:
                // 返回
                setBack();
                break;

            default:
                break;

        }
    }

    /**
     * Set in onStart of the favourite request and cleared on success or failure, so a second click
     * while a request is in flight is dropped.
     */
    private boolean colleting = false;

    private void isCollectSuccess(final String co, String collectUrl) {
        LogUtils.i(TAG + "collect url=" + collectUrl);
        if (!GlobalMethod.isNetworkAvailable(getApplicationContext())) {
            DialogUtil.cancelProgressDialog();
            GlobalMethod.showToast(getApplicationContext(), R.string.network_not_available);
        } else {
            // Skips the request when details are not loaded or there is no huanId; nothing is
            // shown to the user in that case.
            if (!colleting && mDetails != null && !TextUtils.isEmpty(ConstantUtil.HUAN_ID)) {
                RequestParams collectParams = new RequestParams();
                collectParams.addBodyParameter("huanId", ConstantUtil.HUAN_ID);
                collectParams.addBodyParameter("pid", mDetails.getPackageInfo().pid);
                collectParams.addBodyParameter("type", "class");

                // Class keys are sent only when the screen was opened with a package, so
                // favourites opened from a bare pid carry only huanId, pid and type.
                if (mPackageInfo != null) {
                    collectParams.addBodyParameter("classKeyId", mPackageInfo.getClass_key_id());
                    collectParams.addBodyParameter("subClassKeyId", mPackageInfo.getSelectedClassKeyId());
                    LogUtils.i(TAG + "collect requset==" + collectUrl + "?huanId=" + ConstantUtil.HUAN_ID + "&pid="
                            + mDetails.getPackageInfo().pid + "&clientCode=standard&type=class&classKeyId="
                            + mPackageInfo.getClass_key_id() + "&subClassKeyId="
                            + mPackageInfo.getSelectedClassKeyId());
                } else {
                    LogUtils.i(TAG + "collect requset==" + collectUrl + "?huanId=" + ConstantUtil.HUAN_ID + "&pid="
                            + mDetails.getPackageInfo().pid + "&clientCode=standard&type=class");
                }

                HttpHelp.sendPost(hashCode(), collectUrl, collectParams, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        colleting = true;
                    }

                    @Override
                    public void onFailure(HttpException exception, String exceptionMsg) {
                        colleting = false;
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        LogUtils.i(TAG + "collectServer=" + result);
                        boolean flag = GlobalMethod.isSucceedForHttpResponse(result, getApplicationContext(), false);
                        if (flag) {
                            // The response's info field is itself a JSON string, so it is parsed a
                            // second time to read isSuccess.
                            String collectInfo = JSON.parseObject(result).getString("info");
                            String collectFlag = JSON.parseObject(collectInfo).getString("isSuccess");
                            LogUtils.i(TAG + "collectFlag=" + collectFlag);
                            // The label captured at click time, not the current one, decides
                            // whether this was an add or a cancel.
                            showCollectToast(collectFlag, co);
                        }
                        colleting = false;
                    }
                });

            }
        }
    }

    /**
     * An isSuccess of "0" means the add or cancel worked and flips the button label; any other
     * value only shows the failure toast and keeps the label.
     */
    private void showCollectToast(String collectFlag, String co) {
        if (co.equals(getString(R.string.collect))) {
            if (collectFlag.equals("0")) { // 收藏成功
                GlobalMethod.showToast(getApplicationContext(), mDetails.getPackageInfo().pname + "\t"
                        + getString(R.string.collectSuccess));
                mClollectBtnButton.setText(R.string.collected);
            } else {
                GlobalMethod.showToast(getApplicationContext(), mDetails.getPackageInfo().pname + "\t"
                        + getString(R.string.collectFail));
            }
        } else {
            if (collectFlag.equals("0")) { // 取消收藏成功
                GlobalMethod.showToast(getApplicationContext(), mDetails.getPackageInfo().pname + "\t"
                        + getString(R.string.cancelcollectSuccess));
                mClollectBtnButton.setText(R.string.collect);
            } else {
                GlobalMethod.showToast(getApplicationContext(), mDetails.getPackageInfo().pname + "\t"
                        + getString(R.string.cancelcollectFail));
            }
        }

    }

    /**
     * @param num 添加1个赞
     */
    private void addGoodNum(String num) {
        // Empty text does nothing; otherwise the count is raised locally before the server call,
        // so "12" becomes "13" at once, whatever the request returns.
        if (!TextUtils.isEmpty(num)) {
            int goodNum = Integer.parseInt(num);
            goodNum += 1;
            tv_details_add.setVisibility(View.VISIBLE);
            // The "+1" view fades in over 1500 ms, and the fade-in's end listener starts the 1000
            // ms fade-out, so the two run one after the other.
            final Animation fadeOut = AnimUtil.createAddOneAnimation(1, 0, 1000);
            Animation fadeIn = AnimUtil.createAddOneAnimation(0, 1, 1500);
            fadeIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    tv_details_add.startAnimation(fadeOut);
                }
            });
            tv_details_add.startAnimation(fadeIn);
            mHitButton.setText("" + goodNum);
            if (mDetails != null && !TextUtils.isEmpty(ConstantUtil.HUAN_ID)) {
                RequestParams hitParams = new RequestParams();
                hitParams.addBodyParameter("huanId", ConstantUtil.HUAN_ID);
                hitParams.addBodyParameter("pid", mDetails.getPackageInfo().pid);
                // Sent with no callback, so a failed hit post leaves the higher local count on
                // screen until the next page load.
                HttpHelp.sendPost(hashCode(), Param.Url.HITS, hitParams, null);
            }
        }
    }

    /**
     * 返回
     */
    private void setBack() {
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        LogUtils.i(TAG + "onResume...");
        // Without a huanId the page first logs in by MAC address; on success, details and
        // loadShellCount run with the new id.
        if (TextUtils.isEmpty(EduApp.getInstance().getHuanId())) { // 无huanId时用mac登录
            LoginUtil.loginByMac(getApplicationContext(), new LoginUtil.LoginCallBack() {

                @Override
                public void onSuccess(User user) {
                    // 如果详情为空 则获取网络数据
                    if (mDetails == null) {
                        getPageInfo();
                        loadShellCount(EduApp.getInstance().getHuanId(), null);
                    }
                }

                @Override
                public void onFailure(HttpException exception, String exceptionMsg) {
                    // Code -801 shows the login_fail_mac_null message; -800 and every other code
                    // show notHuanId.
                    switch (exception.getExceptionCode()) {
                        case -801:
                            GlobalMethod.showToast(getApplicationContext(), R.string.login_fail_mac_null);
                            break;
                        case -800:
                            GlobalMethod.showToast(getApplicationContext(), R.string.notHuanId);
                            break;

                        default:
                            GlobalMethod.showToast(getApplicationContext(), R.string.notHuanId);
                            break;
                    }

                    // The details still load after a failed login, but loadShellCount is skipped
                    // because there is no huanId to pass.
                    if (mDetails == null) {

                        getPageInfo();
                    }

                }
            });
        } else {
            // The null check stops a reload each time the activity resumes, for example on return
            // from the player, which keeps the list and its selection.
            if (mDetails == null) {

                getPageInfo();

                loadShellCount(EduApp.getInstance().getHuanId(), null);
            }
        }
    }

    /**
     * 得到详情页信息
     */
    private void getPageInfo() {
        if (!GlobalMethod.isNetworkAvailable(getApplicationContext())) {
            DialogUtil.cancelProgressDialog();
            GlobalMethod.showToast(getApplicationContext(), R.string.network_not_available);
        } else {

            RequestParams params = new RequestParams();
            params.addBodyParameter("huanId", ConstantUtil.HUAN_ID);
            params.addBodyParameter("pid", mPid);
            // Class id falls back in order: the package's selected class id, then its class_id,
            // then an empty string when no package was passed.
            String classId = "";
            if (mPackageInfo != null) {
                classId = mPackageInfo.getSelectedClassId();
                if (null == classId || classId.isEmpty()) {
                    classId = mPackageInfo.getClass_id();
                }

            }
            params.addBodyParameter("classId", classId);
            // A single page of up to 1000 items is asked for, so the media list is expected to
            // come back whole in one response.
            params.addBodyParameter("pageNo", "1");
            params.addBodyParameter("pageSize", "1000");
            params.addBodyParameter("mediaProperty", "movie");

            LogUtils.i(TAG + " loadClassInfoData...URL==" + Param.Url.GET_DETAILS_PAGE_INFO + "?pid=" + mPid
                    + "&huanId=" + ConstantUtil.HUAN_ID + "&classId=" + classId
                    + "&clientCode=standard&pageNo=1&pageSize=10000&mediaProperty=movie");
            HttpHelp.sendPost(hashCode(), Param.Url.GET_DETAILS_PAGE_INFO, params, new RequestCallBack<String>() {

                @Override
                public void onStart() {
                    DialogUtil.showProgressDialog(mContext);
                }

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    String result = responseInfo.result;
                    LogUtils.i(TAG + "loadClassInfoData  result:" + result);

                    String info = "";
                    if (GlobalMethod.isSucceedForHttpResponse(result, getApplicationContext(), true)) {
                        info = JSON.parseObject(result).getString("info");
                        // Replacing mDetails also resets its deal to the server's value; the
                        // status-only queryIsBuy at the end of this callback refreshes it.
                        mDetails = JSON.parseObject(info, Details.class);

                        PackageInfo mProduct = mDetails.getPackageInfo();

                        tv_detail_titles.setText(mProduct.pname);
                        mHitButton.setText("" + mProduct.hits);
                        tv_details_content.setText(mProduct.summary);
                        // 收藏与否
                        String isCollected = mDetails.getEnshrine();
                        // An enshrine of "-1" means not favourited and "0" means favourited; any
                        // other value leaves the label as it was.
                        if ("-1".equals(isCollected)) {
                            mClollectBtnButton.setText(R.string.collect);
                        } else if ("0".equals(isCollected)) {
                            mClollectBtnButton.setText(R.string.collected);
                        }
                        BitmapHelp.getBitmapUtils(getApplicationContext()).display(iv_details_poster, mProduct.poster);

                        mediaList.clear();
                        // The field is pointed at the new list from mDetails, so the earlier clear
                        // only empties the old list object.
                        mediaList = mDetails.getInfo();

                        if (mediaList.size() > 0) {

                            // The adapter is created once; later loads, such as a related-product
                            // switch, push the new list into the same adapter and keep its list
                            // binding.
                            if (mediaListAdapter == null) {
                                LogUtils.i(TAG + "setListViewAdapter listView_adapter is null");
                                mediaListAdapter = new DetailsListViewAdapter(getApplicationContext(), mediaList);
                                lv_details.setAdapter(mediaListAdapter);
                                // 默认是选择第一项
                                GlobalMethod.clearAbsListViewSelectionInt(lv_details, 0);
                            } else {
                                LogUtils.i(TAG + "setListViewAdapter notify");
                                mediaListAdapter.setDataList(mediaList);
                                mediaListAdapter.notifyDataSetChanged();
                            }

                            // The free marker is enabled only when every unlock condition is
                            // absent: not bought, no "isFree" extra, nonzero price, deal not "0"
                            // and sale type not "isFree". If any one holds, the marker is off.
                            if (!ISBUY && (!(!TextUtils.isEmpty(ISFREE) && ISFREE.equals("isFree")))
                                    && mDetails.getPackageInfo().price != 0.0 && !mDetails.deal.equals("0")
                                    && !mDetails.getPackageInfo().getSaletype().equals("isFree")) {
                                mediaListAdapter.setShowFree(true);
                            } else {
                                mediaListAdapter.setShowFree(false);
                            }

                        } else {
                            LogUtils.e(TAG + "音视频模块没有数据");
                            GlobalMethod.showToast(getApplicationContext(), getString(R.string.loadMediaFail));
                            // A package with no media closes the screen, because the page has
                            // nothing to play.
                            finish();
                        }

                        // 更新相关产品
                        mCorrelationList.clear();
                        mCorrelationList.addAll(mDetails.getBoundPackageInfo());
                        if (correlationAdapter == null) {
                            correlationAdapter = new ComProductAdapter(getApplicationContext(), mCorrelationList, ConstantUtil.PRODUCT_ITEM_LAYOUT_LIKE);
                            gv_details_correlation.setAdapter(correlationAdapter);
                            GlobalMethod.clearAbsListViewSelectionInt(gv_details_correlation);
                        } else {
                            correlationAdapter.setData(mCorrelationList);
                            correlationAdapter.notifyDataSetChanged();
                        }

                    }
                    // Runs whether or not the response counted as a success; the purchase-status
                    // query after it does nothing if mDetails is still null.
                    DialogUtil.cancelProgressDialog();
                    // Status-only call that refreshes mDetails.deal in the background, so a bought
                    // package plays every item without a query at click time.
                    queryIsBuy(checkIsPay, null, null);
                }

                @Override
                public void onFailure(HttpException exception, String exceptionMsg) {
                    exception.printStackTrace();
                    LogUtils.e(TAG + exception.getMessage() + "::" + exceptionMsg);
                    GlobalMethod.showToast(getApplicationContext(), getString(R.string.is_empty));
                    DialogUtil.cancelProgressDialog();
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.i(TAG + "onActivityResult");
        // Only result code 0, Activity.RESULT_CANCELED, with a playIndex extra moves the list
        // selection back to the last played item.
        if (resultCode == 0) {// 返回值是 0
            if (data != null && data.hasExtra("playIndex")) {
                LogUtils.i(TAG + "onActivityResult 222");
                playIndex = data.getIntExtra("playIndex", 0);
                LogUtils.i(TAG + "playIndex==" + playIndex);
                // 设置选中项 从上次退出播放器的视频开始 高亮
                lv_details.setSelection(playIndex);

            }
        }

    }

    /**
     * 音视频展示
     */
    private void playerMedia(int position) {
        if (!GlobalMethod.isNetworkAvailable(getApplicationContext())) {
            // 网络不行
            DialogUtil.cancelProgressDialog();
            GlobalMethod.showToast(getApplicationContext(), R.string.network_not_available);

        } else {
            if (mDetails != null) {
                List<Media> medias = mDetails.getInfo();
                // Any one of these unlocks every item: the bought flag, the "isFree" extra, a
                // package deal of "isFree", a zero price, a server deal of "0" or a sale type of
                // "isFree".
                if (ISBUY || (!TextUtils.isEmpty(ISFREE) && ISFREE.equals("isFree"))
                        || (mPackageInfo != null && "isFree".equals(mPackageInfo.getDeal()))
                        || mDetails.getPackageInfo().price == 0.0 || mDetails.deal.equals("0")
                        || mDetails.getPackageInfo().getSaletype().equals("isFree")) {

                    if (!(medias == null || medias.size() <= 0)) {
                        PlayerUtil.playVideo(mContext, mDetails, mClassInfo, mPackageInfo, position);
                    }
                } else {

                    // For a locked package, indexes 0 and 1 play through the overload with an
                    // extra false argument; index 2 and above need a server purchase check.
                    if (position < 2) {
                        if (!(medias == null || medias.size() <= 0)) {
                            PlayerUtil.playVideo(mContext, mDetails, mClassInfo, mPackageInfo, position, false);
                        }
                    } else {
                        // For example, a paid, unbought package clicked at index 2 lands here and
                        // the result of the query decides between the purchase screen and the
                        // player.
                        queryIsBuy(position, mDetails.getPackageInfo(), medias);

                    }
                }
            }
        }
    }

    /**
     * Asks the server whether the current product is bought and stores the answer in
     * mDetails.deal. The position is either a media index from a click or checkIsPay for a
     * status-only refresh.
     */
    private void queryIsBuy(final int position, PackageInfo pro, final List<Media> medias) {
        if (mDetails != null) {
            RequestParams orderParams = new RequestParams();
            orderParams.addBodyParameter("huanId", ConstantUtil.HUAN_ID);
            orderParams.addBodyParameter("pid", mDetails.getPackageInfo().pid);
            // Class key, parent and buy type are sent only when a package came with the launch
            // extras; otherwise the query carries just huanId and pid.
            if (mPackageInfo != null) {
                orderParams.addBodyParameter("classKeyId", mPackageInfo.getSelectedClassKeyId());
                orderParams.addBodyParameter("parentId", mPackageInfo.getClass_key_id());
                orderParams.addBodyParameter("buyType", "class");
                LogUtils.i(TAG + "query is buy requst=" + Param.Url.QUERY_ORDER_ISBUY_BY_PID + "?huanId="
                        + ConstantUtil.HUAN_ID + "&pid=" + mDetails.getPackageInfo().pid + "&classKeyId="
                        + mPackageInfo.getSelectedClassKeyId() + "&parentId=" + mPackageInfo.getClass_key_id()
                        + "&buyType=class&clientCode=standard");
            } else {
                LogUtils.i(TAG + "query is buy requst=" + Param.Url.QUERY_ORDER_ISBUY_BY_PID + "?huanId="
                        + ConstantUtil.HUAN_ID + "&pid=" + mDetails.getPackageInfo().pid + "&clientCode=standard");
            }
            HttpHelp.sendPost(hashCode(), Param.Url.QUERY_ORDER_ISBUY_BY_PID, orderParams,
                    new RequestCallBack<String>() {

                        @Override
                        public void onStart() {
                            // The status-only refresh runs quietly after a page load, so only
                            // click-driven queries show the progress dialog.
                            if (checkIsPay != position) {
                                DialogUtil.showProgressDialog(mContext);
                            }

                        }

                        @Override
                        public void onFailure(HttpException exception, String exceptionMsg) {
                            GlobalMethod.showToast(getApplicationContext(), R.string.loadFail);
                            DialogUtil.cancelProgressDialog();
                        }

                        @Override
                        public void onSuccess(ResponseInfo<String> order) {
                            String result = order.result;
                            LogUtils.i(TAG + "query is buy result=" + result);
                            boolean flag = GlobalMethod.isSucceedForHttpResponse(result, getApplicationContext(), false);
                            if (flag) {
                                JSONObject json = (JSONObject) JSON.parseObject(result).get("info");
                                String isBuyFlag = json.getString("deal");
                                // A missing deal is treated as "-1", not bought, so an empty field
                                // leads to the purchase screen on a click.
                                if (TextUtils.isEmpty(isBuyFlag)) {
                                    isBuyFlag = "-1";
                                }

                                LogUtils.i(TAG + "isBuyFlag=" + isBuyFlag);
                                // Writing the result back means a later click sees "0" in
                                // playerMedia and plays directly, with no second query.
                                mDetails.deal = isBuyFlag;

                                // The purchase screen opens only for a real click; the status-only
                                // refresh with a "-1" result just records it.
                                if (("-1").equals(isBuyFlag) && position != checkIsPay) {
                                    startActivity(PrefectureBuyActivity.newIntent(getApplicationContext(), mPackageInfo.getClass_key_id(), mPackageInfo.getSelectedClassKeyId()));

                                } else if (("0").equals(isBuyFlag)) {
                                    // For the status-only refresh medias is null, so a "0" result
                                    // records the purchase without starting playback.
                                    if (!(medias == null || medias.size() <= 0)) {
                                        PlayerUtil.playVideo(mContext, mDetails, mClassInfo, mPackageInfo, position);
                                    }
                                }
                            }
                            DialogUtil.cancelProgressDialog();

                        }
                    });
        }
    }

}
