/*
 * Wraps a remote TV service (ITVService) behind a process-wide singleton that forwards panel,
 * product, version, EEPROM, GPIO, I2C, driver-operate, energy, audio-delay and tuner-test
 * requests. Almost every method makes one remote call, logs any RemoteException with a stack trace
 * and returns a fixed fallback value instead of throwing. getInstance must run first, because it
 * stores the service reference that every instance method uses. Capture and UART results are
 * delivered through the static onCaptureLogoEnd and onUartReceive, which dispatch to listeners
 * held in static fields set by startCaptureLogo and registerUartListener. Several methods build on
 * others: the device ID and its marker go through the EEPROM helpers, which go through
 * readPeripheral and writePeripheral, and several mode flags go through the driver-operate calls.
 */
package com.syvovio.tvos.common;

import android.os.RemoteException;

import com.syvovio.tvos.common.exception.DTVNotSupportException;
import com.syvovio.tvos.model.CaptureWindowInfo;
import com.syvovio.tvos.model.ChOsType.ENUMDriverOperate;
import com.syvovio.tvos.model.ChOsType.ENUMEnergySaveMode;
import com.syvovio.tvos.model.ChOsType.ENUMPIDStatus;
import com.syvovio.tvos.model.PanelInfo;
import com.syvovio.tvos.service.ITVService;
import com.syvovio.tvos.service.TVCallBackHandler;

import java.util.List;

import static com.syvovio.tvos.model.ChOsType.ENUMCallBackItem.CH_CALLBACK_CAPTURE;
import static com.syvovio.tvos.model.ChOsType.ENUMCallBackItem.CH_CALLBACK_UART;
import static com.syvovio.tvos.model.ChOsType.ENUMDriverOperate.CHTV_MW_CUST_SPEC_FACTORY_SW_VERSION;
import static com.syvovio.tvos.model.ChOsType.ENUMDriverOperate.CHTV_MW_CUST_SPEC_LRMIRROR;
import static com.syvovio.tvos.model.ChOsType.ENUMDriverOperate.CHTV_MW_CUST_SPEC_M_MODE_ONOFF;
import static com.syvovio.tvos.model.ChOsType.ENUMDriverOperate.CHTV_MW_CUST_SPEC_POWER_ON_MODE;
import static com.syvovio.tvos.model.ChOsType.ENUMDriverOperate.CHTV_MW_CUST_SPEC_UDMIRROR;
import static com.syvovio.tvos.model.ChOsType.ENUMPIDStatus.CH_PID_STATUS_INVALID;
import static com.syvovio.tvos.model.ChOsType.ENUMPIDStatus.CH_PID_STATUS_NULL;
import static com.syvovio.tvos.model.ChOsType.ENUMPIDStatus.CH_PID_STATUS_VALID;

/**
 * 杂项管理
 *
 */
public class MiscManager {
    private static final String TAG = "[TVOS]MiscManager";

    /**
     * The single shared instance. It is volatile so that the unlocked first check in getInstance
     * never sees a reference to an object that is not fully constructed.
     */
    private static volatile MiscManager _miscManager = null;
    /**
     * Written only inside the lock in getInstance, before the volatile write of _miscManager. Any
     * thread that reads a non-null instance therefore also sees this reference.
     */
    private static ITVService mTVService = null;
    /**
     * Only one capture listener exists at a time. Each startCaptureLogo call overwrites the
     * previous one.
     */
    private static ICaptureLogoListener mCaptureLogoListener = null;
    /**
     * Set by registerUartListener and set to null by unRegisterUartListener. onUartReceive reads
     * it to deliver incoming data.
     */
    private static IUartListener mUartListener = null;

    /**
     * Double-checked locking creates the instance once. The tvService argument is stored only on
     * that first call, so later calls return the existing instance and ignore their argument.
     */
    protected static MiscManager getInstance(ITVService tvService) {
        if (_miscManager == null) {
            synchronized (MiscManager.class) {
                if (_miscManager == null) {
                    mTVService = tvService;
                    _miscManager = new MiscManager();
                }
            }
        }

        return _miscManager;
    }

    /**
     * A private constructor means getInstance is the only way to obtain an instance, which
     * guarantees that mTVService has been assigned.
     */
    private MiscManager() {
    }

    /**
     * 向MW发送一次logocapture命令
     *
     * @param rect  画像锁定区域
     * @param path  保存路径
     * @param cbk   监听器
     * @fn void startCaptureLogo(CaptureWindowInfo rect, String path, ICaptureLogoListener cbk)
     */
    public void startCaptureLogo(CaptureWindowInfo rect, String path, ICaptureLogoListener cbk) {
        // The listener is stored before the callback is registered and the capture is started. A
        // completion that arrives straight away then finds the listener already in place.
        mCaptureLogoListener = cbk;
        // A failed registration is only logged, and the capture request below is still sent.
        try {
            // 先注册capture回调消息
            mTVService.registerCallback(TVCallBackHandler.getInstance(), CH_CALLBACK_CAPTURE.ordinal());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        try {
            // 启动capture
            mTVService.startCaptureLogo(rect, path);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 向MW发送停止capture命令
     *
     * @fn void stopCaptureLogo
     */
    public void stopCaptureLogo() {
        // A failure is only logged, and the stored capture listener is left unchanged.
        try {
            mTVService.stopCaptureLogo();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The static field is copied into a local once, so the null check and the call use the same
     * object even if the field changes in between. When ok is true the success method runs,
     * otherwise the fail method runs. When no listener is set, the event is dropped.
     */
    public static void onCaptureLogoEnd(boolean ok) {
        ICaptureLogoListener listener = mCaptureLogoListener;
        if (listener != null) {
            if (ok) {
                listener.onCaptureLogoSuccess();
            } else {
                listener.onCaptureLogoFail();
            }
        }
    }

    /**
     * Uses the same single read of the field as onCaptureLogoEnd, so a concurrent unregister
     * cannot null the listener between the check and the call. The port and buffer are passed on
     * unchanged.
     */
    public static void onUartReceive(int port, int[] buf) {
        IUartListener listener = mUartListener;
        if (listener != null) {
            listener.onUartReceive(port, buf);
        }
    }

    /**
     * The listener is stored first and the UART callback is registered afterwards. A repeated call
     * replaces the listener and registers again.
     */
    public void registerUartListener(IUartListener cbk) {
        mUartListener = cbk;
        try {
            // 先注册uart回调消息
            mTVService.registerCallback(TVCallBackHandler.getInstance(), CH_CALLBACK_UART.ordinal());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The listener is cleared before unregistering. Any UART event that races with the unregister
     * is then dropped by onUartReceive instead of being delivered.
     */
    public void unRegisterUartListener() {
        mUartListener = null;
        try {
            // 注销uart回调消息
            mTVService.unregisterCallback(TVCallBackHandler.getInstance(), CH_CALLBACK_UART.ordinal());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取Panel信息
     *
     * @see PanelInfo
     */
    public PanelInfo getPanelInfo() {
        // A new PanelInfo is passed to the service, and the object the service returns replaces
        // it. On RemoteException the caller gets the freshly constructed default PanelInfo.
        PanelInfo panelInfo = new PanelInfo();
        try {
            panelInfo = mTVService.getPanelInfo(panelInfo);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return panelInfo;
    }

    @Deprecated
    public List<String> getAllPanelList() {
        // Returns null when the remote call fails.
        List<String> allPanel = null;
        try {
            allPanel = mTVService.getAllPanelList();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return allPanel;
    }

    @Deprecated
    public boolean selectPanelWithName(String name) {
        // Returns false on RemoteException, the same value the service uses to report a failed
        // selection.
        boolean result = false;
        try {
            result = mTVService.selectPanelWithName(name);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    public int getCurrentPanelIndex() {
        // Falls back to 0 on failure, so callers cannot tell a failed call from a reported index
        // of 0.
        int idx = 0;
        try {
            idx = mTVService.getCurrentPanelIndex();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return idx;
    }

    public int getSupportPanelNum() {
        // Falls back to 0 on failure.
        int num = 0;
        try {
            num = mTVService.getSupportPanelNum();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return num;
    }

    /**
     * 根据index切换Panel
     *
     * @param index
     * @return 成功/失败
     * @fn boolean selectPanelWithindex(int index)
     */
    public boolean selectPanelWithindex(int index) {
        // Returns false both when the service rejects the index and when the call fails.
        boolean result = false;
        try {
            result = mTVService.selectPanelWithindex(index);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    public String getCurProductName() {
        // Returns null on failure.
        String name = null;
        try {
            name = mTVService.getCurProductName();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return name;
    }

    @Deprecated
    public List<String> getAllProductList() {
        // Returns null on failure.
        List<String> allProduct = null;
        try {
            allProduct = mTVService.getAllProductList();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return allProduct;
    }

    public int getCurrentProductIndex() {
        // Falls back to 0 on failure, the same as a reported index of 0.
        int idx = 0;
        try {
            idx = mTVService.getCurrentProductIndex();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return idx;
    }

    /**
     * 根据index切换Product
     *
     * @param index
     * @return 成功/失败
     * @fn boolean selectProductWithIndex(int index)
     */
    public boolean selectProductWithIndex(int index) {
        // Returns false on rejection or on RemoteException.
        boolean result = false;
        try {
            result = mTVService.selectProductWithIndex(index);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    public int getSupportProductNum() {
        // Falls back to 0 on failure.
        int num = 0;
        try {
            num = mTVService.getSupportProductNum();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return num;
    }

    /**
     * 根据名字选择Product
     *
     * @param name
     * @return 成功/失败
     * @fn boolean selectProductWithName(String name)
     */
    @Deprecated
    public boolean selectProductWithName(String name) {
        // Returns false on rejection or on RemoteException.
        boolean result = false;
        try {
            result = mTVService.selectProductWithName(name);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    public String getCurProductType() {
        // Returns null on failure.
        String type = null;
        try {
            type = mTVService.getCurProductType();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return type;
    }

    public int getCurProductSPDIFType() {
        // Falls back to 0 on failure.
        int type = 0;
        try {
            type = mTVService.getCurProductSPDIFType();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return type;
    }

    /**
     * 进入工厂模式
     *
     * @param enter 进入/退出
     * @fn void setFactoryMode(boolean enter)
     */
    public void setFactoryMode(boolean enter) {
        // The boolean is encoded as 1 or 0 and written as a single driver-operate value under
        // CHTV_MW_CUST_SPEC_M_MODE_ONOFF. Any failure is only logged by the helper.
        setDriverOperate(CHTV_MW_CUST_SPEC_M_MODE_ONOFF, enter ? 1 : 0);
    }

    /**
     * 获取当前是否进入工厂模式
     *
     * @return 进入/退出
     * @fn boolean getFactoryMode()
     */
    public boolean getFactoryMode() {
        // Any nonzero value counts as entered. If the call fails, getDriverOperate yields 0, so
        // this returns false.
        return getDriverOperate(CHTV_MW_CUST_SPEC_M_MODE_ONOFF) != 0;
    }

    public String getBuildTime() {
        // Returns null on failure.
        String buildTime = null;

        try {
            buildTime = mTVService.getBuildTime();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return buildTime;
    }

    /**
     * 获取当前的SW版本
     *
     * @fn String getSWVersion()
     */
    public String getSWVersion() {
        // The 40-element array only supplies the requested length. It is replaced by the array
        // that getDriverOperate returns.
        int[] versionChars = new int[40];
        versionChars = getDriverOperate(CHTV_MW_CUST_SPEC_FACTORY_SW_VERSION, versionChars.length);
        String str = "";
        // 以0或'$'结束
        for (int i = 0; i < 40; i++) {
            // Example: the codes 86, 49, 36 give "V1". 'V' and '1' are appended, and 36 stops the
            // loop. At most 40 characters are read.
            if ((versionChars[i] == 0) || (versionChars[i] == 36)) {
                break;
            }
            // Each int is cast to char, so only its low 16 bits become the character.
            str += (char) versionChars[i];
        }
        return str;
    }

    public String getPQVersion() {
        String pqVer = null;

        try {
            pqVer = mTVService.getPQVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return pqVer;
    }

    public String getAQVersion() {
        String aqVer = null;
        try {
            aqVer = mTVService.getAQVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return aqVer;
    }

    public String getFPVersion() {
        String ver = null;

        try {
            ver = mTVService.getFPVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ver;
    }

    /**
     * 获取当前的HW版本
     *
     * @fn String getHWVersion()
     */
    public String getHWVersion() {
        String hwVer = null;
        try {
            hwVer = mTVService.getHWVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return hwVer;
    }

    /**
     * 获取设备的MAC
     *
     * @fn String getMAC()
     */
    public String getMAC() {
        String MAC = null;
        try {
            MAC = mTVService.getMAC();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return MAC;
    }

    /**
     * 设置设备的MAC地址
     *
     * @param MAC
     * @return 成功/失败
     * @fn boolean setMAC(String MAC)
     */
    public boolean setMAC(String MAC) {
        // The three-value marker 0x55, 0xAA, 1 written at EEPROM 0xC00 is the same marker that
        // setDeviceID writes. getDeviceID checks its first two values.
        int mac[] = new int[3];
        boolean res;
        mac[0] = 0x55;
        mac[1] = 0xAA;
        mac[2] = 1;
        // The EEPROM write happens before the service call and regardless of its outcome. After
        // it, getDeviceID reads the area at 0xC0A instead of returning an empty string.
        eepWrite(0xC00, mac.length, mac);

        try {
            res = mTVService.setMAC(MAC);
        } catch (RemoteException e) {
            e.printStackTrace();
            // A RemoteException yields false. The marker written above stays in the EEPROM.
            res = false;
        }
        return res;
    }

    /**
     * 获取设备的归属对象ID
     *
     * @return DeviceID，未设置时为空字串
     * @fn String getDeviceID()
     */
    public String getDeviceID() {
        int buf[];
        String eep;
        // Reads the first two marker values at 0xC00. Only 0x55 followed by 0xAA counts as a
        // stored ID; the third marker value is not checked.
        buf = eepRead(0xC00, 2);
        if ((buf[0] == 0x55) && (buf[1] == 0xAA)) {
            // Reads up to 64 values starting at 0xC0A and stops at the first 0. The checksum byte
            // stored after them by setDeviceID is neither read nor verified here.
            eep = eepReadStrig(0xC0a, 64);
        } else {
            // When the marker is absent, the result is the empty string.
            eep = "";
        }
        return eep;
    }

    /**
     * 设置设备的归属对象ID
     *
     * @param DeviceID ：该参数支持的最大长度为64个字节，如果长度小于64，后面需要补0
     * @return 成功/失败
     * @fn boolean setDeviceID(String DeviceID)
     */
    public boolean setDeviceID(String DeviceID) {
        // The layout is a three-value marker at 0xC00, then 64 ID characters and one checksum
        // value at 0xC0A, so 65 values in total.
        int mac[] = new int[3];
        int csum[] = new int[65];
        boolean res = false;
        mac[0] = 0x55;
        mac[1] = 0xAA;
        mac[2] = 1;
        csum[64] = 0;
        for (int i = 0; i < 64; i++) {
            // DeviceID must be non-null because length() is called on it. Characters past the 64th
            // are ignored, and shorter IDs are padded with 0.
            if (i < DeviceID.length()) {
                csum[i] = DeviceID.charAt(i);
            } else {
                csum[i] = 0;
            }
            // A running sum is kept modulo 256 by masking with 0xff after each addition.
            csum[64] += csum[i];
            csum[64] &= 0xff;
        }
        // Example: for "AB" the sum is 65 + 66 = 131, so the checksum is 256 - 131 = 125. The 65
        // stored values then add up to 256, which is 0 modulo 256.
        csum[64] = 0x100 - csum[64];
        // The marker is written before the data. getDeviceID looks only at the marker to decide
        // whether the area at 0xC0A holds an ID.
        eepWrite(0xC00, mac.length, mac);
        eepWrite(0xC0a, csum.length, csum);

        // The EEPROM writes do not report failure, so res reports success once both are issued.
        res = true;
        return res;
    }

    /**
     * 升级Screen程序
     *
     * @return 成功/失败
     * @fn boolean upgradeScreen()
     */
    public boolean upgradeScreen() {
        // Returns false both when the upgrade reports failure and when the call fails.
        boolean res = false;
        try {
            res = mTVService.upgradeScreen();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 获取Screen的CS信息
     *
     * @fn int getScreenCS()
     */
    public int getScreenCS() {
        // Falls back to 0 on failure.
        int cs = 0;
        try {
            cs = mTVService.getScreenCS();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return cs;
    }

    /**
     * 获取板卡匹配状态
     *
     * @fn ENUMPIDStatus getPIDStatus()
     */
    public ENUMPIDStatus getPIDStatus() {
        // CH_PID_STATUS_NULL is the result unless the service returns a valid ordinal.
        ENUMPIDStatus status = CH_PID_STATUS_NULL;

        try {
            int pid = mTVService.getPIDStatus();
            // Only values whose ordinal lies between those of CH_PID_STATUS_VALID and
            // CH_PID_STATUS_INVALID, inclusive, are mapped to the enum constant with that ordinal.
            // Any other value keeps CH_PID_STATUS_NULL.
            if ((pid >= CH_PID_STATUS_VALID.ordinal()) && (pid <= CH_PID_STATUS_INVALID.ordinal())) {
                status = ENUMPIDStatus.values()[pid];
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return status;
    }

    public String getPID() {
        String str;
        try {
            str = mTVService.getPID();
        } catch (RemoteException e) {
            e.printStackTrace();
            // Returns null on failure.
            str = null;
        }

        return str;
    }

    public void setPID(String pid) {
        try {
            // A failed write is only logged, and the caller is not told.
            mTVService.setPID(pid);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取待机开机模式
     *
     * @fn int getPowerMode()
     */
    public int getPowerMode() {
        // Reads one driver-operate value. It is 0 when the call fails.
        return getDriverOperate(CHTV_MW_CUST_SPEC_POWER_ON_MODE);
    }

    /**
     * 设置待机开机模式
     *
     * @param mode
     * @return 成功/失败
     * @fn boolean setPowerMode(int mode)
     */
    public boolean setPowerMode(int mode) {
        // Returns false when the driver-operate call fails.
        int[] data = new int[1];
        // Calls the service directly instead of going through the setDriverOperate helpers,
        // because those only log a RemoteException. Here the exception becomes the return value.
        data[0] = mode;
        try {
            mTVService.setDriverOperate(CHTV_MW_CUST_SPEC_POWER_ON_MODE.ordinal(), 1, data);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * 获取Debug等级
     *
     * @fn int getDebugLevel()
     */
    public int getDebugLevel() {
        // Returns -1 when the call fails.
        int level = -1;
        try {
            level = mTVService.getDebugLevel();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return level;
    }

    /**
     * 设置Debug等级
     *
     * @param level
     * @fn void setDebugLevel(int level)
     */
    public void setDebugLevel(int level) {
        try {
            // A failure is only logged.
            mTVService.setDebugLevel(level);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 重置EEP
     *
     * @fn void resetEEP()
     */
    public void resetEEP() {
        try {
            // Delegates the reset to the service. A failure is only logged.
            mTVService.resetEEP();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取DTV MW版本号
     *
     * @fn String getDTVMWVersion()
     */
    public String getDTVMWVersion() throws DTVNotSupportException {
        String ver = null;
        try {
            // DTV support is checked first. DTVNotSupportException is not a RemoteException, so it
            // leaves the catch below and reaches the caller. A RemoteException from the check or
            // from the fetch yields null.
            if (!mTVService.isSupportDTV())
                throw new DTVNotSupportException();
            ver = mTVService.getDTVMWVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ver;
    }

    /**
     * 获取DTV卡状态
     *
     * @fn String getDTVCardStatus()
     */
    public String getDTVCardStatus() throws DTVNotSupportException {
        String ver = null;
        try {
            // Uses the same support check as getDTVMWVersion. An unsupported device throws to the
            // caller, and a remote failure yields null.
            if (!mTVService.isSupportDTV())
                throw new DTVNotSupportException();
            ver = mTVService.getDTVCardStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ver;
    }

    public long getDTVTime() throws DTVNotSupportException {
        long time = 0;
        try {
            // Uses the same support check. An unsupported device throws, and a remote failure
            // yields 0.
            if (!mTVService.isSupportDTV())
                throw new DTVNotSupportException();
            time = mTVService.getDTVTime();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return time;
    }

    public boolean getNetActive() {
        // Returns false on failure.
        boolean canGetMediaList = false;
        try {
            canGetMediaList = mTVService.getNetActive();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return canGetMediaList;
    }

    public boolean factoryManualNetAct() {
        // Returns false on failure, as does the service's own negative result.
        boolean canGetMediaList = false;
        try {
            canGetMediaList = mTVService.factoryManualNetAct();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return canGetMediaList;
    }

    public boolean marketManualNetAct() {
        // Returns false on failure.
        boolean canGetMediaList = false;
        try {
            canGetMediaList = mTVService.marketManualNetAct();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return canGetMediaList;
    }

    public boolean clearNetActive() {
        // Returns false on failure.
        boolean ok = false;
        try {
            ok = mTVService.clearNetActive();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ok;
    }

    public boolean clearApp() {
        // Returns false on failure.
        boolean ok = false;
        try {
            ok = mTVService.clearApp();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ok;
    }

    public boolean energyEfficiency() {
        // Returns false on failure.
        boolean canGetMediaList = false;
        try {
            canGetMediaList = mTVService.energyEfficiency();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return canGetMediaList;
    }

    public boolean isSuportEnergySave() {
        // Returns false on failure.
        boolean ok = false;
        try {
            ok = mTVService.isSuportEnergySave();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ok;
    }

    public ENUMEnergySaveMode getEnergySaveMode() {
        int mode = 0;
        try {
            mode = mTVService.getEnergySaveMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // The service's int is used as an ordinal of ENUMEnergySaveMode. A failed call leaves 0,
        // so the constant with ordinal 0 is returned.
        return ENUMEnergySaveMode.values()[mode];
    }

    public boolean setEnergySaveMode(ENUMEnergySaveMode eMode) {
        boolean ok = false;
        try {
            // Sends the ordinal, so the order of ENUMEnergySaveMode constants must match the
            // numbering the service uses. getEnergySaveMode relies on the same order.
            ok = mTVService.setEnergySaveMode(eMode.ordinal());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ok;
    }

    /**
     * 获取节能提示服务的开关
     */
    public boolean getEnergySavePromptMode() {
        // Returns false on failure.
        boolean ok = false;
        try {
            ok = mTVService.getEnergySavePromptMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ok;
    }

    /**
     * 设置节能提示服务的开关
     *
     * @param open 能提示服务的开关 true/false
     */
    public boolean setEnergySavePromptMode(boolean open) {
        boolean ok = false;

        try {
            // Returns false on failure.
            ok = mTVService.setEnergySavePromptMode(open);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ok;
    }

    /**
     * 获取节能提示服务的提示倒计时时间值
     */
    public int getEnergySavePromptValue() {
        // Falls back to 0 on failure.
        int value = 0;

        try {
            value = mTVService.getEnergySavePromptValue();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return value;
    }

    public boolean getNoSignalPowerOffMode() {
        // Returns false on failure.
        boolean bActive = false;

        try {
            bActive = mTVService.getNoSignalPowerOffMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return bActive;
    }

    public boolean setNoSignalPowerOffMode(boolean bActive) {
        // Returns false on failure.
        boolean ok = false;

        try {
            ok = mTVService.setNoSignalPowerOffMode(bActive);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ok;
    }

    public boolean getVGASleepMode() {
        // Returns false on failure.
        boolean bActive = false;

        try {
            bActive = mTVService.getVGASleepMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return bActive;
    }

    public boolean setVGASleepMode(boolean bActive) {
        // Returns false on failure.
        boolean ok = false;

        try {
            ok = mTVService.setVGASleepMode(bActive);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ok;
    }

    @Deprecated
    public int[] readPeripheral(int chip, int addr, int addr_len) {
        // On RemoteException the caller gets this one-element array holding 0, so indexing element
        // 0 of the result works even after a failure.
        int[] buff = new int[1];
        buff[0] = 0;
        try {
            buff = mTVService.readPeripheral(chip, addr, addr_len);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return buff;
    }

    @Deprecated
    public void writePeripheral(int chip, int addr, int len, int[] pData) {
        try {
            // Chip 0x01 is used by the EEPROM helpers and chip 0x00 by the GPIO helpers. A failure
            // is only logged.
            mTVService.writePeripheral(chip, addr, len, pData);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void eepWrite(int addr, int len, int[] pData) {
        // All EEPROM helpers address chip 0x01 through writePeripheral and readPeripheral.
        writePeripheral(0x01, addr, len, pData);
    }

    /**
     * On failure this returns readPeripheral's one-element fallback, not len values.
     */
    public int[] eepRead(int addr, int len) {
        return readPeripheral(0x01, addr, len);
    }

    /**
     * Writes one int per UTF-16 char and len equals str.length(). No terminating 0 is written, so
     * eepReadStrig stops only at a 0 already in the EEPROM or after its len values.
     */
    public void eepWrite(int addr, String str) {
        int len = str.length();

        int[] pData = new int[len];
        for (int i = 0; i < len; i++) {
            pData[i] = str.charAt(i);
        }
        writePeripheral(0x01, addr, len, pData);
    }

    public String eepReadStrig(int addr, int len) {
        int[] pBuff = new int[len];
        // The loop below reads at most len values and stops at the first 0. Example: 72, 105, 0,
        // 88 with len 4 gives "Hi".
        int[] pData = readPeripheral(0x01, addr, len);
        String str = "";
        for (int i = 0; i < len; i++) {
            if (pData[i] == 0) {
                break;
            }
            str += (char) pData[i];
        }
        return str;
    }

    public void GPIOWrite(int io, int value) {
        // Writes the single value to address io on chip 0x00.
        int[] buff = new int[1];
        buff[0] = value;
        writePeripheral(0x00, io, 1, buff);
    }

    public int GPIORead(int io) {
        int data[];
        // Returns the first element. If readPeripheral fails, that element is 0 from its fallback.
        data = readPeripheral(0x00, io, 1);
        return data[0];
    }

    /**
     * Takes a raw int index, while the overloads below take an ENUMDriverOperate and send its
     * ordinal. A failure is only logged.
     */
    public void setDriverOperate(int idx, int size, int[] data) {
        try {
            mTVService.setDriverOperate(idx, size, data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int[] getDriverOperate(int idx, int size) {
        // On failure the caller gets this one-element array holding 0, whatever size was
        // requested.
        int[] data = new int[1];

        try {
            data = mTVService.getDriverOperate(idx, size);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return data;
    }

    public void setDriverOperate(ENUMDriverOperate idx, int size, int[] data) {
        try {
            // Sends the enum's ordinal, so the order of ENUMDriverOperate constants must match the
            // indexes the service expects.
            mTVService.setDriverOperate(idx.ordinal(), size, data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int[] getDriverOperate(ENUMDriverOperate idx, int size) {
        // On failure the caller gets this one-element array holding 0.
        int[] data = new int[1];

        try {
            data = mTVService.getDriverOperate(idx.ordinal(), size);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return data;
    }

    public void setDriverOperate(ENUMDriverOperate idx, int value) {
        int[] data = new int[1];
        // Wraps the single value in a one-element array with size 1. setFactoryMode and the mirror
        // setters go through this overload.
        data[0] = value;
        try {
            mTVService.setDriverOperate(idx.ordinal(), 1, data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads one value and returns its first element. If the call fails, the fallback keeps that
     * element at 0.
     */
    public int getDriverOperate(ENUMDriverOperate idx) {
        int[] data = new int[1];
        data[0] = 0;

        try {
            data = mTVService.getDriverOperate(idx.ordinal(), 1);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return data[0];
    }

    public int getCurrentProductRsvForDTV() {
        // Returns -1 on failure. The product attribute queries that follow use the same -1
        // fallback.
        int type = -1;

        try {
            type = mTVService.getCurrentProductRsvForDTV();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return type;
    }

    /**
     * Returns -1 on failure.
     */
    public int getCurrentProductIsCH() {
        int is = -1;

        try {
            is = mTVService.getCurrentProductIsCH();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return is;
    }

    /**
     * Returns -1 on failure.
     */
    public int getCurrentProductMicrophone() {
        int is = -1;

        try {
            is = mTVService.getCurrentProductMicrophone();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return is;
    }

    /**
     * Returns -1 on failure.
     */
    public int getCurrentProduct3DEmit() {
        int is = -1;

        try {
            is = mTVService.getCurrentProduct3DEmit();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return is;
    }

    /**
     * Returns -1 on failure.
     */
    public int getCurrentProductIncludeEducation() {
        int is = -1;

        try {
            is = mTVService.getCurrentProductIncludeEducation();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return is;
    }

    /**
     * Returns -1 on failure.
     */
    public int getCurrentProductIncludePCModule() {
        int is = -1;

        try {
            is = mTVService.getCurrentProductIncludePCModule();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return is;
    }

    /**
     * 设置屏幕是否水平镜像
     */
    public void setScreenLRMirror(boolean state) {
        // Writes 1 or 0 through the driver-operate index CHTV_MW_CUST_SPEC_LRMIRROR.
        // getScreenLRMirror reads the state through a dedicated service call instead.
        setDriverOperate(CHTV_MW_CUST_SPEC_LRMIRROR, state ? 1 : 0);
    }

    /**
     * 获取是否水平镜像
     */
    public boolean getScreenLRMirror() {
        // Returns false on failure.
        boolean state = false;
        try {
            state = mTVService.getScreenLRMirror();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return state;
    }

    /**
     * 设置屏幕是否上下镜像
     */
    public void setScreenUDMirror(boolean state) {
        // Writes 1 or 0 through CHTV_MW_CUST_SPEC_UDMIRROR. The getter below uses its own service
        // call.
        setDriverOperate(CHTV_MW_CUST_SPEC_UDMIRROR, state ? 1 : 0);
    }

    /**
     * 获取是否上下镜像
     */
    public boolean getScreenUDMirror() {
        // Returns false on failure.
        boolean state = false;
        try {
            state = mTVService.getScreenUDMirror();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return state;
    }

    public void writeI2C(int bus, int devID, int subaddr_len, int subaddr, int[] subAddr, int flags, int[] buf, int len) {
        try {
            // Passes both the int subaddr and the subAddr array to the service unchanged, along
            // with flags and len. A failure is only logged.
            mTVService.writeI2C(bus, devID, subaddr_len, subaddr, subAddr, flags, buf, len);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int[] readI2C(int bus, int devID, int subaddr_len, int subaddr, int[] subAddr, int flags, int len) {
        // On failure the caller gets this one-element array holding 0 instead of len values.
        int[] buf = new int[1];

        try {
            buf = mTVService.readI2C(bus, devID, subaddr_len, subaddr, subAddr, flags, len);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return buf;
    }

    public void writeI2CForSeries(int bus, int devID, int subaddr, int len, int[] buf) {
        try {
            // A failure is only logged.
            mTVService.writeI2CForSeries(bus, devID, subaddr, len, buf);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int[] readI2CForSeries(int bus, int devID, int subaddr, int len) {
        // On failure the caller gets this one-element array holding 0.
        int[] buf = new int[1];

        try {
            buf = mTVService.readI2CForSeries(bus, devID, subaddr, len);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return buf;
    }

    public boolean getPanelMemcFlag() {
        // Returns false on failure.
        boolean res = false;

        try {
            res = mTVService.getPanelMemcFlag();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return res;
    }

    public boolean getPanel4Kmultiplied2KFlag() {
        // Returns false on failure.
        boolean res = false;

        try {
            res = mTVService.getPanel4Kmultiplied2KFlag();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return res;
    }

    /**
     * 设置BL频率或占空比
     *
     * @param type
     * @param value
     */
    public void setPanelDBLParavalue(int type, int value) {
        try {
            // A failure is only logged.
            mTVService.setPanelDBLParavalue(type, value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取BL频率或占空比
     *
     * @param type
     */
    public int[] getPanelDBLParavalue(int type) {
        // On failure the caller gets this one-element array holding 0.
        int[] param = new int[1];

        try {
            param = mTVService.getPanelDBLParavalue(type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return param;
    }

    public int runningTDA18273CheckRFFilterRobustness() {
        // Returns -1 on failure. The margin getters that follow use the same fallback.
        int result = -1;

        try {
            result = mTVService.runningTDA18273CheckRFFilterRobustness();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    public int getRfRilterRatingVHFLow0Margin() {
        // Returns -1 on failure.
        int result = -1;

        try {
            result = mTVService.getRfRilterRatingVHFLow0Margin();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    public int getRfRilterRatingVHFLow1Margin() {
        // Returns -1 on failure.
        int result = -1;

        try {
            result = mTVService.getRfRilterRatingVHFLow1Margin();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    public int getRfRilterRatingVHFHigh0Margin() {
        // Returns -1 on failure.
        int result = -1;

        try {
            result = mTVService.getRfRilterRatingVHFHigh0Margin();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    public int getRfRilterRatingVHFHigh1Margin() {
        // Returns -1 on failure.
        int result = -1;

        try {
            result = mTVService.getRfRilterRatingVHFHigh1Margin();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    public int getRfRilterRatingUHFLow0Margin() {
        // Returns -1 on failure.
        int result = -1;

        try {
            result = mTVService.getRfRilterRatingUHFLow0Margin();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    public int getRfRilterRatingUHFLow1Margin() {
        // Returns -1 on failure.
        int result = -1;

        try {
            result = mTVService.getRfRilterRatingUHFLow1Margin();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    public int getRfRilterRatingUHFHigh0Margin() {
        // Returns -1 on failure.
        int result = -1;

        try {
            result = mTVService.getRfRilterRatingUHFHigh0Margin();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    public int getRfRilterRatingUHFHigh1Margin() {
        // Returns -1 on failure.
        int result = -1;

        try {
            result = mTVService.getRfRilterRatingUHFHigh1Margin();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Returns a constant 0 without contacting the service. The deprecated getters below behave the
     * same way.
     */
    @Deprecated
    public int getLVDSLevel() {
        int level = 0;

        return level;
    }

    /**
     * Returns 0 without contacting the service.
     */
    @Deprecated
    public int getLVDSSSC() {
        int ssc = 0;

        return ssc;
    }

    /**
     * Returns 0 without contacting the service.
     */
    @Deprecated
    public int getMEMSSC() {
        int ssc = 0;

        return ssc;
    }

    /**
     * Returns false without contacting the service.
     */
    @Deprecated
    public boolean getNonStandardFlag() {
        boolean res = false;

        return res;
    }

    public void setIndividualChannelVolume(int SourceTypeID, int volume) {
        try {
            // A failure is only logged.
            mTVService.setIndividualChannelVolume(SourceTypeID, volume);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void setChannelDelay(int SourceTypeID, int Delay) {
        // A failure is only logged.
        try {
            mTVService.setChannelDelay(SourceTypeID, Delay);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getChannelDelay(int SourceTypeID) {
        // Returns -1 on failure.
        int time = -1;

        try {
            time = mTVService.getChannelDelay(SourceTypeID);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return time;
    }

    public void setAvOutChannelDelay(int Delay) {
        // A failure is only logged.
        try {
            mTVService.setAvOutChannelDelay(Delay);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getAvOutChannelDelay() {
        // Returns -1 on failure.
        int time = -1;

        try {
            time = mTVService.getAvOutChannelDelay();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return time;
    }

    public void setAvOutAudioCompensation(int audio) {
        // A failure is only logged.
        try {
            mTVService.setAvOutAudioCompensation(audio);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getAvOutAudioCompensation() {
        // Returns -1 on failure.
        int audio = -1;

        try {
            audio = mTVService.getAvOutAudioCompensation();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return audio;
    }

    public boolean get3DMmp4k1kStatus() {
        // Returns false on failure.
        boolean res = false;

        try {
            res = mTVService.get3DMmp4k1kStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return res;
    }

    public void setGammaIndex(int index) {
        // A failure is only logged.
        try {
            mTVService.setGammaIndex(index);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getGammaIndex() {
        // Returns -1 on failure.
        int ret = -1;

        try {
            ret = mTVService.getGammaIndex();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    public int getPdpLogicUpdateChecksum() {
        // Returns -1 on failure.
        int ret = -1;

        try {
            ret = mTVService.getPdpLogicUpdateChecksum();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Passes the byte array and the separate length to the service as given. Returns false on
     * rejection or failure.
     */
    public boolean updatePdpLogic(byte[] pdbyAddr, int byLen) {
        boolean result = false;

        try {
            result = mTVService.updatePdpLogic(pdbyAddr, byLen);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    public boolean updateCurrentPaneldata() {
        // Returns false on failure.
        boolean result = false;

        try {
            result = mTVService.updateCurrentPaneldata();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    public boolean setPQOnOff(boolean onoff) {
        // Returns false on failure.
        boolean result = false;

        try {
            result = mTVService.setPQOnOff(onoff);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    public boolean getCurrentProductWIFIType() {
        boolean result = false;

        try {
            // The service's int becomes true only when it equals 1. Any other value, or a failure,
            // gives false.
            result = mTVService.getCurrentProductWIFIType() == 1;
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    public boolean getCurrentProductCameraType() {
        boolean result = false;

        try {
            // Uses the same mapping: true only for 1, false for anything else or on failure.
            result = mTVService.getCurrentProductCameraType() == 1;
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    public int getCurrentProductIsDTV() {
        // Falls back to 0 on failure.
        int result = 0;

        try {
            result = mTVService.getCurrentProductIsDTV();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    public boolean getShopMode() {
        // Returns false on failure.
        boolean enable = false;
        try {
            enable = mTVService.getShopMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return enable;
    }

    public void saveShopMode(boolean enable) {
        try {
            // A failure is only logged.
            mTVService.saveShopMode(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean setFilmMode(int mode) {
        // Returns false on failure.
        boolean ok = false;

        try {
            ok = mTVService.setFilmMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ok;
    }

    public int getFilmMode() {
        // Falls back to 0 on failure.
        int mode = 0;

        try {
            mode = mTVService.getFilmMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return mode;
    }

    public boolean disabledbl(boolean enable) {
        // Returns false on failure.
        boolean ok = false;

        try {
            ok = mTVService.disabledbl(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ok;
    }

    /**
     * Returns false without contacting the service. The deprecated setters below behave the same
     * way.
     */
    @Deprecated
    public boolean setLVDSLevel(int level) {
        boolean ok = false;

        return ok;
    }

    /**
     * Returns false without contacting the service.
     */
    @Deprecated
    public boolean setLVDSSSC(int ssc) {
        boolean ok = false;

        return ok;
    }

    /**
     * Returns false without contacting the service.
     */
    @Deprecated
    public boolean setMEMSSC(int ssc) {
        boolean ok = false;

        return ok;
    }

    /**
     * Returns false without contacting the service.
     */
    @Deprecated
    public boolean setLEDStatus(int onoff) {
        return false;
    }

    /**
     * Returns false without contacting the service.
     */
    @Deprecated
    public boolean setNonStandardFlag(boolean onoff) {
        boolean ok = false;

        return ok;
    }

    /**
     * For each onCaptureLogoEnd call that finds a listener, exactly one of these two methods runs.
     */
    public interface ICaptureLogoListener {
        public void onCaptureLogoSuccess();

        public void onCaptureLogoFail();
    }

    /**
     * Receives the port and the int buffer exactly as onUartReceive got them.
     */
    public interface IUartListener {
        public void onUartReceive(int port, int[] buf);
    }
}
