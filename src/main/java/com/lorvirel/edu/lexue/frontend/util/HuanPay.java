/*
 * Starts a payment through HuanPayManager for one package by joining order, product, price and
 * ConstantUtil values into one '&'-separated string passed to pay. When the callback reports state
 * 1 it shows a success toast and sends an analytics event via MobclickAgent. Whatever the state,
 * it then posts message 1000 to the caller's Handler. An exception thrown while building or
 * submitting the request shows a failure toast instead.
 */
package com.lorvirel.edu.lexue.frontend.util;

import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.UpdateTagSingleton;

import android.app.Activity;
import android.os.Handler;

import com.lorvirel.edu.lexue.frontend.bean.PackageInfo;
import com.lidroid.xutils.util.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import tv.huan.sdk.pay2.jar.HuanCallback;
import tv.huan.sdk.pay2.jar.HuanPayManager;

public class HuanPay {

	public static void connect2HuanPay(final Activity activity,
			HuanPayManager mHuanPayManager, final Handler mHandler,
			String orderNo, final PackageInfo mPackageInfo) {
		try {
			// The serial sent to pay is the order number plus a get5RandomNo suffix, while the
			// bare order number travels in extension.
			String mOrderNo = orderNo + GlobalMethod.get5RandomNo();

			// Price is multiplied by 100 and truncated by intValue, so 12.5 is sent as 1250.
			String payParameter = "appSerialNo="
					+ mOrderNo
					+ "&appPayKey="
					+ ConstantUtil.HUAN_APPPAYKEY
					+ "&productName="
					+ mPackageInfo.getClass_name()
					+ "&productCount=1&productDescribe=&productPrice="
					+ (Float.valueOf(mPackageInfo.getPrice() * 100f).intValue())
					+ "&orderType=rmb&paymentType=03|02|01"
					+ "&productDetailURL="
					+ "&noticeUrl="
					+ Param.Url.ONLINE_PAY_NOTICE_URL
					+ "&extension="
					+ orderNo
					+ "&validateType=HUAN001&accountID="
					+ ConstantUtil.HUAN_ID
					+ "&validateParam="
					+ ConstantUtil.HUAN_ID
					+ "&termUnitParam="
					+ UpdateTagSingleton.getUPDATE_TAG(activity);

			LogUtils.i("payParameter appSerialNo==" + mOrderNo);

			mHuanPayManager.pay(payParameter, new HuanCallback() {
				@Override
				public void callback(int state, String log) {
					LogUtils.i("state=" + state + "\t log=" + log);
					if (1 == state) {
						GlobalMethod.showToast(activity, "支付成功！");

						// 支付成功后友盟统计上报
						HashMap<String, String> map = new HashMap<String, String>();
						map.put("name", mPackageInfo.getClass_name());
						map.put("price",
								"" + mPackageInfo.getPrice());
						MobclickAgent.onEvent(activity, "buyNumber", map);
						LogUtils.i("支付成功友盟上报：：：：name："
								+ mPackageInfo.getPname() + "&&&price="
								+ mPackageInfo.getPrice());
					}
					// The message carries no state, so it is the same for success and failure.
					mHandler.sendEmptyMessage(1000);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			GlobalMethod.showToast(activity, "在线支付失败，请稍后重试！");
		}
	}

}
