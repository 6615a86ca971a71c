package com.lorvirel.edu.lexue.frontend.models;

public class CancelMothlyPaidModel {
    private String orderNum;

    public String getOrderNum() {
        return orderNum;
    }
}
