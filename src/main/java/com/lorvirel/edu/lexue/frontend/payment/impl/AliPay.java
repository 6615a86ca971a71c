/*
 * A QRCodePay whose only addition is handing the string "ALIPAY" to its parent's constructor.
 */
package com.lorvirel.edu.lexue.frontend.payment.impl;

/**
 * 阿里支付
 * 
 * @ClassName: AliPay
 */
public class AliPay extends QRCodePay {
    public AliPay() {
        super("ALIPAY");
    }
}
