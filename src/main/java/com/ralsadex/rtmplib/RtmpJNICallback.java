/*
 * Receives each error code that RtmpJNI.onNativeCallback forwards to it.
 */
package com.ralsadex.rtmplib;

public interface RtmpJNICallback {
	public void onCallback(int errorCode);
}
