/*
 * Runs on the Handler's thread and passes the image that ImageLoadTask loaded, together with its
 * URL, to that task's callback if there is one.
 */
package pay.core;

import android.graphics.drawable.Drawable;

class PostImageRunnable implements Runnable {

    final ImageLoadTask outer;

    final Drawable drawable;

    PostImageRunnable(ImageLoadTask outer, Drawable drawable) {
        this.outer = outer;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        if (outer.callback != null)
            outer.callback.success(outer.url, drawable);
    }
}
