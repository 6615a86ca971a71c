/*
 * Reports which distribution channel the build belongs to, and answers device questions.
 * getChannelName reads the channel string from the manifest meta-data under UMENG_CHANNEL and
 * caches it in a static field. Every isXxxChannel predicate goes through the private equals
 * helper, which compares a constant with that cached name. Separate checks use the OTT_PAY build
 * flag, and the device model or build ID, to decide on third-party pay, software decoding and
 * whether the device is a CH device.
 */
package com.lorvirel.edu.lexue.frontend.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.lorvirel.edu.lexue.frontend.BuildConfig;

/**
 * 渠道工具类
 */
public class ChannelUtil {

    private static final String CHANNEL_KEY = "UMENG_CHANNEL";    // 渠道名称的key名
    public static final String CHANNEL_SHAFA = "SHAFA";
    public static final String CHANNEL_SKYWORTH = "SKYWORTH";        // 渠道名称
    public static final String CHANNEL_XGIMI = "XGIMI";        // 渠道名称
    public static final String CHANNEL_DOMY = "DOMY";        // 渠道名称
    public static final String CHANNEL_TCL = "TCL";        // 渠道名称
    public static final String CHANNEL_LETV = "LETV";        // 渠道名称
    public static final String CHANNEL_DANGBEI = "DANGBEI";      // 渠道名称
    public static final String CHANNEL_MIUI = "MIUI";      // 渠道名称
    public static final String CHANNEL_BFTV = "BFTV";      // 渠道名称
    public static final String CHANNEL_LENOVO = "LENOVO";      // 渠道名称
    public static final String CHANNEL_HUAWEI = "HUAWEI";      // 渠道名称华为
    public static final String CHANNEL_HISENSE = "HISENSE";      // 渠道名称海信
    public static final String CHANNEL_CHIQ = "CHIQ";      // 渠道名称长虹
    public static final String CHANNEL_ALI = "DBAL";      // 渠道名称阿里
    public static final String CHANNEL_NEWALI = "ALI";      // 渠道名称新的阿里
    public static final String CHANNEL_CH = "CH";      // 渠道名称长虹
    public static final String CHANNEL_CHSHOP = "CHSHOP";      // 渠道名称
    public static final String CHANNEL_COOCAA = "COOCAA";      // 渠道名称
    public static final String CHANNEL_DANGBEI_PPTV_PAY = "DB_PPTV_PAY";      // 渠道名称丹贝pptv
    public static final String CHANNEL_DANGBEI_SONY_PAY = "DB_SONY_PAY";      // 渠道名称丹贝Sony
    public static final String CHANNEL_DANGBEI_JMGO_PAY = "DB_JMGO_PAY";      // 渠道名称丹贝JMGO
    public static final String CHANNEL_DANGBEI_MANGGUO_PAY = "DB_MANGGUO_PAY";      // 渠道名称丹贝芒果
    public static final String CHANNEL_DANGBEI_KONKA_PAY = "DB_KONKA_PAY";      // 渠道名称丹贝Konka
    public static final String CHANNEL_DANGBEI_XGIMI_PAY = "DB_XGIMI_PAY";      // 渠道名称丹贝XGIMI
    /**
     * Cache for the manifest channel value. It stays null until a lookup returns a value, and a
     * null or empty value makes the next call read the manifest again.
     */
    private static String CHANNEL_NAME = null;

    /**
     * Returns the cached name, or reads the meta-data when the cache is empty. If the lookup
     * throws, including when the app has no meta-data bundle and metaData is null, the stack trace
     * is printed and the cached value, possibly null, is returned.
     */
    public static String getChannelName(Context context) {
        if (TextUtils.isEmpty(CHANNEL_NAME)) {
            try {
                ApplicationInfo appInfo = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(),
                                PackageManager.GET_META_DATA);
                // A missing key yields null, which leaves the cache empty, so later calls repeat
                // the lookup.
                CHANNEL_NAME = appInfo.metaData.getString(CHANNEL_KEY);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return CHANNEL_NAME;
    }

    /**
     * 是否是三方支付
     */

    public static boolean isThirdPartyPay() {
        // Fixed at build time by the OTT_PAY BuildConfig flag, so every call in one build gives
        // the same answer.
        return BuildConfig.OTT_PAY;
    }

    /**
     * 获取三方支付方式
     */

    public static String getThirdPartyPayMethod(Context context) {
        // The context is not used; the result is "THIRD_PARTY" when the flag is set and null
        // otherwise.
        return isThirdPartyPay() ? "THIRD_PARTY" : null;
    }

    /**
     * 是否是酷开渠道
     * @param context
     * @return
     */
    public static boolean isCoocaaChannel(Context context) {
        return equals(context, CHANNEL_COOCAA);
    }

    /**
     * 是否是沙发渠道
     * @param context
     * @return
     */
    public static boolean isShaFaChannel(Context context) {
        return equals(context, CHANNEL_SHAFA);
    }

    /**
     * 是否是创维渠道
     * @param context
     * @return
     */
    public static boolean isSkyworthChannel(Context context) {
        return equals(context, CHANNEL_SKYWORTH);
    }

    /**
     * 是否是极米渠道
     * @param context
     * @return
     */
    public static boolean isXGimiChannel(Context context) {
        return equals(context, CHANNEL_XGIMI);
    }

    /**
     * 是否是多米渠道
     * @param context
     * @return
     */
    public static  boolean isDomyChannel(Context context) {
        return equals(context, CHANNEL_DOMY);
    }

    /**
     * 是否是TCL
     *
     * @param context
     * @return
     */
    public static boolean isTclChannel(Context context) {
        return equals(context, CHANNEL_TCL);
    }

    /**
     * 是否是乐视
     *
     * @param context
     * @return
     */
    public static boolean isLeTvChannel(Context context) {
        return equals(context, CHANNEL_LETV);
    }

    /**
     * 是否丹贝渠道
     *
     * @param context
     * @return
     */
    public static boolean isDangBeiChannel(Context context) {
        // Plain "DANGBEI" and all six DB_*_PAY names count as this channel, so a build marked
        // "DB_SONY_PAY" passes both this test and isDangBeiSonyChannel.
        return equals(context, CHANNEL_DANGBEI) ||
                equals(context, CHANNEL_DANGBEI_JMGO_PAY) ||
                equals(context, CHANNEL_DANGBEI_KONKA_PAY) ||
                equals(context, CHANNEL_DANGBEI_MANGGUO_PAY)||
                equals(context, CHANNEL_DANGBEI_PPTV_PAY) ||
                equals(context, CHANNEL_DANGBEI_SONY_PAY) ||
                equals(context, CHANNEL_DANGBEI_XGIMI_PAY);
    }
    /**
     * 是否丹贝芒果渠道
     *
     * @param context
     * @return
     */
    public static boolean isDangBeiMangguoChannel(Context context) {
        return equals(context, CHANNEL_DANGBEI_MANGGUO_PAY);
    }

    /** 是否是当贝Sony渠道 */
    public static boolean isDangBeiSonyChannel(Context context) {
        return equals(context, CHANNEL_DANGBEI_SONY_PAY);
    }
    /**
     * 是否是小米渠道
     * @param context
     * @return
     */
    public static boolean isMiUi(Context context) {
        return equals(context, CHANNEL_MIUI);
    }

    /**
     * 是否是暴风TV渠道
     *
     * @param context
     * @return
     */
    public static boolean isBftv(Context context) {
        return equals(context, CHANNEL_BFTV);
    }

    /**
     * 是否联想渠道
     * @param context
     * @return
     */
    public static boolean isLenovo(Context context) {
        return equals(context, CHANNEL_LENOVO);
    }
    /**
     * 是否是阿里渠道
     *
     * @param context
     * @return
     */
    public static boolean isAliChannel(Context context) {
        return equals(context, CHANNEL_ALI);
    }
    /**
     * 是否是新的阿里渠道
     *
     * @param context
     * @return
     */
    public static boolean isAliTVChannel(Context context) {
        return equals(context, CHANNEL_NEWALI);
    }

    /**
     * 是否是长虹渠道
     *
     * @param context
     * @return
     */
    public static boolean isCHChannel(Context context) {
        // Three names count as this channel: "CH", "CHIQ" and "CHSHOP". Matches are exact, so
        // "CH2" would not pass.
        return equals(context, CHANNEL_CH) || equals(context, CHANNEL_CHIQ) || equals(context, CHANNEL_CHSHOP);
    }


    /**
     * 是否是华为渠道
     *
     * @param context
     * @return
     */
    public static boolean isHuaweiChannel(Context context) {
        return equals(context, CHANNEL_HUAWEI);
    }

    /**
     * 是否是海信渠道
     *
     * @param context
     * @return
     */
    public static boolean isHisenseChannel(Context context) {
        return equals(context, CHANNEL_HISENSE);
    }

    /**
     * Returns true for a device whose Build.ID is "LMY48P" without reading the model. Otherwise
     * the device model must exactly match one of the ten TCL model strings listed.
     */
    public static boolean isSoftwareDecoderPlayer(Context context) {
        if (TextUtils.equals("LMY48P", Build.ID)) {
            LogUtil.i("Devices is CH 5520");
            return true;
        }

        String deviceModel = DeviceUtil.getDeviceModel(context);
        LogUtil.i("Devices Model:" + deviceModel);
        return TextUtils.equals("TCL-CN-T962-P2-UD", deviceModel) ||
                TextUtils.equals("TCL-CN-T962-A730U-UD", deviceModel)||
                TextUtils.equals("TCL-CN-MS801-F3500A-3DG", deviceModel)||
                TextUtils.equals("TCL-CN-T962A-E5800A-UD", deviceModel)||
                TextUtils.equals("TCL-CN-T962-D6", deviceModel)||
                TextUtils.equals("TCL-CN-MT55CD-F3700A-LGT", deviceModel)||
                TextUtils.equals("TCL-CN-MT55CD-F3700A-GT", deviceModel)||
                TextUtils.equals("TCL-CN-RT95-E5700Q-UDMG", deviceModel)||
                TextUtils.equals("TCL-CN-RT95-A571U-MG", deviceModel)||
                TextUtils.equals("TCL-CN-RT95-E5700A-UDMG", deviceModel);
    }


    /**
     * TextUtils.equals treats two nulls as equal. With no channel configured, every comparison
     * against a non-null constant is therefore false. The match is case-sensitive, so "dangbei"
     * does not equal "DANGBEI".
     */
    private static boolean equals(Context context, String channel) {
        return TextUtils.equals(channel, getChannelName(context));
    }

    /**
     * Checks only the device model, not the channel, so a CH device can run a build from any
     * channel.
     */
    public static boolean isCHDevice(Context context) {
        String model = DeviceUtil.getDeviceModel(context);
        // Substring tests are case-sensitive: "SyvoVio" does not contain "CH", so it needs its
        // own test, while any model with "CH" anywhere, for example "MATCH", also passes.
        return model.contains("SyvoVio") ||
                model.contains("长虹") ||
                model.contains("CH");
    }


}
