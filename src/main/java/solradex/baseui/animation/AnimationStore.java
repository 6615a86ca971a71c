package solradex.baseui.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

/**
 * The focus animations of the TV widgets.
 */
public class AnimationStore {

    public static TimeInterpolator defaultDecelerationInterpolator() {
        return new DecelerateInterpolator(1.5f);
    }

    /** A scale that overshoots a little and settles: the "bounce" of a focused cover. */
    public static class FocusBounceInterpolator {
        public static TimeInterpolator getScaleInterpolator() {
            return new OvershootInterpolator(1.2f);
        }
    }

    /** An animation (not started) of the view's scale to (scaleX, scaleY), bouncing unless linear. */
    public static Animator generateCoverBounceScaleAnimator(View view, float scaleX, float scaleY,
                                                            boolean linear, int duration) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", scaleX),
                ObjectAnimator.ofFloat(view, "scaleY", scaleY));
        set.setDuration(duration);
        set.setInterpolator(linear ? null : FocusBounceInterpolator.getScaleInterpolator());
        return set;
    }
}
