/*
 * Downloads an image on a worker thread and hands it to the UI through a Handler. run reads the
 * whole response into memory, decodes it into a BitmapDrawable and, unless the activity is
 * finishing, posts a PostImageRunnable. That runnable passes the URL and drawable to the callback
 * on the handler's thread. NetUtils.loadImage starts the task.
 */
package pay.core;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.dangbei.dangbeipaysdknew.http.PayLogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class ImageLoadTask implements Runnable {
        final String url;

        final Activity activity;

        final Handler handler;

        final NetUtils.ImageCallback callback;

        ImageLoadTask(String url, Activity activity, Handler handler, NetUtils.ImageCallback callback) {
            this.url = url;
            this.activity = activity;
            this.handler = handler;
            this.callback = callback;
        }

        @Override
        public void run() {
            HttpURLConnection con = null;
            ByteArrayOutputStream baos = null;
            InputStream is = null;
            try {
                Drawable drawable = null;
                try {
                    // openConnection returns null for schemes other than http and https. The
                    // resulting NullPointerException is caught below and sends the download to the
                    // fallback.
                    con = NetUtils.openConnection(url, "GET");
                    is = con.getInputStream();
                    baos = new ByteArrayOutputStream();
                    int i = -1;
                    // A 100 KB buffer is used, and reading stops when read returns -1.
                    byte[] buffer = new byte[1024 * 100];
                    while ((i = is.read(buffer)) > 0) {
                        baos.write(buffer, 0, i);
                    }
                    baos.flush();
                    byte[] result = baos.toByteArray();
                    // decodeByteArray returns null for data it cannot decode, which gives a
                    // drawable with no bitmap rather than an exception.
                    drawable = new BitmapDrawable(activity.getResources(), BitmapFactory.decodeByteArray(result, 0, result.length));
                } catch (Throwable throwable) {
                    // Fall back to loading the image straight from the URL stream
                    drawable = Drawable.createFromStream(new URL(url).openStream(), "image.jpg");
                    throwable.printStackTrace();
                } finally {
                    if (con != null) {
                        con.disconnect();
                    }
                    if (is != null) {
                        is.close();
                    }
                    if (baos != null) {
                        baos.close();
                    }
                }
                // Nothing is posted while the activity is finishing, so the callback does not
                // touch a screen that is closing.
                if (activity.isFinishing()) {
                    return;
                }
                handler.post(new PostImageRunnable(this, drawable));
            } catch (IOException e) {
                PayLogUtils.d("exception : " + e.getMessage() + "----" + e.getStackTrace().toString());
            }
            PayLogUtils.d("initViewAndStartThread", "loadImageFromNetwork end");
        }
    }
