/*
 * Turns a held D-pad key along the list's axis into one fast fling. The first key-down only
 * creates a LongPress and lets the event through. Later downs are consumed while the LongPress
 * records them. On key-up, a press longer than singleKeyDuration flings at 20000 in the key's
 * direction. A shorter press just clears the state.
 */
package solradex.waterfall;

import android.os.SystemClock;
import android.view.KeyEvent;

public class LongKeySmoothFlinger extends AbsRecycleViewSmoothFlinger {

    public LongKeySmoothFlinger(IFlyableView iFlyableView) {
        super(iFlyableView);
    }

    @Override
    public boolean takeDispatchKeyEventPreIme(KeyEvent event) {
        // Times are milliseconds since boot, as uptimeMillis counts them, not thread CPU
        // time.
        long currentTime = SystemClock.uptimeMillis();
        // -1 means up or left, 1 means down or right, and 0 means a key off this list's axis. For
        // example, DPAD_LEFT on a vertical list gives 0 and the event is not handled.
        int keyCodeIndex = iSVercial ? (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP ? -1 : event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN ? 1 : 0)
                : (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT ? -1 : event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT ? 1 : 0);
        if (keyCodeIndex == 0) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (mLongPress == null) {
                mLongPress = new LongPress(currentTime);
                return false;
            }
            mLongPress.down(currentTime);
            mLongPress.getFlingVelocity();
            return true/*consume*/;
        } else if (event.getAction() == KeyEvent.ACTION_UP && mLongPress != null) {
            mLongPress.up(currentTime);
            if (mLongPress.pressedTime > singleKeyDuration) {
                mLongPress = null;
                final int velocity = 20000;
                // For example, DPAD_UP on a vertical list gives -20000, so the call is fling(0,
                // -20000).
                int velocityValue = velocity * keyCodeIndex;
                if (iSVercial) {
                    mIFlyableView.fling(0, velocityValue);
                } else {
                    mIFlyableView.fling(velocityValue, 0);
                }
                return true/*consume*/;
            }
            // A short press also clears the state, so the next key-down starts a new LongPress and
            // is not consumed.
            mLongPress = null;
        }
        return false;
    }
}
