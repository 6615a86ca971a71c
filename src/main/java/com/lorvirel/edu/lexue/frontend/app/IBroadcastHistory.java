package com.lorvirel.edu.lexue.frontend.app;

/**
 * Tells another app (a launcher's history) that a video was watched; a channel build supplies the
 * implementation, com.lorvirel.edu.lexue.frontend.BroadcastHistory, loaded by name.
 */
public interface IBroadcastHistory {
    void sendHistoryBroadcast(String pId, String productName, String classId, String classKeyId,
                              String videoId, String videoName, String duration, String totalDuration,
                              String mediaCount, String videoPosition, String verticalPoster,
                              String horizontalPoster);
}
