package com.syvovio.tvos.service;

import android.graphics.Rect;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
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

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null; a binder from this process is returned as is.
         */
        public static ITVService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface inProcess = binder.queryLocalInterface(DESCRIPTOR);
            if (inProcess instanceof ITVService) {
                return (ITVService) inProcess;
            }
            return null;
        }

        public IBinder asBinder() {
            return this;
        }
    }
}
