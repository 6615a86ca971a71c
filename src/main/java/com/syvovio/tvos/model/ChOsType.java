/*
 * Groups the middleware's enumerations as nested types of a holder class that declares nothing
 * else. None of the enums has fields or methods, so each constant is known only by its name and
 * its ordinal, which counts from 0 in declared order. Only ENUMCallBackItem's use is shown here:
 * ClientAttribute sizes and indexes an array by it.
 */
package com.syvovio.tvos.model;

/**
 * The TV middleware's enumerations. Their ordinals cross the service binder and are stored in the
 * settings, so the order of the constants is part of the contract.
 */
public class ChOsType {

    public enum ENUM3DComfortable {
        CH_3D_COMFORTABLE_MANUAL, CH_3D_COMFORTABLE_HIGH
    }

    public enum ENUM3DMode {
        /**
         * Three constants with ordinals 0 to 2; inserting one shifts every later ordinal.
         */
        CH_3D_MODE_OFF, CH_3D_MODE_CB, CH_3D_MODE_NOTSUPORT
    }

    public enum ENUM4X3EdgeMode {
        CH_4X3_EDGE_MODE_OFF, CH_4X3_EDGE_MODE_GRAY_MOVE
    }

    public enum ENUMAudioType {
        CH_AUDIO_ANALOG, CH_AUDIO_DIGITAL_ANALOG
    }

    /**
     * Eight items; ClientAttribute allocates values().length booleans and indexes them by ordinal,
     * so CH_CALLBACK_UART is slot 7 and adding a constant grows that array.
     */
    public enum ENUMCallBackItem {
        CH_CALLBACK_SCAN, CH_CALLBACK_PLAYER, CH_CALLBACK_RESOURCE, CH_CALLBACK_AUTOTUNE,
        CH_CALLBACK_CAPTURE, CH_CALLBACK_3D, CH_CALLBACK_COMP, CH_CALLBACK_UART
    }

    public enum ENUMColorRoomItem {
        CH_COLOR_ROOM_ITEM_RED, CH_COLOR_ROOM_ITEM_GREEN, CH_COLOR_ROOM_ITEM_BLUE, CH_COLOR_ROOM_ITEM_CYAN,
        CH_COLOR_ROOM_ITEM_PURPLE, CH_COLOR_ROOM_ITEM_YELLOW, CH_COLOR_ROOM_ITEM_SKIN
    }

    public enum ENUMColorTempItem {
        CH_COLOR_TEMP_ITEM_RGAIN, CH_COLOR_TEMP_ITEM_GGAIN, CH_COLOR_TEMP_ITEM_BGAIN,
        CH_COLOR_TEMP_ITEM_ROFFSET, CH_COLOR_TEMP_ITEM_GOFFSET, CH_COLOR_TEMP_ITEM_BOFFSET
    }

    public enum ENUMColorTempMode {
        CH_COLOR_TEMP_STANDARD, CH_COLOR_TEMP_USER
    }

    public enum ENUMDriverOperate {
        CHTV_MW_CUST_SPEC_UDMIRROR, CHTV_MW_CUST_SPEC_LRMIRROR, CHTV_MW_CUST_SPEC_POWER_ON_MODE,
        CHTV_MW_CUST_SPEC_M_MODE_ONOFF, CHTV_MW_CUST_SPEC_FACTORY_SW_VERSION, CHTV_MW_CUST_SPEC_VGA_SLEEP
    }

    public enum ENUMEnergySaveMode {
        CH_ENERGR_SAVE_MODE_OFF, CH_ENERGR_SAVE_MODE_PANELOFF
    }

    public enum ENUMMicPhone {
        CH_MICROPHONE_RF, CH_MICROPHONE_USB
    }

    public enum ENUMOverScanMode {
        CH_OVERSCAN_MODE_STANDARD, CH_OVERSCAN_MODE_HIGH
    }

    /**
     * CH_PID_STATUS_NULL is an ordinary constant with ordinal 0, not a null reference.
     */
    public enum ENUMPIDStatus {
        CH_PID_STATUS_NULL, CH_PID_STATUS_VALID, CH_PID_STATUS_INVALID
    }

    public enum ENUMPictureItem {
        CH_PICTURE_ITEM_BRIGHTNESS, CH_PICTURE_ITEM_CONTRAST, CH_PICTURE_ITEM_SATURATION, CH_PICTURE_ITEM_HUE,
        CH_PICTURE_ITEM_SHARPNESS
    }

    public enum ENUMPictureMode {
        CH_PICTURE_MODE_STANDARD, CH_PICTURE_MODE_USER
    }

    public enum ENUMResolution {
        CH_SELECT_RESOLUTION_1024, CH_SELECT_RESOLUTION_1366
    }

    public enum ENUMScreenProtectMode {
        CH_SCREEN_PROTECT_MODE_PARTICLE, CH_SCREEN_PROTECT_MODE_EYELOVE
    }

    public enum ENUMSoundChannle {
        CH_SOUND_CHANNEL_LEFT, CH_SOUND_CHANNEL_AUTO
    }

    public enum ENUMSoundMode {
        CH_SOUND_MODE_STANDARD, CH_SOUND_MODE_USER
    }

    public enum ENUMSoundModeItem {
        CH_SOUND_MODE_ITEM_120HZ, CH_SOUND_MODE_ITEM_500HZ, CH_SOUND_MODE_ITEM_1500HZ, CH_SOUND_MODE_ITEM_5KHZ,
        CH_SOUND_MODE_ITEM_10KHZ
    }

    public enum ENUMSpdifMode {
        CH_SPIF_MODE_PCM, CH_SPIF_MODE_DIGITAL
    }

    public enum ENUMSpeckerMode {
        CH_SPECKER_MODE_TV, CH_SPECKER_MODE_HEADPHONES
    }

    /**
     * ScheduleTask.mTaskType holds one of these two; the ONCE constant has ordinal 0, EVERYDAY 1.
     */
    public enum ENUMTaskType {
        CH_TASK_DTV_PLAY_TARGET_ONCE, CH_TASK_DTV_PLAY_TARGET_EVERYDAY
    }

    public enum ENUMZoomMode {
        CH_ZOOM_MODE_FULl, CH_ZOOM_MODE_FIT
    }

    /**
     * Four play modes against three scan modes in EnumATVScanMode below, so matching names sit one
     * ordinal higher here: ATV_PLAY_AUTOSCAN is 1 while ATV_SCAN_AUTOSCAN is 0.
     */
    public enum EnumATVPlayMode {
        ATV_PLAY_NORMAL, ATV_PLAY_AUTOSCAN, ATV_PLAY_MANUALSCAN_UP, ATV_PLAY_MANUALSCAN_DN
    }

    public enum EnumATVScanMode {
        ATV_SCAN_AUTOSCAN, ATV_SCAN_MANUALSCAN_UP, ATV_SCAN_MANUALSCAN_DN
    }

    /**
     * Single constant, so values() has length one and its only ordinal is 0.
     */
    public enum EnumPipInputSource {
        E_MAIN_INPUT_SOURCE
    }

    public enum EnumScalerWindow {
        E_MAIN_WINDOW, E_SUB_WINDOW
    }

    /**
     * One constant, so any stored ordinal other than 0 cannot map back.
     */
    public enum EnumScanErrType {
        E_SCAN_ERR
    }
}
