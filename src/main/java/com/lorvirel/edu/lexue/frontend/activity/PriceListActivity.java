/*
 * Shows the purchase options for one course package on a TV screen. It reads the package id, media
 * type and optional activity type from the launching Intent, asks PriceListPresenter to load them,
 * and lays out the PriceInfoListModel that comes back through initView. When the model holds more
 * than one price list, a left tab column chooses which list fills the price grid, with a 500 ms
 * debounce through mHandler. Clicking a price opens a monthly-agreement, pay-method or third-party
 * pay screen, and a successful PayResultEvent from EventBus reloads the data in place.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.BuyZoneSubclassListAdapter;
import com.lorvirel.edu.lexue.frontend.adapter.CommonRecyclerViewAdapter;
import com.lorvirel.edu.lexue.frontend.adapter.PriceListAdapter;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.event.PayResultEvent;
import com.lorvirel.edu.lexue.frontend.http.image.BitmapHelp;
import com.lorvirel.edu.lexue.frontend.http.image.BitmapLoader;
import com.lorvirel.edu.lexue.frontend.models.ActivityInfoModel;
import com.lorvirel.edu.lexue.frontend.models.PayInfoModel;
import com.lorvirel.edu.lexue.frontend.models.PriceInfoListModel;
import com.lorvirel.edu.lexue.frontend.models.PriceListModel;
import com.lorvirel.edu.lexue.frontend.models.PriceModel;
import com.lorvirel.edu.lexue.frontend.presenter.PriceListPresenter;
import com.lorvirel.edu.lexue.frontend.utils.ChannelUtil;
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.UmengUtil;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 描述：价格列表页面
 */
@ContentView(R.layout.activity_price_list)
@SuppressWarnings("all")
public class PriceListActivity extends BaseActivity<PriceListView, PriceListPresenter> implements PriceListView, View.OnClickListener, View.OnFocusChangeListener {
	/**
	 * Message id for the debounced tab change; pending copies are removed before each new send, so
	 * only the last selection within the delay is applied.
	 */
	private static final int MSG_COURSE_ITEM_SELECTED = 1000;
	private String mKeyId; //课程包ID
	private String mMediaProperty; //视频类型
	private PriceListAdapter mPriceAdapter; //价格列表适配器
	@ViewInject(R.id.tv_agreement_intent)
	private TextView mAgreement;
	@ViewInject(R.id.lv_course_list)
	private TvRecyclerView mCourseList;
	@ViewInject(R.id.iv_batch_buy)
	private ImageView mBatchBuy;
	@ViewInject(R.id.lv_price_list)
	private TvRecyclerView mPriceList;
	@ViewInject(R.id.price_list_name)
	private TextView mPriceListName;
	@ViewInject(R.id.price_list_introduce)
	private TextView mPriceListIntroduce;
	@ViewInject(R.id.ll_price_list_all)
	private LinearLayout mPriceListLayout;
	@ViewInject(R.id.fl_price_list_activity)
	private FrameLayout mAllBg;
	@ViewInject(R.id.empty_data_layout)
	private ViewGroup mEmptyDataLayout;
	private PriceInfoListModel mPrefecturePriceInfo; //套餐信息
	private List<PriceListModel> mPriceListModels; //价格列表
	private String orderType; // 活动类型
	/**
	 * The order flags are set from orderType in init, or, for order02 and order03 only, from
	 * buyType in initView when no orderType arrived; order03, order04 and order05 choose
	 * background, list size, margins and agreement visibility.
	 */
	private boolean order02;
	private boolean order03;
	private boolean order04;
	private boolean order05;
	private boolean isMoreTab; //价格列表多于一个时显示左侧Tab

	/**
	 * Index into mPriceListModels of the current tab; reset to 0 on each load and read by the
	 * handler and by price clicks.
	 */
	private int mCoursePosition; //左侧选中的tab

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case MSG_COURSE_ITEM_SELECTED:
					// Ignores the message when no lists are loaded or the stored position lies
					// beyond the current list; otherwise refills with refreshLocal true so the
					// existing adapter is updated rather than replaced.
					if (mPriceListModels != null && mPriceListModels.size() > 0 &&
							mCoursePosition < mPriceListModels.size()) {
						PriceListModel info = mPriceListModels.get(mCoursePosition);
						fillDataForPriceList(info, true);
					}
					break;
			}
		}
	};

	/**
	 * 创建启动页面的Intent
	 *
	 * @param context
	 * @param keyId
	 * @param mediaProperty
	 */
	public static Intent newIntent(Context context, String keyId, String mediaProperty) {
		// On a fresh launch this form leaves orderType null, so initView derives order02 and
		// order03 from the package's buyType.
		Intent intent = new Intent(context, PriceListActivity.class);
		intent.putExtra("keyId", keyId);
		intent.putExtra("mediaProperty", mediaProperty);
		return intent;
	}

	/**
	 * 创建启动页面的Intent
	 *
	 * @param context
	 * @param keyId         课程包ID
	 * @param subClassKeyId 课程二级分类
	 * @param mediaProperty 视频类型
	 */
	public static Intent newIntent(Context context, String keyId, String subClassKeyId, String mediaProperty) {
		Intent intent = new Intent(context, PriceListActivity.class);
		intent.putExtra("keyId", keyId);
		intent.putExtra("subClassKeyId", subClassKeyId);
		intent.putExtra("mediaProperty", mediaProperty);
		return intent;
	}

	/**
	 * 创建启动页面的Intent
	 *
	 * @param context
	 * @param keyId         课程包ID
	 * @param subClassKeyId 课程二级分类
	 * @param orderType     活动类型
	 * @param mediaProperty 视频类型
	 */
	public static Intent newIntent(Context context, String keyId, String subClassKeyId, String orderType, String mediaProperty) {
		// Used by go2Buy to reopen this screen for an activity: orderType carries the activity
		// button type and mediaProperty the mapped room type.
		Intent intent = new Intent(context, PriceListActivity.class);
		intent.putExtra("keyId", keyId);
		intent.putExtra("subClassKeyId", subClassKeyId);
		intent.putExtra("orderType", orderType);
		intent.putExtra("mediaProperty", mediaProperty);
		return intent;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setIsUmengByActivity(false);
		// Registration here is paired with the unregister in onDestroy; onPaySuccessEvent is only
		// delivered between the two.
		EventBus.getDefault().register(this);
		init(getIntent(), false);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the reused instance; init then reloads with
		// refreshLocal true so an existing price adapter is updated.
		setIntent(intent);
		init(intent, true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops any pending tab-change message so the delayed fill cannot run after the screen is
		// destroyed.
		mHandler.removeCallbacksAndMessages(null);
		EventBus.getDefault().unregister(this);
	}

	/**
	 * 初始化将要显示的视频包
	 *
	 * @param intent
	 * @param refreshLocal 是否在已有列表上刷新
	 */
	private void init(Intent intent, boolean refreshLocal) {
		// Each extra overwrites its field only when present, so a new Intent without orderType
		// keeps the earlier value and its order flags.
		if (intent.hasExtra("keyId")) {
			mKeyId = intent.getStringExtra("keyId");
		}
		if (intent.hasExtra("mediaProperty")) {
			mMediaProperty = intent.getStringExtra("mediaProperty");
		}

		if (intent.hasExtra("orderType")) {
			orderType = intent.getStringExtra("orderType");
			// At most one of the four flags is true; an orderType that is null or matches none of
			// the four constants clears all of them.
			order02 = orderType != null && orderType.equals("PKG_ORDER_BUTTON_TYPE_02");
			order03 = orderType != null && orderType.equals("PKG_ORDER_BUTTON_TYPE_03");
			order04 = orderType != null && orderType.equals("PKG_ORDER_BUTTON_TYPE_04");
			order05 = orderType != null && orderType.equals("PKG_ORDER_BUTTON_TYPE_05");
		}
		mPresenter.onCreated(mKeyId, mMediaProperty, refreshLocal);
	}

	@Override
	public PriceListPresenter initPresenter() {
		return new PriceListPresenter(getApplicationContext());
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onPaySuccessEvent(PayResultEvent event) {
		// Only a successful payment reloads, with refreshLocal true, so the price grid is
		// refreshed through the existing adapter rather than rebuilt.
		if (event.isSuuceed()) {
			mPresenter.onCreated(mKeyId, mMediaProperty, true);
		}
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
	public void initView(PriceInfoListModel pli, boolean refreshLocal) {
		mPrefecturePriceInfo = pli;
		// showTabUI and showPriceList both read index 0 of this list, so it must hold at least one
		// entry.
		mPriceListModels = pli.priceInfoList;
		// buyType decides the flags only when no orderType was supplied: batch sets order02, class
		// sets order03.
		if (orderType == null) {
			order02 = mPrefecturePriceInfo.buyType.equals("batch");
			order03 = mPrefecturePriceInfo.buyType.equals("class");
		}
		showTabUI();
		showPriceList(refreshLocal);
		// Listeners are attached after showPriceList because the price adapter they hook into is
		// created there.
		initListener();
	}

	@Override
	public void showEmptyLayout() {
		mPriceListLayout.setVisibility(View.GONE);
		mEmptyDataLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideEmptyLayout() {
		mPriceListLayout.setVisibility(View.VISIBLE);
		mEmptyDataLayout.setVisibility(View.GONE);
	}

	/**
	 * 显示Tab
	 */
	private void showTabUI() {

		specialShow();

		mBatchBuy.setOnClickListener(this);
		mBatchBuy.setOnFocusChangeListener(this);
		mAgreement.setOnClickListener(this);
	}

	//背景、左侧Tab、活动按钮和协议的显示
	private void specialShow() {
		//背景
		if (order03 || mPrefecturePriceInfo.getBackground() == null || mPrefecturePriceInfo.getBackground().isEmpty()) {
			// Order03 screens, and packages without a background image, show the first list's name
			// and introduction instead; a failed image load falls back to the same text.
			setSomeWord();
		} else {
			// shape_all_bg serves as both placeholder and error drawable while the remote
			// background loads.
			BitmapHelp.loader().load(this, mPrefecturePriceInfo.getBackground(), R.drawable.shape_all_bg, R.drawable.shape_all_bg, new BitmapLoader.BitmapCallback() {
				@Override
				public void onSuccess(Drawable drawable) {
					// setBackground exists only from API 16; older devices use
					// setBackgroundDrawable.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
						mAllBg.setBackground(drawable);
					} else {
						mAllBg.setBackgroundDrawable(drawable);
					}
				}

				@Override
				public void onFailed(Exception e, Drawable errorDrawable) {
					setSomeWord();
				}
			});
		}
		//左侧Tab
		isMoreTab = mPriceListModels.size() > 1;
		// The tab column appears only for two or more price lists; isMoreTab also changes spacing
		// and margins in fillDataForPriceList and setShowSize.
		mCourseList.setVisibility(isMoreTab ? View.VISIBLE : View.GONE);
		if (isMoreTab) {
			showLeftCourseList();
		}
		//活动按钮
		ActivityInfoModel activityInfo = mPrefecturePriceInfo.getActivityInfoModel();
		// The activity button shows only when an ActivityInfoModel with a non-empty button image
		// exists; clicking it runs go2Buy.
		boolean isShowBatchBuy = activityInfo != null && activityInfo.getActivityButtonImg() != null && !activityInfo.getActivityButtonImg().isEmpty();
		mBatchBuy.setVisibility(isShowBatchBuy ? View.VISIBLE : View.GONE);
		if (isShowBatchBuy) {
			BitmapHelp.loader().load(this, activityInfo.getActivityButtonImg(), mBatchBuy);
		}

		//充值协议
		mAgreement.setVisibility(!order05 && !ChannelUtil.isMiUi(EduApp.getInstance())
				&& !ChannelUtil.isBftv(EduApp.getInstance())  ? View.VISIBLE : View.GONE);
		// The agreement link's top margin is x55 only on order03 screens without the activity
		// button, and x10 otherwise.
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mAgreement.getLayoutParams();
		lp.setMargins(0, order03 && !isShowBatchBuy ? getResources().getDimensionPixelOffset(R.dimen.x55) : getResources().getDimensionPixelOffset(R.dimen.x10), 0, 0);
		mAgreement.setLayoutParams(lp);
	}

	private void setSomeWord() {
		// Takes the text from the first price list, showing empty strings for null fields.
		PriceListModel firstPriceList = mPriceListModels.get(0);
		String packageName = firstPriceList.className;
		String introduce = firstPriceList.introduce;
		mPriceListName.setText(packageName == null ? "" : packageName);
		mPriceListIntroduce.setText(introduce == null ? "" : introduce);
	}

	//显示左侧课程列表
	private void showLeftCourseList() {
		// Zeroes the price area's margins when the tab column takes the left side.
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mPriceListLayout.getLayoutParams();
		lp.setMargins(0, 0, 0, 0);
		mPriceListLayout.setLayoutParams(lp);
		BuyZoneSubclassListAdapter mZoneSubclassAdapter = new BuyZoneSubclassListAdapter(this);
		mCourseList.setAdapter(mZoneSubclassAdapter);
		mCourseList.setSpacingWithMargins(getResources().getDimensionPixelOffset(R.dimen.x18), getResources().getDimensionPixelOffset(R.dimen.x18));
		mZoneSubclassAdapter.setDatas(mPriceListModels);
	}

	//显示价格列表
	private void showPriceList(boolean refreshLocal) {
		// Each load restarts at the first tab and fills its prices.
		mCoursePosition = 0;
		fillDataForPriceList(mPriceListModels.get(0), refreshLocal);
		// Selects the first price after 300 ms only when none of the four focusable areas already
		// holds focus, so a reload does not pull focus from where the user is.
		if (!mPriceList.hasFocus() && !mBatchBuy.hasFocus() && !mAgreement.hasFocus()&& !mCourseList.hasFocus()) {
			mPriceList.postDelayed(new Runnable() {
				@Override
				public void run() {
					mPriceList.setSelection(0);
				}
			}, 300);
		}
	}


	/**
	 * 适配数据给价格列表
	 */
	private void fillDataForPriceList(PriceListModel info, boolean refreshLocal) {
		setShowSize();
		// With refreshLocal true and an adapter present, new data goes into the same adapter;
		// otherwise a fresh adapter is attached with spacing chosen by isMoreTab.
		if (mPriceAdapter != null && refreshLocal) {
			setData(info);
			mPriceAdapter.notifyDataSetChanged();
		} else {
			mPriceAdapter = new PriceListAdapter(this);
			mPriceList.setAdapter(mPriceAdapter);
			//Item 间距
			mPriceList.setSpacingWithMargins(isMoreTab ? 0 : getResources().getDimensionPixelOffset(R.dimen.x15), isMoreTab ?
					getResources().getDimensionPixelOffset(R.dimen.x35) :
					getResources().getDimensionPixelOffset(R.dimen.x55));
			setData(info);
		}
	}

	//根据活动类型和Tab设置价格列表的宽高及边距
	private void setShowSize() {
		LinearLayout.LayoutParams lp;
		// order03 uses a smaller x970 by x230 grid and other types use x1070 by x330; the left
		// margin is smaller with the tab column, and order04 sets the top margin to x60 instead of
		// x70.
		if (order03) {
			int height = getResources().getDimensionPixelOffset(R.dimen.x230);
			int width = getResources().getDimensionPixelOffset(R.dimen.x970);
			lp = new LinearLayout.LayoutParams(width, height);
			lp.setMargins(isMoreTab ? getResources().getDimensionPixelOffset(R.dimen.x50) :
					getResources().getDimensionPixelOffset(R.dimen.x65),
					getResources().getDimensionPixelOffset(R.dimen.x25), 0, 0);
		} else {
			int height = getResources().getDimensionPixelOffset(R.dimen.x330);
			int width = getResources().getDimensionPixelOffset(R.dimen.x1070);
			lp = new LinearLayout.LayoutParams(width, height);
			lp.setMargins(isMoreTab ? getResources().getDimensionPixelOffset(R.dimen.x20) :
							getResources().getDimensionPixelOffset(R.dimen.x35), order04 ?
							getResources().getDimensionPixelOffset(R.dimen.x60) :
							getResources().getDimensionPixelOffset(R.dimen.x70),
					0, 0);
		}
		mPriceList.setLayoutParams(lp);
	}

	private void setData(PriceListModel info) {
		List<PriceModel> priceModels = getPriceModels(info);
		mPriceAdapter.setPackageInfo(info, mPrefecturePriceInfo.buyType);
		mPriceAdapter.setDatas(priceModels);
	}

	private List<PriceModel> getPriceModels(PriceListModel info) {
		List<PriceModel> priceModels = info.getPriceList();
		// On the two channels checked here, prices whose payName equals the escaped constant are
		// dropped; i is stepped back after each removal so the element shifted into slot i is
		// still checked, e.g. removing index 1 of three moves the third into index 1, which the
		// next pass examines.
		if (ChannelUtil.isMiUi(EduApp.getInstance()) || ChannelUtil.isBftv(EduApp.getInstance())) {
			for (int i = 0; i < priceModels.size(); i++) {
				if (TextUtils.equals(priceModels.get(i).payName, "\u8fde\u7eed\u5305\u6708")) {
					priceModels.remove(i);
					i--;
				}
			}
		}
		return priceModels;
	}

	/**
	 * 设置监听器
	 */
	private void initListener() {
		if (mCourseList != null) {
			mCourseList.setOnItemListener(new TvRecyclerView.OnItemListener() {
				@Override
				public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {

				}

				@Override
				public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
					mCoursePosition = position;
					// Selection and click both restart the 500 ms timer, so moving quickly across
					// tabs only fills the grid for the tab where focus stops.
					mHandler.removeMessages(MSG_COURSE_ITEM_SELECTED);
					mHandler.sendEmptyMessageDelayed(MSG_COURSE_ITEM_SELECTED,
							500);
				}

				@Override
				public void onReviseFocusFollow(TvRecyclerView parent, View itemView, int position) {

				}

				@Override
				public void onItemClick(TvRecyclerView parent, View itemView, int position) {
					// A click also marks the tab as activated before the delayed refill.
					mCourseList.setItemActivated(position);
					//点击时，更新布局
					mCoursePosition = position;
					mHandler.removeMessages(MSG_COURSE_ITEM_SELECTED);
					mHandler.sendEmptyMessageDelayed(MSG_COURSE_ITEM_SELECTED,
							500);
				}
			});
		}
		if (mPriceAdapter != null) {
			mPriceAdapter.setOnItemListener(new CommonRecyclerViewAdapter.OnItemListener() {
				@Override
				public void onItemSelected(View v, int index) {
				}

				@Override
				public void onItemClick(View v, int index) {
					// Falls back to the first list if the stored position is out of range.
					if (mPriceListModels.size() <= mCoursePosition) {
						mCoursePosition = 0;
					}
					PriceListModel courseInfo = mPriceListModels.get(mCoursePosition);
					PriceModel priceInfo = (PriceModel) mPriceAdapter.getItem(index);
					//折扣处理
					float showPrice = priceInfo.payPrice;
					// The discount applies only when saleType is isDiscount, discount lies
					// strictly between 0 and 100 and the price is positive; the result is rounded
					// to one decimal, e.g. payPrice 19.9 and discount 85 give 19.9 × 85 / 100 × 10
					// = 169.15, rounded to 169, then 16.9.
					if ("isDiscount".equals(courseInfo.saleType) && (priceInfo.discount > 0 && priceInfo.discount < 100
							&& priceInfo.payPrice > 0)) {
						showPrice = Math.round(priceInfo.payPrice * priceInfo.discount / 100 * 10) / 10f;
					}

					UmengUtil.customEvent(PriceListActivity.this, "PayType", new String[]{"name", priceInfo.payType});
					// Prices with the escaped payName go to the monthly-agreement screen with the
					// shown price; all others build a PayInfoModel for payment.
					if (TextUtils.equals(priceInfo.payName, "\u8fde\u7eed\u5305\u6708")) {
						startActivity(MonthlyAgreementActivity.newIntent(PriceListActivity.this,
								mPrefecturePriceInfo.name, courseInfo.keyId,
								mPrefecturePriceInfo.keyId,
								mPrefecturePriceInfo.buyType, priceInfo.payType, showPrice));
					} else {
						PayInfoModel payInfoModel = PayInfoModel.get(courseInfo.keyId,
								mPrefecturePriceInfo.keyId, mPrefecturePriceInfo.buyType, priceInfo.payType, showPrice, null);
						Intent intent = PayMethodActivity.newIntent(PriceListActivity.this, payInfoModel, null);
						//第三方支付
						if (ChannelUtil.isThirdPartyPay()) {
							intent = PayMethodOttActivity.newIntent(PriceListActivity.this, payInfoModel);
						}
						startActivity(intent);
					}
				}
			});
		}
	}


	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		switch (v.getId()) {
			case R.id.iv_batch_buy:
				// The focused activity button grows 5 % wide and 10 % tall over 130 ms and returns
				// to full size on losing focus.
				v.animate().scaleX(hasFocus ? 1.05f : 1f).scaleY(hasFocus ? 1.1f : 1f)
						.setDuration(130).start();
				break;
			default:
				break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_batch_buy: //活动按钮点击
				go2Buy();
				break;
			case R.id.tv_agreement_intent: //协议
				Intent intent = new Intent(PriceListActivity.this, MonthlyAgreementActivity.class);
				startActivity(intent);
				break;
			default:
				break;
		}
	}

	private void go2Buy() {
		String lexueMediaRoomType = "";
		// Reached only from the activity button, which specialShow shows only when an
		// ActivityInfoModel exists.
		String activityType = mPrefecturePriceInfo.getActivityInfoModel().getActivityType();
		int batchNumber = mPrefecturePriceInfo.getActivityInfoModel().getActivityId();
		// Types 02 and 04 map to batch and 03 and 05 to zone; type 06 opens the activity web
		// address instead; any other type leaves the room type empty, so nothing opens.
		switch (activityType) {
			case "PKG_ORDER_BUTTON_TYPE_02":
			case "PKG_ORDER_BUTTON_TYPE_04":
				lexueMediaRoomType = "batch";
				break;
			case "PKG_ORDER_BUTTON_TYPE_03":
			case "PKG_ORDER_BUTTON_TYPE_05":
				lexueMediaRoomType = "zone";
				break;
			case "PKG_ORDER_BUTTON_TYPE_06":
				startActivity(CommonWebActivity.newIntent(this, mPrefecturePriceInfo.activityInfo.getActivityAddress()));
				return;
			default:
				break;
		}
		if (!activityType.isEmpty() && !lexueMediaRoomType.isEmpty()) {
			// Reopens this screen with the activity id as keyId and the activity type as
			// orderType, so init sets the matching order flag.
			startActivity(newIntent(this, String.valueOf(batchNumber), null, activityType, lexueMediaRoomType));
		}
	}
}
