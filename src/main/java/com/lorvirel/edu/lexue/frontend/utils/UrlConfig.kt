/*
 * Holds backend and web page addresses, fixed once when the object loads. Release builds use
 * URL_TYPE 0 and a true release flag. Debug builds read both from shared preferences, with
 * URL_TYPE defaulting to 1. A non-null lexue.server system property overrides the backend URLs but
 * not the H5 pages.
 */
package com.lorvirel.edu.lexue.frontend.utils

import com.lorvirel.edu.lexue.frontend.BuildConfig

/**
 * Url 还有特的 参数
 */
object UrlConfig {
    /**
     * release 环境
     */
    val URL_IS_RELEASE = if (BuildConfig.IS_DEBUG) {
        // The elvis covers a null return from the preferences read.
        SharedPreferencesUtils.getBoolean("url_is_release", false) ?: false
    } else {
        true
    }
    val URL_TYPE = if (BuildConfig.IS_DEBUG) {
        // Only 0 selects the addresses below; any other value, including the default 1, does not.
        SharedPreferencesUtils.getInt("url_type", 1)
    } else {
        0
    }

    /**
     * These must stay declared above the H5 URLs that read them, since object properties
     * initialize top to bottom; they can be assigned only inside this object.
     */
    var HW_URL1 = "http://portal-one.example"
        private set
    var HW_URL2 = "https://portal-two.example"
        private set
    var HW_URL3 = "http://portal-three.example"
        private set
    var HW_URL4 = "https://portal-four.example"
        private set

    /**
     * Base URL of a stand-in backend on this machine, from the system property lexue.server (for
     * example http://127.0.0.1:8089/); when set, every backend URL below points at it.
     */
    val SERVER: String? = System.getProperty("lexue.server")

    /**
     * Whenever SERVER is set it wins, whatever URL_TYPE is.
     */
    val BASE_URL = SERVER ?: if (URL_TYPE == 0) "http://interface.example/" else ""
    val MOSS_URL = SERVER ?: if (URL_TYPE == 0) "https://api.example/" else ""
    val LOGIN_URL = SERVER ?: if (URL_TYPE == 0) "http://login.example/" else ""
    val BASE_URL_NEW = SERVER ?: if (URL_TYPE == 0) "https://api.example/" else ""

    /**
     * 长链接
     */
    val PORT_URL: String = SERVER ?: if (URL_TYPE == 0) "https://monitor.example/" else ""

    /**
     * The H5 pages ignore SERVER and use HW_URL3 or HW_URL4 only when the type is 0.
     */
    val H5_PAY_URL = if (URL_TYPE == 0) "$HW_URL3/lexue/" else "http://portal-one.example/lexue/lexue_test/"
    val H5_LOGIN_PAY_URL = if (URL_TYPE == 0) "$HW_URL4/lexue/lexue_login/demo.html"
    else "http://test-web.example/test/lexue_login/demo.html"
    val PHONE_H5_PAY_URL = if (URL_TYPE == 0) "$HW_URL4/lexue/lexue_pay/pay.html"
    else "http://test-web.example/lexue/lexue_pay/pay.html"
}
