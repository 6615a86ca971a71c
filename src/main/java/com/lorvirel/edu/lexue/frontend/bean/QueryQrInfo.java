package com.lorvirel.edu.lexue.frontend.bean;

/**
 * The state of a Huan pay QR order (wxp_queryHuanQRorder): the code's and the payment's status.
 */
public class QueryQrInfo implements java.io.Serializable {
    private String qrcodeStatus;
    private String payStatus;

    public String getQrcodeStatus() {
        return qrcodeStatus;
    }

    public void setQrcodeStatus(String qrcodeStatus) {
        this.qrcodeStatus = qrcodeStatus;
    }

    public String getPayStatus() {
        return String.valueOf(payStatus);
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }
}
