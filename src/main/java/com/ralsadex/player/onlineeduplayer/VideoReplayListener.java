/*
 * Single-method callback through which a listener is asked to replay the video.
 */
package com.ralsadex.player.onlineeduplayer;

public interface VideoReplayListener {
	void replayVideo();
}
