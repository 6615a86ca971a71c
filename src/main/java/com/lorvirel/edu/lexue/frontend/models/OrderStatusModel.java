/*
 * The status and type of an order, both strings, read through getters only.
 */
package com.lorvirel.edu.lexue.frontend.models;

public class OrderStatusModel {
    private String orderStatus;
    private String orderType;

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderType() {
        return orderType;
    }
}
