/*
 * Loads images through Glide behind the BitmapLoader interface, from either a URL string or a
 * drawable resource id, into an ImageView or into a callback. Every public overload goes through
 * getGlide, which builds one Glide request and can add a placeholder, an error image and a
 * rounded-corner transformation. The caller then applies the disk cache strategy and memory-cache
 * flag from the static ItemCenter settings and starts the load. Callback overloads go through
 * loadCallback, which wraps the callback in a Glide target. For the optional int arguments, a
 * roundingRadius of 0 means no rounding, and a placeholder or error id of 0 or -1 means no such
 * image.
 */
package com.lorvirel.edu.lexue.frontend.http.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import solradex.item.ItemCenter;

/**
 * Holds no state of its own, so every call builds and starts a fresh request; the only settings
 * shared between calls are the ItemCenter statics read at each load.
 */
public class GlideBitmapLoader implements BitmapLoader {

    /**
     * Picks the Glide.with overload that matches the runtime type of t, then loads model into it.
     * The androidx Fragment branch binds to the fragment's host activity rather than to the
     * fragment itself, and an object of none of the four types yields null. Activity is tested
     * before Context because every Activity is also a Context; this order sends activities to
     * with(Activity).
     */
    private <T, K> RequestBuilder<K> getContext(T t, K model) {
        if (t instanceof Fragment) {
            return (RequestBuilder<K>) Glide.with(((Fragment) t).getActivity()).load(model);
        }
        if (t instanceof android.app.Fragment) {
            return (RequestBuilder<K>) Glide.with((android.app.Fragment) t).load(model);
        }
        if (t instanceof Activity) {
            return (RequestBuilder<K>) Glide.with((Activity) t).load(model);
        }
        if (t instanceof Context) {
            return (RequestBuilder<K>) Glide.with((Context) t).load(model);
        }
        return null;
    }

    /**
     * Starts from the builder returned by getContext, so the request follows the lifecycle of the
     * Activity or Context passed in. Rounding is applied only when roundingRadius is nonzero and
     * cornerType is non-null. For example, radius 12 with TOP rounds the image, while radius 12
     * with null, or radius 0 with ALL, leaves it unrounded. The builder is returned without a
     * target so that the caller can set cache options and choose a view or a custom target.
     */
    private <T, K> RequestBuilder<K> getGlide(Context context, K model, int placeholder, int errorRes, int roundingRadius, RoundedCornersTransformation.CornerType cornerType) {
        RequestBuilder<K> requestBuilder = getContext(context, model);
        // In the rounding branch the request is loaded again through this manager, which is built
        // from the same Context, and the builder from getContext is replaced.
        RequestManager requestManager = Glide.with(context);
        if (roundingRadius != 0 && cornerType != null) {
            // A margin of 0 rounds the corners flush with the image edges, and only the corners
            // chosen by cornerType are rounded.
            requestBuilder = (RequestBuilder) requestManager.load(model).transform(new RoundedCornersTransformation(roundingRadius, 0, cornerType));
        }
        // The placeholder and error images are set after the optional rounding swap, so they land
        // on whichever builder is finally returned. Both 0 and -1 count as unset, so a placeholder
        // of -1 adds no placeholder.
        if (placeholder != 0 && placeholder != -1) {
            requestBuilder.placeholder(placeholder);
        }
        if (errorRes != 0 && errorRes != -1) {
            requestBuilder.error(errorRes);
        }
        return requestBuilder;
    }

    /**
     * Sends the loaded drawable to callback instead of showing it in a view. The request from
     * getGlide gets the ItemCenter cache settings and is started into an anonymous CustomTarget.
     * Because the no-argument CustomTarget constructor has no view to measure, Glide loads at the
     * image's original size. A null callback is allowed, since both result methods check it first.
     * The image is then still fetched and decoded, but the result is dropped.
     */
    private <T, K> void loadCallback(Context context, K model, int placeholder, int errorRes, int roundingRadius, RoundedCornersTransformation.CornerType cornerType, BitmapCallback callback) {
        CustomTarget<Drawable> customTarget = new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if (callback != null) {
                    // getCurrent() passes on the drawable's current state. For an ordinary
                    // drawable this is the drawable itself; for a state-based container such as a
                    // StateListDrawable it is the child selected at that moment.
                    callback.onSuccess(resource.getCurrent());
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // super runs CustomTarget's default failure handling before the callback is
                // notified. Glide gives this method no failure cause, so the callback receives a
                // new Exception with a fixed message plus whatever error drawable Glide supplies,
                // which may be null.
                super.onLoadFailed(errorDrawable);
                if (callback != null) {
                    callback.onFailed(new Exception("加载图片失败"), errorDrawable);
                }
            }

            // This target keeps no reference to the drawable after onResourceReady, so it has
            // nothing to release when Glide clears the request.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        };
        ((RequestBuilder) getGlide(context, model, placeholder, errorRes, roundingRadius, cornerType)
                .diskCacheStrategy(ItemCenter.diskCacheStrategy)
                .skipMemoryCache(ItemCenter.skipMemoryCache))
                .into(customTarget);
    }

    @Override
    public void load(Context context, String url, BitmapCallback callback) {
        // This is the plain callback load, with no placeholder, error image or rounding.
        loadCallback(context, url, 0, 0, 0, null, callback);
    }

    @Override
    public void load(Context context, String url, int placeholder, int errorRes, BitmapCallback callback) {
        // A placeholder or errorRes of 0 or -1 turns off that image, as filtered in getGlide;
        // rounding stays off.
        loadCallback(context, url, placeholder, errorRes, 0, null, callback);
    }

    @Override
    public void load(Context context, String url, int roundingRadius, CornerType cornerType, BitmapCallback callback) {
        // The interface's CornerType is mapped to the library enum by constant name, so the two
        // enums must share names. A name missing from RoundedCornersTransformation.CornerType
        // makes valueOf throw IllegalArgumentException, while a null type maps to null and skips
        // rounding.
        loadCallback(context, url, 0, 0, roundingRadius, cornerType == null ? null : RoundedCornersTransformation.CornerType.valueOf(cornerType.name()), callback);
    }

    @Override
    public void load(Context context, int drawable, BitmapCallback callback) {
        // drawable is a resource id; it is autoboxed to Integer and becomes the Glide model, so
        // the same cache flags apply to it as to URLs.
        loadCallback(context, drawable, 0, 0, 0, null, callback);
    }

    @Override
    public void load(Context context, int drawable, int roundingRadius, CornerType cornerType, BitmapCallback callback) {
        // This combines a resource-id model with the name-based corner mapping above; a radius of
        // 0 gives the same result as the plain resource load.
        loadCallback(context, drawable, 0, 0, roundingRadius, cornerType == null ? null : RoundedCornersTransformation.CornerType.valueOf(cornerType.name()), callback);
    }

    /**
     * 加载图片
     *
     * @param context
     * @param url
     */
    @Override
    public void load(Context context, String url) {
        // With a null callback the request still runs under the ItemCenter cache settings, but the
        // decoded image is never handed to anyone.
        loadCallback(context, url, 0, 0, 0, null, null);
    }

    /**
     * 加载图片
     *
     * @param context
     * @param url
     * @param imageView
     */
    @Override
    public void load(Context context, String url, ImageView imageView) {
        // Builds the same request as the callback path but hands it to imageView. Glide then sizes
        // the load to the view and replaces any earlier request made on that view.
        getGlide(context, url, 0, 0, 0, null)
                .diskCacheStrategy(ItemCenter.diskCacheStrategy)
                .skipMemoryCache(ItemCenter.skipMemoryCache)
                .into(imageView);
    }

    @Override
    public void load(Activity activity, String url, ImageView imageView) {
        // The activity passes through getContext's Activity branch, so the request follows that
        // activity's lifecycle.
        getGlide(activity, url, 0, 0, 0, null)
                .diskCacheStrategy(ItemCenter.diskCacheStrategy)
                .skipMemoryCache(ItemCenter.skipMemoryCache)
                .into(imageView);
    }

    @Override
    public void load(FragmentActivity activity, String url, ImageView imageView) {
        // The FragmentActivity is passed on as a Context and caught by getContext's Activity
        // branch, so it takes the same path as the Activity overload.
        getGlide(activity, url, 0, 0, 0, null)
                .diskCacheStrategy(ItemCenter.diskCacheStrategy)
                .skipMemoryCache(ItemCenter.skipMemoryCache)
                .into(imageView);
    }

    @Override
    public void load(Fragment fragment, String url, ImageView imageView) {
        // Fragment.getContext() is null while the fragment is not attached, so call this only
        // while it is attached. The request is bound to the fragment's context, not to the
        // fragment.
        getGlide(fragment.getContext(), url, 0, 0, 0, null)
                .diskCacheStrategy(ItemCenter.diskCacheStrategy)
                .skipMemoryCache(ItemCenter.skipMemoryCache)
                .into(imageView);
    }

    /**
     * 加载图片
     *
     * @param context
     * @param url
     * @param imageView
     * @param placeholder
     * @param errorRes
     */
    @Override
    public void load(Context context, String url, int placeholder, int errorRes, ImageView imageView) {
        // This is the plain view load plus two optional images; each can be turned off on its own
        // by passing 0 or -1.
        getGlide(context, url, placeholder, errorRes, 0, null)
                .diskCacheStrategy(ItemCenter.diskCacheStrategy)
                .skipMemoryCache(ItemCenter.skipMemoryCache)
                .into(imageView);
    }

    @Override
    public void load(Activity activity, String url, int placeholder, int errorRes, ImageView imageView) {
        getGlide(activity, url, placeholder, errorRes, 0, null)
                .diskCacheStrategy(ItemCenter.diskCacheStrategy)
                .skipMemoryCache(ItemCenter.skipMemoryCache)
                .into(imageView);
    }

    @Override
    public void load(FragmentActivity activity, String url, int placeholder, int errorRes, ImageView imageView) {
        getGlide(activity, url, placeholder, errorRes, 0, null)
                .diskCacheStrategy(ItemCenter.diskCacheStrategy)
                .skipMemoryCache(ItemCenter.skipMemoryCache)
                .into(imageView);
    }

    @Override
    public void load(Fragment fragment, String url, int placeholder, int errorRes, ImageView imageView) {
        // The fragment must be attached here, for the same reason as in the other Fragment
        // overloads.
        getGlide(fragment.getContext(), url, placeholder, errorRes, 0, null)
                .diskCacheStrategy(ItemCenter.diskCacheStrategy)
                .skipMemoryCache(ItemCenter.skipMemoryCache)
                .into(imageView);
    }

    /**
     * 加载图片
     *
     * @param context
     * @param url
     * @param imageView
     * @param roundingRadius
     * @param cornerType     圆角类型
     */
    @Override
    public void load(Context context, String url, int roundingRadius, CornerType cornerType, ImageView imageView) {
        // Rounding only: a radius of 0 or a null cornerType gives an unrounded load instead of an
        // error, and an unmatched constant name throws from valueOf.
        getGlide(context, url, 0, 0, roundingRadius, cornerType == null ? null : RoundedCornersTransformation.CornerType.valueOf(cornerType.name()))
                .diskCacheStrategy(ItemCenter.diskCacheStrategy)
                .skipMemoryCache(ItemCenter.skipMemoryCache)
                .into(imageView);
    }

    @Override
    public void load(Activity activity, String url, int roundingRadius, CornerType cornerType, ImageView imageView) {
        getGlide(activity, url, 0, 0, roundingRadius, cornerType == null ? null : RoundedCornersTransformation.CornerType.valueOf(cornerType.name()))
                .diskCacheStrategy(ItemCenter.diskCacheStrategy)
                .skipMemoryCache(ItemCenter.skipMemoryCache)
                .into(imageView);
    }

    @Override
    public void load(FragmentActivity activity, String url, int roundingRadius, CornerType cornerType, ImageView imageView) {
        getGlide(activity, url, 0, 0, roundingRadius, cornerType == null ? null : RoundedCornersTransformation.CornerType.valueOf(cornerType.name()))
                .diskCacheStrategy(ItemCenter.diskCacheStrategy)
                .skipMemoryCache(ItemCenter.skipMemoryCache)
                .into(imageView);
    }

    @Override
    public void load(Fragment fragment, String url, int roundingRadius, CornerType cornerType, ImageView imageView) {
        // This needs an attached fragment like the other Fragment overloads, and it uses the same
        // name-based CornerType mapping.
        getGlide(fragment.getContext(), url, 0, 0, roundingRadius, cornerType == null ? null : RoundedCornersTransformation.CornerType.valueOf(cornerType.name()))
                .diskCacheStrategy(ItemCenter.diskCacheStrategy)
                .skipMemoryCache(ItemCenter.skipMemoryCache)
                .into(imageView);
    }

    /**
     * 加载图片
     *
     * @param context
     * @param url
     * @param imageView
     * @param placeholder
     * @param errorRes
     * @param roundingRadius
     * @param cornerType
     */
    @Override
    public void load(Context context, String url, int placeholder, int errorRes, int roundingRadius, CornerType cornerType, ImageView imageView) {
        // Here every option is used. The placeholder and error images are set on the rounded
        // request, because getGlide applies them after choosing the rounded builder.
        getGlide(context, url, placeholder, errorRes, roundingRadius, cornerType == null ? null : RoundedCornersTransformation.CornerType.valueOf(cornerType.name()))
                .diskCacheStrategy(ItemCenter.diskCacheStrategy)
                .skipMemoryCache(ItemCenter.skipMemoryCache)
                .into(imageView);
    }

    @Override
    public void load(Activity activity, String url, int placeholder, int errorRes, int roundingRadius, CornerType cornerType, ImageView imageView) {
        getGlide(activity, url, placeholder, errorRes, roundingRadius, cornerType == null ? null : RoundedCornersTransformation.CornerType.valueOf(cornerType.name()))
                .diskCacheStrategy(ItemCenter.diskCacheStrategy)
                .skipMemoryCache(ItemCenter.skipMemoryCache)
                .into(imageView);
    }

    @Override
    public void load(FragmentActivity activity, String url, int placeholder, int errorRes, int roundingRadius, CornerType cornerType, ImageView imageView) {
        getGlide(activity, url, placeholder, errorRes, roundingRadius, cornerType == null ? null : RoundedCornersTransformation.CornerType.valueOf(cornerType.name()))
                .diskCacheStrategy(ItemCenter.diskCacheStrategy)
                .skipMemoryCache(ItemCenter.skipMemoryCache)
                .into(imageView);
    }

    @Override
    public void load(Fragment fragment, String url, int placeholder, int errorRes, int roundingRadius, CornerType cornerType, ImageView imageView) {
        getGlide(fragment.getContext(), url, placeholder, errorRes, roundingRadius, cornerType == null ? null : RoundedCornersTransformation.CornerType.valueOf(cornerType.name()))
                .diskCacheStrategy(ItemCenter.diskCacheStrategy)
                .skipMemoryCache(ItemCenter.skipMemoryCache)
                .into(imageView);
    }

    /**
     * <br> 说明: 加载图片 <br/>
     * <br> 简述: 加载图片 <br/>
     *
     * @param context
     * @param res       本地图片资源
     * @param imageView 控件
     */
    @Override
    public void load(Context context, int res, ImageView imageView) {
        // res is a local drawable resource id, loaded as an Integer model through the same
        // getGlide path and ItemCenter cache flags as a URL.
        getGlide(context, res, 0, 0, 0, null)
                .diskCacheStrategy(ItemCenter.diskCacheStrategy)
                .skipMemoryCache(ItemCenter.skipMemoryCache)
                .into(imageView);
    }

    @Override
    public void load(Activity activity, int res, ImageView imageView) {
        getGlide(activity, res, 0, 0, 0, null)
                .diskCacheStrategy(ItemCenter.diskCacheStrategy)
                .skipMemoryCache(ItemCenter.skipMemoryCache)
                .into(imageView);
    }

    @Override
    public void load(FragmentActivity activity, int res, ImageView imageView) {
        getGlide(activity, res, 0, 0, 0, null)
                .diskCacheStrategy(ItemCenter.diskCacheStrategy)
                .skipMemoryCache(ItemCenter.skipMemoryCache)
                .into(imageView);
    }

    @Override
    public void load(Fragment fragment, int res, ImageView imageView) {
        // As with the URL overloads, fragment.getContext() must be non-null, which means the
        // fragment has to be attached.
        getGlide(fragment.getContext(), res, 0, 0, 0, null)
                .diskCacheStrategy(ItemCenter.diskCacheStrategy)
                .skipMemoryCache(ItemCenter.skipMemoryCache)
                .into(imageView);
    }

    /**
     * 加载图片
     *
     * @param context
     * @param res
     * @param placeholder
     * @param errorRes
     * @param imageView
     */
    @Override
    public void load(Context context, int res, int placeholder, int errorRes, ImageView imageView) {
        // The resource-id version of the placeholder and error load; 0 or -1 for either id leaves
        // that image unset.
        getGlide(context, res, placeholder, errorRes, 0, null)
                .diskCacheStrategy(ItemCenter.diskCacheStrategy)
                .skipMemoryCache(ItemCenter.skipMemoryCache)
                .into(imageView);
    }

    @Override
    public void load(Activity activity, int res, int placeholder, int errorRes, ImageView imageView) {
        getGlide(activity, res, placeholder, errorRes, 0, null)
                .diskCacheStrategy(ItemCenter.diskCacheStrategy)
                .skipMemoryCache(ItemCenter.skipMemoryCache)
                .into(imageView);
    }

    @Override
    public void load(FragmentActivity activity, int res, int placeholder, int errorRes, ImageView imageView) {
        getGlide(activity, res, placeholder, errorRes, 0, null)
                .diskCacheStrategy(ItemCenter.diskCacheStrategy)
                .skipMemoryCache(ItemCenter.skipMemoryCache)
                .into(imageView);
    }

    @Override
    public void load(Fragment fragment, int res, int placeholder, int errorRes, ImageView imageView) {
        getGlide(fragment.getContext(), res, placeholder, errorRes, 0, null)
                .diskCacheStrategy(ItemCenter.diskCacheStrategy)
                .skipMemoryCache(ItemCenter.skipMemoryCache)
                .into(imageView);
    }

    @Override
    public void load(Context context, int res, int roundingRadius, CornerType cornerType, ImageView imageView) {
        // Rounds a local resource. The corner constant is mapped by name, and a null cornerType
        // turns rounding off.
        getGlide(context, res, 0, 0, roundingRadius, cornerType == null ? null : RoundedCornersTransformation.CornerType.valueOf(cornerType.name()))
                .diskCacheStrategy(ItemCenter.diskCacheStrategy)
                .skipMemoryCache(ItemCenter.skipMemoryCache)
                .into(imageView);
    }

    @Override
    public void load(Activity activity, int res, int roundingRadius, CornerType cornerType, ImageView imageView) {
        getGlide(activity, res, 0, 0, roundingRadius, cornerType == null ? null : RoundedCornersTransformation.CornerType.valueOf(cornerType.name()))
                .diskCacheStrategy(ItemCenter.diskCacheStrategy)
                .skipMemoryCache(ItemCenter.skipMemoryCache)
                .into(imageView);
    }

    @Override
    public void load(FragmentActivity activity, int res, int roundingRadius, CornerType cornerType, ImageView imageView) {
        getGlide(activity, res, 0, 0, roundingRadius, cornerType == null ? null : RoundedCornersTransformation.CornerType.valueOf(cornerType.name()))
                .diskCacheStrategy(ItemCenter.diskCacheStrategy)
                .skipMemoryCache(ItemCenter.skipMemoryCache)
                .into(imageView);
    }

    @Override
    public void load(Fragment fragment, int res, int roundingRadius, CornerType cornerType, ImageView imageView) {
        getGlide(fragment.getContext(), res, 0, 0, roundingRadius, cornerType == null ? null : RoundedCornersTransformation.CornerType.valueOf(cornerType.name()))
                .diskCacheStrategy(ItemCenter.diskCacheStrategy)
                .skipMemoryCache(ItemCenter.skipMemoryCache)
                .into(imageView);
    }

    @Override
    public void load(Context context, int res, int placeholder, int errorRes, int roundingRadius, CornerType cornerType, ImageView imageView) {
        // A resource-id load using every option: placeholder and error ids are filtered for 0 and
        // -1, and rounding needs a nonzero radius and a non-null cornerType.
        getGlide(context, res, placeholder, errorRes, roundingRadius, cornerType == null ? null : RoundedCornersTransformation.CornerType.valueOf(cornerType.name()))
                .diskCacheStrategy(ItemCenter.diskCacheStrategy)
                .skipMemoryCache(ItemCenter.skipMemoryCache)
                .into(imageView);
    }

    @Override
    public void load(Activity activity, int res, int placeholder, int errorRes, int roundingRadius, CornerType cornerType, ImageView imageView) {
        getGlide(activity, res, placeholder, errorRes, roundingRadius, cornerType == null ? null : RoundedCornersTransformation.CornerType.valueOf(cornerType.name()))
                .diskCacheStrategy(ItemCenter.diskCacheStrategy)
                .skipMemoryCache(ItemCenter.skipMemoryCache)
                .into(imageView);
    }

    @Override
    public void load(FragmentActivity activity, int res, int placeholder, int errorRes, int roundingRadius, CornerType cornerType, ImageView imageView) {
        getGlide(activity, res, placeholder, errorRes, roundingRadius, cornerType == null ? null : RoundedCornersTransformation.CornerType.valueOf(cornerType.name()))
                .diskCacheStrategy(ItemCenter.diskCacheStrategy)
                .skipMemoryCache(ItemCenter.skipMemoryCache)
                .into(imageView);
    }

    @Override
    public void load(Fragment fragment, int res, int placeholder, int errorRes, int roundingRadius, CornerType cornerType, ImageView imageView) {
        // This is the last Fragment overload. It needs an attached fragment, and the request is
        // bound to that fragment's context.
        getGlide(fragment.getContext(), res, placeholder, errorRes, roundingRadius, cornerType == null ? null : RoundedCornersTransformation.CornerType.valueOf(cornerType.name()))
                .diskCacheStrategy(ItemCenter.diskCacheStrategy)
                .skipMemoryCache(ItemCenter.skipMemoryCache)
                .into(imageView);
    }
}
