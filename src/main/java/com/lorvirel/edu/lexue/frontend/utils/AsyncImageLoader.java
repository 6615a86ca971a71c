/*
 * Loads images as bitmaps through Glide and reports each result, together with the view it was
 * asked for, to an ImageCallback. One shared instance keeps the application context for all loads.
 */
package com.lorvirel.edu.lexue.frontend.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads an image off the main thread and hands the bitmap, with the view it is meant for, to the
 * callback (through Glide).
 */
public class AsyncImageLoader {

    /**
     * Each load gets exactly one of the two calls, and the view passed to loadDrawable comes back
     * unchanged so the caller knows which view to fill.
     */
    public interface ImageCallback {
        void onLoadCompleted(Bitmap bitmap, View view);

        void onLoadFailed(View view);
    }

    private static AsyncImageLoader sInstance;
    private final Context mContext;

    /**
     * Keeps only the application context, so an Activity passed in is not held by the singleton.
     */
    private AsyncImageLoader(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Synchronized, so two threads that both see null still create only one instance; later calls
     * ignore their context argument.
     */
    public static synchronized AsyncImageLoader getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AsyncImageLoader(context);
        }
        return sInstance;
    }

    public void loadDrawable(String url, final View view, final ImageCallback callback) {
        // Loading with the application context ties the request to the app's lifetime, not to a
        // screen, so leaving a screen does not cancel it.
        Glide.with(mContext).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                callback.onLoadCompleted(bitmap, view);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                callback.onLoadFailed(view);
            }

            // The target does not keep the bitmap, so there is nothing to release when Glide
            // clears it.
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
}
