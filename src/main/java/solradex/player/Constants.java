/*
 * Shared string constants: two log tags and one key name.
 */
package solradex.player;

public class Constants {
    public static final String TAG = "PlayerManager";
    public static final String VIEW_TAG = "PlayerView";
    public static final String KEY_VIDEO_ASSETS = "videoAssets";
}
