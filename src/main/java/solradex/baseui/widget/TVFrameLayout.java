/*
 * A FrameLayout whose three constructors all chain to the last. That constructor sets
 * FOCUS_AFTER_DESCENDANTS, so focus offered to the layout goes to a focusable child first and
 * lands on the layout only when none takes it.
 */
package solradex.baseui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout for TV screens: its children take focus before it.
 */
public class TVFrameLayout extends FrameLayout {

    public TVFrameLayout(Context context) {
        this(context, null);
    }

    public TVFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TVFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
    }
}
