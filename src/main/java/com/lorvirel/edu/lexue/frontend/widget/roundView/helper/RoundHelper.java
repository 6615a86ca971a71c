/*
 * Keeps a round view's settings and drawing objects as public fields that the view reads and
 * writes directly. initAttrs reads the XML attributes. onSizeChanged records the size and rebuilds
 * the clip path and hit region through refreshRegion, which has to run again after the radii,
 * circle mode or padding change. onClipDraw strokes that path and erases everything outside it
 * within the layer the caller has saved. The focus and checked fields are only stored here.
 */
package com.lorvirel.edu.lexue.frontend.widget.roundView.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import com.lorvirel.edu.lexue.frontend.R;

/**
 * The state and drawing of a round view: corner radii (top-left, top-right, bottom-right,
 * bottom-left, two values each), the clip path and touch region built from them, and the stroke
 * drawn along the edge.
 */
public class RoundHelper {
    /**
     * Path.addRoundRect reads this array as it is, so it must keep exactly eight entries.
     */
    public float[] radii = new float[8];
    public Path mClipPath = new Path();
    public Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Spans 0,0 to width,height once onSizeChanged has run; until then it is empty, and so is the
     * clip path.
     */
    public RectF mLayer = new RectF();
    /**
     * The clip path converted to a Region, so a point can be tested against the rounded shape
     * rather than the rectangle.
     */
    public Region mAreaRegion = new Region();
    public boolean mRoundAsCircle;
    public boolean mClipBackground;
    public int mStrokeWidth;
    public int mStrokeColor;
    public int mFocusStrokeColor;
    public boolean interceptFocus;
    public boolean mFocus;
    public boolean mChecked;
    public OnCheckedChangeListener mOnCheckedChangeListener;

    public void initAttrs(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundAttrs);
        mRoundAsCircle = ta.getBoolean(R.styleable.RoundAttrs_round_as_circle, false);
        mClipBackground = ta.getBoolean(R.styleable.RoundAttrs_clip_background, false);
        mStrokeWidth = ta.getDimensionPixelSize(R.styleable.RoundAttrs_stroke_width, 0);
        mStrokeColor = ta.getColor(R.styleable.RoundAttrs_stroke_color, Color.TRANSPARENT);
        mFocusStrokeColor = ta.getColor(R.styleable.RoundAttrs_focus_stroke_color, Color.WHITE);
        interceptFocus = ta.getBoolean(R.styleable.RoundAttrs_intercept_focus, false);
        // A single round_corner value fills all eight radii, so every corner starts with the same
        // x and y radius.
        int radius = ta.getDimensionPixelSize(R.styleable.RoundAttrs_round_corner, 0);
        ta.recycle();
        for (int i = 0; i < radii.length; i++) {
            radii[i] = radius;
        }
    }

    public void onSizeChanged(View view, int w, int h) {
        mLayer.set(0, 0, w, h);
        refreshRegion(view);
    }

    public void refreshRegion(View view) {
        int w = (int) mLayer.width();
        int h = (int) mLayer.height();
        // The shape is inset by the padding: a 100×60 view with padding 10 on each side gets an
        // area from 10,10 to 90,50.
        RectF areas = new RectF(view.getPaddingLeft(), view.getPaddingTop(),
                w - view.getPaddingRight(), h - view.getPaddingBottom());
        mClipPath.reset();
        if (mRoundAsCircle) {
            // In circle mode the diameter is the shorter side, so the 80×40 area above gives a
            // radius-20 circle centered at 50,30.
            float d = Math.min(areas.width(), areas.height());
            mClipPath.addCircle(areas.centerX(), areas.centerY(), d / 2, Path.Direction.CW);
        } else {
            mClipPath.addRoundRect(areas, radii, Path.Direction.CW);
        }
        // setPath keeps only the part of the path inside the padded rectangle, which gives the
        // shape in whole pixels.
        mAreaRegion.setPath(mClipPath, new Region((int) areas.left, (int) areas.top,
                (int) areas.right, (int) areas.bottom));
    }

    /**
     * Draws the stroke, then clears everything outside the clip path of the saved layer.
     */
    public void onClipDraw(Canvas canvas) {
        if (mStrokeWidth > 0) {
            mPaint.setXfermode(null);
            mPaint.setStyle(Paint.Style.STROKE);
            // The stroke is centered on the path and its outer half is erased below, so doubling
            // the width leaves mStrokeWidth visible inside the shape.
            mPaint.setStrokeWidth(mStrokeWidth * 2);
            mPaint.setColor(mStrokeColor);
            canvas.drawPath(mClipPath, mPaint);
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.WHITE);
        // DST_OUT removes the destination wherever this paint draws; only the paint's alpha
        // matters, not its color.
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        Path outside = new Path();
        // The full bounds minus the clip path is the area outside the shape, including the
        // corners.
        outside.addRect(mLayer, Path.Direction.CW);
        outside.op(mClipPath, Path.Op.DIFFERENCE);
        canvas.drawPath(outside, mPaint);
        mPaint.setXfermode(null);
    }

    public void setFocus(boolean focus) {
        mFocus = focus;
    }

    public void drawableStateChanged(View view) {
        // Only redraws the view; no field changes here.
        view.invalidate();
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(View view, boolean isChecked);
    }
}
