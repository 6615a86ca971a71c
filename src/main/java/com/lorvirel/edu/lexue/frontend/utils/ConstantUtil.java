/*
 * Gathers the string and int keys the app shares between screens and services: extra names,
 * preference keys, resource-type codes, update and installer modes, and one action name. Nothing
 * here runs logic; a sender and a receiver must use the same constant, so changing a value breaks
 * any peer still using the old text, and changing a preference key orphans data already stored
 * under it. Nested classes group the preference keys, installer types and actions. Several values
 * differ from their constant names, so match data by the value, not the name.
 */
package com.lorvirel.edu.lexue.frontend.utils;

public class ConstantUtil {

    public static final String STRING_TCL_INSTALLER_PACKAGE_NAME = "com.ralsadex.packageinstaller.service";
    /**
     * Name of a custom permission; senders and receivers of protected broadcasts must agree on
     * this exact string.
     */
    public static final String BROADCAST_PERMISSION_DISC = "com.lorvirel.edu.lexue.frontend.permissions.BROADCAST";
    /**
     * The stored text mZonCollected does not follow the constant name, so code matching on it must
     * use this exact spelling.
     */
    public static final String ZONE_COLLECTED = "mZonCollected";
    public static final String COMMON_FLAG = "commonPackageListUI";
    /**
     * Same text as Constance.SECTION_NAME_HISTORY; the two are separate constants, so changing one
     * does not change the other.
     */
    public static final String HISTORY = "history";//历史记录key

    /**
     * Identifiers of the two bottom buttons on the personal page; each value equals its constant
     * name, so they are told apart with equals.
     */
    public static final String PERSONAL_BOTTOM_LOGOUT = "PERSONAL_BOTTOM_LOGOUT";//个人页底部退出登录按钮
    public static final String PERSONAL_BOTTOM_LOG_UPLOAD = "PERSONAL_BOTTOM_LOG_UPLOAD";//个人页底部上传日志按钮


    /**
     * 常量key
     */
    public static final String EXTRA_KEY_IS_UNLOCKED = "is_unlocked";

    /**
     * Zone, class and plain key ids travel under three different keys, so a receiver must read
     * with the same key the sender used.
     */
    public static final String EXTRA_KEY_ZONE_KEY_ID = "zoneKeyId";

    public static final String EXTRA_KEY_CLASS_KEY_ID = "classKeyId";

    public static final String EXTRA_KEY_KEY_ID = "keyId";

    /** keyIds of the popular and hot package rows (edu_queryProductPackageList) beside prices and orders. */
    public static final String POPULAR_KEY_ID = "popular";

    /**
     * Counterpart of POPULAR_KEY_ID; both are lowercase keyIds matched as exact text.
     */
    public static final String HOT_KEY_ID = "hot";

    public static final String EXTRA_KEY_SELECTED_TEMPLATE_ITEM_POSITION = "selectedTemplateItemPosition";

    public static final String EXTRA_KEY_NAV_ACTION = "nav_action";

    public static final String EXTRA_KEY_SEARCH_KEY = "searchKey";

    public static final String EXTRA_KEY_SECOND_CLASS_KEY_ID = "secondClassKeyId";

    public static final String EXTRA_KEY_EXCLUDE_CLASS_ID = "excludeClassId";

    /**
     * Three page-position keys whose values differ only by suffix; the one named 3_8 has the bare
     * value currentPagePosition, so a reader using another of these keys will not find a value
     * stored under it.
     */
    public static final String EXTRA_KEY_HOME_PAGE_POSITION_3_9 = "currentPagePosition3_9";

    public static final String EXTRA_KEY_HOME_PAGE_POSITION_3_8 = "currentPagePosition";

    public static final String EXTRA_KEY_HOME_PAGE_POSITION_5_0 = "currentPagePosition5_0";

    /**
     * Key for the default home tab code; backQuit and exitDetain below are separate keys read for
     * the same home page.
     */
    public static final String EXTRA_KEY_HOME_PAGE_CODE = "homeDefaultTabCode";

    public static final String EXTRA_KEY_HOME_PAGE_BACK_QUIT = "backQuit";

    public static final String EXTRA_KEY_HOME_PAGE_EXIT_DETAIN = "exitDetain";

    public static final String EXTRA_KEY_VIDEO_NAME = "videoName";

    /**
     * pid and cid are short lowercase keys, distinct from classId and packageId below, which use
     * different text.
     */
    public static final String EXTRA_KEY_PID = "pid";

    public static final String EXTRA_KEY_CID = "cid";

    public static final String EXTRA_KEY_WEB_URL = "webUrl";

    public static final String EXTRA_KEY_IMG_URL = "imgUrl";

    public static final String EXTRA_KEY_TAG_INFO = "tagInfo";

    public static final String EXTRA_KEY_VIDEO_URL = "videoUrl";

    public static final String EXTRA_KEY_UPDATE_MODEL = "updateModel";

    public static final String EXTRA_KEY_FILTER_ID = "filterId";

    public static final String EXTRA_KEY_FILTER_DEFAULT_TAB_ID = "defaultTabId";

    /**
     * Plural key, distinct from filterId and defaultTabId, so a single filter and a set of default
     * filters travel under different names.
     */
    public static final String EXTRA_KEY_DEFAULT_FILTER_IDS = "defaultFilterIds";

    public static final String EXTRA_KEY_TOPIC_TYPE = "topicType";

    public static final String EXTRA_KEY_TOPIC_CODE = "topicCode";
    //广告页是否来自闪屏
    public static final String EXTRA_KEY_IS_FROM_SPLASH = "is_from_splash";

    /**
     * payInfoModel and payBaseInfo are separate keys; reading one with the other's name finds
     * nothing.
     */
    public static final String EXTRA_KEY_PAYINFO_MODEL = "payInfoModel";

    public static final String EXTRA_KEY_PAY_BASE_INFO = "payBaseInfo";

    //传递classId,作为参数
    public static final String EXTRA_KEY_CLASS_ID = "classId";

    //来自登录期间需要读取缓存商品信息
    public static final String EXTRA_KEY_IS_READ_MEMORY_CACHE_LOGIN = "isReadMemoryCacheLogin";

    //包classId
    public static final String EXTRA_KEY_PACKAGE_CLASS_ID = "packageClassId";

    //包classKeyId
    public static final String EXTRA_KEY_PACKAGE_CLASS_KEY_ID = "packageClassKeyId";

    //包Id
    public static final String EXTRA_KEY_PACKAGE_ID = "packageId";

    //buyPrice
    public static final String EXTRA_KEY_BUY_PRICE = "buyPrice";

    //buyName
    public static final String EXTRA_KEY_BUY_NAME = "buyName";

    //appId
    public static final String  EXTRA_KEY_APPID = "appid";

    /**
     * 偏好设置key
     */
    public static final String PREFERENCE_KEY_AD_GIF_URL = "ad_gif_url";

    /**
     * Cached ad media URLs are kept under three separate keys for gif, image and video. Renaming
     * any preference key here makes values already saved under the old text unreachable.
     */
    public static final String PREFERENCE_KEY_AD_IMAGE_URL = "ad_img_url";

    public static final String PREFERENCE_KEY_AD_VIDEO_URL = "ad_video_url";

    public static final String PREFERENCE_KEY_AUTO_UPDATE_DATE = "auto_update_date";

    public static final String PREFERENCE_KEY_EXIT_RESOURCE = "exit_resource";

    public static final String PREFERENCE_KEY_SPLASH_BG_URL = "splash_bg_url";

    public static final String PREFERENCE_KEY_SPLASH_DELAYED = "splash_delayed";

    /**
     * 资源类型
     */
    public static final String RESOURCE_TYPE_AGREEMENT = "PRIVACY_AGREEMENT_NEW";//用户协议（旧）

    /**
     * Resource-type codes are matched as exact uppercase text, so case and underscores must be
     * kept as written.
     */
    public static final String RESOURCE_TYPE_START = "START";//启动页

    public static final String RESOURCE_TYPE_HOME_TOP = "HOME_TOP";//首页顶部的几个按钮

    public static final String RESOURCE_TYPE_EXIST_DETENTION = "EXIST_DETENTION";//退出挽留

    public static final String RESOURCE_TYPE_CONTACT_US = "CONTACT_US";//联系我们

    public static final String RESOURCE_TYPE_HELP_CENTER = "HELP_CENTER";//帮助中心

    public static final String RESOURCE_TYPE_LOGIN_BACKGROUND = "LOGIN_BACKGROUND";//登录背景图

    public static final String RESOURCE_TYPE_LOGIN_AGREEMENT = "LOGIN_AGREEMENT";//登录认证中心横版协议

    public static final String RESOURCE_TYPE_VIP_STU_AGREEMENT = "VIP_STU_AGREEMENT";//学生会员协议

    public static final String RESOURCE_TYPE_VIP_PRE_AGREEMENT = "VIP_PRE_AGREEMENT";//体验会员协议

    public static final String RESOURCE_TYPE_FEEDBACK = "FEEDBACK";//反馈协议

    public static final String RESOURCE_TYPE_BANK_CARD_BIND = "BANK_CARD_BIND";//银行卡绑定网络协议

    public static final String RESOURCE_TYPE_SINGLE_COURSE_AGREEMENT = "SINGLE_COURSE_AGREEMENT";//单课程美规协议

    public static final String RESOURCE_TYPE_LOGIN_HINT = "LOGIN_HINT";//登录提示语

    public static final String RESOURCE_TYPE_REST_REMINDER_AD = "REST_REMINDER_AD";//休息提醒广告页

    public static final String RESOURCE_TYPE_PRODUCT_AD = "PRODUCT_AD";//商品广告页

    public static final String RESOURCE_TYPE_OPEN_AD = "OPEN_AD";//开机广告

    /**
     * OPEN_ADVERT and OPEN_AD are different codes; code that handles opening ads must check the
     * one it is given.
     */
    public static final String RESOURCE_TYPE_OPEN_ADVERT = "OPEN_ADVERT";//开机广告--新

    /**
     * The value starts with USER_, unlike the constant name, so searching by value and by name
     * give different hits.
     */
    public static final String RESOURCE_TYPE_PRI_AGREEMENT = "USER_PRI_AGREEMENT";//用户协议(新)

    public static final String RESOURCE_TYPE_OLD_USER_HINT = "OLD_USER_HINT";// 老用户窗口提示语

    public static final String RESOURCE_TYPE_UPGRADE_POP = "UPGRADE_POP";// 升级弹框信息

    public static final String RESOURCE_TYPE_INFO_STUDENT = "INFO_STUDENT";//学生专区信息

    public static final String RESOURCE_TYPE_INFO_SINGLE = "INFO_SINGLE";//单科专区信息

    public static final String RESOURCE_TYPE_INFO_HIGH = "INFO_HIGH";//高考资讯信息

    public static final String RESOURCE_TYPE_INFO_JUNIOR_HIGH = "INFO_JUNIOR_HIGH";//中考资讯信息

    public static final String RESOURCE_TYPE_INFO_PRIMARY = "INFO_PRIMARY";//小升初信息

    public static final String RESOURCE_TYPE_INFO_CHILDREN = "INFO_CHILDREN";//智能启蒙

    public static final String RESOURCE_TYPE_INFO_ACTIVITY = "INFO_ACTIVITY";//爱学活动

    /**
     * Each INFO_ code above has a background code with the _BG suffix, except the activity one,
     * whose value ends in _BACKGROUND, so building a background code by appending _BG would miss
     * it.
     */
    public static final String RESOURCE_TYPE_INFO_STUDENT_BG = "INFO_STUDENT_BG";//学生专区背景

    public static final String RESOURCE_TYPE_INFO_SINGLE_BG = "INFO_SINGLE_BG";//单科专区背景

    public static final String RESOURCE_TYPE_INFO_HIGH_BG = "INFO_HIGH_BG";//高考资讯背景

    public static final String RESOURCE_TYPE_INFO_JUNIOR_HIGH_BG = "INFO_JUNIOR_HIGH_BG";//中考资讯背景

    public static final String RESOURCE_TYPE_INFO_PRIMARY_BG = "INFO_PRIMARY_BG";//小升初背景

    public static final String RESOURCE_TYPE_INFO_CHILDREN_BG = "INFO_CHILDREN_BG";//智能启蒙背景

    public static final String RESOURCE_TYPE_INFO_ACTIVITY_BACKGROUND = "INFO_ACTIVITY_BACKGROUND";//爱学活动背景


    /**
     * 更新方式
     */
    public static final String UPDATE_WAY_AUTO = "autoUpdate";//自动更新；实际是全量更新

    /**
     * Both update-mode values are camelCase and differ from their constant names, so compare
     * against the constants, not the names.
     */
    public static final String UPDATE_WAY_HOT = "hotUpdate";//热更

    /**
     * 安装方式
     */
    public static class InstallerType {

        //TCL自己的接口
        public static final int INSTALLER_TYPE_TCL = 2;
        //公司系统统一的接口
        public static final int INSTALLER_TYPE_SYS = 3;

    }

    /**
     * sp key
     */
    public static class Pref {
        /**
         * The value carries a trailing 1 that the constant name lacks; changing it would leave any
         * flag already stored under the old text unreachable.
         */
        public static final String PRIVACY_AGREEMENT = "privacy_agreement1";

        /**
         *  开机自动启动提醒窗口 显示次数
         */
        public static final String BOOT_WINDOW_SHOW_COUNT_KEY = "boot_window_show_count_key";
        /**
         * 本地课程红点标示缓存
         */
        public static final String LOCAL_COURSE_RED_DOT = "local_course_red_dot";
        /**
         * 本地菜单缓存Key
         */
        public static final String LOCAL_MENU_KEY = "local_menu";
        //开始计时时间
        public static final String PERIOD_SHOW_TIME = "period_show_time";
        //开始计时次数
        public static final String PERIOD_SHOW_COUNT = "period_show_count";

        //华为是否已授权
        public static final String HUAWEI_IS_AUTH = "huawei_is_auth";


    }

    /**
     * Action name for the control-time check; anything that sends or listens for it must use this
     * exact string.
     */
    public static class Action {
        //检查控制的时间，如果超过控制时间就通知
        public static final String ACTION_CHECK_CONTROL_TIME = "action_check_control_time";
    }

}
