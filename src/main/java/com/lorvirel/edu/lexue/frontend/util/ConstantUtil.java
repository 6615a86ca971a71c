/*
 * Gathers the frontend's shared constants. These are string keys and flag values, integer codes
 * for page titles, item backgrounds, layouts and order types, and text arrays for navigation and
 * voice matching. The fields down to SHELL_COUNT are not final, so any code may reassign them at
 * runtime, and every reader in the process sees the same value.
 */
package com.lorvirel.edu.lexue.frontend.util;

public class ConstantUtil {
	/**
	 * These flags are plain static fields with no synchronization or volatile marker, so a write
	 * from one thread is not guaranteed to be seen at once by another.
	 */
	public static boolean IS_CHECK_UPDATE = true;
	public static boolean IS_TEST = false;
	
	public static String HUAN_APPPAYKEY="YOUR_HUAN_APP_PAY_KEY";
	
	public static String UMENG_CHANNEL_QHD = "QHD";//渠道标识
	public static String UMENG_CHANNEL_PANDA = "PANDA";//熊猫渠道标识
	public static String UMENG_CHANNEL_MIUI = "MIUI";//小米渠道标识
	public static String PAY_CHANNEL_SHELL = "SHELL";//贝壳方式标识
	public static String PAY_CHANNEL_HUANPAY = "HUANPAY";//支付方式标识
	
	//特权icon
	public static int COLLBORAT_LOGO_INDEXT = 0;
	
	//3级页面title标识
	public static int THREE_LEVEL_TITLE_PAID = 1;//已收藏、购买
	/**
	 * The title codes run from 1 to 7 with no repeats, so a new title needs an unused number or
	 * int comparisons will mix up two pages.
	 */
	public static int THREE_LEVEL_TITLE_SKIN = 2;//更换皮肤
	public static int THREE_LEVEL_TITLE_STORE = 3;//贝壳商城
	public static int THREE_LEVEL_TITLE_DETAILS = 4;//详情
	public static int THREE_LEVEL_TITLE_WATCHED_HISTORY = 5;//观看历史
	public static int THREE_LEVEL_TITLE_SHELL_PREFECTURE = 6;//贝壳商城-》专区
	
	public static int THREE_LEVEL_TITLE_STUDYCARDS_EXPALAIN = 7;
	
	//用户ID
	public static String HUAN_ID = "";
	
	//贝壳数量
	public static int CREDIT_SHELL_COUNT = 5000;
	/**
	 * SHELL_COUNT starts at 0 while CREDIT_SHELL_COUNT starts at 5000, and both can be changed at
	 * runtime like the flags above.
	 */
	public static int SHELL_COUNT = 0;
	
	/************************************* Scene and Command *****************************************************/

	public static final String _COMMAND = "_command";
	public static final String _SCENE = "_scene";

	public static final String NONE = "none";
	public static final String ERROR = "error";
	public static final String SUCCESS = "success";

	/**
	 * Each scene value is the activity package and the class name joined by a colon, e.g.
	 * "com.lorvirel.edu.lexue.frontend.activity" + ":" + "HomeActivity".
	 */
	public static final String HOME_SECENE = "com.lorvirel.edu.lexue.frontend.activity:HomeActivity";
    /**
     * The activity class name is held here only as text, so renaming or moving an activity class
     * means editing the matching string by hand.
     */
    public static final String PREFECTURE_SECENE = "com.lorvirel.edu.lexue.frontend.activity:PrefecturePackageListActivity";
	public static final String PAID_SECENE = "com.lorvirel.edu.lexue.frontend.activity:PaidActivity";
	public static final String DETAILS_SECENE = "com.lorvirel.edu.lexue.frontend.activity:DetailsActivity";
	public static final String COMMON_SECENE = "com.lorvirel.edu.lexue.frontend.activity:CommonPackageListActivity";
	
	public static final String COLLECTED = "collect"; 
	/**
	 * These codes are strings, not numbers, so they must be compared with equals rather than ==.
	 */
	public static final String BUY_COLLECT = "-1"; 
	public static final String BOUGHT_COLLECTED = "0"; 
	
	public static final String ISBUY = "isbuy";
	public static final String PAYMODE_MONTH = "month";
	public static final String PAYMODE_SEASON = "season";
	public static final String PAYMODE_HALFYEAR = "halfyear";
	public static final String PAYMODE_YEAR = "year";
	public static final String PAYMODE_FOREVER = "forever";
	
	
	public static final String HOME = "home";
	public static final String DETAILS = "details";
	public static final String HISTORY = "history";
	public static final String COMMON_FLAG = "commonPackageListUI";
	
	public static final String PACKAGES_INFO = "packageInfo";
	public static final String PACKAGES_TYPE_KEY = "type";
	
	/*information for lexue sdk*/
	public static final String PID = "pid";
	public static final String CLASSID = "classid";
	public static final String CLASSKEYID = "classKeyId";
	
	public static final int PRODUCT_ITEM_EVENT_FREE_BG = 0;
	public static final int PRODUCT_ITEM_EVENT_DISCOUNT_BG = 1;
	public static final int PRODUCT_ITEM_EVENT_GIVE_BG = 2;
	
	public static final int PRODUCT_ITEM_TAG_FREE_BG = 0;
	public static final int PRODUCT_ITEM_TAG_PRICE_BG = 1;
	public static final int PRODUCT_ITEM_TAG_APP_BG = 2;
	
	public static final int PRODUCT_ITEM_LAYOUT_NORMAL = 0;
	public static final int PRODUCT_ITEM_LAYOUT_SEARCH = 1;
	public static final int PRODUCT_ITEM_LAYOUT_LIKE = 2;
	
	/**
	 * Final fixes only the array reference, so any caller can still replace one of the six titles
	 * (indices 0 to 5) and change it for every reader.
	 */
	public static final String[] NAVIGATION_TITLES = { "推荐", "专区", "儿童", "学生", "个人", "搜索" };

	/**
	 * These int codes and the string order types below form two separate sets, so an int code
	 * never equals an order type string.
	 */
	public static final int ORDERTYPE_PAY = 1111;
	public static final int ORDERTYPE_RECHARGE = 2222;
	public static final int ORDERTYPE_REPAYMENT = 3333;
	public static final String ORDERTYPE_ONLINE = "online";
	public static final String ORDERTYPE_PHONE = "phone";
	public static final String ORDERTYPE_INTEGRAL = "integral";
	
	
	public static final String ISFREE = "isFree";//(免费)
	public static final String ISDISCOUNT = "isDiscount";//(打折)
	public static final String ISGIVEPACKAGE = "isGivePackage";//(赠送包)
	public static final String ISGIVETIME = "isGiveTime";//(赠送时间)
	
	//语音取消标识参数
	public static final String[] VOICE_CANCLE_VALUE = {"取消","关闭","返回","退出"};
	/**
	 * This key is the same text as element 0 of VOICE_CANCLE_VALUE, so any match on the key also
	 * matches the array.
	 */
	public static final String VOICE_CANCEL_KEY = "取消";
	//语音购买标识参数，月
	public static final String VOICE_BUY_MONTH = "包月";
	//语音购买标识参数，半年
	public static final String VOICE_BUY_HALFYEAR = "半年";
	//语音购买标识参数，包年
	public static final String VOICE_BUY_YEAR = "包年";

}
