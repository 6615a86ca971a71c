package solradex.player.model;

/**
 * VideoModel compares and hashes by vid alone, ignoring name and extra.
 */
public interface IVideo {
    /**
     * @return 视频ID
     */
    String getVid();

    /**
     * @return 视频名称
     */
    String getVideoName();

    Object getExtra();
}
