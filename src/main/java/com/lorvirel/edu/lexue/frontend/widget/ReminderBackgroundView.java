/*
 * Bounces a bitmap decoded from the reminder drawable around the view's area. onMeasure schedules
 * a task 800 ms later that sets the movement bounds from the view size and starts the point at x
 * 500 on the bottom edge. onDraw draws the bitmap at the point, moves it 2 pixels on each axis,
 * reverses direction at each bound and calls postInvalidate, so drawing repeats continuously.
 */
package com.lorvirel.edu.lexue.frontend.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.lorvirel.edu.lexue.frontend.R;

public class ReminderBackgroundView extends View {
    private Bitmap bitmap;
    private Paint paint;

    private int top, left, right, bottom;
    private boolean isXUp, isYUp;
    private Point point = new Point();

    public ReminderBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ReminderBackgroundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReminderBackgroundView(Context context) {
        this(context, null);
    }

    private void init() {
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.reminder);
        paint = new Paint();
        isXUp = true;
        isYUp = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // A new delayed task is posted on every measure pass, and each one resets the bounds from
        // the view's size at the moment it runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                top = 0;
                left = 0;

                right = getWidth() - bitmap.getHeight();
                bottom = getHeight() - bitmap.getHeight();

                // If the view is smaller than the bitmap in either direction, the point is not
                // moved and keeps its previous position, which is 0,0 at first.
                if (right > 0 && bottom > 0) {
                    point.set(500, bottom);
                }
            }
        }, 800);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawBitmap(bitmap, point.x, point.y, paint);

        // Example: with right at 300 and x at 300, isXUp becomes false and x drops to 298; x then
        // keeps falling until it reaches left, 0.
        if (point.x <= left) {
            isXUp = true;
        } else if (point.x >= right) {
            isXUp = false;
        }
        if (isXUp) {
            point.x += 2;
        } else {
            point.x -= 2;
        }

        // isYUp starts false, so from its bottom start y shrinks by 2 per frame, moving the bitmap
        // up the screen until it reaches top.
        if (point.y <= top) {
            isYUp = true;
        } else if (point.y >= bottom) {
            isYUp = false;
        }
        if (isYUp) {
            point.y += 2;
        } else {
            point.y -= 2;
        }

        // Requesting another draw from inside onDraw keeps the view redrawing frame after frame.
        postInvalidate();
    }
}
