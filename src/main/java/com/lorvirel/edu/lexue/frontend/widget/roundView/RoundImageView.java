/*
 * Draws an ImageView with rounded or circular corners and an optional border, using the same
 * RoundHelper scheme as the rounded layout. Here the offscreen layer wraps onDraw, so the image
 * itself is clipped. Checked state and its listener live in the helper, and setChecked refreshes
 * the drawable state so the helper can restyle. While interceptFocus is set, focus changes and
 * hover events switch the border color, and hover also scales the view up and back down.
 */
package com.lorvirel.edu.lexue.frontend.widget.roundView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Checkable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.lorvirel.edu.lexue.frontend.widget.roundView.helper.RoundAttrs;
import com.lorvirel.edu.lexue.frontend.widget.roundView.helper.RoundHelper;

/**
 * 圆角ImageView，通过 Canvas 裁剪实现圆角，支持选中状态
 */
@SuppressLint("AppCompatCustomView")
public class RoundImageView extends ImageView implements Checkable, RoundAttrs {
    /**
     * Package-private; the setters and getters read and write its fields directly.
     */
    RoundHelper mRoundHelper = new RoundHelper();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRoundHelper.initAttrs(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Passes the new size so the helper's clip path and layer bounds follow the view.
        mRoundHelper.onSizeChanged(this, w, h);
    }

    @Override
    public void draw(Canvas canvas) {
        // This clip also covers the background, which onDraw does not draw.
        if (mRoundHelper.mClipBackground) {
            canvas.save();
            canvas.clipPath(mRoundHelper.mClipPath);
            super.draw(canvas);
            canvas.restore();
        } else {
            super.draw(canvas);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // ImageView draws its image in onDraw, so the layer is taken here; onClipDraw cuts the
        // shape and draws the border before restore composites it.
        canvas.saveLayer(mRoundHelper.mLayer, null, Canvas.ALL_SAVE_FLAG);
        super.onDraw(canvas);
        mRoundHelper.onClipDraw(canvas);
        canvas.restore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN
                && !mRoundHelper.mAreaRegion.contains((int) event.getX(), (int) event.getY())) {
            // Refusing the down means the view does not take the gesture, so corner taps outside
            // the shape pass through.
            return false;
        }
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
            refreshDrawableState();
        } else if (action == MotionEvent.ACTION_CANCEL) {
            // Cancel clears pressed explicitly before the state refresh.
            setPressed(false);
            refreshDrawableState();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, @Nullable Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);

        if(!mRoundHelper.interceptFocus) {
            return;
        }

        mRoundHelper.setFocus(true);

        if (gainFocus) {
            // The border follows focus: the helper's focus color on gain, transparent on loss.
            setStrokeColor(mRoundHelper.mFocusStrokeColor);
        } else {
            setStrokeColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void setClipBackground(boolean clip) {
        mRoundHelper.mClipBackground = clip;
        invalidate();
    }

    @Override
    public void setRoundAsCircle(boolean roundAsCircle) {
        mRoundHelper.mRoundAsCircle = roundAsCircle;
        invalidate();
    }

    /**
     * Alias that delegates to setRoundAsCircle.
     */
    public void setRound_as_circle(boolean roundAsCircle) {
        setRoundAsCircle(roundAsCircle);
    }

    /**
     * 背景圆角裁切
     */
    public void setClip_background(boolean clip) {
        setClipBackground(clip);
    }

    @Override
    public void setRadius(int radius) {
        // Writes all eight entries, giving every corner the same radius.
        for (int i = 0; i < mRoundHelper.radii.length; i++) {
            mRoundHelper.radii[i] = radius;
        }
        invalidate();
    }

    @Override
    public void setTopLeftRadius(int radius) {
        // Each corner takes two entries: 0 and 1 top-left, 2 and 3 top-right, 4 and 5
        // bottom-right, 6 and 7 bottom-left.
        mRoundHelper.radii[1] = mRoundHelper.radii[0] = radius;
        invalidate();
    }

    @Override
    public void setTopRightRadius(int radius) {
        mRoundHelper.radii[3] = mRoundHelper.radii[2] = radius;
        invalidate();
    }

    @Override
    public void setBottomLeftRadius(int radius) {
        mRoundHelper.radii[7] = mRoundHelper.radii[6] = radius;
        invalidate();
    }

    @Override
    public void setBottomRightRadius(int radius) {
        mRoundHelper.radii[5] = mRoundHelper.radii[4] = radius;
        invalidate();
    }

    @Override
    public void setStrokeWidth(int width) {
        mRoundHelper.mStrokeWidth = width;
        invalidate();
    }

    @Override
    public void setStrokeColor(int color) {
        mRoundHelper.mStrokeColor = color;
        invalidate();
    }

    @Override
    public void invalidate() {
        // The ImageView constructor can call invalidate before field initializers run, while
        // mRoundHelper is still null.
        if (mRoundHelper != null) {
            mRoundHelper.refreshRegion(this);
        }
        super.invalidate();
    }

    @Override
    public boolean isClipBackground() {
        return mRoundHelper.mClipBackground;
    }

    @Override
    public boolean isRoundAsCircle() {
        return mRoundHelper.mRoundAsCircle;
    }

    @Override
    public float getTopLeftRadius() {
        // The getters return the first entry of each corner's pair.
        return mRoundHelper.radii[0];
    }

    @Override
    public float getTopRightRadius() {
        return mRoundHelper.radii[2];
    }

    @Override
    public float getBottomLeftRadius() {
        return mRoundHelper.radii[6];
    }

    @Override
    public float getBottomRightRadius() {
        return mRoundHelper.radii[4];
    }

    @Override
    public int getStrokeWidth() {
        return mRoundHelper.mStrokeWidth;
    }

    @Override
    public int getStrokeColor() {
        return mRoundHelper.mStrokeColor;
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        mRoundHelper.drawableStateChanged(this);
    }

    /*实现 Checkable*/
    @Override
    public void setChecked(boolean checked) {
        // Only a real change refreshes state and notifies, so setting the same value twice fires
        // the listener once.
        if (mRoundHelper.mChecked != checked) {
            mRoundHelper.mChecked = checked;
            // Drawable state is refreshed before the listener runs, so the listener already sees
            // the new look.
            refreshDrawableState();
            if (mRoundHelper.mOnCheckedChangeListener != null) {
                mRoundHelper.mOnCheckedChangeListener.onCheckedChanged(this, mRoundHelper.mChecked);
            }
        }
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        if(!mRoundHelper.interceptFocus) {
            return false;
        }
        mRoundHelper.setFocus(true);
        switch (event.getActionMasked()) {
            // Hover enter shows the focus border and grows to 1.14 times over 100 ms; exit clears
            // the border and shrinks back over 50 ms.
            case MotionEvent.ACTION_HOVER_ENTER:
                setStrokeColor(mRoundHelper.mFocusStrokeColor);
                this.animate().scaleX(1.14f).scaleY(1.14f).setDuration(100).start();
                break;
            case MotionEvent.ACTION_HOVER_EXIT:
                setStrokeColor(Color.TRANSPARENT);
                this.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                break;
        }
        // Always false, so hover events still reach the default handling.
        return false;
    }

    @Override
    public boolean isChecked() {
        return mRoundHelper.mChecked;
    }

    @Override
    public void toggle() {
        // Goes through setChecked so every toggle refreshes state and notifies the listener.
        setChecked(!mRoundHelper.mChecked);
    }

    public void setOnCheckedChangeListener(RoundHelper.OnCheckedChangeListener listener) {
        mRoundHelper.mOnCheckedChangeListener = listener;
    }
}
