// Stand-in for the TV set's native middleware (ApiAdaptMW), which no registry serves: a device.
// It keeps every value set on it, so that a get after a set returns it, and renders nothing; scan,
// capture and PC auto-tune end at once and report through the TVEventHandler like the device.
package com.syvovio.tvos.adapter;

import android.content.Context;
import android.graphics.Rect;

import com.syvovio.tvos.common.exception.IllegalValueException;
import com.syvovio.tvos.model.ATVChannelInfo;
import com.syvovio.tvos.model.CHMWVersion;
import com.syvovio.tvos.model.CaptureWindowInfo;
import com.syvovio.tvos.model.ChOsType.*;
import com.syvovio.tvos.model.ENUMPlayerScenes;
import com.syvovio.tvos.model.EnumInputSource;
import com.syvovio.tvos.model.EnumPipReturn;
import com.syvovio.tvos.model.EnumTVEventType;
import com.syvovio.tvos.model.PanelInfo;
import com.syvovio.tvos.model.VideoInfo;
import com.syvovio.tvos.model.VideoWindowInfo;
import com.syvovio.tvos.service.TVEventHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiAdaptMW {
    public interface TvosPlayerSceneListener {
        int sceneChangeNotify(int notifyType, String url);
    }

    private static ApiAdaptMW sInstance;
    private final TVEventHandler mHandler;
    private final Map<String, Object> mValues = new HashMap<String, Object>();
    private TvosPlayerSceneListener mSceneListener;

    private ApiAdaptMW(TVEventHandler handler) {
        mHandler = handler;
    }

    public static synchronized ApiAdaptMW getInstance(TVEventHandler handler, Context context) {
        if (sInstance == null) {
            sInstance = new ApiAdaptMW(handler);
        }
        return sInstance;
    }

    public void registerPlayerSceneListener(TvosPlayerSceneListener listener) {
        mSceneListener = listener;
    }

    private boolean put(String key, Object value) {
        mValues.put(key, value);
        return true;
    }

    @SuppressWarnings("unchecked")
    private <T> T get(String key, T defaultValue) {
        Object value = mValues.get(key);
        return value == null ? defaultValue : (T) value;
    }

    private int[] read(String key, int count) {
        return Arrays.copyOf(get(key, new int[0]), count);
    }

    private boolean clear(String prefix) {
        mValues.keySet().removeIf(key -> key.startsWith(prefix));
        return true;
    }

    private void send(EnumTVEventType event, int arg1, int arg2) {
        mHandler.obtainMessage(event.ordinal(), arg1, arg2).sendToTarget();
    }

    public void ActivateComponent(String a0) {
        put("Component/" + a0, true);
    }

    public int[] GetSpectrumInfo() {
        return new int[0];
    }

    public void InActivateCompoent(String a0) {
        put("Component/" + a0, false);
    }

    public boolean IsTTXAvail() {
        return false;
    }

    public void Market_UpdateCurVolume() {
    }

    public boolean SetApStatus(boolean a0) {
        put("ApStatus", a0); return true;
    }

    public void changePlayerScenes(ENUMPlayerScenes a0) {
        put("PlayerScenes", a0);
    }

    public boolean clearApp() {
        return false;
    }

    public boolean clearNetActive() {
        return put("NetActive", false);
    }

    public void disableAft() {
        put("AftEnabled", false);
    }

    public boolean disabledbl(boolean a0) {
        put("Dbl", a0); return true;
    }

    public void enableAft() {
        put("AftEnabled", true);
    }

    public EnumPipReturn enablePip(EnumInputSource a0, EnumInputSource a1, VideoWindowInfo a2) {
        return getPipSupportedSourceList(a0).contains(a1) ? EnumPipReturn.E_PIP_SUCCESS : EnumPipReturn.E_PIP_NOT_SUPPORT;
    }

    public EnumPipReturn enablePop(EnumInputSource a0, EnumInputSource a1) {
        return getPopSupportedSourceList(a0).contains(a1) ? EnumPipReturn.E_PIP_SUCCESS : EnumPipReturn.E_PIP_NOT_SUPPORT;
    }

    public boolean enableUserMute(boolean a0) {
        put("UserMute", a0); return true;
    }

    public boolean energyEfficiency() {
        return getEnergySaveMode() != ENUMEnergySaveMode.CH_ENERGR_SAVE_MODE_OFF;
    }

    public boolean factoryManualNetAct() {
        return put("NetActive", true);
    }

    public void freezeVideo() {
        put("Freeze", true);
    }

    public boolean get3DMmp4k1kStatus() {
        return get("3DMmp4k1kStatus", false);
    }

    public ENUM3DMode get3DMode() {
        return get("3DMode", ENUM3DMode.values()[0]);
    }

    public int get3Ddepth() {
        return get("3Ddepth", 0);
    }

    public int get3Dto2DFlag() {
        return get("3Dto2DFlag", 0);
    }

    public ENUM4X3EdgeMode get4X3EdgeMode() {
        return get("4X3EdgeMode", ENUM4X3EdgeMode.values()[0]);
    }

    public int[] getAPLBlockDataTbl() {
        return get("APLBlockDataTbl", new int[0]);
    }

    public String getAQVersion() {
        return get("AQVersion", "");
    }

    public boolean getATVPresetFlag() {
        return get("ATVPresetFlag", false);
    }

    public boolean getAVCFlag() {
        return get("AVCFlag", false);
    }

    public List<String> getAllPanelList() {
        return get("AllPanelList", new ArrayList<String>());
    }

    public List<String> getAllProductList() {
        return get("AllProductList", new ArrayList<String>());
    }

    public ENUMAudioType getAudioType() {
        return get("AudioType", ENUMAudioType.values()[0]);
    }

    public boolean getAutoDetectFlag() {
        return get("AutoDetectFlag", false);
    }

    public int getAvOutAudioCompensation() {
        return get("AvOutAudioCompensation", 0);
    }

    public int getAvOutChannelDelay() {
        return get("AvOutChannelDelay", 0);
    }

    public int getBackLight() {
        return get("BackLight", 0);
    }

    public int getBalance() {
        return get("Balance", 0);
    }

    public boolean getBlackLevelFlag() {
        return get("BlackLevelFlag", false);
    }

    public String getBuildTime() {
        return get("BuildTime", "");
    }

    public CHMWVersion getCHMWSVersion() {
        return get("CHMWSVersion", new CHMWVersion());
    }

    public int getChannelDelay(int a0) {
        return get("ChannelDelay/" + a0, 0);
    }

    public boolean getChannelFavorite(int a0) {
        return get("ChannelFavorite/" + a0, false);
    }

    public ATVChannelInfo getChannelInfo(int a0) {
        return get("ChannelInfo/" + a0, new ATVChannelInfo());
    }

    public boolean getChannelLock(int a0) {
        return get("ChannelLock/" + a0, false);
    }

    public String getChannelLogoURL(int a0) {
        return get("ChannelLogoURL/" + a0, "");
    }

    public int getChannelMax() {
        return 100;
    }

    public int getChannelMtsSel(int a0) {
        return get("ChannelMtsSel/" + a0, 0);
    }

    public String getChannelName(int a0) {
        return get("ChannelName/" + a0, "");
    }

    public boolean getChannelSkip(int a0) {
        return get("ChannelSkip/" + a0, false);
    }

    public int getChannelVolComp(int a0) {
        return get("ChannelVolComp/" + a0, 0);
    }

    public int[] getCinemaZoomParas() {
        return get("CinemaZoomParas", new int[2]);
    }

    public int getClock() {
        return get("Clock", 0);
    }

    public int getColorRoomItem(ENUMColorRoomItem a0) {
        return get("ColorRoomItem/" + a0, 0);
    }

    public int getColorTempItem(ENUMColorTempItem a0) {
        return get("ColorTempItem/" + a0, 0);
    }

    public ENUMColorTempMode getColorTemperature() {
        return get("ColorTemperature", ENUMColorTempMode.values()[0]);
    }

    public ENUM3DComfortable getComfortable() {
        return get("Comfortable", ENUM3DComfortable.values()[0]);
    }

    public EnumInputSource getCurInputSource(EnumPipInputSource a0) {
        return get("CurInputSource", EnumInputSource.E_INPUT_SOURCE_ATV);
    }

    public String getCurProductName() {
        return get("CurProductName", "");
    }

    public int getCurProductSPDIFType() {
        return get("CurProductSPDIFType", 0);
    }

    public String getCurProductType() {
        return get("CurProductType", "");
    }

    public int getCurrentPanelIndex() {
        return get("CurrentPanelIndex", 0);
    }

    public int getCurrentProduct3DEmit() {
        return get("CurrentProduct3DEmit", 0);
    }

    public int getCurrentProductCameraType() {
        return get("CurrentProductCameraType", 0);
    }

    public int getCurrentProductIncludeEducation() {
        return get("CurrentProductIncludeEducation", 0);
    }

    public int getCurrentProductIncludePCModule() {
        return get("CurrentProductIncludePCModule", 0);
    }

    public int getCurrentProductIndex() {
        return get("CurrentProductIndex", 0);
    }

    public int getCurrentProductIsCH() {
        return get("CurrentProductIsCH", 0);
    }

    public int getCurrentProductIsDTV() {
        return get("CurrentProductIsDTV", 0);
    }

    public int getCurrentProductMicrophone() {
        return get("CurrentProductMicrophone", 0);
    }

    public int getCurrentProductRsvForDTV() {
        return get("CurrentProductRsvForDTV", 0);
    }

    public int getCurrentProductWIFIType() {
        return get("CurrentProductWIFIType", 0);
    }

    public int[] getDriverOperate(int a0, int a1) {
        return read("DriverOperate/" + a0, a1);
    }

    public boolean getDynamicDepthFlag() {
        return get("DynamicDepthFlag", false);
    }

    public ENUMEnergySaveMode getEnergySaveMode() {
        return get("EnergySaveMode", ENUMEnergySaveMode.values()[0]);
    }

    public boolean getEnergySavePromptMode() {
        return get("EnergySavePromptMode", false);
    }

    public int getEnergySavePromptValue() {
        return get("EnergySavePromptValue", 0);
    }

    public boolean getEyeLoveFlag() {
        return get("EyeLoveFlag", false);
    }

    public String getFPVersion() {
        return get("FPVersion", "");
    }

    public int getFactoryDebugLevel() {
        return get("FactoryDebugLevel", 0);
    }

    public int getGammaIndex() {
        return get("GammaIndex", 0);
    }

    public String getHWVersion() {
        return get("HWVersion", "");
    }

    public boolean getHotelAutoPresetFlag() {
        return get("HotelAutoPresetFlag", false);
    }

    public int getHotelCloneMode() {
        return get("HotelCloneMode", 0);
    }

    public boolean getHotelLocalKeyLockFlag() {
        return get("HotelLocalKeyLockFlag", false);
    }

    public int getHotelLogoDisplayTime() {
        return get("HotelLogoDisplayTime", 0);
    }

    public int getHotelLogoNum() {
        return get("HotelLogoNum", 0);
    }

    public int getHotelMaxVolume() {
        return get("HotelMaxVolume", 0);
    }

    public boolean getHotelMode() {
        return get("HotelMode", false);
    }

    public int getHotelMusicChannel1(boolean a0) {
        return get("HotelMusicChannel1/" + a0, -1);
    }

    public int getHotelMusicChannel2(boolean a0) {
        return get("HotelMusicChannel2/" + a0, -1);
    }

    public int getHotelMusicChannel3(boolean a0) {
        return get("HotelMusicChannel3/" + a0, -1);
    }

    public int getHotelMusicChannelEnd(boolean a0) {
        return get("HotelMusicChannelEnd/" + a0, -1);
    }

    public int getHotelMusicChannelStart(boolean a0) {
        return get("HotelMusicChannelStart/" + a0, -1);
    }

    public int getHotelMusicMode() {
        return get("HotelMusicMode", 0);
    }

    public int getHotelPowerOnChannel() {
        return get("HotelPowerOnChannel", 0);
    }

    public int getHotelPowerOnLogoMode() {
        return get("HotelPowerOnLogoMode", 0);
    }

    public int getHotelPowerOnMode() {
        return get("HotelPowerOnMode", 0);
    }

    public int getHotelPowerOnMusicVolume() {
        return get("HotelPowerOnMusicVolume", 0);
    }

    public int getHotelPowerOnSource() {
        return get("HotelPowerOnSource", 0);
    }

    public int getHotelPowerOnVolume() {
        return get("HotelPowerOnVolume", 0);
    }

    public boolean getHotelTuneLockFlag() {
        return get("HotelTuneLockFlag", false);
    }

    public List<EnumInputSource> getInputSourceList() {
        return new ArrayList<EnumInputSource>(Arrays.asList(EnumInputSource.E_INPUT_SOURCE_ATV,
                EnumInputSource.E_INPUT_SOURCE_CVBS, EnumInputSource.E_INPUT_SOURCE_VGA, EnumInputSource.E_INPUT_SOURCE_HDMI));
    }

    public int getLRSwitchFlag() {
        return get("LRSwitchFlag", 0);
    }

    public String getMAC() {
        return get("MAC", "");
    }

    public boolean getMemmcFlag() {
        return get("MemmcFlag", false);
    }

    public boolean getMuteFlag() {
        return get("MuteFlag", false);
    }

    public boolean getNRFlag() {
        return get("NRFlag", false);
    }

    public boolean getNetActive() {
        return get("NetActive", false);
    }

    public int getNextChannelNum(int a0, boolean a1) {
        int max = getChannelMax();
        int next = a0;
        do {
            next = (next + (a1 ? 1 : max - 1)) % max;
        } while (getChannelSkip(next) && next != a0);
        return next;
    }

    public int getOsdLanguage() {
        return get("OsdLanguage", 0);
    }

    public ENUMOverScanMode getOverScanMode() {
        return get("OverScanMode", ENUMOverScanMode.values()[0]);
    }

    public Rect getOverScanWindow() {
        return get("OverScanWindow", new Rect());
    }

    public boolean getPCModeFlag() {
        return get("PCModeFlag", false);
    }

    public String getPID() {
        return get("PID", "");
    }

    public int getPIDStatus() {
        return (get("PID", "").isEmpty() ? ENUMPIDStatus.CH_PID_STATUS_NULL : ENUMPIDStatus.CH_PID_STATUS_VALID).ordinal();
    }

    public boolean getPQIncreaseFlag() {
        return get("PQIncreaseFlag", false);
    }

    public String getPQVersion() {
        return get("PQVersion", "");
    }

    public boolean getPanel4Kmultiplied2KFlag() {
        return get("Panel4Kmultiplied2KFlag", false);
    }

    public int[] getPanelDBLParavalue(int a0) {
        return new int[] {get("PanelDBLParavalue/" + a0, 0)};
    }

    public PanelInfo getPanelInfo() {
        return get("PanelInfo", new PanelInfo());
    }

    public boolean getPanelMemcFlag() {
        return get("PanelMemcFlag", false);
    }

    public int getPanoZoomPos() {
        return get("PanoZoomPos", 0);
    }

    public int getPdpLogicUpdateChecksum() {
        int sum = 0;
        for (byte b : get("PdpLogic", new byte[0])) {
            sum += b & 0xFF;
        }
        return sum & 0xFFFF;
    }

    public int getPhase() {
        return get("Phase", 0);
    }

    public int getPictureItemValue(ENUMPictureItem a0) {
        return get("PictureItemValue/" + a0, 0);
    }

    public ENUMPictureMode getPictureMode() {
        return get("PictureMode", ENUMPictureMode.values()[0]);
    }

    public int[] getPicturePosition() {
        return get("PicturePosition", new int[2]);
    }

    public List<EnumInputSource> getPipSupportedSourceList(EnumInputSource a0) {
        return new ArrayList<EnumInputSource>();
    }

    public boolean getPixelMoveFlag() {
        return get("PixelMoveFlag", false);
    }

    public int getPlayAudioMode() {
        return get("PlayAudioMode", 0);
    }

    public VideoWindowInfo getPlayWindow() {
        return get("PlayWindow", new VideoWindowInfo());
    }

    public List<EnumInputSource> getPopSupportedSourceList(EnumInputSource a0) {
        return new ArrayList<EnumInputSource>();
    }

    public int getPowerConsumption() {
        return get("PowerConsumption", 0);
    }

    public boolean getPowerSaveFlag() {
        return get("PowerSaveFlag", false);
    }

    public boolean getReal3DFlag() {
        return get("Real3DFlag", false);
    }

    public ENUMResolution getResolution() {
        return get("Resolution", ENUMResolution.values()[0]);
    }

    public int getRfRilterRatingUHFHigh0Margin() {
        return get("RfRilterRatingUHFHigh0Margin", 0);
    }

    public int getRfRilterRatingUHFHigh1Margin() {
        return get("RfRilterRatingUHFHigh1Margin", 0);
    }

    public int getRfRilterRatingUHFLow0Margin() {
        return get("RfRilterRatingUHFLow0Margin", 0);
    }

    public int getRfRilterRatingUHFLow1Margin() {
        return get("RfRilterRatingUHFLow1Margin", 0);
    }

    public int getRfRilterRatingVHFHigh0Margin() {
        return get("RfRilterRatingVHFHigh0Margin", 0);
    }

    public int getRfRilterRatingVHFHigh1Margin() {
        return get("RfRilterRatingVHFHigh1Margin", 0);
    }

    public int getRfRilterRatingVHFLow0Margin() {
        return get("RfRilterRatingVHFLow0Margin", 0);
    }

    public int getRfRilterRatingVHFLow1Margin() {
        return get("RfRilterRatingVHFLow1Margin", 0);
    }

    public int getScreenCS() {
        return get("ScreenCS", 0);
    }

    public boolean getScreenLRMirror() {
        return get("ScreenLRMirror", false);
    }

    public boolean getScreenUDMirror() {
        return get("ScreenUDMirror", false);
    }

    public int getSettingFilmMode() {
        return get("SettingFilmMode", 0);
    }

    public boolean getShopMode() {
        return get("ShopMode", false);
    }

    public ENUMSoundChannle getSoundChannel() {
        return get("SoundChannel", ENUMSoundChannle.values()[0]);
    }

    public ENUMSoundMode getSoundMode() {
        return get("SoundMode", ENUMSoundMode.values()[0]);
    }

    public int getSoundModeItem(ENUMSoundModeItem a0) {
        return get("SoundModeItem/" + a0, 0);
    }

    public ENUMSpdifMode getSpdifMode() {
        return get("SpdifMode", ENUMSpdifMode.values()[0]);
    }

    public ENUMSpeckerMode getSpeaker() {
        return get("Speaker", ENUMSpeckerMode.values()[0]);
    }

    public int getSupport3DMode() {
        return get("Support3DMode", 0);
    }

    public int getSupportPanelNum() {
        return get("SupportPanelNum", 0);
    }

    public int getSupportProductNum() {
        return get("SupportProductNum", 0);
    }

    public boolean getSurroundFlag() {
        return get("SurroundFlag", false);
    }

    public int getTunerPllStep() {
        return get("TunerPllStep", 0);
    }

    public boolean getVGASleepMode() {
        return get("VGASleepMode", false);
    }

    public int getValidChannelCount() {
        int count = 0;
        for (String key : mValues.keySet()) {
            if (key.startsWith("ChannelInfo/")) {
                count++;
            }
        }
        return count;
    }

    public VideoWindowInfo getVideoFullWindow() {
        return get("VideoFullWindow", new VideoWindowInfo());
    }

    public VideoInfo getVideoInfo() {
        return get("VideoInfo", new VideoInfo());
    }

    public int getVolume() {
        return get("Volume", 0);
    }

    public int getWatchDistance() {
        return get("WatchDistance", 0);
    }

    public ENUMZoomMode getZoomMode() {
        return get("ZoomMode", ENUMZoomMode.values()[0]);
    }

    public boolean hotelClone() {
        return false;
    }

    public boolean isAftEnabled() {
        return get("AftEnabled", false);
    }

    public boolean isEnableKeySound() {
        return get("KeySound", false);
    }

    public boolean isEnablePowerOnMusic() {
        return get("PowerOnMusic", false);
    }

    public boolean isFullDisplayWindow() {
        return get("FullDisplayWindow", false);
    }

    public boolean isHdmiMode() {
        return get("HdmiMode", false);
    }

    public boolean isHotelMode() {
        return get("HotelMode", false);
    }

    public boolean isLocalKeyLock() {
        return get("HotelLocalKeyLockFlag", false);
    }

    public boolean isMusicChannel(int a0, boolean a1) {
        return a0 == getHotelMusicChannel1(a1) || a0 == getHotelMusicChannel2(a1) || a0 == getHotelMusicChannel3(a1)
                || (a0 >= getHotelMusicChannelStart(a1) && a0 <= getHotelMusicChannelEnd(a1));
    }

    public boolean isMuteVideo() {
        return get("MuteVideo", false);
    }

    public boolean isPDP() {
        return get("PDP", false);
    }

    public boolean isPlaying() {
        return get("Playing", false);
    }

    public boolean isProgramTuneLock() {
        return get("HotelTuneLockFlag", false);
    }

    public boolean isScanning() {
        return get("Scanning", false);
    }

    public boolean isSignalStable() {
        return get("SignalStable", false);
    }

    public boolean isSourcePlugOn(EnumInputSource a0) {
        return getInputSourceList().contains(a0);
    }

    public boolean isSuportEnergySave() {
        return get("SuportEnergySave", false);
    }

    public boolean lockChannel(int a0) {
        return put("ChannelLock/" + a0, true);
    }

    public boolean marketManualNetAct() {
        return put("NetActive", true);
    }

    public void muteVideo() {
        put("MuteVideo", true);
    }

    public boolean needSelectMicroPhone() {
        return false;
    }

    public void pauseScan() {
        put("Scanning", false);
    }

    public boolean play(int a0) {
        if (a0 < 0 || a0 >= getChannelMax()) {
            return false;
        }
        return put("CurChannel", a0);
    }

    public boolean playNextChannel(boolean a0) {
        return play(getNextChannelNum(get("CurChannel", 0), a0));
    }

    public int[] readI2C(int a0, int a1, int a2, int a3, int[] a4, int a5, int a6) {
        return read("I2C/" + a0 + "/" + a1 + "/" + a2, a6);
    }

    public int[] readI2CForSeries(int a0, int a1, int a2, int a3) {
        return read("I2CSeries/" + a0 + "/" + a1 + "/" + a2, a3);
    }

    public int[] readPeripheral(int a0, int a1, int a2) {
        return read("Peripheral/" + a0 + "/" + a1, a2);
    }

    public boolean resetAllChannel() {
        return clear("Channel");
    }

    public boolean resetDisplayWindow() {
        return clear("PlayWindow");
    }

    public void resetEEP() {
        mValues.clear();
    }

    public boolean resetOverScanWindow() {
        return clear("OverScanWindow");
    }

    public boolean resetPictrue() {
        return clear("Picture");
    }

    public boolean resetPictureColorSpace() {
        return clear("Color");
    }

    public boolean resetSound() {
        return clear("Sound");
    }

    public void resetSystem() {
        mValues.clear();
    }

    public void resumeScan() {
        put("Scanning", true);
    }

    public int runningTDA18273CheckRFFilterRobustness() {
        return 0;
    }

    public void saveOsdLanguage(int a0) {
        put("OsdLanguage", a0);
    }

    public void saveShopMode(boolean a0) {
        put("ShopMode", a0);
    }

    public boolean select3DMode(ENUM3DMode a0) {
        put("3DMode", a0); return true;
    }

    public boolean select3Ddepth(int a0) {
        put("3Ddepth", a0); return true;
    }

    public boolean select3Dto2DFlag(boolean a0) {
        put("3Dto2DFlag", a0); return true;
    }

    public boolean selectAutoDetectFlag(boolean a0) {
        put("AutoDetectFlag", a0); return true;
    }

    public void selectInputSource(EnumInputSource a0) {
        put("CurInputSource", a0);
    }

    public boolean selectLRSwitchFlag(boolean a0) {
        put("LRSwitchFlag", a0); return true;
    }

    public boolean selectMicroPhone(ENUMMicPhone a0) {
        put("MicroPhone", a0); return true;
    }

    public boolean selectPanelWithName(String a0) {
        put("PanelWithName", a0); return true;
    }

    public boolean selectPanelWithindex(int a0) {
        put("CurrentPanelIndex", a0); return true;
    }

    public boolean selectProductWithIndex(int a0) {
        put("CurrentProductIndex", a0); return true;
    }

    public boolean selectProductWithName(String a0) {
        put("ProductWithName", a0); return true;
    }

    public void sendkeyEvent(int a0, int a1) {
        put("Key", a0);
    }

    public boolean set4X3EdgeMode(ENUM4X3EdgeMode a0) {
        put("4X3EdgeMode", a0); return true;
    }

    public void setATVPresetFlag(boolean a0) {
        put("ATVPresetFlag", a0);
    }

    public boolean setAVCFlag(boolean a0) {
        put("AVCFlag", a0); return true;
    }

    public boolean setAudioChannelVolume(int a0) {
        put("Volume", a0); return true;
    }

    public boolean setAudioTV(boolean a0) {
        put("AudioTV", a0); return true;
    }

    public boolean setAudioUSB(boolean a0) {
        put("AudioUSB", a0); return true;
    }

    public void setAvOutAudioCompensation(int a0) {
        put("AvOutAudioCompensation", a0);
    }

    public void setAvOutChannelDelay(int a0) {
        put("AvOutChannelDelay", a0);
    }

    public boolean setBackLight(int a0) {
        put("BackLight", a0); return true;
    }

    public boolean setBalance(int a0) {
        put("Balance", a0); return true;
    }

    public boolean setBlackLevelFlag(boolean a0) {
        put("BlackLevelFlag", a0); return true;
    }

    public void setChannelDelay(int a0, int a1) {
        put("ChannelDelay/" + a1, a0);
    }

    public void setChannelFavorite(int a0) {
        put("ChannelFavorite/" + a0, true);
    }

    public boolean setChannelInfo(int a0, ATVChannelInfo a1) {
        put("ChannelInfo/" + a0, a1); return true;
    }

    public boolean setChannelLogoURL(int a0, String a1) {
        put("ChannelLogoURL/" + a0, a1); return true;
    }

    public void setChannelMtsSel(int a0, int a1) {
        put("ChannelMtsSel/" + a0, a1);
    }

    public void setChannelName(int a0, String a1) {
        put("ChannelName/" + a0, a1);
    }

    public boolean setChannelVolComp(int a0, int a1) {
        put("ChannelVolComp/" + a0, a1); return true;
    }

    public boolean setCinemaZoomParas(int a0, int a1) {
        return put("CinemaZoomParas", new int[] {a0, a1});
    }

    public boolean setClock(int a0) {
        put("Clock", a0); return true;
    }

    public boolean setColorRoomItem(ENUMColorRoomItem a0, int a1) {
        put("ColorRoomItem/" + a0, a1); return true;
    }

    public boolean setColorTempItem(ENUMColorTempItem a0, int a1) {
        put("ColorTempItem/" + a0, a1); return true;
    }

    public boolean setColorTemperature(ENUMColorTempMode a0) {
        put("ColorTemperature", a0); return true;
    }

    public boolean setComfortable(ENUM3DComfortable a0) {
        put("Comfortable", a0); return true;
    }

    public void setDriverOperate(int a0, int a1, int[] a2) {
        put("DriverOperate/" + a0, a2);
    }

    public boolean setDynamicDepthFlag(boolean a0) {
        put("DynamicDepthFlag", a0); return true;
    }

    public boolean setEnergySaveMode(ENUMEnergySaveMode a0) {
        put("EnergySaveMode", a0); return true;
    }

    public boolean setEnergySavePromptMode(boolean a0) {
        put("EnergySavePromptMode", a0); return true;
    }

    public boolean setEyeLoveFlag(boolean a0) {
        put("EyeLoveFlag", a0); return true;
    }

    public void setFactoryDebugLevel(int a0) {
        put("FactoryDebugLevel", a0);
    }

    public void setGammaIndex(int a0) {
        put("GammaIndex", a0);
    }

    public void setHotelAutoPresetFlag(boolean a0) {
        put("HotelAutoPresetFlag", a0);
    }

    public void setHotelCloneMode(int a0) {
        put("HotelCloneMode", a0);
    }

    public void setHotelLocalKeyLockFlag(boolean a0) {
        put("HotelLocalKeyLockFlag", a0);
    }

    public void setHotelLogoDisplayTime(int a0) {
        put("HotelLogoDisplayTime", a0);
    }

    public void setHotelLogoNum(int a0) {
        put("HotelLogoNum", a0);
    }

    public void setHotelMaxVolume(int a0) {
        put("HotelMaxVolume", a0);
    }

    public void setHotelMode(boolean a0) {
        put("HotelMode", a0);
    }

    public void setHotelMusicChannel1(int a0, boolean a1) {
        put("HotelMusicChannel1/" + a1, a0);
    }

    public void setHotelMusicChannel2(int a0, boolean a1) {
        put("HotelMusicChannel2/" + a1, a0);
    }

    public void setHotelMusicChannel3(int a0, boolean a1) {
        put("HotelMusicChannel3/" + a1, a0);
    }

    public void setHotelMusicChannelEnd(int a0, boolean a1) {
        put("HotelMusicChannelEnd/" + a1, a0);
    }

    public void setHotelMusicChannelStart(int a0, boolean a1) {
        put("HotelMusicChannelStart/" + a1, a0);
    }

    public void setHotelMusicMode(int a0) {
        put("HotelMusicMode", a0);
    }

    public void setHotelPowerOnChannel(int a0) {
        put("HotelPowerOnChannel", a0);
    }

    public void setHotelPowerOnLogoMode(int a0) {
        put("HotelPowerOnLogoMode", a0);
    }

    public void setHotelPowerOnMode(int a0) {
        put("HotelPowerOnMode", a0);
    }

    public void setHotelPowerOnMusicVolume(int a0) {
        put("HotelPowerOnMusicVolume", a0);
    }

    public void setHotelPowerOnSource(int a0) {
        put("HotelPowerOnSource", a0);
    }

    public void setHotelPowerOnVolume(int a0) {
        put("HotelPowerOnVolume", a0);
    }

    public void setHotelTuneLockFlag(boolean a0) {
        put("HotelTuneLockFlag", a0);
    }

    public void setIndividualChannelVolume(int a0, int a1) {
        put("IndividualChannelVolume/" + a1, a0);
    }

    public boolean setKeySound(boolean a0) {
        put("KeySound", a0); return true;
    }

    public boolean setMAC(String a0) throws IllegalValueException {
        if (a0 == null || !a0.matches("([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}")) {
            throw new IllegalValueException();
        }
        return put("MAC", a0);
    }

    public boolean setMemmcFlag(boolean a0) {
        put("MemmcFlag", a0); return true;
    }

    public boolean setMicPhoneVolumeCompensation(int a0) {
        put("MicPhoneVolumeCompensation", a0); return true;
    }

    public boolean setMuteFlag(boolean a0) {
        put("MuteFlag", a0); return true;
    }

    public boolean setNRFlage(boolean a0) {
        put("NRFlag", a0); return true;
    }

    public boolean setOverScanMode(ENUMOverScanMode a0) {
        put("OverScanMode", a0); return true;
    }

    public boolean setOverScanWindow(Rect a0) {
        put("OverScanWindow", a0); return true;
    }

    public boolean setOverScanZoomFull(boolean a0, boolean a1, boolean a2) {
        put("OverScanZoomFull/" + a0 + "/" + a1, a2); return true;
    }

    public boolean setPCModeFlag(boolean a0) {
        put("PCModeFlag", a0); return true;
    }

    public void setPID(String a0) {
        put("PID", a0);
    }

    public boolean setPQIncreaseFlag(boolean a0) {
        put("PQIncreaseFlag", a0); return true;
    }

    public boolean setPQOnOff(boolean a0) {
        put("PQOnOff", a0); return true;
    }

    public void setPanelDBLParavalue(int a0, int a1) {
        put("PanelDBLParavalue/" + a0, a1);
    }

    public boolean setPanoZoomPos(int a0) {
        put("PanoZoomPos", a0); return true;
    }

    public boolean setPhase(int a0) {
        put("Phase", a0); return true;
    }

    public boolean setPictureItemValue(ENUMPictureItem a0, int a1) {
        put("PictureItemValue/" + a0, a1); return true;
    }

    public boolean setPictureMode(ENUMPictureMode a0) {
        put("PictureMode", a0); return true;
    }

    public boolean setPicturePosition(int a0, int a1) {
        return put("PicturePosition", new int[] {a0, a1});
    }

    public boolean setPipDisplayFocusWindow(EnumScalerWindow a0) {
        put("PipDisplayFocusWindow", a0); return true;
    }

    public boolean setPipSubWindow(VideoWindowInfo a0) {
        put("PipSubWindow", a0); return true;
    }

    public boolean setPixelMoveFlag(boolean a0) {
        put("PixelMoveFlag", a0); return true;
    }

    public void setPlayFreq(int a0) {
        put("PlayFreq", a0);
    }

    public void setPlayWindow(VideoWindowInfo a0) {
        put("PlayWindow", a0);
    }

    public boolean setPowerOnMusic(boolean a0) {
        put("PowerOnMusic", a0); return true;
    }

    public boolean setPowerSaveFlag(boolean a0) {
        put("PowerSaveFlag", a0); return true;
    }

    public boolean setResolution(ENUMResolution a0) {
        put("Resolution", a0); return true;
    }

    public boolean setSPdifMode(ENUMSpdifMode a0) {
        put("SpdifMode", a0); return true;
    }

    public boolean setSettingFilmMode(int a0) {
        put("SettingFilmMode", a0); return true;
    }

    public boolean setSoundChannel(ENUMSoundChannle a0) {
        put("SoundChannel", a0); return true;
    }

    public boolean setSoundMode(ENUMSoundMode a0) {
        put("SoundMode", a0); return true;
    }

    public boolean setSoundModeItem(ENUMSoundModeItem a0, int a1) {
        put("SoundModeItem/" + a0, a1); return true;
    }

    public void setSourcePlugDetect(boolean a0) {
        put("SourcePlugDetect", a0);
    }

    public boolean setSpeaker(ENUMSpeckerMode a0) {
        put("Speaker", a0); return true;
    }

    public boolean setSurroundFlag(boolean a0) {
        put("SurroundFlag", a0); return true;
    }

    public boolean setVGASleepMode(boolean a0) {
        put("VGASleepMode", a0); return true;
    }

    public boolean setVolume(int a0) {
        put("Volume", a0); return true;
    }

    public boolean setWatchDistance(int a0) {
        put("WatchDistance", a0); return true;
    }

    public boolean setZoomMode(boolean a0, ENUMZoomMode a1) {
        return put("ZoomMode", a1);
    }

    public void skipChannel(int a0) {
        put("ChannelSkip/" + a0, true);
    }

    public void startCaptureLogo(CaptureWindowInfo a0, String a1) {
        // No picture to capture: the capture ends unsuccessfully.
        put("CaptureLogo", a1);
        send(EnumTVEventType.TV_EV_CAPTURE_LOGO, 0, 0);
    }

    public void startPcModeAutoTune() {
        // No PC signal: the tune starts and ends without success.
        send(EnumTVEventType.TV_EV_PC_AUTO_TUNE, 0, 0);
        send(EnumTVEventType.TV_EV_PC_AUTO_TUNE, 1, 0);
    }

    public void startScan(EnumATVScanMode a0, int a1) {
        // No tuner: the scan runs through the band at once and finds no channel.
        put("Scanning", true);
        send(EnumTVEventType.TV_EV_SCAN_FREQ_CHG, 100, getValidChannelCount());
        put("Scanning", false);
        send(EnumTVEventType.TV_EV_SCAN_COMPLETED, 0, 0);
    }

    public void stopCaptureLogo() {
        mValues.remove("CaptureLogo");
    }

    public void stopScan() {
        put("Scanning", false);
        send(EnumTVEventType.TV_EV_SCAN_STOPPED, 0, 0);
    }

    public boolean swapChannel(int a0, int a1) {
        for (String stem : new String[] {"ChannelInfo", "ChannelName", "ChannelLogoURL", "ChannelLock", "ChannelSkip", "ChannelFavorite", "ChannelMtsSel", "ChannelVolComp"}) {
            Object first = mValues.remove(stem + "/" + a0);
            Object second = mValues.remove(stem + "/" + a1);
            if (second != null) {
                mValues.put(stem + "/" + a0, second);
            }
            if (first != null) {
                mValues.put(stem + "/" + a1, first);
            }
        }
        return true;
    }

    public boolean sysIsMusicChannel(int a0, boolean a1) {
        return isMusicChannel(a0, a1);
    }

    public void systemInit() {
    }

    public void unFreezeVideo() {
        put("Freeze", false);
    }

    public boolean unLockChannel(int a0) {
        return put("ChannelLock/" + a0, false);
    }

    public void unMuteVideo() {
        put("MuteVideo", false);
    }

    public void unSetChannelFavorite(int a0) {
        put("ChannelFavorite/" + a0, false);
    }

    public void unSkipChannel(int a0) {
        put("ChannelSkip/" + a0, false);
    }

    public void updateAudioMtsSel(int a0) {
        put("AudioMtsSel", a0);
    }

    public boolean updateChannelinfo() {
        return true;
    }

    public boolean updateCurrentPaneldata() {
        return true;
    }

    public boolean updatePdpLogic(byte[] a0, int a1) {
        return put("PdpLogic", Arrays.copyOf(a0, a1));
    }

    public boolean updateSoundChannel(ENUMSoundChannle a0) {
        put("SoundChannel", a0); return true;
    }

    public void updateSysStatus(String a0) {
        put("SysStatus", a0);
    }

    public boolean updateVolumeCompVal(int a0) {
        put("VolumeCompVal", a0); return true;
    }

    public boolean upgradeScreen() {
        return false;
    }

    public void writeI2C(int a0, int a1, int a2, int a3, int[] a4, int a5, int[] a6, int a7) {
        put("I2C/" + a0 + "/" + a1 + "/" + a2, a6);
    }

    public void writeI2CForSeries(int a0, int a1, int a2, int a3, int[] a4) {
        put("I2CSeries/" + a0 + "/" + a1 + "/" + a2, a4);
    }

    public void writePeripheral(int a0, int a1, int a2, int[] a3) {
        put("Peripheral/" + a0 + "/" + a1, a3);
    }
}
