/*
 * Groups the user, device, channel and location values passed to an HTML5 page into one object of
 * public strings.
 */
package com.lorvirel.edu.tvplayer.bean;

/**
 *  html5页面传递参数
 */

public class WebParamsBean {
    /**用户id*/
    public String userId;
    /**用户token*/
    public String userToken;
    /**机顶盒的mac地址*/
    public String mac;
    /**机顶盒的有线mac地址*/
    public String ethMac;
    /**机顶盒的固件版本号*/
    public String versionCode;
    /**应用包名*/
    public String packageName;
    /**机顶盒编码*/
    public String deviceNum;
    /**终端类型*/
    public String terminal;
    /**版本渠道id*/
    public String channel;
    /**机顶盒型号*/
    public String deviceModel;
    /**省份*/
    public String province;
    /**城市*/
    public String city;
    /**纬度*/
    public String latitude;
    /**经度*/
    public String longitude;

    /**
     * Takes all fourteen values as Strings in field declaration order; since every parameter has
     * the same type, two values passed in swapped positions still compile. Values are stored as
     * given, null included, with no checks, and the public fields can still be changed afterward.
     */
    public WebParamsBean(String userId, String userToken, String mac, String ethMac, String versionCode, String packageName, String deviceNum, String terminal, String channel, String deviceModel, String province, String city, String latitude, String longitude) {
        this.userId = userId;
        this.userToken = userToken;
        this.mac = mac;
        this.ethMac = ethMac;
        this.versionCode = versionCode;
        this.packageName = packageName;
        this.deviceNum = deviceNum;
        this.terminal = terminal;
        this.channel = channel;
        this.deviceModel = deviceModel;
        this.province = province;
        this.city = city;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
