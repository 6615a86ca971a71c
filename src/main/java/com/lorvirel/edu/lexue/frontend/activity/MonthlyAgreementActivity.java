/*
 * Shows a monthly agreement page in a WebView and, when the intent carries payment details, agree
 * and disagree buttons. The page address comes from HttpApi.queryImgRes. Agreeing forwards the
 * same intent, extras included, to MonthlyPayActivity, while declining shows an error toast.
 * Either choice finishes this screen, which uses no presenter.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.http.server.HttpApi;
import com.lorvirel.edu.lexue.frontend.http.server.HttpHandler;
import com.lorvirel.edu.lexue.frontend.models.ImageModel;
import com.lorvirel.edu.lexue.frontend.models.PayInfoModel;
import com.lorvirel.edu.lexue.frontend.presenter.BasePresenter;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_monthly_agreement)
public class MonthlyAgreementActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {

    @ViewInject(R.id.ll_is_agreement_agree)
    private LinearLayout mllIsAgreementAgree;

    @ViewInject(R.id.web_agreement)
    private WebView mWeb;

    @ViewInject(R.id.btn_isagree)
    private Button mBtnIsAgree;

    @ViewInject(R.id.btn_isnotagree)
    private Button mBtnIsNotAgree;

    @ViewInject(R.id.iv_isagree)
    private ImageView mIvIsAgree;

    @ViewInject(R.id.iv_isnotagree)
    private ImageView mIvIsNotAgree;

    private Intent mIntent;

    private PayInfoModel mPayInfoModel;

    /**
     * Packs the purchase fields into a serializable PayInfoModel under "payInfoModel" and the
     * display name under "buyName". Both travel on to MonthlyPayActivity when the user agrees.
     */
    public static Intent newIntent(Context context, String buyName, String buyId,
                                   String zoneId, String buyType, String payType, float price) {
        PayInfoModel payInfoModel = PayInfoModel.get(buyId, zoneId, buyType, payType, price, null);
        Intent intent = new Intent(context, MonthlyAgreementActivity.class);
        intent.putExtra("payInfoModel", payInfoModel);
        intent.putExtra("buyName", buyName);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initMonAgrView();
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    private void initMonAgrView() {
        mIntent = getIntent();
        mPayInfoModel = (PayInfoModel) mIntent.getSerializableExtra("payInfoModel");
        // Without payment details the agree/disagree row is hidden and no button listeners are
        // set, so the screen only displays the page.
        if (mPayInfoModel == null) {
            mllIsAgreementAgree.setVisibility(View.GONE);
        } else {
            mllIsAgreementAgree.setVisibility(View.VISIBLE);
            setAgreementListener();
        }

        setWeb();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWeb() {
        mWeb.getSettings().setJavaScriptEnabled(true);
        mWeb.getSettings().setDefaultTextEncodingName("utf-8");
        mWeb.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // A zero color and zero background alpha make the WebView transparent over the layout
        // behind it.
        mWeb.setBackgroundColor(0);
        mWeb.getBackground().setAlpha(0);
        mWeb.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mWeb.setWebChromeClient(new WebChromeClient());
        // The address is fetched first, and the WebViewClient is attached only when it returns,
        // right after loadUrl. With a null result the address stays empty; on failure nothing is
        // loaded.
        HttpApi.queryImgRes("res_monthlyAgreement", new HttpHandler.HttpCallBack<ImageModel>() {
            @Override
            public void onSuccessed(ImageModel result) {
                String urlPath = "";
                if (result != null) {
                    urlPath += result.address;
                }
                mWeb.loadUrl(urlPath);
                mWeb.setWebViewClient(new WebViewClient() {
                    /**
                     * Keeps every navigation inside this WebView.
                     */
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }

                    /**
                     * Refuses to load a page whose SSL certificate failed validation.
                     */
                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        handler.cancel();
                    }
                });
            }

            @Override
            public boolean onFailured(Exception throwable, String result) {
                return false;
            }
        });
    }

    private void setAgreementListener() {
        // The agree button takes initial focus.
        mBtnIsAgree.requestFocus();
        mBtnIsAgree.setOnFocusChangeListener(this);
        mBtnIsNotAgree.setOnFocusChangeListener(this);
        mBtnIsAgree.setOnClickListener(this);
        mBtnIsNotAgree.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_isagree:
                // Reuses the launch intent and changes only its target class, so payInfoModel and
                // buyName reach MonthlyPayActivity. The finish call removes this screen from the
                // back stack.
                mIntent.setClass(getApplicationContext(), MonthlyPayActivity.class);
                startActivity(mIntent);
                finish();
                break;
            case R.id.btn_isnotagree:
                GlobalMethod.showToast(MonthlyAgreementActivity.this, getString(R.string.error_pay));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Each indicator image is visible only while its button has focus. INVISIBLE keeps its
        // space, so the layout does not shift.
        switch (v.getId()) {
            case R.id.btn_isagree:
                mIvIsAgree.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
                break;
            case R.id.btn_isnotagree:
                mIvIsNotAgree.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
                break;
            default:
                break;
        }
    }

}
