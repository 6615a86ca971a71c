/*
 * Single-method callback signalling that the first video frame did not arrive in time.
 */
package com.ralsadex.player.onlineeduplayer;

public interface VideoFirstFrameTimeoutListener {
	void onFirstFrameTimeout();
}
