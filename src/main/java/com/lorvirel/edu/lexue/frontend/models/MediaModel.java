/*
 * One playable media item: where to play it (playURL, cdnAddress), its duration, index and flags,
 * and an ExtParams play window. extParams starts as an empty ExtParams, so getExtParams returns
 * null only if setExtParams was given null. A default window reads 0 for both start and end.
 */
package com.lorvirel.edu.lexue.frontend.models;

public class MediaModel {
    public String cdnAddress;
    private int duration;
    private ExtParams extParams = new ExtParams(); // no skip when the server names none
    private int iconType;
    private int id;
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

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public ExtParams getExtParams() {
        return extParams;
    }

    public void setExtParams(ExtParams extParams) {
        this.extParams = extParams;
    }

    public int getIconType() {
        return iconType;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    /**
     * This is the only way to change the play address after the item is filled. liveFlag,
     * secretKey, tpsId and wyFlg have no setters.
     */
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

    /** Play window of a clip, in seconds. */
    public static class ExtParams {
        /**
         * Both times default to 0 when unset. Nothing here checks that endTime comes after
         * startTime.
         */
        private int startTime;
        private int endTime;

        public int getStartTime() {
            return startTime;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        public int getEndTime() {
            return endTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }
    }
}
