/*
 * Shows a grid of apps read from the local AppInfo table and launches whichever one is clicked. On
 * start the activity injects views, applies the skin, loads the rows and then attaches the click
 * listener; page start and end are reported to MobclickAgent under TAG. A clicked app whose
 * package is no longer installed is not launched: a toast is shown and it is dropped from the list
 * on screen.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.InstalledAppsAdapter;
import com.lorvirel.edu.lexue.frontend.bean.AppInfo;
import com.lorvirel.edu.lexue.frontend.skinmanager.SkinManager;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.view.EduGridView;
import com.lorvirel.edu.lexue.frontend.view.OnItemListener;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class InstalledAppListActivity extends BaseActivity {

	private static final String TAG = InstalledAppListActivity.class.getSimpleName() + " ::: ";
	
	
	@ViewInject(R.id.root_layout)
	private ViewGroup mRootLayout;
	@ViewInject(R.id.title_iv)
	private ImageView mTitleTv;
	@ViewInject(R.id.gridView)
	private EduGridView mGridView;
	
	private List<AppInfo> datas;
	private InstalledAppsAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_installed_apps);
		ViewUtils.inject(this);
		initSkin();
		initDatas();
		initListener();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Paired with onPageEnd in onPause, both keyed by TAG.
		MobclickAgent.onPageStart(TAG);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
	}

	/**
	 * 初始化相关监听事件
	 */
	private void initListener(){
		mGridView.setOnItemListener(new OnItemListener() {
			@Override
			public void onItemSelected(ViewGroup parent, View currentView, int position) {
			}
			@Override
			public void onItemClick(ViewGroup parent, View view, int position) {
				// The grid position is read back through the adapter set in initDatas; with no
				// rows no adapter is set.
				AppInfo appInfo = ((InstalledAppsAdapter)mGridView.getAdapter()).getItem(position);
				startApp(appInfo);
			}
		});
	}
	
	/**
	 * 启动应用
	 */
	private void startApp(AppInfo app){
		
		if(app != null){
			boolean isInstalled = GlobalMethod.isInstalledApp(getApplicationContext(), app.apkpkgname);
			LogUtils.i("startApp isInstalled = " + isInstalled);
			
			if(isInstalled){
				// 开启应用
				GlobalMethod.openApplicationByPName(getApplicationContext(), app.apkpkgname, -1);
			}else{
				GlobalMethod.showToast(getApplicationContext(),"您已卸载"+app.title);
				// Only the in-memory list and the grid shrink; the table rows are not changed
				// here.
				datas.remove(app);
				adapter.notifyDataSetChanged();
			}
		}else{
			LogUtils.i("startApp()...app is null");
		}
		
	}
	
	/**
	 * 初始化数据
	 */
	private void initDatas(){
		try {
			DbUtils db = DbUtils.create(this);
			// When the table is empty or the read throws, no adapter is attached and the grid
			// stays empty; errors are only printed.
			datas = db.findAll(AppInfo.class);
			
			if(datas != null && !datas.isEmpty()){
				adapter = new InstalledAppsAdapter(getApplicationContext(), datas);
				mGridView.setAdapter(adapter);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void initSkin() {
		SkinManager.setViewBackgroundWithCurrentSkin(getApplicationContext(), mRootLayout, true);
		SkinManager.setViewBackgroundWithCurrentSkin(getApplicationContext(), mTitleTv, false);
	}

}
