/*
 * Supplies the update tag used for upgrade checks. The tag is built once as the version prefix
 * plus "_" and the UMENG_CHANNEL meta-data value, or "STANDARD" when that value is absent. It is
 * cached in a static field, and later calls return the trimmed cached value. For example, a
 * missing channel gives "Lexue3.0_STANDARD".
 */
package com.lorvirel.edu.lexue.frontend.utils;

import android.content.Context;
import android.text.TextUtils;

import com.lidroid.xutils.util.LogUtils;

/**
 * 获取升级 Tag
 */
public class UpdateTagSingleton {

    private static final String TAG = UpdateTagSingleton.class.getSimpleName() + " ::: ";
    // 升级 Tag
    private static String UPDATE_TAG;

    private static String EDU_VERSIONS = "Lexue3.0";

    /**
     * 获取 升级 Tag，未设置时按渠道生成
     */
    public static String getUPDATE_TAG(Context mApplicationContext) {
        // A cached tag that is blank after trimming counts as unset and is rebuilt from the
        // channel.
        if (!TextUtils.isEmpty(UPDATE_TAG)) {
            UPDATE_TAG = UPDATE_TAG.trim();
            if (!TextUtils.isEmpty(UPDATE_TAG)) {
                LogUtils.i(TAG + "UPDATE_TAG==" + UPDATE_TAG);
                return UPDATE_TAG;
            }
        }
        return setUPDATE_TAG(mApplicationContext);
    }

    /**
     * 设置 升级 Tag
     */
    private static String setUPDATE_TAG(Context mContext) {
        // Any non-null meta-data object is turned into a string with toString, so a numeric
        // channel value also works.
        Object o = GlobalMethod.getMetaDataValue(mContext, "UMENG_CHANNEL");
        String channel = (null != o) ? o.toString() : "STANDARD";
        UPDATE_TAG = getEDU_VERSIONS() + "_" + channel;
        UPDATE_TAG.toUpperCase();
        LogUtils.i(TAG + "UPDATE_TAG==" + UPDATE_TAG);
        return UPDATE_TAG;
    }

    public static String getEDU_VERSIONS() {
        return EDU_VERSIONS;
    }
}
