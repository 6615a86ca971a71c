/*
 * Data for an activity entry. The address and button image are private with getters only. The id
 * and type are public fields that also have getters.
 */
package com.lorvirel.edu.lexue.frontend.models;

public class ActivityInfoModel {
    private String activityAddress;
    private String activityButtonImg;
    public int activityId;
    public String activityType;

    public String getActivityAddress() {
        return activityAddress;
    }

    public String getActivityButtonImg() {
        return activityButtonImg;
    }

    public int getActivityId() {
        return activityId;
    }

    public String getActivityType() {
        return activityType;
    }
}
