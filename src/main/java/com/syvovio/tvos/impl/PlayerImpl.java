/*
 * Forwards TV player, scanning, input source, PIP/POP, resource and DTV requests to an ITVService
 * and turns its results into exceptions, enum values or default values. Almost every command is a
 * single remote call. A RemoteException is usually printed and replaced by a fixed fallback, and
 * some commands throw instead. A few states are kept locally and returned without asking the
 * service: play mode, freeze, plug detect, PIP mode, sub window and focus window. Static callback
 * methods pass scan, player-status and resource events to the single listener of each kind that
 * was stored at registration, and do nothing while that listener is null.
 */
package com.syvovio.tvos.impl;

import android.os.RemoteException;
import android.util.Log;

import com.syvovio.tvos.atv.IATVPlayer;
import com.syvovio.tvos.common.IResourceManager;
import com.syvovio.tvos.common.ISourceManager;
import com.syvovio.tvos.common.ITVPlayer;
import com.syvovio.tvos.common.exception.ChannelNotFoundException;
import com.syvovio.tvos.common.exception.DTVNotSupportException;
import com.syvovio.tvos.common.exception.SourceNotFoundException;
import com.syvovio.tvos.common.exception.SourcePipNotSupException;
import com.syvovio.tvos.common.exception.TVCommonException;
import com.syvovio.tvos.dtv.for3rd.InterTimerInfo;
import com.syvovio.tvos.model.ChOsType;
import com.syvovio.tvos.model.DTVChannelInfo;
import com.syvovio.tvos.model.ENUMPlayerScenes;
import com.syvovio.tvos.model.EnumAudioSystem;
import com.syvovio.tvos.model.EnumInputSource;
import com.syvovio.tvos.model.EnumPipMode;
import com.syvovio.tvos.model.EnumPipReturn;
import com.syvovio.tvos.model.EnumResource;
import com.syvovio.tvos.model.InputSourceModel;
import com.syvovio.tvos.model.VideoInfo;
import com.syvovio.tvos.model.VideoWindowInfo;
import com.syvovio.tvos.service.ITVService;
import com.syvovio.tvos.service.TVCallBackHandler;

import java.util.ArrayList;
import java.util.List;

public class PlayerImpl implements IATVPlayer, ISourceManager {

	/**
	 * Log tag for this class; some methods log under their own method name instead.
	 */
	private static String TAG = "[TVOS]PlayerImpl";
	/**
	 * Lazily created singleton; volatile so the double-checked creation in getInstance publishes a
	 * fully built object.
	 */
	static private volatile PlayerImpl _playerImpl = null;
	/**
	 * Set only when the singleton is first created; later getInstance calls never replace it, even
	 * with a different service.
	 */
	static private ITVService mTVService = null;
	/**
	 * Static and reported by getPlaySt; startScan sets it from the scan mode and onScanStopped
	 * puts it back to normal.
	 */
	static private ChOsType.EnumATVPlayMode mATVPlayMode;
	/**
	 * Local mirror of the freeze state, updated only after the remote freeze call returns without
	 * exception.
	 */
	private boolean mbFreezeVideo = false;
	/**
	 * Starts true and is updated only after a successful remote call, so it reflects the last
	 * request that reached the service.
	 */
	private boolean mbSourcePlugDetect = true;
	/**
	 * Last sub window accepted by enablePip or setPipSubWindow, starting as an all-zero window.
	 */
	private VideoWindowInfo mSubVideoWindowInfo;
	/**
	 * Focus window recorded only after the service confirms the switch; starts on the main window.
	 */
	private ChOsType.EnumScalerWindow mScalerFocusWindow;
	/**
	 * Static PIP/POP mode; changed by enablePip, enablePop and disablePipPopMode, none of which
	 * read it back from the service.
	 */
	private static EnumPipMode mTvPipPopMode;

	// PlayerImpl()
	private PlayerImpl() {
		// The constructor also resets the static mode fields, but it runs at most once because
		// getInstance creates only one instance.
		mATVPlayMode = ChOsType.EnumATVPlayMode.ATV_PLAY_NORMAL;
		mTvPipPopMode = EnumPipMode.E_NORMAL_MODE;
		mScalerFocusWindow = ChOsType.EnumScalerWindow.E_MAIN_WINDOW;
		mSubVideoWindowInfo = new VideoWindowInfo(0, 0, 0, 0);
	}

	// getInstance(): only the known proxy classes may obtain the instance
	protected static PlayerImpl getInstance(Object caller, ITVService service) {
		// The check uses the runtime class name of the caller object, so a subclass of a listed
		// proxy does not match.
		String strClassName = caller.getClass().getName();
		// Any other caller gets the current value of _playerImpl, which is null until a listed
		// proxy has created the instance.
		if (strClassName.equals("com.syvovio.tvos.atv.ATVPlayerImplProxy")
				|| strClassName.equals("com.syvovio.tvos.common.TVPlayerImplProxy")
				|| strClassName.equals("com.syvovio.tvos.common.SourceManagerImplProxy")
				|| strClassName.equals("com.syvovio.tvos.common.ResourceManagerImplProxy")) {
			if (_playerImpl == null) {
				synchronized (PlayerImpl.class) {
					if (_playerImpl == null) {
						// The service is stored before the object is built and published, so the
						// first caller's service is the one every method uses.
						mTVService = service;
						_playerImpl = new PlayerImpl();
					}
				}
			}
		}
		return _playerImpl;
	}

	/** Commands */

	// play()
	@Override
	public boolean play(int channelNumber) throws ChannelNotFoundException {
		try {
			// A false result and a RemoteException both become ChannelNotFoundException, so the
			// method either returns true or throws.
			if (!mTVService.play_proxy(channelNumber)) {
				throw new ChannelNotFoundException();
			}
		} catch (RemoteException e) {
			throw new ChannelNotFoundException();
		}
		return true;
	}

	// playNextChannel()
	@Override
	public boolean playNextChannel(boolean bUP) throws ChannelNotFoundException {
		try {
			// bUP chooses the direction and is passed unchanged; failure is handled the same way
			// as in play.
			if (!mTVService.playNextChannel_proxy(bUP)) {
				throw new ChannelNotFoundException();
			}
		} catch (RemoteException e) {
			throw new ChannelNotFoundException();
		}
		return true;
	}

	// getPlaySt()
	@Override
	public ChOsType.EnumATVPlayMode getPlaySt() {
		return mATVPlayMode;
	}

	// getChannelPlayTime()
	@Override
	public int getChannelPlayTime(int miChannelNumber) {
		// Stays 0 when the remote call fails, so a failed query looks the same as a zero play
		// time.
		int viewtime = 0;
		try {
			viewtime = mTVService.getChannelPlayTime_proxy(miChannelNumber);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return viewtime;
	}

	// isAftEnabled()
	@Override
	public boolean isAftEnabled() {
		boolean enabled = false;
		try {
			enabled = mTVService.isAftEnabled_proxy();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return enabled;
	}

	// /enableAft
	@Override
	public void enableAft() {
		try {
			mTVService.updateAft_proxy(true);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	// /disableAft
	@Override
	public void disableAft() {
		try {
			mTVService.updateAft_proxy(false);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	// getTunerPllStep()
	@Override
	public int getTunerPllStep() {
		try {
			// The step is logged under the tag "getTunerPllStep" before it is returned; -1 is
			// returned only after a RemoteException.
			int step=mTVService.getTunerPllStep_proxy();
			Log.d("getTunerPllStep", "  :" + step);
			return step;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	// setPlayFreq()
	@Override
	public void setPlayFreq(int freq) {
		try {
			mTVService.setPlayFreq_proxy(freq);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	// /startScan
	@Override
	public void startScan(ChOsType.EnumATVScanMode enumScanMode, int countrySel, IATVScanListener listener)
			throws ChannelNotFoundException {
		// ScanListener register
		mATVScanListener = listener;

		// TVService Register ScanListener
		try {
			// A failure to register the scan callback is only printed, so the scan still starts
			// but scan events may never reach the listener.
			mTVService.registerCallback(
					TVCallBackHandler.getInstance(),
					ChOsType.ENUMCallBackItem.CH_CALLBACK_SCAN.ordinal());
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		// The play mode changes before the service is asked to scan, so it stays on a scan mode
		// even when startScan_proxy then fails; any other scan mode maps to normal.
		switch (enumScanMode) {
		case ATV_SCAN_AUTOSCAN:
			mATVPlayMode = ChOsType.EnumATVPlayMode.ATV_PLAY_AUTOSCAN;
			break;
		case ATV_SCAN_MANUALSCAN_UP:
			mATVPlayMode = ChOsType.EnumATVPlayMode.ATV_PLAY_MANUALSCAN_UP;
			break;
		case ATV_SCAN_MANUALSCAN_DN:
			mATVPlayMode = ChOsType.EnumATVPlayMode.ATV_PLAY_MANUALSCAN_DN;
			break;
		default:
			mATVPlayMode = ChOsType.EnumATVPlayMode.ATV_PLAY_NORMAL;
			break;
		}

		// start scan
		try {
			// The scan mode is sent by ordinal, so the service must use the same enum order; a
			// RemoteException here becomes ChannelNotFoundException.
			mTVService.startScan_proxy(enumScanMode.ordinal(), countrySel);
		} catch (RemoteException e) {
			throw new ChannelNotFoundException();
		}
	}

	// /pauseScan
	@Override
	public void pauseScan() {
		try {
			mTVService.pauseScan_proxy();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	// /resumeScan
	@Override
	public void resumeScan() {
		try {
			mTVService.resumeScan_proxy();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	// /stopScan
	@Override
	public void stopScan() {
		// do stop scan
		try {
			// The local listener and play mode are not cleared here; that happens only when
			// onScanStopped is later called.
			mTVService.stopScan_proxy();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	// Scan Listener
	private static IATVScanListener mATVScanListener = null;

	// onScanFreq
	public static void onScanFreq(int a_FreqPercent, int a_ChanNum) {
		// onScanFreq, onScanChannel, onScanCompleted and onScanError only forward their arguments
		// and do nothing when no scan listener is set.
		if (mATVScanListener != null) {
			mATVScanListener.onScanFreq(a_FreqPercent, a_ChanNum);
		}
	}

	// onScanChannel
	public static void onScanChannel(int a_NewChanNum, int a_FreqPercent,
			int a_SigStrength) {
		if (mATVScanListener != null) {
			mATVScanListener.onScanChannel(a_NewChanNum,a_FreqPercent,a_SigStrength);
		}
	}

	// onScanCompleted
	public static void onScanCompleted() {
		if (mATVScanListener != null) {
			mATVScanListener.onScanCompleted();
		}
	}

	// onScanStopped
	public static void onScanStopped() {
		if (mATVScanListener != null) {
			// The listener is copied and the field cleared, and the play mode reset, before
			// onScanStopped is called on it, so a startScan made from inside that callback keeps
			// its new listener and mode.
			IATVScanListener listener = mATVScanListener;
			mATVScanListener = null;
			mATVPlayMode = ChOsType.EnumATVPlayMode.ATV_PLAY_NORMAL;
			listener.onScanStopped();
		}
	}

	// onScanError
	public static void onScanError(ChOsType.EnumScanErrType a_ErrCode) {
		if (mATVScanListener != null) {
			mATVScanListener.onScanError(a_ErrCode);
		}
	}

	// getPlayAudioMode()
	@Override
	public EnumAudioSystem getPlayAudioMode() throws TVCommonException {
		// The service returns an ordinal; any value above AUDIO_IGR_BILINGAL throws
		// TVCommonException, otherwise it indexes EnumAudioSystem.values(), so the service must
		// share that enum order.
		int ref = 0;
		try {
			ref = mTVService.getPlayAudioMode_proxy();
			if (ref > EnumAudioSystem.AUDIO_IGR_BILINGAL.ordinal()) {
				throw new TVCommonException("AudioMode illegal");
			} else {
				return EnumAudioSystem.values()[ref];
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		// Reached only after a RemoteException, so callers can get null as well as the checked
		// exception.
		return null;
	}

	// /updateAudioMtsSel
	@Override
	public void updateAudioMtsSel(int MTS) {
		try {
			mTVService.updateAudioMtsSel_proxy(MTS);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	// freezeVideo()
	@Override
	public void freezeVideo() {
		try {
			mTVService.freezeVideo_proxy(true);
			// Set after the remote call so that a RemoteException leaves the earlier freeze state;
			// unFreezeVideo follows the same order.
			mbFreezeVideo = true;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	// unFreezeVideo()
	@Override
	public void unFreezeVideo() {
		try {
			mTVService.freezeVideo_proxy(false);
			mbFreezeVideo = false;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	// /isFreezeVideo
	@Override
	public boolean isFreezeVideo() {
		return mbFreezeVideo;
	}

	// /muteVideo: only logs, the video is not muted here
	@Override
	public void muteVideo() {
		Log.d("muteVideo", "AP mute !!!!!!!!!!!!!!!!!!!!!!!!!!");
	}

	// /unmuteVideo
	@Override
	public void unmuteVideo() {
		Log.d("unmuteVideo", "AP unmute !!!!!!!!!!!!!!!!!!!!!!!!!!");
		try {
			// Unmuting goes through muteVideo_proxy(false), while the int overload below calls
			// muteVideo with the raw value.
			mTVService.muteVideo_proxy(false);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	// /muteVideo(int mutevalue)
	@Override
	public void muteVideo(int mutevalue) {
		// The log text reads "AP unmute" for every value, including values that mute.
		Log.d("muteVideo", "AP unmute " + mutevalue);
		try {
			mTVService.muteVideo(mutevalue);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	// /isMuteVideo
	@Override
	public boolean isMuteVideo() {
		boolean bMuteVideo = false;
		try {
			// Unlike isFreezeVideo, the mute state is asked from the service each time and is
			// false when the call fails.
			bMuteVideo = mTVService.isMuteVideo_proxy();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return bMuteVideo;
	}

	// /disableSourcePlugDetect
	@Override
	public void disableSourcePlugDetect() {
		try {
			// Both methods change the local flag only when the remote call does not throw, so
			// isSourcePlugEnable may differ from the service after a failure.
			mTVService.enableSourcePlugDetect(false);
			mbSourcePlugDetect = false;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	// /enableSourcePlugDetect
	@Override
	public void enableSourcePlugDetect() {
		try {
			mTVService.enableSourcePlugDetect(true);
			mbSourcePlugDetect = true;
		} catch (RemoteException e) {
			e.printStackTrace();
		}

	}

	// /isSourcePlugEnable
	@Override
	public boolean isSourcePlugEnable() {
		return mbSourcePlugDetect;
	}

	// /isSourcePlugOn
	@Override
	public boolean isSourcePlugOn(EnumInputSource enumSource) {
		try {
			return mTVService.isSourcePlugOn_proxy(enumSource);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return false;
	}

	// /getInputSourceList
	@Override
	public List<EnumInputSource> getInputSourceList() throws SourceNotFoundException {
		// sourceList is wrapped in sm and returned itself, so its contents are whatever the
		// service call leaves in it through sm.
		List<EnumInputSource> sourceList = new ArrayList<EnumInputSource>();
		InputSourceModel sm = new InputSourceModel(sourceList);

		try {
			// A false answer throws SourceNotFoundException, while a RemoteException returns null
			// instead.
			if (!mTVService.getInputSourceList_proxy(sm)) {
				throw new SourceNotFoundException();
			}
		} catch (RemoteException e) {
			e.printStackTrace();
			return null;
		}
		return sourceList;
	}

	// /selectInputSource
	@Override
	public boolean selectInputSource(EnumInputSource enumSource) throws SourceNotFoundException {
		try {
			// The source is sent by ordinal; false throws SourceNotFoundException, and a
			// RemoteException returns false.
			if(!mTVService.selectInputSource_proxy(enumSource.ordinal())){
				throw new SourceNotFoundException();
			}
		} catch (RemoteException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	// /selectInputSource
	@Override
	@Deprecated
	public boolean selectInputSource(EnumInputSource enumSource, int iChannelNum, boolean bBGPlay)
			throws SourceNotFoundException {
		try {
			// This overload logs iChannelNum and bBGPlay but sends only the source, exactly as the
			// one-argument version does.
			Log.d(TAG, "selectInputSource " + enumSource.toString()+ "iChannelNum"+iChannelNum+"bBGPlay"+bBGPlay);
			if(!mTVService.selectInputSource_proxy(enumSource.ordinal())){
				throw new SourceNotFoundException();
			}
		} catch (RemoteException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	// /getCurInputSource
	@Override
	public EnumInputSource getCurInputSource(ChOsType.EnumPipInputSource enumInputSource)throws SourceNotFoundException {

		int inputSource;
		try {
			// The service flag is true for every window except E_MAIN_INPUT_SOURCE; for example,
			// the main input sends false and a sub input sends true.
			boolean windows = true;
			if (enumInputSource == ChOsType.EnumPipInputSource.E_MAIN_INPUT_SOURCE) {
				windows = false;
			}
			inputSource = mTVService.getCurInputSource_proxy(windows);
			// Ordinals at or above E_INPUT_SOURCE_NONE, NONE included, throw
			// SourceNotFoundException; lower values index EnumInputSource.values().
			if (inputSource >= EnumInputSource.E_INPUT_SOURCE_NONE.ordinal()) {
				throw new SourceNotFoundException();
			}else {
				return EnumInputSource.values()[inputSource];
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
        // Returned only after a RemoteException, so callers must handle both null and the
        // exception.
        return null;
	}

	// /getCurInputSource
	@Override
	@Deprecated
	public EnumInputSource getCurInputSource(ChOsType.EnumPipInputSource enumInputSource, boolean mbgplay)
			throws SourceNotFoundException {
		// mbgplay is not used; the rest of the method matches the one-argument getCurInputSource.
		int inputSource;
		try {
			boolean windows = true;
			if (enumInputSource == ChOsType.EnumPipInputSource.E_MAIN_INPUT_SOURCE) {
				windows = false;
			}
			inputSource = mTVService.getCurInputSource_proxy(windows);
			if (inputSource >= EnumInputSource.E_INPUT_SOURCE_NONE.ordinal()) {
					throw new SourceNotFoundException();
			}else {
				return EnumInputSource.values()[inputSource];
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
        return null;
	}

	// /returnLastInputSource
	@Override
	public boolean returnLastInputSource(ChOsType.EnumPipInputSource enumInputSource)throws SourceNotFoundException {
		boolean windows;
		try {
			// Main input maps to false and every other value maps to true, the same mapping as
			// getCurInputSource.
			windows = true;
			if (enumInputSource == ChOsType.EnumPipInputSource.E_MAIN_INPUT_SOURCE) {
				windows = false;
			}
			// A false result throws SourceNotFoundException. After a RemoteException the method
			// returns false.
			if(!mTVService.returnLastInputSource_proxy(windows)){
				throw new SourceNotFoundException();
			}
		} catch (RemoteException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
    // getCurPipMode
	@Override
	public EnumPipMode getCurPipMode() {
		// Returns the locally kept mode, which may not match the service if the service changes
		// mode on its own.
		return mTvPipPopMode;
	}

	// disablePipPopMode
	@Override
	public void disablePipPopMode() {
		// Only the local mode is reset; no service call is made and mSubVideoWindowInfo is kept.
		mTvPipPopMode = EnumPipMode.E_NORMAL_MODE;
	}

	// getPipSupportedSourceList
	@Override
	public final List<EnumInputSource> getPipSupportedSourceList(EnumInputSource mainInput) throws SourcePipNotSupException {

		// PIP and POP list queries share one service call and differ only in the mode passed;
		// false throws SourcePipNotSupException, and a RemoteException returns null.
		List<EnumInputSource> Sources = new ArrayList<EnumInputSource>();
		InputSourceModel sm = new InputSourceModel(Sources);

		try {
			if (!mTVService.getPipPopSupportedSourceList_proxy(EnumPipMode.E_PIP_MODE, mainInput, sm)) {
				throw new SourcePipNotSupException();
			}
		} catch (RemoteException e) {
			e.printStackTrace();
			return null;
		}
		return Sources;
	}

	// enablePip
	@Override
	public final EnumPipReturn enablePip(EnumInputSource mainSource,EnumInputSource subSource, VideoWindowInfo subWinInfo) {
		// E_PIP_NOT_SUPPORT is the result when the remote call throws; mode and sub window are
		// stored only on E_PIP_SUCCESS.
		EnumPipReturn ret = EnumPipReturn.E_PIP_NOT_SUPPORT;
		try {
			ret = mTVService.enablePip_proxy(mainSource, subSource,subWinInfo);
			if (ret == EnumPipReturn.E_PIP_SUCCESS) {
				mTvPipPopMode = EnumPipMode.E_PIP_MODE;
				// The caller's object is stored as given, so later changes to it by the caller
				// show up in getPipSubWindow.
				mSubVideoWindowInfo = subWinInfo;
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}

	// getPopSupportedSourceList
	@Override
	public final List<EnumInputSource> getPopSupportedSourceList(EnumInputSource mainInput) throws SourcePipNotSupException {

		List<EnumInputSource> Sources = new ArrayList<EnumInputSource>();
		InputSourceModel sm = new InputSourceModel(Sources);

		try {
			if (!mTVService.getPipPopSupportedSourceList_proxy(EnumPipMode.E_POP_MODE, mainInput, sm)) {
				throw new SourcePipNotSupException();
			}
		} catch (RemoteException e) {
			e.printStackTrace();
			return null;
		}
		return Sources;
	}

	// enablePop
	@Override
	public final EnumPipReturn enablePop(EnumInputSource mainSource, EnumInputSource subSource) {
		// On success only the mode changes to POP; the stored sub window stays whatever PIP last
		// set.
		EnumPipReturn ret = EnumPipReturn.E_PIP_NOT_SUPPORT;
		try {
			ret = mTVService.enablePop_proxy(mainSource, subSource);
			if (ret == EnumPipReturn.E_PIP_SUCCESS) {
				mTvPipPopMode = EnumPipMode.E_POP_MODE;
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	// setPipSubWindow
	@Override
	public final boolean setPipSubWindow(VideoWindowInfo subWinInfo) throws TVCommonException {
		try {
			// A false result throws TVCommonException, a RemoteException returns false, and the
			// window is stored only after the service accepts it.
			if (!mTVService.setPipSubWindow_proxy(subWinInfo)) {
				throw new TVCommonException("Pip window set fail");
			}
			mSubVideoWindowInfo = subWinInfo;
		} catch (RemoteException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	// setPipDisplayFocusWindow
	@Override
	public final boolean setPipDisplayFocusWindow(ChOsType.EnumScalerWindow eScalerWindow) {
		boolean bRet = false;
		boolean bSubWindow = true;
		// Every value other than E_MAIN_WINDOW is treated as the sub window.
		if (eScalerWindow == ChOsType.EnumScalerWindow.E_MAIN_WINDOW) {
			bSubWindow = false;
		}

		try {
			bRet = mTVService.switchFocusWindow_proxy(bSubWindow);
			if (!bRet) {
				return false;
			}
			// The focus is recorded only when the service returned true, so a refused switch keeps
			// the earlier focus.
			mScalerFocusWindow = eScalerWindow;
		} catch (RemoteException e) {
			e.printStackTrace();
			return false;
		}

		return true;
	}

	// getPipDisplayFocusWindow
	@Override
	public final ChOsType.EnumScalerWindow getPipDisplayFocusWindow() {
		return mScalerFocusWindow;
	}
	
	// setSourceNameIndex
	@Override
	public boolean setSourceNameIndex(EnumInputSource source, int sourceNameIndex) {
		try {
			return mTVService.setSourceNameIndex(source, sourceNameIndex);
		} catch (RemoteException e) {
			e.printStackTrace();
			
		}
		return false;
	}

	// getSourceNameIndex
	@Override
	public int getSourceNameIndex(EnumInputSource source) {
		int sourceNameIndex = 0;
		try {
			sourceNameIndex = mTVService.getSourceNameIndex(source);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// Negative indexes, and 0 after a RemoteException, become 0; for example, -1 from the
		// service gives 0.
		return sourceNameIndex < 0 ? 0 : sourceNameIndex;
	}
	
	// getSourceNames
	@Override
	public List<String> getSourceNames() {
		try {
			return mTVService.getSourceNames();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}
	
    // getCurrSourceName
	@Override
	public String getCurrSourceName() {
		try {
			// The service is asked twice, once for the log line and once for the return value, so
			// the two results can differ.
			Log.d("getCurrSourceName", ""+ mTVService.getCurrSourceName());
			return mTVService.getCurrSourceName();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	// getSourceWatchedTimes
	@Override
	public int getSourceWatchedTimes(EnumInputSource sourcetype) {
		try {
			return mTVService.getSourceWatchedTimes(sourcetype);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return 0;
	}

	// setSourceWatchedTimes
	@Override
	public void setSourceWatchedTimes(EnumInputSource sourcetype, int value) {
		try {
			mTVService.setSourceWatchedTimes(sourcetype, value);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public EnumInputSource getPowerOnInputSource() {
		try {
			// ATV is the fallback when the remote call fails.
			return mTVService.getPowerOnInputSource();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return EnumInputSource.E_INPUT_SOURCE_ATV;
	}
	
	@Override
	public void setSmartSourceOnOff(boolean bSmartSourceOnOff) {
		try {
			mTVService.setSmartSourceOnOff(bSmartSourceOnOff);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
	}
	
	@Override
	public boolean getSmartSourceOnOff() {
		try {
			// A failed query reports smart source as on.
			return mTVService.getSmartSourceOnOff();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return true;
	}

	/** Commands */

	/** status listener */

	// Player Listener
	private static ITVPlayer.IPlayerStatusListener mTVPlayListener;

	// registerStatusListener()
	@Override
	public boolean registerStatusListener(ITVPlayer.IPlayerStatusListener pPlayerListener) {
		// The listener is stored before registration with the service, so it stays set even if
		// registerCallback throws; the method always returns true.
		mTVPlayListener = pPlayerListener;
		// TVService Register PlayerListener
		try {
			mTVService.registerCallback(
					TVCallBackHandler.getInstance(),
					ChOsType.ENUMCallBackItem.CH_CALLBACK_PLAYER.ordinal());
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return true;
	}

	// /unRegisterStatusListener
	@Override
	public boolean unRegisterStatusListener(ITVPlayer.IPlayerStatusListener listener) {
		// The argument is ignored: whatever listener is stored is cleared and the player callback
		// is unregistered.
		mTVPlayListener = null;
		// TVService Unregister PlayerListener
		try {
			mTVService.unregisterCallback(
					TVCallBackHandler.getInstance(),
					ChOsType.ENUMCallBackItem.CH_CALLBACK_PLAYER.ordinal());
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return true;
	}

	/**
	 * Like the other status forwarders below, it calls the stored listener only when one is set.
	 */
	public static void onSignalLock() {
		if (mTVPlayListener != null) {
			mTVPlayListener.onSignalLock();
		}
	}

	public static void onSignalLost() {
		if (mTVPlayListener != null) {
			mTVPlayListener.onSignalLost();
		}
	}

	public static void onSignalUnsupported() {
		if (mTVPlayListener != null) {
			mTVPlayListener.onSignalUnsupported();
		}
	}

	public static void onSignalBlocked() {
		if (mTVPlayListener != null) {
			mTVPlayListener.onSignalBlocked();
		}
	}

	public static void onChannelInfoChange(EnumAudioSystem aAudioMode) {
		if (mTVPlayListener != null) {
			mTVPlayListener.onChannelInfoChange(aAudioMode);
		}
	}

	public static void onSourcePlugOnOff(boolean bOnOff, EnumInputSource enumSource) {
		if (mTVPlayListener != null) {
			mTVPlayListener.onSourcePlugOnOff(bOnOff, enumSource);
		}
	}

	/** status listener */

	/** status */

	// isHdmiMode()
	@Override
	public boolean isHdmiMode() {
		try {
			return mTVService.isHdmiMode_proxy();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return false;
	}

	// isSignalStable()
	@Override
	public boolean isSignalStable() {
		try {
			return mTVService.isSignalStable_proxy();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return false;
	}

	// /getVideoInfo
	@Override
	public VideoInfo getVideoInfo() {
		// A fresh VideoInfo is passed for the service to fill and is returned even when the call
		// fails, holding whatever its constructor set.
		VideoInfo videoInfo = new VideoInfo();
		try {
			mTVService.getVideoInfo_proxy(videoInfo);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return videoInfo;
	}

	// /isVideoPlaying
	@Override
	public boolean isVideoPlaying() {
		try {
			return mTVService.isVideoPlaying();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}

	// /isPlaying
	@Override
	public boolean isPlaying() {
		try {
			return mTVService.isPlaying_proxy();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return false;
	}

	// /setPlayWindow
	@Override
	public void setPlayWindow(VideoWindowInfo videoWindowInfo) {
		try {
			mTVService.setPlayWindow_proxy(videoWindowInfo);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	// /getPlayWindow
	@Override
	public VideoWindowInfo getPlayWindow() {
		// Same pattern as getVideoInfo: a new window object is filled by the call and returned
		// even after a RemoteException.
		VideoWindowInfo videoWindowInfo = new VideoWindowInfo();
		try {
			mTVService.getPlayWindow_proxy(videoWindowInfo);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return videoWindowInfo;
	}
	
	// getVideoFullWindow
	@Override
	public VideoWindowInfo getVideoFullWindow() {
		VideoWindowInfo videoWindowInfo = new VideoWindowInfo();
		try {
			mTVService.getFullPlayWindow_proxy(videoWindowInfo);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return videoWindowInfo;
	}
	
    // getPipSubWindow
	@Override
	public VideoWindowInfo getPipSubWindow() {
		// Returns the stored object itself, not a copy, and does not ask the service.
		return mSubVideoWindowInfo;
	}

	// /isFullDisplayWindow
	@Override
	public boolean isFullDisplayWindow() {
		try {
			return mTVService.isFullDisplayWindow();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// A failed query reports the window as full.
		return true;
	}

	// /resetDisplayWindow
	@Override
	public boolean resetDisplayWindow() {
		try {
			return mTVService.resetDisplayWindow();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return false;
	}
	
    // setOverScanZoomFull()
	@Override
	public boolean setOverScanZoomFull(boolean bZoomFull, boolean bPAL, boolean b16x9) {
		try {
			return mTVService.setOverScanZoomFull(bZoomFull,bPAL,b16x9);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}
	

	/** status */
	// requestResource()
	@Override
	public boolean requestResource(EnumResource rscType, String name) {

		try {
			// TVCallBackHandler's instance is passed with the request, together with the resource
			// type and name.
			return mTVService.requestResource_proxy(TVCallBackHandler.getInstance(), rscType, name);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}

	// releaseResource()
	@Override
	public boolean releaseResource() {
		Log.d(TAG, "ap releaseResource");
		try {
			return mTVService.releaseResource();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}

	// requestSpecResource(int resourceId, int timeoutInMs)
	@Override
	public int requestSpecResource(int resourceId, int timeoutInMs) {
		try {
			return mTVService.requestSpecResource(resourceId, timeoutInMs);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// 1 is returned after a RemoteException; releaseSpecResource uses the same fallback.
		return 1;
	}

	// releaseSpecResource(int resourceId, int timeoutInMs)
	@Override
	public int releaseSpecResource(int resourceId, int timeoutInMs) {
		try {
			return mTVService.releaseSpecResource(resourceId, timeoutInMs);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return 1;
	}

	// /registerResourceListener
	@Override
	public boolean registerResourceListener(IResourceManager.IResourceListener listener) {
		Log.d(TAG, "registerResourceListener!!!!!!!");
		// Only one resource listener is held; the method returns true even when registration with
		// the service throws.
		mResourceListener = listener;
		try {
			mTVService.registerCallback(TVCallBackHandler.getInstance(),
					ChOsType.ENUMCallBackItem.CH_CALLBACK_RESOURCE.ordinal());
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return true;
	}

	// /unRegisterResourceListener
	@Override
	public boolean unRegisterResourceListener(IResourceManager.IResourceListener listener) {
		Log.d(TAG, "unRegisterResourceListener!!!!!!!");
		// The argument is ignored and the stored listener is always cleared before unregistering.
		mResourceListener = null;
		try {
			mTVService.unregisterCallback(TVCallBackHandler.getInstance(),
					ChOsType.ENUMCallBackItem.CH_CALLBACK_RESOURCE.ordinal());
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return true;
	}

	// Resource Listener
	private static IResourceManager.IResourceListener mResourceListener = null;

	/**
	 * Logs and forwards only when a resource listener is set.
	 */
	public static void onResourceLose() {
		if (mResourceListener != null) {
			Log.d(TAG, "onResourceLose");
			mResourceListener.onResourceLose();
		}
	}

	// /isScanning
	@Override
	public boolean isScanning() {
		try {
			return mTVService.isScanning();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}

	// /startInputSource
	@Override
	public boolean startInputSource(EnumInputSource source, int playmode) {
		boolean bret = false;
		try {
			// The source is sent by ordinal, and false is returned when the call throws.
			bret = mTVService.startInputSource_proxy(source.ordinal(), playmode);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return bret;
	}

	// /isSupportDTV
	@Override
	public boolean isSupportDTV() {
		try {
			return mTVService.isSupportDTV();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}

	// /isRadio
	@Override
	public boolean isRadio() {
		try {
			return mTVService.isRadio();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}

	// getDTVChannelList()
	@Override
	public List<DTVChannelInfo> getDTVChannelList() throws DTVNotSupportException {
		try {
			// Each DTV query first asks the service for DTV support and throws
			// DTVNotSupportException when it is missing; a RemoteException on either call leads to
			// null.
			if (!mTVService.isSupportDTV()) {
				throw new DTVNotSupportException();
			}
			// The list is returned as the service gives it.
			return mTVService.getDTVChannelList();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return null;
	}
	
	// /getDTVRadioList
	@Override
	public List<DTVChannelInfo> getDTVRadioList() throws DTVNotSupportException {
		try {
			if (!mTVService.isSupportDTV()) {
				throw new DTVNotSupportException();
			}
			return mTVService.getDTVRadioList();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return null;
	}
	
	@Override
	public List<DTVChannelInfo> getDTVProgramList() throws DTVNotSupportException{
		try{
			if(!mTVService.isSupportDTV()){
				throw new DTVNotSupportException();
			}
			return mTVService.getDTVProgramList();
		}catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}
    
	@Override
	public int getDTVCurrentChannel() throws DTVNotSupportException{
		try{
			if(!mTVService.isSupportDTV()){
				throw new DTVNotSupportException();
			}
			// -1 stands for a failed remote call; a real channel value is passed through
			// unchanged.
			return mTVService.getDTVCurrentChannel();
		}catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}
	
    // addDTVTimer
	@Override
	public int addDTVTimer(InterTimerInfo interTimerInfo) {
		try{
			// Timer calls return the service result directly, and -1 after a RemoteException.
			return mTVService.addDTVTimer(interTimerInfo);
		}catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return -1;
	}
	
	@Override
	public int deleteDTVTimer(InterTimerInfo interTimerInfo) {
		try{
			return mTVService.deleteDTVTimer(interTimerInfo);
		}catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return -1;
	}
	
    // getDTVTimerList
	@Override
	public List<InterTimerInfo> getDTVTimerList(int count){
		try{
			// count is passed unchanged, and null is returned when the call throws.
			return mTVService.getDTVTimerList(count);
		}catch(RemoteException e){
			e.printStackTrace();
		}
		return null;
	}
	
	//deleteAllDTVTimer
	@Override
	public int deleteAllDTVTimer(){
		try{
			return mTVService.deleteAllDTVTimer();
		}catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
		
	}
	
	//getDTVCurSourceID
	@Override
	public int getDTVCurSourceID(){
		try{
			return mTVService.getDTVCurSourceID();
		}catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}
	
	// getCurrentPlayerScenes
	@Override
	public ENUMPlayerScenes getCurrentPlayerScenes(){
		// Starts at 0, so a failed call returns the first ENUMPlayerScenes value; otherwise the
		// service value indexes values(), so both sides must share the enum order.
		int iCurrentPlayerScenes=0;
		try{
			iCurrentPlayerScenes=mTVService.getCurrentPlayerScenes();
		}catch (RemoteException e) {
			e.printStackTrace();
		}
		return ENUMPlayerScenes.values()[iCurrentPlayerScenes];
	}

	// stop
	@Override
	public boolean stop(){
		try {
			mTVService.stop();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		// The result of stop is not passed back; this method and restorePlay return false whether
		// or not the call succeeded.
		return false;
	}

	
	// restorePlay
	@Override
	public boolean restorePlay(){

		try {
			mTVService.restorePlay();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}

}
