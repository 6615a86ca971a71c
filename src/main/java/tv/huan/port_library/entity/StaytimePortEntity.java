/*
 * Adds a stay duration, an activity name and a tab to the base port fields, and writes only those
 * three as '&'-prefixed, URL-encoded pairs.
 */
package tv.huan.port_library.entity;

import java.net.URLEncoder;

public class StaytimePortEntity extends BasePortEntity {
    /**
     * These start as null and the getters return empty strings, so an untouched instance gives
     * "&duration=&activityname=&tab=".
     */
    private String duration;//停留时长(s)
    private String activityname;//栏目名称（留存）
    private String tab;//导航栏

    public String getDuration() {
        return duration == null ? "" : duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getActivityname() {
        return activityname == null ? "" : activityname;
    }

    public void setActivityname(String activityname) {
        this.activityname = activityname;
    }

    public String getTab() {
        return tab == null ? "" : tab;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }

    @Override
    public String toString() {
        return "&duration=" + URLEncoder.encode(getDuration()) +
                "&activityname=" + URLEncoder.encode(getActivityname()) +
                "&tab=" + URLEncoder.encode(getTab());
    }
}
