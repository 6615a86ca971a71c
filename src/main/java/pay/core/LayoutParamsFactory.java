/*
 * Builds RelativeLayout and LinearLayout parameters from sizes given in 1920×1080 design units,
 * scaling them to the real screen through ScreenScale. A width or height of -1 means wrap content
 * and -2 means match parent. Left and top become margins, and the right and bottom margins stay 0.
 * Before ScreenScale.init runs, every nonzero size scales to 1 or -1 pixel.
 */
package pay.core;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class LayoutParamsFactory {
    public static RelativeLayout.LayoutParams createRelativeLayoutParams(int left, int top, int width, int height) {
        // Margins have no special values, so -1 here is a scaled negative margin. On a
        // 1280-pixel-wide screen, a width of 300 becomes round(1280 × 300 / 1920) = 200.
        int actualLeft = ScreenScale.scaleWidth(left);
        int actualTop = ScreenScale.scaleHeight(top);
        int actualWidth = width == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (width == -2 ? ViewGroup.LayoutParams.MATCH_PARENT : ScreenScale.scaleWidth(width));
        int actualHeight = height == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (height == -2 ? ViewGroup.LayoutParams.MATCH_PARENT : ScreenScale.scaleHeight(height));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(actualWidth, actualHeight);
        params.setMargins(actualLeft, actualTop, 0, 0);
        return params;
    }
    /**
     * Uses the same mapping as the RelativeLayout version.
     */
    public static LinearLayout.LayoutParams createLinearLayoutParams(int left, int top, int width, int height) {
        int actualLeft = ScreenScale.scaleWidth(left);
        int actualTop = ScreenScale.scaleHeight(top);
        int actualWidth = width == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (width == -2 ? ViewGroup.LayoutParams.MATCH_PARENT : ScreenScale.scaleWidth(width));
        int actualHeight = height == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (height == -2 ? ViewGroup.LayoutParams.MATCH_PARENT : ScreenScale.scaleHeight(height));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(actualWidth, actualHeight);
        params.setMargins(actualLeft, actualTop, 0, 0);
        return params;
    }
}
