/*
 * Wraps the GameSdk singleton behind one eagerly created instance, passing each call through
 * unchanged except where a null check guards it. init, register and unregister stop on a null
 * context or listener instead of forwarding it. Several setters keep no state in this class but
 * store values in static SdkUtils fields, so the last value set is shared by every caller in the
 * process. Callbacks and listeners go straight to GameSdk, and results reach callers through them,
 * except for getTokenInfo and isHiLogin, which return a value directly.
 */
package com.welrevan.sdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.ju.api.base.ICallback;
import com.ju.component.account.entity.AccountSecretEntity;
import com.ju.component.rights.gamesdk.GameSdk;
import com.ju.component.rights.gamesdk.api.IGameActionListener;
import com.ju.component.rights.gamesdk.api.ISdkPayStatusListener;
import com.ju.component.rights.gamesdk.util.SdkUtils;
import com.ju.component.rights.gamesdk.entity.CheckInfo;
import com.ju.component.rights.gamesdk.entity.PayParamsInfo;

public class HGameSdk {
    /**
     * Created when the class is initialised, so getInstance needs no locking and returns the same
     * object on every call.
     */
    private static final HGameSdk sInstance = new HGameSdk();
    private static final String TAG = "HGameSdk";

    private HGameSdk() {
    }

    /**
     * 多线程单例模式
     */
    public static HGameSdk getInstance() {
        return sInstance;
    }

    /**
     * 初始化SDK
     *
     * @param context 初始化上下文建议传入Application
     */
    public void init(Context context, String channelId, String appId, String appKey, String mdVersion, int gameId) {
        // A null context is only logged and the method returns, so GameSdk receives neither the
        // app info nor the init call.
        if (context == null) {
            Log.i(TAG, "context is null");
            return;
        }
        // App info is handed over first, so channel, app id, key and version are already set on
        // GameSdk when init runs with the context and game id.
        GameSdk.getInstance().setAppInfo(channelId, appId, appKey, mdVersion);
        GameSdk.getInstance().init(context, gameId);
    }

    /**
     * 注册回调
     */
    public void register(IGameActionListener callback) {
        // A null listener is ignored without any log, and unregister below treats null the same
        // way.
        if (callback != null) {
            GameSdk.getInstance().registerListener(callback);
        }
    }

    /**
     * 注销回调
     */
    public void unregister(IGameActionListener callback) {
        if (callback != null) {
            GameSdk.getInstance().unregisterListener(callback);
        }
    }

    /**
     * 第三方保留的用户信息
     *
     * @param headIcon 用户旧有头像
     * @param userName 用户旧有名称
     */
    public void setThirdUserInfo(Bitmap headIcon, String userName) {
        // Both values are static SdkUtils fields, so each call overwrites them for every user of
        // SdkUtils; userName is stored in sceneId as given.
        SdkUtils.cachedBitmap = headIcon;
        SdkUtils.sceneId = userName;
    }

    /**
     * 获取Token
     */
    public AccountSecretEntity getTokenInfo() {
        return GameSdk.getInstance().getCustomerInfo2();
    }

    /**
     * 获取用户信息
     */
    public void getUserDetailInfo(ICallback callback) {
        GameSdk.getInstance().getUserInfo(callback);
    }

    /**
     * SDK 跳转到用户信息页
     *
     * @param activity 跳转上下文
     */
    public void toUserCenterPage(Activity activity) {
        GameSdk.getInstance().toUserCenterPage(activity);
    }

    /**
     * SDK 跳转到支付页
     *
     * @param activity   支付上下文
     * @param payParams  支付参数
     */
    public void toPayPage(Activity activity, PayParamsInfo payParams) {
        GameSdk.getInstance().toPayPage(activity, payParams);
    }

    /**
     * SDK 跳转到登录页
     *
     * @param activity 跳转上下文
     * @param type     登录方式
     */
    public void toLoginPage(Activity activity, int type) {
        GameSdk.getInstance().toLoginPage(activity, type);
    }

    /**
     * SDK 绑定手机
     *
     * @param activity 跳转上下文
     */
    public void bindPhone(Activity activity) {
        GameSdk.getInstance().bindPhone(activity);
    }

    /**
     * 实名认证
     *
     * @param callback 认证回调
     */
    public void checkCertification(ICallback callback) {
        GameSdk.getInstance().checkCertification(callback);
    }

    public void setCountryCheckInfo(String checkInfo) {
        // The string is forwarded unchanged as GameSdk's biz id.
        GameSdk.getInstance().setBizId(checkInfo);
    }

    public void reportGameAction(CheckInfo checkInfo, ICallback callback) {
        GameSdk.getInstance().reportGameAction(checkInfo, callback);
    }

    /**
     * 获取委托信息
     *
     * @param payParams 支付信息
     */
    public void getEntrustInfo(PayParamsInfo payParams, ICallback callback) {
        GameSdk.getInstance().getEntrustInfo(payParams, callback);
    }


    public void resetPayStatus(String productId, ICallback callback) {
        GameSdk.getInstance().resetPayStatus(productId, callback);
    }

    /**
     * 获取支付链接
     *
     * @param payParams 支付信息
     */
    public void getPayUrl(PayParamsInfo payParams, ICallback callback) {
        GameSdk.getInstance().getPayUrl(payParams, callback);
    }

    /**
     * 轮询订单状态
     */
    public void startQueryPayResult(int type, String orderId, String productId, ISdkPayStatusListener callback) {
        // Status updates go to the given ISdkPayStatusListener rather than an ICallback;
        // stopQueryPayResult forwards the matching cancel call.
        GameSdk.getInstance().startQueryPayResult(type, orderId, productId, callback);
    }

    /**
     * 取消轮询
     */
    public void stopQueryPayResult() {
        GameSdk.getInstance().stopQueryPayResult();
    }

    public void setPackageName(String packageName) {
        // Like setDeviceId, this replaces a process-wide static SdkUtils value, and a null
        // argument is stored as given.
        SdkUtils.packageNameOverride = packageName;
    }

    /**
     * 设置设备ID
     *
     * @param deviceId 设备ID
     */
    public void setDeviceId(String deviceId) {
        SdkUtils.deviceId = deviceId;
    }

    /**
     * 退出SDK
     */
    public void exit() {
        // Only GameSdk is released; this wrapper's own instance stays in place and keeps
        // forwarding any later calls.
        GameSdk.getInstance().release();
    }

    public boolean isHiLogin() {
        // The login state comes from GameSdk, since this class keeps none of its own.
        return GameSdk.getInstance().isLogin();
    }

    public void retryCheckPermission() {
        GameSdk.getInstance().checkPermission();
    }
}
