/*
 * Acts as a dispatcher driven by the "REQUEST" int extra. Code 2 opens PayQrActivity for a result,
 * 3 shows an ad image for three seconds, and 4 opens an external security screen by intent action;
 * any other value finishes at once. onActivityResult turns the payment result into a code for
 * GameSdk.notifyPayResult, or refreshes account details after the security screen. It then
 * finishes, so this page only lives as long as its single task.
 */
package com.ju.component.rights.gamesdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

import com.ju.api.base.ICallback;
import com.ju.component.account.manager.AccountInfoManager;
import com.ju.component.rights.gamesdk.GameSdk;
import com.ju.component.rights.gamesdk.R;
import com.ju.component.rights.gamesdk.util.SdkLogger;
import com.ju.component.rights.gamesdk.util.SdkUtils;

import java.io.IOException;

public class SDKActivity extends Activity {

    /**
     * Kept as a field so showAdImage can read "adFilePath" after onCreate.
     */
    private Intent requestIntent;

    private ImageView adImageView;

    /**
     * Message 1 is the ad-page timeout; handling it finishes this activity on the main thread.
     */
    private Handler finishHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                SDKActivity.this.finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_layout);
        adImageView = (ImageView) findViewById(R.id.imageView);
        requestIntent = getIntent();
        // A missing extra gives 0, which falls to the default branch and closes the page.
        int state = requestIntent.getIntExtra("REQUEST", 0);
        SdkLogger.logDebug("SDKActivity state is ", state);
        // Codes 2 and 4 are also used as startActivityForResult request codes and are matched
        // again in onActivityResult.
        switch (state) {
            case 2:
                startPayQrActivity();
                break;
            case 3:
                showAdImage();
                break;
            case 4:
                startSecurityActivity();
                break;
            default:
                SdkLogger.logDebug("SDKActivity not state , finish page");
                finish();
                break;
        }
    }

    private void startSecurityActivity() {
        Intent intent = new Intent();
        // This is an implicit intent by action. If nothing resolves it, the thrown exception is
        // caught and the page finishes.
        intent.setAction("com.ju.my.ui.SecurityActivity");
        try {
            startActivityForResult(intent, 4);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    private void startPayQrActivity() {
        Intent qrIntent = new Intent();
        qrIntent.setClass(this, PayQrActivity.class);
        try {
            startActivityForResult(qrIntent, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showAdImage() {
        String adFilePath = requestIntent.getStringExtra("adFilePath");
        try {
            // If loading throws IOException the image stays empty, but the timeout below is still
            // scheduled.
            Bitmap imageBitmap = SdkUtils.loadBitmapFromFile(adFilePath);
            adImageView.setImageBitmap(imageBitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Close the ad page after three seconds.
        if (finishHandler.hasMessages(1)) {
            // Clearing a pending message keeps only one timer, so a repeated call restarts the
            // full 3000 ms countdown.
            finishHandler.removeMessages(1);
        }
        finishHandler.sendEmptyMessageDelayed(1, 3000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);
        SdkLogger.logInfo("onActivityResult requestCode is ", requestCode, " resultCode is ",
                resultCode);
        if (requestCode == 2) {
            // For example, RESULT_OK with payResult "TRADE_SUCCESS" gives 1. RESULT_OK with any
            // other status, or with no intent, gives 2. RESULT_CANCELED or any non-OK code gives
            // 3.
            if (resultCode == Activity.RESULT_OK) {
                if (resultIntent != null) {
                    String payResultStatus = resultIntent.getStringExtra("payResult");
                    if ("SUCCESS".equals(payResultStatus)
                            || "TRADE_SUCCESS".equals(payResultStatus)) {
                        GameSdk.getInstance().notifyPayResult(1);
                    } else {
                        GameSdk.getInstance().notifyPayResult(2);
                    }
                } else {
                    GameSdk.getInstance().notifyPayResult(2);
                }
            } else {
                GameSdk.getInstance().notifyPayResult(3);
            }
        } else if (requestCode == 4) {
            // A null callback means the refresh outcome is not seen here.
            AccountInfoManager.getInstance().refreshCustomerDetailInfo((ICallback) null);
        }
        // Every result, including unmatched request codes, closes this page.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
