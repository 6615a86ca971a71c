/*
 * Shows a web page in a WebView built in code. It first tries to log the user in so that the page
 * URL can carry the user id, channel and app version as query parameters. onCreate and onNewIntent
 * both read the URL from the intent, and login then loads it from whichever callback finishes.
 * Pages get a JavaScript object for opening native screens and for asking that arrow keys be kept
 * from the native focus system; dispatchKeyEvent reads those flags while forwarding arrow keys to
 * the page. Back and Escape walk the web history before closing the screen.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.models.UserModel;
import com.lorvirel.edu.lexue.frontend.presenter.BasePresenter;
import com.lorvirel.edu.lexue.frontend.utils.ChannelUtil;
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;
import com.lorvirel.edu.lexue.frontend.utils.LoginUtil;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 使用Webview加载web页面
 */
@ContentView(R.layout.activity_common_web)
public class CommonWebActivity extends BaseActivity {

    private static final String UMENG_TAG = "CommonWebActivity";

    /**
     * WebView的容器
     */
    @ViewInject(R.id.webview_layout)
    private ViewGroup mWebViewLayout;
    /**
     * Shown while a page loads and hidden again when progress reaches 100.
     */
    @ViewInject(R.id.web_progressbar)
    private ProgressBar mProgressBar;
    /**
     * Built in init with the application context and added to mWebViewLayout, then detached and
     * destroyed in onDestroy.
     */
    private WebView mWebView;

    /**
     * URL read from the intent, which login extends with query parameters on success. isSrcHost
     * compares against its host.
     */
    private String mSrcUrl;
    private IJavascriptInterface mJavascriptInterface;

    public static Intent newIntent(Context context, String webUrl) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra("webUrl", webUrl);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setPageFlag(UMENG_TAG);
        // init has to run first because getUrl leads to login, whose callbacks load pages into
        // mWebView.
        init();
        getUrl();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes getUrl read and load the URL of the new intent.
        setIntent(intent);
        getUrl();
    }

    private void getUrl() {
        mSrcUrl = getIntent().getStringExtra("webUrl");
        // A missing or empty URL closes the screen with an error toast and skips login.
        if (TextUtils.isEmpty(mSrcUrl)) {
            GlobalMethod.showToast(this, getString(R.string.parameter_error));
            finish();
        } else {
            LogUtil.i("src web_url=" + mSrcUrl);
            login();
        }
    }

    private void login() {
        LoginUtil.login(this, new LoginUtil.LoginCallback() {
            @Override
            public void onStart() {
                DialogUtil.showProgressDialog(CommonWebActivity.this);
            }

            @Override
            public void onSuccessed(UserModel user) {
                DialogUtil.cancelProgressDialog();
                // Joins with & when the URL already has a query and with ? otherwise: page?a=1
                // becomes page?a=1&huanId=..., and page becomes page?huanId=....
                mSrcUrl = mSrcUrl + (mSrcUrl.contains("?") ? "&" : "?") + "huanId=" + user.huanId + "&clientCode=standard&channel=" + ChannelUtil.getChannelName(EduApp.getInstance())
                        + "&versionCode=" + GlobalMethod.getVersionCode(EduApp.getInstance()) + "&versionName=" + GlobalMethod.getVersionName(EduApp.getInstance());
                LogUtil.i("new web_url=" + mSrcUrl);
                mWebView.loadUrl(mSrcUrl);
            }

            @Override
            public boolean onFailured(Exception exception, String exceptionMsg) {
                DialogUtil.cancelProgressDialog();
                // Failure and cancel still load the page, only without the added parameters.
                mWebView.loadUrl(mSrcUrl);
                return false;
            }

            @Override
            public void onCancelledLogin() {
                DialogUtil.cancelProgressDialog();
                mWebView.loadUrl(mSrcUrl);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The WebView is taken out of its parent before destroy, and the field is cleared
        // afterwards.
        DialogUtil.cancelProgressDialog();
        mWebViewLayout.removeView(mWebView);
        mWebView.removeAllViews();
        mWebView.destroy();
        mWebView = null;
        super.onDestroy();
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * 初始化WebView
     */
    @SuppressLint("JavascriptInterface")
    private void init() {
        mProgressBar.setMax(100);
        mWebView = new WebView(getApplicationContext());
        mWebViewLayout.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mWebView.setBackgroundColor(getResources().getColor(R.color.transparent));
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");

        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each navigation resets the arrow-key flag, so a new page starts with native
                // focus handling until it asks otherwise.
                mJavascriptInterface.setDispatchKeyEvent("false");
                // The bridge goes only to pages on the host this screen was opened with.
                if (!isSrcHost(url)) {
                    // Off-host links and URLs without a host are swallowed: returning true without
                    // loading leaves the current page in place.
                    return true;
                }
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Pages with certificate errors are not loaded, because the handler cancels the
                // request.
                handler.cancel();
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar reappears on the first progress report of each load.
                if (mProgressBar.getVisibility() == View.GONE) {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
                mProgressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                }
            }
        });

        mJavascriptInterface = new IJavascriptInterface();
        // Pages call these methods through the global name jsAndroidObj.
        mWebView.addJavascriptInterface(mJavascriptInterface, "jsAndroidObj");

    }

    /**
     * Compares hosts ignoring case. A URL without a host never matches, and schemes and ports are
     * not compared.
     */
    private boolean isSrcHost(String url) {
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(mSrcUrl).getHost());
    }

    /**
     * Bridge object for page scripts. dispatchKeyEvent on the activity reads the key flags it
     * holds.
     */
    class IJavascriptInterface {

        @JavascriptInterface
        private String getHuanID() {
            return EduApp.getInstance().getHuanId();
        }

        /**
         * Every jump2Prefecture variant ends here, and only pid and secondClassKeyId are passed on
         * to ZoneDetailActivity.
         */
        @JavascriptInterface
        private void jump2Prefecture(String pid, String bgPoster, String mediaProperty, String secondClassKeyId) {
            startActivity(ZoneDetailActivity.newIntent(getApplicationContext(), pid, secondClassKeyId));
        }

        @JavascriptInterface
        public void jump2Prefecture(String pid, String bgPoster, String mediaProperty) {
            jump2Prefecture(pid, bgPoster, mediaProperty, null);
        }

        @JavascriptInterface
        public void jump2PrefectureBySecondClassKeyId(String pid, String bgPoster, String mediaProperty, String secondClassKeyId) {
            jump2Prefecture(pid, bgPoster, mediaProperty, secondClassKeyId);
        }

        @JavascriptInterface
        public void jump2Prefecture(String pid, String mediaProperty) {
            jump2Prefecture(pid, null, mediaProperty, null);
        }

        @JavascriptInterface
        public void jump2PrefectureBySecondClassKeyId(String pid, String mediaProperty, String secondClassKeyId) {
            jump2Prefecture(pid, null, mediaProperty, secondClassKeyId);
        }

        /**
         * Opens the price list for a class key with the media property fixed to zone.
         */
        @JavascriptInterface
        public void buyPrefecture(String classKeyId) {
            startActivity(PriceListActivity.newIntent(getApplicationContext(), classKeyId, "zone"));
        }

        @JavascriptInterface
        public void buyPrefectureBySecondClassKeyId(String classKeyId, String secondClassKeyId) {
            startActivity(PriceListActivity.newIntent(getApplicationContext(), classKeyId, secondClassKeyId, "zone"));
        }

        @JavascriptInterface
        public void jump2PackageDetails(String pid) {
            startActivity(DetailActivity.newIntent(getApplicationContext(), pid));
        }

        /**
         * Of the six arguments, only pid and classKeyId are passed on to DetailActivity.
         */
        @JavascriptInterface
        public void jump2PackageDetails(String pid, String className, String classId, String classKeyId, String subClassId, String subClassKeyId) {
            startActivity(DetailActivity.newIntent(getApplicationContext(), pid, classKeyId));
        }

        @JavascriptInterface
        public void jump2Home(String index) {
            Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
            // The index goes to HomeActivity as a string extra, and this screen closes behind it.
            intent.putExtra("currentPagePosition3_9", index);
            startActivity(intent);
            finish();
        }

        @JavascriptInterface
        public void finish() {
            CommonWebActivity.this.finish();
        }

        /**
         * An empty value leaves the flag unchanged. Otherwise only a case-insensitive "true" sets
         * it, and any other text clears it.
         */
        @JavascriptInterface
        public void setDispatchKeyEvent(String dispatchKeyEvent) {
            if (!TextUtils.isEmpty(dispatchKeyEvent)) {
                isDispatchKeyEvent = Boolean.parseBoolean(dispatchKeyEvent);
            }
        }

        public boolean isDispatchKeyEvent() {
            return isDispatchKeyEvent;
        }

        private boolean isDispatchKeyEvent = false;

        public boolean isDispatchBackPressKeyEvent() {
            return isDispatchBackPressKeyEvent;
        }

        private boolean isDispatchBackPressKeyEvent = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Escape first step back through web history; the screen closes only when no
        // history is left.
        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE) {
            Log.i("devlog", "finish commonwebactivity");
            finish();
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Key presses and releases are handled separately. Keys other than the arrows and Back go
        // straight to the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_UP:
                case KeyEvent.KEYCODE_DPAD_DOWN:
                case KeyEvent.KEYCODE_DPAD_LEFT:
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    // Arrow presses are always sent to the page's androidOnKeyDown function, for
                    // example DPAD_UP as "19". When the page has set the flag, the press is
                    // consumed so native focus does not move.
                    mWebView.loadUrl("javascript:androidOnKeyDown(\"" + event.getKeyCode() + "\")");
                    if (mJavascriptInterface.isDispatchKeyEvent()) {
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_BACK:
                    if (mJavascriptInterface.isDispatchBackPressKeyEvent()) {
                        return true;
                    }
                    break;
                default:
                    return super.dispatchKeyEvent(event);
            }
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_UP:
                case KeyEvent.KEYCODE_DPAD_DOWN:
                case KeyEvent.KEYCODE_DPAD_LEFT:
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    // Arrow releases are not forwarded to the page; they are only consumed under
                    // the same flag as their presses.
                    if (mJavascriptInterface.isDispatchKeyEvent()) {
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_BACK:
                    if (mJavascriptInterface.isDispatchBackPressKeyEvent()) {
                        return true;
                    }
                    break;
                default:
                    return super.dispatchKeyEvent(event);
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
