/*
 * Static entry points for each backend call: every method checks connectivity, builds its body
 * from ParameterUtil and hands URL, body and a fixed tag to ServiceimRequest, and the matching
 * cancel method removes requests with that same tag from the shared application queue. When the
 * network is down, onFailure runs synchronously with ERROR_NETWORK and a null exception and no
 * request is built, so onPrepare is not called. String calls deliver the raw JSON text; only
 * upgrade uses the VolleyInterface path that parses a VersionInfo. Send and cancel must use
 * identical tag strings for cancellation to reach the request.
 */
package com.ralsadex.edu.live.serviceim;

import android.app.Activity;
import android.util.Log;

import com.ralsadex.edu.live.Aapplication;
import com.ralsadex.edu.live.bean.VersionInfo;
import com.ralsadex.edu.live.util.ParameterUtil;
import com.ralsadex.edu.live.util.ServiceimConstant;
import com.ralsadex.edu.live.util.ServiceimUtil;
import com.ralsadex.edu.live.util.TLog;

import java.util.Map;

public class ServiceimManager {

    private static final String TAG = "ServiceimManager";

    public static void register(final StringInterface volleyInterface) {
        // 网络不可用
        if (!ServiceimUtil.getNetworkState()) {
            volleyInterface.onFailure(StringInterface.ERROR_NETWORK, null);
            return;
        }

        Map<String, String> bodyMap = ParameterUtil.getRegisterParameters();
        Log.d(TAG, "register: 注册参数：" + bodyMap.toString());
        // Sending with this tag cancels any register request still pending, so only the latest
        // call's callbacks fire.
        ServiceimRequest.sendPostRequestString(ServiceimConstant.getRegisterUrl(), bodyMap, "register_tag", volleyInterface);
    }

    //取消注册请求
    public static void cancelregister() {
        // Cancels by the tag used in register; a cancelled request delivers neither success nor
        // failure.
        Aapplication.getHttpQueue().cancelAll("register_tag");
    }

    public static void login(final StringInterface volleyInterface) {

        // 网络不可用
        if (!ServiceimUtil.getNetworkState()) {
            volleyInterface.onFailure(StringInterface.ERROR_NETWORK, null);
            return;
        }
        Map<String, String> bodyMap = ParameterUtil.getLoginParameters();
        ServiceimRequest.sendPostRequestString(ServiceimConstant.getLoginUrl(), bodyMap, "login_tag", volleyInterface);
    }

    //取消登录请求
    public static void cancelLogin() {
        Aapplication.getHttpQueue().cancelAll("login_tag");
    }

    public static void getTopics(final StringInterface strInterface) {
        // 网络不可用
        if (!ServiceimUtil.getNetworkState()) {
            // StringInterface.ERROR_NETWORK and VolleyInterface.ERROR_NETWORK are both 1, so
            // callers see the same code whichever constant a method uses.
            strInterface.onFailure(VolleyInterface.ERROR_NETWORK, null);
            return;
        }
        Map<String, String> bodyMap = ParameterUtil.getTopicsParameters();
        Log.d(TAG, "getTopics:获取专题参数" + bodyMap.toString());
        ServiceimRequest.sendPostRequestString(ServiceimConstant.getTopicsUrl(), bodyMap, "topics_tag", strInterface);
    }

    public static void cancelGetTopics() {
        Aapplication.getHttpQueue().cancelAll("topics_tag");
    }

    public static void getCourseByTopic(int topicId, StringInterface stringInterface) {
        // Logged before the network check, so it appears even when the call fails at once.
        TLog.i("service im manager", "getCourseByTopic" + topicId);
        // 网络不可用
        if (!ServiceimUtil.getNetworkState()) {
            stringInterface.onFailure(VolleyInterface.ERROR_NETWORK, null);
            return;
        }
        Map<String, String> bodyMap = ParameterUtil.getCourseByTopicParameters(topicId);
        ServiceimRequest.sendPostRequestString(ServiceimConstant.getCourseByTopicUrl(), bodyMap, "course_by_topic_tag", stringInterface);
    }

    public static void cancelGetCourseByTopic() {
        Aapplication.getHttpQueue().cancelAll("course_by_topic_tag");
    }

    public static void getLiveCourse(int courseID, StringInterface stringInterface) {
        // 网络不可用
        if (!ServiceimUtil.getNetworkState()) {
            stringInterface.onFailure(VolleyInterface.ERROR_NETWORK, null);
            return;
        }
        Map<String, String> bodyMap = ParameterUtil.getLiveCourseParameters(courseID);
        ServiceimRequest.sendPostRequestString(ServiceimConstant.getLiveCourseUrl(), bodyMap, "live_course_tag", stringInterface);
    }

    public static void cancelGetLiveCourse() {
        Aapplication.getHttpQueue().cancelAll("live_course_tag");
    }

    public static void getUserCourse(StringInterface stringInterface) {
        // 网络不可用
        if (!ServiceimUtil.getNetworkState()) {
            stringInterface.onFailure(VolleyInterface.ERROR_NETWORK, null);
            return;
        }
        Map<String, String> bodyMap = ParameterUtil.getUserCourseParameters();
        ServiceimRequest.sendPostRequestString(ServiceimConstant.getUserCourseUrl(), bodyMap, "user_course_tag", stringInterface);
    }

    public static void cancelGetUserCourse() {
        Aapplication.getHttpQueue().cancelAll("user_course_tag");
    }

    public static void getRecommendCourse(StringInterface stringInterface) {
        // 网络不可用
        if (!ServiceimUtil.getNetworkState()) {
            stringInterface.onFailure(VolleyInterface.ERROR_NETWORK, null);
            return;
        }
        Map<String, String> bodyMap = ParameterUtil.getRecommendCourseParameters();
        ServiceimRequest.sendPostRequestString(ServiceimConstant.getRecommendCourseUrl(), bodyMap, "recommend_course_tag", stringInterface);
    }

    /**
     * Here the course id arrives as a String, and enrollType is forwarded unchanged to the body; a
     * later enroll call cancels a pending one through the shared tag.
     */
    public static void enrollOpenCourse(StringInterface stringInterface, String courseID, int enrollType) {
        // 网络不可用
        if (!ServiceimUtil.getNetworkState()) {
            stringInterface.onFailure(VolleyInterface.ERROR_NETWORK, null);
            return;
        }
        Map<String, String> bodyMap = ParameterUtil.getEnrollOpenCourseParameters(courseID, enrollType);
        ServiceimRequest.sendPostRequestString(ServiceimConstant.getEnrollOpenCourseUrl(), bodyMap, "enroll_open_course_tag", stringInterface);
    }

    /**
     * Uses the tag from getRecommendCourse, declared above enrollOpenCourse.
     */
    public static void cancelGetRecommendCourse() {
        Aapplication.getHttpQueue().cancelAll("recommend_course_tag");
    }

    public static void updateToken(final StringInterface volleyInterface) {
        // 网络不可用
        if (!ServiceimUtil.getNetworkState()) {
            volleyInterface.onFailure(StringInterface.ERROR_NETWORK, null);
            return;
        }
        Map<String, String> bodyMap = ParameterUtil.getUpdateTokenParameters();
        // The tag comes from ServiceimConstant.TOKEN_TAG rather than a literal, so any code
        // cancelling token updates must use that constant.
        ServiceimRequest.sendPostRequestString(ServiceimConstant.getTokenUrl(), bodyMap, ServiceimConstant.TOKEN_TAG, volleyInterface);
    }

	public static void getLauncherId(String launcher_id, final StringInterface strInterface) {
		// 网络不可用
		if (!ServiceimUtil.getNetworkState()) {
			strInterface.onFailure(VolleyInterface.ERROR_NETWORK, null);
			return;
		}
		Map<String, String> launcherIdParameters = ParameterUtil.getLauncherIdParameters(launcher_id);
		Log.d(TAG, "getLauncherId: 获取launcherId：" + launcherIdParameters.toString());
		ServiceimRequest.sendPostRequestString(ServiceimConstant.getLauncherIdUrl(), launcherIdParameters, "launcher_id_tag", strInterface);
	}

	public static void cancelGetLauncherIde() {
		Aapplication.getHttpQueue().cancelAll("launcher_id_tag");
	}

    /**
     * The activity is needed by ParameterUtil to build the body; the reply is checked for
     * error_code and decoded into a VersionInfo by the upgrade listener.
     */
    public static void upgrade(final Activity activity, final VolleyInterface<VersionInfo> volleyInterface) {
        // 网络不可用
        if (!ServiceimUtil.getNetworkState()) {
            volleyInterface.onFailure(VolleyInterface.ERROR_NETWORK, null);
            return;
        }
        Map<String, String> bodyMap = ParameterUtil.getUpgradeParameters(activity);
        // VolleyInterface has no onPrepare, so this path calls only onSuccess or onFailure.
        ServiceimRequest.sendUpgradeRequest(ServiceimConstant.getUpgradeUrl(), bodyMap, "upgrade_tag", volleyInterface);
    }

    public static void cancelUpgrade() {
        Aapplication.getHttpQueue().cancelAll("upgrade_tag");
    }

	public static void getQrCode(StringInterface strInterface) {
		// 网络不可用
		if (!ServiceimUtil.getNetworkState()) {
			strInterface.onFailure(VolleyInterface.ERROR_NETWORK, null);
			return;
		}
		// Takes no argument; the whole body comes from ParameterUtil.
		Map<String, String> bodyMap = ParameterUtil.getQrCodeParameters();
		ServiceimRequest.sendPostRequestString(ServiceimConstant.getQrCodeUrl(), bodyMap, "qr_code_tag", strInterface);
	}

	public static void cancelGetQrCode() {
		Aapplication.getHttpQueue().cancelAll("qr_code_tag");
	}

}
