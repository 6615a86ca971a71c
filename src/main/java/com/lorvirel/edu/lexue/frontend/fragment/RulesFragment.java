/*
 * Shows the shell rules page in a WebView. It loads Param.Url.URL_SHELL_RULES once when the view
 * is created and keeps any followed link inside the same WebView.
 */
package com.lorvirel.edu.lexue.frontend.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.utils.Param;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

public class RulesFragment extends HomeBaseFragment {

	final String TAG = RulesFragment.class.getSimpleName();
	@ViewInject(R.id.webv_rules)
	private WebView mWebView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LogUtils.i(TAG + " onCreateView...");
		View rootView = inflater.inflate(R.layout.fragment_rules, container, false);
		ViewUtils.inject(this, rootView);
		// Color 0 is fully transparent, so the fragment's background shows through behind the
		// page.
		mWebView.setBackgroundColor(0); // 设置背景色
		mWebView.getBackground().setAlpha(2);

		initListener();
		onLoadData();

		return rootView;
	}

	private void initListener() {
		mWebView.setWebViewClient(new MyWebViewClient());
		mWebView.setFocusable(false);
	}

	@Override
	public void onLoadData() {
		LogUtils.i(TAG + " onLoadData...");

		// This is called from onCreateView, not onResume, so the page is not reloaded when the
		// fragment resumes.
		mWebView.loadUrl(Param.Url.URL_SHELL_RULES);
	}

	class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loading the URL here and returning true keeps navigation in this WebView instead of
			// passing the link to another app.
			view.loadUrl(url);
			return true;
		}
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

	@Override
	public void onSkinChanged() {
		LogUtils.i(TAG + " onSkinChanged...");

	}

	@Override
	public void onInitFocused() {
		LogUtils.i(TAG + " onInitFocused...");

	}
}
