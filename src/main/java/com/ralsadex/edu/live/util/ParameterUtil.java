/*
 * Builds the parameter map for each server request from Global's static device fields and the
 * stored user id, then signs it. Every builder fills its map first, computes SignUtil.sign over
 * those entries with SignUtil.getSignSecret(), and only then adds "sign", so the signature never
 * covers itself. Global's fields must be filled before these are called, otherwise they default to
 * empty strings. HashMap keeps no key order, so any ordering the signature needs is left to
 * SignUtil.
 */
package com.ralsadex.edu.live.util;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * get parameters used for http request
 */
public class ParameterUtil {

	/**
	 * Sends the full device profile and no user id; it is the only builder sending channel_name
	 * and huanid.
	 */
	public static Map<String, String> getRegisterParameters() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("channel_code", Global.channel_code);
		map.put("channel_name",  Global.channel_name);
		map.put("device_type", Global.device_type);
		map.put("mac", Global.mac);
		map.put("dnum", Global.dnum);
		map.put("original_id", Global.original_id);
		map.put("app_version", Global.app_version);
		map.put("system_version", Global.system_version);
		map.put("huanid", Global.huanid);
		map.put("useid", Global.useid);
		map.put("sn", Global.sn);
		map.put("company", Global.company);
		map.put("language", Global.language);
		map.put("package_name", Global.package_name);
		// Signed before "sign" is inserted, as in every builder here.
		String sign = SignUtil.sign(map, SignUtil.getSignSecret());
		map.put("sign", sign);
		return map;
	}

	/**
	 * Login, topics, user course, recommend, server time and update token all use the same three
	 * keys, so for the same user and device they produce the same signature.
	 */
	public static Map<String, String> getLoginParameters() {
		Map<String, String> map = new HashMap<String, String>();
		// getUserId returns an empty string when nothing is stored, so the key is present but
		// empty.
		map.put("user_id", Global.getUserId());
		map.put("device_type", Global.device_type);
		map.put("channel_code",  Global.channel_code);
		String sign = SignUtil.sign(map, SignUtil.getSignSecret());
		map.put("sign", sign);
		return map;
	}
	
	public static Map<String, String> getTopicsParameters() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("user_id", Global.getUserId());
		map.put("device_type", Global.device_type);
		map.put("channel_code", Global.channel_code);
		String sign = SignUtil.sign(map, SignUtil.getSignSecret());
		map.put("sign", sign);
		return map;
	}
	
	/**
	 * The topic id is sent as decimal text, e.g. 12 becomes "12".
	 */
	public static Map<String, String> getCourseByTopicParameters(int topic_id) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("topic_id", String.valueOf(topic_id));
		map.put("user_id", Global.getUserId());
		map.put("device_type", Global.device_type);
		map.put("channel_code",Global.channel_code);
		String sign = SignUtil.sign(map, SignUtil.getSignSecret());
		map.put("sign", sign);
		return map;
	}
	
	public static Map<String, String> getLiveCourseParameters(int course_id) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("user_id", Global.getUserId());
		map.put("course_id", String.valueOf(course_id));
		map.put("device_type", Global.device_type);
		map.put("channel_code", Global.channel_code);
		String sign = SignUtil.sign(map, SignUtil.getSignSecret());
		map.put("sign", sign);
		return map;
	}

	public static Map<String, String> getUserCourseParameters() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("user_id", Global.getUserId());
		map.put("device_type", Global.device_type);
		map.put("channel_code",  Global.channel_code);
		String sign = SignUtil.sign(map, SignUtil.getSignSecret());
		map.put("sign", sign);
		return map;
	}
	
	public static Map<String, String> getRecommendCourseParameters() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("user_id", Global.getUserId());
		map.put("device_type", Global.device_type);
		map.put("channel_code",  Global.channel_code);
		String sign = SignUtil.sign(map, SignUtil.getSignSecret());
		map.put("sign", sign);
		return map;
	}
	
	/**
	 * course_id is passed through as given; only enroll_type is converted to text.
	 */
	public static Map<String, String> getEnrollOpenCourseParameters(String course_id,int enroll_type) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("user_id", Global.getUserId());
		map.put("device_type", Global.device_type);
		map.put("channel_code",Global.channel_code);
		map.put("course_id", course_id);
		map.put("enroll_type", String.valueOf(enroll_type));
		String sign = SignUtil.sign(map, SignUtil.getSignSecret());
		map.put("sign", sign);
		return map;
	}
	
	/**
	 * Same keys as getLiveCourseParameters.
	 */
	public static Map<String, String> getPlayerHeatbeatParameters(int course_id) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("user_id", Global.getUserId());
		map.put("course_id", String.valueOf(course_id));
		map.put("device_type", Global.device_type);
		map.put("channel_code",  Global.channel_code);
		String sign = SignUtil.sign(map, SignUtil.getSignSecret());
		map.put("sign", sign);
		return map;
	}

	public static Map<String, String> getServerTimeParameters() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("user_id", Global.getUserId());
		map.put("device_type", Global.device_type);
		map.put("channel_code", Global.channel_code);
		String sign = SignUtil.sign(map, SignUtil.getSignSecret());
		map.put("sign", sign);
		return map;
	}
	
	/**
	 * "operate" is fixed to "play"; token and check_string come from the caller and are signed
	 * with the rest.
	 */
	public static Map<String, String> getCheckUserAuthorizationParameters(int course_id, int lesson_id,String token, String check_string) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("user_id", Global.getUserId());
		map.put("device_type", Global.device_type);
		map.put("channel_code",  Global.channel_code);
		map.put("mac", Global.mac);
		map.put("token", token);
		map.put("operate", "play");
		map.put("course_id", String.valueOf(course_id));
		map.put("lesson_id", String.valueOf(lesson_id));
		map.put("check_string", check_string);
		String sign = SignUtil.sign(map, SignUtil.getSignSecret());
		map.put("sign", sign);
		return map;
	}
	
	public static Map<String, String> getUpdateTokenParameters() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("user_id", Global.getUserId());
		map.put("device_type", Global.device_type);
		map.put("channel_code",  Global.channel_code);
		String sign = SignUtil.sign(map, SignUtil.getSignSecret());
		map.put("sign", sign);
		return map;
	}

	/**
	 * Uses its own key names: client_type from device_type, device_id from original_id, plus a
	 * timezone from ServiceimUtil; no user id or channel code.
	 */
	public static Map<String, String> getLauncherIdParameters(String launcher_id) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("client_type", Global.device_type);
		map.put("device_id", Global.original_id);
		map.put("mac", Global.mac);
		map.put("language", Global.language);
		map.put("dnum", Global.dnum);
		map.put("timezone", ServiceimUtil.getTimeZone());
		map.put("launcher_id", launcher_id);
		map.put("sys_version", Global.system_version);
		String sign = SignUtil.sign(map, SignUtil.getSignSecret());
		map.put("sign", sign);
		return map;
	}

	/**
	 * Several values are fixed here rather than read from Global: dnum "000000", empty launcher_id
	 * and video_provider, stp "1", cv "FF" and flag "1"; app_version comes from
	 * ServiceimUtil.getLauncherVersion while version carries Global.app_version.
	 */
	public static Map<String, String> getUpgradeParameters(Activity activity) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("client_type", Global.device_type);
		map.put("dnum", "000000");
		map.put("resolution", ServiceimUtil.getResolution(activity));
		map.put("app_version", ServiceimUtil.getLauncherVersion(activity));
		map.put("language", Global.language);
		map.put("launcher_id", "");
		map.put("mac", Global.mac);
		map.put("stp", "1");
		map.put("package_name", Global.package_name);
		map.put("version", Global.app_version);
		map.put("cv", "FF");
		map.put("version_name", Global.app_version_name);
		map.put("sys_version", Global.system_version);
		map.put("video_provider", "");
		map.put("flag", String.valueOf(1));
		map.put("channel_code", Global.channel_code);
		String sign = SignUtil.sign(map, SignUtil.getSignSecret());
		map.put("sign", sign);
		return map;
	}

	public static Map<String, String> getQrCodeParameters() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("device_type", Global.device_type);
		map.put("channel_code", Global.channel_code);
		map.put("user_id", Global.getUserId());
		// The current time makes each call's map, and so its signature, different.
		map.put("t", String.valueOf(TimeUtils.getCurrentTime()));
		map.put("dnum", Global.dnum);
		map.put("original_id", Global.original_id);
		// Colons in the MAC become hyphens, e.g. "aa:bb" becomes "aa-bb".
		map.put("mac", Global.mac.replaceAll(":", "-"));
		map.put("app_version", Global.app_version);
		map.put("system_version", Global.system_version);
		map.put("useid", Global.useid);
		map.put("sn", Global.sn);
		map.put("company", Global.company);
		map.put("language", Global.language);

		String sign = SignUtil.sign(map, SignUtil.getSignSecret());
		map.put("sign", sign);
		return map;
	}

}
