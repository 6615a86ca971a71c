/*
 * Describes one question marker placed on a video: the video and question ids, the question
 * number, when it shows, whether playback pauses, and the question's URL.
 */
package com.lorvirel.edu.tvplayer.bean;

/**
 * 视频打点
 */

public class VideoTagerBean {

    /**
     * Fields start null and are all strings, including the show time and the pause flag, so
     * callers must parse them themselves.
     */
    private String videoId;//视频ID
    private String qesId;//题目ID
    private String qesOrder;//题号
    private String showTimeSecond;//出题时间
    private String pauseVideo;//是否需要视频暂停
    private String quesURL;//题目URL

    /**
     * Every getter maps null to an empty string, so an unset field reads as "" rather than null;
     * setters store whatever they are given, null included.
     */
    public String getVideoId() {
        return videoId==null?"":videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getQesId() {
        return qesId==null?"":qesId;
    }

    public void setQesId(String qesId) {
        this.qesId = qesId;
    }

    public String getQesOrder() {
        return qesOrder==null?"":qesOrder;
    }

    public void setQesOrder(String qesOrder) {
        this.qesOrder = qesOrder;
    }

    public String getShowTimeSecond() {
        return showTimeSecond==null?"":showTimeSecond;
    }

    public void setShowTimeSecond(String showTimeSecond) {
        this.showTimeSecond = showTimeSecond;
    }

    public String getPauseVideo() {
        return pauseVideo==null?"":pauseVideo;
    }

    public void setPauseVideo(String pauseVideo) {
        this.pauseVideo = pauseVideo;
    }

    public String getQuesURL() {
        return quesURL==null?"":quesURL;
    }

    public void setQuesURL(String quesURL) {
        this.quesURL = quesURL;
    }
}
