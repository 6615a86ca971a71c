/*
 * Static helpers that convert between dp, sp, pixels and dimension resources, rounding to the
 * nearest int by adding 0.5 before the cast.
 */
package solradex.waterfall;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;

import solradex.baseui.FConfig;

class DimensUtil {

    /**
     * A value of -1 means not yet read; the first context passed to dp2Px fixes the density for
     * every later call.
     */
    private static float density = -1f;

    public static int dp2Px(Context context, float dp) {
        if (density < 0) {
            density = context.getResources().getDisplayMetrics().density;
            if (FConfig.DEBUG) {
                Log.d("DimensUtil", "density is " + density);
            }
        }
        // Example: 10 dp at density 1.5 gives 15.0 + 0.5 = 15.5, cast to 15; negative input
        // truncates toward zero, so -10 dp gives -14.
        return (int) (dp * density + 0.5f);
    }

    public static int pxFrom(Context context, int dimensId) {
        Resources resources = context.getResources();
        return (int) (resources.getDimension(dimensId) + 0.5f);
    }

    public static int px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }


    public static float getFitScale(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Scale relative to a 1080-pixel-high screen, for example 720 pixels gives about 0.667.
        return dm.heightPixels * 1f / 1080f * 1.0f;
    }


    public static int wpToPx(Context context, int wps) {
        return WaterfallUtils.wpToPx(context, wps);
    }

}
