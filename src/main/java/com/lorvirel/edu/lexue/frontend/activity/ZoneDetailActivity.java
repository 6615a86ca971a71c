/*
 * Shows a zone detail screen for a D-pad driven TV interface: a header with poster, title,
 * summary, corner label and collect, order and activity buttons, an optional subclass navigation
 * list, and a paged five-column course grid. The pid and optional subclass key come from the
 * intent, and the presenter's class-info load starts the flow. fillZoneData then either builds the
 * subclass list, which picks a class and loads its courses, or loads courses by the zone keyId.
 * initProductListView replaces the grid contents and refreshProductListView appends a further
 * page. Subclass changes reach mHandler through a 500 ms delayed message, and a successful
 * PayResultEvent reloads the zone and refreshes only the purchased class row.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.ZonePackageGridAdapter;
import com.lorvirel.edu.lexue.frontend.adapter.ZoneSubclassNavAdapter;
import com.lorvirel.edu.lexue.frontend.event.PayResultEvent;
import com.lorvirel.edu.lexue.frontend.event.RemoveItemEvent;
import com.lorvirel.edu.lexue.frontend.http.image.BitmapHelp;
import com.lorvirel.edu.lexue.frontend.models.ClassModel;
import com.lorvirel.edu.lexue.frontend.models.OrderModel;
import com.lorvirel.edu.lexue.frontend.models.PackageListModel;
import com.lorvirel.edu.lexue.frontend.models.PackageModel;
import com.lorvirel.edu.lexue.frontend.models.UserModel;
import com.lorvirel.edu.lexue.frontend.models.ZoneDetailModel;
import com.lorvirel.edu.lexue.frontend.presenter.ZoneDetailPresenter;
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;
import com.lorvirel.edu.lexue.frontend.utils.LoginUtil;
import com.lorvirel.edu.lexue.frontend.utils.UmengUtil;
import com.lorvirel.edu.lexue.frontend.widget.LabelView;
import com.lorvirel.edu.lexue.frontend.widget.ProgressButton;
import com.lorvirel.edu.lexue.frontend.widget.SimapleRecyclerItemListener;
import com.lorvirel.edu.lexue.frontend.widget.TvVerticalScrollView;
import com.owen.tvrecyclerview.widget.GridLayoutManager;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 专区详情
 */
@ContentView(R.layout.activity_zone_detail)
public class ZoneDetailActivity extends BaseActivity<ZoneDetailView, ZoneDetailPresenter>
        implements ZoneDetailView, View.OnClickListener, View.OnFocusChangeListener {
    /**
     * Message code for the delayed subclass change; each nav selection removes any pending copy
     * before sending a new one, so at most one is queued.
     */
    private static final int MSG_PREFECTURE_CHANGED = 1000;

    private Context mContext;
    private ZoneDetailModel mZoneDetailModel;

    /**
     * Passed to setPageFlag in onCreate as this page's tag.
     */
    private String UMENG_TAG = "ZoneDetailActivity";

    @ViewInject(R.id.collect_btn)
    public ProgressButton mCollectButton;//收藏
    @ViewInject(R.id.order_btn_layout)
    private LinearLayout mOrderButton;//订购
    @ViewInject(R.id.vertical_scroll_view)
    private TvVerticalScrollView mVerticalScrollView;
    @ViewInject(R.id.order_tv)
    private TextView mOrderTv;//订购按钮
    /**
     * Order button text as read from the layout in initView, kept so fillZoneData can restore it
     * after a zone marked as bought has replaced it.
     */
    private CharSequence mOrderDefaultText;
    @ViewInject(R.id.root_layout)
    private LinearLayout mRootLayout;
    @ViewInject(R.id.course_recyclerview_grid)
    private TvRecyclerView mCourseRvGrid;//课程列表
    private ZonePackageGridAdapter mCourseGridAdapter;
    @ViewInject(R.id.class_recyclerview_list)
    private TvRecyclerView mClassRvList;//加目列表
    private ZoneSubclassNavAdapter mClassListAdapter;
    @ViewInject(R.id.folder_tv)
    private TextView mFolderTv;//描述
    @ViewInject(R.id.introduce_img_label)
    private LabelView mLabelView;// 角标
    @ViewInject(R.id.tv_zone_title)
    private TextView mTitle;// 标题
    @ViewInject(R.id.iv_introduce_poster)
    private ImageView mIntroducePoster;//专区海报
    @ViewInject(R.id.iv_channel_buy)
    private ImageView mIvChannelBuy;// 购买渠道
    @ViewInject(R.id.tv_offline_hint)
    private TextView mOfflineHintView;// 下线提示
    @ViewInject(R.id.empty_data_layout)
    private ViewGroup mEmptyDataLayout;
    // 记录点中的分类位置
    private int mNavPosition = -1;

    /**
     * Zone id, read only from the "pid" extra and handed to the presenter.
     */
    private String mPid;
    /**
     * Key of the selected subclass, from the "secondClassKeyId" extra or from nav selection;
     * fillClassNavData preselects the matching class and go2Buy() passes it to the price list.
     */
    private String mClassKeyId;
    private List<ClassModel> mClassList;

    private PackageListModel mProductList;
    private OrderModel mOrderInfo;

    /**
     * Index in mClassList of the class whose keyId equals the buyId of the last paid order; it
     * keeps its old value (0 at first) when nothing matches.
     */
    private int mOrderedPosition;
    /**
     * True after a successful PayResultEvent, making fillClassNavData redraw one row and keep the
     * current highlight; onCreate and onNewIntent reset it.
     */
    private boolean mIsPaySuccess = false;

    /**
     * Builds the launch intent with only the zone id, so the first subclass is selected by
     * default.
     */
    public static Intent newIntent(Context packageContext, String pid) {
        Intent intent = new Intent(packageContext, ZoneDetailActivity.class);
        intent.putExtra("pid", pid);
        return intent;
    }

    /**
     * Builds the launch intent with a zone id and a subclass key that fillClassNavData selects
     * when it is found in the class list.
     */
    public static Intent newIntent(Context packageContext, String pid, String classKeyId) {
        Intent intent = new Intent(packageContext, ZoneDetailActivity.class);
        intent.putExtra("pid", pid);
        intent.putExtra("secondClassKeyId", classKeyId);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageFlag(UMENG_TAG);
        // Registered before any load so payment results are received; onDestroy unregisters.
        EventBus.getDefault().register(this);
        mContext = this;
        mIsPaySuccess = false;
        // Intent data must be read before the load below, because it gives the presenter its pid.
        getIntentData();
        initView();
        mPresenter.loadClassInfoData();
    }

    @Override
    public ZoneDetailPresenter initPresenter() {
        return new ZoneDetailPresenter(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        mIsPaySuccess = false;
        // A new intent starts a fresh zone, so paging restarts at the first page.
        mPresenter.mPageNo = 0;
        getIntentData();
        mPresenter.loadClassInfoData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending subclass change so no product load runs for this destroyed activity.
        mHandler.removeMessages(MSG_PREFECTURE_CHANGED);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取intent数据
     */
    private void getIntentData() {
        // Each extra is read only when present, so a new intent without "secondClassKeyId" keeps
        // the previous subclass key.
        if (getIntent().hasExtra("pid")) {
            mPid = getIntent().getStringExtra("pid");
        }
        if (getIntent().hasExtra("secondClassKeyId")) {
            mClassKeyId = getIntent().getStringExtra("secondClassKeyId");
        }
        mPresenter.setPid(mPid);
        checkDataAndNet();
    }

    /**
     * 检查数据和网络
     */
    private void checkDataAndNet() {
        // The pid check reads the presenter's copy, which setPid filled just before this call.
        if (mPresenter.mPid == null) {
            Toast.makeText(this, getString(R.string.parameter_error), Toast.LENGTH_SHORT).show();
            finish();
        }
        if (!GlobalMethod.isNetworkAvailable(getApplicationContext())) {
            hideLoading();
            GlobalMethod.showToast(this, R.string.network_not_available);
        }
    }

    /**
     * 初始化view
     */
    private void initView() {
        // The nav list stays hidden until fillClassNavData has class data to show.
        mClassRvList.setVisibility(View.GONE);
        mOrderDefaultText = mOrderTv.getText();
        //课程列表
        mCourseGridAdapter = new ZonePackageGridAdapter(this);
        int courseNameMarginVertical = getResources().getDimensionPixelOffset(R.dimen.x16);
        int courseNameMarginHorizontal = getResources().getDimensionPixelOffset(R.dimen.x6);
        mCourseRvGrid.setSpacingWithMargins(courseNameMarginVertical, courseNameMarginHorizontal);
        mCourseRvGrid.setAdapter(mCourseGridAdapter);
        ((GridLayoutManager) mCourseRvGrid.getLayoutManager()).setNumColumns(5);

        //二级列表
        mClassListAdapter = new ZoneSubclassNavAdapter(this);
        int navMarginVertical = getResources().getDimensionPixelOffset(R.dimen.x18);
        mClassRvList.setSpacingWithMargins(navMarginVertical, navMarginVertical);
        mClassRvList.setAdapter(mClassListAdapter);

        registerListener();
        setOrderButtonRequest();
    }

    /**
     * 支付成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccessEvent(PayResultEvent payResultEvent) {
        Log.i("ygx", "onPaySuccessEvent" + payResultEvent.isSuuceed());
        if (payResultEvent.isSuuceed()) {
            mOrderInfo = payResultEvent.getOrderModel();
            mIsPaySuccess = true;
            mPresenter.loadClassInfoData();
        }
    }

    /**
     * 注册事件监听
     */
    private void registerListener() {
        // Focus listeners on the header controls and both lists drive the scroll reset in
        // onFocusChange.
        mCollectButton.setOnClickListener(this);
        mOrderButton.setOnClickListener(this);
        mOrderButton.setOnFocusChangeListener(this);
        mCollectButton.setOnFocusChangeListener(this);
        mCourseRvGrid.setOnFocusChangeListener(this);
        mClassRvList.setOnFocusChangeListener(this);
        mIvChannelBuy.setOnClickListener(this);
        mCourseRvGrid.setOnItemListener(new SimapleRecyclerItemListener() {

            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
                // Shrinks the item that is losing selection back to normal size, undoing the 1.1
                // scale applied on selection.
                itemView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(130).start();
            }

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                // Only a focused item is enlarged, so a selection change while focus is elsewhere
                // leaves sizes unchanged.
                if (itemView.hasFocus()) {
                    itemView.animate().scaleX(1.1f).scaleY(1.1f).setDuration(130).start();
                }
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                // Defaults to the zone keyId; for a zone with subclasses the class at mNavPosition
                // replaces it when one is found there.
                String keyId = mZoneDetailModel.keyId;
                if (mZoneDetailModel.hassubclass) {
                    ClassModel classModel = GlobalMethod.getListItem(mZoneDetailModel.getClassInfoList(), mNavPosition);
                    if (classModel != null) {
                        keyId = classModel.keyId;
                    }
                }
                // The clicked course's pid and the chosen key are passed to the detail screen.
                Intent intent = DetailActivity.newIntent(mContext, ((PackageModel) mCourseGridAdapter.getItem(position)).pid, keyId);
                startActivity(intent);
            }
        });

        mClassRvList.setOnItemListener(new SimapleRecyclerItemListener() {

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                // Debounced class change: each new selection reschedules the load for 500 ms
                // later. Moving focus across classes 1, 2 and 3 within that time loads only class
                // 3, since the message reads mNavPosition when it runs. Reselecting the current
                // index does nothing.
                if (mNavPosition != position && !GlobalMethod.isEmptyList(mClassList) && position >= 0 && position < mClassList.size()) {
                    mClassKeyId = mClassList.get(position).keyId;
                    // 请求新数据，重置pageNo
                    mPresenter.mPageNo = 0;
                    mNavPosition = position;
                    mHandler.removeMessages(MSG_PREFECTURE_CHANGED);
                    mHandler.sendEmptyMessageDelayed(MSG_PREFECTURE_CHANGED, 500);
                }
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                if (mNavPosition != position && !GlobalMethod.isEmptyList(mClassList) && position >= 0 && position < mClassList.size()) {
                    // A click also marks the item activated; otherwise it follows the same
                    // debounced path as a selection.
                    mClassRvList.setItemActivated(position);
                    mClassKeyId = mClassList.get(position).keyId;
                    // 请求新数据，重置pageNo
                    mPresenter.mPageNo = 0;
                    mNavPosition = position;
                    mHandler.removeMessages(MSG_PREFECTURE_CHANGED);
                    mHandler.sendEmptyMessageDelayed(MSG_PREFECTURE_CHANGED, 500);
                }
            }
        });

        mCourseRvGrid.setOnInBorderKeyEventListener(new TvRecyclerView.OnInBorderKeyEventListener() {
            @Override
            public boolean onInBorderKeyEvent(int direction, int keyCode, KeyEvent event) {
                // Returning true consumes the key and stops the grid's own border handling.
                boolean isConsume = false;
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        // A zone without subclasses has its nav list hidden, so LEFT at the grid
                        // edge moves focus up to the order button or, failing that, the collect
                        // button.
                        if (mZoneDetailModel != null && !mZoneDetailModel.hassubclass) {
                            setOrderButtonRequest();
                            isConsume = true;
                        }
                        break;
                    default:
                        break;
                }
                return isConsume;
            }
        });
        mCourseRvGrid.setOnLoadMoreListener(new TvRecyclerView.OnLoadMoreListener() {
            @Override
            public boolean onLoadMore() {
                boolean hasMorePackage = true;
                if (mPresenter != null) {
                    // Turned off again by initProductListView and refreshProductListView when a
                    // page arrives.
                    mCourseRvGrid.setLoadingMore(true);
                    // Loads the next page for the class currently selected. Zones without
                    // subclasses load the next page of the zone itself. The presenter's more-data
                    // answer is returned in every case.
                    ClassModel classModel = GlobalMethod.getListItem(mClassList, mNavPosition);
                    if (classModel != null) {
                        mPresenter.loadProductListData(mClassList.get(mNavPosition).keyId);
                    } else if (mZoneDetailModel != null && !mZoneDetailModel.hassubclass) {
                        mPresenter.loadProductListData(String.valueOf(mZoneDetailModel.keyId));
                    }
                    hasMorePackage = mPresenter.hasMorePackage();
                }

                return hasMorePackage;
            }
        });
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
    public void fillClassNavData() {
        hideLoading();
        // With no classes there is nothing to select, so no product load starts here.
        if (GlobalMethod.isEmptyList(mClassList)) {
            return;
        }
        // After a payment, finds the row of the purchased class so only that row is redrawn below.
        if (mOrderInfo != null) {
            for (int index = 0; index < mClassList.size(); index++) {
                if (TextUtils.equals(mClassList.get(index).keyId, mOrderInfo.buyId)) {
                    mOrderedPosition = index;
                    break;
                }
            }
        }
        mClassRvList.setVisibility(View.VISIBLE);
        mClassListAdapter.setDatas(mClassList);
        if (mIsPaySuccess) {
            mClassListAdapter.notifyItemChanged(mOrderedPosition);
        } else {
            mClassListAdapter.notifyDataSetChanged();
        }
        // The adapter gets the zone model after its data, once per fill.
        mClassListAdapter.setZoneDetailModel(mZoneDetailModel);
        // Selection falls back to the first class when mClassKeyId is empty or matches nothing.
        // Example: keys [a, b, c] with mClassKeyId "c" give index 2, and products for c are
        // requested.
        mNavPosition = 0;
        if (!TextUtils.isEmpty(mClassKeyId)) {
            for (int index = 0; index < mClassList.size(); index++) {
                if (TextUtils.equals(mClassKeyId, mClassList.get(index).keyId)) {
                    mNavPosition = index;
                    break;
                }
            }
        }
        // Sets mNavPosition directly instead of going through the nav listener, so a later
        // selection of this same row is ignored there and does not request the list a second time.
        mPresenter.loadProductListData(String.valueOf(mClassList.get(mNavPosition).keyId));
        // After a payment the highlighted row is left as it is; otherwise activation is posted so
        // it runs after the list has taken the new data.
        if (!mIsPaySuccess) {
            if (mClassList != null && mClassList.size() != 0) {
                mClassRvList.post(new Runnable() {
                    @Override
                    public void run() {
                        mClassRvList.setItemActivated(mNavPosition);
                        if (mClassList != null && mNavPosition >= 0 && mNavPosition < mClassList.size()) {
                            mClassKeyId = mClassList.get(mNavPosition).keyId;
                        }
                    }
                });
            }
        }
    }

    @Override
    public void fillZoneData(ZoneDetailModel zoneDetailModel) {
        // No zone data hides the whole content and shows the empty layout.
        if (zoneDetailModel == null) {
            showEmptyLayout(true);
            return;
        }
        // The class list is taken before anything else because fillClassNavData and the handler
        // read it.
        mClassList = zoneDetailModel.getClassInfoList();
        //显示点播列表
        mRootLayout.setVisibility(View.VISIBLE);
        mZoneDetailModel = zoneDetailModel;
        showActivityBtn();
        mTitle.setText(mZoneDetailModel.name);
        mFolderTv.setText(mZoneDetailModel.summary);
        // The same placeholder drawable is passed for both placeholder arguments.
        BitmapHelp.loader().load(this, mZoneDetailModel.getPoster(), R.drawable.c_jiazai1, R.drawable.c_jiazai1, mIntroducePoster);

        // 友盟打点
        UmengUtil.customEvent(this, "ZonePackage", new String[]{"name", mZoneDetailModel.name});

        // 角标文字加载
        if (mLabelView != null && mZoneDetailModel != null && !TextUtils.isEmpty(mZoneDetailModel.cornerTitile)) {
            // The label is shown only when corner text exists; a colour that Color.parseColor
            // rejects throws IllegalArgumentException, which is caught, leaving the label's
            // background unchanged.
            mLabelView.setText(mZoneDetailModel.cornerTitile);
            if (!TextUtils.isEmpty(mZoneDetailModel.cornerColor)) {
                try {
                    mLabelView.setBgColor(Color.parseColor(mZoneDetailModel.cornerColor));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
            mLabelView.setVisibility(View.VISIBLE);
        }
        //收藏按钮
        mPresenter.checkCollect(mCollectButton.getText().toString(), mZoneDetailModel.collectionId, true);

        // Button visibility has to be settled before setOrderButtonRequest at the end, which gives
        // focus to the order button only if it is visible.
        if (mZoneDetailModel.isFree) {//免费就不用显示订购按钮了
            mOrderButton.setVisibility(View.GONE);
        } else {
            mOrderButton.setVisibility(View.VISIBLE);
        }
        if (mZoneDetailModel.isDeal) {//已订购的情况下要改名字
            mOrderTv.setText(getString(R.string.personal_bought));
        } else {
            mOrderTv.setText(mOrderDefaultText);
        }
        if (mZoneDetailModel.hassubclass) {//有二级列表的情况下显示二级列表
            // 填充二级列表数据
            if (!GlobalMethod.isEmptyList(mClassList)) {
                fillClassNavData();
            }
        } else {
            // Without subclasses the products are requested once here by the zone keyId, since
            // fillClassNavData is not called.
            mPresenter.loadProductListData(String.valueOf(mZoneDetailModel.keyId));//没有二级列表请求课程
        }
        setOrderButtonRequest();
    }


    private void showActivityBtn() {
        // The activity button appears only when the zone carries activity info, and its image is
        // loaded only then.
        boolean isShow = mZoneDetailModel.activityInfoModel != null;
        if (isShow) {
            // 频道按钮处理
            BitmapHelp.loader().load(this, mZoneDetailModel.activityInfoModel.getActivityButtonImg(), mIvChannelBuy);
        }
        mIvChannelBuy.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refreshProductListView(PackageListModel packageListModel) {
        // Appends the next page to the grid and clears the loading-more flag that onLoadMore set.
        mCourseRvGrid.setLoadingMore(false);
        mProductList = packageListModel;
        if (mCourseGridAdapter != null) {
            mCourseGridAdapter.appendDatas(mProductList.dataList);

        }
    }

    @Override
    public void initProductListView(PackageListModel packageListModel) {
        // Replaces the grid contents with a first page; setting the adapter again rebinds the grid
        // to the new data.
        mCourseRvGrid.setLoadingMore(false);
        mProductList = packageListModel;
        if (mCourseGridAdapter != null) {
            mCourseGridAdapter.clearData();
            mCourseGridAdapter.setDatas(mProductList.dataList);
            mCourseRvGrid.setAdapter(mCourseGridAdapter);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Focus reaching the header buttons or the nav list scrolls the page back to the top so
        // they stay in view; grid focus is left out so its scroll position stays.
        if (hasFocus) {
            switch (v.getId()) {
                case R.id.order_btn_layout:
                case R.id.collect_btn:
                case R.id.class_recyclerview_list:
                    mVerticalScrollView.smoothScrollTo(0, 0);
                    break;
            }
        }
    }

    /**
     * 点击
     */
    @Override
    public void onClick(View v) {
        // The order button takes the zone's order type and id when orderInfoModel exists and
        // otherwise falls back to the login-gated go2Buy() with no arguments.
        switch (v.getId()) {
            //购买频道
            case R.id.iv_channel_buy:
                if (mZoneDetailModel != null && mZoneDetailModel.activityInfoModel != null) {
                    go2Buy(mZoneDetailModel.activityInfoModel.activityType, mZoneDetailModel.activityInfoModel.activityId);
                }
                break;
            // 跳转订购Activity
            case R.id.order_btn_layout:
                if (mZoneDetailModel != null && mZoneDetailModel.orderInfoModel != null) {
                    go2Buy(mZoneDetailModel.orderInfoModel.orderType, mZoneDetailModel.orderInfoModel.orderId);
                } else {
                    go2Buy();
                }
                break;
            case R.id.collect_btn:
                collectClass();
                break;
        }
    }

    /**
     * 跳转到订购关系页面
     */
    private void go2Buy(String type, int id) {
        // Maps the button type to a price-list tag: types 03 and 05 give "zone", 02 and 04 give
        // "batch", any other type keeps an empty tag. Type 06 opens the activity web address
        // instead and returns before the price list.
        String tag = "";
        switch (type) {
            case "PKG_ORDER_BUTTON_TYPE_03":
            case "PKG_ORDER_BUTTON_TYPE_05":
                tag = "zone";
                break;
            case "PKG_ORDER_BUTTON_TYPE_02":
            case "PKG_ORDER_BUTTON_TYPE_04":
                tag = "batch";
                break;
            case "PKG_ORDER_BUTTON_TYPE_06":
                startActivity(CommonWebActivity.newIntent(ZoneDetailActivity.this, mZoneDetailModel.activityInfoModel.getActivityAddress()));
                return;
        }
        startActivity(PriceListActivity.newIntent(this, String.valueOf(id), null, type, tag));
    }

    /**
     * 加目收费跳转
     */
    private void go2Buy() {
        // Login comes first; only its success callback opens the price list, passing the zone
        // keyId, the current subclass key and a "zoneDetail" marker extra.
        LoginUtil.login(ZoneDetailActivity.this, new LoginUtil.LoginCallback() {
            @Override
            public void onSuccessed(UserModel success) {
                if (mZoneDetailModel == null) {
                    GlobalMethod.showToast(getApplicationContext(), R.string.is_empty);
                } else {//有订购权限跳转到订购关系页面
                    Intent intent = PriceListActivity.newIntent(mContext, mZoneDetailModel.keyId, mClassKeyId, "zone");
                    intent.putExtra("zoneDetail", "zoneDetail");
                    startActivity(intent);
                }
            }

            @Override
            public boolean onFailured(Exception e, String message) {
                // A failed login is only logged and does not open the price list.
                LogUtil.e("login...onFailure!!! " + e);
                return false;
            }

            @Override
            public void onCancelledLogin() {

            }
        });
    }

    /**
     * Time of the last successful uncollect, or 0 after a collect or a button reset; collectClass
     * uses it as a 6 second cooldown.
     */
    private long mTimeStamp;

    /**
     * 收藏
     */
    private void collectClass() {
        // The button's current text is passed as the state, so the presenter is told whether the
        // zone is shown as collected.
        String state = mCollectButton.getText().toString();
        if (mZoneDetailModel == null) {
            GlobalMethod.showToast(getApplicationContext(), R.string.is_empty);
        } else {
            Log.i("ygxxx", System.currentTimeMillis() + "::::" + mTimeStamp + "::::" + (System.currentTimeMillis() - mTimeStamp));
            // Blocks a new request within 6000 ms of an uncollect. Example: uncollect at 10000,
            // tap at 14000 gives 4000, so the warning toast shows; a tap at 16001 is accepted.
            // After a collect mTimeStamp is 0, so the difference is always large.
            if ((System.currentTimeMillis() - mTimeStamp) > 6000) {
                mPresenter.checkCollect(state, mZoneDetailModel.collectionId, false);
            } else {
                GlobalMethod.showToast(getApplicationContext(), R.string.warning);
            }
        }
    }

    /**
     * 收藏或取消收藏结果提示
     */
    @Override
    public void showCollectToast(String state, boolean isDelete) {
        // Both outcomes reset the drawable; isDelete records which action just completed, for the
        // back key.
        mCollectButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.selector_zone_collect_img), null, null, null);

        this.isDelete = isDelete;

        if (isDelete) {
            GlobalMethod.showToast(getApplicationContext(), mZoneDetailModel.name + "\t" + getString(R.string.cancelcollectSuccess));
            mCollectButton.setTextBeforeLoading(getString(R.string.collect));
            // Starts the cooldown so collecting again is refused for the next 6 seconds.
            mTimeStamp = System.currentTimeMillis();
        } else {
            GlobalMethod.showToast(getApplicationContext(), mZoneDetailModel.name + "\t" + getString(R.string.collectSuccess));
            mCollectButton.setTextAfterLoading(getString(R.string.collected));
            // Clearing the stamp lets an uncollect follow a collect with no wait.
            mTimeStamp = 0;
        }
    }

    /**
     * 初始化收藏按钮
     */
    @Override
    public void initCollectButton(boolean isCollect) {
        // Resets the cooldown and shows the collected state that the caller supplies.
        mTimeStamp = 0;
        mCollectButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.selector_zone_collect_img), null, null, null);
        if (isCollect) {
            mCollectButton.setTextAfterLoading(getString(R.string.collected));
        } else {
            mCollectButton.setTextBeforeLoading(getString(R.string.collect));
        }
    }

    /**
     * 按键点击
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ok = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {//返回销毁界面
            // Posts a RemoveItemEvent only when the launching intent carried a "position" extra
            // and the last collect action was an uncollect; the -1 default is not reached because
            // the extra's presence is checked first.
            if (getIntent().hasExtra("position") && isDelete) {
                int position = getIntent().getIntExtra("position", -1);
                RemoveItemEvent removeItemEvent = new RemoveItemEvent(position, isDelete);
                EventBus.getDefault().post(removeItemEvent);
            }
            // Back always finishes here and consumes the key; other keys go to the default
            // handling.
            finish();
            ok = true;
        } else {
            ok = super.onKeyDown(keyCode, event);
        }
        return ok;
    }

    /**
     * Created during construction on the main thread, so its messages run there and may touch
     * views and presenter state.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_PREFECTURE_CHANGED:
                    // Uses the class at mNavPosition when the message is delivered, which is the
                    // last one chosen during the 500 ms delay.
                    mPresenter.loadProductListData(String.valueOf(mClassList.get(mNavPosition).keyId));
                    break;
            }
        }
    };

    /**
     * 设置订购按钮的焦点
     */
    private void setOrderButtonRequest() {
        // Prefers the order button, which is hidden for free zones, and falls back to the collect
        // button.
        if (mOrderButton.isFocusable() && mOrderButton.getVisibility() == View.VISIBLE) {
            mOrderButton.requestFocus();
        } else {
            mCollectButton.requestFocus();
        }
    }

    /**
     * 是否取消收藏
     */
    private boolean isDelete;

    @Override
    public void showEmptyLayout(boolean isAll) {
        // isAll also hides the content; otherwise the empty layout appears beside the visible
        // content.
        if (isAll) {
            mRootLayout.setVisibility(View.GONE);
        }
        mEmptyDataLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyLayout() {
        // Restores the content and hides the empty layout, reversing either form of
        // showEmptyLayout.
        mRootLayout.setVisibility(View.VISIBLE);
        mEmptyDataLayout.setVisibility(View.GONE);
    }

    @Override
    public void productOffline() {
        // An offline product hides the content and shows only the offline hint.
        mRootLayout.setVisibility(View.GONE);
        mOfflineHintView.setVisibility(View.VISIBLE);
    }

    @Override
    public void collectBtnLoading() {
        // Puts the collect button into its loading state; setTextBeforeLoading or
        // setTextAfterLoading in the collect callbacks sets the final text.
        mCollectButton.startLoading();
    }
}
