package solradex.item.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * dp and sp to pixels, with the system's display metrics unless a context is given.
 */
public class DimensUtil {

    public static int dp2Px(float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics()) + 0.5f);
    }

    public static int dp2Px(Context context, float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int sp2Px(float sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                Resources.getSystem().getDisplayMetrics()) + 0.5f);
    }
}
