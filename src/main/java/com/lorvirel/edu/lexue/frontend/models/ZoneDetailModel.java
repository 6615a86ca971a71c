/*
 * Carries the details of one zone as returned by the server, filled through Json2ModelParser as
 * the HttpResponse annotation names it. Scalar fields describe the zone's display (poster, icon,
 * corner label) and its pricing flags, while classInfoList, orderInfoModel and activityInfoModel
 * nest further models. Public fields and accessors point at the same storage, and toString prints
 * every field for logging.
 */
package com.lorvirel.edu.lexue.frontend.models;

import com.lorvirel.edu.lexue.frontend.http.server.Json2ModelParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = Json2ModelParser.class)
public class ZoneDetailModel {

    /**
     * 专区详情
     */
    public String keyId;
    public String poster;
    public String name;
    public String collectionId;//收藏Id
    public String icon;
    public String summary;
    public String mediaProperty;

    /**
     * The setters for isDeal, isVIP and isFree are named setDeal, setVIP and setFree, and the
     * accessors for orderInfoModel and activityInfoModel drop the Model suffix, so accessor names
     * and field names differ and anything matching one to the other by name must allow for it.
     */
    public boolean isDeal;
    public boolean hassubclass;
    public boolean isVIP;
    public boolean isFree;
    /**
     * Spelled cornerTitile in the field, getter, setter and toString alike, so a rename has to
     * touch all four.
     */
    public String cornerTitile;
    public String cornerColor;
    /**
     * Stays null until assigned; the getter returns and the setter stores the same reference with
     * no copy, so a caller changing the list changes this model.
     */
    public List<ClassModel> classInfoList;
    public String condition;
    public String freeTotal;
    public OrderInfoModel orderInfoModel;
    public ActivityInfoModel activityInfoModel;



    /**
     * Leaves every field at its default: null for the objects and false for the booleans.
     */
    public ZoneDetailModel() {
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getMediaProperty() {
        return mediaProperty;
    }

    public void setMediaProperty(String mediaProperty) {
        this.mediaProperty = mediaProperty;
    }

    public boolean isDeal() {
        return isDeal;
    }

    public void setDeal(boolean deal) {
        isDeal = deal;
    }

    public boolean isHassubclass() {
        return hassubclass;
    }

    public void setHassubclass(boolean hassubclass) {
        this.hassubclass = hassubclass;
    }

    public boolean isVIP() {
        return isVIP;
    }

    public void setVIP(boolean VIP) {
        isVIP = VIP;
    }

    public boolean isFree() {
        return isFree;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    public String getCornerTitile() {
        return cornerTitile;
    }

    public void setCornerTitile(String cornerTitile) {
        this.cornerTitile = cornerTitile;
    }

    public String getCornerColor() {
        return cornerColor;
    }

    public void setCornerColor(String cornerColor) {
        this.cornerColor = cornerColor;
    }

    public List<ClassModel> getClassInfoList() {
        return classInfoList;
    }

    public void setClassInfoList(List<ClassModel> classInfoList) {
        this.classInfoList = classInfoList;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getFreeTotal() {
        return freeTotal;
    }

    public void setFreeTotal(String freeTotal) {
        this.freeTotal = freeTotal;
    }

    public OrderInfoModel getOrderInfo() {
        return orderInfoModel;
    }

    /**
     * Stores the given reference as is, including null.
     */
    public void setOrderInfo(OrderInfoModel orderInfo) {
        this.orderInfoModel = orderInfo;
    }

    public ActivityInfoModel getActivityInfo() {
        return activityInfoModel;
    }

    public void setActivityInfo(ActivityInfoModel activityInfo) {
        this.activityInfoModel = activityInfo;
    }

    @Override
    public String toString() {
        // Nested models and classInfoList are rendered with their own toString; a null String
        // field prints inside quotes as 'null', a null object field as a bare null.
        return "ZoneDetailModel{" +
                "keyId='" + keyId + '\'' +
                ", poster='" + poster + '\'' +
                ", name='" + name + '\'' +
                ", collectionId='" + collectionId + '\'' +
                ", icon='" + icon + '\'' +
                ", summary='" + summary + '\'' +
                ", mediaProperty='" + mediaProperty + '\'' +
                ", isDeal=" + isDeal +
                ", hassubclass=" + hassubclass +
                ", isVIP=" + isVIP +
                ", isFree=" + isFree +
                ", cornerTitile='" + cornerTitile + '\'' +
                ", cornerColor='" + cornerColor + '\'' +
                ", classInfoList=" + classInfoList +
                ", condition='" + condition + '\'' +
                ", freeTotal='" + freeTotal + '\'' +
                ", orderInfo=" + orderInfoModel +
                ", activityInfo=" + activityInfoModel +
                '}';
    }
}
