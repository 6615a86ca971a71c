/*
 * Wraps blocking HTTP calls to the payment service behind one eagerly created instance. It covers
 * the payment permission check, the entrust query, order status update and two status queries.
 * Each call builds a parameter map, signs it via RightsApi.signParams and/or an X-Sign-For header
 * from HiCloudKey.encyptMapMD5, and runs execute synchronously, so callers must stay off the main
 * thread. Failures are caught and turned into defaults: an empty string or list, a default bean or
 * null. The permission check also sets the shared SdkUtils.enabled flag and reports failures
 * through PayReportManager.
 */
package com.ju.component.rights.gamesdk.payment;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.ju.api.base.ICallback;
import com.ju.component.account.manager.AccountInfoManager;
import com.ju.component.rights.gamesdk.report.PayReportManager;
import com.ju.component.rights.gamesdk.util.PermissionCheckParser;
import com.ju.component.rights.gamesdk.util.SdkLogger;
import com.ju.component.rights.gamesdk.util.SdkUtils;
import com.ju.component.rights.gamesdk.entity.PayParamsInfo;
import com.ju.component.rights.gamesdk.entity.PayStatusBean;
import com.ju.component.rights.gamesdk.entity.PayStatusResponse;
import com.ju.component.rights.gamesdk.entity.PermissionCheckResult;
import com.ju.component.rights.gamesdk.entity.UserEntrustsBean;
import com.ju.component.rights.gamesdk.entity.UsrEntrust;
import com.ju.lib.datacommunication.network.http.HttpManager;
import com.ju.lib.datacommunication.network.http.builder.GetBuilder;
import com.ju.lib.datacommunication.network.http.builder.PostFormBuilder;
import com.ju.lib.datacommunication.network.http.core.HiResponse;
import com.ju.lib.datacommunication.network.http.core.HttpException;
import com.ju.lib.datacommunication.network.http.core.signature.HiCloudKey;
import com.ju.lib.datacommunication.network.http.core.signature.JsonSignature;
import com.ju.lib.datacommunication.network.http.core.signature.XmlSignature;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PaymentApi {

    /**
     * Created at class load; the private constructor makes getInstance the only access.
     */
    private static PaymentApi instance = new PaymentApi();

    private PaymentApi() {

    }

    public static PaymentApi getInstance() {
        return instance;
    }

    /**
     * check the user has the permission for pay 3rd party
     * 
     * @param callback
     */
    public void checkPayPermission(ICallback callback) {
        HashMap<String, String> params = new HashMap<String, String>();
        // The digest input is the package name followed directly by SdkUtils.paymentMd5Key.
        String md5key = SdkUtils.md5(SdkUtils.getPackageName() + SdkUtils.paymentMd5Key);
        params.put("md5key", md5key);
        params.put("packageName", SdkUtils.getPackageName());

        // Stays "" when the request throws or returns a non-success status, and the parser then
        // receives the empty string.
        String respContent = "";
        try {
            HiResponse response = HttpManager.getHttpApi().get()
                    .url("https://api-pay.example/pay/pay_permission_check")
                    .addQueryParams(RightsApi.getInstance().signParams(params))
                    .signature(new XmlSignature()).execute();
            if (response.isSuccessful()) {
                respContent = response.getBody().string();
            }
        } catch (HttpException e) {
            e.printStackTrace();
        }
        PermissionCheckResult checkResult = PermissionCheckParser.parseResponse(respContent);
        SdkLogger.logInfo("PermissionCheckResult is ", checkResult);
        if (callback != null) {
            // Success needs a parsed result with resultCode exactly "0"; a null result or any
            // other code goes to the failure branch.
            if (checkResult != null && "0".equals(checkResult.getResultCode())) {
                // The shared flag is only set to true here; this method never sets it back to
                // false.
                SdkUtils.enabled = true;
                callback.onSuccess(true);
            } else {
                // The callback gets code 1001 and the raw body, which is "" when the request
                // itself failed.
                callback.onFailure(1001, respContent);
                PayReportManager.getInstance().reportEvent(
                        "090",
                        "001",
                        (new StringBuilder()).append("payPermission old check error,result = ")
                                .append(respContent).toString());
            }
        } else {
            // With no callback the outcome is only logged: SdkUtils.enabled is not set even on
            // success, and no failure event is reported.
            SdkLogger.logInfo("checkPayPermission callback is null");
        }
    }

    public List<UsrEntrust> queryEntrusts(PayParamsInfo params) {
        HashMap<String, String> restParams = new HashMap<String, String>();
        // params must be non-null; productNo and relationFlag are copied from it as they are.
        restParams.put("productNo", params.productNo);
        restParams.put("accessToken", AccountInfoManager.getInstance().getToken2());
        restParams.put("packageName", SdkUtils.getPackageName());
        restParams.put("productCode", SdkUtils.productCode);
        restParams.put("relationFlag", params.relationFlag);
        restParams.put("sourceType", "1");
        restParams.put("format", "1");
        restParams.put("version", "SmartTV4.0: 1.0");
        // The timestamp is in whole seconds, for example 1700000000123 ms becomes "1700000000".
        restParams.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));

        // The signature covers restParams as filled above, so any new key must be put into the map
        // before this line.
        String xSignFor = HiCloudKey.encyptMapMD5(restParams);
        GetBuilder getBuilder = (GetBuilder) HttpManager.getHttpApi().get()
                .url("https://api-pay.example/entrustpay/query_entrustpay_info").addQueryParams(restParams)
                .header("X-Sign-For", xSignFor);
        getBuilder.header("H-T", restParams.get("accessToken"));

        // The method always returns this list, never null; it is empty when the request or parsing
        // fails early.
        List<UsrEntrust> rspcUserEntrustsResp = new ArrayList<UsrEntrust>();
        try {
            HiResponse response = getBuilder.execute();
            // The body is read before the status check, so a failed read is caught like any other
            // error.
            String resultContent = response.getBody().string();
            if (response.isSuccessful()) {
                JSONObject joContent = new JSONObject(resultContent);
                // The expected shape is response.userEntrusts.usrEntrust[]. A missing level gives
                // null from optJSONObject, the next call throws, and the catch below returns
                // whatever was collected.
                JSONObject joSub = joContent.optJSONObject("response");
                UserEntrustsBean userEntrusts = new UserEntrustsBean();
                userEntrusts.resultCode = joSub.optInt("resultCode");
                JSONObject userEntrustJO = joSub.optJSONObject("userEntrusts");
                JSONArray entrustJA = userEntrustJO.optJSONArray("usrEntrust");
                int subCount = entrustJA.length();
                JSONObject subJO;
                // Missing fields fall back to optInt's 0 and optString's "".
                for (int index = 0; index < subCount; index++) {
                    // An element that is not an object throws here, ending the loop and keeping
                    // the entries already added.
                    subJO = entrustJA.getJSONObject(index);
                    UsrEntrust ut = new UsrEntrust();
                    ut.setPayPlatform(subJO.optInt("payPlatform"));
                    ut.setStatus(subJO.optInt("status"));
                    ut.setOutParentTradeNo(subJO.optString("outParentTradeNo"));
                    rspcUserEntrustsResp.add(ut);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        SdkLogger.logInfo("entrusts is ", rspcUserEntrustsResp);
        return rspcUserEntrustsResp;
    }

    public PayStatusBean queryOrderStatus(String orderNo) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("outTradeNo", orderNo);
        params.put("orderStatusNeed2Change", "1");
        // Always returned non-null; on any failure its fields keep their defaults or whatever was
        // set before the error.
        PayStatusBean payStatus = new PayStatusBean();
        try {
            // The header is computed over the unsigned params, while the form body carries the
            // signParams output.
            String xSignFor = HiCloudKey.encyptMapMD5(params);
            PostFormBuilder postBuilder = HttpManager.getHttpApi().postForm()
                    .contentType("application/x-www-form-urlencoded")
                    .params(RightsApi.getInstance().signParams(params)).header("X-Sign-For", xSignFor)
                    .url("https://api-pay.example/payorder/query/setPayStatus")
                    .signature(JsonSignature.createJsonSignature());
            HiResponse response = postBuilder.execute();
            if (response.isSuccessful()) {
                String resultContent = response.getBody().string();
                JSONObject joContent = new JSONObject(resultContent);
                JSONObject joSub = joContent.optJSONObject("response");
                payStatus.resultCode = joSub.optInt("resultCode");
                payStatus.orderStatus = joSub.optInt("orderStatus");
                payStatus.tradeStatusDesc = joSub.optString("tradeStatusDesc");
                payStatus.errorCode = joSub.optString("errorCode");
                // getString throws when "errordesc" is absent. The fields assigned above keep
                // their parsed values because they are set in order.
                payStatus.errordesc = joSub.getString("errordesc");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        SdkLogger.logInfo("PayStatusBean is ", payStatus);
        return payStatus;
    }

    /**
     * check the trade status for auto pay through entrust API
     * @param prentTradeNo
     * @param subTradeNo
     * @return PayStatusBean
     */
    public PayStatusBean queryEntrustPaidStatus(String prentTradeNo, String subTradeNo) {
        // Starts from RightsApi's common parameters, and the trade numbers are added on top.
        HashMap<String, String> queryParams = RightsApi.getInstance().buildCommonParams();
        queryParams.put("outTradeNo", prentTradeNo);
        queryParams.put("subTradeNo", subTradeNo);

        String responseInfo = requestSignedGet(queryParams, "https://api-pay.example/payorder/query/queryEntrustPaid");
        PayStatusResponse payStatusResponse = null;
        // An empty body from requestSignedGet skips parsing and leads to a null return.
        if (!TextUtils.isEmpty(responseInfo)) {
            try {
                payStatusResponse = new Gson().fromJson(responseInfo, PayStatusResponse.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returns null when the request fails, Gson throws, or the JSON has no "response" object.
        PayStatusBean payStatusBean = (payStatusResponse != null) ? payStatusResponse.response :null; 
        SdkLogger.logInfo("autoTradeStatusQuery PayStatusBean is ", payStatusBean);
        return payStatusBean;
    }


    /**
     * check the trade status for normal pay transaction
     * @param outTradeNo
     * @return PayStatusBean
     */
    public PayStatusBean queryTradeStatus(String outTradeNo) {
        // Uses the same flow as queryEntrustPaidStatus, with only outTradeNo and the
        // queryPayStatus endpoint.
        HashMap<String, String> queryParams = RightsApi.getInstance().buildCommonParams();
        queryParams.put("outTradeNo", outTradeNo);

        String responseInfo = requestSignedGet(queryParams, "https://api-pay.example/payorder/query/queryPayStatus");
        PayStatusResponse payStatusResponse = null;
        if (!TextUtils.isEmpty(responseInfo)) {
            try {
                payStatusResponse = new Gson().fromJson(responseInfo, PayStatusResponse.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        PayStatusBean payStatusBean = (payStatusResponse != null) ? payStatusResponse.response :null; 
        SdkLogger.logInfo("tradeStatusQuery PayStatusBean is ", payStatusBean);
        return payStatusBean;
    }

    /**
     * Returns the body only for a successful response; it returns "" on any other status or
     * exception, never null.
     */
    private String requestSignedGet(HashMap<String, String> requestParams, String url) {
        String respContent = "";
        try {
            HiResponse response = HttpManager.getHttpApi().get().url(url)
                    .addQueryParams(RightsApi.getInstance().signParams(requestParams))
                    .signature(JsonSignature.createJsonSignature()).execute();
            if (response.isSuccessful()) {
                respContent = response.getBody().string();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return respContent;
    }
}
