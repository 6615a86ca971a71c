/*
 * Runs real-name verification. It shows the account's nickname and avatar with a QR code fetched
 * by a signed short-URL request, then checks for the verification result every 10 seconds. Network
 * work runs on TaskExecutor and reports back through a main-looper handler: message 1 triggers a
 * check and message 2 shows the result page. Once a certificate number arrives, the result page
 * tells by age whether limits apply, and confirming may start AntiAddService for minors. Pressing
 * back before verification sends a local exit broadcast and closes the screen.
 */
package com.ju.component.rights.gamesdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ju.api.base.ICallback;
import com.ju.component.account.manager.AccountInfoManager;
import com.ju.component.account.net.TaskExecutor;
import com.ju.component.rights.gamesdk.R;
import com.ju.component.rights.gamesdk.payment.RightsApi;
import com.ju.component.rights.gamesdk.entity.RealInfo;
import com.ju.component.rights.gamesdk.service.AntiAddService;
import com.ju.component.rights.gamesdk.util.SdkUtils;
import com.ju.component.rights.gamesdk.util.StatsReporter;
import com.ju.component.rights.gamesdk.util.ViewOutlineHelper;

import java.util.HashMap;

public class RealNameActivity extends Activity {
    private ImageView avatarView;
    private TextView nickNameView;
    private ImageView qrView;
    private TextView tipsView;
    private Button confirmButton;
    private Bitmap qrBitmap;

    private Button requirementButton;

    private RelativeLayout qrLayout;
    private RelativeLayout successLayout;

    /**
     * Written by the background check and read on the main thread by the handler and the key
     * handler; it stays null until the first reply.
     */
    private RealInfo.RealBean realInfo; //实名信息

    /**
     * Set in onCreate before any message can be sent, so the handler and the background tasks can
     * reach the activity.
     */
    private RealNameActivity activityRef; //界面引用
    private long startTime = 0; //界面展示时间起点
    private long endTime = 0; //界面展示时间终点
    /**
     * Messages are dropped once the activity is finishing or destroyed, so a delayed check queued
     * before exit starts no further network calls.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (activityRef == null || activityRef.isFinishing() || activityRef.isDestroyed()) { //界面已结束则不处理
                return;
            }
            switch (msg.what) {
                case 1: //查询实名结果
                    checkRealName();
                    break;
                case 2: //已实名，显示结果
                    // A missing realInfo counts as age 0, which showResult treats as a minor.
                    final int age;
                    if (realInfo != null) {
                        age = realInfo.getAge();
                    } else {
                        age = 0;
                    }
                    showResult(age);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken before the layout is inflated, so the reported duration also covers building the
        // views and fetching the code.
        startTime = System.currentTimeMillis(); //记录一下界面打开的时间点
        activityRef = this;
        setContentView(R.layout.real_name_layout);
        initViews();
        loadAvatar();
        showQrPhase();
    }

    private void initViews() {
        requirementButton = (Button) findViewById(R.id.btn_requirment);
        avatarView = (ImageView) findViewById(R.id.image_user);
        nickNameView = (TextView) findViewById(R.id.text_nick_name);
        qrView = (ImageView) findViewById(R.id.image_qr);
        tipsView = (TextView) findViewById(R.id.text_tips);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        qrLayout = (RelativeLayout) findViewById(R.id.qr_layout);
        successLayout = (RelativeLayout) findViewById(R.id.suc_layout);

        requirementButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(RealNameActivity.this, RequirementActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    /**
     * The nickname is set at once. The avatar is loaded only when a header URL exists; otherwise
     * the layout's own image stays. Loader results are posted to the main handler before they
     * touch the view.
     */
    private void loadAvatar() {
        nickNameView.setText(AccountInfoManager.getInstance().getNickName2());
        if (!TextUtils.isEmpty(AccountInfoManager.getInstance().getHeaderUrl2())) {
            SdkUtils.loadImageAsync(new ICallback<Bitmap>() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (avatarView != null) {
                                avatarView.setImageBitmap(bitmap);
                                ViewOutlineHelper.applyOutline(avatarView, 1, getResources().getDimensionPixelOffset(R.dimen.dimen_25));
                            } else {
                                avatarView.setImageResource(R.drawable.default_acc);
                            }
                        }
                    });
                }

                @Override
                public void onFailure(int code, final String error) {
                    Log.i("PayQrActivity", "error is " + error);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            avatarView.setImageResource(R.drawable.default_acc);
                        }
                    });
                }
            }, AccountInfoManager.getInstance().getHeaderUrl2());
        }
    }

    /**
     * 显示二维码界面
     */
    private void showQrPhase() {
        qrLayout.setVisibility(View.VISIBLE);
        successLayout.setVisibility(View.GONE);
        fetchQrCode();
    }

    /**
     * Sends a stats event with the elapsed milliseconds as showduration; for example, a code ready
     * 1250 ms after onCreate reports "1250".
     */
    private void reportShowDuration(long duration) {
        HashMap<String, String> params = new HashMap<>();
        params.put("eventcode", "200002");
        params.put("curpagetype", "2");
        params.put("curpageid", "-1");
        params.put("showduration", duration + "");
        StatsReporter.getInstance().report(params);
    }

    /**
     * 显示实名认证结束界面
     *
     * @param age 年龄，未成年18以下
     */
    private void showResult(final int age) {
        qrLayout.setVisibility(View.GONE);
        successLayout.setVisibility(View.VISIBLE);
        // Focus moves to confirm so a remote's confirm key acts on it.
        confirmButton.requestFocus();
        if (age < 18) { //未成年
            tipsView.setText(getString(R.string.text_limit));
        } else {
            tipsView.setText(getString(R.string.text_no_limit));
        }

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The service starts only for a minor when commonInfo exists and
                // isGamePreventSwitch is 1; in every case the screen then finishes.
                if (age < 18 && SdkUtils.commonInfo != null && SdkUtils.commonInfo.isGamePreventSwitch == 1) { //未成年
                    Intent intent = new Intent(RealNameActivity.this, AntiAddService.class);
                    SdkUtils.appContext.startService(intent);
                }
                finish();
            }
        });
    }

    /**
     * Builds the request from the account's token and customer ID, the package name and partnerId,
     * signs it and fetches a short URL. An empty reply or a null bitmap ends the flow here: no
     * duration is reported and no check is ever scheduled.
     */
    private void fetchQrCode() {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> paramsMap = new HashMap<>();
                paramsMap.put("type", "16");
                paramsMap.put("customerId", AccountInfoManager.getInstance().getCustomerId2());
                paramsMap.put("accessToken", AccountInfoManager.getInstance().getToken2());
                paramsMap.put("packageName", SdkUtils.getPackageName());
                paramsMap.put("productCode", "HGAME");
                paramsMap.put("bizId", SdkUtils.partnerId);
                HashMap<String, String> params = SdkUtils.signParams(paramsMap);
                String result = RightsApi.getInstance().getShortUrlByForm(params);
                if (!TextUtils.isEmpty(result)) {
                    // The cast truncates the fractional pixel size, which matches the rounding
                    // down of getDimensionPixelOffset used for the padding.
                    final int size = (int) getResources().getDimension(R.dimen.dimen_522);
                    final int padding = getResources().getDimensionPixelOffset(R.dimen.dimen_2);
                    qrBitmap = com.ju.lib.utils.qrcode.QrCodeUtils.createQrCode(result, size, size, padding, false);
                    if (qrBitmap != null) {
                        // The bitmap is built on the background thread; only setting it on the
                        // view is posted to the main thread.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                qrView.setImageBitmap(qrBitmap);
                            }
                        });
                        // Measured on the background thread once the bitmap exists, which may be
                        // before the posted setImageBitmap has run.
                        endTime = System.currentTimeMillis();
                        reportShowDuration(endTime - startTime);//展示了一段时间
                        scheduleCheck(); //二维码渲染完成才开始调度验证实名结果
                    }

                }
            }
        });
    }

    /**
     * Called from background threads and from the handler; removing first keeps at most one check
     * pending at a time.
     */
    private void scheduleCheck() {
        //若已有消息则先移除，10秒后再次查询实名结果
        if (handler.hasMessages(1)) {
            handler.removeMessages(1);
        }
        handler.sendEmptyMessageDelayed(1, 10000L);
    }

    @Override
    protected void onDestroy() {
        // Clearing the queue ends the 10-second check chain; the QR bitmap is then recycled to
        // free its pixels.
        handler.removeCallbacksAndMessages(null); //移除回调
        if (qrBitmap != null && !qrBitmap.isRecycled()) {
            qrBitmap.recycle();
        }
        super.onDestroy();
    }

    /**
     * A null reply, or one without a certificate number, schedules another query 10 seconds later.
     * A reply with a certificate sets RESULT_OK and sends message 2. There is no limit on the
     * number of checks while the activity lives.
     */
    private void checkRealName() {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                realInfo = RightsApi.getInstance().getRealInfo();
                if (realInfo == null) { //无结果，轮询
                    scheduleCheck();
                } else {
                    if (!TextUtils.isEmpty(realInfo.getCertNo())) { //已经有实名信息
                        activityRef.setResult(RESULT_OK);
                        handler.sendEmptyMessage(2); //更新UI
                    } else {
                        scheduleCheck();
                    }
                }
            }
        });
    }

    /**
     * 返回键：未实名时广播退出并关闭界面
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the down action of the back key is taken here. Its up event and all other keys go
        // to super. After verification, back behaves normally and the RESULT_OK already set stays.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                if (realInfo == null || TextUtils.isEmpty(realInfo.getCertNo())) { //未实名
                    // A LocalBroadcastManager broadcast reaches only receivers registered with it
                    // inside this app's process.
                    LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
                    Intent intent = new Intent();
                    intent.setAction("com.zalmevik.hitvgame.sdk.exitApp");
                    manager.sendBroadcast(intent);
                    finish();
                    return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
