/*
 * Callback pair that reports a loaded Bitmap, or a failure that carries no details.
 */
package alien95.cn.http.image.callback;

import android.graphics.Bitmap;

public interface ImageCallBack {
    void success(Bitmap bitmap);

    void failure();
}
