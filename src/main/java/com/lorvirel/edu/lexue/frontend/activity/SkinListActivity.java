/*
 * Shows a grid of skins the user can switch to: one built-in default entry plus any entries
 * fetched from a server. onCreate skins the page, wires the listeners, puts the default entry into
 * the shared skins list and then loads more, and each load path sets a new SkinListAdapter over
 * that same list. A click either asks for confirmation and passes the package name and path to
 * SkinResources, or opens a download dialog when no package file exists. A skin-changed broadcast
 * goes through a Handler that re-skins the page and rebuilds the adapter.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.SkinListAdapter;
import com.lorvirel.edu.lexue.frontend.bean.AppInfo;
import com.lorvirel.edu.lexue.frontend.skinmanager.SkinManager;
import com.lorvirel.edu.lexue.frontend.skinmanager.SkinResources;
import com.lorvirel.edu.lexue.frontend.util.ConstantUtil;
import com.lorvirel.edu.lexue.frontend.util.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.HttpHelp;
import com.lorvirel.edu.lexue.frontend.utils.Param;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SkinListActivity extends BaseActivity {

	@ViewInject(R.id.layout)
	private ViewGroup mLayout;
	@ViewInject(R.id.details_image_title)
	private ImageView mImageTitle;
	@ViewInject(R.id.child_gridView)
	private EduGridView mGridView;
	@ViewInject(R.id.back_but)
	private ImageButton mBtnBack;

	private String TAG = SkinListActivity.class.getSimpleName();

	/**
	 * Last grid index reported by onItemSelected; the offline load and the skin-changed handler
	 * restore this index, while the network callbacks pass 0 instead.
	 */
	private int mPosition = 0;
	private Activity mActivity = null;
	/**
	 * Registered in onCreate and unregistered in onDestroy, so each activity instance holds one
	 * registration.
	 */
	private SkinChangedReceiver mSkinChangedReceiver = null;
	
	/**
	 * Index 0 is always the default entry added in onCreate, and onItemClick relies on this with
	 * its position == 0 test; server entries are only appended after it.
	 */
	private List<AppInfo> skins = new ArrayList<AppInfo>();
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
		LogUtils.i(TAG + " ::: onCreate...");
        super.onCreate(savedInstanceState);

        mActivity = this;
		setContentView(R.layout.activity_skin_list);
		// Must run before initSkin and initListener, because both use the injected views.
		ViewUtils.inject(this);

		initSkin();
		initListener();
		
		// The default entry carries the app's own package name, so a click on it is ignored when
		// getCurrentSkinPackageName returns that same name.
		AppInfo app = new AppInfo();
		app.title = "系统默认皮肤";
		app.apkpkgname = this.getPackageName();
		skins.add(app);
		loadSkinListData();
		
		mSkinChangedReceiver = new SkinChangedReceiver();
		// This action string must match the one SkinChangedReceiver checks.
		registerReceiver(mSkinChangedReceiver, new IntentFilter("com.lorvirel.edu.lexue.frontend.skin.CHANGED"));
	}

    private void initSkin() {
    	SkinManager.setViewBackgroundWithCurrentSkin(getApplicationContext(), mLayout, true);
    	SkinManager.setViewBackgroundWithCurrentSkin(getApplicationContext(), mImageTitle, false);
    	SkinManager.setViewBackgroundWithCurrentSkin(getApplicationContext(), mBtnBack, false);
		// Picks which level of the title background is shown, so the background must be set by the
		// time this line runs.
		mImageTitle.getBackground().setLevel(ConstantUtil.THREE_LEVEL_TITLE_SKIN);
    }
    
    @Override
    protected void onResume() {
        super.onResume();

		MobclickAgent.onPageStart(TAG);
    }

    @Override
    protected void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd(TAG);
    }

    
    private void initListener() {
		mGridView.setOnItemListener(new OnItemListener() {
			@Override
			public void onItemSelected(ViewGroup parent, View currentView, int position) {
				mPosition = position;
			}

			@Override
			public void onItemClick(ViewGroup parent, View view, int position) {
				// Clicking the skin that is already current returns before any dialog is shown.
				String skinPackageName = SkinManager.getCurrentSkinPackageName(mActivity);
				final AppInfo app = skins.get(position);
				if(skinPackageName.equals(app.apkpkgname)){
					return;
				}
				
				// May be empty or point to a file that does not exist; for entries other than the
				// default, either case leads to the download dialog.
				final String skinPackagePath = SkinManager.getSkinPackagePath(mActivity, app.apkpkgname);
				// The default skin (position 0) needs no package; others must be downloaded first
				if(position == 0 || (!TextUtils.isEmpty(skinPackagePath) && new File(skinPackagePath).exists())){
					DialogUtil.showCommonDialog(mActivity, getString(R.string.is_change_skin), "确定换肤", true, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
							// The switch only starts when the user confirms; for the default entry
							// the path is whatever getSkinPackagePath returned.
							SkinResources.getInstance().notifySkinResourcesChange(mActivity, app.apkpkgname, skinPackagePath);
						}
					});
				}else{
					DialogUtil.showDownloadDialog(mActivity, app);
				}
			}
		});
		
		mGridView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus){
					// Clears the grid's highlighted item when focus leaves it, so no stale
					// selection stays visible.
					GlobalMethod.clearAbsListViewSelectionInt(mGridView);
				}
			}
		});
		
		mBtnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mActivity.finish();
			}
		});
	}

	private void loadSkinListData() {
		// With no network, only the default entry is shown and no request is sent.
		if (!GlobalMethod.isNetworkAvailable(mActivity)) {
			GlobalMethod.showToast(mActivity, R.string.network_not_available);
			mGridView.setAdapter(new SkinListAdapter(mActivity, skins));
			GlobalMethod.clearAbsListViewSelectionInt(mGridView, 300L,  mPosition);
		} else {
			// The channel value from the manifest meta-data is sent as the device parameter.
			String device = GlobalMethod.getMetaDataValue(mActivity, "UMENG_CHANNEL").toString();
			RequestParams params = new RequestParams();
			params.addBodyParameter("pid", "3384");
			// pageNo 1 with pageSize 10000 asks for the whole list in a single page.
			params.addBodyParameter("pageSize", "10000");
			params.addBodyParameter("pageNo", "1");
			params.addBodyParameter("huanId", ConstantUtil.HUAN_ID + "");
			params.addBodyParameter("mediaProperty", "app");
			params.addBodyParameter("device", device + "");
			HttpHelp.sendPost(Param.Url.GET_DETAILS_INFO, params, new RequestCallBack<String>() {
						
						@Override
						public void onStart() {
							DialogUtil.showProgressDialog(mActivity);
						}

						@Override
						public void onFailure(HttpException error, String msg) {
							LogUtils.e(TAG + " loadSkinListData...onFailure!!!");
							DialogUtil.cancelProgressDialog();
							
							mGridView.setAdapter(new SkinListAdapter(mActivity, skins));
							GlobalMethod.clearAbsListViewSelectionInt(mGridView, 300L,  0);
							// After loading, the back button gets the focus listener from
							// SoundUtil's getEmptyFocusListener.
							mBtnBack.setOnFocusChangeListener(SoundUtil.getInstance(getApplicationContext()).getEmptyFocusListener());
						}

						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
							String result = responseInfo.result;
							LogUtils.i(TAG + " loadSkinListData... result==" + result);

							if (GlobalMethod.isSucceedForHttpResponse(result, getApplicationContext(), true)) {
								// The payload is nested twice: the outer "info" holds an object
								// whose own "info" holds the array, for example
								// {"info":{"info":[...]}}.
								String details = JSON.parseObject(result).getString("info");
								details = JSON.parseObject(details).getString("info");
								List<AppInfo> detailsInfos = JSON.parseArray(details, AppInfo.class);
								// Appending keeps the default entry at index 0; a null or empty
								// array adds nothing.
								if (detailsInfos != null && !detailsInfos.isEmpty())
									skins.addAll(detailsInfos);
							}
							DialogUtil.cancelProgressDialog();

							// The adapter is set even when the response check fails, so the
							// default entry is still listed.
							mGridView.setAdapter(new SkinListAdapter(mActivity, skins));
							GlobalMethod.clearAbsListViewSelectionInt(mGridView, 300L,  0);
							mBtnBack.setOnFocusChangeListener(SoundUtil.getInstance(getApplicationContext()).getEmptyFocusListener());
						}
					});
		}
	}
	
    @Override
    protected void onStop() {
    	super.onStop();
    	
		// Dismisses any dialogs this page opened once it is no longer visible.
		DialogUtil.cancelDialog();
		DialogUtil.cancelDownloadDialog();
		DialogUtil.cancelProgressDialog();
    }

    @Override
    protected void onDestroy() {
		LogUtils.i(TAG + " ::: onDestroy...");
		// Pairs with the registerReceiver call in onCreate; skipping it would leave the receiver
		// registered after the activity is gone.
		unregisterReceiver(mSkinChangedReceiver);
		
        super.onDestroy();
    }

	private class SkinChangedReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Checks the action again, ignoring case, before acting on it.
			if ("com.lorvirel.edu.lexue.frontend.skin.CHANGED".equalsIgnoreCase(intent.getAction())) {
				LogUtils.i(TAG + " 接收到换肤广播..........");
				
				// 1111 is the only message code that handlerSkin handles.
				handlerSkin.sendEmptyMessage(1111);
			}
		}
	};
	
	/**
	 * This Handler is built during field initialisation, so it uses the Looper of the thread that
	 * creates the activity, and its view work runs on that thread.
	 */
	private Handler handlerSkin=new Handler(){
		@Override
		public void handleMessage(Message msg){
			if(msg.what==1111){
				DialogUtil.showProgressDialog(mActivity);
				initSkin();
				if(mGridView!=null){
					mGridView.setAdapter(new SkinListAdapter(mActivity, skins));
					// Restores the saved mPosition rather than 0, so the selection returns to
					// where the user was.
					GlobalMethod.clearAbsListViewSelectionInt(mGridView, 300L,  mPosition);
				}
				GlobalMethod.showToast(mActivity, "恭喜，成功为您切换至新皮肤！");
				DialogUtil.cancelProgressDialog();
			}
		}
	};
}
