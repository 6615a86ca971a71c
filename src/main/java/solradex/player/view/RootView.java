package solradex.player.view;

import android.content.Context;

/**
 * PlayerManager's root: holds the video player, the ad player and the root UI, stacked.
 */
public class RootView extends PlayerBaseView {
    public RootView(Context context) {
        super(context);
    }
}
