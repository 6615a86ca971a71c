/*
 * Fans events from the TV service out to the client callbacks registered over Binder. Each client
 * registers with a boolean array as its cookie, indexed by ENUMCallBackItem ordinal, and every
 * notify method names one item and goes through broadcast, which calls only the clients whose
 * array has that item set. Enum arguments cross the process boundary as ordinals, so the client
 * must decode them against the same enum order. One shared instance serialises broadcasts, and
 * destroyCallBack ends registration for good.
 */
package com.syvovio.tvos.service;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.syvovio.tvos.common.TVOSLog;
import com.syvovio.tvos.model.ChOsType;
import com.syvovio.tvos.model.ChOsType.ENUMCallBackItem;
import com.syvovio.tvos.model.EnumAudioSystem;
import com.syvovio.tvos.model.EnumInputSource;

/**
 * Service side: the registered client callbacks. Each event goes to the clients whose callback
 * status (the cookie given at registration) has the event's item switched on.
 */
public class TVCallBack {
    private static final String TAG = "[TVOS]TVCallBack";
    private static TVCallBack sInstance;
    /**
     * RemoteCallbackList drops a client's entry on its own when that client's process dies, so
     * dead clients need no unregistering.
     */
    private final RemoteCallbackList<ITVCallBack> mCallbacks = new RemoteCallbackList<ITVCallBack>();

    /**
     * One callback method call, run by broadcast for each chosen client, so every notify method
     * shares the same loop.
     */
    private interface Call {
        void on(ITVCallBack cb) throws RemoteException;
    }

    private TVCallBack() {
    }

    public static synchronized TVCallBack getInstance() {
        if (sInstance == null) {
            sInstance = new TVCallBack();
        }
        return sInstance;
    }

    /**
     * The status array must hold an entry for each ENUMCallBackItem ordinal that is broadcast, or
     * broadcast throws ArrayIndexOutOfBoundsException at this client.
     */
    public void registerCallback(ITVCallBack cb, boolean[] callBackStatus) {
        mCallbacks.register(cb, callBackStatus);
    }

    /**
     * kill unregisters every client and makes later registrations fail, so no event reaches anyone
     * afterwards.
     */
    public void destroyCallBack() {
        mCallbacks.kill();
    }

    /** item null: every client. */
    private synchronized void broadcast(ENUMCallBackItem item, Call call) {
        // beginBroadcast snapshots the clients and must be paired with finishBroadcast, and
        // RemoteCallbackList refuses a second broadcast while one is open, so the method is
        // synchronized and the finish sits in finally.
        int n = mCallbacks.beginBroadcast();
        try {
            for (int i = 0; i < n; i++) {
                boolean[] status = (boolean[]) mCallbacks.getBroadcastCookie(i);
                // Clients whose status has the item switched off are skipped; a null item bypasses
                // the cookie check entirely.
                if (item == null || status[item.ordinal()]) {
                    try {
                        call.on(mCallbacks.getBroadcastItem(i));
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        } finally {
            mCallbacks.finishBroadcast();
        }
    }

    public void notifyScanFreq(final int freqPercent, final int chanNum) {
        broadcast(ENUMCallBackItem.CH_CALLBACK_SCAN, cb -> cb.onScanFreq(freqPercent, chanNum));
    }

    public void notifyScanChannel(final int newChanNum, final int freqPercent, final int sigStrength) {
        broadcast(ENUMCallBackItem.CH_CALLBACK_SCAN, cb -> cb.onScanChannel(newChanNum, freqPercent, sigStrength));
    }

    public void notifyScanCompleted() {
        broadcast(ENUMCallBackItem.CH_CALLBACK_SCAN, ITVCallBack::onScanCompleted);
    }

    public void notifyScanStopped() {
        broadcast(ENUMCallBackItem.CH_CALLBACK_SCAN, ITVCallBack::onScanStopped);
    }

    public void notifyScanError(final int errCode) {
        broadcast(ENUMCallBackItem.CH_CALLBACK_SCAN, cb -> cb.onScanError(errCode));
    }

    public void notifySignalLock() {
        broadcast(ENUMCallBackItem.CH_CALLBACK_PLAYER, ITVCallBack::onSignalLock);
    }

    public void notifySignalLost() {
        broadcast(ENUMCallBackItem.CH_CALLBACK_PLAYER, ITVCallBack::onSignalLost);
    }

    public void notifySignalUnsupported() {
        broadcast(ENUMCallBackItem.CH_CALLBACK_PLAYER, ITVCallBack::onSignalUnsupported);
    }

    public void notifySignalBlocked() {
        broadcast(ENUMCallBackItem.CH_CALLBACK_PLAYER, ITVCallBack::onSignalBlocked);
    }

    public void notifyChannelInfoChange(final EnumAudioSystem audioSystem) {
        // The audio system crosses as its ordinal; the handler maps it back by indexing values().
        broadcast(ENUMCallBackItem.CH_CALLBACK_PLAYER, cb -> cb.onChannelInfoChange(audioSystem.ordinal()));
    }

    public void notifySourcePlugOnOff(final boolean plugOn, final EnumInputSource source) {
        broadcast(ENUMCallBackItem.CH_CALLBACK_PLAYER, cb -> cb.onSourcePlugOnOff(plugOn, source.ordinal()));
    }

    public void notifyCaptureLogoEnd(final boolean ok) {
        broadcast(ENUMCallBackItem.CH_CALLBACK_CAPTURE, cb -> cb.onCaptureLogoEnd(ok));
    }

    public void notifyPcAtuoTune(final boolean start, final boolean complete) {
        broadcast(ENUMCallBackItem.CH_CALLBACK_AUTOTUNE, cb -> cb.onPcAutoTune(start, complete));
    }

    public void notifyDetected3D(final ChOsType.ENUM3DMode mode) {
        broadcast(ENUMCallBackItem.CH_CALLBACK_3D, cb -> cb.onDetected3D(mode.ordinal()));
    }

    public void notifyResourceLose() {
        broadcast(ENUMCallBackItem.CH_CALLBACK_RESOURCE, ITVCallBack::onResourceLose);
    }

    /**
     * Called when the clients did not give the resource up in time: the service goes on without
     * waiting for them.
     */
    public void notifyResourceLoseFinish() {
        TVOSLog.d(TAG, "notifyResourceLoseFinish");
    }

    public void notifyDebugLevel(final int level) {
        // The only broadcast with a null item, so every registered client receives the debug level
        // whatever its status.
        broadcast(null, cb -> cb.onDebugLevel(level));
    }

    public void notifyUartData(final int port, final int[] buf) {
        broadcast(ENUMCallBackItem.CH_CALLBACK_UART, cb -> cb.onUartData(port, buf));
    }

    public void notifyCompoent(final String compInfo) {
        broadcast(ENUMCallBackItem.CH_CALLBACK_COMP, cb -> cb.onComponent(compInfo));
    }
}
