/*
 * A Button that, when it has a top compound drawable, resizes that drawable on every draw and
 * shows it as the only compound drawable. It then lets CenterDrawableHelper shift the canvas so
 * the text and drawable appear centered together before the normal Button drawing. Without a top
 * drawable it applies only the helper shift.
 */
package com.lorvirel.edu.lexue.frontend.widget.centerDrawableWidget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

import com.lorvirel.edu.lexue.frontend.utils.DensityUtil;

@SuppressLint("AppCompatCustomView")
public class CenterDrawableButton  extends Button {

    /**
     * Kept only for the DensityUtil.dip2px conversions in onDraw.
     */
    private Context mContext;
    public CenterDrawableButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
    }
    public CenterDrawableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }
    public CenterDrawableButton(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        Drawable topDrawable = drawables[1];
        if (topDrawable == null) {
            CenterDrawableHelper.preDraw(this, canvas);
            super.onDraw(canvas);
            return;
        }

        // The integer division runs before the multiply, so the size becomes two thirds of the
        // minimum, rounded down. A minimum width of 48 gives 48/3*2 = 32, and 50 also gives 16*2 =
        // 32. That value then goes through DensityUtil.dip2px.
        int width = DensityUtil.dip2px(mContext,(topDrawable.getMinimumWidth()/3 * 2));
        int height = DensityUtil.dip2px(mContext,(topDrawable.getMinimumHeight() / 3 * 2));
        Rect rect = new Rect(0, 0,
                width,
                height);
        drawables[1].setBounds(rect);
        // Passing null for the other three sides drops any left, right or bottom drawable. The top
        // drawable keeps the bounds just set.
        setCompoundDrawables(null, topDrawable, null, null);
        CenterDrawableHelper.preDraw(this, canvas);
        super.onDraw(canvas);
    }

}
