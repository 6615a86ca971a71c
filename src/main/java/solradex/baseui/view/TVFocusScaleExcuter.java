package solradex.baseui.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import solradex.baseui.animation.AnimationStore;

/**
 * Scales a view when it gains or loses focus.
 */
public class TVFocusScaleExcuter {
    public static final int DEFAULT_DURATION = 300;

    /** Starts and returns an animation of the view's scale to (scaleX, scaleY). */
    public static Animator scaleTo(View view, float scaleX, float scaleY, int duration) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", scaleX),
                ObjectAnimator.ofFloat(view, "scaleY", scaleY));
        set.setDuration(duration);
        set.setInterpolator(AnimationStore.defaultDecelerationInterpolator());
        set.start();
        return set;
    }
}
