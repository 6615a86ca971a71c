package com.lorvirel.edu.lexue.frontend.models;

public class MediaModel {
    public String cdnAddress;
    private int duration;
    private String extParams;
    private int iconType;
    private String id;
    private int index;
    private int liveFlag;
    public String name;
    private String playURL;
    private String secretKey;
    private String tpsId;
    private boolean wyFlg;

    public int getDuration() {
        return duration;
    }

    public String getExtParams() {
        return extParams;
    }

    public int getIconType() {
        return iconType;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }

    public String getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getLiveFlag() {
        return liveFlag;
    }

    public String getName() {
        return name;
    }

    public String getPlayURL() {
        return playURL;
    }

    public void setPlayURL(String playURL) {
        this.playURL = playURL;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getTpsId() {
        return tpsId;
    }

    public boolean isWyFlg() {
        return wyFlg;
    }
}
