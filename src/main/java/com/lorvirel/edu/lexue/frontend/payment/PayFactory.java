/*
 * Maps a payment method code to a new Pay implementation on each call. Five codes map to fixed
 * classes, and "THIRD_PARTY" loads its class by name through reflection. A null or unknown code,
 * or a failed reflective load, returns null, so callers must check the result.
 */
package com.lorvirel.edu.lexue.frontend.payment;

import com.lorvirel.edu.lexue.frontend.payment.impl.AliPay;
import com.lorvirel.edu.lexue.frontend.payment.impl.HuanFuBaoPay;
import com.lorvirel.edu.lexue.frontend.payment.impl.ShellPay;
import com.lorvirel.edu.lexue.frontend.payment.impl.UnionPay;
import com.lorvirel.edu.lexue.frontend.payment.impl.WxPay;

public class PayFactory {

	public static Pay get(String payMethod) {
		Pay pay = null;
		if("ALIPAY".equals(payMethod)) {
			//阿里支付
			pay = new AliPay();
		} else if ("WXPAY".equals(payMethod)) {
			//微信支付
			pay = new WxPay();
		} else if ("UNIONPAY".equals(payMethod)) {
			//银联支付
			pay = new UnionPay();
		} else if ("SHELLPAY".equals(payMethod)) {
			//贝壳支付
			pay = new ShellPay();
		} else if ("ONLINEPAY".equals(payMethod)) {
			//在线支付
			pay = new HuanFuBaoPay();
		} else if ("THIRD_PARTY".equals(payMethod)) {
			try {
				// The class is looked up by name at run time, and newInstance needs an accessible
				// no-argument constructor.
				Class<?> cl = Class
						.forName("com.lorvirel.edu.lexue.frontend.payment.impl.ThirdPartyPay");
				pay = (Pay) cl.newInstance();
			} catch (ClassNotFoundException e) {
				// Each of these three failures is only printed, so pay stays null and the caller
				// receives null.
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		return pay;
	}
}
