/*
 * Helpers that make bitmaps smaller, either while decoding a stream with a sample size or by
 * scaling an existing bitmap until its JPEG size fits a limit.
 */
package com.lorvirel.edu.tvplayer.http.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class ImageUtils {

    /**
     * BitmapFactory decodes every inSampleSize-th pixel per side, so 2 gives half the width and
     * height. It returns null if the stream cannot be decoded.
     */
    public static Bitmap compressBitmapFromInputStream(InputStream is, int inSampleSize){
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = inSampleSize;
        return BitmapFactory.decodeStream(is, null, options);
    }

    /**
     * Takes a first guess from the ratio of the byte sizes, then shrinks each side by 0.9 until
     * the JPEG at quality 85 fits. For example, with a 100 KB limit the target is 102400 bytes; a
     * 409600-byte JPEG gives a ratio of 0.25, so the scale is 0.5. When the JPEG is already under
     * the limit, the ratio is capped at 1 and the size is left as it is.
     */
    public static Bitmap compressBitmap(Bitmap bitmap, int maxKbSize){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, baos);
        int maxByteSize = maxKbSize * 1024;
        int currentByteSize = baos.toByteArray().length;
        float ratio = (float) maxByteSize / (float)currentByteSize;
        float scale = (float)Math.sqrt(Math.min(ratio, 1f));
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        Bitmap resultBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        baos.reset();
        resultBitmap.compress(Bitmap.CompressFormat.JPEG, 85, baos);
        while (baos.toByteArray().length > maxByteSize){
            System.out.println(baos.toByteArray().length);
            matrix.setScale(0.9f, 0.9f);
            resultBitmap = Bitmap.createBitmap(resultBitmap, 0, 0, resultBitmap.getWidth(), resultBitmap.getHeight(), matrix, true);
            baos.reset();
            resultBitmap.compress(Bitmap.CompressFormat.JPEG, 85, baos);
        }
        return resultBitmap;
    }

    /**
     * Picks the smaller of the rounded height and width ratios. For example, 4000x3000 with a
     * target of 1000x1000 gives ratios of 4 and 3, so the result is 3. When both sides already
     * fit, the result is 1.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight){
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth){
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }
}
