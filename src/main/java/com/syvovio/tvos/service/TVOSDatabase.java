/*
 * Keeps TVOS settings as int and long entries in Android's Settings.System table, through a
 * ContentResolver taken from the first Context passed to getInstance. initDatabase reads a marker
 * entry and calls resetDefault when the marker is missing, non-integer or not 0xAA55. resetDefault
 * writes the marker and default values, then clears the per-source name and watch-time entries.
 * getInstance must run before any instance method, because the static resolver is set there. Reads
 * of missing keys return -1.
 */
package com.syvovio.tvos.service;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import com.syvovio.tvos.model.ChOsType;
import com.syvovio.tvos.model.EnumInputSource;

/**
 * TVOSDatabase，此类提供了基本存储的键值。
 * 
 * 此类不直接实例化
 * 
 */

public class TVOSDatabase {
    private static final String TAG = "[TVOS]TVOSDatabase";

    /**
     * Static and set only once, inside getInstance; every read and write goes through it.
     */
    private static ContentResolver resolver;

    /**
     * 此TVOSDatabase 环境背景
     */
    private static Context mContext = null;

    /**
     * TVOS 此键下的数据库标志，"tvos_database_flg"
     */
    private static final String TVOS_DATABASE_FLG = "tvos_database_flg";

    /**
     * TVOS 此键下的主通道最后输入源的值，"tvos_last_input_source_main"
     */
    public static final String TVOS_LAST_INPUT_SOURCE_MAIN = "tvos_last_input_source_main";

    /**
     * @Fields TV当前频道的键，"TvCurChannelNum"
     */
    public static final String TV_CURRENT_CHANNEL = "TvCurChannelNum";
    /**
     * @Fields TV帮助开关的键，"TvHelponoff"
     */
    public static final String TV_HELP_ONOFF = "TvHelponoff";
    /**
     * @Fields 屏保模式的键"ScreenProtectMode"
     */
    public static final String SCREEN_PROTECT_MODE = "ScreenProtectMode";
    /**
     * @Fields 预约任务数目，"ScheduleTaskNum"
     */
    public static final String SCHEDULE_TASK_NUM = "ScheduleTaskNum";

    /**
     * @Fields 预约信息，"ScheduleTaskInfo"
     */
    public static final String SCHEDULE_TASK_INFO = "ScheduleTaskInfo";

    /**
     * @Fields 预约任务类型，"ScheduleTaskType"
     */
    public static final String SCHEDULE_TASK_TYPE = "ScheduleTaskType";

    /**
     * @Fields 预约任务的时间，"ScheduleTaskTime"
     */
    public static final String SCHEDULE_TASK_TIME = "ScheduleTaskTime";

    /**
     * @Fields 无信号提示关机的项，"NoSignalPoweroff"
     */
    public static final String NOSIGNAL_POWEROFF = "NoSignalPoweroff";

    /**
     * @Fields ATV 收藏的键，"ATVFavorite"
     */
    public static final String ATV_FAVORITE = "ATVFavorite";

    /**
     * @Fields 信号源访问时间的键，"sourceTimes"
     */
    public static final String SOURCE_WATCH_TIMES = "sourceTimes";

    /**
     * @Fields 信号源访问名字索引，"sourceName"
     */
    public static final String SOURCE_NAME_INDEX = "sourceName";

    /**
     * @Fields 信号源访问使能的键，"smartSourceOnOff"
     */
    public static final String SMART_SOURCE_ONOFF = "smartSourceOnOff";

    /**
     * volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile TVOSDatabase _tvosDatabase = null;

    private TVOSDatabase() {
    }

    /**
     * @Title: 获取TVOSDatabase实例
     * @return TVOSDatabase
     */
    protected static TVOSDatabase getInstance(Context pContext) {
        // Only the first call's pContext is stored; later calls ignore their argument. The lock is
        // taken on TVOSConfig.class rather than on this class.
        if (_tvosDatabase == null) {
            synchronized (TVOSConfig.class) {
                if (_tvosDatabase == null) {
                    mContext = pContext;
                    resolver = mContext.getContentResolver();
                    _tvosDatabase = new TVOSDatabase();
                }
            }
        }
        return _tvosDatabase;

    }

    /**
     * @Title: resetDefault
     * @Description: 重置默认的设置
     * @return void
     */
    public void resetDefault() {
        // initDatabase treats this exact value as the sign that defaults are already written.
        setItemVal(TVOS_DATABASE_FLG, 0xAA55);
        setItemVal(TVOS_LAST_INPUT_SOURCE_MAIN,
                EnumInputSource.E_INPUT_SOURCE_ATV.ordinal());

        // Enum values are stored by ordinal, so reordering ChOsType.ENUMScreenProtectMode or
        // EnumInputSource changes what stored numbers mean.
        setItemVal(SCREEN_PROTECT_MODE,
                ChOsType.ENUMScreenProtectMode.CH_SCREEN_PROTECT_MODE_PARTICLE
                .ordinal());
        setItemVal(SCHEDULE_TASK_NUM, 0);
        setItemVal(NOSIGNAL_POWEROFF, 1);
        setItemVal(TV_CURRENT_CHANNEL, 0);
        setItemVal(ATV_FAVORITE, 0);
        setItemVal(TV_HELP_ONOFF, 0);

        resetSource();
    }

    /**
     * @Title: resetSource
     * @Description: 重置信号源
     * @return void
     */
    private void resetSource() {
        // 信号源访问重置
        for (int i = 0; i < EnumInputSource.E_INPUT_SOURCE_NONE.ordinal(); i++) {
            // Keys are formed by appending the index, e.g. sourceName0 or sourceTimes3. Only
            // values that exist and are non-zero are rewritten, so missing keys are not created
            // and a stored -1 is left as it is.
            int val = getItemIntVal(SOURCE_NAME_INDEX + i);
            if ((val != -1) && (val != 0)) {
                setItemVal(SOURCE_NAME_INDEX + i, 0);
            }

            val = getItemIntVal(SOURCE_WATCH_TIMES + i);
            if ((val != -1) && (val != 0)) {
                setItemVal(SOURCE_WATCH_TIMES + i, 0);
            }

        }

        // Smart source is switched on by default.
        setItemVal(SMART_SOURCE_ONOFF, 1);
    }

    /**
     * @Title: 初始化数据库配置
     * @Description: 数据库标志不存在或不匹配时重置默认设置
     * @return void
     */
    public void initDatabase()
    {
        boolean _initDefFlg = false;

        try {
            // getInt without a default throws SettingNotFoundException when the key is absent or
            // not an integer; both cases lead to a reset.
            if (Settings.System.getInt(resolver, TVOS_DATABASE_FLG) != 0xAA55) {
                _initDefFlg = true;
            }
        } catch (Settings.SettingNotFoundException pSettingNotFoundException) {
            _initDefFlg = true;
        }

        if (!_initDefFlg) {
            return ;
        }

        resetDefault();

    }

    /**
     * @Title: setItemVal
     * @Description: 设置某个键的值
     * @Param @param pItemKey
     *            键
     * @Param @param pVal
     *            值
     * @return boolean 总是返回true
     */
    public boolean setItemVal(String pItemKey, int pVal) {
        // Returns true whatever putInt reports.
        Settings.System.putInt(resolver, pItemKey, pVal);
        return true;
    }

    public boolean setItemVal(String pItemKey, long pVal) {
        Settings.System.putLong(resolver, pItemKey, pVal);
        return true;
    }
    

    /**
     * @Title: 获取某个键的int值
     * @Param @param pItemKey 键参数
     * @return int 某个键的值，不存在时返回-1
     */
    public int getItemIntVal(String pItemKey) {
        // A stored -1 cannot be told apart from a missing key.
        return Settings.System.getInt(resolver, pItemKey, -1);
    }

    /**
     * @Title: 获取某个键的long值
     * @Param @param pItemKey 键参数
     * @return long 某个键的值，不存在时返回-1
     */
    public long getItemLongVal(String pItemKey) {
        return Settings.System.getLong(resolver, pItemKey, -1);
    }
    
    /**
     * @Title: 设置最后的输入源
     * @Param @param pInputSource 输入源
     * @return boolean 总是返回true
     */
    public boolean setLastInputSource(EnumInputSource pInputSource) {
        return setItemVal(TVOS_LAST_INPUT_SOURCE_MAIN, pInputSource.ordinal());
    }

    /**
     * @Title: 获取最后的输入源
     * @return EnumInputSource 最后的输入源，无效时返回ATV
     */
    public EnumInputSource getLastInputSource() {
        int sourceOrdinal = getItemIntVal(TVOS_LAST_INPUT_SOURCE_MAIN);
        // The range check excludes negatives, including the missing-key -1, and values at or above
        // E_INPUT_SOURCE_NONE; e.g. a stored 200 or -1 falls back to ATV.
        if (sourceOrdinal >= 0 && sourceOrdinal < EnumInputSource.E_INPUT_SOURCE_NONE.ordinal()) {
            return EnumInputSource.values()[sourceOrdinal];
        }

        return EnumInputSource.E_INPUT_SOURCE_ATV;
    }
}
