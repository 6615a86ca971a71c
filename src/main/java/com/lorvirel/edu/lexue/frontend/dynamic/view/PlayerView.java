/*
 * A Hippy-compatible FrameLayout with a red background. It keeps no gesture dispatcher: the getter
 * returns null and the setter discards its argument.
 */
package com.lorvirel.edu.lexue.frontend.dynamic.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.mtt.hippy.uimanager.HippyViewBase;
import com.tencent.mtt.hippy.uimanager.NativeGestureDispatcher;

@SuppressLint("AppCompatCustomView")
public class PlayerView extends FrameLayout implements HippyViewBase {

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * The three- and four-argument constructors call this, and the shorter ones chain into the
     * three-argument one, so the color is set once per instance.
     */
    private void init() {
        setBackgroundColor(Color.RED);
    }

    @Override
    public NativeGestureDispatcher getGestureDispatcher() {
        return null;
    }

    @Override
    public void setGestureDispatcher(final NativeGestureDispatcher gestureDispatcher) {

    }
}
