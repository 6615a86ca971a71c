/*
 * Shows the user's lebei balance and a horizontal list of online recharge packages loaded from the
 * server. Clicking a package wraps its price and pid in a PayInfo and asks PayManager to load an
 * order with the ALIPAY method. The balance is refreshed after MAC login and on every resume. When
 * the screen was started with an OrderInfo, a successful AliPayClientEvent first reloads the lebei
 * count, then pays that order with SHELLPAY. EventBus registration spans onCreate to onDestroy,
 * and onDestroy also releases PayManager.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.CommonRecyclerViewAdapter;
import com.lorvirel.edu.lexue.frontend.adapter.ShellRechargeOnlineAdapter;
import com.lorvirel.edu.lexue.frontend.bean.OrderInfo;
import com.lorvirel.edu.lexue.frontend.bean.PackageInfo;
import com.lorvirel.edu.lexue.frontend.bean.PayInfo;
import com.lorvirel.edu.lexue.frontend.bean.User;
import com.lorvirel.edu.lexue.frontend.callback.RequestShellCountCallBack;
import com.lorvirel.edu.lexue.frontend.event.AliPayClientEvent;
import com.lorvirel.edu.lexue.frontend.payment.PayManager;
import com.lorvirel.edu.lexue.frontend.skinmanager.SkinManager;
import com.lorvirel.edu.lexue.frontend.util.ConstantUtil;
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.HttpHelp;
import com.lorvirel.edu.lexue.frontend.util.LoginUtil;
import com.lorvirel.edu.lexue.frontend.utils.Param;
import com.lorvirel.edu.lexue.frontend.widget.DividerGridItemDecoration;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class ShellRechargeOnlineActivity extends BaseActivity{
	/**
	 * Key under which MobclickAgent records this page's start and end.
	 */
	private final String TAG = ShellRechargeOnlineActivity.class.getSimpleName() + "::::::::";

	@ViewInject(R.id.title_iv)
	private ImageView mTitleIv;
	@ViewInject(R.id.root_layout)
	private ViewGroup mRootLayout;
	@ViewInject(R.id.lebei_count)
	private TextView mLeBeiCount;
	@ViewInject(R.id.recyclerview)
	private RecyclerView mRecyclerView;
	private ShellRechargeOnlineAdapter mOnlineAdapter;
	
	/**
	 * Set only when the screen is opened through newIntent(context, orderInfo); when null,
	 * onEventAliPayByClient does nothing.
	 */
	private OrderInfo mOrderInfo;
	
	public static Intent newIntent(Context context, OrderInfo orderInfo) {
		Intent intent = new Intent(context, ShellRechargeOnlineActivity.class);
		intent.putExtra("orderInfo", orderInfo);
		return intent;
	}

	public static Intent newIntent(Context context) {
		return new Intent(context, ShellRechargeOnlineActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shell_recharge_online);
		ViewUtils.inject(this);
		// Null when the screen is opened through newIntent(context), which puts no "orderInfo"
		// extra.
		mOrderInfo = (OrderInfo) getIntent().getSerializableExtra("orderInfo");
		
		initUI();
		initSkin();
		initListener();
		
		loadRechargeData();
		
		// Registered after the views and adapter exist, so an event handler never sees
		// uninitialised fields; unregistered in onDestroy.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG);
		LogUtils.i(TAG + "onResume");
		// Reloads the balance on every return to the screen, for example after leaving for
		// payment, whenever a huan id is known.
		refreshShellCount();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		// PayManager is a shared instance, so its destroy call is tied to this screen's teardown.
		PayManager.getInstance().destroy();
	}
	
	public void refreshShellCount() {
		// Without a huan id no request is made and the displayed balance stays as it was.
		String huanId = EduApp.getInstance().getHuanId();
		if(!TextUtils.isEmpty(huanId)) {
			loadShellCount(huanId);
		}
	}
	
	private void initUI() {
		// Shows ConstantUtil.SHELL_COUNT straight away, before any network result arrives.
		mLeBeiCount.setText(getString(R.string.leBei, ConstantUtil.SHELL_COUNT));
		// A span count of 1 with HORIZONTAL orientation gives a single row of packages that
		// scrolls sideways.
		mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
		mRecyclerView.addItemDecoration(new DividerGridItemDecoration(getApplicationContext(), 0,
				getResources().getDimensionPixelOffset(R.dimen.x80)));
		mOnlineAdapter = new ShellRechargeOnlineAdapter(mContext);
		mRecyclerView.setAdapter(mOnlineAdapter);
		
		// The callback loads the balance only for a non-null user; a failed login leaves the
		// balance text unchanged.
		LoginUtil.loginByMac(mContext, new LoginUtil.LoginCallBack() {

			@Override
			public void onSuccess(User user) {
				if(user != null) {
					loadShellCount(user.huanid);
				}
			}

			@Override
			public void onFailure(HttpException exception, String exceptionMsg) {
			}
		});
	}
	
	private void loadShellCount(String huanid) {
		if(!TextUtils.isEmpty(huanid)) {
			loadShellCount(huanid, new RequestShellCountCallBack() {
				@Override
				public void onResult(double count) {
					// The label is rebuilt from ConstantUtil.SHELL_COUNT rather than from the
					// count argument.
					mLeBeiCount.setText(getString(R.string.leBei, ConstantUtil.SHELL_COUNT));
				}
			});
		}
	}

	private void initSkin() {
		SkinManager.setViewBackgroundWithCurrentSkin(getApplicationContext(), mRootLayout, true);
		SkinManager.setViewBackgroundWithCurrentSkin(getApplicationContext(), mTitleIv, false);
	}
	
	private void initListener() {
		mOnlineAdapter.setOnItemListener(new CommonRecyclerViewAdapter.OnItemListener() {
			
			@Override
			public void onItemSelected(View view, int position) {
			}
			
			@Override
			public void onItemClick(View view, int position) {
				if(mOnlineAdapter != null) {
					PackageInfo info = (PackageInfo) mOnlineAdapter.getItem(position);
					// The PayInfo has type "recharge" and takes the clicked package's price and
					// pid.
					PayInfo payInfo = new PayInfo("recharge", null, info.price, null, info.pid);
					PayManager.getInstance().loadOrderInfo(mContext, payInfo, "ALIPAY", null);
				}
			}
		});
	}
	
	
	/**
	 * 请求乐贝在线充值方式
	 */
	private void loadRechargeData() {
		// The activity's hashCode is passed to HttpHelp.sendPost together with an empty parameter
		// set.
		HttpHelp.sendPost(this.hashCode(), Param.Url.GET_SHELL_ONLINE_RECHARGE_LIST, new RequestParams(),
				new RequestCallBack<String>() {

					@Override
					public void onStart() {
						DialogUtil.showProgressDialog(mContext);
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						DialogUtil.cancelProgressDialog();
						String result = responseInfo.result;
						LogUtils.i("loadRechargeData...onSuccess... result==" + result);
						if(!TextUtils.isEmpty(result)) {
							try {
								JSONObject json = new JSONObject(result);
								// Expected shape: {"code":"200","info":{"info":"[...]"}}, where
								// the inner info holds the JSON array of packages that fastjson
								// parses.
								if(TextUtils.equals("200", json.getString("code"))) {
									json = json.getJSONObject("info");
									result = json.getString("info");
									if(!TextUtils.isEmpty(result)) {
										List<PackageInfo> datas = JSON.parseArray(result, PackageInfo.class);
										if(datas != null && !datas.isEmpty()) {
											mOnlineAdapter.setDatas(datas);
											mOnlineAdapter.notifyDataSetChanged();
											// Posting defers the focus request until the view has
											// handled the new data, so focus lands on the filled
											// list.
											mRecyclerView.post(new Runnable() {
												@Override
												public void run() {
													mRecyclerView.requestFocus();
												}
											});
											// Returning here is the only way to skip the load-fail
											// toast below.
											return;
										}
									}
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
						// Reached on an empty body, a code other than "200", an empty or missing
						// package list, or a JSONException.
						GlobalMethod.showToast(getApplicationContext(), R.string.loadFail);
					}

					@Override
					public void onFailure(HttpException e, String s) {
						e.printStackTrace();
						LogUtils.i("loadRechargeData onFailure..." + e);
						DialogUtil.cancelProgressDialog();
						GlobalMethod.showToast(getApplicationContext(), R.string.loadFail);
					}
				});
	}
	
	@Subscribe
	public void onEventAliPayByClient(AliPayClientEvent event) {
		// Acts only on a successful client payment and only when an order was passed in at launch.
		if(event != null && event.isSuuceed() && mOrderInfo != null) {
			//支付成功后刷新乐贝数，再用乐贝支付订单
			loadShellCount(EduApp.getInstance().getHuanId(), new RequestShellCountCallBack() {
				@Override
				public void onStart() {
					DialogUtil.showProgressDialog(mContext);
				}
				
				@Override
				public void onResult(double count) {
					DialogUtil.cancelProgressDialog();
					// The order is paid with lebei only after the count request reports a result.
					PayManager.getInstance().pay(mContext, mOrderInfo, "SHELLPAY", null);
				}
			});
		}
	}
	
}
