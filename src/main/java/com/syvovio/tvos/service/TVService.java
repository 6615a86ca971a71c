/*
 * Android Service that hands bound clients a TVServiceHandler binder. That binder is wired to a
 * shared TVEventHandler, the TVCallBack singleton and the ApiAdaptMW instance. The system path
 * uses the no-argument constructor, and onCreate then builds the binder with the service itself as
 * Context. The Context constructor builds the binder at once, so onCreate skips that step.
 * onDestroy unregisters all callbacks through the binder.
 */
package com.syvovio.tvos.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.syvovio.tvos.adapter.ApiAdaptMW;

public class TVService extends Service {
    /**
     * @Fields TVService的名字
     */
    public static final String SERVICE_NAME = "TVService";
    private static final String TAG = "[TVOS]TVService";
    private Context mContext;

    private ITVService.Stub mBinder;

    /**
     * Created during construction, so its Handler is bound to the constructing thread's Looper.
     * The same instance goes to both TVServiceHandler and ApiAdaptMW.
     */
    protected TVEventHandler tvEventHandler = new TVEventHandler(
            TVCallBack.getInstance());

    /**
     * 构造方法<br>
     * 属于系统使用<br>
     */
    public TVService() {
    }

    /**
     * 构造方法<br>
     * <br>
     * 
     * @param pContext
     *            环境背景
     */
    public TVService(Context pContext) {
        // This constructor creates mBinder directly; with the no-argument constructor mBinder is
        // created in onCreate.
        mContext = pContext;

        mBinder = new TVServiceHandler(mContext, tvEventHandler, TVCallBack
                .getInstance(), ApiAdaptMW.getInstance(tvEventHandler,
                        mContext));
    }

    /**
     * 生命周期由系统管理<br>
     */
    @Override
    public void onCreate() {
        Log.i(TAG, "onCreate");
        super.onCreate();
        // The check skips creation when the Context constructor has already built the binder.
        if (mBinder == null) {
            mContext = this;
            mBinder = new TVServiceHandler(mContext, tvEventHandler, TVCallBack
                    .getInstance(), ApiAdaptMW.getInstance(tvEventHandler,
                            mContext));
        }
    }

    /**
     * 启动时调用<br>
     * 
     * @param intent
     *            启动时的intent
     * @param startId
     *            是该onStart的ID
     */
    @Override
    public void onStart(Intent intent, int startId) {
        Log.i(TAG, "onStart service start id=" + startId);
    }

    /**
     * 绑定Service<br>
     * 在此处返回提供的实体<br>
     * 
     * @param intent
     *            绑定的intent
     * @see ITVService.Stub
     * @return 返回一个ITVService.Stub
     */
    @Override
    public IBinder onBind(Intent intent) {
        Log.i(TAG, "onbind " + intent);
        // Every bind returns the same binder instance.
        return mBinder;
    }

    /**
     * 释放Service资源<br>
     * 注销所有回调<br>
     */
    @Override
    public void onDestroy() {
        Log.i(TAG, "onDestroy");
        try {
            // mBinder is set by onCreate or the Context constructor before this runs. A
            // RemoteException is only printed, and destruction continues.
            mBinder.unregisterAll();
        } catch (RemoteException pE) {
            pE.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.i(TAG, "onUnbind");
        return super.onUnbind(intent);
    }

    @Override
    public void onRebind(Intent intent) {
        Log.i(TAG, "onRebind");
        super.onRebind(intent);
    }

    /**
     * 获得Context<br>
     * 
     * @return 返回构造时传入的Context
     */
    public Context getContext() {
        return mContext;
    }

    /**
     * Returns null until onCreate runs when the no-argument constructor was used.
     */
    public ITVService.Stub getBinder() {
        return mBinder;
    }

}
