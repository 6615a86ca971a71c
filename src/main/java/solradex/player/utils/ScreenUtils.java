/*
 * Reads the context's display metrics to give the screen size in pixels and to convert dp to
 * pixels.
 */
package solradex.player.utils;

import android.content.Context;

/**
 * Screen size and dp conversion.
 */
public class ScreenUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds a positive value to the nearest pixel, for example
        // 10 dp at density 2.625 gives 26.25 + 0.5 = 26.75, which casts to 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
