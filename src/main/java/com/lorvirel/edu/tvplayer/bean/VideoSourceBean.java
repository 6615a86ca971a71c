/*
 * Holds one video source: its file type, path, video id, definition and media id, all as strings.
 */
package com.lorvirel.edu.tvplayer.bean;

/**
 * 视频源地址
 */

public class VideoSourceBean {

    /**类型*/
    public String filetype = "";
    /**视频链接*/
    public String filepath = "";
    /**视频标识id*/
    public String mediaVideoId = "";
    /**清晰度*/
    public String definition = "";
    public String mediaid = "";

    /**
     * Each getter returns an empty string when its field is null, so callers never see null even
     * after a setter has stored one; the fields also start as empty strings.
     */
    public String getFiletype() {
        return filetype==null?"":filetype;
    }

    /**
     * Setters store null as given; only the getters replace it.
     */
    public void setFiletype(String filetype) {
        this.filetype = filetype;
    }

    public String getFilepath() {
        return filepath==null?"":filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public String getMediaVideoId() {
        return mediaVideoId==null?"":mediaVideoId;
    }

    public void setMediaVideoId(String mediaVideoId) {
        this.mediaVideoId = mediaVideoId;
    }

    public String getDefinition() {
        return definition==null?"":definition;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }

    public String getMediaid() {
        return mediaid==null?"":mediaid;
    }

    public void setMediaid(String mediaid) {
        this.mediaid = mediaid;
    }
}
