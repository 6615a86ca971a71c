/*
 * Wraps the platform TV, storage, channel and EPG managers behind one lazily created instance, and
 * turns most of their exceptions into fixed fallback values. init must store a Context first,
 * because each accessor passes mContext to the platform manager's getInstance on every call. It
 * caches that result in a field that the next call overwrites. Failures yield null for objects and
 * arrays, "" for strings and -1 for ints, and each accessor logs its result through DebugUtils.
 */
package com.ralsadex.userdatacollection.tv;

import android.content.Context;

import com.ralsadex.os.storage.TStorageManager;
import com.ralsadex.tvmanager.TTvChannelManager;
import com.ralsadex.tvmanager.TTvCommonManager;
import com.ralsadex.tvmanager.TTvEpgManager;
import com.ralsadex.tvmanager.TvManager;
import com.ralsadex.tvmanager.vo.EnTCLEpgDescriptionType;
import com.ralsadex.tvmanager.vo.EnTCLInputSource;
import com.ralsadex.tvmanager.vo.PresentFollowingEventInfo;
import com.ralsadex.tvmanager.vo.ProgramInfo;
import com.ralsadex.userdatacollection.utils.DebugUtils;

/*
*  the  interface wrapper for com.ralsadex.tvmanager.TvManager
*/
public class TVManager {
	private static TVManager INSTANCE; 
	private Context mContext = null;
	private TvManager tvManager = null;
	private TTvCommonManager tvCommonManager = null;
	private TTvChannelManager tvChannelManager = null;
	private TTvEpgManager tTvEpgManager = null;
	private TStorageManager tStorageManager = null;
	
	TVManager() {
		
	}
	
	/**
	 * Creates the instance on the first call and returns the same one afterwards. init is separate
	 * and must still be called on it.
	 */
	public static  TVManager getInstance() {
		if (INSTANCE == null ) {
			INSTANCE = new TVManager();
		}
		return INSTANCE;
	}	

	/**
	 * Only stores the Context; no platform manager is obtained until an accessor runs.
	 */
	public void init(Context c) {
		this.mContext = c;
		DebugUtils.debug("TVManager::init...");
	}
	
	/* tStorageManager function */
	public String[] getVolumePaths() {
		// Unlike the other accessors, exceptions from getVolumePaths are not caught here, so they
		// reach the caller.
		String[] ret = null;
		this.tStorageManager = TStorageManager.getInstance(this.mContext);
		if(this.tStorageManager != null)
		{
			ret = this.tStorageManager.getVolumePaths();
			
		}
		
		DebugUtils.debug("TVManager::getVolumePaths..." + ret);
		return ret;
	}
	
	public String getVolumeState(String str) {
		String ret = "";
		this.tStorageManager  = TStorageManager.getInstance(this.mContext);
		if (this.tStorageManager  != null) {
			try {
			    ret = this.tStorageManager.getVolumeState(str);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		DebugUtils.debug("TVManager::getVolumeState..." + ret.toString());
		return ret;
	}
	
	/* tvmanager function */
	public EnTCLInputSource GetCurrentInputSource() {
		EnTCLInputSource ret = null;
		this.tvCommonManager = TTvCommonManager.getInstance(this.mContext);
		if(this.tvCommonManager != null)
		{
			try {
                ret = this.tvCommonManager.getCurrentInputSource();
			} catch(Exception e) {
				e.printStackTrace();
			}
		}

        DebugUtils.debug("TVManager::GetCurrentInputSource..." + ret);
		return ret;
	}

	/**
	 * Each video-info accessor calls getVideoInfo separately, so frame rate and the two
	 * resolutions come from separate queries. A null VideoInfo or any other exception leaves -1.
	 */
	public int getVideoInfoframeRate() {
		int ret = -1;
		this.tvCommonManager = TTvCommonManager.getInstance(this.mContext);
		if(this.tvCommonManager != null)
		{
			try {
                ret = this.tvCommonManager.getVideoInfo().frameRate;
			} catch (Exception e){
				e.printStackTrace();
			}
		}
		DebugUtils.debug("TVManager::getVideoInfoframeRate..." + ret);
		return ret;
	}
	
	public int getVideoInfohResolution() {
		int ret = -1;
		this.tvCommonManager = TTvCommonManager.getInstance(this.mContext);
		if(this.tvCommonManager != null)
		{
			try{
				ret = this.tvCommonManager.getVideoInfo().hResolution;
			} catch (Exception e){
				e.printStackTrace();
			}
		}
		DebugUtils.debug("TVManager::getVideoInfohResolution..." + ret);
		return ret;
	}
	
	public int getVideoInfovResolution() {
		 int ret = -1;
		this.tvCommonManager = TTvCommonManager.getInstance(this.mContext);
		if(this.tvCommonManager != null)
		{
			try{
				ret = this.tvCommonManager.getVideoInfo().vResolution;
			} catch (Exception e){
				e.printStackTrace();
			}
		}
		DebugUtils.debug("TVManager::getVideoInfovResolution..." + ret);
		return ret;
	}

	public ProgramInfo getCurrentProgramInfo() {
		ProgramInfo ret = null;
	    this.tvChannelManager = TTvChannelManager.getInstance(this.mContext);
	    if (this.tvChannelManager != null) {
            try {
	    	    ret = this.tvChannelManager.getCurrentProgramInfo();
            }  catch (Exception e){
                e.printStackTrace();
            }
	    }
		DebugUtils.debug("TVManager::getCurrentProgramInfo..." + ret);
		return ret;
	}

	public int atvGetCurrentFrequency() {
		int ret = -1;
		this.tvChannelManager = TTvChannelManager.getInstance(this.mContext);
		if(this.tvChannelManager != null)
		{
			try{
				ret = this.tvChannelManager.atvGetCurrentFrequency();	
			}catch (Exception e){
				e.printStackTrace();
			}
			
		}
		DebugUtils.debug("TVManager::atvGetCurrentFrequency..." + ret);
		return ret;
	}
	
	/**
	 * A null CurrProg_Info throws inside the try when its index is read, so the error is logged
	 * and null is returned. Null is also returned when the EPG manager is null. The lookup passes
	 * true and asks for detail-level descriptions.
	 */
	public PresentFollowingEventInfo getPresentFollowingEventInfo(ProgramInfo CurrProg_Info) {
		DebugUtils.debug("TVManager::getPresentFollowingEventInfo---CurrProg_Info =  " + CurrProg_Info);
		PresentFollowingEventInfo pfCuEvtInfo = null;
		this.tTvEpgManager = TTvEpgManager.getInstance(this.mContext);
		if(this.tTvEpgManager != null)
		{
			try{
	            pfCuEvtInfo = this.tTvEpgManager.getPresentFollowingEventInfo(CurrProg_Info.index, true, EnTCLEpgDescriptionType.EN_TCL_DETAIL);
			}catch (Exception e){
				DebugUtils.debug("TVManager::getPresentFollowingEventInfo---e =  " + e.getMessage());
				e.printStackTrace();
			}
			DebugUtils.debug("TVManager::getPresentFollowingEventInfo---pfCuEvtInfo =  " + pfCuEvtInfo);
		}
		return pfCuEvtInfo;
	}
	
	/**
	 * Looks up the key with "" as the default, so a missing key, a failed lookup and an
	 * unavailable TvManager all yield "".
	 */
	public String getProperty(String str) {
		DebugUtils.debug("TVManager::getProperty...input msg..." + str);
		String ret = "";
		int count = 0;
		this.tvManager = TvManager.getInstance(this.mContext);
		// retry up to 10 times, 100 ms apart, until the TvManager is available
		while ((this.tvManager == null) && (count < 10 ) ) {
			// Each pass fetches first and then sleeps, so even when the second attempt succeeds
			// the method still waits 100 ms. An interrupted sleep is logged and the loop
			// continues. At most 11 getInstance calls and about one second of sleeping happen
			// before the method gives up.
			this.tvManager = TvManager.getInstance(this.mContext);
			count++;
			try{
			    Thread.sleep(100);
			}catch(InterruptedException e) {
				e.printStackTrace();
			}
		}
		if(this.tvManager != null)
		{
			try {
		        ret = this.tvManager.getProperty().get(str,"");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		DebugUtils.debug("TVManager::getProperty..." + ret);
		return ret;
	}
	
}
