/*
 * Static helpers for a payment SDK. They cache app and device identity (package name, version,
 * device id, model) read through the shared appContext, check and assemble payment request maps,
 * sign them with an MD5 key suffix or an RSA digest, and load bitmaps from files or URLs. Identity
 * fields are filled lazily on first use and reused afterwards, so appContext must be set before
 * calling methods that reach package or system services. A typical pay flow calls buildPayParams,
 * then signParams or buildSignedParams; both sort keys alphabetically before signing.
 * Process-state checks, a market launcher and a restart helper are also provided.
 */
package com.ju.component.rights.gamesdk.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.zalmevik.hitv.hicloud.log.DeviceIdProvider;
import com.ju.api.base.ICallback;
import com.ju.component.account.manager.AccountInfoManager;
import com.ju.component.account.net.TaskExecutor;
import com.ju.component.rights.gamesdk.entity.PayParamsInfo;
import com.ju.component.rights.gamesdk.entity.SdkSceneResponse;
import com.ju.component.rights.gamesdk.payment.RightsApi;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class SdkUtils {

    /**
     * Filled from appContext on first use by getPackageName; packageNameOverride is checked first
     * and never written into this cache.
     */
    private static String packageName;
    /**
     * versionName and versionCode are always set together by whichever getter runs first, so one
     * PackageManager lookup serves both.
     */
    private static String versionName;
    private static String versionCode;
    private static String deviceModel;
    /**
     * Dereferenced without a null check by most methods here; only getDeviceId tolerates it being
     * unset.
     */
    public static Context appContext;

    public static String appVersionName;
    public static String partnerId;
    /**
     * Not copied into the request map here; isPayParamsInvalid only requires it to be non-empty,
     * so every pay request is refused until it is set.
     */
    public static String paymentMd5Key;
    public static String channelId;
    public static String deviceId;
    public static String productCode;

    /**
     * 100 adds type "28" and third-party user fields in buildPayParams, 101 adds type "3", and any
     * other value, including this default, adds no type.
     */
    public static int payMode = 200;
    public static boolean enabled;
    public static String packageNameOverride;

    public static PayParamsInfo payParams;
    public static SdkSceneResponse.CommonInfo commonInfo;

    public static String defaultValue = "1";
    public static Bitmap cachedBitmap;
    public static String sceneId;

    /**
     * getPackageInfo throws when the package is absent; that and any other exception are caught
     * and yield false.
     */
    public static boolean isPackageInstalled(String packageName) {
        try {
            PackageManager pm = appContext.getPackageManager();
            pm.getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String getPackageName() {
        // Checked on every call, so setting or clearing the override takes effect at once.
        if (!TextUtils.isEmpty(packageNameOverride)) return packageNameOverride;
        if (TextUtils.isEmpty(packageName)) {
            packageName = appContext.getPackageName();
        }
        return packageName;
    }

    public static String getVersionCode() {
        if (TextUtils.isEmpty(versionCode)) {
            try {
                PackageManager packageManager =  appContext.getPackageManager();

                // Goes through getPackageName so an override changes which package's version is
                // reported.
                PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), PackageManager.GET_CONFIGURATIONS);
                if (packInfo != null) {
                    // The int code becomes a string, e.g. 42 becomes "42"; versionName is captured
                    // in the same step.
                    versionCode = String.valueOf(packInfo.versionCode);
                    versionName = packInfo.versionName;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return versionCode;
    }

    public static String getVersionName() {
        if (TextUtils.isEmpty(versionName)) {
            try {
                PackageManager packageManager =  appContext.getPackageManager();

                // Same lookup as getVersionCode, so both caches end up filled regardless of which
                // getter runs first.
                PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), PackageManager.GET_CONFIGURATIONS);
                if (packInfo != null) {
                    versionCode = String.valueOf(packInfo.versionCode);
                    versionName = packInfo.versionName;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return versionName;
    }

    public static String getDeviceId() {
        // Without a context the cached value, possibly null, is returned; an empty result is
        // fetched again on the next call.
        if(TextUtils.isEmpty(deviceId) && (appContext != null) ) {
            deviceId = DeviceIdProvider.getDeviceId(appContext);
        }
        return deviceId;
    }

    public static void openMarketDetail(Activity owner, String productCode) {
        if (owner == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // productCode is appended without URL encoding.
        intent.setData(Uri.parse("himarket://details?id=" + productCode));
        owner.startActivity(intent);
    }
    /**
     * Returns null when the path does not exist; otherwise reads the whole file into memory in
     * 1024-byte chunks and decodes it, and decodeByteArray returns null if the bytes are not an
     * image.
     */
    public static Bitmap loadBitmapFromFile(String uriString) throws IOException {
        File file = new File(uriString);
        if(!file.exists()){
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        InputStream fis = new FileInputStream(file);
        try {
            int len = fis.read(buffer);
            while (len != -1) {
                out.write(buffer, 0, len);
                len = fis.read(buffer);
            }
        } finally {
            // Closes the stream even when a read throws; the IOException still reaches the caller.
            fis.close();
        }
        byte[] bytes = out.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Used only for auto-pay (flowType 3): productNo, productAvailDays, planId and body must all
     * be non-empty.
     */
    private static boolean isAutoPayParamsInvalid(PayParamsInfo paramsInfo){
        if(paramsInfo == null) return true;
        if(!TextUtils.isEmpty(paramsInfo.productNo)
                && !TextUtils.isEmpty(paramsInfo.productAvailDays)
                && !TextUtils.isEmpty(paramsInfo.planId)
                && !TextUtils.isEmpty(paramsInfo.body)) return false;
        SdkLogger.logDebug("autoPayDataError, productNo or productAvailDays or planId or body is empet");
        return true;
    }

    /**
     * Besides the order fields, it requires the static paymentMd5Key to be set.
     */
    private static boolean isPayParamsInvalid(PayParamsInfo paramsInfo){
        if(paramsInfo == null) return true;
        if(!TextUtils.isEmpty(paramsInfo.appName)
                && !TextUtils.isEmpty(paymentMd5Key)
                && !TextUtils.isEmpty(paramsInfo.tradeNum)
                && !TextUtils.isEmpty(paramsInfo.goodsName)
                && !TextUtils.isEmpty(paramsInfo.goodsPrice))
            return false;
        SdkLogger.logDebug("payDataError, appName or sPaymentMd5Key or tradeNum or goodsName or goodsPrice is empet");
        return true;
    }

    public static HashMap<String, String> buildPayParams(PayParamsInfo paramsInfo){
        if(paramsInfo == null) return null;
        // Auto-pay requests must pass both the auto-pay check and the general check below.
        if(paramsInfo.flowType == 3 ){
            if(isAutoPayParamsInvalid(paramsInfo)){
                SdkLogger.logDebug("paramsInfo is error", paramsInfo);
                return null;
            }
        }
        if(isPayParamsInvalid(paramsInfo)){
            SdkLogger.logDebug("paramsInfo is error", paramsInfo);
            return null;
        }
        // tradeNum is already non-empty here; anything longer than 32 characters, e.g. 33, is
        // rejected.
        if (!TextUtils.isEmpty(paramsInfo.tradeNum) && paramsInfo.tradeNum.length() > 32) {
            SdkLogger.logDebug("getPayUrl tradeNum is error");
            return null;
        }
        // matches needs the whole string to fit: "12", "12.5" and "9.99" pass, while "12.345",
        // ".5", "-1" and "1e3" fail.
        String formatterRegx = "[0-9]{1,10}(\\.[0-9]{1,2})?$";
        if (!paramsInfo.goodsPrice.matches(formatterRegx)) {
            SdkLogger.logDebug("getPayUrl goodsPrice is error");
            return null;
        }

        HashMap<String, String> data = new HashMap<>();

        // Common parameters go in first, so any same-named key put afterwards replaces its common
        // value.
        Map<String, String> commonMap = RightsApi.getInstance().buildCommonParams();

        data.putAll(commonMap);
        data.put("totalFee", paramsInfo.goodsPrice);
        data.put("orderId", paramsInfo.tradeNum);
        data.put("packageName", getPackageName());
        data.put("thirdAppName", paramsInfo.appName);
        data.put("thirdAppCallBack", paramsInfo.notifyUrl);
        data.put("productName", paramsInfo.goodsName);
        // deviceMsg reuses the common map's deviceExt entry.
        data.put("deviceMsg", commonMap.get("deviceExt"));
        data.put("productCode", productCode);
        data.put("srcPackageName",SdkUtils.getPackageName());
        data.put("productType",SdkUtils.productCode);
        data.put("productNo",paramsInfo.productNo);
        data.put("productAvailDays",paramsInfo.productAvailDays);
        data.put("planId",paramsInfo.planId);
        data.put("relationFlag",paramsInfo.relationFlag);
        // Empty values are dropped by buildSortedParamString but become "1" in buildSignedParams.
        data.put("productId","");
        data.put("apiVersion","");
        data.put("sourceType","-1");
        data.put("sourceId","-1");
        if (!TextUtils.isEmpty(paramsInfo.subTradeNo)) {
            data.put("subTradeNo", paramsInfo.subTradeNo);
        }
        data.put("status",String.valueOf(paramsInfo.status));
        data.put("isAutoPay",paramsInfo.flowType == 3 ? "1" : "0");
        data.put("buyContent","-1");
        // A new random sid per call makes two builds of the same order differ.
        data.put("sid", UUID.randomUUID().toString());

        if(payMode == 100){
            data.put("type", "28");
            if(paramsInfo.flowType == 3 ){
                // In mode 100, auto-pay needs a display account; without one the whole build
                // returns null.
                if(TextUtils.isEmpty(paramsInfo.contractDisplayAccount)){
                    SdkLogger.logDebug("thirdNickName is null", paramsInfo);
                    return null;
                }
                data.put("contractDisplayAccount", paramsInfo.contractDisplayAccount);
            }
            data.put("thirdUserId",paramsInfo.thirdUserId);
        }else if(payMode == 101) {
            data.put("type", "3");
        }

        return data;
    }

    /**
     * Joins non-empty values as key=value pairs in sorted key order, without URL encoding; e.g.
     * {b="2", a="1", c=""} gives "a=1&b=2".
     */
    public static String buildSortedParamString(Map<String, String> map) {
        StringBuffer sb = new StringBuffer();
        List<String> list = new ArrayList<>();
        list.addAll(map.keySet());
        Collections.sort(list);
        for (int i = 0; i < list.size(); i++) {
            String key = list.get(i);
            String value = map.get(key);
            if (!TextUtils.isEmpty(value)) {
                // The separator depends on the buffer length, so skipped entries never leave a
                // leading or doubled "&".
                sb.append((sb.length() == 0 ? "" : "&") + key + "=" + value);
            }
        }
        return sb.toString();
    }
    /**
     * Mutates the given map and returns the same instance with a "sign" entry added.
     */
    public static HashMap<String, String> signParams(HashMap<String, String> map) {
        String md5key = map.get("md5key");
        if (!TextUtils.isEmpty(md5key)) {
            // The key is removed first so it is not part of the signed string; e.g. {a="1",
            // md5key="k"} gets sign md5("a=1k").
            map.remove("md5key");
            String data = buildSortedParamString(map);
            data = data + md5key;
            data = SdkUtils.md5(data);
            map.put("sign", data);
        } else {
            // RSA path over the same sorted string; if signing throws, "sign" is stored as null.
            String sign = null;
            try {
                sign = RsaUtil.signDigest(buildSortedParamString(map), RsaUtil.getPublicKey());
            } catch (Exception e) {
                e.printStackTrace();
            }
            map.put("sign", sign);
        }
        return map;
    }

    /**
     * Returns two entries: "URL", a query string of URL-encoded values plus the encoded sign, and
     * "Json", the raw values plus the sign.
     */
    public static HashMap<String, String> buildSignedParams(Map<String, String> map) {
        HashMap resultMap = new HashMap<>();

        StringBuilder params = new StringBuilder();
        JSONObject jsonObject = new JSONObject();
        if (map != null) {
            List<String> keyEntryList = new ArrayList<String>();
            keyEntryList.addAll(map.keySet());
            Collections.sort(keyEntryList);

            StringBuilder notEncodeParams = new StringBuilder();
            for (int i = 0; i < keyEntryList.size(); i++) {
                String keyEntry = keyEntryList.get(i);
                String value = map.get(keyEntry);
                // Empty or null values become "1", so every key appears in both outputs, unlike
                // buildSortedParamString.
                if (TextUtils.isEmpty(value)) {
                    value = "1";
                }

                if (!TextUtils.isEmpty(value)) {
                    // Falls back to the raw value when encoding fails; the JSON entry is then skipped
                    String enCodeValue = value;
                    try {
                        enCodeValue = URLEncoder.encode(value, "UTF-8");
                        jsonObject.put(keyEntry, value);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The signature is computed over these raw pairs, while the URL carries the
                    // encoded form of the same values.
                    notEncodeParams.append(notEncodeParams.length() <= 0 ? "" : "&")
                            .append(keyEntry)
                            .append("=")
                            .append(value);

                    params.append(params.length() <= 0 ? "" : "&")
                            .append(keyEntry)
                            .append("=")
                            .append(enCodeValue);
                }
            }

            try {
                String data = notEncodeParams.toString();

                // If signing or encoding fails, no sign is added to either output, but both
                // outputs are still returned.
                String sign = RsaUtil.signDigest(data, RsaUtil.getPublicKey());
                jsonObject.put("sign", sign);
                String encodeSign = URLEncoder.encode(sign, "UTF-8");
                if (encodeSign != null) {
                    params.append("&").append("sign").append("=").append(encodeSign);
                }
            } catch (UnsupportedEncodingException e) {
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // With a null map the result is "URL" = "" and "Json" = "{}".
        resultMap.put("URL", params.toString());
        resultMap.put("Json", jsonObject.toString());
        return resultMap;
    }

    public static void restartApp() {

        int currentVersion = Build.VERSION.SDK_INT;
        Log.i("println", "currentVersion:" + currentVersion + " android.os.Build.VERSION_CODES.ECLAIR_MR1:" +  android.os.Build.VERSION_CODES.ECLAIR_MR1);
        // Above API level ECLAIR_MR1 it brings up the home screen and ends the process with
        // System.exit(0); otherwise it asks ActivityManager to restart the package.
        if (currentVersion > android.os.Build.VERSION_CODES.ECLAIR_MR1) {
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            // NEW_TASK is needed because the activity is started from the application context, not
            // an Activity.
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startActivity(startMain);
            System.exit(0);
        } else {// android2.1
            ActivityManager manager =(ActivityManager)appContext.getSystemService(Context.ACTIVITY_SERVICE);
            manager.restartPackage(getPackageName());
        }
    }

    // Returns true when the app's process is neither foreground nor visible, or the screen is locked
    public static boolean isAppInForeground() {
        boolean isActivityOnTop = false;
        ActivityManager am = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
        KeyguardManager km = (KeyguardManager) appContext.getSystemService(Context.KEYGUARD_SERVICE);
        // Without either service the method returns false.
        if (am == null || km == null) {
            return isActivityOnTop;
        }

        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only the process whose name equals the package name counts; if none matches, false
            // is returned.
            if (TextUtils.equals(process.processName, getPackageName())) {
                boolean isAppBackground = process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;

                // True while the keyguard is showing, which makes the method return true even for
                // a foreground app.
                boolean isLockScreen = km.inKeyguardRestrictedInputMode();
                if (isAppBackground || isLockScreen) {
                    isActivityOnTop = true;
                }
                break;
            }
        }
        return isActivityOnTop;
    }
    /**
     * Returns 32 lowercase hex characters for the UTF-8 bytes of s.
     */
    public static String md5(String s) {
        final String MD5 = "MD5";
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest
                    .getInstance(MD5);
            digest.update(s.getBytes("UTF-8"));
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuilder sb = new StringBuilder(messageDigest.length * 2);
            for (byte b : messageDigest) {
                // Masking turns the signed byte into 0 to 255, e.g. -1 becomes 255, giving "ff";
                // values below 16 get a leading zero, so 10 gives "0a".
                int i = b & 0xFF;
                if (i < 0x10)
                    sb.append('0');
                sb.append(Integer.toHexString(i));
            }
            return sb.toString();

        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Huh, UTF-8 should be supported?", e);
        }
    }

    public static boolean isLoggedIn() {
        // isReplyOk returns a Boolean that may be null; that case is answered first because
        // unboxing null would throw.
        if (AccountInfoManager.getInstance().isReplyOk() == null) {
            return false;
        }

        return AccountInfoManager.getInstance().isReplyOk();
    }

    public static String getDeviceModel() {
        // Tries three system properties in order and caches the first non-empty one; if all are
        // empty, the lookup repeats on the next call.
        if(TextUtils.isEmpty(deviceModel) ) {
            deviceModel = DeviceIdProvider.getSystemProperty("ro.product.hisense.model");
            if (TextUtils.isEmpty(deviceModel)) {
                deviceModel = DeviceIdProvider.getSystemProperty("ro.build.product.name");
            }
            if (TextUtils.isEmpty(deviceModel)) {
                deviceModel = DeviceIdProvider.getSystemProperty("ro.product.series");
            }
        }
        return deviceModel;
    }

    public static void loadImageAsync(final ICallback callback, final String url) {
        final String msg = "load img is error";
        // The download runs on TaskExecutor, so the callback is invoked from that executor's
        // thread.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                InputStream is = null;
                try {
                    URL imgUrl = new URL(url);
                    HttpURLConnection conn = (HttpURLConnection) imgUrl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    is = conn.getInputStream();
                    Bitmap bmp = BitmapFactory.decodeStream(is);
                    if (callback != null) {
                        if (bmp != null) {
                            callback.onSuccess(bmp);
                        } else {
                            // An undecodable response and any thrown exception, such as a bad URL
                            // or network error, both report code 1001 with the same message.
                            callback.onFailure(1001,msg);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onFailure(1001,msg);
                    }
                }
                finally {
                    // Closes the stream on every path once it was opened; close errors are only
                    // printed.
                    if(is != null){
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }
}
