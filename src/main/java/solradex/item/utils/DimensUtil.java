package solradex.item.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * dp and sp to pixels, with the application's display metrics once init ran (else the
 * system's), or a given context's.
 */
public class DimensUtil {
    private static Context sContext;

    /** From here on, measures with the application's display metrics, which the app may scale. */
    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    private static android.util.DisplayMetrics metrics() {
        return sContext != null ? sContext.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }

    public static int dp2Px(float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                metrics()) + 0.5f);
    }

    public static int dp2Px(Context context, float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int sp2Px(float sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                metrics()) + 0.5f);
    }
}
