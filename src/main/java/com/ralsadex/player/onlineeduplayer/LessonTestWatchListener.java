/*
 * Single-method callback signalling the start of a lesson test watch.
 */
package com.ralsadex.player.onlineeduplayer;

public interface LessonTestWatchListener {
	void onStartTestWatch();
}
