package com.lorvirel.edu.lexue.frontend.models;

public class OrderInfoModel {
    /** An order already open for the package: its kind and id, which the buy button pays. */
    public String orderType;
    public int orderId;

}
