/*
 * A QRCodePay whose only addition is handing the string "WXPAY" to its parent's constructor.
 */
package com.lorvirel.edu.lexue.frontend.payment.impl;

/**
 * 微信支付
 * 
 * @ClassName: WxPay
 */
public class WxPay extends QRCodePay {
    public WxPay() {
        super("WXPAY");
    }
}
