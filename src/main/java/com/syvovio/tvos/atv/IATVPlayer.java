/*
 * Declares the analog TV player on top of ITVPlayer: playing by channel number or by stepping,
 * automatic fine tuning, tuner frequency and audio system, and channel scans reported through
 * IATVScanListener.
 */
package com.syvovio.tvos.atv;

import com.syvovio.tvos.common.ITVPlayer;
import com.syvovio.tvos.common.exception.ChannelNotFoundException;
import com.syvovio.tvos.common.exception.TVCommonException;
import com.syvovio.tvos.model.ChOsType;
import com.syvovio.tvos.model.EnumAudioSystem;

/**
 * The analog TV player: channels, tuning and scan.
 */
public interface IATVPlayer extends ITVPlayer {
    public interface IATVScanListener {
        public void onScanFreq(int freqPercent, int chanNum);

        public void onScanChannel(int newChanNum, int freqPercent, int sigStrength);

        public void onScanCompleted();

        public void onScanStopped();

        public void onScanError(ChOsType.EnumScanErrType errCode);
    }

    /**
     * Channel numbers are plain ints; the method is declared to throw ChannelNotFoundException.
     */
    boolean play(int channelNumber) throws ChannelNotFoundException;

    boolean playNextChannel(boolean bUP) throws ChannelNotFoundException;

    ChOsType.EnumATVPlayMode getPlaySt();

    int getChannelPlayTime(int miChannelNumber);

    boolean isAftEnabled();

    void enableAft();

    void disableAft();

    int getTunerPllStep();

    void setPlayFreq(int freq);

    /**
     * Takes the scan mode, a country selection index and the listener for the scan callbacks; it
     * is declared to throw ChannelNotFoundException.
     */
    void startScan(ChOsType.EnumATVScanMode enumScanMode, int countrySel, IATVScanListener listener) throws ChannelNotFoundException;

    void pauseScan();

    void resumeScan();

    void stopScan();

    EnumAudioSystem getPlayAudioMode() throws TVCommonException;

    void updateAudioMtsSel(int MTS);

    boolean isScanning();
}
