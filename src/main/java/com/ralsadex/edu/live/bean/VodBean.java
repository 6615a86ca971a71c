/*
 * Describes one vod item as Serializable mutable string and boolean fields with unchecked setters.
 * The id and the expiry time are both plain strings, so no format is enforced.
 */
package com.ralsadex.edu.live.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure, and changing the
 * fields breaks reading copies serialized earlier.
 */
public class VodBean implements Serializable {

    private String vod_id;
    private String vod_name;
    private String vod_cover;
    private String vod_url;
    private String vod_detail;
    private boolean vod_recommend;
    private String vod_title;

    private String vod_expired_time;


    public String getVod_name() {
        return vod_name;
    }

    public void setVod_name(String vod_name) {
        this.vod_name = vod_name;
    }

    public String getVod_cover() {
        return vod_cover;
    }

    public void setVod_cover(String vod_cover) {
        this.vod_cover = vod_cover;
    }

    public String getVod_url() {
        return vod_url;
    }

    public void setVod_url(String vod_url) {
        this.vod_url = vod_url;
    }

    public String getVod_detail() {
        return vod_detail;
    }

    public void setVod_detail(String vod_detail) {
        this.vod_detail = vod_detail;
    }

    /**
     * The accessor pair is spelled recommand while the field is vod_recommend. Anything working
     * through property names sees vod_recommand, and anything reading fields sees vod_recommend.
     */
    public boolean isVod_recommand() {
        return vod_recommend;
    }

    public void setVod_recommand(boolean vod_recommand) {
        this.vod_recommend = vod_recommand;
    }

    public String getVod_title() {
        return vod_title;
    }

    public void setVod_title(String vod_title) {
        this.vod_title = vod_title;
    }

    public String getVod_expired_time() {
        return vod_expired_time;
    }

    public void setVod_expired_time(String vod_expired_time) {
        this.vod_expired_time = vod_expired_time;
    }

    public String getVod_id() {
        return vod_id;
    }

    public void setVod_id(String vod_id) {
        this.vod_id = vod_id;
    }
}
