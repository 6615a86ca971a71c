/*
 * Filters D-pad key events on the scroll axis before the IME sees them, and consumes repeated
 * key-downs while the tracked long press stays below a set interval. The parent's iSVercial
 * chooses between the up/down keys and the left/right keys. The parent's mLongPress carries press
 * state from each key-down to the matching key-up.
 */
package solradex.waterfall;

import android.os.SystemClock;
import android.view.KeyEvent;

/**
 * 按键平滑滑动器
 *
 */
public class NegativeLongKeySmoothScroller extends AbsRecycleViewSmoothFlinger {
    public static final String TAG = "NegativeScroller";
    static final int TIME_ADVANCE = -1;
    static final int TIME_LOW = 80;
    private int time_interval = 48;

    public NegativeLongKeySmoothScroller(IFlyableView flyableView) {
        super(flyableView);
        // The interval starts negative, so every event passes through until
        // setKeyReleaseTimeInterval is given a value of zero or more.
        setKeyReleaseTimeInterval(TIME_ADVANCE);
    }

    public void setKeyReleaseTimeInterval(int time_interval) {
        this.time_interval = time_interval;
    }

    @Override
    public boolean takeDispatchKeyEventPreIme(KeyEvent event) {
        if (time_interval < 0) {
            return false;
        }
        long now = SystemClock.uptimeMillis();

        // -1 and 1 mark the backward and forward keys of the current axis. 0 means any other key,
        // which this method never consumes.
        int keyOrientation = -1;
        if (iSVercial) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                keyOrientation = -1;
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                keyOrientation = 1;
            } else {
                keyOrientation = 0;
            }
        } else {
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                keyOrientation = -1;
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                keyOrientation = 1;
            } else {
                keyOrientation = 0;
            }
        }
        if (keyOrientation == 0) {
            return false;
        }

        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // A tracked, non-discarded press means this key-down is a repeat of the press already
            // under way.
            if (mLongPress != null && !mLongPress.discarded) {
                LongPress longPress = mLongPress.down(now);
                // With an interval of 48, a repeat whose returned pressedTime is 30 is consumed. A
                // repeat at 48 or more ends the press and passes through.
                if (longPress.pressedTime < time_interval) {
                    return true;
                } else {
                    mLongPress.up(now);
                    return false;
                }

            } else {
                // The first key-down, or one after a discarded press, only starts tracking and is
                // not consumed.
                mLongPress = new LongPress(now);
            }
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            // Key-up ends the press and clears it, so the next key-down starts tracking afresh.
            if (mLongPress != null) {
                mLongPress.up(now);
                mLongPress = null;
            }
        }
        return false;
    }
}
