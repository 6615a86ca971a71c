package com.syvovio.tvos.common;

import android.os.RemoteException;
import android.util.Log;

import com.syvovio.tvos.common.exception.IllegalValueException;
import com.syvovio.tvos.model.ChOsType.ENUMAudioType;
import com.syvovio.tvos.model.ChOsType.ENUMMicPhone;
import com.syvovio.tvos.model.ChOsType.ENUMSoundChannle;
import com.syvovio.tvos.model.ChOsType.ENUMSoundMode;
import com.syvovio.tvos.model.ChOsType.ENUMSoundModeItem;
import com.syvovio.tvos.model.ChOsType.ENUMSpdifMode;
import com.syvovio.tvos.model.ChOsType.ENUMSpeckerMode;
import com.syvovio.tvos.service.ITVService;

/**
 * Singleton wrapper over ITVService for sound settings. Every remote call catches RemoteException,
 * prints the stack trace and falls back to the local default: false for setters and flags, 0 for
 * ints, null for arrays. Enum values cross the service boundary as ordinals, so reordering any
 * ENUM constant changes the number the service sees.
 */
public class SoundManager {
	private final static String TAG = "[TVOS]SoundManager";

	/**
	 * Both fields are written only inside the locked block in getInstance, and only on the first
	 * call.
	 */
	private static volatile SoundManager _soundManager = null;
	private static ITVService mTVService = null;

	/**
	 * Only the first call stores tvService. Later calls return the existing instance and ignore
	 * their argument. Every method dereferences mTVService, so the first caller must pass a
	 * non-null service.
	 */
	protected static SoundManager getInstance(ITVService tvService) {
		if (_soundManager == null) {
			// The second null check inside the lock stops two threads that both saw null from each
			// creating an instance.
			synchronized (SoundManager.class) {
				if (_soundManager == null) {
					mTVService = tvService;
					_soundManager = new SoundManager();
				}
			}
		}

		return _soundManager;
	}

	private SoundManager() {

	}
	
	public ENUMSoundMode getSoundMode()
			throws IllegalValueException {
		int ret = 0;

		try {
			// If this call throws, ret stays 0 and is range-checked like any service value.
			ret = mTVService.getSoundMode();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		// This bound check is what keeps values()[ret] from throwing
		// ArrayIndexOutOfBoundsException. Any service value outside STANDARD..USER becomes
		// IllegalValueException.
		if (ret < ENUMSoundMode.CH_SOUND_MODE_STANDARD.ordinal()
				|| ret > ENUMSoundMode.CH_SOUND_MODE_USER.ordinal()) {
			throw new IllegalValueException();
		}

		// The int maps straight to the constant at that ordinal, so the service and the enum must
		// number the modes the same way.
		return ENUMSoundMode.values()[ret];
	}

	/**
	 * Set the mode of sound.
	 * 
	 * @param mode
	 *            The mode of sound setting.
	 * @return Set successfully or not.
	 * @throws IllegalValueException
	 */
	public boolean setSoundMode(ENUMSoundMode mode)
			throws IllegalValueException {
		boolean ret = false;
		// A null mode throws NullPointerException here, before the range check.
		int soundModeOrdinal = mode.ordinal();

		// Constants declared outside STANDARD..USER are rejected before any remote call is made.
		if (soundModeOrdinal < ENUMSoundMode.CH_SOUND_MODE_STANDARD.ordinal()
				|| soundModeOrdinal > ENUMSoundMode.CH_SOUND_MODE_USER
						.ordinal()) {
			throw new IllegalValueException();
		}

		try {
			ret = mTVService.setSoundMode(soundModeOrdinal);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * Get the EQ value of 120Hz.
	 * 
	 * @return EQ value.
	 * @throws IllegalValueException
	 */
	public int getEQ120Hz() throws IllegalValueException {
		int ret = 0;
		int modeItem = ENUMSoundModeItem.CH_SOUND_MODE_ITEM_120HZ.ordinal();

		try {
			// On RemoteException ret stays 0, which passes the 0..100 check. The caller then gets
			// 0, not an exception. The other EQ getters, getVolume and getBalance behave the same
			// way.
			ret = mTVService.getSoundModeItem(modeItem);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		// The EQ bands accept 0..100 inclusive: 0 and 100 pass, -1 and 101 throw. Every EQ getter
		// and setter below uses the same bounds.
		if (ret < 0 || ret > 100) {
			throw new IllegalValueException();
		}

		return ret;
	}

	/**
	 * Set the EQ value of 120Hz.
	 * 
	 * @param value
	 *            The EQ value setting.
	 * @return Set successfully or not.
	 * @throws IllegalValueException
	 */
	public boolean setEQ120Hz(int value) throws IllegalValueException {
		boolean ret = false;
		int modeItem = ENUMSoundModeItem.CH_SOUND_MODE_ITEM_120HZ.ordinal();

		// Invalid input is rejected locally, so the service never receives an out-of-range band
		// value.
		if (value < 0 || value > 100) {
			throw new IllegalValueException();
		}

		try {
			ret = mTVService.setSoundModeItem(modeItem, value);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * Get the EQ value of 500Hz.
	 * 
	 * @return EQ value.
	 * @throws IllegalValueException
	 */
	public int getEQ500Hz() throws IllegalValueException {
		int ret = 0;
		int modeItem = ENUMSoundModeItem.CH_SOUND_MODE_ITEM_500HZ.ordinal();

		try {
			ret = mTVService.getSoundModeItem(modeItem);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		if (ret < 0 || ret > 100) {
			throw new IllegalValueException();
		}

		return ret;
	}

	/**
	 * Set the EQ value of 500Hz.
	 * 
	 * @param value
	 *            The EQ value setting.
	 * @return Set successfully or not.
	 * @throws IllegalValueException
	 */
	public boolean setEQ500Hz(int value) throws IllegalValueException {
		boolean ret = false;
		int modeItem = ENUMSoundModeItem.CH_SOUND_MODE_ITEM_500HZ.ordinal();

		if (value < 0 || value > 100) {
			throw new IllegalValueException();
		}

		try {
			ret = mTVService.setSoundModeItem(modeItem, value);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * Get the EQ value of 1.5KHz.
	 * 
	 * @return EQ value.
	 * @throws IllegalValueException
	 */
	public int getEQ1500Hz() throws IllegalValueException {
		int ret = 0;
		int modeItem = ENUMSoundModeItem.CH_SOUND_MODE_ITEM_1500HZ.ordinal();

		try {
			ret = mTVService.getSoundModeItem(modeItem);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		if (ret < 0 || ret > 100) {
			throw new IllegalValueException();
		}

		return ret;
	}

	/**
	 * Set the EQ value of 1.5KHz.
	 * 
	 * @param value
	 *            The EQ value setting.
	 * @return Set successfully or not.
	 * @throws IllegalValueException
	 */
	public boolean setEQ1500Hz(int value) throws IllegalValueException {
		boolean ret = false;
		int modeItem = ENUMSoundModeItem.CH_SOUND_MODE_ITEM_1500HZ.ordinal();

		if (value < 0 || value > 100) {
			throw new IllegalValueException();
		}

		try {
			ret = mTVService.setSoundModeItem(modeItem, value);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * Get the EQ value of 5KHz.
	 * 
	 * @return EQ value.
	 * @throws IllegalValueException
	 */
	public int getEQ5KHz() throws IllegalValueException {
		int ret = 0;
		int modeItem = ENUMSoundModeItem.CH_SOUND_MODE_ITEM_5KHZ.ordinal();

		try {
			ret = mTVService.getSoundModeItem(modeItem);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		if (ret < 0 || ret > 100) {
			throw new IllegalValueException();
		}

		return ret;
	}

	/**
	 * Set the EQ value of 5KHz.
	 * 
	 * @param value
	 *            The EQ value setting.
	 * @return Set successfully or not.
	 * @throws IllegalValueException
	 */
	public boolean setEQ5KHz(int value) throws IllegalValueException {
		boolean ret = false;
		int modeItem = ENUMSoundModeItem.CH_SOUND_MODE_ITEM_5KHZ.ordinal();

		if (value < 0 || value > 100) {
			throw new IllegalValueException();
		}

		try {
			ret = mTVService.setSoundModeItem(modeItem, value);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * Get the EQ value of 10KHz.
	 * 
	 * @return EQ value.
	 * @throws IllegalValueException
	 */
	public int getEQ10KHz() throws IllegalValueException {
		int ret = 0;
		int modeItem = ENUMSoundModeItem.CH_SOUND_MODE_ITEM_10KHZ.ordinal();

		try {
			ret = mTVService.getSoundModeItem(modeItem);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		if (ret < 0 || ret > 100) {
			throw new IllegalValueException();
		}

		return ret;
	}

	/**
	 * Set the EQ value of 10KHz.
	 * 
	 * @param value
	 *            The EQ value setting.
	 * @return Set successfully or not.
	 * @throws IllegalValueException
	 */
	public boolean setEQ10KHz(int value) throws IllegalValueException {
		boolean ret = false;
		int modeItem = ENUMSoundModeItem.CH_SOUND_MODE_ITEM_10KHZ.ordinal();

		if (value < 0 || value > 100) {
			throw new IllegalValueException();
		}

		try {
			ret = mTVService.setSoundModeItem(modeItem, value);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * Get the status of surround or not.
	 * 
	 * @return True indicate surround,otherwise false.
	 * @throws IllegalValueException
	 */
	public boolean getSurroundFlag() throws IllegalValueException {
		boolean ret = false;

		try {
			// This method never throws IllegalValueException. A failed call returns false, which
			// is the same as "not surround". getMuteFlag and getAVCFlag behave the same way.
			ret = mTVService.getSurroundFlag();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * Set the value of surround flag.
	 * 
	 * @param surround
	 *            The value of surround setting.
	 * @return Set successfully or not.
	 * @throws IllegalValueException
	 */
	public boolean setSurroundFlag(boolean surround)
			throws IllegalValueException {
		boolean ret = false;

		try {
			ret = mTVService.setSurroundFlag(surround);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * Get the value of balance.The value belongs to [-50,50].
	 * 
	 * @return The value of balance.
	 * @throws IllegalValueException
	 */
	public int getBalance() throws IllegalValueException {
		int ret = 0;

		try {
			ret = mTVService.getBalance();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		// Balance is signed and centred on 0. For example, -50 and 50 pass, while -51 and 51
		// throw.
		if (ret < -50 || ret > 50) {
			throw new IllegalValueException();
		}

		return ret;
	}

	/**
	 * Set the value of balance.The value belongs to [-50,50].
	 * 
	 * @param value
	 *            The value of balance.
	 * @return Set successfully or not.
	 * @throws IllegalValueException
	 */
	public boolean setBalance(int value) throws IllegalValueException {
		boolean ret = false;

		// The limits match getBalance, so any value read back can be written again unchanged.
		if (value < -50 || value > 50) {
			throw new IllegalValueException();
		}

		try {
			ret = mTVService.setBalance(value);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * Get the status of mute from SoundManager.
	 * 
	 * @return True indicate mute,otherwise false.
	 * @throws IllegalValueException
	 */
	public boolean getMuteFlag() throws IllegalValueException {
		boolean ret = false;

		try {
			ret = mTVService.getMuteFlag();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * Set the status of mute.
	 * 
	 * @param mute
	 *            The status of mute setting.
	 * @return Set successfully or not.
	 * @throws IllegalValueException
	 */
	public boolean setMuteFlag(boolean mute) throws IllegalValueException {
		boolean ret = false;

		Log.d(TAG, " setMuteFlag " + mute);

		try {
			// A failed call returns false, the same as a refused request, so callers cannot tell
			// the two apart.
			ret = mTVService.setMuteFlag(mute);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}

	public boolean enableUserMute(boolean isEnable) {
		boolean result = false;

		Log.d(TAG, " enableUserMute " + isEnable);

		try {
			// This method declares no IllegalValueException and passes isEnable through unchecked.
			result = mTVService.enableUserMute(isEnable);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Get the value of volume.The value belongs to [0,100].
	 * 
	 * @return The value of volume.
	 * @throws IllegalValueException
	 */
	public int getVolume() throws IllegalValueException {
		int ret = 0;

		try {
			ret = mTVService.getVolume();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		// Volume uses the same inclusive 0..100 range as the EQ bands.
		if (ret < 0 || ret > 100) {
			throw new IllegalValueException();
		}

		return ret;
	}

	/**
	 * Set the value of volume.The value belongs to [0,100].
	 * 
	 * @param value
	 *            The value of volume.
	 * @return Set successfully or not.
	 * @throws IllegalValueException
	 */
	public boolean setVolume(int value) throws IllegalValueException {
		boolean ret = false;

		// 0 and 100 are accepted. Anything outside is rejected before the remote call.
		if (value < 0 || value > 100) {
			throw new IllegalValueException();
		}

		try {
			ret = mTVService.setVolume(value);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * Get the type of audio.
	 * 
	 * @return One of the AudioType.
	 * @throws IllegalValueException
	 */
	public ENUMAudioType getAudioType() throws IllegalValueException {
		int ret = 0;

		try {
			ret = mTVService.getAudioType();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		// The accepted range runs from ANALOG to DIGITAL_ANALOG. values()[ret] depends on the
		// service returning ordinals within those bounds.
		if (ret < ENUMAudioType.CH_AUDIO_ANALOG.ordinal()
				|| ret > ENUMAudioType.CH_AUDIO_DIGITAL_ANALOG.ordinal()) {
			throw new IllegalValueException();
		}

		return ENUMAudioType.values()[ret];
	}

	/**
	 * Get the mode of SPDIF.
	 * 
	 * @return One of the SPDIFMode.
	 * @throws IllegalValueException
	 */
	public ENUMSpdifMode getSpdifMode() throws IllegalValueException {
		int ret = 0;

		try {
			ret = mTVService.getSpdifMode();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		// PCM..DIGITAL bounds both this getter and setSPdifMode, so a value read here can always
		// be written back.
		if (ret < ENUMSpdifMode.CH_SPIF_MODE_PCM.ordinal()
				|| ret > ENUMSpdifMode.CH_SPIF_MODE_DIGITAL.ordinal()) {
			throw new IllegalValueException();
		}

		return ENUMSpdifMode.values()[ret];
	}

	/**
	 * Set the mode of SPDIF
	 * 
	 * @param mode
	 *            The mode of SPDIF.
	 * @return Set successfully or not.
	 * @throws IllegalValueException
	 */
	public boolean setSPdifMode(ENUMSpdifMode mode)
			throws IllegalValueException {
		boolean ret = false;
		int modeOrdinal = mode.ordinal();

		if (modeOrdinal < ENUMSpdifMode.CH_SPIF_MODE_PCM.ordinal()
				|| modeOrdinal > ENUMSpdifMode.CH_SPIF_MODE_DIGITAL.ordinal()) {
			throw new IllegalValueException();
		}

		try {
			ret = mTVService.setSPdifMode(modeOrdinal);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * Get the type of speaker.
	 * 
	 * @return One of the ENUMSpeckerMode.
	 * @throws IllegalValueException
	 */
	public ENUMSpeckerMode getSpeaker() throws IllegalValueException {
		int ret = 0;

		try {
			ret = mTVService.getSpeaker();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		// TV..HEADPHONES bounds both getSpeaker and setSpeaker. An enum constant outside that span
		// is refused.
		if (ret < ENUMSpeckerMode.CH_SPECKER_MODE_TV.ordinal()
				|| ret > ENUMSpeckerMode.CH_SPECKER_MODE_HEADPHONES.ordinal()) {
			throw new IllegalValueException();
		}

		return ENUMSpeckerMode.values()[ret];
	}

	/**
	 * Set the type of speaker.
	 * 
	 * @param specker
	 *            The type of speaker.
	 * @return Set successfully or not.
	 * @throws IllegalValueException
	 */
	public boolean setSpeaker(ENUMSpeckerMode specker)
			throws IllegalValueException {
		boolean ret = false;
		// A null speaker throws NullPointerException here, before the check.
		int speckerOrdinal = specker.ordinal();

		if (speckerOrdinal < ENUMSpeckerMode.CH_SPECKER_MODE_TV.ordinal()
				|| speckerOrdinal > ENUMSpeckerMode.CH_SPECKER_MODE_HEADPHONES
						.ordinal()) {
			throw new IllegalValueException();
		}

		try {
			ret = mTVService.setSpeaker(speckerOrdinal);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * Get the channel of sound
	 * 
	 * @return One of the ENUMSoundChannle.
	 * @throws IllegalValueException
	 */
	public ENUMSoundChannle getSoundChannel() throws IllegalValueException {
		int ret = 0;

		try {
			ret = mTVService.getSoundChannel();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		// LEFT..AUTO bounds getSoundChannel, setSoundChannel and updateSoundChannel alike.
		if (ret < ENUMSoundChannle.CH_SOUND_CHANNEL_LEFT.ordinal()
				|| ret > ENUMSoundChannle.CH_SOUND_CHANNEL_AUTO.ordinal()) {
			throw new IllegalValueException();
		}

		return ENUMSoundChannle.values()[ret];
	}

	/**
	 * Set the channel of sound
	 * 
	 * @param channel
	 *            The channel of sound
	 * @return Set successfully or not.
	 * @throws IllegalValueException
	 */
	public boolean setSoundChannel(ENUMSoundChannle channel)
			throws IllegalValueException {
		boolean ret = false;
		int channelOrdinal = channel.ordinal();

		if (channelOrdinal < ENUMSoundChannle.CH_SOUND_CHANNEL_LEFT.ordinal()
				|| channelOrdinal > ENUMSoundChannle.CH_SOUND_CHANNEL_AUTO
						.ordinal()) {
			throw new IllegalValueException();
		}

		try {
			// setSoundChannel passes true and updateSoundChannel passes false. The boolean is the
			// only difference between the two, so keep their checks in step.
			ret = mTVService.setSoundChannel(true, channelOrdinal);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * Update sound channel
	 * 
	 * @param channel
	 *            One of ENUMSoundChannle
	 * @return True if update successfully,or else.
	 * @throws IllegalValueException
	 */
	public boolean updateSoundChannel(ENUMSoundChannle channel)
			throws IllegalValueException {
		boolean ret = false;
		int channelOrdinal = channel.ordinal();

		if (channelOrdinal < ENUMSoundChannle.CH_SOUND_CHANNEL_LEFT.ordinal()
				|| channelOrdinal > ENUMSoundChannle.CH_SOUND_CHANNEL_AUTO
						.ordinal()) {
			throw new IllegalValueException();
		}

		try {
			// Same range check and call as setSoundChannel, except that false is passed as the
			// first argument.
			ret = mTVService.setSoundChannel(false, channelOrdinal);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * Set volume compensation value
	 * 
	 * @param val
	 *            The value of volume compensation
	 * @return True if set successfully,or else.
	 * @throws IllegalValueException
	 */
	public boolean updateVolumeCompVal(int val) throws IllegalValueException {
		boolean ret = false;

		try {
			// val has no local range check. Whatever the caller gives is sent as is.
			ret = mTVService.updateVolumeCompVal(val);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * Get the value of AVC flag
	 * 
	 * @return True indicate turn on,otherwise false.
	 * @throws IllegalValueException
	 */
	public boolean getAVCFlag() throws IllegalValueException {
		boolean ret = false;

		try {
			ret = mTVService.getAVCFlag();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * Set the value of AVC flag
	 * 
	 * @param avc
	 *            The value of AVC flag
	 * @return Set successfully or not.
	 * @throws IllegalValueException
	 */
	public boolean setAVCFlag(boolean avc) throws IllegalValueException {
		boolean ret = false;

		try {
			ret = mTVService.setAVCFlag(avc);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * Whether microphone need to be selected.
	 * 
	 * @return True indicate need,otherwise false.
	 */
	public boolean needSelectMicroPhone() {
		boolean ret = false;

		try {
			ret = mTVService.needSelectMicroPhone();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * Select one of the type of microphones
	 * 
	 * @param microphone
	 *            One of the type of microphones
	 * @return Select successfully or not.
	 * @throws IllegalValueException
	 */
	public boolean selectMicroPhone(ENUMMicPhone microphone)
			throws IllegalValueException {
		boolean ret = false;
		int microphoneOrdinal = microphone.ordinal();

		// Accepted microphones run from RF to USB by ordinal. A null microphone throws
		// NullPointerException before this check.
		if (microphoneOrdinal < ENUMMicPhone.CH_MICROPHONE_RF.ordinal()
				|| microphoneOrdinal > ENUMMicPhone.CH_MICROPHONE_USB
						.ordinal()) {
			throw new IllegalValueException();
		}

		try {
			// The service receives the ordinal, so ENUMMicPhone order must match the service's
			// numbering.
			ret = mTVService.selectMicroPhone(microphoneOrdinal);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}
	
	/**
	 * Whether power on music is played at start up.
	 * 
	 * @return True indicate play,otherwise false.
	 */
	public boolean isEnablePowerOnMusic() {
		boolean ret = false;

		try {
			ret = mTVService.isEnablePowerOnMusic();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * Set whether play power on music
	 * 
	 * @param powerOnMusic
	 *            Whether play power on music
	 * @return Set successfully or not.
	 */
	public boolean setPowerOnMusic(boolean powerOnMusic) {
		boolean ret = false;

		try {
			ret = mTVService.setPowerOnMusic(powerOnMusic);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * Be able to play key sound when key down,
	 * or else not play.
	 * 
	 * @return True indicate play,otherwise false.
	 */
	public boolean isEnableKeySound() {
		boolean ret = false;

		try {
			ret = mTVService.isEnableKeySound();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * Set whether play key sound
	 * 
	 * @param keySound
	 *            Whether play key sound
	 * @return Set successfully or not.
	 */
	public boolean setKeySound(boolean keySound) {
		boolean ret = false;

		try {
			ret = mTVService.setKeySound(keySound);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * Get input audio spectrum information
	 * 
	 * @return The input audio spectrum information
	 */
	public int[] GetSpectrumInfo() {
		int[] spectrum = null;

		try {
			// Returns null when the remote call fails, so callers must check for null before
			// indexing.
			spectrum = mTVService.GetSpectrumInfo();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return spectrum;
	}

	/**
	 * Reset the sound
	 * 
	 * @return Execute successfully or not
	 */
	public boolean resetSound() {
		boolean ret = false;

		try {
			ret = mTVService.resetSound();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * Set audio channel volume
	 * 
	 * @param  volume The value of volume
	 * @return Set successfully or not
	 */
	public boolean setAudioChannelVolume(int volume) {
		boolean ret = false;

		try {
			// volume has no local range check, unlike setVolume.
			ret = mTVService.setAudioChannelVolume(volume);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * Set TV audio
	 * 
	 * @param  isOn Indicate whether turn on TV audio
	 * @return Set successfully or not
	 */
	public boolean setAudioTV(boolean isOn) {
		boolean ret = false;

		try {
			ret = mTVService.setAudioTV(isOn);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * Enable USB audio
	 * 
	 * @param  isOn Indicate whether turn on USB audio
	 * @return Set successfully or not
	 */
	public boolean setAudioUSB(boolean isOn) {
		boolean ret = false;

		try {
			ret = mTVService.setAudioUSB(isOn);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * Set microphone volume compensation value
	 * 
	 * @param value The value of microphone volume compensation
	 * @return Set successfully or not
	 */
	public boolean setMicPhoneVolumeCompensation(int value) {
		boolean ret = false;

		try {
			// value goes to the service unchecked, and a failure returns false.
			ret = mTVService.setMicPhoneVolumeCompensation(value);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}
	
	/**
	 * Returns nothing, so a failed remote call is visible only as a printed stack trace.
	 */
	public void Market_UpdateCurVolume() {
		try {
			mTVService.Market_UpdateCurVolume();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
}
