/*
 * Provides one shared entry point through which a game reaches account, real-name, payment-link
 * and pay-status features, and reports back to registered IGameActionListener objects. init stores
 * the application context, configures HTTP and subscribes to AccountInfoManager. Login-status
 * events then run a permission check whose outcome is fanned out to the listeners, on each
 * listener's Handler when it gives one. Feature methods such as getPayUrl, toPayPage or
 * checkCertification first check SdkUtils.enabled and often login, then either run network work on
 * TaskExecutor and answer through ICallback, or start a screen. All configuration lives in static
 * SdkUtils fields, so setAppInfo must come before init, and init must run before anything that
 * uses SdkUtils.appContext.
 */
package com.ju.component.rights.gamesdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.ju.api.base.ICallback;
import com.ju.component.account.api.listen.IAccountInfoChangeListener;
import com.ju.component.account.api.listen.IUserLoginStatusChangeListener;
import com.ju.component.account.entity.AccountCustomerInfo;
import com.ju.component.account.entity.AccountSecretEntity;
import com.ju.component.account.manager.AccountInfoManager;
import com.ju.component.account.net.TaskExecutor;
import com.ju.component.rights.gamesdk.activity.RealNameActivity;
import com.ju.component.rights.gamesdk.activity.SDKActivity;
import com.ju.component.rights.gamesdk.api.IGameActionListener;
import com.ju.component.rights.gamesdk.api.ISdkPayStatusListener;
import com.ju.component.rights.gamesdk.payment.PaymentApi;
import com.ju.component.rights.gamesdk.payment.RightsApi;
import com.ju.component.rights.gamesdk.report.PayReportManager;
import com.ju.component.rights.gamesdk.util.SdkLogger;
import com.ju.component.rights.gamesdk.util.SdkUtils;
import com.ju.component.rights.gamesdk.entity.CheckInfo;
import com.ju.component.rights.gamesdk.entity.PayParamsInfo;
import com.ju.component.rights.gamesdk.entity.PayStatusBean;
import com.ju.component.rights.gamesdk.entity.RealInfo;
import com.ju.component.rights.gamesdk.entity.ReportInfo;
import com.ju.component.rights.gamesdk.entity.UsrEntrust;
import com.ju.component.rights.gamesdk.service.AntiAddService;
import com.ju.lib.datacommunication.network.http.HttpManager;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class GameSdk {
    /**
     * Created eagerly when the class loads, so getInstance never returns null and every caller
     * shares the same listeners, poller and flags.
     */
    private static GameSdk instance = new GameSdk();

    public static GameSdk getInstance() {
        return instance;
    }

    /**
     * Static and copy-on-write: each notify loop iterates a snapshot, so a listener registered or
     * removed while callbacks run does not disturb the loop in progress.
     */
    private static final List<IGameActionListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * The contains check stops a listener from being added twice, so it gets each event once. The
     * method is synchronized so two threads cannot both pass the check and both add the same
     * listener. A null listener is ignored.
     */
    public synchronized void registerListener(IGameActionListener listener) {
        SdkLogger.logDebug("register size is ", listeners.size());
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Removing a listener that was never registered, or null, is a no-op.
     */
    public synchronized void unregisterListener(IGameActionListener listener) {
        SdkLogger.logDebug("unregister size is ", listeners.size());
        if (listener != null && listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    /**
     * Asks for pay permission and turns the outcome into onTokenInfoReady for every listener. It
     * is run after init by login-status changes and by initLimitParams, and can also be called
     * directly.
     */
    public void checkPermission() {
        SdkLogger.logDebug("startToCheckPermission()");
        prepareRights(new ICallback() {
            @Override
            public void onSuccess(Object resultObj) {
                // The cast expects a Boolean; a null result falls through to the not-ready branch
                // of handleCheckResult.
                handleCheckResult((Boolean) resultObj);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // A failed check still notifies listeners, with ready false and the server's
                // message, so games are never left waiting.
                notifyTokenReady(false, errorMsg);
            }

            public void handleCheckResult(Boolean result) {
                // Only a non-null true counts; null and false both give onTokenInfoReady(false,
                // ...).
                if (result != null && result) {
                    notifyTokenReady(true, "success");
                } else {
                    notifyTokenReady(false, "result is null or false");
                }
            }
        });
    }

    /**
     * Callbacks may arrive on a TaskExecutor thread, so a listener with a callback Handler gets
     * the event posted to that Handler's thread. A listener without one is called directly on
     * whatever thread calls this method.
     */
    private void notifyTokenReady(final boolean ready, final String message) {
        try {
            SdkLogger.logDebug("notifyTokenReadyCallback, listenerList size : ", listeners.size());
            for (final IGameActionListener listener : listeners) {
                if (listener != null) {
                    if (listener.getCallbackHandler() != null) {
                        listener.getCallbackHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onTokenInfoReady(ready, message);
                            }
                        });
                    } else {
                        listener.onTokenInfoReady(ready, message);
                    }
                }
            }
        } catch (Exception e) {
            // An exception thrown by a directly called listener is caught and logged here, so it
            // stops the loop and the listeners after it miss this event. Posted runnables run
            // later, outside this try.
            SdkLogger.logException(e, "notifyTokenInfoReadyCallback has exception e:");
        }
    }

    /**
     * Pushes profile changes to listeners with the same direct-or-posted dispatch as
     * notifyTokenReady. Note the listener method takes the head image path first and the nickname
     * second.
     */
    private void notifyDetailInfoReady(final String nickname, final String headImagePath) {
        try {
            SdkLogger.logDebug("notifyDetailInfoReadyCallback, listenerList size : ", listeners.size());
            for (final IGameActionListener listener : listeners) {
                if (listener != null) {
                    if (listener.getCallbackHandler() != null) {
                        listener.getCallbackHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onDetailInfoReady(headImagePath, nickname);
                            }
                        });
                    } else {
                        listener.onDetailInfoReady(headImagePath, nickname);
                    }
                }
            }
        } catch (Exception e) {
            SdkLogger.logException(e, "notifyDetailInfoReadyCallback has exception e:");
        }
    }

    /**
     * Public so other parts of the SDK can report a pay result code; the value is passed through
     * unchanged to onPayResult on each listener.
     */
    public void notifyPayResult(final int result) {
        try {
            SdkLogger.logDebug("notifyPayResultCallback, listenerList size : ", listeners.size());
            for (final IGameActionListener listener : listeners) {
                if (listener != null) {
                    if (listener.getCallbackHandler() != null) {
                        listener.getCallbackHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onPayResult(result);
                            }
                        });
                    } else {
                        listener.onPayResult(result);
                    }
                }
            }
        } catch (Exception e) {
            SdkLogger.logException(e, "notifyPayResultCallback has exception e:");
        }
    }

    /**
     * Copies the four values into static SdkUtils fields as given: the key goes to channelId and
     * the secret to appVersionName. init later reads those two fields for setAppCredentials, and
     * toLoginPage puts them in the login Intent, so this must run first.
     */
    public void setAppInfo(final String appKey, final String appSecret, final String md5Key, final String code) {
        SdkLogger.logInfo("setAppInfo appKey ", appKey);
        SdkUtils.channelId = appKey;
        SdkUtils.appVersionName = appSecret;
        SdkUtils.paymentMd5Key = md5Key;
        SdkUtils.productCode = code;
    }

    /**
     * Runs only once until release clears the flag. Order matters: the application context must be
     * stored before initHttp and PayReportManager use it. The account listeners are added before
     * AccountInfoManager.init, so login-status events raised during that init can reach this
     * class.
     */
    public void init(final Context context, final int mode) {
        SdkLogger.logDebug("init hasInit is ", initialized, " type is ", mode);
        if (!initialized) {
            // The flag is set before the context and package checks, so a call that returns early
            // still marks the SDK initialized. Later calls do nothing until release is called.
            initialized = true;
            if (context != null) {
                // Keeps the application context rather than the passed one, so a short-lived
                // Activity given here is not held by the static field.
                SdkUtils.appContext = context.getApplicationContext();
            } else {
                SdkLogger.logDebug("init context is null");
                return;
            }
            // Without the account app installed, init stops here: no HTTP setup, no listeners and
            // no payMode, so login events never reach this class.
            if (!SdkUtils.isPackageInstalled("com.zalmevik.hitv.hicloud.account")) {
                SdkLogger.logDebug("init account apk is null");
                return;
            }
            SdkUtils.payMode = mode;
            initHttp();
            PayReportManager.getInstance().init(SdkUtils.appContext);
            AccountInfoManager.getInstance().addAccountInfoChangeListener(accountInfoListener);
            AccountInfoManager.getInstance().addLoginStatusChangeListener(loginStatusListener);
            AccountInfoManager.getInstance().setAppCredentials(SdkUtils.channelId, SdkUtils.appVersionName);
            AccountInfoManager.getInstance().init(SdkUtils.appContext);
        }
    }

    /**
     * If SdkUtils.enabled is already true, this reports success at once on the calling thread with
     * no network call. Otherwise it runs the check on TaskExecutor, and the callback comes back on
     * that worker thread.
     */
    private void prepareRights(final ICallback callback) {
        if (!SdkUtils.enabled) {
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    // payMode 100 uses RightsApi for the permission check; every other mode uses
                    // PaymentApi.
                    if (SdkUtils.payMode == 100) {
                        RightsApi.getInstance().checkPayPermission(callback);
                    } else {
                        PaymentApi.getInstance().checkPayPermission(callback);
                    }
                    // Runs after the permission call in the same task, whatever that call
                    // returned.
                    RightsApi.getInstance().queryPollPolicy();
                }
            });
        } else if (callback != null) {
            callback.onSuccess(true);
        }
    }

    /**
     * In payMode 200, game parameters are loaded first and checkPermission runs after them. Both
     * success and failure lead to checkPermission, so the token callback still fires when the
     * parameter call fails. Other modes go straight to checkPermission.
     */
    private void initLimitParams() {
        if (SdkUtils.payMode == 200) {
            RightsApi.getInstance().initGameParams(new ICallback() {
                @Override
                public void onSuccess(Object resultObj) {
                    handleLimitResult((Boolean) resultObj);
                }

                // The Boolean result is ignored; any success simply moves on to the permission
                // check.
                public void handleLimitResult(Boolean result) {
                    checkPermission();
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    SdkLogger.logDebug("initLimitParams error ", errorMsg);
                    // Only the failure branch is reported, under event codes "090"/"002", with the
                    // server message appended.
                    PayReportManager.getInstance().reportEvent("090", "002", "initLimitParams error,error = " + errorMsg);
                    checkPermission();
                }
            });
        } else {
            checkPermission();
        }
    }

    /**
     * Sets both connect and read timeouts to 10000 ms. HttpDns is turned off, with the device id
     * and a "dns" folder under the app cache directory passed to the config. It does nothing when
     * appContext was never stored.
     */
    private void initHttp() {
        if (SdkUtils.appContext != null) {
            HttpManager.setupHttpApi(HttpManager.obtainHttpConfig()
                    .setConnectTimeOut(10000L)
                    .setReadTimeOut(10000L)
                    .setHttpDns(false, SdkUtils.getDeviceId(), new File(SdkUtils.appContext.getCacheDir(), "dns")));
        }
    }


    /**
     * Listens only for profile-detail changes; customer-info changes are ignored. A null
     * AccountCustomerInfo still notifies listeners, with empty strings for nickname and head
     * image.
     */
    private IAccountInfoChangeListener accountInfoListener = new IAccountInfoChangeListener() {
        @Override
        public void customerInfoNotifyChange(AccountSecretEntity accountSecretEntity, int statusCode) {
        }

        @Override
        public void accountDetailNotifyChange(AccountCustomerInfo accountCustomerInfo) {
            String nickname = "";
            String headImagePath = "";
            if (accountCustomerInfo != null) {
                nickname = accountCustomerInfo.getNickName();
                headImagePath = accountCustomerInfo.getHeaderUrl();
            }
            notifyDetailInfoReady(nickname, headImagePath);
        }

        @Override
        public Handler getCallbackHandler() {
            // Returns the main-thread Handler, so AccountInfoManager can deliver these events on
            // the main thread.
            return mainHandler;
        }
    };

    /**
     * Handles login-status changes: status 1 runs initLimitParams (and through it
     * checkPermission). Status 2 resets defaultValue to "1" and drops commonInfo, without
     * notifying listeners. Any other status runs checkPermission directly.
     */
    private IUserLoginStatusChangeListener loginStatusListener = new IUserLoginStatusChangeListener() {
        @Override
        public void customerLoginStatusNotifyChange(AccountSecretEntity accountSecretEntity, int statusCode) {
            if (statusCode == 1) {
                initLimitParams();
            } else if (statusCode == 2) {
                // With defaultValue "1" and commonInfo null, a later checkCertification still
                // checks the certificate number, but its age branch cannot fire.
                SdkUtils.defaultValue = "1";
                SdkUtils.commonInfo = null;
            } else {
                checkPermission();
            }
        }

        @Override
        public Handler getCallbackHandler() {
            return mainHandler;
        }
    };

    /**
     * Returns null both when permission is missing and when AccountInfoManager has no customer
     * info; the caller cannot tell the two apart. getCustomerInfo is read twice, once for the null
     * check and once for the value.
     */
    public AccountSecretEntity getCustomerInfo2() {
        if (!SdkUtils.enabled) {
            SdkLogger.logDebug("has no permission");
            return null;
        }
        if (AccountInfoManager.getInstance().getCustomerInfo() != null) {
            return AccountInfoManager.getInstance().getCustomerInfo().getCustomerInfo();
        }
        SdkLogger.logDebug("AccountEntity is null");
        return null;
    }

    /**
     * Outcomes reach resultCallback on a TaskExecutor thread, except the two early failures (code
     * 1001), which are reported on the caller's thread. If SdkUtils.defaultValue is neither "1"
     * nor "2", the task ends without calling the callback at all.
     */
    public void checkCertification(final ICallback resultCallback) {
        if (!SdkUtils.enabled) {
            SdkLogger.logDebug("checkCertification no permission");
            if (resultCallback != null) {
                resultCallback.onFailure(1001, "no permission");
            }
            return;
        }
        if (!SdkUtils.isLoggedIn()) {
            if (resultCallback != null) {
                resultCallback.onFailure(1001, "no login");
            }
            return;
        }
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if ("1".equals(SdkUtils.defaultValue)
                        || "2".equals(SdkUtils.defaultValue)) {
                    // Network call on the worker thread. A null bean or an empty certNo both leave
                    // certNo empty and age 0, which takes the first branch below.
                    RealInfo.RealBean resultBean = RightsApi.getInstance().getRealInfo();
                    String certNo = "";
                    int age = 0;
                    if (resultBean != null && !TextUtils.isEmpty(resultBean.getCertNo())) {
                        certNo = resultBean.getCertNo();
                        age = resultBean.getAge();
                    }
                    if (TextUtils.isEmpty(certNo)) {
                        if (resultCallback != null) {
                            resultCallback.onFailure(1, ERROR_NO_CERTNO);
                        }
                        PayReportManager.getInstance().reportEvent("090", "003", "certNo is null");
                        // The screen is started from the application context on the main thread,
                        // which is why FLAG_ACTIVITY_NEW_TASK is added. The callback has already
                        // been told failure code 1 before the screen opens.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                Intent realNameIntent = new Intent();
                                realNameIntent.setClass(SdkUtils.appContext, RealNameActivity.class);
                                realNameIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                SdkUtils.appContext.startActivity(realNameIntent);
                            }
                        });
                    } else if (age < 18 && SdkUtils.commonInfo != null
                            && SdkUtils.commonInfo.isGamePreventSwitch == 1) {
                        // The age branch needs all three conditions. For example, age 16 with
                        // isGamePreventSwitch 1 gives onFailure(2) and starts AntiAddService. Age
                        // 16 with commonInfo null, or with the switch off, falls to success.
                        if (resultCallback != null) {
                            resultCallback.onFailure(2, "age < 18");
                        }
                        PayReportManager.getInstance().reportEvent("090", "004", "age < 18");
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Started from the main thread through the application context; no
                                // extras are passed.
                                Intent antiAdd = new Intent(SdkUtils.appContext, AntiAddService.class);
                                SdkUtils.appContext.startService(antiAdd);
                            }
                        });
                    } else {
                        if (resultCallback != null) {
                            resultCallback.onSuccess(true);
                        }
                    }
                }
            }
        });
    }

    /**
     * Opens the account app's main screen when the app is installed and the user is logged in, and
     * shows a toast if not logged in. When the app is missing, it sends the user to its market
     * page instead.
     */
    public void toUserCenterPage(final Activity activity) {
        if (!SdkUtils.enabled) {
            SdkLogger.logDebug("toUserCenterPage no permission");
            return;
        }
        if (activity == null) {
            SdkLogger.logDebug("activity is null");
            return;
        }
        if (SdkUtils.isPackageInstalled("com.zalmevik.hitv.hicloud.account")) {
            if (SdkUtils.isLoggedIn()) {
                activity.startActivity(new Intent("com.zalmevik.hitv.hicloud.account.MAIN"));
            } else {
                Toast.makeText(SdkUtils.appContext, ERROR_NO_LOGIN, Toast.LENGTH_LONG).show();
            }
        } else {
            SdkUtils.openMarketDetail(activity, "com.zalmevik.hitv.hicloud.account");
        }
    }

    /**
     * Checks run in order: permission, then non-null arguments, then the auto-pay rules for
     * flowType 3. The first rule that fails reports a "090" event and stops.
     */
    public void toPayPage(final Activity activity, final PayParamsInfo paramsInfo) {
        if (!SdkUtils.enabled) {
            SdkLogger.logDebug("toPayPage no permission");
            return;
        }
        if (paramsInfo == null || activity == null) {
            SdkLogger.logDebug("toPayPage paramsInfo is null or activity is null");
            PayReportManager.getInstance().reportEvent("090", "005", "toPayPage paramsInfo is null or activity is null");
            return;
        }
        if (SdkUtils.payMode == 200 && paramsInfo.flowType == 3) {
            Toast.makeText(SdkUtils.appContext, ERROR_LIMIT_NOT_SUPPORT_AUTOPAY, Toast.LENGTH_LONG).show();
            PayReportManager.getInstance().reportEvent("090", "006", "limit mode not support auto pay");
            return;
        }
        if (paramsInfo.flowType == 3 && TextUtils.isEmpty(SdkUtils.productCode)) {
            Toast.makeText(SdkUtils.appContext, ERROR_AUTOPAY_NEED_PRODUCTCODE, Toast.LENGTH_LONG).show();
            PayReportManager.getInstance().reportEvent("090", "007", "auto pay need productCode");
            return;
        }
        // The Intent below carries only the REQUEST extra; the order itself is kept in this static
        // field. A second call before the screen finishes replaces it.
        SdkUtils.payParams = paramsInfo;
        // payMode 200 and 101 require login before opening the pay screen. All other modes open it
        // without checking login.
        if (SdkUtils.payMode == 200 || SdkUtils.payMode == 101) {
            if (SdkUtils.isLoggedIn()) {
                Intent intent = new Intent();
                intent.setClass(activity, SDKActivity.class);
                intent.putExtra("REQUEST", 2);
                activity.startActivity(intent);
            } else {
                Toast.makeText(SdkUtils.appContext, ERROR_NO_LOGIN, Toast.LENGTH_LONG).show();
            }
        } else {
            Intent intent = new Intent();
            intent.setClass(activity, SDKActivity.class);
            intent.putExtra("REQUEST", 2);
            activity.startActivity(intent);
        }
    }

    /**
     * A requestCode above 0 uses startActivityForResult so the caller gets a result; 0 or a
     * negative value starts the login screen without one. A null activity skips the launch
     * silently. If the user is already logged in, only a toast is shown.
     */
    public void toLoginPage(final Activity activity, final int requestCode) {
        if (!SdkUtils.enabled) {
            SdkLogger.logDebug("toLoginPage no permission");
            return;
        }
        if (SdkUtils.isPackageInstalled("com.zalmevik.hitv.hicloud.account")) {
            if (!SdkUtils.isLoggedIn()) {
                Intent loginIntent = new Intent("com.zalmevik.hitv.hicloud.account.SIGNON");
                Bundle bundle = new Bundle();
                // Passes the values stored by setAppInfo; if setAppInfo was never called, these
                // extras hold whatever SdkUtils fields contain.
                bundle.putString(
                        "AppKey",
                        SdkUtils.channelId);
                bundle.putString(
                        "AppSecret",
                        SdkUtils.appVersionName);
                bundle.putBoolean(
                        "isShowHistory",
                        true);
                loginIntent.putExtras(bundle);
                if (activity != null) {
                    if (requestCode > 0) {
                        activity.startActivityForResult(loginIntent, requestCode);
                    } else {
                        activity.startActivity(loginIntent);
                    }
                }
            } else {
                Toast.makeText(SdkUtils.appContext, ERROR_ALREADY_LOGIN, Toast.LENGTH_LONG).show();
            }
        } else {
            SdkUtils.openMarketDetail(activity, "com.zalmevik.hitv.hicloud.account");
        }
    }

    /**
     * Opens SDKActivity with REQUEST 4 only for a logged-in user; a null activity is silently
     * skipped.
     */
    public void bindPhone(final Activity activity) {
        if (!SdkUtils.enabled) {
            SdkLogger.logDebug("bindPhone no permission");
            return;
        }
        if (SdkUtils.isLoggedIn()) {
            if (activity != null) {
                Intent intent = new Intent();
                intent.setClass(activity, SDKActivity.class);
                intent.putExtra("REQUEST", 4);
                activity.startActivity(intent);
            }
        } else {
            Toast.makeText(SdkUtils.appContext, ERROR_NO_LOGIN, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Stores the id that reportGameAction later copies into CheckInfo.bizId.
     */
    public void setBizId(final String biz) {
        SdkUtils.partnerId = biz;
    }

    /**
     * Login is checked on the worker thread, and the Bundle goes to the callback on that thread.
     * Keys: NickName and UserIcon are always set. isMobileVerified and UserBirthday appear only
     * when AccountInfoManager has customer info, so readers must allow for them being missing.
     */
    public void getUserInfo(final ICallback callback) {
        if (!SdkUtils.enabled) {
            if (callback != null) {
                callback.onFailure(1000, "permission error");
            }
            return;
        }
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    if (SdkUtils.isLoggedIn()) {
                        Bundle resultBundle = new Bundle();
                        resultBundle.putString("NickName", AccountInfoManager.getInstance().getNickName2());
                        if (AccountInfoManager.getInstance().getCustomerInfo() != null) {
                            resultBundle.putInt("isMobileVerified", AccountInfoManager.getInstance().getCustomerInfo().getMobilePhoneChecked());
                            resultBundle.putLong("UserBirthday", AccountInfoManager.getInstance().getCustomerInfo().birthday);
                        }
                        resultBundle.putString("UserIcon", AccountInfoManager.getInstance().getHeaderUrl2());
                        callback.onSuccess(resultBundle);
                    } else {
                        callback.onFailure(1010, "is not login");
                    }
                }
            }
        });
    }

    /**
     * The customer id, device id, biz id and access token are written into the caller's own
     * CheckInfo on the worker thread, so the object is changed after this returns. onSuccess is
     * called with whatever reportGameAction returns, including null.
     */
    public void reportGameAction(final CheckInfo checkInfo, final ICallback resultCallback) {
        if (!SdkUtils.enabled) {
            if (resultCallback != null) {
                resultCallback.onFailure(1000, "permission error");
            }
            return;
        }
        if (checkInfo == null) {
            if (resultCallback != null) {
                resultCallback.onFailure(1000, "checkInfo error");
            }
            return;
        }
        if (SdkUtils.isLoggedIn()) {
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    checkInfo.customerId = AccountInfoManager.getInstance().getCustomerId2();
                    checkInfo.deviceId = SdkUtils.getDeviceId();
                    checkInfo.bizId = SdkUtils.partnerId;
                    checkInfo.accessToken = AccountInfoManager.getInstance().getToken2();
                    ReportInfo info = RightsApi.getInstance().reportGameAction(checkInfo);
                    if (resultCallback != null) {
                        resultCallback.onSuccess(info);
                    }
                }
            });
        } else {
            SdkLogger.logDebug("reportGameAction need login");
            if (resultCallback != null) {
                resultCallback.onFailure(1001, "not login");
            }
        }
    }

    /**
     * Checks run in this order: permission; login, except in payMode 100; payMode 200 is refused;
     * flowType 3 requires a productCode; then non-null callback and params. The missing-login path
     * only shows a toast and never calls the callback.
     */
    public void getEntrustInfo(final PayParamsInfo params, final ICallback callback) {
        SdkLogger.logInfo("getEntrustInfo PayParamsInfo is ", params);
        if (!SdkUtils.enabled) {
            if (callback != null) {
                callback.onFailure(1000, "permission error");
            }
            return;
        }
        if (SdkUtils.payMode != 100 && !SdkUtils.isLoggedIn()) {
            Toast.makeText(SdkUtils.appContext, ERROR_NO_LOGIN, Toast.LENGTH_LONG).show();
            return;
        }
        if (SdkUtils.payMode == 200) {
            Toast.makeText(SdkUtils.appContext, ERROR_LIMIT_NOT_SUPPORT_AUTOPAY, Toast.LENGTH_LONG).show();
            if (callback != null) {
                callback.onFailure(1000, "getEntrustInfo is limit mode");
            }
            return;
        }
        if (params != null && params.flowType == 3 && TextUtils.isEmpty(SdkUtils.productCode)) {
            Toast.makeText(SdkUtils.appContext, ERROR_AUTOPAY_NEED_PRODUCTCODE, Toast.LENGTH_LONG).show();
            if (callback != null) {
                callback.onFailure(1000, "productCode is null");
            }
            return;
        }
        if (callback == null) {
            SdkLogger.logInfo("getEntrustInfo callback is null");
            return;
        }
        if (params == null) {
            callback.onFailure(1002, "paramsInfo is null");
            return;
        }
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                List<UsrEntrust> entrustList;
                // payMode 100 queries entrusts through RightsApi; other modes (200 was refused
                // above) use PaymentApi.
                if (SdkUtils.payMode == 100) {
                    entrustList = RightsApi.getInstance().queryEntrustInfo(params);
                } else {
                    entrustList = PaymentApi.getInstance().queryEntrusts(params);
                }
                if (entrustList != null && entrustList.size() > 0) {
                    // keep the first entrust with the highest status
                    UsrEntrust entrust = null;
                    for (UsrEntrust item : entrustList) {
                        // The strict greater-than keeps the earliest item among equal statuses.
                        // For example, statuses [2, 4, 4, 1] pick the first item with status 4.
                        if (entrust == null || item.getStatus() > entrust.getStatus()) {
                            entrust = item;
                        }
                    }
                    SdkLogger.logInfo("getEntrustInfo entrust is", entrust);
                    // Runs before onSuccess, so a status-4 entrust starts its reset task before
                    // the caller hears about it. The reset's outcome is not reported to the
                    // caller.
                    handleEntrustStatus(entrust);
                    callback.onSuccess(entrust);
                } else {
                    callback.onFailure(1001, "get entrustResponse is null");
                }
            }
        });
    }

    /**
     * Only an entrust with status 4 and a non-empty outParentTradeNo triggers resetPayStatus, with
     * a null callback, so its result is discarded. Any exception is printed and swallowed, so
     * getEntrustInfo still reaches onSuccess.
     */
    private void handleEntrustStatus(final UsrEntrust entrust) {
        try {
            if (entrust != null
                    && !TextUtils.isEmpty(entrust.getOutParentTradeNo())
                    && 4 == entrust.getStatus()) {
                resetPayStatus(entrust.getOutParentTradeNo(), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Without login outside payMode 100, this shows a toast and returns without calling the
     * callback. The network call runs on TaskExecutor, and the callback is answered on that
     * thread.
     */
    public void resetPayStatus(final String outTradeNo, final ICallback resultCallback) {
        if (!SdkUtils.enabled) {
            if (resultCallback != null) {
                resultCallback.onFailure(1000, "permission error");
            }
            return;
        }
        if (SdkUtils.payMode != 100 && !SdkUtils.isLoggedIn()) {
            Toast.makeText(SdkUtils.appContext, ERROR_NO_LOGIN, Toast.LENGTH_LONG).show();
            return;
        }
        if (TextUtils.isEmpty(outTradeNo)) {
            if (resultCallback != null) {
                resultCallback.onFailure(1000, "outTradeNo error");
            }
            return;
        }
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                PayStatusBean result;
                // payMode 100 calls RightsApi.setPayStatus; other modes call
                // PaymentApi.queryOrderStatus. Either way only a non-null result with resultCode 0
                // counts as success.
                if (SdkUtils.payMode == 100) {
                    result = RightsApi.getInstance().setPayStatus(outTradeNo);
                } else {
                    result = PaymentApi.getInstance().queryOrderStatus(outTradeNo);
                }
                if (result != null && result.resultCode == 0) {
                    if (resultCallback != null) {
                        resultCallback.onSuccess(true);
                    }
                } else {
                    if (resultCallback != null) {
                        resultCallback.onFailure(1001, "reset error");
                    }
                }
            }
        });
    }

    /**
     * Validates the request, then picks the URL builder: payMode 200 uses the form-based
     * getLimitPayUrl, and every other mode uses the JSON-based getNormalPayUrl. The auto-pay rule
     * failures (flowType 3) only show a toast and do not call the callback.
     */
    public void getPayUrl(final PayParamsInfo paramsInfo, final ICallback callback) {
        if (!SdkUtils.enabled) {
            if (callback != null) {
                callback.onFailure(1000, "permission error");
            }
            return;
        }
        if (!SdkUtils.isLoggedIn() && SdkUtils.payMode != 100) {
            Toast.makeText(SdkUtils.appContext, ERROR_NO_LOGIN, Toast.LENGTH_LONG).show();
            return;
        }
        // A null callback with valid params ends here with only a log line, since there is nowhere
        // to send a URL.
        if (paramsInfo == null || callback == null) {
            if (callback != null) {
                callback.onFailure(1000, "paramsInfo is null");
            } else {
                SdkLogger.logDebug("getPayUrl callback is null");
            }
        } else {
            if (SdkUtils.payMode == 200 && paramsInfo.flowType == 3) {
                Toast.makeText(SdkUtils.appContext, ERROR_LIMIT_NOT_SUPPORT_AUTOPAY, Toast.LENGTH_LONG).show();
                return;
            }
            if (paramsInfo.flowType == 3
                    && TextUtils.isEmpty(SdkUtils.productCode)) {
                Toast.makeText(SdkUtils.appContext, "自动续费功能需要productCode", Toast.LENGTH_LONG).show();
                return;
            }
            if (SdkUtils.payMode == 200) {
                getLimitPayUrl(paramsInfo, callback);
            } else {
                getNormalPayUrl(paramsInfo, callback);
            }
        }
    }

    /**
     * Builds the request map from the order fields plus the account token, customer id, package
     * name and device id. It signs the map, exchanges it for a short URL, and reports the URL or
     * failure 1000 on the worker thread.
     */
    private void getLimitPayUrl(final PayParamsInfo params, final ICallback resultCallback) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (params == null) {
                    if (resultCallback != null) {
                        resultCallback.onFailure(1000, "paramsInfo error");
                    }
                    return;
                }
                HashMap<String, String> paramsMap = new HashMap<>();
                // type is fixed at "17" and productCode at "game" here; SdkUtils.productCode is
                // not used on this path.
                paramsMap.put("type", "17");
                paramsMap.put("productName", params.goodsName);
                paramsMap.put("body", params.goodsDesc);
                paramsMap.put("totalFee", params.goodsPrice);
                paramsMap.put("thirdAppCallBack", params.notifyUrl);
                paramsMap.put("outTradeNo", params.tradeNum);
                paramsMap.put("accessToken", AccountInfoManager.getInstance().getToken2());
                paramsMap.put("productCode", "game");
                paramsMap.put("customerId", AccountInfoManager.getInstance().getCustomerId2());
                paramsMap.put("packageName", SdkUtils.getPackageName());
                // A fresh random UUID per call, so two requests for the same order still differ in
                // sid.
                paramsMap.put("sid", UUID.randomUUID().toString());
                paramsMap.put("deviceId", SdkUtils.getDeviceId());
                // The map returned by signParams replaces the original, and only that map is sent.
                // Any entry added after this line would not pass through signing.
                paramsMap = SdkUtils.signParams(paramsMap);
                String resultUrl = RightsApi.getInstance().getShortUrlByForm(paramsMap);
                if (TextUtils.isEmpty(resultUrl)) {
                    if (resultCallback != null) {
                        resultCallback.onFailure(1000, "url get error");
                    }
                } else {
                    if (resultCallback != null) {
                        resultCallback.onSuccess(resultUrl);
                    }
                }
            }
        });
    }

    /**
     * Lets SdkUtils.buildPayParams turn the order into a map; a null map ends in failure 1000. The
     * signed result's "Json" entry is exchanged for a short URL, and both empty-JSON and empty-URL
     * cases report failure 1000.
     */
    private void getNormalPayUrl(final PayParamsInfo params, final ICallback resultCallback) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                SdkLogger.logInfo("getPayUrl paramsInfo is ", params);
                HashMap<String, String> paramsMap = SdkUtils.buildPayParams(params);
                if (paramsMap == null) {
                    if (resultCallback != null) {
                        resultCallback.onFailure(1000, "paramsInfo error");
                    }
                    return;
                }
                Map<String, String> resultMap = SdkUtils.buildSignedParams(paramsMap);
                if (resultMap == null || TextUtils.isEmpty(resultMap.get("Json"))) {
                    resultCallback.onFailure(1000, "get url fail resultMap is null");
                    return;
                }
                String json = resultMap.get("Json");
                String resultUrl = RightsApi.getInstance().getShortUrlByJson(json);
                if (TextUtils.isEmpty(resultUrl)) {
                    if (resultCallback != null) {
                        resultCallback.onFailure(1000, "url get error");
                    }
                } else {
                    if (resultCallback != null) {
                        resultCallback.onSuccess(resultUrl);
                    }
                }
            }
        });
    }

    /**
     * Created lazily and then reused, so at most one poller exists and only one order is polled at
     * a time.
     */
    private com.ju.component.rights.gamesdk.service.PayStatusPoller payQueryService;

    /**
     * Needs a non-empty resultNo; outTradeNo is passed through unchecked. Every early return is
     * silent toward payStatusListener, which only hears from the poller once polling starts.
     */
    public void startQueryPayResult(final int flowType, final String resultNo, final
    String outTradeNo, final ISdkPayStatusListener payStatusListener) {

        if (!SdkUtils.enabled) {
            SdkLogger.logDebug("startQueryPayResult no permission");
            return;
        }
        if (!SdkUtils.isLoggedIn() && SdkUtils.payMode != 100) {
            Toast.makeText(SdkUtils.appContext, ERROR_NO_LOGIN, Toast.LENGTH_LONG).show();
            return;
        }
        if (SdkUtils.payMode == 200
                && flowType == 3) {
            Toast.makeText(SdkUtils.appContext, ERROR_LIMIT_NOT_SUPPORT_AUTOPAY, Toast.LENGTH_LONG).show();
            return;
        }
        if (TextUtils.isEmpty(resultNo)) {
            SdkLogger.logDebug("startQueryPayResult tradeNo is null");
            return;
        }
        // The poller is built with the application context stored by init.
        if (payQueryService == null) {
            payQueryService = new com.ju.component.rights.gamesdk.service.
                    PayStatusPoller(SdkUtils.appContext);
        }
        // Stopping first means a new call replaces any order still being polled instead of running
        // two polls side by side.
        payQueryService.stopPolling();
        payQueryService.setPollTarget(flowType, resultNo, outTradeNo, payStatusListener);
        payQueryService.startPolling();
    }

    /**
     * Safe to call before any query has started: with no poller yet it does nothing.
     */
    public void stopQueryPayResult() {
        if (payQueryService != null) {
            payQueryService.stopPolling();
        }
    }

    /**
     * Clears the init flag so init can run again, resets login status, detaches both account
     * listeners and stops polling. Any exception is swallowed so release always returns. The
     * static game-listener list is not cleared, so registered listeners stay registered across a
     * re-init.
     */
    public void release() {
        initialized = false;
        try {
            AccountInfoManager.getInstance().resetLoginStatus();
            if (accountInfoListener != null) {
                AccountInfoManager.getInstance().removeAccountInfoChangeListener(accountInfoListener);
            }
            if (loginStatusListener != null) {
                AccountInfoManager.getInstance().removeLoginStatusChangeListener(loginStatusListener);
            }
            stopQueryPayResult();
        } catch (Exception ex) {
            // ignore
        }
    }

    public boolean isLogin() {
        return SdkUtils.isLoggedIn();
    }

    /**
     * Set by the first init call and cleared only by release.
     */
    private boolean initialized;
    /**
     * Toast text for actions that need a logged-in account; the other strings below are shown or
     * passed the same way by the branches that use them.
     */
    private static final String ERROR_NO_LOGIN = "请先登录账号";
    private static final String ERROR_LIMIT_NOT_SUPPORT_AUTOPAY = "防沉迷模式不支持自动续费";
    private static final String ERROR_AUTOPAY_NEED_PRODUCTCODE = "自动续费功能需要申请productCode";
    /**
     * Passed as the failure message with code 1 when checkCertification finds no certificate
     * number.
     */
    private static final String ERROR_NO_CERTNO = "no certNo";
    private static final String ERROR_ALREADY_LOGIN = "账号已登录，请勿重复操作！";
    /**
     * Bound to the main Looper when the instance is built, so code on worker threads can post UI
     * work such as starting activities, and account events are delivered on the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

}
