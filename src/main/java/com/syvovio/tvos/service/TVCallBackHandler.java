/*
 * Receives the TV service's Binder events in a client process and forwards each to a static method
 * of the manager that owns the listeners; as a Stub, its methods run on Binder threads of this
 * process. Integer codes are turned back into enums by indexing values(), so they rely on both
 * sides sharing the enum order.
 */
package com.syvovio.tvos.service;

import com.syvovio.tvos.atv.TVTeleTextManager;
import com.syvovio.tvos.common.MiscManager;
import com.syvovio.tvos.common.PictureManager;
import com.syvovio.tvos.common.TVOSLog;
import com.syvovio.tvos.common.ThreeDimensionManager;
import com.syvovio.tvos.impl.PlayerImpl;
import com.syvovio.tvos.model.ChOsType;
import com.syvovio.tvos.model.EnumAudioSystem;
import com.syvovio.tvos.model.EnumInputSource;

/**
 * Client side: the one callback a process registers with TVService; it hands each event to the
 * manager that holds the listener.
 */
public class TVCallBackHandler extends ITVCallBack.Stub {
    private static TVCallBackHandler sInstance;

    private TVCallBackHandler() {
    }

    /**
     * A single instance per process, so each registration from this process passes the same Binder
     * object.
     */
    public static synchronized TVCallBackHandler getInstance() {
        if (sInstance == null) {
            sInstance = new TVCallBackHandler();
        }
        return sInstance;
    }

    public void onScanFreq(int freqPercent, int chanNum) {
        PlayerImpl.onScanFreq(freqPercent, chanNum);
    }

    public void onScanChannel(int newChanNum, int freqPercent, int sigStrength) {
        PlayerImpl.onScanChannel(newChanNum, freqPercent, sigStrength);
    }

    public void onScanCompleted() {
        PlayerImpl.onScanCompleted();
    }

    public void onScanStopped() {
        PlayerImpl.onScanStopped();
    }

    public void onScanError(int errCode) {
        // An error code outside the range of EnumScanErrType throws ArrayIndexOutOfBoundsException
        // here, before PlayerImpl is reached; the same holds for the audio system and input source
        // codes below.
        PlayerImpl.onScanError(ChOsType.EnumScanErrType.values()[errCode]);
    }

    public void onSignalLock() {
        PlayerImpl.onSignalLock();
    }

    public void onSignalLost() {
        PlayerImpl.onSignalLost();
    }

    public void onSignalUnsupported() {
        PlayerImpl.onSignalUnsupported();
    }

    public void onSignalBlocked() {
        PlayerImpl.onSignalBlocked();
    }

    public void onChannelInfoChange(int audioSystem) {
        PlayerImpl.onChannelInfoChange(EnumAudioSystem.values()[audioSystem]);
    }

    public void onSourcePlugOnOff(boolean plugOn, int inputSource) {
        PlayerImpl.onSourcePlugOnOff(plugOn, EnumInputSource.values()[inputSource]);
    }

    public void onCaptureLogoEnd(boolean ok) {
        MiscManager.onCaptureLogoEnd(ok);
    }

    public void onPcAutoTune(boolean start, boolean complete) {
        // One event carries both phases: start true means tuning began and complete is then not
        // passed on; start false means it ended, with complete telling whether it finished.
        if (start) {
            PictureManager.onPcAutoTuneStart();
        } else {
            PictureManager.onPcAutoTuneOver(complete);
        }
    }

    public void onDetected3D(int mode) {
        ThreeDimensionManager.onDetected3D(mode);
    }

    public void onResourceLose() {
        PlayerImpl.onResourceLose();
    }

    public void onDebugLevel(int level) {
        TVOSLog.setDebugLevel(level);
    }

    public void onUartData(int port, int[] buf) {
        MiscManager.onUartReceive(port, buf);
    }

    public void onComponent(String compInfo) {
        TVTeleTextManager.onCompNotify(compInfo);
    }
}
