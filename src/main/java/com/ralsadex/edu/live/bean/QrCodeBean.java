/*
 * Holds a QR code's URL, its image value and an expiry time as unchecked mutable fields.
 * expire_time is a long with no unit fixed here, and a new bean reads it as 0.
 */
package com.ralsadex.edu.live.bean;

public class QrCodeBean {

    private String qr_code_url;
    private String qr_code_img;
    private long expire_time;

    public String getQr_code_url() {
        return qr_code_url;
    }

    public void setQr_code_url(String qr_code_url) {
        this.qr_code_url = qr_code_url;
    }

    public String getQr_code_img() {
        return qr_code_img;
    }

    public void setQr_code_img(String qr_code_img) {
        this.qr_code_img = qr_code_img;
    }

    public long getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(long expire_time) {
        this.expire_time = expire_time;
    }
}
