/*
 * Opens one home-style page in its own screen, chosen by the "pageNum" intent extra. Page numbers
 * 0, 2, 3 and 4 are forwarded at once to HomeActivity with a matching "currentPagePosition", and
 * this activity finishes. Any other number builds its own layout, applies the current skin and
 * listens for skin-change broadcasts. Before content loads, a MAC-address login runs when
 * ConstantUtil.HUAN_ID is empty, and initPageData follows whether it succeeds or fails. That
 * either places one HomeBaseFragment straight away or, for pages 2 and 3, first fetches child
 * classes into nav radio buttons whose checked entry drives HomeClassInfoFragment. Every HTTP
 * handle is kept so onStop can cancel it and onResume can restart loading.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lorvirel.edu.lexue.frontend.FocusedSoundProxy;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.bean.ClassInfo;
import com.lorvirel.edu.lexue.frontend.bean.User;
import com.lorvirel.edu.lexue.frontend.fragment.HomeBaseFragment;
import com.lorvirel.edu.lexue.frontend.fragment.HomeClassInfoFragment;
import com.lorvirel.edu.lexue.frontend.fragment.HomePersonalFragment;
import com.lorvirel.edu.lexue.frontend.fragment.HomePrefectureFragment;
import com.lorvirel.edu.lexue.frontend.fragment.HomeRecommendFragment;
import com.lorvirel.edu.lexue.frontend.fragment.HomeSearchFragment;
import com.lorvirel.edu.lexue.frontend.skinmanager.SkinManager;
import com.lorvirel.edu.lexue.frontend.utils.AsyncImageLoader;
import com.lorvirel.edu.lexue.frontend.util.ConstantUtil;
import com.lorvirel.edu.lexue.frontend.util.LoginUtil;
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.HttpHelp;
import com.lorvirel.edu.lexue.frontend.utils.Param;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * 新开启一个界面跳转到目标Activity
 */
public class IndependentActivity extends BaseFragmentActivity implements HomeBaseFragment.HomeActionCallback,
		View.OnClickListener {

	private static final String TAG = IndependentActivity.class.getSimpleName() + ":::";

	// ================================需要传入该Activity参数页面的值==================================//
	@ViewInject(R.id.tel_iv)
	private ImageView tel_iv;
	@ViewInject(R.id.layout)
	private ViewGroup layout;
	@ViewInject(R.id.independent_image_title)
	private ImageView titleImage;
	@ViewInject(R.id.independent_geren_btn)
	private ImageButton gerenBtn;
	@ViewInject(R.id.independent_sousuo_btn)
	private ImageButton sousuoBtn;

	/**
	 * Intent extras; classId is also the parent id for the nav request and the fragment
	 * transaction tag.
	 */
	private String classId;
	/**
	 * Defaults to 0 when the extra is missing, which onCreate forwards to HomeActivity position
	 * "1".
	 */
	private int pageNum;
	private String pid;

	/** 显示版本号 */
	@ViewInject(R.id.versions)
	private TextView mVersions;

	// ================================class_nav视图==================================//
	/** class_nav视图 */
	@ViewInject(R.id.independent_nav_scroll)
	private HorizontalScrollView navScroll;

	@ViewInject(R.id.independent_rg_nav)
	private RadioGroup navRadioGroup;



	// ================================fragmentContainer==================================//
	@ViewInject(R.id.fragment_container)
	private ViewGroup fragment_container;

	/**
	 * The single page fragment in fragment_container; while it is still null initFragment has not
	 * run, and onResume uses that to decide whether to restart loading.
	 */
	private HomeBaseFragment fragment = null;
	/**
	 * Child classes from loadNavClassData; entry i belongs to the nav radio button whose id is i.
	 */
	private List<ClassInfo> mClassInfoList = null;

	// =================================== Http Request Fields ===================================//
	/** 加载内容HttpUtil */
	private List<HttpHandler> mHttpHandlers = new ArrayList<HttpHandler>();
	/** 是否有请求在onStop中被取消 */
	private boolean mRequestsCancelled = false;
	/**
	 * Shared by every nav button; created in initListenerAndPageData, which must run before
	 * initNavRadioButtons binds it.
	 */
	private View.OnFocusChangeListener navBtnFocusChangeListener = null;

	/**
	 * Message 121 checks the RadioButton carried in msg.obj. It is sent 100 ms after a nav button
	 * gains focus, so when focus sweeps across several buttons only the last one gets checked.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 121:
				((RadioButton) msg.obj).setChecked(true);
				break;
			default:
				break;
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtils.i(TAG + "onCreate...");

		classId = getIntent().getStringExtra("classId");
		pageNum = getIntent().getIntExtra("pageNum", 0);
		pid = getIntent().getStringExtra("pid");

		// 若传入的pager打开相应的pager
		Intent mIntent = new Intent(this, HomeActivity.class);
		// Pages 0, 2, 3 and 4 are not shown here: 0 goes to "1", 2 to "2", 3 to "3" and 4 to "0"
		// (the last without pid), then this activity finishes.
		switch (pageNum) {
		case 0:
			mIntent.putExtra("currentPagePosition", "1");
			mIntent.putExtra("pid", pid);
			startActivity(mIntent);
			finish();
			break;
		case 2:
			mIntent.putExtra("currentPagePosition", "2");
			mIntent.putExtra("pid", pid);
			startActivity(mIntent);
			finish();
			break;
		case 3:
			mIntent.putExtra("currentPagePosition", "3");
			mIntent.putExtra("pid", pid);
			startActivity(mIntent);
			finish();
			break;

		case 4:
			mIntent.putExtra("currentPagePosition", "0");
			startActivity(mIntent);
			finish();
			break;
		default:
			// Any other page number, such as 1 or 5, gets its own layout; views must be injected
			// before initSkin touches them.
			setContentView(R.layout.activity_common_independent_activity);

			ViewUtils.inject(this);

			initSkin();

			// Only numbers outside 0 and 2 to 4 reach this check, so a classId is required for
			// page 1 or a negative number, while search page 5 may come without one.
			if (pageNum < 4 && TextUtils.isEmpty(classId)) {
				GlobalMethod.showToast(IndependentActivity.this, "参数值有误，无法获取相关数据");
				finish();
				return;
			}

			initListenerAndPageData();
			
			// 注册换皮肤广播接收者
			mSkinChangedReceiver = new SkinChangedReceiver();
			// Registered only on this path, so the redirect cases leave mSkinChangedReceiver null,
			// which onDestroy checks.
			mSkinChangedReceiver.registerReceiver();
			break;
		}
	}

	/**
	 * Applies the current skin to the fixed header views and the nav buttons, at start and again
	 * on each skin-change broadcast; at start the radio group is still empty, so the button loop
	 * does nothing yet.
	 */
	private void initSkin() {
		SkinManager.setViewBackgroundWithCurrentSkin(getApplicationContext(), layout, true);
		SkinManager.setViewBackgroundWithCurrentSkin(getApplicationContext(), tel_iv, false);
		SkinManager.setViewBackgroundWithCurrentSkin(getApplicationContext(), gerenBtn, false);
		SkinManager.setViewBackgroundWithCurrentSkin(getApplicationContext(), sousuoBtn, false);
		SkinManager.setViewBackgroundWithCurrentSkin(getApplicationContext(), titleImage, false);
		changedNavButtonSkin();
	}

	private void initListenerAndPageData() {
		gerenBtn.setOnClickListener(this);
		sousuoBtn.setOnClickListener(this);


		navBtnFocusChangeListener = new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					// Drops a check still pending for an earlier button before scheduling one for
					// this button.
					handler.removeMessages(121);
					Message msg = handler.obtainMessage(121);
					msg.obj = v;
					handler.sendMessageDelayed(msg, 100L);
				}
			}
		};

		// Buttons get ids equal to their list index, so the checked id pos indexes mClassInfoList
		// directly; only a HomeClassInfoFragment that is already added reloads.
		navRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int pos) {
				if (fragment != null && fragment.isAdded()) {
					if (fragment != null
							&& fragment instanceof HomeClassInfoFragment) {
						((HomeClassInfoFragment) fragment).getProductPackages(mClassInfoList.get(pos), 1, false);
					}
				}
			}
		});

		// 显示版本名号
		String ver = GlobalMethod.getVersionName(this);
		mVersions.setText(getString(R.string.version_number, ver));

		// 设置标题图片
		titleImage.getBackground().setLevel(pageNum);

		// 初始化页面数据
		if (!GlobalMethod.isNetworkAvailable(getApplicationContext())) {
			// Without a network the screen closes before any request is made.
			GlobalMethod.showToast(getApplicationContext(), R.string.network_not_available);
			finish();
		} else {
			// An empty HUAN_ID means no user is logged in yet; loginByMac then calls initPageData
			// itself from its callbacks.
			if(TextUtils.isEmpty(ConstantUtil.HUAN_ID)){
				loginByMac();
			}else{
				initPageData();
			}
		}
	}

	/**
	 * 初始化各种数据
	 */
	private void initFragment() {
		// Builds the fragment for pageNum with a bundle of pageNum, pid and a ClassInfo whose id
		// starts as classId with hassubclass "N", then replaces fragment_container's content using
		// classId as the tag. Page 4 does not set gerenBtn visibility, and the class-info default
		// does not set titleImage visibility.
		LogUtils.i(TAG + "initFragment...");

		ClassInfo mClassInfo = new ClassInfo();
		mClassInfo.setHassubclass("N");
		mClassInfo.setId(classId);
		Bundle bundle = new Bundle();
		bundle.putInt("pageNum", pageNum);
		bundle.putSerializable("classInfo", mClassInfo);
		bundle.putString("pid", pid);

		switch (pageNum) {
		case 0:
			fragment = new HomeRecommendFragment();
			gerenBtn.setVisibility(View.VISIBLE);
			titleImage.setVisibility(View.VISIBLE);
			break;
		case 1:
			fragment = new HomePrefectureFragment();
			gerenBtn.setVisibility(View.VISIBLE);
			titleImage.setVisibility(View.VISIBLE);
			break;
		case 4:
			fragment = new HomePersonalFragment();
			titleImage.setVisibility(View.VISIBLE);
			break;
		case 5:
			fragment = new HomeSearchFragment();
			gerenBtn.setVisibility(View.VISIBLE);
			titleImage.setVisibility(View.VISIBLE);
			break;
		default:
			fragment = new HomeClassInfoFragment();
			gerenBtn.setVisibility(View.VISIBLE);
			if (mClassInfoList != null && !mClassInfoList.isEmpty()) {
				// With nav data loaded, the class id is replaced by the first child's id, the same
				// entry the first nav button checks; for children [A, B] the fragment starts on A.
				mClassInfo.setId(mClassInfoList.get(0).id);
			}
			break;
		}
		fragment.setArguments(bundle);
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.replace(R.id.fragment_container, fragment, classId);
		fragmentTransaction.commit();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onStop sets this flag only when it cancelled a live request. The handles are then
		// dropped and, if no fragment was placed yet, loading restarts from login or page data.
		if (mRequestsCancelled) {
			mRequestsCancelled = false;
			mHttpHandlers.clear();
			if (fragment == null) {
				if (TextUtils.isEmpty(ConstantUtil.HUAN_ID)) {
					loginByMac();
				} else {
					initPageData();
				}
			}
		}

	}

	@Override
	protected void onStop() {
		super.onStop();
		DialogUtil.cancelProgressDialog();

		if (mHttpHandlers == null || mHttpHandlers.isEmpty()) {
			return;
		}

		// Each request still running is cancelled and recorded through mRequestsCancelled so
		// onResume can restart loading.
		for (HttpHandler mHttpHandler : mHttpHandlers) {
			if (mHttpHandler != null && !mHttpHandler.isCancelled()) {
				mHttpHandler.cancel();
				mRequestsCancelled = true;
			}
		}

	}
	
	@Override
	protected void onDestroy() {
		LogUtils.i(TAG + "onDestroy...");
		if(mSkinChangedReceiver != null){
			mSkinChangedReceiver.unRegisterReceiver();
		}
		super.onDestroy();
	}

	/**
	 * The message, shell-count and voice hooks of HomeActionCallback do nothing here, and focus is
	 * never reported as being in the nav.
	 */
	@Override
	public void onTransferMsg(int pageNum, Bundle data) {
	}

	@Override
	public boolean isFocusInNav() {
		return false;
	}

	@Override
	public void onRefreshShellCount() {
	}

	@Override
	public boolean isCurrentPage(int pageNum) {
		if (this.pageNum == pageNum)
			return true;
		return false;
	}

	@Override
	public boolean byVoiceNavigation(String command) {
		return false;
	}

	@Override
	public void onClick(View view) {
		
		// Opens a fresh IndependentActivity: pageNum 4 is forwarded on to HomeActivity position
		// "0" and 5 shows the search fragment. Any other view leaves pageNum unset, which defaults
		// to 0 and forwards to position "1".
		Intent mIntent = new Intent(getApplicationContext(), IndependentActivity.class);

		switch (view.getId()) {
		case R.id.independent_geren_btn:
			mIntent.putExtra("pageNum", 4);
			break;
		case R.id.independent_sousuo_btn:
			mIntent.putExtra("pageNum", 5);
			break;
		default:
			break;
		}

		startActivity(mIntent);

	}


	/**
	 * 利用MAC地址登入
	 */
	private void loginByMac() {
		// Without a network the screen closes, since no page data can load.
		if (!GlobalMethod.isNetworkAvailable(getApplicationContext())) {
			DialogUtil.cancelProgressDialog();
			GlobalMethod.showToast(getApplicationContext(), R.string.network_not_available);
			finish();
			return;
		}

		// huan学登入wapi
		String mac = GlobalMethod.getMacAddress(this);

		// An empty MAC only shows a toast; nothing loads and the screen stays open with an empty
		// container.
		if (TextUtils.isEmpty(mac)) {
			GlobalMethod.showToast(getApplicationContext(), "MAC地址为空，无法登录/注册！！");
			return;
		}

		RequestParams params = new RequestParams();
		params.addBodyParameter("deviceType", "tv");
		params.addBodyParameter("mac", mac);

		// The returned handle is tracked in mHttpHandlers so onStop can cancel the login.
		HttpHandler mLoginHttpHandler = HttpHelp.sendPost(hashCode(), Param.Url.LOGIN_BY_MAC, params, new RequestCallBack<String>() {

			@Override
			public void onStart() {
				DialogUtil.showProgressDialog(mContext);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				LogUtils.i(TAG + " loginByMac onFailure..." + msg);

				GlobalMethod.showToast(getApplicationContext(), R.string.user_login_failure);

				// A failed login still loads the page, just without a HUAN_ID.
				initPageData();
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String result = responseInfo.result;
				LogUtils.i(TAG + " loginByMac result==" + result);

				if (GlobalMethod.isSucceedForHttpResponse(result, getApplicationContext(), false)) {
					// The user sits two levels deep: the response's "info" holds JSON whose own
					// "info" is the User.
					String datas = JSON.parseObject(result).getString("info");
					String userDatas = JSON.parseObject(datas).getString("info");
					User user = JSON.parseObject(userDatas, User.class);
					// HUAN_ID and the app user are updated only when parsing yields a user;
					// initPageData runs either way.
					if (user != null) {
						ConstantUtil.HUAN_ID = user.huanid;
						EduApp.getInstance().setUser(LoginUtil.toUserModel(user));
						LogUtils.i(TAG + "huanId==" + ConstantUtil.HUAN_ID + " user.huanid==" + user.huanid);
					}
				}

				initPageData();
			}
		});

		mHttpHandlers.add(mLoginHttpHandler);
	}

	/***
	 * 加载Nav栏目相关数据
	 */
	private void loadNavClassData() {
		// Unlike a failed login, a missing network here leaves the screen open after the toast.
		if (!GlobalMethod.isNetworkAvailable(getApplicationContext())) {
			DialogUtil.cancelProgressDialog();
			GlobalMethod.showToast(getApplicationContext(), R.string.network_not_available);
			return;
		}

		LogUtils.i(TAG + " loadNavClassData...");
		// 获取nav数据
		RequestParams params = new RequestParams();
		// Asks for the children of classId in one page of up to 1000 entries.
		params.addBodyParameter("parentId", classId);
		params.addBodyParameter("pageSize", "1000");
		HttpHandler<String> mNavHttpHandler = new HttpUtils().send(HttpRequest.HttpMethod.POST, Param.Url.GET_CLASS_INFO, params, new RequestCallBack<String>() {

			@Override
			public void onStart() {
				DialogUtil.showProgressDialog(mContext);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				DialogUtil.cancelProgressDialog();
				LogUtils.i(TAG + "loadNavClassData onFailure..." + msg);
				GlobalMethod.showToast(getApplicationContext(), R.string.loadFail);
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String result = responseInfo.result;
				LogUtils.i(TAG + "loadNavClassData===" + result);

				if (GlobalMethod.isSucceedForHttpResponse(result, getApplicationContext(), true)) {
					String datas = JSON.parseObject(result).getString("info");

					// Replaces the list that the button ids index into.
					mClassInfoList = JSON.parseArray(datas, ClassInfo.class);

					navScroll.setVisibility(View.VISIBLE);
					navRadioGroup.setVisibility(View.VISIBLE);

					initNavRadioButtons();
				}

				// The dialog closes whether or not the response parsed.
				DialogUtil.cancelProgressDialog();
			}// end onSuccess Method

		});

		mHttpHandlers.add(mNavHttpHandler);
	}

	/**
	 * 初始化Nav的RadioButton
	 */
	private void initNavRadioButtons() {
		// An empty result adds no buttons and places no fragment, so fragment stays null.
		if (mClassInfoList == null || mClassInfoList.isEmpty()) {
			return;
		}

		for (int i = 0; i < mClassInfoList.size(); i++) {
			final ClassInfo classInfo = mClassInfoList.get(i);

			// fragment_container only supplies layout params for the inflated button, which is
			// then added to navRadioGroup.
			final RadioButton rb = (RadioButton) getLayoutInflater().inflate(R.layout.common_nav_radiobutton, fragment_container, false);
			// The id equals the list index, which onCheckedChanged and onKeyDown rely on.
			rb.setId(i);
			rb.setOnFocusChangeListener((View.OnFocusChangeListener) new FocusedSoundProxy().bind(navBtnFocusChangeListener,
					getApplicationContext()));
			navRadioGroup.addView(rb);

			LogUtils.i(TAG + " initNavRadioButtons... PSTER URL==" + classInfo.poster);
			// The poster becomes a top drawable sized from the 80 and 40 dimensions; if it fails
			// to load, the class name is shown as text instead.
			AsyncImageLoader.getInstance(getApplicationContext()).loadDrawable(classInfo.poster, rb, new AsyncImageLoader.ImageCallback() {
				@Override
				public void onLoadCompleted(Bitmap bitmap, View view) {
					LogUtils.i(TAG + " load radiobutton bitmap completed...");
					Drawable drawable = new BitmapDrawable(bitmap);
					int width = getResources().getDimensionPixelOffset(R.dimen.dip_size_positive_80);
					int height = getResources().getDimensionPixelOffset(R.dimen.dip_size_positive_40);
					drawable.setBounds(0, 0, width, height);
					rb.setCompoundDrawables(null, drawable, null, null);
				}

				@Override
				public void onLoadFailed(View view) {
					LogUtils.i(TAG + " load radiobutton bitmap failed...");
					rb.setText(classInfo.name);
				}
			});
		}

		// 初始化各个栏位默认显示的Fragment
		initFragment();

		// Styles the newly added buttons, which the earlier pass in initSkin could not reach.
		changedNavButtonSkin();

		// Focusing button 0 posts message 121, so 100 ms later it is checked and onCheckedChanged
		// loads the first class, the same one the fragment starts on.
		navRadioGroup.getChildAt(0).requestFocus();
	}

	/**
	 * 重换Nav button背景图
	 */
	private void changedNavButtonSkin() {
		// Padding comes from dimension resources; the compound-drawable gap uses a negative
		// dimension, which pulls poster and text closer together.
		int startAndEnd = getResources().getDimensionPixelOffset(R.dimen.dip_size_positive_16);
		int topAndBottom = getResources().getDimensionPixelOffset(R.dimen.dip_size_positive_6);
		int pad = getResources().getDimensionPixelOffset(R.dimen.dip_size_negative_20);
		for (int x = 0; x < navRadioGroup.getChildCount(); x++) {
			RadioButton radioButton = (RadioButton) navRadioGroup.getChildAt(x);
			SkinManager.setViewBackgroundWithCurrentSkin(getApplicationContext(), radioButton, false);
			radioButton.setCompoundDrawablePadding(pad);
			radioButton.setPadding(startAndEnd, topAndBottom, startAndEnd, topAndBottom);
		}
	}

	/**
	 * 初始化页面数据
	 */
	private void initPageData() {

		// Pages 2 and 3 need nav data first and create their fragment once it arrives; every other
		// page closes any login dialog and places its fragment at once.
		switch (pageNum) {
		case 2:
			loadNavClassData();
			break;
		case 3:
			loadNavClassData();
			break;
		default:
			DialogUtil.cancelProgressDialog();
			initFragment();
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean consumed = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_UP:
			// D-pad up returns focus to the checked nav button, whose id is its index. With no
			// list, or nothing checked (id -1 gives a null child), it falls through to default
			// handling.
			if (mClassInfoList != null && !mClassInfoList.isEmpty()) {
				// 让出焦点给标题
				int index = navRadioGroup.getCheckedRadioButtonId();
				View childView = navRadioGroup.getChildAt(index);
				if (childView != null) {
					childView.requestFocus();
					consumed = true;
					break;
				}
			}
			// 未处理时交给默认处理
		default:
			consumed = super.onKeyDown(keyCode, event);
			break;
		}
		return consumed;
	}
	
	private SkinChangedReceiver	 mSkinChangedReceiver = null;
	
	/**
	 * Receives the skin-changed action while the activity lives; the flag keeps register and
	 * unregister from running twice.
	 */
	private class SkinChangedReceiver extends BroadcastReceiver {

		/** 是否已注册接收者 */
		private boolean isRegisterReceiver = false;

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// The action is matched case-insensitively; the receiver reskins this screen and lets
			// the current fragment reskin itself.
			if ("com.lorvirel.edu.lexue.frontend.skin.CHANGED".equalsIgnoreCase(action)) {
				initSkin();
				if (fragment != null) {
					fragment.onSkinChanged();
				}
			}
		}
		
		/**
		 * 注册皮肤广播接收者
		 */
		public void registerReceiver() {
			if (!isRegisterReceiver) {
				isRegisterReceiver = true;
				mContext.registerReceiver(this, new IntentFilter("com.lorvirel.edu.lexue.frontend.skin.CHANGED"));
				LogUtils.i(TAG + "注册换皮广播接收者...");
			}
		}

		/**
		 * 注销皮肤广播接收者
		 */
		public void unRegisterReceiver() {
			if (isRegisterReceiver) {
				isRegisterReceiver = false;
				mContext.unregisterReceiver(this);
				LogUtils.i(TAG + "注销换皮广播接收者...");
			}
		}
	}
	
}
