/*
 * Shows a live course's detail page in a WebView and places a QR code into that page once it has
 * loaded. onCreate parses the course JSON passed under KEY_CONTENT, builds the course-info URL
 * from the course id parameters, and loads it after a short delay behind the loading dialog. QR
 * data comes from Global at creation and from EventBus QrCodeBean events. setQrcode always keeps
 * the latest bean, but it calls the page's setQrCode script only after onPageFinished, which then
 * replays the kept bean.
 */
package com.ralsadex.edu.live.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.ralsadex.edu.live.R;
import com.ralsadex.edu.live.base.BaseActivity;
import com.ralsadex.edu.live.bean.GeneralResponse;
import com.ralsadex.edu.live.bean.LiveCourseBean;
import com.ralsadex.edu.live.bean.QrCodeBean;
import com.ralsadex.edu.live.util.Global;
import com.ralsadex.edu.live.util.JsonParser;
import com.ralsadex.edu.live.util.ParameterUtil;
import com.ralsadex.edu.live.util.ServiceimConstant;
import com.ralsadex.edu.live.util.TLog;
import com.ralsadex.edu.live.util.TextUtils;

import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveCourseInfoActivity extends BaseActivity {

    /**
     * Extra holding the JSON text of a GeneralResponse that wraps a LiveCourseBean.
     */
    public static final String KEY_CONTENT = "key_content";

    private TextView mAccount;
    private WebView mWebView;
    private LinearLayout mQrCodeView;
    private ImageView mQrImage;
    private TextView mQrTips;
    /**
     * Stays false until the first onPageFinished. While it is false, QR updates are only stored in
     * mQrCodeBean.
     */
    private boolean mIfPageFinished;
    private QrCodeBean mQrCodeBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tcl_live_activity_live_detail_1);
        findViews();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String content = bundle.getString(KEY_CONTENT);
            // Without this extra no URL is built and the WebView stays empty, though QR beans are
            // still stored.
            if (content != null) {
                JsonParser jsonParser = JsonParser.getInstance();
                GeneralResponse<LiveCourseBean> response =
                        jsonParser.parseJson(content, new TypeToken<GeneralResponse<LiveCourseBean>>() {
                        }.getType());
               final LiveCourseBean liveBean = response.getData();
                Map<String, String> map = ParameterUtil.getLiveCourseParameters(liveBean.getCourse_id());
                final StringBuilder sb = new StringBuilder();
                sb.append(ServiceimConstant.getCourseInfoUrl());
                // Appends each parameter as key=value directly after the base URL, with & only
                // between pairs. A map of a=1 and b=2 yields the base followed by a=1&b=2.
                Iterator<String> iter = map.keySet().iterator();
                while (iter.hasNext()) {
                    String key = iter.next();
                    sb.append(key + "=" + map.get(key));
                    if (iter.hasNext()) {
                        sb.append("&");
                    }
                }
                TLog.i("BaseActivity", "load url : " + sb.toString());
                showLoadingDialog();
                // The Handler is created on the main thread, so loadUrl runs there 500 ms later,
                // after the loading dialog is shown.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mWebView.loadUrl(sb.toString());
                    }
                }, 500);
                TextUtils.setQrCodeColorText(this,mQrTips, liveBean.getQr_code_brief());
            }
        }
        EventBus.getDefault().register(this);

        QrCodeBean qrCodeBean = Global.getQrCodeUrl();
        setQrcode(qrCodeBean);
    }

    private void findViews() {
        mAccount = (TextView) findViewById(R.id.navi_bar_account);
        TextUtils.setAccount(mAccount, getString(R.string.my_account) + "  " + Global.getUserId());
        mWebView = (WebView) findViewById(R.id.live_course_info_activity_ask_info);
        mQrCodeView = (LinearLayout) findViewById(R.id.live_course_info_activity_qrcode_layout);
        mQrImage = (ImageView) findViewById(R.id.live_course_info_activity_qrcode_img);
        mQrTips = (TextView) findViewById(R.id.live_course_info_activity_qrcode_tips);
        // The native QR layout is hidden; setQrcode sends the QR image into the web page instead.
        mQrCodeView.setVisibility(View.GONE);

        // JavaScript must be on for the javascript:setQrCode call in setQrcode to run. A zero
        // colour makes the WebView background transparent.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setBackgroundColor(0);
        mWebView.setWebViewClient(new WebViewClient() {
            // Loads every link inside this WebView and returns true, so the system does not open
            // it elsewhere.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("BaseActivity", "shouldOverrideUrlLoading-url->" + url);
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.i("BaseActivity", "onPageStarted(), url == " + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.d("BaseActivity", "onPageFinished-url->" + url);
                // Every finished load, including loads started by followed links, hides the
                // dialog, marks the page ready and replays the stored QR bean, so a QR that
                // arrived earlier is applied now.
                cancelLoadingDialog();
                mIfPageFinished = true;
                setQrcode(mQrCodeBean);
                try {
                    ConnectivityManager connMgr = (ConnectivityManager) LiveCourseInfoActivity.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo netInfo = connMgr.getActiveNetworkInfo();
                    if (netInfo != null) {
                        netInfo.isAvailable();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onPageFinished(view, url);

            }


        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }

            @Override
            public void onConsoleMessage(String message, int lineNumber, String sourceID) {
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread while this activity is registered. The subscription is not
     * sticky, so events posted before onCreate registered are not received.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQrcodeEvent(QrCodeBean event) {
        setQrcode(event);
    }

    private void setQrcode(QrCodeBean event) {
        // A null bean is ignored, and the previous bean is kept.
        if (event != null) {
            mQrCodeBean = event;
            if (mQrImage != null) {
                String resUrl = event.getQr_code_img();
                // Before the page has finished loading, the bean is only kept; onPageFinished
                // pushes it later.
                if (mIfPageFinished) {
                    TLog.i("BaseActivity", "load qr url :" + resUrl);
                    // escape the url so it stays inside the JavaScript string literal
                    String safeUrl = resUrl == null ? null : resUrl.replace("\\", "\\\\").replace("'", "\\'");
                    mWebView.loadUrl("javascript:setQrCode('" + safeUrl + "')");
                }
            }
        }
    }
}
