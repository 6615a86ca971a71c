/*
 * Describes one package product as plain fields, filled by Json2ModelParser, with a getter and
 * setter for each.
 */
package com.lorvirel.edu.lexue.frontend.models;

import com.lorvirel.edu.lexue.frontend.http.server.Json2ModelParser;

import org.xutils.http.annotation.HttpResponse;

/**
 * 套餐产品json返回
 */
@HttpResponse(parser = Json2ModelParser.class)
public class PackageModel {


    /**
     * pid : 该产品唯一码
     * pname : 用于描述产品名称
     * poster : 表示该产品的海报图片地址
     * icon : 图标地址
     * mediaProperty : 内容路径
     * webAddress : iFrame访问地址
     * app:App信息
     * isVIP:是否包含vip
     * isDeal:是否热租
     * isFree:是否含有免费集数
     */
    public String pid;
    public String pname;
    public String poster;
    public String icon;
    public String mediaProperty;
    public String webAddress;
    /**
     * Nested app details; null when the response leaves them out.
     */
    public AppsModel app;

    /**
     * Accessors follow the bean boolean style: isVIP() and setVIP read and write isVIP, and
     * likewise for isDeal and isFree. Each flag reads false when its key is absent.
     */
    public boolean isVIP;
    public boolean isDeal;
    public boolean isFree;

    /**
     * Text and color of a corner label, which the field list above does not cover; both are null
     * when absent.
     */
    public String cornerTitile;
    public String cornerColor;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getMediaProperty() {
        return mediaProperty;
    }

    public void setMediaProperty(String mediaProperty) {
        this.mediaProperty = mediaProperty;
    }

    public String getWebAddress() {
        return webAddress;
    }

    public void setWebAddress(String webAddress) {
        this.webAddress = webAddress;
    }

    public AppsModel getApp() {
        return app;
    }

    public void setApp(AppsModel app) {
        this.app = app;
    }

    public boolean isVIP() {
        return isVIP;
    }

    public void setVIP(boolean VIP) {
        isVIP = VIP;
    }

    public boolean isDeal() {
        return isDeal;
    }

    public void setDeal(boolean deal) {
        isDeal = deal;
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
}
