/*
 * Keeps a single, process-wide record of the current account session (token, customer and
 * subscriber ids, profile fields) and keeps it fresh. init stores the application context,
 * registers a broadcast receiver and starts the token flow. Token, detail and domain-list requests
 * run on TaskExecutor. Retries, delayed refreshes and back-off are queued as numbered messages on
 * a private HandlerThread. Results are written into the shared customerInfo, and listeners are
 * then called on the main looper through mainHandler. Broadcasts for login, logout, picture
 * update, connectivity and screen-on feed back into the same token and detail paths.
 */
package com.ju.component.account.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zalmevik.hitv.hicloud.log.DeviceIdProvider;
import com.ju.api.base.ICallback;
import com.ju.component.account.api.IAccountStatusListener;
import com.ju.component.account.api.listen.IAccountInfoChangeListener;
import com.ju.component.account.api.listen.IUserLoginStatusChangeListener;
import com.ju.component.account.entity.AccountCustomerInfo;
import com.ju.component.account.entity.AccountDetailInfo;
import com.ju.component.account.entity.AccountSecretEntity;
import com.ju.component.account.entity.GetServiceListReply;
import com.ju.component.account.entity.GetServiceListResponse;
import com.ju.component.account.entity.SceneParamsResponse;
import com.ju.component.account.entity.SignonInfoReply;
import com.ju.component.account.logging.AccountLogger;
import com.ju.component.account.net.AccountHttpClient;
import com.ju.component.account.net.AesCryptoUtil;
import com.ju.component.account.net.AccountConfig;
import com.ju.component.account.net.AccountTokenHelper;
import com.ju.component.account.net.AppInfoUtil;
import com.ju.component.account.net.PrefsStore;
import com.ju.component.account.net.TaskExecutor;
import com.ju.lib.datacommunication.network.http.HttpManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountInfoManager {

    /**
     * Built eagerly when the class loads, so the constructor, and with it the background
     * HandlerThread, already exists before init is ever called.
     */
    private static final AccountInfoManager INSTANCE = new AccountInfoManager();

    private Gson gson;
    private Context context;

    /**
     * Copy-on-write lists let the main-thread notify loops iterate while other threads add or
     * remove listeners. add does not check for duplicates, so a listener registered twice is
     * called twice.
     */
    private final List<IAccountInfoChangeListener> accountInfoChangeListeners = new CopyOnWriteArrayList<>();
    private final List<IUserLoginStatusChangeListener> loginStatusListeners = new CopyOnWriteArrayList<>();
    private final List<IAccountStatusListener> accountStatusListeners = new CopyOnWriteArrayList<>();
    private AccountCustomerInfo customerInfo;
    private Handler handler;
    private Handler mainHandler;
    private HandlerThread handlerThread;
    /**
     * While true, the next connectivity broadcast only clears this flag instead of re-requesting a
     * token. Message 3 clears it as well.
     */
    private boolean pendingFirstCheck = true;
    /**
     * -1 means no login-status callback has gone out yet. updateCustomerState treats that as the
     * first callback, and resetLoginStatus and scheduleTokenRefresh put it back to -1 to force
     * another one.
     */
    private int lastLoginStatus = -1;
    private AccountBroadcastReceiver accountReceiver;
    private boolean initialized;

    /**
     * Filled by decryptCachedInfo. Mobile, nickname and customer id are AES-encrypted there when
     * non-empty, while the header URL is kept as read.
     */
    private String encryptedHeaderUrl;
    private String encryptedNickName;
    private String encryptedMobile;
    private String encryptedCustomerId;
    private String userAgreementText;
    private String privacyPolicyText;
    private String backgroundPicUrl;
    /**
     * This private field is only read inside the class. getCustomerInfo returns null and
     * onMobilePhoneUpdated takes its other branch unless it is 1102, and the extra steps in
     * initTokenInfo run only for 1101.
     */
    private int accountType = 1102;
    private boolean isLocalCustomerSame;
    /**
     * Counts message-5 anonymous-token attempts. It decides both the cut-off after six attempts
     * and the 3 s versus 30 s delay in scheduleTokenRetry.
     */
    private int tokenErrorCount;
    /**
     * Incremented on each failed initTokenInfo and reset to 0 on success. Message 1 compares it
     * against 5 to switch from fast retries to the slow refresh path.
     */
    private int tokenRetryCount;
    /**
     * Incremented by each message 2 and reset to 0 on a successful detail response or after the
     * retry limit.
     */
    private int customerDetailErrorCount;

    /**
     * mainHandler is bound to the main looper so every listener callback is posted there, whatever
     * thread produced the result.
     */
    private AccountInfoManager() {
        mainHandler = new Handler(Looper.getMainLooper());
        initHandler();
    }


    /**
     * Idempotent: the thread is started once and the handler created once, so the second call from
     * init returns at the handler check.
     */
    private void initHandler() {
        if (handlerThread == null) {
            AccountLogger.printAlways("mHandlerThread is null");
            handlerThread = new HandlerThread("AccountInfoManager Account Thread");
            handlerThread.start();
        }

        if (handler != null) {
            AccountLogger.printAlways("mHandler is not null");
            return;
        }
        // Each message code selects one step of the token and detail retry machinery. The code
        // that posts a message first removes any pending copy of the same code, so at most one of
        // each is queued.
        handler = new Handler(handlerThread.getLooper()) {

            @Override
            public void handleMessage(final Message msg) {
                AccountLogger.printAlways("msg.what is ", msg.what);
                switch (msg.what) {
                    case 1: //每3S申请一次登录 retry
                        // With the count reset to 0 on success, failures 1 through 5 each retry
                        // after 3 s. Once the count reaches 6, the handler stops fast retries and
                        // waits 60 s for a message-6 check, which calls initTokenInfo again
                        // because the reply is still not logged in.
                        if (tokenRetryCount <= 5) {
                            initTokenInfo();
                        } else {
                            if (handler.hasMessages(6)) {
                                handler.removeMessages(6);
                            }
                            handler.sendEmptyMessageDelayed(6, 60000L);
                        }
                        break;
                    case 2: //延时查询customerDetail
                        // Counter goes 1, 2, 3 for the first three delayed retries. The fourth
                        // message resets it to 0 and stops, so one failed burst issues at most
                        // three retries.
                        customerDetailErrorCount += 1;
                        if (customerDetailErrorCount < 4) {
                            refreshCustomerDetailInfo(null);
                        } else {
                            customerDetailErrorCount = 0;
                            AccountLogger.printAlways("customer detail request is error count is 5");
                        }
                        break;
                    case 4: //重新请求token
                        initTokenInfo();
                        break;
                    case 5: //申请匿名token 逻辑
                        tokenErrorCount += 1;
                        // Attempts 1 through 6 call requestAnonymousToken. Attempt 7 resets the
                        // counter to 0 and ends the chain, because no further message 5 is queued.
                        if (tokenErrorCount <= 6) {
                            requestAnonymousToken();
                        } else {
                            tokenErrorCount = 0;
                            AccountLogger.printAlways("anoy token get error count is 6");
                        }
                        break;
                    case 6: //刷新token
                        refreshTokenInBackground();
                        break;
                    case 3:
                        pendingFirstCheck = false;
                        break;
                }
            }

        };
    }

    public static AccountInfoManager getInstance() {
        return INSTANCE;
    }

    /**
     * Both values are required; with either one empty the previous AccountConfig values stay. The
     * address type is derived from the key by appending the suffix "v2".
     */
    public void setAppCredentials(final String appKey, final String appSecret) {
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
            AccountLogger.printAlways("appKey or appSecret is empty");
            return;
        }

        AccountConfig.appKey = appKey;
        AccountConfig.appAddressType = appKey + "v2";
        AccountConfig.appSecret = appSecret;
    }

    /**
     * Only the first call stores the context, and a null context on that first call returns early
     * with initialized already true. Later calls skip that block but still rerun app detection,
     * Gson creation, receiver registration (guarded against duplicates) and a fresh token request.
     */
    public void init(final Context context) {
        if (!initialized) {
            initialized = true;
            initHandler();
            AccountLogger.printAlways("init");

            if (context == null) {
                AccountLogger.printAlways("canot get Context from outside，" + " so return");
                return;
            } else {
                this.context = context.getApplicationContext();
            }
        } else {
            AccountLogger.printAlways("no need to init again");
        }

        // Gson must be set before initTokenInfo because the background token work parses replies
        // with it.
        loadAccountAppInfo(context);

        //初始化 gson
        gson = new Gson();

        registerAccountReceiver();

        //应用访问接口
        initTokenInfo();
    }


    //初始化协议
    private void loadUserAgreementText() {
        AccountLogger.printAlways("initAgreeText");
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                userAgreementText = fetchRichContent("KUMIAO_USER_AGREEMENT");
            }
        });
    }

    //加载隐私政策
    private void loadPrivacyPolicyText() {
        AccountLogger.printAlways("initPricyText");
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                privacyPolicyText = fetchRichContent("KUMIAO_PRIVACY_POLICY");
            }
        });
    }

    /**
     * Runs on the caller's thread with a blocking HTTP call. It returns the "content" string of
     * the first element of "richContents", or null when the response is empty, has no elements, or
     * fails to parse.
     */
    private String fetchRichContent(final String code) {
        String content = AccountHttpClient.getInstance().requestRichContent(context, code);
        String result = null;
        if (!TextUtils.isEmpty(content)) {
            try {
                JSONObject jsonObject = new JSONObject(content);
                JSONArray array = jsonObject.optJSONArray("richContents");
                if (array != null && array.length() > 0) {
                    JSONObject object = array.optJSONObject(0);
                    result = object.optString("content");
                }
            } catch (final JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    //加载背景图片
    private void loadBackgroundPic() {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Keeps only the first page parameter's bgPic. A failed parse leaves response
                // null, so backgroundPicUrl keeps its previous value.
                String bgContent = AccountHttpClient.getInstance().requestSceneCodeInfo(context, "KUMIAO_SDK_COMMON");
                if (!TextUtils.isEmpty(bgContent)) {
                    SceneParamsResponse response = null;
                    try {
                        response = gson.fromJson(bgContent, SceneParamsResponse.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (response != null && response.pageParams != null && response.pageParams.length > 0) {
                        SceneParamsResponse.PageParams pageParam = response.pageParams[0];
                        if (pageParam != null && !TextUtils.isEmpty(pageParam.bgPic)) {
                            backgroundPicUrl = pageParam.bgPic;
                            AccountLogger.printAlways("mKumiaoBg is ", backgroundPicUrl);
                        }
                    }
                }
            }
        });
    }


    public void addAccountInfoChangeListener(final IAccountInfoChangeListener listener) {
        AccountLogger.printAlways("register accountChangeListener, mListener size is ", accountInfoChangeListeners.size());
        if (listener != null) {
            accountInfoChangeListeners.add(listener);
        }
    }

    public void addLoginStatusChangeListener(final IUserLoginStatusChangeListener listener) {
        AccountLogger.printAlways("register ILoginStatusChangeListener, mListener size is ", loginStatusListeners.size());
        if (listener != null) {
            loginStatusListeners.add(listener);
        }
    }

    public void removeLoginStatusChangeListener(final IUserLoginStatusChangeListener listener) {
        AccountLogger.printAlways("unRegister ILoginStatusChangeListener, mListener size is ", loginStatusListeners.size());
        if (listener != null) {
            loginStatusListeners.remove(listener);
        }
    }

    public void removeAccountInfoChangeListener(final IAccountInfoChangeListener listener) {
        AccountLogger.printAlways("unRegister accountChangeListener, mListener size is ", accountInfoChangeListeners.size());
        if (listener != null) {
            accountInfoChangeListeners.remove(listener);
        }
    }

    /**
     * Status 2 is sent when the reply is not "0". onMobilePhoneUpdated sends 1 when a mobile
     * number is known and 2 when it is empty.
     */
    private void notifyAccountStatusChange(final int status) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                AccountLogger.printAlways("accountStatusChange notify, mListener size is ", accountStatusListeners.size());
                for (IAccountStatusListener listen : accountStatusListeners) {
                    if (listen != null) {
                        listen.onAccountInfoReady(status);
                    }
                }
            }
        });
    }

    private void notifyCustomerDetailChange() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                AccountLogger.printAlways("customerDetailChange notify, mListener size is ", accountInfoChangeListeners.size());
                for (IAccountInfoChangeListener listen : accountInfoChangeListeners) {
                    if (listen != null) {
                        listen.accountDetailNotifyChange(customerInfo);
                    }
                }
            }
        });
    }

    /**
     * customerInfo is read when the posted runnable runs on the main thread, not when it is
     * posted, so listeners see whatever entity is current at that moment.
     */
    private void notifyCustomerInfoChange(final int status) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                AccountLogger.printAlways("customerInfoChange notify, mAccountInfoListener size is ", accountInfoChangeListeners.size());
                for (IAccountInfoChangeListener listen : accountInfoChangeListeners) {
                    if (listen != null) {
                        listen.customerInfoNotifyChange(customerInfo.getCustomerInfo(), status);
                    }
                }
            }
        });
    }

    //登录状态
    public boolean isLoggedIn() {
        // "0" is a token obtained through a refresh token and "2" is an anonymous token, because
        // fetchTokenInfo and requestAnonymousToken rewrite success code 0 to 2. Both count as
        // logged in here.
        return customerInfo != null && ("0".equals(customerInfo.getReply())
                || "2".equals(customerInfo.getReply()));
    }


    /**
     * Tri-state result: null when there is no reply yet, true only for a full login ("0"), and
     * false for the anonymous "2" or any other reply.
     */
    public Boolean isReplyOk(){
        AccountCustomerInfo info = ensureCustomerInfo();
        if(info ==null|| TextUtils.isEmpty(info.getReply())){
            return null;
        }
        if(TextUtils.equals("0",info.getReply())){
            return true;
        }else {
            return false;
        }
    }

    //获取用户信息
    public AccountCustomerInfo getCustomerInfo() {
        if (accountType != 1102) {
            return null;
        }
        if (customerInfo == null) {
            customerInfo = new AccountCustomerInfo();
            AccountSecretEntity secretEntity = new AccountSecretEntity();
            customerInfo.setCustomerInfo(secretEntity);
        }
        return customerInfo;
    }


    /**
     * isLoggedIn is false whenever customerInfo is null, so in effect this only fills a null field
     * and never replaces an existing one.
     */
    private AccountCustomerInfo ensureCustomerInfo() {
        if (!isLoggedIn() && customerInfo == null) {
            customerInfo = new AccountCustomerInfo();
        }
        return customerInfo;
    }

    //通过AccountInfo获取token
    public synchronized String getToken2() {
        return ensureCustomerInfo().getToken();
    }

    //获取customerId
    public synchronized String getCustomerId2() {
        return ensureCustomerInfo().getCustomerId();
    }

    //获取订阅者id
    public synchronized String getSubscriberId2() {
        return ensureCustomerInfo().getSubscriberId();
    }

    //获取昵称
    public synchronized String getNickName2() {
        return ensureCustomerInfo().getNickName();
    }

    //获取头像
    public synchronized String getHeaderUrl2() {
        return ensureCustomerInfo().getHeaderUrl();
    }

    //获取手机号
    public synchronized String getMobilePhone2() {
        return ensureCustomerInfo().getMobilePhone();
    }

    //到期前刷新token，否则延时再检查
    private void refreshTokenInBackground() {
        AccountLogger.printAlways("refreshTokenBackground");
        if (!isContextValid()) {
            return;
        }
        if (handler.hasMessages(6)) {
            handler.removeMessages(6);
        }

        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (customerInfo == null) {
                    customerInfo = new AccountCustomerInfo();
                }
                long delay;
                String reply = customerInfo.getReply();
                AccountLogger.printAlways("refreshTokenBackground reply is ", reply);

                long nowDate = System.currentTimeMillis();
                // validTime is treated as seconds and elapsed time as milliseconds. With validTime
                // 3600: threshold is 32400, refresh is due once 3,240,000 ms (54 minutes, 90% of
                // an hour) have passed, and the re-check delay is 32400 / 10 * 1000 = 3,240,000
                // ms.
                long validTime = Long.valueOf(customerInfo.getValidTime());
                long loginTime = nowDate - customerInfo.getLoginTime();
                long threshold = 9L * validTime;
                // 已超过有效期的90%（validTime 单位为秒）
                boolean isRefresh = (loginTime >= 100L * threshold);
                AccountLogger.printAlways("nowDate is ", nowDate, "  loginTime is ", customerInfo.getLoginTime(), "  validTime is ", validTime);

                // The && binds tighter than ||. A reply other than "0" or "2", or an elapsed time
                // past 90%, triggers a new token request.
                if (!"0".equals(reply)
                        && !"2".equals(reply)
                        || isRefresh) {
                    initTokenInfo();
                } else {
                    // Integer division happens before the multiplication, so the delay is rounded
                    // down to whole seconds. A validTime of 1 gives a delay of 0.
                    delay = threshold / 10L * 1000L;

                    AccountLogger.printAlways("refreshTokenBackground delay is ", delay);

                    if (handler.hasMessages(6)) {
                        handler.removeMessages(6);
                    }

                    handler.sendEmptyMessageDelayed(6, delay);
                }
            }
        });
    }


    //请求token
    private void initTokenInfo() {
        AccountLogger.printAlways("initTokenInfo");
        if (handler != null) {
            if (handler.hasMessages(4)) {
                handler.removeMessages(4);
            }
            if (handler.hasMessages(1)) {
                handler.removeMessages(1);
            }
            if (handler.hasMessages(5)) {
                handler.removeMessages(5);
            }
        }
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {

                // Blocking network call on the executor thread. It overwrites customerInfo's
                // entity only on a successful reply, so a failed call leaves the previous state
                // for isLoggedIn to judge.
                fetchTokenInfo();

                //如果登陆成功，获取成功信息
                if (isLoggedIn()) {
                    refreshDomainNameList();
                    refreshCustomerInfo();
                    // Full profile details are fetched only for a full login. An anonymous "2"
                    // token only leads to a status-2 notification in the 1101 mode.
                    if ("0".equals(customerInfo.getReply())) {
                        if (accountType == 1101) {
                            Object localCustomerId = PrefsStore.getValue(context, "customerId", "");
                            String aesLocalId = "";
                            if (localCustomerId instanceof String) {
                                String keyCus = (String) localCustomerId;
                                aesLocalId = AesCryptoUtil.decryptAes(keyCus);
                            }
                            AccountLogger.print("localCusId is ", aesLocalId, " online cusId is ", getCustomerId2());
                            // A locally stored, AES-decrypted customer id equal to the online one
                            // marks the same user as before. A differing or missing id loads
                            // agreement, privacy and background texts again.
                            if (!TextUtils.isEmpty(aesLocalId) && aesLocalId.equals(getCustomerId2())) {
                                isLocalCustomerSame = true;
                            } else {
                                isLocalCustomerSame = false;
                                loadUserAgreementText();
                                loadPrivacyPolicyText();
                                loadBackgroundPic();
                            }
                        }
                        refreshCustomerDetailInfo(null);
                    } else {
                        if (accountType == 1101) {
                            notifyAccountStatusChange(2);
                        }
                    }
                    //刷新token信息
                    if (handler.hasMessages(6)) {
                        handler.removeMessages(6);
                    }
                    handler.sendEmptyMessage(6);

                    tokenRetryCount = 0;
                } else { //token异常，延时请求
                    AccountLogger.printAlways("online customerInfo error, retryCount is ", tokenRetryCount);
                    tokenRetryCount++;
                    handler.sendEmptyMessageDelayed(1, 3000L);
                }
            }
        });
    }

    //请求用户信息
    public void refreshCustomerDetailInfo(final ICallback callback) {
        AccountLogger.printAlways("refreshCustomerDetailInfo");
        if (customerInfo == null) {
            customerInfo = new AccountCustomerInfo();
        }

        AccountLogger.printAlways("requestCustomerDetailInfo");
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String domainName = AppInfoUtil.getDomainName(context);
                String response = AccountHttpClient.getInstance().requestAccountInfo(context, null, domainName);

                if (!TextUtils.isEmpty(response)) {
                    AccountDetailInfo userInfo = gson.fromJson(response, AccountDetailInfo.class);
                    if (userInfo != null && userInfo.resultCode == 0) {
                        customerDetailErrorCount = 0;
                        String mobile = userInfo.mobilePhone;
                        customerInfo.isDetailInfoValid = true;
                        if (!TextUtils.isEmpty(userInfo.nickName)) {
                            // Nickname and mobile arrive encrypted and are decrypted with
                            // decryptWithMd5Key only when present. The header URL is stored as
                            // received, even when empty.
                            customerInfo.setNickName(AesCryptoUtil.decryptWithMd5Key(userInfo.nickName));
                        }
                        customerInfo.setHeaderUrl(userInfo.customerPicUrl);
                        if (!TextUtils.isEmpty(mobile)) {
                            customerInfo.setMobilePhone(AesCryptoUtil.decryptWithMd5Key(mobile));
                        }

                        applyDetailInfo(userInfo);
                        onMobilePhoneUpdated(customerInfo.getMobilePhone());

                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onSuccess(true);
                                }
                            }
                        });
                    } else {
                        customerInfo.isDetailInfoValid = false;
                        if (handler != null) {
                            if (handler.hasMessages(2)) {
                                handler.removeMessages(2);
                            }

                            handler.sendEmptyMessageDelayed(2, 5000L);
                        }
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    // 100027 covers a response that parsed to null or carried a
                                    // non-zero resultCode. 1001 below covers an empty response.
                                    callback.onFailure(100027, "response is error");
                                }
                            }
                        });
                        AccountLogger.printAlways("getCustomerDetail error");
                    }
                } else {
                    AccountLogger.printAlways("getCustomerDetail onFailure");
                    if (handler != null) {
                        if (handler.hasMessages(2)) {
                            handler.removeMessages(2);
                        }

                        handler.sendEmptyMessageDelayed(2, 5000L);
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onFailure(1001, "response is error");
                            }
                        }
                    });
                }
            }
        });
    }


    /**
     * Stored and current times are both in seconds. With a stored time of 1,000,000, a now of
     * 1,086,400 or later, or any now before 1,000,000, triggers a new request; anything in between
     * is skipped.
     */
    private void refreshDomainNameList() {
        AccountLogger.print("chargeToGetDomainNameList");
        long utcTime = AppInfoUtil.getUtcTime(context);
        long timeStamp = System.currentTimeMillis() / 1000;

        AccountLogger.print("chargeToGetDomainNameList---", utcTime, "--", timeStamp);
        if (timeStamp < utcTime || timeStamp - utcTime >= 86400) {
            requestDomainNameList();
        }
    }

    private void requestDomainNameList() {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Map<String, String> getServiceListParams = new HashMap<>();
                getServiceListParams.put("accessToken", getToken2());
                String appVersion = AppInfoUtil.getAccountAppVersionCode(context);
                getServiceListParams.put("appVersion", appVersion);
                getServiceListParams.put("domainVersion", "0");
                getServiceListParams.put("refAppKey", "YOUR_REF_APP_KEY");
                getServiceListParams.put("timeStampReq", String.valueOf(AppInfoUtil.getTimeStamp(context)));
                String uuid = AccountTokenHelper.getUuid(context);
                getServiceListParams.put("devSerial", uuid);
                String deviceId = DeviceIdProvider.getDeviceId(context);
                getServiceListParams.put("deviceId", deviceId);
                getServiceListParams.put("version", "7.8");
                getServiceListParams.put("languageId", "0");
                getServiceListParams.put("sourceType", "1");
                getServiceListParams.put("format", "1");

                String randomString = UUID.randomUUID().toString();

                getServiceListParams.put("randStr", randomString);

                // Result code 220001 makes AppInfoUtil refresh its service list. Any other code
                // has the reply saved as the new list.
                String response = AccountHttpClient.getInstance().requestDomainList(getServiceListParams);
                if (!TextUtils.isEmpty(response)) {
                    GetServiceListResponse serviceListResponse = gson.fromJson(response, GetServiceListResponse.class);
                    if (serviceListResponse != null && serviceListResponse.response != null) {
                        GetServiceListReply serviceListReply = serviceListResponse.response;
                        if (220001 == serviceListReply.getResultCode()) {
                            AppInfoUtil.refreshServiceList(context);
                        } else {
                            AppInfoUtil.saveServiceList(context, serviceListReply);
                        }
                    }
                }
            }
        });
    }


    //手机号变化回调
    private void onMobilePhoneUpdated(final String mobilePhone) {
        // In mode 1102 a detail update only re-notifies the detail listeners. Otherwise the status
        // is 1 when a mobile number is known and 2 when it is empty.
        if (accountType == 1102) {
            updateCustomerState(true);
        } else {
            int status = TextUtils.isEmpty(mobilePhone) ? 2 : 1;
            if (isLocalCustomerSame) {
                decryptCachedInfo();
            }
            notifyAccountStatusChange(status);
        }
    }

    /**
     * Reads the current session values through the synchronized getters and stores AES-encrypted
     * copies of the non-empty mobile, nickname and customer id.
     */
    private void decryptCachedInfo() {
        encryptedMobile = getMobilePhone2();
        encryptedHeaderUrl = getHeaderUrl2();
        encryptedNickName = getNickName2();
        encryptedCustomerId = getCustomerId2();

        if (!TextUtils.isEmpty(encryptedMobile)) {
            encryptedMobile = AesCryptoUtil.encryptAes(encryptedMobile);
        }

        if (!TextUtils.isEmpty(encryptedNickName)) {
            encryptedNickName = AesCryptoUtil.encryptAes(encryptedNickName);
        }
        if (!TextUtils.isEmpty(encryptedCustomerId)) {
            encryptedCustomerId = AesCryptoUtil.encryptAes(encryptedCustomerId);
        }
    }


    /**
     * AccountConfig.enabled records whether the account app package is installed on the device. A
     * null context leaves the flag as it was.
     */
    private void loadAccountAppInfo(final Context context) {
        if (context != null) {
            //通过包名判断账号app是否安装
            AccountConfig.enabled = AppInfoUtil.isAppInstalled(context, "com.zalmevik.hitv.hicloud.account");
        }
    }

    //从account app 获取token，或者请求匿名token（从account server获取）
    private void fetchTokenInfo() {
        AccountLogger.printAlways("getTokenInfo");
        if (!isContextValid()) {
            return;
        }
        if (customerInfo == null) {
            customerInfo = new AccountCustomerInfo();
        }
        String refreshToken = AccountTokenHelper.getRefreshToken(context);
        //当account app 获取refreshToken为空的时候，再申请匿名token（从hicloud server获取）
        if (!TextUtils.isEmpty(refreshToken)) {
            if ("accountAppError".equals(refreshToken)) {
                AccountLogger.printAlways("refreshToken is error, account is not ready");
                return;
            }

            Map<String, String> params = new HashMap<>();
            params.put("refreshToken", refreshToken);
            params.put("devSerial", AccountTokenHelper.getUuid(context));
            params.put("appKey", AccountConfig.appKey);
            params.put("requestSource", "1");
            params.put("extDevId", AppInfoUtil.getDeviceModel(context));
            String domainName = AppInfoUtil.getDomainName(context);
            String response = AccountHttpClient.getInstance().requestAccountInfo(context, params, domainName);
            if (!TextUtils.isEmpty(response)) {
                SignonInfoReply reply = gson.fromJson(response, SignonInfoReply.class);
                if (reply != null && reply.resultCode == 0) {
                    applySignonReply(customerInfo, reply);
                }
            }
        } else {
            SignonInfoReply reply = fetchSignonInfo();
            if (reply != null && reply.resultCode == 0) {
                //临时token
                reply.resultCode = 2;
                applySignonReply(customerInfo, reply);
            }
        }
    }

    //请求匿名token
    private SignonInfoReply fetchSignonInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("devSerial", AccountTokenHelper.getUuid(context));
        params.put("appKey", AccountConfig.appKey);
        params.put("requestSource", "1");
        String domainName = AppInfoUtil.getDomainName(context);
        String signonInfo = AccountHttpClient.getInstance().requestAnonymousToken(context, params, domainName);
        if (!TextUtils.isEmpty(signonInfo)) {
            return gson.fromJson(signonInfo, SignonInfoReply.class);
        }
        return null;
    }

    //申请匿名token延迟逻辑
    private void scheduleTokenRetry() {
        // After more than three failed attempts the wait grows from 3 s to 30 s. Combined with the
        // six-attempt limit in message 5, retries 1–3 wait 3 s and retries 4–6 wait 30 s.
        long delay = tokenErrorCount > 3 ? 30000L : 3000L;
        handler.sendEmptyMessageDelayed(5, delay);
    }

    //申请匿名token（从accountserver获取）
    public void requestAnonymousToken() {
        if (handler.hasMessages(5)) {
            handler.removeMessages(5);
        }
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                SignonInfoReply reply = fetchSignonInfo();
                if (reply != null && reply.resultCode == 0) {
                    //临时token
                    reply.resultCode = 2;
                    applySignonReply(customerInfo, reply);
                    refreshCustomerInfo();
                    notifyLoginStatusChange(3);
                } else {
                    scheduleTokenRetry();
                }
            }
        });
    }

    //判断状态 正式 or 临时 or 其他
    private int getStatusCode() {
        if ("0".equals(customerInfo.getReply())
                || "0".equals(customerInfo.getReply())) {
            return 1;
        } else if ("2".equals(customerInfo.getReply())) {
            return 3;
        }
        return 4;
    }


    private boolean isContextValid() {
        boolean isValid = true;
        if (context == null) {
            isValid = false;
            AccountLogger.printAlways("isValid, context is null");
        }
        return isValid;
    }

    //增加一些详细信息字段
    private void applyDetailInfo(final AccountDetailInfo userInfo) {
        if (customerInfo == null) {
            customerInfo = new AccountCustomerInfo();
        }

        String checked = userInfo.mobilePhoneChecked;
        if (!TextUtils.isEmpty(checked) && TextUtils.isDigitsOnly(checked)) {
            customerInfo.setMobilePhoneChecked(Integer.valueOf(userInfo.mobilePhoneChecked));
        }

        String birth = AesCryptoUtil.decryptWithMd5Key(userInfo.birthday);
        if (!TextUtils.isEmpty(birth) && TextUtils.isDigitsOnly(birth)) {
            customerInfo.birthday = Long.valueOf(birth);
        }

        customerInfo.email = AesCryptoUtil.decryptWithMd5Key(userInfo.email);
        customerInfo.registType = userInfo.registType;
        customerInfo.loginName = AesCryptoUtil.decryptWithMd5Key(userInfo.loginName);

        String sex = AesCryptoUtil.decryptWithMd5Key(userInfo.sex);
        if (!TextUtils.isEmpty(sex) && TextUtils.isDigitsOnly(sex)) {
            customerInfo.sex = Integer.valueOf(sex);
        }
    }

    //更新 customerinfo
    private void refreshCustomerInfo() {
        updateCustomerState(false);
    }

    /**
     * true only re-sends detail listeners the current object. false pushes the customer id into
     * HTTP headers and sends the login-status callback only on the first update after a reset, and
     * sends customer-info listeners every time.
     */
    private void updateCustomerState(final boolean isNeedUpdateDetail) {
        if (!isContextValid()) {
            return;
        }

        if (isNeedUpdateDetail) {
            AccountLogger.printAlways("customer detail need update");
            notifyCustomerDetailChange();
        } else {
            AccountLogger.printAlways("customerInfo need update");
            //更新请求中的customId
            resetHttpCustomerId();
            int curCode = getStatusCode();
            boolean isFirstCallBack = false;
            AccountSecretEntity entity = customerInfo.getCustomerInfo();
            if (lastLoginStatus == -1) {
                isFirstCallBack = true;
                // isFirstCallBack is written onto the entity that listeners receive, so they can
                // tell the first notification since start or reset from later ones.
                entity.isFirstCallBack = isFirstCallBack;
                lastLoginStatus = curCode;
                notifyLoginStatusChange(curCode);
            } else {
                entity.isFirstCallBack = isFirstCallBack;
                lastLoginStatus = curCode;
            }
            notifyCustomerInfoChange(curCode);
        }
    }


    /**
     * Replaces the whole secret entity instead of patching it, so fields set elsewhere, such as a
     * detail-fetched nickname, are dropped. loginTime is stamped only when a token is present, and
     * that timestamp drives the refresh and expiry checks.
     */
    private void applySignonReply(final AccountCustomerInfo info, final SignonInfoReply reply) {
        if (info == null || reply == null) {
            AccountLogger.printAlways("info is ", info, " reply is ", reply);
            return;
        }
        AccountSecretEntity entity = new AccountSecretEntity();
        entity.reply = String.valueOf(reply.resultCode);
        entity.token = reply.token;

        if (!TextUtils.isEmpty(entity.token)) {
            entity.loginTime = System.currentTimeMillis();
        }

        entity.customerId = String.valueOf(reply.customerId);
        entity.subscriberId = String.valueOf(reply.subscriberId);
        entity.validTime = reply.tokenExpiredTime;

        entity.errCode = String.valueOf(reply.errorCode);
        entity.errDesc = reply.errorDesc;

        if (reply.resultCode == 0) {
            //设置匿名昵称
            entity.name = "nickName";
        }

        info.setCustomerInfo(entity);
    }

    //注册账号相关receiver
    private void registerAccountReceiver() {
        AccountLogger.printAlways("initReceiver");
        if (!isContextValid() || accountReceiver != null) {
            return;
        }
        accountReceiver = new AccountBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        filter.addAction("com.zalmevik.social.hicloud.account.NEW_CUSTOMER");
        filter.addAction("com.zalmevik.hitv.hicloud.account.NEW_CUSTOMER");
        filter.addAction("com.zalmevik.hitv.hicloud.account.UPDATE_PIC");
        filter.addAction("com.zalmevik.hitv.hicloud.account.LOGOUT");
        filter.addAction("android.intent.action.ACTION_PANEL_ON");
        filter.addAction("messageservice.applicationchannel.broadcast");
        context.registerReceiver(accountReceiver, filter);
    }


    //账号相关receiver
    private class AccountBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            String action = intent.getAction();
            AccountLogger.printAlways("action is ", action);
            if ("com.zalmevik.social.hicloud.account.NEW_CUSTOMER".equals(action)
                    || "com.zalmevik.hitv.hicloud.account.NEW_CUSTOMER".equals(action)) {
                handleLoginIntent(intent);
            } else if ("com.zalmevik.hitv.hicloud.account.UPDATE_PIC".equals(action)) {
                refreshCustomerDetailInfo(null);
            }
            //网络状态变化
            else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                onNetworkChanged(context);
            }
            //注销
            else if ("com.zalmevik.hitv.hicloud.account.LOGOUT".equals(action)) {
                fallbackToDefaultCustomer();
            }
            //屏亮刷新登录状态
            else if ("android.intent.action.ACTION_PANEL_ON".equals(action)) {
                scheduleTokenRefresh();
            }
        }
    }


    //解注册
    public void resetLoginStatus() {
        AccountLogger.printAlways("resetLoginStatus");
        if (!isContextValid()) {
            return;
        }
        if (accountReceiver != null) {
            context.unregisterReceiver(accountReceiver);
            accountReceiver = null;
        }
        lastLoginStatus = -1;
    }

    /**
     * Screen-on handling is debounced: repeated broadcasts within 5 s replace the pending message
     * 4, so only one token request follows.
     */
    private void scheduleTokenRefresh() {
        lastLoginStatus = -1;
        if (handler != null) {
            if (handler.hasMessages(4)) {
                handler.removeMessages(4);
            }
            handler.sendEmptyMessageDelayed(4, 5000L);
        }
    }

    /**
     * Switches at once to an anonymous-style entity with reply "2" and a fixed customer id,
     * notifies listeners with status 2, then replaces it with a real anonymous token once the
     * request succeeds.
     */
    private void fallbackToDefaultCustomer() {
        //如果退出join，取匿名的customerId
        AccountSecretEntity secret = new AccountSecretEntity();
        secret.reply = "2";
        secret.customerId = "5989126";
        secret.isFirstCallBack = false;
        customerInfo = new AccountCustomerInfo();
        customerInfo.setCustomerInfo(secret);
        resetHttpCustomerId();
        notifyLoginStatusChange(2);

        //申请匿名token
        requestAnonymousToken();
    }

    /**
     * The first broadcast after start (the sticky connectivity broadcast arrives right at
     * registration) only clears pendingFirstCheck. Later ones re-request a token when a network is
     * available and the last login is six or more hours old.
     */
    private void onNetworkChanged(final Context context) {
        if (context == null) {
            return;
        }
        if (!pendingFirstCheck) {
            ConnectivityManager networkMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo net = networkMgr.getActiveNetworkInfo();
            if (net != null && net.isAvailable() && isTokenExpired(customerInfo)) {
                initTokenInfo();
            }
        } else {
            pendingFirstCheck = false;
            if (handler != null && handler.hasMessages(3)) {
                handler.removeMessages(3);
            }
        }
    }

    /**
     * 21,600,000 ms is six hours. A null info counts as expired, and so does an entity that was
     * never stamped with a login time.
     */
    private boolean isTokenExpired(final AccountCustomerInfo info) {
        if (info == null) {
            return true;
        }
        return System.currentTimeMillis() - info.getLoginTime() >= 21600000L;
    }

    /**
     * Builds the session directly from the broadcast extras and notifies status 1 at once, then
     * runs initTokenInfo to confirm it against the server. ValidTime defaults to 259200, which the
     * refresh check reads as seconds, so 72 hours.
     */
    private void handleLoginIntent(final Intent intent) {
        if (intent != null) {
            AccountCustomerInfo info = new AccountCustomerInfo();

            AccountSecretEntity secret = new AccountSecretEntity();
            secret.reply = "0";
            secret.validTime = intent.getIntExtra("ValidTime", 259200);
            secret.token = intent.getStringExtra("Token");
            secret.customerId = String.valueOf(intent.getIntExtra("CustomerId",
                    Integer.valueOf("5989126")));
            secret.subscriberId = String.valueOf(intent.getIntExtra("SubscriberId", 0));
            secret.name = intent.getStringExtra("Name");
            if (TextUtils.isEmpty(secret.name)) {
                secret.name = "nickName";
            }
            secret.loginTime = System.currentTimeMillis();
            secret.isFirstCallBack = false;
            info.setCustomerInfo(secret);
            customerInfo = info;

            resetHttpCustomerId();
            notifyLoginStatusChange(1);
            initTokenInfo();
        }
    }

    private void notifyLoginStatusChange(final int status) {
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                AccountLogger.printAlways("customerLoginStatusChange notify, mLoginStatusListener size is ", loginStatusListeners.size());
                for (IUserLoginStatusChangeListener listen : loginStatusListeners) {
                    if (listen != null) {
                        listen.customerLoginStatusNotifyChange(customerInfo.getCustomerInfo(), status);
                    }
                }
            }
        });
    }


    /**
     * HttpManager keeps the id for later requests, so this must run whenever customerInfo is
     * replaced or updated, as the login, logout and update paths do.
     */
    private void resetHttpCustomerId() {
        HttpManager.resetCustomId(getCustomerId2());
    }
}
