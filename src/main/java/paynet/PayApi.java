/*
 * Builds form parameters for the pay service and sends each set through HttpPoster.post. getQrCode
 * signs an order, posts it to ApiUrls.prepareUrl and maps the JSON reply into a PayResult.
 * reportError uploads device details together with an error message, and reportTiming posts timing
 * fields to ApiUrls.baseUrl. The static errorCount is shared with HttpPoster: reportError
 * increments it on each call, HttpPoster sends reports only while it is below 3, and any 200
 * response resets it to 0.
 */
package paynet;

import android.content.Context;

import pay.core.ApiUrls;
import pay.core.DeviceInfo;

import paymodel.PayResult;

import com.dangbei.dangbeipaysdknew.http.PayLogUtils;
import com.dangbei.edeviceid.DeviceUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class PayApi {

    /**
     * Counts reports made since the last 200 response; HttpPoster reads it to cap reports at
     * three.
     */
    private static int errorCount = 0;

    public static int getErrorCount() {
        return errorCount;
    }

    /**
     * 获取二维码内容
     *
     * @param order     客户订单号
     * @param channelid 渠道id
     * @param orderName 订单名称
     * @param orderDesc 订单描述
     * @param appidkey  应用标识
     * @param returnUrl 结果返回地址
     * @param contract  是否合约支付
     * @param cost      支付金额
     * @param extra     商户备注
     * @param otherJson 支付渠道
     * @param usernick  用户昵称
     * @param sign      附加到签名串末尾的密钥
     * @return 含 code、msg 以及 data.url 的结果，请求失败时 code 为 -1
     */
    public static PayResult getQrCode(String order, // 订单编号
                                      String channelid, // 频道id
                                      String orderName, // 订单名称
                                      String orderDesc,
                                      String appidkey,
                                      String returnUrl,
                                      String contract,
                                      String cost,
                                      String extra,
                                      String otherJson,
                                      String usernick,
                                      String sign) {
        // Returned as it stands if an exception occurs, so a reply that fails to parse yields code
        // 0 with null msg and data, unlike the -1 set for the "error" marker.
        PayResult payResult = new PayResult();
        HashMap<String, String> paramMap = new HashMap<>();

        // The signature covers only order, pid, appidkey and total_fee, in that order, with the
        // sign argument appended right after the fee and no separator; e.g. order A1, pid 7,
        // appidkey K, cost 100 and sign S give "order=A1&pid=7&appidkey=K&total_fee=100S", which
        // is then hashed by DeviceInfo.md5.
        StringBuilder signStringBuilder = new StringBuilder();
        paramMap.put("order", order);
        paramMap.put("pid", channelid);
        paramMap.put("pname", orderName);
        paramMap.put("pdesc", orderDesc);
        paramMap.put("appidkey", appidkey);
        paramMap.put("return_url", returnUrl);
        paramMap.put("is_contract", contract);
        paramMap.put("total_fee", cost);
        paramMap.put("extra", extra);
        // otherJson goes under the key channel, while channelid goes under pid.
        paramMap.put("channel", otherJson);
        paramMap.put("usernick", usernick);

        signStringBuilder.append("order=");
        signStringBuilder.append(order);
        signStringBuilder.append("&");
        signStringBuilder.append("pid=");
        signStringBuilder.append(channelid);
        signStringBuilder.append("&");
        signStringBuilder.append("appidkey=");
        signStringBuilder.append(appidkey);
        signStringBuilder.append("&");
        signStringBuilder.append("total_fee=");
        signStringBuilder.append(cost);
        signStringBuilder.append(sign);
        try {
            // 只记录签名结果，不记录含密钥的原始签名串
            String signValue = DeviceInfo.md5(signStringBuilder.toString());
            PayLogUtils.d("----sign = " + signValue);
            paramMap.put("sign", signValue);
            String resultJson = HttpPoster.post(ApiUrls.prepareUrl, paramMap);
            PayLogUtils.d("getQR: " + resultJson);
            // HttpPoster.post returns this exact string when the request and its backup-host retry
            // both fail.
            if ("error".equals(resultJson)) {
                PayLogUtils.e("getQR: " + resultJson);
                payResult.setCode(-1);
                return payResult;
            } else {
                JSONObject rootJson = new JSONObject(resultJson);
                // optInt and optString give 0 and an empty string for absent keys, so a reply
                // without code reads as code 0.
                payResult.setCode(rootJson.optInt("code"));
                payResult.setMsg(rootJson.optString("msg"));
                // optJSONObject returns null when data is absent or not an object, leaving
                // getData() null.
                JSONObject dataObj = rootJson.optJSONObject("data");
                if (null != dataObj) {
                    PayResult.PayData payData = new PayResult.PayData();
                    payData.setUrl(dataObj.optString("url"));
                    payResult.setData(payData);
                }
            }
        } catch (Exception e) {
            PayLogUtils.e(e.toString());
        }
        return payResult;
    }

    public static void setErrorCount(int errorCount) {
        PayApi.errorCount = errorCount;
    }

    public static void reportError(Context context, String channel, String msg) {
        try {
            // Counted before the upload, so a report whose own post fails still counts toward the
            // limit of three, which bounds nested reports.
            errorCount++;
            HashMap<String, String> paramMap = new HashMap<>();
            paramMap.put("chanel", channel);
            paramMap.put("brandname", DeviceInfo.getBrand());
            paramMap.put("nmac", DeviceInfo.getEthMacAddress());
            paramMap.put("devid", DeviceInfo.getDeviceId(context));//设备唯一码
            paramMap.put("packagename", context.getPackageName());
            paramMap.put("vname", DeviceInfo.getVersionName(context));
            paramMap.put("msg", msg);
            paramMap.put("deviceEid", DeviceUtils.getDeviceIdByHardware(context));
            paramMap.put("cdn", DeviceInfo.getPingResult());//CDN
            paramMap.put("mmac", DeviceInfo.getWifiMacAddress(context));//WlanMacAddress
            paramMap.put("devicename", DeviceInfo.getModel());//DeviceModel
            PayLogUtils.e("statisticGetMsg", "错误上报");
            // Goes through HttpPoster.post, so a 200 reply resets errorCount to 0, and a failure
            // is retried on the backup host only if this URL's host equals ApiUrls.host.
            HttpPoster.post("https://api.paysdk.example/api/down/pay_comlogs.php", paramMap);
        } catch (Exception e) {
            // Exceptions from gathering device details or posting end here, so callers get none,
            // and the counter has already been raised.
            e.printStackTrace();
        }
    }

    /**
     * 上报时间
     */
    public static void reportTiming(String appidkey,
                                    String pid,
                                    String usreno,
                                    String request_time,
                                    String request_sent,
                                    String waiting_start,
                                    String waiting_end,
                                    String response_time) {
        // Posts on the caller's thread and discards the reply, including the "error" marker.
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("appidkey", appidkey);
        paramMap.put("usre_no", usreno);
        paramMap.put("pid", pid);
        paramMap.put("request_time", request_time);
        paramMap.put("request_sent", request_sent);
        paramMap.put("waiting_start", waiting_start);
        paramMap.put("waiting_end", waiting_end);
        paramMap.put("response_time", response_time);
        HttpPoster.post(ApiUrls.baseUrl, paramMap);
    }
}
