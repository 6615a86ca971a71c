/*
 * Holds four strings: status, type_ZH, channelType and activityType. Each getter returns an empty
 * string instead of null, so callers can call equals or length on the result without a null check.
 */
package com.lorvirel.edu.lexue.frontend.models;

public class PayStatusLoopModel {
    private String status;
    private String type_ZH;
    private String channelType;
    private String activityType;

    public String getStatus() {
        return status==null?"":status;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    public String getType_ZH() {
        return type_ZH==null?"":type_ZH;
    }
    public void setType_ZH(String type_ZH) {
        this.type_ZH = type_ZH;
    }
    public String getChannelType() {
        return channelType==null?"":channelType;
    }
    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }
    public String getActivityType() {
        return activityType==null?"":activityType;
    }
    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }
}
