/*
 * Carries the fields of an order-related request and can be built in three ways: the
 * seven-argument constructor fills the order fields, getQrCodeEntry sets only price and pay type,
 * and getAddPlayHistoryEntry sets only a play time. Most getters turn missing strings into
 * defaults: "" in most cases, "forever" for payType, and "-1" for the keep-month and keep-season
 * flags. This lets callers read those fields whichever constructor was used.
 */
package com.lorvirel.edu.lexue.frontend.http.server;

import android.text.TextUtils;

import java.io.Serializable;

public class SaveOrderEntry implements Serializable {
    private String entityId;
    private String buyType;
    private float price;
    private String payType;
    private String isKeepMonth;
    private String isKeepSeason;
    private String mac;
    private int currentplaytime;
    /**
     * Starts as "1" for every constructor and has no setter, so getNum always returns "1".
     */
    private String num = "1";
    private String pId;
    private String classId;
    private String classKeyId;

    public SaveOrderEntry(String entityId, String buyType, float price, String payType, String isKeepMonth, String isKeepSeason, String mac) {
        this.entityId = entityId;
        this.buyType = buyType;
        this.price = price;
        // Null or empty becomes "forever". getPayType repeats the check, so an entry from the int
        // constructor, where payType stays null, still reports "forever".
        this.payType = TextUtils.isEmpty(payType) ? "forever" : payType;
        // Null or empty becomes "-1"; the other constructors leave these fields null, which the
        // getters also report as "-1".
        this.isKeepMonth = TextUtils.isEmpty(isKeepMonth) ? "-1" : isKeepMonth;
        this.isKeepSeason = TextUtils.isEmpty(isKeepSeason) ? "-1" : isKeepSeason;
        this.mac = mac;
    }

    public SaveOrderEntry(float price, String payType) {
        this.price = price;
        this.payType = TextUtils.isEmpty(payType) ? "forever" : payType;
    }

    public SaveOrderEntry(int currentplaytime) {
        this.currentplaytime = currentplaytime;
    }

    public static SaveOrderEntry getAddPlayHistoryEntry(int currentplaytime) {
        return new SaveOrderEntry(currentplaytime);
    }

    public static SaveOrderEntry getQrCodeEntry(float price, String payType) {
        return new SaveOrderEntry(price, payType);
    }

    public String getEntityId() {
        return entityId == null ? "" : entityId;
    }

    public String getBuyType() {
        return buyType == null ? "" : buyType;
    }

    public float getPrice() {
        return price;
    }

    public String getPayType() {
        return TextUtils.isEmpty(payType) ? "forever" : payType;
    }

    public String getpId() {
        // Unlike the other getters, this returns null when setpId was never called.
        return pId;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    public String getIsKeepMonth() {
        return isKeepMonth == null ? "-1" : isKeepMonth;
    }

    public String getIsKeepSeason() {
        return isKeepSeason == null ? "-1" : isKeepSeason;
    }

    public String getMac() {
        return mac == null ? "" : mac;
    }

    public String getNum() {
        return num == null ? "" : num;
    }

    public String getClassId(){
        return classId == null ? "" : classId;
    }

    public void setClassId(String classId){
        this.classId = classId;
    }

    public String getClassKeyId(){
        return classKeyId == null ? "" : classKeyId;
    }

    public void setClassKeyId(String classKeyId){
        this.classKeyId = classKeyId;
    }
}
