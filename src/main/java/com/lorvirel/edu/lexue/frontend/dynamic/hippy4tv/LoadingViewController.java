/*
 * Hippy controller for the LoadingView component. It builds a ProgressBar with a custom
 * indeterminate drawable, and its color property tints that drawable.
 */
package com.lorvirel.edu.lexue.frontend.dynamic.hippy4tv;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;
import com.tencent.mtt.hippy.annotation.HippyController;
import com.tencent.mtt.hippy.annotation.HippyControllerProps;
import com.tencent.mtt.hippy.common.HippyMap;
import com.tencent.mtt.hippy.uimanager.HippyViewController;

import solradex.baseui.graphics.LoadingDrawable;

/**
 * 自定义的 loading 控制器。
 *
 */
@HippyController(name = LoadingViewController.CLASS_NAME)
public class LoadingViewController extends HippyViewController<View> {
    public static final String CLASS_NAME = "LoadingView";


    @Override
    protected View createViewImpl(Context context, HippyMap hippyMap) {
        ProgressBar progressBar = new ProgressBar(context);
        Drawable drawable = ContextWrapper.getDrawable(R.drawable.edu_tvplayer_loading_progressbar_circle);
        progressBar.setIndeterminateDrawable(drawable);

        return progressBar;
    }

    @Override
    protected View createViewImpl(Context context) {
        return null;
    }




    @HippyControllerProps(name = "color", defaultType = HippyControllerProps.STRING)
    public void setColor( ProgressBar loadingDrawableView, String color) {
        // A null or empty color leaves the current tint as it is. Any other text goes to
        // Color.parseColor, which throws IllegalArgumentException for formats it does not accept.
        if (color == null || color.isEmpty()) {
            return;
        }
        int colorInt = Color.parseColor(color);

        Drawable drawable = loadingDrawableView.getIndeterminateDrawable();
        // A LoadingDrawable takes the color directly; any other drawable is tinted with SRC_IN,
        // which keeps its shape and replaces its color. invalidate then redraws the view with the
        // new color.
        if (drawable instanceof LoadingDrawable) {
            ((LoadingDrawable) drawable).setColor(colorInt);
        } else if (drawable != null) {
            drawable.setColorFilter(colorInt, PorterDuff.Mode.SRC_IN);
        }
        loadingDrawableView.invalidate();

    }
}
