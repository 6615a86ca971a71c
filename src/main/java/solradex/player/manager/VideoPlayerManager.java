package solradex.player.manager;

/**
 * The player manager of the main video.
 */
public class VideoPlayerManager extends BasePlayerManager {
}
