/*
 * Launches the player screen by packing playback details into a Bundle of string extras and
 * passing it to BaseActivity.openActivity with PlayerActivity as the target. The three launching
 * methods differ mainly in media_type. An advertisement carries a direct video_path from a
 * VodBean. Video-on-demand carries course and lesson ids, and a live stream adds start and end
 * times, a poster and an is_debug flag. Each of those three also copies session and device values
 * (token, channel code, device type, mac, user id, player name) from Global's static fields, so
 * those must be filled in first, for example by ServiceimUtil.initParameters.
 */
package com.ralsadex.edu.live.util;

import android.os.Bundle;

import com.ralsadex.edu.live.base.BaseActivity;
import com.ralsadex.edu.live.bean.LessonBean;
import com.ralsadex.edu.live.bean.VodBean;
import com.ralsadex.player.onlineeduplayer.PlayerActivity;

public class PlayUtlis {
    /**
     * Log tag used by the URL trace in playVod.
     */
    public static final String TAG = "PlayUlis";

    public static void playVod(BaseActivity context, VodBean vodBean) {
        Bundle bundle = new Bundle();
        // Every method here asks for software decoding with the same literal value.
        bundle.putString("decode_type", "software");

        // 媒体类型
        bundle.putString("media_type", "advertisement");
        // 课程名称
        bundle.putString("course_name", vodBean.getVod_name());

        // Logs the raw URL that becomes video_path, so the value handed to the player can be
        // matched in the log.
        TLog.i(TAG, "tcl_live_play url" + vodBean.getVod_url());
        bundle.putString("video_path", vodBean.getVod_url());
        // 视频名称
        bundle.putString("video_name", vodBean.getVod_name());
        // 视频标题
        bundle.putString("video_title", vodBean.getVod_title());
        // 视频id
        bundle.putString("video_id", vodBean.getVod_id());
        // token
        bundle.putString("user_token", Global.getToken());
        // 渠道码
        bundle.putString("channel_code", Global.channel_code);
        // 设备类型
        bundle.putString("device_type", Global.device_type);
        // mac
        bundle.putString("device_mac", Global.mac);
        // userId
        bundle.putString("user_id", Global.getUserId());
        // Copies Global.player_name unchanged; both lesson launches set the same key.
        bundle.putString("player", Global.player_name);

        context.openActivity(PlayerActivity.class, bundle);
    }

    /**
     * Unlike playVod, no video_path is set; the lesson is identified by course_id and lesson_id,
     * and the numeric ids are stored as strings like the other extras, e.g. courseId 42 becomes
     * "42".
     */
    public static void playLessonVod(BaseActivity context, LessonBean bean, String courseName, int courseId) {
        Bundle bundle = new Bundle();

        // 媒体类型
        bundle.putString("media_type", "videoondemand");
        bundle.putString("decode_type", "software");
        // 课程名称
        bundle.putString("course_name", courseName);
        // 课程id
        bundle.putString("course_id", String.valueOf(courseId));
        // 课次名称
        bundle.putString("lesson_name", bean.getLesson_name());
        // 课次id
        bundle.putString("lesson_id", String.valueOf(bean.getLesson_id()));

        // token
        bundle.putString("user_token", Global.getToken());
        // 渠道码
        bundle.putString("channel_code", Global.channel_code);
        // 设备类型
        bundle.putString("device_type", Global.device_type);
        // mac
        bundle.putString("device_mac", Global.mac);
        // userId
        bundle.putString("user_id", Global.getUserId());
        bundle.putString("player", Global.player_name);

        context.openActivity(PlayerActivity.class, bundle);
    }

    /**
     * Sets the same identity extras as playLessonVod, plus the lesson's start time, end time and
     * poster, passed as the strings LessonBean holds without parsing or checking.
     */
    public static void playLessonLiving(BaseActivity context, LessonBean bean, String courseName, int courseId, boolean isDebug) {
        Bundle bundle = new Bundle();

        // 媒体类型
        bundle.putString("media_type", "livestream");
        bundle.putString("decode_type", "software");
        // 课程名称
        bundle.putString("course_name", courseName);
        // 课程id
        bundle.putString("course_id", String.valueOf(courseId));
        // 课次名称
        bundle.putString("lesson_name", bean.getLesson_name());
        // 课次id
        bundle.putString("lesson_id", String.valueOf(bean.getLesson_id()));
        // 直播开始时间
        bundle.putString("live_start_time", bean.getLesson_start_time());
        // 直播结束
        bundle.putString("live_end_time", bean.getLesson_end_time());
        // 封面
        bundle.putString("live_img", bean.getLesson_poster());

        // token
        bundle.putString("user_token", Global.getToken());
        // 渠道码
        bundle.putString("channel_code", Global.channel_code);
        // 设备类型
        bundle.putString("device_type", Global.device_type);
        // mac
        bundle.putString("device_mac", Global.mac);
        // userId
        bundle.putString("user_id", Global.getUserId());
        // is_debug is the only boolean extra and the rest are strings, so the receiving side must
        // read this key with getBoolean.
        bundle.putBoolean("is_debug", isDebug);

        bundle.putString("player", Global.player_name);

        context.openActivity(PlayerActivity.class, bundle);
    }

    public static void playLive(BaseActivity context, VodBean vodBean) {
        Bundle bundle = new Bundle();

        // 传入当前用户的id
        bundle.putString("user_id", "1000005");
        bundle.putString("decode_type", "software");
        bundle.putString("user_token", "TEST_USER_TOKEN");
        // 渠道码
        bundle.putString("channel_code", "001");
        // 设备类型
        bundle.putString("device_type", "TCL-TEST-TYPE");
        // mac
        bundle.putString("device_mac", "test-mac");

        // mediaType is fixed to "livestream", so only the first branch runs; the other branches
        // show which keys the video-on-demand and advertisement types carry.
        String mediaType = "livestream";
        if (mediaType.equals("livestream")) {
            // 媒体类型 ： LIVE
            bundle.putString("media_type", "livestream");
            // 播放直播参数说明
            // 直播图片地址
            bundle.putString("live_img", "");
            // 课程名称
            bundle.putString("course_name", "小学古诗词记忆");
            // 课程id
            bundle.putString("course_id", "1");
            // 课次名称
            bundle.putString("lesson_name", "第一讲");
            // 课次id
            bundle.putString("lesson_id", "1");
            // 直播开始时间
            bundle.putString("live_start_time", "2016-11-23 14:07:00");
            // 直播结束时间
            bundle.putString("live_end_time", "2016-11-23 19:00:00");

        } else if (mediaType.equals("videoondemand")) {
            // 课程类型
            bundle.putString("media_type", "videoondemand");

            // 播放回播参数说明
            // 课程名
            bundle.putString("course_name", "小学古诗词记忆");
            // 课程id
            bundle.putString("course_id", "1");
            // 课次名称
            bundle.putString("lesson_name", "第一讲");
            // 课次id
            bundle.putString("lesson_id", "1");

        } else {
            // 广告类型
            bundle.putString("media_type", "advertisement");
            // 课程名称
            bundle.putString("course_name", "小学古诗词记忆");

            // 视频地址
            bundle.putString("video_path", "http://203.0.113.10/image/ShakiralMV.mp4");

        }
    }
}
