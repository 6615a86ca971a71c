/*
 * Draws a stroked rounded rectangle over the whole host, kept hidden until onFocusChanged reports
 * focus. The paint takes the stroke width and colour from the Builder once, while the inset and
 * corner radius are read from the builder on every draw.
 */
package solradex.item.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * A border drawn around the host, shown while the host has focus.
 */
public class FocusBorderWidget extends BuilderWidget<FocusBorderWidget.Builder> {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FocusBorderWidget(Builder builder) {
        super(builder);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(builder.mStrokeWidth);
        mPaint.setColor(builder.mBorderColor);
        setSize(MATCH_PARENT, MATCH_PARENT);
        // Starts hidden, so an unfocused host shows no border until focus arrives.
        setVisible(false, false);
    }

    public void setBorderColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    @Override
    public String getName() {
        // The name is fixed, so any name set on the builder is ignored for this widget.
        return "FocusBorder";
    }

    @Override
    public void onFocusChanged(boolean hasFocus) {
        setVisible(hasFocus, false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke is centred on its path, so the rectangle is pulled in by half the stroke width
        // to keep the whole line inside the bounds. With the default width of 3, an inset of 0 and
        // a 200 by 100 host, the rectangle runs from 1.5,1.5 to 198.5,98.5.
        float half = mPaint.getStrokeWidth() / 2;
        int inset = getBuilder().mInset;
        RectF rect = new RectF(inset + half, inset + half, width() - inset - half, height() - inset - half);
        int corner = getBuilder().mRoundCorner;
        canvas.drawRoundRect(rect, corner, corner, mPaint);
    }

    public static class Builder extends BuilderWidget.Builder<FocusBorderWidget> {
        int mInset;
        int mBorderColor = Color.WHITE;
        int mRoundCorner;
        int mStrokeWidth = 3;

        public Builder(Context context) {
            super(context);
        }

        /** Moves the border this many pixels in from the host's edges. */
        public Builder setInset(int inset) {
            mInset = inset;
            return this;
        }

        public Builder setBorderColor(int color) {
            mBorderColor = color;
            return this;
        }

        public Builder setRoundCorner(int roundCorner) {
            mRoundCorner = roundCorner;
            return this;
        }

        public Builder setRoundCorner(float roundCorner) {
            // The float radius is truncated, so 7.9 becomes 7.
            return setRoundCorner((int) roundCorner);
        }

        @Override
        public FocusBorderWidget build() {
            return new FocusBorderWidget(this);
        }
    }
}
