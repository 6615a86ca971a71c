/*
 * Adapts the xUtils3 image loader to the app's BitmapLoader interface. The constructor presets one
 * ImageOptions.Builder with size 0 by 0 and a corner radius of 15, and the loader keeps it. The
 * plain overloads reuse the ImageOptions built from it once. The placeholder overloads set loading
 * and failure drawable ids on that same builder and then build from it. The callback overload
 * loads a Drawable asynchronously and forwards success and error to BitmapCallback. The ImageView
 * overloads bind the URL straight into the view through x.image().bind.
 */
package com.lorvirel.edu.lexue.frontend.http.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.widget.ImageView;

import org.xutils.common.Callback;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class XUtils3BitmapLoader implements BitmapLoader {
    /**
     * Every overload that sets placeholder or failure ids uses this builder, so the ids from the
     * latest such call stay set on it.
     */
    private ImageOptions.Builder builder;
    /**
     * Built once in the constructor and passed to the plain URL loads and binds.
     */
    private ImageOptions imageOptions;

    public XUtils3BitmapLoader() {
        this.builder = new ImageOptions.Builder().setSize(0, 0).setRadius(15);
        this.imageOptions = builder.build();
    }

    @Override
    public void load(Context context, String url, final BitmapCallback callback) {
        // The Drawable arrives through the CommonCallback on success or error. A null callback is
        // allowed: the load still runs and its result is dropped.
        x.image().loadDrawable(url, imageOptions, new Callback.CommonCallback<Drawable>() {
            @Override
            public void onSuccess(Drawable result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (callback != null) {
                    // The Throwable is wrapped in a new Exception with ex as its cause, so
                    // BitmapCallback.onFailed always gets an Exception. The second argument is
                    // always null here.
                    callback.onFailed(new Exception(ex), null);
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void load(Context context, String url, int placeholderRid, int errorRid, BitmapCallback callback) {

    }

    @Override
    public void load(Context context, String url, int radius, CornerType cornerType, BitmapCallback callback) {

    }

    @Override
    public void load(Context context, int resourceId, BitmapCallback callback) {

    }

    @Override
    public void load(Context context, int resourceId, int radius, CornerType cornerType, BitmapCallback callback) {

    }

    @Override
    public void load(Context context, String url) {

    }

    @Override
    public void load(Context context, String url, ImageView imageView) {
        // bind ties the load to this ImageView, so xUtils sets the image into it when the load
        // completes. All four host-type overloads ignore their first argument and behave the same.
        x.image().bind(imageView, url, imageOptions);
    }

    @Override
    public void load(Activity activity, String url, ImageView imageView) {
        x.image().bind(imageView, url, imageOptions);
    }

    @Override
    public void load(FragmentActivity fragmentActivity, String url, ImageView imageView) {
        x.image().bind(imageView, url, imageOptions);
    }

    @Override
    public void load(Fragment fragment, String url, ImageView imageView) {
        x.image().bind(imageView, url, imageOptions);
    }

    @Override
    public void load(Context context, String url, int placeholderRid, int errorRid, ImageView imageView) {
        // The placeholder and failure ids are written onto the shared builder, and the options
        // built from it go to bind. The context, activity, FragmentActivity or fragment argument
        // is ignored in all four of these overloads.
        x.image().bind(imageView, url,
                builder.setLoadingDrawableId(placeholderRid).setFailureDrawableId(errorRid).build());
    }

    @Override
    public void load(Activity activity, String url, int placeholderRid, int errorRid, ImageView imageView) {
        x.image().bind(imageView, url,
                builder.setLoadingDrawableId(placeholderRid).setFailureDrawableId(errorRid).build());
    }

    @Override
    public void load(FragmentActivity fragmentActivity, String url, int placeholderRid, int errorRid, ImageView imageView) {
        x.image().bind(imageView, url,
                builder.setLoadingDrawableId(placeholderRid).setFailureDrawableId(errorRid).build());
    }

    @Override
    public void load(Fragment fragment, String url, int placeholderRid, int errorRid, ImageView imageView) {
        x.image().bind(imageView, url,
                builder.setLoadingDrawableId(placeholderRid).setFailureDrawableId(errorRid).build());
    }

    @Override
    public void load(Context context, String url, int radius, CornerType cornerType, ImageView imageView) {

    }

    @Override
    public void load(Activity activity, String url, int radius, CornerType cornerType, ImageView imageView) {

    }

    @Override
    public void load(FragmentActivity fragmentActivity, String url, int radius, CornerType cornerType, ImageView imageView) {

    }

    @Override
    public void load(Fragment fragment, String url, int radius, CornerType cornerType, ImageView imageView) {

    }

    @Override
    public void load(Context context, String url, int placeholderRid, int errorRid, int radius, CornerType cornerType, ImageView imageView) {

    }

    @Override
    public void load(Activity activity, String url, int placeholderRid, int errorRid, int radius, CornerType cornerType, ImageView imageView) {

    }

    @Override
    public void load(FragmentActivity fragmentActivity, String url, int placeholderRid, int errorRid, int radius, CornerType cornerType, ImageView imageView) {

    }

    @Override
    public void load(Fragment fragment, String url, int placeholderRid, int errorRid, int radius, CornerType cornerType, ImageView imageView) {

    }

    @Override
    public void load(Context context, int resourceId, ImageView imageView) {

    }

    @Override
    public void load(Activity activity, int resourceId, ImageView imageView) {

    }

    @Override
    public void load(FragmentActivity fragmentActivity, int resourceId, ImageView imageView) {

    }

    @Override
    public void load(Fragment fragment, int resourceId, ImageView imageView) {

    }

    @Override
    public void load(Context context, int resourceId, int placeholderRid, int errorRid, ImageView imageView) {

    }

    @Override
    public void load(Activity activity, int resourceId, int placeholderRid, int errorRid, ImageView imageView) {

    }

    @Override
    public void load(FragmentActivity fragmentActivity, int resourceId, int placeholderRid, int errorRid, ImageView imageView) {

    }

    @Override
    public void load(Fragment fragment, int resourceId, int placeholderRid, int errorRid, ImageView imageView) {

    }

    @Override
    public void load(Context context, int resourceId, int radius, CornerType cornerType, ImageView imageView) {

    }

    @Override
    public void load(Activity activity, int resourceId, int radius, CornerType cornerType, ImageView imageView) {

    }

    @Override
    public void load(FragmentActivity fragmentActivity, int resourceId, int radius, CornerType cornerType, ImageView imageView) {

    }

    @Override
    public void load(Fragment fragment, int resourceId, int radius, CornerType cornerType, ImageView imageView) {

    }

    @Override
    public void load(Context context, int resourceId, int placeholderRid, int errorRid, int radius, CornerType cornerType, ImageView imageView) {

    }

    @Override
    public void load(Activity activity, int resourceId, int placeholderRid, int errorRid, int radius, CornerType cornerType, ImageView imageView) {

    }

    @Override
    public void load(FragmentActivity fragmentActivity, int resourceId, int placeholderRid, int errorRid, int radius, CornerType cornerType, ImageView imageView) {

    }

    @Override
    public void load(Fragment fragment, int resourceId, int placeholderRid, int errorRid, int radius, CornerType cornerType, ImageView imageView) {

    }
}
