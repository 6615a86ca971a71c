/*
 * Animates a target's position and size together with two Scrollers, one for x and y and one for
 * width and height, stepping them by posting itself to the target view's queue. animation() starts
 * both scrollers from their current values and sets alive. Each run() applies the current values
 * and reposts until both scrollers have finished, then calls the target's set() and the listener's
 * end callback once. layout and layoutNotDraw jump the scrollers straight to final values, and
 * cancel stops the loop.
 */
package com.lorvirel.edu.lexue.frontend.utils;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ScrollerAnimatorUtil implements Runnable{

    /** 动画作用的目标 */
    private AnimatorTarget mTarget;
    /** X，Y的动画执行器 */
    private Scroller scrollerXY;
    /** W，H的动画执行器 */
    private Scroller scrollerWH;
    /** 动画执行插补器 */
    private Interpolator interpolator;

    private Animator.AnimatorListener listener;

    /** 动画是否在执行，cancel后停止循环 */
    private boolean alive = false;

    public ScrollerAnimatorUtil(View target, Context context) {
        mTarget = new AnimatorTarget();
        mTarget.setTarget(target);
        this.interpolator = new DecelerateInterpolator();
        this.scrollerXY = new Scroller(context, interpolator);
        this.scrollerWH = new Scroller(context, interpolator);
    }

    public ScrollerAnimatorUtil(View target, Context context, Interpolator interpolator) {
        mTarget = new AnimatorTarget();
        mTarget.setTarget(target);
        this.scrollerXY = new Scroller(context, interpolator);
        this.scrollerWH = new Scroller(context, interpolator);
    }

    public ScrollerAnimatorUtil(AnimatorTarget target, Context context) {
        this.mTarget = target;
        this.interpolator = new DecelerateInterpolator();
        this.scrollerXY = new Scroller(context, interpolator);
        this.scrollerWH = new Scroller(context, interpolator);
    }

    public ScrollerAnimatorUtil(AnimatorTarget target, Context context, Interpolator interpolator) {
        this.mTarget = target;
        this.scrollerXY = new Scroller(context, interpolator);
        this.scrollerWH = new Scroller(context, interpolator);
    }

    /**
     * 执行动画的核心方法，此主体方法作为一个循环检测滑动动画是否完全停止来达到监听任务完成
     */
    @Override
    public void run() {
        // After cancel, the next pending run exits here without calling set() or onAnimationEnd.
        if (!alive) return;

        final AnimatorTarget animatorTarget = mTarget;
        // Both update blocks below can post this runnable, so any copy still queued is removed
        // first to keep only one step pending.
        animatorTarget.getTarget().removeCallbacks(this);

        // Checked before computing offsets: a scroller's last computeScrollOffset applies its
        // final value and marks it finished, so the following run lands here and ends the
        // animation.
        if (scrollerXY.isFinished() && scrollerWH.isFinished()) {

            animatorTarget.set();

            if(listener !=null){
                // The listener receives null instead of an Animator, and onAnimationStart does the
                // same.
                listener.onAnimationEnd(null);
            }

            alive = false;
            return;
        }
        //更新X，Y
        if(scrollerXY.computeScrollOffset()) {
            final int x = scrollerXY.getCurrX();
            final int y = scrollerXY.getCurrY();
            animatorTarget.setX(x);
            animatorTarget.setY(y);
            animatorTarget.getTarget().post(this);
        }
        //更新W，H
        if(scrollerWH.computeScrollOffset()) {
            final int w = scrollerWH.getCurrX();
            final int h = scrollerWH.getCurrY();
            animatorTarget.setWidth(w);
            animatorTarget.setHeight(h);
            animatorTarget.getTarget().post(this);
        }
    }

    /**
     * 开始一次动画
     * @param dx 目标X
     * @param dy 目标Y
     * @param dw 目标宽度
     * @param dh 目标高度
     * @param duration 动画时长
     */
    public ScrollerAnimatorUtil animation(int dx, int dy, int dw, int dh, int duration) {
        if(listener !=null){
            listener.onAnimationStart(null);
        }

        // The dx, dy, dw and dh arguments are absolute end values, not offsets. A new Scroller
        // sits at 0, so a first animation with no prior layout grows from 0,0 with size 0x0.
        scrollTo(scrollerXY, dx, dy, duration);
        scrollTo(scrollerWH, dw, dh, duration);

        this.alive = true;

        mTarget.getTarget().post(this);

        return this;
    }

    /**
     * Sets both scrollers to the given end values and stops them, so the next animation starts
     * from there; the target itself is not changed.
     */
    public void layoutNotDraw(int dx, int dy, int dw, int dh) {
        scrollerXY.setFinalX(dx);
        scrollerXY.setFinalY(dy);
        scrollerXY.abortAnimation();
        scrollerWH.setFinalX(dw);
        scrollerWH.setFinalY(dh);
        scrollerWH.abortAnimation();
        //更新Scroller到final的值,computeOffset会返回false
        scrollerXY.computeScrollOffset();
        scrollerWH.computeScrollOffset();
    }

    /**
     * Also writes the values to the target directly, with no animation and no listener calls.
     */
    public void layout(int dx, int dy, int dw, int dh) {
        layoutNotDraw(dx, dy, dw, dh);
        mTarget.setX(dx);
        mTarget.setY(dy);
        mTarget.setWidth(dw);
        mTarget.setHeight(dh);
    }


    /**
     * 从当前位置开始滚动到指定的最终位置
     */
    protected void scrollTo(Scroller scroller, int deltaX, int deltaY, int duration) {

        //从当前位置开始，时长为duration
        scroller.startScroll(scroller.getCurrX(), scroller.getCurrY(), 0, 0, duration);
        // Example: currX 100 and deltaX 300 start a zero-length scroll at 100, then setFinalX
        // moves the end to 300, so the scroller runs from 100 to 300 over the duration.
        scroller.setFriction(1.0f);
        //设置最终停留的位置
        scroller.setFinalX(deltaX);
        scroller.setFinalY(deltaY);
    }

    public void setAnimationListener(Animator.AnimatorListener listener){
        this.listener =listener;
    }

    public Animator.AnimatorListener getListener(){
        return listener;
    }

    public AnimatorTarget getTarget() {
        return mTarget;
    }

    /**
     * 停止动画循环
     */
    public void cancel() {
        // Only clears the flag; the scrollers are not aborted and the target keeps its current
        // values.
        alive = false;
    }
}
