/*
 * Sends pay-related event reports through a data-report Reporter on a background executor. init
 * must run first: it stores the application context and looks up the reporter. Until then,
 * reportEventWithMessage drops every event because the context is still null. Each event is a flat
 * string map that joins the caller's type, position and messages with account, app version,
 * device, process and clock details.
 */
package com.ju.component.rights.gamesdk.report;

import android.content.Context;
import android.os.SystemClock;

import com.ju.component.account.logging.LogPrinter;
import com.ju.component.account.manager.AccountInfoManager;
import com.ju.component.account.net.TaskExecutor;
import com.ju.component.rights.gamesdk.util.SdkUtils;
import com.zalmevik.hitv.hicloud.clock.TimeSource;
import com.zalmevik.hitv.hicloud.log.DeviceIdProvider;
import com.ju.lib.datareport.ReportManager;
import com.ju.lib.datareport.Reporter;
import com.ju.lib.utils.system.DeviceInfoUtils;

import java.util.HashMap;

public class PayReportManager {
	/**
	 * Only the application context is kept, so the singleton does not hold on to an Activity; only
	 * init assigns it.
	 */
	private static Context appContext = null;
	private static PayReportManager instance = new PayReportManager();
	private static final String Tag = "PayReportManager";
	private Reporter reporter;

	public static PayReportManager getInstance() {
		return instance;
	}

	private PayReportManager() {
	}

	/**
	 * Same as reportEventWithMessage, with an empty extra message.
	 */
	public void reportEvent(final String eventType, final String eventPos,
			final String eventMessage) {
		reportEventWithMessage(eventType, eventPos, eventMessage, "");
	}
	
	public void reportEventWithMessage(final String eventType, final String eventPos,
			final String exceptionMessage,final String extraMessage) {
		// The map is built and sent on the TaskExecutor thread, so the clocks, customer id and
		// other values are read when the task runs, not when this method is called.
		TaskExecutor.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				if (appContext == null) {
					return;
				}
				HashMap<String, String> reportInfo = new HashMap<String, String>();
				reportInfo.put("eventType", eventType); //模块标识码
				reportInfo.put("eventPos", eventPos); //事件编号
				// Plain string concatenation, e.g. type "A1" and pos "05" give "A105".
				reportInfo.put("eventcode", eventType
						+ eventPos);  //事件标识码
				reportInfo.put("exceptionMessage", exceptionMessage);
				reportInfo.put("extraMessage", extraMessage);
				reportInfo.put("customerid", AccountInfoManager
						.getInstance().getCustomerId2());  //用户id
				reportInfo.put("appversioncode", SdkUtils.getVersionCode());//应用版本编号
				reportInfo.put("appversionname", SdkUtils.getVersionName());//应用版本名称
				reportInfo.put("devicemsg", DeviceInfoUtils.getDeviceModel()); //设备型号
				reportInfo.put("apiversion", "1.0");  //API版本编号
				reportInfo.put("logstamp", "230"); //日志标识
				reportInfo.put("packagename", appContext.getPackageName()); //包名
				reportInfo.put("mac",DeviceIdProvider.getMacAddress(appContext));//MAC地址
				reportInfo.put("version", "3.0");//版本号
				// Three clocks are sent: time since boot, the device wall clock that the user can
				// change, and the time from TimeSource.
				reportInfo.put("realelapsetime",
						String.valueOf(SystemClock.elapsedRealtime()));
				reportInfo.put("localTime",
						String.valueOf(System.currentTimeMillis())); //本地时钟
				reportInfo.put("realtime", String.valueOf(TimeSource.
						create(appContext, SdkUtils.getDeviceId()).currentTime()));
				reportInfo.put("deviceid", SdkUtils.getDeviceId());
				reportInfo.put("processId", String.valueOf(android.os.Process.myPid()));
				LogPrinter.printIfEnabled(Tag, reportInfo);
				// Without a reporter from init, the event is only logged and not sent.
				if (reporter != null) {
					reporter.report(reportInfo);
				}

			}
		});
	}

	public void init(Context context) {
		if (context == null) {
			LogPrinter.printAlways(Tag, "context is null");
			return;
		}
		try {
			// Set before the reporter lookup, so if ReportManager throws, appContext is still set.
			// The catch swallows the error, and later events are built and logged but not sent.
			appContext = context.getApplicationContext();
			ReportManager reportManager = ReportManager.getInstance(
					appContext, SdkUtils.getDeviceId(),
					SdkUtils.getVersionCode());
			reporter = reportManager
					.getReporter("1196543660");
			if (reporter != null) {
				reporter.updateStrategy();
			}
		} catch (Throwable throwable) {
		}
	}
}
