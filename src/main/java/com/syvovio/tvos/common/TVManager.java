/*
 * Binds to the system service registered as "TVService" and hands out the players and feature
 * managers built on that binding. getInstance creates the single TVManager, whose constructor
 * looks up the binder through ServiceManager, wraps it as ITVService and passes it to TVOSLog. If
 * no service is obtained, getInstance discards the new object and returns null, so a later call
 * repeats the lookup. Each getter throws TVManagerNotInitException when the service is missing.
 * Otherwise it either builds a new proxy object (players, resources, sources) or returns the
 * singleton of another manager, all sharing the same static service handle.
 */
package com.syvovio.tvos.common;

import android.content.Context;
import android.os.IBinder;
import android.os.ServiceManager;
import android.util.Log;

import com.syvovio.tvos.atv.ATVChannelManager;
import com.syvovio.tvos.atv.ATVPlayerImplProxy;
import com.syvovio.tvos.atv.IATVPlayer;
import com.syvovio.tvos.atv.TVTeleTextManager;
import com.syvovio.tvos.common.exception.TVManagerNotInitException;
import com.syvovio.tvos.service.ITVService;

/**
 * 系统服务接口，配合@see TVService进行动作
 */
public class TVManager {
  private static TVManager tvManager = null;
  private static final String TAG = "[TVOS]TVManager";
  private Context mContext;
  /**
   * Static, so getInstance and every getter test the outcome of the same lookup.
   */
  private static ITVService tvService = null;

  private TVManager(Context context) {
    // Any exception during lookup is caught and printed, leaving tvService null; the context is
    // stored either way.
    try {
      IBinder binder = ServiceManager.getService("TVService");
      if(binder != null){
        Log.d(TAG, ""+binder.toString());
        // asInterface adapts the binder to ITVService; a null result is logged the same way as a
        // missing binder.
        tvService = ITVService.Stub.asInterface(binder);
        if (tvService == null) {
          Log.e(TAG, "Can not get TV Service!");
        } else {
          // The logger receives the service handle only when the lookup succeeded.
          TVOSLog.setTvService(tvService);
        }
      }else{
        Log.e(TAG, "Can not get TV Service!");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    this.mContext = context;
  }

  /**
   * Only the context passed by the call that creates the surviving instance is kept; context
   * arguments of later calls are ignored.
   */
  public static TVManager getInstance(Context context) {
    if (tvManager == null) {
      synchronized (TVManager.class) {
        if (tvManager == null) {
          Log.d(TAG, "Create TVManager");
          tvManager = new TVManager(context);
          // A failed lookup leaves no instance behind, so this call returns null and the next call
          // retries instead of caching the failure.
          if (tvService == null) {
            tvManager = null;
          }
        }
      }
    }
    Log.d(TAG, "return TVManager instance " + tvManager);
    return tvManager;
  }
  
  public Context getContext() {
    return mContext;
  }

  /**
   * 视频播放器，利用此类进行视频播放相关的动作
   * @return ITVPlayer接口
   * @throws TVManagerNotInitException
   */
  public ITVPlayer getTVPlayer() throws TVManagerNotInitException {
    // This guard, repeated in every getter below, turns a missing service into a checked exception
    // rather than a NullPointerException later.
    if (tvService == null) {
      throw new TVManagerNotInitException();
    }

    // A new proxy object is created on every call and asked for the player bound to the shared
    // service.
    return new TVPlayerImplProxy().getPlayerImplInstance(tvService);
  }
  
  /**
   * ATV播放器，利用此类进行电视相关的动作
   * @return ATVPlayer接口
   * @throws TVManagerNotInitException
   */
  public IATVPlayer getATVPlayer() throws TVManagerNotInitException {
    if (tvService == null) {
      throw new TVManagerNotInitException();
    }

    return new ATVPlayerImplProxy().getPlayerImplInstance(tvService);
  }
  
  /**
   * 资源管理器,主要负责切换源、移除资源等操作
   * @return ResourceManager
   * @throws TVManagerNotInitException
   */
    public IResourceManager getResourceManager() throws TVManagerNotInitException {
      if (tvService == null) {
        throw new TVManagerNotInitException();
      }

      // The resource and source managers follow the same per-call proxy pattern as the two players
      // above.
      return new ResourceManagerImplProxy().getPlayerImplInstance(tvService);
    }

    /**
     * 源管理，利用此类切换视频源、获取源列表、主源和窗口状态
     * @return ISourceManager接口
     * @throws TVManagerNotInitException
     */
    public ISourceManager getSourceManager() throws TVManagerNotInitException {
      if (tvService == null) {
        throw new TVManagerNotInitException();
      }

      return new SourceManagerImplProxy().getPlayerImplInstance(tvService);
    }
    
    /**
     * ATV频道管理器,用户需要获取ATV频道相关操作时调用
     * @return ATVChannelManager
     * @throws TVManagerNotInitException
     */
    public ATVChannelManager getATVChannelManager() throws TVManagerNotInitException {
      if (tvService == null) {
        throw new TVManagerNotInitException();
      }

      // This getter and the ones after it return singletons; each manager's getInstance keeps the
      // service from its first call.
      return ATVChannelManager.getInstance(tvService);
    }
    
    /**
     * 声音管理器,提供声道相关的操作
     * @return SoundManager
     * @throws TVManagerNotInitException
     */
    public SoundManager getSoundManager() throws TVManagerNotInitException {
      if (tvService == null) {
        throw new TVManagerNotInitException();
      }

      return SoundManager.getInstance(tvService);
    }
    
    /**
     * 图像管理器，提供与伸缩、画质相关的操作
     * @return PictureManager
     * @throws TVManagerNotInitException
     */
    public PictureManager getPictureManager() throws TVManagerNotInitException {
      if (tvService == null) {
        throw new TVManagerNotInitException();
      }
      
      return PictureManager.getInstance(tvService);
    }
    
    /**
     * 3D管理器，提供与3D有关的操作
     * @return ThreeDimensionManager
     * @throws TVManagerNotInitException
     */
    public ThreeDimensionManager getThreeDimensionManager() throws TVManagerNotInitException {
      if (tvService == null) {
        throw new TVManagerNotInitException();
      }
      
      return ThreeDimensionManager.getInstance(tvService);
    }
    
    /**
     * 其余的零散功能操作时使用
     * @return MiscManager
     * @throws TVManagerNotInitException
     */
    public MiscManager getMiscManager() throws TVManagerNotInitException {
      if (tvService == null) {
        throw new TVManagerNotInitException();
      }
      
      return MiscManager.getInstance(tvService);
    }
    
    /**
     * 系统设置，主要有同屏保有关的操作、断电通电操作、按键发送等
     * @return SystemManager
     * @throws TVManagerNotInitException
     */
    public SystemManager getSystemManager() throws TVManagerNotInitException {
      if (tvService == null) {
        throw new TVManagerNotInitException();
      }
      
      return SystemManager.getInstance(tvService);
    }
    
    /**
     * 酒店模式设置，主要是有关酒店模式设置时的操作
     * @return HotelManager
     * @throws TVManagerNotInitException
     */
    public HotelManager getHotelManager() throws TVManagerNotInitException {
      if (tvService == null) {
        throw new TVManagerNotInitException();
      }
      
      return HotelManager.getInstance(tvService);
    }
    
    /**
     * 获取图文电视（TeleText）操作时所需的类
     * @return TVTeleTextManager
     * @throws TVManagerNotInitException
     */
    public TVTeleTextManager getTVTeleTextManager() throws TVManagerNotInitException {
      if (tvService == null) {
        throw new TVManagerNotInitException();
      }
      
      return TVTeleTextManager.getInstance(tvService);
    }
    
}
