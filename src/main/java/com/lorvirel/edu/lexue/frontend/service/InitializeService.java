/*
 * Runs app start-up initialization on an IntentService worker thread while holding foreground
 * status. start sends an intent with an action, using startForegroundService on Android O and
 * later, and onCreate then calls startForeground to meet the system's foreground requirement.
 * onHandleIntent acts only on ACTION_INIT_APP_CREATE, which gathers device data, sets the global
 * user, device and developer parameters on EduApi, gives token, model, device number and channel
 * to ReportManager, and starts the splash image download. Analytics setup and the launch record
 * run only if the app is in the foreground at that moment.
 */
package com.lorvirel.edu.lexue.frontend.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.architecture.repository.EduApi;
import com.lorvirel.edu.lexue.frontend.architecture.repository.request.Developer;
import com.lorvirel.edu.lexue.frontend.architecture.repository.request.Device;
import com.lorvirel.edu.lexue.frontend.architecture.repository.request.User;
import com.lorvirel.edu.lexue.frontend.modelRepository.SplashRepository;
import com.lorvirel.edu.lexue.frontend.report.DataReportImpl;
import com.lorvirel.edu.lexue.frontend.report.MobAnalyze;
import com.lorvirel.edu.lexue.frontend.user.UserService;
import com.lorvirel.edu.lexue.frontend.utils.ChannelUtil;
import com.lorvirel.edu.lexue.frontend.utils.DeviceUtil;
import com.lorvirel.edu.lexue.frontend.utils.DevicesUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;
import com.lorvirel.edu.lexue.frontend.utils.SharedPreferencesUtils;
import com.lorvirel.edu.tvplayer.manager.DataReportManager;
import com.lorvirel.edu.tvplayer.utils.EPUtils;

import tv.huan.ad.util.AppUtils;
import tv.huan.port_library.ReportManager;

public class InitializeService extends IntentService {
    private final String TAG = "InitializeService";
    public static final String ACTION_INIT_APP_CREATE = "action.app.create";

    public InitializeService() {
        super("InitializeService");
    }




    /**
     * On O and later a notification must name an existing channel, so the channel is created
     * first; creating the same id again does no harm.
     */
    private void startForegroundService() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(notificationId, notificationName, NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
        }
        // startForeground must follow startForegroundService soon or the system stops the app, and
        // the notification id must be non-zero.
        startForeground(1, getNotification());
    }

    private Notification getNotification() {
        // An empty notification on the channel id; NotificationCompat ignores the channel id
        // before O.
        return new NotificationCompat.Builder(this, notificationId).build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startForegroundService();
    }

    /**
     * Field initializers run at construction, before onCreate, so these ids are set when
     * startForegroundService reads them even though they are declared below it.
     */
    String notificationId = "channelId_LEXUE";
    String notificationName =  "channelName_LEXUE";

    public static void start(Context context, String action) {
        Intent starter = new Intent(context, InitializeService.class);
        starter.setAction(action);
        // On O and later, starting a background service needs startForegroundService, which in
        // turn requires the startForeground call made in onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(starter);
        } else {
            context.startService(starter);
        }
    }


    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // Intents are handled one at a time on the worker thread; null or action-less intents are
        // skipped.
        if (intent == null) {
            return;
        }
        final String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        switch (action) {
            case ACTION_INIT_APP_CREATE: {
                Log.v(TAG,"InitializeService performInit");
                performInit();
                break;

            }
        }
    }

    private void performInit() {
        String channelName = ChannelUtil.getChannelName(getApplicationContext());
        //获取设备相关信息
        DevicesUtil.initData();
        //初始化中台用户信息
        initHuanApi();
        //上报：初始化设备信息和用户信息
        ReportManager.getInstance().setParameter(UserService.getInstance().getUserToken(), DevicesUtil.getDeviceModel(EduApp.getInstance()),
                DevicesUtil.getDnum(), channelName);
        // 只有应用在前台时才执行 initMobConfig（）里的上报操作
        if (DeviceUtil.isAppForeground(this)) {
            LogUtil.d("InitializeService -=- 应用在前台");
            // The start time is set just before initMobConfig passes it as the launch time; when
            // the app is in the background it is not set here.
            EPUtils.systemStartTime = System.currentTimeMillis();
            initMobConfig();
        }
    }

    private void initMobConfig() {
        long time = System.currentTimeMillis();
        //app启动记点
        MobAnalyze.INSTANCE.onAppDetail(EPUtils.systemStartTime,null,"");
        MobAnalyze.INSTANCE.init(this, DevicesUtil.getDnum());
        //Mob
        DataReportManager.INSTANCE.setReport(new DataReportImpl());
        // Logs elapsed milliseconds of this setup, e.g. start 1000 and end 1150 logs 150.
        LogUtil.d("InitializeService  initMobConfig duration :: "+(System.currentTimeMillis() - time));
    }

    private void initHuanApi() {
        /**设置全局用户参数**/
        User user = new User();
        // Each preference read here uses an empty-string default, so missing values are sent as
        // empty text.
        user.setAppId(SharedPreferencesUtils.getString("appId", ""));
        user.setUserToken(UserService.getInstance().getUserToken());
        user.setUserId(String.valueOf(UserService.getInstance().getUserId()));
        user.setBaiduId(SharedPreferencesUtils.getString("baidu_id", ""));
        user.setUmengId(SharedPreferencesUtils.getString("umeng_id", ""));
        user.setProvince(SharedPreferencesUtils.getString("LBS_PROVINCE", ""));
        user.setCity(SharedPreferencesUtils.getString("LBS_CITY", ""));
        user.setLatitude(SharedPreferencesUtils.getString("LBS_LATITUDE", ""));
        user.setLongitude(SharedPreferencesUtils.getString("LBS_LONGITUDE", ""));
        EduApi.setUser(user);

        /**设置全局设备参数**/
        Device device = new Device();
        device.setMac(SharedPreferencesUtils.getString("Mac", ""));
        device.setEthMac(SharedPreferencesUtils.getString("Eth_Mac", ""));
        device.setTerminal("OTT");
        device.setDnum(SharedPreferencesUtils.getString("device_num", ""));
        // Client type and model both come from the same dev_model preference.
        device.setClientType(SharedPreferencesUtils.getString("dev_model", ""));
        device.setModel(SharedPreferencesUtils.getString("dev_model", ""));
        device.setBrand(DeviceUtil.getBrand());
        EduApi.setDevice(device);

        /**设置全局开发者参数**/
        Developer developer = new Developer();
        developer.setPackagename(getPackageName());
        developer.setVername(AppUtils.getAppVersionName(getApplicationContext()));
        developer.setApikey("YOUR_API_KEY");
        developer.setSecretkey("YOUR_SECRET_KEY");
        developer.setVercode(GlobalMethod.getVersionCode(EduApp.getInstance()));
        EduApi.setDeveloper(developer);

        // 下载开机图片
        new SplashRepository().downloadSplashImage();
    }

}
