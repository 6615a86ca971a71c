/*
 * Runs as an Android service that gathers content items and pushes them to the launcher's data
 * service. Each start command posts RECEIVE_CAST_TO_INIT_DATA to a static Handler, which calls
 * initDataList. That method returns null here, so lists reach the ServiceConnectManager singleton
 * only through onDataInited or onDataUpdate. When the manager holds no binder, it posts
 * CALL_BACK_TO_BIND_LAUNCHER_SERVICE back to the same Handler, which binds the launcher service so
 * that the connection callback can deliver the stored list. The process name, looked up at
 * creation, is recorded as the sender's package name.
 */
package com.syvovio.minihomedataclient;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.syvovio.data.service.aidl.Info;

import java.util.ArrayList;
import java.util.Iterator;

public class DataManageService extends Service {
    public static final String PREFIX_DETAILS_WIDGET = "CHLWidget:";
    public static final String PREFIX_DETAILS_LOCALFILE = "LocalFile:";
    public static final String BIND_SERVICE_PACKAGE_NAME = "com.syvovio.system.launcher.v2";
    public static final String BIND_SERVICE_ACTION_NAME = "com.syvovio.data.service.UnifiedDataService";
    /**
     * Static so that ServiceConnectManager can post to it; it stays null until onCreate runs and
     * uses the main thread's Looper, since onCreate runs there.
     */
    public static Handler mHandler;
    public static final int RECEIVE_CAST_TO_INIT_DATA = 1;
    public static final int CALL_BACK_TO_BIND_LAUNCHER_SERVICE = 3;
    private ServiceConnectManager mConnectManager;

    public DataManageService() {
    }

    public void onCreate() {
        ChLogger.print(false, "DataManageService onCreate Start.");
        this.mConnectManager = ServiceConnectManager.getInstance();
        this.initHandler();
        // Needs mConnectManager, set two lines above; the name is null if this process is not
        // found among the running processes.
        this.mConnectManager.setCurPkgName(getCurProcessName(this.getApplicationContext()));
        super.onCreate();
    }

    private void initHandler() {
        mHandler = new Handler() {
            public void handleMessage(Message msg) {
                Intent intent;
                switch (msg.what) {
                    case RECEIVE_CAST_TO_INIT_DATA:
                        ChLogger.print(false, " handleMessage ,Msg.RECEIVE_CAST_TO_INIT_DATA  ");
                        initDataList();
                        break;
                    case CALL_BACK_TO_BIND_LAUNCHER_SERVICE:
                        // Bind the launcher's data service so the pending data can be delivered
                        intent = new Intent(BIND_SERVICE_ACTION_NAME);
                        intent.setPackage(BIND_SERVICE_PACKAGE_NAME);
                        ChLogger.print(false, " handleMessage ,Msg.CALL_BACK_DATA_LOADED  ");
                        // BIND_AUTO_CREATE starts the launcher service if it is not running; once
                        // bound, the shared connection's onServiceConnected delivers the stored
                        // list.
                        DataManageService.this.bindService(intent, DataManageService.this.mConnectManager.getServiceConnection(), BIND_AUTO_CREATE);
                }

                super.handleMessage(msg);
            }
        };
    }

    public IBinder onBind(Intent intent) {
        // Returning null means other components cannot bind here; the service is driven only by
        // start commands.
        return null;
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        ChLogger.print(false, "onStartCommand ,intent  =  " + intent + " ,startId = " + startId + ",flags = " + flags);
        // Loading is deferred to the Handler, so it runs after this method returns rather than
        // inside the start callback.
        mHandler.sendEmptyMessage(RECEIVE_CAST_TO_INIT_DATA);
        return super.onStartCommand(intent, flags, startId);
    }

    public void onDestroy() {
        super.onDestroy();
    }

    protected ArrayList<Info> initDataList() {
        // Returns null in this class, and the Handler ignores the return value.
        return null;
    }

    public final void onDataInited(ArrayList<Info> list) {
        this.onDataUpdate(list);
    }

    public final void onDataUpdate(ArrayList<Info> list) {
        // A null list is dropped without contacting the manager.
        if (list != null) {
            this.mConnectManager.updateData(list);
        }

    }

    public static String getCurProcessName(Context context) {
        int myPid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        Iterator<ActivityManager.RunningAppProcessInfo> iterator = activityManager.getRunningAppProcesses().iterator();

        ActivityManager.RunningAppProcessInfo processInfo;
        // Walks the running processes until one has this process's pid; if none matches, the
        // iterator runs out and the method returns null.
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            processInfo = iterator.next();
        } while (processInfo.pid != myPid);

        ChLogger.print(true, "getCurProcessName , name = " + processInfo.processName);
        return processInfo.processName;
    }
}
