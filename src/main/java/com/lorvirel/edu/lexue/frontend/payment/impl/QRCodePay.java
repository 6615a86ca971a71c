/*
 * Shows a full-screen dialog with a payment QR code for WeChat, Alipay or UnionPay and polls the
 * server for the order's status. pay() stores the activity, order and callback, then loadQRCode()
 * fetches the code; a successful fetch builds and shows the dialog. The dialog's show listener
 * records the start time and starts polling. Each poll that ends with a non-final status, a null
 * result or a failure schedules the next one through mHandler five seconds later, and after ten
 * minutes a confirm button appears for manual checks instead. Cancelling the dialog calls
 * destroy(), which removes pending polls, cancels tagged requests and clears all held state.
 */
package com.lorvirel.edu.lexue.frontend.payment.impl;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.activity.ShellRechargeActivity;
import com.lorvirel.edu.lexue.frontend.adapter.CommonViewHolder;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.callback.PayCallBack;
import com.lorvirel.edu.lexue.frontend.http.image.BitmapHelp;
import com.lorvirel.edu.lexue.frontend.http.server.HttpApi;
import com.lorvirel.edu.lexue.frontend.http.server.HttpHandler;
import com.lorvirel.edu.lexue.frontend.models.ImageModel;
import com.lorvirel.edu.lexue.frontend.models.OrderModel;
import com.lorvirel.edu.lexue.frontend.models.QRCodeModel;
import com.lorvirel.edu.lexue.frontend.models.QRCodeStatusModel;
import com.lorvirel.edu.lexue.frontend.payment.Pay;
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.QRCodeUtil;

import java.net.URLDecoder;

public class QRCodePay implements Pay {

	/** 二维码使用时间 **/
	private static final long ROTATION_DURATION = 10 * 60 * 1000;
	/** 发送查询订单状态的handler message的时间 **/
	private static final long MSG_DELAYED = 5000;
	/** 发送查询订单状态的handler message的what **/
	private static final int MSG_WHAT = 0xD4;
	/**
	 * Built at most once per instance by initQRCodeDialog, and set back to null in destroy().
	 */
	private Dialog mQRCodeDialog;
	/**
	 * View lookup for the dialog; queryOrderStatus uses it to reveal the confirm button when the
	 * time limit passes.
	 */
	private CommonViewHolder mHolder;
	private Activity mContext;
	/**
	 * Set in pay() and nulled in destroy(); queryOrderStatus checks it for null, which turns any
	 * poll that fires after destroy() into a no-op.
	 */
	private OrderModel mOrderInfo;
	/**
	 * "UNIONPAY" selects a separate request in loadQRCode; in the dialog, "ALIPAY" and "WXPAY" get
	 * their own branches and any other value is shown with the UnionPay layout.
	 */
	private String mQRCodeType;
	private PayCallBack mPayCallBack;
	/** 二维码开始刷新时间 **/
	private long mStartTime;
	/**
	 * The no-argument Handler binds to the looper of the thread that constructs this object, and
	 * only MSG_WHAT triggers a polling query.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_WHAT:
				queryOrderStatus(true, mQRCodeType);
				break;
			}
		}

	};

	/**
	 * 
	 * @param qRCodeType
	 *            二维码类型值为(WXPAY/ALIPAY/UNIONPAY)
	 */
	public QRCodePay(String qRCodeType) {
		this.mQRCodeType = qRCodeType;
	}

	@Override
	public void pay(Activity context, OrderModel orderInfo,
			PayCallBack payCallBack) {
		this.mPayCallBack = payCallBack;
		mContext = context;
		mOrderInfo = orderInfo;
		// pay() must store the context, order and callback before loadQRCode(), because the
		// request and dialog code read them from these fields.
		loadQRCode();

	}

	@Override
	public void destroy() {
		// Removing pending poll messages first keeps a queued poll from firing after the fields
		// below are cleared.
		mHandler.removeMessages(MSG_WHAT);
		// Every request in this class except the advert image query is tagged with hashCode();
		// this call cancels by that tag.
		HttpApi.handler().cancel(hashCode());
		DialogUtil.cancelProgressDialog();
		cancelQRCodeDialog();
		mQRCodeDialog = null;
		mHolder = null;
		mPayCallBack = null;
		mContext = null;
		mOrderInfo = null;
	}

	/**
	 * 获取二维码数据
	 */
	private void loadQRCode() {
		// Renames the order in place: recharge and repayment orders get the recharge title as a
		// prefix, and class purchases whose buyId differs from zoneId get a name formatted with
		// the zone name.
		if ("recharge".equals(mOrderInfo.buyType)
				|| "repayment".equals(mOrderInfo.buyType)) {
			mOrderInfo.buyName = EduApp.getInstance().getString(
					R.string.title_recharge)
					+ mOrderInfo.buyName;
		} else if ("class".equals(mOrderInfo.buyType)
				&& !TextUtils.equals(mOrderInfo.buyId, mOrderInfo.zoneId)) {
			mOrderInfo.buyName = mContext.getString(
					R.string.pay_zone_class_name, mOrderInfo.zoneName,
					mOrderInfo.buyName);
		}
		// UnionPay uses its own query that takes no QR type; every other type goes through
		// queryQRCode together with mQRCodeType.
		if(TextUtils.equals("UNIONPAY", mQRCodeType)){
			Log.e("hx0", mOrderInfo.toString());
			HttpApi.queryUnionPayCode(hashCode(), EduApp.getInstance().getHuanId(), mOrderInfo.buyId,
					mOrderInfo.buyName, mOrderInfo.zoneId, mOrderInfo.buyType,
					mOrderInfo.price, mOrderInfo.payType,
					new HttpHandler.HttpCallBack<QRCodeModel>() {
						
						@Override
						public void onStart() {
							DialogUtil.showProgressDialog(mContext);
							if (mPayCallBack != null) {
								mPayCallBack.onStart(mQRCodeType);
							}
						}
						
						@Override
						public void onSuccessed(QRCodeModel result) {
							DialogUtil.cancelProgressDialog();
							if (result != null) {
								showQRCodeDialog(result);
								Log.d("######",result.toString());
							} else {
								// A null result is routed through onFailured so it gets the same
								// toast and onFinish(false) as a request error.
								onFailured(null, null);
							}
						}
						
						@Override
						public boolean onFailured(Exception exception, String msg) {
							DialogUtil.cancelProgressDialog();
							GlobalMethod.showToast(
									mContext.getApplicationContext(),
									R.string.qrcode_pay_failure);
							if (mPayCallBack != null) {
								mPayCallBack.onFinish(false, mQRCodeType);
							}
							Log.e("########", "" + exception);
							return true;
						}
					});
		}else{
			// Same flow as the UnionPay branch: show progress on start, build the dialog on a
			// non-null result, and otherwise toast and report failure.
			HttpApi.queryQRCode(hashCode(),
					EduApp.getInstance().getHuanId(), mOrderInfo.buyId,
					mOrderInfo.buyName, mOrderInfo.zoneId, mOrderInfo.buyType,
					mOrderInfo.price, mOrderInfo.payType, mQRCodeType,
					new HttpHandler.HttpCallBack<QRCodeModel>() {

						@Override
						public void onStart() {
							DialogUtil.showProgressDialog(mContext);
							if (mPayCallBack != null) {
								mPayCallBack.onStart(mQRCodeType);
							}
						}

						@Override
						public void onSuccessed(QRCodeModel result) {
							DialogUtil.cancelProgressDialog();
							if (result != null) {
								showQRCodeDialog(result);
							} else {
								onFailured(null, null);
							}
						}

						@Override
						public boolean onFailured(Exception exception,
								String msg) {
							DialogUtil.cancelProgressDialog();
							GlobalMethod.showToast(
									mContext.getApplicationContext(),
									R.string.qrcode_pay_failure);
							if (mPayCallBack != null) {
								mPayCallBack.onFinish(false, mQRCodeType);
							}
							return true;
						}
					});
		}
	}

	/**
	 * 显示二维码
	 */
	private void showQRCodeDialog(QRCodeModel qRCodeInfo) {
		// The dialog is built only once; later calls just show it again if it is hidden.
		if (mQRCodeDialog == null) {
			initQRCodeDialog(qRCodeInfo);
		}
		if (mQRCodeDialog != null && !mQRCodeDialog.isShowing()) {
			mQRCodeDialog.show();
		}
	}

	/**
	 * 取消二维码显示
	 */
	private void cancelQRCodeDialog() {
		// Cancels only a dialog that is showing and whose decor view still has a parent, that is,
		// one still attached to a window.
		if (mQRCodeDialog != null && mQRCodeDialog.isShowing()) {
			View view = null;
			if (mQRCodeDialog.getWindow() != null) {
				view = mQRCodeDialog.getWindow().getDecorView();
			}
			if (view != null && view.getParent() != null) {
				mQRCodeDialog.cancel();
			}
		}
	}

	/**
	 * 初始化二维码
	 * 
	 * @param qRCodeInfo
	 *            二维码内容
	 * 
	 */
	private void initQRCodeDialog(QRCodeModel qRCodeInfo) {
		mQRCodeDialog = DialogUtil.createFullScreenDialog(mContext,
				R.layout.dialog_payment_qrcode);
		// If the dialog cannot be created, nothing is set up, and showQRCodeDialog then skips
		// showing it.
		if (mQRCodeDialog != null) {
			mHolder = CommonViewHolder.get(mContext.getApplicationContext(),
					mQRCodeDialog);
			final ImageView mAdImage = mHolder.getView(R.id.iv_ad);
			final ImageView mQrCodeImage = mHolder
					.getView(R.id.qrcode_images);
			// The advert image stays hidden and unfocusable until loadAdverImage finds an image.
			mAdImage.setVisibility(View.GONE);
			mAdImage.setFocusable(false);
			if (TextUtils.equals("ALIPAY", mQRCodeType)) {
				mHolder.setText(R.id.tv_title, R.string.alipay_title)
						.setImageResource(R.id.iv_qrcode_pay_hint_pic,
								R.drawable.b_p3_zhifubao_pto);
				// For Alipay, the qrcode field is loaded as an image address.
				BitmapHelp.loader().load(mContext,
								qRCodeInfo.qrcode,
								R.drawable.c_jiazai1,
								R.drawable.c_jiazai1,
								mQrCodeImage);
			} else if (TextUtils.equals("WXPAY", mQRCodeType)) {
				mHolder.setText(R.id.tv_title, R.string.wxpay_title)
						.setImageResource(R.id.iv_qrcode_pay_hint_pic,
								R.drawable.b_p3_weixin_pto);
				// For WeChat, the qrcode text is rendered locally into a bitmap with a logo; an
				// empty value leaves the image unset.
				if(!TextUtils.isEmpty(qRCodeInfo.qrcode)){
					final QRCodeModel qRcode = qRCodeInfo;
					// Deferred with post so that getWidth(), which sizes the bitmap, is read after
					// the view is attached rather than during setup, when it is still zero.
					mQrCodeImage.post(new Runnable() {
	
						@Override
						public void run() {
	                         try {
	 							mQrCodeImage.setImageBitmap(QRCodeUtil.createLogoCode(qRcode.qrcode, BitmapFactory.decodeResource(mContext.getResources(),R.drawable.b_kuang_wechat), mQrCodeImage.getWidth()));
	 						} catch (Exception e) {
	 							// A rendering failure is only printed and leaves the QR image
	 							// blank.
	 							e.printStackTrace();
	 						}
						}
					});
				}
			} else {
				mHolder.setText(R.id.tv_title, R.string.union_title)
						.setImageResource(R.id.iv_qrcode_pay_hint_pic,
								R.drawable.b_p3_yinlian_pto);
				// The UnionPay (default) branch URL-decodes qrcode before loading it as an image.
				BitmapHelp.loader().load(mContext,
								URLDecoder.decode(qRCodeInfo.qrcode),
								R.drawable.c_jiazai1,
								R.drawable.c_jiazai1,
								mQrCodeImage);
			}
			int titleRes;
			if ("class".equals(mOrderInfo.buyType)) {
				titleRes = R.string.pay_zone_title;
			} else if ("topic".equals(mOrderInfo.buyType)) {
				titleRes = R.string.pay_topic_title;
			}else if ("batch".equals(mOrderInfo.buyType)) {
				titleRes = R.string.pay_batch_title;
			} else {
				titleRes = R.string.pay_buy_title;
			}
			// The confirm button starts out invisible and is revealed only when polling reaches
			// ROTATION_DURATION.
			mHolder.setText(R.id.tv_order_num,
					mContext.getString(R.string.order_num, mOrderInfo.getOrderNum()))
					.setText(R.id.tv_name_title, titleRes)
					.setText(R.id.tv_name, mOrderInfo.buyName)
					.setVisibility(R.id.btn_confirm, View.INVISIBLE)
					.setText(
							R.id.tv_price,
							mContext.getString(R.string.pay_price,
									mOrderInfo.price));

			/**
			 * 充值的情况不显示贝壳充值图片
			 */
			if(!"recharge".equals(mOrderInfo.getBuyType())&&!"repayment".equals(mOrderInfo.getBuyType())){
				loadAdverImage(mAdImage);
			}
			mQRCodeDialog
					.setOnCancelListener(new DialogInterface.OnCancelListener() {

						@Override
						public void onCancel(DialogInterface dialog) {
							// Cancelling the dialog, for example with the back key, runs destroy()
							// and so ends polling.
							destroy();
						}
					});
			mQRCodeDialog.setOnShowListener(new DialogInterface.OnShowListener() {

				@Override
				public void onShow(DialogInterface dialog) {
					// The ten-minute limit counts from the moment the dialog appears, not from
					// when the code was requested.
					mStartTime = System.currentTimeMillis();
					queryOrderStatus(true, mQRCodeType);
				}
			});
			mAdImage.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Opens the shell recharge screen without closing the dialog and tells the
					// callback through onJumpOther.
					Intent intent = new Intent(
							mContext.getApplicationContext(),
							ShellRechargeActivity.class);
					mContext.startActivity(intent);
					if (mPayCallBack != null) {
						mPayCallBack.onJumpOther(mQRCodeType);
					}
				}
			});
			mHolder.getView(R.id.btn_confirm).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// A manual check skips the timeout test and shows a progress dialog,
							// and it never schedules further polls.
							queryOrderStatus(false, mQRCodeType);
						}
					});
		}
	}

	/**
	 * 加载推荐图片
	 */
	private void loadAdverImage(final ImageView imageView) {
		// This request carries no hashCode() tag, so destroy() does not cancel it.
		HttpApi.queryImgRes("res_rechargeadvert",
				new HttpHandler.HttpCallBack<ImageModel>() {

					@Override
					public void onSuccessed(ImageModel result) {
						if (result != null
								&& !TextUtils.isEmpty(result.image)) {
							imageView.setVisibility(View.VISIBLE);
							imageView.setFocusable(true);
							BitmapHelp.loader().load(
											mContext,
											result.image,
											R.drawable.c_jiazai1,
											R.drawable.c_jiazai1,
											imageView);
						} else {
							// A null result or an empty image address falls through to onFailured,
							// which hides the advert again.
							onFailured(null, null);
						}
					}

					@Override
					public boolean onFailured(Exception exception, String msg) {
						imageView.setFocusable(false);
						imageView.setVisibility(View.GONE);
						return true;
					}
				});
	}

	/**
	 * 查询二维码的支付状态
	 * 
	 * @param isRotation
	 *            是否需要轮询
	 */
	private void queryOrderStatus(final boolean isRotation,final String mQRCodeType) {
		if (mOrderInfo != null) {
			// Example: the dialog shows at time T, and a poll firing at T+600000 ms or later takes
			// the first branch, so no request is sent and nothing is rescheduled. With five
			// seconds plus request time between polls, at most 120 automatic queries happen.
			long pay = System.currentTimeMillis() - mStartTime;
			if (isRotation && pay >= ROTATION_DURATION) {
				mHolder.setVisibility(R.id.btn_confirm, View.VISIBLE);
				mHolder.getView(R.id.btn_confirm).requestFocus();
			} else {
				HttpApi.queryQRCodeOrderStatus(mQRCodeType,hashCode(),
						EduApp.getInstance().getHuanId(),
						mOrderInfo.orderNum,
						new HttpHandler.HttpCallBack<QRCodeStatusModel>() {

							@Override
							public void onStart() {
								if (!isRotation) {
									DialogUtil
											.showProgressDialog(mContext);
								}
							}

							@Override
							public void onSuccessed(QRCodeStatusModel result) {
								Log.e("hx",result+"  "+ isRotation);
								if (!isRotation) {
									DialogUtil.cancelProgressDialog();
								}
								// The next poll is scheduled only while polling and only when
								// queryStatusResult reports that the status is not final.
								if (!queryStatusResult(result, isRotation)
										&& isRotation) {
									mHandler.sendMessageDelayed(mHandler
											.obtainMessage(MSG_WHAT),MSG_DELAYED);
								}
							}

							@Override
							public boolean onFailured(Exception exception,
									String msg) {
								// A failed polling query still schedules the next poll; a failed
								// manual query only closes its progress dialog.
								boolean consume = false;
								if (!isRotation) {
									DialogUtil.cancelProgressDialog();
								} else {
									consume = true;
									mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_WHAT),MSG_DELAYED);
								}
								return consume;
							}
						});
			}
		}
	}
	/**
	 * Returns true for statuses that end polling: 0005 and 0000 report onFinish(false) and
	 * onFinish(true), while 0004 and 0001 only show a toast and invoke no callback. 0003, 0002,
	 * any other code and a null result return false, so polling continues; 0002 shows its toast
	 * only during a manual check.
	 */
	private boolean queryStatusResult(QRCodeStatusModel result,
			boolean isRotation) {
		if (result != null) {
			if (TextUtils.equals("0005", result.payStatus)) {
				//已退款
				if (mPayCallBack != null) {
					mPayCallBack.onFinish(false, mQRCodeType);
				}
				return true;
			} else if (TextUtils.equals("0000", result.payStatus)) {
				//订单支付成功
				if (mPayCallBack != null) {
					mPayCallBack.onFinish(true, mQRCodeType);
				}
				return true;
			} else if (TextUtils.equals("0004", result.payStatus)) {
				//订单过期
				GlobalMethod.showToast(mContext.getApplicationContext(),
						R.string.pay_order_invalid);
				return true;
			} else if (TextUtils.equals("0001", result.payStatus)) {
				GlobalMethod.showToast(mContext.getApplicationContext(),
						R.string.pay_order_not_exist);
				return true;
			}else if (TextUtils.equals("0003", result.payStatus)) {
				
			} else if (TextUtils.equals("0002", result.payStatus)) {
				if (!isRotation) {
					GlobalMethod.showToast(
							mContext.getApplicationContext(),
							R.string.pay_order_no_scan);
				}
			}
		}
		return false;
	}
}
