/*
 * Read-mostly result of a product-rights check. Every field has a getter, and deal alone also has
 * a setter, so deal is the only value callers can change after the object is filled. keep,
 * keepMonth and keepSeason are three separate booleans, so nothing here stops month and season
 * from both being true at once.
 */
package com.lorvirel.edu.lexue.frontend.models;

public class CheckProRightModel {
    private boolean advertFlag;
    private String cancelBtnText;
    private String channel;
    private boolean deal;
    private String endTime;
    private boolean keep;
    private boolean keepMonth;
    private boolean keepSeason;
    private String keyid;
    private String name;
    private String orderNum;
    private String serialNumber;

    public boolean getAdvertFlag() {
        return advertFlag;
    }

    public String getCancelBtnText() {
        return cancelBtnText;
    }

    public String getChannel() {
        return channel;
    }

    public boolean isDeal() {
        return deal;
    }

    public void setDeal(boolean deal) {
        this.deal = deal;
    }

    public String getEndTime() {
        return endTime;
    }

    public boolean isKeep() {
        return keep;
    }

    public boolean isKeepMonth() {
        return keepMonth;
    }

    public boolean isKeepSeason() {
        return keepSeason;
    }

    public String getKeyid() {
        return keyid;
    }

    public String getName() {
        return name;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getSerialNumber() {
        return serialNumber;
    }
}
