/*
 * Creates a server order for the package the user selected and then starts payment for it.
 * getOrderId posts the package, class, price and pay mode together with ConstantUtil.HUAN_ID,
 * which LoginUtil sets, while a progress dialog shows. A successful reply is unwrapped to an
 * OrderProduct. Its orderNum goes either to the shell-payment dialog or to
 * HuanPay.connect2HuanPay, depending on payChannel, and both payment paths are given the caller's
 * Handler.
 */
package com.lorvirel.edu.lexue.frontend.util;

import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.UpdateTagSingleton;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.activity.ChongZhiActivity;
import com.lorvirel.edu.lexue.frontend.bean.OrderProduct;
import com.lorvirel.edu.lexue.frontend.bean.PackageInfo;
import com.lorvirel.edu.lexue.frontend.bean.PackageInfoList;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import tv.huan.sdk.pay2.jar.HuanPayManager;
import com.lorvirel.edu.lexue.frontend.utils.HttpHelp;

/**
 * 支付工具类
 */
public class PayUtil {

	public static void getOrderId(final Activity mContext,
			final HuanPayManager mHuanPayManager, final Handler mHandler,
			final PackageInfoList mPackageInfoList, final String payChannel){
		// If the entry at the selected position is null, nothing is requested and no feedback is
		// shown.
		final PackageInfo mPackageInfo = mPackageInfoList.getInfo().get(mPackageInfoList.getSelectPosition());
		if (mPackageInfo != null) {
			RequestParams orderParams = new RequestParams();
			// HUAN_ID is read as it stands at call time, so it reflects whatever login last
			// stored.
			orderParams.addBodyParameter(Param.Key.huanId, ConstantUtil.HUAN_ID);
			orderParams.addBodyParameter(Param.Key.pid, mPackageInfo.getClass_key_id());
			orderParams.addBodyParameter(Param.Key.classId, mPackageInfoList.getClassId());
			orderParams.addBodyParameter(Param.Key.price,String.valueOf(mPackageInfo.getPrice()));
			orderParams.addBodyParameter(Param.Key.paymode, mPackageInfo.getPaymode());
			orderParams.addBodyParameter(Param.Key.buyType, Param.Value.buyTypeClass);
			orderParams.addBodyParameter(Param.Key.pageNo,"1");
			orderParams.addBodyParameter(Param.Key.pageSize,"1000");
			// Logging only: the request itself is a POST whose body holds the fields above plus
			// those HttpHelp.sendPost adds.
			LogUtils.i("getOrderId request==" + Param.Url.GET_ORDER_NUMBER
					+ "?" + Param.Key.pid + "=" + mPackageInfo.getClass_key_id()
					+ "&" + Param.Key.huanId + "=" + ConstantUtil.HUAN_ID
					+ "&" + Param.Key.classId + "="
					+ mPackageInfoList.getClassId() + "&" + Param.Key.price + "="
					+ String.valueOf(mPackageInfo.getPrice()) + "&"
					+ Param.Key.clientCode + "=" + Param.Value.clientCode_standard
					+ "&" + Param.Key.paymode + "=" + mPackageInfo.getPaymode() + "&"
					+ Param.Key.buyType + "=" + Param.Value.buyTypeClass
					+ "&" + Param.Key.pageNo + "=" + 1 + "&"
					+ Param.Key.pageSize + "=" + 1000
					+ "&" + Param.Key.channel + "=" + UpdateTagSingleton.getUPDATE_TAG(mContext)
					+ "&" + Param.Key.version + "=" + UpdateTagSingleton.getEDU_VERSIONS());
			HttpHelp.sendPost(Param.Url.GET_ORDER_NUMBER, orderParams,
					new RequestCallBack<String>() {
						@Override
						public void onStart() {
							// Every outcome below cancels this dialog: the failure handler, the
							// success branch before its early returns, and the final cancel after
							// the branch.
							DialogUtil.showProgressDialog(mContext);
						}

						@Override
						public void onFailure(HttpException exception,
								String message) {
							DialogUtil.cancelProgressDialog();
							GlobalMethod.showToast(mContext,
									mContext.getResources().getString(
											R.string.orderFail));
						}

						@Override
						public void onSuccess(ResponseInfo<String> order) {
							String orderIds = order.result;
							LogUtils.i("orderIds=" + orderIds);
							if (GlobalMethod.isSucceedForHttpResponse(
									orderIds,
									mContext.getApplicationContext(), true)) {
								DialogUtil.cancelProgressDialog();
								DialogUtil.cancelDialog();
								// The order arrives nested like the login reply: the outer info is
								// a JSON string whose info holds the OrderProduct. An empty value
								// at either level shows orderFail and stops.
								orderIds = JSON.parseObject(orderIds)
										.getString("info");
								if (TextUtils.isEmpty(orderIds)) {
									GlobalMethod.showToast(mContext,
											R.string.orderFail);
									return;
								}
								orderIds = JSON.parseObject(orderIds).getString(
										"info");
								if (TextUtils.isEmpty(orderIds)) {
									GlobalMethod.showToast(mContext,
											R.string.orderFail);
									return;
								}
								final OrderProduct orders = JSON.parseObject(
										orderIds, OrderProduct.class);
								
								// Only PAY_CHANNEL_SHELL selects shell payment; any other value,
								// including null or empty, falls to online payment.
								if(!TextUtils.isEmpty(payChannel) && ConstantUtil.PAY_CHANNEL_SHELL.equals(payChannel)){
									//贝壳支付
									DialogUtil.showShellPayDialog(mContext, orders.orderNum, mPackageInfo, new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											DialogUtil.cancelDialog();
											switch (v.getId()) {
											// Recharge opens ChongZhiActivity and makes no
											// payment; the dialog is closed first for either
											// button.
											case R.id.btn_rerecharge:
												Intent intent = new Intent(mContext, ChongZhiActivity.class);
												mContext.startActivity(intent);
												break;
											case R.id.btn_pay:
												// The amount is String.valueOf of the price times
												// 100, so 12.5 becomes "1250.0", unlike the integer
												// HuanPay sends.
												ShellPay.shellPay(mContext, orders.orderNum, String.valueOf(mPackageInfo.getPrice() * 100f), mHandler);
												break;
											}
										}
									});
								}else{
									//在线支付
									HuanPay.connect2HuanPay(mContext, mHuanPayManager,
											mHandler, orders.orderNum, mPackageInfo);
								}

							}
							// Runs whether or not the reply passed the check, so the dialog does
							// not stay up after a response.
							DialogUtil.cancelProgressDialog();

						}

					});

		}
	
	}

}
