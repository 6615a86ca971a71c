/*
 * Draws a flat progress bar: a black track line across the view and a light-blue line over it,
 * whose length follows the fraction set by setProgress. onSizeChanged sets the stroke thickness
 * and side margins that onDraw uses, so drawing before it runs gives no useful bar.
 */
package com.ralsadex.edu.live.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class RoundProgress extends View {
    private static final String TAG = "RoundProgress";

    private Paint mPaint;
    private double percent = 0.0;
    private Context context;
    private int width;
    private int height;
    private int backColor;// 背景色
    private int frontColor;// 进度色
    private int progress;
    private int start;// 左右两边距离

    public RoundProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public RoundProgress(Context context) {
        this(context, null);
        init(context);
    }

    public RoundProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeCap(Paint.Cap.ROUND);// 末端为圆弧
        backColor = Color.parseColor("#000000");
        frontColor = Color.parseColor("#8ac5ff");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 画背景
        mPaint.setColor(backColor);
        canvas.drawLine(start, height / 2+1, width - start, height / 2+1, mPaint);
        // 画进度条
        mPaint.setColor(frontColor);
        // The filled line ends at the margin plus the inner width times percent. For example,
        // width 200 gives start 10, and at 0.5 the end is 10 + 180 * 0.5 = 100. Percent is not
        // clamped, so values above 1 draw past the track.
        progress = (int) ((width-(start*2)) *  percent + start);
        canvas.drawLine(start, height / 2+1, progress, height / 2+1, mPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getWidth();
        height = getHeight();
        // The stroke thickness nearly fills the height, and the rounded caps extend half that
        // thickness beyond each end; start is 5% of the width.
        mPaint.setStrokeWidth(height-1);
        start = width / 20;
    }

    /**
     * 刷新进度
     *
     * @param percent 进度比例(0-1)
     */
    public void setProgress(final double percent) {
        this.percent = percent;
        // 若在主线程中调用用用invalidate,在子线程中调用用postInvalidate。
        invalidate();
    }
    
    public int getProgressWidth() {
        // Returns the end x computed in the last onDraw, or 0 before any draw.
        return progress;
    }
}
