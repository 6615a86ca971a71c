// Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves: the display settings handed to a load callback.
package com.lidroid.xutils.bitmap;

import android.graphics.drawable.Drawable;

public class BitmapDisplayConfig {
    private Drawable loadingDrawable;
    private Drawable loadFailedDrawable;

    public void setLoadingDrawable(Drawable drawable) {
        loadingDrawable = drawable;
    }

    public void setLoadFailedDrawable(Drawable drawable) {
        loadFailedDrawable = drawable;
    }

    public Drawable getLoadingDrawable() {
        return loadingDrawable;
    }

    public Drawable getLoadFailedDrawable() {
        return loadFailedDrawable;
    }
}
