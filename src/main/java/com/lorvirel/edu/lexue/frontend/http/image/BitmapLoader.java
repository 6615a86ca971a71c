/*
 * Declares one image-loading contract. Every overload takes a host (Activity, FragmentActivity,
 * Fragment or plain Context) and a source, either a URL string or a resource id. Most overloads
 * deliver the result to an ImageView or a BitmapCallback, with an optional target size and
 * optional corner rounding. Implementations decide how loading, sizing and rounding are done, and
 * BitmapHelp.loader returns the shared one.
 */
package com.lorvirel.edu.lexue.frontend.http.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public interface BitmapLoader {

    /**
     * In the sized overloads, width and height are passed with each host and source pair.
     */
    void load(Activity context, int resourceId, int width, int height, ImageView imageView);

    void load(Activity context, String url, int width, int height, ImageView imageView);


    void load(FragmentActivity context, int resourceId, int width, int height, ImageView imageView);

    void load(FragmentActivity context, String url, int width, int height, ImageView imageView);

    void load(Fragment context, int resourceId, int width, int height, ImageView imageView);

    void load(Fragment context, String url, int width, int height, ImageView imageView);

    void load(Context context, int resourceId, int width, int height, ImageView imageView);

    void load(Context context, String url, int width, int height, ImageView imageView);

    /**
     * This is the only sized overload that reports through a callback instead of an ImageView.
     */
    void load(Context context, String url, int width, int height, BitmapCallback callback);

    /**
     * In the sized and rounded overloads, the radius and CornerType are passed on together with
     * the target size.
     */
    void load(Context context, String url, int width, int height, int roundeRadius, CornerType type, ImageView imageView);

    void load(Context context, int resourceId, int width, int height, int roundeRadius, CornerType type, ImageView imageView);

    void load(FragmentActivity context, String url, int width, int height, int roundRadius, CornerType type, ImageView imageView);

    void load(FragmentActivity context, int resourceId, int width, int height, int roundRadius, CornerType type, ImageView imageView);

    void load(Activity context, String url, int width, int height, int roundRadius, CornerType type, ImageView imageView);

    void load(Activity context, int resourceId, int width, int height, int roundRadius, CornerType type, ImageView imageView);

    void load(Fragment context, String url, int width, int height, int roundRadius, CornerType type, ImageView imageView);

    void load(Fragment context, int resourceId, int width, int height, int roundRadius, CornerType type, ImageView imageView);

    /**
     * These rounded overloads take no size, and two of them report through a BitmapCallback.
     */
    void load(Context context, String url, int roundRadius, CornerType type, ImageView imageView);

    void load(Context context, String url, int roundRadius, CornerType cornerType, BitmapCallback callback);

    void load(Context context, int resourceId, int roundRadius, CornerType type, ImageView imageView);

    void load(Context context, int resourceId, int roundRadius, CornerType cornerType, BitmapCallback callback);

    void load(Activity context, int resourceId, int roundRadius, CornerType type, ImageView imageView);

    void load(Activity context, String url, int roundRadius, CornerType type, ImageView imageView);

    void load(Fragment context, int resourceId, int roundRadius, CornerType type, ImageView imageView);

    void load(Fragment context, String url, int roundRadius, CornerType type, ImageView imageView);

    void load(FragmentActivity context, String url, int roundRadius, CornerType type, ImageView imageView);

    void load(FragmentActivity context, int resourceId, int roundRadius, CornerType type, ImageView imageView);

    /**
     * These plain overloads take neither a size nor rounding.
     */
    void load(Context context, String url, ImageView imageView);

    void load(Context context, int resourceId, ImageView imageView);

    void load(Activity context, String url, ImageView imageView);

    void load(Activity context, int resourceId, ImageView imageView);

    void load(Fragment context, int resourceId, ImageView imageView);

    void load(Fragment context, String url, ImageView imageView);

    void load(FragmentActivity context, String url, ImageView imageView);

    void load(FragmentActivity context, int resourceId, ImageView imageView);

    /**
     * These callback overloads take no size or rounding, one for each source type.
     */
    void load(Context context, int resourceId, BitmapCallback callback);

    void load(Context context, String url, BitmapCallback callback);

    /**
     * Takes a URL with no ImageView or callback, so this call hands no result back to the caller.
     */
    void load(Context context, String url);

    /**
     * Names which corners a rounded overload should treat; the enum itself attaches no behavior to
     * its fifteen values.
     */
    enum CornerType {
        ALL, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, TOP, BOTTOM, LEFT, RIGHT, OTHER_TOP_LEFT, OTHER_TOP_RIGHT, OTHER_BOTTOM_LEFT, OTHER_BOTTOM_RIGHT, DIAGONAL_FROM_TOP_LEFT, DIAGONAL_FROM_TOP_RIGHT
    }

    /**
     * Receives the outcome of the callback overloads: a Drawable on success, or the exception
     * together with an error Drawable on failure.
     */
    interface BitmapCallback {
        void onSuccess(Drawable drawable);

        void onFailed(Exception e, Drawable errorDrawable);
    }

}
