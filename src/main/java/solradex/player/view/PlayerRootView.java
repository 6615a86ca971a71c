/*
 * Creates two full-size FrameLayouts at construction and stacks them, with the player container
 * added first and the UI container added second.
 */
package solradex.player.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A manager's root: the player view container below, the UI container above.
 */
public class PlayerRootView extends PlayerBaseView {
    private final FrameLayout playerParentView;
    private final FrameLayout playerUIParentView;

    public PlayerRootView(Context context) {
        super(context);
        playerParentView = new FrameLayout(context);
        playerUIParentView = new FrameLayout(context);
        // Add order sets drawing order: the later child draws over the earlier one, so the UI
        // layer covers the player layer.
        addView(playerParentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(playerUIParentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ViewGroup getPlayerParentView() {
        return playerParentView;
    }

    public ViewGroup getPlayerUIParentView() {
        return playerUIParentView;
    }

    /**
     * Clears only the player layer, while the UI layer keeps its children.
     */
    public void removePlayerView() {
        playerParentView.removeAllViews();
    }

    public void show(boolean show) {
        // INVISIBLE rather than GONE keeps the view's layout size while it is hidden.
        setVisibility(show ? VISIBLE : INVISIBLE);
    }
}
