/*
 * Two string key constants, shared by code in the view package.
 */
package solradex.player.ui.view;

public class Constants {
    public static final String KEY_VIDEO_ASSETS = "videoAssets";
    public static final String KEY_IMAGE_URL = "imageUrl";
}
