/*
 * Forwards teletext component control (activation, deactivation, system status strings, key events
 * and an availability query) to a shared ITVService, and relays component notifications to one
 * listener. getInstance must run first, because it captures the service for all later calls.
 * Registering a listener also registers the shared TVCallBackHandler for the component callback
 * item, and onCompNotify hands each notification string to the stored listener. Remote errors are
 * printed and swallowed.
 */
package com.syvovio.tvos.atv;

import android.os.RemoteException;

import com.syvovio.tvos.model.ChOsType;
import com.syvovio.tvos.service.ITVService;
import com.syvovio.tvos.service.TVCallBackHandler;

public class TVTeleTextManager {
	private static final String TAG = "[TVOS]TVTeleTextManager";
	/**
	 * Volatile so the unsynchronized test in getInstance sees a fully built instance.
	 */
	private static volatile TVTeleTextManager _tvTeleTextManager;
	/**
	 * Static; set only on first creation, so services passed to later getInstance calls are
	 * ignored.
	 */
	private static ITVService mtvService;
	
	public static final String COMP_TTX_NAME = "ttx_comp";
	public static final String COMP_TTX_AVAIL = "Comp_TTX_Avail";
	public static final String COMP_TTX_ACTIVATE = "Comp_TTX_Activate";
	public static final String COMP_TTX_COMP_INACTIVATE = "Comp_TTX_InActivate";
	public static final String COMP_TTX_NOT_AVAIL = "Comp_TTX_NotAvail";
	public static final String COMP_TTX_SHOW_NO_TELETEXT = "Show_No_Teletext";
	
	
	public static final String COMP_TTX_SYS_MUTE_ON = "Set_Status_Mute_On";
	public static final String COMP_TTX_SYS_Mute_OFF = "Set_Status_Mute_Off";
	public static final String COMP_TTX_SYS_BEFORE_SVC_CHG = "Set_Status_Before_SVC_CHG";
	public static final String COMP_TTX_SYS_AFTER_SVC_CHG = "Set_Status_After_SVC_CHG";
	public static final String COMP_TTX_SYS_CHANNEL_SCANNING = "Set_Status_Channel_Scaning";
	public static final String COMP_TTX_SYS_SCAN_FINISHED = "Set_Status_Scan_Finished";
	public static final String COMP_TTX_SYS_ZOOM_MODE_CHG = "Set_Status_Zoom_Mode_Change";
	public static final String COMP_TTX_SYS_ASPECT_RATIO_CHG = "Set_Status_Aspect_Ratio_Change";
	public static final String COMP_TTX_SYS_STATUS_EMPTY_SVL = "Set_Status_Empty_SVL";
	public static final String COMP_TTX_SYS_AFTER_UNFREEZE = "Set_Status_After_UnFreeze";
	public static final String COMP_TTX_SYS_AFTER_FREEZE = "Set_Status_After_Freeze";
	
	public static final int KEY_EVENT_DOWN = 0;
	public static final int KEY_EVENT_UP = 1;
	public static final int KEY_EVENT_REPEAT = 2;
	
	
	
	public static TVTeleTextManager getInstance(ITVService tvservice) {
		if (_tvTeleTextManager == null) {
			// Locks on ATVChannelManager.class, so first creation of either manager contends for
			// the same monitor.
			synchronized (ATVChannelManager.class) {
				if (_tvTeleTextManager == null) {
					mtvService=tvservice;
					_tvTeleTextManager = new TVTeleTextManager();
				}
			}
		}
		return _tvTeleTextManager;
	}

	private TVTeleTextManager() {

	}
	
	public void ActivateComponent(String componentname){
		try {
			mtvService.ActivateComponent(componentname);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	public void InActivateCompoent(String componentname){
		try {
			mtvService.InActivateCompoent(componentname);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public void updateSysStatus(String sysstatus){
		try {
			mtvService.updateSysStatus(sysstatus);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns false when the remote call fails, the same value as "not available".
	 */
	public boolean IsTTXAvail(){
		try {
			return mtvService.IsTTXAvail();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}

	public void sendkeyEvent(int key,int event){
		try {
			mtvService.sendkeyEvent(key,event);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	
	
	/**
	 * Static, so one listener serves the whole process; a second registration replaces the first.
	 */
	static private compListener mCompListener;
	
	public void registerNotifyLisenter(compListener teletextNotifyLisenter){
		mCompListener=teletextNotifyLisenter;
		try {
			// The callback item is sent as its enum ordinal, so its position in ENUMCallBackItem
			// must match what the service expects.
			mtvService.registerCallback(TVCallBackHandler.getInstance(), ChOsType.ENUMCallBackItem.CH_CALLBACK_COMP.ordinal());
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The listener is cleared only if it is the one passed in, but the service callback is
	 * unregistered either way, so removing an old listener also stops notifications for the
	 * current one.
	 */
	public void removeNotifyLisenter(compListener teletextNotifyLisenter){
		if (mCompListener == teletextNotifyLisenter) {
			mCompListener = null;
		}
		try {
			mtvService.unregisterCallback(TVCallBackHandler.getInstance(), ChOsType.ENUMCallBackItem.CH_CALLBACK_COMP.ordinal());
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	 /**
	  * Static so it needs no instance; a notification arriving while no listener is set is
	  * dropped, and the listener runs on the calling thread.
	  */
	 public static void onCompNotify(final String compinfo){
		 if (mCompListener!=null) {
			 mCompListener.compNotifyInfo(compinfo);
		}
	}
	
	public interface compListener{
		public void compNotifyInfo(final String compinfo);
	}

}
