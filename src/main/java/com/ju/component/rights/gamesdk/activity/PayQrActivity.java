/*
 * Shows a payment screen with the buyer's avatar and name, the goods and price, and a QR code to
 * pay with. On create it reads the shared SdkUtils.payParams and obtains a pay link, either
 * through a signed short-URL request on a background executor or through GameSdk.getPayUrl. The
 * link is posted to the main-thread handler as message 101, which draws the QR code. Once the code
 * is drawn, a PayStatusPoller starts and reports through the ISdkPayStatusListener callbacks,
 * which switch to the main thread to show a success dialog or a retry prompt. The activity result
 * is preset to FAILED and becomes SUCCESS on payment.
 */
package com.ju.component.rights.gamesdk.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ju.api.base.ICallback;
import com.ju.component.account.manager.AccountInfoManager;
import com.ju.component.account.net.TaskExecutor;
import com.ju.component.rights.gamesdk.GameSdk;
import com.ju.component.rights.gamesdk.R;
import com.ju.component.rights.gamesdk.api.ISdkPayStatusListener;
import com.ju.component.rights.gamesdk.payment.RightsApi;
import com.ju.component.rights.gamesdk.paymodel.PaySuccessDialog;
import com.ju.component.rights.gamesdk.service.PayStatusPoller;
import com.ju.component.rights.gamesdk.util.SdkLogger;
import com.ju.component.rights.gamesdk.util.SdkUtils;
import com.ju.component.rights.gamesdk.util.ViewOutlineHelper;

import java.util.HashMap;
import java.util.UUID;

public class PayQrActivity extends Activity implements ISdkPayStatusListener {

    /**
     * Runs on the main looper, so pay links fetched in the background reach the views on the UI
     * thread. onDestroy clears its queue, so a late link cannot draw on a destroyed screen.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 101: //支付链接已获取，生成二维码
                    String url = (String)msg.obj;
                    showQrCode(url);
                    break;
            }
        }
    };
    private ImageView avatarView;
    private TextView nickNameView;
    private TextView goodsNameView;
    private TextView priceView;
    private ImageView qrView;
    private Bitmap qrBitmap;
    /**
     * Created in loadPayInfo only when payParams exist, which is why each start and stop call
     * first checks it for null.
     */
    private PayStatusPoller payFlow;
    /**
     * Kept for the success dialog, which shows the same price string as priceView.
     */
    private String goodsPrice;
    private Context appContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_qr_layout);
        // Preset so that leaving before payment succeeds returns FAILED; showPaySuccess overwrites
        // it with SUCCESS.
        setPayResult("FAILED");
        appContext = this;
        avatarView = (ImageView) findViewById(R.id.image_user);
        nickNameView = (TextView) findViewById(R.id.text_nick_name);
        goodsNameView = (TextView) findViewById(R.id.text_goods_name);
        priceView = (TextView) findViewById(R.id.text_price);
        qrView = (ImageView) findViewById(R.id.image_qr);

        loadPayInfo();
    }

    /**
     * When payParams is null nothing happens: no request, no poller, and the views keep their
     * layout defaults.
     */
    private void loadPayInfo() {
        if (SdkUtils.payParams != null) {
            // The poll target defaults to the flow type from payParams. payMode 200 forces it to 1
            // and uses the signed form request instead of GameSdk.
            int pollTarget = SdkUtils.payParams.flowType;
            if(SdkUtils.payMode == 200){
                pollTarget = 1;
                //微信
                requestPayParams();
            }else{
                requestPayUrl();
            }
            // Message 101 is handled on the main thread, which stays busy in onCreate until this
            // method returns, so payFlow is already set when showQrCode runs, even if the link
            // arrives at once.
            payFlow = new PayStatusPoller(appContext);
            payFlow.setPollTarget(pollTarget, SdkUtils.payParams.tradeNum, SdkUtils.payParams.subTradeNo, this);

            // Modes 200 and 101 show the signed-in account's nickname and avatar. Other modes use
            // SdkUtils.sceneId as the name and the cached bitmap as the avatar, and hide each view
            // whose value is missing.
            if(SdkUtils.payMode == 200 || SdkUtils.payMode == 101 ){
                nickNameView.setVisibility(View.VISIBLE);
                avatarView.setVisibility(View.VISIBLE);
                nickNameView.setText(AccountInfoManager.getInstance().getNickName2());
                if(!TextUtils.isEmpty(AccountInfoManager.getInstance().getHeaderUrl2())){
                    SdkUtils.loadImageAsync(new ICallback<Bitmap>() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            // Posted to the main-thread handler, so the view is touched only on
                            // the UI thread, whichever thread the image loader calls back on.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if(avatarView != null) {
                                        avatarView.setImageBitmap(bitmap);
                                        ViewOutlineHelper.applyOutline(avatarView, 1, getResources().getDimensionPixelOffset(R.dimen.dimen_27));
                                    }else {
                                        avatarView.setImageResource(R.drawable.default_acc);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFailure(int code, final String message) {
                            SdkLogger.logDebug("header img error is ", message);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    avatarView.setImageResource(R.drawable.default_acc);
                                }
                            });
                        }
                    }, AccountInfoManager.getInstance().getHeaderUrl2());
                }else{
                    // With no header URL the default avatar is set at once, posted in the same way
                    // as the loader results.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            avatarView.setImageResource(R.drawable.default_acc);
                        }
                    });

                }
            }else {
                SdkLogger.logDebug("sThirdNickName is", SdkUtils.sceneId, "sHeaderBitMap is", SdkUtils.cachedBitmap);
                if (!TextUtils.isEmpty(SdkUtils.sceneId)) {
                    nickNameView.setVisibility(View.VISIBLE);
                    nickNameView.setText(SdkUtils.sceneId);
                } else {
                    nickNameView.setVisibility(View.GONE);
                }
                if (SdkUtils.cachedBitmap != null) {
                    avatarView.setVisibility(View.VISIBLE);
                    avatarView.setImageBitmap(SdkUtils.cachedBitmap);
                    ViewOutlineHelper.applyOutline(avatarView, 1, getResources().getDimensionPixelOffset(R.dimen.dimen_27));
                } else {
                    avatarView.setVisibility(View.GONE);
                }
            }
            // The price string is shown exactly as given in payParams, without formatting.
            goodsPrice = SdkUtils.payParams.goodsPrice;
            goodsNameView.setText(getString(R.string.goods_name, SdkUtils.payParams.goodsName));
            priceView.setText(goodsPrice);
        }
    }

    /**
     * Runs on TaskExecutor because getShortUrlByForm returns the link synchronously. It builds the
     * order fields from payParams plus the account's token and customer ID, signs them, and posts
     * message 101 when the reply is not empty. An empty reply is dropped, leaving no QR code and
     * no polling.
     */
    private void requestPayParams() {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> paramsMap = new HashMap<>();
                paramsMap.put("type", "17");
                paramsMap.put("productName", SdkUtils.payParams.goodsName);
                paramsMap.put("body", SdkUtils.payParams.goodsDesc);
                paramsMap.put("totalFee", SdkUtils.payParams.goodsPrice);
                paramsMap.put("thirdAppCallBack", SdkUtils.payParams.notifyUrl);
                paramsMap.put("outTradeNo", SdkUtils.payParams.tradeNum);
                paramsMap.put("accessToken", AccountInfoManager.getInstance().getToken2());
                paramsMap.put("productCode", "game");
                paramsMap.put("customerId", AccountInfoManager.getInstance().getCustomerId2());
                paramsMap.put("packageName", SdkUtils.getPackageName());
                // A random UUID gives each request its own sid.
                paramsMap.put("sid", UUID.randomUUID().toString());
                paramsMap.put("deviceId", SdkUtils.getDeviceId());
                HashMap<String, String> params = SdkUtils.signParams(paramsMap);
                String result = RightsApi.getInstance().getShortUrlByForm(params);
                if(!TextUtils.isEmpty(result)){
                    Message msg = Message.obtain();
                    msg.what = 101;
                    msg.obj = result;
                    handler.sendMessage(msg);
                }
            }
        });

    }

    /**
     * A failure or an empty link is only logged, so the screen stays without a QR code and polling
     * never starts.
     */
    private void requestPayUrl() {
        GameSdk.getInstance().getPayUrl(SdkUtils.payParams, new ICallback<String>() {
            @Override
            public void onSuccess(String url) {
                if(!TextUtils.isEmpty(url)){
                    Message msg = Message.obtain();
                    msg.what = 101;
                    msg.obj = url;
                    handler.sendMessage(msg);
                }else{
                    SdkLogger.logDebug("requestPayUrl error, url is null");
                }
            }

            @Override
            public void onFailure(int code, String message) {
                SdkLogger.logDebug("requestPayUrl error, ", message);
            }
        });
    }

    /**
     * Renders the link as a square QR bitmap with dimen_490 pixels on each side. Polling starts
     * only after the code is visible; if rendering returns null, nothing is shown and no polling
     * starts.
     */
    private void showQrCode(String url) {
        int qrSize = getResources().getDimensionPixelOffset(R.dimen.dimen_490);
        qrBitmap = com.ju.lib.utils.qrcode.QrCodeUtils.createQrCode(url, qrSize, qrSize, getResources().getDimensionPixelOffset(R.dimen.dimen_2),
                false);
        if (qrBitmap != null) {
            qrView.setImageBitmap(qrBitmap);
            if (payFlow != null)
                payFlow.startPolling();
        }
    }

    /**
     * A full-window prompt used both for poll errors and for reaching the poll limit. Back
     * dismisses it and finishes with the result already set; retry restarts polling and closes the
     * prompt.
     */
    public void showPollTimeout(String message){
        if(isFinishing()){
            return;
        }
        // For example, a 150-character server error falls back to the default question, as does
        // the empty string sent by onPayMaxPollTimes.
        if(TextUtils.isEmpty(message) || message.length() > 100) {
            message = "未查询到支付结果，是否继续等待";
        }
        if(isFinishing()) return;
        final Dialog dialog = new Dialog(this, R.style.mydialog);
        dialog.show();
        // The prompt covers the whole window.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setContentView(R.layout.poll_arrive_max_view);
        Button backButton = dialog.findViewById(R.id.btn_back);
        Button retryButton = dialog.findViewById(R.id.btn_retry);
        TextView textMessage = dialog.findViewById(R.id.txt_poll);
        textMessage.setText(message);
        // Focus starts on retry, so a remote's confirm key keeps waiting by default.
        retryButton.requestFocus();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (payFlow != null)
                    payFlow.startPolling();
                dialog.dismiss();
            }
        });
    }

    /**
     * The result is recorded before the dialog is shown, and any dismissal of the dialog, by OK or
     * otherwise, finishes the activity.
     */
    public void showPaySuccess(){
        setPayResult("SUCCESS");
        if(isFinishing()){
            return;
        }
        final PaySuccessDialog paySuccessDialog = new PaySuccessDialog(this, getString(R.string.pay_suc), goodsPrice);
        paySuccessDialog.show();
        paySuccessDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
    }

    /**
     * The result code is always RESULT_OK; the outcome travels only in the payResult extra, which
     * this class sets to FAILED or SUCCESS.
     */
    public void setPayResult(String payResult) {
        if(isFinishing()){
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("payResult", payResult);
        setResult(Activity.RESULT_OK, intent);
    }

    /**
     * Stops polling and removes queued messages and posted runnables, so none of them reaches the
     * views after destruction.
     */
    @Override
    protected void onDestroy() {
        if (payFlow != null)
            payFlow.stopPolling();
        payFlow = null;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onPayQRScan(String message) {

    }

    @Override
    public void onPaySuccess(String message) {
        // Each poller callback is posted to the main handler, so its dialog is built on the UI
        // thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                showPaySuccess();
            }
        });
    }

    @Override
    public void onPayError(String action, final String error) {
        // Errors reuse the timeout prompt, with the error text as its message.
        handler.post(new Runnable() {
            @Override
            public void run() {
                showPollTimeout(error);
            }
        });
    }

    @Override
    public void onPayMaxPollTimes(String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The empty message makes showPollTimeout use its default prompt text.
                showPollTimeout("");
            }
        });
    }
}
