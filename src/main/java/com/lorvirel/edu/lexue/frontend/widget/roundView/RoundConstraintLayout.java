/*
 * Draws a ConstraintLayout with rounded or circular corners and an optional border, keeping
 * geometry and paint state in a RoundHelper. The helper reads attributes at construction and
 * rebuilds its clip path and touch region on size change and on every invalidate. Children are
 * drawn into an offscreen layer that the helper clips. Touch downs outside the helper's area
 * region are refused, and while interceptFocus is set, focus changes switch the border between the
 * focus color and transparent. The public setters write helper fields directly and then
 * invalidate.
 */
package com.lorvirel.edu.lexue.frontend.widget.roundView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvirel.edu.lexue.frontend.widget.roundView.helper.RoundHelper;

/**
 * 圆角ConstraintLayout
 */
public class RoundConstraintLayout extends ConstraintLayout {

    /**
     * Public, so other code can reach its fields too; the radii array holds two entries per
     * corner.
     */
    public RoundHelper mRCHelper = new RoundHelper();

    public RoundConstraintLayout(Context context) {
        this(context, null);
    }

    public RoundConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRCHelper.initAttrs(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        MeasureSpec.getSize(heightMeasureSpec);
        MeasureSpec.getSize(widthMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Passes the new size so the helper's clip path and layer bounds follow the view.
        mRCHelper.onSizeChanged(this, w, h);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Children go into a layer bounded by mLayer so onClipDraw can cut the rounded shape out
        // of them and draw the border; restore then composites the result onto the canvas.
        canvas.saveLayer(mRCHelper.mLayer, null, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        mRCHelper.onClipDraw(canvas);
        canvas.restore();
    }

    @Override
    public void draw(Canvas canvas) {
        // This clip also covers the background, which the layer in dispatchDraw does not include
        // because the background is drawn before the children.
        if (mRCHelper.mClipBackground) {
            canvas.save();
            canvas.clipPath(mRCHelper.mClipPath);
            super.draw(canvas);
            canvas.restore();
        } else {
            super.draw(canvas);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN
                && !mRCHelper.mAreaRegion.contains((int) event.getX(), (int) event.getY())) {
            // Refusing the down means the view does not take the gesture, so a tap in a cut-away
            // corner goes to whatever lies underneath.
            return false;
        }
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
            // Refreshing on down and up lets the helper's drawableStateChanged react to pressed
            // changes.
            refreshDrawableState();
        } else if (action == MotionEvent.ACTION_CANCEL) {
            // Cancel does not clear pressed on its own here, so it is cleared before refreshing.
            setPressed(false);
            refreshDrawableState();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, @Nullable Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);

        if(!mRCHelper.interceptFocus) {
            return;
        }

        mRCHelper.setFocus(true);

        if (gainFocus) {
            // The border follows focus: the helper's focus color on gain, transparent on loss.
            setStrokeColor(mRCHelper.mFocusStrokeColor);
        } else {
            setStrokeColor(Color.TRANSPARENT);
        }
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        // Both branches return false, so generic motion events always continue to other handlers.
        if(!mRCHelper.interceptFocus) {
            return false;
        }
        mRCHelper.setFocus(true);
        event.getActionMasked();
        return false;
    }

    //设置背景裁剪
    public void setClipBackground(boolean clip) {
        mRCHelper.mClipBackground = clip;
        invalidate();
    }

    //设置圆形
    public void setRoundAsCircle(boolean roundAsCircle) {
        mRCHelper.mRoundAsCircle = roundAsCircle;
        invalidate();
    }

    //设置统一圆角半径
    public void setRadius(int radius) {
        // Writes all eight entries, giving every corner the same radius.
        for (int i = 0; i < mRCHelper.radii.length; i++) {
            mRCHelper.radii[i] = radius;
        }
        invalidate();
    }

    //设置左上角圆角半径
    public void setTopLeftRadius(int radius) {
        // Each corner takes two entries: 0 and 1 top-left, 2 and 3 top-right, 4 and 5
        // bottom-right, 6 and 7 bottom-left.
        mRCHelper.radii[1] = mRCHelper.radii[0] = radius;
        invalidate();
    }

    //设置右上角圆角半径
    public void setTopRightRadius(int radius) {
        mRCHelper.radii[3] = mRCHelper.radii[2] = radius;
        invalidate();
    }

    //设置左下角圆角半径
    public void setBottomLeftRadius(int radius) {
        mRCHelper.radii[7] = mRCHelper.radii[6] = radius;
        invalidate();
    }

    //设置右下角圆角半径
    public void setBottomRightRadius(int radius) {
        mRCHelper.radii[5] = mRCHelper.radii[4] = radius;
        invalidate();
    }

    public void setStrokeWidth(int width) {
        mRCHelper.mStrokeWidth = width;
        invalidate();
    }

    public void setStrokeColor(int color) {
        mRCHelper.mStrokeColor = color;
        invalidate();
    }

    @Override
    public void invalidate() {
        // The superclass constructor can call invalidate before field initializers run, while
        // mRCHelper is still null.
        if (mRCHelper != null) {
            mRCHelper.refreshRegion(this);
        }
        super.invalidate();
    }

    public boolean isClipBackground() {
        return mRCHelper.mClipBackground;
    }

    public boolean isRoundAsCircle() {
        return mRCHelper.mRoundAsCircle;
    }

    /**
     * The getters return the first entry of each corner's pair.
     */
    public float getTopLeftRadius() {
        return mRCHelper.radii[0];
    }

    public float getTopRightRadius() {
        return mRCHelper.radii[2];
    }

    public float getBottomLeftRadius() {
        return mRCHelper.radii[6];
    }

    public float getBottomRightRadius() {
        return mRCHelper.radii[4];
    }

    public int getStrokeWidth() {
        return mRCHelper.mStrokeWidth;
    }

    public int getStrokeColor() {
        return mRCHelper.mStrokeColor;
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        mRCHelper.drawableStateChanged(this);
    }
}
