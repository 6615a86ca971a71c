/*
 * An order that xUtils parses with Json2ModelParser: the buy name, order and pay-order numbers,
 * and a price kept as a String rather than a number.
 */
package com.lorvirel.edu.lexue.frontend.models;

@org.xutils.http.annotation.HttpResponse(parser = com.lorvirel.edu.lexue.frontend.http.server.Json2ModelParser.class)
public class MonthlyOrderModel {
    private String buyName;
    private String orderNum;
    private String payOrderNum;
    private String price;

    public String getBuyName() {
        return buyName;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getPayOrderNum() {
        return payOrderNum;
    }

    public String getPrice() {
        return price;
    }
}
