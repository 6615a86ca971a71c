/*
 * Finds drawables by name in the selected skin package and applies them to views, keeping the
 * selected package name and file path in preferences. A view's String tag supplies the resource
 * name. Lookups go through SkinResources, whose Resources resolve names against the saved package
 * name, or against the app's own package when none is saved. The path is stored under the package
 * name plus SKIN_PACKAGE_PATH, so the name must be saved before the path can be found.
 */
package com.lorvirel.edu.lexue.frontend.skinmanager;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;

import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lidroid.xutils.util.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 皮肤管理器 提供按当前选中皮肤包来获取一些资源的接口
 */
public class SkinManager {
	
	/**
	 * Suffix added to a package name to form the preference key for that package's file path, e.g.
	 * "pkg" gives "pkgSkinPackagePath".
	 */
	public static final String SKIN_PACKAGE_PATH = "SkinPackagePath";
	public static final String SKIN_PACKAGE_NAME = "CurrentSkinPackageName";
	/**
	 * Action broadcast by SkinResources after a skin change.
	 */
	public static final String SKIN_BROADCAST_ACTION = "com.lorvirel.edu.lexue.frontend.skin.CHANGED";
	
	/**
	 *按照当前皮肤包设置listview滚动条图片资源
	 */
	public static boolean setAbsListViewVerticalScrollbarWithCurrentSkin(Context mContext, AbsListView mAbsListView) {
		// A tag is required and must be a String, since it is cast before the try block.
		if (mAbsListView == null || mAbsListView.getTag() == null)
			return false;
		String tagStr = (String) mAbsListView.getTag();
		boolean result = false;
		try {
			// The track drawable is named tag + "1" and the thumb tag + "2", e.g. tag "list_bar"
			// needs "list_bar1" and "list_bar2". Both must resolve, or the scrollbar is left
			// unchanged.
			Drawable track = getDrawableByNameWithCurrentSkin(mContext, tagStr + "1", false);
			Drawable thumb = getDrawableByNameWithCurrentSkin(mContext, tagStr + "2", false);
			if (track != null && thumb != null) {
				// Reaches through View's non-public mScrollCache and its scrollBar field to
				// ScrollBarDrawable's hidden setters. A member missing on the running platform
				// throws, is caught below, and the method returns false.
				Field f = View.class.getDeclaredField("mScrollCache");
				if (f != null) {
					f.setAccessible(true);
					Object obj = f.get(mAbsListView);
					f = f.getType().getDeclaredField("scrollBar");
					if (f != null) {
						f.setAccessible(true);
						obj = f.get(obj);
						Class<?> c = Class.forName("android.widget.ScrollBarDrawable");
						Method setVerticalTrackDrawableMethod = c.getDeclaredMethod("setVerticalTrackDrawable", Drawable.class);
						Method setVerticalThumbDrawableMethod = c.getDeclaredMethod("setVerticalThumbDrawable", Drawable.class);
						if (setVerticalTrackDrawableMethod != null && setVerticalThumbDrawableMethod != null) {
							setVerticalTrackDrawableMethod.invoke(obj, track);
							setVerticalThumbDrawableMethod.invoke(obj, thumb);
							result = true;
						}
					}
				}
			}
			if (result == false) {
				LogUtils.i(tagStr + " 设置竖直滚动条样式图片失败");
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.i(tagStr + " 设置竖直滚动条样式图片失败");
		}
		return result;
	}

	/**
	 * 按照当前皮肤包设置背景图片
	 */
	public static boolean setViewBackgroundWithCurrentSkin(Context mContext, View view, boolean isBackground) {
		try {
			if (view == null || view.getTag() == null)
				return false;
			// isBackground is passed on, but getDrawableByNameWithCurrentSkin does not read its
			// isBg argument.
			Drawable mDrawable = getDrawableByNameWithCurrentSkin(mContext, (String) view.getTag(), isBackground);
			if (mDrawable == null) {
				LogUtils.i((String) view.getTag() + " 设置背景失败");
				return false;
			}
			view.setBackgroundDrawable(mDrawable);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * 按照当前皮肤包获取图片资源
	 */
	public static Drawable getDrawableByNameWithCurrentSkin(Context mContext, String name, boolean isBg) {
		Drawable drawable = null;
		try {
			Resources mResources = SkinResources.getInstance().getSkinResources();
			// getIdentifier returns 0 when the name is absent, leaving drawable null. An
			// exception, such as SkinResources never having been given a context, also yields
			// null.
			int drawableId = mResources.getIdentifier(name, "drawable", getCurrentSkinPackageName(mContext));
			if (drawableId != 0)
				drawable = mResources.getDrawable(drawableId);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return drawable;
	}

	/**
	 * 获取当前皮肤包名称
	 */
	public static String getCurrentSkinPackageName(Context mContext) {
		String currSkinPakName = GlobalMethod.getPreferences(mContext, SKIN_PACKAGE_NAME);
		if (TextUtils.isEmpty(currSkinPakName)) {
			// An empty name, including the "" saved by SkinResources when a skin file is unusable,
			// falls back to the app's own package.
			currSkinPakName = mContext.getPackageName();//无皮肤包情况,返回本地包名
		}
		return currSkinPakName;
	}
	
	/**
	 * 获取当前皮肤包路径
	 */
	public static String getCurrentSkinPackagePath(Context mContext) {
		// With no skin saved, the key becomes the app package name plus SKIN_PACKAGE_PATH.
		return GlobalMethod.getPreferences(mContext, getCurrentSkinPackageName(mContext) + SKIN_PACKAGE_PATH);
	}
	
	/**
	 * 根据皮肤包名称获取皮肤包路径
	 */
	public static String getSkinPackagePath(Context mContext, String skinPakName) {
		return GlobalMethod.getPreferences(mContext, skinPakName + SKIN_PACKAGE_PATH);
	}

	/**
	 * 保存皮肤包包名及路径
	 */
	public static void saveCurrentSkinPackage(Context mContext, String skinPakName, String skinPakPath) {
		// The name is written first. Saving "" as the name also writes the path under the bare key
		// "SkinPackagePath".
		GlobalMethod.savePreference(mContext, SKIN_PACKAGE_NAME, skinPakName);
		GlobalMethod.savePreference(mContext, skinPakName + SKIN_PACKAGE_PATH, skinPakPath);
	}
}
