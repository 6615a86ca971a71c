package com.syvovio.tvos.service;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.AlarmManager;
import android.app.Instrumentation;
import android.app.PendingIntent;
import android.app.StatusBarManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Binder;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.os.SystemProperties;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;

import com.syvovio.tvos.DTVM;
import com.syvovio.tvos.DTVM.EnumPlayerNotifyEvent;
import com.syvovio.tvos.DTVM.EnumServiceType;
import com.syvovio.tvos.adapter.ApiAdaptMW;
import com.syvovio.tvos.common.TVOSLog;
import com.syvovio.tvos.common.exception.IllegalValueException;
import com.syvovio.tvos.dtv.for3rd.InterTimerInfo;
import com.syvovio.tvos.model.ATVChannelInfo;
import com.syvovio.tvos.model.CHMWVersion;
import com.syvovio.tvos.model.CaptureWindowInfo;
import com.syvovio.tvos.model.ChOsType;
import com.syvovio.tvos.model.ChOsType.ENUM3DComfortable;
import com.syvovio.tvos.model.ChOsType.ENUM3DMode;
import com.syvovio.tvos.model.ChOsType.ENUM4X3EdgeMode;
import com.syvovio.tvos.model.ChOsType.ENUMCallBackItem;
import com.syvovio.tvos.model.ChOsType.ENUMColorRoomItem;
import com.syvovio.tvos.model.ChOsType.ENUMColorTempItem;
import com.syvovio.tvos.model.ChOsType.ENUMColorTempMode;
import com.syvovio.tvos.model.ChOsType.ENUMDriverOperate;
import com.syvovio.tvos.model.ChOsType.ENUMEnergySaveMode;
import com.syvovio.tvos.model.ChOsType.ENUMMicPhone;
import com.syvovio.tvos.model.ChOsType.ENUMOverScanMode;
import com.syvovio.tvos.model.ChOsType.ENUMPictureItem;
import com.syvovio.tvos.model.ChOsType.ENUMPictureMode;
import com.syvovio.tvos.model.ChOsType.ENUMResolution;
import com.syvovio.tvos.model.ChOsType.ENUMSoundChannle;
import com.syvovio.tvos.model.ChOsType.ENUMSoundMode;
import com.syvovio.tvos.model.ChOsType.ENUMSoundModeItem;
import com.syvovio.tvos.model.ChOsType.ENUMSpdifMode;
import com.syvovio.tvos.model.ChOsType.ENUMSpeckerMode;
import com.syvovio.tvos.model.ChOsType.ENUMTaskType;
import com.syvovio.tvos.model.ChOsType.ENUMZoomMode;
import com.syvovio.tvos.model.ChOsType.EnumATVScanMode;
import com.syvovio.tvos.model.ChOsType.EnumPipInputSource;
import com.syvovio.tvos.model.DTVChannelInfo;
import com.syvovio.tvos.model.ENUMPlayerScenes;
import com.syvovio.tvos.model.EnumInputSource;
import com.syvovio.tvos.model.EnumPipMode;
import com.syvovio.tvos.model.EnumPipReturn;
import com.syvovio.tvos.model.EnumResource;
import com.syvovio.tvos.model.EnumTVEventType;
import com.syvovio.tvos.model.InputSourceModel;
import com.syvovio.tvos.model.PanelInfo;
import com.syvovio.tvos.model.ScheduleTask;
import com.syvovio.tvos.model.TVOSVersion;
import com.syvovio.tvos.model.TvosTvAppConfigXmlInfo;
import com.syvovio.tvos.model.VideoInfo;
import com.syvovio.tvos.model.VideoWindowInfo;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Many fields are static, so the input source state, player scene, client table and event handler
 * are shared by every instance in the process, and a newly constructed instance replaces the
 * handler used by the static helpers.
 */
public class TVServiceHandler extends ITVService.Stub {
	private static final String TAG = "[TVOS]TVServiceHandler";
	/**
	 * Action of the broadcast armed by updateScheduleTaskAlarm; it is part of the receiver filter
	 * registered in the constructor and handled first in TVBroadcastReceiver.
	 */
	private static final String ALARM_ACTION = "com.syvovio.ChAlarmTask";
	private static final String BOOT_COMPLETED_ACTION = "android.intent.action.BOOT_COMPLETED";
	private static final String THREED_ACTION = "com.syvovio.tvos.threed";
	private static final String THREED_MODE = "changhongthreedmode";
	/**
	 * This action is not added to the intent filter registered in the constructor, and its branch
	 * in onReceive does nothing.
	 */
	private static final String SHUTDOWN_ACTION = "com.syvovio.NosignalShutdown";
	private static final String START_DTV = "com.syvovio.tvos.Start_DTV";
	/**
	 * Sent by leaveScreenSaver; this class registers no receiver for it.
	 */
	private static final String LEAVESCREENSAVER_ACTION = "com.syvovio.CKYquitscsr";
	// input source
	private static List<EnumInputSource> mInputSourceList;
	/**
	 * The main source is changed by startInputSource_proxy and selectInputSource_proxy, which also
	 * persist it with setLastInputSource, and by the hotel power-on step of
	 * restorePlayerScenes_proxy, which does not persist it.
	 */
	private static EnumInputSource mCurMainInputSource; // main source
	private static EnumInputSource mCurSubInputSource; // sub source
	/**
	 * Set once in initInputSourceInfo to the source restored from the database and only read
	 * afterwards by getPowerOnInputSource.
	 */
	private static EnumInputSource mPowerOnInputSource;
	/**
	 * Starts equal to the current source, so returnLastInputSource_proxy returns false until a
	 * first source switch has happened.
	 */
	private static EnumInputSource mLastMainInputSource; // last main source, used to go back
	/**
	 * Loaded from the database item TvCurChannelNum in init and saved back after each successful
	 * play_proxy; hotel power-on may replace it on the first restore.
	 */
	private static int mCurChannelNum; // channel number of current input source
	
	/**
	 * Display names picked by the index stored with setSourceNameIndex; getCurrSourceName uses
	 * only indexes 1 to length - 1, so entry 0 is never returned by it.
	 */
	private static String[] mInputSourceNameList = new String[] { "- - - -", "录像机", "DVD", "卫星机顶盒", "PVR机顶盒", "高清播放器",
			"AV接收机", "游戏机", "摄像机", "PC", "DVI设备", "电视", "网络电视", "蓝光", "HD DVD", "DMA" };
	
	/**
	 * addAnScheduleTask refuses new tasks once this many are stored, and ScheduleTaskInit reads no
	 * more than this many database slots.
	 */
	private static final int SCHEDULE_TASK_MAX = 10; // Max number of
														// schedule task
	private TVOSConfig tvosConfigHandler = null;
	private TVOSDatabase tvosDatabaseHandler = null;
	private TVBroadcastReceiver mBcReceiver;
	private TVCallBack tvCallback;
	private ApiAdaptMW apiMw;
	private Context mContext;
	/**
	 * In-memory copy of the scheduled tasks in database slot order: list index i corresponds to
	 * items ScheduleTaskType i, ScheduleTaskTime i and ScheduleTaskInfo i. Adds, removals and
	 * filtered reads hold this list's monitor.
	 */
	private List<ScheduleTask> mTaskList = new ArrayList<ScheduleTask>();
	/**
	 * Mirrored in the database item ScheduleTaskNum after every add and delete, and read back in
	 * ScheduleTaskInit.
	 */
	private int mScheduleTaskNum;
	/**
	 * Acts as the argument of updateScheduleTaskAlarm, which reads its task only from here, so
	 * callers assign the task to this field immediately before calling it.
	 */
	private ScheduleTask mUpdateTask;
	/**
	 * Maps each input source to the app that plays it; initInputSourceInfo fills every source with
	 * the ATV app and, when DTV is present, lets installed external source apps override their own
	 * source.
	 */
	private HashMap<EnumInputSource, TvosTvAppConfigXmlInfo> mInputSourceAppInfoMap = new HashMap<EnumInputSource, TvosTvAppConfigXmlInfo>();
	/**
	 * Player scene per input source, filled alongside mInputSourceAppInfoMap;
	 * selectInputSource_proxy only switches sources whose scene here is ATV.
	 */
	private HashMap<EnumInputSource, ENUMPlayerScenes> mInputSourcePlayerScenesMap = new HashMap<EnumInputSource, ENUMPlayerScenes>();
	/**
	 * Current player scene: starts as OTHER in initInputSourceInfo and is changed only by
	 * requestResource_proxy and releaseResource. isScanning, enterScreenSaver, getVideoInfo_proxy
	 * and the DTV release checks branch on it.
	 */
	private static ENUMPlayerScenes mCurPlayerScenes;
	/**
	 * Last mode passed to setEnergySaveMode; postSystemKeyEvent_proxy checks it to detect the
	 * panel-off mode and switch it back off on the next key.
	 */
	private ENUMEnergySaveMode mEnergySaveMode = null;
	private DTVM mDtvManager = null;
	/**
	 * True until the first restorePlayerScenes_proxy call, which starts the DTV service and
	 * applies the hotel power-on source and channel only once per process.
	 */
	private boolean bFirstPlay = true; 
	/**
	 * Static so that the static helper onClientDied can post to it; null checks below guard uses
	 * that may run before the constructor sets it.
	 */
	private static TVEventHandler mTVEventHandler;
	/**
	 * Client processes keyed by Binder calling pid, each with its resource flag and callback item
	 * flags; every access holds the mClients monitor.
	 */
	private static SparseArray<ClientAttribute> mClients = new SparseArray<ClientAttribute>();
	/**
	 * Pid of the process that last registered through registerClient, treated as the current
	 * resource owner; -1 before any registration. requestResource_proxy clears this pid's resource
	 * flag before taking over, and the death of this pid triggers a request for the OTHER
	 * resource.
	 */
	private static int mCurrClientPid = -1;

	/**
	 * Set just before enterScreenSaver launches the screensaver activity and cleared by
	 * leaveScreenSaver; isScreenSaveApkRunning reports only this flag and does not look at running
	 * activities.
	 */
	private static boolean bScreenSaver = false;
	/**
	 * Returned by getDebugLevel; starts at 1 even though init sets the TVOSLog level from the
	 * middleware factory setting.
	 */
	private static int mDebugLevel = 1;
	private PowerManager.WakeLock wakeLock = null;
	/**
	 * Set by lockScreenSaver and cleared by unlockScreenSaver; while set, enterScreenSaver returns
	 * false at once.
	 */
	private boolean bScreenSaverLock = false;
	/**
	 * -1 means the database item NoSignalPoweroff decides; 0 or 1 is an in-memory override written
	 * only when hotel mode and the hotel auto preset flag are both on.
	 */
	private static int mNoSignalPowerOff = -1;
	/**
	 * At-home state last passed to SetApStatus; sendSignalBCToLauncher broadcasts only while it is
	 * true, and onDTVStatusChange reacts to it.
	 */
	private boolean isApAtHome = false;
	/**
	 * Set right before a TV_EV_RELEASE_DTV message is queued and checked again in onReleaseDTV, so
	 * a queued release is skipped when a later prepare cleared it in the meantime.
	 */
	private boolean bReleaseDtv = false;
	/**
	 * True from a successful DTV prepare in restorePlayerScenes_proxy or enterScreenSaver until
	 * onReleaseDTV releases the player.
	 */
	private boolean bHasDtvResource = false;
	private ActivityManager mActivityManager = null;
	/**
	 * Package of the top activity seen by the previous requestResource_proxy call; a different
	 * package forces a display window reset.
	 */
	private String mLastPackageName = "";
	/**
	 * Number of keys matched so far in the hotel key sequence, from 0 to 5.
	 */
	private int mHotelKeyNum = 0; 
	/**
	 * Set when requestSpecResource gets 0 from DTVM and cleared when releaseSpecResource does;
	 * while set, requestResource_proxy refuses resources that map to the DTV scene.
	 */
	private boolean bSpecResource = false;
	/**
	 * Created on first use in onEnterScreenSaver and kept for later key injections.
	 */
	private Instrumentation inst = null;

	/**
	 * Middleware callback for scene changes requested from below: notify types at or above the
	 * CH_RESOURCE_OTHER ordinal release the resource, lower values are converted to an
	 * EnumResource by ordinal and requested with no client callback. It returns 1 whatever
	 * happened.
	 */
	private ApiAdaptMW.TvosPlayerSceneListener mChangePlayerScenesLis = new ApiAdaptMW.TvosPlayerSceneListener() {
		@Override
		public int sceneChangeNotify(int notifyType, String url) {
			try {
				// Example: a notifyType equal to the CH_RESOURCE_OTHER ordinal, or any larger
				// value, goes to releaseResource, which still needs the calling pid to hold the
				// resource.
				if (notifyType >= EnumResource.CH_RESOURCE_OTHER.ordinal()) {
					releaseResource();
				} else {
					// The url is only logged by requestResource_proxy; it does not affect the
					// scene choice.
					requestResource_proxy(null,
							EnumResource.values()[notifyType], url);
				}
				Log.d(TAG, "notifyType = " + notifyType + " URL=" + url);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			return 1;
		}
	};

	/**
	 * Callbacks registered with TVEventHandler in init; they act on the shared state of this
	 * service, mainly the screensaver, DTV release, wake lock and client tables.
	 */
	private TVEventHandler.SystemEventHandler mSystemEventHandler = new TVEventHandler.SystemEventHandler() {
		@Override
		public void onKeyEvent(int iKeyCode) {
			Log.d(TAG, "Receive System Key = " + iKeyCode);
			
			// Any system key cancels a pending delayed screensaver entry queued by
			// unlockScreenSaver, even when the key is ignored by the checks that follow.
			mTVEventHandler.removeMessages(EnumTVEventType.TV_EV_ENTER_SCREENSAVER.ordinal());
			
			// A non-empty sys.protectflag system property drops the key before any other handling.
			if ((!SystemProperties.get("sys.protectflag").isEmpty())) {
				return;
			}
			
			// Keys are ignored while the current scene reports a scan in progress, so no app
			// launch can interrupt it.
			if (isScanning()) {
				return;
			}
			
			// Key codes 359 through 422 are also rebroadcast as a FactoryKey intent with the code
			// in the keyCode extra; handling then continues below.
			if(iKeyCode >= 359 && iKeyCode <= 422){
				Intent intent = new Intent("FactoryKey");
				intent.putExtra("keyCode", iKeyCode);
				mContext.sendBroadcast(intent);
			}

			// For key code 4135 the app of the current main source is launched with channel -1,
			// unless an ATV or DTV app is already on top.
			if (iKeyCode == 4135) {
				if (!isAtvDtvApkRunning()) {
					startInputSource_proxy(mCurMainInputSource.ordinal(), -1);
				}
			}
			
			// Looks up an installed app bound to this key code; key codes 4133, 4131 and 4134 are
			// redirected to the first Settings_app entry instead, replacing any match.
			TvosTvAppConfigXmlInfo tvApp = tvosConfigHandler
					.getInstalledTvAppWithKeyCodeMatch(iKeyCode);
			if(iKeyCode == 4133 || iKeyCode == 4131 
					|| iKeyCode == 4134){
				
				tvApp = tvosConfigHandler
								.getInstalledTvAppWithNameCount("Settings_app", 1);
	
			}
			if (tvApp != null) {
				// Activity-started apps are launched only when their package is not already the
				// top task; service-started apps are started on every key. Both receive the key
				// code in the KeyCode extra.
				if (tvApp.bStartByActivity) {
					if (tvApp.strPackageName.equals(tvosConfigHandler
							.getTopTaskPackageName())) {
						Log.d(TAG, "TVApp already started with with "
								+ tvApp.strMainActivity + " !!!");
					} else {
						Log.d(TAG, "Start TVApp with activity"
								+ tvApp.strMainActivity);
						Intent intent = new Intent();
						intent.setClassName(tvApp.strPackageName,
								tvApp.strMainActivity);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.putExtra("KeyCode", iKeyCode);
						mContext.startActivity(intent);
					}
				} else {
					Log.d(TAG, "Start TVApp with service" + tvApp.strService);
					Intent intent = new Intent();
					intent.setClassName(tvApp.strPackageName, tvApp.strService);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("KeyCode", iKeyCode);
					mContext.startService(intent);
				}
			}
		}

		@Override
		public void onUpdateAlarmEvent(boolean bIsCancel) {
			// Sets or cancels the alarm of whatever task mUpdateTask currently holds.
			updateScheduleTaskAlarm(bIsCancel);
		}

		// Leaving a running screensaver takes priority; only otherwise is the launcher told that
		// the signal returned.
		@Override
		public void onSignalLock() {
			if (isScreenSaveApkRunning()) {
				leaveScreenSaver();
			} else {
				sendSignalBCToLauncher(true);
			}
		}

		@Override
		public void onSignalLost() {
			sendSignalBCToLauncher(false);
		}

		@Override
		public void onChangeWakeLock(boolean isRelease) {
			if (isRelease) {
				CH_releaseWakeLock();
			} else {
				CH_acquireWakeLock();
			}
		}

		// Acts only while the screensaver flag is set or the app is at home. An OK status with the
		// screensaver up and the app not at home queues a DTV release after 300 ms when this
		// service holds the DTV scene and then leaves the screensaver; every other case broadcasts
		// whether the status was OK, which reaches the launcher only while at home.
		public void onDTVStatusChange(int status) {
			Log.d(TAG, "onDTVStatusChange!!!!!! Status : " + status);
			if (isScreenSaveApkRunning() || isApAtHome) {
				boolean isSignal = false;
				if (status == EnumPlayerNotifyEvent.OK.ordinal()) {
					isSignal = true;
					if (!isApAtHome) {
						if (bHasDtvResource && (mCurPlayerScenes == ENUMPlayerScenes.EN_PLAYER_SCENES_DTV)) {
							bReleaseDtv = true;
							if (mTVEventHandler != null) {
								mTVEventHandler.sendEmptyMessageDelayed(
										EnumTVEventType.TV_EV_RELEASE_DTV
												.ordinal(), 300);
							}
						}
						leaveScreenSaver();
						return;
					}
				} 
					sendSignalBCToLauncher(isSignal);
				}
			}

		// Performs a release queued as TV_EV_RELEASE_DTV while holding the mDtvManager monitor,
		// which the prepare paths also hold. Both flags are cleared before Release, so a second
		// queued release message does nothing.
		public void onReleaseDTV() {
			synchronized (mDtvManager) {
				if (getDTVInstance() && bReleaseDtv
						&& bHasDtvResource) {
					bReleaseDtv = false;
					bHasDtvResource = false;
					mDtvManager.unRegisterStatusListener(dtvStatusListener);
					mDtvManager.Release();
				}
			}
		}

		// Removes a dead client's entry; if that pid was the resource owner, the OTHER resource is
		// requested first so the scene leaves TV playback. The class monitor serializes this
		// against other callers of this callback.
		public void onClientDeid(int pid) {
			synchronized (TVServiceHandler.class) {
				if (pid == mCurrClientPid) {
					requestResource_proxy(null, EnumResource.CH_RESOURCE_OTHER, null);
				}
				synchronized (mClients) {
					mClients.remove(pid);
				}
			}
		}
		
		// Injects a key only when there is no stable signal, no scan, and an ATV or DTV app on
		// top. The injection runs on a new thread because Instrumentation's synchronous key
		// sending waits for the event to be handled and must not be called from the main thread.
		public void onEnterScreenSaver() {
			Log.d(TAG, "enter ScreenSaver by tvos unlock screensaver");
				if (!apiMw.isSignalStable() && !isScanning()
						&& isAtvDtvApkRunning()) {
					if (inst == null) {
						inst = new Instrumentation();
					}
					if (inst != null) {
						new Thread() {
							public void run() {
								inst.sendCharacterSync(100);
							}
						}.start();
					}
				}
			}
		
		// Unmutes through muteVideo(boolean), which also removes any pending TV_EV_UNMUTE message.
		public void onUnMute() {
			muteVideo(false);
		}
		
	};

	/**
	 * Forwards each DTV player event as a TV_EV_DTV_STATUS message with the event ordinal in arg1,
	 * so the event is handled by the event handler rather than inside the DTV callback. It is
	 * registered after each DTV prepare and unregistered on release.
	 */
	private DTVM.IPlayerStatusListener dtvStatusListener = new DTVM.IPlayerStatusListener() {
		public void onPlayerNotifyEvent(EnumPlayerNotifyEvent event) {
			if (mTVEventHandler != null) {
				Message msg = TVServiceHandler.mTVEventHandler.obtainMessage(
						EnumTVEventType.TV_EV_DTV_STATUS.ordinal(),
						event.ordinal(), 0);
				mTVEventHandler.sendMessage(msg);
			}
		}
	};

	/**
	 * Stores the collaborators, registers the receiver for the alarm, boot completed, 3D and DTV
	 * start actions, registers the middleware scene listener and then runs init. The event handler
	 * is kept in a static field so static helpers such as onClientDied can post to it.
	 */
	public TVServiceHandler(Context context, TVEventHandler tvEventHandler,
			TVCallBack tvCb, ApiAdaptMW apiWrapper) {

		this.tvCallback = tvCb;
		this.apiMw = apiWrapper;
		this.mContext = context;
		mTVEventHandler = tvEventHandler;

		mBcReceiver = new TVBroadcastReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ALARM_ACTION);
		intentFilter.addAction(BOOT_COMPLETED_ACTION);
		intentFilter.addAction(THREED_ACTION);
		intentFilter.addAction(START_DTV);
		mContext.registerReceiver(mBcReceiver, intentFilter);
		apiMw.registerPlayerSceneListener(this.mChangePlayerScenesLis);

		init();
	}

	/**
	 * The database and the TV app config must be initialized before initInputSourceInfo, which
	 * reads the installed apps and the last saved source; the system event handler is registered
	 * only after the source state exists.
	 */
	private void init() {
		tvosDatabaseHandler = TVOSDatabase.getInstance(mContext);
		tvosDatabaseHandler.initDatabase();

		tvosConfigHandler = TVOSConfig.getInstance(mContext);
		tvosConfigHandler.initTvAppListInfo();
		initInputSourceInfo(); // init source info

		mTVEventHandler.registerSysEventHandler(mSystemEventHandler);

		mCurChannelNum = tvosDatabaseHandler.getItemIntVal("TvCurChannelNum"); // init
																				// current
																				// channel
																				// number

		ScheduleTaskInit(); // init schedule task for playing only in a set time
							// of a day and playing only once.
		initCommonSettingService();
		
		// The TVOSLog level comes from the middleware factory setting rather than from
		// mDebugLevel.
		TVOSLog.setDebugLevel(apiMw.getFactoryDebugLevel());
	}
	
	/**
	 * Starts the service of the first Settings_app entry when that entry declares a service;
	 * nothing happens when the app is missing.
	 */
	private void initCommonSettingService(){
		TvosTvAppConfigXmlInfo tvApp = tvosConfigHandler
				.getInstalledTvAppWithNameCount("Settings_app", 1);

		if (tvApp != null && tvApp.strService != null) {
			Log.d(TAG, "Start setting service first" + tvApp.strService);
			Intent intent = new Intent();
			intent.setClassName(tvApp.strPackageName, tvApp.strService);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mContext.startService(intent);
		}
	}

	/**
	 * Rebuilds mTaskList from database slots 0 up to min(ScheduleTaskNum, SCHEDULE_TASK_MAX) - 1;
	 * for example a stored count of 12 reads only slots 0 to 9. A stored type outside ENUMTaskType
	 * throws ArrayIndexOutOfBoundsException.
	 */
	private void ScheduleTaskInit() {
		mScheduleTaskNum = tvosDatabaseHandler
				.getItemIntVal("ScheduleTaskNum");
		if (mScheduleTaskNum > 0) {
			List<ScheduleTask> storedTasks = new ArrayList<ScheduleTask>();
			for (int i = 0; i < mScheduleTaskNum && i < SCHEDULE_TASK_MAX; i++) {
				int iTaskType = tvosDatabaseHandler
						.getItemIntVal("ScheduleTaskType" + i);
				long lUtcTime = tvosDatabaseHandler
						.getItemLongVal("ScheduleTaskTime" + i);
				int iExtralnfo = tvosDatabaseHandler
						.getItemIntVal("ScheduleTaskInfo" + i);
				storedTasks.add(new ScheduleTask(ENUMTaskType.values()[iTaskType],
						lUtcTime, iExtralnfo));
			}

			mTaskList.clear();
			mTaskList.addAll(storedTasks);

			// delete an expired one-shot task, otherwise set the alarms
			long now = System.currentTimeMillis();
			// Iterates the separate storedTasks copy because delAnScheduleTask removes from
			// mTaskList. Expired one-shot tasks are deleted, which cancels their alarm and
			// rewrites the later slots; every other task gets its alarm set.
			for (ScheduleTask task : storedTasks) {
				if (task.mTaskType == ENUMTaskType.CH_TASK_DTV_PLAY_TARGET_ONCE
						&& now > task.mUtcTime) {
					try {
						delAnScheduleTask(task);
					} catch (RemoteException e) {
						e.printStackTrace();
					}

					continue;
				}
				// mUpdateTask must be assigned before updateScheduleTaskAlarm, which takes its
				// task only from that field.
				mUpdateTask = task;
				updateScheduleTaskAlarm(false);
			}
		}
	}

	/**
	 * Builds the alarm broadcast for mUpdateTask, carrying its type ordinal, extra info and UTC
	 * time as extras, and either sets or cancels the alarm with a matching PendingIntent.
	 */
	private void updateScheduleTaskAlarm(boolean isCancel) {
		AlarmManager mAlramManager = (AlarmManager) mContext
				.getSystemService(Context.ALARM_SERVICE);

		Intent alarmIntent = new Intent(ALARM_ACTION);
		alarmIntent.putExtra("ScheduleTaskType", mUpdateTask.mTaskType.ordinal());
		alarmIntent.putExtra("ScheduleTaskInfo", mUpdateTask.mExtraInfo);
		alarmIntent.putExtra("ScheduleTaskTime", mUpdateTask.mUtcTime);

		// The request code is the hash of type ordinal, time and info joined by underscores; a
		// task with ordinal 1, time T and info 5 uses the hash of "1_T_5", so the same task always
		// yields the same PendingIntent and cancel finds the one set earlier.
		int requestCode = (mUpdateTask.mTaskType.ordinal() + "_"
				+ mUpdateTask.mUtcTime + "_" + mUpdateTask.mExtraInfo).hashCode();
		PendingIntent piAlarm = PendingIntent.getBroadcast(mContext, requestCode,
				alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		Log.d(TAG, "updateScheduleTaskAlarm" + mUpdateTask.mUtcTime);
		// A one-shot task fires once at its UTC time; every other type repeats every 86400000 ms
		// (24 hours) from that time. RTC_WAKEUP wakes the device for the alarm.
		if (isCancel) {
			mAlramManager.cancel(piAlarm);
		} else {
			if (mUpdateTask.mTaskType == ENUMTaskType.CH_TASK_DTV_PLAY_TARGET_ONCE) {
				mAlramManager.set(AlarmManager.RTC_WAKEUP, mUpdateTask.mUtcTime, piAlarm);
			} else {
				mAlramManager.setRepeating(AlarmManager.RTC_WAKEUP, mUpdateTask.mUtcTime, 86400000L,
						piAlarm);
			}
		}
	}

	/**
	 * Creates and acquires a screen-dim wake lock only when this service holds none; a second
	 * acquire while one exists does nothing.
	 */
	private void CH_acquireWakeLock() {
		if (wakeLock == null) {
			Log.d(TAG, "2Acquiring wake lock");
			PowerManager pm = (PowerManager) mContext
					.getSystemService(Context.POWER_SERVICE);
			wakeLock = pm.newWakeLock(
					PowerManager.SCREEN_DIM_WAKE_LOCK, this.getClass()
							.getCanonicalName());
			wakeLock.acquire(-1);
		}

	}

	/**
	 * Releases and forgets the lock only when one exists and is held, so the next acquire creates
	 * a new lock.
	 */
	private void CH_releaseWakeLock() {
		Log.d(TAG, "2release wake lock");
		if (wakeLock != null && wakeLock.isHeld()) {
			wakeLock.acquire(-2);
			wakeLock.release();
			wakeLock = null;
		}
	}

	/**
	 * Broadcasts the signal state in the mHasSignal extra only while the app reports being at
	 * home; otherwise the call does nothing.
	 */
	private void sendSignalBCToLauncher(boolean isSignal) {
		if (isApAtHome) {
			Intent intent = new Intent(
					"com.mediatek.syvovio.TV_OUTPUT_CHANGED");
			intent.putExtra("mHasSignal", isSignal);
			mContext.sendBroadcast(intent);
		}
	}
	
	/**
	 * Reports only the flag kept by enterScreenSaver and leaveScreenSaver.
	 */
	private boolean isScreenSaveApkRunning(){
		return bScreenSaver;
	}
	
	/**
	 * True when DTV is supported and the top task's package equals the DTV source app's package
	 * from mInputSourceAppInfoMap.
	 */
	public boolean isDtvApkRunning() {
		if (isSupportDTV()) {
			String pkgName = tvosConfigHandler.getTopTaskPackageName();
			if(mInputSourceAppInfoMap.get(EnumInputSource.E_INPUT_SOURCE_DTV).strPackageName.equals(pkgName)){
				return true;
			}
		}
		return false;
	}

	/**
	 * Compares the top task package first with the first installed Atv_app, then with the DTV
	 * source app when DTV is supported.
	 */
	@Override
	public boolean isAtvDtvApkRunning() {
		String pkgName = tvosConfigHandler.getTopTaskPackageName();

		TvosTvAppConfigXmlInfo tvApp = tvosConfigHandler
				.getInstalledTvAppWithNameCount("Atv_app", 1);
		if (tvApp.strPackageName.equals(pkgName))
			return true;
		if (isSupportDTV() && mInputSourceAppInfoMap.get(EnumInputSource.E_INPUT_SOURCE_DTV).strPackageName.equals(pkgName)) {
			return true;
		} 
			return false;
	}

	/**
	 * Same check as isAtvDtvApkRunning but on the top activity class name against each app's main
	 * activity.
	 */
	public boolean isAtvDtvMainActivityRunning() throws RemoteException {
		String pkgName = tvosConfigHandler.getTopTaskActivityName();

		TvosTvAppConfigXmlInfo tvApp = tvosConfigHandler
				.getInstalledTvAppWithNameCount("Atv_app", 1);
		if (tvApp.strMainActivity.equals(pkgName))
			return true;
		if (isSupportDTV() && mInputSourceAppInfoMap.get(EnumInputSource.E_INPUT_SOURCE_DTV).strMainActivity.equals(pkgName)) {
			return true;
		} 
			return false;
	}

	/**
	 * Builds the source list and the per-source app and scene maps, then restores the saved last
	 * source, falling back to the first sorted source when the saved one is no longer available.
	 * Returns false without changing any source state when no ATV app is installed.
	 */
	private boolean initInputSourceInfo() {

		if (!tvosConfigHandler.isAtvAppInstalled()) {
			Log.e(TAG, "InitInputSource failed, Atv app not install!");
			return false;
		} else {
			mInputSourceList = new ArrayList<EnumInputSource>();
			
			try {
				mInputSourceList = apiMw.getInputSourceList();
			} catch (Exception e) {
				e.printStackTrace();
			}
			TvosTvAppConfigXmlInfo tvApp = tvosConfigHandler
					.getInstalledTvAppWithNameCount("Atv_app", 1);
			for (EnumInputSource inputSource : mInputSourceList) {
				mInputSourceAppInfoMap.put(inputSource, tvApp);
				mInputSourcePlayerScenesMap.put(inputSource,
						ENUMPlayerScenes.EN_PLAYER_SCENES_ATV);
			}

			for (EnumInputSource e : mInputSourceList) {
				Log.d(TAG, ">>>InputSource from MW:" + e.toString());
			}

			// External source apps are applied only when the middleware lists DTV; each one
			// overrides the ATV app and scene set above for its own source.
			if (mInputSourceList.contains(EnumInputSource.E_INPUT_SOURCE_DTV)) {
				List<TvosTvAppConfigXmlInfo> extSources = new ArrayList<TvosTvAppConfigXmlInfo>();
				extSources = tvosConfigHandler.getInstalledExtSource();

				for (TvosTvAppConfigXmlInfo appInfo : extSources) {
					mInputSourceAppInfoMap.put(appInfo.eInputSource, appInfo);
					mInputSourcePlayerScenesMap.put(appInfo.eInputSource,
							appInfo.ePlayerSense);
				}
			}

			// Enums sort by declaration order, so get(0) below is the lowest-ordinal available
			// source.
			Collections.sort(mInputSourceList);

			for (EnumInputSource e : mInputSourceList) {
				Log.d(TAG, ">>>InputSource ALL:" + e.toString());
			}

			mLastMainInputSource = tvosDatabaseHandler.getLastInputSource();

			if (!mInputSourceList.contains(mLastMainInputSource)) {
				mLastMainInputSource = mInputSourceList
						.get(0);
			}
			// The current and power-on sources both start at the restored source; the sub source
			// is none and the scene OTHER until a resource is requested.
			mCurMainInputSource = mPowerOnInputSource = mLastMainInputSource;
			
			mCurSubInputSource = EnumInputSource.E_INPUT_SOURCE_NONE;
			mCurPlayerScenes = ENUMPlayerScenes.EN_PLAYER_SCENES_OTHER;
		}

		return true;
	}

	/**
	 * Returns true and refreshes mDtvManager only when DTV is supported and the DTV app's service
	 * name is registered with ServiceManager. On false, mDtvManager keeps its earlier value, which
	 * is null until a first success.
	 */
	private boolean getDTVInstance() {
		if (isSupportDTV()) {
			IBinder dtvService = ServiceManager.getService(mInputSourceAppInfoMap
					.get(EnumInputSource.E_INPUT_SOURCE_DTV).strService);
			if (dtvService == null) {
				Log.e(TAG, "getDTVInstance failed!!!!");
				return false;
			}
			mDtvManager = DTVM.getInstance(mContext);
		} else {
			return false;
		}
		return true;
	}

	public ClientAttribute getClient(int callingPid) {
		synchronized (mClients) {
			return mClients.get(callingPid);
		}
	}

	/**
	 * Reports whether the pid enabled the given callback item; asking about CH_CALLBACK_RESOURCE
	 * also clears that client's resource flag, so the pid then fails checkClientResource. Unknown
	 * pids give false.
	 */
	public static boolean isCallBackItemSt(int callingPid,
			ENUMCallBackItem cbItem) {
		synchronized (mClients) {
			ClientAttribute client = mClients.get(callingPid);

			if (client != null) {
				TVOSLog.d(TAG, "containsKey " + callingPid);

				if (cbItem == ENUMCallBackItem.CH_CALLBACK_RESOURCE) {
					client.setResourceSt(false);
				}
				return client.getCallBackStatus(cbItem);
			}
		}
		return false;
	}

	/**
	 * Posts TV_EV_CLIENT_DIED with the pid boxed as the message object, delayed by one second;
	 * nothing is posted while no handler is set.
	 */
	public static void onClientDied(int pid) {

		if (mTVEventHandler != null) {
			Message msg = mTVEventHandler.obtainMessage(
					EnumTVEventType.TV_EV_CLIENT_DIED.ordinal(),
					Integer.valueOf(pid));
			mTVEventHandler.sendMessageDelayed(msg, 1000);
		}

	}

	/**
	 * True only when the pid is registered and still holds the resource flag; with clearSt the
	 * flag is cleared in the same locked step, so of several callers passing clearSt only the
	 * first gets true.
	 */
	public static boolean checkClientResource(int callingPid, boolean clearSt) {
		synchronized (mClients) {
			ClientAttribute client = mClients.get(callingPid);

			if (client != null) {
				TVOSLog.d(TAG, "containsKey" + callingPid);

				if (client.getResourceSt()) {
					if (clearSt)
						client.setResourceSt(false);
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Adds or updates the calling pid's entry with the given resource flag and makes that pid the
	 * current owner.
	 */
	private void registerClient(ITVCallBack cb, boolean resourceSt) {
		synchronized (mClients) {
			int callingPid = Binder.getCallingPid();
			ClientAttribute client = mClients
					.get(callingPid);

			if (client != null) {
				TVOSLog.d(TAG, "containsKey" + callingPid);
				client.setResourceSt(resourceSt);
			} else {
				TVOSLog.d(TAG, "mClients put" + callingPid);
				client = new ClientAttribute(callingPid);
				client.setResourceSt(resourceSt);
				mClients.put(callingPid, client);
				// The callback is registered with TVCallBack only when the pid is first seen, so a
				// later call with a different callback object does not replace the registered one.
				if ((tvCallback != null) && (cb != null))
					tvCallback.registerCallback(cb,
							client.getCallBackStatus());
			}

			TVServiceHandler.mCurrClientPid = callingPid;
		}
	}

	/**
	 * Enables one callback item for the calling pid, creating its entry on first use without
	 * marking it as resource owner. cbItem is an ENUMCallBackItem ordinal; an out-of-range value
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public void registerCallback(ITVCallBack cb, int cbItem)
			throws RemoteException {
		TVOSLog.d(TAG, "registerCallback cb = iCallBackItem" + cbItem);
		synchronized (mClients) {
			int callingPid = Binder.getCallingPid();
			ClientAttribute client = mClients
					.get(callingPid);

			if (client != null) {
				TVOSLog.d(TAG, "containsKey" + callingPid);
				client.setCallBackStatus(
						ENUMCallBackItem.values()[cbItem], true);
			} else {
				TVOSLog.d(TAG, "mClients put" + callingPid);
				client = new ClientAttribute(callingPid);
				client.setCallBackStatus(
						ENUMCallBackItem.values()[cbItem], true);
				mClients.put(callingPid, client);
				if ((tvCallback != null) && (cb != null))
					tvCallback.registerCallback(cb,
							client.getCallBackStatus());
			}
		}
	}

	/**
	 * Only clears the item flag; the client entry and its TVCallBack registration remain.
	 */
	public void unregisterCallback(ITVCallBack cb, int cbItem)
			throws RemoteException {
		TVOSLog.d(TAG, "unregisterCallback cb = " + cb);
		int callingPid = Binder.getCallingPid();
		synchronized (mClients) {
			ClientAttribute client = mClients
					.get(callingPid);

			if (client != null) {
				client.setCallBackStatus(ENUMCallBackItem.values()[cbItem],
						false);
			}
		}
	}

	/**
	 * Destroys the callbacks held by TVCallBack; the mClients entries are left in place.
	 */
	public void unregisterAll() throws RemoteException {
		Log.d(TAG, "unregisterAll");

		if (tvCallback != null)
			tvCallback.destroyCallBack();
	}

	/**
	 * Plays an ATV channel only while the middleware's main source is ATV. In hotel mode video is
	 * muted when the next position is a music channel: channelNum 5 checks channel 6, while 99 or
	 * higher checks channel 0.
	 */
	@Override
	public synchronized boolean play_proxy(int channelNum)
			throws RemoteException {

		if (apiMw.getCurInputSource(EnumPipInputSource.E_MAIN_INPUT_SOURCE) != EnumInputSource.E_INPUT_SOURCE_ATV) {
			return false;
		}
		
		if (getHotelMode()) {
			if (isMusicChannel((channelNum < 99 ? channelNum + 1 : 0), true)) {
				muteVideo(true);
			} else {
				muteVideo(false);
			}
		}

		// The channel number is saved only after the middleware reports success, so a failed play
		// keeps the previous channel and returns false.
		if (apiMw.play(channelNum)) {
			mCurChannelNum = channelNum;
			tvosDatabaseHandler.setItemVal("TvCurChannelNum", mCurChannelNum); // save
																				// current
																				// channel
																				// number
		} else {
			return false;
		}

		return true;
	}

	@Override
	public boolean playNextChannel_proxy(boolean next) throws RemoteException {
		return apiMw.playNextChannel(next);
	}

	/**
	 * scanSrc is an EnumATVScanMode ordinal; values outside the enum throw
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override
	public void startScan_proxy(int scanSrc, int scanType)
			throws RemoteException {
		apiMw.startScan(EnumATVScanMode.values()[scanSrc], scanType);
	}

	@Override
	public void updateAft_proxy(boolean isAftEnable) throws RemoteException {
		if (isAftEnable) {
			apiMw.enableAft();
		} else {
			apiMw.disableAft();
		}
	}

	@Override
	public boolean isAftEnabled_proxy() throws RemoteException {
		return apiMw.isAftEnabled();
	}

	@Override
	public int getTunerPllStep_proxy() throws RemoteException {
		return apiMw.getTunerPllStep();
	}

	@Override
	public void setPlayFreq_proxy(int iFreq) throws RemoteException {
		apiMw.setPlayFreq(iFreq);
	}

	@Override
	public void pauseScan_proxy() throws RemoteException {
		apiMw.pauseScan();
	}

	@Override
	public void resumeScan_proxy() throws RemoteException {
		apiMw.resumeScan();
	}

	@Override
	public void stopScan_proxy() throws RemoteException {
		apiMw.stopScan();
	}

	@Override
	public int getPlayAudioMode_proxy() throws RemoteException {
		return apiMw.getPlayAudioMode();
	}

	@Override
	public void updateAudioMtsSel_proxy(int iMtsSel) throws RemoteException {
		apiMw.updateAudioMtsSel(iMtsSel);
	}

	@Override
	public void freezeVideo_proxy(boolean enable) throws RemoteException {
		if (enable) {
			apiMw.freezeVideo();
		} else {
			apiMw.unFreezeVideo();
		}
	}

	/**
	 * Only a registered process still holding the resource flag may change the video mute; other
	 * callers return without effect. The flag is checked but not cleared.
	 */
	@Override
	public void muteVideo_proxy(boolean enable) throws RemoteException {

		if (!checkClientResource(Binder.getCallingPid(), false)) {
			return;
		}

		if (enable) {
			apiMw.muteVideo();
		} else {
			apiMw.unMuteVideo();
		}
	}

	/**
	 * Mutes at once and, for a positive time_ms, queues TV_EV_UNMUTE after that many milliseconds;
	 * any earlier pending unmute is removed first, so only the latest timer counts. Zero or a
	 * negative time keeps the mute until it is cleared elsewhere.
	 */
	@Override
	public void muteVideo(int time_ms) {

		if (!checkClientResource(Binder.getCallingPid(), false)) {
			return;
		}

		mTVEventHandler
				.removeMessages(EnumTVEventType.TV_EV_UNMUTE.ordinal());
		apiMw.muteVideo();
		if (time_ms > 0) {
			Message msg = mTVEventHandler.obtainMessage(
					EnumTVEventType.TV_EV_UNMUTE.ordinal(), 0, 0);
			mTVEventHandler.sendMessageDelayed(msg, time_ms);
		}
	}

	/**
	 * Internal mute switch without the owner check; it also removes a pending timed unmute so that
	 * message cannot undo this setting.
	 */
	public void muteVideo(boolean enable) {
		mTVEventHandler
				.removeMessages(EnumTVEventType.TV_EV_UNMUTE.ordinal());
		if (enable) {
			apiMw.muteVideo();
		} else {
			apiMw.unMuteVideo();
		}
	}

	@Override
	public boolean isMuteVideo_proxy() throws RemoteException {
		return apiMw.isMuteVideo();
	}

	@Override
	public void enableSourcePlugDetect(boolean isEnabled)
			throws RemoteException {
		apiMw.setSourcePlugDetect(isEnabled);
	}

	@Override
	public boolean isSourcePlugOn_proxy(EnumInputSource src)
			throws RemoteException {
		return apiMw.isSourcePlugOn(src);
	}

	/**
	 * Records the requested source as the current main source, saving the previous one as last
	 * source and persisting it when it changed, then launches that source's app with TargetSource
	 * -1, the channel number and the changed flag. It does not switch the middleware source
	 * itself. Refused when the source is unavailable or a scan runs; an index outside
	 * EnumInputSource throws before these checks.
	 */
	@Override
	public synchronized boolean startInputSource_proxy(int iInputSource,
			int iChannelNum) {
		boolean bSourceChanged = false;
		EnumInputSource reqSrc = EnumInputSource.values()[iInputSource];
		if (!mInputSourceList.contains(reqSrc)) {
			return false;
		}
		Log.d(TAG, "startInputSource_proxy, iInputSource:" + iInputSource + "iChannelNum:" + iChannelNum);
		if (isScanning()) {
			return false;
		}

		if (reqSrc != mCurMainInputSource) {
			mLastMainInputSource = mCurMainInputSource;
			mCurMainInputSource = reqSrc;
			tvosDatabaseHandler.setLastInputSource(mCurMainInputSource);
			bSourceChanged = true;
		}
		Intent it = new Intent();
		it.setClassName(mInputSourceAppInfoMap.get(reqSrc).strPackageName,
				mInputSourceAppInfoMap.get(reqSrc).strMainActivity);
		it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		it.putExtra("TargetSource", -1);
		it.putExtra("ChannelNum", iChannelNum);
		it.putExtra("bSourceChanged", bSourceChanged);

		Log.d(TAG, "startActivity：" + mInputSourceAppInfoMap.get(reqSrc).strMainActivity + ", iInputSource:" + iInputSource + ", iChannelNum:" + iChannelNum);
		mContext.startActivity(it);
		return true;
	}

	/**
	 * Switches the middleware source in place, only while the current scene is ATV and no scan
	 * runs, and unmutes video first when it is muted.
	 */
	@Override
	public synchronized boolean selectInputSource_proxy(int iInputSource)
			throws RemoteException {
		EnumInputSource reqSrc = EnumInputSource.values()[iInputSource];
		if (!mInputSourceList.contains(reqSrc)) {
			return false;
		}
		Log.d(TAG, "selectInputSource, iInputSource:" + iInputSource);
		if (mCurPlayerScenes != ENUMPlayerScenes.EN_PLAYER_SCENES_ATV) {
			return false;
		}

		if (isScanning()) {
			return false;
		}

		if (isMuteVideo_proxy()) {
			muteVideo(false);
		}

		// The middleware is called only for a source whose scene is ATV and that differs from the
		// middleware's current main source; otherwise nothing changes but true is still returned.
		if ((mInputSourcePlayerScenesMap.get(reqSrc) == ENUMPlayerScenes.EN_PLAYER_SCENES_ATV)
				&& (reqSrc != apiMw
						.getCurInputSource(EnumPipInputSource.E_MAIN_INPUT_SOURCE))) {
			Log.d(TAG, "apiMw apiMw selectInputSource_proxy");
			apiMw.selectInputSource(reqSrc);
			if (reqSrc != mCurMainInputSource) {
				mLastMainInputSource = mCurMainInputSource;
				mCurMainInputSource = reqSrc;
				tvosDatabaseHandler.setLastInputSource(mCurMainInputSource);
			}
		}

		return true;
	}

	/**
	 * Answers from the cached fields, not from the middleware.
	 */
	@Override
	public int getCurInputSource_proxy(boolean bIsSub) {

		if (bIsSub) {
			return mCurSubInputSource.ordinal();
		}
		return mCurMainInputSource.ordinal();
	}

	/**
	 * Only the main window supports going back. Each return swaps current and last: with last HDMI
	 * and current ATV it starts HDMI and leaves ATV as last, so repeated calls toggle between the
	 * two.
	 */
	@Override
	public boolean returnLastInputSource_proxy(boolean bIsSub)
			throws RemoteException {
		if (!bIsSub) {
			if (mLastMainInputSource != mCurMainInputSource) {
				return startInputSource_proxy(mLastMainInputSource.ordinal(), -1);
			}
		}

		return false;

	}

	/**
	 * On the first call only, starts the DTV service with the product's DTV type and, in hotel
	 * mode, applies the hotel power-on source and, for ATV, its channel. With resLast playback
	 * resumes in place and the app is marked as at home; without it the current source's app is
	 * relaunched with channel -1.
	 */
	@Override
	public boolean restorePlayerScenes_proxy(ITVCallBack tvCb, boolean resLast)
			throws RemoteException {
		Log.d(TAG, "restorePoweroffPlayerScenes  " + resLast);
		if (bFirstPlay) {
			if (isSupportDTV()) {
				TvosTvAppConfigXmlInfo tvApp = mInputSourceAppInfoMap
						.get(EnumInputSource.E_INPUT_SOURCE_DTV);
				if (tvApp.strService != null) {
					int iSuportDTVType = getCurrentProductIsDTV();
					Log.d(TAG, "Start DTV service first " + tvApp.strService
							+ " dtv type : " + iSuportDTVType);
					Intent intent = new Intent();
					// The DTV service is started with a fixed package name and the service class
					// configured for the DTV source.
					intent.setClassName("com.syvovio.tvos.dtv",
							tvApp.strService);
					intent.putExtra("supportDTVType", iSuportDTVType);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					mContext.startService(intent);
				}
			}
			if (getHotelMode()) {

				int sourceid = getHotelPowerOnSource();

				// The hotel source is used only when its id is below the E_INPUT_SOURCE_NONE
				// ordinal and the source is in the available list; otherwise the restored source
				// stays.
				if ((sourceid < EnumInputSource.E_INPUT_SOURCE_NONE.ordinal())
						&& (mInputSourceList
								.contains(EnumInputSource.values()[sourceid]))) {
					mCurMainInputSource = EnumInputSource.values()[sourceid];

					if (sourceid == EnumInputSource.E_INPUT_SOURCE_ATV
							.ordinal()) {
						mCurChannelNum = getHotelPowerOnChannel();
					}

				}
			}

			bFirstPlay = false;
		}
		
		if(resLast){
			if(mCurMainInputSource == EnumInputSource.E_INPUT_SOURCE_DTV){
				// DTV playback is attempted only when the DTV service is registered and has at
				// least one channel; otherwise nothing plays but true is still returned.
				if (getDTVInstance() 
						&& mDtvManager.getChannelCount() > 0) {
					synchronized (mDtvManager) {
						// Only a 0 result from prepare leads to play: the caller becomes resource
						// owner, the status listener is registered and the DTV flags mark the
						// player as held.
						if (mDtvManager.prepare() == 0) {
							registerClient(tvCb, true);
							Log.d(TAG, "mDtvManager play");
							int ChannelID = mDtvManager
									.getDTVCurrentChannel();
							// A current channel of -1 falls back to the last DTV channel.
							ChannelID = ChannelID == -1 ? mDtvManager
									.getDTVLastChannel() : ChannelID;
							mDtvManager.play(ChannelID);
							mDtvManager
									.registerStatusListener(dtvStatusListener);
							bReleaseDtv = false;
							bHasDtvResource = true;
						} else {
							Log.e(TAG, "mDtvManager prepare failed");
						}
					}
				}
			}else {
				Log.d(TAG, "restorePlayerScenes_proxy E_INPUT_SOURCE_ATV");
				// Non-DTV sources are restored through the ATV resource and an in-place source
				// select; the saved ATV channel is replayed only for the ATV source itself.
				requestResource_proxy(null, EnumResource.CH_RESOURCE_ATV, null);
				selectInputSource_proxy(mCurMainInputSource.ordinal());
				if (mCurMainInputSource == EnumInputSource.E_INPUT_SOURCE_ATV) {
					apiMw.play(mCurChannelNum);
				}
			}
			SetApStatus(true);
			return true;
		}else{
			return startInputSource_proxy(mCurMainInputSource.ordinal(), -1);
		}
	}

	@Override
	public boolean getInputSourceList_proxy(InputSourceModel inputSourceModel)
			throws RemoteException {

		inputSourceModel.setChannelList(mInputSourceList);
		return true;
	}

	/**
	 * Modes other than PIP and POP leave an empty list in the model; the method returns true in
	 * every case.
	 */
	@Override
	public boolean getPipPopSupportedSourceList_proxy(EnumPipMode pipMode,
			EnumInputSource refInputSource, InputSourceModel inputSourceList)
			throws RemoteException {
		List<EnumInputSource> fetchedList = new ArrayList<EnumInputSource>();
		if (pipMode == EnumPipMode.E_PIP_MODE) {
			fetchedList = apiMw.getPipSupportedSourceList(refInputSource);
		} else if (pipMode == EnumPipMode.E_POP_MODE) {
			fetchedList = apiMw.getPopSupportedSourceList(refInputSource);
		}
		inputSourceList.setChannelList(fetchedList);
		return true;
	}

	@Override
	public EnumPipReturn enablePip_proxy(EnumInputSource targetMainSource,
			EnumInputSource targetSubSource,
			VideoWindowInfo videoSubWindowInfo) throws RemoteException {

		return apiMw.enablePip(targetMainSource, targetSubSource,
				videoSubWindowInfo);
	}

	@Override
	public EnumPipReturn enablePop_proxy(EnumInputSource targetMainSource,
			EnumInputSource targetSubSource) throws RemoteException {
		return apiMw.enablePop(targetMainSource, targetSubSource);
	}

	@Override
	public boolean setPipSubWindow_proxy(VideoWindowInfo videoSubWindowInfo)
			throws RemoteException {

		return apiMw.setPipSubWindow(videoSubWindowInfo);
	}

	/**
	 * The scaler window is picked by EnumScalerWindow ordinal: 1 when bIsMain is true, 0
	 * otherwise.
	 */
	@Override
	public boolean switchFocusWindow_proxy(boolean bIsMain)
			throws RemoteException {

		return apiMw
				.setPipDisplayFocusWindow(ChOsType.EnumScalerWindow.values()[(bIsMain ? 1
						: 0)]);
	}

	@Override
	public boolean isHdmiMode_proxy() throws RemoteException {
		return this.apiMw.isHdmiMode();
	}

	@Override
	public boolean isSignalStable_proxy() throws RemoteException {
		return this.apiMw.isSignalStable();
	}

	/**
	 * The model is filled only when the scene is not OTHER; otherwise it is left unchanged.
	 */
	@Override
	public void getVideoInfo_proxy(VideoInfo videoInfo) throws RemoteException {
		if (mCurPlayerScenes != ENUMPlayerScenes.EN_PLAYER_SCENES_OTHER) {
			videoInfo.setVideoInfo(apiMw.getVideoInfo());
		}
	}

	public boolean isVideoPlaying() {
		return apiMw.isSignalStable();
	}

	@Override
	public boolean isPlaying_proxy() throws RemoteException {
		return apiMw.isPlaying();
	}

	@Override
	public void setPlayWindow_proxy(VideoWindowInfo videoWindowInfo)
			throws RemoteException {

		apiMw.setPlayWindow(videoWindowInfo);
	}

	@Override
	public boolean setOverScanZoomFull(boolean autoDetect, boolean bSrcHD,
			boolean bForceVGAFull) {
		return this.apiMw.setOverScanZoomFull(autoDetect, bSrcHD, bForceVGAFull);
	}

	@Override
	public void getPlayWindow_proxy(VideoWindowInfo videoWindowInfo)
			throws RemoteException {

		videoWindowInfo.setVideoWindowInfo(apiMw.getPlayWindow());

	}

	@Override
	public void getFullPlayWindow_proxy(VideoWindowInfo vWdInfo)
			throws RemoteException {

		vWdInfo.setVideoWindowInfo(apiMw.getVideoFullWindow());
	}

	@Override
	public boolean isFullDisplayWindow() throws RemoteException {

		return this.apiMw.isFullDisplayWindow();

	}

	@Override
	public boolean resetDisplayWindow() {
		return this.apiMw.resetDisplayWindow();
	}

	/**
	 * Gives the TV player resource to the caller: the resource is mapped to a player scene by
	 * TVOSConfig, the current ATV or DTV player is told it lost the resource, the middleware scene
	 * is switched when it differs, and the calling pid becomes owner with the given callback.
	 * Afterwards user mute and video mute are cleared, the display window may be reset, and the
	 * app is marked as not at home. Refused during a scan, and for DTV while a special resource is
	 * held.
	 */
	@Override
	public boolean requestResource_proxy(ITVCallBack cb,
			EnumResource curResource, String url) {

		ENUMPlayerScenes tarScenes = tvosConfigHandler
				.getPlayerScenes(curResource);

		if (isScanning()) {
			return false;
		}

		if(url != null)
			Log.d(TAG, "URL = " + url);
		
		if (bSpecResource && (tarScenes == ENUMPlayerScenes.EN_PLAYER_SCENES_DTV)) {
		    return false;	
		}
		
		// notify the current TV player that it loses the resource, unless DTV keeps playing
		if ((mCurPlayerScenes == ENUMPlayerScenes.EN_PLAYER_SCENES_DTV || mCurPlayerScenes == ENUMPlayerScenes.EN_PLAYER_SCENES_ATV)
				&& (tarScenes != mCurPlayerScenes || tarScenes != ENUMPlayerScenes.EN_PLAYER_SCENES_DTV)) {
			// The loss notice is processed synchronously before the scene changes. Traced: current
			// ATV with target ATV sends it, current DTV with target DTV does not, and a current
			// scene of OTHER or MMP never does.
			mTVEventHandler.processMessageSync(EnumTVEventType.TV_EV_RESOURCE_LOST, 1000);
		}

		synchronized (this) {
			// The previous owner's resource flag is cleared first, so its later mute or release
			// calls fail checkClientResource.
			checkClientResource(TVServiceHandler.mCurrClientPid, true);
			if (tarScenes != mCurPlayerScenes) {
				apiMw.changePlayerScenes(tarScenes);
				mCurPlayerScenes = tarScenes;

				// On PDP panels the wake lock follows the scene through a TV_EV_WAKE_LOCK message:
				// arg1 is 1 for the OTHER scene and 0 for any TV scene.
				if(apiMw.isPDP()){
					int lock = (mCurPlayerScenes == ENUMPlayerScenes.EN_PLAYER_SCENES_OTHER) ? 1
							: 0;
					if (mTVEventHandler != null) {
						Message msg = mTVEventHandler.obtainMessage(
								EnumTVEventType.TV_EV_WAKE_LOCK.ordinal(), lock,
								0);
						mTVEventHandler.sendMessage(msg);
					}
				}
				
			}
			registerClient(cb, true);
		}

		Log.d(TAG, "tvos reset !!!!!!!!!!!!!!!!!!!!!!!!!!");
		apiMw.enableUserMute(false);
		mActivityManager = (ActivityManager) mContext
				.getSystemService(Context.ACTIVITY_SERVICE);
		// The top activity's package decides whether the window is reset below and is remembered
		// for the next request.
		List<RunningTaskInfo> runTaskInfo = mActivityManager.getRunningTasks(1);
		RunningTaskInfo topTask = runTaskInfo.get(0);
		ComponentName componName = topTask.topActivity;

		// Resources ordered before CH_RESOURCE_NET always reset the display window; from NET
		// onward the window is reset only when the top package changed since the previous request,
		// so the same app keeps a window it set.
		if (curResource.ordinal() < EnumResource.CH_RESOURCE_NET.ordinal()
				|| !mLastPackageName.equals(componName.getPackageName())) {
			resetDisplayWindow();
		}
		mLastPackageName = componName.getPackageName();
		muteVideo(false);
		SetApStatus(false);
		// When the new scene is DTV while this service still holds its own DTV player, that
		// player's release is queued after 300 ms, replacing any earlier queued release.
		if (bHasDtvResource
				&& (mCurPlayerScenes == ENUMPlayerScenes.EN_PLAYER_SCENES_DTV)) {
			bReleaseDtv = true;
			if (mTVEventHandler != null) {
				Message msg = mTVEventHandler.obtainMessage(
						EnumTVEventType.TV_EV_RELEASE_DTV.ordinal(), 0, 0);
				mTVEventHandler
						.removeMessages(EnumTVEventType.TV_EV_RELEASE_DTV
								.ordinal());
				mTVEventHandler.sendMessageDelayed(msg, 300);
			}
		}
		// A pending delayed screensaver entry is dropped because the player resource is now in
		// use.
		mTVEventHandler
				.removeMessages(EnumTVEventType.TV_EV_ENTER_SCREENSAVER.ordinal());
		return true;
	}

	/**
	 * Returns the scene to OTHER for the calling owner. The owner check runs outside the lock as a
	 * quick rejection and again inside it with clearSt, so of two concurrent releases only one
	 * consumes the flag.
	 */
	@Override
	public boolean releaseResource() throws RemoteException {
		ENUMPlayerScenes tarScenes = ENUMPlayerScenes.EN_PLAYER_SCENES_OTHER;

		if (!checkClientResource(Binder.getCallingPid(), false)) {
			return false;
		}
		synchronized (this) {
			// A concurrent release that passed the first check fails here once the flag has been
			// cleared.
			if (!checkClientResource(Binder.getCallingPid(), true)) {
				return false;
			}
			if (mCurPlayerScenes != tarScenes) {
				if (bHasDtvResource
						&& getDTVInstance()) {
					Log.d(TAG, " dtv releaseResource!!!!!!!!!!!");
					bReleaseDtv = true;
					if (mTVEventHandler != null) {
						Message msg = mTVEventHandler.obtainMessage(
								EnumTVEventType.TV_EV_RELEASE_DTV.ordinal(), 0,
								0);
						mTVEventHandler.sendMessage(msg);
					}
					// In this branch the scene field is left unchanged and user mute is not
					// cleared; the queued DTV release does the remaining work.
					return true;
				} else {
					Log.d(TAG, "tvos releaseResource!!!!!!!!!!!");
					apiMw.changePlayerScenes(tarScenes);
					mCurPlayerScenes = tarScenes;
					if(apiMw.isPDP()){
						if (mTVEventHandler != null) {
							Message msg = mTVEventHandler
									.obtainMessage(
											EnumTVEventType.TV_EV_WAKE_LOCK
													.ordinal(), 1, 0);
							mTVEventHandler.sendMessage(msg);
						}
					}
				}
			}
		
			apiMw.enableUserMute(false);
			return true;
		}
	}

	/**
	 * Returns 1 when DTV is unavailable. The flag is set only on a 0 result from DTVM, and while
	 * it is set requestResource_proxy refuses DTV scene requests.
	 */
	@Override
	public int requestSpecResource(int requestedResourceid, int factor) {
		int iRet = 1;
		if (getDTVInstance()) {
			iRet = mDtvManager.requestSpecResource(requestedResourceid, factor);
		}
		if (iRet == 0) {
			bSpecResource = true;
		} else {
			TVOSLog.e(TAG, "requestSpecResource failed !");
		}
		return iRet;
	}

	/**
	 * Mirror of requestSpecResource: a 0 result from DTVM clears the flag; any other result,
	 * including 1 when DTV is unavailable, keeps it set.
	 */
	@Override
	public int releaseSpecResource(int requestedResourceid, int factor) {
		int iRet = 1;
		if (getDTVInstance()) {
			iRet = mDtvManager.releaseSpecResource(requestedResourceid, factor);
		}
		if (iRet == 0) {
			bSpecResource = false;
		} else {
			TVOSLog.e(TAG, "releaseSpecResource failed !");
		}
		return iRet;
	}

	/**
	 * Stored under "sourceName" plus the source ordinal; getCurrSourceName reads it back.
	 */
	@Override
	public boolean setSourceNameIndex(EnumInputSource src, int index)
			throws RemoteException {
		return this.tvosDatabaseHandler
				.setItemVal("sourceName" + src.ordinal(), index);
	}

	@Override
	public int getSourceNameIndex(EnumInputSource src) throws RemoteException {
		return this.tvosDatabaseHandler
				.getItemIntVal("sourceName" + src.ordinal());
	}

	/**
	 * Returns a new list with every table entry, so callers can change it without touching the
	 * table.
	 */
	public List<String> getSourceNames() throws RemoteException {
		List<String> mInputSrcList = new ArrayList<String>();
		for (int i = 0; i < mInputSourceNameList.length; i++) {
			mInputSrcList.add(mInputSourceNameList[i]);
		}
		return mInputSrcList;
	}

	/**
	 * A stored index from 1 up to the table length - 1 picks a name from mInputSourceNameList.
	 * Zero, negative or larger values fall back to a fixed name for five sources, and for any
	 * other source to the text after the last underscore of the enum name, so a name ending in
	 * _XYZ gives XYZ.
	 */
	public String getCurrSourceName() throws RemoteException {
		int currSrc = getSourceNameIndex(mCurMainInputSource);

		if (currSrc > 0 && currSrc < mInputSourceNameList.length)
			return mInputSourceNameList[currSrc];

		if (mCurMainInputSource == EnumInputSource.E_INPUT_SOURCE_ATV) {
			return "模拟电视";
		} else if (mCurMainInputSource == EnumInputSource.E_INPUT_SOURCE_DTV) {
			return "数字电视";
		} else if (mCurMainInputSource == EnumInputSource.E_INPUT_SOURCE_CVBS) {
			return "AV";
		} else if (mCurMainInputSource == EnumInputSource.E_INPUT_SOURCE_HDMI) {
			return "HDMI1";
		} else if (mCurMainInputSource == EnumInputSource.E_INPUT_SOURCE_VGA2) {
			return "PC";
		} else {
			// use the last part of the enum name
			return mCurMainInputSource.toString().substring(
					mCurMainInputSource.toString().lastIndexOf("_") + 1);
		}

	}

	@Override
	public EnumInputSource getPowerOnInputSource() {
		return mPowerOnInputSource;
	}

	/**
	 * A negative stored count is reported as 0.
	 */
	@Override
	public int getSourceWatchedTimes(EnumInputSource currSrc) {

		int reTime = this.tvosDatabaseHandler.getItemIntVal("sourceTimes"
				+ currSrc.ordinal());

		return (reTime < 0) ? 0 : reTime;

	}

	/**
	 * Stored as 1 for on and 0 for off; getSmartSourceOnOff treats anything but 1 as off.
	 */
	@Override
	public void setSmartSourceOnOff(boolean bIsOn) {
		this.tvosDatabaseHandler.setItemVal("smartSourceOnOff", bIsOn ? 1 : 0);
	}

	@Override
	public boolean getSmartSourceOnOff() {
		int iReVale = this.tvosDatabaseHandler
				.getItemIntVal("smartSourceOnOff");
		return iReVale == 1 ? true : false;

	}

	/**
	 * Increases the watched count of the current source and lets the counts
	 * of all other sources decay to 95%.
	 */
	private void setSourceWatchedTimes(EnumInputSource currSrc) {
		int iReVale = 0;
		for (EnumInputSource src : mInputSourceList) {
			iReVale = this.tvosDatabaseHandler.getItemIntVal("sourceTimes"
					+ src.ordinal());
			iReVale = iReVale < 0 ? 0 : iReVale;
			if (src == currSrc) {
				iReVale += 1;
			} else {
				// Integer division: a count of 40 becomes 38 and a count of 1 drops to 0; negative
				// stored counts were turned into 0 just before.
				iReVale = iReVale * 95 / 100;
			}

			this.tvosDatabaseHandler.setItemVal(
					"sourceTimes" + src.ordinal(), iReVale);

		}

	}

	/**
	 * Overwrites one source's count directly; sources not in the available list are ignored.
	 */
	public void setSourceWatchedTimes(EnumInputSource currSrc,
			int watchedTimes) {

		if (mInputSourceList.contains(currSrc)) {

			this.tvosDatabaseHandler.setItemVal("sourceTimes"
					+ currSrc.ordinal(), watchedTimes);
		}
	}

	/**
	 * Picture, zoom, color temperature and similar settings cross the binder as enum ordinals:
	 * getters return ordinal() and setters index values(), so an out-of-range int throws
	 * ArrayIndexOutOfBoundsException before the middleware is called.
	 */
	@Override
	public int getPictureMode() throws RemoteException {

		return apiMw.getPictureMode().ordinal();
	}

	@Override
	public boolean setPictureMode(int mode) throws RemoteException {
		return apiMw.setPictureMode(ENUMPictureMode.values()[mode]);
	}

	@Override
	public int getPictureItemValue(int item) throws RemoteException {

		return apiMw.getPictureItemValue(ENUMPictureItem.values()[item]);
	}

	@Override
	public boolean setPictureItemValue(int item, int value)
			throws RemoteException {

		return apiMw.setPictureItemValue(ENUMPictureItem.values()[item], value);
	}

	@Override
	public int getZoomMode() throws RemoteException {

		return apiMw.getZoomMode().ordinal();
	}

	@Override
	public boolean setZoomMode(boolean setAll, int iZoomMode)
			throws RemoteException {

		return apiMw.setZoomMode(setAll, ENUMZoomMode.values()[iZoomMode]);
	}

	@Override
	public int[] getCinemaZoomParas() throws RemoteException {

		return apiMw.getCinemaZoomParas();
	}

	@Override
	public boolean setCinemaZoomParas(int buf1, int buf2) throws RemoteException {

		return apiMw.setCinemaZoomParas(buf1, buf2);
	}

	@Override
	public int getPanoZoomPos() throws RemoteException {

		return apiMw.getPanoZoomPos();
	}

	@Override
	public boolean setPanoZoomPos(int iPos) throws RemoteException {

		return apiMw.setPanoZoomPos(iPos);
	}

	@Override
	public int[] getPicturePosition() throws RemoteException {

		return apiMw.getPicturePosition();
	}

	@Override
	public boolean setPicturePosition(int PicVPos, int PicHPos)
			throws RemoteException {

		return apiMw.setPicturePosition(PicVPos, PicHPos);
	}

	/**
	 * Overscan settings keep no state here; the window is passed to and from the middleware as a
	 * Rect.
	 */
	@Override
	public int getOverScanMode() throws RemoteException {
		return apiMw.getOverScanMode().ordinal();
	}

	@Override
	public boolean setOverScanMode(int mode) throws RemoteException {
		return apiMw.setOverScanMode(ENUMOverScanMode.values()[mode]);
	}

	@Override
	public Rect getOverScanWindow() throws RemoteException {
		return apiMw.getOverScanWindow();
	}

	@Override
	public boolean setOverScanWindow(Rect r) throws RemoteException {
		return apiMw.setOverScanWindow(r);
	}

	@Override
	public boolean resetOverScanWindow() throws RemoteException {
		return apiMw.resetOverScanWindow();
	}

	@Override
	public int getColorTempMode() throws RemoteException {

		return apiMw.getColorTemperature().ordinal();
	}

	@Override
	public boolean setColorTempMode(int mode) throws RemoteException {

		return apiMw.setColorTemperature(ENUMColorTempMode.values()[mode]);
	}

	@Override
	public int getColorTempItem(int item) throws RemoteException {

		return apiMw.getColorTempItem(ENUMColorTempItem.values()[item]);
	}

	@Override
	public boolean setColorTempItem(int item, int value) throws RemoteException {

		return apiMw.setColorTempItem(ENUMColorTempItem.values()[item], value);
	}

	// PQ - start

	@Override
	public boolean getNRFlag() throws RemoteException {

		// Picture quality flags and backlight are forwarded to the middleware without any state
		// kept in this class.
		return apiMw.getNRFlag();
	}

	@Override
	public boolean setNRFlage(boolean bNRFlag) throws RemoteException {

		return apiMw.setNRFlage(bNRFlag);
	}

	@Override
	public boolean getPQIncreaseFlag() throws RemoteException {

		return apiMw.getPQIncreaseFlag();
	}

	@Override
	public boolean setPQIncreaseFlag(boolean bPQIncreaseFlag)
			throws RemoteException {

		return apiMw.setPQIncreaseFlag(bPQIncreaseFlag);
	}

	@Override
	public int getBackLight() throws RemoteException {

		return apiMw.getBackLight();
	}

	@Override
	public boolean setBackLight(int backlight) throws RemoteException {

		return apiMw.setBackLight(backlight);
	}

	@Override
	public boolean getDynamicDepthFlag() throws RemoteException {

		return apiMw.getDynamicDepthFlag();
	}

	@Override
	public boolean setDynamicDepthFlag(boolean bDynamicDepthFlag)
			throws RemoteException {

		return apiMw.setDynamicDepthFlag(bDynamicDepthFlag);

	}

	@Override
	public boolean getMemmcFlag() throws RemoteException {

		return apiMw.getMemmcFlag();
	}

	@Override
	public boolean setMemmcFlag(boolean bMemmcFlag) throws RemoteException {

		return apiMw.setMemmcFlag(bMemmcFlag);

	}

	@Override
	public boolean getBlackLevelFlag() throws RemoteException {

		return apiMw.getBlackLevelFlag();
	}

	@Override
	public boolean setBlackLevelFlag(boolean bBlackLevelFlag)
			throws RemoteException {

		return apiMw.setBlackLevelFlag(bBlackLevelFlag);
	}

	// PQ - end

	// PC - start
	@Override
	public boolean IsHDMI() throws RemoteException {

		return apiMw.isHdmiMode();
	}

	@Override
	public void startPcModeAtuoTune() throws RemoteException {

		apiMw.startPcModeAutoTune();

	}

	@Override
	public int getClock() throws RemoteException {

		return apiMw.getClock();
	}

	@Override
	public boolean setClock(int iClock) throws RemoteException {

		return apiMw.setClock(iClock);
	}

	@Override
	public int getPhase() throws RemoteException {

		return apiMw.getPhase();
	}

	@Override
	public boolean setPhase(int iPhars) throws RemoteException {

		return apiMw.setPhase(iPhars);
	}

	@Override
	public boolean getPCModeFlag() throws RemoteException {

		return apiMw.getPCModeFlag();
	}

	@Override
	public boolean setPCModeFlag(boolean enable) throws RemoteException {

		return apiMw.setPCModeFlag(enable);
	}

	@Override
	public int getResolution() throws RemoteException {

		return apiMw
				.getResolution().ordinal();
	}

	@Override
	public boolean setResolution(int resolution) throws RemoteException {

		return apiMw.setResolution(ENUMResolution
				.values()[resolution]);
	}

	// PC - end

	// store - start
	@Override
	public boolean getPixelMoveFlag() throws RemoteException {

		return apiMw.getPixelMoveFlag();
	}

	@Override
	public boolean setPixelMoveFlag(boolean bPixelMoveFlag)
			throws RemoteException {

		return apiMw.setPixelMoveFlag(bPixelMoveFlag);
	}

	@Override
	public int get4X3EdgeMode() throws RemoteException {

		return apiMw
				.get4X3EdgeMode().ordinal();
	}

	@Override
	public boolean set4X3EdgeMode(int iMode) throws RemoteException {

		return apiMw.set4X3EdgeMode(ENUM4X3EdgeMode
				.values()[iMode]);
	}

	/**
	 * The screen protect mode lives in the TV database; enterScreenSaver uses it to choose which
	 * installed screensaver app starts.
	 */
	@Override
	public int getScreenProtectMode() {

		return tvosDatabaseHandler.getItemIntVal("ScreenProtectMode");
	}

	@Override
	public boolean setScreenProtectMode(int iMode) throws RemoteException {

		return tvosDatabaseHandler.setItemVal("ScreenProtectMode", iMode);
	}

	@Override
	public boolean getPowerSaveFlag() throws RemoteException {

		return apiMw.getPowerSaveFlag();
	}

	@Override
	public boolean setPowerSaveFlag(boolean bPowerSaveFlag)
			throws RemoteException {

		return apiMw.setPowerSaveFlag(bPowerSaveFlag);
	}

	@Override
	public int getPowerConsumption() throws RemoteException {

		return apiMw.getPowerConsumption();
	}

	@Override
	public boolean getEyeLoveFlag() throws RemoteException {

		return apiMw.getEyeLoveFlag();
	}

	@Override
	public boolean setEyeLoveFlag(boolean bEyeLoveFlag) throws RemoteException {

		return apiMw.setEyeLoveFlag(bEyeLoveFlag);
	}

	@Override
	public int getColorRoomItem(int item) throws RemoteException {


		return apiMw.getColorRoomItem(ENUMColorRoomItem
				.values()[item]);
	}

	@Override
	public boolean setColorRoomItem(int item, int value) throws RemoteException {


		return apiMw.setColorRoomItem(ENUMColorRoomItem
				.values()[item], value);
	}

	@Override
	public boolean resetPictrue() throws RemoteException {

		return apiMw.resetPictrue();
	}

	@Override
	public boolean resetPictureColorSpace() {

		return apiMw.resetPictureColorSpace();
	}

	// store - end

	// sound - start
	@Override
	public int getSoundMode() throws RemoteException {

		// Sound settings follow the same ordinal convention: getters return the enum ordinal and
		// setters index the matching values() array.
		return apiMw.getSoundMode().ordinal();
	}

	@Override
	public boolean setSoundMode(int iMode) throws RemoteException {

		return apiMw.setSoundMode(ENUMSoundMode.values()[iMode]);
	}

	@Override
	public int getSoundModeItem(int iItem) throws RemoteException {


		return apiMw.getSoundModeItem(ENUMSoundModeItem
				.values()[iItem]);
	}

	@Override
	public boolean setSoundModeItem(int iItem, int iValue)
			throws RemoteException {

		return apiMw.setSoundModeItem(ENUMSoundModeItem
				.values()[iItem], iValue);
	}

	@Override
	public boolean getSurroundFlag() throws RemoteException {

		return apiMw.getSurroundFlag();
	}

	@Override
	public boolean setSurroundFlag(boolean bSurroundFlag) throws RemoteException {

		return apiMw.setSurroundFlag(bSurroundFlag);
	}

	@Override
	public boolean setAudioChannelVolume(int iValue) throws RemoteException {

		return apiMw.setAudioChannelVolume(iValue);
	}

	@Override
	public boolean setAudioTV(boolean enable) throws RemoteException {

		return apiMw.setAudioTV(enable);
	}

	@Override
	public boolean setAudioUSB(boolean enable) throws RemoteException {

		return apiMw.setAudioUSB(enable);
	}

	@Override
	public int getBalance() throws RemoteException {


		return apiMw.getBalance();
	}

	@Override
	public boolean setBalance(int iValue) throws RemoteException {

		return apiMw.setBalance(iValue);
	}

	@Override
	public boolean getMuteFlag() throws RemoteException {

		return apiMw.getMuteFlag();

	}

	@Override
	public boolean setMuteFlag(boolean enable) throws RemoteException {

		return apiMw.setMuteFlag(enable);
	}

	/**
	 * Only the current resource owner may change user mute; other callers get false without a
	 * middleware call.
	 */
	public boolean enableUserMute(boolean benable) throws RemoteException{
		

			if (!checkClientResource(Binder.getCallingPid(), false)) {
				return false;
			}
			
			return apiMw.enableUserMute(benable);
	}

	@Override
	public int getVolume() throws RemoteException {


		return apiMw.getVolume();
	}

	@Override
	public boolean setVolume(int iValue) throws RemoteException {

		return apiMw.setVolume(iValue);
	}

	@Override
	public int getAudioType() throws RemoteException {


		return apiMw.getAudioType().ordinal();
	}

	@Override
	public int getSpdifMode() throws RemoteException {


		return apiMw.getSpdifMode().ordinal();
	}

	@Override
	public boolean setSPdifMode(int iMode) throws RemoteException {

		return apiMw.setSPdifMode(ENUMSpdifMode
				.values()[iMode]);
	}

	@Override
	public int getSpeaker() throws RemoteException {


		return apiMw.getSpeaker()
				.ordinal();
	}

	@Override
	public boolean setSpeaker(int iMode) throws RemoteException {

		return apiMw.setSpeaker(ENUMSpeckerMode
				.values()[iMode]);
	}

	@Override
	public int getSoundChannel() throws RemoteException {

		return apiMw.getSoundChannel()
				.ordinal();
	}

	/**
	 * bIsPermanent selects setSoundChannel, otherwise updateSoundChannel is used; both take an
	 * ENUMSoundChannle ordinal.
	 */
	@Override
	public boolean setSoundChannel(boolean bIsPermanent, int iChannel)
			throws RemoteException {

		if (bIsPermanent) {
			return apiMw.setSoundChannel(ENUMSoundChannle
					.values()[iChannel]);
		}


		return apiMw.updateSoundChannel(ENUMSoundChannle
				.values()[iChannel]);
	}

	@Override
	public boolean updateVolumeCompVal(int iValue) throws RemoteException {

		return apiMw.updateVolumeCompVal(iValue);
	}

	@Override
	public boolean getAVCFlag() throws RemoteException {

		return apiMw.getAVCFlag();
	}

	@Override
	public boolean setAVCFlag(boolean bAVCFlag) throws RemoteException {

		return apiMw.setAVCFlag(bAVCFlag);
	}

	@Override
	public boolean needSelectMicroPhone() throws RemoteException {

		return apiMw.needSelectMicroPhone();
	}

	@Override
	public boolean selectMicroPhone(int iMic) throws RemoteException {


		return apiMw.selectMicroPhone(ENUMMicPhone
				.values()[iMic]);
	}

	@Override
	public boolean isEnablePowerOnMusic() throws RemoteException {

		return apiMw.isEnablePowerOnMusic();
	}

	@Override
	public boolean setPowerOnMusic(boolean bPowerMusic) throws RemoteException {

		return apiMw.setPowerOnMusic(bPowerMusic);
	}

	@Override
	public boolean isEnableKeySound() throws RemoteException {

		return apiMw.isEnableKeySound();
	}

	@Override
	public boolean setKeySound(boolean bKeySound) throws RemoteException {

		return apiMw.setKeySound(bKeySound);
	}

	// sound - end

	// sys - start
	@Override
	public int[] GetSpectrumInfo() throws RemoteException {

		return apiMw.GetSpectrumInfo();
	}

	@Override
	public boolean resetSound() throws RemoteException {

		return apiMw.resetSound();
	}

	@Override
	public int getSupport3DMode() throws RemoteException {

		return apiMw.getSupport3DMode();
	}

	@Override
	public boolean getReal3DFlag() throws RemoteException {

		return apiMw.getReal3DFlag();
	}

	@Override
	public int get3DMode() throws RemoteException {


		return apiMw.get3DMode().ordinal();
	}

	@Override
	public boolean select3DMode(int iMode) {

		return apiMw.select3DMode(ENUM3DMode
				.values()[iMode]);
	}

	@Override
	public int get3Dto2DFlag() throws RemoteException {

		return apiMw.get3Dto2DFlag();
	}

	@Override
	public boolean select3Dto2DFlag(boolean bFlag) throws RemoteException {

		return apiMw.select3Dto2DFlag(bFlag);
	}

	@Override
	public int getLRSwitchFlag() throws RemoteException {

		return apiMw.getLRSwitchFlag();
	}

	@Override
	public boolean selectLRSwitchFlag(boolean bFlag) throws RemoteException {

		return apiMw.selectLRSwitchFlag(bFlag);
	}

	@Override
	public int getWatchDistance() throws RemoteException {

		return apiMw.getWatchDistance();
	}

	@Override
	public boolean setWatchDistance(int iDistance) throws RemoteException {

		return apiMw.setWatchDistance(iDistance);
	}

	@Override
	public int getComfortable() throws RemoteException {


		return apiMw.getComfortable()
				.ordinal();
	}

	@Override
	public boolean setComfortable(int mcomfortable) throws RemoteException {

		return apiMw.setComfortable(ENUM3DComfortable
				.values()[mcomfortable]);
	}

	@Override
	public int get3Ddepth() throws RemoteException {


		return apiMw.get3Ddepth();
	}

	@Override
	public boolean select3Ddepth(int mdepth) throws RemoteException {


		return apiMw.select3Ddepth(mdepth);
	}

	/**
	 * The OSD depth pair reads and writes the same middleware value as get3Ddepth and
	 * select3Ddepth.
	 */
	@Override
	public int getOSD3Ddepth() throws RemoteException {


		return apiMw.get3Ddepth();
	}

	@Override
	public boolean selectOSD3Ddepth(int mdepth) throws RemoteException {


		return apiMw.select3Ddepth(mdepth);
	}

	@Override
	public boolean getAutoDetectFlag() throws RemoteException {


		return apiMw.getAutoDetectFlag();
	}

	@Override
	public boolean selectAutoDetectFlag(boolean bFlag) throws RemoteException {


		return apiMw.selectAutoDetectFlag(bFlag);
	}

	/**
	 * Caches the at-home state used by sendSignalBCToLauncher and onDTVStatusChange before passing
	 * it to the middleware.
	 */
	@Override
	public boolean SetApStatus(boolean bAtHomeStatus) {

		 this.isApAtHome = bAtHomeStatus;
		return this.apiMw.SetApStatus(bAtHomeStatus);
	}

	@Override
	public void startCaptureLogo(CaptureWindowInfo strWindowInfo, String strName) throws RemoteException {
		apiMw.startCaptureLogo(strWindowInfo, strName);
	}

	@Override
	public void stopCaptureLogo() throws RemoteException {
		apiMw.stopCaptureLogo();
	}

	/**
	 * The info argument is not used; the returned object comes from the middleware.
	 */
	@Override
	public PanelInfo getPanelInfo(PanelInfo info) throws RemoteException {

		return apiMw.getPanelInfo();
	}

	@Override
	public List<String> getAllPanelList() throws RemoteException {

		return apiMw.getAllPanelList();
	}

	@Override
	public boolean selectPanelWithName(String name) throws RemoteException {

		return apiMw.selectPanelWithName(name);
	}

	@Override
	public int getCurrentPanelIndex() throws RemoteException {


		return apiMw.getCurrentPanelIndex();
	}

	@Override
	public int getSupportPanelNum() throws RemoteException {


		return apiMw.getSupportPanelNum();
	}

	@Override
	public boolean getPanelMemcFlag() throws RemoteException {


		return apiMw.getPanelMemcFlag();
	}

	@Override
	public boolean getPanel4Kmultiplied2KFlag() throws RemoteException {


		return apiMw.getPanel4Kmultiplied2KFlag();
	}

	@Override
	public void setPanelDBLParavalue(int paneldblType, int value)
			throws RemoteException {


		apiMw.setPanelDBLParavalue(paneldblType, value);
	}

	@Override
	public int[] getPanelDBLParavalue(int paneldblType) throws RemoteException {
		return apiMw.getPanelDBLParavalue(paneldblType);
	}

	public boolean selectPanelWithindex(int index) throws RemoteException {
		return apiMw.selectPanelWithindex(index);
	}

	//Products Info
	public String getCurProductName() throws RemoteException{
		return apiMw.getCurProductName();
	}
	
	public List<String> getAllProductList() throws RemoteException {

		return apiMw.getAllProductList();
	}


	public int getCurrentProductIndex() throws RemoteException {
		return apiMw.getCurrentProductIndex();
	}

	public boolean selectProductWithIndex(int index) throws RemoteException {
		return apiMw.selectProductWithIndex(index);
	}

	public int getSupportProductNum() throws RemoteException {
		return apiMw.getSupportProductNum();
	}

	public boolean selectProductWithName(String strType) throws RemoteException {
		return apiMw.selectProductWithName(strType);
	}

	public String getCurProductType() throws RemoteException {
		return apiMw.getCurProductType();
	}

	public int getCurProductSPDIFType() throws RemoteException {
		return apiMw.getCurProductSPDIFType();
	}

	public String getBuildTime() throws RemoteException {
		return apiMw.getBuildTime();
	}


	// version info 
	public String getPQVersion() throws RemoteException {
		return apiMw.getPQVersion();
	}
	public String getAQVersion() throws RemoteException {
		return apiMw.getAQVersion();
	}
	public String getFPVersion() throws RemoteException {
		return apiMw.getFPVersion();
	}
	public String getHWVersion() throws RemoteException {
		return apiMw.getHWVersion();
	}
	
	@Override
	public String getMAC() throws RemoteException {
		return apiMw.getMAC();
	}

	/**
	 * An IllegalValueException from the middleware is logged and reported as false.
	 */
	@Override
	public boolean setMAC(String mac) throws RemoteException {
		try {
			return apiMw.setMAC(mac);
		} catch (IllegalValueException e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public int getScreenCS() throws RemoteException {
		return apiMw.getScreenCS();
	}

	@Override
	public boolean upgradeScreen() throws RemoteException {
		return apiMw.upgradeScreen();
	}

	@Override
	public int getPIDStatus() throws RemoteException {
		return apiMw.getPIDStatus();
	}

	public String getPID() throws RemoteException {
		return apiMw.getPID();
	}

	@Override
	public void setPID(String strPID) throws RemoteException {
		apiMw.setPID(strPID);
	}

	@Override
	public void resetEEP() throws RemoteException {
		apiMw.resetEEP();
	}

	/**
	 * Formats the DTV version as V<main>.<sub>, so main 2 and sub 15 give V2.15; null when DTV is
	 * unavailable or the version query returns null.
	 */
	@Override
	public String getDTVMWVersion() throws RemoteException {
		String strRet = null;
		if (getDTVInstance()) {
			DTVM.DTVVersionInfo tmpInfo = mDtvManager
					.getDTVSwVersion();
			if (tmpInfo != null) {
				strRet = "V" + tmpInfo.miMainVersion + "."
						+ tmpInfo.miSubVersion;
			} else {
				Log.d(TAG, " mDtvManager.getDTVSwVersion() fail !!!! ");
			}
		}
		return strRet;
	}

	/**
	 * Returns "NO Card" unless the reported card status equals 3; then card type 0 gives "ci
	 * Card", type 1 gives the card ID, and any other type keeps "NO Card".
	 */
	@Override
	public String getDTVCardStatus() throws RemoteException {
		String strRet = "NO Card";
		if(getDTVInstance()){
			DTVM.CardStatus cardInfo = mDtvManager.getCardStatus();
			if(cardInfo!=null && cardInfo.miCardStatus==3){
				if(cardInfo.miCardType==0){
					strRet = "ci Card";
				}else if(cardInfo.miCardType==1){
					strRet = cardInfo.mstrCardID;
				}
			}
		}
		return strRet;
	}
	
	/**
	 * -1 when DTV is unavailable or has no channels.
	 */
	@Override
	public long getDTVTime() throws RemoteException {
		long lTemTime = -1;
		if(getDTVInstance() && mDtvManager.getChannelCount() > 0){
			lTemTime = mDtvManager.getDTVUtcTime();
		}
		return lTemTime;
	}
	
	@Override
	public boolean getNetActive() throws RemoteException {
		return apiMw.getNetActive();

	}

	@Override
	public boolean factoryManualNetAct() throws RemoteException {

		return apiMw.factoryManualNetAct();
	}

	@Override
	public boolean marketManualNetAct() throws RemoteException {

		return apiMw.marketManualNetAct();
	}

	@Override
	public boolean clearNetActive() throws RemoteException {

		return apiMw.clearNetActive();
	}

	@Override
	public boolean clearApp() throws RemoteException {

		return apiMw.clearApp();
	}

	@Override
	public boolean energyEfficiency() throws RemoteException {

		return apiMw.energyEfficiency();
	}

	@Override
	public boolean isSuportEnergySave() throws RemoteException {

		return apiMw.isSuportEnergySave();
	}

	@Override
	public int getEnergySaveMode() throws RemoteException {


		return apiMw.getEnergySaveMode()
				.ordinal();
	}

	/**
	 * The mode is cached before it is applied; an out-of-range iMode throws at the values()
	 * lookup, before the cache or the middleware changes.
	 */
	@Override
	public boolean setEnergySaveMode(int iMode) throws RemoteException {

		this.mEnergySaveMode = ENUMEnergySaveMode.values()[iMode];
		return apiMw.setEnergySaveMode(ENUMEnergySaveMode
				.values()[iMode]);
	}

	@Override
	public boolean getEnergySavePromptMode() throws RemoteException {

		return apiMw.getEnergySavePromptMode();
	}

	@Override
	public boolean setEnergySavePromptMode(boolean bPop) throws RemoteException {

		return apiMw.setEnergySavePromptMode(bPop);
	}

	@Override
	public int getEnergySavePromptValue() throws RemoteException {

		return apiMw.getEnergySavePromptValue();
	}

	/**
	 * The in-memory override wins once set; otherwise the database value 1 means on and anything
	 * else off.
	 */
	@Override
	public boolean getNoSignalPowerOffMode() {

		if (mNoSignalPowerOff == -1) {

			if (tvosDatabaseHandler.getItemIntVal("NoSignalPoweroff") == 1) {
				return true;
			} else {
				return false;
			}
		} else {
			return mNoSignalPowerOff == 1 ? true : false;
		}

	}

	/**
	 * With hotel mode and hotel auto preset both on, the choice stays only in memory and overrides
	 * the database until the process restarts; otherwise it is stored as NoSignalPoweroff 1 or 0.
	 */
	@Override
	public boolean setNoSignalPowerOffMode(boolean bNoSignalPowerOff)
			throws RemoteException {
		if (isHotelMode() && getHotelAutoPresetFlag()) {
			mNoSignalPowerOff = bNoSignalPowerOff ? 1 : 0;
			return true;
		} else {
			return tvosDatabaseHandler.setItemVal("NoSignalPoweroff",
					bNoSignalPowerOff ? 1 : 0);
		}
	}

	@Override
	public boolean getVGASleepMode() {

		return apiMw.getVGASleepMode();
	}

	@Override
	public boolean setVGASleepMode(boolean bVGASleepMode)
			throws RemoteException {

		return apiMw.setVGASleepMode(bVGASleepMode);
	}

	// sys - end

	// project ctrl - start
	@Override
	public int[] readPeripheral(int iType, int iAdrr, int iReadByteCounter)
			throws RemoteException {

		return apiMw.readPeripheral(iType, iAdrr, iReadByteCounter);
	}

	@Override
	public void writePeripheral(int iType, int iAdrr, int iWriteByteCounter,
			int[] buf) throws RemoteException {

		apiMw.writePeripheral(iType, iAdrr, iWriteByteCounter, buf);
	}

	public void setDriverOperate(int opCode, int bufNum, int[] buf)
			throws RemoteException {
		
		

		apiMw.setDriverOperate(opCode, bufNum, buf);
	
	}

	@Override
	public int[] getDriverOperate(int opCode, int retBufCounter) {
		
		
		return apiMw.getDriverOperate(opCode,retBufCounter);
	
	}
	
	public int getCurrentProductRsvForDTV() throws RemoteException {
		
		return apiMw.getCurrentProductRsvForDTV();
	}
	
	public int getCurrentProductIsCH() throws RemoteException{
		
		return apiMw.getCurrentProductIsCH();
	}
	
	public int getCurrentProductMicrophone() throws RemoteException {
		
		return apiMw.getCurrentProductMicrophone();
	}
	
	public int getCurrentProductIncludeEducation(){
		
		return apiMw.getCurrentProductIncludeEducation();
	}
	
	public int getCurrentProductIncludePCModule(){
		
		return apiMw.getCurrentProductIncludePCModule();
	}
	
	public int getCurrentProductWIFIType(){
		
		return apiMw.getCurrentProductWIFIType();
	}
	
	public int getCurrentProductCameraType(){
		
		return apiMw.getCurrentProductCameraType();
	}
	
	public int getCurrentProduct3DEmit() throws RemoteException {
		
		
		return apiMw.getCurrentProduct3DEmit();
	}
	
	public boolean getScreenLRMirror() throws RemoteException {
		
		return apiMw.getScreenLRMirror();
	}
	
	public boolean getScreenUDMirror() throws RemoteException {
		
		return apiMw.getScreenUDMirror();
	}

	@Override
	public void writeI2C(int iBusNum, int iSlaveId, int iAddress,
			int iAddressSize, int[] cmd, int iCmdSize, int[] reg, int iRegSize)
			throws RemoteException {

		apiMw.writeI2C(iBusNum, iSlaveId, iAddress, iAddressSize, cmd,
				iCmdSize, reg, iRegSize);
	}

	@Override
	public int[] readI2C(int ibusNum, int iSlaveId, int iAddress,
			int iAddressSize, int[] cmd, int iCmdSize, int iRegSize)
			throws RemoteException {

		return apiMw.readI2C(ibusNum, iSlaveId, iAddress, iAddressSize, cmd,
				iCmdSize, iRegSize);
	}

	@Override
	public void writeI2CForSeries(int ibusNum, int iSlaveId, int iAddress,
			int iAddressSize, int[] buf) {

		this.apiMw
				.writeI2CForSeries(ibusNum, iSlaveId, iAddress, iAddressSize, buf);
	}

	@Override
	public int[] readI2CForSeries(int ibusNum, int iSlaveId, int iAddress,
			int iAddressSize) {

		return this.apiMw
				.readI2CForSeries(ibusNum, iSlaveId, iAddress, iAddressSize);
	}

	// project ctrl - end

	public boolean enterScreenSaver() {

		// The screensaver starts only when it is not locked, an ATV or DTV app is on top, the
		// CHTV_MW_CUST_SPEC_M_MODE_ONOFF driver value is not 1, ATV is not showing a stable
		// signal, and an education product is not on a VGA source.
		if (bScreenSaverLock) {
			TVOSLog.d(TAG, "bScreenSaverLock");
			return false;
		}

		if (!isAtvDtvApkRunning()) {
			return false;
		}

		// getDriverOperate is asked for one value, and only its first element is read.
		if (getDriverOperate(ENUMDriverOperate.CHTV_MW_CUST_SPEC_M_MODE_ONOFF.ordinal(), 1)[0] == 1) {
			return false;
		}

		if ((mCurPlayerScenes == ENUMPlayerScenes.EN_PLAYER_SCENES_ATV)
				&& apiMw.isSignalStable()) {
			
			return false;
		}
		
		if(getCurrentProductIncludeEducation() == 1 && 
			 (
					getCurInputSource_proxy(false) == EnumInputSource.E_INPUT_SOURCE_VGA.ordinal() ||  
					getCurInputSource_proxy(false) == EnumInputSource.E_INPUT_SOURCE_VGA2.ordinal())){
					return false;
		}
		

		// sleepTimes is -1 unless the source is VGA with VGA sleep mode on (30) or DTV or ATV with
		// no-signal power off on (900).
		int sleeptime = - 1;
		if (getCurInputSource_proxy(false) == EnumInputSource.E_INPUT_SOURCE_VGA
				.ordinal()) {
			if (getVGASleepMode()) {
				sleeptime = 30;
			}
		} else if ((getCurInputSource_proxy(false) == EnumInputSource.E_INPUT_SOURCE_DTV
				.ordinal())
				|| (getCurInputSource_proxy(false) == EnumInputSource.E_INPUT_SOURCE_ATV
						.ordinal())) {
			if (getNoSignalPowerOffMode()) {
			
				sleeptime = 900;
			}
		} 
		// Screen protect mode n selects the (n + 1)th installed Scrsaver_app, so mode 0 uses the
		// first one.
		TvosTvAppConfigXmlInfo tvApp = tvosConfigHandler
				.getInstalledTvAppWithNameCount(
						"Scrsaver_app", getScreenProtectMode() + 1);

		if (tvApp == null) {
			Log.e(TAG, "ap not install !!!!!!!!!!!!");
			return false;
		}
		
		// The flag is set before the launch so key and signal handlers already treat the
		// screensaver as running.
		bScreenSaver = true;
		
		Intent intent = new Intent();
		intent.setClassName(tvApp.strPackageName, tvApp.strMainActivity);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("sleepTimes", sleeptime);
		Log.d(TAG, "startActivity PackageName :" + tvApp.strPackageName
				+ "ActivityName：" + tvApp.strMainActivity + "sleepTimes :"
				+ sleeptime);
		mContext.startActivity(intent);
		
		// For DTV the player is prepared without play and the status listener registered, and the
		// prepare result is not checked; any other source requests the ATV resource instead.
		if(mCurMainInputSource == EnumInputSource.E_INPUT_SOURCE_DTV ){
			if (getDTVInstance()) {
				synchronized (mDtvManager) {
					mDtvManager.prepare();
					mDtvManager.registerStatusListener(dtvStatusListener);
					bReleaseDtv = false;
					bHasDtvResource = true;
				}
			}
		}else{
			requestResource_proxy(null, EnumResource.CH_RESOURCE_ATV, null);
		}

        // Video stays muted under the screensaver in both cases.
        muteVideo(true);
		return true;

	}

	/**
	 * A running screensaver is left before the lock is set, so lockScreenSaver also ends the
	 * current one.
	 */
	@Override
	public boolean lockScreenSaver() throws RemoteException {
		if (isScreenSaveApkRunning()) {
			leaveScreenSaver();
		}
		bScreenSaverLock = true;
		return true;
	}

	/**
	 * When a TV app is on top without a stable signal, TV_EV_ENTER_SCREENSAVER is queued after
	 * 5000 ms; a system key handled by onKeyEvent removes it again.
	 */
	@Override
	public boolean unlockScreenSaver() throws RemoteException {
		bScreenSaverLock = false;
		if (isAtvDtvApkRunning() && !isSignalStable_proxy()) {
			Log.d(TAG, "delay 15000 ms send enter screen saver message !!");
			mTVEventHandler.sendEmptyMessageDelayed(
					EnumTVEventType.TV_EV_ENTER_SCREENSAVER.ordinal(), 5000);
		}

		return true;
	}

	/**
	 * Clears the flag and broadcasts the leave action; the return value is false in every case.
	 */
	@Override
	public boolean leaveScreenSaver() {
		bScreenSaver = false;
		Intent intent = new Intent(LEAVESCREENSAVER_ACTION);
		mContext.sendBroadcast(intent);
		
		return false;
	}

	/**
	 * For a no-signal standby the driver VGA sleep operation is first given the value 1; the
	 * shutdown request then runs without asking the user to confirm.
	 */
	@Override
	public void systemStandby(boolean isNoSignal) throws RemoteException {

		if (isNoSignal) {
			int[] param = { 1 };
			apiMw.setDriverOperate(
					ENUMDriverOperate.CHTV_MW_CUST_SPEC_VGA_SLEEP.ordinal(),
					param.length, param);

		}

		Intent intent = new Intent(Intent.ACTION_REQUEST_SHUTDOWN);
		intent.putExtra(Intent.EXTRA_KEY_CONFIRM, false);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		mContext.startActivity(intent);
	}

	/**
	 * Overwrites /tmp/InfoCollectData/InfoCollect.sav with one line made of the "03|07|" prefix
	 * followed by the channel and program names with no separator. The directory is created when
	 * missing, and chmod 777 is applied to the directory on creation and to the file after every
	 * write.
	 */
	@Override
	public void setDTVPlayingInfo(String strChannelName, String strProgramName)
			throws RemoteException {
		Runtime rt = Runtime.getRuntime();
		Log.d(TAG, "setDTVPlayingInfo strChannelName:" + strChannelName
				+ "strProgramName:" + strProgramName);

		File target = new File("/tmp/InfoCollectData");
		if (!target.exists()) {
			target.mkdir();
			try {
				rt.exec("chmod 777 " + target);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		String strFilePath = "/tmp/InfoCollectData";
		String strFileName = "InfoCollect.sav";
		String strPath = strFilePath + "/" + strFileName;

		// save playinfo to file
		String strData = "03|07|" + strChannelName + strProgramName + "\n";
		try {
			FileWriter fw = new FileWriter(strPath, false);
			fw.write(strData);
			fw.close();
		} catch (IOException ex) {
			ex.printStackTrace();
		}

		try {
			rt.exec("chmod 777 " + strPath);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Accepts the task only while fewer than SCHEDULE_TASK_MAX are stored and its time is not in
	 * the past; rejected tasks are dropped without notice. The task takes the slot equal to the
	 * old count, the new count is saved, then its alarm is armed. Identical tasks may be stored
	 * more than once.
	 */
	@Override
	public void addAnScheduleTask(ScheduleTask task) throws RemoteException {
		Log.d(TAG, "addAnScheduleTask" + mScheduleTaskNum + "task.mUtcTime"
				+ task.mUtcTime + "System.currentTimeMillis()"
				+ System.currentTimeMillis());
		if (mScheduleTaskNum < SCHEDULE_TASK_MAX
				&& task.mUtcTime >= System.currentTimeMillis()) {
			int tobesetnumindex = mScheduleTaskNum;
			synchronized (mTaskList) {
				mTaskList.add(task);
			}
			mScheduleTaskNum++;
			tvosDatabaseHandler.setItemVal("ScheduleTaskNum",
					mScheduleTaskNum);
			tvosDatabaseHandler.setItemVal("ScheduleTaskType"
					+ tobesetnumindex, task.mTaskType.ordinal());
			tvosDatabaseHandler.setItemVal("ScheduleTaskTime"
					+ tobesetnumindex, task.mUtcTime);
			tvosDatabaseHandler.setItemVal("ScheduleTaskInfo"
					+ tobesetnumindex, task.mExtraInfo);

			mUpdateTask = task;
			updateScheduleTaskAlarm(false);
		}
	}

	/**
	 * Removes the first matching task, cancels its alarm, and rewrites database slots from the
	 * removed index to the new count - 1 with the shifted list entries. Example: with tasks in
	 * slots 0, 1 and 2, removing slot 1 writes the old slot 2 task into slot 1 and saves count 2;
	 * slot 2 items stay in the database beyond the count. No match changes nothing.
	 */
	@Override
	public void delAnScheduleTask(ScheduleTask task) throws RemoteException {

		int removeIndex = removeTask(task);
		if (-1 != removeIndex) {
			mUpdateTask = task;
			updateScheduleTaskAlarm(true);

			mScheduleTaskNum--;
			tvosDatabaseHandler.setItemVal("ScheduleTaskNum",
					mScheduleTaskNum);
			// sublist from remove index to end, set to database
			for (int i = removeIndex; i < mScheduleTaskNum; i++) {
				ScheduleTask t = mTaskList.get(i);
				tvosDatabaseHandler.setItemVal(
						"ScheduleTaskType" + i, t.mTaskType.ordinal());
				tvosDatabaseHandler.setItemVal("ScheduleTaskTime"
						+ i, t.mUtcTime);
				tvosDatabaseHandler.setItemVal(
						"ScheduleTaskInfo" + i, t.mExtraInfo);
			}
		}
	}

	/**
	 * Matches on type, time and extra info together and returns the removed index, or -1 when
	 * nothing matches.
	 */
	private int removeTask(ScheduleTask task) {
		int index = 0;
		synchronized (mTaskList) {
			for (ScheduleTask t : mTaskList) {
				if (t.mTaskType == task.mTaskType
						&& t.mUtcTime == task.mUtcTime
						&& t.mExtraInfo == task.mExtraInfo) {
					// The loop returns right after the removal, so iteration never continues over
					// the changed list.
					mTaskList.remove(index);
					return index;
				}

				index++;
			}
		}
		return -1;
	}

	/**
	 * Returns a new list of the tasks whose type ordinal equals TaskType, built under the list
	 * lock.
	 */
	@Override
	public List<ScheduleTask> getTaskList(int TaskType)
			throws RemoteException {
		List<ScheduleTask> returnList = new ArrayList<ScheduleTask>();

		synchronized (mTaskList) {
			for (ScheduleTask t : mTaskList) {
				if (TaskType == t.mTaskType.ordinal()) {
					returnList.add(t);
				}
			}
		}

		return returnList;
	}

	/**
	 * In the panel-off energy mode a key only turns that mode off: the method returns false for
	 * key code 4117, true for any other key, and does nothing else. Otherwise a running
	 * screensaver is left, the key is posted as TV_EV_SYSTEM_KEY for later handling, and false is
	 * returned.
	 */
	@Override
	public boolean postSystemKeyEvent_proxy(int iKeyCode)
			throws RemoteException {
		Log.d(TAG, "postSystemKeyEvent_proxy, TVOS key" + iKeyCode);
		if (mEnergySaveMode == ENUMEnergySaveMode.CH_ENERGR_SAVE_MODE_PANELOFF) {
			mEnergySaveMode = ENUMEnergySaveMode.CH_ENERGR_SAVE_MODE_OFF;
			apiMw.setEnergySaveMode(ENUMEnergySaveMode.CH_ENERGR_SAVE_MODE_OFF);
			Log.d(TAG, "enable pic !!!");
			return iKeyCode == 4117? false:true;
		}else{
		// When the screensaver is left while this service holds the DTV scene, the DTV release is
		// queued right away rather than after a delay.
		if(  isScreenSaveApkRunning()){
			leaveScreenSaver();
			if (bHasDtvResource
					&& (mCurPlayerScenes == ENUMPlayerScenes.EN_PLAYER_SCENES_DTV)) {
				bReleaseDtv = true;
				if (mTVEventHandler != null) {
					Message msg = mTVEventHandler.obtainMessage(
							EnumTVEventType.TV_EV_RELEASE_DTV.ordinal(), 0, 0);
					mTVEventHandler.sendMessage(msg);
				}
			}
		}

		if (mTVEventHandler != null) {
			Message msg = mTVEventHandler.obtainMessage(
					EnumTVEventType.TV_EV_SYSTEM_KEY.ordinal(), iKeyCode, 0);
			mTVEventHandler.sendMessage(msg);
		}
		return false;
		}
	}

	/**
	 * Channel editing calls take a channel position and go straight to the middleware; only
	 * play_proxy updates the cached current channel.
	 */
	@Override
	public int getChannelMax() throws RemoteException {
		return apiMw.getChannelMax();

	}

	@Override
	public int getValidChannelCount() throws RemoteException {
		return apiMw.getValidChannelCount();
	}

	/**
	 * Returns the cached ATV channel, not a middleware query.
	 */
	@Override
	public int getCurChannelNum() throws RemoteException {
		return mCurChannelNum;
	}

	@Override
	public ATVChannelInfo getChannelInfo(int pos) throws RemoteException {
		return apiMw.getChannelInfo(pos);
	}

	@Override
	public boolean setChannelInfo(int pos, ATVChannelInfo channelInfo)
			throws RemoteException {
		return apiMw.setChannelInfo(pos, channelInfo);
	}

	@Override
	public int getNextChannelNum(int pos, boolean isUp)
			throws RemoteException {
		return apiMw.getNextChannelNum(pos, isUp);
	}

	@Override
	public boolean swapChannel(int src, int dst) throws RemoteException {
		return apiMw.swapChannel(src, dst);
	}

	@Override
	public int getChannelVolComp(int pos) throws RemoteException {
		return apiMw.getChannelVolComp(pos);
	}

	@Override
	public boolean setChannelVolComp(int pos, int volComp)
			throws RemoteException {
		return apiMw.setChannelVolComp(pos, volComp);
	}

	@Override
	public boolean getChannelSkip(int pos) throws RemoteException {
		return apiMw.getChannelSkip(pos);

	}

	@Override
	public void skipChannel(int pos) throws RemoteException {
		apiMw.skipChannel(pos);
	}

	@Override
	public void unSkipChannel(int pos) throws RemoteException {
		apiMw.unSkipChannel(pos);
	}

	@Override
	public boolean getChannelLock(int pos) throws RemoteException {
		return apiMw.getChannelLock(pos);
	}

	@Override
	public boolean lockChannel(int pos) throws RemoteException {
		return apiMw.lockChannel(pos);
	}

	@Override
	public boolean unLockChannel(int pos) throws RemoteException {
		return apiMw.unLockChannel(pos);
	}

	@Override
	public boolean getChannelFavorite(int pos) throws RemoteException {
		return apiMw.getChannelFavorite(pos);
	}

	@Override
	public void setChannelFavorite(int pos) throws RemoteException {
		apiMw.setChannelFavorite(pos);
	}

	@Override
	public void unSetChannelFavorite(int pos) throws RemoteException {
		apiMw.unSetChannelFavorite(pos);
	}

	@Override
	public String getChannelName(int pos) throws RemoteException {
		return apiMw.getChannelName(pos);
	}

	@Override
	public void setChannelName(int pos, String name) throws RemoteException {
		apiMw.setChannelName(pos, name);
	}

	@Override
	public String getChannelLogoURL(int pos) throws RemoteException {
		return apiMw.getChannelLogoURL(pos);
	}

	@Override
	public boolean setChannelLogoURL(int pos, String url) throws RemoteException {
		return apiMw.setChannelLogoURL(pos, url);
	}

	@Override
	public boolean updateChannelinfo() throws RemoteException {
		return apiMw.updateChannelinfo();
	}

	@Override
	public boolean resetAllChannel() throws RemoteException {
		return apiMw.resetAllChannel();
	}

	@Override
	public int getChannelMtsSel(int pos) throws RemoteException {
		return apiMw.getChannelMtsSel(pos);
	}

	@Override
	public void setChannelMtsSel(int pos, int mtsSel) throws RemoteException {
		apiMw.setChannelMtsSel(pos, mtsSel);
	}

	/**
	 * Returns 0 for every channel.
	 */
	@Override
	public int getChannelPlayTime_proxy(int mainNum) throws RemoteException {
		return 0;
	}

	/**
	 * Stored as 1 for on and 0 for off; anything but 1 reads as off.
	 */
	@Override
	public boolean isATVFavorite() {
		return tvosDatabaseHandler.getItemIntVal("ATVFavorite") == 1;
	}

	@Override
	public void setATVFavorite(boolean enable) {
		tvosDatabaseHandler.setItemVal("ATVFavorite", enable ? 1 : 0);
	}

	@Override
	public String[] getSettingUnResetPackages() throws RemoteException {
		return tvosConfigHandler.getSettingUnResetPackages();
	}

	@Override
	public String[] getFactoryUnResetPackages() throws RemoteException {
		return tvosConfigHandler.getFactoryUnResetPackages();
	}

	// Factory
	@Override
	public boolean resetTVOSIntSettings_proxy(int iFactory)
			throws RemoteException {
		// The TV database returns to defaults before either reset path runs.
		tvosDatabaseHandler.resetDefault();
		Log.d(TAG, "resetTVOSIntSettings_proxy " + iFactory);
		
		// The result of getDTVInstance is ignored: iFactory 0 calls DTV SystemReset(1) whenever a
		// DTVM was obtained at some point, then middleware systemInit, while any other value calls
		// resetSystem.
		getDTVInstance();
		if (iFactory == 0) {
			if(mDtvManager != null){
				mDtvManager.SystemReset(1);
			}
			apiMw.systemInit();
		} else {
			apiMw.resetSystem();
		}
		return true;
	}

	/**
	 * The factory app opens only while an ATV or DTV app is on top; an activity app already on top
	 * gives true without a new launch.
	 */
	@Override
	public boolean enterFactoryMode_proxy() throws RemoteException {
		Log.d(TAG, "enterFactoryMode");
		TvosTvAppConfigXmlInfo tvApp = tvosConfigHandler
				.getInstalledTvAppWithNameCount("Factory_app", 1);

		if (tvApp != null) {
			if (!isAtvDtvApkRunning()) {
				return false;
			}
			if (tvApp.bStartByActivity) {
				if (tvApp.strPackageName.equals(tvosConfigHandler
						.getTopTaskPackageName())) {
					Log.d(TAG, "TVApp already started with with "
							+ tvApp.strMainActivity + " !!!");
					return true;
				} else {
					Log.d(TAG,
							"Start TVApp with activity" + tvApp.strMainActivity);
					Intent intent = new Intent();
					intent.setClassName(tvApp.strPackageName,
							tvApp.strMainActivity);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					mContext.startActivity(intent);
				}
			} else {
				Log.d(TAG, "Start TVApp with service" + tvApp.strService);
				Intent intent = new Intent();
				intent.setClassName(tvApp.strPackageName, tvApp.strService);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mContext.startService(intent);
			}
		} else {
			Log.e(TAG, "Factory app not install yet!!!");
			return false;
		}
		return true;
	}

	@Override
	public TVOSVersion getTVOSVersion() throws RemoteException {
		return new TVOSVersion(0, 1);
	}

	/**
	 * Uses the second Settings_app entry, while key handling and enterCommonSetting use the first.
	 */
	@Override
	public void enterSetting() throws RemoteException {
		Log.d(TAG, "enterSetting");

		TvosTvAppConfigXmlInfo tvApp = tvosConfigHandler
				.getInstalledTvAppWithNameCount("Settings_app", 2);
		
		
		if (tvApp != null) {
			if (tvApp.bStartByActivity) {
				Log.d(TAG, "Start TVApp with activity" + tvApp.strMainActivity);
				Intent intent = new Intent();
				intent.setClassName(tvApp.strPackageName, tvApp.strMainActivity);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mContext.startActivity(intent);
			} else {
				Log.d(TAG, "Start TVApp with service" + tvApp.strService);
				Intent intent = new Intent();
				intent.setClassName(tvApp.strPackageName, tvApp.strService);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mContext.startService(intent);
			}
		} else {

			Log.e(TAG, "App not find!!!!!!!!!!");
		}
	}

	/**
	 * Expands the notification panel through StatusBarManager.
	 */
	@Override
	public void enterInfo() throws RemoteException {
		StatusBarManager statusBarManager = (StatusBarManager) mContext
				.getSystemService(Context.STATUS_BAR_SERVICE);
		statusBarManager.expandNotificationsPanel();

	}

	/**
	 * DTV asks DTVM whether it is busy and ATV asks the middleware; other scenes, and DTV without
	 * a registered service, count as not scanning.
	 */
	@Override
	public boolean isScanning() {
		if (mCurPlayerScenes == ENUMPlayerScenes.EN_PLAYER_SCENES_DTV) {
			if (getDTVInstance()) {
				return mDtvManager.isDTVBusy();
			}
		} else if (mCurPlayerScenes == ENUMPlayerScenes.EN_PLAYER_SCENES_ATV) {
			return apiMw.isScanning();
		}

		return false;
	}

	/**
	 * Requires both the DTV source from the middleware and an installed app matching the DTV
	 * source.
	 */
	@Override
	public boolean isSupportDTV() {

		if (mInputSourceList.contains(EnumInputSource.E_INPUT_SOURCE_DTV)) {
			if (tvosConfigHandler
					.getInstalledTvAppWithSourceMatch(EnumInputSource.E_INPUT_SOURCE_DTV) != null) {
				return true;
			} 
				Log.e(TAG, "DTV APP NOT installed!!!!!");
		}
		return false;
	}

	@Override
	public boolean isRadio() throws RemoteException {
		if (getCurDtvServiceType().equals(
				EnumServiceType.DTV_PROGRAM_TYPE_RADIO)) {
			return true;
		}
		return false;
	}

	/**
	 * UNKNOWN unless DTVM returns info for the current channel; with no DTVM obtained yet the
	 * lookup is skipped.
	 */
	private EnumServiceType getCurDtvServiceType() throws RemoteException {

		EnumServiceType retVal = EnumServiceType.DTV_PROGRAM_TYPE_UNKNOWN;

		DTVM.DTVChannelInfo mcurrChannel = null;
		int curChannelNum = getDTVCurrentChannel();
		if (mDtvManager != null) {
			mcurrChannel = mDtvManager.getChannelInfo(curChannelNum);
		}
		
		if (mcurrChannel != null) {
			retVal = mcurrChannel.meServiceType;
		}

		return retVal;
	}
	


	/**
	 * DTV_RPOGRAM_TYPE_ALL reads the full list, other types the typed list; each DTVM entry is
	 * wrapped in a new model DTVChannelInfo. The list is empty when DTV is unavailable or DTVM
	 * returns null.
	 */
	public List<DTVChannelInfo> getDTVChannelList(EnumServiceType serviceType)
			throws RemoteException {

		List<DTVChannelInfo> returnList = new ArrayList<DTVChannelInfo>();

		if (getDTVInstance()) {

			List<DTVM.DTVChannelInfo> channels = null;
			if (serviceType.equals(EnumServiceType.DTV_RPOGRAM_TYPE_ALL)) {
				channels = mDtvManager.getChannelList();
			} else {
				channels = mDtvManager.getChannelListByType(serviceType);
			}
			if (channels == null) {
				return returnList;
			}

			for(DTVM.DTVChannelInfo c : channels){
				returnList.add(new DTVChannelInfo(c));
			}
		}

		return returnList;
	}

	@Override
	public List<DTVChannelInfo> getDTVChannelList()
			throws RemoteException {

		return getDTVChannelList(EnumServiceType.DTV_RPOGRAM_TYPE_ALL);
	}

	@Override
	public List<DTVChannelInfo> getDTVRadioList()
			throws RemoteException {

		return getDTVChannelList(EnumServiceType.DTV_PROGRAM_TYPE_RADIO);
	}

	@Override
	public List<DTVChannelInfo> getDTVProgramList()
			throws RemoteException {

		return getDTVChannelList(EnumServiceType.DTV_PROGRAM_TYPE_TV);
	}

	/**
	 * -1 when DTV is unavailable or has no channels.
	 */
	@Override
	public int getDTVCurrentChannel() throws RemoteException {

		int ChannelID = -1;
		if (getDTVInstance() && mDtvManager.getChannelCount() > 0) {
			ChannelID = mDtvManager.getDTVCurrentChannel();
		}
		return ChannelID;
	}

	/**
	 * Timer calls give -1, or null for the list, when DTV is unavailable.
	 */
	@Override
	public int addDTVTimer(InterTimerInfo timerInfo) {

		if (getDTVInstance()) {
			return mDtvManager.addTimer(timerInfo);
		}
		return -1;
	}

	@Override
	public int deleteDTVTimer(InterTimerInfo timerInfo) {
		if (getDTVInstance()) {
			return mDtvManager.deleteTimer(timerInfo);
		}
		return -1;
	}

	@Override
	public List<InterTimerInfo> getDTVTimerList(int index) {
		if (getDTVInstance()) {
			return mDtvManager.getTimerList(index);
		}
		return null;
	}

	@Override
	public int deleteAllDTVTimer() {
		if (getDTVInstance()) {
			return mDtvManager.deleteAllTimer();
		}
		return -1;
	}

	@Override
	public int getDTVCurSourceID() {
		if (getDTVInstance()) {
			return mDtvManager.getCurSourceID();
		}
		return -1;
	}

	/**
	 * Returns the cached scene, OTHER after init until a resource is requested.
	 */
	@Override
	public int getCurrentPlayerScenes() throws RemoteException {

		return mCurPlayerScenes.ordinal();
	}

	/**
	 * Launches the first Settings_app with key code 4125 in the KeyCode extra, skipping the launch
	 * when its package is already the top task.
	 */
	@Override
	public void enterCommonSetting() throws RemoteException {
		Log.d(TAG, "enterCommonSetting");
		TvosTvAppConfigXmlInfo tvApp = tvosConfigHandler
				.getInstalledTvAppWithNameCount("Settings_app", 1);
		if (tvApp != null) {
			if (tvApp.bStartByActivity) {
				if (tvApp.strPackageName.equals(tvosConfigHandler
						.getTopTaskPackageName())) {
					Log.d(TAG, "TVApp already started with with "
							+ tvApp.strMainActivity + " !!!");
				} else {
					Log.d(TAG,
							"Start TVApp with activity" + tvApp.strMainActivity);
					Intent intent = new Intent();
					intent.setClassName(tvApp.strPackageName,
							tvApp.strMainActivity);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("KeyCode", 4125);
					mContext.startActivity(intent);
				}
			} else {
				Log.d(TAG, "Start TVApp with service" + tvApp.strService);
				Intent intent = new Intent();
				intent.setClassName(tvApp.strPackageName, tvApp.strService);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("KeyCode", 4125);
				mContext.startService(intent);
			}
		} else {
			Log.e(TAG, "App not find!!!!!!!!!!");
		}
	}

	@Override
	public CHMWVersion getCHMWSVersion() throws RemoteException {
		return apiMw.getCHMWSVersion();
	}

	/**
	 * Handles the alarm, boot completed, 3D and DTV start broadcasts registered in the
	 * constructor.
	 */
	private class TVBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (ALARM_ACTION.equals(intent.getAction())) {
				// The check below compares ten-second counts modulo 100: a task time of
				// 1234567890000 ms gives 123456789 % 100 = 89, so the alarm is acted on only when
				// the current time also yields 89, that is within the same ten-second slot of a
				// 1000-second cycle.
				long taskTime = intent.getLongExtra("ScheduleTaskTime", -1);

				// ignore an alarm that does not match the current time
				if (((taskTime / 10000) % 100) != ((System
						.currentTimeMillis() / 10000) % 100)) {
					return;
				}

				int iTaskType = intent.getIntExtra("ScheduleTaskType", -1);
				int iTaskInfo = intent.getIntExtra("ScheduleTaskInfo", -1);

				// a task played only once is removed after it fired
				if (iTaskType == ENUMTaskType.CH_TASK_DTV_PLAY_TARGET_ONCE
						.ordinal()
						|| iTaskType == ENUMTaskType.CH_TASK_DTV_PLAY_TARGET_EVERYDAY
								.ordinal()) {
					// Both DTV play task types pass the outer check, but only the one-shot task is
					// removed from the list and database.
					if (iTaskType == ENUMTaskType.CH_TASK_DTV_PLAY_TARGET_ONCE
							.ordinal()) {
						// The task is rebuilt from the extras so removeTask can match it by type,
						// time and info.
						ScheduleTask task = new ScheduleTask(
								ENUMTaskType.values()[iTaskType], taskTime,
								iTaskInfo);
						try {
							delAnScheduleTask(task);
						} catch (RemoteException e) {
							e.printStackTrace();
						}

					}
				}
			} else if (SHUTDOWN_ACTION.equals(intent.getAction())) {
				// nothing to do
			} else if (BOOT_COMPLETED_ACTION.equals(intent.getAction())) {
				Log.d(TAG, "BOOT_COMPLETED_ACTION");
				
				// Broadcasts the speaker mode ordinal as the VolumeType extra, or the intent
				// without that extra when the query fails.
				Intent intentVolumeType = new Intent("SYVOVIO_SYSTEM_VOLUME_TYPE");
				int vType=0;
				
				try {
					vType = getSpeaker();
					intentVolumeType.putExtra("VolumeType", vType);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
				mContext.sendBroadcast(intentVolumeType);
				
				// Hotel settings are mirrored into runtime.hotel system properties at boot; the
				// volume, maximum volume and key lock properties are written only in hotel mode.
				int iHotelMode = getHotelMode() ? 1 : 0;
				SystemProperties.set("runtime.hotel.mode", iHotelMode+"");
				if(iHotelMode == 1){
					SystemProperties.set("runtime.hotel.maxvolme", getHotelMaxVolume()+"");
					SystemProperties.set("runtime.hotel.volume", getHotelPowerOnVolume()+"");
					SystemProperties.set("runtime.hotel.keylock", getHotelLocalKeyLockFlag() ? 1+"" : 0+"");
				}
			
			} else if (THREED_ACTION.equals(intent.getAction())) {
				// Accepts 3D mode ordinals from CH_3D_MODE_OFF through CH_3D_MODE_CB; the -1
				// default for a missing extra fails the range check.
				int i3Dmode = intent.getIntExtra(THREED_MODE, -1);
				if (i3Dmode <= ENUM3DMode.CH_3D_MODE_CB.ordinal()
						&& i3Dmode >= ENUM3DMode.CH_3D_MODE_OFF.ordinal()) {
					select3DMode(i3Dmode);
				}
			}else if(START_DTV.equals(intent.getAction())){
			    Log.d(TAG, "onReceive START_DTV!!!!!!!!");
			    int channelindex = intent.getIntExtra("ChannelNumber", -1);
		        Log.d(TAG, "onReceive START_DTV  channelindex : " + channelindex);
		        // A given channel index gets its top bit set with 0x80000000, so 5 becomes
		        // -2147483643 as an int; the default -1 is passed unchanged.
		        if(channelindex != -1){
                    channelindex |= 0x80000000;
                }
			    startInputSource_proxy(EnumInputSource.E_INPUT_SOURCE_DTV.ordinal(),channelindex);
			}
		}
	}

	/**
	 * Stored in the runtime.keyboard.convertflag property as "1" or "0".
	 */
	@Override
	public void updateKeyboardConvertFlag(boolean flag)
			throws RemoteException {
		if (flag) {
			SystemProperties.set("runtime.keyboard.convertflag", "1");
		} else {
			SystemProperties.set("runtime.keyboard.convertflag", "0");
		}

	}

	@Override
	public boolean isHelpOn() {

		if (tvosDatabaseHandler.getItemIntVal("TvHelponoff") == 1) {

			return true;
		}

		return false;
	}

	@Override
	public void setHelpOnOff(boolean enable) {

		tvosDatabaseHandler.setItemVal("TvHelponoff", enable ? 1 : 0);

	}

	/**
	 * Returns the cached level, which init does not set from the middleware.
	 */
	@Override
	public int getDebugLevel() {
		return mDebugLevel;
	}

	/**
	 * Stores the level in the middleware, the field and TVOSLog, then posts TV_EV_DEBUG_LEVEL with
	 * the level in arg1.
	 */
	@Override
	public void setDebugLevel(int level) {
		apiMw.setFactoryDebugLevel(level);
		mDebugLevel = level;
		TVOSLog.setDebugLevel(mDebugLevel);

		if (mTVEventHandler != null) {
			Message msg = mTVEventHandler.obtainMessage(
					EnumTVEventType.TV_EV_DEBUG_LEVEL.ordinal(), level, 0);
			mTVEventHandler.sendMessage(msg);
		}

	}

	/**
	 * Hotel settings live in the middleware; four setters below also mirror their values into
	 * runtime.hotel properties, which the boot broadcast handling rewrites.
	 */
	@Override
	public boolean getHotelMode() {

		return apiMw.getHotelMode();
	}

	/**
	 * The runtime.hotel.mode property is written as "1" or "0".
	 */
	@Override
	public void setHotelMode(boolean enable) throws RemoteException {

		apiMw.setHotelMode(enable);

		SystemProperties.set("runtime.hotel.mode", (enable ? 1 : 0) + "");
	}

	@Override
	public int getHotelPowerOnMode() throws RemoteException {

		return apiMw.getHotelPowerOnMode();
	}

	@Override
	public void setHotelPowerOnMode(int mode) throws RemoteException {

		apiMw.setHotelPowerOnMode(mode);

	}

	@Override
	public int getHotelPowerOnMusicVolume() {

		return apiMw.getHotelPowerOnMusicVolume();
	}

	@Override
	public void setHotelPowerOnMusicVolume(int volume) {

		apiMw.setHotelPowerOnMusicVolume(volume);
	}

	@Override
	public int getHotelPowerOnLogoMode() {

		return apiMw.getHotelPowerOnLogoMode();
	}

	@Override
	public void setHotelPowerOnLogoMode(int mode) {

		apiMw.setHotelPowerOnLogoMode(mode);
	}

	@Override
	public int getHotelLogoNum() {

		return apiMw.getHotelLogoNum();
	}

	@Override
	public void setHotelLogoNum(int num) {

		apiMw.setHotelLogoNum(num);
	}

	@Override
	public int getHotelLogoDisplayTime() {

		return apiMw.getHotelLogoDisplayTime();
	}

	@Override
	public void setHotelLogoDisplayTime(int time) {

		apiMw.setHotelLogoDisplayTime(time);
	}

	@Override
	public int getHotelCloneMode() {

		return apiMw.getHotelCloneMode();
	}

	@Override
	public void setHotelCloneMode(int mode) {

		apiMw.setHotelCloneMode(mode);
	}

	@Override
	public boolean hotelClone() {

		return apiMw.hotelClone();
	}

	@Override
	public int getHotelPowerOnVolume() {

		return apiMw.getHotelPowerOnVolume();
	}

	@Override
	public void setHotelPowerOnVolume(int volume) {

		apiMw.setHotelPowerOnVolume(volume);
		SystemProperties.set("runtime.hotel.volume", volume+"");
	}

	@Override
	public int getHotelPowerOnSource() {

		return apiMw.getHotelPowerOnSource();
	}

	@Override
	public void setHotelPowerOnSource(int source) {

		apiMw.setHotelPowerOnSource(source);
	}

	@Override
	public int getHotelPowerOnChannel() {

		return apiMw.getHotelPowerOnChannel();
	}

	@Override
	public void setHotelPowerOnChannel(int channel) {

		apiMw.setHotelPowerOnChannel(channel);
	}

	@Override
	public boolean getHotelAutoPresetFlag() {

		return apiMw.getHotelAutoPresetFlag();
	}

	@Override
	public void setHotelAutoPresetFlag(boolean flag) {

		apiMw.setHotelAutoPresetFlag(flag);
	}

	@Override
	public int getHotelMaxVolume() {

		return apiMw.getHotelMaxVolume();
	}

	@Override
	public void setHotelMaxVolume(int maxVolume) {

		apiMw.setHotelMaxVolume(maxVolume);
		SystemProperties.set("runtime.hotel.maxvolme", maxVolume+"");
	}

	@Override
	public boolean getHotelLocalKeyLockFlag() {

		return apiMw.getHotelLocalKeyLockFlag();
	}

	@Override
	public void setHotelLocalKeyLockFlag(boolean flag) {

		apiMw.setHotelLocalKeyLockFlag(flag);
		SystemProperties.set("runtime.hotel.keylock", (flag ? 1 : 0) + "");

	}

	@Override
	public boolean getHotelTuneLockFlag() {

		return apiMw.getHotelTuneLockFlag();
	}

	@Override
	public void setHotelTuneLockFlag(boolean flag) {

		apiMw.setHotelTuneLockFlag(flag);
	}

	@Override
	public int getHotelMusicMode() {

		return apiMw.getHotelMusicMode();
	}

	@Override
	public void setHotelMusicMode(int mode) {

		apiMw.setHotelMusicMode(mode);
	}

	@Override
	public int getHotelMusicChannel1(boolean isPrivate) {

		return apiMw.getHotelMusicChannel1(isPrivate);
	}

	@Override
	public void setHotelMusicChannel1(int channel, boolean isPrivate) {

		apiMw.setHotelMusicChannel1(channel, isPrivate);
	}

	@Override
	public int getHotelMusicChannel2(boolean isPrivate) {

		return apiMw.getHotelMusicChannel2(isPrivate);
	}

	@Override
	public void setHotelMusicChannel2(int channel, boolean isPrivate) {

		apiMw.setHotelMusicChannel2(channel, isPrivate);
	}

	@Override
	public int getHotelMusicChannel3(boolean isPrivate) {

		return apiMw.getHotelMusicChannel3(isPrivate);
	}

	@Override
	public void setHotelMusicChannel3(int channel, boolean isPrivate) {

		apiMw.setHotelMusicChannel3(channel, isPrivate);
	}

	@Override
	public int getHotelMusicChannelStart(boolean isPrivate) {

		return apiMw.getHotelMusicChannelStart(isPrivate);
	}

	@Override
	public void setHotelMusicChannelStart(int channel, boolean isPrivate) {

		apiMw.setHotelMusicChannelStart(channel, isPrivate);
	}

	@Override
	public int getHotelMusicChannelEnd(boolean isPrivate) {

		return apiMw.getHotelMusicChannelEnd(isPrivate);
	}

	@Override
	public void setHotelMusicChannelEnd(int channel, boolean isPrivate) {

		apiMw.setHotelMusicChannelEnd(channel, isPrivate);
	}

	@Override
	public boolean isMusicChannel(int channel, boolean isPrivate) {

		return apiMw.isMusicChannel(channel, isPrivate);
	}

	@Override
	public int getOsdLanguage() {

		return apiMw.getOsdLanguage();
	}

	@Override
	public void saveOsdLanguage(int language) {

		apiMw.saveOsdLanguage(language);
	}

	@Override
	public boolean getATVPresetFlag() {

		return apiMw.getATVPresetFlag();
	}

	@Override
	public void setATVPresetFlag(boolean flag) {

		apiMw.setATVPresetFlag(flag);
	}

	@Override
	public boolean isHotelMode() {

		return apiMw.isHotelMode();
	}

	@Override
	public boolean isProgramTuneLock() {

		return apiMw.isProgramTuneLock();
	}

	@Override
	public boolean isLocalKeyLock() {

		return apiMw.isLocalKeyLock();
	}

	@Override
	public boolean sysIsMusicChannel(int channel, boolean isPrivate) {

		return apiMw.sysIsMusicChannel(channel, isPrivate);
	}

	// The hotel menu opens after the key sequence MUTE, MUTE, MENU, MUTE, MUTE, MENU.
	private void checkHotelKey(int iKeyCode) {

		// Parsed as (not MENU and not MUTE) or no TV app on top, because && binds tighter than ||;
		// either case restarts the sequence.
		if (iKeyCode != KeyEvent.KEYCODE_MENU
				&& iKeyCode != KeyEvent.KEYCODE_VOLUME_MUTE
				|| !isAtvDtvApkRunning()) {
			mHotelKeyNum = 0;
			return;
		}

		// Each case expects one key; a wrong key resets to 0 instead of starting a new sequence,
		// so MUTE, MUTE, MUTE leaves the count at 0 after the third press, while MENU at step 0
		// keeps it at 0.
		switch (mHotelKeyNum) {

		case 0:
			if (iKeyCode == KeyEvent.KEYCODE_VOLUME_MUTE) {
				mHotelKeyNum++;
			}

			break;

		case 1:
			if (iKeyCode == KeyEvent.KEYCODE_VOLUME_MUTE) {
				mHotelKeyNum++;
			} else {
				mHotelKeyNum = 0;
			}

			break;

		case 2:
			if (iKeyCode == KeyEvent.KEYCODE_MENU) {
				mHotelKeyNum++;
			} else {
				mHotelKeyNum = 0;
			}

			break;
		case 3:
			if (iKeyCode == KeyEvent.KEYCODE_VOLUME_MUTE) {
				mHotelKeyNum++;
			} else {
				mHotelKeyNum = 0;
			}

			break;
		case 4:
			if (iKeyCode == KeyEvent.KEYCODE_VOLUME_MUTE) {
				mHotelKeyNum++;
			} else {
				mHotelKeyNum = 0;
			}

			break;
		case 5:
			// The sixth key must be MENU to open the hotel app; the count restarts either way.
			if (iKeyCode == KeyEvent.KEYCODE_MENU) {
				startHotel();
			}
			mHotelKeyNum = 0;
			break;
		default:
			mHotelKeyNum = 0;
		}
	}

	/**
	 * Launches the main activity of the first installed Hotel_app; nothing starts when none is
	 * installed.
	 */
	public void startHotel() {

		TvosTvAppConfigXmlInfo tvApp = tvosConfigHandler
				.getInstalledTvAppWithNameCount("Hotel_app", 1);

		if (tvApp == null) {
			Log.e(TAG, "ap not install !!!!!!!!!!!!");
			return;
		}
		Intent intent = new Intent();
		intent.setClassName(tvApp.strPackageName, tvApp.strMainActivity);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Log.d(TAG, "startActivity PackageName :" + tvApp.strPackageName
				+ "ActivityName：" + tvApp.strMainActivity);
		mContext.startActivity(intent);
	}

	@Override
	public int runningTDA18273CheckRFFilterRobustness() {

		return apiMw.runningTDA18273CheckRFFilterRobustness();
	}

	@Override
	public int getRfRilterRatingVHFLow0Margin() {
		return apiMw.getRfRilterRatingVHFLow0Margin();
	}

	@Override
	public int getRfRilterRatingVHFLow1Margin() {

		return apiMw.getRfRilterRatingVHFLow1Margin();
	}

	@Override
	public int getRfRilterRatingVHFHigh0Margin() {
		return apiMw.getRfRilterRatingVHFHigh0Margin();
	}

	@Override
	public int getRfRilterRatingVHFHigh1Margin() {
		return apiMw.getRfRilterRatingVHFHigh1Margin();
	}

	@Override
	public int getRfRilterRatingUHFLow0Margin() {

		return apiMw.getRfRilterRatingUHFLow0Margin();
	}

	@Override
	public int getRfRilterRatingUHFLow1Margin() {

		return apiMw.getRfRilterRatingUHFLow1Margin();
	}

	@Override
	public int getRfRilterRatingUHFHigh0Margin() {

		return apiMw.getRfRilterRatingUHFHigh0Margin();
	}

	@Override
	public int getRfRilterRatingUHFHigh1Margin() {

		return apiMw.getRfRilterRatingUHFHigh1Margin();
	}

	@Override
	public void setIndividualChannelVolume(int nChannelVolume, int isUser) {
		apiMw.setIndividualChannelVolume(nChannelVolume, isUser);
	}

	@Override
	public void setChannelDelay(int nDelayValue, int nSourceValue) {
		apiMw.setChannelDelay(nDelayValue, nSourceValue);
	}

	@Override
	public int getChannelDelay(int srcInput) {
		return apiMw.getChannelDelay(srcInput);
	}

	@Override
	public void setAvOutChannelDelay(int nDelayValue) {
		apiMw.setAvOutChannelDelay(nDelayValue);
	}

	@Override
	public int getAvOutChannelDelay() {
		return apiMw.getAvOutChannelDelay();
	}

	@Override
	public void setAvOutAudioCompensation(int value) {
		apiMw.setAvOutAudioCompensation(value);
	}

	@Override
	public int getAvOutAudioCompensation() {
		return apiMw.getAvOutAudioCompensation();
	}
	
	/**
	 * Queries the middleware only in the MMP scene and returns false in every other scene.
	 */
	public boolean get3DMmp4k1kStatus(){
		if(mCurPlayerScenes == ENUMPlayerScenes.EN_PLAYER_SCENES_MMP){
			return apiMw.get3DMmp4k1kStatus();
		}
		return false;
	}
	
	@Override
	public void setGammaIndex(int index) {
		apiMw.setGammaIndex(index);
	}

	@Override
	public int getGammaIndex() {
		
		return apiMw.getGammaIndex();
	}
	@Override
	public int getPdpLogicUpdateChecksum() {
		return apiMw.getPdpLogicUpdateChecksum();
	}

	@Override
	public boolean updatePdpLogic(byte[] data, int size) {
		return apiMw.updatePdpLogic(data, size);
	}
	@Override
	public boolean updateCurrentPaneldata() {
		return apiMw.updateCurrentPaneldata();
	}

	@Override
	public boolean setPQOnOff(boolean onOff) {
		return apiMw.setPQOnOff(onOff);
	}

	@Override
	public boolean setMicPhoneVolumeCompensation(int value) {
		return apiMw.setMicPhoneVolumeCompensation(value);
	}

	@Override
	public int getCurrentProductIsDTV() {
		return apiMw.getCurrentProductIsDTV();
	}
	
	@Override
	public void ActivateComponent(String componentName){
		apiMw.ActivateComponent(componentName);
	}
	
	@Override
	public void InActivateCompoent(String componentName){
		apiMw.InActivateCompoent(componentName);
	}

	@Override
	public int[] getAPLBlockDataTbl() {
		return apiMw.getAPLBlockDataTbl();
	}
	
	@Override
	public void updateSysStatus(String status){
		apiMw.updateSysStatus(status);
	}
	
	@Override
	public boolean IsTTXAvail(){
		return apiMw.IsTTXAvail();
	}
	
	@Override
	public void sendkeyEvent(int code, int action){
		apiMw.sendkeyEvent(code, action);
	}
	
    @Override
    public void Market_UpdateCurVolume(){
        apiMw.Market_UpdateCurVolume();   
    }

    @Override
    public boolean getShopMode(){
        return apiMw.getShopMode();
    }
    
    @Override
    public void saveShopMode(boolean shopmode){
        apiMw.saveShopMode(shopmode);
    }

	@Override
	public boolean setFilmMode(int filmmode){
		return apiMw.setSettingFilmMode(filmmode);
	}
	
	@Override
	public int getFilmMode(){
		return apiMw.getSettingFilmMode();
	}
    
    @Override
    public boolean disabledbl(boolean bDisableDbl){
    	return apiMw.disabledbl(bDisableDbl);
    }

	/**
	 * Tells whether a key comes from the special keyboard.
	 * 
	 * @param deviceId
	 *            for which keyboard
	 * @param keyCode
	 *            for which key
	 * @return true if keyCode is in the range 231 to 236.
	 */
	@Override
	public boolean isKeyboardKey(int deviceId, int keyCode)
			throws RemoteException {

		return keyCode >= 231 && keyCode <= 236;
	}

	/**
	 * These members return false or do nothing.
	 */
	@Override
	public boolean stop() throws RemoteException {
		return false;
	}

	@Override
	public boolean restorePlay() throws RemoteException {
		return false;
	}

	@Override
	public void startFileManager() {
	}

	@Override
	public void startSearch() {
	}

	@Override
	public void startApplicationlist() {
	}

}
