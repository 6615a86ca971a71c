/*
 * Runs focus animations on views: a Y-axis translation, and a scale-up or scale-back. Each kind is
 * tracked through its own view tag. Each entry point first cancels whatever Animator is stored
 * under its tag. It then starts a new animator, stores it under the same tag, and clears the tag
 * when that animator ends. Translation and scale use separate tag keys, so both can run on one
 * view at once. Callers must pass a non-null view, because both entry points dereference it with
 * !!.
 */
package com.lorvirel.edu.lexue.frontend.helper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Build
import android.util.Log
import android.view.View

import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter.TowPictureItemPresenter

import solradex.baseui.FConfig
import solradex.baseui.animation.AnimationStore
import solradex.baseui.view.TVFocusScaleExcuter

/**
 * @Description 处理焦点图片Y轴Translation及缩放的变化
 */
class TowPictureItemAnimatorHelper {

    companion object {

        /**
         * The cancel must come before the new tag is set: Animator.cancel also delivers
         * onAnimationEnd, whose listener nulls the tag. In the reverse order that listener would
         * erase the reference to the new animator.
         */
        fun handleTranslationY(v: View?, fromY: Float, toY: Float, duration: Int) {
            if (FConfig.DEBUG) {
                if (v != null) {
                    Log.v(
                        TowPictureItemPresenter.TAG,
                        "handleTranslationY v is " + v + " Tag is " + v.getTag()
                    )
                }
            }
            cancelPrevTranslationAnimator(v!!)
            markTranslationAnimTag(v, bounceTranslationTo(v, fromY, toY, duration))
        }

        /**
         * Builds the animator and starts it at once, then returns it so the caller can store it in
         * the view tag.
         */
        private fun bounceTranslationTo(v: View?, fromY: Float, toY: Float, duration: Int): Animator? {
            if (FConfig.DEBUG) {
                Log.d(
                    TowPictureItemPresenter.TAG,
                    "translationYTo v is $v fromY is $fromY toY is $toY"
                )
            }
            val animator: Animator? =
                generateCoverBounceTranslationAnimator(v,
                    fromY, toY, duration)
            if (animator != null) {
                animator.start()
            }
            return animator
        }

        private fun generateCoverBounceTranslationAnimator(
            view: View?,
            fromYValue: Float,
            toYValue: Float,
            duration: Int
        ): Animator {
            // A set with a single child gives the caller one Animator to tag and cancel.
            val set = AnimatorSet()
            val animator = ObjectAnimator.ofFloat(view, "translationY", fromYValue, toYValue)
            // Runs 200 ms longer than requested; a duration of 300 gives 500 ms.
            animator.duration = duration.toLong() + 200
            // setAutoCancel exists only from API 18. It lets a newer ObjectAnimator on the same
            // target and property cancel this one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                animator.setAutoCancel(true)
            }
            animator.interpolator = AnimationStore.defaultDecelerationInterpolator()
            set.interpolator = AnimationStore.FocusBounceInterpolator.getScaleInterpolator()
            set.playTogether(animator)
            return set
        }

        private fun cancelPrevTranslationAnimator(v: View) {
            // A missing tag, or one that is not an Animator, means nothing is running and nothing
            // is cancelled.
            val tag: Any? = v.getTag(R.id.translation_y_animator)
            if (tag is Animator) {
                tag.cancel()
            }
        }

        /**
         * A null view or animator skips tagging. The end listener also runs on cancel, so the tag
         * is cleared however the animation stops.
         */
        private fun markTranslationAnimTag(v: View?, a: Animator?) {
            if (v != null && a != null) {
                v.setTag(R.id.translation_y_animator, a)
                a.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        v.setTag(R.id.translation_y_animator, null)
                    }
                })
            }
        }

        /**
         * Focus gain bounces to the given scale over duration. Focus loss scales back to 1.0 over
         * 60% of duration, truncated by toInt, so 300 ms gives 180 ms. In both cases the previous
         * scale animator is cancelled before the new one starts, so one view never runs two scale
         * animators at once.
         */
        fun handleOutScaleAnimator(v: View?, hasFocus: Boolean, scaleX: Float, scaleY: Float, duration: Int) {
            if (FConfig.DEBUG) {
                if (v != null) {
                    Log.v(
                        "TVFocusScaleExcuter",
                        "handleOnFocusChange v is " + v + " Tag is " + v.getTag()
                    )
                }
            }
            if (hasFocus) {
                cancelPrevAnimator(v!!)
                markAnimTag(v, bounceScaleTo(v, scaleX, scaleY, duration))
            } else {
                cancelPrevAnimator(v!!)
                markAnimTag(
                    v,
                    TVFocusScaleExcuter.scaleTo(v, 1.0f, 1.0f, (duration * 0.6f).toInt())
                )
            }
        }

        private fun bounceScaleTo(v: View?, scaleX: Float, scaleY: Float, duration: Int): Animator {
            if (FConfig.DEBUG) {
                Log.d(
                    "TVFocusScaleExcuter",
                    "scaleTo v is " + v + " scaleX is " + scaleX + " scaleY is " + scaleY
                )
            }
            // AnimationStore builds the bounce scale animator. It is started here, before
            // markAnimTag stores it.
            val animator: Animator =
                AnimationStore.generateCoverBounceScaleAnimator(v, scaleX, scaleY, false, duration)
            animator.start()
            return animator
        }

        private fun cancelPrevAnimator(v: View) {
            // Uses a different tag key from the translation path, so a scale change never cancels
            // a running translation and the reverse.
            val tag: Any? = v.getTag(R.id.tag_focus_scale_animation)
            if (tag is Animator) {
                tag.cancel()
            }
        }

        private fun markAnimTag(v: View?, a: Animator?) {
            if (v != null && a != null) {
                v.setTag(R.id.tag_focus_scale_animation, a)
                a.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        v.setTag(R.id.tag_focus_scale_animation, null)
                    }
                })
            }
        }
    }
}
