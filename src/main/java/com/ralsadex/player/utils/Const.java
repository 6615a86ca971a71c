/*
 * Holds shared player constants: server reply codes and JSON field names, authorization results,
 * time lengths, media type names, live process stage codes, log levels, the RTMP HTTP client port
 * range and its key strings, and player type names. Nothing here is computed; callers compare
 * against these values or pass them on.
 */
package com.ralsadex.player.utils;

public class Const {

	// 定义http回复的code
	public final static int HTTP_SUCCESS = 200;
	/**
	 * Reply codes 201 to 205 each mark a distinct authorization outcome; 203 is declared before
	 * 202, but every value stays unique.
	 */
	public final static int HTTP_AUTHORIZATION_VERIFY_SIGN_FAILED = 201; // 验签失败
	public final static int HTTP_AUTHORIZATION_NO_RESULT = 203; // TClOUD
																// 平台回复无授权结果
	public final static int HTTP_AUTHORIZATION_NO_PERMISSION = 202; // 没有权限
	public final static int HTTP_AUTHORIZATION_TOKEN_OVERDUE = 204; // 授权码过期
	public final static int HTTP_AUTHORIZATION_SERVER_ERROR = 205; // 服务器错误

	// http回复message中参数名字
	public final static String HTTP_MSG = "msg";
	public final static String HTTP_CODE = "code";

	/**
	 * These result codes belong to a separate scheme from the HTTP codes above, so the 2 here has
	 * nothing to do with any reply code.
	 */
	public final static int AUTHORIZATION_TOKEN_OVERDUE = 2; // 授权码过期
	public final static int AUTHORIZATION_RESULT_SUCCESS = 0; // 成功
	public final static int AUTHORIZATION_RESULT_FAILED = 1; // 失败

	public final static int LIVE_EXTEND_TIME_LENGTH = 1800000; // 延时半个小时

	public final static int LIVE_PRE_TIME_LENGTH = 300000; // 视频到时，提前5分钟播放无间隔广告
	public final static int LIVE_AHEAD_TIME = 5400000; // 提前播放1.5个小时
	
	public final static int WAIT_FIRST_FRAME_DURATION = 40000;
	public final static int HEART_BEAT_DURATION = 10000;
	public final static int REPLAY_MSG_DELAY = 2000;
	public final static int JNI_MAX_RETRY_INTERVAL = 2;

	/**
	 * Pattern letters follow SimpleDateFormat: hh is a 12-hour clock with no AM/PM marker, so
	 * 15:04 prints as 03:04, while HH below prints 15:04.
	 */
	public static final String TIME_12_H = "yy-MM-dd hh:mm:ss";
	public static final String TIME_24_H = "yy-MM-dd HH:mm:ss";
	
	public final static String VIDEO_LIVE = "livestream";
	public final static String VIDEO_ADVT = "advertisement";
	public final static String VIDEO_VOD = "videoondemand";
	
	/**
	 * Stage codes run from 0 to 11 with no gaps, and the five numbered authorization attempts take
	 * 4 to 8, between the first attempt and the exception and network error stages.
	 */
	public static final int LIVE_PROCESS_INIT = 0;
	public static final int LIVE_PROCESS_TRY_TO_CHECK = 1;
	public static final int LIVE_PROCESS_WAIT = 2;
	public static final int LIVE_PROCESS_TRY_TO_AUTHORIZATION = 3;
	public static final int LIVE_PROCESS_TRY_TO_AUTHORIZATION_1 = 4;
	public static final int LIVE_PROCESS_TRY_TO_AUTHORIZATION_2 = 5;
	public static final int LIVE_PROCESS_TRY_TO_AUTHORIZATION_3 = 6;
	public static final int LIVE_PROCESS_TRY_TO_AUTHORIZATION_4 = 7;
	public static final int LIVE_PROCESS_TRY_TO_AUTHORIZATION_5 = 8;
	public static final int LIVE_PROCESS_TRY_TO_AUTHORIZATION_EXECPTION = 9;
	public static final int LIVE_PROCESS_TRY_TO_AUTHORIZATION_NET_ERROR = 10;
	public static final int LIVE_PROCESS_OVER_DUE = 11;
	
	/**
	 * Levels rise from 0 to 8 in the order listed, so a larger value always names a later level in
	 * this list.
	 */
	public static final int NELP_LOG_UNKNOWN = 0;
	public static final int NELP_LOG_DEFAULT = 1;
	public static final int NELP_LOG_VERBOSE = 2;
	public static final int NELP_LOG_DEBUG = 3;
	public static final int NELP_LOG_INFO = 4;
	public static final int NELP_LOG_WARN = 5;
	public static final int NELP_LOG_ERROR = 6;
	public static final int NELP_LOG_FATAL = 7;
	public static final int NELP_LOG_SILENT = 8;
	
	/**
	 * The client port range runs from 33891 to 34891, which is 1001 ports counting both ends.
	 */
	public static final int RTMP_HTTP_CLIENT_DEFAULT_PORT = 33891;
	public static final int RTMP_HTTP_CLIENT_DEFAULT_RSP_TYPE = 0;
	public static final int MAX_RTMP_HTTP_CLIENT_PORT = 34891;
	
	/**
	 * Key strings for the RTMP HTTP client info, its server port and its reply type.
	 */
	public static final String RTMP_HTTP_CLIENT_INFO = "rtmp_http_client_info";
	public static final String RTMP_HTTP_SVR_PORT = "rtmp_svr_port";
	public static final String RTMP_HTTP_RSP_TYPE = "rtmp_http_rsp_type";
	
	public static final String PLAYER_TYPE_ANDROID = "android";
	public static final String PLAYER_TYPE_NETEASE = "netease";
	public static final String PLAYER_TYPE_TCL = "tcl";
	public static final String PLAYER_TYPE_OTHER = "other";

}
