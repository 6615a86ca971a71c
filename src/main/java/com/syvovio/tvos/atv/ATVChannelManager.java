/*
 * Exposes analog TV channel operations (counts, per-channel info, skip, lock, favorite, name,
 * logo, volume compensation and MTS selection) as blocking calls forwarded to one shared
 * ITVService. getInstance creates the single process-wide instance and captures the service, so it
 * must run before any other method. Most per-channel methods first compare the channel number with
 * getChannelMax, itself a separate remote call, and throw ChannelNotFoundException when it falls
 * outside 0..max inclusive. A RemoteException is never propagated: its stack trace is printed and
 * the method returns a default (0, false, null, an empty info object, or nothing).
 */
package com.syvovio.tvos.atv;

import android.os.RemoteException;
import android.util.Log;

import com.syvovio.tvos.common.exception.ChannelLogoNullException;
import com.syvovio.tvos.common.exception.ChannelNameNullException;
import com.syvovio.tvos.common.exception.ChannelNotFoundException;
import com.syvovio.tvos.model.ATVChannelInfo;
import com.syvovio.tvos.service.ITVService;

public class ATVChannelManager {
	
	private static final String TAG = "[TVOS]ATVChannelManager";
	/**
	 * Volatile so the unsynchronized test in getInstance sees a fully built instance when another
	 * thread created it.
	 */
	private static volatile ATVChannelManager _channelManager;
	/**
	 * Static service used by every method; set only when the instance is first created, so a
	 * service passed to later getInstance calls is ignored.
	 */
	private static ITVService mtvService;
	
	/**
	 * Double-checked locking: the outer test avoids the lock once the instance exists, and the
	 * inner test stops two racing threads from both creating an instance and overwriting the
	 * service.
	 */
	public static ATVChannelManager getInstance(ITVService service) {
		if (_channelManager == null) {
			synchronized (ATVChannelManager.class) {
				if (_channelManager == null) {
					mtvService=service;
					_channelManager = new ATVChannelManager();
				}
			}
		}
		return _channelManager;
	}

	private ATVChannelManager() {

	}

	/**
	 * Upper bound for every range check below; it is 0 after a remote error, which leaves only
	 * channel 0 accepted by those checks.
	 */
	public int getChannelMax() {
		int tempChannelMax=0;
		try {
			tempChannelMax=mtvService.getChannelMax();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return tempChannelMax;
	}

	public int getValidChannelCount() {
		int tempCount=0;
		try {
			tempCount=mtvService.getValidChannelCount();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return tempCount;
		
	}

	public int getCurChannelNum() {
		int tempCurChannel=0;
		try {
			tempCurChannel=mtvService.getCurChannelNum();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return tempCurChannel;
	}

	public ATVChannelInfo getChannelInfo(int channelNo) throws ChannelNotFoundException {
		// The bound is inclusive: with a maximum of 99, channel 99 passes while 100 and -1 throw.
		// The maximum is fetched remotely on each call, not cached.
		if (channelNo>getChannelMax()||channelNo<0) {
			throw new ChannelNotFoundException();
		}
		ATVChannelInfo mCurATVChannelInfo = null;
		try {
			mCurATVChannelInfo=mtvService.getChannelInfo(channelNo);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// Never returns null: a remote error or a null reply both yield a newly built
		// ATVChannelInfo, so callers get an empty object in either case.
		return mCurATVChannelInfo==null? new ATVChannelInfo():mCurATVChannelInfo;
	}


	/**
	 * channelInfo is passed to the service as given; false means the service refused or the remote
	 * call failed.
	 */
	public boolean setChannelInfo(int channelNo, ATVChannelInfo channelInfo) throws ChannelNotFoundException {
		if (channelNo>getChannelMax()||channelNo<0) {
			throw new ChannelNotFoundException();
		}	
		boolean isSetSucess = false;
		try {
			isSetSucess=mtvService.setChannelInfo(channelNo, channelInfo);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return isSetSucess;
	}

	/**
	 * Returns the channel next to the current channel.
	 * 
	 * @param isUp
	 *            direction of the move
	 * @return the next channel number, 0 on a remote error
	 */
	public int getNextChannelNum(boolean isUp) {
		int nextChannelNumber = 0;
		try {
			// getCurChannelNum returns 0 on its own remote error, in which case the step is taken
			// from channel 0.
			nextChannelNumber=mtvService.getNextChannelNum(getCurChannelNum(), isUp);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return nextChannelNumber;
	}
	
	/**
	 * Returns the channel next to the given channel.
	 * 
	 * @param curChannelNumber
	 *            the channel to start from
	 * @param up
	 *            direction of the move
	 * @return the next channel number, 0 on a remote error
	 */
	public int getNextChannelNum(int curChannelNumber,boolean up) {
		int nextChannelNumber = 0;
		try {
			nextChannelNumber=mtvService.getNextChannelNum(curChannelNumber, up);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return nextChannelNumber;
	}

	public boolean swapChannel(int Old_ChannelNum, int New_ChannelNum) throws ChannelNotFoundException {
		// Both numbers must lie in 0..max; because of short-circuiting, the maximum can be fetched
		// remotely a second time for the new channel's upper-bound check.
		if (Old_ChannelNum>getChannelMax()||Old_ChannelNum<0||New_ChannelNum>getChannelMax()||New_ChannelNum<0) {
			throw new ChannelNotFoundException();
		}	
		boolean isSwap=false;
		try {
			isSwap=mtvService.swapChannel(Old_ChannelNum, New_ChannelNum);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return isSwap;
	}

	public int getChannelVolComp(int channelNo) throws ChannelNotFoundException {
		if (channelNo>getChannelMax()||channelNo<0) {
			throw new ChannelNotFoundException();
		}
		int tempVolcom=0;
		try {
			tempVolcom=mtvService.getChannelVolComp(channelNo);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return tempVolcom;
	}


	public boolean setChannelVolComp(int channelNo, int channelVolComp) throws ChannelNotFoundException {
		if (channelNo>getChannelMax()||channelNo<0) {
			throw new ChannelNotFoundException();
		}
		boolean issetComplete=false;
		try {
			issetComplete=mtvService.setChannelVolComp(channelNo, channelVolComp);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return issetComplete;
	}

	public boolean getChannelSkip(int channelNo) throws ChannelNotFoundException {
		if (channelNo>getChannelMax()||channelNo<0) {
			throw new ChannelNotFoundException();
		}
		boolean isSkip=false;
		try {
			isSkip=mtvService.getChannelSkip(channelNo);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return isSkip;
	}

	/**
	 * Like the other void setters here, this reports nothing back, so a failed remote call shows
	 * only as a printed stack trace.
	 */
	public void skipChannel(int channelNo) throws ChannelNotFoundException {
		if (channelNo>getChannelMax()||channelNo<0) {
			throw new ChannelNotFoundException();
		}
		try {
			mtvService.skipChannel(channelNo);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public void unSkipChannel(int channelNo) throws ChannelNotFoundException {
		if (channelNo>getChannelMax()||channelNo<0) {
			throw new ChannelNotFoundException();
		}
		try {
			mtvService.unSkipChannel(channelNo);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public boolean getChannelLock(int channelNo) throws ChannelNotFoundException {
		if (channelNo>getChannelMax()||channelNo<0) {
			throw new ChannelNotFoundException();
		}
		boolean isLock=false;
		try {
			isLock=mtvService.getChannelLock(channelNo);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return isLock;
	}

	public boolean lockChannel(int channelNo) throws ChannelNotFoundException {
		if (channelNo>getChannelMax()||channelNo<0) {
			throw new ChannelNotFoundException();
		}
		boolean isSetLockSuccess=false;
		try {
			isSetLockSuccess=mtvService.lockChannel(channelNo);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return isSetLockSuccess;
	}

	public boolean unLockChannel(int channelNo) throws ChannelNotFoundException {
		if (channelNo>getChannelMax()||channelNo<0) {
			throw new ChannelNotFoundException();
		}		
		boolean isSetunLockSuccess=false;
		try {
			isSetunLockSuccess=mtvService.unLockChannel(channelNo);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return isSetunLockSuccess;
	}

	public boolean getChannelFavorite(int channelNo) throws ChannelNotFoundException {
		if (channelNo>getChannelMax()||channelNo<0) {
			throw new ChannelNotFoundException();
		}	
		boolean isFav=false;
		try {
			isFav=mtvService.getChannelFavorite(channelNo);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return isFav;
	}

	public void setChannelFavorite(int channelNo) throws ChannelNotFoundException {
		if (channelNo>getChannelMax()||channelNo<0) {
			throw new ChannelNotFoundException();
		}	
		try {
			mtvService.setChannelFavorite(channelNo);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public void unSetChannelFavorite(int channelNo) throws ChannelNotFoundException {
		if (channelNo>getChannelMax()||channelNo<0) {
			throw new ChannelNotFoundException();
		}	
		try {
			mtvService.unSetChannelFavorite(channelNo);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns null on a remote error, and also passes through a null reply from the service
	 * unchanged.
	 */
	public String getChannelName(int channelNo) throws ChannelNotFoundException, ChannelNameNullException {
		if (channelNo>getChannelMax()||channelNo<0) {
			throw new ChannelNotFoundException();
		}
		String name=null;
		try {
			name=mtvService.getChannelName(channelNo);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return name;
	}
	
	public void setChannelName(int channelNo, String name) throws ChannelNotFoundException {
		if (channelNo>getChannelMax()||channelNo<0) {
			throw new ChannelNotFoundException();
		}	
		try {
			mtvService.setChannelName(channelNo, name);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	public String getChannelLogoURL(int channelNo) throws ChannelNotFoundException, ChannelLogoNullException {		
		// an out-of-range channel is only logged, the service is still asked
		if (channelNo>getChannelMax()||channelNo<0) {
			Log.d(TAG, "getChannelMax :"+getChannelMax());
		}	
		// Stays null if the remote call fails; for an out-of-range number, whatever the service
		// replies is returned.
		String tempURL=null;
		try {
			tempURL=mtvService.getChannelLogoURL(channelNo);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return tempURL;
	}
	
	public boolean setChannelLogoURL(int channelNo, String url) throws ChannelNotFoundException {
		if (channelNo>getChannelMax()||channelNo<0) {
			throw new ChannelNotFoundException();
		}
		boolean isSetSucess=false;	
		try {
			isSetSucess=mtvService.setChannelLogoURL(channelNo, url);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return isSetSucess;
	}

	/**
	 * Takes no channel number, so no range check is made; false covers both a refused request and
	 * a remote error.
	 */
	public boolean updateChannelinfo(){
		boolean issuc=false;
		try {
			issuc=mtvService.updateChannelinfo();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return issuc;
	}
	
	/**
	 * Also unchecked; false covers both a refused reset and a remote error.
	 */
	public boolean resetAllChannel(){
		boolean issuc=false;
		try {
			issuc=mtvService.resetAllChannel();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return issuc;
	}

	/**
	 * Returns 0 on a remote error.
	 */
	public int getChannelMtsSel(int channelNo) throws ChannelNotFoundException {
		if (channelNo>getChannelMax()||channelNo<0) {
			throw new ChannelNotFoundException();
		}	
		int mtsSel=0;
		try {
			mtsSel=mtvService.getChannelMtsSel(channelNo);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return mtsSel;
	}

	public void setChannelMtsSel(int channelNo,int mtsSel) throws ChannelNotFoundException {
		if (channelNo>getChannelMax()||channelNo<0) {
			throw new ChannelNotFoundException();
		}	
		try {
			mtvService.setChannelMtsSel(channelNo, mtsSel);
		} catch (RemoteException e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * Takes no channel number; false on a remote error.
	 */
	public boolean isATVFavorite(){
		boolean isFav=false;
		try {
			isFav=mtvService.isATVFavorite();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return isFav;
	}
	
	public void setATVFavorite(boolean isFav){
		try {
			mtvService.setATVFavorite(isFav);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
}
