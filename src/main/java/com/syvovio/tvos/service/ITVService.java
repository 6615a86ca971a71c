package com.syvovio.tvos.service;

import android.graphics.Rect;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.syvovio.tvos.DTVM.EnumServiceType;
import com.syvovio.tvos.dtv.for3rd.InterTimerInfo;
import com.syvovio.tvos.model.ATVChannelInfo;
import com.syvovio.tvos.model.CHMWVersion;
import com.syvovio.tvos.model.CaptureWindowInfo;
import com.syvovio.tvos.model.DTVChannelInfo;
import com.syvovio.tvos.model.EnumInputSource;
import com.syvovio.tvos.model.EnumPipMode;
import com.syvovio.tvos.model.EnumPipReturn;
import com.syvovio.tvos.model.EnumResource;
import com.syvovio.tvos.model.InputSourceModel;
import com.syvovio.tvos.model.PanelInfo;
import com.syvovio.tvos.model.ScheduleTask;
import com.syvovio.tvos.model.TVOSVersion;
import com.syvovio.tvos.model.VideoInfo;
import com.syvovio.tvos.model.VideoWindowInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Binder interface of TVService: the calls the TV managers make, implemented by TVServiceHandler.
 */
public interface ITVService extends IInterface {
    boolean isAtvDtvApkRunning() throws RemoteException;

    boolean isAtvDtvMainActivityRunning() throws RemoteException;

    void unregisterAll() throws RemoteException;

    void registerCallback(ITVCallBack cb, int cbItem) throws RemoteException;

    void unregisterCallback(ITVCallBack cb, int cbItem) throws RemoteException;

    boolean play_proxy(int channelNum) throws RemoteException;

    boolean playNextChannel_proxy(boolean next) throws RemoteException;

    void startScan_proxy(int scanSrc, int scanType) throws RemoteException;

    void updateAft_proxy(boolean isAftEnable) throws RemoteException;

    boolean isAftEnabled_proxy() throws RemoteException;

    int getTunerPllStep_proxy() throws RemoteException;

    void setPlayFreq_proxy(int iFreq) throws RemoteException;

    void pauseScan_proxy() throws RemoteException;

    void resumeScan_proxy() throws RemoteException;

    void stopScan_proxy() throws RemoteException;

    int getPlayAudioMode_proxy() throws RemoteException;

    void updateAudioMtsSel_proxy(int iMtsSel) throws RemoteException;

    void freezeVideo_proxy(boolean enable) throws RemoteException;

    void muteVideo_proxy(boolean enable) throws RemoteException;

    void muteVideo(int time_ms) throws RemoteException;

    void muteVideo(boolean enable) throws RemoteException;

    boolean isMuteVideo_proxy() throws RemoteException;

    void enableSourcePlugDetect(boolean isEnabled) throws RemoteException;

    boolean isSourcePlugOn_proxy(EnumInputSource src) throws RemoteException;

    boolean startInputSource_proxy(int iInputSource, int iChannelNum) throws RemoteException;

    boolean selectInputSource_proxy(int iInputSource) throws RemoteException;

    int getCurInputSource_proxy(boolean bIsSub) throws RemoteException;

    boolean returnLastInputSource_proxy(boolean bIsSub) throws RemoteException;

    boolean restorePlayerScenes_proxy(ITVCallBack tvCb, boolean resLast) throws RemoteException;

    boolean getInputSourceList_proxy(InputSourceModel inputSourceModel) throws RemoteException;

    boolean getPipPopSupportedSourceList_proxy(EnumPipMode pipMode, EnumInputSource refInputSource, InputSourceModel inputSourceList) throws RemoteException;

    EnumPipReturn enablePip_proxy(EnumInputSource targetMainSource, EnumInputSource targetSubSource, VideoWindowInfo videoSubWindowInfo) throws RemoteException;

    EnumPipReturn enablePop_proxy(EnumInputSource targetMainSource, EnumInputSource targetSubSource) throws RemoteException;

    boolean setPipSubWindow_proxy(VideoWindowInfo videoSubWindowInfo) throws RemoteException;

    boolean switchFocusWindow_proxy(boolean bIsMain) throws RemoteException;

    boolean isHdmiMode_proxy() throws RemoteException;

    boolean isSignalStable_proxy() throws RemoteException;

    void getVideoInfo_proxy(VideoInfo videoInfo) throws RemoteException;

    boolean isVideoPlaying() throws RemoteException;

    boolean isPlaying_proxy() throws RemoteException;

    void setPlayWindow_proxy(VideoWindowInfo videoWindowInfo) throws RemoteException;

    boolean setOverScanZoomFull(boolean autoDetect, boolean bSrcHD, boolean bForceVGAFull) throws RemoteException;

    void getPlayWindow_proxy(VideoWindowInfo videoWindowInfo) throws RemoteException;

    void getFullPlayWindow_proxy(VideoWindowInfo vWdInfo) throws RemoteException;

    boolean isFullDisplayWindow() throws RemoteException;

    boolean resetDisplayWindow() throws RemoteException;

    boolean requestResource_proxy(ITVCallBack cb, EnumResource curResource, String url) throws RemoteException;

    boolean releaseResource() throws RemoteException;

    int requestSpecResource(int requestedResourceid, int factor) throws RemoteException;

    int releaseSpecResource(int requestedResourceid, int factor) throws RemoteException;

    boolean setSourceNameIndex(EnumInputSource src, int index) throws RemoteException;

    int getSourceNameIndex(EnumInputSource src) throws RemoteException;

    List<String> getSourceNames() throws RemoteException;

    String getCurrSourceName() throws RemoteException;

    EnumInputSource getPowerOnInputSource() throws RemoteException;

    int getSourceWatchedTimes(EnumInputSource currSrc) throws RemoteException;

    void setSmartSourceOnOff(boolean bIsOn) throws RemoteException;

    boolean getSmartSourceOnOff() throws RemoteException;

    void setSourceWatchedTimes(EnumInputSource currSrc, int watchedTimes) throws RemoteException;

    int getPictureMode() throws RemoteException;

    boolean setPictureMode(int mode) throws RemoteException;

    int getPictureItemValue(int item) throws RemoteException;

    boolean setPictureItemValue(int item, int value) throws RemoteException;

    int getZoomMode() throws RemoteException;

    boolean setZoomMode(boolean setAll, int iZoomMode) throws RemoteException;

    int[] getCinemaZoomParas() throws RemoteException;

    boolean setCinemaZoomParas(int buf1, int buf2) throws RemoteException;

    int getPanoZoomPos() throws RemoteException;

    boolean setPanoZoomPos(int iPos) throws RemoteException;

    int[] getPicturePosition() throws RemoteException;

    boolean setPicturePosition(int PicVPos, int PicHPos) throws RemoteException;

    int getOverScanMode() throws RemoteException;

    boolean setOverScanMode(int mode) throws RemoteException;

    Rect getOverScanWindow() throws RemoteException;

    boolean setOverScanWindow(Rect r) throws RemoteException;

    boolean resetOverScanWindow() throws RemoteException;

    int getColorTempMode() throws RemoteException;

    boolean setColorTempMode(int mode) throws RemoteException;

    int getColorTempItem(int item) throws RemoteException;

    boolean setColorTempItem(int item, int value) throws RemoteException;

    boolean getNRFlag() throws RemoteException;

    boolean setNRFlage(boolean bNRFlag) throws RemoteException;

    boolean getPQIncreaseFlag() throws RemoteException;

    boolean setPQIncreaseFlag(boolean bPQIncreaseFlag) throws RemoteException;

    int getBackLight() throws RemoteException;

    boolean setBackLight(int backlight) throws RemoteException;

    boolean getDynamicDepthFlag() throws RemoteException;

    boolean setDynamicDepthFlag(boolean bDynamicDepthFlag) throws RemoteException;

    boolean getMemmcFlag() throws RemoteException;

    boolean setMemmcFlag(boolean bMemmcFlag) throws RemoteException;

    boolean getBlackLevelFlag() throws RemoteException;

    boolean setBlackLevelFlag(boolean bBlackLevelFlag) throws RemoteException;

    boolean IsHDMI() throws RemoteException;

    void startPcModeAtuoTune() throws RemoteException;

    int getClock() throws RemoteException;

    boolean setClock(int iClock) throws RemoteException;

    int getPhase() throws RemoteException;

    boolean setPhase(int iPhars) throws RemoteException;

    boolean getPCModeFlag() throws RemoteException;

    boolean setPCModeFlag(boolean enable) throws RemoteException;

    int getResolution() throws RemoteException;

    boolean setResolution(int resolution) throws RemoteException;

    boolean getPixelMoveFlag() throws RemoteException;

    boolean setPixelMoveFlag(boolean bPixelMoveFlag) throws RemoteException;

    int get4X3EdgeMode() throws RemoteException;

    boolean set4X3EdgeMode(int iMode) throws RemoteException;

    int getScreenProtectMode() throws RemoteException;

    boolean setScreenProtectMode(int iMode) throws RemoteException;

    boolean getPowerSaveFlag() throws RemoteException;

    boolean setPowerSaveFlag(boolean bPowerSaveFlag) throws RemoteException;

    int getPowerConsumption() throws RemoteException;

    boolean getEyeLoveFlag() throws RemoteException;

    boolean setEyeLoveFlag(boolean bEyeLoveFlag) throws RemoteException;

    int getColorRoomItem(int item) throws RemoteException;

    boolean setColorRoomItem(int item, int value) throws RemoteException;

    boolean resetPictrue() throws RemoteException;

    boolean resetPictureColorSpace() throws RemoteException;

    int getSoundMode() throws RemoteException;

    boolean setSoundMode(int iMode) throws RemoteException;

    int getSoundModeItem(int iItem) throws RemoteException;

    boolean setSoundModeItem(int iItem, int iValue) throws RemoteException;

    boolean getSurroundFlag() throws RemoteException;

    boolean setSurroundFlag(boolean bSurroundFlag) throws RemoteException;

    boolean setAudioChannelVolume(int iValue) throws RemoteException;

    boolean setAudioTV(boolean enable) throws RemoteException;

    boolean setAudioUSB(boolean enable) throws RemoteException;

    int getBalance() throws RemoteException;

    boolean setBalance(int iValue) throws RemoteException;

    boolean getMuteFlag() throws RemoteException;

    boolean setMuteFlag(boolean enable) throws RemoteException;

    boolean enableUserMute(boolean benable) throws RemoteException;

    int getVolume() throws RemoteException;

    boolean setVolume(int iValue) throws RemoteException;

    int getAudioType() throws RemoteException;

    int getSpdifMode() throws RemoteException;

    boolean setSPdifMode(int iMode) throws RemoteException;

    int getSpeaker() throws RemoteException;

    boolean setSpeaker(int iMode) throws RemoteException;

    int getSoundChannel() throws RemoteException;

    boolean setSoundChannel(boolean bIsPermanent, int iChannel) throws RemoteException;

    boolean updateVolumeCompVal(int iValue) throws RemoteException;

    boolean getAVCFlag() throws RemoteException;

    boolean setAVCFlag(boolean bAVCFlag) throws RemoteException;

    boolean needSelectMicroPhone() throws RemoteException;

    boolean selectMicroPhone(int iMic) throws RemoteException;

    boolean isEnablePowerOnMusic() throws RemoteException;

    boolean setPowerOnMusic(boolean bPowerMusic) throws RemoteException;

    boolean isEnableKeySound() throws RemoteException;

    boolean setKeySound(boolean bKeySound) throws RemoteException;

    int[] GetSpectrumInfo() throws RemoteException;

    boolean resetSound() throws RemoteException;

    int getSupport3DMode() throws RemoteException;

    boolean getReal3DFlag() throws RemoteException;

    int get3DMode() throws RemoteException;

    boolean select3DMode(int iMode) throws RemoteException;

    int get3Dto2DFlag() throws RemoteException;

    boolean select3Dto2DFlag(boolean bFlag) throws RemoteException;

    int getLRSwitchFlag() throws RemoteException;

    boolean selectLRSwitchFlag(boolean bFlag) throws RemoteException;

    int getWatchDistance() throws RemoteException;

    boolean setWatchDistance(int iDistance) throws RemoteException;

    int getComfortable() throws RemoteException;

    boolean setComfortable(int mcomfortable) throws RemoteException;

    int get3Ddepth() throws RemoteException;

    boolean select3Ddepth(int mdepth) throws RemoteException;

    int getOSD3Ddepth() throws RemoteException;

    boolean selectOSD3Ddepth(int mdepth) throws RemoteException;

    boolean getAutoDetectFlag() throws RemoteException;

    boolean selectAutoDetectFlag(boolean bFlag) throws RemoteException;

    boolean SetApStatus(boolean bAtHomeStatus) throws RemoteException;

    void startCaptureLogo(CaptureWindowInfo strWindowInfo, String strName) throws RemoteException;

    void stopCaptureLogo() throws RemoteException;

    PanelInfo getPanelInfo(PanelInfo info) throws RemoteException;

    List<String> getAllPanelList() throws RemoteException;

    boolean selectPanelWithName(String name) throws RemoteException;

    int getCurrentPanelIndex() throws RemoteException;

    int getSupportPanelNum() throws RemoteException;

    boolean getPanelMemcFlag() throws RemoteException;

    boolean getPanel4Kmultiplied2KFlag() throws RemoteException;

    void setPanelDBLParavalue(int paneldblType, int value) throws RemoteException;

    int[] getPanelDBLParavalue(int paneldblType) throws RemoteException;

    boolean selectPanelWithindex(int index) throws RemoteException;

    String getCurProductName() throws RemoteException;

    List<String> getAllProductList() throws RemoteException;

    int getCurrentProductIndex() throws RemoteException;

    boolean selectProductWithIndex(int index) throws RemoteException;

    int getSupportProductNum() throws RemoteException;

    boolean selectProductWithName(String strType) throws RemoteException;

    String getCurProductType() throws RemoteException;

    int getCurProductSPDIFType() throws RemoteException;

    String getBuildTime() throws RemoteException;

    String getPQVersion() throws RemoteException;

    String getAQVersion() throws RemoteException;

    String getFPVersion() throws RemoteException;

    String getHWVersion() throws RemoteException;

    String getMAC() throws RemoteException;

    boolean setMAC(String mac) throws RemoteException;

    int getScreenCS() throws RemoteException;

    boolean upgradeScreen() throws RemoteException;

    int getPIDStatus() throws RemoteException;

    String getPID() throws RemoteException;

    void setPID(String strPID) throws RemoteException;

    void resetEEP() throws RemoteException;

    String getDTVMWVersion() throws RemoteException;

    String getDTVCardStatus() throws RemoteException;

    long getDTVTime() throws RemoteException;

    boolean getNetActive() throws RemoteException;

    boolean factoryManualNetAct() throws RemoteException;

    boolean marketManualNetAct() throws RemoteException;

    boolean clearNetActive() throws RemoteException;

    boolean clearApp() throws RemoteException;

    boolean energyEfficiency() throws RemoteException;

    boolean isSuportEnergySave() throws RemoteException;

    int getEnergySaveMode() throws RemoteException;

    boolean setEnergySaveMode(int iMode) throws RemoteException;

    boolean getEnergySavePromptMode() throws RemoteException;

    boolean setEnergySavePromptMode(boolean bPop) throws RemoteException;

    int getEnergySavePromptValue() throws RemoteException;

    boolean getNoSignalPowerOffMode() throws RemoteException;

    boolean setNoSignalPowerOffMode(boolean bNoSignalPowerOff) throws RemoteException;

    boolean getVGASleepMode() throws RemoteException;

    boolean setVGASleepMode(boolean bVGASleepMode) throws RemoteException;

    int[] readPeripheral(int iType, int iAdrr, int iReadByteCounter) throws RemoteException;

    void writePeripheral(int iType, int iAdrr, int iWriteByteCounter, int[] buf) throws RemoteException;

    void setDriverOperate(int opCode, int bufNum, int[] buf) throws RemoteException;

    int[] getDriverOperate(int opCode, int retBufCounter) throws RemoteException;

    int getCurrentProductRsvForDTV() throws RemoteException;

    int getCurrentProductIsCH() throws RemoteException;

    int getCurrentProductMicrophone() throws RemoteException;

    int getCurrentProductIncludeEducation() throws RemoteException;

    int getCurrentProductIncludePCModule() throws RemoteException;

    int getCurrentProductWIFIType() throws RemoteException;

    int getCurrentProductCameraType() throws RemoteException;

    int getCurrentProduct3DEmit() throws RemoteException;

    boolean getScreenLRMirror() throws RemoteException;

    boolean getScreenUDMirror() throws RemoteException;

    void writeI2C(int iBusNum, int iSlaveId, int iAddress, int iAddressSize, int[] cmd, int iCmdSize, int[] reg, int iRegSize) throws RemoteException;

    int[] readI2C(int ibusNum, int iSlaveId, int iAddress, int iAddressSize, int[] cmd, int iCmdSize, int iRegSize) throws RemoteException;

    void writeI2CForSeries(int ibusNum, int iSlaveId, int iAddress, int iAddressSize, int[] buf) throws RemoteException;

    int[] readI2CForSeries(int ibusNum, int iSlaveId, int iAddress, int iAddressSize) throws RemoteException;

    boolean enterScreenSaver() throws RemoteException;

    boolean lockScreenSaver() throws RemoteException;

    boolean unlockScreenSaver() throws RemoteException;

    boolean leaveScreenSaver() throws RemoteException;

    void systemStandby(boolean isNoSignal) throws RemoteException;

    void setDTVPlayingInfo(String strChannelName, String strProgramName) throws RemoteException;

    void addAnScheduleTask(ScheduleTask task) throws RemoteException;

    void delAnScheduleTask(ScheduleTask task) throws RemoteException;

    List<ScheduleTask> getTaskList(int TaskType) throws RemoteException;

    boolean postSystemKeyEvent_proxy(int iKeyCode) throws RemoteException;

    int getChannelMax() throws RemoteException;

    int getValidChannelCount() throws RemoteException;

    int getCurChannelNum() throws RemoteException;

    ATVChannelInfo getChannelInfo(int pos) throws RemoteException;

    boolean setChannelInfo(int pos, ATVChannelInfo channelInfo) throws RemoteException;

    int getNextChannelNum(int pos, boolean isUp) throws RemoteException;

    boolean swapChannel(int src, int dst) throws RemoteException;

    int getChannelVolComp(int pos) throws RemoteException;

    boolean setChannelVolComp(int pos, int volComp) throws RemoteException;

    boolean getChannelSkip(int pos) throws RemoteException;

    void skipChannel(int pos) throws RemoteException;

    void unSkipChannel(int pos) throws RemoteException;

    boolean getChannelLock(int pos) throws RemoteException;

    boolean lockChannel(int pos) throws RemoteException;

    boolean unLockChannel(int pos) throws RemoteException;

    boolean getChannelFavorite(int pos) throws RemoteException;

    void setChannelFavorite(int pos) throws RemoteException;

    void unSetChannelFavorite(int pos) throws RemoteException;

    String getChannelName(int pos) throws RemoteException;

    void setChannelName(int pos, String name) throws RemoteException;

    String getChannelLogoURL(int pos) throws RemoteException;

    boolean setChannelLogoURL(int pos, String url) throws RemoteException;

    boolean updateChannelinfo() throws RemoteException;

    boolean resetAllChannel() throws RemoteException;

    int getChannelMtsSel(int pos) throws RemoteException;

    void setChannelMtsSel(int pos, int mtsSel) throws RemoteException;

    int getChannelPlayTime_proxy(int mainNum) throws RemoteException;

    boolean isATVFavorite() throws RemoteException;

    void setATVFavorite(boolean enable) throws RemoteException;

    String[] getSettingUnResetPackages() throws RemoteException;

    String[] getFactoryUnResetPackages() throws RemoteException;

    boolean resetTVOSIntSettings_proxy(int iFactory) throws RemoteException;

    boolean enterFactoryMode_proxy() throws RemoteException;

    TVOSVersion getTVOSVersion() throws RemoteException;

    void enterSetting() throws RemoteException;

    void enterInfo() throws RemoteException;

    boolean isScanning() throws RemoteException;

    boolean isSupportDTV() throws RemoteException;

    boolean isRadio() throws RemoteException;

    List<DTVChannelInfo> getDTVChannelList(EnumServiceType serviceType) throws RemoteException;

    List<DTVChannelInfo> getDTVChannelList() throws RemoteException;

    List<DTVChannelInfo> getDTVRadioList() throws RemoteException;

    List<DTVChannelInfo> getDTVProgramList() throws RemoteException;

    int getDTVCurrentChannel() throws RemoteException;

    int addDTVTimer(InterTimerInfo timerInfo) throws RemoteException;

    int deleteDTVTimer(InterTimerInfo timerInfo) throws RemoteException;

    List<InterTimerInfo> getDTVTimerList(int index) throws RemoteException;

    int deleteAllDTVTimer() throws RemoteException;

    int getDTVCurSourceID() throws RemoteException;

    int getCurrentPlayerScenes() throws RemoteException;

    void enterCommonSetting() throws RemoteException;

    CHMWVersion getCHMWSVersion() throws RemoteException;

    void updateKeyboardConvertFlag(boolean flag) throws RemoteException;

    boolean isHelpOn() throws RemoteException;

    void setHelpOnOff(boolean enable) throws RemoteException;

    int getDebugLevel() throws RemoteException;

    void setDebugLevel(int level) throws RemoteException;

    boolean getHotelMode() throws RemoteException;

    void setHotelMode(boolean enable) throws RemoteException;

    int getHotelPowerOnMode() throws RemoteException;

    void setHotelPowerOnMode(int mode) throws RemoteException;

    int getHotelPowerOnMusicVolume() throws RemoteException;

    void setHotelPowerOnMusicVolume(int volume) throws RemoteException;

    int getHotelPowerOnLogoMode() throws RemoteException;

    void setHotelPowerOnLogoMode(int mode) throws RemoteException;

    int getHotelLogoNum() throws RemoteException;

    void setHotelLogoNum(int num) throws RemoteException;

    int getHotelLogoDisplayTime() throws RemoteException;

    void setHotelLogoDisplayTime(int time) throws RemoteException;

    int getHotelCloneMode() throws RemoteException;

    void setHotelCloneMode(int mode) throws RemoteException;

    boolean hotelClone() throws RemoteException;

    int getHotelPowerOnVolume() throws RemoteException;

    void setHotelPowerOnVolume(int volume) throws RemoteException;

    int getHotelPowerOnSource() throws RemoteException;

    void setHotelPowerOnSource(int source) throws RemoteException;

    int getHotelPowerOnChannel() throws RemoteException;

    void setHotelPowerOnChannel(int channel) throws RemoteException;

    boolean getHotelAutoPresetFlag() throws RemoteException;

    void setHotelAutoPresetFlag(boolean flag) throws RemoteException;

    int getHotelMaxVolume() throws RemoteException;

    void setHotelMaxVolume(int maxVolume) throws RemoteException;

    boolean getHotelLocalKeyLockFlag() throws RemoteException;

    void setHotelLocalKeyLockFlag(boolean flag) throws RemoteException;

    boolean getHotelTuneLockFlag() throws RemoteException;

    void setHotelTuneLockFlag(boolean flag) throws RemoteException;

    int getHotelMusicMode() throws RemoteException;

    void setHotelMusicMode(int mode) throws RemoteException;

    int getHotelMusicChannel1(boolean isPrivate) throws RemoteException;

    void setHotelMusicChannel1(int channel, boolean isPrivate) throws RemoteException;

    int getHotelMusicChannel2(boolean isPrivate) throws RemoteException;

    void setHotelMusicChannel2(int channel, boolean isPrivate) throws RemoteException;

    int getHotelMusicChannel3(boolean isPrivate) throws RemoteException;

    void setHotelMusicChannel3(int channel, boolean isPrivate) throws RemoteException;

    int getHotelMusicChannelStart(boolean isPrivate) throws RemoteException;

    void setHotelMusicChannelStart(int channel, boolean isPrivate) throws RemoteException;

    int getHotelMusicChannelEnd(boolean isPrivate) throws RemoteException;

    void setHotelMusicChannelEnd(int channel, boolean isPrivate) throws RemoteException;

    boolean isMusicChannel(int channel, boolean isPrivate) throws RemoteException;

    int getOsdLanguage() throws RemoteException;

    void saveOsdLanguage(int language) throws RemoteException;

    boolean getATVPresetFlag() throws RemoteException;

    void setATVPresetFlag(boolean flag) throws RemoteException;

    boolean isHotelMode() throws RemoteException;

    boolean isProgramTuneLock() throws RemoteException;

    boolean isLocalKeyLock() throws RemoteException;

    boolean sysIsMusicChannel(int channel, boolean isPrivate) throws RemoteException;

    void startHotel() throws RemoteException;

    int runningTDA18273CheckRFFilterRobustness() throws RemoteException;

    int getRfRilterRatingVHFLow0Margin() throws RemoteException;

    int getRfRilterRatingVHFLow1Margin() throws RemoteException;

    int getRfRilterRatingVHFHigh0Margin() throws RemoteException;

    int getRfRilterRatingVHFHigh1Margin() throws RemoteException;

    int getRfRilterRatingUHFLow0Margin() throws RemoteException;

    int getRfRilterRatingUHFLow1Margin() throws RemoteException;

    int getRfRilterRatingUHFHigh0Margin() throws RemoteException;

    int getRfRilterRatingUHFHigh1Margin() throws RemoteException;

    void setIndividualChannelVolume(int nChannelVolume, int isUser) throws RemoteException;

    void setChannelDelay(int nDelayValue, int nSourceValue) throws RemoteException;

    int getChannelDelay(int srcInput) throws RemoteException;

    void setAvOutChannelDelay(int nDelayValue) throws RemoteException;

    int getAvOutChannelDelay() throws RemoteException;

    void setAvOutAudioCompensation(int value) throws RemoteException;

    int getAvOutAudioCompensation() throws RemoteException;

    boolean get3DMmp4k1kStatus() throws RemoteException;

    void setGammaIndex(int index) throws RemoteException;

    int getGammaIndex() throws RemoteException;

    int getPdpLogicUpdateChecksum() throws RemoteException;

    boolean updatePdpLogic(byte[] data, int size) throws RemoteException;

    boolean updateCurrentPaneldata() throws RemoteException;

    boolean setPQOnOff(boolean onOff) throws RemoteException;

    boolean setMicPhoneVolumeCompensation(int value) throws RemoteException;

    int getCurrentProductIsDTV() throws RemoteException;

    void ActivateComponent(String componentName) throws RemoteException;

    void InActivateCompoent(String componentName) throws RemoteException;

    int[] getAPLBlockDataTbl() throws RemoteException;

    void updateSysStatus(String status) throws RemoteException;

    boolean IsTTXAvail() throws RemoteException;

    void sendkeyEvent(int code, int action) throws RemoteException;

    void Market_UpdateCurVolume() throws RemoteException;

    boolean getShopMode() throws RemoteException;

    void saveShopMode(boolean shopmode) throws RemoteException;

    boolean setFilmMode(int filmmode) throws RemoteException;

    int getFilmMode() throws RemoteException;

    boolean disabledbl(boolean bDisableDbl) throws RemoteException;

    boolean isKeyboardKey(int deviceId, int keyCode) throws RemoteException;

    boolean stop() throws RemoteException;

    boolean restorePlay() throws RemoteException;

    void startFileManager() throws RemoteException;

    void startSearch() throws RemoteException;

    void startApplicationlist() throws RemoteException;

    public static abstract class Stub extends Binder implements ITVService {
        private static final String DESCRIPTOR = "com.syvovio.tvos.service.ITVService";
        static final int TRANSACTION_isAtvDtvApkRunning = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_isAtvDtvMainActivityRunning = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_unregisterAll = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_registerCallback = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_unregisterCallback = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_play_proxy = (IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_playNextChannel_proxy = (IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_startScan_proxy = (IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_updateAft_proxy = (IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_isAftEnabled_proxy = (IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_getTunerPllStep_proxy = (IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_setPlayFreq_proxy = (IBinder.FIRST_CALL_TRANSACTION + 11);
        static final int TRANSACTION_pauseScan_proxy = (IBinder.FIRST_CALL_TRANSACTION + 12);
        static final int TRANSACTION_resumeScan_proxy = (IBinder.FIRST_CALL_TRANSACTION + 13);
        static final int TRANSACTION_stopScan_proxy = (IBinder.FIRST_CALL_TRANSACTION + 14);
        static final int TRANSACTION_getPlayAudioMode_proxy = (IBinder.FIRST_CALL_TRANSACTION + 15);
        static final int TRANSACTION_updateAudioMtsSel_proxy = (IBinder.FIRST_CALL_TRANSACTION + 16);
        static final int TRANSACTION_freezeVideo_proxy = (IBinder.FIRST_CALL_TRANSACTION + 17);
        static final int TRANSACTION_muteVideo_proxy = (IBinder.FIRST_CALL_TRANSACTION + 18);
        static final int TRANSACTION_muteVideo = (IBinder.FIRST_CALL_TRANSACTION + 19);
        static final int TRANSACTION_muteVideo_1 = (IBinder.FIRST_CALL_TRANSACTION + 20);
        static final int TRANSACTION_isMuteVideo_proxy = (IBinder.FIRST_CALL_TRANSACTION + 21);
        static final int TRANSACTION_enableSourcePlugDetect = (IBinder.FIRST_CALL_TRANSACTION + 22);
        static final int TRANSACTION_isSourcePlugOn_proxy = (IBinder.FIRST_CALL_TRANSACTION + 23);
        static final int TRANSACTION_startInputSource_proxy = (IBinder.FIRST_CALL_TRANSACTION + 24);
        static final int TRANSACTION_selectInputSource_proxy = (IBinder.FIRST_CALL_TRANSACTION + 25);
        static final int TRANSACTION_getCurInputSource_proxy = (IBinder.FIRST_CALL_TRANSACTION + 26);
        static final int TRANSACTION_returnLastInputSource_proxy = (IBinder.FIRST_CALL_TRANSACTION + 27);
        static final int TRANSACTION_restorePlayerScenes_proxy = (IBinder.FIRST_CALL_TRANSACTION + 28);
        static final int TRANSACTION_getInputSourceList_proxy = (IBinder.FIRST_CALL_TRANSACTION + 29);
        static final int TRANSACTION_getPipPopSupportedSourceList_proxy = (IBinder.FIRST_CALL_TRANSACTION + 30);
        static final int TRANSACTION_enablePip_proxy = (IBinder.FIRST_CALL_TRANSACTION + 31);
        static final int TRANSACTION_enablePop_proxy = (IBinder.FIRST_CALL_TRANSACTION + 32);
        static final int TRANSACTION_setPipSubWindow_proxy = (IBinder.FIRST_CALL_TRANSACTION + 33);
        static final int TRANSACTION_switchFocusWindow_proxy = (IBinder.FIRST_CALL_TRANSACTION + 34);
        static final int TRANSACTION_isHdmiMode_proxy = (IBinder.FIRST_CALL_TRANSACTION + 35);
        static final int TRANSACTION_isSignalStable_proxy = (IBinder.FIRST_CALL_TRANSACTION + 36);
        static final int TRANSACTION_getVideoInfo_proxy = (IBinder.FIRST_CALL_TRANSACTION + 37);
        static final int TRANSACTION_isVideoPlaying = (IBinder.FIRST_CALL_TRANSACTION + 38);
        static final int TRANSACTION_isPlaying_proxy = (IBinder.FIRST_CALL_TRANSACTION + 39);
        static final int TRANSACTION_setPlayWindow_proxy = (IBinder.FIRST_CALL_TRANSACTION + 40);
        static final int TRANSACTION_setOverScanZoomFull = (IBinder.FIRST_CALL_TRANSACTION + 41);
        static final int TRANSACTION_getPlayWindow_proxy = (IBinder.FIRST_CALL_TRANSACTION + 42);
        static final int TRANSACTION_getFullPlayWindow_proxy = (IBinder.FIRST_CALL_TRANSACTION + 43);
        static final int TRANSACTION_isFullDisplayWindow = (IBinder.FIRST_CALL_TRANSACTION + 44);
        static final int TRANSACTION_resetDisplayWindow = (IBinder.FIRST_CALL_TRANSACTION + 45);
        static final int TRANSACTION_requestResource_proxy = (IBinder.FIRST_CALL_TRANSACTION + 46);
        static final int TRANSACTION_releaseResource = (IBinder.FIRST_CALL_TRANSACTION + 47);
        static final int TRANSACTION_requestSpecResource = (IBinder.FIRST_CALL_TRANSACTION + 48);
        static final int TRANSACTION_releaseSpecResource = (IBinder.FIRST_CALL_TRANSACTION + 49);
        static final int TRANSACTION_setSourceNameIndex = (IBinder.FIRST_CALL_TRANSACTION + 50);
        static final int TRANSACTION_getSourceNameIndex = (IBinder.FIRST_CALL_TRANSACTION + 51);
        static final int TRANSACTION_getSourceNames = (IBinder.FIRST_CALL_TRANSACTION + 52);
        static final int TRANSACTION_getCurrSourceName = (IBinder.FIRST_CALL_TRANSACTION + 53);
        static final int TRANSACTION_getPowerOnInputSource = (IBinder.FIRST_CALL_TRANSACTION + 54);
        static final int TRANSACTION_getSourceWatchedTimes = (IBinder.FIRST_CALL_TRANSACTION + 55);
        static final int TRANSACTION_setSmartSourceOnOff = (IBinder.FIRST_CALL_TRANSACTION + 56);
        static final int TRANSACTION_getSmartSourceOnOff = (IBinder.FIRST_CALL_TRANSACTION + 57);
        static final int TRANSACTION_setSourceWatchedTimes = (IBinder.FIRST_CALL_TRANSACTION + 58);
        static final int TRANSACTION_getPictureMode = (IBinder.FIRST_CALL_TRANSACTION + 59);
        static final int TRANSACTION_setPictureMode = (IBinder.FIRST_CALL_TRANSACTION + 60);
        static final int TRANSACTION_getPictureItemValue = (IBinder.FIRST_CALL_TRANSACTION + 61);
        static final int TRANSACTION_setPictureItemValue = (IBinder.FIRST_CALL_TRANSACTION + 62);
        static final int TRANSACTION_getZoomMode = (IBinder.FIRST_CALL_TRANSACTION + 63);
        static final int TRANSACTION_setZoomMode = (IBinder.FIRST_CALL_TRANSACTION + 64);
        static final int TRANSACTION_getCinemaZoomParas = (IBinder.FIRST_CALL_TRANSACTION + 65);
        static final int TRANSACTION_setCinemaZoomParas = (IBinder.FIRST_CALL_TRANSACTION + 66);
        static final int TRANSACTION_getPanoZoomPos = (IBinder.FIRST_CALL_TRANSACTION + 67);
        static final int TRANSACTION_setPanoZoomPos = (IBinder.FIRST_CALL_TRANSACTION + 68);
        static final int TRANSACTION_getPicturePosition = (IBinder.FIRST_CALL_TRANSACTION + 69);
        static final int TRANSACTION_setPicturePosition = (IBinder.FIRST_CALL_TRANSACTION + 70);
        static final int TRANSACTION_getOverScanMode = (IBinder.FIRST_CALL_TRANSACTION + 71);
        static final int TRANSACTION_setOverScanMode = (IBinder.FIRST_CALL_TRANSACTION + 72);
        static final int TRANSACTION_getOverScanWindow = (IBinder.FIRST_CALL_TRANSACTION + 73);
        static final int TRANSACTION_setOverScanWindow = (IBinder.FIRST_CALL_TRANSACTION + 74);
        static final int TRANSACTION_resetOverScanWindow = (IBinder.FIRST_CALL_TRANSACTION + 75);
        static final int TRANSACTION_getColorTempMode = (IBinder.FIRST_CALL_TRANSACTION + 76);
        static final int TRANSACTION_setColorTempMode = (IBinder.FIRST_CALL_TRANSACTION + 77);
        static final int TRANSACTION_getColorTempItem = (IBinder.FIRST_CALL_TRANSACTION + 78);
        static final int TRANSACTION_setColorTempItem = (IBinder.FIRST_CALL_TRANSACTION + 79);
        static final int TRANSACTION_getNRFlag = (IBinder.FIRST_CALL_TRANSACTION + 80);
        static final int TRANSACTION_setNRFlage = (IBinder.FIRST_CALL_TRANSACTION + 81);
        static final int TRANSACTION_getPQIncreaseFlag = (IBinder.FIRST_CALL_TRANSACTION + 82);
        static final int TRANSACTION_setPQIncreaseFlag = (IBinder.FIRST_CALL_TRANSACTION + 83);
        static final int TRANSACTION_getBackLight = (IBinder.FIRST_CALL_TRANSACTION + 84);
        static final int TRANSACTION_setBackLight = (IBinder.FIRST_CALL_TRANSACTION + 85);
        static final int TRANSACTION_getDynamicDepthFlag = (IBinder.FIRST_CALL_TRANSACTION + 86);
        static final int TRANSACTION_setDynamicDepthFlag = (IBinder.FIRST_CALL_TRANSACTION + 87);
        static final int TRANSACTION_getMemmcFlag = (IBinder.FIRST_CALL_TRANSACTION + 88);
        static final int TRANSACTION_setMemmcFlag = (IBinder.FIRST_CALL_TRANSACTION + 89);
        static final int TRANSACTION_getBlackLevelFlag = (IBinder.FIRST_CALL_TRANSACTION + 90);
        static final int TRANSACTION_setBlackLevelFlag = (IBinder.FIRST_CALL_TRANSACTION + 91);
        static final int TRANSACTION_IsHDMI = (IBinder.FIRST_CALL_TRANSACTION + 92);
        static final int TRANSACTION_startPcModeAtuoTune = (IBinder.FIRST_CALL_TRANSACTION + 93);
        static final int TRANSACTION_getClock = (IBinder.FIRST_CALL_TRANSACTION + 94);
        static final int TRANSACTION_setClock = (IBinder.FIRST_CALL_TRANSACTION + 95);
        static final int TRANSACTION_getPhase = (IBinder.FIRST_CALL_TRANSACTION + 96);
        static final int TRANSACTION_setPhase = (IBinder.FIRST_CALL_TRANSACTION + 97);
        static final int TRANSACTION_getPCModeFlag = (IBinder.FIRST_CALL_TRANSACTION + 98);
        static final int TRANSACTION_setPCModeFlag = (IBinder.FIRST_CALL_TRANSACTION + 99);
        static final int TRANSACTION_getResolution = (IBinder.FIRST_CALL_TRANSACTION + 100);
        static final int TRANSACTION_setResolution = (IBinder.FIRST_CALL_TRANSACTION + 101);
        static final int TRANSACTION_getPixelMoveFlag = (IBinder.FIRST_CALL_TRANSACTION + 102);
        static final int TRANSACTION_setPixelMoveFlag = (IBinder.FIRST_CALL_TRANSACTION + 103);
        static final int TRANSACTION_get4X3EdgeMode = (IBinder.FIRST_CALL_TRANSACTION + 104);
        static final int TRANSACTION_set4X3EdgeMode = (IBinder.FIRST_CALL_TRANSACTION + 105);
        static final int TRANSACTION_getScreenProtectMode = (IBinder.FIRST_CALL_TRANSACTION + 106);
        static final int TRANSACTION_setScreenProtectMode = (IBinder.FIRST_CALL_TRANSACTION + 107);
        static final int TRANSACTION_getPowerSaveFlag = (IBinder.FIRST_CALL_TRANSACTION + 108);
        static final int TRANSACTION_setPowerSaveFlag = (IBinder.FIRST_CALL_TRANSACTION + 109);
        static final int TRANSACTION_getPowerConsumption = (IBinder.FIRST_CALL_TRANSACTION + 110);
        static final int TRANSACTION_getEyeLoveFlag = (IBinder.FIRST_CALL_TRANSACTION + 111);
        static final int TRANSACTION_setEyeLoveFlag = (IBinder.FIRST_CALL_TRANSACTION + 112);
        static final int TRANSACTION_getColorRoomItem = (IBinder.FIRST_CALL_TRANSACTION + 113);
        static final int TRANSACTION_setColorRoomItem = (IBinder.FIRST_CALL_TRANSACTION + 114);
        static final int TRANSACTION_resetPictrue = (IBinder.FIRST_CALL_TRANSACTION + 115);
        static final int TRANSACTION_resetPictureColorSpace = (IBinder.FIRST_CALL_TRANSACTION + 116);
        static final int TRANSACTION_getSoundMode = (IBinder.FIRST_CALL_TRANSACTION + 117);
        static final int TRANSACTION_setSoundMode = (IBinder.FIRST_CALL_TRANSACTION + 118);
        static final int TRANSACTION_getSoundModeItem = (IBinder.FIRST_CALL_TRANSACTION + 119);
        static final int TRANSACTION_setSoundModeItem = (IBinder.FIRST_CALL_TRANSACTION + 120);
        static final int TRANSACTION_getSurroundFlag = (IBinder.FIRST_CALL_TRANSACTION + 121);
        static final int TRANSACTION_setSurroundFlag = (IBinder.FIRST_CALL_TRANSACTION + 122);
        static final int TRANSACTION_setAudioChannelVolume = (IBinder.FIRST_CALL_TRANSACTION + 123);
        static final int TRANSACTION_setAudioTV = (IBinder.FIRST_CALL_TRANSACTION + 124);
        static final int TRANSACTION_setAudioUSB = (IBinder.FIRST_CALL_TRANSACTION + 125);
        static final int TRANSACTION_getBalance = (IBinder.FIRST_CALL_TRANSACTION + 126);
        static final int TRANSACTION_setBalance = (IBinder.FIRST_CALL_TRANSACTION + 127);
        static final int TRANSACTION_getMuteFlag = (IBinder.FIRST_CALL_TRANSACTION + 128);
        static final int TRANSACTION_setMuteFlag = (IBinder.FIRST_CALL_TRANSACTION + 129);
        static final int TRANSACTION_enableUserMute = (IBinder.FIRST_CALL_TRANSACTION + 130);
        static final int TRANSACTION_getVolume = (IBinder.FIRST_CALL_TRANSACTION + 131);
        static final int TRANSACTION_setVolume = (IBinder.FIRST_CALL_TRANSACTION + 132);
        static final int TRANSACTION_getAudioType = (IBinder.FIRST_CALL_TRANSACTION + 133);
        static final int TRANSACTION_getSpdifMode = (IBinder.FIRST_CALL_TRANSACTION + 134);
        static final int TRANSACTION_setSPdifMode = (IBinder.FIRST_CALL_TRANSACTION + 135);
        static final int TRANSACTION_getSpeaker = (IBinder.FIRST_CALL_TRANSACTION + 136);
        static final int TRANSACTION_setSpeaker = (IBinder.FIRST_CALL_TRANSACTION + 137);
        static final int TRANSACTION_getSoundChannel = (IBinder.FIRST_CALL_TRANSACTION + 138);
        static final int TRANSACTION_setSoundChannel = (IBinder.FIRST_CALL_TRANSACTION + 139);
        static final int TRANSACTION_updateVolumeCompVal = (IBinder.FIRST_CALL_TRANSACTION + 140);
        static final int TRANSACTION_getAVCFlag = (IBinder.FIRST_CALL_TRANSACTION + 141);
        static final int TRANSACTION_setAVCFlag = (IBinder.FIRST_CALL_TRANSACTION + 142);
        static final int TRANSACTION_needSelectMicroPhone = (IBinder.FIRST_CALL_TRANSACTION + 143);
        static final int TRANSACTION_selectMicroPhone = (IBinder.FIRST_CALL_TRANSACTION + 144);
        static final int TRANSACTION_isEnablePowerOnMusic = (IBinder.FIRST_CALL_TRANSACTION + 145);
        static final int TRANSACTION_setPowerOnMusic = (IBinder.FIRST_CALL_TRANSACTION + 146);
        static final int TRANSACTION_isEnableKeySound = (IBinder.FIRST_CALL_TRANSACTION + 147);
        static final int TRANSACTION_setKeySound = (IBinder.FIRST_CALL_TRANSACTION + 148);
        static final int TRANSACTION_GetSpectrumInfo = (IBinder.FIRST_CALL_TRANSACTION + 149);
        static final int TRANSACTION_resetSound = (IBinder.FIRST_CALL_TRANSACTION + 150);
        static final int TRANSACTION_getSupport3DMode = (IBinder.FIRST_CALL_TRANSACTION + 151);
        static final int TRANSACTION_getReal3DFlag = (IBinder.FIRST_CALL_TRANSACTION + 152);
        static final int TRANSACTION_get3DMode = (IBinder.FIRST_CALL_TRANSACTION + 153);
        static final int TRANSACTION_select3DMode = (IBinder.FIRST_CALL_TRANSACTION + 154);
        static final int TRANSACTION_get3Dto2DFlag = (IBinder.FIRST_CALL_TRANSACTION + 155);
        static final int TRANSACTION_select3Dto2DFlag = (IBinder.FIRST_CALL_TRANSACTION + 156);
        static final int TRANSACTION_getLRSwitchFlag = (IBinder.FIRST_CALL_TRANSACTION + 157);
        static final int TRANSACTION_selectLRSwitchFlag = (IBinder.FIRST_CALL_TRANSACTION + 158);
        static final int TRANSACTION_getWatchDistance = (IBinder.FIRST_CALL_TRANSACTION + 159);
        static final int TRANSACTION_setWatchDistance = (IBinder.FIRST_CALL_TRANSACTION + 160);
        static final int TRANSACTION_getComfortable = (IBinder.FIRST_CALL_TRANSACTION + 161);
        static final int TRANSACTION_setComfortable = (IBinder.FIRST_CALL_TRANSACTION + 162);
        static final int TRANSACTION_get3Ddepth = (IBinder.FIRST_CALL_TRANSACTION + 163);
        static final int TRANSACTION_select3Ddepth = (IBinder.FIRST_CALL_TRANSACTION + 164);
        static final int TRANSACTION_getOSD3Ddepth = (IBinder.FIRST_CALL_TRANSACTION + 165);
        static final int TRANSACTION_selectOSD3Ddepth = (IBinder.FIRST_CALL_TRANSACTION + 166);
        static final int TRANSACTION_getAutoDetectFlag = (IBinder.FIRST_CALL_TRANSACTION + 167);
        static final int TRANSACTION_selectAutoDetectFlag = (IBinder.FIRST_CALL_TRANSACTION + 168);
        static final int TRANSACTION_SetApStatus = (IBinder.FIRST_CALL_TRANSACTION + 169);
        static final int TRANSACTION_startCaptureLogo = (IBinder.FIRST_CALL_TRANSACTION + 170);
        static final int TRANSACTION_stopCaptureLogo = (IBinder.FIRST_CALL_TRANSACTION + 171);
        static final int TRANSACTION_getPanelInfo = (IBinder.FIRST_CALL_TRANSACTION + 172);
        static final int TRANSACTION_getAllPanelList = (IBinder.FIRST_CALL_TRANSACTION + 173);
        static final int TRANSACTION_selectPanelWithName = (IBinder.FIRST_CALL_TRANSACTION + 174);
        static final int TRANSACTION_getCurrentPanelIndex = (IBinder.FIRST_CALL_TRANSACTION + 175);
        static final int TRANSACTION_getSupportPanelNum = (IBinder.FIRST_CALL_TRANSACTION + 176);
        static final int TRANSACTION_getPanelMemcFlag = (IBinder.FIRST_CALL_TRANSACTION + 177);
        static final int TRANSACTION_getPanel4Kmultiplied2KFlag = (IBinder.FIRST_CALL_TRANSACTION + 178);
        static final int TRANSACTION_setPanelDBLParavalue = (IBinder.FIRST_CALL_TRANSACTION + 179);
        static final int TRANSACTION_getPanelDBLParavalue = (IBinder.FIRST_CALL_TRANSACTION + 180);
        static final int TRANSACTION_selectPanelWithindex = (IBinder.FIRST_CALL_TRANSACTION + 181);
        static final int TRANSACTION_getCurProductName = (IBinder.FIRST_CALL_TRANSACTION + 182);
        static final int TRANSACTION_getAllProductList = (IBinder.FIRST_CALL_TRANSACTION + 183);
        static final int TRANSACTION_getCurrentProductIndex = (IBinder.FIRST_CALL_TRANSACTION + 184);
        static final int TRANSACTION_selectProductWithIndex = (IBinder.FIRST_CALL_TRANSACTION + 185);
        static final int TRANSACTION_getSupportProductNum = (IBinder.FIRST_CALL_TRANSACTION + 186);
        static final int TRANSACTION_selectProductWithName = (IBinder.FIRST_CALL_TRANSACTION + 187);
        static final int TRANSACTION_getCurProductType = (IBinder.FIRST_CALL_TRANSACTION + 188);
        static final int TRANSACTION_getCurProductSPDIFType = (IBinder.FIRST_CALL_TRANSACTION + 189);
        static final int TRANSACTION_getBuildTime = (IBinder.FIRST_CALL_TRANSACTION + 190);
        static final int TRANSACTION_getPQVersion = (IBinder.FIRST_CALL_TRANSACTION + 191);
        static final int TRANSACTION_getAQVersion = (IBinder.FIRST_CALL_TRANSACTION + 192);
        static final int TRANSACTION_getFPVersion = (IBinder.FIRST_CALL_TRANSACTION + 193);
        static final int TRANSACTION_getHWVersion = (IBinder.FIRST_CALL_TRANSACTION + 194);
        static final int TRANSACTION_getMAC = (IBinder.FIRST_CALL_TRANSACTION + 195);
        static final int TRANSACTION_setMAC = (IBinder.FIRST_CALL_TRANSACTION + 196);
        static final int TRANSACTION_getScreenCS = (IBinder.FIRST_CALL_TRANSACTION + 197);
        static final int TRANSACTION_upgradeScreen = (IBinder.FIRST_CALL_TRANSACTION + 198);
        static final int TRANSACTION_getPIDStatus = (IBinder.FIRST_CALL_TRANSACTION + 199);
        static final int TRANSACTION_getPID = (IBinder.FIRST_CALL_TRANSACTION + 200);
        static final int TRANSACTION_setPID = (IBinder.FIRST_CALL_TRANSACTION + 201);
        static final int TRANSACTION_resetEEP = (IBinder.FIRST_CALL_TRANSACTION + 202);
        static final int TRANSACTION_getDTVMWVersion = (IBinder.FIRST_CALL_TRANSACTION + 203);
        static final int TRANSACTION_getDTVCardStatus = (IBinder.FIRST_CALL_TRANSACTION + 204);
        static final int TRANSACTION_getDTVTime = (IBinder.FIRST_CALL_TRANSACTION + 205);
        static final int TRANSACTION_getNetActive = (IBinder.FIRST_CALL_TRANSACTION + 206);
        static final int TRANSACTION_factoryManualNetAct = (IBinder.FIRST_CALL_TRANSACTION + 207);
        static final int TRANSACTION_marketManualNetAct = (IBinder.FIRST_CALL_TRANSACTION + 208);
        static final int TRANSACTION_clearNetActive = (IBinder.FIRST_CALL_TRANSACTION + 209);
        static final int TRANSACTION_clearApp = (IBinder.FIRST_CALL_TRANSACTION + 210);
        static final int TRANSACTION_energyEfficiency = (IBinder.FIRST_CALL_TRANSACTION + 211);
        static final int TRANSACTION_isSuportEnergySave = (IBinder.FIRST_CALL_TRANSACTION + 212);
        static final int TRANSACTION_getEnergySaveMode = (IBinder.FIRST_CALL_TRANSACTION + 213);
        static final int TRANSACTION_setEnergySaveMode = (IBinder.FIRST_CALL_TRANSACTION + 214);
        static final int TRANSACTION_getEnergySavePromptMode = (IBinder.FIRST_CALL_TRANSACTION + 215);
        static final int TRANSACTION_setEnergySavePromptMode = (IBinder.FIRST_CALL_TRANSACTION + 216);
        static final int TRANSACTION_getEnergySavePromptValue = (IBinder.FIRST_CALL_TRANSACTION + 217);
        static final int TRANSACTION_getNoSignalPowerOffMode = (IBinder.FIRST_CALL_TRANSACTION + 218);
        static final int TRANSACTION_setNoSignalPowerOffMode = (IBinder.FIRST_CALL_TRANSACTION + 219);
        static final int TRANSACTION_getVGASleepMode = (IBinder.FIRST_CALL_TRANSACTION + 220);
        static final int TRANSACTION_setVGASleepMode = (IBinder.FIRST_CALL_TRANSACTION + 221);
        static final int TRANSACTION_readPeripheral = (IBinder.FIRST_CALL_TRANSACTION + 222);
        static final int TRANSACTION_writePeripheral = (IBinder.FIRST_CALL_TRANSACTION + 223);
        static final int TRANSACTION_setDriverOperate = (IBinder.FIRST_CALL_TRANSACTION + 224);
        static final int TRANSACTION_getDriverOperate = (IBinder.FIRST_CALL_TRANSACTION + 225);
        static final int TRANSACTION_getCurrentProductRsvForDTV = (IBinder.FIRST_CALL_TRANSACTION + 226);
        static final int TRANSACTION_getCurrentProductIsCH = (IBinder.FIRST_CALL_TRANSACTION + 227);
        static final int TRANSACTION_getCurrentProductMicrophone = (IBinder.FIRST_CALL_TRANSACTION + 228);
        static final int TRANSACTION_getCurrentProductIncludeEducation = (IBinder.FIRST_CALL_TRANSACTION + 229);
        static final int TRANSACTION_getCurrentProductIncludePCModule = (IBinder.FIRST_CALL_TRANSACTION + 230);
        static final int TRANSACTION_getCurrentProductWIFIType = (IBinder.FIRST_CALL_TRANSACTION + 231);
        static final int TRANSACTION_getCurrentProductCameraType = (IBinder.FIRST_CALL_TRANSACTION + 232);
        static final int TRANSACTION_getCurrentProduct3DEmit = (IBinder.FIRST_CALL_TRANSACTION + 233);
        static final int TRANSACTION_getScreenLRMirror = (IBinder.FIRST_CALL_TRANSACTION + 234);
        static final int TRANSACTION_getScreenUDMirror = (IBinder.FIRST_CALL_TRANSACTION + 235);
        static final int TRANSACTION_writeI2C = (IBinder.FIRST_CALL_TRANSACTION + 236);
        static final int TRANSACTION_readI2C = (IBinder.FIRST_CALL_TRANSACTION + 237);
        static final int TRANSACTION_writeI2CForSeries = (IBinder.FIRST_CALL_TRANSACTION + 238);
        static final int TRANSACTION_readI2CForSeries = (IBinder.FIRST_CALL_TRANSACTION + 239);
        static final int TRANSACTION_enterScreenSaver = (IBinder.FIRST_CALL_TRANSACTION + 240);
        static final int TRANSACTION_lockScreenSaver = (IBinder.FIRST_CALL_TRANSACTION + 241);
        static final int TRANSACTION_unlockScreenSaver = (IBinder.FIRST_CALL_TRANSACTION + 242);
        static final int TRANSACTION_leaveScreenSaver = (IBinder.FIRST_CALL_TRANSACTION + 243);
        static final int TRANSACTION_systemStandby = (IBinder.FIRST_CALL_TRANSACTION + 244);
        static final int TRANSACTION_setDTVPlayingInfo = (IBinder.FIRST_CALL_TRANSACTION + 245);
        static final int TRANSACTION_addAnScheduleTask = (IBinder.FIRST_CALL_TRANSACTION + 246);
        static final int TRANSACTION_delAnScheduleTask = (IBinder.FIRST_CALL_TRANSACTION + 247);
        static final int TRANSACTION_getTaskList = (IBinder.FIRST_CALL_TRANSACTION + 248);
        static final int TRANSACTION_postSystemKeyEvent_proxy = (IBinder.FIRST_CALL_TRANSACTION + 249);
        static final int TRANSACTION_getChannelMax = (IBinder.FIRST_CALL_TRANSACTION + 250);
        static final int TRANSACTION_getValidChannelCount = (IBinder.FIRST_CALL_TRANSACTION + 251);
        static final int TRANSACTION_getCurChannelNum = (IBinder.FIRST_CALL_TRANSACTION + 252);
        static final int TRANSACTION_getChannelInfo = (IBinder.FIRST_CALL_TRANSACTION + 253);
        static final int TRANSACTION_setChannelInfo = (IBinder.FIRST_CALL_TRANSACTION + 254);
        static final int TRANSACTION_getNextChannelNum = (IBinder.FIRST_CALL_TRANSACTION + 255);
        static final int TRANSACTION_swapChannel = (IBinder.FIRST_CALL_TRANSACTION + 256);
        static final int TRANSACTION_getChannelVolComp = (IBinder.FIRST_CALL_TRANSACTION + 257);
        static final int TRANSACTION_setChannelVolComp = (IBinder.FIRST_CALL_TRANSACTION + 258);
        static final int TRANSACTION_getChannelSkip = (IBinder.FIRST_CALL_TRANSACTION + 259);
        static final int TRANSACTION_skipChannel = (IBinder.FIRST_CALL_TRANSACTION + 260);
        static final int TRANSACTION_unSkipChannel = (IBinder.FIRST_CALL_TRANSACTION + 261);
        static final int TRANSACTION_getChannelLock = (IBinder.FIRST_CALL_TRANSACTION + 262);
        static final int TRANSACTION_lockChannel = (IBinder.FIRST_CALL_TRANSACTION + 263);
        static final int TRANSACTION_unLockChannel = (IBinder.FIRST_CALL_TRANSACTION + 264);
        static final int TRANSACTION_getChannelFavorite = (IBinder.FIRST_CALL_TRANSACTION + 265);
        static final int TRANSACTION_setChannelFavorite = (IBinder.FIRST_CALL_TRANSACTION + 266);
        static final int TRANSACTION_unSetChannelFavorite = (IBinder.FIRST_CALL_TRANSACTION + 267);
        static final int TRANSACTION_getChannelName = (IBinder.FIRST_CALL_TRANSACTION + 268);
        static final int TRANSACTION_setChannelName = (IBinder.FIRST_CALL_TRANSACTION + 269);
        static final int TRANSACTION_getChannelLogoURL = (IBinder.FIRST_CALL_TRANSACTION + 270);
        static final int TRANSACTION_setChannelLogoURL = (IBinder.FIRST_CALL_TRANSACTION + 271);
        static final int TRANSACTION_updateChannelinfo = (IBinder.FIRST_CALL_TRANSACTION + 272);
        static final int TRANSACTION_resetAllChannel = (IBinder.FIRST_CALL_TRANSACTION + 273);
        static final int TRANSACTION_getChannelMtsSel = (IBinder.FIRST_CALL_TRANSACTION + 274);
        static final int TRANSACTION_setChannelMtsSel = (IBinder.FIRST_CALL_TRANSACTION + 275);
        static final int TRANSACTION_getChannelPlayTime_proxy = (IBinder.FIRST_CALL_TRANSACTION + 276);
        static final int TRANSACTION_isATVFavorite = (IBinder.FIRST_CALL_TRANSACTION + 277);
        static final int TRANSACTION_setATVFavorite = (IBinder.FIRST_CALL_TRANSACTION + 278);
        static final int TRANSACTION_getSettingUnResetPackages = (IBinder.FIRST_CALL_TRANSACTION + 279);
        static final int TRANSACTION_getFactoryUnResetPackages = (IBinder.FIRST_CALL_TRANSACTION + 280);
        static final int TRANSACTION_resetTVOSIntSettings_proxy = (IBinder.FIRST_CALL_TRANSACTION + 281);
        static final int TRANSACTION_enterFactoryMode_proxy = (IBinder.FIRST_CALL_TRANSACTION + 282);
        static final int TRANSACTION_getTVOSVersion = (IBinder.FIRST_CALL_TRANSACTION + 283);
        static final int TRANSACTION_enterSetting = (IBinder.FIRST_CALL_TRANSACTION + 284);
        static final int TRANSACTION_enterInfo = (IBinder.FIRST_CALL_TRANSACTION + 285);
        static final int TRANSACTION_isScanning = (IBinder.FIRST_CALL_TRANSACTION + 286);
        static final int TRANSACTION_isSupportDTV = (IBinder.FIRST_CALL_TRANSACTION + 287);
        static final int TRANSACTION_isRadio = (IBinder.FIRST_CALL_TRANSACTION + 288);
        static final int TRANSACTION_getDTVChannelList = (IBinder.FIRST_CALL_TRANSACTION + 289);
        static final int TRANSACTION_getDTVChannelList_1 = (IBinder.FIRST_CALL_TRANSACTION + 290);
        static final int TRANSACTION_getDTVRadioList = (IBinder.FIRST_CALL_TRANSACTION + 291);
        static final int TRANSACTION_getDTVProgramList = (IBinder.FIRST_CALL_TRANSACTION + 292);
        static final int TRANSACTION_getDTVCurrentChannel = (IBinder.FIRST_CALL_TRANSACTION + 293);
        static final int TRANSACTION_addDTVTimer = (IBinder.FIRST_CALL_TRANSACTION + 294);
        static final int TRANSACTION_deleteDTVTimer = (IBinder.FIRST_CALL_TRANSACTION + 295);
        static final int TRANSACTION_getDTVTimerList = (IBinder.FIRST_CALL_TRANSACTION + 296);
        static final int TRANSACTION_deleteAllDTVTimer = (IBinder.FIRST_CALL_TRANSACTION + 297);
        static final int TRANSACTION_getDTVCurSourceID = (IBinder.FIRST_CALL_TRANSACTION + 298);
        static final int TRANSACTION_getCurrentPlayerScenes = (IBinder.FIRST_CALL_TRANSACTION + 299);
        static final int TRANSACTION_enterCommonSetting = (IBinder.FIRST_CALL_TRANSACTION + 300);
        static final int TRANSACTION_getCHMWSVersion = (IBinder.FIRST_CALL_TRANSACTION + 301);
        static final int TRANSACTION_updateKeyboardConvertFlag = (IBinder.FIRST_CALL_TRANSACTION + 302);
        static final int TRANSACTION_isHelpOn = (IBinder.FIRST_CALL_TRANSACTION + 303);
        static final int TRANSACTION_setHelpOnOff = (IBinder.FIRST_CALL_TRANSACTION + 304);
        static final int TRANSACTION_getDebugLevel = (IBinder.FIRST_CALL_TRANSACTION + 305);
        static final int TRANSACTION_setDebugLevel = (IBinder.FIRST_CALL_TRANSACTION + 306);
        static final int TRANSACTION_getHotelMode = (IBinder.FIRST_CALL_TRANSACTION + 307);
        static final int TRANSACTION_setHotelMode = (IBinder.FIRST_CALL_TRANSACTION + 308);
        static final int TRANSACTION_getHotelPowerOnMode = (IBinder.FIRST_CALL_TRANSACTION + 309);
        static final int TRANSACTION_setHotelPowerOnMode = (IBinder.FIRST_CALL_TRANSACTION + 310);
        static final int TRANSACTION_getHotelPowerOnMusicVolume = (IBinder.FIRST_CALL_TRANSACTION + 311);
        static final int TRANSACTION_setHotelPowerOnMusicVolume = (IBinder.FIRST_CALL_TRANSACTION + 312);
        static final int TRANSACTION_getHotelPowerOnLogoMode = (IBinder.FIRST_CALL_TRANSACTION + 313);
        static final int TRANSACTION_setHotelPowerOnLogoMode = (IBinder.FIRST_CALL_TRANSACTION + 314);
        static final int TRANSACTION_getHotelLogoNum = (IBinder.FIRST_CALL_TRANSACTION + 315);
        static final int TRANSACTION_setHotelLogoNum = (IBinder.FIRST_CALL_TRANSACTION + 316);
        static final int TRANSACTION_getHotelLogoDisplayTime = (IBinder.FIRST_CALL_TRANSACTION + 317);
        static final int TRANSACTION_setHotelLogoDisplayTime = (IBinder.FIRST_CALL_TRANSACTION + 318);
        static final int TRANSACTION_getHotelCloneMode = (IBinder.FIRST_CALL_TRANSACTION + 319);
        static final int TRANSACTION_setHotelCloneMode = (IBinder.FIRST_CALL_TRANSACTION + 320);
        static final int TRANSACTION_hotelClone = (IBinder.FIRST_CALL_TRANSACTION + 321);
        static final int TRANSACTION_getHotelPowerOnVolume = (IBinder.FIRST_CALL_TRANSACTION + 322);
        static final int TRANSACTION_setHotelPowerOnVolume = (IBinder.FIRST_CALL_TRANSACTION + 323);
        static final int TRANSACTION_getHotelPowerOnSource = (IBinder.FIRST_CALL_TRANSACTION + 324);
        static final int TRANSACTION_setHotelPowerOnSource = (IBinder.FIRST_CALL_TRANSACTION + 325);
        static final int TRANSACTION_getHotelPowerOnChannel = (IBinder.FIRST_CALL_TRANSACTION + 326);
        static final int TRANSACTION_setHotelPowerOnChannel = (IBinder.FIRST_CALL_TRANSACTION + 327);
        static final int TRANSACTION_getHotelAutoPresetFlag = (IBinder.FIRST_CALL_TRANSACTION + 328);
        static final int TRANSACTION_setHotelAutoPresetFlag = (IBinder.FIRST_CALL_TRANSACTION + 329);
        static final int TRANSACTION_getHotelMaxVolume = (IBinder.FIRST_CALL_TRANSACTION + 330);
        static final int TRANSACTION_setHotelMaxVolume = (IBinder.FIRST_CALL_TRANSACTION + 331);
        static final int TRANSACTION_getHotelLocalKeyLockFlag = (IBinder.FIRST_CALL_TRANSACTION + 332);
        static final int TRANSACTION_setHotelLocalKeyLockFlag = (IBinder.FIRST_CALL_TRANSACTION + 333);
        static final int TRANSACTION_getHotelTuneLockFlag = (IBinder.FIRST_CALL_TRANSACTION + 334);
        static final int TRANSACTION_setHotelTuneLockFlag = (IBinder.FIRST_CALL_TRANSACTION + 335);
        static final int TRANSACTION_getHotelMusicMode = (IBinder.FIRST_CALL_TRANSACTION + 336);
        static final int TRANSACTION_setHotelMusicMode = (IBinder.FIRST_CALL_TRANSACTION + 337);
        static final int TRANSACTION_getHotelMusicChannel1 = (IBinder.FIRST_CALL_TRANSACTION + 338);
        static final int TRANSACTION_setHotelMusicChannel1 = (IBinder.FIRST_CALL_TRANSACTION + 339);
        static final int TRANSACTION_getHotelMusicChannel2 = (IBinder.FIRST_CALL_TRANSACTION + 340);
        static final int TRANSACTION_setHotelMusicChannel2 = (IBinder.FIRST_CALL_TRANSACTION + 341);
        static final int TRANSACTION_getHotelMusicChannel3 = (IBinder.FIRST_CALL_TRANSACTION + 342);
        static final int TRANSACTION_setHotelMusicChannel3 = (IBinder.FIRST_CALL_TRANSACTION + 343);
        static final int TRANSACTION_getHotelMusicChannelStart = (IBinder.FIRST_CALL_TRANSACTION + 344);
        static final int TRANSACTION_setHotelMusicChannelStart = (IBinder.FIRST_CALL_TRANSACTION + 345);
        static final int TRANSACTION_getHotelMusicChannelEnd = (IBinder.FIRST_CALL_TRANSACTION + 346);
        static final int TRANSACTION_setHotelMusicChannelEnd = (IBinder.FIRST_CALL_TRANSACTION + 347);
        static final int TRANSACTION_isMusicChannel = (IBinder.FIRST_CALL_TRANSACTION + 348);
        static final int TRANSACTION_getOsdLanguage = (IBinder.FIRST_CALL_TRANSACTION + 349);
        static final int TRANSACTION_saveOsdLanguage = (IBinder.FIRST_CALL_TRANSACTION + 350);
        static final int TRANSACTION_getATVPresetFlag = (IBinder.FIRST_CALL_TRANSACTION + 351);
        static final int TRANSACTION_setATVPresetFlag = (IBinder.FIRST_CALL_TRANSACTION + 352);
        static final int TRANSACTION_isHotelMode = (IBinder.FIRST_CALL_TRANSACTION + 353);
        static final int TRANSACTION_isProgramTuneLock = (IBinder.FIRST_CALL_TRANSACTION + 354);
        static final int TRANSACTION_isLocalKeyLock = (IBinder.FIRST_CALL_TRANSACTION + 355);
        static final int TRANSACTION_sysIsMusicChannel = (IBinder.FIRST_CALL_TRANSACTION + 356);
        static final int TRANSACTION_startHotel = (IBinder.FIRST_CALL_TRANSACTION + 357);
        static final int TRANSACTION_runningTDA18273CheckRFFilterRobustness = (IBinder.FIRST_CALL_TRANSACTION + 358);
        static final int TRANSACTION_getRfRilterRatingVHFLow0Margin = (IBinder.FIRST_CALL_TRANSACTION + 359);
        static final int TRANSACTION_getRfRilterRatingVHFLow1Margin = (IBinder.FIRST_CALL_TRANSACTION + 360);
        static final int TRANSACTION_getRfRilterRatingVHFHigh0Margin = (IBinder.FIRST_CALL_TRANSACTION + 361);
        static final int TRANSACTION_getRfRilterRatingVHFHigh1Margin = (IBinder.FIRST_CALL_TRANSACTION + 362);
        static final int TRANSACTION_getRfRilterRatingUHFLow0Margin = (IBinder.FIRST_CALL_TRANSACTION + 363);
        static final int TRANSACTION_getRfRilterRatingUHFLow1Margin = (IBinder.FIRST_CALL_TRANSACTION + 364);
        static final int TRANSACTION_getRfRilterRatingUHFHigh0Margin = (IBinder.FIRST_CALL_TRANSACTION + 365);
        static final int TRANSACTION_getRfRilterRatingUHFHigh1Margin = (IBinder.FIRST_CALL_TRANSACTION + 366);
        static final int TRANSACTION_setIndividualChannelVolume = (IBinder.FIRST_CALL_TRANSACTION + 367);
        static final int TRANSACTION_setChannelDelay = (IBinder.FIRST_CALL_TRANSACTION + 368);
        static final int TRANSACTION_getChannelDelay = (IBinder.FIRST_CALL_TRANSACTION + 369);
        static final int TRANSACTION_setAvOutChannelDelay = (IBinder.FIRST_CALL_TRANSACTION + 370);
        static final int TRANSACTION_getAvOutChannelDelay = (IBinder.FIRST_CALL_TRANSACTION + 371);
        static final int TRANSACTION_setAvOutAudioCompensation = (IBinder.FIRST_CALL_TRANSACTION + 372);
        static final int TRANSACTION_getAvOutAudioCompensation = (IBinder.FIRST_CALL_TRANSACTION + 373);
        static final int TRANSACTION_get3DMmp4k1kStatus = (IBinder.FIRST_CALL_TRANSACTION + 374);
        static final int TRANSACTION_setGammaIndex = (IBinder.FIRST_CALL_TRANSACTION + 375);
        static final int TRANSACTION_getGammaIndex = (IBinder.FIRST_CALL_TRANSACTION + 376);
        static final int TRANSACTION_getPdpLogicUpdateChecksum = (IBinder.FIRST_CALL_TRANSACTION + 377);
        static final int TRANSACTION_updatePdpLogic = (IBinder.FIRST_CALL_TRANSACTION + 378);
        static final int TRANSACTION_updateCurrentPaneldata = (IBinder.FIRST_CALL_TRANSACTION + 379);
        static final int TRANSACTION_setPQOnOff = (IBinder.FIRST_CALL_TRANSACTION + 380);
        static final int TRANSACTION_setMicPhoneVolumeCompensation = (IBinder.FIRST_CALL_TRANSACTION + 381);
        static final int TRANSACTION_getCurrentProductIsDTV = (IBinder.FIRST_CALL_TRANSACTION + 382);
        static final int TRANSACTION_ActivateComponent = (IBinder.FIRST_CALL_TRANSACTION + 383);
        static final int TRANSACTION_InActivateCompoent = (IBinder.FIRST_CALL_TRANSACTION + 384);
        static final int TRANSACTION_getAPLBlockDataTbl = (IBinder.FIRST_CALL_TRANSACTION + 385);
        static final int TRANSACTION_updateSysStatus = (IBinder.FIRST_CALL_TRANSACTION + 386);
        static final int TRANSACTION_IsTTXAvail = (IBinder.FIRST_CALL_TRANSACTION + 387);
        static final int TRANSACTION_sendkeyEvent = (IBinder.FIRST_CALL_TRANSACTION + 388);
        static final int TRANSACTION_Market_UpdateCurVolume = (IBinder.FIRST_CALL_TRANSACTION + 389);
        static final int TRANSACTION_getShopMode = (IBinder.FIRST_CALL_TRANSACTION + 390);
        static final int TRANSACTION_saveShopMode = (IBinder.FIRST_CALL_TRANSACTION + 391);
        static final int TRANSACTION_setFilmMode = (IBinder.FIRST_CALL_TRANSACTION + 392);
        static final int TRANSACTION_getFilmMode = (IBinder.FIRST_CALL_TRANSACTION + 393);
        static final int TRANSACTION_disabledbl = (IBinder.FIRST_CALL_TRANSACTION + 394);
        static final int TRANSACTION_isKeyboardKey = (IBinder.FIRST_CALL_TRANSACTION + 395);
        static final int TRANSACTION_stop = (IBinder.FIRST_CALL_TRANSACTION + 396);
        static final int TRANSACTION_restorePlay = (IBinder.FIRST_CALL_TRANSACTION + 397);
        static final int TRANSACTION_startFileManager = (IBinder.FIRST_CALL_TRANSACTION + 398);
        static final int TRANSACTION_startSearch = (IBinder.FIRST_CALL_TRANSACTION + 399);
        static final int TRANSACTION_startApplicationlist = (IBinder.FIRST_CALL_TRANSACTION + 400);

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null; a binder from this process is returned as is, any other is
         * wrapped in a Proxy that marshals the call.
         */
        public static ITVService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface inProcess = binder.queryLocalInterface(DESCRIPTOR);
            if (inProcess instanceof ITVService) {
                return (ITVService) inProcess;
            }
            return new Proxy(binder);
        }

        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_isAtvDtvApkRunning: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isAtvDtvApkRunning();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_isAtvDtvMainActivityRunning: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isAtvDtvMainActivityRunning();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_unregisterAll: {
                    data.enforceInterface(DESCRIPTOR);
                    this.unregisterAll();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    ITVCallBack _arg0 = ITVCallBack.Stub.asInterface(data.readStrongBinder());
                    int _arg1 = data.readInt();
                    this.registerCallback(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    ITVCallBack _arg0 = ITVCallBack.Stub.asInterface(data.readStrongBinder());
                    int _arg1 = data.readInt();
                    this.unregisterCallback(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_play_proxy: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _result = this.play_proxy(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_playNextChannel_proxy: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0 != data.readInt());
                    boolean _result = this.playNextChannel_proxy(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_startScan_proxy: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    this.startScan_proxy(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updateAft_proxy: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0 != data.readInt());
                    this.updateAft_proxy(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isAftEnabled_proxy: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isAftEnabled_proxy();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getTunerPllStep_proxy: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getTunerPllStep_proxy();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setPlayFreq_proxy: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    this.setPlayFreq_proxy(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_pauseScan_proxy: {
                    data.enforceInterface(DESCRIPTOR);
                    this.pauseScan_proxy();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_resumeScan_proxy: {
                    data.enforceInterface(DESCRIPTOR);
                    this.resumeScan_proxy();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_stopScan_proxy: {
                    data.enforceInterface(DESCRIPTOR);
                    this.stopScan_proxy();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getPlayAudioMode_proxy: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getPlayAudioMode_proxy();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_updateAudioMtsSel_proxy: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    this.updateAudioMtsSel_proxy(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_freezeVideo_proxy: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0 != data.readInt());
                    this.freezeVideo_proxy(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_muteVideo_proxy: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0 != data.readInt());
                    this.muteVideo_proxy(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_muteVideo: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    this.muteVideo(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_muteVideo_1: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0 != data.readInt());
                    this.muteVideo(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isMuteVideo_proxy: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isMuteVideo_proxy();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_enableSourcePlugDetect: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0 != data.readInt());
                    this.enableSourcePlugDetect(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isSourcePlugOn_proxy: {
                    data.enforceInterface(DESCRIPTOR);
                    EnumInputSource _arg0 = ((EnumInputSource) data.readSerializable());
                    boolean _result = this.isSourcePlugOn_proxy(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_startInputSource_proxy: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    boolean _result = this.startInputSource_proxy(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_selectInputSource_proxy: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _result = this.selectInputSource_proxy(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getCurInputSource_proxy: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0 != data.readInt());
                    int _result = this.getCurInputSource_proxy(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_returnLastInputSource_proxy: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0 != data.readInt());
                    boolean _result = this.returnLastInputSource_proxy(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_restorePlayerScenes_proxy: {
                    data.enforceInterface(DESCRIPTOR);
                    ITVCallBack _arg0 = ITVCallBack.Stub.asInterface(data.readStrongBinder());
                    boolean _arg1 = (0 != data.readInt());
                    boolean _result = this.restorePlayerScenes_proxy(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getInputSourceList_proxy: {
                    data.enforceInterface(DESCRIPTOR);
                    List<EnumInputSource> _arg0List = new ArrayList<EnumInputSource>();
                    InputSourceModel _arg0 = new InputSourceModel(_arg0List);
                    boolean _result = this.getInputSourceList_proxy(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    reply.writeList(_arg0List);
                    return true;
                }
                case TRANSACTION_getPipPopSupportedSourceList_proxy: {
                    data.enforceInterface(DESCRIPTOR);
                    EnumPipMode _arg0 = ((EnumPipMode) data.readSerializable());
                    EnumInputSource _arg1 = ((EnumInputSource) data.readSerializable());
                    List<EnumInputSource> _arg2List = new ArrayList<EnumInputSource>();
                    InputSourceModel _arg2 = new InputSourceModel(_arg2List);
                    boolean _result = this.getPipPopSupportedSourceList_proxy(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    reply.writeList(_arg2List);
                    return true;
                }
                case TRANSACTION_enablePip_proxy: {
                    data.enforceInterface(DESCRIPTOR);
                    EnumInputSource _arg0 = ((EnumInputSource) data.readSerializable());
                    EnumInputSource _arg1 = ((EnumInputSource) data.readSerializable());
                    VideoWindowInfo _arg2 = ((VideoWindowInfo) data.readSerializable());
                    EnumPipReturn _result = this.enablePip_proxy(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeSerializable(_result);
                    return true;
                }
                case TRANSACTION_enablePop_proxy: {
                    data.enforceInterface(DESCRIPTOR);
                    EnumInputSource _arg0 = ((EnumInputSource) data.readSerializable());
                    EnumInputSource _arg1 = ((EnumInputSource) data.readSerializable());
                    EnumPipReturn _result = this.enablePop_proxy(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeSerializable(_result);
                    return true;
                }
                case TRANSACTION_setPipSubWindow_proxy: {
                    data.enforceInterface(DESCRIPTOR);
                    VideoWindowInfo _arg0 = ((VideoWindowInfo) data.readSerializable());
                    boolean _result = this.setPipSubWindow_proxy(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_switchFocusWindow_proxy: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0 != data.readInt());
                    boolean _result = this.switchFocusWindow_proxy(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_isHdmiMode_proxy: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isHdmiMode_proxy();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_isSignalStable_proxy: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isSignalStable_proxy();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getVideoInfo_proxy: {
                    data.enforceInterface(DESCRIPTOR);
                    VideoInfo _arg0 = ((VideoInfo) data.readSerializable());
                    this.getVideoInfo_proxy(_arg0);
                    reply.writeNoException();
                    reply.writeSerializable(_arg0);
                    return true;
                }
                case TRANSACTION_isVideoPlaying: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isVideoPlaying();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_isPlaying_proxy: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isPlaying_proxy();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_setPlayWindow_proxy: {
                    data.enforceInterface(DESCRIPTOR);
                    VideoWindowInfo _arg0 = ((VideoWindowInfo) data.readSerializable());
                    this.setPlayWindow_proxy(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setOverScanZoomFull: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0 != data.readInt());
                    boolean _arg1 = (0 != data.readInt());
                    boolean _arg2 = (0 != data.readInt());
                    boolean _result = this.setOverScanZoomFull(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getPlayWindow_proxy: {
                    data.enforceInterface(DESCRIPTOR);
                    VideoWindowInfo _arg0 = ((VideoWindowInfo) data.readSerializable());
                    this.getPlayWindow_proxy(_arg0);
                    reply.writeNoException();
                    reply.writeSerializable(_arg0);
                    return true;
                }
                case TRANSACTION_getFullPlayWindow_proxy: {
                    data.enforceInterface(DESCRIPTOR);
                    VideoWindowInfo _arg0 = ((VideoWindowInfo) data.readSerializable());
                    this.getFullPlayWindow_proxy(_arg0);
                    reply.writeNoException();
                    reply.writeSerializable(_arg0);
                    return true;
                }
                case TRANSACTION_isFullDisplayWindow: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isFullDisplayWindow();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_resetDisplayWindow: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.resetDisplayWindow();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_requestResource_proxy: {
                    data.enforceInterface(DESCRIPTOR);
                    ITVCallBack _arg0 = ITVCallBack.Stub.asInterface(data.readStrongBinder());
                    EnumResource _arg1 = ((EnumResource) data.readSerializable());
                    String _arg2 = data.readString();
                    boolean _result = this.requestResource_proxy(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_releaseResource: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.releaseResource();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_requestSpecResource: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _result = this.requestSpecResource(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_releaseSpecResource: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _result = this.releaseSpecResource(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setSourceNameIndex: {
                    data.enforceInterface(DESCRIPTOR);
                    EnumInputSource _arg0 = ((EnumInputSource) data.readSerializable());
                    int _arg1 = data.readInt();
                    boolean _result = this.setSourceNameIndex(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getSourceNameIndex: {
                    data.enforceInterface(DESCRIPTOR);
                    EnumInputSource _arg0 = ((EnumInputSource) data.readSerializable());
                    int _result = this.getSourceNameIndex(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getSourceNames: {
                    data.enforceInterface(DESCRIPTOR);
                    List<String> _result = this.getSourceNames();
                    reply.writeNoException();
                    reply.writeStringList(_result);
                    return true;
                }
                case TRANSACTION_getCurrSourceName: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getCurrSourceName();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getPowerOnInputSource: {
                    data.enforceInterface(DESCRIPTOR);
                    EnumInputSource _result = this.getPowerOnInputSource();
                    reply.writeNoException();
                    reply.writeSerializable(_result);
                    return true;
                }
                case TRANSACTION_getSourceWatchedTimes: {
                    data.enforceInterface(DESCRIPTOR);
                    EnumInputSource _arg0 = ((EnumInputSource) data.readSerializable());
                    int _result = this.getSourceWatchedTimes(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setSmartSourceOnOff: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0 != data.readInt());
                    this.setSmartSourceOnOff(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getSmartSourceOnOff: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getSmartSourceOnOff();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_setSourceWatchedTimes: {
                    data.enforceInterface(DESCRIPTOR);
                    EnumInputSource _arg0 = ((EnumInputSource) data.readSerializable());
                    int _arg1 = data.readInt();
                    this.setSourceWatchedTimes(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getPictureMode: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getPictureMode();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setPictureMode: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _result = this.setPictureMode(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getPictureItemValue: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _result = this.getPictureItemValue(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setPictureItemValue: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    boolean _result = this.setPictureItemValue(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getZoomMode: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getZoomMode();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setZoomMode: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0 != data.readInt());
                    int _arg1 = data.readInt();
                    boolean _result = this.setZoomMode(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getCinemaZoomParas: {
                    data.enforceInterface(DESCRIPTOR);
                    int[] _result = this.getCinemaZoomParas();
                    reply.writeNoException();
                    reply.writeIntArray(_result);
                    return true;
                }
                case TRANSACTION_setCinemaZoomParas: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    boolean _result = this.setCinemaZoomParas(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getPanoZoomPos: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getPanoZoomPos();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setPanoZoomPos: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _result = this.setPanoZoomPos(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getPicturePosition: {
                    data.enforceInterface(DESCRIPTOR);
                    int[] _result = this.getPicturePosition();
                    reply.writeNoException();
                    reply.writeIntArray(_result);
                    return true;
                }
                case TRANSACTION_setPicturePosition: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    boolean _result = this.setPicturePosition(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getOverScanMode: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getOverScanMode();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setOverScanMode: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _result = this.setOverScanMode(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getOverScanWindow: {
                    data.enforceInterface(DESCRIPTOR);
                    Rect _result = this.getOverScanWindow();
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_setOverScanWindow: {
                    data.enforceInterface(DESCRIPTOR);
                    Rect _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = Rect.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    boolean _result = this.setOverScanWindow(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_resetOverScanWindow: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.resetOverScanWindow();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getColorTempMode: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getColorTempMode();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setColorTempMode: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _result = this.setColorTempMode(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getColorTempItem: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _result = this.getColorTempItem(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setColorTempItem: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    boolean _result = this.setColorTempItem(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getNRFlag: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getNRFlag();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_setNRFlage: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0 != data.readInt());
                    boolean _result = this.setNRFlage(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getPQIncreaseFlag: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getPQIncreaseFlag();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_setPQIncreaseFlag: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0 != data.readInt());
                    boolean _result = this.setPQIncreaseFlag(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getBackLight: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getBackLight();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setBackLight: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _result = this.setBackLight(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getDynamicDepthFlag: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getDynamicDepthFlag();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_setDynamicDepthFlag: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0 != data.readInt());
                    boolean _result = this.setDynamicDepthFlag(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getMemmcFlag: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getMemmcFlag();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_setMemmcFlag: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0 != data.readInt());
                    boolean _result = this.setMemmcFlag(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getBlackLevelFlag: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getBlackLevelFlag();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_setBlackLevelFlag: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0 != data.readInt());
                    boolean _result = this.setBlackLevelFlag(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_IsHDMI: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.IsHDMI();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_startPcModeAtuoTune: {
                    data.enforceInterface(DESCRIPTOR);
                    this.startPcModeAtuoTune();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getClock: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getClock();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setClock: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _result = this.setClock(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getPhase: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getPhase();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setPhase: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _result = this.setPhase(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getPCModeFlag: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getPCModeFlag();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_setPCModeFlag: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0 != data.readInt());
                    boolean _result = this.setPCModeFlag(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getResolution: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getResolution();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setResolution: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _result = this.setResolution(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getPixelMoveFlag: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getPixelMoveFlag();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_setPixelMoveFlag: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0 != data.readInt());
                    boolean _result = this.setPixelMoveFlag(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_get4X3EdgeMode: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.get4X3EdgeMode();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_set4X3EdgeMode: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _result = this.set4X3EdgeMode(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getScreenProtectMode: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getScreenProtectMode();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setScreenProtectMode: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _result = this.setScreenProtectMode(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getPowerSaveFlag: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getPowerSaveFlag();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_setPowerSaveFlag: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0 != data.readInt());
                    boolean _result = this.setPowerSaveFlag(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getPowerConsumption: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getPowerConsumption();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getEyeLoveFlag: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getEyeLoveFlag();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_setEyeLoveFlag: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0 != data.readInt());
                    boolean _result = this.setEyeLoveFlag(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getColorRoomItem: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _result = this.getColorRoomItem(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setColorRoomItem: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    boolean _result = this.setColorRoomItem(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_resetPictrue: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.resetPictrue();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_resetPictureColorSpace: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.resetPictureColorSpace();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getSoundMode: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getSoundMode();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setSoundMode: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _result = this.setSoundMode(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getSoundModeItem: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _result = this.getSoundModeItem(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setSoundModeItem: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    boolean _result = this.setSoundModeItem(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getSurroundFlag: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getSurroundFlag();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_setSurroundFlag: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0 != data.readInt());
                    boolean _result = this.setSurroundFlag(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_setAudioChannelVolume: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _result = this.setAudioChannelVolume(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_setAudioTV: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0 != data.readInt());
                    boolean _result = this.setAudioTV(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_setAudioUSB: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0 != data.readInt());
                    boolean _result = this.setAudioUSB(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getBalance: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getBalance();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setBalance: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _result = this.setBalance(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getMuteFlag: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getMuteFlag();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_setMuteFlag: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0 != data.readInt());
                    boolean _result = this.setMuteFlag(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_enableUserMute: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0 != data.readInt());
                    boolean _result = this.enableUserMute(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getVolume: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getVolume();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setVolume: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _result = this.setVolume(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getAudioType: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getAudioType();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getSpdifMode: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getSpdifMode();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setSPdifMode: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _result = this.setSPdifMode(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getSpeaker: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getSpeaker();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setSpeaker: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _result = this.setSpeaker(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getSoundChannel: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getSoundChannel();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setSoundChannel: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0 != data.readInt());
                    int _arg1 = data.readInt();
                    boolean _result = this.setSoundChannel(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_updateVolumeCompVal: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _result = this.updateVolumeCompVal(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getAVCFlag: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getAVCFlag();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_setAVCFlag: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0 != data.readInt());
                    boolean _result = this.setAVCFlag(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_needSelectMicroPhone: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.needSelectMicroPhone();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_selectMicroPhone: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _result = this.selectMicroPhone(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_isEnablePowerOnMusic: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isEnablePowerOnMusic();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_setPowerOnMusic: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0 != data.readInt());
                    boolean _result = this.setPowerOnMusic(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_isEnableKeySound: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isEnableKeySound();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_setKeySound: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0 != data.readInt());
                    boolean _result = this.setKeySound(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_GetSpectrumInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    int[] _result = this.GetSpectrumInfo();
                    reply.writeNoException();
                    reply.writeIntArray(_result);
                    return true;
                }
                case TRANSACTION_resetSound: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.resetSound();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getSupport3DMode: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getSupport3DMode();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getReal3DFlag: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getReal3DFlag();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_get3DMode: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.get3DMode();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_select3DMode: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _result = this.select3DMode(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_get3Dto2DFlag: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.get3Dto2DFlag();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_select3Dto2DFlag: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0 != data.readInt());
                    boolean _result = this.select3Dto2DFlag(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getLRSwitchFlag: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getLRSwitchFlag();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_selectLRSwitchFlag: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0 != data.readInt());
                    boolean _result = this.selectLRSwitchFlag(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getWatchDistance: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getWatchDistance();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setWatchDistance: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _result = this.setWatchDistance(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getComfortable: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getComfortable();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setComfortable: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _result = this.setComfortable(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_get3Ddepth: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.get3Ddepth();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_select3Ddepth: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _result = this.select3Ddepth(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getOSD3Ddepth: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getOSD3Ddepth();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_selectOSD3Ddepth: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _result = this.selectOSD3Ddepth(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getAutoDetectFlag: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getAutoDetectFlag();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_selectAutoDetectFlag: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0 != data.readInt());
                    boolean _result = this.selectAutoDetectFlag(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_SetApStatus: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0 != data.readInt());
                    boolean _result = this.SetApStatus(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_startCaptureLogo: {
                    data.enforceInterface(DESCRIPTOR);
                    CaptureWindowInfo _arg0 = ((CaptureWindowInfo) data.readSerializable());
                    String _arg1 = data.readString();
                    this.startCaptureLogo(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_stopCaptureLogo: {
                    data.enforceInterface(DESCRIPTOR);
                    this.stopCaptureLogo();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getPanelInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    PanelInfo _arg0 = ((PanelInfo) data.readSerializable());
                    PanelInfo _result = this.getPanelInfo(_arg0);
                    reply.writeNoException();
                    reply.writeSerializable(_result);
                    return true;
                }
                case TRANSACTION_getAllPanelList: {
                    data.enforceInterface(DESCRIPTOR);
                    List<String> _result = this.getAllPanelList();
                    reply.writeNoException();
                    reply.writeStringList(_result);
                    return true;
                }
                case TRANSACTION_selectPanelWithName: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    boolean _result = this.selectPanelWithName(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getCurrentPanelIndex: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getCurrentPanelIndex();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getSupportPanelNum: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getSupportPanelNum();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getPanelMemcFlag: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getPanelMemcFlag();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getPanel4Kmultiplied2KFlag: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getPanel4Kmultiplied2KFlag();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_setPanelDBLParavalue: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    this.setPanelDBLParavalue(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getPanelDBLParavalue: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int[] _result = this.getPanelDBLParavalue(_arg0);
                    reply.writeNoException();
                    reply.writeIntArray(_result);
                    return true;
                }
                case TRANSACTION_selectPanelWithindex: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _result = this.selectPanelWithindex(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getCurProductName: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getCurProductName();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getAllProductList: {
                    data.enforceInterface(DESCRIPTOR);
                    List<String> _result = this.getAllProductList();
                    reply.writeNoException();
                    reply.writeStringList(_result);
                    return true;
                }
                case TRANSACTION_getCurrentProductIndex: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getCurrentProductIndex();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_selectProductWithIndex: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _result = this.selectProductWithIndex(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getSupportProductNum: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getSupportProductNum();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_selectProductWithName: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    boolean _result = this.selectProductWithName(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getCurProductType: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getCurProductType();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getCurProductSPDIFType: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getCurProductSPDIFType();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getBuildTime: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getBuildTime();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getPQVersion: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getPQVersion();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getAQVersion: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getAQVersion();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getFPVersion: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getFPVersion();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getHWVersion: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getHWVersion();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getMAC: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getMAC();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_setMAC: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    boolean _result = this.setMAC(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getScreenCS: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getScreenCS();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_upgradeScreen: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.upgradeScreen();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getPIDStatus: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getPIDStatus();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getPID: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getPID();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_setPID: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    this.setPID(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_resetEEP: {
                    data.enforceInterface(DESCRIPTOR);
                    this.resetEEP();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getDTVMWVersion: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getDTVMWVersion();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getDTVCardStatus: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getDTVCardStatus();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getDTVTime: {
                    data.enforceInterface(DESCRIPTOR);
                    long _result = this.getDTVTime();
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case TRANSACTION_getNetActive: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getNetActive();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_factoryManualNetAct: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.factoryManualNetAct();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_marketManualNetAct: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.marketManualNetAct();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_clearNetActive: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.clearNetActive();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_clearApp: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.clearApp();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_energyEfficiency: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.energyEfficiency();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_isSuportEnergySave: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isSuportEnergySave();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getEnergySaveMode: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getEnergySaveMode();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setEnergySaveMode: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _result = this.setEnergySaveMode(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getEnergySavePromptMode: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getEnergySavePromptMode();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_setEnergySavePromptMode: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0 != data.readInt());
                    boolean _result = this.setEnergySavePromptMode(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getEnergySavePromptValue: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getEnergySavePromptValue();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getNoSignalPowerOffMode: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getNoSignalPowerOffMode();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_setNoSignalPowerOffMode: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0 != data.readInt());
                    boolean _result = this.setNoSignalPowerOffMode(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getVGASleepMode: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getVGASleepMode();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_setVGASleepMode: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0 != data.readInt());
                    boolean _result = this.setVGASleepMode(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_readPeripheral: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    int[] _result = this.readPeripheral(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeIntArray(_result);
                    return true;
                }
                case TRANSACTION_writePeripheral: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    int[] _arg3 = data.createIntArray();
                    this.writePeripheral(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setDriverOperate: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int[] _arg2 = data.createIntArray();
                    this.setDriverOperate(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getDriverOperate: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int[] _result = this.getDriverOperate(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeIntArray(_result);
                    return true;
                }
                case TRANSACTION_getCurrentProductRsvForDTV: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getCurrentProductRsvForDTV();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getCurrentProductIsCH: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getCurrentProductIsCH();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getCurrentProductMicrophone: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getCurrentProductMicrophone();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getCurrentProductIncludeEducation: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getCurrentProductIncludeEducation();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getCurrentProductIncludePCModule: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getCurrentProductIncludePCModule();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getCurrentProductWIFIType: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getCurrentProductWIFIType();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getCurrentProductCameraType: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getCurrentProductCameraType();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getCurrentProduct3DEmit: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getCurrentProduct3DEmit();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getScreenLRMirror: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getScreenLRMirror();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getScreenUDMirror: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getScreenUDMirror();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_writeI2C: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    int _arg3 = data.readInt();
                    int[] _arg4 = data.createIntArray();
                    int _arg5 = data.readInt();
                    int[] _arg6 = data.createIntArray();
                    int _arg7 = data.readInt();
                    this.writeI2C(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6, _arg7);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_readI2C: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    int _arg3 = data.readInt();
                    int[] _arg4 = data.createIntArray();
                    int _arg5 = data.readInt();
                    int _arg6 = data.readInt();
                    int[] _result = this.readI2C(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6);
                    reply.writeNoException();
                    reply.writeIntArray(_result);
                    return true;
                }
                case TRANSACTION_writeI2CForSeries: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    int _arg3 = data.readInt();
                    int[] _arg4 = data.createIntArray();
                    this.writeI2CForSeries(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_readI2CForSeries: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    int _arg3 = data.readInt();
                    int[] _result = this.readI2CForSeries(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeIntArray(_result);
                    return true;
                }
                case TRANSACTION_enterScreenSaver: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.enterScreenSaver();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_lockScreenSaver: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.lockScreenSaver();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_unlockScreenSaver: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.unlockScreenSaver();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_leaveScreenSaver: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.leaveScreenSaver();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_systemStandby: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0 != data.readInt());
                    this.systemStandby(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setDTVPlayingInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    this.setDTVPlayingInfo(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_addAnScheduleTask: {
                    data.enforceInterface(DESCRIPTOR);
                    ScheduleTask _arg0 = ((ScheduleTask) data.readSerializable());
                    this.addAnScheduleTask(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_delAnScheduleTask: {
                    data.enforceInterface(DESCRIPTOR);
                    ScheduleTask _arg0 = ((ScheduleTask) data.readSerializable());
                    this.delAnScheduleTask(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getTaskList: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    List<ScheduleTask> _result = this.getTaskList(_arg0);
                    reply.writeNoException();
                    reply.writeList(_result);
                    return true;
                }
                case TRANSACTION_postSystemKeyEvent_proxy: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _result = this.postSystemKeyEvent_proxy(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getChannelMax: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getChannelMax();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getValidChannelCount: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getValidChannelCount();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getCurChannelNum: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getCurChannelNum();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getChannelInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    ATVChannelInfo _result = this.getChannelInfo(_arg0);
                    reply.writeNoException();
                    reply.writeSerializable(_result);
                    return true;
                }
                case TRANSACTION_setChannelInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    ATVChannelInfo _arg1 = ((ATVChannelInfo) data.readSerializable());
                    boolean _result = this.setChannelInfo(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getNextChannelNum: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _arg1 = (0 != data.readInt());
                    int _result = this.getNextChannelNum(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_swapChannel: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    boolean _result = this.swapChannel(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getChannelVolComp: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _result = this.getChannelVolComp(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setChannelVolComp: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    boolean _result = this.setChannelVolComp(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getChannelSkip: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _result = this.getChannelSkip(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_skipChannel: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    this.skipChannel(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unSkipChannel: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    this.unSkipChannel(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getChannelLock: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _result = this.getChannelLock(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_lockChannel: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _result = this.lockChannel(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_unLockChannel: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _result = this.unLockChannel(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getChannelFavorite: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _result = this.getChannelFavorite(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_setChannelFavorite: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    this.setChannelFavorite(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unSetChannelFavorite: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    this.unSetChannelFavorite(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getChannelName: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    String _result = this.getChannelName(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_setChannelName: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    String _arg1 = data.readString();
                    this.setChannelName(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getChannelLogoURL: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    String _result = this.getChannelLogoURL(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_setChannelLogoURL: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    String _arg1 = data.readString();
                    boolean _result = this.setChannelLogoURL(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_updateChannelinfo: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.updateChannelinfo();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_resetAllChannel: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.resetAllChannel();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getChannelMtsSel: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _result = this.getChannelMtsSel(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setChannelMtsSel: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    this.setChannelMtsSel(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getChannelPlayTime_proxy: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _result = this.getChannelPlayTime_proxy(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_isATVFavorite: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isATVFavorite();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_setATVFavorite: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0 != data.readInt());
                    this.setATVFavorite(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getSettingUnResetPackages: {
                    data.enforceInterface(DESCRIPTOR);
                    String[] _result = this.getSettingUnResetPackages();
                    reply.writeNoException();
                    reply.writeStringArray(_result);
                    return true;
                }
                case TRANSACTION_getFactoryUnResetPackages: {
                    data.enforceInterface(DESCRIPTOR);
                    String[] _result = this.getFactoryUnResetPackages();
                    reply.writeNoException();
                    reply.writeStringArray(_result);
                    return true;
                }
                case TRANSACTION_resetTVOSIntSettings_proxy: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _result = this.resetTVOSIntSettings_proxy(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_enterFactoryMode_proxy: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.enterFactoryMode_proxy();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getTVOSVersion: {
                    data.enforceInterface(DESCRIPTOR);
                    TVOSVersion _result = this.getTVOSVersion();
                    reply.writeNoException();
                    reply.writeSerializable(_result);
                    return true;
                }
                case TRANSACTION_enterSetting: {
                    data.enforceInterface(DESCRIPTOR);
                    this.enterSetting();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_enterInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    this.enterInfo();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isScanning: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isScanning();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_isSupportDTV: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isSupportDTV();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_isRadio: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isRadio();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getDTVChannelList: {
                    data.enforceInterface(DESCRIPTOR);
                    EnumServiceType _arg0 = ((EnumServiceType) data.readSerializable());
                    List<DTVChannelInfo> _result = this.getDTVChannelList(_arg0);
                    reply.writeNoException();
                    reply.writeList(_result);
                    return true;
                }
                case TRANSACTION_getDTVChannelList_1: {
                    data.enforceInterface(DESCRIPTOR);
                    List<DTVChannelInfo> _result = this.getDTVChannelList();
                    reply.writeNoException();
                    reply.writeList(_result);
                    return true;
                }
                case TRANSACTION_getDTVRadioList: {
                    data.enforceInterface(DESCRIPTOR);
                    List<DTVChannelInfo> _result = this.getDTVRadioList();
                    reply.writeNoException();
                    reply.writeList(_result);
                    return true;
                }
                case TRANSACTION_getDTVProgramList: {
                    data.enforceInterface(DESCRIPTOR);
                    List<DTVChannelInfo> _result = this.getDTVProgramList();
                    reply.writeNoException();
                    reply.writeList(_result);
                    return true;
                }
                case TRANSACTION_getDTVCurrentChannel: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getDTVCurrentChannel();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_addDTVTimer: {
                    data.enforceInterface(DESCRIPTOR);
                    InterTimerInfo _arg0 = ((InterTimerInfo) data.readSerializable());
                    int _result = this.addDTVTimer(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_deleteDTVTimer: {
                    data.enforceInterface(DESCRIPTOR);
                    InterTimerInfo _arg0 = ((InterTimerInfo) data.readSerializable());
                    int _result = this.deleteDTVTimer(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getDTVTimerList: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    List<InterTimerInfo> _result = this.getDTVTimerList(_arg0);
                    reply.writeNoException();
                    reply.writeList(_result);
                    return true;
                }
                case TRANSACTION_deleteAllDTVTimer: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.deleteAllDTVTimer();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getDTVCurSourceID: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getDTVCurSourceID();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getCurrentPlayerScenes: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getCurrentPlayerScenes();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_enterCommonSetting: {
                    data.enforceInterface(DESCRIPTOR);
                    this.enterCommonSetting();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getCHMWSVersion: {
                    data.enforceInterface(DESCRIPTOR);
                    CHMWVersion _result = this.getCHMWSVersion();
                    reply.writeNoException();
                    reply.writeSerializable(_result);
                    return true;
                }
                case TRANSACTION_updateKeyboardConvertFlag: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0 != data.readInt());
                    this.updateKeyboardConvertFlag(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isHelpOn: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isHelpOn();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_setHelpOnOff: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0 != data.readInt());
                    this.setHelpOnOff(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getDebugLevel: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getDebugLevel();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setDebugLevel: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    this.setDebugLevel(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getHotelMode: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getHotelMode();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_setHotelMode: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0 != data.readInt());
                    this.setHotelMode(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getHotelPowerOnMode: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getHotelPowerOnMode();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setHotelPowerOnMode: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    this.setHotelPowerOnMode(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getHotelPowerOnMusicVolume: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getHotelPowerOnMusicVolume();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setHotelPowerOnMusicVolume: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    this.setHotelPowerOnMusicVolume(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getHotelPowerOnLogoMode: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getHotelPowerOnLogoMode();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setHotelPowerOnLogoMode: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    this.setHotelPowerOnLogoMode(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getHotelLogoNum: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getHotelLogoNum();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setHotelLogoNum: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    this.setHotelLogoNum(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getHotelLogoDisplayTime: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getHotelLogoDisplayTime();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setHotelLogoDisplayTime: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    this.setHotelLogoDisplayTime(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getHotelCloneMode: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getHotelCloneMode();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setHotelCloneMode: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    this.setHotelCloneMode(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_hotelClone: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.hotelClone();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getHotelPowerOnVolume: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getHotelPowerOnVolume();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setHotelPowerOnVolume: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    this.setHotelPowerOnVolume(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getHotelPowerOnSource: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getHotelPowerOnSource();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setHotelPowerOnSource: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    this.setHotelPowerOnSource(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getHotelPowerOnChannel: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getHotelPowerOnChannel();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setHotelPowerOnChannel: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    this.setHotelPowerOnChannel(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getHotelAutoPresetFlag: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getHotelAutoPresetFlag();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_setHotelAutoPresetFlag: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0 != data.readInt());
                    this.setHotelAutoPresetFlag(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getHotelMaxVolume: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getHotelMaxVolume();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setHotelMaxVolume: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    this.setHotelMaxVolume(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getHotelLocalKeyLockFlag: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getHotelLocalKeyLockFlag();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_setHotelLocalKeyLockFlag: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0 != data.readInt());
                    this.setHotelLocalKeyLockFlag(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getHotelTuneLockFlag: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getHotelTuneLockFlag();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_setHotelTuneLockFlag: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0 != data.readInt());
                    this.setHotelTuneLockFlag(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getHotelMusicMode: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getHotelMusicMode();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setHotelMusicMode: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    this.setHotelMusicMode(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getHotelMusicChannel1: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0 != data.readInt());
                    int _result = this.getHotelMusicChannel1(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setHotelMusicChannel1: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _arg1 = (0 != data.readInt());
                    this.setHotelMusicChannel1(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getHotelMusicChannel2: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0 != data.readInt());
                    int _result = this.getHotelMusicChannel2(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setHotelMusicChannel2: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _arg1 = (0 != data.readInt());
                    this.setHotelMusicChannel2(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getHotelMusicChannel3: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0 != data.readInt());
                    int _result = this.getHotelMusicChannel3(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setHotelMusicChannel3: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _arg1 = (0 != data.readInt());
                    this.setHotelMusicChannel3(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getHotelMusicChannelStart: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0 != data.readInt());
                    int _result = this.getHotelMusicChannelStart(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setHotelMusicChannelStart: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _arg1 = (0 != data.readInt());
                    this.setHotelMusicChannelStart(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getHotelMusicChannelEnd: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0 != data.readInt());
                    int _result = this.getHotelMusicChannelEnd(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setHotelMusicChannelEnd: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _arg1 = (0 != data.readInt());
                    this.setHotelMusicChannelEnd(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isMusicChannel: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _arg1 = (0 != data.readInt());
                    boolean _result = this.isMusicChannel(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getOsdLanguage: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getOsdLanguage();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_saveOsdLanguage: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    this.saveOsdLanguage(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getATVPresetFlag: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getATVPresetFlag();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_setATVPresetFlag: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0 != data.readInt());
                    this.setATVPresetFlag(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isHotelMode: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isHotelMode();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_isProgramTuneLock: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isProgramTuneLock();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_isLocalKeyLock: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isLocalKeyLock();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_sysIsMusicChannel: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _arg1 = (0 != data.readInt());
                    boolean _result = this.sysIsMusicChannel(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_startHotel: {
                    data.enforceInterface(DESCRIPTOR);
                    this.startHotel();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_runningTDA18273CheckRFFilterRobustness: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.runningTDA18273CheckRFFilterRobustness();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getRfRilterRatingVHFLow0Margin: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getRfRilterRatingVHFLow0Margin();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getRfRilterRatingVHFLow1Margin: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getRfRilterRatingVHFLow1Margin();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getRfRilterRatingVHFHigh0Margin: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getRfRilterRatingVHFHigh0Margin();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getRfRilterRatingVHFHigh1Margin: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getRfRilterRatingVHFHigh1Margin();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getRfRilterRatingUHFLow0Margin: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getRfRilterRatingUHFLow0Margin();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getRfRilterRatingUHFLow1Margin: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getRfRilterRatingUHFLow1Margin();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getRfRilterRatingUHFHigh0Margin: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getRfRilterRatingUHFHigh0Margin();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getRfRilterRatingUHFHigh1Margin: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getRfRilterRatingUHFHigh1Margin();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setIndividualChannelVolume: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    this.setIndividualChannelVolume(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setChannelDelay: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    this.setChannelDelay(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getChannelDelay: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _result = this.getChannelDelay(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setAvOutChannelDelay: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    this.setAvOutChannelDelay(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getAvOutChannelDelay: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getAvOutChannelDelay();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setAvOutAudioCompensation: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    this.setAvOutAudioCompensation(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getAvOutAudioCompensation: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getAvOutAudioCompensation();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_get3DMmp4k1kStatus: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.get3DMmp4k1kStatus();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_setGammaIndex: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    this.setGammaIndex(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getGammaIndex: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getGammaIndex();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getPdpLogicUpdateChecksum: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getPdpLogicUpdateChecksum();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_updatePdpLogic: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0 = data.createByteArray();
                    int _arg1 = data.readInt();
                    boolean _result = this.updatePdpLogic(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_updateCurrentPaneldata: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.updateCurrentPaneldata();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_setPQOnOff: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0 != data.readInt());
                    boolean _result = this.setPQOnOff(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_setMicPhoneVolumeCompensation: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _result = this.setMicPhoneVolumeCompensation(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getCurrentProductIsDTV: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getCurrentProductIsDTV();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_ActivateComponent: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    this.ActivateComponent(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_InActivateCompoent: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    this.InActivateCompoent(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getAPLBlockDataTbl: {
                    data.enforceInterface(DESCRIPTOR);
                    int[] _result = this.getAPLBlockDataTbl();
                    reply.writeNoException();
                    reply.writeIntArray(_result);
                    return true;
                }
                case TRANSACTION_updateSysStatus: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    this.updateSysStatus(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_IsTTXAvail: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.IsTTXAvail();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_sendkeyEvent: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    this.sendkeyEvent(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_Market_UpdateCurVolume: {
                    data.enforceInterface(DESCRIPTOR);
                    this.Market_UpdateCurVolume();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getShopMode: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getShopMode();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_saveShopMode: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0 != data.readInt());
                    this.saveShopMode(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setFilmMode: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _result = this.setFilmMode(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getFilmMode: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getFilmMode();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_disabledbl: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0 != data.readInt());
                    boolean _result = this.disabledbl(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_isKeyboardKey: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    boolean _result = this.isKeyboardKey(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_stop: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.stop();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_restorePlay: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.restorePlay();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_startFileManager: {
                    data.enforceInterface(DESCRIPTOR);
                    this.startFileManager();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_startSearch: {
                    data.enforceInterface(DESCRIPTOR);
                    this.startSearch();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_startApplicationlist: {
                    data.enforceInterface(DESCRIPTOR);
                    this.startApplicationlist();
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements ITVService {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public boolean isAtvDtvApkRunning() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isAtvDtvApkRunning, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isAtvDtvMainActivityRunning() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isAtvDtvMainActivityRunning, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void unregisterAll() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_unregisterAll, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerCallback(ITVCallBack cb, int cbItem) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((cb != null)) ? (cb.asBinder()) : (null)));
                    _data.writeInt(cbItem);
                    mRemote.transact(Stub.TRANSACTION_registerCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unregisterCallback(ITVCallBack cb, int cbItem) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((cb != null)) ? (cb.asBinder()) : (null)));
                    _data.writeInt(cbItem);
                    mRemote.transact(Stub.TRANSACTION_unregisterCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean play_proxy(int channelNum) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(channelNum);
                    mRemote.transact(Stub.TRANSACTION_play_proxy, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean playNextChannel_proxy(boolean next) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((next) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_playNextChannel_proxy, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void startScan_proxy(int scanSrc, int scanType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(scanSrc);
                    _data.writeInt(scanType);
                    mRemote.transact(Stub.TRANSACTION_startScan_proxy, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void updateAft_proxy(boolean isAftEnable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((isAftEnable) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_updateAft_proxy, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isAftEnabled_proxy() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isAftEnabled_proxy, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getTunerPllStep_proxy() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getTunerPllStep_proxy, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setPlayFreq_proxy(int iFreq) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(iFreq);
                    mRemote.transact(Stub.TRANSACTION_setPlayFreq_proxy, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void pauseScan_proxy() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_pauseScan_proxy, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void resumeScan_proxy() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_resumeScan_proxy, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void stopScan_proxy() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_stopScan_proxy, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getPlayAudioMode_proxy() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getPlayAudioMode_proxy, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void updateAudioMtsSel_proxy(int iMtsSel) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(iMtsSel);
                    mRemote.transact(Stub.TRANSACTION_updateAudioMtsSel_proxy, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void freezeVideo_proxy(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((enable) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_freezeVideo_proxy, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void muteVideo_proxy(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((enable) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_muteVideo_proxy, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void muteVideo(int time_ms) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(time_ms);
                    mRemote.transact(Stub.TRANSACTION_muteVideo, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void muteVideo(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((enable) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_muteVideo_1, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isMuteVideo_proxy() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isMuteVideo_proxy, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void enableSourcePlugDetect(boolean isEnabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((isEnabled) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_enableSourcePlugDetect, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isSourcePlugOn_proxy(EnumInputSource src) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeSerializable(src);
                    mRemote.transact(Stub.TRANSACTION_isSourcePlugOn_proxy, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean startInputSource_proxy(int iInputSource, int iChannelNum) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(iInputSource);
                    _data.writeInt(iChannelNum);
                    mRemote.transact(Stub.TRANSACTION_startInputSource_proxy, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean selectInputSource_proxy(int iInputSource) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(iInputSource);
                    mRemote.transact(Stub.TRANSACTION_selectInputSource_proxy, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getCurInputSource_proxy(boolean bIsSub) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((bIsSub) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_getCurInputSource_proxy, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean returnLastInputSource_proxy(boolean bIsSub) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((bIsSub) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_returnLastInputSource_proxy, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean restorePlayerScenes_proxy(ITVCallBack tvCb, boolean resLast) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((tvCb != null)) ? (tvCb.asBinder()) : (null)));
                    _data.writeInt(((resLast) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_restorePlayerScenes_proxy, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean getInputSourceList_proxy(InputSourceModel inputSourceModel) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getInputSourceList_proxy, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                    ClassLoader cl = this.getClass().getClassLoader();
                    inputSourceModel.setChannelList(_reply.readArrayList(cl));
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean getPipPopSupportedSourceList_proxy(EnumPipMode pipMode, EnumInputSource refInputSource, InputSourceModel inputSourceList) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeSerializable(pipMode);
                    _data.writeSerializable(refInputSource);
                    mRemote.transact(Stub.TRANSACTION_getPipPopSupportedSourceList_proxy, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                    ClassLoader cl = this.getClass().getClassLoader();
                    inputSourceList.setChannelList(_reply.readArrayList(cl));
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public EnumPipReturn enablePip_proxy(EnumInputSource targetMainSource, EnumInputSource targetSubSource, VideoWindowInfo videoSubWindowInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                EnumPipReturn _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeSerializable(targetMainSource);
                    _data.writeSerializable(targetSubSource);
                    _data.writeSerializable(videoSubWindowInfo);
                    mRemote.transact(Stub.TRANSACTION_enablePip_proxy, _data, _reply, 0);
                    _reply.readException();
                    _result = ((EnumPipReturn) _reply.readSerializable());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public EnumPipReturn enablePop_proxy(EnumInputSource targetMainSource, EnumInputSource targetSubSource) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                EnumPipReturn _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeSerializable(targetMainSource);
                    _data.writeSerializable(targetSubSource);
                    mRemote.transact(Stub.TRANSACTION_enablePop_proxy, _data, _reply, 0);
                    _reply.readException();
                    _result = ((EnumPipReturn) _reply.readSerializable());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setPipSubWindow_proxy(VideoWindowInfo videoSubWindowInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeSerializable(videoSubWindowInfo);
                    mRemote.transact(Stub.TRANSACTION_setPipSubWindow_proxy, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean switchFocusWindow_proxy(boolean bIsMain) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((bIsMain) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_switchFocusWindow_proxy, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isHdmiMode_proxy() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isHdmiMode_proxy, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isSignalStable_proxy() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isSignalStable_proxy, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void getVideoInfo_proxy(VideoInfo videoInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeSerializable(videoInfo);
                    mRemote.transact(Stub.TRANSACTION_getVideoInfo_proxy, _data, _reply, 0);
                    _reply.readException();
                    videoInfo.setVideoInfo((VideoInfo) _reply.readSerializable());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isVideoPlaying() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isVideoPlaying, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isPlaying_proxy() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isPlaying_proxy, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setPlayWindow_proxy(VideoWindowInfo videoWindowInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeSerializable(videoWindowInfo);
                    mRemote.transact(Stub.TRANSACTION_setPlayWindow_proxy, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean setOverScanZoomFull(boolean autoDetect, boolean bSrcHD, boolean bForceVGAFull) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((autoDetect) ? (1) : (0)));
                    _data.writeInt(((bSrcHD) ? (1) : (0)));
                    _data.writeInt(((bForceVGAFull) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setOverScanZoomFull, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void getPlayWindow_proxy(VideoWindowInfo videoWindowInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeSerializable(videoWindowInfo);
                    mRemote.transact(Stub.TRANSACTION_getPlayWindow_proxy, _data, _reply, 0);
                    _reply.readException();
                    videoWindowInfo.setVideoWindowInfo((VideoWindowInfo) _reply.readSerializable());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void getFullPlayWindow_proxy(VideoWindowInfo vWdInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeSerializable(vWdInfo);
                    mRemote.transact(Stub.TRANSACTION_getFullPlayWindow_proxy, _data, _reply, 0);
                    _reply.readException();
                    vWdInfo.setVideoWindowInfo((VideoWindowInfo) _reply.readSerializable());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isFullDisplayWindow() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isFullDisplayWindow, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean resetDisplayWindow() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_resetDisplayWindow, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean requestResource_proxy(ITVCallBack cb, EnumResource curResource, String url) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((cb != null)) ? (cb.asBinder()) : (null)));
                    _data.writeSerializable(curResource);
                    _data.writeString(url);
                    mRemote.transact(Stub.TRANSACTION_requestResource_proxy, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean releaseResource() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_releaseResource, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int requestSpecResource(int requestedResourceid, int factor) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(requestedResourceid);
                    _data.writeInt(factor);
                    mRemote.transact(Stub.TRANSACTION_requestSpecResource, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int releaseSpecResource(int requestedResourceid, int factor) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(requestedResourceid);
                    _data.writeInt(factor);
                    mRemote.transact(Stub.TRANSACTION_releaseSpecResource, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setSourceNameIndex(EnumInputSource src, int index) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeSerializable(src);
                    _data.writeInt(index);
                    mRemote.transact(Stub.TRANSACTION_setSourceNameIndex, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getSourceNameIndex(EnumInputSource src) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeSerializable(src);
                    mRemote.transact(Stub.TRANSACTION_getSourceNameIndex, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public List<String> getSourceNames() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                List<String> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSourceNames, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createStringArrayList();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getCurrSourceName() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCurrSourceName, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public EnumInputSource getPowerOnInputSource() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                EnumInputSource _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getPowerOnInputSource, _data, _reply, 0);
                    _reply.readException();
                    _result = ((EnumInputSource) _reply.readSerializable());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getSourceWatchedTimes(EnumInputSource currSrc) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeSerializable(currSrc);
                    mRemote.transact(Stub.TRANSACTION_getSourceWatchedTimes, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setSmartSourceOnOff(boolean bIsOn) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((bIsOn) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setSmartSourceOnOff, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean getSmartSourceOnOff() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSmartSourceOnOff, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setSourceWatchedTimes(EnumInputSource currSrc, int watchedTimes) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeSerializable(currSrc);
                    _data.writeInt(watchedTimes);
                    mRemote.transact(Stub.TRANSACTION_setSourceWatchedTimes, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getPictureMode() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getPictureMode, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setPictureMode(int mode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    mRemote.transact(Stub.TRANSACTION_setPictureMode, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getPictureItemValue(int item) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(item);
                    mRemote.transact(Stub.TRANSACTION_getPictureItemValue, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setPictureItemValue(int item, int value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(item);
                    _data.writeInt(value);
                    mRemote.transact(Stub.TRANSACTION_setPictureItemValue, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getZoomMode() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getZoomMode, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setZoomMode(boolean setAll, int iZoomMode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((setAll) ? (1) : (0)));
                    _data.writeInt(iZoomMode);
                    mRemote.transact(Stub.TRANSACTION_setZoomMode, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int[] getCinemaZoomParas() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCinemaZoomParas, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createIntArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setCinemaZoomParas(int buf1, int buf2) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(buf1);
                    _data.writeInt(buf2);
                    mRemote.transact(Stub.TRANSACTION_setCinemaZoomParas, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getPanoZoomPos() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getPanoZoomPos, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setPanoZoomPos(int iPos) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(iPos);
                    mRemote.transact(Stub.TRANSACTION_setPanoZoomPos, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int[] getPicturePosition() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getPicturePosition, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createIntArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setPicturePosition(int PicVPos, int PicHPos) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(PicVPos);
                    _data.writeInt(PicHPos);
                    mRemote.transact(Stub.TRANSACTION_setPicturePosition, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getOverScanMode() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getOverScanMode, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setOverScanMode(int mode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    mRemote.transact(Stub.TRANSACTION_setOverScanMode, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public Rect getOverScanWindow() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Rect _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getOverScanWindow, _data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = Rect.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setOverScanWindow(Rect r) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((r != null)) {
                        _data.writeInt(1);
                        r.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_setOverScanWindow, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean resetOverScanWindow() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_resetOverScanWindow, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getColorTempMode() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getColorTempMode, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setColorTempMode(int mode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    mRemote.transact(Stub.TRANSACTION_setColorTempMode, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getColorTempItem(int item) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(item);
                    mRemote.transact(Stub.TRANSACTION_getColorTempItem, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setColorTempItem(int item, int value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(item);
                    _data.writeInt(value);
                    mRemote.transact(Stub.TRANSACTION_setColorTempItem, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean getNRFlag() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getNRFlag, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setNRFlage(boolean bNRFlag) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((bNRFlag) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setNRFlage, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean getPQIncreaseFlag() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getPQIncreaseFlag, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setPQIncreaseFlag(boolean bPQIncreaseFlag) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((bPQIncreaseFlag) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setPQIncreaseFlag, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getBackLight() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getBackLight, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setBackLight(int backlight) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(backlight);
                    mRemote.transact(Stub.TRANSACTION_setBackLight, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean getDynamicDepthFlag() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getDynamicDepthFlag, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setDynamicDepthFlag(boolean bDynamicDepthFlag) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((bDynamicDepthFlag) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setDynamicDepthFlag, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean getMemmcFlag() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getMemmcFlag, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setMemmcFlag(boolean bMemmcFlag) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((bMemmcFlag) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setMemmcFlag, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean getBlackLevelFlag() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getBlackLevelFlag, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setBlackLevelFlag(boolean bBlackLevelFlag) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((bBlackLevelFlag) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setBlackLevelFlag, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean IsHDMI() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_IsHDMI, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void startPcModeAtuoTune() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_startPcModeAtuoTune, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getClock() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getClock, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setClock(int iClock) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(iClock);
                    mRemote.transact(Stub.TRANSACTION_setClock, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getPhase() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getPhase, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setPhase(int iPhars) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(iPhars);
                    mRemote.transact(Stub.TRANSACTION_setPhase, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean getPCModeFlag() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getPCModeFlag, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setPCModeFlag(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((enable) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setPCModeFlag, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getResolution() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getResolution, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setResolution(int resolution) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(resolution);
                    mRemote.transact(Stub.TRANSACTION_setResolution, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean getPixelMoveFlag() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getPixelMoveFlag, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setPixelMoveFlag(boolean bPixelMoveFlag) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((bPixelMoveFlag) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setPixelMoveFlag, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int get4X3EdgeMode() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_get4X3EdgeMode, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean set4X3EdgeMode(int iMode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(iMode);
                    mRemote.transact(Stub.TRANSACTION_set4X3EdgeMode, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getScreenProtectMode() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getScreenProtectMode, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setScreenProtectMode(int iMode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(iMode);
                    mRemote.transact(Stub.TRANSACTION_setScreenProtectMode, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean getPowerSaveFlag() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getPowerSaveFlag, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setPowerSaveFlag(boolean bPowerSaveFlag) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((bPowerSaveFlag) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setPowerSaveFlag, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getPowerConsumption() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getPowerConsumption, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean getEyeLoveFlag() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getEyeLoveFlag, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setEyeLoveFlag(boolean bEyeLoveFlag) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((bEyeLoveFlag) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setEyeLoveFlag, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getColorRoomItem(int item) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(item);
                    mRemote.transact(Stub.TRANSACTION_getColorRoomItem, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setColorRoomItem(int item, int value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(item);
                    _data.writeInt(value);
                    mRemote.transact(Stub.TRANSACTION_setColorRoomItem, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean resetPictrue() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_resetPictrue, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean resetPictureColorSpace() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_resetPictureColorSpace, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getSoundMode() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSoundMode, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setSoundMode(int iMode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(iMode);
                    mRemote.transact(Stub.TRANSACTION_setSoundMode, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getSoundModeItem(int iItem) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(iItem);
                    mRemote.transact(Stub.TRANSACTION_getSoundModeItem, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setSoundModeItem(int iItem, int iValue) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(iItem);
                    _data.writeInt(iValue);
                    mRemote.transact(Stub.TRANSACTION_setSoundModeItem, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean getSurroundFlag() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSurroundFlag, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setSurroundFlag(boolean bSurroundFlag) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((bSurroundFlag) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setSurroundFlag, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setAudioChannelVolume(int iValue) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(iValue);
                    mRemote.transact(Stub.TRANSACTION_setAudioChannelVolume, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setAudioTV(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((enable) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setAudioTV, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setAudioUSB(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((enable) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setAudioUSB, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getBalance() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getBalance, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setBalance(int iValue) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(iValue);
                    mRemote.transact(Stub.TRANSACTION_setBalance, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean getMuteFlag() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getMuteFlag, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setMuteFlag(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((enable) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setMuteFlag, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean enableUserMute(boolean benable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((benable) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_enableUserMute, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getVolume() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getVolume, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setVolume(int iValue) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(iValue);
                    mRemote.transact(Stub.TRANSACTION_setVolume, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getAudioType() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getAudioType, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getSpdifMode() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSpdifMode, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setSPdifMode(int iMode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(iMode);
                    mRemote.transact(Stub.TRANSACTION_setSPdifMode, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getSpeaker() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSpeaker, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setSpeaker(int iMode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(iMode);
                    mRemote.transact(Stub.TRANSACTION_setSpeaker, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getSoundChannel() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSoundChannel, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setSoundChannel(boolean bIsPermanent, int iChannel) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((bIsPermanent) ? (1) : (0)));
                    _data.writeInt(iChannel);
                    mRemote.transact(Stub.TRANSACTION_setSoundChannel, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean updateVolumeCompVal(int iValue) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(iValue);
                    mRemote.transact(Stub.TRANSACTION_updateVolumeCompVal, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean getAVCFlag() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getAVCFlag, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setAVCFlag(boolean bAVCFlag) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((bAVCFlag) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setAVCFlag, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean needSelectMicroPhone() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_needSelectMicroPhone, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean selectMicroPhone(int iMic) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(iMic);
                    mRemote.transact(Stub.TRANSACTION_selectMicroPhone, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isEnablePowerOnMusic() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isEnablePowerOnMusic, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setPowerOnMusic(boolean bPowerMusic) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((bPowerMusic) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setPowerOnMusic, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isEnableKeySound() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isEnableKeySound, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setKeySound(boolean bKeySound) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((bKeySound) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setKeySound, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int[] GetSpectrumInfo() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_GetSpectrumInfo, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createIntArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean resetSound() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_resetSound, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getSupport3DMode() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSupport3DMode, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean getReal3DFlag() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getReal3DFlag, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int get3DMode() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_get3DMode, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean select3DMode(int iMode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(iMode);
                    mRemote.transact(Stub.TRANSACTION_select3DMode, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int get3Dto2DFlag() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_get3Dto2DFlag, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean select3Dto2DFlag(boolean bFlag) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((bFlag) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_select3Dto2DFlag, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getLRSwitchFlag() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getLRSwitchFlag, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean selectLRSwitchFlag(boolean bFlag) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((bFlag) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_selectLRSwitchFlag, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getWatchDistance() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getWatchDistance, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setWatchDistance(int iDistance) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(iDistance);
                    mRemote.transact(Stub.TRANSACTION_setWatchDistance, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getComfortable() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getComfortable, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setComfortable(int mcomfortable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mcomfortable);
                    mRemote.transact(Stub.TRANSACTION_setComfortable, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int get3Ddepth() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_get3Ddepth, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean select3Ddepth(int mdepth) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mdepth);
                    mRemote.transact(Stub.TRANSACTION_select3Ddepth, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getOSD3Ddepth() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getOSD3Ddepth, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean selectOSD3Ddepth(int mdepth) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mdepth);
                    mRemote.transact(Stub.TRANSACTION_selectOSD3Ddepth, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean getAutoDetectFlag() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getAutoDetectFlag, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean selectAutoDetectFlag(boolean bFlag) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((bFlag) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_selectAutoDetectFlag, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean SetApStatus(boolean bAtHomeStatus) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((bAtHomeStatus) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_SetApStatus, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void startCaptureLogo(CaptureWindowInfo strWindowInfo, String strName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeSerializable(strWindowInfo);
                    _data.writeString(strName);
                    mRemote.transact(Stub.TRANSACTION_startCaptureLogo, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void stopCaptureLogo() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_stopCaptureLogo, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public PanelInfo getPanelInfo(PanelInfo info) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                PanelInfo _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeSerializable(info);
                    mRemote.transact(Stub.TRANSACTION_getPanelInfo, _data, _reply, 0);
                    _reply.readException();
                    _result = ((PanelInfo) _reply.readSerializable());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public List<String> getAllPanelList() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                List<String> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getAllPanelList, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createStringArrayList();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean selectPanelWithName(String name) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(name);
                    mRemote.transact(Stub.TRANSACTION_selectPanelWithName, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getCurrentPanelIndex() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCurrentPanelIndex, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getSupportPanelNum() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSupportPanelNum, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean getPanelMemcFlag() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getPanelMemcFlag, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean getPanel4Kmultiplied2KFlag() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getPanel4Kmultiplied2KFlag, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setPanelDBLParavalue(int paneldblType, int value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(paneldblType);
                    _data.writeInt(value);
                    mRemote.transact(Stub.TRANSACTION_setPanelDBLParavalue, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int[] getPanelDBLParavalue(int paneldblType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(paneldblType);
                    mRemote.transact(Stub.TRANSACTION_getPanelDBLParavalue, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createIntArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean selectPanelWithindex(int index) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(index);
                    mRemote.transact(Stub.TRANSACTION_selectPanelWithindex, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getCurProductName() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCurProductName, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public List<String> getAllProductList() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                List<String> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getAllProductList, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createStringArrayList();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getCurrentProductIndex() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCurrentProductIndex, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean selectProductWithIndex(int index) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(index);
                    mRemote.transact(Stub.TRANSACTION_selectProductWithIndex, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getSupportProductNum() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSupportProductNum, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean selectProductWithName(String strType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(strType);
                    mRemote.transact(Stub.TRANSACTION_selectProductWithName, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getCurProductType() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCurProductType, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getCurProductSPDIFType() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCurProductSPDIFType, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getBuildTime() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getBuildTime, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getPQVersion() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getPQVersion, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getAQVersion() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getAQVersion, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getFPVersion() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getFPVersion, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getHWVersion() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getHWVersion, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getMAC() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getMAC, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setMAC(String mac) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(mac);
                    mRemote.transact(Stub.TRANSACTION_setMAC, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getScreenCS() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getScreenCS, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean upgradeScreen() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_upgradeScreen, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getPIDStatus() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getPIDStatus, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getPID() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getPID, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setPID(String strPID) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(strPID);
                    mRemote.transact(Stub.TRANSACTION_setPID, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void resetEEP() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_resetEEP, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getDTVMWVersion() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getDTVMWVersion, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getDTVCardStatus() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getDTVCardStatus, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public long getDTVTime() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                long _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getDTVTime, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean getNetActive() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getNetActive, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean factoryManualNetAct() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_factoryManualNetAct, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean marketManualNetAct() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_marketManualNetAct, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean clearNetActive() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_clearNetActive, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean clearApp() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_clearApp, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean energyEfficiency() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_energyEfficiency, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isSuportEnergySave() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isSuportEnergySave, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getEnergySaveMode() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getEnergySaveMode, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setEnergySaveMode(int iMode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(iMode);
                    mRemote.transact(Stub.TRANSACTION_setEnergySaveMode, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean getEnergySavePromptMode() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getEnergySavePromptMode, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setEnergySavePromptMode(boolean bPop) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((bPop) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setEnergySavePromptMode, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getEnergySavePromptValue() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getEnergySavePromptValue, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean getNoSignalPowerOffMode() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getNoSignalPowerOffMode, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setNoSignalPowerOffMode(boolean bNoSignalPowerOff) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((bNoSignalPowerOff) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setNoSignalPowerOffMode, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean getVGASleepMode() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getVGASleepMode, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setVGASleepMode(boolean bVGASleepMode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((bVGASleepMode) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setVGASleepMode, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int[] readPeripheral(int iType, int iAdrr, int iReadByteCounter) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(iType);
                    _data.writeInt(iAdrr);
                    _data.writeInt(iReadByteCounter);
                    mRemote.transact(Stub.TRANSACTION_readPeripheral, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createIntArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void writePeripheral(int iType, int iAdrr, int iWriteByteCounter, int[] buf) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(iType);
                    _data.writeInt(iAdrr);
                    _data.writeInt(iWriteByteCounter);
                    _data.writeIntArray(buf);
                    mRemote.transact(Stub.TRANSACTION_writePeripheral, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setDriverOperate(int opCode, int bufNum, int[] buf) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(opCode);
                    _data.writeInt(bufNum);
                    _data.writeIntArray(buf);
                    mRemote.transact(Stub.TRANSACTION_setDriverOperate, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int[] getDriverOperate(int opCode, int retBufCounter) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(opCode);
                    _data.writeInt(retBufCounter);
                    mRemote.transact(Stub.TRANSACTION_getDriverOperate, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createIntArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getCurrentProductRsvForDTV() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCurrentProductRsvForDTV, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getCurrentProductIsCH() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCurrentProductIsCH, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getCurrentProductMicrophone() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCurrentProductMicrophone, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getCurrentProductIncludeEducation() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCurrentProductIncludeEducation, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getCurrentProductIncludePCModule() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCurrentProductIncludePCModule, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getCurrentProductWIFIType() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCurrentProductWIFIType, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getCurrentProductCameraType() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCurrentProductCameraType, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getCurrentProduct3DEmit() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCurrentProduct3DEmit, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean getScreenLRMirror() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getScreenLRMirror, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean getScreenUDMirror() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getScreenUDMirror, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void writeI2C(int iBusNum, int iSlaveId, int iAddress, int iAddressSize, int[] cmd, int iCmdSize, int[] reg, int iRegSize) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(iBusNum);
                    _data.writeInt(iSlaveId);
                    _data.writeInt(iAddress);
                    _data.writeInt(iAddressSize);
                    _data.writeIntArray(cmd);
                    _data.writeInt(iCmdSize);
                    _data.writeIntArray(reg);
                    _data.writeInt(iRegSize);
                    mRemote.transact(Stub.TRANSACTION_writeI2C, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int[] readI2C(int ibusNum, int iSlaveId, int iAddress, int iAddressSize, int[] cmd, int iCmdSize, int iRegSize) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(ibusNum);
                    _data.writeInt(iSlaveId);
                    _data.writeInt(iAddress);
                    _data.writeInt(iAddressSize);
                    _data.writeIntArray(cmd);
                    _data.writeInt(iCmdSize);
                    _data.writeInt(iRegSize);
                    mRemote.transact(Stub.TRANSACTION_readI2C, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createIntArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void writeI2CForSeries(int ibusNum, int iSlaveId, int iAddress, int iAddressSize, int[] buf) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(ibusNum);
                    _data.writeInt(iSlaveId);
                    _data.writeInt(iAddress);
                    _data.writeInt(iAddressSize);
                    _data.writeIntArray(buf);
                    mRemote.transact(Stub.TRANSACTION_writeI2CForSeries, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int[] readI2CForSeries(int ibusNum, int iSlaveId, int iAddress, int iAddressSize) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(ibusNum);
                    _data.writeInt(iSlaveId);
                    _data.writeInt(iAddress);
                    _data.writeInt(iAddressSize);
                    mRemote.transact(Stub.TRANSACTION_readI2CForSeries, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createIntArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean enterScreenSaver() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_enterScreenSaver, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean lockScreenSaver() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_lockScreenSaver, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean unlockScreenSaver() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_unlockScreenSaver, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean leaveScreenSaver() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_leaveScreenSaver, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void systemStandby(boolean isNoSignal) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((isNoSignal) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_systemStandby, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setDTVPlayingInfo(String strChannelName, String strProgramName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(strChannelName);
                    _data.writeString(strProgramName);
                    mRemote.transact(Stub.TRANSACTION_setDTVPlayingInfo, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void addAnScheduleTask(ScheduleTask task) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeSerializable(task);
                    mRemote.transact(Stub.TRANSACTION_addAnScheduleTask, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void delAnScheduleTask(ScheduleTask task) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeSerializable(task);
                    mRemote.transact(Stub.TRANSACTION_delAnScheduleTask, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public List<ScheduleTask> getTaskList(int TaskType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                List<ScheduleTask> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(TaskType);
                    mRemote.transact(Stub.TRANSACTION_getTaskList, _data, _reply, 0);
                    _reply.readException();
                    ClassLoader cl = this.getClass().getClassLoader();
                    _result = _reply.readArrayList(cl);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean postSystemKeyEvent_proxy(int iKeyCode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(iKeyCode);
                    mRemote.transact(Stub.TRANSACTION_postSystemKeyEvent_proxy, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getChannelMax() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getChannelMax, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getValidChannelCount() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getValidChannelCount, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getCurChannelNum() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCurChannelNum, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public ATVChannelInfo getChannelInfo(int pos) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ATVChannelInfo _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pos);
                    mRemote.transact(Stub.TRANSACTION_getChannelInfo, _data, _reply, 0);
                    _reply.readException();
                    _result = ((ATVChannelInfo) _reply.readSerializable());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setChannelInfo(int pos, ATVChannelInfo channelInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pos);
                    _data.writeSerializable(channelInfo);
                    mRemote.transact(Stub.TRANSACTION_setChannelInfo, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getNextChannelNum(int pos, boolean isUp) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pos);
                    _data.writeInt(((isUp) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_getNextChannelNum, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean swapChannel(int src, int dst) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(src);
                    _data.writeInt(dst);
                    mRemote.transact(Stub.TRANSACTION_swapChannel, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getChannelVolComp(int pos) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pos);
                    mRemote.transact(Stub.TRANSACTION_getChannelVolComp, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setChannelVolComp(int pos, int volComp) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pos);
                    _data.writeInt(volComp);
                    mRemote.transact(Stub.TRANSACTION_setChannelVolComp, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean getChannelSkip(int pos) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pos);
                    mRemote.transact(Stub.TRANSACTION_getChannelSkip, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void skipChannel(int pos) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pos);
                    mRemote.transact(Stub.TRANSACTION_skipChannel, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unSkipChannel(int pos) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pos);
                    mRemote.transact(Stub.TRANSACTION_unSkipChannel, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean getChannelLock(int pos) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pos);
                    mRemote.transact(Stub.TRANSACTION_getChannelLock, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean lockChannel(int pos) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pos);
                    mRemote.transact(Stub.TRANSACTION_lockChannel, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean unLockChannel(int pos) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pos);
                    mRemote.transact(Stub.TRANSACTION_unLockChannel, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean getChannelFavorite(int pos) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pos);
                    mRemote.transact(Stub.TRANSACTION_getChannelFavorite, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setChannelFavorite(int pos) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pos);
                    mRemote.transact(Stub.TRANSACTION_setChannelFavorite, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unSetChannelFavorite(int pos) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pos);
                    mRemote.transact(Stub.TRANSACTION_unSetChannelFavorite, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getChannelName(int pos) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pos);
                    mRemote.transact(Stub.TRANSACTION_getChannelName, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setChannelName(int pos, String name) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pos);
                    _data.writeString(name);
                    mRemote.transact(Stub.TRANSACTION_setChannelName, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getChannelLogoURL(int pos) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pos);
                    mRemote.transact(Stub.TRANSACTION_getChannelLogoURL, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setChannelLogoURL(int pos, String url) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pos);
                    _data.writeString(url);
                    mRemote.transact(Stub.TRANSACTION_setChannelLogoURL, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean updateChannelinfo() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_updateChannelinfo, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean resetAllChannel() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_resetAllChannel, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getChannelMtsSel(int pos) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pos);
                    mRemote.transact(Stub.TRANSACTION_getChannelMtsSel, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setChannelMtsSel(int pos, int mtsSel) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pos);
                    _data.writeInt(mtsSel);
                    mRemote.transact(Stub.TRANSACTION_setChannelMtsSel, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getChannelPlayTime_proxy(int mainNum) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mainNum);
                    mRemote.transact(Stub.TRANSACTION_getChannelPlayTime_proxy, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isATVFavorite() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isATVFavorite, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setATVFavorite(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((enable) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setATVFavorite, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String[] getSettingUnResetPackages() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSettingUnResetPackages, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createStringArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String[] getFactoryUnResetPackages() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getFactoryUnResetPackages, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createStringArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean resetTVOSIntSettings_proxy(int iFactory) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(iFactory);
                    mRemote.transact(Stub.TRANSACTION_resetTVOSIntSettings_proxy, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean enterFactoryMode_proxy() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_enterFactoryMode_proxy, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public TVOSVersion getTVOSVersion() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                TVOSVersion _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getTVOSVersion, _data, _reply, 0);
                    _reply.readException();
                    _result = ((TVOSVersion) _reply.readSerializable());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void enterSetting() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_enterSetting, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void enterInfo() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_enterInfo, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isScanning() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isScanning, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isSupportDTV() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isSupportDTV, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isRadio() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isRadio, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public List<DTVChannelInfo> getDTVChannelList(EnumServiceType serviceType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                List<DTVChannelInfo> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeSerializable(serviceType);
                    mRemote.transact(Stub.TRANSACTION_getDTVChannelList, _data, _reply, 0);
                    _reply.readException();
                    ClassLoader cl = this.getClass().getClassLoader();
                    _result = _reply.readArrayList(cl);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public List<DTVChannelInfo> getDTVChannelList() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                List<DTVChannelInfo> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getDTVChannelList_1, _data, _reply, 0);
                    _reply.readException();
                    ClassLoader cl = this.getClass().getClassLoader();
                    _result = _reply.readArrayList(cl);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public List<DTVChannelInfo> getDTVRadioList() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                List<DTVChannelInfo> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getDTVRadioList, _data, _reply, 0);
                    _reply.readException();
                    ClassLoader cl = this.getClass().getClassLoader();
                    _result = _reply.readArrayList(cl);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public List<DTVChannelInfo> getDTVProgramList() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                List<DTVChannelInfo> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getDTVProgramList, _data, _reply, 0);
                    _reply.readException();
                    ClassLoader cl = this.getClass().getClassLoader();
                    _result = _reply.readArrayList(cl);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getDTVCurrentChannel() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getDTVCurrentChannel, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int addDTVTimer(InterTimerInfo timerInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeSerializable(timerInfo);
                    mRemote.transact(Stub.TRANSACTION_addDTVTimer, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int deleteDTVTimer(InterTimerInfo timerInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeSerializable(timerInfo);
                    mRemote.transact(Stub.TRANSACTION_deleteDTVTimer, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public List<InterTimerInfo> getDTVTimerList(int index) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                List<InterTimerInfo> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(index);
                    mRemote.transact(Stub.TRANSACTION_getDTVTimerList, _data, _reply, 0);
                    _reply.readException();
                    ClassLoader cl = this.getClass().getClassLoader();
                    _result = _reply.readArrayList(cl);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int deleteAllDTVTimer() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_deleteAllDTVTimer, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getDTVCurSourceID() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getDTVCurSourceID, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getCurrentPlayerScenes() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCurrentPlayerScenes, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void enterCommonSetting() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_enterCommonSetting, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public CHMWVersion getCHMWSVersion() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                CHMWVersion _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCHMWSVersion, _data, _reply, 0);
                    _reply.readException();
                    _result = ((CHMWVersion) _reply.readSerializable());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void updateKeyboardConvertFlag(boolean flag) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((flag) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_updateKeyboardConvertFlag, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isHelpOn() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isHelpOn, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setHelpOnOff(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((enable) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setHelpOnOff, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getDebugLevel() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getDebugLevel, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setDebugLevel(int level) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(level);
                    mRemote.transact(Stub.TRANSACTION_setDebugLevel, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean getHotelMode() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getHotelMode, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setHotelMode(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((enable) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setHotelMode, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getHotelPowerOnMode() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getHotelPowerOnMode, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setHotelPowerOnMode(int mode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    mRemote.transact(Stub.TRANSACTION_setHotelPowerOnMode, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getHotelPowerOnMusicVolume() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getHotelPowerOnMusicVolume, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setHotelPowerOnMusicVolume(int volume) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(volume);
                    mRemote.transact(Stub.TRANSACTION_setHotelPowerOnMusicVolume, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getHotelPowerOnLogoMode() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getHotelPowerOnLogoMode, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setHotelPowerOnLogoMode(int mode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    mRemote.transact(Stub.TRANSACTION_setHotelPowerOnLogoMode, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getHotelLogoNum() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getHotelLogoNum, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setHotelLogoNum(int num) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(num);
                    mRemote.transact(Stub.TRANSACTION_setHotelLogoNum, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getHotelLogoDisplayTime() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getHotelLogoDisplayTime, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setHotelLogoDisplayTime(int time) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(time);
                    mRemote.transact(Stub.TRANSACTION_setHotelLogoDisplayTime, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getHotelCloneMode() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getHotelCloneMode, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setHotelCloneMode(int mode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    mRemote.transact(Stub.TRANSACTION_setHotelCloneMode, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean hotelClone() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_hotelClone, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getHotelPowerOnVolume() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getHotelPowerOnVolume, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setHotelPowerOnVolume(int volume) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(volume);
                    mRemote.transact(Stub.TRANSACTION_setHotelPowerOnVolume, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getHotelPowerOnSource() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getHotelPowerOnSource, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setHotelPowerOnSource(int source) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(source);
                    mRemote.transact(Stub.TRANSACTION_setHotelPowerOnSource, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getHotelPowerOnChannel() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getHotelPowerOnChannel, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setHotelPowerOnChannel(int channel) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(channel);
                    mRemote.transact(Stub.TRANSACTION_setHotelPowerOnChannel, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean getHotelAutoPresetFlag() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getHotelAutoPresetFlag, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setHotelAutoPresetFlag(boolean flag) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((flag) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setHotelAutoPresetFlag, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getHotelMaxVolume() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getHotelMaxVolume, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setHotelMaxVolume(int maxVolume) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(maxVolume);
                    mRemote.transact(Stub.TRANSACTION_setHotelMaxVolume, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean getHotelLocalKeyLockFlag() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getHotelLocalKeyLockFlag, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setHotelLocalKeyLockFlag(boolean flag) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((flag) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setHotelLocalKeyLockFlag, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean getHotelTuneLockFlag() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getHotelTuneLockFlag, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setHotelTuneLockFlag(boolean flag) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((flag) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setHotelTuneLockFlag, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getHotelMusicMode() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getHotelMusicMode, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setHotelMusicMode(int mode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    mRemote.transact(Stub.TRANSACTION_setHotelMusicMode, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getHotelMusicChannel1(boolean isPrivate) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((isPrivate) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_getHotelMusicChannel1, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setHotelMusicChannel1(int channel, boolean isPrivate) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(channel);
                    _data.writeInt(((isPrivate) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setHotelMusicChannel1, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getHotelMusicChannel2(boolean isPrivate) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((isPrivate) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_getHotelMusicChannel2, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setHotelMusicChannel2(int channel, boolean isPrivate) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(channel);
                    _data.writeInt(((isPrivate) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setHotelMusicChannel2, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getHotelMusicChannel3(boolean isPrivate) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((isPrivate) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_getHotelMusicChannel3, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setHotelMusicChannel3(int channel, boolean isPrivate) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(channel);
                    _data.writeInt(((isPrivate) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setHotelMusicChannel3, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getHotelMusicChannelStart(boolean isPrivate) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((isPrivate) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_getHotelMusicChannelStart, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setHotelMusicChannelStart(int channel, boolean isPrivate) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(channel);
                    _data.writeInt(((isPrivate) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setHotelMusicChannelStart, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getHotelMusicChannelEnd(boolean isPrivate) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((isPrivate) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_getHotelMusicChannelEnd, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setHotelMusicChannelEnd(int channel, boolean isPrivate) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(channel);
                    _data.writeInt(((isPrivate) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setHotelMusicChannelEnd, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isMusicChannel(int channel, boolean isPrivate) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(channel);
                    _data.writeInt(((isPrivate) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_isMusicChannel, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getOsdLanguage() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getOsdLanguage, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void saveOsdLanguage(int language) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(language);
                    mRemote.transact(Stub.TRANSACTION_saveOsdLanguage, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean getATVPresetFlag() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getATVPresetFlag, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setATVPresetFlag(boolean flag) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((flag) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setATVPresetFlag, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isHotelMode() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isHotelMode, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isProgramTuneLock() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isProgramTuneLock, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isLocalKeyLock() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isLocalKeyLock, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean sysIsMusicChannel(int channel, boolean isPrivate) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(channel);
                    _data.writeInt(((isPrivate) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_sysIsMusicChannel, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void startHotel() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_startHotel, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int runningTDA18273CheckRFFilterRobustness() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_runningTDA18273CheckRFFilterRobustness, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getRfRilterRatingVHFLow0Margin() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getRfRilterRatingVHFLow0Margin, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getRfRilterRatingVHFLow1Margin() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getRfRilterRatingVHFLow1Margin, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getRfRilterRatingVHFHigh0Margin() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getRfRilterRatingVHFHigh0Margin, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getRfRilterRatingVHFHigh1Margin() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getRfRilterRatingVHFHigh1Margin, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getRfRilterRatingUHFLow0Margin() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getRfRilterRatingUHFLow0Margin, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getRfRilterRatingUHFLow1Margin() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getRfRilterRatingUHFLow1Margin, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getRfRilterRatingUHFHigh0Margin() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getRfRilterRatingUHFHigh0Margin, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getRfRilterRatingUHFHigh1Margin() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getRfRilterRatingUHFHigh1Margin, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setIndividualChannelVolume(int nChannelVolume, int isUser) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(nChannelVolume);
                    _data.writeInt(isUser);
                    mRemote.transact(Stub.TRANSACTION_setIndividualChannelVolume, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setChannelDelay(int nDelayValue, int nSourceValue) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(nDelayValue);
                    _data.writeInt(nSourceValue);
                    mRemote.transact(Stub.TRANSACTION_setChannelDelay, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getChannelDelay(int srcInput) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(srcInput);
                    mRemote.transact(Stub.TRANSACTION_getChannelDelay, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setAvOutChannelDelay(int nDelayValue) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(nDelayValue);
                    mRemote.transact(Stub.TRANSACTION_setAvOutChannelDelay, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getAvOutChannelDelay() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getAvOutChannelDelay, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setAvOutAudioCompensation(int value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(value);
                    mRemote.transact(Stub.TRANSACTION_setAvOutAudioCompensation, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getAvOutAudioCompensation() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getAvOutAudioCompensation, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean get3DMmp4k1kStatus() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_get3DMmp4k1kStatus, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setGammaIndex(int index) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(index);
                    mRemote.transact(Stub.TRANSACTION_setGammaIndex, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getGammaIndex() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getGammaIndex, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getPdpLogicUpdateChecksum() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getPdpLogicUpdateChecksum, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean updatePdpLogic(byte[] data, int size) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(data);
                    _data.writeInt(size);
                    mRemote.transact(Stub.TRANSACTION_updatePdpLogic, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean updateCurrentPaneldata() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_updateCurrentPaneldata, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setPQOnOff(boolean onOff) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((onOff) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_setPQOnOff, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setMicPhoneVolumeCompensation(int value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(value);
                    mRemote.transact(Stub.TRANSACTION_setMicPhoneVolumeCompensation, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getCurrentProductIsDTV() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCurrentProductIsDTV, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void ActivateComponent(String componentName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(componentName);
                    mRemote.transact(Stub.TRANSACTION_ActivateComponent, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void InActivateCompoent(String componentName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(componentName);
                    mRemote.transact(Stub.TRANSACTION_InActivateCompoent, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int[] getAPLBlockDataTbl() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getAPLBlockDataTbl, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createIntArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void updateSysStatus(String status) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(status);
                    mRemote.transact(Stub.TRANSACTION_updateSysStatus, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean IsTTXAvail() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_IsTTXAvail, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void sendkeyEvent(int code, int action) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(code);
                    _data.writeInt(action);
                    mRemote.transact(Stub.TRANSACTION_sendkeyEvent, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void Market_UpdateCurVolume() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_Market_UpdateCurVolume, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean getShopMode() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getShopMode, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void saveShopMode(boolean shopmode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((shopmode) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_saveShopMode, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean setFilmMode(int filmmode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(filmmode);
                    mRemote.transact(Stub.TRANSACTION_setFilmMode, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getFilmMode() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getFilmMode, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean disabledbl(boolean bDisableDbl) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((bDisableDbl) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_disabledbl, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isKeyboardKey(int deviceId, int keyCode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(deviceId);
                    _data.writeInt(keyCode);
                    mRemote.transact(Stub.TRANSACTION_isKeyboardKey, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean stop() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_stop, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean restorePlay() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_restorePlay, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void startFileManager() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_startFileManager, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void startSearch() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_startSearch, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void startApplicationlist() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_startApplicationlist, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
