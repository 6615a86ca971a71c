package solradex.player.view;

import android.content.Context;

/**
 * The UI manager's root: holds the UI that is shown.
 */
public class UIRootView extends PlayerBaseView {
    public UIRootView(Context context) {
        super(context);
    }
}
