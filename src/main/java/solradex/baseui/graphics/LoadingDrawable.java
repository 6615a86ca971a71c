/*
 * Draws a 270-degree arc whose start angle follows the level, so stepping the level spins the
 * ring; each level change triggers a redraw.
 */
package solradex.baseui.graphics;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A loading spinner: an open ring in one colour, turned by the drawable's level (0..10000).
 */
public class LoadingDrawable extends Drawable {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LoadingDrawable() {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(6);
        mPaint.setColor(0xFFFFFFFF);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        RectF bounds = new RectF(getBounds());
        // Insetting by the stroke width keeps the stroke, which is centred on the arc, inside the
        // bounds.
        bounds.inset(mPaint.getStrokeWidth(), mPaint.getStrokeWidth());
        // Level 2500 starts the arc at 90 degrees, clockwise from three o'clock; level 10000
        // completes a full turn.
        canvas.drawArc(bounds, getLevel() * 360f / 10000f, 270, false, mPaint);
    }

    @Override
    protected boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent, since the ring leaves most of its bounds uncovered.
        return PixelFormat.TRANSLUCENT;
    }
}
