package solradex.player.ad;

/**
 * Listener for ad playback stages, from start and buffering to end or data error.
 */
public interface IAdFrontPlayingCallback {
    /**
     * ad开始播放的回调
     *
     * @param duration the playing ad's duration
     */
    void onAdStart(int duration);

    void onAdPrepared();

    void onAdBufferStart();

    void onAdBufferEnd();

    /**
     * ad播放完成的回调
     */
    void onAdEnd();

    void onAdDataError();

}
