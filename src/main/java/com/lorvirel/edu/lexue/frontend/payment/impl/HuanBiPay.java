/*
 * Sends a one-item order to the pay server at Param.Url.HUANBI_PAY as a signed GET request and
 * reports the outcome through PayCallBack. The price is turned into whole cents. The serial number
 * is the order number plus a random suffix. Every body parameter is also joined, in a fixed order,
 * into a string whose MD5 (with an MD5 of the app secret appended) becomes the sign. The callback
 * gets onStart first, then onFinish from either the success or the failure handler, while a
 * progress dialog covers the request.
 */
package com.lorvirel.edu.lexue.frontend.payment.impl;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.lorvirel.edu.lexue.frontend.bean.OrderInfo;
import com.lorvirel.edu.lexue.frontend.callback.PayCallBack;
import com.lorvirel.edu.lexue.frontend.payment.Pay;
import com.lorvirel.edu.lexue.frontend.utils.ConstantUtil;
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.HttpHelp;
import com.lorvirel.edu.lexue.frontend.utils.MD5Utils;
import com.lorvirel.edu.lexue.frontend.utils.Param;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import tv.huan.pay.util.CommonUtils;

/**
 * 使用欢币支付
 */
public class HuanBiPay implements Pay {
	@Override
	public void pay(final Context context, OrderInfo orderInfo, final PayCallBack payCallBack) {
		if (payCallBack != null)
			payCallBack.onStart("HUANBIPAY");
		
		// Locale.US forces a dot separator so Double.valueOf can parse the text, and the
		// two-decimal pattern rounds first: 19.999 formats to "20.00", giving 2000 cents.
		DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
		Double dPrice = Double.valueOf(df.format(orderInfo.getEntityPrice()));
		// Math.round rather than a cast, so a double product landing just below a whole cent value
		// is not truncated one cent short.
		int price = (int) Math.round(dPrice * 100);// 欢币支付价格单位是分
		// The random suffix gives each attempt a fresh serial number, while "extension" carries
		// the bare order number.
		String mOrderNo = orderInfo.getOrderNum() + GlobalMethod.get5RandomNo();// 流水号
		String timeStr = GlobalMethod.getTime();
		RequestParams orderParams = new RequestParams();
		orderParams.addBodyParameter("appSerialNo", mOrderNo);// 流水号
		orderParams.addBodyParameter("validateType", "HUAN001");// 校验类型
		orderParams.addBodyParameter("accountID", orderInfo.getHuanId());// 用户身份ID
		orderParams.addBodyParameter("validateParam", orderInfo.getHuanId());// 用户身份校验码
		orderParams.addBodyParameter("appPayKey", ConstantUtil.HUAN_APPPAYKEY);// 应用支付标识
		orderParams.addBodyParameter("productName", orderInfo.getEntityName());// 产品名称
		orderParams.addBodyParameter("productCount", "1");// 产品数量 固定为1
		orderParams.addBodyParameter("productPrice", price + "");// 产品单价，单位为“分”
		orderParams.addBodyParameter("date", timeStr);// 消息时间
		orderParams.addBodyParameter("noticeUrl", Param.Url.ONLINE_PAY_NOTICE_URL);// 通知的URL
		// 通知类型 如：http
		orderParams.addBodyParameter("noticeType", "http");
		orderParams.addBodyParameter("extension", orderInfo.getOrderNum());// 扩展属性
		// Must list the same keys and values in the same order as the body parameters above, with
		// values unencoded. Changing any parameter without changing it here gives a sign that no
		// longer matches the request.
		String signString = "appSerialNo="+mOrderNo+"&validateType=HUAN001&accountID="+orderInfo.getHuanId()+
				"&validateParam="+orderInfo.getHuanId()+ "&appPayKey="+ConstantUtil.HUAN_APPPAYKEY+ "&productName="+orderInfo.getEntityName()+
				"&productCount=1&productPrice="+price+"&date="+timeStr+"&noticeUrl="+Param.Url.ONLINE_PAY_NOTICE_URL+"&noticeType=http"+"&extension="+orderInfo.getOrderNum();
		// sign = MD5(signString + MD5(secret)), as the comment on the next line describes.
		String sign = MD5Utils.get32MD5(signString+MD5Utils.get32MD5("APP_SECRET_PLACEHOLDER"));
		orderParams.addBodyParameter("sign", sign);// 业务签名 ，=MD5(key=value+…+key=value+ MD5( 应用密钥）)
		LogUtils.i("connect2HuanBiPay requst="+Param.Url.HUANBI_PAY+"?"+signString+"&sign="+sign);
		HttpHelp.sendGet(Param.Url.HUANBI_PAY, orderParams, false, new RequestCallBack<String>() {
			
			@Override
			public void onStart() {
				// The context passed to pay must be an Activity, or this cast throws.
				DialogUtil.showProgressDialog((Activity)context);
			}
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				DialogUtil.cancelProgressDialog();
				boolean isSucceed = false;
				String result =  responseInfo.result;
				LogUtils.i("connect2HuanBiPay result="+result);
				if (!TextUtils.isEmpty(result)) {
					// Success needs a non-empty body whose respResult XML value contains
					// "success". An empty body or a missing element reports false.
					result = CommonUtils.getXmlValue(result, "respResult");
					if (!TextUtils.isEmpty(result) && result.contains("success"))
						isSucceed = true;
				}
				if (payCallBack != null) {
					payCallBack.onFinish(isSucceed, "HUANBIPAY");
				}
			}
			@Override
			public void onFailure(HttpException e, String s) {
				// Any HTTP failure reports false, with no detail passed on.
				DialogUtil.cancelProgressDialog();
				if (payCallBack != null)
					payCallBack.onFinish(false, "HUANBIPAY");
			}
		});
	}

	/**
	 * Nothing is held between calls, so there is nothing to release.
	 */
	@Override
	public void destroy() {
	}
}
