/*
 * Renders QR codes into ARGB bitmaps with ZXing, using UTF-8 text, zero margin and a square size
 * chosen by the caller. Each method encodes the content to a BitMatrix and maps set modules to
 * opaque black and clear ones to opaque white, row by row. createLogoCode also scales a logo to an
 * eighth of the size and paints it over the centre, using the highest error correction level,
 * which lets a reader recover the modules the logo hides. Encoding failures are thrown to the
 * caller.
 */
package com.lorvirel.edu.lexue.frontend.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

/**
 * 功能：生成二维码工具类
 */

public class QRCodeUtil {

    // 颜色
    private static final int BLACK = 0xFF000000;
    private static final int WHITE = 0xFFFFFFFF;

    /**
     * Example: size 400 gives logoSize 50, so any logo is stretched to 50x50 whatever its aspect
     * ratio.
     */
    public static Bitmap createLogoCode(String content, Bitmap logo, int size) throws Exception {
        // 改变logo的大小
        int logoWidth = logo.getWidth(); // 图片宽度
        int logoHeight = logo.getHeight();
        int logoSize = size / 8; // logo的目标边长
        Matrix matrix = new Matrix();
        matrix.setScale((float) logoSize / logoWidth, (float) logoSize / logoHeight);
        logo = Bitmap.createBitmap(logo, 0, 0, logoWidth, logoHeight, matrix, false);

        int scaledLogoWidth = logo.getWidth(); // 图片宽度
        int scaledLogoHeight = logo.getHeight(); // 图片高度

        Hashtable<EncodeHintType, Object> hst = new Hashtable<>(); // 设置二维码参数
        hst.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hst.put(EncodeHintType.MAX_SIZE, (float) logoSize);
        hst.put(EncodeHintType.MIN_SIZE, (float) logoSize);
        hst.put(EncodeHintType.MARGIN, 0);


        // The bitmap's dimensions below come from the returned matrix, not directly from size.
        BitMatrix bitMatrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hst);

        int width = bitMatrix.getWidth();
        int height = bitMatrix.getHeight();

        int halfW = width / 2;
        int halfH = height / 2;
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The bounds around the centre are strict. With width 400 and a 50-pixel logo,
                // columns 176 to 224 take logo pixels 1 to 49, so the logo's first row and column
                // are not drawn.
                if (x > halfW - scaledLogoWidth / 2
                        && x < halfW + scaledLogoWidth / 2
                        && y > halfH - scaledLogoHeight / 2
                        && y < halfH + scaledLogoHeight / 2) {
                    // The offsets shift matrix coordinates into logo coordinates, and the logo
                    // pixel, alpha included, replaces the module there.
                    pixels[y * width + x] = logo.getPixel(x - halfW + scaledLogoWidth / 2, y - halfH + scaledLogoHeight / 2);
                } else {
                    pixels[y * width + x] = bitMatrix.get(x, y) ? BLACK : WHITE;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Row-major fill: index y * width + x with stride width matches the loops above.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Plain QR code with error correction fixed at level H and no logo.
     */
    public static Bitmap createQRCode(String content, int size) throws Exception {
        Hashtable<EncodeHintType, Object> hst = new Hashtable<>(); // 设置二维码参数
        hst.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hst.put(EncodeHintType.MARGIN, 0);

        BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hst);

        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? BLACK : WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Same as the two-argument form but with the caller's error correction level; a lower level
     * fits the same content into fewer, larger modules.
     */
    public static Bitmap createQRCode(String content, int size, ErrorCorrectionLevel levelH) throws Exception {
        Hashtable<EncodeHintType, Object> hst = new Hashtable<>(); // 设置二维码参数
        hst.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hst.put(EncodeHintType.ERROR_CORRECTION, levelH);
        hst.put(EncodeHintType.MARGIN, 0);

        BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hst);

        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? BLACK : WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
