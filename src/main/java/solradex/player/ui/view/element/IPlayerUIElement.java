/*
 * Contract for a player overlay view that can be shown, hidden, reset and released.
 */
package solradex.player.ui.view.element;

import android.view.View;

public interface IPlayerUIElement {
    void show();
    void hidden();
    boolean isShowing();


    void reset();
    void release();


    View getElementView();


}
