/*
 * Collects the string constants the client uses for server requests: parameter names in Key, fixed
 * parameter values in Value and endpoint addresses in Url, plus preference keys and Handler
 * message codes. Url picks its root address once, during class initialization. A configured server
 * override wins; otherwise the distribution channel and a test flag decide. Every ROOT-based
 * endpoint is then built from that root by string concatenation. The endpoints are plain static
 * fields computed once at that point, so a later change to ROOT does not reach them.
 */
package com.lorvirel.edu.lexue.frontend.utils;

import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.util.ConstantUtil;

/**
 * 请求的参数
 */
public class Param {

    /**
     * Fixed values sent with the parameter names in Key; only the strings matter to the server, so
     * changing one changes what is sent.
     */
    public static class Value {
        public static final String pid_home_welcom = "3391";
        public static final String pid_splash_bg = "3391";
        public static final String pid_skin = "3384";

        public static final String taskId = "1";

        public static final String RENEW_VALUE = "true"; // 自动续订
        public static final String parentId_rootId = "13";
        public static final String clientCode_standard = "standard";

        /**
         * The first four match the categories listed on Key.mediaProperty; topic and zone are
         * further values of the same parameter.
         */
        public static final String mediaProperty_moive = "movie";
        public static final String mediaProperty_task = "task";
        public static final String mediaProperty_web = "web";
        public static final String mediaProperty_app = "app";
        public static final String mediaProperty_topic = "topic";
        public static final String mediaProperty_zone = "zone";

        public static final String devicetype_tv = "tv";

        public static final String buyType = "product";  // 产品
        public static final String buyTypeClass = "class";
        public static final String buyTypeRepayment = "repayment";//补款
        public static final String buyTypeRecharge = "recharge";//充值

        public static final String http = "http";

    }

    /**
     * 请求参数的key值
     */
    public static class Key {
        /**
         * Names of request parameters; renaming a field is harmless, but changing its string
         * changes the name the server receives.
         */
        public static final String extension = "extension";
        public static final String packageName = "packageName";
        public static final String version = "version";

        public static final String deviceType = "deviceType"; //-- 设备类型 tv
        public static final String appid = "appid";
        public static final String device = "device";  //-- 设备
        public static final String clientType = "clientType";
        public static final String clientCode = "clientCode"; //-- 客户端代码
        public static final String pageNo = "pageNo";
        public static final String pageSize = "pageSize";
        public static final String parentId = "parentId";
        public static final String classKeyId = "classKeyId"; //-- 类别keyid
        public static final String keyword = "keyword";  //-- 关键字
        public static final String className = "className";
        public static final String classId = "classId";  //-- 课程id
        public static final String signType = "signType";  //-- 签名方式  md5,rsa
        public static final String sign = "sign";  //-- 签名
        public static final String date = "date";  //-- 时间
        public static final String mediaProperty = "mediaProperty"; // 课程类别：视频类别(movie)，题库类别(task)，链接类别(web)，应用类别(app)
        public static final String mac = "mac"; //-- 当前mac地址
        public static final String orderInfo = "orderInfo";

        public static final String paymode = "paymode";      //--支付方式
        public static final String price = "price";      //--价格（分）

        /**
         * The wire name is upper-case "URL" even though the field is lower-case.
         */
        public static final String url = "URL";              //--课程对应的视频播放URL
        public static final String huanId = "huanId";        //--用户账号ID
        public static final String validateParam = "validateParam";  //--鉴权参数
        public static final String validateType = "validateType";     //--鉴权参数类型（md5,rsa）
        public static final String buyType = "buyType";     //--购买类型：课程（class），产品(product)
        public static final String type = "type";     //--类型 login-登录
        public static final String accountID = "accountID";      //--accountID
        public static final String renew = "renew";         // 自动续订
        public static final String productPrice = "productPrice";// 产品价格(分)
        public static final String orderNum = "orderNum";   // 订单号
        public static final String entityId = "entityId";   // 专题课程id
        public static final String entityName = "entityName";   // 专题课程name


        public static final String termUnitParam = "termUnitParam";  // 计费期

        public static final String productName = "productName";  // 产品名称
        public static final String noticeUrl = "noticeUrl"; //--支付回调通知地址
        public static final String appSerialNo = "appSerialNo"; //--流水号
        public static final String productCount = "productCount"; //--产品购买项目
        public static final String subClassKeyId = "subClassKeyId";
        public static final String channel = "channel";
        public static final String rechargeCardNo = "rechargeCardNo";
        public static final String rechargeCardPwd = "rechargeCardPwd";

        public static final String cardNum = "cardNum";
        public static final String versionCode = "versionCode";
        public static final String versionName = "versionName";
        public static final String pid = "pid";
        public static final String orderType = "orderType";  //订单类型
        public static final String taskId = "taskId";
        public static final String noticeType = "noticeType";
        public static final String appPayKey = "appPayKey";

    }

    /**
     * 请求地址
     */
    public static class Url {
        /**
         * Starts empty and is overwritten by the static block that follows. Java runs static field
         * initializers and static blocks in textual order, so the block must stay above every
         * field that concatenates ROOT.
         */
        public static String ROOT = "";

        static {
            // 根据渠道选择接口根地址
            String app_channel = ChannelUtil.getChannelName(EduApp.getInstance());
            // The UrlConfig server, when present, takes priority over both the channel and the
            // test flag.
            if (UrlConfig.INSTANCE.getSERVER() != null) { // 本机的替身服务器
                ROOT = UrlConfig.INSTANCE.getSERVER().replaceAll("/+$", "");
            } else if (ConstantUtil.UMENG_CHANNEL_QHD.equals (app_channel)) {
                // The QHD channel always gets the production root, even when IS_TEST is set.
                ROOT = "http://edu-api.example";
            } else {
                // For all other channels, IS_TEST alone chooses between the test root and the
                // production root.
                ROOT = ConstantUtil.IS_TEST? "http://192.168.80.161:8080/eduInterface": "http://edu-api.example";
            }

        }

        /**
         * Computed after the static block, so it reads the chosen ROOT. If the block were moved
         * below these lines, they would be built from the empty string.
         */
        public static String APK_DOWNLOAD_ROOT = ROOT + "/download.ws?fileName=";
        public static String CHECK_APK_UPDATE = ROOT + "/apkInfo_upgrade.ws";

        public static String GET_CLASS_INFO = ROOT + "/su_queryClassInfoByParentId.ws";

        public static String GET_PACKAGE_INFO = ROOT + "/su_queryPackageInfoByClassId.ws";

        public static String GET_DETAILS_INFO = ROOT + "/su_queryDetailInfoByPackageIdAndType.ws";

        public static String GET_DETAILS_PAGE_INFO = ROOT + "/su_queryDetailByPkgId.ws";

        /**
         * 根据关键字查找的URL
         */
        public static String QUERY_PACKAGES_BY_KEYWORD = ROOT + "/su_queryInfoByKeyword.ws";

        /**
         * 获取已购买
         */
        public static String GET_PAID_PACKAGES = ROOT + "/su_queryOrder.ws";

        public static String GET_ORDER_NUMBER = ROOT + "/su_saveOrder.ws";

        public static String QUERY_CLASS_CHANNEL_INFO = ROOT + "/su_queryClassChannelInfo.ws";
        //查询订单是否已购买
        public static String QUERY_ORDER_ISBUY_BY_PID = ROOT + "/su_checkOrder.ws";

        public static String GET_COLLECTED_PACKAGES = ROOT + "/su_queryCollectionList.ws";
        public static String ADD_COLLECTION = ROOT + "/su_addCollection.ws";
        public static String CANCEL_COLLECTION = ROOT + "/su_cancelCollection.ws";
        public static String QUERY_COLLECTION = ROOT + "/su_queryCollection.ws";

        public static String ADD_HISTORY = ROOT + "/su_addHistory.ws";
        public static String GET_HISTORY = ROOT + "/su_queryHistory.ws";

        public static String HITS = ROOT + "/su_hits.ws";

        public static String TK_GETIMGPATH = ROOT + "/tk_getImgPath.ws"; // 图片地址中获取

        public static String LOGIN_BY_MAC = ROOT + "/user_logInByMac.ws";


        /* 微信支付 */
        public static String ONLINE_PAY_NOTICE_URL = ROOT + "/wxp_HuanPay.ws"; // 微信支付购买课程
        public static String RECHARGE_CARD_NOTICE_URL = ROOT + "/wxp_rechargeCard.ws"; // 微信点卡 充值支付
        public static String SHELL_PAY = ROOT + "/wxp_ShellPay.ws"; // 微信 贝壳支付

        /*应用商店*/
        public static String GET_APP_DETAILS = ROOT + "/syncbusiness_getApp.ws";

        /* 付费 二维码*/
        public static String GET_ALIPAY_QR_CODE = ROOT + "/wxp_initHuanQRcode.ws"; //获取二维码接口
        /**
         * Ends with "?", so callers append the query string directly after it.
         */
        public static String QUERY_ALIPAY_STATUS = ROOT + "/wxp_queryHuanQRorder.ws?"; // 订单状态查询接口

        public static String GET_LAUNCHER_DATA = ROOT + "/syncbusiness_getSyvoVioData.ws";  // 桌面数据

        //永久回馈
        public static String GET_GIVEPACKAGE = ROOT + "/su_getGivePackage.ws";

        public static String CHECK_SIGNIN = ROOT + "/tk_checkSignin.ws"; // 签到
        public static String SIGNIN = ROOT + "/tk_signin.ws"; // 签到
        public static String GET_SHELL_ONLINE_RECHARGE_LIST = ROOT + "/su_getRechargeCard.ws"; // 点卡充值 列表
        public static String GET_SHELL_COUNT = ROOT + "/su_getShellCount.ws"; // 获取贝壳信息
        public static String REPAYMENT_SHELL = ROOT + "/su_repaymentShell.ws"; // 贝壳补款
        /**
         * Does not use ROOT. It applies the same override and trailing-slash stripping, but falls
         * back to its own host instead of the channel or test choice.
         */
        public static String URL_SHELL_RULES = (UrlConfig.INSTANCE.getSERVER() != null ? UrlConfig.INSTANCE.getSERVER().replaceAll("/+$", "") : "http://203.0.113.10:8086") + "/ActivityMi/LeBei.html"; // 贝壳说明
        public static String SHELL_CARD_RECHARGE = ROOT + "/standard_shellRecharge.ws"; // 点卡充值 兑换
        public static String GET_PAYMENT_METHOD_INFO = ROOT + "/standard_getPayInfo.ws"; // 获取支付信息
        public static String GET_PAY_ADVER_INFO = ROOT + "/standard_getAdvertInfo.ws";//获取支付广告


        public static String GET_PLAY_ADDRESS = ROOT + "/mediaAction_getCdnAddrList.ws";  // 获取播放地址
        /**
         * Both play hosts end with a slash, unlike ROOT, and do not follow the ROOT override.
         */
        public static String VIDEO_PLAY_HOST_TPS = "http://203.0.113.11:9906/";
        public static String VIDEO_PLAY_HOST__CDN = "http://media-cdn.example/ts/";

        /**
         * Holds only a path with no ROOT prefix, so whoever uses it supplies the host; the same
         * holds for SHELL_RANKING and SIGN_IN.
         */
        public static String QUERY_TASKLIST = "/tk_queryTaskList.ws";

        public static String SHELL_RANKING = "/tk_queryShell.ws";
        public static String SIGN_IN = "/tk_saveSignin.ws";

        public static String SAVE_PLAY_HISTORY = ROOT + "/tk_savePlayHistory.ws";  // 点播播放器 上传历史记录

        /**
         * Absolute addresses on a separate payment host; neither ROOT, the channel nor the
         * UrlConfig override affects these three.
         */
        public static String STUDYCARDS_RECHARDE = "http://payment.example/tvPay/androidRechargeAction_prepaidCard.action";// 点卡充值
        public static String GET_HUAN_COIN_COUNT = "http://payment.example/tvPay/thirdPartyAction_queryUserBalance.action"; //获取欢币数量
        public static String HUANBI_PAY = "http://payment.example/tvPay/thirdPartyAction_huanPay.action";// 欢币支付


    }

    /**
     * Key names for stored preferences, kept apart from request keys.
     */
    public static class PreferenceKey {
        public final static String paymentMethodSelected = "paymentMethodSelected";
        public final static String is_close_overdraft = "is_close_overdraft";

    }

    /**
     * Message.what codes for payment outcomes. They must stay distinct from each other and from
     * any other codes a receiving Handler checks.
     */
    public static class MessageWhat {
        public final static int SUCCESS_PAY_HUANBI = 200001; // 欢币 支付 成功
        public final static int SUCCESS_RECHARGE_HUANBI = 200002; //欢币充值成功
    }

}
