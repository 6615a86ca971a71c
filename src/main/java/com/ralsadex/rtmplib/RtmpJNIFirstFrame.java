/*
 * Supplies the integer that RtmpJNI.checkFirstFrame returns whenever this callback is set.
 */
package com.ralsadex.rtmplib;

public interface RtmpJNIFirstFrame {
	public int onCheckFrame();
}
