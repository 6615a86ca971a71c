/*
 * Holds the string constants shared by the network code: Value gives fixed parameter values, Key
 * gives request parameter names, Url gives endpoint addresses, and PreferenceKey names a local
 * setting. Url picks its ROOT once, when the class first loads. Every address built as ROOT plus a
 * path is fixed at that moment; the fields are not final, but assigning ROOT later does not change
 * them. HttpHelp adds the versionName, versionCode, channel and clientCode keys to every request.
 */
package com.lorvirel.edu.lexue.frontend.util;

import com.lorvirel.edu.lexue.frontend.utils.ChannelUtil;
import com.lorvirel.edu.lexue.frontend.utils.UrlConfig;

import com.lorvirel.edu.lexue.frontend.app.EduApp;

public class Param {
	
	/**
	 * Values sent with the keys in Key; pid_home_welcom and pid_splash_bg hold the same value.
	 */
	public static class Value {
		
		public static final String pid_skin = "3384";
		
		public static final String pid_home_welcom = "3391";
		
		public static final String pid_splash_bg = "3391";
		
		public static final String clientCode_standard = "standard";
		
		public static final String RENEW_VALUE = "true";
		
		/**
		 * buyType values; PayUtil sends buyTypeClass when creating an order.
		 */
		public static final String buyType = "product";
		
		public static final String buyTypeClass = "class";
		
		public static final String buyTypeRecharge = "recharge";
		
		public static final String buyTypeRepayment = "repayment";
		
		/**
		 * Sent as deviceType by the MAC login in LoginUtil.
		 */
		public static final String devicetype_tv = "tv";
		
		public static final String taskId = "1";
		
		public static final String mediaProperty_task = "task";
		
		public static final String mediaProperty_app = "app";
		
		public static final String mediaProperty_moive = "movie";
		
		public static final String mediaProperty_zone = "zone";
		
		public static final String mediaProperty_topic = "topic";
		
		public static final String mediaProperty_web = "web";
		
		public static final String parentId_rootId = "13";
		

	}

	/**
	 * Parameter names as the server expects them; each field name matches its string except url,
	 * whose wire name is upper case.
	 */
	public static class Key {

		public static final String appid = "appid";

		public static final String version = "version";

		public static final String channel = "channel";
		
		public static final String versionCode = "versionCode";
		
		public static final String versionName = "versionName";

		public static final String sign = "sign";

		public static final String type = "type";
		
		public static final String taskId = "taskId";
		
		public static final String orderNum = "orderNum";

		public static final String classId = "classId";

		public static final String device = "device";

		public static final String price = "price";

		public static final String paymode = "paymode";

		public static final String mac = "mac";
		
		public static final String deviceType = "deviceType";
		
		public static final String classKeyId = "classKeyId";
		
		public static final String subClassKeyId = "subClassKeyId";

		public static final String huanId = "huanId";
		
		public static final String buyType = "buyType";
		
		public static final String entityId = "entityId";

		public static final String accountID = "accountID";

		public static final String validateParam = "validateParam";

		public static final String appPayKey = "appPayKey";

		public static final String orderType = "orderType";

		public static final String validateType = "validateType";

		public static final String termUnitParam = "termUnitParam";
		
		public static final String className = "className";
		
		public static final String packageName = "packageName";
		
		public static final String renew = "renew";
		
		public static final String keyword = "keyword";

		public static final String pid = "pid";

		public static final String pageNo = "pageNo";

		public static final String pageSize = "pageSize";
		
		public static final String url = "URL";
		
		public static final String clientCode = "clientCode";
		
		public static final String mediaProperty = "mediaProperty";
		
		public static final String entityName = "entityName";
		
		public static final String rechargeCardNo = "rechargeCardNo";
		
		public static final String rechargeCardPwd = "rechargeCardPwd";
		
		public static final String parentId = "parentId";
		
		
	}

	public static class Url {

		/**
		 * Starts empty and is set by the static block before any field below is initialised, since
		 * static initialisers run in textual order; a path field moved above the block would be
		 * built from the empty string.
		 */
		public static String ROOT = "";
		static {
			// 按友盟渠道选择接口地址
			String umeng_channel = ChannelUtil.getChannelName(EduApp.getInstance());
			// The channel name is read from the EduApp instance when Url first loads. A configured
			// server takes priority over channel and IS_TEST; trailing slashes are stripped, so a
			// value ending in '//' still joins cleanly with paths that begin with '/'.
			if (UrlConfig.INSTANCE.getSERVER() != null) { // 本机的替身服务器
				ROOT = UrlConfig.INSTANCE.getSERVER().replaceAll("/+$", "");
			} else if(ConstantUtil.UMENG_CHANNEL_QHD.equals(umeng_channel)){
				ROOT = "http://interface.service.example";
			}else{
				// With no configured server and a channel other than QHD, IS_TEST chooses between
				// the two roots.
				ROOT = ConstantUtil.IS_TEST ? "http://203.0.113.92/interface3" : "http://interface.service.example";
			}
		}

		/**
		 * Callers append the file name directly after fileName=.
		 */
		public static String APK_DOWNLOAD_ROOT = ROOT + "/download.ws?fileName=";

		public static String CHECK_APK_UPDATE = ROOT + "/apkInfo_listInfo.ws";

		public static String GET_CLASS_INFO = ROOT
				+ "/su_queryClassInfoByParentId.ws";
		
		public static String GET_PACKAGE_INFO = ROOT
				+ "/su_queryPackageInfoByClassId.ws";
		
		public static String GET_DETAILS_INFO = ROOT
				+ "/su_queryDetailInfoByPackageIdAndType.ws";
		
		public static String QUERY_PACKAGES_BY_KEYWORD = ROOT
				+ "/su_queryInfoByKeyword.ws";
		
		public static String GET_PAID_PACKAGES = ROOT + "/su_queryOrder.ws";
		
		
		/**
		 * PayUtil posts here to create an order before payment.
		 */
		public static String GET_ORDER_NUMBER = ROOT + "/su_saveOrder.ws";

		
		public static String QUERY_CLASS_CHANNEL_INFO = ROOT
				+ "/su_queryClassChannelInfo.ws";
		
		public static String QUERY_ORDER_ISBUY_BY_PID = ROOT
				+ "/su_checkOrder.ws";
		
		public static String GET_COLLECTED_PACKAGES = ROOT
				+ "/su_queryCollectionList.ws";
		
		public static String ADD_COLLECTION = ROOT + "/su_addCollection.ws";
		
		public static String CANCEL_COLLECTION = ROOT
				+ "/su_cancelCollection.ws";
		
		public static String QUERY_COLLECTION = ROOT + "/su_queryCollection.ws";
		
		public static String ADD_HISTORY = ROOT + "/su_addHistory.ws";

		public static String GET_HISTORY = ROOT + "/su_queryHistory.ws";

		public static String HITS = ROOT + "/su_hits.ws";

		public static String TK_GETIMGPATH = ROOT + "/tk_getImgPath.ws";

		/**
		 * LoginUtil posts the device MAC here.
		 */
		public static String LOGIN_BY_MAC = ROOT + "/user_logInByMac.ws";
		
		/**
		 * Holds only the path with no ROOT prefix, like SIGN_IN and SHELL_RANKING, so a caller
		 * must prepend a host itself.
		 */
		public static String QUERY_TASKLIST = "/tk_queryTaskList.ws";

		/** 在线支付回调地址 */
		public static String ONLINE_PAY_NOTICE_URL = ROOT + "/wxp_HuanPay.ws";

		/** 乐贝支付 */
		public static String SHELL_PAY = ROOT + "/wxp_ShellPay.ws";

		// 获取APP详情
		public static String GET_APP_DETAILS = ROOT + "/syncbusiness_getApp.ws";
				
		public static String GET_ERWEIMACODE = ROOT + "/wxp_initHuanQRcode.ws";
				
		/**
		 * Ends in '?', so HttpHelp.sendGet adds its parameters straight after it without an '&'.
		 */
		public static String QUERY_PAYSTATUS = ROOT + "/wxp_queryHuanQRorder.ws?";

		// 获取长虹数据
		public static String GET_LAUNCHER_DATA = ROOT
				+ "/syncbusiness_getSyvoVioData.ws";
		
		public static String GET_GIVEPACKAGE = ROOT + "/su_getGivePackage.ws";
		
		public static String CHECK_SIGNIN = ROOT + "/tk_checkSignin.ws";

		public static String SIGNIN = ROOT + "/tk_signin.ws";

		public static String SIGN_IN = "/tk_saveSignin.ws";
		
		public static String GET_RECHARGE_CARD = ROOT
				+ "/su_getRechargeCard.ws";
		
		public static String SHELL_RANKING = "/tk_queryShell.ws";
		
		
		public static String GET_SHELL_COUNT = ROOT
				+ "/su_getShellCount.ws";
		
		//乐贝还款
		public static String REPAYMENT_SHELL = ROOT
				+ "/su_repaymentShell.ws";

		/**
		 * Does not use ROOT: it takes the configured server with trailing slashes stripped, else
		 * its own fixed host, then appends the page path.
		 */
		public static String URL_SHELL_RULES = (UrlConfig.INSTANCE.getSERVER() != null ? UrlConfig.INSTANCE.getSERVER().replaceAll("/+$", "") : "http://203.0.113.104:8086") + "/ActivityMi/LeBei.html";
		
		/**
		 * These and STUDYCARDS_RECHARDE are absolute addresses independent of ROOT and of the
		 * configured server.
		 */
		public static String VIDEO_PLAY_HOST_TPS = "http://203.0.113.111:9906/";
		public static String VIDEO_PLAY_HOST__CDN = "http://media.cdn.example/ts/";
		
		public static String STUDYCARDS_RECHARDE = "http://payment.service.example/tvPay/androidRechargeAction_prepaidCard.action";
		
		public static String SAVE_PLAY_HISTORY = ROOT + "/tk_savePlayHistory.ws";
	}
	
	/**
	 * 本地保存参数key值
	 *
	 */
	public static class PreferenceKey {
		//开关：是否关闭透支
		public static final String is_close_overdraft = "is_close_overdraft";
	}

}
