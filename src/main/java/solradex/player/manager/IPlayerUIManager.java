/*
 * Declares the controller that owns the player UIs. UIs are added, removed and looked up by
 * UIType, shown through showUI, and linked both to a player manager and to a second multi-player
 * manager.
 */
package solradex.player.manager;

import android.view.KeyEvent;
import android.view.View;

import java.util.List;

import solradex.player.ui.IPlayerUI;
import solradex.player.ui.UIType;

public interface IPlayerUIManager {

    void init(PlayerUIConfiguration uiConfiguration);

    void addUI(List<IPlayerUI> uiList);

    void addUI(IPlayerUI ui);

    void removeUI(IPlayerUI ui);

    void setPlayerManager(IPlayerManager playerManager);

    void setMultiPlayerManager(IPlayerManager multiPlayerManager);

    void startPlayerProgress();

    void stopPlayerProgress();

    void showUI(UIType type);

    View getRootView();

    IPlayerUI getUI(UIType type);

    IPlayerUI getCurrentUI();

    void clearUI();

    void show(boolean uiShow);

    void setEnabled(boolean enable);

    /**
     * The boolean result lets the caller tell whether the UI took the key event.
     */
    boolean interceptKeyDown(int keyCode, KeyEvent keyEvent);

    void release();

    void stop();

    void resume();

    PlayerUIConfiguration getPlayerUIConfiguration();
}
