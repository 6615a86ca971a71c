/*
 * QR-code payment run under the "UNIONPAY" identifier.
 */
package com.lorvirel.edu.lexue.frontend.payment.impl;

/**
 * 银联支付
 * 
 * @ClassName: UnionPay
 */
public class UnionPay extends QRCodePay {
    public UnionPay() {
        super("UNIONPAY");
    }
}
