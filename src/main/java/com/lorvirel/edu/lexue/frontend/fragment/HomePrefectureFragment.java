/*
 * Shows one class's packages in a TV-style grid: it fetches the list over HTTP, binds it to the
 * grid through a PrefectureAdapter, and opens a different screen for each item depending on its
 * mediaProperty. onResume calls loadData while no list is held, and mHandler moves focus onto the
 * grid once items exist. mPosition records the last selected item. After a child screen returns
 * 1000, the order check uses mPosition to pick the item, and the voice scene listener turns spoken
 * commands into download-dialog actions, exit, or a click on a matching item.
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
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.HttpHelp;
import com.lorvirel.edu.lexue.frontend.utils.Param;
import com.lorvirel.edu.lexue.frontend.view.EduGridLayout;
import com.lorvirel.edu.lexue.frontend.view.OnItemListener;
import com.lorvirel.edu.lexue.frontend.view.VerticalCenterScrollView;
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

public class HomePrefectureFragment extends HomeBaseFragment implements BaseFragmentActivity.MyISceneListener {
	/**
	 * Serves both as the Umeng page name in onResume/onPause and as the log prefix.
	 */
	private static final String TAG = HomePrefectureFragment.class.getSimpleName()
			+ " ::: ";
	@ViewInject(R.id.prefecture_grid_layout)
	private EduGridLayout mGridLayout;
	@ViewInject(R.id.prefecture_scroll)
	private VerticalCenterScrollView mScroll;
	/**
	 * Stays null until a load returns count > 0, and goes back to null on an empty response, so
	 * onResume treats it as "not loaded" and fetches again.
	 */
	private PackageInfoList mProductList = null;
	private PrefectureAdapter mPrefectureAdapter = null;
	/**
	 * Updated on every grid selection; used to restore focus and to choose the item checked in
	 * checkOrderIsBuy.
	 */
	private int mPosition = 0;
	/**
	 * When non-empty, it is passed to the adapter and suppresses the automatic first-item focus
	 * after loading.
	 */
	private String pid;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_prefecture_list,
				container, false);
		ViewUtils.inject(this, rootView);
		// Kept hidden until a successful load makes it visible, so an empty grid is never shown.
		mGridLayout.setVisibility(View.INVISIBLE);
		// Needs an arguments bundle; a fragment created without one would fail here because
		// getArguments() returns null.
		pid = getArguments().getString("pid");
		initListener();
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG);
		// 加载数据
		if(mClassInfo != null && (mProductList == null || mProductList.info == null || mProductList.info.isEmpty())){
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
		super.onDestroy();
	}

	@Override
	public void onLoadData() {
		LogUtils.i(TAG+"onLoadData...");
		if (mProductList != null && mProductList.info != null && !mProductList.info.isEmpty()) {
			// Removing first makes repeated calls collapse into a single pending focus request.
			mHandler.removeMessages(110);
			mHandler.sendEmptyMessage(110);
		}
	}

	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 100:
				// Reloads without restoring focus to mPosition.
				loadData(false);
				break;
			case 110: //对焦点进行处理
				// Takes focus only when the grid has children and, if a class listener exists,
				// when focus is outside the nav bar and this page is current, so the nav bar's
				// focus is not taken away.
				if(mGridLayout != null && mGridLayout.getChildNumber() > 0 && (mClassListener == null || (!mClassListener.isFocusInNav() && mClassListener.isCurrentPage(mPageNum)))){
					View view = mGridLayout.getChildWithIndex(0);
					if(view != null){
						view.requestFocus();
						view.requestFocusFromTouch();
						view.setSelected(true);
						mScroll.smoothScrollTo(0, 0);
						LogUtils.i(TAG+" Handler 对焦点进行处理=================");
					}
				}
				break;
			default:
				break;
			}
		};
	};
	
	/**
	 * isInitFocus true focuses the mPosition item after loading; false schedules focus on the
	 * first item instead. Every call in this file passes false.
	 */
	private void loadData(final boolean isInitFocus) {
		if (!GlobalMethod.isNetworkAvailable(getActivity())) {
			DialogUtil.cancelProgressDialog();
			if (isVisibled()) {
				GlobalMethod.showToast(getActivity(),
						R.string.network_not_available);
			}
			// On failure an already loaded grid is kept; the error view is shown only when nothing
			// is loaded.
			if (mProductList == null || mProductList.count == 0) {
				showLoadWrong();
			}
		} else {
			// The device parameter is "ott" unless the named package is installed, in which case
			// it is "tcl".
			String device = "ott";
			if (GlobalMethod.isInstalledApp(mContext,
					"com.ralsadex.packageinstaller.service")) {
				device = "tcl";
			}
			// 参数的设置
			RequestParams params = new RequestParams();
			params.addBodyParameter("classId", "" + mClassInfo.id);
			params.addBodyParameter("huanId", "" + EduApp.getInstance().getHuanId());
			params.addBodyParameter("pageNo", "1");
			// pageSize 10000 on page 1 fetches the whole list in one request.
			params.addBodyParameter("pageSize", "10000");
			params.addBodyParameter("device", "" + device);
			// Logging only; the logged huanId comes from ConstantUtil, while the request body uses
			// EduApp's huanId.
			LogUtils.i("专区列表requst==" + Param.Url.GET_PACKAGE_INFO + "?huanId="
					+ ConstantUtil.HUAN_ID + "&classId=" + mClassInfo.id
					+ "&clientCode=standard&pageNo=1&pageSize=10000&device="
					+ device);

			HttpHelp.sendPost(hashCode(), Param.Url.GET_PACKAGE_INFO, params,
					new RequestCallBack<String>() {

						@Override
						public void onStart() {
							showLoadingLayout();
						}

						@Override
						public void onFailure(HttpException error, String msg) {
							LogUtils.e(TAG + "loadData...onFailure!!! "
									+ msg);
							if (mProductList == null
									|| mProductList.count == 0) {
								showLoadWrong();
							}
						}

						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
							String result = responseInfo.result;
							LogUtils.i(TAG + " loadData...onSuccess...result=="
									+ result);
							// If the fragment has no activity any more, the result is dropped and
							// only the loading view is hidden.
							if (getActivity() == null) {
								hideLoadingLayout();
							} else {
								if (GlobalMethod.isSucceedForHttpResponse(result, getActivity().getApplicationContext(),true)) {
									// The response's "info" field is read as a string and parsed a
									// second time into PackageInfoList.
									String datas = JSON.parseObject(result)
											.getString("info");// 解析字符串
									mProductList = JSON.parseObject(datas,
											PackageInfoList.class);// 从字符串中得到产品列表信息
									if (mProductList != null
											&& mProductList.count > 0) {
										// Each successful load builds a new adapter bound to the
										// grid; setPid is called before setData.
										mPrefectureAdapter = new PrefectureAdapter(
												mContext
														.getApplicationContext(),
												mGridLayout);
										mPrefectureAdapter.setPid(pid);
										mPrefectureAdapter.setData(mProductList.info);
										hideLoadingLayout();
										mGridLayout.setVisibility(View.VISIBLE);
										if (isInitFocus) {
											LogUtils.i(TAG
													+ "加载完数据，初始化焦点，，，mPosition＝＝"
													+ mPosition);
											View view = mGridLayout
													.getChildWithIndex(mPosition);
											if (view != null) {
												view.requestFocus();
												view.requestFocusFromTouch();
											}
										} else {
											// The 600 ms delay gives the grid time after setData
											// before the 110 handler checks for children.
											if(TextUtils.isEmpty(pid)){
												mHandler.removeMessages(110);
												mHandler.sendEmptyMessageDelayed(
														110, 600);
											}
										}
										// Returning here skips the error-view check below.
										return;
									} else {
										// A count of 0 is treated as "not loaded", so the next
										// onResume retries.
										mProductList = null;
									}

								}
								if (mProductList == null
										|| mProductList.count == 0) {
									showLoadWrong();
								}
							}
						}

					});
		}
	}

	/**
	 * 初始化监听
	 */
	private void initListener() {

		mGridLayout.setOnItemLisetener(new OnItemListener() {

			@Override
			public void onItemSelected(ViewGroup parent, View view, int position) {
				mPosition = position;
				// Positions 0 to 2 count as the top row; selecting one scrolls back to the top.
				if(position < 3){
					isTopFocus = true; //顶部第一行
					mScroll.smoothScrollTo(0, 0);
				}else {
					isTopFocus = false;
				}
				LogUtils.i(TAG + " ::: onItemSelected...position==" + position);
			}

			@Override
			public void onItemClick(ViewGroup parent, View view, int position) {
				Intent intent = null;
				// A click before the adapter exists, or past its item count, leaves intent null,
				// so nothing is launched.
				if (mPrefectureAdapter != null  && position < mPrefectureAdapter.getCount()) {
					PackageInfo mProduct = mPrefectureAdapter.getItem(position);
					// Compared case-insensitively. "app" launches an app; "topic" or "zone" opens
					// the package list; "web" and "task" open their pages; anything else,
					// including null, opens details by pid.
					if ("app".equalsIgnoreCase(mProduct.mediaProperty)) { // 启动应用
						startApp(mProduct);
					} else if ("topic".equalsIgnoreCase(mProduct.mediaProperty) || "zone".equalsIgnoreCase(mProduct.mediaProperty)) { // 打开专题
						intent = new Intent(mContext,PrefecturePackageListActivity.class);
						intent.putExtra("pid",
								mProduct.pid);
						intent.putExtra("bgPoster",
								mProduct.icon);
						intent.putExtra("mediaProperty",
								mProduct.mediaProperty);
					} else if ("web"
							.equalsIgnoreCase(mProduct.mediaProperty)) { // 打开web页面
						intent = new Intent(mContext,CommonWebActivity.class);
						intent.putExtra("webUrl",
								mProduct.webAddress);
					} else if ("task".equalsIgnoreCase(mProduct.mediaProperty)) { // 打开任务页面
						intent = new Intent(getActivity(),
								TaskListActivity.class);
					} else { // 打开单品详情页面
						intent = new Intent(mContext,
								DetailsActivity.class);
						intent.putExtra("pid",
								mProduct.pid);
					}
				}
				if(intent != null && view != null){
					isInTouchMode = view.isInTouchMode();
					// Using mPageNum as the request code lets onActivityResult tell that the
					// result is from this page.
					startActivityForResult(intent, mPageNum);
				}
				LogUtils.i(TAG + " ::: onItemClicked...position==" + position
						+ " mProduct.mediaProperty=="
						+ mPrefectureAdapter.getItem(position).mediaProperty);
			}
		});

	}

	@Override
	public void onSkinChanged() {
		// 切换皮肤
		if(mProductList != null && mProductList.count > 0 && mPrefectureAdapter != null){
			mPrefectureAdapter.notifyChanged();
		}
	}

	@Override
	public void onInitFocused() {
	}
	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
		LogUtils.i(TAG + "requestCode==" + requestCode + " resultCode=="
				+ resultCode);
		// A result of 1000 for this page's request code, with a loaded list, triggers a purchase
		// re-check of the last selected item.
		if (requestCode == mPageNum && resultCode == 1000 && mProductList != null
				&& mProductList.count > 0 && mPrefectureAdapter != null) {
			checkOrderIsBuy();
		}
	}

	public void checkOrderIsBuy(){
		// 参数的设置
		RequestParams params = new RequestParams();
		// Relies on mPosition still being the index of the item that was clicked; the huanId here
		// comes from ConstantUtil.
		params.addBodyParameter("pid", mProductList.info.get(mPosition).pid);
		params.addBodyParameter("huanId", ConstantUtil.HUAN_ID);
		HttpHelp.sendPost(hashCode(), Param.Url.QUERY_ORDER_ISBUY_BY_PID,
				params, new RequestCallBack<String>() {

					@Override
					public void onStart() {
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						String result = arg0.result;
						LogUtils.i("is buy result=" + result);
						if (GlobalMethod.isSucceedForHttpResponse(result, getActivity().getApplicationContext(),false)) {
							JSONObject order = (JSONObject) JSON.parseObject(result).get("info");
							String isBuy = order.getString("deal");//是否购买
							LogUtils.i("isBuyFlag="+isBuy);
							// Any deal value other than "-1" marks the item as bought: for
							// example, "0" becomes "true".
							if(!"-1".equals(isBuy)){
								mProductList.info.get(mPosition).deal = "true"; //更新试看状态
								View view = mGridLayout.getChildWithIndex(mPosition);
								if(view != null){
									// Focus and selection are cleared before the redraw and
									// restored on the same index 400 ms later, once the adapter
									// has refreshed.
									view.clearFocus();
									view.setSelected(false);
								}
								mPrefectureAdapter.notifyChanged(); //更新列表
								new Handler().postDelayed(new Runnable() { //400毫秒后设置焦点
									
									@Override
									public void run() {
										View view = mGridLayout.getChildWithIndex(mPosition);
										if(view != null){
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
		// Registers isceneListener so voice queries and commands reach this fragment.
		GlobalMethod.initYuYin(isceneListener, mContext);
	}

	@Override
	public void releaseVoice() {
		GlobalMethod.release();
	}

	/**
	 * Built once, on the first query after the list loads, and never rebuilt; later reloads keep
	 * the original keywords.
	 */
	private HashMap<String, String[]> hashMap;

	ISceneListener isceneListener = new ISceneListener() {

		@Override
		public String onQuery() {
			String result = null;
			try {
				// While no list is loaded, the map stays null and is passed as null; a later query
				// tries again.
				if (hashMap == null) {
					if (mProductList != null && mProductList.info != null && !mProductList.info.isEmpty()) {
						hashMap = GlobalMethod.addVoiceData("home",
								mProductList.info, null, null);
						// Adds download and cancel keywords next to the product keywords.
						hashMap.put("立即下载",
								new String[] { "立即下载", "下载" });
						hashMap.put("取消", ConstantUtil.VOICE_CANCLE_VALUE);
					}
				}
				// This scene id must match the one checked in onExecute, or commands are ignored.
				result = JsonUtil.makeScenceJson("com.lorvirel.edu.lexue.frontend.activity:HomeActivity",
						hashMap, null, null).toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return result;
		}

		@Override
		public void onExecute(Intent intent) {
			if (GlobalMethod.mFeedback != null) {
				GlobalMethod.mFeedback.begin(intent);
			}

			// Only commands for this scene are handled.
			if(intent.hasExtra("_scene") && intent.getStringExtra("_scene").equals("com.lorvirel.edu.lexue.frontend.activity:HomeActivity")){
				if(intent.hasExtra("_command")){
					String _command = intent.getStringExtra("_command");
					// While the download dialog is open, "download" clicks its button unless the
					// button text is empty, and "cancel" closes the dialog unless a download is in
					// progress.
					if (DialogUtil.isShowDownloadDialog()) {
						if (mContext.getString(R.string.download_now).equals(_command)) { //立即下载 或者 下载
							if(!DialogUtil.downloadDialogBtn.getText().toString().equals("")){
								DialogUtil.downloadDialogBtn.performClick();
							}else{
								GlobalMethod.mFeedback.feedback(getString(R.string.have_download), 3);
							}
						}else if("取消".equals(_command)){ //取消
							if(!DialogUtil.downloadDialogBtn.getText().toString().equals(getString(R.string.downloading))){
								DialogUtil.downloadDialog.cancel();
							}else{
								GlobalMethod.mFeedback.feedback(getString(R.string.having_download), 3);
							}
						} 
					}else{
						// With no dialog, "cancel" finishes the host and speaks the exit message.
						// Other commands go first to the class listener's navigation, then to a
						// product match.
						if("取消".equals(_command)){ //取消
							mContext.finish();
							if(GlobalMethod.mFeedback != null){
								GlobalMethod.mFeedback.feedback(getString(R.string.exit), 3);
							}
						}else{
							// 语音导航
							if(!mClassListener.byVoiceNavigation(_command)){
								// -1 means either no list or no match; the index must also be
								// below the grid's child count.
								int positions = mProductList == null ? -1 : GlobalMethod.byVoiceSearchProduct(_command, mProductList.getInfo());
								if(positions != -1 && mGridLayout != null && positions < mGridLayout.getChildNumber()){
									// Focus is moved before the click so the grid's selection
									// follows the spoken choice.
									mGridLayout.getChildWithIndex(positions).requestFocus();
									mGridLayout.getChildWithIndex(positions).requestFocusFromTouch();
									mGridLayout.getChildWithIndex(positions).performClick();
								}else{
									GlobalMethod.mFeedback.feedback(getString(R.string.notFind), 3);
								}
							}
						}
					}
				}
			}
		}
	};

}
