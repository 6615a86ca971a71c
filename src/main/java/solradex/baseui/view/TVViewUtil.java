/*
 * Tests whether one view contains another by climbing its parent chain one level per recursive
 * call, stopping at null, at the target, or at a parent that is not a View.
 */
package solradex.baseui.view;

import android.view.View;
import android.view.ViewParent;

public class TVViewUtil {

    /** True when view is parent or lies inside it. */
    public static boolean isViewDescendantOf(View view, View parent) {
        if (view == null) {
            return false;
        }
        if (view == parent) {
            return true;
        }
        ViewParent viewParent = view.getParent();
        // A parent that is not a View, such as the view root, ends the climb with false.
        return viewParent instanceof View && isViewDescendantOf((View) viewParent, parent);
    }
}
