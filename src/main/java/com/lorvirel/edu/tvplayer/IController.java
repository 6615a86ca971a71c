/*
 * Playback contract offered to controls: path, start, pause and seek, plus queries for position,
 * duration, buffering and validity.
 */
package com.lorvirel.edu.tvplayer;

import android.view.View;

public interface IController {
	void setVideoPath(String videoPath);

	long getVideoCurrentPosition();

	long getVideoDuration();

	void videoSeekTo(long duration);

	void startVideo();

	void pauseVideo();

	boolean isVideoPlaying();

	int getVideoBufferPercentage();

	boolean isValid();
	
	View getVideoView();
	
	boolean isBuffering();
}
