/*
 * Holds one package as read from a response, plus setters for the selected class and list
 * position. Most fields are public strings; the prices are floats, and discount and selectPosition
 * are ints. Because it is Serializable it can be passed whole between screens, but only if its
 * nested objects can be serialized too.
 */
package com.lorvirel.edu.lexue.frontend.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A product package of the older screens (course, zone, topic, app or web page) with its prices.
 */
public class PackageInfo implements Serializable {
    public String pid;
    public String pname;
    public String poster;
    public String icon;
    public String summary;
    public String introduce;
    public String hits;
    public String mediaProperty;
    public String webAddress;
    /**
     * Serializing a package with a non-null app, includeInfo or priceList throws
     * NotSerializableException unless those objects' classes are serializable.
     */
    public AppInfo app;
    public CourseIncludeInfo includeInfo;
    public String deal;
    public String saletype;
    public String is_free;
    /**
     * Stored as a plain int; this class computes no price from it.
     */
    public int discount;
    /**
     * price is separate from the four period prices below, and nothing here keeps them in step.
     */
    public float price;
    public String giveShell;
    public String payType;
    public String paymode;
    public String endTimeChar;
    public String endTime;
    public float month_price;
    public float season_price;
    public float halfyear_price;
    public float year_price;
    /**
     * Both spellings of the class id, key id and name are separate fields. getClass_id reads
     * class_id and getClassKeyId reads classKeyId, so a value stored under one spelling is not
     * seen through the other spelling's getter.
     */
    public String classId;
    public String class_id;
    public String classKeyId;
    public String class_key_id;
    public String className;
    public String class_name;
    public String subClassKeyId;
    public String parentKeyId;
    public String selectedClassId;
    public String selectedClassKeyId;
    /**
     * List position set through setSelectPosition; it is not checked against the size of
     * priceList.
     */
    public int selectPosition;
    /**
     * Holds one entry per way to pay, and each PayTypeInfo carries its own selected flag.
     */
    public List<PayTypeInfo> priceList;

    public String getPid() {
        return pid;
    }

    public String getPname() {
        return pname;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getMediaProperty() {
        return mediaProperty;
    }

    public void setMediaProperty(String mediaProperty) {
        this.mediaProperty = mediaProperty;
    }

    public String getDeal() {
        return deal;
    }

    public String getSaletype() {
        return saletype;
    }

    public String getIs_free() {
        return is_free;
    }

    public int getDiscount() {
        return discount;
    }

    public float getPrice() {
        return price;
    }

    public String getGiveShell() {
        return giveShell;
    }

    public String getPaymode() {
        return paymode;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public void setPaymode(String paymode) {
        this.paymode = paymode;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    /**
     * Returns the same value as getPname.
     */
    public String getName() {
        return pname;
    }

    public String getEndTime() {
        return endTime;
    }

    public float getMonth_price() {
        return month_price;
    }

    public float getSeason_price() {
        return season_price;
    }

    public float getHalfyear_price() {
        return halfyear_price;
    }

    public float getYear_price() {
        return year_price;
    }

    public String getClass_id() {
        return class_id;
    }

    public String getClassKeyId() {
        return classKeyId;
    }

    public String getClass_key_id() {
        return class_key_id;
    }

    public void setClass_key_id(String class_key_id) {
        this.class_key_id = class_key_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getSelectedClassId() {
        return selectedClassId;
    }

    public void setSelectedClassId(String selectedClassId) {
        this.selectedClassId = selectedClassId;
    }

    public String getSelectedClassKeyId() {
        return selectedClassKeyId;
    }

    public void setSelectedClassKeyId(String selectedClassKeyId) {
        this.selectedClassKeyId = selectedClassKeyId;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public List<PayTypeInfo> getPriceList() {
        return priceList;
    }
}
