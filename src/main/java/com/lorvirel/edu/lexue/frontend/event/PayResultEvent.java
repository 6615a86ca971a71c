/*
 * Holds a payment outcome: a success flag plus an optional pay method, order model and message.
 * Each constructor sets only what it takes, leaving the other values null until a setter is
 * called.
 */
package com.lorvirel.edu.lexue.frontend.event;

import com.lorvirel.edu.lexue.frontend.models.OrderModel;
import com.lorvirel.edu.lexue.frontend.models.OrderStatusModel;

public class PayResultEvent {
    private OrderStatusModel statusModel;
    private boolean isSuuceed;
    private String mPayMethod;
    private String msg;
    private OrderModel mOrderModel;

    public PayResultEvent(boolean isSuuceed, String payMethod, OrderModel model) {
        this.isSuuceed = isSuuceed;
        this.mOrderModel = model;
        this.mPayMethod = payMethod;
    }

    public PayResultEvent(boolean isSuuceed, String payMethod) {
        this.isSuuceed = isSuuceed;
        this.mPayMethod = payMethod;
    }

    public PayResultEvent(boolean isSuuceed) {
        this.isSuuceed = isSuuceed;
    }

    public boolean isSuuceed() {
        return isSuuceed;
    }

    public void setSuuceed(boolean isSuuceed) {
        this.isSuuceed = isSuuceed;
    }

    public OrderStatusModel getStatusModel() {
        return statusModel;
    }

    public OrderModel getOrderModel() {
        return mOrderModel;
    }

    public void setOrderModel(OrderModel mOrderModel) {
        this.mOrderModel = mOrderModel;
    }

    public String getPayMethod() {
        return mPayMethod;
    }

    public void setPayMethod(String mPayMethod) {
        this.mPayMethod = mPayMethod;
    }

    /**
     * Returns an empty string in place of null, so callers need no null check.
     */
    public String getMsg() {
        if (msg == null) {
            return "";
        }
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
