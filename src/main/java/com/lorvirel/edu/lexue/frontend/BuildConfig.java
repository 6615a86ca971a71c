package com.lorvirel.edu.lexue.frontend;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String DEBUG_BASE_URL = "";
    public static final String DEBUG_BASE_URL_NEW = "";
    public static final String PREVIEW_BASE_URL = "";
    public static final String PREVIEW_BASE_URL_NEW = "";
    public static final String RELEASE_BASE_URL = System.getProperty("lexue.server", "http://interface.service.example/");
    public static final String RELEASE_BASE_URL_NEW = System.getProperty("lexue.server", "https://api.service.example/");
/**
 * 登录地址-测试
 */
    public static final String DEBUG_LOGIN_URL = "";
/**
 * 登录地址-生产
 */
    public static final String RELEASE_LOGIN_URL = System.getProperty("lexue.server", "http://login.service.example/");
    public static final String LOGIN_URL = System.getProperty("lexue.server", "http://login.service.example/");
    public static final String DEBUG_MOSS_URL = "";
    public static final String RELEASE_MOSS_URL = System.getProperty("lexue.server", "https://api.service.example/");
    public static final String PREVIEW_MOSS_URL = "";
    public static final String MOSS_URL = System.getProperty("lexue.server", "https://moss.service.example/");
    public static final String FIX_USERID = "";
    public static final String FIX_USER_TOKEN = "";
/**
 * 是否为Debug模式
 */
    public static final Boolean IS_DEBUG = false;
/**
 * 此值永远为true
 */
    public static final Boolean OTT_PAY = true;
    public static final Boolean DEV = IS_DEBUG;
    public static final Boolean INIT_BUGLY = OTT_PAY;
    public static final Boolean KEEP_OTT_PAY = DEV;
    public static final String APPLICATION_ID = "com.lorvirel.edu.lexue.frontend";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "shafa";
    public static final int VERSION_CODE = 610714;
    public static final String VERSION_NAME = "6.1.1";
    public static final String PAYCHANNEL = "gitv";
    public static final String TERMINAL = "OTT";
    public static final boolean HUANAD = true;
/**
 * 渠道
 */
    public static final String CLIENT_CODE = "standard";
/**
 * 监控地址
 */
    public static final String DEBUG_PORT_URL = "";
    public static final String RELEASE_PORT_URL = System.getProperty("lexue.server", "https://monitor.service.example/");
    public static final String PORT_URL = System.getProperty("lexue.server", "https://monitor.service.example/");
/**
 * 是否打开家长控制
 */
    public static final boolean OPEN_PARENTCONTROL = false;
/**
 * bugly id
 */
    public static final String BUGLY_ID = "YOUR_BUGLY_APP_ID";
}
