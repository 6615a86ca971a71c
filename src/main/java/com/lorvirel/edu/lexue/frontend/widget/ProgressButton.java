/*
 * A button that can replace its text with a spinning ring drawn at its right edge. startLoading
 * clears the text and icons, sets the rotate stage and runs an endless animator; each tick of the
 * animator turns the ring by 8 degrees and redraws. draw paints the ring only in the rotate stage.
 * setTextBeforeLoading and setTextAfterLoading leave that stage, end the animator and show text
 * again.
 */
package com.lorvirel.edu.lexue.frontend.widget;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.widget.Button;

import com.lorvirel.edu.lexue.frontend.R;

public class ProgressButton extends Button implements Animatable {

    private static final int STAGE_ROTATE = 0;
    private static final int STAGE_FINISH = 1;
    private static final int STAGE_START = 2;
    /**
     * Starts in the rotate stage, so the ring is drawn, unturned, even before startLoading is
     * called.
     */
    private int stage = STAGE_ROTATE;
    //圆环偏移
    private float circleOffset = 0;
    /**
     * Ring rotation in degrees; it only grows, because each animator tick adds 8 and nothing
     * resets it.
     */
    private float degreen = 0;
    private ValueAnimator animator;
    private Paint mPaint;
    private RectF rectF;
    private onAnimFinish listener;

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(21)
    public ProgressButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * 初始化
     */
    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressButton);
        // circle_offset is the ring's gap from the right edge, and it is 0 when the attribute is
        // absent.
        circleOffset = a.getDimension(R.styleable.ProgressButton_circle_offset, 0);
        a.recycle();

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3f);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // The ring is a square one third of the height, inset circleOffset from the right and
        // centred vertically. Width 300, height 90 and offset 20 give CIRCLE_WIDTH 30, a rect from
        // 250,30 to 280,60 and a centre at 265,45. Rotating the canvas about that centre turns the
        // white-to-dim sweep gradient, so the ring appears to spin.
        if (stage == STAGE_ROTATE) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            int CIRCLE_WIDTH = getMeasuredHeight() / 3;
            canvas.save();
            rectF = new RectF(width - circleOffset - CIRCLE_WIDTH, (height - CIRCLE_WIDTH) / 2,
                    width - circleOffset, (height - CIRCLE_WIDTH) / 2 + CIRCLE_WIDTH);
            mPaint.setShader(new SweepGradient(width - circleOffset - CIRCLE_WIDTH / 2, height / 2, new int[]{0xFFFFFFFF, Color.parseColor("#66000000")}, null));
            canvas.rotate(degreen, width - circleOffset - CIRCLE_WIDTH / 2, height / 2);
            canvas.drawArc(rectF, 0, 360, false, mPaint);
            canvas.restore();
        }
    }

    @Override
    public void start() {
        startLoading();
    }

    @Override
    public void stop() {
        if (listener != null) {
            listener.onFinish();
        }
    }

    public void setOnAnimFinishListener(onAnimFinish onFinshListener) {
        listener = onFinshListener;
    }

    @Override
    public boolean isRunning() {
        return false;
    }

    public interface onAnimFinish {
        public void onFinish();
    }

    /**
     * 停止加载
     */
    public void stopLoading() {
        if (animator != null && animator.isRunning()) {
            animator.end();
        }
    }

    /**
     * 开始加载
     */
    public void startLoading() {
        this.setText("");
        this.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        //绘制小圆圈
        stage = STAGE_ROTATE;
        // The animator is built once and reused; a call made while it is running only resets the
        // stage.
        if (animator == null || !animator.isRunning()) {
            if (animator == null) {
                animator = ValueAnimator.ofFloat(0, 1);
                // The animator's 0 to 1 value is never read. Speed comes from the fixed 8 degrees
                // per tick, so it follows the frame rate, and the 2000 ms duration only sets how
                // often the animation restarts.
                animator.setDuration(2000);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setRepeatMode(ValueAnimator.RESTART);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        degreen = degreen + 8;
                        ProgressButton.this.invalidate();
                    }
                });
            }
            animator.start();
        }
    }

    public void setTextBeforeLoading(String text) {
        // Any stage other than rotate stops draw from painting the ring, and invalidate removes
        // the ring from the screen as the text comes back; draw treats STAGE_START and
        // STAGE_FINISH alike.
        stage = STAGE_START;
        if (animator != null && animator.isRunning()) {
            animator.end();
        }
        invalidate();
        this.setText(text);
    }

    public void setTextAfterLoading(String text) {
        stage = STAGE_FINISH;
        if (animator != null && animator.isRunning()) {
            animator.end();
        }
        invalidate();
        this.setText(text);
    }

}
