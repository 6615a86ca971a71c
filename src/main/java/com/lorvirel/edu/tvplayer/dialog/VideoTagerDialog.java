/*
 * Shows a web page in a full-screen dialog and passes device and user parameters to that page.
 * Builder.setUrl stores the address and fetches a WebParamsBean from the listener registered in
 * VideoTagerUtils. Builder.create then builds a WebView and loads the address, adding the
 * parameters as request headers when it is https. When loading reaches 100 percent, the same
 * parameters are pushed into page functions, but only if the page is still on the configured
 * scheme, host and port. The page can call close() to dismiss the dialog. When the dialog is
 * detached from its window, the WebView is torn down.
 */
package com.lorvirel.edu.tvplayer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lorvirel.edu.tvplayer.R;
import com.lorvirel.edu.tvplayer.bean.WebParamsBean;
import com.lorvirel.edu.tvplayer.utils.EPLog;
import com.lorvirel.edu.tvplayer.utils.VideoTagerUtils;

import java.util.HashMap;
import java.util.Map;

public class VideoTagerDialog extends Dialog{

    /**
     * Set only by Builder.create, which uses it to release the WebView. It stays null on dialogs
     * built directly through a constructor.
     */
    private IOnDetached mOnDetached;

    public VideoTagerDialog(@NonNull Context context) {
        super(context);
    }

    public VideoTagerDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mOnDetached != null){
            mOnDetached.onDetached();
        }
    }

    private void setOndetached(IOnDetached onDetached){
        mOnDetached = onDetached;
    }

    /**
     * Call setUrl before create. With no url, loadUrl returns without loading anything and
     * isConfiguredOrigin returns false, so no parameters reach the page.
     */
    public static class Builder {

        private Context context;
        private FrameLayout video_tager_webview_layout;
        private WebParamsBean webParamsBean;
        private String url;

        public Builder(Context context){
            this.context = context;
        }

        public Builder setUrl(String url){
            this.url = url;
            generateParams();
            return this;
        }

        private WebView mWebView;

        /**
         * Runs on every setUrl call. If no listener is registered, webParamsBean keeps its
         * previous value, which starts as null, so both the headers and the script injection are
         * skipped.
         */
        private void generateParams(){
            VideoTagerUtils.GenerateUrlParamsListener listener = VideoTagerUtils.getInstance().getParamsListener();
            if (listener != null){
                webParamsBean = listener.generateUrl();
            }
        }

        public VideoTagerDialog create(){

            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            final VideoTagerDialog dialog = new VideoTagerDialog(context, R.style.VideoTagerDialog);
            // inflate the layout
            View layout = inflater.inflate(R.layout.video_tager_dialog_layout, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));

            video_tager_webview_layout = (FrameLayout)layout.findViewById(R.id.video_tager_webview_layout);
            // The WebView is created in code with the application context and added to the
            // FrameLayout, instead of being declared in the layout. This lets the detach callback
            // remove and destroy it on its own.
            mWebView = new WebView(context.getApplicationContext());
            video_tager_webview_layout.addView(mWebView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.getSettings().setDefaultTextEncodingName("utf-8");
            mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            mWebView.setWebChromeClient(new WebChromeClient(){
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // Progress can reach 100 more than once for the same page and again after each
                    // navigation. The injection therefore runs each time, subject to the origin
                    // check.
                    if (newProgress == 100){
                        setJsUserId();
                    }
                }
            });
            mWebView.setWebViewClient(new WebViewClient(){
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Any SSL error cancels the load, so a page with a certificate problem stays
                    // blank.
                    handler.cancel();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String requestUrl) {
                    // Keeps every link inside this WebView. These follow-up loads use the
                    // one-argument loadUrl, so they carry none of the parameter headers.
                    view.loadUrl(requestUrl);
                    return true;
                }
            });
            loadUrl(mWebView, url);
            mWebView.setBackgroundColor(0);
            IJavascriptInterface jsInterface = new IJavascriptInterface();
            // The page reaches close() through a JavaScript object named webview_interaction.
            mWebView.addJavascriptInterface(jsInterface, "webview_interaction");
            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(false);
            // After destroy the field is set to null. A progress callback that arrives late then
            // fails the null check in setJsUserId and does nothing.
            dialog.setOndetached(new IOnDetached() {
                @Override
                public void onDetached() {
                    video_tager_webview_layout.removeView(mWebView);
                    mWebView.removeAllViews();
                    mWebView.destroy();
                    mWebView = null;
                }
            });
            return dialog;
        }

        /**
         * Sends all parameters in one javascript: URL, each value wrapped in single quotes. The
         * page must define every called function, from setJsUserId through setLongitude. A null
         * field is concatenated as the text null.
         */
        private void setJsUserId(){
            if (mWebView != null && webParamsBean != null && isConfiguredOrigin(mWebView.getUrl())){
                mWebView.loadUrl("javascript:setJsUserId('" + webParamsBean.userId + "')" +
                        ";setUserToken('" + webParamsBean.userToken + "')" +
                        ";setMac('" + webParamsBean.mac + "')" +
                        ";setEthMac('" + webParamsBean.ethMac + "')" +
                        ";setVersionCode('" + webParamsBean.versionCode + "')" +
                        ";setPackageName('" + webParamsBean.packageName+ "')" +
                        ";setDeviceNum('" + webParamsBean.deviceNum + "')" +
                        ";setChannel('" + webParamsBean.channel + "')" +
                        ";setDeviceModel('" + webParamsBean.deviceModel + "')" +
                        ";setProvince('" + webParamsBean.province + "')" +
                        ";setCity('" + webParamsBean.city + "')" +
                        ";setLatitude('" + webParamsBean.latitude + "')" +
                        ";setLongitude('" + webParamsBean.longitude + "')" +
                        ";");
            }
        }

        /**
         * Compares only scheme, host and port, ignoring the path and letting letter case differ.
         * For example, an https url and a page URL that differ only in path and host case match. A
         * port that is missing on both sides is -1 on both, so it matches, while an explicit port
         * on only one side does not.
         */
        private boolean isConfiguredOrigin(String pageUrl){
            if (url == null || pageUrl == null){
                return false;
            }
            Uri expected = Uri.parse(url);
            Uri actual = Uri.parse(pageUrl);
            return expected.getScheme() != null && expected.getHost() != null
                    && expected.getScheme().equalsIgnoreCase(actual.getScheme())
                    && expected.getHost().equalsIgnoreCase(actual.getHost())
                    && expected.getPort() == actual.getPort();
        }

        /**
         * https with parameters loads with headers; http, or https without parameters, loads
         * plainly; any other scheme is ignored silently. Exceptions are printed, not rethrown, so
         * the dialog may show an empty page.
         */
        private void loadUrl(WebView webView, String url){
            if (url == null){
                return;
            }

            try {
                if (url.startsWith("https://") && webParamsBean != null){
                    Map<String, String> header = new HashMap<>();
                    try {
                        header.put("UserToken", webParamsBean.userToken);
                        header.put("Mac", webParamsBean.mac);
                        header.put("EthMac", webParamsBean.ethMac);
                        header.put("VersionCode", webParamsBean.versionCode);
                        header.put("PackageName", webParamsBean.packageName);
                        header.put("DeviceNum", webParamsBean.deviceNum);
                        header.put("Channel", webParamsBean.channel);
                        header.put("DeviceModel", webParamsBean.deviceModel);
                        header.put("Province", webParamsBean.province);
                        header.put("City", webParamsBean.city);
                        header.put("Latitude", webParamsBean.latitude);
                        header.put("Longitude", webParamsBean.longitude);
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                    webView.loadUrl(url, header);
                } else if (url.startsWith("http://") || url.startsWith("https://")){
                    webView.loadUrl(url);
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * close() only logs and asks the VideoTagerUtils singleton to dismiss its dialog. It does not
     * act on this instance directly.
     */
    static class IJavascriptInterface {

        @JavascriptInterface
        public void close(){
            EPLog.d("取消答题弹窗");
            VideoTagerUtils.getInstance().dismissDialog();
        }
    }

    public interface IOnDetached{
        void onDetached();
    }
}
