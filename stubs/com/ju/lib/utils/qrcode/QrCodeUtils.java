// Stand-in for the vendor's utility library (com.ju.lib.utils), which no registry serves: ZXing draws the code.
package com.ju.lib.utils.qrcode;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * Encodes the content as a UTF-8 QR code with ZXing and paints each module black on white or
 * transparent; any failure gives null.
 */
public class QrCodeUtils {
    /** Null when the content can't be encoded. */
    public static Bitmap createQrCode(String content, int width, int height, int margin, boolean transparentBackground) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, margin);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int light = transparentBackground ? Color.TRANSPARENT : Color.WHITE;
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : light;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (Exception e) {
            return null;
        }
    }
}
