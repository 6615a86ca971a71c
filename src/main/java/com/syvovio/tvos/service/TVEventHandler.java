/*
 * Receives TV events as Android Messages whose what field is an ordinal of EnumTVEventType,
 * decodes arg1, arg2 and obj for each type, and forwards the result to one of two listeners. The
 * first listener is the TVCallBack given at construction; the second is the static
 * SystemEventHandler set through registerSysEventHandler. Signal lock and signal lost reach both
 * listeners, callback first. Events meant only for the system listener are dropped while none is
 * registered. processMessageSync runs the resource-lost notification on its own thread and blocks
 * the caller until it finishes or the timeout ends.
 */
package com.syvovio.tvos.service;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.syvovio.tvos.model.ChOsType;
import com.syvovio.tvos.model.EnumAudioSystem;
import com.syvovio.tvos.model.EnumInputSource;
import com.syvovio.tvos.model.EnumTVEventType;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * TV底层往上送的事件处理类
 * 
 */
public class TVEventHandler extends Handler {

    private static final String TAG = "[TVOS]TVEventHandler";

    /**
     * Receives scan, playback and device notifications; set once by the constructor and used
     * without a null check in handleMessage.
     */
    private TVCallBack mTVCallBack;

    /**
     * The implicit Handler() super-constructor binds this handler to the Looper of the
     * constructing thread, so handleMessage runs on that thread.
     */
    TVEventHandler(TVCallBack pTVCallBack) {
        mTVCallBack = pTVCallBack;
    }

    /**
     * Listener for system-level events; only one can be registered at a time, through the static
     * field below.
     */
    public interface SystemEventHandler {
        /**
         * 底层系统丢信号通知接口
         * 
         */
        public void onSignalLost();
        
        /**
         * 主动让screen saver运行通知接口
         */
        public void onEnterScreenSaver();

        /**
         * 底层系统锁定信号通知接口
         * 
         */
        public void onSignalLock();
        
        /**
         * 底层按键通知接口
         * 
         * @param value 欲执行操作对应的value值
         */
        public void onKeyEvent(int value);
        
        /**
         * 定时器触发通知接口
         */
        public void onUpdateAlarmEvent(boolean pIsBootup);
        
        /**
         * 改变睡眠状态通知接口
         * @param wake true代表锁定,false 则解锁
         */
        public void onChangeWakeLock(boolean wake);
        
        /**
         * 底层dtv状态变化通知接口
         * @param state dtv状态
         */
        public void onDTVStatusChange(int state);

        /**
         * 底层释放dtv资源通知接口
         */
        public void onReleaseDTV();
        
        /**
         * 底层启动unmute的通知接口
         */
        public void onUnMute();

        /**
         * 客户端退出时,会上送该客户端的pid
         * @param pid 客户端的pid
         */
        public void onClientDeid(int pid);
    }
    // tv系统消息接收handler
    private static SystemEventHandler systemEventHandler = null;

    /**
     * 消息派发处理Handler的实体
     */
    public void handleMessage(Message msg) {
        // msg.what must be a valid ordinal; a value outside the enum's range throws
        // ArrayIndexOutOfBoundsException before any listener is called.
        EnumTVEventType mEnumTVEventType = EnumTVEventType.values()[msg.what];
        switch (mEnumTVEventType) {
            case TV_EV_SCAN_FREQ_CHG:
                mTVCallBack.notifyScanFreq(msg.arg1, msg.arg2);
                break;
            case TV_EV_SCAN_CHANNEL_SAVE:
                // arg1 packs two counts: the bits from 8 up give the program total and the low 4
                // bits give sgTotal, while bits 4 to 7 are dropped; e.g. arg1 0x0305 gives
                // progTotal 3 and sgTotal 5.
                int progTotal = msg.arg1 >> 8;
                int sgTotal = msg.arg1 & 0xF;
                mTVCallBack
                        .notifyScanChannel(progTotal, msg.arg2, sgTotal);
                break;
            case TV_EV_SCAN_COMPLETED:
                mTVCallBack.notifyScanCompleted();
                break;
            case TV_EV_SCAN_STOPPED:
                mTVCallBack.notifyScanStopped();
                break;
            case TV_EV_SCAN_ERROR:
                mTVCallBack.notifyScanError(msg.arg1);
                break;
            // The callback is notified before the system listener, so the system listener sees the
            // lock after the callback has handled it.
            case TV_EV_PLAY_SIG_LOCK:
                mTVCallBack.notifySignalLock();
                if (systemEventHandler != null) {
                    systemEventHandler.onSignalLock();
                }
                break;
            case TV_EV_PLAY_SIG_LOST:
                mTVCallBack.notifySignalLost();
                if (systemEventHandler != null) {
                    systemEventHandler.onSignalLost();
                }
                break;
            case TV_EV_PLAY_SIG_UNSUP:
                mTVCallBack.notifySignalUnsupported();
                break;
            case TV_EV_PLAY_SIG_BLOCK:
                mTVCallBack.notifySignalBlocked();
                break;
            case TV_EV_PLAY_CHINFO_CHG:
                // arg1 is used as an index into EnumAudioSystem, so it must be a valid ordinal of
                // that enum.
                mTVCallBack.notifyChannelInfoChange(EnumAudioSystem
                        .values()[msg.arg1]);
                break;
            case TV_EV_PLAY_SOURCE_PLUG:
                // Only arg1 equal to 1 means plugged in; every other value is passed as false.
                // arg2 must be an EnumInputSource ordinal.
                mTVCallBack.notifySourcePlugOnOff(msg.arg1 == 1 ? true
                        : false, EnumInputSource.values()[msg.arg2]);
                break;
            case TV_EV_CAPTURE_LOGO:
                mTVCallBack.notifyCaptureLogoEnd((msg.arg1 == 1) ? true
                        : false);
                break;
            case TV_EV_PC_AUTO_TUNE:
                // The first flag is true when arg1 is 0, not 1; e.g. arg1 0 and arg2 1 pass (true,
                // true), while arg1 1 and arg2 0 pass (false, false).
                mTVCallBack.notifyPcAtuoTune(msg.arg1 == 0, msg.arg2 == 1);
                break;
            case TV_EV_3D_DETECT:
                mTVCallBack.notifyDetected3D(ChOsType.ENUM3DMode
                        .values()[msg.arg1]);
                break;
            case TV_EV_RESOURCE_LOST:
                mTVCallBack.notifyResourceLose();
                break;
            // From here, events for the system listener are lost while it is null; they are not
            // queued for a later registration.
            case TV_EV_SYSTEM_KEY:
                if (systemEventHandler != null) {
                    systemEventHandler.onKeyEvent(msg.arg1);
                }
                break;
            case TV_EV_UPDATE_ALARM:
                if (systemEventHandler != null) {
                    // Any non-zero arg1 becomes true; e.g. 2 and -1 both pass true.
                    systemEventHandler.onUpdateAlarmEvent((msg.arg1 != 0) ? true : false);
                }
                break;
            case TV_EV_WAKE_LOCK:
                if (systemEventHandler != null) {
                    systemEventHandler.onChangeWakeLock((msg.arg1 != 0)?true : false);
                }
                break;
            case TV_EV_DTV_STATUS:
                if (systemEventHandler != null) {
                    systemEventHandler.onDTVStatusChange(msg.arg1);
                }
                break;
            case TV_EV_RELEASE_DTV:
                if (systemEventHandler != null) {
                    systemEventHandler.onReleaseDTV();
                }
                break;
            case TV_EV_DEBUG_LEVEL:
                mTVCallBack.notifyDebugLevel(msg.arg1);
                break;
            case TV_EV_UART_DATA:
                // arg2 carries the count and obj must be an int array, or the cast throws
                // ClassCastException; arg1 is not used.
                mTVCallBack.notifyUartData(msg.arg2, (int[]) msg.obj);
                break;
            case TV_EV_CLIENT_DIED:
                if (systemEventHandler != null) {
                    systemEventHandler.onClientDeid(msg.arg1);
                }
                break;
            case TV_EV_ENTER_SCREENSAVER:
                //进入screen saver的事件
                if (systemEventHandler != null) {
                    systemEventHandler.onEnterScreenSaver();
                }
                break;
            case TV_EV_COMPONENT:
                // obj must be a String or null; any other type fails the cast.
                mTVCallBack.notifyCompoent((String)msg.obj);
                break;
            case TV_EV_UNMUTE:
                //启动unmute的通知
                if (systemEventHandler != null) {
                    systemEventHandler.onUnMute();
                }
                break;
            // Types with no case here are ignored.
            default:
                break;
        }
        super.handleMessage(msg);
    }

    /**
     * 注册系统事件回调句柄
     */
    public void registerSysEventHandler(SystemEventHandler handler) {
        // The field is static, so this replaces the listener for every TVEventHandler instance,
        // not just this one.
        systemEventHandler = handler;
    }

    /**
     * 取消注册系统事件回调句柄
     * 
     */
    public void unregisterSysEventHandler() {
        // After this, the system-only events in handleMessage are silently dropped.
        systemEventHandler = null;
    }

    /**
     * 唯一资源丢失回调的同步处理方法
     * 
     * @param eMsg 原消息体
     * @param iTimeOut 超时时间(毫秒),超时则捕获TimeoutException
     */
    public void processMessageSync(final EnumTVEventType eMsg, long iTimeOut) {
        // Only TV_EV_RESOURCE_LOST does work in the task; for other types the task just returns
        // OK. Each call creates and shuts down its own single-thread executor. The caller blocks
        // for up to iTimeOut milliseconds. notifyResourceLoseFinish is called here only when the
        // wait fails. For example, with iTimeOut 3000 and a callback that takes 5000 ms, get
        // throws TimeoutException after 3000 ms, the finish notice is sent and the worker is
        // interrupted.
        Log.d(TAG, "processMessageSync normal start....");
        // Create a single thread to process callable in
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Create the new callable        
        FutureTask<String> futureTask = new FutureTask<String>(new Callable<String>() {
            public String call() {
                Log.d(TAG, "callable function start....");
                if (eMsg == EnumTVEventType.TV_EV_RESOURCE_LOST) {
                    mTVCallBack.notifyResourceLose();
                }
                Log.d(TAG, "callable function end!!");  
                return "OK";
            }
        });
        try {
            executor.execute(futureTask);
            // get blocks until the task returns OK, the timeout passes, or the calling thread is
            // interrupted.
            Log.d(TAG, "futureTask.get" + futureTask.get(iTimeOut, TimeUnit.MILLISECONDS));
        } catch (InterruptedException e) {
            Log.d(TAG, "futureTask.InterruptedException");
            mTVCallBack.notifyResourceLoseFinish();
            // cancel(true) interrupts the worker thread, but notifyResourceLose stops only if it
            // responds to interruption.
            futureTask.cancel(true);
        } catch (ExecutionException e) {
            Log.d(TAG, "futureTask.ExecutionException");    
            mTVCallBack.notifyResourceLoseFinish();
            futureTask.cancel(true);
        } catch (TimeoutException e) {
            Log.d(TAG, "futureTask.TimeoutException");
            mTVCallBack.notifyResourceLoseFinish();
            futureTask.cancel(true);                        
        } finally {
            Log.d(TAG, "futureTask.executor.shutdown");
            // shutdown lets a running task finish and frees the executor's thread afterwards;
            // without it, each call would leave a non-daemon idle thread alive.
            executor.shutdown();
        }

        Log.d(TAG, "processMessageSync normal return!!!");
    }
}
