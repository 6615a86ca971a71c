/*
 * Shows the purchase screen for one area: a list of courses or batches, a price grid for the one
 * in focus, count and introduction lines, and popular and hot sections. newInstance stores the
 * arguments and a model list; onViewCreated reads them and requests popular and hot data, and
 * onActivityCreated asks the presenter for the class list, which comes back through fillData.
 * mCoursePosition indexes mPriceInfos and is shared by the focus handler, the count setters and
 * the price click handler. A price click either opens PayMethodActivity or has the presenter run
 * its binding check, and successful pay events reload the list.
 */
package com.lorvirel.edu.lexue.frontend.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.activity.MonthlyAgreementActivity;
import com.lorvirel.edu.lexue.frontend.activity.PayMethodActivity;
import com.lorvirel.edu.lexue.frontend.activity.ZoneDetailActivity;
import com.lorvirel.edu.lexue.frontend.adapter.BuyZoneSubclassListAdapter;
import com.lorvirel.edu.lexue.frontend.adapter.BuyZoneTextAdapter;
import com.lorvirel.edu.lexue.frontend.adapter.CommonRecyclerViewAdapter;
import com.lorvirel.edu.lexue.frontend.adapter.HotClassAdapter;
import com.lorvirel.edu.lexue.frontend.adapter.PopularClassAdapter;
import com.lorvirel.edu.lexue.frontend.adapter.PriceListAdapter;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.event.MonthlyPayResultEvent;
import com.lorvirel.edu.lexue.frontend.event.PayResultEvent;
import com.lorvirel.edu.lexue.frontend.models.HotOrPopularListModel;
import com.lorvirel.edu.lexue.frontend.models.HotOrPopularModel;
import com.lorvirel.edu.lexue.frontend.models.PriceInfoListModel;
import com.lorvirel.edu.lexue.frontend.models.PayInfoModel;
import com.lorvirel.edu.lexue.frontend.models.PriceListModel;
import com.lorvirel.edu.lexue.frontend.models.PriceModel;
import com.lorvirel.edu.lexue.frontend.presenter.PriceListFragmentPresenter;
import com.lorvirel.edu.lexue.frontend.utils.ChannelUtil;
import com.lorvirel.edu.lexue.frontend.utils.ConstantUtil;
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.UmengUtil;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * Serves as the presenter's view and as the item listener for the text, popular and hot adapters,
 * so all of their callbacks land here on the main thread.
 */
@ContentView(R.layout.fragment_price_list)
public class PriceListFragment extends BaseFragment<PriceListFragmentView,PriceListFragmentPresenter>
		implements PriceListFragmentView, BuyZoneTextAdapter.OnSetItemSelectedListener,PopularClassAdapter.OnSetItemSelectedListener, HotClassAdapter.OnSetItemSelectedListener {

	@ViewInject(R.id.ll)
	private LinearLayout mLl;

	@ViewInject(R.id.lv_price_list)
	private TvRecyclerView mPriceGrid;

	@ViewInject(R.id.lv_course_list)
	private TvRecyclerView mCourseList;

	@ViewInject(R.id.tv_course_introduce)
	private TextView mCourseIntroduce;

	@ViewInject(R.id.tv_course_count)
	private TextView mCourseCount;

	@ViewInject(R.id.tv_course_video_count)
	private TextView mVideoCount;

	@ViewInject(R.id.tv_agreement_intent)
	private TextView mTextView;

	//显示热门和流行
	@ViewInject(R.id.lv_hot_class)
	private TvRecyclerView mLvHotClass;
	@ViewInject(R.id.lv_popular_class)
	private TvRecyclerView mLvPopularClass;
	@ViewInject(R.id.tv_hot)
	private TextView mHot;
	@ViewInject(R.id.tv_popular)
	private TextView mPopular;
	@ViewInject(R.id.tv_empty_null)
	private TextView mEmpty;

	
	/** 从服务器请求回来的可供选着的课程或批 */
	private List<PriceListModel> mPriceInfos;
	/** 询问服务器时给出的专区类信息，用来取课程或批的id */
	private PriceInfoListModel mPrefecturePriceInfo;
	/** 程序中一级专区id */
	private String mOrderTypeId;
	/**
	 * Key of the entry to preselect; initCoursePosition compares it with each entry's keyId turned
	 * into a string.
	 */
	private String mSubClassId;
	private boolean isHome;
	/**
	 * Index into mPriceInfos of the entry whose prices are shown; it must stay below
	 * mPriceInfos.size() whenever the handler, count setters or click handler read it.
	 */
	private int mCoursePosition = 0;
	private static final int MSG_COURSE_ITEM_SELECTED = 1000;

	private PriceListAdapter mPriceAdapter;
	private BuyZoneSubclassListAdapter mZoneSubclassAdapter;
	/**
	 * "class", "topic" or "batch" decides which count lines fillDataForPriceList shows, and the
	 * value is passed on to payment.
	 */
	private String mBuyType;
	private Activity mContext;

	private HotClassAdapter mHotClassAdapter;
	private PopularClassAdapter mPopularClassAdapter;
	private BuyZoneTextAdapter buyZoneTextAdapter;
	/**
	 * Only the "PINDAOGOU" path reads this list, in initUI and setItemSelectedListener.
	 */
	private List<PriceListModel> mPriceListModels;
	/**
	 * Focus debounce: the message reads mPriceInfos at mCoursePosition when it is delivered, not
	 * when it was sent, so only the last position chosen within the delay gets loaded.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case MSG_COURSE_ITEM_SELECTED:
					PriceListModel info = mPriceInfos.get(mCoursePosition);
					
					fillDataForPriceList(info);
					break;
				default:
					break;
			}
		}
	};

	public PriceListFragment() {
	}

	/**
	 * The models go into the new instance rather than the Bundle, so each instance keeps the list
	 * it was made with; one that the system re-creates has none.
	 */
	public static PriceListFragment newInstance(List<PriceListModel> priceListModels,String tagInfo, String classKeyId, String buyType,String subClassId,boolean isHome) {
		Bundle bundle = new Bundle();
		bundle.putString("tagInfo",tagInfo);
		bundle.putString("classKeyId", classKeyId);
		bundle.putString("buyType", buyType);
		bundle.putString("subClassKeyId", subClassId);
		bundle.putBoolean("isHome", isHome);
		PriceListFragment prectureBuyFragment = new PriceListFragment();
		prectureBuyFragment.setArguments(bundle);
		prectureBuyFragment.mPriceListModels=priceListModels;
		return prectureBuyFragment;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// onViewCreated can run again for the same instance when its view is rebuilt, and EventBus
		// throws if a subscriber registers twice; onDestroy unregisters once.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		mContext = getActivity();
		mOrderTypeId = getArguments().getString("classKeyId");
		mBuyType = getArguments().getString("buyType");
		mSubClassId = getArguments().getString("subClassKeyId");
		isHome = getArguments().getBoolean("isHome");
		//加载热门和流行数据
		mPresenter.queryPopularAndHotData(ConstantUtil.POPULAR_KEY_ID,ConstantUtil.HOT_KEY_ID);
		// Without classKeyId, initUI and initListener are skipped and mPriceAdapter stays null;
		// onActivityCreated then loads nothing because mOrderTypeId is empty.
		if(mOrderTypeId != null) {
			initUI();
			initListener();
		}else {
			setEmptyData();
		}
	}

	@Override
	public void setEmptyData() {
		mLl.setVisibility(View.GONE);
		mCourseIntroduce.setVisibility(View.GONE);
		mPriceGrid.setVisibility(View.GONE);
		mTextView.setVisibility(View.GONE);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (!TextUtils.isEmpty(mOrderTypeId)) {
			// false asks for a full refresh; the pay events pass true so that only the current row
			// is rebound.
			mPresenter.loadClassList(mOrderTypeId, mBuyType, false);
		}
	}

	/**
	 * A new adapter is made on each call, so repeated results replace the old items instead of
	 * adding to them.
	 */
	private void fillPopularData(HotOrPopularListModel popularData) {
		//设置热门或者流行的adapter
		mPopularClassAdapter = new PopularClassAdapter(mContext);
		mLvPopularClass.setAdapter(mPopularClassAdapter);
		mPopular.setVisibility(View.VISIBLE);
		mLvPopularClass.setVisibility(View.VISIBLE);
		mPopularClassAdapter.setDatas(popularData.getProductPackageInfoList());
		mPopularClassAdapter.setItemClickListener(this);
	}

	private void fillHotData(HotOrPopularListModel hotData) {
		//设置热门或者流行的adapter
		mHotClassAdapter = new HotClassAdapter(mContext);
		mLvHotClass.setAdapter(mHotClassAdapter);
		mHot.setVisibility(View.VISIBLE);
		mLvHotClass.setVisibility(View.VISIBLE);
		mHotClassAdapter.setDatas(hotData.getProductPackageInfoList());
		mHotClassAdapter.setItemClickListener(this);
	}

	@Override
	public PriceListFragmentPresenter initPresenter() {
		return new PriceListFragmentPresenter(mContext);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onPaySuccessEvent(PayResultEvent event) {
		// Reloads after a successful payment so the shown prices reflect the purchase; an empty
		// mOrderTypeId means nothing was loaded, so nothing is reloaded.
		if (event.isSuuceed() && !TextUtils.isEmpty(mOrderTypeId)) {
			mPresenter.loadClassList(mOrderTypeId, mBuyType, true);
		}
	}
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMothlyPaySuccessEvent(MonthlyPayResultEvent event) {
		if (event.isSucceed() && !TextUtils.isEmpty(mOrderTypeId)) {
			mPresenter.loadClassList(mOrderTypeId, mBuyType, true);
		}
	}

	private void initUI() {
		mPriceAdapter = new PriceListAdapter(mContext);
		mPriceGrid.setAdapter(mPriceAdapter);
		mPriceGrid.setSpacingWithMargins(0, getResources().getDimensionPixelOffset(R.dimen.x10));
		String tagInfo =getArguments().getString("tagInfo");
		// "PINDAOGOU" uses the text adapter fed from the newInstance list, and focus changes go to
		// setItemSelectedListener. Any other tag uses the subclass adapter, which
		// fillDataForCourseList fills later.
		if("PINDAOGOU".equals(tagInfo)){
			buyZoneTextAdapter = new BuyZoneTextAdapter(mContext);
			mCourseList.setAdapter(buyZoneTextAdapter);
			mCourseList.setSpacingWithMargins(getResources().getDimensionPixelOffset(R.dimen.x18), getResources().getDimensionPixelOffset(R.dimen.x18));
			buyZoneTextAdapter.setDatas(mPriceListModels);
			mCourseList.setVisibility(View.VISIBLE);
			buyZoneTextAdapter.setItemSelectedListener(this);
		}else {
			mZoneSubclassAdapter = new BuyZoneSubclassListAdapter(mContext);
			mCourseList.setAdapter(mZoneSubclassAdapter);
			mCourseList.setSpacingWithMargins(getResources().getDimensionPixelOffset(R.dimen.x18), getResources().getDimensionPixelOffset(R.dimen.x18));
			//取值分析：x18:行间距   x18:列间距
		}
		// The agreement link is hidden on the MiUi and Bftv channels, where fillDataForPriceList
		// also drops the "连续包月" prices.
		mTextView.setVisibility(ChannelUtil.isMiUi(EduApp.getInstance()) ||
				ChannelUtil.isBftv(EduApp.getInstance()) ? View.GONE : View.VISIBLE);
	}

	/**
	 * Returns a new list in reverse order and leaves the input unchanged, e.g. [a, b, c] gives [c,
	 * b, a].
	 */
	public List<PriceModel> reList(List<PriceModel> list){
		List<PriceModel> newList=new ArrayList<>();
		for (int i = list.size()-1; i >= 0; i--) {
			newList.add(list.get(i));
		}
	return newList;
	}
	/**
	 * An empty or null list returns early and keeps whatever the screen showed before; otherwise
	 * the first entry is renamed "全部" on the model itself.
	 */
	@Override
	public void fillData(PriceInfoListModel result, boolean isRefreshLocal) {
		mPrefecturePriceInfo = result;
		mPriceInfos  = result.priceInfoList;

		if (mPriceInfos == null || mPriceInfos.isEmpty()) {
			return;
		}
		result.priceInfoList.get(0).setClassName("全部");
		// mZoneSubclassAdapter is null on the "PINDAOGOU" path, so that path always shows only the
		// first entry's prices.
		if (mPriceInfos.size() > 1 && mZoneSubclassAdapter != null) {
			fillDataForCourseList(isRefreshLocal);
		} else {
			fillDataForPriceList(mPriceInfos.get(0));
		}
	}

	private void fillDataForCourseList(boolean isRefreshLocal) {
		mCourseList.setVisibility(View.VISIBLE);
		mZoneSubclassAdapter.setDatas(mPriceInfos);

		// With isRefreshLocal only the row at mCoursePosition is rebound, which keeps the focus
		// position after a payment reload.
		if(isRefreshLocal) {
			mZoneSubclassAdapter.notifyItemChanged(mCoursePosition);
		} else {
			mZoneSubclassAdapter.notifyDataSetChanged();
		}

		// Also fills the price grid for the chosen entry, so the introduction set below overrides
		// the one fillDataForPriceList wrote.
		initCoursePosition();
		if (TextUtils.isEmpty(mPriceInfos.get(mCoursePosition).introduce)) {
			mCourseIntroduce.setVisibility(View.GONE);
		} else {
			mCourseIntroduce.setVisibility(View.VISIBLE);
			mCourseIntroduce.setText(mPriceInfos.get(mCoursePosition).introduce);
		}
	}

	/**
	 * Prices whose payName is "连续包月" are removed from the list getPriceList returns on MiUi and
	 * Bftv; the loop runs backwards so a removal doesn't shift the indexes still to be checked.
	 */
	private void fillDataForPriceList(PriceListModel info) {
		mPriceAdapter.setPackageInfo(info, mBuyType);
		List<PriceModel>priceList=info.getPriceList();
		if (ChannelUtil.isMiUi(EduApp.getInstance()) ||
				ChannelUtil.isBftv(EduApp.getInstance())) {
			for (int i = priceList.size() - 1; i >= 0; i--) {
				if (TextUtils.equals(priceList.get(i).payName, "连续包月")) {
					priceList.remove(i);
				}
			}

		}
		mPriceAdapter.setDatas(priceList);

		// Setting the adapter again makes the grid rebind all of its items for the new entry.
		mPriceGrid.setAdapter(mPriceAdapter);

		// mBuyType must be non-null here; any value other than these three leaves the count lines
		// as they were.
		if (mBuyType.equals("class")){
			setCourseCount();
			setVideoCount();
		} else if(mBuyType.equals("topic")) {
			setZoneCount();
			mVideoCount.setVisibility(View.GONE);
		} else if(mBuyType.equals("batch")) {
			setZoneCount();
			mVideoCount.setVisibility(View.GONE);
		}
		if (TextUtils.isEmpty(info.introduce)) {
			mCourseIntroduce.setVisibility(View.GONE);
		} else {
			mCourseIntroduce.setVisibility(View.VISIBLE);
			mCourseIntroduce.setText(info.introduce);
		}
	}

	/**
	 * Hides the line when the area has no zoneCount or the fragment is detached, because getString
	 * needs an attached fragment.
	 */
	private void setZoneCount() {
		if (TextUtils.isEmpty(mPrefecturePriceInfo.zoneCount) || !isAdded()) {
			mCourseCount.setVisibility(View.GONE);
			return;
		}
		mCourseCount.setText(mPrefecturePriceInfo.name + "   " + getString(R.string.prefecture_buy_zone_count, mPrefecturePriceInfo.zoneCount));
		String text = mCourseCount.getText().toString();
		// Colours the text from the character after "括" up to "个"; if "括" is absent, indexOf gives
		// -1 and the span starts at 0.
		setNewText(mCourseCount, text, text.indexOf("括") + 1, text.indexOf("个"));
	}

	/**
	 * Uses the area name with the current entry's productPackageCount, so it depends on
	 * mCoursePosition already being set.
	 */
	private void setCourseCount() {
		if (TextUtils.isEmpty(mPriceInfos.get(mCoursePosition).productPackageCount)) {
			mCourseCount.setVisibility(View.GONE);
			return;
		}
		mCourseCount.setText(mPrefecturePriceInfo.name + "   " + getString(R.string.prefecture_buy_course_count, mPriceInfos.get(mCoursePosition).productPackageCount));
		String text = mCourseCount.getText().toString();
		setNewText(mCourseCount, text, text.indexOf("括") + 1, text.indexOf("个"));
	}

	private void setVideoCount() {
		if (TextUtils.isEmpty(mPriceInfos.get(mCoursePosition).mediaCount)) {
			mVideoCount.setVisibility(View.GONE);
			return;
		}
		mVideoCount.setText(getString(R.string.prefecture_buy_course_video_count, mPriceInfos.get(mCoursePosition).mediaCount));
		String text = mVideoCount.getText().toString();
		// Colours from the start of the text up to the first "个".
		setNewText(mVideoCount, text, 0, text.indexOf("个"));
	}

	/**
	 * EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at either end of the
	 * span.
	 */
	private void setNewText(TextView tv, String text, int start, int end) {
		SpannableStringBuilder styledText = new SpannableStringBuilder(text);
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.white));
		styledText.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv.setText(styledText);
	}

	/**
	 * The last entry whose keyId matches mSubClassId wins; e.g. keyIds 5 and 12 with mSubClassId
	 * "12" give position 1. If none match, the previous position, 0 at first, is kept.
	 */
	private void initCoursePosition() {
		if (mOrderTypeId == null) {
			mOrderTypeId = "0";
		}
		for (int i = 0; i < mPriceInfos.size(); i++) {
			PriceListModel item = mPriceInfos.get(i);
			if (TextUtils.equals(String.valueOf(item.keyId), mSubClassId)) {
				mCoursePosition = i;
			}
		}
		PriceListModel info = mPriceInfos.get(mCoursePosition);
		fillDataForPriceList(info);
		// Runs after 200 ms, so the list has laid out and getLastVisiblePosition is meaningful; it
		// scrolls only when the target lies past the visible rows.
		mCourseList.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (mCoursePosition > mCourseList.getLastVisiblePosition()) {
					mCourseList.scrollToPositionWithOffsetStart(mCoursePosition);
				}
			}
		}, 200);
		mCourseList.requestFocus();
		// Selection waits 300 ms, after the scroll above, so the target row already has a view.
		mCourseList.postDelayed(new Runnable() {
			@Override
			public void run() {
				mCourseList.setSelection(mCoursePosition);
			}
		}, 300);
	}

	private void initListener() {
		mCourseList.setOnItemListener(new TvRecyclerView.OnItemListener() {
			@Override
			public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
			}

			@Override
			public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
				// Reselecting the same row does nothing; a new row restarts the 500 ms timer, so
				// fast scrolling loads only the row it stops on.
				if (mCoursePosition != position) {
					mCoursePosition = position;
					mHandler.removeMessages(MSG_COURSE_ITEM_SELECTED);
					mHandler.sendEmptyMessageDelayed(MSG_COURSE_ITEM_SELECTED, 500);
				}
			}

			@Override
			public void onReviseFocusFollow(TvRecyclerView parent, View itemView, int position) {
			}

			@Override
			public void onItemClick(TvRecyclerView parent, View itemView, int position) {
			}
		});

		mPriceAdapter.setOnItemListener(new CommonRecyclerViewAdapter.OnItemListener() {
			@Override
			public void onItemSelected(View itemView, int position) {
			}

			// The price uses the entry at mCoursePosition and the clicked row of the grid.
			@Override
			public void onItemClick(View itemView, int position) {
				PriceListModel info = mPriceInfos.get(mCoursePosition);
				PriceModel priceInfo = mPriceAdapter.getItem(position);
				float price = priceInfo.payPrice;
				if("isDiscount".equals(info.saleType)
						&& priceInfo.discount > 0
						&& priceInfo.discount < 100
						&& priceInfo.payPrice > 0) {//如果显示折扣
					//保留保留小数点后一位
					price = Math.round((priceInfo.payPrice * priceInfo.discount / 100) *10) / (float)10;
				}
				UmengUtil.customEvent(getActivity(), "PayType", new String[]{"name", priceInfo.payType});
				Log.i("qpl", "diao qi payMethodActivity");

				if(TextUtils.equals(priceInfo.payName,"连续包月")) {//如果选择了连续包月支付 需判断有没有绑定
					mPresenter.isBind(getContext(), mPrefecturePriceInfo.name,//课程名称
							info.keyId,//课程id
							mPrefecturePriceInfo.keyId,//专区id
							mBuyType,//付款类型
							priceInfo.payType,//支付类型
							price);
				}else {
					// Other pay names go straight to PayMethodActivity with the possibly
					// discounted price.
					Intent intent = PayMethodActivity.newIntent(getContext(), PayInfoModel.get(info.keyId,//课程id
							mPrefecturePriceInfo.keyId,//专区id
							mBuyType,//付款类型
							priceInfo.payType,//支付类型
							price, null), null);
					startActivity(intent);
				}
			}
		});
		mTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, MonthlyAgreementActivity.class);
				startActivity(intent);
			}
		});
	}

	/**
	 * Focus goes first to a visible course list, reset to row 0 with a reload of that entry, then
	 * to a visible focusable price grid, and otherwise to the popular list.
	 */
	public void setCourseListFocus() {
		if(mCourseList != null && mCourseList.getVisibility() == View.VISIBLE) {
			mCoursePosition = 0;
			mCourseList.requestFocus();
			mCourseList.setSelection(mCoursePosition);
			if (mPriceInfos != null && !mPriceInfos.isEmpty()) {
				mHandler.removeMessages(MSG_COURSE_ITEM_SELECTED);
				mHandler.sendEmptyMessageDelayed(MSG_COURSE_ITEM_SELECTED, 500);
			}
		}else if(mPriceGrid != null && mPriceGrid.isFocusable() && mPriceGrid.getVisibility()==View.VISIBLE){
			mPriceGrid.requestFocus();
			mPriceGrid.setSelection(0);
		} else {
			mLvPopularClass.requestFocus();
			mLvPopularClass.setSelection(0);
		}
	}

	@Override
	public void showLoading() {
		DialogUtil.showProgressDialog(mContext);
	}

	@Override
	public void hideLoading() {
		DialogUtil.cancelProgressDialog();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops a pending reload so the handler doesn't touch the views after the fragment is
		// destroyed; unregistering matches the register in onViewCreated.
		mHandler.removeMessages(MSG_COURSE_ITEM_SELECTED);
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void setItemSelectedListener(View view, boolean hasfocus, int position) {
		// Only gaining focus acts. It reads the newInstance list, not mPriceInfos, and shows the
		// prices in reverse server order.
		if (hasfocus){
			// Marks the focused row as activated so it stays highlighted after focus moves to the
			// price grid.
			mCourseList.setItemActivated(position);
			PriceListModel info = mPriceListModels.get(position);
			mPresenter.setZoneCountNumber(info);
			List<PriceModel>priceList=info.getPriceList();
			if (ChannelUtil.isMiUi(EduApp.getInstance()) ||
					ChannelUtil.isBftv(EduApp.getInstance())) {
				for (int i = priceList.size() - 1; i >= 0; i--) {
					if (TextUtils.equals(priceList.get(i).payName, "连续包月")) {
						priceList.remove(i);
					}
				}

			}
			// The channel filter above changes the entry's own list, but the adapter gets a
			// reversed copy.
			mPriceAdapter.setDatas(reList(priceList));
			mPriceAdapter.notifyDataSetChanged();
		}
	}
/**
 * 设置数量
 * @param result
 */
	@Override
	public void setZoneCount(PriceInfoListModel result) {
		// Unlike the private setZoneCount, an empty count or a detached fragment leaves
		// mCourseCount as it was instead of hiding it.
		if (TextUtils.isEmpty(result.zoneCount) || !isAdded()) {
			return;
		}
		mCourseCount.setText(result.name + "   " + getString(R.string.prefecture_buy_zone_count, result.zoneCount));
		String text = mCourseCount.getText().toString();
		setNewText(mCourseCount, text, text.indexOf("括") + 1, text.indexOf("个"));
	}

	@Override
	public void showPopularView(HotOrPopularListModel popularData) {
		fillPopularData(popularData);
	}

	@Override
	public void showHotView(HotOrPopularListModel hotData) {
		fillHotData(hotData);
	}

	@Override
	public void hidePopularView() {
		mPopular.setVisibility(View.GONE);
		mLvPopularClass.setVisibility(View.GONE);
	}

	@Override
	public void hideHotView() {
		mHot.setVisibility(View.GONE);
		mLvHotClass.setVisibility(View.GONE);
	}

	@Override
	public void showEmpty() {
		// Nothing in this class hides this text again once it is shown.
		mEmpty.setVisibility(View.VISIBLE);
	}

	@Override
	public void setItemClickListener(View view, String tag, int position, HotOrPopularModel hotOrPopularModel) {
		// Both tags open ZoneDetailActivity for the item's pid and finish the host activity; any
		// other tag is ignored.
		switch (tag) {
			case "popular":
				mContext.startActivity(ZoneDetailActivity.newIntent(getActivity(),hotOrPopularModel.getPid()));
				mContext.finish();
				break;
			case "hot":
				mContext.startActivity(ZoneDetailActivity.newIntent(getActivity(),hotOrPopularModel.getPid()));
				mContext.finish();
				break;
		}
	}
}
