/*
 * Moves a focus frame and a scale effect between the views handed to setFocusView and
 * setUnFocusView. setFocusView stores the view and its scale, asks the bridge to animate it up and
 * redraws. setUnFocusView asks the bridge to return the view to 1 and forgets it if it was the
 * current one. onDraw strokes the frame only while a view is held, the bridge's drawsFrame is true
 * and this view's parent is a ViewGroup.
 */
package com.lorvirel.edu.lexue.frontend.widget.bridge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Overlay that follows the focused item of a list: its bridge scales the item, and it draws a frame
 * around the item (padded by setDrawUpRectPadding) when the bridge asks for one.
 */
public class MainUpView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mRect = new Rect();
    /**
     * The default bridge returns false from drawsFrame, so no frame is drawn until setEffectBridge
     * installs one that returns true, such as RecyclerViewBridge.
     */
    private EffectNoDrawBridge mBridge = new EffectNoDrawBridge();
    private View mFocusView;
    private float mScale = 1f;
    private int mPadding;

    public MainUpView(Context context) {
        this(context, null);
    }

    public MainUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4);
        mPaint.setColor(0xFF2E9BFF);
    }

    public void setEffectBridge(EffectNoDrawBridge bridge) {
        mBridge = bridge;
        bridge.onInitBridge(this);
    }

    public void setDrawUpRectPadding(int padding) {
        mPadding = padding;
    }

    public void setVisibe(boolean visible) {
        setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setFocusView(View view, float scale) {
        mFocusView = view;
        mScale = scale;
        mBridge.onFocusView(view, scale, scale);
        invalidate();
    }

    public void setUnFocusView(View view) {
        mBridge.onOldFocusView(view, 1f, 1f);
        if (view == mFocusView) {
            mFocusView = null;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mFocusView == null || !mBridge.drawsFrame() || !(getParent() instanceof ViewGroup)) {
            return;
        }
        // The view's drawing rect is converted to the shared parent's coordinates and then to this
        // view's own, which requires the focused view to be a descendant of that parent.
        mFocusView.getDrawingRect(mRect);
        ((ViewGroup) getParent()).offsetDescendantRectToMyCoords(mFocusView, mRect);
        mRect.offset(-getLeft(), -getTop());
        // The drawing rect ignores the scale animation, so each side grows by half the extra size
        // plus the padding: a 200-wide item at scale 1.1 with padding 4 grows by 10 + 4 = 14 on
        // the left and on the right.
        int growX = (int) (mRect.width() * (mScale - 1) / 2) + mPadding;
        int growY = (int) (mRect.height() * (mScale - 1) / 2) + mPadding;
        // Negative insets push the edges outward.
        mRect.inset(-growX, -growY);
        canvas.drawRect(mRect, mPaint);
    }
}
