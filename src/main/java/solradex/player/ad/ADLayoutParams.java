/*
 * Layout parameters for ad views under their own type; every constructor passes its arguments
 * unchanged to the matching FrameLayout.LayoutParams constructor, and no fields or behaviour are
 * added.
 */
package solradex.player.ad;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class ADLayoutParams extends FrameLayout.LayoutParams {
    public ADLayoutParams(@NonNull Context c, @Nullable AttributeSet attrs) {
        super(c, attrs);
    }

    public ADLayoutParams(int width, int height) {
        super(width, height);
    }

    public ADLayoutParams(int width, int height, int gravity) {
        super(width, height, gravity);
    }

    public ADLayoutParams(@NonNull ViewGroup.LayoutParams source) {
        super(source);
    }

    public ADLayoutParams(@NonNull ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    /**
     * The copy constructor from FrameLayout.LayoutParams needs API 19, hence the annotation; on
     * older levels the ViewGroup and MarginLayoutParams overloads remain, and they do not copy the
     * source's gravity.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public ADLayoutParams(@NonNull FrameLayout.LayoutParams source) {
        super(source);
    }
}
