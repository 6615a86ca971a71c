package solradex.waterfall;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Design units ("wp") are pixels of a 1920x1080 screen; they scale with the real screen size.
 */
public class WaterfallUtils {
    static final float DEV_WIDTH = 1920f;
    static final float DEV_HEIGHT = 1080f;

    /**
     * @return {screen width / 1920, screen height / 1080}
     */
    public static float[] computeDisplayScaleValue(Context context) {
        return computeDisplayScaleValue(context, DEV_WIDTH, DEV_HEIGHT);
    }

    static float[] computeDisplayScaleValue(Context context, float devWidth, float devHeight) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new float[]{dm.widthPixels / devWidth, dm.heightPixels / devHeight};
    }

    public static int wpToPx(Context context, int wp) {
        return (int) (wp * computeDisplayScaleValue(context)[0]);
    }

    /**
     * The first laid-out component row at or after the adapter position index, or null.
     */
    public View findFirstComponentViewByIndex(Waterfall.IPageInterface page, int index) {
        if (page == null) {
            return null;
        }
        Waterfall.IPageRecyclerView pageView = page.getPageRecyclerView();
        int count = pageView.getRecyclerView().getAdapter() == null ? 0 : pageView.getRecyclerView().getAdapter().getItemCount();
        for (int position = Math.max(index, 0); position < count; position++) {
            View child = pageView.getViewByPosition(position);
            if (child != null && pageView.findAttachedComponent(child) != null) {
                return child;
            }
        }
        return null;
    }
}
