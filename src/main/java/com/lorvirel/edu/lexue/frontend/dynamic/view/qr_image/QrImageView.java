/*
 * Shows a QR code for a stored string in an ImageView that implements HippyViewBase. setQrContent
 * stores the text and update renders it. update waits for a measured width, frees any earlier
 * bitmap, asks QRCodeUtil for a square code of that width at error-correction level M, and
 * displays it. Detaching from the window frees the bitmap again.
 */
package com.lorvirel.edu.lexue.frontend.dynamic.view.qr_image;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.lorvirel.edu.lexue.frontend.utils.QRCodeUtil;
import com.tencent.mtt.hippy.uimanager.HippyViewBase;
import com.tencent.mtt.hippy.uimanager.NativeGestureDispatcher;

import solradex.item.utils.DimensUtil;

@SuppressLint("AppCompatCustomView")
public class QrImageView extends ImageView implements HippyViewBase {

    private String mText;
    private Bitmap qrBitmap;

    public QrImageView(@NonNull Context context) {
        this(context, null);
    }

    public QrImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QrImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public QrImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // White background with 10 dp rounded corners; FIT_XY stretches the code over the area
        // inside the padding.
        PaintDrawable drawable = new PaintDrawable(Color.WHITE);
        drawable.setCornerRadius(DimensUtil.dp2Px(10));
        setBackgroundDrawable(drawable);
        setScaleType(ScaleType.FIT_XY);
    }

    public QrImageView setBgColor(int bgColor) {
        // A plain color background replaces the rounded drawable set in init.
        setBackgroundColor(bgColor);
        return this;
    }

    public QrImageView setInnerPadding(int padding) {
        setPadding(padding, padding, padding, padding);
        return this;
    }

    public QrImageView setQrContent(String qrContent) {
        this.mText = qrContent;
        return this;
    }

    public void update() {
        int size = getMeasuredWidth();
        // 尺寸还未测量好时延时重试
        if (size < 10) {
            // Retries every 200 ms, keeping the current bitmap, until the measured width reaches
            // 10 pixels.
            postDelayed(this::update, 200);
            return;
        }
        // The view is cleared before recycling so it never draws a recycled bitmap.
        if (qrBitmap != null && !qrBitmap.isRecycled()) {
            setImageBitmap(null);
            qrBitmap.recycle();
            qrBitmap = null;
        }

        try {
            // If creation throws, qrBitmap stays null and the view stays empty.
            qrBitmap = QRCodeUtil.createQRCode(mText, size, ErrorCorrectionLevel.M);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (qrBitmap != null) {
            setImageBitmap(qrBitmap);
        }
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The bitmap is cleared and recycled on detach, so after reattaching, update must be
        // called again to show the code.
        setImageBitmap(null);
        if (qrBitmap != null && !qrBitmap.isRecycled()) {
            qrBitmap.recycle();
        }
        qrBitmap = null;
    }

    @Override
    public NativeGestureDispatcher getGestureDispatcher() {
        // No gesture dispatcher is kept: the getter returns null and the setter ignores its
        // argument.
        return null;
    }

    @Override
    public void setGestureDispatcher(NativeGestureDispatcher gestureDispatcher) {

    }
}
