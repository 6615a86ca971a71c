/*
 * Wraps the HTTP calls a game payment and play-time SDK makes to its back-end services, using a
 * single eagerly created instance. Most requests are built from buildCommonParams, which supplies
 * device, account and app fields. Payment queries then pass through signParams, which adds a
 * "sign" entry computed over the key-sorted string from buildQueryString, and most calls also send
 * an MD5 of the parameter map in a signature header. Failures are caught and logged, and the
 * caller gets an empty or null result or a failure callback instead of an exception.
 * queryPollPolicy and initGameParams run on TaskExecutor and write their results into SdkPrefs or
 * SdkUtils static fields; every other method blocks the calling thread.
 */
package com.ju.component.rights.gamesdk.payment;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zalmevik.hitv.hicloud.log.DeviceIdProvider;
import com.ju.api.base.ICallback;
import com.ju.component.account.manager.AccountInfoManager;
import com.ju.component.account.net.TaskExecutor;
import com.ju.component.rights.gamesdk.entity.CheckInfo;
import com.ju.component.rights.gamesdk.entity.CheckPermissResponse;
import com.ju.component.rights.gamesdk.entity.EntrustsPayResult;
import com.ju.component.rights.gamesdk.entity.PayParamsInfo;
import com.ju.component.rights.gamesdk.entity.PayStatusBean;
import com.ju.component.rights.gamesdk.entity.PollPolicyReply;
import com.ju.component.rights.gamesdk.entity.RealInfo;
import com.ju.component.rights.gamesdk.entity.ReportInfo;
import com.ju.component.rights.gamesdk.entity.RestTimeInfo;
import com.ju.component.rights.gamesdk.entity.RichTextInfo;
import com.ju.component.rights.gamesdk.entity.SdkSceneResponse;
import com.ju.component.rights.gamesdk.entity.UsrEntrust;
import com.ju.component.rights.gamesdk.report.PayReportManager;
import com.ju.component.rights.gamesdk.util.SdkLogger;
import com.ju.component.rights.gamesdk.util.SdkPrefs;
import com.ju.component.rights.gamesdk.util.SdkUtils;
import com.ju.lib.datacommunication.network.http.HttpManager;
import com.ju.lib.datacommunication.network.http.builder.GetBuilder;
import com.ju.lib.datacommunication.network.http.builder.PostFormBuilder;
import com.ju.lib.datacommunication.network.http.builder.PostStringBuilder;
import com.ju.lib.datacommunication.network.http.core.HiResponse;
import com.ju.lib.datacommunication.network.http.core.HttpException;
import com.ju.lib.datacommunication.network.http.core.signature.HiCloudKey;
import com.ju.lib.datacommunication.network.http.core.signature.JsonSignature;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RightsApi {
    /**
     * Created when the class loads and never replaced, so every caller of getInstance shares this
     * object; the class holds no instance state of its own.
     */
    private static RightsApi instance = new RightsApi();

    private RightsApi() {
    }

    public static RightsApi getInstance() {
        return instance;
    }

    /**
     * 支付接入鉴权接口调用
     *
     * @param callback 支付接入鉴权回调接口，包括以下两种方法
     *                 onSuccess();
     *                 onFailure();
     */
    public void checkPayPermission(ICallback callback) {
        HashMap<String, String> params = new HashMap<String, String>();
        // The per-package secret is the MD5 of the package name joined with
        // SdkUtils.paymentMd5Key. It goes into the map under "md5key" only so that signParams
        // chooses the MD5 signing path; signParams removes it again before the request is sent.
        String signKey = SdkUtils.getPackageName() + SdkUtils.paymentMd5Key;
        signKey = SdkUtils.md5(signKey);
        params.put("md5key", signKey);
        params.put("packageName", SdkUtils.getPackageName());
        // signParams changes and returns the same map, so from here on params also holds the
        // common fields, version "7.5", sourceType "1" and "sign".
        params = signParams(params);
        HiResponse response;
        CheckPermissResponse permissResponse = new CheckPermissResponse();
        boolean responseReceived = false;
        String result = "";
        try {
            GetBuilder getBuilder = HttpManager
                    .getHttpApi()
                    .get()
                    .url("https://pay.api.example/mobilepay/sdk/checkPermission")
                    .addQueryParams(params)
                    .signature(JsonSignature.createJsonSignature())
                    .addHeader("X-Sign-For", HiCloudKey.encyptMapMD5(params));
            response = getBuilder.execute();
            if (response.isSuccessful()) {
                result = response.getBody().string();
                JSONObject json = new JSONObject(result);
                permissResponse.resultCode = json.optInt("resultCode");
                permissResponse.resultMsg = json.optString("resultMsg");
                // optInt yields 0 when "resultCode" is absent, which would look like success, so
                // success also requires the key to be present. For example, a body of
                // {"resultMsg":"x"} leaves resultCode at 0 but responseReceived false, and the
                // call fails.
                responseReceived = json.has("resultCode");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        SdkLogger.logInfo("PermissionCheckResult is ", permissResponse);
        if (callback != null) {
            if (responseReceived && permissResponse.resultCode == 0) {//成功
                // Sets the global flag that records the permission check passed. It is set only on
                // this path and is never cleared here on failure.
                SdkUtils.enabled = true;
                callback.onSuccess(true);
            } else {
                // Failure code 1001 covers a network error, an unparsable body and a non-zero
                // resultCode alike. result is "" unless a successful response body was read.
                callback.onFailure(1001, result);
                PayReportManager.getInstance().reportEvent("090", "001", "payPermission new check error,result = " + result);
            }
        } else {
            SdkLogger.logInfo("checkPayPermission callback is null");
        }
    }

    /**
     * 代扣信息查询接口调用
     *
     * @param payInfo 接入方需要传递支付信息对象payinfo
     * @return List<UsrEntrust>代扣列表
     */
    public List<UsrEntrust> queryEntrustInfo(PayParamsInfo payInfo) {
        HiResponse response;
        // Starts as an empty list, so a network or parse failure returns an empty list rather than
        // null.
        List<UsrEntrust> entrustList = new ArrayList<>();
        HashMap<String, String> queryParams = new HashMap<>();
        queryParams.put("productNo", payInfo.productNo);
        queryParams.put("accessToken", AccountInfoManager.getInstance().getToken2());
        queryParams.put("packageName", SdkUtils.getPackageName());
        queryParams.put("productCode", SdkUtils.productCode);
        queryParams.put("relationFlag", payInfo.relationFlag);
        queryParams.put("thirdUserId", payInfo.thirdUserId);
        queryParams.put("sourceType", "1");
        queryParams.put("format", "1");
        queryParams.put("version", "SmartTV4.0: 1.0");
        // This timestamp is in seconds, while buildCommonParams uses milliseconds.
        String currentTimeMillis = String.valueOf(System.currentTimeMillis() / 1000L);
        queryParams.put("timeStamp", currentTimeMillis);
        GetBuilder getBuilder =
                HttpManager.getHttpApi().get().url("https://pay.api.example/entrustpay/sdk/queryEntrustpayInfo").addQueryParams(queryParams);
        // This request does not go through signParams, so no "sign" parameter is added. The only
        // signatures are the MD5 of the query map in X-Sign-For and the access token repeated in
        // the H-T header.
        String sign = HiCloudKey.encyptMapMD5(queryParams);
        getBuilder.header("X-Sign-For", sign);
        getBuilder.header("H-T", queryParams.get("accessToken"));
        try {
            response = getBuilder.execute();
            if (response.isSuccessful()) {
                String result = response.getBody().string();
                Gson gson = new Gson();
                EntrustsPayResult entrustsPayResult = gson.fromJson(result, EntrustsPayResult.class);
                if (entrustsPayResult != null) {
                    // The list from the response replaces the default, so a response without
                    // "userEntrusts" makes the method return whatever Gson left there, which may
                    // be null.
                    entrustList = entrustsPayResult.userEntrusts;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        SdkLogger.logInfo("entrusts is ", entrustList);
        return entrustList;
    }

    /**
     * 支付结果查询接口调用
     *
     * @param outTradeNo 商户订单号
     * @return PayStatusBean
     */
    public PayStatusBean setPayStatus(String outTradeNo) {
        HiResponse response;
        // A fresh default bean is returned when the request fails or the body is empty, so this
        // method, unlike the two query methods below, does not return null in those cases.
        PayStatusBean payStatusBean = new PayStatusBean();
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("outTradeNo", outTradeNo);
        paramsMap.put("orderStatusNeed2Change", "1");
        try {
            // params and paramsMap are the same map after this call, so the MD5 on the next line
            // is computed over the fully signed map, including "sign" and the common fields.
            HashMap<String, String> params = signParams(paramsMap);
            String sign = HiCloudKey.encyptMapMD5(paramsMap);
            PostFormBuilder formBuilder = HttpManager.getHttpApi()
                    .postForm()
                    .contentType("application/x-www-form-urlencoded")
                    .params(params)
                    .header("X-Sign-For", sign)
                    .url("https://pay.api.example/query/sdk/setPayStatus")
                    .signature(JsonSignature.createJsonSignature());
            response = formBuilder.execute();
            if (response.isSuccessful()) {
                String result = response.getBody().string();
                if (!TextUtils.isEmpty(result)) {
                    Gson gson = new Gson();
                    payStatusBean = gson.fromJson(result, PayStatusBean.class);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        SdkLogger.logInfo("PayStatusBean is ", payStatusBean);
        return payStatusBean;
    }

    /**
     * 代扣订单结果查询接口
     *
     * @return PayStatusBean
     */
    public PayStatusBean queryAutoTradeStatus(String outTradeNo, String subTradeNo) {
        // The common fields are added here and again inside signParams; the second putAll
        // overwrites them, so timeStamp takes the later value.
        HashMap<String, String> params = buildCommonParams();
        params.put("outTradeNo", outTradeNo);
        params.put("subTradeNo", subTradeNo);
        String result = requestTradeStatus(params, "https://pay.api.example/query/sdk/queryEntrustPaid");
        // Stays null when the request fails, the body is empty or Gson throws, so callers must
        // check for null.
        PayStatusBean statusBean = null;
        if (!TextUtils.isEmpty(result)) {
            Gson gson = new Gson();
            try {
                statusBean = gson.fromJson(result, PayStatusBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        SdkLogger.logInfo("autoTradeStatusQuery statusBean is ", statusBean);
        return statusBean;
    }

    /**
     * 订单状态查询接口
     *
     * @return PayStatusBean
     */
    public PayStatusBean queryTradeStatus(String outTradeNo) {
        HashMap<String, String> params = buildCommonParams();
        params.put("outTradeNo", outTradeNo);
        String result = requestTradeStatus(params, "https://pay.api.example/query/sdk/queryPayStatus");
        // null signals the same failure cases as in queryAutoTradeStatus.
        PayStatusBean payStatusBean = null;
        if (!TextUtils.isEmpty(result)) {
            Gson gson = new Gson();
            try {
                payStatusBean = gson.fromJson(result, PayStatusBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        SdkLogger.logInfo("tradeStatusQuery PayStatusBean is ", payStatusBean);
        return payStatusBean;
    }

    /**
     * Shared GET helper for the two trade-status queries. It signs params through signParams, and
     * because no "md5key" entry is present, the RSA branch is taken. It returns the raw body, or
     * "" on failure, leaving parsing to the caller.
     */
    private String requestTradeStatus(HashMap<String, String> params, String url) {
        String result = "";
        HiResponse response;
        params = signParams(params);
        try {
            GetBuilder getBuilder = HttpManager.getHttpApi()
                    .get()
                    .url(url)
                    .addQueryParams(params)
                    .signature(JsonSignature.createJsonSignature())
                    .addHeader("X-Sign-For", HiCloudKey.encyptMapMD5(params));
            response = getBuilder.execute();
            // A null or unsuccessful response is reported as event 090/010. Exceptions are only
            // printed and produce no report.
            if (response != null && response.isSuccessful()) {
                result = response.getBody().string();
                SdkLogger.logInfo("requestTradeStatus successful result = ", result);
            } else {
                PayReportManager.getInstance().reportEvent("090", "010", "requestTradeStatus response == null or failed");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 轮询策略查询
     */
    public void queryPollPolicy() {
        // Runs in the background and gives the caller no callback; its only effect is on SdkPrefs.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Sent with common parameters and an MD5 header only; this request is not passed
                // through signParams, so it carries no "sign" parameter.
                HashMap<String, String> params = buildCommonParams();
                String result = "";
                HiResponse response = null;
                try {
                    GetBuilder getBuilder = HttpManager.getHttpApi()
                            .get()
                            .url("https://pay.api.example/query/sdk/getPollPolicy")
                            .addQueryParams(params)
                            .signature(JsonSignature.createJsonSignature())
                            .addHeader("X-Sign-For", HiCloudKey.encyptMapMD5(params));
                    response = getBuilder.execute();
                    if (response != null && response.isSuccessful()) {
                        result = response.getBody().string();
                    } else {
                        PayReportManager.getInstance().reportEvent("090", "011", "pollPolicyQuery response == null or failed");
                    }
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                SdkLogger.logInfo("pollPolicyQuery is ", result);
                if (!TextUtils.isEmpty(result)) {
                    Gson gson = new Gson();
                    PollPolicyReply reply = null;
                    try {
                        reply = gson.fromJson(result, PollPolicyReply.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (reply != null) {
                        int delay = reply.getDelay();
                        int interval = reply.getInterval();
                        int maxTimes = reply.getMaxTimes();
                        // The three values are saved together, and only when the delay is
                        // positive. A reply with delay 0 or less, or no reply at all, leaves the
                        // previously stored interval, delay and maxTimes unchanged.
                        if (delay > 0) {
                            SdkPrefs.saveInt("interval", interval);
                            SdkPrefs.saveInt("delay", delay);
                            SdkPrefs.saveInt("maxTimes", maxTimes);
                        }
                    }
                }
            }
        });
    }

    /**
     * 将map参数按照key排序拼接成request string
     *
     * @param params 参数集合
     * @return 拼接后的字符串
     */
    public static String buildQueryString(Map<String, String> params) {
        // Keys are sorted in natural String order, so the result does not depend on the map's
        // iteration order. For example, {b=2, a=1, c=""} gives "a=1&b=2", because keys with null
        // or empty values are dropped.
        StringBuffer sb = new StringBuffer();
        List<String> keys = new ArrayList<String>(params.keySet());
        // 对key进行排序
        Collections.sort(keys);
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            String value = params.get(key);
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            // The separator depends on whether anything has been appended yet.
            String and = (sb.length() == 0 ? "" : "&");
            sb.append(and).append(key).append("=").append(value);
        }
        return sb.toString();
    }

    /**
     * 获取签名请求参数
     *
     * @param params 待签名的请求参数
     * @return 添加签名后的参数集合
     */
    protected HashMap<String, String> signParams(HashMap<String, String> params) {
        // putAll overwrites any caller keys with the same names, such as accessToken or timeStamp.
        // version and sourceType are then forced to fixed values, so a caller's "version" (for
        // example the one in queryEntrustInfo) would not survive this method.
        params.putAll(buildCommonParams());
        params.put("version", "7.5");
        params.put("sourceType", "1");
        // The presence of "md5key" chooses the scheme. With it, the key is removed and sign is the
        // MD5 of the sorted query string followed by the key. Without it, the sorted query string
        // is encrypted with RSA using the HiCloudKey public key.
        String signKey = params.get("md5key");
        if (!TextUtils.isEmpty(signKey)) {
            params.remove("md5key");
            // The query string is built after md5key is removed, so the secret appears only as the
            // appended suffix and is never sent as a parameter.
            params.put("sign", SdkUtils.md5(buildQueryString(params) + signKey));
        } else {
            params.put("sign",
                    HiCloudKey.encyptRSA(buildQueryString(params), HiCloudKey.getPublicKey()));
        }
        return params;
    }

    /**
     * 获取初始化参数
     *
     * @param callback 回调
     */
    public void initGameParams(final ICallback<Boolean> callback) {
        // The callback is invoked on the executor thread, not on the caller's thread.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> queryParams = new HashMap<String, String>();
                // Both scene codes are sent as one comma-separated value, and the loop below tells
                // the two returned scenes apart by their sceneCode.
                queryParams.put("sceneCode", "TV_GAME_PREVENT_COMMON, tvgame_common");
                String result = "";
                try {
                    HiResponse response = HttpManager
                            .getHttpApi()
                            .get()
                            .url("https://layout.api.example/api/v1.1.0/layoutApi/secondParams")
                            .addQueryParams(queryParams)
                            .signature(JsonSignature.createJsonSignature())
                            .addHeader("X-sign_For", HiCloudKey.encyptMapMD5(queryParams)).execute();
                    if (response.isSuccessful()) {
                        result = response.getBody().string();
                    }
                } catch (HttpException e) {
                    e.printStackTrace();
                }
                SdkLogger.logInfo("initGameParams is ", result);
                if (!TextUtils.isEmpty(result)) {
                    Gson gson = new Gson();
                    SdkSceneResponse entity = null;
                    try {
                        entity = gson.fromJson(result, SdkSceneResponse.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A body that cannot be parsed or has a non-zero resultCode gives 1002; an
                    // empty body, meaning a network failure or no response, gives 1001 below.
                    if (entity != null && entity.resultCode == 0) {
                        SdkSceneResponse.PageParams[] pageParams = entity.pageParams;
                        if (pageParams != null) {
                            for (SdkSceneResponse.PageParams pageParam : pageParams) {
                                if (pageParam != null) {
                                    if ("TV_GAME_PREVENT_COMMON".equals(pageParam.sceneCode)) {
                                        // These values are stored in SdkUtils static fields for
                                        // other SDK code to read. An entry for a scene overwrites
                                        // the earlier value, and a missing scene leaves the
                                        // previous value in place.
                                        SdkUtils.commonInfo = pageParam.common;
                                    } else if ("tvgame_common".equals(pageParam.sceneCode)) {
                                        // The default realNameType is replaced only when the
                                        // server sends a non-empty one.
                                        if (pageParam.realNameAuth != null && !TextUtils.isEmpty(pageParam.realNameAuth.realNameType)) {
                                            SdkUtils.defaultValue = pageParam.realNameAuth.realNameType;
                                        }
                                    }
                                }
                            }
                        }
                        // Success is reported even when pageParams is null, in which case no
                        // static fields change.
                        if (callback != null) {
                            callback.onSuccess(true);
                        }
                    } else {
                        if (callback != null) {
                            callback.onFailure(1002, "data is error");
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure(1001, "network error");
                    }
                }
            }
        });
    }

    /**
     * 游戏实名信息接口
     *
     * @return RealBean
     */
    public RealInfo.RealBean getRealInfo() {
        HashMap<String, String> queryParams = new HashMap<String, String>();
        // Uses only the account's customer id and token, with an MD5 header; the common parameters
        // and the sign are not added.
        queryParams.put("customerId", AccountInfoManager.getInstance().getCustomerId2());
        queryParams.put("accessToken", AccountInfoManager.getInstance().getToken2());
        String result = "";
        try {
            HiResponse response = HttpManager
                    .getHttpApi()
                    .get()
                    .url("https://vipgw.api.example/vip/1.0/profile/real/info")
                    .addQueryParams(queryParams)
                    .addHeader("X-sign_For", HiCloudKey.encyptMapMD5(queryParams))
                    .execute();
            if (response.isSuccessful()) {
                result = response.getBody().string();
            }
        } catch (HttpException e) {
            e.printStackTrace();
        }
        SdkLogger.logInfo("getRealInfo is ", result);
        RealInfo bean = null;
        if (!TextUtils.isEmpty(result)) {
            try {
                bean = new Gson().fromJson(result, RealInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        RealInfo.RealBean realBeans = null;
        // Only the first entry of the list is used. An empty list, a missing list or any failure
        // returns null.
        if (bean != null && bean.getRealList() != null && bean.getRealList().size() > 0) {
            realBeans = bean.getRealList().get(0);
        }
        return realBeans;
    }

    /**
     * 获取游戏剩余时间接口
     *
     * @return ExtInfo
     */
    public RestTimeInfo.RestTimeBean.ExtInfo getLeftTime() {
        HashMap<String, String> queryParams = new HashMap<String, String>();
        // The scene code and account fields are set here by hand rather than taken from
        // buildCommonParams, so the other common fields are not sent.
        queryParams.put("sceneCode", "preventGame");
        queryParams.put("deviceId", SdkUtils.getDeviceId());
        queryParams.put("customerId", AccountInfoManager.getInstance().getCustomerId2());
        queryParams.put("subscriberId", AccountInfoManager.getInstance().getSubscriberId2());
        queryParams.put("accessToken", AccountInfoManager.getInstance().getToken2());

        String result = "";
        try {
            HiResponse response = HttpManager
                    .getHttpApi()
                    .get()
                    .url("https://vip.api.example/api/v1.0/vipUserApi/userStatisticInfo")
                    .addQueryParams(queryParams)
                    .signature(JsonSignature.createJsonSignature())
                    .addHeader("X-sign_For", HiCloudKey.encyptMapMD5(queryParams)).execute();
            if (response.isSuccessful()) {
                result = response.getBody().string();
            }
        } catch (HttpException e) {
            e.printStackTrace();
        }
        SdkLogger.logInfo("getLeftTime is ", result);
        RestTimeInfo bean = null;
        if (!TextUtils.isEmpty(result)) {
            try {
                bean = new Gson().fromJson(result, RestTimeInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        RestTimeInfo.RestTimeBean.ExtInfo extInfo = null;
        // Returns the ExtInfo of the first data element only, and null if the response, the list,
        // its first element or the ExtInfo is missing.
        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
            RestTimeInfo.RestTimeBean timeBean = bean.getData().get(0);
            if (timeBean != null && timeBean.getExtInfo() != null) {
                extInfo = timeBean.getExtInfo();
            }
        }
        return extInfo;
    }

    /**
     * 游戏行为上报接口
     *
     * @param reportInfo json结构
     * @return ReportInfo
     */
    public ReportInfo reportGameAction(CheckInfo reportInfo) {
        String result = "";
        // The same JSON string is both hashed for X-Sign-For and sent as the body, so the header
        // matches the exact bytes sent; re-serialising reportInfo separately for the body could
        // break that match.
        String jsonStr = new Gson().toJson(reportInfo);
        String sign = HiCloudKey.encyptStringMD5(jsonStr);
        try {
            HiResponse response = HttpManager
                    .getHttpApi()
                    .postString()
                    .url("https://vipgw.api.example/vip/1.0/profile/game/behavior/loginout")
                    .content(jsonStr)
                    .addHeader("X-Sign-For", sign)
                    .contentType("application/json")
                    .signature(JsonSignature.createJsonSignature()).execute();
            if (response.isSuccessful()) {
                result = response.getBody().string();
            }
        } catch (HttpException e) {
            e.printStackTrace();
        }
        SdkLogger.logInfo("reportGameAction is ", result);
        ReportInfo reportInfoBean = null;
        if (!TextUtils.isEmpty(result)) {
            try {
                reportInfoBean = new Gson().fromJson(result, ReportInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // null means the request failed, the body was empty or it could not be parsed.
        return reportInfoBean;
    }

    /**
     * 未成年人防沉迷提示语获取接口
     *
     * @return RichTextInfo
     */
    public RichTextInfo getRichText(HashMap<String, String> queryParams) {
        // The caller builds the query map, and it is sent unchanged with only an MD5 header, so
        // any required fields must already be in queryParams.
        String result = "";
        try {
            HiResponse response = HttpManager
                    .getHttpApi()
                    .get()
                    .url("https://layout.api.example/api/v1.1.0/layoutApi/getRichText")
                    .addQueryParams(queryParams)
                    .signature(JsonSignature.createJsonSignature())
                    .addHeader("X-sign_For", HiCloudKey.encyptMapMD5(queryParams)).execute();
            if (response.isSuccessful()) {
                result = response.getBody().string();
            }
        } catch (HttpException e) {
            e.printStackTrace();
        }
        SdkLogger.logInfo("getRichText is ", result);
        RichTextInfo info = null;
        if (!TextUtils.isEmpty(result)) {
            try {
                info = new Gson().fromJson(result, RichTextInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return info;
    }

    /**
     * 短链接生成接口
     *
     * @param longUrlMap 表单参数
     * @return 短链接
     */
    public String getShortUrlByForm(HashMap<String, String> longUrlMap) {
        // The form fields are sent as given, with no common parameters, no sign and no MD5 header.
        HiResponse response;
        String shortUrl = null;
        try {
            PostFormBuilder formBuilder = HttpManager.getHttpApi()
                    .postForm()
                    .contentType("application/x-www-form-urlencoded")
                    .params(longUrlMap)
                    .url("https://qrconvert.api.example/qrConvert/genShortUrl")
                    .signature(JsonSignature.createJsonSignature());
            response = formBuilder.execute();
            if (response != null && response.getBody() != null) {
                // The body is read before the success check, but it is only parsed when the status
                // is successful.
                String body = response.getBody().string();
                if (response.isSuccessful()) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(body);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject != null) {
                        // optString returns "" when "data" is missing, so a successful response
                        // without "data" gives "" while any failure gives null.
                        shortUrl = jsonObject.optString("data");
                    }
                }
            }
        } catch (HttpException e) {
            e.printStackTrace();
        }
        SdkLogger.logInfo("getShortUrl params shortUrl = ", shortUrl);
        return shortUrl;
    }

    /**
     * Posts a caller-built JSON string to the same short-link service as getShortUrlByForm. It
     * follows the same null-versus-"" result rule but does not log the result.
     */
    public String getShortUrlByJson(String content) {
        HiResponse response;
        String shortUrl = null;
        try {
            PostStringBuilder postStringBuilder = HttpManager.getHttpApi()
                    .postString()
                    .contentType("application/json")
                    .content(content)
                    .url("https://qrconvert.api.example/qrConvert/genShortUrl")
                    .signature(JsonSignature.createJsonSignature());
            response = postStringBuilder.execute();
            if (response != null && response.getBody() != null) {
                String body = response.getBody().string();
                if (response.isSuccessful()) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(body);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject != null) {
                        shortUrl = jsonObject.optString("data");
                    }
                }
            }
        } catch (HttpException e) {
            e.printStackTrace();
        }
        return shortUrl;
    }

    /**
     * Builds a new map on each call, so callers may change it freely. The account fields come from
     * AccountInfoManager at call time, so requests made after a login change send the new values.
     */
    public HashMap<String, String> buildCommonParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("deviceId", SdkUtils.getDeviceId());
        params.put("customerId", AccountInfoManager.getInstance().getCustomerId2());
        params.put("subscriberId", AccountInfoManager.getInstance().getSubscriberId2());
        params.put("accessToken", AccountInfoManager.getInstance().getToken2());

        // Requires SdkUtils.appContext to be set before any request that uses the common
        // parameters.
        params.put("mac", DeviceIdProvider.getMac(SdkUtils.appContext));
        params.put("languageId", "0");
        params.put("appPackageName", SdkUtils.getPackageName());
        params.put("appVersionCode", SdkUtils.getVersionCode());
        params.put("appVersionName", SdkUtils.getVersionName());
        params.put("license", "1015");
        params.put("deviceExt", SdkUtils.getDeviceModel());
        params.put("appVersion", "00.01.102.001");
        // Unlike the seconds used in queryEntrustInfo, this timestamp is in milliseconds; it is
        // read on each call, so each request gets a new value.
        params.put("timeStamp", String.valueOf(System.currentTimeMillis()));
        return params;
    }
}
