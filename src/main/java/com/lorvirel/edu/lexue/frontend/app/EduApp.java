/*
 * Prepares the app process on start: it adapts screen density, starts utility and image libraries,
 * and configures debug-log upload on a background thread. It also registers the base URLs with the
 * HTTP client and fills the request context (user, device, developer) that EduApi sends.
 * Image-cache flags in ItemCenter are derived from channel, device model, total RAM and heap
 * class. Player decoding is derived from stored settings and the device. Feature switches in
 * ContextWrapper come from a remote config call, or from the local device level when that call
 * returns no data or fails. The static instance is assigned before the base class's onCreate and
 * cleared in onTerminate. The class also handles login business errors raised by the API adapter:
 * it logs the user out and rebuilds the activity stack.
 */
package com.lorvirel.edu.lexue.frontend.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorvirel.common.newtwork.Api.ApiTypeAdapterFactory;
import com.lorvirel.common.newtwork.BaseApiListener;
import com.lorvirel.common.newtwork.HttpClient;
import com.lorvirel.common.newtwork.INetBusinessException;
import com.lorvirel.common.newtwork.entity.BaseEntity;
import com.lorvirel.common.newtwork.exception.ApiException;
import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.architecture.repository.ApiSubscriber;
import com.lorvirel.edu.lexue.frontend.architecture.repository.EduApi;
import com.lorvirel.edu.lexue.frontend.architecture.repository.request.Developer;
import com.lorvirel.edu.lexue.frontend.architecture.repository.request.Device;
import com.lorvirel.edu.lexue.frontend.architecture.repository.request.User;
import com.lorvirel.edu.lexue.frontend.architecture.room.AppDatabase;
import com.lorvirel.edu.lexue.frontend.architecture.room.AppExecutors;
import com.lorvirel.edu.lexue.frontend.device.DeviceManager;
import com.lorvirel.edu.lexue.frontend.dynamic.updata.BaseHippyUpdateManager;
import com.lorvirel.edu.lexue.frontend.dynamic.updata.HippyUpdateListener;
import com.lorvirel.edu.lexue.frontend.modelRepository.SplashRepository;
import com.lorvirel.edu.lexue.frontend.models.UserModel;
import com.lorvirel.edu.lexue.frontend.models.config.CommonConfig;
import com.lorvirel.edu.lexue.frontend.report.DataReportImpl;
import com.lorvirel.edu.lexue.frontend.report.MobAnalyze;
import com.lorvirel.edu.lexue.frontend.user.UserService;
import com.lorvirel.edu.lexue.frontend.user.util.LoginEventBus;
import com.lorvirel.edu.lexue.frontend.utils.ChannelUtil;
import com.lorvirel.edu.lexue.frontend.utils.CompatUtil;
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;
import com.lorvirel.edu.lexue.frontend.utils.DensityUtil;
import com.lorvirel.edu.lexue.frontend.utils.DeviceUtil;
import com.lorvirel.edu.lexue.frontend.utils.DevicesUtil;
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.BuildConfig;
import com.lorvirel.edu.lexue.frontend.upgrade.AppUpgrade;
import com.lorvirel.edu.lexue.frontend.utils.ILogin;
import com.lorvirel.edu.lexue.frontend.utils.IPUtil;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;
import com.lorvirel.edu.lexue.frontend.utils.NavHelper;
import com.lorvirel.edu.lexue.frontend.utils.PlatformCompat;
import com.lorvirel.edu.lexue.frontend.utils.ScreenAdapterUtil;
import com.lorvirel.edu.lexue.frontend.utils.SharedPreferencesUtils;
import com.lorvirel.edu.lexue.frontend.utils.ToastUtil;
import com.lorvirel.edu.lexue.frontend.utils.UrlConfig;
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.HomePageActivity;
import com.lorvirel.edu.tvplayer.PlayerSettings;
import com.lorvirel.edu.tvplayer.manager.DataReportManager;
import com.lorvirel.edu.tvplayer.utils.EPPreferencesUtil;
import com.lorvirel.edu.tvplayer.utils.EPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import tv.huan.ad.util.AppUtils;
import tv.huan.liblogupload.UploadLogUtil;
import tv.huan.port_library.ReportManager;

import solradex.analysis.AnalyzeConfiguration;
import solradex.analysis.AnalyzeManager;
import solradex.item.ItemCenter;
import solradex.item.utils.DimensUtil;
import solradex.waterfall.Waterfall;

public class EduApp extends EduAppExt implements INetBusinessException {

    private final String TAG = "EduApp";
    /**
     * Process-wide handle, so getInstance returns null before onCreate starts and after
     * onTerminate.
     */
    protected static EduApp instance;
    public static boolean useNoCacheConfig = false; // 是否使用无缓存配置，默认否

    /**
     * Written only in initGlideConfig, and only when the ActivityManager is available; if it stays
     * false, the image setup takes the low-memory path.
     */
    private boolean heapSizeIsBig;//堆内存是否大于120M
    /**
     * Kept in memory only and may be null; getHuanId falls back to an empty string in that case.
     */
    protected UserModel mUser;
    public LoginEventBus loginEventBus;
    public ILogin mThirdLogin;

    /**
     * Created in onCreate and handed to AppDatabase.getInstance on every getDatabase call, so it
     * is null before onCreate.
     */
    private AppExecutors mAppExecutors;

    @Override
    public void onCreate() {
        // Assigned ahead of super.onCreate so that getInstance already returns this object while
        // EduAppExt.onCreate runs.
        instance = this;
        super.onCreate();
        //屏幕适配完成
        ScreenAdapterUtil.applyApplicationCustomDensity(this);
        //初始化数据库操作
        mAppExecutors = new AppExecutors();
        //初始化任务底图模式
        Waterfall.setDebug(false);
        //仅在应用入口处init（初始化DimensUtil）
        DimensUtil.init(instance);
        //初始化DeviceUtil
        DeviceUtil.init(instance);
        //初始化配置属性初始化
        EPPreferencesUtil.init(instance);
        //初始化xUtils（旧版页面的注入与网络请求）
        org.xutils.x.Ext.init(instance);

        //调试日志上传
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Collects user, network and device fields for the log uploader on a separate
                // thread, so onCreate does not wait for them. The log name joins package name,
                // version code and the stored dev_model with underscores, so an empty dev_model
                // leaves a trailing underscore, e.g. pkg_610714_.
                String packageName = getPackageName();
                String versionCode = String.valueOf(610714);
                String clientType = SharedPreferencesUtils.getString("dev_model", "");
                Map<String, String> uploadParams = new HashMap<>();
                uploadParams.put("userid", UserService.getInstance().getUserToken());
                uploadParams.put("ip", IPUtil.getNetIp());
                uploadParams.put("sysver", Build.VERSION.RELEASE);
                uploadParams.put("wifimac", SharedPreferencesUtils.getString("Mac", ""));
                uploadParams.put("ethmac", SharedPreferencesUtils.getString("Eth_Mac", ""));
                uploadParams.put("ott_app_pkgname", packageName);
                uploadParams.put("vername", versionCode);
                uploadParams.put("dnum", SharedPreferencesUtils.getString("device_num", ""));
                uploadParams.put("clienttype", clientType);
                UploadLogUtil.INSTANCE.init(instance)
                        .setUploadParams(uploadParams)
                        .setLogName(packageName + "_" + versionCode + "_" + clientType);
            }
        }.start();

        // Maps logical endpoint names to configured base URLs; HttpClient is set up here, ahead of
        // the request-issuing steps later in onCreate.
        Map<String, String> baseUrl = new HashMap<>();
        baseUrl.put("http_base_header", UrlConfig.INSTANCE.getBASE_URL());
        baseUrl.put("moss", UrlConfig.INSTANCE.getMOSS_URL());
        baseUrl.put("moss_login", UrlConfig.INSTANCE.getLOGIN_URL());
        baseUrl.put("new",UrlConfig.INSTANCE.getBASE_URL_NEW());
        HttpClient.init(this, baseUrl);
        //全局登录广播
        loginEventBus = new LoginEventBus(this);

        // Builds a one-line app and device summary for the debug log; the catch means a failing
        // lookup cannot abort onCreate.
        try {
            StringBuilder logBuilder = new StringBuilder("{");
            logBuilder.append("\"VersionName\" : ").append("6.1.1")
                    .append(", \"VersionCode\" : ").append(610714)
                    .append(", \"ChannelName\" : ").append(ChannelUtil.getChannelName(instance))
                    .append(", \"Android Mode\" : ").append(android.os.Build.MODEL)
                    .append(", \"ClientType\" : ").append(DevicesUtil.getDeviceModel(ContextWrapper.getContext()))
                    .append(", \"Android SDK\" : ").append(android.os.Build.VERSION.SDK_INT)
                    .append(", \"Android VERSION\" : ").append(android.os.Build.VERSION.RELEASE)
                    .append(", \"ScreenWidth\" : ").append(DensityUtil.getScreenWidth(instance))
                    .append(", \"ScreenHeight\" : ").append(DensityUtil.getScreenHeight(instance))
                    .append(", \"TotalRam\" : ").append(DeviceUtil.getTotalRamMB())
                    .append(", \"CanUseRam\" : ").append(DeviceUtil.getCanUseRam(instance))
                    .append(", \"ExternalStorageDirectory\" : ").append(Environment.getExternalStorageDirectory())
                    .append("\"}");
            LogUtil.d("APP INFO OUTPUT :: " + logBuilder.toString());
        } catch (Exception e) {

        }
        //简单换个方式获取渠道名字
        ChannelUtil.getChannelName(getApplicationContext());

        // 数据请求
        performInit();
        //吐司工具类初始化
        ToastUtil.getInstance(this);

        //配置Glide
        initGlideConfig();

        //Api的结果adapter异常回调处理，这样就不需要写一堆异常拦截了，操作方便，减少代码
        initNetComException();
        //三方登录功能
        mThirdLogin = getThirdLogin();
        // Upgrade support starts only when the INIT_BUGLY build flag is set.
        if (BuildConfig.INIT_BUGLY) {
            AppUpgrade.Companion.instance().initApp(this);
        }
        //init player
        initPlayer();
        // Both calls are asynchronous: the common config result arrives later on the main thread,
        // and the update check reports through its listener.
        initCommonConfig();
        checkDynamicUpgrade();

        DeviceManager.getInstance().init(this);
    }

    /**
     * Sets the global image-loading policy. skipMemoryCache is true when any low-resource
     * condition holds (CH channel, total RAM of at most 1000 MB, or a heap class not above 120
     * MB). useOriginalImageSize is true only when none of these holds and the screen is not
     * low-resolution. For example, a 2048 MB device with a 128 MB heap class, outside the CH
     * channel and not low-resolution, gets skipMemoryCache false and useOriginalImageSize true. A
     * 96 MB heap class on the same device turns both values around. The disk cache is disabled
     * only for the matched device model.
     */
    private void initGlideConfig() {
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        if (am != null) {
            // getMemoryClass is the standard per-app heap limit in MB, compared against 120 below;
            // the large-heap value is only logged.
            int heapSize = am.getMemoryClass();
            int maxHeapSize = am.getLargeMemoryClass();
            heapSizeIsBig = heapSize > 120;
            LogUtil.d("EduApp heapSize :: " + heapSize + "  maxHeapSize :: " + maxHeapSize);
        }

        // The permission result is computed only for the log line at the end of this method.
        boolean hasWriteAndReadPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && checkPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                && checkPermission("android.permission.READ_EXTERNAL_STORAGE");

        //CH 5327 不适用额外的不必要的缓存
        ItemCenter.diskCacheStrategy = isCH5327Devices() ? DiskCacheStrategy.NONE : DiskCacheStrategy.AUTOMATIC;
        //如果是CH渠道或者内存小于1G,加载图片去除内存缓存策略
        ItemCenter.skipMemoryCache = ChannelUtil.isCHChannel(instance) ||
                DeviceUtil.getTotalRamMB() <= 1 * 1000 || !heapSizeIsBig;
        //1. 如果是CH渠道;
        //2. 低分辨率或内存小于1G,降解加载图片策略
        //3. 堆内存不大于120M
        ItemCenter.useOriginalImageSize =  ChannelUtil.isCHChannel(instance)
                || CompatUtil.INSTANCE.isLowResolution(this) ||
                DeviceUtil.getTotalRamMB() <= 1 * 1000 || !heapSizeIsBig ? false : true;
        LogUtil.d("EduApp  hasWriteAndReadPermission     ---------------------       " + hasWriteAndReadPermission +
                "    skipMemoryCache ======  " + ItemCenter.skipMemoryCache + "    useOriginalImageSize ======  " + ItemCenter.useOriginalImageSize);
    }

    /**
     * Forces player type 2 with hardware decoding only when no decoder choice has been stored
     * (IS_SETTING_PLAYER_DECODE is false) and either the channel check or the device check
     * matches. Otherwise PlayerSettings keeps its stored values.
     */
    private void initPlayer() {
        LogUtil.d("EduApp  isUsingHardwareDecoder     ----------   " + PlayerSettings.getInstance(this).getUsingHardwareDecoder());
        boolean isSettingDecode = SharedPreferencesUtils.getBoolean("IS_SETTING_PLAYER_DECODE", false);
        if (!isSettingDecode) {
            if (ChannelUtil.isXGimiChannel(this)) {
                LogUtil.d("EduApp  set xgimi player decode type    ----------   >>>>>>>>>>>");
            } else if (DeviceUtil.isLenovoS9i()) {
                LogUtil.d("EduApp  set lenovo S91 player decode type    ----------   >>>>>>>>>>>");
            } else {
                // Neither channel nor device matched, so the write below is skipped.
                return;
            }
            PlayerSettings.getInstance(this).setPlayerType(2)
                    .setUsingHardwareDecoder(true);
        }
    }

    /**
     * Requests the remote common config with the CPU core count, total RAM in MB and a
     * WIDTHxHEIGHT string such as 1920x1080. The request runs on the io scheduler and results are
     * handled on the main thread. All three ContextWrapper switches are set on every outcome: from
     * server values, from the device level when data is null, or from the device level plus the
     * client-type exclusion when the request fails.
     */
    private void initCommonConfig() {
        EduApi.getCommonConfig(String.valueOf(DevicesUtil.getNumberOfCPUCores()),
                String.valueOf(DevicesUtil.getTotalRamMB(instance)),
                DensityUtil.getScreenWidth(instance) + "x" + DensityUtil.getScreenHeight(instance))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(new BaseApiListener<BaseEntity<CommonConfig>>() {
                    @Override
                    public void onApiSuccess(BaseEntity<CommonConfig> commonConfigBaseEntity) {
                        CommonConfig config = commonConfigBaseEntity.getData();
                        // Null data is handled like a missing config: channel backgrounds are on,
                        // grid and small-window play are enabled only above the Low device level,
                        // and monitoring is not started.
                        if (config == null) {
                            ContextWrapper.setSupportChannelBg(true);
                            ContextWrapper.setSupportGridPlay(PlatformCompat.Companion.getCompatInstance().getLevel(instance).getLevel() > PlatformCompat.DeviceLevel.Low.getLevel());
                            ContextWrapper.setSupportSmallWindowPlay(PlatformCompat.Companion.getCompatInstance().getLevel(instance).getLevel() > PlatformCompat.DeviceLevel.Low.getLevel());
                        } else {
                            ContextWrapper.setSupportChannelBg(config.getBgImgShow());
                            ContextWrapper.setSupportGridPlay(config.getBlockPlay());
                            ContextWrapper.setSupportSmallWindowPlay(config.getSmallWinPlay());
                            //这里初始化fps 监控和专门性能监控
                            AnalyzeManager.getInstance().startMonitor(config.getFpsMonitor(), config.getAppMonitor());
                        }
                    }

                    @Override
                    public void onApiFailed(ApiException e) {
                        // On failure, grid and small-window play also require that the client type
                        // is not flagged as unable to play in a small window.
                        ContextWrapper.setSupportChannelBg(true);
                        ContextWrapper.setSupportGridPlay(!(DeviceUtil.clientTypeNotSupportSmallPlay()) && PlatformCompat.Companion.getCompatInstance().getLevel(instance).getLevel() > PlatformCompat.DeviceLevel.Low.getLevel());
                        ContextWrapper.setSupportSmallWindowPlay(!(DeviceUtil.clientTypeNotSupportSmallPlay()) && PlatformCompat.Companion.getCompatInstance().getLevel(instance).getLevel() > PlatformCompat.DeviceLevel.Low.getLevel());
                    }
                }));
    }

    /**
     * Checks the default dynamic package named in resources for updates. The listener only logs;
     * onCheckComplete returns early when the local version is at least the online one, e.g. local
     * 5 and online 5.
     */
    private void checkDynamicUpgrade() {
        BaseHippyUpdateManager baseHippyUpdateManager = new BaseHippyUpdateManager();
        String defaultPackage = ContextWrapper.getString(R.string.dynamic_default_package);
        baseHippyUpdateManager.startUpdateCheck(defaultPackage, true, new HippyUpdateListener() {
            @Override
            public void onCheckComplete(int local, int online) {
                LogUtil.d("EduApp  dynamicUpgrade onCheckComplete : currentVer === " + local + "  remoteVer == " + online);
                if (local >= online) {
                    LogUtil.d("EduApp  dynamicUpgrade  dynamic version is newest ======");
                    return;
                }

            }

            @Override
            public void onCheckError(@NotNull String errMgs) {
                LogUtil.d("EduApp  dynamicUpgrade  onCheckError : errMsg === " + errMgs);
            }

            @Override
            public void onUpdateSuccess(@NotNull String path) {
                Log.d("dynamicUpgrade", "22onUpdateSuccess:path===:" + path);
                LogUtil.d("EduApp  dynamicUpgrade  onUpdateSuccess : path === " + path);
            }
        });
    }

    /**
     * Resolves the login implementation by class name at run time. When the class is not on the
     * classpath or cannot be instantiated, null is returned and mThirdLogin stays null.
     */
    private ILogin getThirdLogin() {
        try {
            return (ILogin) Class.forName("com.lorvirel.edu.lexue.frontend.login.Login").newInstance();
        } catch (ClassNotFoundException e) {
            LogUtil.e("================================");
            LogUtil.e("================================");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Makes onLoginException the shared callback for business errors parsed by
     * ApiTypeAdapterFactory; onTerminate removes it again.
     */
    private void initNetComException() {
        ApiTypeAdapterFactory.setCommonBusinessException(this);
    }

    /**
     * Substring match on the device model; a null model yields false, so the default disk cache
     * strategy is used.
     */
    private boolean isCH5327Devices() {
        String devices = DevicesUtil.getDeviceModel(ContextWrapper.getContext());
        return devices != null && devices.contains("ZLM50HiS");
    }

    /**
     * Checks whether this package holds the permission in its manifest grant state, via
     * PackageManager.
     */
    private boolean checkPermission(String permission) {
        PackageManager pm = getPackageManager();
        String packageName = getPackageName();
        return pm.checkPermission(permission, packageName) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * DevicesUtil.initData runs before initHuanApi and ReportManager, which read device values
     * through DevicesUtil. Analytics starts only while the app is in the foreground.
     */
    private void performInit() {
        String channel = ChannelUtil.getChannelName(getApplicationContext());
        DevicesUtil.initData();
        initHuanApi();
        ReportManager.getInstance()
                .setParameter(UserService.getInstance().getUserToken(), DevicesUtil.getDeviceModel(getInstance()), DevicesUtil.getDnum(), channel);
        if (DeviceUtil.isAppForeground(this)) {
            LogUtil.d("EduApp -=- 应用在前台");
            // Overwrites the start time already recorded by checkProcessState; initMobConfig
            // reports it through onAppDetail right away.
            EPUtils.systemStartTime = System.currentTimeMillis();
            initMobConfig();
        }
    }

    /**
     * Uses the device number as the analytics distinct id. It reports app details first, then
     * initializes AnalyzeManager before MobAnalyze, installs DataReportImpl as the player's report
     * sink, and logs the setup time in milliseconds.
     */
    private void initMobConfig() {
        long start = System.currentTimeMillis();
        MobAnalyze.INSTANCE.onAppDetail(EPUtils.systemStartTime, null, "");
        String distinctId = DevicesUtil.getDnum();
        //指定渠道名
        AnalyzeConfiguration configuration = new AnalyzeConfiguration.Builder(this)
                .setAppChannel("shafa")
                .setAppKey("YOUR_ANALYZE_APP_KEY")
                .setDebug(false)
                .setDeviceNumber(DevicesUtil.getDnum())
                .setDistinctId(distinctId)
                .build();
        AnalyzeManager.getInstance().init(configuration);
        MobAnalyze.INSTANCE.init(this, distinctId);
        DataReportManager.INSTANCE.setReport(new DataReportImpl());
        LogUtil.d("EduApp  initMobConfig duration :: " + (System.currentTimeMillis() - start));
    }


    /**
     * 初始化HUAN-API客户端
     */
    private void initHuanApi() {
        // Any preference that is not stored is sent as an empty string; the numeric user id is
        // converted with String.valueOf.
        User user = new User();
        user.setAppId(SharedPreferencesUtils.getString("appId", ""));
        user.setUserToken(UserService.getInstance().getUserToken());
        user.setUserId(String.valueOf(UserService.getInstance().getUserId()));
        user.setBaiduId(SharedPreferencesUtils.getString("baidu_id", ""));
        user.setUmengId(SharedPreferencesUtils.getString("umeng_id", ""));
        user.setProvince(SharedPreferencesUtils.getString("LBS_PROVINCE", ""));
        user.setCity(SharedPreferencesUtils.getString("LBS_CITY", ""));
        user.setLatitude(SharedPreferencesUtils.getString("LBS_LATITUDE", ""));
        user.setLongitude(SharedPreferencesUtils.getString("LBS_LONGITUDE", ""));
        // EduApi keeps the user, device and developer objects set here and sends them with its
        // requests; all three are in place before the splash download below.
        EduApi.setUser(user);

        Device device = new Device();
        device.setMac(SharedPreferencesUtils.getString("Mac", ""));
        device.setEthMac(SharedPreferencesUtils.getString("Eth_Mac", ""));
        device.setTerminal("OTT");
        device.setDnum(SharedPreferencesUtils.getString("device_num", ""));
        // The client type comes from the live device model, while the model field comes from the
        // stored dev_model preference, so the two can differ.
        device.setClientType(DevicesUtil.getDeviceModel(ContextWrapper.getContext()));
        device.setModel(SharedPreferencesUtils.getString("dev_model", ""));
        device.setBrand(DeviceUtil.getBrand());
        EduApi.setDevice(device);

        Developer developer = new Developer();
        developer.setPackagename(this.getPackageName());
        developer.setVername(AppUtils.getAppVersionName(getApplicationContext()));
        developer.setApikey("YOUR_API_KEY");
        developer.setSecretkey("YOUR_SECRET_KEY");
        developer.setVercode(GlobalMethod.getVersionCode(EduApp.getInstance()));
        EduApi.setDeveloper(developer);
        new SplashRepository().downloadSplashImage();
    }

    /**
     * Returns null before onCreate has started and after onTerminate has run.
     */
    public static EduApp getInstance() {
        return instance;
    }

    /**
     * Every call goes through AppDatabase.getInstance with the shared executors; a call before
     * onCreate would pass null executors.
     */
    public AppDatabase getDatabase() {
        return AppDatabase.getInstance(this, mAppExecutors);
    }

    public AppExecutors getAppExecutors() {
        return mAppExecutors;
    }

    /**
     * Clears Glide's in-memory cache first, so the garbage collection request that follows can
     * reclaim the released bitmaps.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Log.e("lifecycle", "----------------onLowMemory---------------->>>>>");
        LogUtil.i("onLowMemory...");
        //内存不足，清理图片缓存和内存缓存
        Glide.get(this).clearMemory();
        //主动回收内存
        System.gc();
    }

    /**
     * The condition lists every trim-level constant of ComponentCallbacks2, so any standard level
     * requests collection and clears Glide's memory cache; any other value does nothing.
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        LogUtil.i("onTrimMemory...level=" + level);
        Log.e("lifecycle", "----------------onTrimMemory---------------->>>>level=" + level);
        //回到桌面或内存紧张时，清理图片缓存和内存缓存
        if (level == TRIM_MEMORY_UI_HIDDEN
                || level == TRIM_MEMORY_COMPLETE
                || level == TRIM_MEMORY_RUNNING_LOW
                || level == TRIM_MEMORY_RUNNING_CRITICAL
                || level == TRIM_MEMORY_MODERATE
                || level == TRIM_MEMORY_BACKGROUND
                || level == TRIM_MEMORY_RUNNING_MODERATE
                ) {
            System.gc();
            Glide.get(this).clearMemory();
        }
    }

    /**
     * Android calls onTerminate only in emulated process environments, so on real devices this
     * cleanup, including nulling instance, does not run.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        ApiTypeAdapterFactory.removeCommonBusinessException(this);
        loginEventBus = null;
        instance = null;
        EPPreferencesUtil.release();
    }

    /**
     * Returns the reference that EduAppExt repoints in its lifecycle callbacks; it may hold null.
     */
    public WeakReference<Activity> getTopActivity() {
        return mTopActivity;
    }

    public UserModel getUser_2() {
        return mUser;
    }

    public void setUser(UserModel userModel) {
        mUser = userModel;
    }

    /**
     * Returns an empty string rather than null when no user is set.
     */
    public String getHuanId() {
        if (null != mUser) {
            return mUser.huanId;
        } else {
            return "";
        }
    }

    /**
     * Runs when the API adapter reports a login business error. It logs the user out, records a
     * logout event, and shows the server message in a dialog over the top activity.
     */
    @Override
    public void onLoginException(String msg) {
        ContextWrapper.getLoginEventBus().logout(true);
        MobAnalyze.INSTANCE.onLogout("1");
        DialogUtil.showCommonDialog(com.lorvirel.edu.tvplayer.ActivityManager.getInstance().getTop(), "", msg,
                "重新登录", "确认", (dialog, which) -> {
                    DialogUtil.cancelDialog();
                    // Either button resets the stack. If a HomePageActivity is anywhere in the
                    // stack, every activity above the bottom one is finished. Otherwise all
                    // activities are finished and a new home page is started with NEW_TASK, which
                    // Android requires when the starting context is not an activity.
                    boolean needClearHomePage = false;
                    for (Activity activity : com.lorvirel.edu.tvplayer.ActivityManager.getInstance().getAllActivities()) {
                        if (activity instanceof HomePageActivity) {
                            needClearHomePage = true;
                            break;
                        }
                    }

                    if (needClearHomePage) {
                        com.lorvirel.edu.tvplayer.ActivityManager.getInstance().finishNotBottomActivity();
                    } else {
                        com.lorvirel.edu.tvplayer.ActivityManager.getInstance().finishAllActivity();
                        Intent homeIntent = new Intent(instance, HomePageActivity.class);
                        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ContextWrapper.getContext().startActivity(homeIntent);
                    }

                    // 点击“重新登录”时跳转登录页
                    if (which == 0) {
                        NavHelper.router(instance, Uri.parse("com.lorvirel.edu.lexue.frontend.action.USER_LOGIN"));
                    }
                });
    }
}
