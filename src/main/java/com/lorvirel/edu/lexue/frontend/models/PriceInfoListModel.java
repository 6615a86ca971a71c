/*
 * Describes a priced item, filled by Json2ModelParser, with its list of price options, optional
 * activity info and display fields.
 */
package com.lorvirel.edu.lexue.frontend.models;

import com.lorvirel.edu.lexue.frontend.http.server.Json2ModelParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = Json2ModelParser.class)
public class PriceInfoListModel {

    public String background;
    public String keyId; // 价格查询时对应的key
    public String name;
    public String buyType;
    /**
     * The primitives isFree and hassubclass read false when their keys are absent.
     */
    public boolean isFree;
    public String poster;
    public boolean hassubclass;// 是否有对应的二级栏目
    /**
     * Stored as a String, not a number, so it is null rather than 0 when absent.
     */
    public String zoneCount; // 能观看的集数
    /**
     * Price options in the same order as the JSON array; null when the key is absent.
     */
    public List<PriceListModel> priceInfoList;
    public ActivityInfoModel activityInfo;

    /**
     * The accessor names end in Model but read and write the activityInfo field.
     */
    public ActivityInfoModel getActivityInfoModel() {
        return activityInfo;
    }

    public void setActivityInfoModel(ActivityInfoModel activityInfo) {
        this.activityInfo = activityInfo;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBuyType() {
        return buyType;
    }

    public void setBuyType(String buyType) {
        this.buyType = buyType;
    }

    public boolean isFree() {
        return isFree;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public boolean isHassubclass() {
        return hassubclass;
    }

    public void setHassubclass(boolean hassubclass) {
        this.hassubclass = hassubclass;
    }

    public List<PriceListModel> getPriceInfoList() {
        return priceInfoList;
    }

    public void setPriceInfoList(List<PriceListModel> priceInfoList) {
        this.priceInfoList = priceInfoList;
    }

    public String getZoneCount() {
        return zoneCount;
    }

    public void setZoneCount(String zoneCount) {
        this.zoneCount = zoneCount;
    }

    /**
     * Leaves out background and activityInfo, so log lines built from it do not show them.
     */
    @Override
    public String toString() {
        return "PriceInfoListModel{" +
                "keyId='" + keyId + '\'' +
                ", name='" + name + '\'' +
                ", buyType='" + buyType + '\'' +
                ", isFree=" + isFree +
                ", poster='" + poster + '\'' +
                ", hassubclass=" + hassubclass +
                ", zoneCount='" + zoneCount + '\'' +
                ", priceInfoList=" + priceInfoList +
                '}';
    }
}
