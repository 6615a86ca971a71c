package com.syvovio.tvos.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface through which TVService reports middleware events to a client process.
 */
public interface ITVCallBack extends IInterface {
    void onScanFreq(int freqPercent, int chanNum) throws RemoteException;

    void onScanChannel(int newChanNum, int freqPercent, int sigStrength) throws RemoteException;

    void onScanCompleted() throws RemoteException;

    void onScanStopped() throws RemoteException;

    void onScanError(int errCode) throws RemoteException;

    void onSignalLock() throws RemoteException;

    void onSignalLost() throws RemoteException;

    void onSignalUnsupported() throws RemoteException;

    void onSignalBlocked() throws RemoteException;

    void onChannelInfoChange(int audioSystem) throws RemoteException;

    void onSourcePlugOnOff(boolean plugOn, int inputSource) throws RemoteException;

    void onCaptureLogoEnd(boolean ok) throws RemoteException;

    void onPcAutoTune(boolean start, boolean complete) throws RemoteException;

    void onDetected3D(int mode) throws RemoteException;

    void onResourceLose() throws RemoteException;

    void onDebugLevel(int level) throws RemoteException;

    void onUartData(int port, int[] buf) throws RemoteException;

    void onComponent(String compInfo) throws RemoteException;

    public static abstract class Stub extends Binder implements ITVCallBack {
        private static final String DESCRIPTOR = "com.syvovio.tvos.service.ITVCallBack";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ITVCallBack asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface inProcess = binder.queryLocalInterface(DESCRIPTOR);
            if (inProcess instanceof ITVCallBack) {
                return (ITVCallBack) inProcess;
            }
            return null;
        }

        public IBinder asBinder() {
            return this;
        }
    }
}
