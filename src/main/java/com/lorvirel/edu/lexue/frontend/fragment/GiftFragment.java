/*
 * A HomeBaseFragment page that only inflates its layout; its load, skin and focus hooks just log,
 * and resume and pause are reported to MobclickAgent as page start and end.
 */
package com.lorvirel.edu.lexue.frontend.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvirel.edu.lexue.frontend.R;
import com.lidroid.xutils.util.LogUtils;
import com.umeng.analytics.MobclickAgent;

public class GiftFragment extends HomeBaseFragment {

	/**
	 * TAG serves as both the log prefix and the analytics page name, so renaming the class changes
	 * both.
	 */
	final String TAG = GiftFragment.class.getSimpleName();
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		LogUtils.i(TAG+" onCreateView...");
		return inflater.inflate(R.layout.fragment_gift, container, false);
	}

	@Override
	public void onLoadData() {
		LogUtils.i(TAG+" onLoadData...");
	}

	@Override
	public void onSkinChanged() {
		LogUtils.i(TAG+" onSkinChanged...");
	}

	@Override
	public void onInitFocused() {
		LogUtils.i(TAG+" onInitFocused...");
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG);
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
	}
	
}
