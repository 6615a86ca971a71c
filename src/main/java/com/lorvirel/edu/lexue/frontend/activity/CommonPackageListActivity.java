/*
 * Shows the user's collected or watch-history packages in a grid, chosen by the
 * commonPackageListUI intent extra held in flag. Each onResume makes sure a huanId exists, logging
 * in by MAC first if needed, and then posts for the first page of entries. The response fills
 * collectedList, which drives the adapter, the item clicks that open DetailsActivity, and voice
 * matching. The voice word map is built lazily from collectedList in onQuery and dropped in
 * onPause, so it is rebuilt from the current list after each resume.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.ComProductAdapter;
import com.lorvirel.edu.lexue.frontend.bean.PackageInfo;
import com.lorvirel.edu.lexue.frontend.bean.PackageInfoList;
import com.lorvirel.edu.lexue.frontend.bean.User;
import com.lorvirel.edu.lexue.frontend.skinmanager.SkinManager;
import com.lorvirel.edu.lexue.frontend.util.ConstantUtil;
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.HttpHelp;
import com.lorvirel.edu.lexue.frontend.util.LoginUtil;
import com.lorvirel.edu.lexue.frontend.utils.Param;
import com.lorvirel.edu.lexue.frontend.utils.SoundUtil;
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
 * 该activity仅用于做收藏/历史大纲取数后显示
 * 
 */

public class CommonPackageListActivity extends BaseActivity{

	/**
	 * This is used for log lines and as the analytics page name.
	 */
	private String TAG=CommonPackageListActivity.class.getSimpleName();
	@ViewInject(R.id.layout)
	private ViewGroup mLayout;
	@ViewInject(R.id.child_gridView)
	private EduGridView mGridView;
	@ViewInject(R.id.details_image_title)
	private ImageView  mImageTitle;

	@ViewInject(R.id.notData)
	private ImageView noDataHint;

	@ViewInject(R.id.back_but)
	private ImageButton mBtnBack;

	@ViewInject(R.id.radioGroup)
	private RadioGroup mRadioGroup;

	@ViewInject(R.id.tv_hint)
	private TextView tv_hint;

	/**
	 * The code checks for the values "collect" and "history".
	 */
	private String flag;
	/**
	 * Each response replaces this reference, and click positions and voice matches index into it.
	 */
	private List<PackageInfo> collectedList=new ArrayList<PackageInfo>();
	private ComProductAdapter commonAdapter;

	/**
	 * This holds the last selected grid position, which is restored when the adapter is set again
	 * after a reload.
	 */
	private int mPosition=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		LogUtils.i(TAG+" ::: onCreate...");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_package_list);
		// The launching intent must carry extras; this value is cast to String.
		flag = (String)getIntent().getExtras().get("commonPackageListUI");
		// Injection must come after setContentView and before initSkin, because initSkin and
		// initListener use the injected views.
		ViewUtils.inject(this);
		initSkin();                                                                     //初始化当前界面相关的皮肤主题

		initListener();
	}
	
	/**
     * 更换皮肤
     */
    private void initSkin(){
        SkinManager.setViewBackgroundWithCurrentSkin(getApplicationContext(), mLayout, true);
        SkinManager.setViewBackgroundWithCurrentSkin(getApplicationContext(), mImageTitle, false);
        SkinManager.setViewBackgroundWithCurrentSkin(getApplicationContext(), mBtnBack, false);


		LogUtils.i(TAG+" ::: flag..."+flag);
		//历史标签和收藏标签都是在同一布局设置 所以此处在引用的时候做判断
		if ("collect".equals(flag)) {
			tv_hint.setVisibility(View.VISIBLE);
			mImageTitle.getBackground().setLevel(ConstantUtil.THREE_LEVEL_TITLE_STORE);
			noDataHint.setBackgroundResource(R.drawable.a_all_di_no);
		}else {
			tv_hint.setVisibility(View.VISIBLE);
			mImageTitle.getBackground().setLevel(ConstantUtil.THREE_LEVEL_TITLE_WATCHED_HISTORY);
			noDataHint.setBackgroundResource(R.drawable.a_all_di_no2);
		}
    }
	private void initListener(){
		mGridView.setOnItemListener(new OnItemListener() {

			@Override
			public void onItemSelected(ViewGroup parent, View currentView, int position) {
				mPosition=position;
			}

			@Override
			public void onItemClick(ViewGroup parent, View view, int position) {

				// On an empty list, clicks are ignored.
				if (collectedList.size() > 0) {
					Bundle b = new Bundle();
					b.putString("pid", collectedList.get(position).pid);
					PackageInfo mPackageInfo = new PackageInfo();
					// The two sources map fields differently. For "collect", class_key_id is
					// classId, while class_id and the selected key are subClassKeyId. For history,
					// class_key_id is parentKeyId, the selected key is classKeyId, and class_id is
					// classId.
					if("collect".equals(flag)){
						mPackageInfo.setClass_key_id(collectedList.get(position).classId);
						mPackageInfo.setClass_id(collectedList.get(position).subClassKeyId);
						mPackageInfo.setSelectedClassKeyId(collectedList.get(position).subClassKeyId);
						b.putString("classid", collectedList.get(position).classId);
					}else{
						mPackageInfo.setClass_key_id(collectedList.get(position).parentKeyId);
						//标识进入大纲课程后选中当前点击课程
						mPackageInfo.setSelectedClassKeyId(collectedList.get(position).classKeyId);
						mPackageInfo.setClass_id(collectedList.get(position).classId);
						b.putString("classid", collectedList.get(position).classKeyId);
					}
					b.putSerializable("packageInfo", mPackageInfo);
					//设置是否购买
					b.putBoolean("isbuy", collectedList.get(position).getDeal().equals("true"));

					GlobalMethod.startActivity(CommonPackageListActivity.this, DetailsActivity.class, b);
				}
			}
		});

		mGridView.setOnFocusChangeListener(new View.OnFocusChangeListener() {


			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Clearing the selection when focus leaves keeps no highlighted cell behind.
				if (!hasFocus) {
					GlobalMethod.clearAbsListViewSelectionInt(mGridView);
				}

			}
		});


		setBackClickListener(mBtnBack);



	}


	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG);                                         //每进入一次该activity则统计一次，统计关于该界面的相关信息
		// Without a huanId, the list is requested only after MAC login succeeds. A failed login
		// shows a toast and closes the screen.
		if (TextUtils.isEmpty(ConstantUtil.HUAN_ID)) {
			LoginUtil.loginByMac(mContext, new LoginUtil.LoginCallBack() {
				@Override
				public void onSuccess(User user) {
					requestPackages();
				}

				@Override
				public void onFailure(HttpException exception, String exceptionMsg) {
					switch (exception.getExceptionCode()) {
						// -801 gets the MAC-specific message, while -800 and every other code
						// share the notHuanId message.
						case -801:
							GlobalMethod.showToast(mContext, R.string.login_fail_mac_null);
							break;
						case -800:
							GlobalMethod.showToast(mContext, R.string.notHuanId);
							break;
						default:
							GlobalMethod.showToast(mContext, R.string.notHuanId);
							break;
					}
					finish();
				}
			});
		} else {
			requestPackages();
		}


		//切换初始化语音
		GlobalMethod.initYuYin(isceneListener, mContext);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
		// Voice is released on pause.
		GlobalMethod.release();

		//释放语音识别的map
		if (map != null) {
			// Nulling the map makes onQuery rebuild it from the list that is current after the
			// next resume.
			map = null;
		}

	}

	
	/**
	 * 获取课程包列表
	 */
	private   void requestPackages() {

		// Without a network, no request is sent and the list and grid keep their current content.
		if(!GlobalMethod.isNetworkAvailable(this)){
			DialogUtil.cancelProgressDialog();
			GlobalMethod.showToast(this,R.string.network_not_available);
		}else {

			RequestParams collectedParams = new RequestParams();
			collectedParams.addBodyParameter("huanId", ConstantUtil.HUAN_ID);
			// Only page 1 with 100 entries is requested, so any entries beyond the first 100 are
			// never loaded.
			collectedParams.addBodyParameter("pageNo", "1");
			collectedParams.addBodyParameter("pageSize", "100");
			String url = null;
			if ("collect".equals(flag)) {
				url = Param.Url.GET_COLLECTED_PACKAGES;
			} else if ("history".equals(flag)) {
				url = Param.Url.GET_HISTORY;
			}
			LogUtils.i("collectePacks requst=" + url + "?huanId=" + ConstantUtil.HUAN_ID + "&clientCode=standard" + "&pageNo=" + 1 + "&pageSize=" + 100);
			HttpHelp.sendPost(hashCode(), url, collectedParams, new RequestCallBack<String>() {

				@Override
				public void onStart() {
					DialogUtil.showProgressDialog(CommonPackageListActivity.this);
				}

				@Override
				public void onSuccess(ResponseInfo<String> colletedInfo) {

					// Every lowercase "classkeyid" key is renamed before parsing so that it binds
					// to classKeyId, e.g. "classkeyid":"12" becomes "classKeyId":"12".
					String collectePacks = colletedInfo.result.replaceAll("classkeyid", "classKeyId");
					LogUtils.i("collectePacks=" + collectePacks);

					if (GlobalMethod.isSucceedForHttpResponse(collectePacks, getApplicationContext(), true)) {


						// The payload is nested: the outer info holds an object with count and its
						// own info list, and that object is what gets parsed into PackageInfoList.
						collectePacks = JSON.parseObject(collectePacks).getString("info");
						String tempInfo = JSON.parseObject(collectePacks).getString("info");
						// An empty inner info list resets the list and skips parsing, which leads
						// to the no-data state below.
						if (TextUtils.isEmpty(tempInfo)) {
							collectePacks = "";
							collectedList = new ArrayList<PackageInfo>();
						}
						if (!TextUtils.isEmpty(collectePacks)) {
							PackageInfoList product  = JSON.parseObject(collectePacks,PackageInfoList.class);
							if (product != null) {
								if (collectedList != null) {
									collectedList.clear();
								}
								// The parsed list replaces the old reference and may be null.
								collectedList = product.getInfo();

								// The grid is shown only when count is positive, and the adapter
								// is set only when the list has items.
								if (product.count > 0) {
									noDataHint.setVisibility(View.GONE);
									mGridView.setVisibility(View.VISIBLE);
									if (collectedList != null && collectedList.size() > 0) {
										setCollectedAndHistoryAdapter();
									}
								}

							}
						}
						// A null or empty list hides the grid and shows the no-data image,
						// whatever the count said.
						if (collectedList == null || collectedList.isEmpty()) {
							LogUtils.i("没有收藏或最近观看数据！");                                           //没有取到有效数据
							mGridView.setVisibility(View.GONE);
							noDataHint.setVisibility(View.VISIBLE);
						}

						mBtnBack.setOnFocusChangeListener(SoundUtil.getInstance(getApplicationContext()).getEmptyFocusListener());
					}

					// The progress dialog is closed after every response, including one that the
					// success check rejected.
					DialogUtil.cancelProgressDialog();
				}

				@Override
				public void onFailure(HttpException exception, String exceptionMsg) {
					DialogUtil.cancelProgressDialog();
				}
			});


		}
	}
	

	
	/**
	 * 设置收藏和历史adapter
	 */
	private void setCollectedAndHistoryAdapter() {
		commonAdapter = new ComProductAdapter(this, collectedList);
		mGridView.setAdapter(commonAdapter);
		// With no earlier selection, the selection is cleared. Otherwise the grid takes focus and
		// reselects the saved position, e.g. cell 5 after returning from DetailsActivity.
		if (mPosition == 0) {
			GlobalMethod.clearAbsListViewSelectionInt(mGridView, 300, 0);
		} else {
			mGridView.requestFocus();
			mGridView.requestFocusFromTouch();
			mGridView.setSelection(mPosition);
		}
	}

	@Override
	protected void onDestroy() {
		LogUtils.i(TAG+" ::: onDestroy...");
		super.onDestroy();
	}



	/**
	 * 语音唤醒监听
	 */
	ISceneListener isceneListener = new ISceneListener() {
		@Override
		public String onQuery() {
			String result = null;

			try {

				// The map is built once per resume. The "取消" key is always added, so saying cancel
				// works even when the list is empty.
				if (map == null) {
					if (!collectedList.isEmpty()) {
						map = GlobalMethod.addVoiceData(null, collectedList, null, null);

					} else {
						map = new HashMap<String, String[]>();
					}
					map.put("取消", ConstantUtil.VOICE_CANCLE_VALUE);//"取消"时的语音唤醒当前界面的退出方法
				}
				// This scene id must match the string that onExecute checks.
				result = JsonUtil
						.makeScenceJson(
								"com.lorvirel.edu.lexue.frontend.activity:CommonPackageListActivity",
								map, null, null).toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}

			return result;
		}

		@Override

		public void onExecute(Intent intent) {                                          //当说话结束回调该方法

			if (GlobalMethod.mFeedback != null) {
				GlobalMethod.mFeedback.begin(intent);
			}
			// Only intents that target this scene and carry a command are acted on.
			if (intent.hasExtra("_scene")
					&& intent
					.getStringExtra("_scene")
					.equals("com.lorvirel.edu.lexue.frontend.activity:CommonPackageListActivity")
					&& intent.hasExtra("_command")) {                                        //并且语音指令存在，获取到了正确的语音输入内容
				String command = intent.getStringExtra("_command");

				// Cancel works by focusing and clicking the back button, reusing its back handler.
				if ("取消".equals(command)) {
					mBtnBack.requestFocus();
					mBtnBack.requestFocusFromTouch();
					mBtnBack.performClick();
				} else {
					// A result of -1 means no match. A match is selected and then passed to the
					// grid's item click listener as if it were clicked.
					int position =  GlobalMethod.byVoiceSearchProduct(command, collectedList);
					if (position > -1) {
						mGridView.setSelection(position);

						mGridView.getOnItemClickListener().onItemClick(mGridView, mGridView.getSelectedView(), mGridView.getSelectedItemPosition(), mGridView.getSelectedItemId());
					}
				}

			}

		}

	};
	/**
	 * This is shared by onQuery and onPause; null means it is rebuilt on the next query.
	 */
	private HashMap<String, String[]> map = null;
}
