/*
 * Carries the outcome of a pay request: PayApi.getQrCode fills code and msg from the reply JSON
 * and wraps its data.url in the nested PayData.
 */
package paymodel;

import java.io.Serializable;

/**
 * 支付结果
 */
public class PayResult implements Serializable {
    private int code;
    private String msg;
    /**
     * Stays null when the reply had no data object or the request failed.
     */
    private PayData data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(PayData data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public PayData getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class PayData {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
