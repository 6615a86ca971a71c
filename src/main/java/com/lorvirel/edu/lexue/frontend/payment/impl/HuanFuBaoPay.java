/*
 * Starts an online payment through the Huan pay SDK and reports its start and outcome to a
 * PayCallBack under the code "ONLINEPAY". pay() builds a query-string parameter from the order,
 * the app's Huan id and the channel name, then hands it to HuanPayManager with a callback that
 * forwards the result. The PayCallBack is kept in a field so that destroy() can drop it, after
 * which a late SDK result is no longer forwarded.
 */
package com.lorvirel.edu.lexue.frontend.payment.impl;

import android.app.Activity;
import android.os.Handler;

import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.callback.PayCallBack;
import com.lorvirel.edu.lexue.frontend.http.server.Param;
import com.lorvirel.edu.lexue.frontend.models.OrderModel;
import com.lorvirel.edu.lexue.frontend.payment.Pay;
import com.lorvirel.edu.lexue.frontend.utils.ChannelUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;

import tv.huan.sdk.pay2.jar.HuanCallback;
import tv.huan.sdk.pay2.jar.HuanPayManager;

public class HuanFuBaoPay implements Pay {
	// 固定,唯一性是Key作为识别商户
	private final String HUAN_APPPAYKEY = "YOUR_APP_PAY_KEY";
	private PayCallBack mPayCallBack;

	@Override
	public void pay(Activity context, OrderModel orderInfo,
			PayCallBack payCallBack) {
		try {
			// The SDK receives a Handler bound to the activity's main looper rather than to the
			// calling thread.
			Handler mHandler = new Handler(context.getMainLooper());
			HuanPayManager mHuanPayManager = HuanPayManager.getInstance(
					context, mHandler);
			this.mPayCallBack = payCallBack;
			if (mPayCallBack != null) {
				mPayCallBack.onStart("ONLINEPAY");
			}
			// The serial number sent to the SDK is the order number with the value of
			// get5RandomNo() appended; the bare order number travels separately as the extension
			// field.
			String mOrderNo = orderInfo.getOrderNum()
					+ GlobalMethod.get5RandomNo();
			// The price goes into the parameter in whole hundredths, truncated by the int cast;
			// for example, a price of 12.5 becomes productPrice=1250.
			String payParameter = "appSerialNo=" + mOrderNo + "&appPayKey="
					+ HUAN_APPPAYKEY + "&productName=" + orderInfo.buyName
					+ "&productCount=1&productDescribe=&" + "productPrice="
					+ (int) (orderInfo.price * 100) + "&orderType=rmb&"
					+ "paymentType=03|02|01&productDetailURL=&"
					+ "noticeUrl=" + Param.Url.ONLINE_PAY_NOTICE_URL + "&extension="
					+ orderInfo.getOrderNum() + "&validateType="
					+ "HUAN001" + "&"
					+ "accountID="+EduApp.getInstance().getHuanId()+"&validateParam="+EduApp.getInstance().getHuanId()+"&" + "termUnitParam=Lexue3.0"+ChannelUtil.getChannelName(context.getApplicationContext());
			LogUtil.i("payParameter==" + payParameter);
			mHuanPayManager.pay(payParameter, new HuanCallback() {
				@Override
				public void callback(int state, String log) {
					LogUtil.i("state=" + state + "\t log=" + log);
					if (mPayCallBack != null) {
						// Only state 1 counts as success, and any other state is reported as a
						// failed payment.
						mPayCallBack.onFinish(state == 1 ? true : false,
								"ONLINEPAY");
					}
				}
			});
		} catch (Exception e) {
			// Any exception thrown while building the parameter or calling the SDK shows a toast
			// and reports failure through the stored callback.
			LogUtil.e(e.toString());
			GlobalMethod.showToast(context, "在线支付失败，请稍后重试！");
			if (mPayCallBack != null) {
				mPayCallBack.onFinish(false, "ONLINEPAY");
			}
		}
	}

	@Override
	public void destroy() {
		// Dropping the callback stops a result that arrives after this call from being passed on.
		this.mPayCallBack = null;
	}

}
