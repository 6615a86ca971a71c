/*
 * Polls the payment status of one trade until it is paid, errors too often or exceeds the poll
 * limit, and reports the outcome to an ISdkPayStatusListener. Callers set the target with
 * setPollTarget and then call startPolling. Each query runs on TaskExecutor and stores its reply
 * in payStatus. It then posts message 102 to a main-looper Handler, which classifies the reply and
 * either notifies the listener or queues message 101 for the next query after pollInterval
 * seconds.
 */
package com.ju.component.rights.gamesdk.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ju.component.account.net.TaskExecutor;
import com.ju.component.rights.gamesdk.api.ISdkPayStatusListener;
import com.ju.component.rights.gamesdk.entity.PayStatusBean;
import com.ju.component.rights.gamesdk.payment.PaymentApi;
import com.ju.component.rights.gamesdk.payment.RightsApi;
import com.ju.component.rights.gamesdk.report.PayReportManager;
import com.ju.component.rights.gamesdk.util.SdkLogger;
import com.ju.component.rights.gamesdk.util.SdkPrefs;
import com.ju.component.rights.gamesdk.util.SdkUtils;
import com.ju.lib.utils.log.Logger;

public class PayStatusPoller {
	private PayStatusBean payStatus;
    private Context context;
    private String outTradeNo;
    private String tradeNo;
    private boolean isSpecialType;
    private ISdkPayStatusListener listener;
    /**
     * Static, so all instances share the interval and the limit, and each constructor reloads both
     * from SdkPrefs.
     */
    private static long pollInterval = 3;      //秒
	private static int maxPollTimes = 50;

	private boolean isPolling;
	private int pollCount;
	private int errorCount;

    public PayStatusPoller(Context context) {
        this.context=context;
        loadConfig();
    }

    public void setPollTarget(int payType,String tradeNo,String appTrade,ISdkPayStatusListener listener) {
        // payType 3 switches queryPayStatus to the queries that pass both tradeNo and outTradeNo.
        this.isSpecialType = (3 == payType);
        this.tradeNo = tradeNo;
        this.outTradeNo = appTrade;
        this.listener = listener;
    }

    /**
     * 获取轮询的参数间隔时间和次数信息
     *
     */
    private void loadConfig() {
        // A stored 0 falls back to the default, so an interval of 0 becomes 3 seconds; negative
        // values are kept as stored.
        pollInterval = SdkPrefs.loadInt("interval", 3);
		if (pollInterval == 0) {
			pollInterval = 3;
		}
		maxPollTimes = SdkPrefs.loadInt("maxTimes", 50);
		if (maxPollTimes == 0) {
			maxPollTimes = 50;
		}
        Logger.debug("SDKLog", "sInterval = ", pollInterval, "sMaxTimes = ", maxPollTimes);
    }

    public void startPolling() {
		// Resetting both counters gives a restarted poll its full attempt and error budgets.
		isPolling = true;
		pollCount = 0;
		errorCount = 0;
		queryPayStatus();
	}

	public void stopPolling(){
        isPolling = false;
        // Removing queued messages cancels scheduled queries. A query already running can still
        // post 102, which handleMessage drops because isPolling is now false.
        pollHandler.removeCallbacksAndMessages(null);
    }

	private void schedulePoll() {
		// Replacing any queued 101 keeps at most one pending query.
		if(pollHandler.hasMessages(101)){
			pollHandler.removeMessages(101);
		}
		// Converts seconds to ms; for example, 3 gives 3000.
		pollHandler.sendEmptyMessageDelayed(101, pollInterval * 1000);
	}

	private Handler pollHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// Drops every message that arrives after stopPolling.
			if(!isPolling){
				return;
			}

			switch (msg.what) {
				case 101:
					queryPayStatus();
					break;
				case 102:
					if (payStatus != null) {
						// An errordesc takes precedence over all status checks.
						if (payStatus.errordesc !=null) {
							handleError(payStatus.errordesc);
						} else if(payStatus.isSuccess()) {
							// 通信成功
							if(payStatus.isPaySuccess()){
								// 支付成功
								if(listener != null){
									// Payment success schedules no further query, so polling ends
									// here.
									listener.onPaySuccess(tradeNo);
								}
							}else if(payStatus.isWait() || payStatus.isQrScan()){
								//等待支付或已扫码，继续轮询直至达到最大次数
								if(payStatus.isQrScan()){
									SdkLogger.logDebug("PayQrActivity qr scan");
									if(listener != null){
										// Called on every poll that still sees the scanned state,
										// not just the first one.
										listener.onPayQRScan(tradeNo);
									}
								}
                                // Waiting and scanned replies share the attempt budget. With
                                // maxPollTimes 50, the 51st such reply triggers onPayMaxPollTimes,
                                // roughly 150 seconds of 3-second intervals.
                                pollCount++;
                                if(pollCount > maxPollTimes){
									//轮询超过了最大次数限制
                                    PayReportManager.getInstance().reportEvent("090","008","pay poll max time");
									if(listener != null){
										listener.onPayMaxPollTimes(tradeNo);
									}
                                } else {
									//继续轮询
									schedulePoll();
                                }

							}else{
								// Any other order status counts as an error and uses the error
								// budget.
								handleError(payStatus.tradeStatusDesc);
							}
						}else {
							// Reached when resultCode is not 0 and no errordesc is present.
							handleError("服务器开小差了，请稍后重试！");
						}
					}
					break;
				default:
					break;
			}
		}
	};

    private void queryPayStatus() {
		TaskExecutor.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				// payType 3 queries with both trade numbers, and other types with tradeNo only.
				// SdkUtils.payMode 100 routes to RightsApi, and any other mode routes to
				// PaymentApi.
				if(isSpecialType) {
					if (SdkUtils.payMode == 100){
						payStatus = RightsApi.getInstance().queryAutoTradeStatus(tradeNo,outTradeNo);
					} else {
						payStatus = PaymentApi.getInstance().queryEntrustPaidStatus(tradeNo,outTradeNo);
					}
				}else
				{
					if (SdkUtils.payMode == 100){
						payStatus = RightsApi.getInstance().queryTradeStatus(tradeNo);
					} else {
						payStatus = PaymentApi.getInstance().queryTradeStatus(tradeNo);
					}
				}
				// A null reply is handled on the main thread as a server error, the same way as a
				// failed status.
				if (payStatus != null) {
					pollHandler.sendEmptyMessage(102);
				}else {
					pollHandler.post(new Runnable() {
						@Override
						public void run() {
							handleError("服务器开小差了，请稍后重试！");
						}
					});
				}
			}
		});

	}

    /**
     * 处理轮询过程中的异常情况
     */
	private void handleError(String title) {
		// Only startPolling resets errorCount. Errors 1 to 5 each schedule a retry, and the sixth
		// ends polling with onPayError.
		errorCount++;
		if (errorCount > 5) {
			if(listener != null){
				listener.onPayError(tradeNo,title);
			}
		} else {
			schedulePoll();
		}
		// Each error is reported with the running count, including the one that ends polling.
		PayReportManager.getInstance().reportEvent("090","009","pollErrorAction title = " + title + "mWrongNum = " + errorCount);
	}
}
