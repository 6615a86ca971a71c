/*
 * Shifts a TextView's canvas before the view draws, so its text and one compound drawable appear
 * centered as a single block. preDraw picks the first non-null drawable in the order left, top,
 * right, bottom and sets a matching gravity. onCenterDraw then measures text, drawable and padding
 * and translates the canvas by half of the leftover space. Callers must invoke preDraw before
 * super.onDraw on the same canvas.
 */
package com.lorvirel.edu.lexue.frontend.widget.centerDrawableWidget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.TextView;

final class CenterDrawableHelper {

    /**
     * do center draw
     *
     * @param object view
     * @param canvas canvas
     */
    private static void onCenterDraw(TextView object, Canvas canvas, Drawable drawable, int location) {
        int paddingNum = object.getCompoundDrawablePadding();

        float offsetX = 0.0f;
        float offsetY = 0.0f;

        // For a left drawable, flag is set to 1 and execution falls through into the RIGHT case,
        // which keeps 1. Entering at RIGHT directly gives -1, which shifts the canvas left instead
        // of right.
        int flag = 0;
        switch (location) {
            case Gravity.LEFT:
                flag = 1;
            case Gravity.RIGHT: {
                flag = flag == 1 ? flag : -1;
                offsetX = object.getPaint().measureText(object.getText().toString())
                        + drawable.getIntrinsicWidth()
                        + paddingNum
                        + object.getPaddingLeft()
                        + object.getPaddingRight();
                // Example: width 200, text 60, drawable 24, compound padding 4, and left and right
                // padding 8 each give a content width of 104. The shift is then (200-104)/2 = 48
                // for a left drawable, or -48 for a right one.
                offsetX = flag * (object.getWidth() - offsetX) / 2.0f;
                break;
            }
            // preDraw passes CENTER rather than TOP for a top drawable, so this block is reached
            // only through BOTTOM, with flag -1.
            case Gravity.TOP:
                flag = 1;
            case Gravity.BOTTOM: {
                flag = flag == 1 ? flag : -1;
                Paint.FontMetrics fontMetrics = object.getPaint().getFontMetrics();
                offsetY = fontMetrics.descent
                        - fontMetrics.ascent
                        + drawable.getIntrinsicHeight()
                        + paddingNum
                        + object.getPaddingTop()
                        + object.getPaddingBottom();
                offsetY = flag * (object.getHeight() - offsetY) / 2.0f;
                break;
            }
            // Padding is left out here. Example: height 100, text height 20 and drawable height 30
            // move the canvas down by (100-50)/2 = 25.
            case Gravity.CENTER: {
                Paint.FontMetrics fontMetrics = object.getPaint().getFontMetrics();
                offsetY = fontMetrics.descent
                        - fontMetrics.ascent
                        + drawable.getIntrinsicHeight();
                offsetY = (object.getHeight() - offsetY) / 2.0f;
                break;
            }
            default: {
                // any other location: center the text horizontally only
                offsetX = object.getPaint().measureText(object.getText().toString());
                offsetX = (object.getWidth() - offsetX) / 2.0f;
                break;
            }
        }

        // The translation is not undone here, so it applies to everything the view draws
        // afterwards on this canvas.
        canvas.translate(offsetX, offsetY);
    }

    /**
     * do center draw (pre actions)
     *
     * @param object view
     * @param canvas canvas
     */
    public static void preDraw(TextView object, Canvas canvas) {
        Drawable[] draws = object.getCompoundDrawables();

        // The gravity set in each branch pins the content to the side from which the offset is
        // measured, so the shift lands the block in the middle.
        if (null != draws) {
            if (null != draws[0]) {
                object.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                onCenterDraw(object, canvas, draws[0], Gravity.LEFT);
            } else if (null != draws[1]) {
                object.setGravity(Gravity.CENTER);
                onCenterDraw(object, canvas, draws[1], Gravity.CENTER);
            } else if (null != draws[2]) {
                object.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                onCenterDraw(object, canvas, draws[2], Gravity.RIGHT);
            } else if (null != draws[3]) {
                object.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                onCenterDraw(object, canvas, draws[3], Gravity.BOTTOM);
            } else {
                object.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                // no drawable: falls through to horizontal text centering
                onCenterDraw(object, canvas, draws[0], 10);
            }
        }
    }

}
