package solradex.waterfall;

import android.content.Context;
import android.view.KeyEvent;
import android.view.animation.Interpolator;

/**
 * Abstract base class for handling smooth scrolling behavior for RecycleView.
 * <p></p>
 * It provides a default to overwrite on key/point user-action , to make the list
 * scroll in smooth way.
 */
public abstract class AbsRecycleViewSmoothFlinger {


    public final static String TAG = "SmoothFlinger";
    public final static boolean DEBUG = false;
    Interpolator mInterpolator;
    LongPress mLongPress;


    /**
     * time span between two key event
     */
    public long lastKeyTime;

    /**
     * Tracks how long a key has been held by adding up the gaps between repeated key-down events.
     */
    static class LongPress {
        private long mLastkeyDownTime = 0;
        long pressedTime, downDeltaTime = 0;
        final long startTime;
        boolean discarded = false;
        /**
         * Static, so changing it affects every LongPress instance.
         */
        static int FLING_VELOCITY = 1000;

        LongPress(long startTime) {
            this.startTime = startTime;
            this.mLastkeyDownTime = startTime;
        }

        /**
         * Example: startTime=1000, down(1050) gives delta 50 and pressedTime 50; then down(1120)
         * gives delta 70 and pressedTime 120.
         */
        LongPress down(long eventTime) {
            downDeltaTime = eventTime - mLastkeyDownTime;
            pressedTime += downDeltaTime;
            mLastkeyDownTime = eventTime;
            return this;
        }

        long getLastDownTimeDelta() {
            return downDeltaTime;
        }

        int getFlingVelocity() {
            return FLING_VELOCITY;
        }

        /**
         * Only marks this press as discarded; the passed time is not recorded.
         */
        LongPress up(long eventTime) {
            discarded = true;
            return this;
        }

        @Override
        public String toString() {
            return "LongPress{" +
                    ", startTime=" + startTime +
                    ", pressedTime=" + pressedTime +
                    ", downDeltaTime=" + downDeltaTime +
                    '}';
        }
    }

    /**
     * flying behaves horizontally if is false otherwise vertical
     */
    boolean iSVercial = true;

    /**
     * default long fling duration
     */
    long fullFlingDuration = 1000;

    /**
     * default short fling  duration
     */
    long singleKeyDuration = 100;

    /**
     * configurable smooth factor
     */
    float flingSmooth = 1.0f;

    public void setVercial(boolean vercial) {
        iSVercial = vercial;
    }

    /**
     * Key event dispatcher callback
     *
     * @param event
     * @return true to intercept super#DispatchKey
     */
    public abstract boolean takeDispatchKeyEventPreIme(KeyEvent event);


    /**
     * Fixed at construction; every fling goes through this view.
     */
    final IFlyableView mIFlyableView;

    public AbsRecycleViewSmoothFlinger(IFlyableView list) {
        mIFlyableView = list;
    }


    public interface IFlyableView {
        boolean fling(int velocityX, int velocityY);

        boolean isScrolling();

        boolean isInLayout();

        Context getContext();
    }
}
