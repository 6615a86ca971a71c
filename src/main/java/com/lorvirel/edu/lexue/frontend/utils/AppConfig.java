/*
 * Holds shared constant keys and values: most strings are preference keys for device, location and
 * app details, while the rest are brand names, numeric brand ids and a few flags. WebSocketUtil,
 * for example, reads DEVICE_NUM and MAC through SharedPreferencesUtils.getString.
 */
package com.lorvirel.edu.lexue.frontend.utils;

public interface AppConfig {

    String BAIDU_ID = "baidu_id";
    String UMENG_ID = "umeng_id";//友盟统计id
    String UMENG_CHANNEL = "umeng_channel";//友盟统计取渠道
    String HUAN_ID = "huan_id";
    String HUAN_TOKEN = "huan_token";
    String API_KEY = "YOUR_API_KEY";
    String SECRET_KEY = "YOUR_SECRET_KEY";

    String APP_ID = "appId";

    String DID_TOKEN = "did_token";
    String LBS_CITY = "LBS_CITY";
    String LBS_LONGITUDE = "LBS_LONGITUDE";
    String LBS_LATITUDE = "LBS_LATITUDE";
    String LBS_PROVINCE = "LBS_PROVINCE";

    String SSID = "WifiSSID";
    String DENSITY_DPI = "density_dpi";
    String MANUFACTURER = "Manufacturer";//厂商
    String APP_VERSION_CODE = "AppVersionCode";//app版本code
    String APP_VERSION_NAME = "AppVersionName";//app版本名称
    String DEVICE_MODEL = "dev_model";//设备型号
    String CPU_INFO = "cpu_info";//cpu型号
    String CPU_FRE = "cpu_frequ";//cpu频率
    String CPU_CORES = "cpu_cores";//cpu核数
    String DEVICE_ID = "device_id";
    String UUID = "UUID";//设备唯一码
    String MAC = "Mac";
    /**
     * Read by WebSocketUtil.connect, which only connects when this stored value is nine digits or
     * MAC is non-empty; a change here changes which stored value it checks.
     */
    String DEVICE_NUM = "device_num";
    String ETH_MAC = "Eth_Mac";
    String ROUTER_MAC_ADDRESS = "RouterMacAddress";
    String IP_ADDRESS = "IpAddress";

    String ACTIVE_KEY = "active_key";
    String APK_TIPS_ISSHOW = "apk_tips_isshow";

    String PRODUCT_CHANNEL = "ProductChannel";

    String REPORT_USER_FLAG = "ReportUserFlag";
    String LOCATION = "location";
    String OPERATOR = "operator";
    String SOURCE = "source";
    String RELEASE_INT = "release_int";
    String RAM_TOTAL = "ram_total";
    String RESOLUTION = "Resolution";
    String LAST_TIME = "LastTime";
    String IS_SHOW_BUSINESS = "isShowBusiness";
    String IS_SHOW_BUSINESS_TIME = "isShowBusinessTime";

    /**
     * Lowercase brand names, kept separate from BRAND_VALUE_OTT, which is uppercase.
     */
    String BRAND_VALUE_SYVOVIO = "syvovio";
    String BRAND_VALUE_THTF = "thtf";
    String BRAND_VALUE_TCL = "tcl";

    String BRAND_VALUE_OTT = "OTT";

    /**
     * Numeric brand ids run from 1 to 4, and BRAND_ID_OTHER catches any brand not listed.
     */
    int BRAND_ID_TCL = 1;
    int BRAND_ID_SYVOVIO = 2;
    int BRAND_ID_THTF = 3;
    int BRAND_ID_OTHER = 4;

    String REPORT_MAX_SIZE = "max_size";

    String LIVE_TYPE = "liveType";


}
