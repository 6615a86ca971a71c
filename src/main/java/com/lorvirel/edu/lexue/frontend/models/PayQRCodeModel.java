/*
 * Holds a payment QR code response: the outer object wraps one QRCodeModel with order number, code
 * content, type, introduce and channel name. A separate static nested ThirdSinglePayQrCodeModel
 * carries price, introduce, name and two URLs. Every nested getter turns null into a fallback, so
 * callers need no null check.
 */
package com.lorvirel.edu.lexue.frontend.models;

public class PayQRCodeModel {
    private QRCodeModel info;
    /**
     * Unlike the nested getters, this returns null until setInfo is called.
     */
    public QRCodeModel getInfo() {
        return info;
    }
    public void setInfo(QRCodeModel info) {
        this.info = info;
    }
    public static class ThirdSinglePayQrCodeModel{
        /**
         * Fields start as empty strings, but the setters accept null, so each getter repeats the
         * null check.
         */
        private String price = "";
        private String introduce="";
        private String webUrl = "";
        private String name = "";
        private String payUrl = "";
        public String getPrice() {
            return price==null?"":price;
        }
        public void setPrice(String price) {
            this.price = price;
        }
        public String getIntroduce() {
            return introduce==null?"":introduce;
        }
        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }
        public String getWebUrl() {
            return webUrl==null?"":webUrl;
        }
        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }
        public String getName() {
            return name==null?"":name;
        }
        public void setName(String name) {
            this.name = name;
        }
        public String getPayUrl() {
            return payUrl==null?"":payUrl;
        }
        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }
    }
    /**支付的时候扫描的二维码平台*/  public class QRCodeModel {
        private String orderNum ;
        private String qrcode ;
        @Deprecated
        private String buyName;
        private String type;
        private String introduce;
        private String channelName;
        public String getOrderNum() {
            return orderNum==null?"":orderNum;
        }
        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }
        public String getQrcode() {
            return qrcode==null?"":qrcode;
        }
        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }
        @Deprecated
        public String getBuyName() {
            return buyName ==null?"":buyName;
        }
        public void setBuyName(String buyName) {
            this.buyName = buyName;
        }
        public String getType() {
            return type==null?"":type;
        }
        public void setType(String type) {
            this.type = type;
        }
        public String getIntroduce() {
            // A null or empty introduce yields a fixed Chinese viewing-period notice instead of an
            // empty string.
            return introduce==null||introduce.equals("")? "观看期限：有效期内不限次观看":introduce;
        }
        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }
        public String getChannelName() {
            // A null or empty channelName falls back to the deprecated buyName, which reads as
            // empty when null. For example, channelName "" with buyName null gives "".
            return channelName==null||channelName.equals("")? getBuyName():channelName;
        }
        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }
    }
}
