/*
 * Holds four strings from a QR pay answer behind plain getters and setters.
 */
package com.lorvirel.edu.lexue.frontend.bean;

/**
 * A Huan pay QR code (wxp_initHuanQRcode): its address, order number, answer code and status.
 */
public class QrcodeInfo {
    private String qrcode;
    private String orderNum;
    private String code;
    private String status;

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    /**
     * String.valueOf returns the four-letter text "null" when code is unset, so this getter never
     * returns null; getStatus behaves the same way.
     */
    public String getCode() {
        return String.valueOf(code);
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStatus() {
        return String.valueOf(status);
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
