/*
 * An order that xUtils parses with Json2ModelParser and that implements Serializable. Java
 * serialization needs every non-transient field to be serializable too. PayBaseInfoEntry is, and
 * saveOrderEntry must be as well, or writing the order fails at run time.
 */
package com.lorvirel.edu.lexue.frontend.models;

@org.xutils.http.annotation.HttpResponse(parser = com.lorvirel.edu.lexue.frontend.http.server.Json2ModelParser.class)
public class OrderModel implements java.io.Serializable {
    private String activityType;
    public String buyId;
    public String buyName;
    public String buyType;
    private String channelType;
    private String entityName;
    public String huanId;
    private boolean isVip;
    public int lbcount;
    public String orderNum;
    public PayBaseInfoEntry payBaseInfoEntry;
    public String payType;
    /**
     * price is a float here, while PayBaseInfoEntry keeps buyPrice as a String.
     */
    public float price;
    public com.lorvirel.edu.lexue.frontend.http.server.SaveOrderEntry saveOrderEntry;
    public String status;
    private String userToken;
    private String verticalPoster;
    public String zoneId;
    public String zoneName;

    public String getActivityType() {
        return activityType;
    }

    public String getBuyName() {
        return buyName;
    }

    public void setBuyName(String buyName) {
        this.buyName = buyName;
    }

    public String getBuyType() {
        return buyType;
    }

    public String getChannelType() {
        return channelType;
    }

    public String getEntityName() {
        return entityName;
    }

    /**
     * Because the getter is named getIsVip rather than isVip, bean-style tools see the property as
     * isVip.
     */
    public boolean getIsVip() {
        return isVip;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getPayType() {
        return payType;
    }

    public float getPrice() {
        return price;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setVerticalPoster(String verticalPoster) {
        this.verticalPoster = verticalPoster;
    }
}
