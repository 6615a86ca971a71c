/*
 * Android service that enforces play-time limits for minors. On each start it loads the limit
 * hours, tip text and report interval from SdkUtils.commonInfo. Inside the restricted hours it
 * shows the limit reminder at once; otherwise it fetches the remaining play time on a background
 * executor. Work is driven by Handler messages: 101 fetches, 102 shows the limit reminder, 103
 * evaluates the fetched time and 104 reports usage. Showing any reminder launches ReminderActivity
 * and stops the service.
 */
package com.ju.component.rights.gamesdk.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.format.DateUtils;
import android.text.format.Time;

import com.ju.component.account.net.TaskExecutor;
import com.ju.component.rights.gamesdk.activity.ReminderActivity;
import com.ju.component.rights.gamesdk.entity.RestTimeInfo;
import com.ju.component.rights.gamesdk.payment.RightsApi;
import com.ju.component.rights.gamesdk.util.SdkUtils;
import com.ju.component.rights.gamesdk.util.StatsReporter;

import java.util.Calendar;
import java.util.HashMap;

public class AntiAddService extends Service {

	private String limitTips = "您尚未满18岁，还是祖国的花朵，根据要求，每日22:00-8:00不可使用游戏哟，快去好好学习，健康成长吧~";
	private String tipsText = "亲爱的游戏用户，您尚未满18周岁，今日使用游戏时长已达1.5小时上限了，注意休息哟~";

	private RestTimeInfo.RestTimeBean.ExtInfo restInfo;
	private Handler handler;
	/**
	 * Set to true once a next check is scheduled, and while it is true onStartCommand queues
	 * nothing, so repeated starts add no duplicate checks. It is cleared when the limit reminder
	 * fires or when a fetch returns no data.
	 */
	private boolean isLimited = false;
	private int limitStartHour = 22;
	private int limitEndHour = 8;
	/**
	 * Remaining play time in ms from the last fetch, or -1 before any fetch.
	 */
	private long remainingMillis = -1;
	private int uploadLogInterval = 60; //统计上报频率，秒

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		// Drops every pending 101 to 104 message so no fetch, reminder or report fires after the
		// service is gone.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
					case 101:
						fetchRestTime();
						break;
					case 102:
						isLimited = false;
						showReminder(limitTips);
						break;
					case 103:
						if (restInfo != null) {
							// rest is in seconds. For example, 600 gives 600000 ms, which is above
							// 180000, so the next check is scheduled; 120 gives 120000, so the tip
							// is shown now.
							remainingMillis = restInfo.getRest() * 1000;
							tipsText = restInfo.getTips();
							if (remainingMillis < 0) {
								showReminder("没取到数据");
							} else if (remainingMillis <= 180 * 1000L) {
								showReminder(tipsText);
							} else {
								scheduleNextCheck();
							}
						} else {
							// No data: clearing the flag lets the next onStartCommand begin a
							// fresh check.
							isLimited = false;
						}
						break;
					case 104:
						reportUsage();
						break;
					default:
						break;
				}
			}

		};
		isLimited = false;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Config replaces the defaults only when present; otherwise the 22-to-8 window and the
		// 60-second report interval stay.
		if (SdkUtils.commonInfo != null) {
			limitStartHour = SdkUtils.commonInfo.limitStartTime;
			limitEndHour = SdkUtils.commonInfo.limitEndTime;
			limitTips = SdkUtils.commonInfo.limitTips;
			uploadLogInterval = SdkUtils.commonInfo.uploadLogInterval;
		}
		if (!isLimited) {
			// Inside the restricted hours, message 102 shows the limit tips immediately instead of
			// fetching.
			if (isAllowedNow()) {
				handler.sendEmptyMessage(101);

			} else {
				handler.sendEmptyMessage(102);
			}
		}
		return super.onStartCommand(intent, flags, startId);
	}

	private boolean isAllowedNow() {
		Time time = new Time();
		time.setToNow();
		int hour = time.hour;

		// A non-wrapping window such as 9 to 17 blocks hour 10. Otherwise the window wraps
		// midnight, so 22 to 8 blocks hours 22, 23 and 0 to 7 and allows 8. If start equals end,
		// the else branch blocks every hour.
		if (limitEndHour > limitStartHour) {
			return !(hour >= limitStartHour && hour < limitEndHour);

		} else {
			return !(hour >= limitStartHour || hour < limitEndHour);
		}
	}

	private void fetchRestTime() {

		// The network call runs off the main thread, stores its result in restInfo and hands
		// control back to the Handler with message 103.
		TaskExecutor.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				restInfo = RightsApi.getInstance().getLeftTime();
				handler.sendEmptyMessage(103);
			}
		});

	}

	private void showReminder(String text) {
		Intent intent = new Intent();
		intent.setClass(SdkUtils.appContext, ReminderActivity.class);
		intent.putExtra("reminder", text);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		// stopSelf leads to onDestroy, which clears every pending message, so reports and checks
		// end together with the reminder.
		stopSelf(); //停止AntiAddService服务
	}

	private void scheduleNextCheck() {
		isLimited = true;
		long now = System.currentTimeMillis();
		// Milliseconds until today's limitStartHour; for example, at 20:00 with a start of 22 this
		// is two hours.
		long remain = getTimeOfHourMillis(limitStartHour) - now;
		//今日限制时间已过的，顺延到明日的限制时间
		if (remain < 0) {
			remain += DateUtils.DAY_IN_MILLIS;
		}
		//距离限制时间比剩余可玩时长短，则在限制时间提醒，否则在剩余时长用完后重新查询
		if (remain < remainingMillis) {
			// Removing any earlier limit message keeps a single reminder pending.
			if (handler.hasMessages(102)) {
				handler.removeMessages(102);
			}
			handler.sendEmptyMessageDelayed(102, remain);
		} else {
			// When the play time runs out, message 101 fetches again, and that reply decides
			// whether the tip is shown.
			handler.sendEmptyMessageDelayed(101, remainingMillis);
		}

		// Starts the periodic usage report, which then reschedules itself through message 104.
		reportUsage();
	}

	private long getTimeOfHourMillis(int hour) {
		//当日的hour点的时间
		Calendar cal = Calendar.getInstance();
		// Yields today's date at hour:00:00.000 in the default time zone; for example, 22 gives
		// today's 22:00.
		cal.set(Calendar.HOUR_OF_DAY, hour);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		return cal.getTimeInMillis();
	}

	private void reportUsage() {
		// Reports only when SdkUtils says the app is not in the foreground. Otherwise nothing is
		// sent and the 104 chain stops until reportUsage is called again.
		if (!SdkUtils.isAppInForeground()) {
			HashMap<String, String> map = new HashMap<>();
			map.put("eventcode", "400001");
			map.put("packageName", SdkUtils.getPackageName());
			map.put("duration", String.valueOf(uploadLogInterval));
			StatsReporter.getInstance().reportConstantly(map);
			// Clearing any queued 104 first keeps a single report timer, even when
			// scheduleNextCheck calls this while one is pending.
			if(handler.hasMessages(104)){
				handler.removeMessages(104);
			}
			// Converts the interval from seconds to ms; for example, 60 gives a 60000 ms delay.
			handler.sendEmptyMessageDelayed(104,uploadLogInterval*1000);
		}
	}
}
