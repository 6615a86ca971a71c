/*
 * Singleton that builds a Resources object over a skin package file. init keeps the first context
 * and creates an AssetManager on the saved skin path through the hidden addAssetPath.
 * getSkinResources builds and caches Resources on first use, using the app's own resources when no
 * AssetManager exists. notifySkinResourcesChange saves the new skin, drops the cached objects,
 * rebuilds the AssetManager and broadcasts SKIN_BROADCAST_ACTION.
 */
package com.lorvirel.edu.lexue.frontend.skinmanager;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.lidroid.xutils.util.LogUtils;

import java.io.File;
import java.lang.reflect.Method;

/**
 * 皮肤资源单例类
 */
public class SkinResources {

	private Context mContext = null;
	private AssetManager mAssetsManager = null;
	/**
	 * Replaced in init by the app's display metrics, so skin resources scale like the app's own.
	 */
	private DisplayMetrics outMetrics = new DisplayMetrics();
	private Resources mResources = null;
	private static SkinResources uniqueInstance = null;

	private SkinResources() {
	}

	public static SkinResources getInstance() {
		if (uniqueInstance == null)
			uniqueInstance = new SkinResources();
		return uniqueInstance;
	}

	/**
	 * 初始化皮肤包资源
	 */
	public void init(Context context) {
		// Only the first call takes effect, and later contexts are ignored. init must run before
		// getSkinResources, which reads mContext.
		if (this.mContext == null) {
			this.mContext = context;
			outMetrics = this.mContext.getResources().getDisplayMetrics();
			mAssetsManager = createSkinAssetManager();
			LogUtils.i("outMetrics :: " + outMetrics.toString());
		}
	}

	/**
	 * 获取皮肤包资源
	 */
	public Resources getSkinResources() {
		// Built once and reused until notifySkinResourcesChange clears it.
		if (mResources == null) {
			if (mAssetsManager == null)
				mResources = mContext.getResources();
			else
				mResources = new Resources(mAssetsManager, outMetrics, mContext.getResources().getConfiguration());
		}
		return mResources;
	}

	/**
	 * 创建皮肤包资源
	 */
	private AssetManager createSkinAssetManager() {
		AssetManager asset = null;
		String currSkinFilePath = SkinManager.getCurrentSkinPackagePath(mContext);
		if (!TextUtils.isEmpty(currSkinFilePath)) {
			File file = new File(currSkinFilePath);
			if (file.exists()) {
				try {
					asset = AssetManager.class.newInstance();
					Method addAssetPath = asset.getClass().getMethod("addAssetPath", String.class);
					addAssetPath.invoke(asset, currSkinFilePath);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return asset;
			}
		}		
		
		// A missing or nonexistent skin file resets the saved name and path to "", so lookups use
		// the app package.
		SkinManager.saveCurrentSkinPackage(this.mContext, "", "");//皮肤包不可用时恢复为默认皮肤(本地包名)
		return asset;
	}

	/**
	 * 更换皮肤后需调用此接口,发送皮肤变更广播
	 */
	public void notifySkinResourcesChange(Context mContext, String skinPakName, String skinPakPath) {
		// Saving comes first because createSkinAssetManager reads the saved path. It reads it
		// through the context stored by init, not this parameter.
		SkinManager.saveCurrentSkinPackage(mContext, skinPakName, skinPakPath);
		// Cleared so the next getSkinResources builds Resources over the new AssetManager.
		this.mResources = null;
		this.mAssetsManager = null;
		this.mAssetsManager = createSkinAssetManager();
		mContext.sendBroadcast(new Intent().setAction(SkinManager.SKIN_BROADCAST_ACTION));
	}
}
