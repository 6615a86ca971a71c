// Stand-in for the xmxgame TV pay SDK, which no registry serves: the order the app hands to TVPayment.
package com.xmxgame.pay;

import org.json.JSONObject;

public class PayInfo {
    private String callbackId;
    private JSONObject customData;
    private String name;
    private int quantity;
    private double price;

    public String getCallbackId() {
        return callbackId;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public void setCustomData(JSONObject customData) {
        this.customData = customData;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
