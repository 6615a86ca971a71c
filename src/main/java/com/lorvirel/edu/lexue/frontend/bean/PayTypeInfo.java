package com.lorvirel.edu.lexue.frontend.bean;

import java.io.Serializable;

/**
 * One way to pay for a package: its name, type, price and the time it gives.
 */
public class PayTypeInfo implements Serializable {
    public String payName;
    public String payType;
    public float payPrice;
    public String expirTime;
    public String giveTime;
    public boolean selected;

    public String getPayName() {
        return payName;
    }

    public String getPayType() {
        return payType;
    }

    public float getPayPrice() {
        return payPrice;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
