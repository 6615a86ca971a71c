/*
 * Describes one price option, filled by Json2ModelParser, with an image, a price, name and type
 * texts, time texts and a corner label.
 */
package com.lorvirel.edu.lexue.frontend.models;

import com.lorvirel.edu.lexue.frontend.http.server.Json2ModelParser;

import org.xutils.http.annotation.HttpResponse;

/**
 * 影片价格
 */
@HttpResponse(parser = Json2ModelParser.class)
public class PriceModel {

    public String payImg;
    public String expirTime;
    /**
     * A float, so a price such as 0.1 is held only approximately.
     */
    public float payPrice;
    public String payName;
    public String payType;
    /**
     * The primitive isDeal and discount read false and 0 when their keys are absent.
     */
    public boolean isDeal;
    public String giveTime;
    public int discount;

    public String cornerTitile;
    public String cornerColor;

    public String getPayImg() {
        return payImg;
    }

    public void setPayImg(String payImg) {
        this.payImg = payImg;
    }

    public String getExpirTime() {
        return expirTime;
    }

    public void setExpirTime(String expirTime) {
        this.expirTime = expirTime;
    }

    public float getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(float payPrice) {
        this.payPrice = payPrice;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public boolean isDeal() {
        return isDeal;
    }

    public void setDeal(boolean deal) {
        isDeal = deal;
    }

    public String getGiveTime() {
        return giveTime;
    }

    public void setGiveTime(String giveTime) {
        this.giveTime = giveTime;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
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

    /**
     * Prints every field except payImg.
     */
    @Override
    public String toString() {
        return "PriceModel{" +
                "expirTime='" + expirTime + '\'' +
                ", payPrice=" + payPrice +
                ", payName='" + payName + '\'' +
                ", payType='" + payType + '\'' +
                ", isDeal=" + isDeal +
                ", giveTime='" + giveTime + '\'' +
                ", discount=" + discount +
                ", cornerTitile='" + cornerTitile + '\'' +
                ", cornerColor='" + cornerColor + '\'' +
                '}';
    }
}
