/*
 * Plain data class used in both directions: it is filled in for outgoing requests and populated
 * from responses. Every field has a getter and a setter that only copy the value, and no field is
 * checked or derived from another. Identity and location fields are strings. sex and the
 * experience figures are ints, which read as 0 when unset or absent from a response.
 */
package com.lorvirel.edu.lexue.frontend.architecture.repository.request;

/**
 * User block sent with every request, and the user the login services return.
 */
public class User {
    private String appId;
    private String userId;
    private String userToken;
    private String umengId;
    private String baiduId;
    private String province;
    private String city;
    /**
     * longitude and latitude are held as strings, so no numeric parsing or range check happens
     * here.
     */
    private String longitude;
    private String latitude;
    private String headImage;
    private String nickname;
    private String phone;
    /**
     * A plain int with no constants in this class; an absent value reads as 0.
     */
    private int sex;
    /**
     * exp, explevel, currLevelExp and nextLevelExp are stored independently, and this class keeps
     * no relation between them.
     */
    private int exp;
    private int explevel;
    private int currLevelExp;
    private int nextLevelExp;
    /**
     * A String rather than a boolean, so it holds whatever text was set or received, and null when
     * absent.
     */
    private String isSysUser;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getUmengId() {
        return umengId;
    }

    public void setUmengId(String umengId) {
        this.umengId = umengId;
    }

    public String getBaiduId() {
        return baiduId;
    }

    public void setBaiduId(String baiduId) {
        this.baiduId = baiduId;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getExp() {
        return exp;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public int getExplevel() {
        return explevel;
    }

    public void setExplevel(int explevel) {
        this.explevel = explevel;
    }

    public int getCurrLevelExp() {
        return currLevelExp;
    }

    public void setCurrLevelExp(int currLevelExp) {
        this.currLevelExp = currLevelExp;
    }

    public int getNextLevelExp() {
        return nextLevelExp;
    }

    public void setNextLevelExp(int nextLevelExp) {
        this.nextLevelExp = nextLevelExp;
    }

    public String getIsSysUser() {
        return isSysUser;
    }

    public void setIsSysUser(String isSysUser) {
        this.isSysUser = isSysUser;
    }
}
