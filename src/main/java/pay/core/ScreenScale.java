/*
 * Scales sizes designed for a 1920×1080 screen to the actual display. init must run first to read
 * the display metrics; until then, every nonzero size scales to 1 or -1. scaleWidth and
 * scaleHeight return the value unchanged when the screen already matches the design size.
 */
package pay.core;

import android.app.Application;
import android.util.DisplayMetrics;

public class ScreenScale {
    public static int screenWidth;
    public static int screenHeight;
    public static float scaledDensity;
    private static boolean widthIs1920;
    private static boolean heightIs1080;

    public static int scaleWidth(int width) {
        if (widthIs1920) {
            return width;
        }
        // With screenWidth 1280, a width of 30 gives 1280 × 30 / 1920 = 20. A nonzero size that
        // would round to 0 becomes 1 or -1 so that it does not disappear.
        int result = Math.round(screenWidth * width / 1920f);
        if (result == 0 && width != 0) {
            result = width < 0 ? -1 : 1;
        }

        return result;
    }

    public static int scaleHeight(int height) {
        if (heightIs1080) {
            return height;
        }
        int result = Math.round(screenHeight * height / 1080f);
        if (result == 0 && height != 0) {
            result = height < 0 ? -1 : 1;
        }
        return result;
    }


    public static float scaleFloatToDp(float value) {
        // With screenHeight 720 and scaledDensity 1.0, a value of 30 gives 30 × 720 / 1080 / 1 =
        // 20.
        return value * screenHeight / 1080 / scaledDensity;
    }


    /**
     * Heights are adjusted below, but widths are taken exactly as reported.
     */
    public static void init(Application application) {
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        scaledDensity = metrics.scaledDensity;
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // Heights of 672 and 1008 are treated as 720 and 1080
        if (screenHeight == 672) {
            screenHeight = 720;
        } else if (screenHeight == 1008) {
            screenHeight = 1080;
        }
        widthIs1920 = screenWidth == 1920;
        heightIs1080 = screenHeight == 1080;
    }
}
