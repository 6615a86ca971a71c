// Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves: loads an image URL on a background thread and
// shows it in an ImageView (or as a view's background), with the configured loading and failure images.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BitmapUtils {
    /**
     * Unlike xUtils, this stub keeps no memory or disk cache and binds no load to its view, so
     * each display fetches again and a slower earlier load for a reused view can overwrite a later
     * one.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context mContext;
    private final BitmapDisplayConfig mConfig = new BitmapDisplayConfig();

    public BitmapUtils(Context context) {
        mContext = context.getApplicationContext();
    }

    public BitmapUtils configDefaultLoadingImage(int resId) {
        mConfig.setLoadingDrawable(mContext.getResources().getDrawable(resId, null));
        return this;
    }

    public BitmapUtils configDefaultLoadFailedImage(int resId) {
        mConfig.setLoadFailedDrawable(mContext.getResources().getDrawable(resId, null));
        return this;
    }

    public <T extends View> void display(T container, String uri) {
        display(container, uri, null);
    }

    public <T extends View> void display(final T container, final String uri, final BitmapLoadCallBack<T> callBack) {
        show(container, mConfig.getLoadingDrawable());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                // Only what java.net.URL can open loads here, whereas xUtils also reads plain file
                // paths and assets.
                try (InputStream in = new URL(uri).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception ignored) {
                    // shown as a failed load below
                }
                final Bitmap loaded = bitmap;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loaded == null) {
                            if (callBack != null) {
                                callBack.onLoadFailed(container, uri, mConfig.getLoadFailedDrawable());
                            } else {
                                show(container, mConfig.getLoadFailedDrawable());
                            }
                        } else if (callBack != null) {
                            callBack.onLoadCompleted(container, uri, loaded, mConfig, BitmapLoadFrom.URI);
                        } else {
                            show(container, new BitmapDrawable(mContext.getResources(), loaded));
                        }
                    }
                });
            }
        });
    }

    private static void show(View container, Drawable drawable) {
        if (drawable == null) {
            return;
        }
        if (container instanceof ImageView) {
            ((ImageView) container).setImageDrawable(drawable);
        } else {
            container.setBackground(drawable);
        }
    }
}
