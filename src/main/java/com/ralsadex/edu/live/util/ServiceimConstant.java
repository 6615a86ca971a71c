/*
 * Holds request tag names and builds the server URLs the app calls. getHostUrl picks the API host:
 * if Global.app_version_name contains "beta" it uses the test host, otherwise the host from the
 * lexue.server system property or its default. The upgrade service follows the same beta rule with
 * its own pair of hosts. Getters that go through getHostUrl re-check the version name on each
 * call, while BASE_URL and the HTTP_*_URL constants are computed once at class initialization.
 * Global.app_version_name should therefore already be set, as ServiceimUtil.initParameters does,
 * before this class is first used.
 */
package com.ralsadex.edu.live.util;

public class ServiceimConstant {

	public static final String LOGIN_TAG = "login_tag";

	public static final String SERVER_TIME_TAG = "server_time_tag";

	public static final String REGISTER_TAG = "register_tag";

	public static String TOKEN_TAG = "token_tag";

	public static final String TOPICS_TAG = "topics_tag";

	public static final String COURSE_BY_TOPIC_TAG = "course_by_topic_tag";

	public static final String LIVE_COURSE_TAG = "live_course_tag";

	public static final String USER_COURSE_TAG = "user_course_tag";

	public static final String RECOMMEND_COURSE_TAG = "recommend_course_tag";

	public static final String ENROLL_OPEN_COURSE_TAG = "enroll_open_course_tag";

	public static final String PLAYER_HEATBEAT_TAG = "player_heatbeat_tag";

	public static final String AUTHORIZATION_TAG = "authorization_tag";

	public static final String LAUNCHER_ID_TAG = "launcher_id_tag";

	public static final String UPGRADE_TAG = "upgrade_tag";

	public static final String QR_CODE_TAG = "qr_code_tag";

    /**
     * The setting (system property) "lexue.server" points the live hosts at a server on this
     * machine.
     */
    private static String HOST_URL = System.getProperty("lexue.server", "http://tv.edu.example").replaceAll("/+$", "");
    /**
     * Used for beta builds in place of both the API host and the authorization host.
     */
    private static String HOST_URL_BETA = "http://edutest.example";

    /**
     * 作用:返回课程详情页前缀地址 参数:@return  */
    public static final String COURSE_INFO_URL = "/h5/courseInfo.html?";
    public static String getCourseInfoUrl(){
            return getHostUrl() + COURSE_INFO_URL;
    }

    /**
     * Checked on every call, so the result follows the current Global.app_version_name rather than
     * the value at class load.
     */
    public static String getHostUrl() {
        if (Global.app_version_name.contains("beta")) {
            return HOST_URL_BETA;
        }
        return HOST_URL;
    }

	public static final String HTTP_AUTHORIZATION_BASE_URL = System.getProperty("lexue.server", "http://au.edu.example:8080").replaceAll("/+$", "");
    /**
     * Beta builds send authorization to the beta API host, not to a separate authorization host.
     */
    public static String getAUTHORIZATIONUrl() {
        if (Global.app_version_name.contains("beta")) {
            return HOST_URL_BETA;
        }
        return HTTP_AUTHORIZATION_BASE_URL;
    }

    /**
     * Declared after HOST_URL and HOST_URL_BETA because static fields initialize in textual order;
     * moved above them, getHostUrl would still return null here. The beta check for this value
     * runs only once, at class initialization.
     */
    private static String BASE_URL = getHostUrl() + "/tclLiveEdu/index.php/Webapi/LiveEduApi/";

    private static String getBaseUrl() {
		return BASE_URL;
	}

	public static String getRegisterUrl() {
		return getBaseUrl() + "register";
	}

	public static String getLoginUrl() {
		return getBaseUrl() + "login";
	}

    public static String getTopicsUrl() {
		return getBaseUrl() + "getTopics";
	}

    public static String getCourseByTopicUrl() {
		return getBaseUrl() + "getCourseByTopic";
	}

    public static String getLiveCourseUrl() {
		return getBaseUrl() + "getLiveCourse";
	}

    public static String getUserCourseUrl() {
		return getBaseUrl() + "getUserCourse";
	}

    public static String getRecommendCourseUrl() {
		return getBaseUrl() + "getRecommendCourse";
	}

    public static String getEnrollOpenCourseUrl() {
		return getBaseUrl() + "enrollOpenCourse";
	}

    public static String getPlayerHeatbeatUrl() {
		return getBaseUrl() + "setPlayerHeatbeat";
	}

    public static String getServerTimeUrl() {
		return getBaseUrl() + "getServerTime";
	}

    public static String getAuthorizationUrl() {
		return getBaseUrl() + "";
	}

    public static String getTokenUrl() {
		return getBaseUrl() + "updateToken";
	}


    private static final String UPGRADE_BASE_URL = "http://web.update.example/api/v2/";
    private static final String UPGRADE_BASE_URL_BETA = "http://test.launcher.example/api/v2/";

    /**
     * Not affected by lexue.server; only the beta check chooses between the two fixed upgrade
     * hosts.
     */
    private static String getUpgradeBaseUrl() {
        if (Global.app_version_name.contains("beta")) {
            return UPGRADE_BASE_URL_BETA;
        }
        return UPGRADE_BASE_URL;
    }

    public static String getLauncherIdUrl() {
		return getUpgradeBaseUrl() + "device/getlauncherid";
	}

    public static String getUpgradeUrl() {
		return getUpgradeBaseUrl() + "upgrade";
	}

    /**
     * 作用:获取二维码的地址 参数:@return  */
    public static String getQrCodeUrl(){
        // Built on each call from getHostUrl, so unlike the getBaseUrl-based URLs it follows a
        // later change of the version name.
        return getHostUrl() + "/wx-qr/getqrcode";
    }

	/**
	 * These three are fixed at class initialization and keep the host chosen at that moment.
	 */
	public static final String HTTP_HEART_BEAT_URL = getBaseUrl() + "setPlayerHeatbeat";
	public static final String HTTP_GET_ADVT_URL = getBaseUrl() + "createUrl";
	public static final String HTTP_AUTHORIZATION_URL = getAUTHORIZATIONUrl() + "/security/checkUserAuthorization";
}
