/*
 * Encodes a string as a QR code with ZXing and returns a bitmap whose dark modules are opaque
 * black and whose other pixels are fully transparent. createQRImage builds the module matrix at
 * the requested size, crops it to the box around the dark modules, and copies that box into an
 * ARGB_8888 bitmap. For a positive radius it then passes the bitmap to toRoundCorner, which
 * returns a rounded copy and recycles its input.
 */
package com.lorvirel.edu.lexue.frontend.dynamic.view.qr_image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QrCodeFactory {

    /**
     * 生成二维码
     *
     * @param text        要生成二维码的字符串
     * @param width       宽
     * @param height      高
     * @param margin      二维码和边框的距离
     * @param roundBorder 圆角
     * @return 二维码
     */
    public static Bitmap createQRImage(String text, int width, int height, int margin, int roundBorder) {
        try {
            // Null or empty text returns null before any encoding is attempted.
            if (text == null
                    || "".equals(text)
                    || text.length() < 1) {
                return null;
            }
            // ZXing reads the text character set and the quiet-zone width, counted in modules,
            // from these hints.
            Hashtable hst = new Hashtable();
            hst.put(EncodeHintType.CHARACTER_SET, "UTF-8");      //加入UTF-8编码格式，支持中文
            hst.put(EncodeHintType.MARGIN, margin);       //设置margin
            QRCodeWriter qrCodeWriter = new QRCodeWriter();

            // 生成二维矩阵,编码时指定大小
            BitMatrix matrix = qrCodeWriter.encode(text, BarcodeFormat.QR_CODE, width, height, hst);

            int srcWidth = matrix.getWidth();
            int srcHeight = matrix.getHeight();
            // This finds the bounding box of the dark modules, with left and top starting at
            // Integer.MAX_VALUE and right and bottom at 0. For example, a 21-module symbol with
            // margin 4 is 29 modules wide, so at width 290 ZXing draws 10 pixels per module after
            // 40 pixels of padding, and the dark pixels span x 40 to 249.
            Rect rect = new Rect();
            rect.left = Integer.MAX_VALUE;
            rect.top = Integer.MAX_VALUE;
            for (int y = 0; y < srcHeight; y++) {
                for (int x = 0; x < srcWidth; x++) {
                    if (matrix.get(x, y)) {
                        if (rect.left > x) {
                            rect.left = x;
                        }
                        if (rect.top > y) {
                            rect.top = y;
                        }
                    }
                }
            }
            for (int y = srcHeight - 1; y >= 0; y--) {
                for (int x = srcWidth - 1; x >= 0; x--) {
                    if (matrix.get(x, y)) {
                        if (rect.right < x) {
                            rect.right = x;
                        }
                        if (rect.bottom < y) {
                            rect.bottom = y;
                        }
                    }
                }
            }
            // Rect treats right and bottom as exclusive, so step past the last dark module.
            rect.right++;
            rect.bottom++;
            int tmpHeight = 0;
            int tmpWidth = 0;
            // After stepping past the last dark module, the example box is 210 by 210, giving
            // 44100 ARGB values in row-major order, indexed from the box corner.
            int[] pixels = new int[rect.width() * rect.height()];
            for (int y = rect.top; y < rect.bottom; y++, tmpHeight++) {
                tmpWidth = 0;
                for (int x = rect.left; x < rect.right; x++, tmpWidth++) {
                    // 黑色模块不透明，白色部分完全透明
                    pixels[rect.width() * tmpHeight + tmpWidth] = matrix.get(x, y) ? Color.BLACK : 0x00FFFFFF;
                }
            }


            // The bitmap takes the cropped size, so it is smaller than width by height whenever
            // the encoder added padding or a quiet zone.
            srcWidth = rect.width();
            srcHeight = rect.height();
            /* 清空内存 */
            matrix.clear();
            hst.clear();
            Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, srcWidth, 0, 0, srcWidth, srcHeight);
            for (int i = 0, length = pixels.length; i < length; i++) {
                pixels[i] = 0;
            }
            if (roundBorder > 0) {
                return toRoundCorner(bitmap, roundBorder);
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取圆角的bitmap
     *
     * @param bitmap 二维码
     * @param pixels 圆角的半径
     * @return 带圆角的bitmap
     */
    public static Bitmap toRoundCorner(Bitmap bitmap, int pixels) {
        Bitmap roundCornerBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(roundCornerBitmap);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        float roundPx = pixels;
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        // With the white rounded mask already drawn, SRC_IN keeps QR pixels only where the mask
        // has alpha, so the corners outside the curve turn transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        // The input is recycled here, so callers must use only the returned bitmap afterwards.
        bitmap.recycle();
        return roundCornerBitmap;

    }
}
