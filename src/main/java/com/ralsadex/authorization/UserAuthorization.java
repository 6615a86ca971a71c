/*
 * Builds one sorted key=value string from channel code, device type, MAC and token, then signs it
 * or checks a signature against it through RSASign. The key comes from the tcl_sign raw resource,
 * and getP12Pwd, also used by EncryptDecrypt, reads its password from a second raw resource.
 * Signing returns the hex signature or "" on any failure. checkTCLSign signs the same string once
 * only to obtain the certificate's hex form, then verifies the given signature with that
 * certificate and reports the outcome as a message string.
 */
package com.ralsadex.authorization;

import android.content.Context;

import com.ralsadex.edu.live.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import org.apache.commons.lang.StringUtils;

/**
 * 用户授权签名与验签类
 */
public class UserAuthorization {

    /**
     * volatile keeps the double-checked locking in getInstence from handing another thread a
     * partly built instance.
     */
    private static volatile UserAuthorization instence = null;

    public static UserAuthorization getInstence() {
        if (instence == null) {
            synchronized (UserAuthorization.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each creating an instance.
                if (instence == null) {
                    instence = new UserAuthorization();
                }
            }
        }
        return instence;
    }

    private UserAuthorization() {

    }

    /**
     * 获取证书密码
     *
     * @param context
     * @return
     */
    protected static String getP12Pwd(Context context) {
        // Stays "" if reading the resource throws, since the exception is swallowed; callers then
        // pass "" as the password.
        String userInfo = "";
        try {
            InputStream ins = context.getResources().openRawResource(
                    R.raw.tcl_sign_pwd);
            StringBuilder sb = new StringBuilder();
            BufferedReader bf = new BufferedReader(new InputStreamReader(ins));

            String line;
            // Lines are joined with no separator and then trimmed, so line breaks in the resource
            // never reach the password.
            while ((line = bf.readLine()) != null) {
                sb.append(line);
            }
            ins.close();
            bf.close();
            userInfo = sb.toString();
            userInfo = userInfo.trim();
        } catch (Exception e) {

        }
        return userInfo;
    }

    /**
     * 签名
     *
     * @param context       上下文对象
     * @param channelCode   渠道编码
     * @param deviceType    设备类型
     * @param mac           mac 地址
     * @param token         token 值（渠道账号）
     * @return 签名后的字符串
     * @throws UnsupportedEncodingException
     */
    public String getTCLSign(Context context, String channelCode, String deviceType,
                             String mac, String token) throws UnsupportedEncodingException {
        // HashMap order does not matter because map2Str sorts the keys.
        Map<String, String> orderDataMap = new HashMap<String, String>();
        orderDataMap.put("channel_code", channelCode);
        orderDataMap.put("device_type", deviceType);
        orderDataMap.put("device_mac", mac);
        orderDataMap.put("token", token);
        // 签名结果 str
        String signatureStr;
        try {
            // 加载证书
            InputStream inputStream = context.getResources().openRawResource(
                    R.raw.tcl_sign);
            try {
                // 待签名数据串
                String orderData = map2Str(orderDataMap);
                // 实例化
                RSASign rsa = new RSASign(inputStream, getP12Pwd(context));
                // 进行签名
                signatureStr = rsa.sign(orderData, TclAuthorizationConstants.CHARSET_UTF8);
            } finally {
                // Closing here is required because RSASign.sign reads the stream but does not
                // close it.
                inputStream.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Every failure, including an empty signing string from map2Str, yields "" instead of
            // an exception.
            signatureStr = "";
        }
        return signatureStr;
    }


    /**
     * 验证签名
     *
     * @param context       上下文
     * @param signatureStr  待验证签名串
     * @param channelCode   渠道编码
     * @param deviceType    设备类型
     * @param mac           mac 地址
     * @param token         token 值（渠道账号）
     * @return 签名验证结果
     */
    public String checkTCLSign(Context context, String signatureStr, String channelCode, String deviceType,
                               String mac, String token) {
        try {
            Map<String, String> orderDataMap = new HashMap<String, String>();
            orderDataMap.put("channel_code", channelCode);
            orderDataMap.put("device_type", deviceType);
            orderDataMap.put("device_mac", mac);
            orderDataMap.put("token", token);
            // 原始数据串
            String orderData = map2Str(orderDataMap);

            String password = getP12Pwd(context);
            InputStream inputStream;
            // 加载证书
            inputStream = context.getResources().openRawResource(
                    R.raw.tcl_sign);
            try {
                // 使用证书进行签名
                RSASign rsa = new RSASign(inputStream, password);
                // The signature itself is discarded; this call only fills hexCert so getCertInfo
                // has a certificate to verify against.
                rsa.sign(orderData, TclAuthorizationConstants.CHARSET_UTF8);
                // 获取证书16进制串中证书信息
                byte[] cbyte = rsa.getCertInfo().getBytes();
                RSASign rsaSvr = new RSASign(cbyte, password);
                // signatureStr is expected to be the hex text that getTCLSign returns for the same
                // four values.
                if (true == rsaSvr.verifyForCertString(orderData, signatureStr,
                        rsa.getCertInfo(), TclAuthorizationConstants.CHARSET_UTF8)) {
                    return "验签成功";
                }
            } finally {
                inputStream.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached on a signature mismatch, an unparsable certificate or any exception.
        return "验签失败";
    }


    /**
     * 拼接待签名待验签串
     *
     * @param paramMap
     * @return
     */
    private static String map2Str(Map<String, String> paramMap) {
        StringBuffer strBuf = new StringBuffer();
        // The TreeMap orders keys as channel_code, device_mac, device_type, token. Example: codes
        // A, B, C with a blank token give "channel_code=A&device_mac=C&device_type=B&" before the
        // trailing '&' is cut.
        SortedMap<String, String> params = new TreeMap<String, String>(paramMap);
        Set<Map.Entry<String, String>> es = params.entrySet();
        Iterator<Map.Entry<String, String>> it = es.iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            String key = entry.getKey();
            String value = entry.getValue();
            // Null and blank values are skipped, so an absent field and an empty one produce the
            // same string.
            if (!StringUtils.isBlank(value)) {
                strBuf.append(key + TclAuthorizationConstants.SYMBOL_EQUAL + value
                        + TclAuthorizationConstants.SYMBOL_AND);
            }
        }
        // Drops the trailing '&'. If every value is blank the buffer is empty and substring(0, -1)
        // throws StringIndexOutOfBoundsException, which both callers catch.
        return strBuf.substring(0, strBuf.length() - 1);
    }
}
