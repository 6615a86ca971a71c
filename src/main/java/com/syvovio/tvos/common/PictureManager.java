package com.syvovio.tvos.common;

import android.graphics.Rect;
import android.os.RemoteException;

import com.syvovio.tvos.common.exception.IllegalValueException;
import com.syvovio.tvos.model.ChOsType.ENUM4X3EdgeMode;
import com.syvovio.tvos.model.ChOsType.ENUMCallBackItem;
import com.syvovio.tvos.model.ChOsType.ENUMColorRoomItem;
import com.syvovio.tvos.model.ChOsType.ENUMColorTempItem;
import com.syvovio.tvos.model.ChOsType.ENUMColorTempMode;
import com.syvovio.tvos.model.ChOsType.ENUMOverScanMode;
import com.syvovio.tvos.model.ChOsType.ENUMPictureItem;
import com.syvovio.tvos.model.ChOsType.ENUMPictureMode;
import com.syvovio.tvos.model.ChOsType.ENUMResolution;
import com.syvovio.tvos.model.ChOsType.ENUMScreenProtectMode;
import com.syvovio.tvos.model.ChOsType.ENUMZoomMode;
import com.syvovio.tvos.service.ITVService;
import com.syvovio.tvos.service.TVCallBackHandler;

/**
 * @ ClassName: PictureManager
 * @ Description: 图像管理器
 */
public class PictureManager {

	private static volatile PictureManager _pictureManager = null;
	/**
	 * This field is static and shared by every caller. Instance methods can only run after
	 * getInstance has set it, because the constructor is private. If getInstance was given null,
	 * every service call throws NullPointerException, which is not caught here.
	 */
	private static ITVService mTVService;

    private static final String TAG = "[TVOS]PictureManager";

	/**
	 * Returns the one shared instance. The service is stored only when the instance is first
	 * created, so the argument of every later call is ignored. The second null check inside the
	 * lock keeps two threads that both saw null from each creating an instance.
	 */
	protected static PictureManager getInstance (ITVService service) {
		if (_pictureManager == null) {
			synchronized (PictureManager.class) {
				if (_pictureManager == null) {
					mTVService = service;
					_pictureManager = new PictureManager();
				}
			}
		}
		return _pictureManager;
	}

	/**
	 * The constructor is private, so getInstance is the only way to obtain an instance.
	 */
	private PictureManager() {

	}

	/**
	 * Get the picture mode.
	 * @return picture mode
	 * @throws IllegalValueException The obtained picture mode is out of range.
	 */
	public ENUMPictureMode getPictureMode() throws IllegalValueException {
		int resultInt = 0;
		try {
			// On RemoteException, resultInt keeps 0. If the lowest mode's ordinal is 0, a failed
			// call returns that mode instead of throwing.
			resultInt = mTVService.getPictureMode();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		if(resultInt < ENUMPictureMode.CH_PICTURE_MODE_STANDARD.ordinal() ||
				resultInt > ENUMPictureMode.CH_PICTURE_MODE_USER.ordinal())
			throw new IllegalValueException();
		// The service code is used directly as the enum ordinal. The constant order in
		// ENUMPictureMode must match the service's numbering; reordering the enum changes meaning
		// without any error.
		return ENUMPictureMode.values()[resultInt];
	}

	/**
	 * Set the picture mode.
	 * @param picturemode
	 * @return true Setting the picture mode is successful.
	 * @return false Setting the picture mode is failure.
	 */
	public boolean setPictureMode(ENUMPictureMode picturemode) throws IllegalValueException {
		boolean setPictureModeRet = false;
		
		// A null argument throws NullPointerException here, before any service call. The range
		// check rejects any constant declared before CH_PICTURE_MODE_STANDARD or after
		// CH_PICTURE_MODE_USER, so those never reach the service.
		int mode = picturemode.ordinal();
		if(mode < ENUMPictureMode.CH_PICTURE_MODE_STANDARD.ordinal() ||
				mode > ENUMPictureMode.CH_PICTURE_MODE_USER.ordinal())
			throw new IllegalValueException();
		
		try {
			// The ordinal is what goes to the service, so the same order rule as in getPictureMode
			// applies.
			setPictureModeRet = mTVService.setPictureMode(mode);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return setPictureModeRet;
	}

	/**
	 * Get brightness value.
	 * @return int Brightness value.
	 * @throws IllegalValueException Obtain the abnormal image when the brightness value.
	 */
	public int getBrightness() throws IllegalValueException {
		int resultInt = 0;
		int item = ENUMPictureItem.CH_PICTURE_ITEM_BRIGHTNESS.ordinal();
		try {
			// A failed remote call leaves 0. That is inside 0-100, so it is returned as a real
			// brightness of 0 and does not throw.
			resultInt = mTVService.getPictureItemValue(item);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		if(resultInt < 0 || resultInt > 100)
			throw new IllegalValueException();
		return resultInt;
	}

	/**
	 * Set the brightness value.
	 * @param brightness Brightness value.
	 * @return true Setting the brightness values is successful.
	 * @return false Setting the brightness values is failure.
	 * @throws IllegalValueException There is a brightness adjustment exception.
	 */
	public boolean setBrightness(int brightness) throws IllegalValueException {
        boolean setPictureItemValueRet = false;

        int item = ENUMPictureItem.CH_PICTURE_ITEM_BRIGHTNESS.ordinal();

        // The value is checked before the remote call, so an out-of-range value never reaches the
        // service. For example, 101 or -1 throws, while 0 and 100 are accepted.
        if (brightness < 0 || brightness > 100) {
			throw new IllegalValueException();
		}
		try {
			setPictureItemValueRet =  mTVService.setPictureItemValue(item, brightness);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return setPictureItemValueRet;
	}

	/**
	 * Get contrast value.
	 * @return int constrast value.
	 * @throws IllegalValueException Obtain the contrast value exception.
	 */
	public int getContrast () throws IllegalValueException {
		int resultInt = 0;
		int item = ENUMPictureItem.CH_PICTURE_ITEM_CONTRAST.ordinal();
		try {
			resultInt = mTVService.getPictureItemValue(item);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		if(resultInt < 0 || resultInt > 100)
			throw new IllegalValueException();
		return resultInt;
    }

	/**
	 * Set the contrast value.
	 * @param contrast Contrast value.
	 * @return true Setting the contrast values is successful.
	 * @return false Setting the contrast values is failure.
	 * @throws IllegalValueException Set the contrast values is an exception.
	 */
	public boolean setContrast(int contrast) throws IllegalValueException {
		boolean setPictureItemValueRet = false;
		int item = ENUMPictureItem.CH_PICTURE_ITEM_CONTRAST.ordinal();
		if (contrast < 0 || contrast > 100) {
			throw new IllegalValueException();
		}
		try {
			setPictureItemValueRet = mTVService.setPictureItemValue(item, contrast);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return setPictureItemValueRet;
    }


	/**
	 * Get sharp value.
	 * @return int Sharp value.
	 * @throws IllegalValueException Obtaining the sharp value is an exception.
	 */
	public int getSharpness () throws IllegalValueException {
		int resultInt = 0;
		int item = ENUMPictureItem.CH_PICTURE_ITEM_SHARPNESS.ordinal();
		try {
			resultInt = mTVService.getPictureItemValue(item);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		if(resultInt < 0 || resultInt > 100)
			throw new IllegalValueException();
		return resultInt;
	}
	
	/**
	 * Set the sharp value.
	 * @param shapness Sharp value.
	 * @return true Setting the sharp values is successful.
	 * @return false Setting the sharp values is failure.
	 * @throws IllegalValueException Set the sharp value is an exception.
	 */
	public boolean setSharpness(int shapness) throws IllegalValueException {
		boolean setPictureItemValueRet = false;
		int item = ENUMPictureItem.CH_PICTURE_ITEM_SHARPNESS.ordinal();
		if (shapness < 0 || shapness > 100) {
			throw new IllegalValueException();
		}
		try {
			setPictureItemValueRet = mTVService.setPictureItemValue(item, shapness);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return setPictureItemValueRet;
    }

	/**
	 * Get the saturation value.
	 * @return int saturation value.
	 * @throws IllegalValueException Obtain the saturation value is an exception.
	 */
	public int getSaturation () throws IllegalValueException {
		int resultInt = 0;
		int item = ENUMPictureItem.CH_PICTURE_ITEM_SATURATION.ordinal();
		try {
			resultInt = mTVService.getPictureItemValue(item);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		if(resultInt < 0 || resultInt > 100)
			throw new IllegalValueException();
		return resultInt;
    }
	
	/**
	 * Set the saturation value.
	 * @param saturation saturation value.
	 * @return true Setting the saturation values is successful.
	 * @return false Setting the saturation values is failure.
	 * @throws IllegalValueException Set the saturation values is an exception.
	 */
	public boolean setSaturation(int saturation) throws IllegalValueException {
		boolean setPictureItemValueRet = false;
		int item = ENUMPictureItem.CH_PICTURE_ITEM_SATURATION.ordinal();
		if (saturation < 0 || saturation > 100) {
			throw new IllegalValueException();
		}
		try {
			setPictureItemValueRet = mTVService.setPictureItemValue(item, saturation);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return setPictureItemValueRet;
    }


	/**
	 * Get the hue value.
	 * @return int Hue value.
	 * @throws IllegalValueException Getting Hue Value Exception.
	 */
	public int getHue () throws IllegalValueException {
		int resultInt = 0;
		int item = ENUMPictureItem.CH_PICTURE_ITEM_HUE.ordinal();
		try {
			resultInt = mTVService.getPictureItemValue(item);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// Hue is signed, from -50 to 50. A failed call leaves 0, the middle of the range, so it is
		// returned as a real value and this getter never throws for that case.
		if(resultInt < -50 || resultInt > 50)
			throw new IllegalValueException();
		return resultInt;
    }
	
	/**
	 * Set the hue value.
	 * @param hue Hue value.
	 * @return true Setting the hue values is successful.
	 * @return false Setting the hue values is failure.
	 * @throws IllegalValueException Set the hue value is an exception.
	 */
	public boolean setHue(int hue) throws IllegalValueException {
		boolean setPictureItemValueRet = false;
		int item = ENUMPictureItem.CH_PICTURE_ITEM_HUE.ordinal();
		// Both ends are inclusive: -50 and 50 are sent, while -51 and 51 throw.
		if (hue < -50 || hue > 50) {
			throw new IllegalValueException();
		}
		try {
			setPictureItemValueRet =  mTVService.setPictureItemValue(item, hue);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return setPictureItemValueRet;
    }

	/**
	 * Get the zoom mode.
	 * @return Zoom_Mode Zoom mode.
	 * @throws IllegalValueException Obtain the "aspect" value is an exception.
	 */
	public ENUMZoomMode getZoomMode () throws IllegalValueException {
		int resultInt = 0;
		try {
			resultInt = mTVService.getZoomMode();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// A failed call leaves 0. That is returned as the zoom constant with ordinal 0 when it
		// lies in range; otherwise the getter throws.
		if(resultInt < ENUMZoomMode.CH_ZOOM_MODE_FULl.ordinal() || resultInt > ENUMZoomMode.CH_ZOOM_MODE_FIT.ordinal())
			throw new IllegalValueException();
		return ENUMZoomMode.values()[resultInt];
    }
	
	/**
	 * Set the zoom mode.
	 * @param zoommode Zoom mode.
	 * @return true Setting the zoom mode is successful.
	 * @return false Setting the zoom mode is failure.
	 * @throws IllegalValueException Set the zoom mode is an exception.
	 */
	public boolean setZoomMode(ENUMZoomMode zoommode) throws IllegalValueException {
		boolean setZoomModeRet = false;
		int zoom_mode = zoommode.ordinal();
		if(zoom_mode < ENUMZoomMode.CH_ZOOM_MODE_FULl.ordinal() || zoom_mode > ENUMZoomMode.CH_ZOOM_MODE_FIT.ordinal())
			throw new IllegalValueException();
		try {
			// The first service argument is true here and false in updateZoomMode. Apart from
			// that, the two methods send the same ordinal after the same check.
			setZoomModeRet = mTVService.setZoomMode(true, zoom_mode);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return setZoomModeRet;
	}

	/**
	 * Update the zoom mode (passes false as the first service argument,
	 * unlike setZoomMode)
	 */
	public boolean updateZoomMode(ENUMZoomMode zoommode) throws IllegalValueException {
		boolean setZoomModeRet = false;
		int zoom_mode = zoommode.ordinal();
		if(zoom_mode < ENUMZoomMode.CH_ZOOM_MODE_FULl.ordinal() || zoom_mode > ENUMZoomMode.CH_ZOOM_MODE_FIT.ordinal())
			throw new IllegalValueException();
		try {
			// The same range check as setZoomMode applies; only the first service argument
			// differs.
			setZoomModeRet = mTVService.setZoomMode(false, zoom_mode);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return setZoomModeRet;
	}

	/**
	 * Get zoom parameters for cinema mode
	 * @return int[] cinema zoom parameters
	 */
	public int[] getCinemaZoomParas() throws IllegalValueException {
		// The two-element zero array is returned only when the remote call fails. Otherwise the
		// caller gets the array from the service as it was returned.
		int[] para = new int[2];
		try {
			para = mTVService.getCinemaZoomParas();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return para;
	}
	
	/**
	 * Set zoom parameters for cinema mode
	 * @return true Setting zoom parameters is successful.
	 * @return false Setting zoom parameters is failure.
	 */
	public boolean setCinemaZoomParas(int vpara, int hpara) throws IllegalValueException {
		boolean setCinemaZoomParasRet = false;
		try {
			// Vertical comes first in this call. setPicturePosition takes the horizontal value
			// first.
			setCinemaZoomParasRet = mTVService.setCinemaZoomParas(vpara, hpara);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return setCinemaZoomParasRet;
	}
	
	/**
	 * Obtain the pano zoom pos
	 * @return int
	 */
	public int getPanoZoomPos() throws IllegalValueException {
		int pos = 0;
		try {
			pos = mTVService.getPanoZoomPos();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return pos;
	}
	
	/**
	 * Set pano zoom pos
	 * @return true Setting zoom pos is successful.
	 * @return false Setting zoom pos is failure.
	 */
	public boolean setPanoZoomPos(int pos) throws IllegalValueException {
		boolean setPanoZoomPosRet = false;
		try {
			// The position is passed without a range check; any limits are left to the service.
			setPanoZoomPosRet = mTVService.setPanoZoomPos(pos);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return setPanoZoomPosRet;
	}
	
	/**
	 * Get zoom position for picture (read from the cinema zoom parameters)
	 * @return int[]
	 */
	public int[] getPicturePosition() throws IllegalValueException {
		// This reads the cinema zoom parameters, so its result is the same as that of
		// getCinemaZoomParas, and on failure it is also a two-element zero array.
		int[] para = new int[2];
		try {
			para = mTVService.getCinemaZoomParas();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return para;
	}
	
	/**
	 * Set zoom position for picture
	 * @return true Setting picture position is successful.
	 * @return false Setting picture position is failure.
	 */
	public boolean setPicturePosition(int hpos, int vpos) throws IllegalValueException {
		boolean setPicturePositionRet = false;
		try {
			// hpos goes first here, unlike the vpara-first order of setCinemaZoomParas.
			setPicturePositionRet = mTVService.setPicturePosition(hpos, vpos);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return setPicturePositionRet;
	}
	
	/**
	 * Reset the zoom parameters
	 */
	public boolean resetCinemaZoomParas() {
		boolean resetCinemaZoomParasRet = false;
		try {
			// Reset is done by writing 0 to both parameters through the normal set call, so it
			// reports failure the same way as setCinemaZoomParas.
			resetCinemaZoomParasRet = mTVService.setCinemaZoomParas(0, 0);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return resetCinemaZoomParasRet;
	}
	
	/**
	 * Reset the pano zoom position
	 */
	public boolean resetPanoZoomPos() {
		boolean resetPanoZoomPosRet = false;
		try {
			// Reset writes position 0 through setPanoZoomPos.
			resetPanoZoomPosRet = mTVService.setPanoZoomPos(0);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return resetPanoZoomPosRet;
	}
	
	/**
	 * Get the over scan mode
	 * @return ENUMOverScanMode
	 */
	public ENUMOverScanMode getOverScanMode() throws IllegalValueException {
		int overscanmode = 0;
		try {
			// A failed call leaves 0. It is treated like a real mode code: it is returned as the
			// constant with that ordinal when in range, and otherwise throws.
			overscanmode = mTVService.getOverScanMode();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		if((overscanmode < ENUMOverScanMode.CH_OVERSCAN_MODE_STANDARD.ordinal()) || 
				overscanmode > ENUMOverScanMode.CH_OVERSCAN_MODE_HIGH.ordinal())
			throw new IllegalValueException();
		return ENUMOverScanMode.values()[overscanmode];
	}
	
	/**
	 * Set the over scan mode
	 * @param ENUMOverScanMode
	 */
	public boolean setOverScanMode(ENUMOverScanMode overscanmode) throws IllegalValueException {
		boolean setOverScanModeRet = false;
		int mode = overscanmode.ordinal();
		if((mode < ENUMOverScanMode.CH_OVERSCAN_MODE_STANDARD.ordinal()) || 
				mode > ENUMOverScanMode.CH_OVERSCAN_MODE_HIGH.ordinal())
			throw new IllegalValueException();
		try {
			setOverScanModeRet = mTVService.setOverScanMode(mode);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return setOverScanModeRet;
	}
	 
	/**
	 * Get the over scan window
	 * @return Rect, or null when the service call fails.
	 */
	public Rect getOverScanWindow() {
		try {
			// The service's Rect is returned directly. null means the remote call threw, so
			// callers must check for it.
			return mTVService.getOverScanWindow();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Set the over scan window
	 * @param rect
	 * @return false Setting over scan window is failure.
	 */
	public boolean setOverScanWindow(Rect rect) throws IllegalValueException {
		boolean setOverScanWindowRet = false;
		try {
			// The Rect is passed on without a null or bounds check. Any limits on the window are
			// left to the service.
			setOverScanWindowRet = mTVService.setOverScanWindow(rect);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return setOverScanWindowRet;
	}
	
	/**
	 * Reset the over scan window
	 */
	public boolean resetOverScanWindow() {
		boolean resetOverScanWindowRet = false;
		try {
			resetOverScanWindowRet = mTVService.resetOverScanWindow();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return resetOverScanWindowRet;
	}
	
	/**
	 * Get the color temperature mode
	 * @return ENUMColorTempMode
	 * @throws IllegalValueException Obtain the value is an exception.
	 */
	public ENUMColorTempMode getColorTemperature() throws IllegalValueException {
		int mode = 0;
		try {
			mode = mTVService.getColorTempMode();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// Only codes from CH_COLOR_TEMP_STANDARD to CH_COLOR_TEMP_USER, inclusive, are mapped. Any
		// other code throws, including 0 when 0 lies outside that span.
		if(mode < ENUMColorTempMode.CH_COLOR_TEMP_STANDARD.ordinal() ||
				mode > ENUMColorTempMode.CH_COLOR_TEMP_USER.ordinal())
			throw new IllegalValueException();
		return ENUMColorTempMode.values()[mode];
	}
	
	/**
	 * Set the color temperature mode
	 * @param colortempmode
	 * @return false Setting the color temperature mode is failure.
	 * @throws IllegalValueException Set the value is an exception.
	 */
	public boolean setColorTemperature(ENUMColorTempMode colortempmode) throws IllegalValueException {
		boolean setColorTemperatureRet = false;
		int mode = colortempmode.ordinal();
		if(mode < ENUMColorTempMode.CH_COLOR_TEMP_STANDARD.ordinal() ||
				mode > ENUMColorTempMode.CH_COLOR_TEMP_USER.ordinal())
			throw new IllegalValueException();
		try {
			setColorTemperatureRet = mTVService.setColorTempMode(mode);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return setColorTemperatureRet;
	}
	
	/**
	 * Get the red offset value
	 * @return 0-100
	 * @throws IllegalValueException Obtain the value is an exception.
	 */
	public int getRedOffset() throws IllegalValueException {
		int item = ENUMColorTempItem.CH_COLOR_TEMP_ITEM_ROFFSET.ordinal();
		int value = 0;
		try {
			// Each color temperature item is 0-100. A failed call leaves 0, which passes the check
			// and comes back as a real value.
			value = mTVService.getColorTempItem(item);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		if(value < 0 || value > 100)
			throw new IllegalValueException();
		return value;
	}
	
	/**
	 * Set the red offset value
	 * @param rOffset 0-100
	 * @return false Setting the red offset is failure.
	 * @throws IllegalValueException Set the value is an exception.
	 */
	public boolean setRedOffset(int rOffset) throws IllegalValueException {
		int item = ENUMColorTempItem.CH_COLOR_TEMP_ITEM_ROFFSET.ordinal();
		boolean setRedOffsetRet = false;
		// The range is checked before the remote call. For example, 100 is sent and 101 throws.
		if(rOffset < 0 || rOffset > 100)
			throw new IllegalValueException();
		try {
			setRedOffsetRet = mTVService.setColorTempItem(item, rOffset);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return setRedOffsetRet;
	}
	
	/**
	 * Get the red gain value
	 * @return 0-100
	 * @throws IllegalValueException Obtain the value is an exception.
	 */
	public int getRedGain() throws IllegalValueException {
		int item = ENUMColorTempItem.CH_COLOR_TEMP_ITEM_RGAIN.ordinal();
		int value = 0;
		try {
			value = mTVService.getColorTempItem(item);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		if(value < 0 || value > 100)
			throw new IllegalValueException();
		return value;
	}
	
	/**
	 * Set the red gain value
	 * @param rGain 0-100
	 * @return false Setting the red gain is failure.
	 * @throws IllegalValueException Set the value is an exception.
	 */
	public boolean setRedGain(int rGain) throws IllegalValueException {
		int item = ENUMColorTempItem.CH_COLOR_TEMP_ITEM_RGAIN.ordinal();
		boolean setRedGainRet = false;
		if(rGain < 0 || rGain > 100)
			throw new IllegalValueException();
		try {
			setRedGainRet = mTVService.setColorTempItem(item, rGain);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return setRedGainRet;
	}
	
	/**
	 * Get the green offset value
	 * @return 0-100
	 * @throws IllegalValueException Obtain the value is an exception.
	 */
	public int getGreenOffset() throws IllegalValueException {
		int item = ENUMColorTempItem.CH_COLOR_TEMP_ITEM_GOFFSET.ordinal();
		int value = 0;
		try {
			value = mTVService.getColorTempItem(item);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		if(value < 0 || value > 100)
			throw new IllegalValueException();
		return value;
	}
	
	/**
	 * Set the green offset value
	 * Val:Range is 0 - 100
	 * @return false Setting the green offset is failure.
	 * @throws IllegalValueException Set the value is an exception.
	 */
	public boolean setGreenOffset(int gOffset) throws IllegalValueException {
		int item = ENUMColorTempItem.CH_COLOR_TEMP_ITEM_GOFFSET.ordinal();
		boolean setGreenOffsetRet = false;
		if(gOffset < 0 || gOffset > 100)
			throw new IllegalValueException();
		try {
			setGreenOffsetRet = mTVService.setColorTempItem(item, gOffset);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return setGreenOffsetRet;
	}
	
	/**
	 * Get the green gain value
	 * @return 0-100
	 * @throws IllegalValueException Obtain the value is an exception.
	 */
	public int getGreenGain() throws IllegalValueException {
		int item = ENUMColorTempItem.CH_COLOR_TEMP_ITEM_GGAIN.ordinal();
		int value = 0;
		try {
			value = mTVService.getColorTempItem(item);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		if(value < 0 || value > 100)
			throw new IllegalValueException();
		return value;
	}
	
	/**
	 * Set the green gain value
	 * Val:Range is 0 - 100
	 * @return false Setting the green gain is failure.
	 * @throws IllegalValueException Set the value is an exception.
	 */
	public boolean setGreenGain(int gGain) throws IllegalValueException {
		int item = ENUMColorTempItem.CH_COLOR_TEMP_ITEM_GGAIN.ordinal();
		boolean setRedGainRet = false;
		if(gGain < 0 || gGain > 100)
			throw new IllegalValueException();
		try {
			setRedGainRet = mTVService.setColorTempItem(item, gGain);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return setRedGainRet;
	}
	
	/**
	 * Get the blue offset value
	 * @return 0-100
	 * @throws IllegalValueException Obtain the value is an exception.
	 */
	public int getBlueOffset() throws IllegalValueException {
		int item = ENUMColorTempItem.CH_COLOR_TEMP_ITEM_BOFFSET.ordinal();
		int value = 0;
		try {
			value = mTVService.getColorTempItem(item);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		if(value < 0 || value > 100)
			throw new IllegalValueException();
		return value;
	}
	
	/**
	 * Set the blue offset value
	 * Val:Range is 0 - 100
	 * @return false Setting the blue offset is failure.
	 * @throws IllegalValueException Set the value is an exception.
	 */
	public boolean setBlueOffset(int bOffset) throws IllegalValueException {
		int item = ENUMColorTempItem.CH_COLOR_TEMP_ITEM_BOFFSET.ordinal();
		boolean setRedGainRet = false;
		if(bOffset < 0 || bOffset > 100)
			throw new IllegalValueException();
		try {
			setRedGainRet = mTVService.setColorTempItem(item, bOffset);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return setRedGainRet;
	}
	
	/**
	 * Get the blue gain value
	 * @return 0-100
	 * @throws IllegalValueException Obtain the value is an exception.
	 */
	public int getBlueGain() throws IllegalValueException {
		int item = ENUMColorTempItem.CH_COLOR_TEMP_ITEM_BGAIN.ordinal();
		int value = 0;
		try {
			value = mTVService.getColorTempItem(item);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		if(value < 0 || value > 100)
			throw new IllegalValueException();
		return value;
	}
	
	/**
	 * Set the blue gain value
	 * Val:Range is 0 - 100
	 * @return false Setting the blue gain is failure.
	 * @throws IllegalValueException Set the value is an exception.
	 */
	public boolean setBlueGain(int bGain) throws IllegalValueException {
		int item = ENUMColorTempItem.CH_COLOR_TEMP_ITEM_BGAIN.ordinal();
		boolean setRedGainRet = false;
		if(bGain < 0 || bGain > 100)
			throw new IllegalValueException();
		try {
			setRedGainRet = mTVService.setColorTempItem(item, bGain);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return setRedGainRet;
	}
	
	/**
	 * Get the noise reduction flag.
	 * @return true opened
	 * @return false closed
	 */
	public boolean getNRFlag () throws IllegalValueException {
		boolean getNRFlagRet = false;
		try {
			// false is returned both when the flag is off and when the remote call fails; the
			// caller cannot tell them apart.
			getNRFlagRet = mTVService.getNRFlag();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return getNRFlagRet;
	}
	
	/**
	 * Set the noise reduction flag
	 * @return false Setting the noise reduction flag is failure.
	 */
	public boolean setNRFlage(boolean enable) throws IllegalValueException {
		boolean setNRFlageRet = false;
		try {
			setNRFlageRet = mTVService.setNRFlage(enable);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return setNRFlageRet;
	}
	
	/**
	 * Get the PQ increase flag
	 */
	public boolean getPQIncreaseFlag() throws IllegalValueException {
		boolean getPQIncreaseFlagRet = false;
		try {
			// As with the other flags, false also covers a failed remote call.
			getPQIncreaseFlagRet = mTVService.getPQIncreaseFlag();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return getPQIncreaseFlagRet;
	}
	
	/**
	 * Set the PQ increase flag
	 * @return false Setting the PQ Increase flag is failure.
	 */
	public boolean setPQIncreaseFlag(boolean enable) throws IllegalValueException {
		boolean setPQIncreaseFlagRet = false;
		try {
			setPQIncreaseFlagRet = mTVService.setPQIncreaseFlag(enable);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return setPQIncreaseFlagRet;
	}
	
	/**
	 * Get the backlight degree
	 * @return int Range 0-100
	 * @throws IllegalValueException Obtain the degree is an exception.
	 */
	public int getBackLight() throws IllegalValueException {
		int backlight = 0;
		try {
			// A failed call leaves 0, which is in range, so it reads as zero backlight.
			backlight = mTVService.getBackLight();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		if(backlight < 0 || backlight > 100)
			throw new IllegalValueException();
		return backlight;
	}
	
	/**
	 * Set the backlight degree
	 * @param backlight Range 0-100
	 * @return false Setting the backlight is failure.
	 * @throws IllegalValueException Set the value is an exception.
	 */
	public boolean setBackLight(int backlight) throws IllegalValueException {
		// This check runs before anything else, so an out-of-range value throws without touching
		// the service.
		if(backlight < 0 || backlight > 100)
			throw new IllegalValueException();
		boolean setBackLightRet = false;
		try {
			setBackLightRet = mTVService.setBackLight(backlight);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return setBackLightRet;
	}
	
	/**
	 * Obtain the dynamic depth flag
	 * @return true opened
	 * @return false closed
	 */
	public boolean getDynamicDepthFlag() {
		boolean getDynamicDepthFlagRet = false;
		try {
			getDynamicDepthFlagRet = mTVService.getDynamicDepthFlag();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return getDynamicDepthFlagRet;
	}
	
	/**
	 * Set the dynamic depth flag
	 * @return false Setting the dynamic depth flag is failure.
	 */
	public boolean setDynamicDepthFlag(boolean enable) {
		boolean setDynamicDepthFlagRet = false;
		try {
			setDynamicDepthFlagRet = mTVService.setDynamicDepthFlag(enable);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return setDynamicDepthFlagRet;
	}
	
	/**
	 * Obtain the memmc flag
	 * @return true opened
	 * @return false closed
	 */
	public boolean getMemmcFlag() {
		boolean getMemmcFlagRet = false;
		try {
			getMemmcFlagRet = mTVService.getMemmcFlag();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return getMemmcFlagRet;
	}
	
	/**
	 * Set the memmc flag
	 * @return false Setting the memmc flag is failure.
	 */
	public boolean setMemmcFlag(boolean enable) {
		boolean setMemmcFlagRet = false;
		try {
			setMemmcFlagRet = mTVService.setMemmcFlag(enable);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return setMemmcFlagRet;
	}
	
	/**
	 * Obtain the black level flag
	 * @return true opened
	 * @return false closed
	 */
	public boolean getBlackLevelFlag() {
		boolean getBlackLevelFlagRet = false;
		try {
			getBlackLevelFlagRet = mTVService.getBlackLevelFlag();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return getBlackLevelFlagRet;
	}
	
	/**
	 * Set the black level flag
	 * @return false Setting the black level flag is failure.
	 */
	public boolean setBlackLevelFlag(boolean enable) {
		boolean setBlackLevelFlagRet = false;
		try {
			setBlackLevelFlagRet = mTVService.setBlackLevelFlag(enable);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return setBlackLevelFlagRet;
	}

	/** 
	 * judge if HDMI signal
	 */
	public boolean IsHDMI() {
		boolean isHdmi = false;

		try {
			isHdmi = mTVService.IsHDMI();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return isHdmi;
	}

	/**
	 * This is a single static slot, so only one auto tune listener exists for the whole process.
	 * The static callbacks below read it without any instance.
	 */
	private static IPcModeAutoTuneListener mPcAutoTuneListerner;

	/**
	 * Listener for PC mode auto tune events
	 */
    public interface IPcModeAutoTuneListener {
		// 自动调整开始
    	public void onAutoTuneStart();
		// 自动调整结束 true:调整成功 false:调整失败
    	public void onAutoTuneOver(boolean bComplet);
    }

    /**
     * The callback is registered first and the listener stored after. An event that arrives in
     * between still goes to the previous listener, or to none. A failed registration is only
     * printed, and the listener is stored anyway. Only one listener is held, so adding replaces
     * any earlier one.
     */
    public void addPcModeAutoTuneListener(IPcModeAutoTuneListener listener) {
        try {
        	// Each call registers again with the same handler instance and callback item; repeated
        	// calls send repeated registrations.
        	mTVService.registerCallback(TVCallBackHandler.getInstance(), ENUMCallBackItem.CH_CALLBACK_AUTOTUNE.ordinal());
		} catch (RemoteException e) {
			e.printStackTrace();
		}
        mPcAutoTuneListerner = listener;
    }

    /**
     * 删除自动调整监听器
     */
    public void delPcModeAutoTuneListener() {
    	// The listener is cleared before unregistering, so any event delivered while
    	// unregistration is in progress is dropped, not passed to the old listener.
    	mPcAutoTuneListerner = null;
        try {
        	mTVService.unregisterCallback(TVCallBackHandler.getInstance(), ENUMCallBackItem.CH_CALLBACK_AUTOTUNE.ordinal());
		} catch (RemoteException e) {
			e.printStackTrace();
		}
    }
    
    /**
     * 开始自动调整
     */
    public void startPcModeAutoTune(IPcModeAutoTuneListener listerner) {
    	// The listener is stored before registering and starting, so the start event can already
    	// reach it. A failed registration does not stop the start request. If the start request
    	// fails, no events come, and the listener may never be called.
    	mPcAutoTuneListerner = listerner;
        try {
        	mTVService.registerCallback(TVCallBackHandler.getInstance(), ENUMCallBackItem.CH_CALLBACK_AUTOTUNE.ordinal());
		} catch (RemoteException e) {
			e.printStackTrace();
		}
        try {
        	// This runs even when registration failed, so the tune may start with no callback path
        	// to the listener.
        	mTVService.startPcModeAtuoTune();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
    }
    
    /**
     * 自动调整开始
     */
    public static void onPcAutoTuneStart() {
    	// The static field is read once into a local. A concurrent clear between the null check
    	// and the call therefore cannot cause a NullPointerException; the listener that is called
    	// is the one held at the moment of the read.
    	IPcModeAutoTuneListener listener = mPcAutoTuneListerner;
    	if(listener != null) {
			listener.onAutoTuneStart();
    	}
    }
    
    /**
     * 自动调整结束
     */
    public static void onPcAutoTuneOver(boolean bComplet) {
    	// This uses the same local copy as onPcAutoTuneStart. bComplet is passed through
    	// unchanged: true means the tune succeeded and false means it failed.
    	IPcModeAutoTuneListener listener = mPcAutoTuneListerner;
    	if(listener != null) {
			listener.onAutoTuneOver(bComplet);
    	}
    }
	
	/**
	 * Get PC mode clock
	 * @return int
	 * @throws IllegalValueException Obtain the value is an exception.
	 */
	public int getClock() throws IllegalValueException {
		int resultInt = 0;
		try {
			// The clock is 0-100. A failed call gives 0, which passes the check.
			resultInt = mTVService.getClock();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		if(resultInt < 0 || resultInt > 100)
			throw new IllegalValueException();
		return resultInt;
	}
	
	/**
	 * Set PC mode clock
	 * @param clock value range 0 - 100
	 * @return false Setting the clock is failure.
	 * @throws IllegalValueException Set the value is an exception.
	 */
	public boolean setClock(int clock) throws IllegalValueException {
		boolean setClockRet = false;
		if (clock < 0 || clock > 100)
			throw new IllegalValueException();
		try {
			setClockRet = mTVService.setClock(clock);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return setClockRet;
	}
	
	/**
	 * Get PC mode Phase
	 * @return int
	 * @throws IllegalValueException Obtain the value is an exception.
	 */
	public int getPhase() throws IllegalValueException {
		int resultInt = 0;
		try {
			// The phase is 0-100. A failed call gives 0, which passes the check.
			resultInt = mTVService.getPhase();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		if(resultInt < 0 || resultInt > 100)
			throw new IllegalValueException();
		return resultInt;
	}
	
	/**
	 * Set PC mode Phase
	 * @param value value range 0 - 100
	 * @return false Setting the Phase is failure.
	 * @throws IllegalValueException Set the value is an exception.
	 */
	public boolean setPhase(int value) throws IllegalValueException {
		boolean setPhaseRet = false;
		if (value < 0 || value > 100)
			throw new IllegalValueException();
		try {
			setPhaseRet = mTVService.setPhase(value);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return setPhaseRet;
	}
	
	
	/**
	 * Get PC mode flag
	 * @return true:PC mode auto mode
	 * @return false:PC mode manual mode
	 */
	public boolean getPCModeFlag() throws IllegalValueException {
		boolean getPCModeFlagRet = false;
		try {
			// true means auto mode and false means manual mode. A failed call also yields false,
			// so it reads as manual.
			getPCModeFlagRet = mTVService.getPCModeFlag();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return getPCModeFlagRet;
	}
	
	/**
	 * Set PC mode flag
	 * @param bEnable true set auto mode flase set manual mode
	 * @return false Setting the mode flag is failure.
	 */
	public boolean setPCModeFlag(boolean bEnable) throws IllegalValueException {
		boolean setPCModeFlagRet = false;

        try {
        	setPCModeFlagRet = mTVService.setPCModeFlag(bEnable);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return setPCModeFlagRet;
	}
	
	/**
	 * Get PC Resolution
	 * @return ENUMResolution
	 * @throws IllegalValueException Obtain the value is an exception.
	 */
	public ENUMResolution getResolution() throws IllegalValueException {
		int resultInt = 0;
		try {
			// The code is used as the ENUMResolution ordinal. Only constants from
			// CH_SELECT_RESOLUTION_1024 to CH_SELECT_RESOLUTION_1366 are accepted.
			resultInt = mTVService.getResolution();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		if(resultInt < ENUMResolution.CH_SELECT_RESOLUTION_1024.ordinal() ||
				resultInt > ENUMResolution.CH_SELECT_RESOLUTION_1366.ordinal())
			throw new IllegalValueException();
		return ENUMResolution.values()[resultInt];
	}
	
	/**
	 * Set PC resolution
	 * @param resolution
	 * @return false Setting the resolution is failure.
	 * @throws IllegalValueException Set the value is an exception.
	 */
	public boolean setResolution(ENUMResolution resolution) throws IllegalValueException {
		boolean setResolutionRet = false;
		// A null argument throws NullPointerException before the range check.
		int plModeVal = resolution.ordinal();
		if(plModeVal < ENUMResolution.CH_SELECT_RESOLUTION_1024.ordinal() ||
				plModeVal > ENUMResolution.CH_SELECT_RESOLUTION_1366.ordinal())
			throw new IllegalValueException();
		try {
			setResolutionRet = mTVService.setResolution(plModeVal);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return setResolutionRet;
	}
	
	/**
	 * Get pixel move flag
	 * @return true open
	 * @return false close
	 */
	public boolean getPixelMoveFlag() throws IllegalValueException {
		boolean getPixelMoveFlagRet = false;
		try {
			getPixelMoveFlagRet = mTVService.getPixelMoveFlag();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return getPixelMoveFlagRet;
	}
	
	/**
	 * Set pixel move flag
	 * @return false Setting the pixel move flag is failure.
	 */
	public boolean setPixelMoveFlag(boolean enable) throws IllegalValueException {
		boolean setPixelMoveFlagRet = false;
		try {
			setPixelMoveFlagRet = mTVService.setPixelMoveFlag(enable);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return setPixelMoveFlagRet;
	}

	/**
	 * Get the 4x3 edge mode
	 * @return ENUM4X3EdgeMode
	 * @throws IllegalValueException Obtain the value is an exception.
	 */
	public ENUM4X3EdgeMode get4X3EdgeMode() throws IllegalValueException {
		int edgemode = 0;
		try {
			// A failed call leaves 0. It is treated as a mode code like any other, mapped when in
			// range and otherwise rejected.
			edgemode = mTVService.get4X3EdgeMode();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		if((edgemode < ENUM4X3EdgeMode.CH_4X3_EDGE_MODE_OFF.ordinal()) || 
				edgemode > ENUM4X3EdgeMode.CH_4X3_EDGE_MODE_GRAY_MOVE.ordinal())
			throw new IllegalValueException();
		return ENUM4X3EdgeMode.values()[edgemode];
	}
	
	/**
	 * Set the 4x3 edge mode
	 * @param ENUM4X3EdgeMode
	 * @return false Setting the edge mode is failure.
	 * @throws IllegalValueException Set the value is an exception.
	 */
	public boolean set4X3EdgeMode(ENUM4X3EdgeMode edgeeodemode) throws IllegalValueException {
		boolean set4X3EdgeModeRet = false;
		int mode = edgeeodemode.ordinal();
		if((mode < ENUM4X3EdgeMode.CH_4X3_EDGE_MODE_OFF.ordinal()) || 
				mode > ENUM4X3EdgeMode.CH_4X3_EDGE_MODE_GRAY_MOVE.ordinal())
			throw new IllegalValueException();
		try {
			set4X3EdgeModeRet = mTVService.set4X3EdgeMode(mode);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return set4X3EdgeModeRet;
	}

	/**
	 * Get screen protect mode
	 * @return ENUMScreenProtectMode
	 * @throws IllegalValueException Obtain the value is an exception.
	 */
	public ENUMScreenProtectMode getScreenProtectMode() throws IllegalValueException {
		int screenProtectMode = 0;
		try {
			// Only codes from CH_SCREEN_PROTECT_MODE_PARTICLE to CH_SCREEN_PROTECT_MODE_EYELOVE
			// are mapped. A failed call leaves 0 and follows the same rule.
			screenProtectMode = mTVService.getScreenProtectMode();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		if(screenProtectMode < ENUMScreenProtectMode.CH_SCREEN_PROTECT_MODE_PARTICLE.ordinal() ||
				screenProtectMode > ENUMScreenProtectMode.CH_SCREEN_PROTECT_MODE_EYELOVE.ordinal())
			throw new IllegalValueException();
		return ENUMScreenProtectMode.values()[screenProtectMode];
	}
	
	/**
	 * Set screen protect mode
	 * @param screenProtectMode
	 * @return false Setting the screen protect mode is failure.
	 * @throws IllegalValueException Set the value is an exception.
	 */
	public boolean setScreenProtectMode(ENUMScreenProtectMode screenProtectMode) throws IllegalValueException {
		boolean setScreenProtectModeRet = false;
		int screenProtectModeVal = screenProtectMode.ordinal();
		if(screenProtectModeVal < ENUMScreenProtectMode.CH_SCREEN_PROTECT_MODE_PARTICLE.ordinal() ||
				screenProtectModeVal > ENUMScreenProtectMode.CH_SCREEN_PROTECT_MODE_EYELOVE.ordinal())
			throw new IllegalValueException();
		try {
			setScreenProtectModeRet = mTVService.setScreenProtectMode(screenProtectModeVal);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return setScreenProtectModeRet;
	}
	
	/**
	 * Get power save flag
	 * @return the power save flag
	 */
	public boolean getPowerSaveFlag() throws IllegalValueException {
		boolean getPowerSaveFlagRet = false;
		try {
			getPowerSaveFlagRet = mTVService.getPowerSaveFlag();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return getPowerSaveFlagRet;
	}
	
	/**
	 * Set power save flag
	 * @param powerSaveFlag
	 * @return false Setting the power save flag is failure.
	 */
	public boolean setPowerSaveFlag(boolean powerSaveFlag) throws IllegalValueException {
		boolean setPowerSaveFlagRet = false;
        try {
        	setPowerSaveFlagRet = mTVService.setPowerSaveFlag(powerSaveFlag);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return setPowerSaveFlagRet;
	}

	/**
	 * Get power consumption value
	 * @return power consumption, 0-100
	 * @throws IllegalValueException Obtain the value is an exception.
	 */
	public int getPowerConsumption() throws IllegalValueException {
		int powerSaveConsumption = 0;
		try {
			// The consumption value is 0-100. A failed call leaves 0, which is returned as a real
			// reading.
			powerSaveConsumption = mTVService.getPowerConsumption();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		if(powerSaveConsumption < 0 || powerSaveConsumption > 100)
			throw new IllegalValueException();
		return powerSaveConsumption;
	}

	/**
	 * Get Eye Love flag
	 * @return the result of getting Eye Love flag.
	 */
	public boolean getEyeLoveFlag() throws IllegalValueException {
		boolean getEyeLoveFlagRet = false;
        try {
        	getEyeLoveFlagRet =  mTVService.getEyeLoveFlag();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return getEyeLoveFlagRet;
	}

	/**
	 * Set Eye Love flag
	 * @param eyeloveFlag open close for the EyeLove
	 * @return the result of set Eye Love flag.
	 */
	public boolean setEyeLoveFlag(boolean eyeloveFlag) throws IllegalValueException {
		boolean setEyeLoveFlagRet = false;
        try {
        	setEyeLoveFlagRet = mTVService.setEyeLoveFlag(eyeloveFlag);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return setEyeLoveFlagRet;
	}
	
	/**
	 * Get Skin tone item value
	 * @return int SKIN item value
	 * @throws IllegalValueException Obtain the value is an exception.
	 */
	public int getColorRoomSkin() throws IllegalValueException {
		int item = ENUMColorRoomItem.CH_COLOR_ROOM_ITEM_SKIN.ordinal();
		int resultInt = 0;
		try {
			// Color room items are signed, -50 to 50. A failed call leaves 0, the neutral middle,
			// so the failure is not visible to the caller.
			resultInt = mTVService.getColorRoomItem(item);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		if(resultInt < -50 || resultInt > 50)
			throw new IllegalValueException();
		return resultInt;
	}

	/**
	 * Set the Skin tone item value
	 * @param skintone skin tone value.
	 * @return false Setting the skin tone is failure.
	 * @throws IllegalValueException Set the value is an exception.
	 */
	public boolean setColorRoomSkin(int skintone) throws IllegalValueException {
		int item = ENUMColorRoomItem.CH_COLOR_ROOM_ITEM_SKIN.ordinal();
		boolean setSkinToneFlagRet = false;
		// Both ends are inclusive. For example, -50 is sent and -51 throws before any remote call.
		if(skintone < -50 || skintone > 50)
			throw new IllegalValueException();
		try {
			setSkinToneFlagRet = mTVService.setColorRoomItem(item, skintone);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return setSkinToneFlagRet;
	}

	/**
	 * Get R item value
	 * @return int R item value
	 * @throws IllegalValueException Obtain the value is an exception.
	 */
	public int getColorRoomR() throws IllegalValueException {
		int item = ENUMColorRoomItem.CH_COLOR_ROOM_ITEM_RED.ordinal();
		int resultInt = 0;
		try {
			resultInt = mTVService.getColorRoomItem(item);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		if(resultInt < -50 || resultInt > 50)
			throw new IllegalValueException();
		return resultInt;
	}

	/**
	 * Set R item value
	 * @param color R item value.
	 * @return false Setting the R item is failure.
	 * @throws IllegalValueException Set the value is an exception.
	 */
	public boolean setColorRoomR(int color) throws IllegalValueException {
		int item = ENUMColorRoomItem.CH_COLOR_ROOM_ITEM_RED.ordinal();
		boolean setColorRet = false;
		if(color < -50 || color > 50)
			throw new IllegalValueException();
		try {
			setColorRet = mTVService.setColorRoomItem(item, color);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return setColorRet;
	}
	/**
	 * Get G item value
	 * @return int G item value
	 * @throws IllegalValueException Obtain the value is an exception.
	 */
	public int getColorRoomG() throws IllegalValueException {
		int item = ENUMColorRoomItem.CH_COLOR_ROOM_ITEM_GREEN.ordinal();
		int resultInt = 0;
		try {
			resultInt = mTVService.getColorRoomItem(item);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		if(resultInt < -50 || resultInt > 50)
			throw new IllegalValueException();
		return resultInt;
	}

	/**
	 * Set G item value
	 * @param color G item value.
	 * @return false Setting the G item is failure.
	 * @throws IllegalValueException Set the value is an exception.
	 */
	public boolean setColorRoomG(int color) throws IllegalValueException {
		int item = ENUMColorRoomItem.CH_COLOR_ROOM_ITEM_GREEN.ordinal();
		boolean setColorRet = false;
		if(color < -50 || color > 50)
			throw new IllegalValueException();
		try {
			setColorRet = mTVService.setColorRoomItem(item, color);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return setColorRet;
	}
	
	/**
	 * Get B item value
	 * @return int B item value
	 * @throws IllegalValueException Obtain the value is an exception.
	 */
	public int getColorRoomB() throws IllegalValueException {
		int item = ENUMColorRoomItem.CH_COLOR_ROOM_ITEM_BLUE.ordinal();
		int resultInt = 0;
		try {
			resultInt = mTVService.getColorRoomItem(item);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		if(resultInt < -50 || resultInt > 50)
			throw new IllegalValueException();
		return resultInt;
	}

	/**
	 * Set B item value
	 * @param color B item value.
	 * @return false Setting the B item is failure.
	 * @throws IllegalValueException Set the value is an exception.
	 */
	public boolean setColorRoomB(int color) throws IllegalValueException {
		int item = ENUMColorRoomItem.CH_COLOR_ROOM_ITEM_BLUE.ordinal();
		boolean setColorRet = false;
		if(color < -50 || color > 50)
			throw new IllegalValueException();
		try {
			setColorRet = mTVService.setColorRoomItem(item, color);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return setColorRet;
	}

	/**
	 * Get Y item value
	 * @return int Y item value
	 * @throws IllegalValueException Obtain the value is an exception.
	 */
	public int getColorRoomY() throws IllegalValueException {
		int item = ENUMColorRoomItem.CH_COLOR_ROOM_ITEM_YELLOW.ordinal();
		int resultInt = 0;
		try {
			resultInt = mTVService.getColorRoomItem(item);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		if(resultInt < -50 || resultInt > 50)
			throw new IllegalValueException();
		return resultInt;
	}

	/**
	 * Set Y item value
	 * @param color Y item value.
	 * @return false Setting the Y item is failure.
	 * @throws IllegalValueException Set the value is an exception.
	 */
	public boolean setColorRoomY(int color) throws IllegalValueException {
		int item = ENUMColorRoomItem.CH_COLOR_ROOM_ITEM_YELLOW.ordinal();
		boolean setColorRet = false;
		if(color < -50 || color > 50)
			throw new IllegalValueException();
		try {
			setColorRet = mTVService.setColorRoomItem(item, color);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return setColorRet;
	}
	/**
	 * Get P item value
	 * @return int P item value
	 * @throws IllegalValueException Obtain the value is an exception.
	 */
	public int getColorRoomP() throws IllegalValueException {
		int item = ENUMColorRoomItem.CH_COLOR_ROOM_ITEM_PURPLE.ordinal();
		int resultInt = 0;
		try {
			resultInt = mTVService.getColorRoomItem(item);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		if(resultInt < -50 || resultInt > 50)
			throw new IllegalValueException();
		return resultInt;
	}

	/**
	 * Set P item value
	 * @param color P item value.
	 * @return false Setting the P item is failure.
	 * @throws IllegalValueException Set the value is an exception.
	 */
	public boolean setColorRoomP(int color) throws IllegalValueException {
		int item = ENUMColorRoomItem.CH_COLOR_ROOM_ITEM_PURPLE.ordinal();
		boolean setColorRet = false;
		if(color < -50 || color > 50)
			throw new IllegalValueException();
		try {
			setColorRet = mTVService.setColorRoomItem(item, color);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return setColorRet;
	}
	
	/**
	 * Get C item value
	 * @return int C item value
	 * @throws IllegalValueException Obtain the value is an exception.
	 */
	public int getColorRoomC() throws IllegalValueException {
		int item = ENUMColorRoomItem.CH_COLOR_ROOM_ITEM_CYAN.ordinal();
		int resultInt = 0;
		try {
			resultInt = mTVService.getColorRoomItem(item);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		if(resultInt < -50 || resultInt > 50)
			throw new IllegalValueException();
		return resultInt;
	}

	/**
	 * Set C item value
	 * @param color C item value.
	 * @return false Setting the C item is failure.
	 * @throws IllegalValueException Set the value is an exception.
	 */
	public boolean setColorRoomC(int color) throws IllegalValueException {
		int item = ENUMColorRoomItem.CH_COLOR_ROOM_ITEM_CYAN.ordinal();
		boolean setColorRet = false;
		if(color < -50 || color > 50)
			throw new IllegalValueException();
		try {
			setColorRet = mTVService.setColorRoomItem(item, color);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return setColorRet;
	}

	/**
	 * Reset the picture
	 * @return true for success .
	 */
	public boolean resetPictrue() {
		boolean resetPictrueRet = false;
        try {
        	// false means either that the service reported failure or that the remote call threw.
        	resetPictrueRet = mTVService.resetPictrue();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return resetPictrueRet;
	}
	
	/**
	 * Reset the picture color space
	 * @return true for success .
	 */
	public boolean resetPictureColorSpace() {
		boolean resetPictureColorSpaceRet = false;
        try {
        	resetPictureColorSpaceRet = mTVService.resetPictureColorSpace();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return resetPictureColorSpaceRet;
	}
	

	/**
	 * Get APL block data table
	 * @return int[] APL block data.
	 */
	public int[] getAPLBlockDataTbl() {
		// The one-element zero array is returned only when the remote call fails. Otherwise the
		// service's table is returned as it came back.
		int tbl[] = new int[1];
        try {
        	tbl = mTVService.getAPLBlockDataTbl();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return tbl;
	}
}
