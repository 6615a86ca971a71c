/*
 * Shows one class's catalog packages as a grid. The list is fetched by POST and drawn into a
 * MyGridLayout inside a scroll view through AppsAdapter. loadData sends the request; on success it
 * stores mProductList, builds a fresh adapter, and either focuses the remembered cell or posts
 * message 110 so the handler focuses the first cell. Clicks route by mediaProperty to different
 * activities, started with mPageNum as request code. A result code of 1000 triggers
 * checkOrderIsBuy, which marks the item at mPosition as bought and redraws. The voice listener
 * turns spoken commands into dialog actions, navigation or clicks on matching cells.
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
import com.lorvirel.edu.lexue.frontend.receiver.AppInstalledBroadcastReceiver;
import com.lorvirel.edu.lexue.frontend.util.ConstantUtil;
import com.lorvirel.edu.lexue.frontend.util.DialogUtil;
import com.lorvirel.edu.lexue.frontend.util.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.HttpHelp;
import com.lorvirel.edu.lexue.frontend.util.Param;
import com.lorvirel.edu.lexue.frontend.view.MyGridLayout;
import com.lorvirel.edu.lexue.frontend.view.MyScrollView;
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

public class AppsFragment extends BaseFragment implements BaseFragmentActivity.MyISceneListener {

	/**
	 * Prefix for log lines, also used as the page name passed to the analytics start and end
	 * calls.
	 */
	private final static String TAG = AppsFragment.class.getSimpleName() + " ::: ";

	/**
	 * Taken from the fragment arguments and handed to the adapter; when it is empty, a load ends
	 * by focusing the first cell.
	 */
	private String pid;

	/**
	 * Last parsed list; null or a count of 0 means nothing usable is held, which decides whether
	 * to reload or show the error layout.
	 */
	private PackageInfoList mProductList = null;

	@ViewInject(R.id.grid_layout)
	private MyGridLayout mGridLayout;

	@ViewInject(R.id.scroll)
	private MyScrollView mScroll;

	private AppsAdapter mAppsAdapter = null;

	/**
	 * Index of the last selected cell, set by the selection callback and read by focus restore,
	 * the purchase query and its refocus.
	 */
	private int mPosition = 0;

	/**
	 * Voice keyword table, built once at the first query after data has loaded and reused
	 * afterwards.
	 */
	private HashMap<String, String[]> hashMap;

	/**
	 * Message 100 reloads without restoring focus; 110 moves focus to the first cell.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what) {
			case 100:
				loadData(false);
				break;
			case 110:
				if(mGridLayout != null && mGridLayout.getChildNumber() > 0) {
					// Focus is taken only when no class listener is set, or when focus is outside
					// the navigation and this fragment's page is current; && binds tighter than
					// ||.
					if(mClassListener == null
							|| !mClassListener.isFocusInNav()
							&& mClassListener.isCurrentPage(mPageNum)
							) {
						View view = mGridLayout.getChildWithIndex(0);
						if(view != null) {
							view.requestFocus();
							view.requestFocusFromTouch();
							view.setSelected(true);
							// Scrolls to the top so the newly focused first cell is visible.
							mScroll.smoothScrollTo(0, 0);

							LogUtils.i(TAG+" Handler 对焦点进行处理=================");
						}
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

		// The grid stays hidden until a successful load fills it.
		mGridLayout.setVisibility(View.INVISIBLE);

		// Arguments must be set before the view is created, since getArguments is dereferenced
		// directly.
		pid = getArguments().getString("pid");

		initListener();

		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();

		MobclickAgent.onPageStart(TAG);

		// mClassInfo supplies the classId parameter, so nothing loads without it; data is fetched
		// only when no usable list is held, so returning to the page keeps the current grid.
		if(mClassInfo != null) {
			if(mProductList == null || mProductList.info == null
					|| mProductList.info.isEmpty()) {
				loadData(false);
			}
		}
	}


	@Override
	public void onPause() {
		super.onPause();

		MobclickAgent.onPageEnd(TAG);
	}

	@Override
	public void onDestroy() {

		// Cancels pending requests to both endpoints this fragment uses before teardown.
		HttpHelp.cancel(Param.Url.GET_PACKAGE_INFO, Param.Url.QUERY_ORDER_ISBUY_BY_PID);

		super.onDestroy();
	}

	@Override
	public void onLoadData() {
		LogUtils.i(TAG + "onLoadData...");
		// Refocuses only when a list is loaded; removing any queued 110 first leaves a single
		// pending focus request.
		if(mProductList != null && mProductList.info != null
				&& !mProductList.info.isEmpty()) {
			mHandler.removeMessages(110);
			mHandler.sendEmptyMessage(110);
		}
	}

	private void loadData(final boolean isInitFocus) {

		// When offline, the progress dialog is closed and the toast appears only if the page is
		// visible; the error layout is shown only if no earlier list is held, so an older grid
		// stays on screen.
		if(!GlobalMethod.isNetworkAvailable(getActivity())) {
			DialogUtil.cancelProgressDialog();
			if(isVisibled()) {
				GlobalMethod.showToast(getActivity(), R.string.network_not_available);
			}
			if(mProductList == null || mProductList.count == 0) {
				showLoadWrong();
			}
		} else {

			// device defaults to "ott" and takes the other value when that installer package is
			// present.
			String device = "ott";
			if(GlobalMethod.isInstalledApp(mContext, "com.ralsadex.packageinstaller.service")) {
				device = "tcl";
			}
			RequestParams parmas = new RequestParams();
			parmas.addBodyParameter("classId", "" + mClassInfo.id);
			parmas.addBodyParameter("huanId", "" + EduApp.getInstance().getHuanId());
			parmas.addBodyParameter("pageNo", "1");
			// One page of size 10000 fetches the whole class list in a single request.
			parmas.addBodyParameter("pageSize", "10000");
			parmas.addBodyParameter("device", "" + device);

			// Log text only; the body parameters above are what is actually sent.
			LogUtils.i("应用列表requst==" + Param.Url.GET_PACKAGE_INFO + 
					"?huanId=" + ConstantUtil.HUAN_ID + "&classId=" + mClassInfo.id + "&clientCode=standard" +
					"&pageNo=1&pageSize=10000"+
					"&device=" + device);

			HttpHelp.sendPost(Param.Url.GET_PACKAGE_INFO, parmas, new RequestCallBack<String>() {

				@Override
				public void onStart() {
					showLoadingLayout();
				}

				@Override
				public void onFailure(HttpException error, String msg) {
					LogUtils.e(TAG + "loadData...onFailure!!! " + msg);
					if(mProductList == null || mProductList.count == 0) {
						showLoadWrong();
					}
				}

				@Override
				public void onSuccess(ResponseInfo<String> response) {
					String result = response.result;
					LogUtils.i(TAG + " loadData...onSuccess...result==" + result);
					if(GlobalMethod.isSucceedForHttpResponse(result,
							getActivity().getApplicationContext(), true)) {

						// The response's "info" field is parsed a second time as a
						// PackageInfoList, so it must carry a count and its own info list.
						String datas = JSON.parseObject(result).getString("info");
						mProductList = JSON.parseObject(datas, PackageInfoList.class);
						// Each successful load builds a new adapter bound to the grid, then feeds
						// it the list.
						if(mProductList != null && mProductList.count > 0) {
							mAppsAdapter = new AppsAdapter(mContext, mGridLayout);
							mAppsAdapter.setPid(pid);
							mAppsAdapter.setData(mProductList.info);
							hideLoadingLayout();

							mGridLayout.setVisibility(View.VISIBLE);

							// When true, focus returns to mPosition at once; otherwise, if pid is
							// empty, message 110 fires after 600 ms and replaces any pending one.
							// Every call in this file passes false.
							if(isInitFocus){
								LogUtils.i(TAG + "加载完数据，初始化焦点，，，mPosition＝＝"+mPosition);
								View view = mGridLayout.getChildWithIndex(mPosition);
								if(view != null) {
									view.requestFocus();
									view.requestFocusFromTouch();
								}
							}else{
								if(TextUtils.isEmpty(pid)) {
									mHandler.removeMessages(110);
									mHandler.sendEmptyMessageDelayed(110, 600);
								}
							}

						} else {
							// A count of 0 is normalized to null so that the check below shows the
							// error layout.
							mProductList = null;
						}
					}

					// Also reached when the server reports failure; in that case mProductList is
					// unchanged, so an earlier list keeps the grid and skips the error layout.
					if(mProductList == null || mProductList.count == 0) {
						showLoadWrong();
					}
				}
			});

		}
	}

	private void initListener() {
		mGridLayout.setOnItemLisetener(new MyGridLayout.OnItemListener() {

			@Override
			public void onItemCurrentSelected(final View view, final int position) {
				mPosition = position;

				// The first three positions count as the top row and scroll the view up; for
				// example, position 2 sets isTopFocus and position 3 clears it.
				if(position < 3) {
					isTopFocus = true;
					mScroll.smoothScrollTo(0, 0);
				} else {
					isTopFocus = false;

				}
				LogUtils.i(TAG + " ::: onItemSelected...position==" + position);
			}

			@Override
			public void onItemLastSelected(View view, int position) {
				LogUtils.i(TAG + " ::: onItemNothingSelected...position==" + position);
			}

			@Override
			public void onItemClicked(final View view, final int position) {

				LogUtils.i(TAG + " ::: onItemClicked...position==" + position);
				Intent intent = null;

				// Position 0 opens the installed-app list only if the local database holds at
				// least one AppInfo row; a database error leaves count at 0 and shows the empty
				// toast.
				if(position == 0) {

					long count = 0;
					try {
						DbUtils db = DbUtils.create(mContext);
						count = db.count(AppInfo.class);
					} catch (DbException e) {
						e.printStackTrace();
					}

					if(count > 0) {
						intent = new Intent(mContext, InstalledAppListActivity.class);
					} else {
						GlobalMethod.showToast(mContext, R.string.installed_app_empty);
					}
					
				} else if(mAppsAdapter != null && position < mAppsAdapter.getCount()) {
					// Other positions need an adapter and an in-range index; otherwise intent
					// stays null and nothing starts.
					final PackageInfo mProduct = mAppsAdapter.getItem(position);
	
					// App items go through startApp rather than an intent; on a successful install
					// the callback refreshes this cell's tag label.
					if(("app").equalsIgnoreCase(mProduct.mediaProperty)) {
						startApp(mProduct, new AppInstalledBroadcastReceiver.AppInstalledResultCallback() {

	                        @Override
	                        public void onInstalledResult(boolean isSucceed) {
	                            if (isSucceed) {
	                            	// The cached view holder is preferred; without it, the tag
	                            	// view is looked up by id.
	                            	AppsAdapter.ViewHold mViewHolder = (AppsAdapter.ViewHold) view.getTag(R.id.tag_view_hold);
	                                if (position > 0 && mAppsAdapter != null) {
	                                	TextView tagView;
	                                	if (mViewHolder != null)
	                                        tagView	 = mViewHolder.tag;
	                                    else
	                                        tagView = (TextView) view.findViewById(R.id.item_tag);
	                                    PackageInfo mProduct = mAppsAdapter.getItem(position);
	                                    if (mProduct != null && "app".equals(mProduct.mediaProperty)
	                                            && mProduct.app != null) {
		                                    	// The label shows whether the package is now
		                                    	// installed.
		                                    	boolean isInstalled = GlobalMethod.isInstalledApp(mContext, mProduct.app.apkpkgname);
		            	            		   LogUtils.d("判断是否安装结果："+isInstalled);
		                                    	if (isInstalled)
		                                    		tagView.setText("已安装");
		                                    	else
		                                    		tagView.setText("APP");
	                                    }
	                                }
	                            }
	                        }
	                    });
					} else if(("topic").equalsIgnoreCase(mProduct.mediaProperty)
							|| ("zone").equalsIgnoreCase(mProduct.mediaProperty)) {
						// Topic and zone items both open the package list, passing the item's icon
						// as background and its kind.
						intent = new Intent(mContext, PrefecturePackageListActivity.class);
						intent.putExtra("pid", mProduct.pid);
						intent.putExtra("bgPoster", mProduct.icon);
						intent.putExtra("mediaProperty", mProduct.mediaProperty);

					} else if(("web").equalsIgnoreCase(mProduct.mediaProperty)) {
							intent = new Intent(mContext, CommonWebActivity.class);
							intent.putExtra("webUrl", mProduct.webAddress);
					}else if("task".equalsIgnoreCase(mProduct.mediaProperty)){
						// Any unmatched mediaProperty, including null, falls to the details
						// screen, since equalsIgnoreCase on a literal returns false for null.
						intent = new Intent(getActivity(), TaskListActivity.class);
					}else {
						intent = new Intent(mContext, DetailsActivity.class);
						intent.putExtra("pid", mProduct.pid);
					}
					LogUtils.i(TAG + " ::: onItemClicked...position==" + position
							+ " mProduct.mediaProperty==" + mProduct.mediaProperty);
				}

				// mPageNum is the request code that onActivityResult matches; touch mode is
				// recorded before leaving the page.
				if(intent != null && view != null) {
					isInTouchMode = view.isInTouchMode();
					startActivityForResult(intent, mPageNum);
				}
			}
		});

	}

	@Override
	public void onSkinChanged() {
		if(mProductList != null && mProductList.count > 0
				&& mAppsAdapter != null) {
			mAppsAdapter.notifyChanged();
		}
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		LogUtils.i(TAG + "requestCode==" + requestCode + " resultCode==" + resultCode);

		// Only this page's request code with result 1000 rechecks the purchase, and only when a
		// list and an adapter exist.
		if(requestCode == mPageNum && resultCode == 1000) {
			//更改图片状态
			if(mProductList != null && mProductList.count > 0
					&& mAppsAdapter != null) {
				checkOrderIsBuy();
			}
		}
	}

	/**
	 * 查询订单是否存在。
	 */
	public void checkOrderIsBuy() {
		// mPosition must be a valid index into mProductList.info here.
		RequestParams orderRequestParams = new RequestParams();
		orderRequestParams.addBodyParameter("pid", mProductList.info.get(mPosition).pid);
		orderRequestParams.addBodyParameter("huanId", ConstantUtil.HUAN_ID);
		HttpHelp.sendPost(Param.Url.QUERY_ORDER_ISBUY_BY_PID, orderRequestParams, new RequestCallBack<String>() {

			@Override
			public void onStart() {
			}

			@Override
			public void onFailure(HttpException arg0, String arg1) {
			}

			@Override
			public void onSuccess(ResponseInfo<String> response) {
				String result = response.result;
				LogUtils.i("is buy result=" + result);
				if(GlobalMethod.isSucceedForHttpResponse(result,
						getActivity().getApplicationContext(), false)) {
					// Any deal value other than "-1" marks the item bought by setting its local
					// deal to "true".
					String isBuyFlag = ((JSONObject) JSON.parseObject(result).get("info")).getString("deal");
					LogUtils.i("isBuyFlag=" + isBuyFlag);
					if(!("-1").equals(isBuyFlag)) {
						mProductList.info.get(mPosition).deal = "true";
						// Focus is cleared before the redraw and restored 400 ms later through a
						// new Handler.
						View view = mGridLayout.getChildWithIndex(mPosition);
						if(view != null) {
							view.clearFocus();
							view.setSelected(false);
						}
						mAppsAdapter.notifyChanged();
						// 重新聚焦
						new Handler().postDelayed(new Runnable() {

							@Override
							public void run() {
								View view = mGridLayout.getChildWithIndex(mPosition);
								if(view != null) {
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

	@Override
	public void initVoice() {
		// Registers isceneListener with the voice service through GlobalMethod.
		GlobalMethod.initYuYin(isceneListener, mContext);
	}

	@Override
	public void releaseVoice() {
		GlobalMethod.release();
	}

	ISceneListener isceneListener = new ISceneListener() {

		@Override
		public String onQuery() {
			// scene stays null if building the JSON throws; until data loads, hashMap is passed as
			// null.
			String scene = null;
			try {
				if(hashMap == null && mProductList != null && mProductList.info != null
						&& !mProductList.info.isEmpty()) {
					hashMap = GlobalMethod.addVoiceData("home", mProductList.info, null, null);
					// Two extra command entries are added after the product words.
					hashMap.put("立即下载", new String[] {"立即下载","下载"});
					hashMap.put("取消", ConstantUtil.VOICE_CANCLE_VALUE);
				}
				scene = JsonUtil.makeScenceJson("com.lorvirel.edu.lexue.frontend.activity:HomeActivity", hashMap, null, null).toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return scene;
		}

		@Override
		public void onExecute(Intent intent) {
			if(GlobalMethod.mFeedback != null) {
				GlobalMethod.mFeedback.begin(intent);
			}
			// Only commands addressed to the home activity scene are handled.
			if(intent.hasExtra("_scene")
					&& intent.getStringExtra("_scene").equals("com.lorvirel.edu.lexue.frontend.activity:HomeActivity")) {
				if(intent.hasExtra("_command")) {
					String command = intent.getStringExtra("_command");

	                // While the download dialog is open, "download now" clicks its button unless
	                // the button text is empty, and cancel closes the dialog unless the button
	                // reads as downloading; each refusal gives spoken feedback.
	                if (DialogUtil.isShowDownloadDialog()) {
	                    if (mContext.getString(R.string.download_now).equals(command)) {
	                        if (!DialogUtil.downloadDialogBtn.getText().toString().equals(""))
	                            DialogUtil.downloadDialogBtn.performClick();
	                        else
	                            GlobalMethod.mFeedback.feedback(
	                                    getString(R.string.have_download), 3);
	                    } else if ("取消".equals(command)) {
	                        if (!DialogUtil.downloadDialogBtn.getText().toString().equals(getString(R.string.downloading))) {
	                            DialogUtil.downloadDialog.cancel();
	                        } else {
	                            GlobalMethod.mFeedback.feedback(
	                                    getString(R.string.having_download), 3);
	                        }
	                    }
	                } else if ("取消".equals(command)) {
	                    // Cancel with no download dialog open finishes the host activity.
	                    mContext.finish();
	                    if(GlobalMethod.mFeedback != null){
	                        GlobalMethod.mFeedback
	                                .feedback(getString(R.string.exit), 3);
	                    }
	                } else {
                    //全局跳转
                    if (!mClassListener.byVoiceNavigation(command)) {
                        // Commands not taken as navigation are matched to a product, with -1 for
                        // no match; a match inside the grid's child range focuses and clicks that
                        // cell, otherwise "not found" feedback is given.
                        int position = mProductList == null ? -1
                                : GlobalMethod.byVoiceSearchProduct(command, mProductList.getInfo());
                        if (position != -1 && mGridLayout != null && position < mGridLayout.getChildNumber()) {
                            mGridLayout.getChildWithIndex(position).requestFocus();
                            mGridLayout.getChildWithIndex(position).requestFocusFromTouch();
                            mGridLayout.getChildWithIndex(position).performClick();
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
