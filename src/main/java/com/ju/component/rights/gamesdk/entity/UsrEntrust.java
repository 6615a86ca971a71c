/*
 * One entrusted-payment record holding a payment platform code, a status code and an outer parent
 * trade number, exposed through plain getters and setters.
 */
package com.ju.component.rights.gamesdk.entity;

public class UsrEntrust {

    private int payPlatform;
    private int status;
    private String outParentTradeNo;

    public int getPayPlatform() {
        return payPlatform;
    }

    public void setPayPlatform(int payPlatform) {
        this.payPlatform = payPlatform;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOutParentTradeNo() {
        return outParentTradeNo;
    }

    public void setOutParentTradeNo(String outParentTradeNo) {
        this.outParentTradeNo = outParentTradeNo;
    }



    @Override
    public String toString() {
        // Fields print as name:value pairs, unlike the name=value style of the other entity
        // classes, so anything parsing these logs must handle both forms.
        final StringBuffer sb = new StringBuffer("UsrEntrust{");
        sb.append("payPlatform:").append(payPlatform);
        sb.append(", status:").append(status);
        sb.append(", outParentTradeNo:").append(outParentTradeNo);
        sb.append('}');
        return sb.toString();
    }
}
