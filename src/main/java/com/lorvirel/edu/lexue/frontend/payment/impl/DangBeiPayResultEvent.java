/*
 * Carries a success flag and a payment method label from DangBeiActivity to EventBus subscribers.
 * DangBeiActivity sets the label to "THIRD_PARTY" in every event it posts.
 */
package com.lorvirel.edu.lexue.frontend.payment.impl;

public class DangBeiPayResultEvent {

    private boolean isSuuceed ;
    private String mPayMethod ;
    public DangBeiPayResultEvent(boolean isSuuceed , String method ) {
        this.isSuuceed = isSuuceed;
        mPayMethod =   method ;
    }

    public boolean isSuuceed() {
        return isSuuceed;
    }

    public void setSuuceed(boolean suuceed) {
        isSuuceed = suuceed;
    }

    public String getPayMethod() {
        return mPayMethod;
    }

    public void setPayMethod(String payMethod) {
        mPayMethod = payMethod;
    }
}
