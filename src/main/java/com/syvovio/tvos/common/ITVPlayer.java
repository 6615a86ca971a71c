/*
 * Declares the TV video player. It extends IResourceManager, so every player also takes and gives
 * back the playing resource. The interface covers freezing and muting the picture, and signal and
 * plug status sent through IPlayerStatusListener. It also covers the display window and overscan,
 * DTV channel, radio and program lists with timers, and stopping and restoring play.
 */
package com.syvovio.tvos.common;

import com.syvovio.tvos.common.exception.DTVNotSupportException;
import com.syvovio.tvos.dtv.for3rd.InterTimerInfo;
import com.syvovio.tvos.model.DTVChannelInfo;
import com.syvovio.tvos.model.ENUMPlayerScenes;
import com.syvovio.tvos.model.EnumAudioSystem;
import com.syvovio.tvos.model.EnumInputSource;
import com.syvovio.tvos.model.VideoInfo;
import com.syvovio.tvos.model.VideoWindowInfo;

import java.util.List;

/**
 * The TV's video player: picture window, mute and freeze, signal status, DTV programs.
 */
public interface ITVPlayer extends IResourceManager {
    /**
     * Added with registerStatusListener and removed with unRegisterStatusListener, each of which
     * returns a boolean result.
     */
    public interface IPlayerStatusListener {
        public void onSignalLock();

        public void onSignalLost();

        public void onSignalUnsupported();

        public void onSignalBlocked();

        public void onChannelInfoChange(EnumAudioSystem audioSystem);

        public void onSourcePlugOnOff(boolean bOnOff, EnumInputSource enumSource);
    }

    void freezeVideo();

    void unFreezeVideo();

    boolean isFreezeVideo();

    void muteVideo();

    void unmuteVideo();

    /**
     * Overload that takes an int mute value, alongside the no-argument muteVideo.
     */
    void muteVideo(int mutevalue);

    boolean isMuteVideo();

    boolean registerStatusListener(ITVPlayer.IPlayerStatusListener pPlayerListener);

    boolean unRegisterStatusListener(ITVPlayer.IPlayerStatusListener listener);

    boolean isHdmiMode();

    boolean isSignalStable();

    VideoInfo getVideoInfo();

    boolean isVideoPlaying();

    boolean isPlaying();

    void setPlayWindow(VideoWindowInfo videoWindowInfo);

    VideoWindowInfo getPlayWindow();

    VideoWindowInfo getVideoFullWindow();

    boolean isFullDisplayWindow();

    boolean resetDisplayWindow();

    boolean setOverScanZoomFull(boolean bZoomFull, boolean bPAL, boolean b16x9);

    boolean isSupportDTV();

    boolean isRadio();

    /**
     * The DTV list and current-channel getters declare DTVNotSupportException, while the timer
     * methods return int results instead.
     */
    List<DTVChannelInfo> getDTVChannelList() throws DTVNotSupportException;

    List<DTVChannelInfo> getDTVRadioList() throws DTVNotSupportException;

    List<DTVChannelInfo> getDTVProgramList() throws DTVNotSupportException;

    int getDTVCurrentChannel() throws DTVNotSupportException;

    int addDTVTimer(InterTimerInfo interTimerInfo);

    int deleteDTVTimer(InterTimerInfo interTimerInfo);

    List<InterTimerInfo> getDTVTimerList(int count);

    int deleteAllDTVTimer();

    int getDTVCurSourceID();

    ENUMPlayerScenes getCurrentPlayerScenes();

    /**
     * Both stop and restorePlay report their result as a boolean.
     */
    boolean stop();

    boolean restorePlay();
}
