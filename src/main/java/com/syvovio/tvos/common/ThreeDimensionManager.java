/*
 * Wraps the 3D display settings of the TV service: mode, 3D-to-2D and left/right switching, watch
 * distance, comfort level, depth, OSD depth and auto-detect. getInstance builds the single
 * instance, and a static service handle is shared by all methods. Each remote call catches
 * RemoteException, prints it and falls back to a default (false, 0 or null) before any range
 * check. Enum-valued settings travel as ordinals and are range-checked in both directions,
 * throwing IllegalValueException outside the accepted span. One listener receives 3D detection
 * events through the static onDetected3D, once add3DModeListener has registered the shared
 * callback handler with the service.
 */
package com.syvovio.tvos.common;

import android.os.RemoteException;

import com.syvovio.tvos.common.exception.IllegalValueException;
import com.syvovio.tvos.common.exception.TVCommonException;
import com.syvovio.tvos.model.ChOsType;
import com.syvovio.tvos.service.ITVService;
import com.syvovio.tvos.service.TVCallBackHandler;

import java.util.List;

public class ThreeDimensionManager {
  private static final String TAG = "[TVOS]ThreeDimensionManager";
  
  /**
   * Volatile, so the double-checked creation in getInstance publishes a fully constructed object.
   */
  private static volatile ThreeDimensionManager _s3dManager;
  
  /**
   * Only the first call's service is stored; later arguments are ignored.
   */
  @SuppressWarnings("static-access")
  protected static ThreeDimensionManager getInstance(ITVService service) {
    if (_s3dManager == null) {
      synchronized (ThreeDimensionManager.class) {
        if (_s3dManager == null) {
          mTVService = service;
          _s3dManager = new ThreeDimensionManager();
        }
      }
    }
    return _s3dManager;
  }

  private ThreeDimensionManager() {
  }
  
  /**
   * Written once inside the lock in getInstance and used by every remote call.
   */
  private static ITVService mTVService = null;
  /**
   * There is a single listener slot, and each add3DModeListener call replaces the previous
   * listener.
   */
  private static CH3DModeListener mCh3DListerner = null;
  
  /**
   * 注册3D监听接口
   * @param listener
   * @return 始终为true
   */
  public boolean add3DModeListener(CH3DModeListener listener) {
    // The result is true even when registration throws RemoteException, so it does not confirm
    // that events will arrive.
    boolean ret = true;
    // The listener is stored before registration, so it is already in place when the service is
    // asked to deliver 3D callbacks.
    mCh3DListerner = listener;
    try {
      mTVService.registerCallback(TVCallBackHandler.getInstance(), ChOsType.ENUMCallBackItem.CH_CALLBACK_3D.ordinal());
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return ret;
  }
  
  public static interface CH3DModeListener {
    /**
     * 检测当前播放源是否为3D视频
     * @param mode
     */
    public void onDetected3D(ChOsType.ENUM3DMode mode);
  }
  
  /**
   * Static, so it can be invoked without an instance; with no listener the event is dropped. mode
   * must be a valid ENUM3DMode ordinal, otherwise values()[mode] throws
   * ArrayIndexOutOfBoundsException.
   */
  public static void onDetected3D(int mode){
    if(mCh3DListerner == null){
      return;
    }
    mCh3DListerner.onDetected3D(ChOsType.ENUM3DMode.values()[mode]);
  }
  
  /**
   * 获取支持类型
   * @return 始终返回null
   */
  public List<ChOsType.ENUM3DMode> getSupport3DMode(){
    try {
      mTVService.getSupport3DMode();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return null;
  }
  
  /**
   * 获取真3D标志
   */
  public boolean getReal3DFlag(){
    boolean real3DFlag = false;
    try {
      real3DFlag = mTVService.getReal3DFlag();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return real3DFlag;
  }
  
  /**
   * 获取3D模式
   * @return @see ChOsType.ENUM3DMode
   */
  public ChOsType.ENUM3DMode get3DMode() throws TVCommonException{
    int mode = 0;
    try {
      // If the call fails, mode stays 0 and still goes through the range check below.
      mode = mTVService.get3DMode();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    // Accepts ordinals from CH_3D_MODE_OFF through CH_3D_MODE_NOTSUPORT inclusive. A service reply
    // of -1, for example, is below every ordinal and throws IllegalValueException instead of
    // indexing values().
    if(mode < ChOsType.ENUM3DMode.CH_3D_MODE_OFF.ordinal() || 
        mode > ChOsType.ENUM3DMode.CH_3D_MODE_NOTSUPORT.ordinal())
    {
      throw new IllegalValueException();
    }
    return ChOsType.ENUM3DMode.values()[mode];
  }

  /**
   * 选择3D模式
   * @param mode  @see ChOsType.ENUM3DMode
   */
  public boolean select3DMode(ChOsType.ENUM3DMode mode) throws IllegalValueException{
    boolean ret = false;
    // A null mode throws NullPointerException here. Because the ordinal comes from the enum
    // itself, the check rejects only constants declared before CH_3D_MODE_OFF or after
    // CH_3D_MODE_NOTSUPORT.
    int iMode = mode.ordinal();
    if(iMode < ChOsType.ENUM3DMode.CH_3D_MODE_OFF.ordinal() || 
        iMode > ChOsType.ENUM3DMode.CH_3D_MODE_NOTSUPORT.ordinal())
    {
      throw new IllegalValueException();
    }
    
    try {
      ret = mTVService.select3DMode(iMode);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return ret;
  }
  
  /**
   * 获取3D转2D标志
   */
  public int get3Dto2DFlag(){
    // Returned as a raw int, unlike the boolean taken by select3Dto2DFlag; a failed call also
    // yields 0.
    int convert3Dto2D = 0;
    try {
      convert3Dto2D = mTVService.get3Dto2DFlag();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return convert3Dto2D;
  }
  
  /**
   * 选择3D转2D标志
   * @param flag
   */
  public boolean select3Dto2DFlag(boolean flag){
    boolean ret = false;
    try {
      ret = mTVService.select3Dto2DFlag(flag);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return ret;
  }
  
  /**
   * 获取L/R标志
   */
  public int getLRSwitchFlag(){
    // As with get3Dto2DFlag, the flag comes back as an int while selectLRSwitchFlag takes a
    // boolean; 0 also means the call failed.
    int ret = 0;
    try {
      ret = mTVService.getLRSwitchFlag();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return ret;
  }
  
  /**
   * 选择L/R标志
   * @param flag
   */
  public boolean selectLRSwitchFlag(boolean flag){
    boolean ret = false;
    try {
      ret = mTVService.selectLRSwitchFlag(flag);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return ret;
  }
  
  /**
   * 获取3D观看距离
   */
  public int getWatchDistance() {
      int ret = 0;
      try {
        ret = mTVService.getWatchDistance();
      } catch (RemoteException e) {
        e.printStackTrace();
      }
      return ret;
  }
  
  /**
   * 设置3D观看距离
   * @param distance
   */
  public boolean setWatchDistance(int distance) {
    boolean ret = false;
    try {
      ret = mTVService.setWatchDistance(distance);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return ret;
  }
  
  /**
   * 获取3D舒适度
   * @return  @see ChOsType.ENUM3DComfortable
   */
  public ChOsType.ENUM3DComfortable getComfortable() throws IllegalValueException{
    int mode = 0;
    try {
      mode = mTVService.getComfortable();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    
    // Accepts CH_3D_COMFORTABLE_MANUAL through CH_3D_COMFORTABLE_HIGH inclusive. As in get3DMode,
    // a failed call leaves 0, which passes only if 0 lies in that span.
    if(mode < ChOsType.ENUM3DComfortable.CH_3D_COMFORTABLE_MANUAL.ordinal()
        || mode > ChOsType.ENUM3DComfortable.CH_3D_COMFORTABLE_HIGH.ordinal())
    {
      throw new IllegalValueException();
    }
    
    return ChOsType.ENUM3DComfortable.values()[mode];
  }
  
  /**
   * 设置3D舒适度
   * @param comfortable  @see ChOsType.ENUM3DComfortable
   */
  public boolean setComfortable(ChOsType.ENUM3DComfortable comfortable) throws IllegalValueException{
    boolean ret = false;
    int iMode = comfortable.ordinal();
    // Same span as getComfortable; a null argument throws NullPointerException on the ordinal
    // call.
    if(iMode < ChOsType.ENUM3DComfortable.CH_3D_COMFORTABLE_MANUAL.ordinal()
        || iMode > ChOsType.ENUM3DComfortable.CH_3D_COMFORTABLE_HIGH.ordinal())
    {
      throw new IllegalValueException();
    }
    try {
      ret = mTVService.setComfortable(iMode);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return ret;
  }
  
  /**
   * 获取3D立体效果
   */
  public int get3Ddepth(){
    int ret = 0;
    try {
      ret = mTVService.get3Ddepth();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return ret;
  }
  
  /**
   * 设置3D立体深度
   * @param threedimensional
   */
  public boolean select3Ddepth(int threedimensional){
    boolean ret = false;
    try {
      // Depth values are forwarded without a range check; the service decides which are valid.
      ret = mTVService.select3Ddepth(threedimensional);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return ret;
  }
  
  /**
   * 获取OSD 3D 立体深度
   */
  public int getOSD3Ddepth(){
    int ret = 0;
    try {
      ret = mTVService.getOSD3Ddepth();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return ret;
  }
  
  /**
   * 设置OSD 3D 立体深度
   * @param osd3Dvalue
   */
  public boolean selectOSD3Ddepth(int osd3Dvalue){
    boolean ret = false;
    try {
      ret = mTVService.selectOSD3Ddepth(osd3Dvalue);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return ret;
  }
  
  /**
   * 查询自动检测模式标志
   */
  public boolean getAutoDetectFlag() {
    boolean ret = false;
    try {
      ret = mTVService.getAutoDetectFlag();
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return ret;
  }
  
  /**
   * 设置自动检测模式
   * @param isAutoDetectOn
   */
  public boolean selectAutoDetectFlag(boolean isAutoDetectOn) {
    boolean ret = false;
    try {
      // The flag is forwarded as is; false comes back both when the service declines and when the
      // call fails.
      ret = mTVService.selectAutoDetectFlag(isAutoDetectOn);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return ret;
  }

}
