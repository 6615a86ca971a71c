/*
 * Holds the values used to look up an ad id: category, parcent, content id, media total, media id
 * and an optional pId. The constructor sets every field except pId, which only the setter assigns.
 * Every getter returns an empty string in place of null, so callers can use the values without
 * null checks. toString prints only category, parcent and contentId, and prints null fields as
 * null rather than empty.
 */
package com.lorvirel.edu.tvplayer.entry;

public class GetAdIdEntry {

    private String category;

    private String parcent;

    private String contentId;

    private String mediaTotal;

    private String mediaId;

    private String pId;

    public GetAdIdEntry(String category, String parcent, String contentId, String mediaTotal, String mediaId) {
        this.category = category;
        this.parcent = parcent;
        this.contentId = contentId;
        this.mediaTotal = mediaTotal;
        this.mediaId = mediaId;
    }

    /**
     * pId is not set by the constructor, so this returns an empty string until setpId is called
     * with a non-null value.
     */
    public String getpId() {
        if (pId == null){
            return "";
        }
        return pId;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    public String getCategory() {
        if (category == null){
            return "";
        }
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getParcent() {
        if (parcent == null){
            return "";
        }
        return parcent;
    }

    public void setParcent(String parcent) {
        this.parcent = parcent;
    }

    public String getContentId() {
        if (contentId == null){
            return "";
        }
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getMediaTotal() {
        if (mediaTotal == null){
            return "";
        }
        return mediaTotal;
    }

    public void setMediaTotal(String mediaTotal) {
        this.mediaTotal = mediaTotal;
    }

    public String getMediaId() {
        if (mediaId == null){
            return "";
        }
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    @Override
    public String toString() {
        return "GetAdIdEntry{" +
                "category='" + category + '\'' +
                ", parcent='" + parcent + '\'' +
                ", contentId='" + contentId + '\'' +
                '}';
    }
}
