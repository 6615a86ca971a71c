/*
 * Forwards system-level TV requests to one shared ITVService remote interface: screen saver,
 * standby, scheduled tasks, key posting, power-on scene restore, reset package lists, versions and
 * launching of system screens. getInstance builds the single instance and stores the service it is
 * given in a static field that every other method uses. Each of those methods makes one remote
 * call and catches RemoteException, printing the stack trace and returning false, null or nothing.
 * A false or null result can therefore also mean the call failed. Exceptions other than
 * RemoteException are not caught and reach the caller.
 */
package com.syvovio.tvos.common;

import android.os.RemoteException;
import android.view.KeyEvent;

import com.syvovio.tvos.model.CHMWVersion;
import com.syvovio.tvos.model.ChOsType;
import com.syvovio.tvos.model.ScheduleTask;
import com.syvovio.tvos.model.TVOSVersion;
import com.syvovio.tvos.service.ITVService;
import com.syvovio.tvos.service.TVCallBackHandler;

import java.util.List;

public class SystemManager {
  private static final String TAG = "[TVOS]SystemManager";
  
  /**
   * Volatile, so a thread that sees the instance non-null outside the lock also sees a fully
   * constructed object.
   */
  private static volatile SystemManager _systemManager;
  
  /**
   * Service handle used by every method; it is written once, inside the lock, when the instance is
   * first built.
   */
  private static ITVService mTVService = null;
  
  /**
   * Double-checked creation: only the first call stores its service argument. Later calls return
   * the existing instance and ignore their argument, even if it differs.
   */
  @SuppressWarnings("static-access")
  protected static SystemManager getInstance(ITVService service) {
    if (_systemManager == null) {
      synchronized (SoundManager.class) {
        if (_systemManager == null) {
          mTVService = service;
          _systemManager = new SystemManager();
        }
      }
    }
    return _systemManager;
  }

  private SystemManager() {
  }
  
  /**
   * 进入屏保锁屏模式
   */
  public boolean enterScreenSaver(){
    // Starts as false, so a RemoteException gives the same result as the service answering false.
    boolean ret = false;
    try {
      ret = mTVService.enterScreenSaver();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return ret;
  }
  
  /**
   * 锁定屏保时间
   */
  public boolean lockScreenSaver(){
    boolean ret = false;
    try {
      ret = mTVService.lockScreenSaver();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return ret;
  }
  
  /**
   * 解锁屏保时间
   */
  public boolean unlockScreenSaver(){
      boolean ret = false;
      try {
        ret = mTVService.unlockScreenSaver();
      } catch (RemoteException e) {
        e.printStackTrace();
      }
      return ret;
  }
  
  
  /**
   * 离开屏保锁屏模式
   */
  public boolean leaveScreenSaver(){
      boolean ret = false;
    try {
      ret = mTVService.leaveScreenSaver();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return ret;
  }
  
  /**
   * 系统待机
   * @param isPowerOffAtv 待机标志，交由TV服务处理
   */
  public void systemStandby(boolean isPowerOffAtv){
    try {
      // The flag is forwarded unchanged; a failed call leaves nothing but the printed stack trace.
      mTVService.systemStandby(isPowerOffAtv);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
  }
  
  /**
   * 播放信息
   * @param key
   * @param value
   */
  public void setDTVPlayingInfo(String key,String value){
    try {
      mTVService.setDTVPlayingInfo(key, value);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
  }
  
  /** 添加一个计划任务  */
  public void addAnScheduleTask(ScheduleTask task){
    // A null task is dropped before it reaches the service. delAnScheduleTask has no such check
    // and forwards null as is.
    if(task == null){
      return;
    }
    try {
      mTVService.addAnScheduleTask(task);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
  }
  
  /** 删除指定的计划任务 */
  public void delAnScheduleTask(ScheduleTask task){
    try {
      mTVService.delAnScheduleTask(task);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    
  }
  
  /** 获取指定类型任务列表   */
  List<ScheduleTask> getTaskList(ChOsType.ENUMTaskType type){
    List<ScheduleTask> taskList = null;
    try {
      // The task type is sent as its ordinal, so the service must number task types in the same
      // declaration order. A null type throws NullPointerException, which the RemoteException
      // handler does not catch. The list stays null if the remote call fails.
      taskList = mTVService.getTaskList(type.ordinal());
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return taskList;
  }
  
  /**
   * 向系统发送按键
   */
  public boolean postSystemKeyEvent(int keyCode) {
    boolean ret = false;
    try {
      ret = mTVService.postSystemKeyEvent_proxy(keyCode);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return ret;
  }
  
  /**
   * 恢复通电屏幕状态
   * @return true 通电屏幕状态为黑屏，hometab重置
             false 通电为正常状态，播放最后频道
   */
  public boolean restorePlayerScenes(boolean iSReset) {
    boolean ret = false;
    try {
      // Passes the shared TVCallBackHandler instance to the service together with the reset flag;
      // the returned boolean is the service's answer, or false on failure.
      ret = mTVService.restorePlayerScenes_proxy(TVCallBackHandler.getInstance(),iSReset);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return ret;
  }
  
  /**
   * 恢复断电场景
   */
  public boolean restorePoweroffPlayerScenes(){
    boolean ret = false;
    try {
      // Same remote call as restorePlayerScenes, with the reset flag fixed to false.
      ret = mTVService.restorePlayerScenes_proxy(TVCallBackHandler.getInstance(), false);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return ret;
    
  }
  
  /**
   * 获取出厂模式时不需要重置的包名，
   * @return obtain packagenames exempted from reseting while user exited factory mode
   */
  public String[] getSettingUnResetPackages(){
    String[] ret = null;
    try {
      // Null when the remote call fails, so callers must handle a null array as well as an empty
      // one.
      ret = mTVService.getSettingUnResetPackages();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return ret;
    
  }
  
  /**
   * 获取恢复出厂设置时不需要重置的包名，
   */
  public String[] getFactoryUnResetPackages(){
    String[] ret = null;
    try {
      ret = mTVService.getFactoryUnResetPackages();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return ret;
  }
  
  /**
   * 数据库初始化接口
   * @param resetType 重置类型
   */
  public boolean resetTVOSIntSettings(int resetType) {
    boolean ret = false;
    try {
      // resetType is forwarded without any range check; which values are valid is decided by the
      // service.
      ret = mTVService.resetTVOSIntSettings_proxy(resetType);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return ret;
  }

  /**
   * 进入工厂模式
   */
  public boolean enterFactoryMode(){
    boolean ret = false;
    try {
      ret = mTVService.enterFactoryMode_proxy();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return ret;
  }
  
  /**
   * 获取tvos版本号
   */
  public TVOSVersion getTVOSVersion() {
    TVOSVersion version = null;
    try {
      version = mTVService.getTVOSVersion();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return version;
  }
  
  public void enterSetting(){
    try {
      mTVService.enterSetting();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
  }
  
  public void enterInfo(){
    try {
      mTVService.enterInfo();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
  }
  
  public boolean SetApStatus(boolean light){
    boolean ret = false;
    try {
      ret = mTVService.SetApStatus(light);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return ret;
  }
  
  public boolean isAtvDtvApkRunning(){
    boolean ret = false;
    try {
      ret = mTVService.isAtvDtvApkRunning();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return ret;
  }
  
  public boolean isAtvDtvMainActivityRunning(){
    boolean ret = false;
    try {
      ret = mTVService.isAtvDtvMainActivityRunning();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return ret;
  }
  
  public void enterCommonSetting(){
    try {
      mTVService.enterCommonSetting();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
  }
  
  public CHMWVersion getCHMWSVersion(){
    CHMWVersion version = null;
    try {
      version = mTVService.getCHMWSVersion();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return version;
  }
  
  public void updateKeyboardConvertFlag(boolean value) {
    try {
      mTVService.updateKeyboardConvertFlag(value);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
  }
  
  public boolean isKeyboardKey(int hwkeyCode, KeyEvent event){
    try {
      // The scan code is read from the event and sent together with the hardware key code. A null
      // event throws NullPointerException, which is not caught here.
      int scancode = event.getScanCode();
      return mTVService.isKeyboardKey(hwkeyCode,scancode);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return false;
  }
  
  public boolean isHelpOn(){
    try {
      // The service's answer is returned directly; the false below is reached only when the remote
      // call fails.
      return mTVService.isHelpOn();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return false;
  }
  
  public void setHelpOnOff(boolean flag) {
    try {
      mTVService.setHelpOnOff(flag);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
  }
  
  /**
   * This and the following start methods are one-way remote requests with no result to report.
   */
  public void startSearch(){
    try {
      mTVService.startSearch();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
  }
  
  public void startFileManager(){
    try {
      mTVService.startFileManager();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
  }
  public void startApplicationlist(){
    try {
      mTVService.startApplicationlist();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
  }
  
  public void startHotel(){
    try {
      mTVService.startHotel();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
  }
  
}
