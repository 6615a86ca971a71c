/*
 * Binds plate and page data to Android views: it loads posters, headers, backgrounds, corner
 * badges and QR codes into views, and it formats titles, prices, HTML text and agreement links.
 * Most methods are data-binding adapters named in layouts, while the rest are public helpers
 * called directly. Every Glide load goes through the same request settings, using the cache policy
 * from ItemCenter and usually the default placeholder. Before it starts, each one calls isDestroy
 * so that nothing loads for an activity that is finishing or destroyed. Plate sizes come from a
 * 24-unit grid derived from the screen width, and both image load sizes and cell layout params use
 * it.
 */
package com.lorvirel.edu.lexue.frontend.bindingUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.http.image.BitmapHelp;
import com.lorvirel.edu.lexue.frontend.http.image.BitmapLoader;
import com.lorvirel.edu.lexue.frontend.models.AgreementModel;
import com.lorvirel.edu.lexue.frontend.models.ProductListModel;
import com.lorvirel.edu.lexue.frontend.models.menuContent.PlateDetailModel;
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;
import com.lorvirel.edu.lexue.frontend.utils.DensityUtil;
import com.lorvirel.edu.lexue.frontend.utils.DeviceUtil;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;
import com.lorvirel.edu.lexue.frontend.utils.QRCodeUtil;
import com.lorvirel.edu.lexue.frontend.view.activity.CommonWebActivity;
import com.lorvirel.edu.lexue.frontend.viewModel.PayStandardViewModel;
import com.lorvirel.edu.lexue.frontend.widget.PlateSuperscriptView;
import com.owen.tvrecyclerview.widget.StaggeredGridLayoutManager;

import java.net.URLDecoder;

import solradex.item.ItemCenter;

public class PlateBinding {

    public static final int MIN_PLATE_UNIT = 1;
    public static final int MAX_PLATE_UNIT = 24;
    public static final int PERSONAL_MENU_ID = 1210;

    /**
     * These are computed once, when the class is first loaded. ContextWrapper must already be able
     * to hand out resources by then.
     */
    public static int decorationHeight = ContextWrapper.getResources().getDimensionPixelOffset(R.dimen.dp_18);
    public static int decorationWidth = ContextWrapper.getResources().getDimensionPixelOffset(R.dimen.dp_18);
    public static int plateTitleHeight = ContextWrapper.getResources().getDimensionPixelOffset(R.dimen.dp_25);
    public static int plateTitleFocusHeight = ContextWrapper.getResources().getDimensionPixelOffset(R.dimen.dp_70);


    public static final int HORIZONTAL = 1;

    /**
     * Usable row width: the screen width less the view_margin on both sides. For example, a 1920
     * px screen with a 48 px margin gives 1824.
     */
    public static int getWindowWidth() {
        return DensityUtil.getScreenWidth(ContextWrapper.getContext()) - DensityUtil.getDimensionById(R.dimen.view_margin) * 2;
    }

    /**
     * Width of one grid unit, found by dividing the window by MAX_PLATE_UNIT. With a 1824 px
     * window this is 76. loadPlateImg and changePlateLayoutParams multiply plate sizes by this
     * value.
     */
    public static int getPlateWidth() {
        return getWindowWidth() / MAX_PLATE_UNIT;
    }

    /**
     * For a plate of `unit` units, it takes 29 away for each of (24 / unit − 1) and then divides
     * by 24. For example, unit 6 gives 3 × 29 = 87, so (1824 − 87) / 24 = 72 in integer division.
     * `unit` must not be zero.
     */
    public static int getPlateWidth(int unit) {
        return ((getWindowWidth() - (MAX_PLATE_UNIT / unit - 1) * 29) / MAX_PLATE_UNIT);
    }

    @BindingAdapter({"text"})
    public static void setTitle(TextView textView, String text) {
        // Empty or null text hides the view with GONE, so it takes no layout space. Non-empty text
        // makes it visible again, which matters for a reused view.
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setText(text);
        textView.setVisibility(View.VISIBLE);
    }

    @BindingAdapter({"netStatus"})
    public static void setNetStatus(ImageView imageView, int status) {
        // Status 1, 2 and 3 pick the wifi, cabled and disconnected icons. Any other value leaves
        // the current image as it is.
        switch (status) {
            case 1:
                imageView.setImageResource(R.drawable.status_wifi);
                break;
            case 2:
                imageView.setImageResource(R.drawable.status_cabled);
                break;
            case 3:
                imageView.setImageResource(R.drawable.status_disconnected);
                break;
        }
    }


    public static final int NORMAL = 0;
    public static final int CIRCLE = 1;
    public static final int ROUND = 2;

    @BindingAdapter({"plateImg"})
    public static void setPlateImg(ImageView imageView, PlateDetailModel plateModel) {
        loadPlateImg(imageView, plateModel);
        // The poster gets a dp_30 bottom margin only when a non-empty poster title is to be shown.
        // The cast means the ImageView's parent must be a RelativeLayout.
        if (plateModel.isShowPosterTitle()
                && !TextUtils.isEmpty(plateModel.getPosterTitle())) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.bottomMargin = imageView.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_30);
            imageView.setLayoutParams(layoutParams);
        } else {
            // The margin is reset to 0 explicitly so that an earlier binding's margin does not
            // stay on the view.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.bottomMargin = 0;
            imageView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Loads the poster at exactly the plate's pixel size: sizeX and sizeY are multiplied by the
     * unit width. For a 6×4 plate with 76 px units this is 456×304, the same size
     * changePlateLayoutParams gives the cell.
     */
    private static void loadPlateImg(ImageView imageView, PlateDetailModel plateModel) {
        String posterUrl = plateModel.getPoster();
        LogUtil.d("loadPlateImg posterUrl :: " + posterUrl);
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(ItemCenter.diskCacheStrategy)
                .skipMemoryCache(ItemCenter.skipMemoryCache)
                .placeholder(R.drawable.default_place_holder)
                .error(R.drawable.default_place_holder)
                .override(plateModel.getSizeX() * (getPlateWidth()), plateModel.getSizeY() * (getPlateWidth()))
                .dontAnimate();
        // Glide.with throws for a destroyed activity, so every load here checks isDestroy first.
        if (isDestroy(imageView.getContext())) {
            return;
        }
        // A custom target is used instead of into(imageView). The drawable is set by hand once the
        // resource is ready, and a null result is ignored.
        Glide.with(imageView.getContext()).load(posterUrl).apply(options).into(new SimpleTarget<Drawable>() {

            @Override
            public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                if (drawable != null) {
                    imageView.setImageDrawable(drawable);
                }
            }
        });
    }

    /**
     * 加载图片
     * 显示的View首先需要加载整个View布局，否则获取的宽度为0
     */
    @BindingAdapter({"imgUrl"})
    public static void displayImage(ImageView imageView, String imgUrl) {
        if (imageView != null) {
            // Hidden views are skipped, so if the view becomes visible later, the adapter must run
            // again.
            if (imageView.getVisibility() != View.VISIBLE) return;
            if (isDestroy(imageView.getContext())) {
                return;
            }
            Glide.with(imageView.getContext()).load(imgUrl)
                    .diskCacheStrategy(ItemCenter.diskCacheStrategy)
                    .skipMemoryCache(ItemCenter.skipMemoryCache)
                    .placeholder(R.drawable.default_place_holder)
                    .error(R.drawable.default_place_holder)
                    .override(imageView.getWidth(), imageView.getHeight())
                    .into(imageView);
        }
    }

    /**
     * Same request as displayImage but with no size override. The image is decoded at Glide's
     * default size and set through a custom target with animation turned off.
     */
    public static void loadImage(ImageView imageView, String imgUrl) {
        if (imageView == null || imageView.getVisibility() != View.VISIBLE) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(ItemCenter.diskCacheStrategy)
                .skipMemoryCache(ItemCenter.skipMemoryCache)
                .placeholder(R.drawable.default_place_holder)
                .error(R.drawable.default_place_holder)
                .dontAnimate();
        if (isDestroy(imageView.getContext())) {
            return;
        }
        Glide.with(imageView.getContext())
                .load(imgUrl).apply(options)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                        if (drawable != null) {
                            imageView.setImageDrawable(drawable);
                        }
                    }
                });
    }

    @BindingAdapter({"singlePayCorner"})
    public static void setSinglePayCorner(View imageView, boolean enable) {
        if (imageView == null) return;
        if (enable) {
            imageView.setVisibility(View.INVISIBLE);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }
    }

    @BindingAdapter({"handleCorner"})
    public static void handleCorner(ImageView imageView, ProductListModel.Product product) {
        String showCorner = product.showCorner;
        String cornerImage = product.cornerImage;

        // A badge is loaded only when showCorner is exactly "1" and cornerImage is non-empty. In
        // every other case with a non-null view, the view is made INVISIBLE so that a reused view
        // does not keep an old badge.
        if (imageView != null && "1".equals(showCorner) && cornerImage != null && !cornerImage.isEmpty()) {
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(ItemCenter.diskCacheStrategy)
                    .skipMemoryCache(ItemCenter.skipMemoryCache)
                    .placeholder(R.drawable.default_place_holder)
                    .error(R.drawable.default_place_holder)
                    .dontAnimate();
            if (isDestroy(imageView.getContext())) {
                return;
            }
            imageView.setVisibility(View.VISIBLE);
            Glide.with(imageView.getContext())
                    .load(cornerImage)
                    .apply(options)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                            if (drawable != null) {
                                imageView.setImageDrawable(drawable);
                            }
                        }
                    });
        } else if (imageView != null) {
            imageView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Loads an image with no placeholder or error drawable, so the view keeps its current content
     * until the new drawable arrives. The view must be non-null, because its visibility is read
     * first.
     */
    public static void loadHeader(ImageView imageView, String imgUrl) {
        if (imageView.getVisibility() != View.VISIBLE) return;
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(ItemCenter.diskCacheStrategy)
                .skipMemoryCache(ItemCenter.skipMemoryCache)
                .dontAnimate();
        if (isDestroy(imageView.getContext())) {
            return;
        }
        Glide.with(imageView.getContext()).load(imgUrl).apply(options).into(new SimpleTarget<Drawable>() {

            @Override
            public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                if (drawable != null) {
                    imageView.setImageDrawable(drawable);
                }
            }
        });
    }

    /**
     * Decodes at the caller's width and height in ARGB_8888, scaled with fitCenter so the whole
     * image fits inside those bounds.
     */
    public static void displayImage(ImageView imageView, String imgUrl, int widthPx, int heightPx) {
        if (imageView.getVisibility() != View.VISIBLE) return;

        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(ItemCenter.diskCacheStrategy)
                .skipMemoryCache(ItemCenter.skipMemoryCache)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .placeholder(R.drawable.default_place_holder)
                .error(R.drawable.default_place_holder)
                .override(widthPx, heightPx)
                .fitCenter()
                .dontAnimate();
        if (isDestroy(imageView.getContext())) {
            return;
        }
        Glide.with(imageView.getContext()).load(imgUrl).apply(options).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                if (drawable != null) {
                    imageView.setImageDrawable(drawable);
                }
            }
        });
    }

    @BindingAdapter({"cornerImage"})
    public static void setCornerImage(ImageView imageView, String imageUrl) {
        // Any Throwable thrown while starting the load is printed and swallowed, so a failed bind
        // never crashes layout inflation. This pattern repeats in the BitmapHelp-based adapters
        // below.
        try {
            if (isDestroy(imageView.getContext())) {
                return;
            }
            // Passes 0 for both drawable ids. On failure the callback sets whatever errDrawable
            // the loader supplies.
            BitmapHelp.loader().load(imageView.getContext(), imageUrl, 0, 0, new BitmapLoader.BitmapCallback() {
                @Override
                public void onFailed(Exception e, Drawable errDrawable) {
                    imageView.setImageDrawable(errDrawable);
                }

                @Override
                public void onSuccess(Drawable resource) {
                    imageView.setImageDrawable(resource);
                }
            });
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @BindingAdapter({"decodeImgUrl"})
    public static void displaydecodeImage(ImageView imageView, String imgUrl) {
        if (imageView.getVisibility() != View.VISIBLE) return;
        // TextUtils.isEmpty already covers null; either case returns before any load.
        if (imgUrl == null || TextUtils.isEmpty(imgUrl)) {
            return;
        }
        try {
            if (isDestroy(imageView.getContext())) {
                return;
            }
            // The URL is percent-decoded before loading, so "a%20b" becomes "a b". Unlike the
            // other loads, the default placeholder is used for both the loading and error states.
            imgUrl = URLDecoder.decode(imgUrl);
            BitmapHelp.loader().load(imageView.getContext(), imgUrl,
                    R.drawable.default_place_holder,
                    R.drawable.default_place_holder, new BitmapLoader.BitmapCallback() {
                        @Override
                        public void onFailed(Exception e, Drawable errorDrawable) {
                            imageView.setImageDrawable(errorDrawable);
                        }

                        @Override
                        public void onSuccess(Drawable resource) {
                            imageView.setImageDrawable(resource);
                        }
                    });
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }


    /**
     * Renders the string itself as a QR code of `size` pixels on the calling thread, with no
     * network load. If encoding fails, the exception is printed and the view keeps its previous
     * image.
     */
    public static void displayQrCode(ImageView imageView, String imgUrl, int size) {
        if (imageView.getVisibility() != View.VISIBLE) return;
        if (imgUrl == null || TextUtils.isEmpty(imgUrl)) {
            return;
        }
        try {
            Bitmap mBitmap = null;
            try {
                mBitmap = QRCodeUtil.createQRCode(imgUrl, size);


            } catch (Exception e) {
                e.printStackTrace();
            }
            if (mBitmap != null) {
                imageView.setImageBitmap(mBitmap);
            }

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }


    @BindingAdapter({"qrCode"})
    public static void displayQrCode(ImageView imageView, MutableLiveData<String> qrCode) {
        // Unlike the other adapters, this one checks the activity state before visibility.
        if (isDestroy(imageView.getContext())) {
            return;
        }
        if (imageView.getVisibility() != View.VISIBLE) return;
        if (qrCode == null) {
            return;
        }
        // Posting puts the work after the view's pending layout, so getWidth() returns the
        // measured width used as the QR side. The LiveData value is read only then, not when the
        // binding fires.
        imageView.post(() -> {
            try {
                String content = qrCode.getValue();
                //  这是logo图片
                Bitmap qrLogoMap = BitmapFactory.decodeResource(imageView.getContext().getResources(), R.drawable.app_icon);
                Bitmap qrBitmap = QRCodeUtil.createLogoCode(content, qrLogoMap, imageView.getWidth());
                imageView.setImageBitmap(qrBitmap);
            } catch (Exception e) {
                // A NullPointerException is only logged with a short message, while other
                // exceptions print a full stack trace. In both cases the view's image is left
                // unchanged.
                if (e instanceof java.lang.NullPointerException) {
                    LogUtil.e("displayQrCode--------------------NullPointerException");
                } else {
                    e.printStackTrace();
                }
            }
        });
    }

    @BindingAdapter({"imgDrawable"})
    public static void displayImage(ImageView imageView, PlateDetailModel plateModel) {
        if (imageView.getVisibility() != View.VISIBLE) return;
        // A positive local resource id wins over the poster URL. Otherwise the call falls back to
        // the "imgUrl" adapter, which checks visibility and activity state again and sizes the
        // load to the view.
        int posterDrawable = plateModel.getPosterDrawable();
        if (posterDrawable > 0) {
            imageView.setImageResource(posterDrawable);
        } else {
            displayImage(imageView, plateModel.getPoster());
        }
    }


    @BindingAdapter({"headImg"})
    public static void displayHeadImg(ImageView imageView, String imgUrl) {
        if (imageView.getVisibility() != View.VISIBLE) return;
        try {
            if (isDestroy(imageView.getContext())) {
                return;
            }
            // The placeholder is 0 and the error drawable is the personal header icon. The failure
            // callback applies whatever error drawable the loader passes back.
            BitmapHelp.loader().load(imageView.getContext(), imgUrl, 0,
                    R.drawable.ic_personal_header, new BitmapLoader.BitmapCallback() {
                        @Override
                        public void onFailed(Exception e, Drawable errorDrawable) {
                            imageView.setImageDrawable(errorDrawable);
                        }

                        @Override
                        public void onSuccess(Drawable resource) {
                            imageView.setImageDrawable(resource);
                        }
                    });
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @BindingAdapter({"headImgLive"})
    public static void displayHeadImg(ImageView imageView, MutableLiveData<String> imgLive) {
        if (imageView.getVisibility() != View.VISIBLE) return;
        // Returns early when there is no LiveData or it holds null. Only the value at bind time is
        // loaded; later changes are not observed here.
        if (imgLive == null || imgLive.getValue() == null) {
            return;
        }
        try {
            if (isDestroy(imageView.getContext())) {
                return;
            }
            BitmapHelp.loader().load(imageView.getContext(), imgLive.getValue(), 0,
                    R.drawable.ic_personal_header, new BitmapLoader.BitmapCallback() {
                        @Override
                        public void onFailed(Exception e, Drawable errorDrawable) {
                            imageView.setImageDrawable(errorDrawable);
                        }

                        @Override
                        public void onSuccess(Drawable resource) {
                            imageView.setImageDrawable(resource);
                        }
                    });
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }


    @BindingAdapter({"mediaState"})
    public static void mediaPowerIcon(ImageView imageView, int isMediaFree) {
        // 0 hides the icon with INVISIBLE. For a visible icon, 1 selects the free label and any
        // other value selects the VIP label.
        imageView.setVisibility(isMediaFree == 0 ? View.INVISIBLE : View.VISIBLE);
        if (imageView.getVisibility() != View.VISIBLE) return;
        imageView.setBackgroundResource(isMediaFree == 1 ? R.drawable.edu_tvplayer_label_mf : R.drawable.edu_tvplayer_label_vip);
    }

    @BindingAdapter({"plateView"})
    public static void changePlateLayoutParams(View plateView, PlateDetailModel itemModel) {
        // The parent must be a StaggeredGridLayoutManager from the TV recycler library. Otherwise
        // this cast fails.
        final StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams)
                plateView.getLayoutParams();
        // The span is the plate's width in grid units. The height is sizeY units of
        // getPlateWidth(), so a 6×4 plate with 76 px units is 304 px tall.
        lp.span = itemModel.getSizeX();
        lp.height = itemModel.getSizeY() * (getPlateWidth());
        plateView.setLayoutParams(lp);
    }

    @BindingAdapter({"splashBG"})
    public static void setSplashBG(ImageView splashBG, String imageUrl) {
        // Concatenating with "" turns a null URL into the string "null". That string is not empty,
        // so this branch runs for null as well.
        if (!TextUtils.isEmpty("" + imageUrl)) {
            try {
                // Glide's memory cache is cleared before the splash image loads. Any failure doing
                // so is printed and the load goes ahead.
                Glide.get(splashBG.getContext()).clearMemory();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            // Large-RAM devices decode in ARGB_8888. Others use RGB_565 and a 1280×720 override to
            // use less memory. Both skip the memory cache.
            RequestOptions options = (DeviceUtil.isLargeRAMDevice() ? new RequestOptions()
                    .diskCacheStrategy(ItemCenter.diskCacheStrategy)
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.ali_default_bg)
                    .error(R.drawable.ali_default_bg)
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    : new RequestOptions()
                    .diskCacheStrategy(ItemCenter.diskCacheStrategy)
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.ali_default_bg)
                    .error(R.drawable.ali_default_bg)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .override(1280, 720))
                    .dontAnimate();
            ((RequestBuilder) (Glide.with(splashBG.getContext()).asDrawable().load(imageUrl).apply(options).override(DensityUtil.getScreenWidth(splashBG.getContext().getApplicationContext())
                    , DensityUtil.getScreenHeight(splashBG.getContext().getApplicationContext())))).into(splashBG);
        }
    }

    /**
     * 开机广告
     *
     */
    @BindingAdapter({"splashBackground"})
    public static void setSplashBackground(View splashBG, String imageUrl) {
        if (isDestroy(splashBG.getContext())) {
            return;
        }
        // As in setSplashBG, a null URL becomes "null". So only an empty string takes this branch,
        // which loads the bundled default background resource.
        if (TextUtils.isEmpty("" + imageUrl)) {
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(ItemCenter.diskCacheStrategy)
                    .skipMemoryCache(ItemCenter.skipMemoryCache)
                    .placeholder(R.drawable.ali_default_bg)
                    .error(R.drawable.ali_default_bg)
                    .dontAnimate();
            Glide.with(splashBG.getContext()).load(R.drawable.ali_default_bg).apply(options).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                    if (drawable != null) {
                        splashBG.setBackgroundDrawable(drawable);
                    }
                }
            });
        } else {
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(ItemCenter.diskCacheStrategy)
                    .skipMemoryCache(ItemCenter.skipMemoryCache)
                    .placeholder(R.drawable.ali_default_bg)
                    .error(R.drawable.ali_default_bg)
                    .dontAnimate();
            // A remote image is set as the view's background, not as image content, because
            // splashBG can be any View.
            Glide.with(splashBG.getContext()).asDrawable().load(imageUrl).apply(options).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                    if (drawable != null) {
                        splashBG.setBackgroundDrawable(drawable);
                    }
                }
            });

        }
    }


    @BindingAdapter({"adUrl"})
    public static void adUrl(ImageView imageView, String imgUrl) {
        try {
            if (isDestroy(imageView.getContext())) {
                return;
            }
            // This overload hands the ImageView straight to the loader. trans_window is the
            // placeholder and splash_bg_default is the error image.
            BitmapHelp.loader().load(imageView.getContext(), imgUrl, R.drawable.trans_window, R.drawable.splash_bg_default, imageView);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @BindingAdapter({"isAdShow"})
    public static void isAdShow(View view, boolean isAdShow) {
        // Only true changes anything. False leaves whatever background the view already has.
        if (isAdShow) {
            view.setBackgroundResource(R.drawable.trans_window);
        }
    }

    @BindingAdapter({"layoutBackground"})
    public static void setLayoutBackground(View view, String bgUrl) {
        try {
            if (isDestroy(view.getContext())) {
                return;
            }
            // A failed load sets shape_all_bg as the background through the error drawable. The
            // loading placeholder is 0.
            BitmapHelp.loader().load(view.getContext(), bgUrl, 0, R.drawable.shape_all_bg,
                    new BitmapLoader.BitmapCallback() {
                        @Override
                        public void onFailed(Exception e, Drawable errorDrawable) {
                            view.setBackgroundDrawable(errorDrawable);
                        }

                        @Override
                        public void onSuccess(Drawable resource) {
                            view.setBackgroundDrawable(resource);
                        }
                    });
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }


    /**
     * Like setLayoutBackground, but the caller picks one resource to use as both the placeholder
     * and the error drawable.
     */
    public static void setLayoutBg(View view, String bgUrl, int defaultIcon) {
        try {
            if (isDestroy(view.getContext())) {
                return;
            }
            BitmapHelp.loader().load(view.getContext(), bgUrl, defaultIcon, defaultIcon,
                    new BitmapLoader.BitmapCallback() {
                        @Override
                        public void onFailed(Exception e, Drawable errorDrawable) {
                            view.setBackgroundDrawable(errorDrawable);
                        }

                        @Override
                        public void onSuccess(Drawable resource) {
                            view.setBackgroundDrawable(resource);
                        }
                    });
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * `defaultIcon` is a resource id that is loaded itself, center-cropped and then given corners
     * of radius `round` px, and set as the view's background. failImage covers the loading and
     * error states.
     */
    public static void loadRoundImage(View view, int defaultIcon, int failImage, int round) {
        RoundedCorners roundedCorners = new RoundedCorners(round);
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(), roundedCorners)
                .diskCacheStrategy(ItemCenter.diskCacheStrategy)
                .skipMemoryCache(ItemCenter.skipMemoryCache)
                .placeholder(failImage)
                .error(failImage)
                .dontAnimate();
        Glide.with(view.getContext()).asDrawable().load(defaultIcon).apply(options).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                if (drawable != null) {
                    view.setBackgroundDrawable(drawable);
                }
            }
        });
    }

    public static void loadBackgroundRound(View view, String defaultIcon, int failImage, int round) {
        if (isDestroy(view.getContext())) {
            return;
        }
        RoundedCorners roundedCorners = new RoundedCorners(round);
        // An empty or null URL loads failImage itself with the same crop and rounding, so the
        // fallback has the same corners as a real image.
        if (TextUtils.isEmpty(defaultIcon)) {
            RequestOptions options = new RequestOptions()
                    .transform(new CenterCrop(), roundedCorners)
                    .diskCacheStrategy(ItemCenter.diskCacheStrategy)
                    .skipMemoryCache(ItemCenter.skipMemoryCache)
                    .placeholder(failImage)
                    .error(failImage)
                    .dontAnimate();
            Glide.with(view.getContext()).load(failImage).apply(options)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                            if (drawable != null) {
                                view.setBackgroundDrawable(drawable);
                            }
                        }
                    });
        } else {
            RequestOptions options = new RequestOptions()
                    .transform(new CenterCrop(), roundedCorners)
                    .diskCacheStrategy(ItemCenter.diskCacheStrategy)
                    .skipMemoryCache(ItemCenter.skipMemoryCache)
                    .placeholder(failImage)
                    .error(failImage)
                    .dontAnimate();
            Glide.with(view.getContext()).asDrawable().load(defaultIcon).apply(options)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                            if (drawable != null) {
                                view.setBackgroundDrawable(drawable);
                            }
                        }
                    });
        }
    }

    @BindingAdapter({"layoutDrawable"})
    public static void setLayoutDrawable(View view, Drawable drawable) {
        // A null drawable falls back to the shared shape_all_bg background.
        if (drawable == null) {
            view.setBackgroundResource(R.drawable.shape_all_bg);
        } else {
            // run() is called directly rather than start(), so the background is set on the
            // calling thread before this method returns.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    view.setBackgroundDrawable(drawable);
                }
            }.run();

        }
    }

    @BindingAdapter({"layoutImage"})
    public static void setLayoutImage(ImageView view, String bgUrl) {
        try {
            if (isDestroy(view.getContext())) {
                return;
            }
            // The loader writes into the ImageView's image content, not its background, with
            // shape_all_bg as the placeholder and error image.
            BitmapHelp.loader().load(view.getContext(), bgUrl, R.drawable.shape_all_bg, R.drawable.shape_all_bg, view);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static int MY_FRAGMENT_LAYOUT_CODE = 1;
    public static int MY_SETTINGS_LAYOUT_CODE = 8;
    public static int MY_PAGE_FIRST_LAYOUT_CODE = 9;
    public static int MORE_LAYOUT_CODE = 2;
    public static int DETAIL_CHILD_LAYOUT_CODE = 3;
    public static int DETAIL_K12_LAYOUT_CODE = 4;
    public static int DETAILD_SINGLE_LAYOUT_CODE = 5;

    @BindingAdapter({"imgResource"})
    public static void setImgBitmap(ImageView imageView, int resource) {
        imageView.setImageResource(resource);
    }

    @BindingAdapter({"textFont"})
    public static void setTextStyle(TextView view, String text) {
        // Fully qualified because android.text.TextUtils is imported. This is the app's own helper
        // that maps the string to a Typeface.
        view.setTypeface(com.lorvirel.edu.lexue.frontend.utils.TextUtils.getFontStyle(text));
    }

    @BindingAdapter({"showAllText"})
    public static void setShowAllText(TextView view, String text) {
        view.setText(text);
        // Measuring has to wait for layout, because getWidth() is 0 before the view is measured.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the check runs once per binding.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                TextPaint paint = view.getPaint();
                paint.setTextSize(view.getTextSize());
                // The text's single-line width plus 40 is compared with twice the view width. For
                // example, a 300 px view with text measuring 700 gives 740 > 600, so the view
                // becomes clickable and focusable to reveal the rest.
                int width = (int) paint.measureText(view.getText().toString()) + 40;
                if (width > view.getWidth() * 2) {
                    view.setClickable(true);
                    view.setFocusable(true);
                } else {
                    view.setClickable(false);
                    view.setFocusable(false);
                }
            }
        });
    }

    /**
     * Same width test as setShowAllText, but the text is parsed as HTML and the listener is never
     * removed. It runs again on every global layout and reassigns the click listener each time.
     */
    public static void setIntroText(TextView view, String text, View.OnClickListener onClick) {
        view.setText(Html.fromHtml(text));
        view.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            TextPaint paint = view.getPaint();
            paint.setTextSize(view.getTextSize());
            int width = (int) paint.measureText(view.getText().toString()) + 40;
            if (width > view.getWidth() * 2) {
                view.setClickable(true);
                view.setFocusable(true);
            } else {
                view.setClickable(false);
                view.setFocusable(false);
            }
            view.setOnClickListener(onClick);
        });
    }

    @BindingAdapter(value = {"formatStr", "price", "fontSize", "priceSize", "beforeSize"}, requireAll = true)
    public static void setPriceText(TextView view, String str, String price, int defaultSize, int priceSize, int beforeSize) {
        Context context = view.getContext();
        // `str` must be a format string with one %s for the price. The span offsets below assume
        // it contains a full-width colon "：" and ends with one trailing character.
        String newsStr = String.format(str, price);
        Spannable span = new SpannableStringBuilder(newsStr);
        //默认全部字体
        span.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(context, defaultSize)), 0, newsStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        //设置价格字体
        span.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(context, priceSize)), newsStr.indexOf("：") + 1, newsStr.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        span.setSpan(new ForegroundColorSpan(ContextWrapper.getColor(R.color.color_orange)), newsStr.indexOf("：") + 1, newsStr.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(context, beforeSize)), newsStr.length() - 1, newsStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        view.setText(span);
    }

    @BindingAdapter({"priceStyle"})
    public static void setPriceText(TextView view, PayStandardViewModel.PriceTextInfo priceInfo) {
        // The price text gets a literal suffix. Both colors are hex strings without '#', which is
        // added here, and the two parts are rendered as HTML font tags separated by a space.
        String price = priceInfo.getPriceText() + "元";
        String text = "<font color='" + '#' + priceInfo.getFrontColor() + "'>" + priceInfo.getFrontText() + "</font> " + "<font color='" + '#' + priceInfo.getPriceColor() + "'>" + price + "</font>";
        view.setText(Html.fromHtml(text));
    }


    @BindingAdapter("htmlText")
    public static void setHtmlText(TextView view, MutableLiveData<String> text) {
        // Returns early when there is no LiveData or no value, so the view keeps its old text.
        if (text == null || text.getValue() == null) return;
        view.setText(Html.fromHtml(text.getValue()));
    }

    @SuppressLint("SetTextI18n")
    @BindingAdapter({"agreementInfo"})
    public static void setAgreementInfo(TextView view, AgreementModel agreementModel) {
        // A null model hides the view with INVISIBLE. A model without a name or URL makes it
        // visible but leaves its text and click handling unchanged.
        if (agreementModel == null) {
            view.setVisibility(View.INVISIBLE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        String agreeName = agreementModel.getContentName();
        String url = agreementModel.getUrl();
        if (TextUtils.isEmpty(agreeName) || TextUtils.isEmpty(url)) return;
        view.setText("同意并接受" + "《" + agreeName + "》");
        // 下划线
        view.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // 抗锯齿
        view.getPaint().setAntiAlias(true);
        view.setOnClickListener(v -> {
            // The intent is built from the application context but started from the view's
            // context, opening the agreement URL in the in-app web screen.
            view.getContext().startActivity(CommonWebActivity.newIntent(ContextWrapper.getContext(), url));
        });
    }

    @BindingAdapter({"cornerShow", "cornerShowStyle"})
    public static void setCornerShow(PlateSuperscriptView view, int mCornerShow, int mCornerShowStyle) {
        // Both values are passed straight to the superscript view, with show before style.
        view.setShow(mCornerShow);
        view.setShowStyle(mCornerShowStyle);
    }

    @BindingAdapter({"addTag"})
    public static void setTag(View imageView, PlateDetailModel plateModel) {
        if (plateModel != null) {
            // The plate's new action is stored as the view tag for other code to read back. A null
            // model leaves the existing tag in place.
            imageView.setTag(plateModel.getNewAction());
        }
    }

    @BindingAdapter("plateTitle")
    public static void setPlateTitle(TextView view, String str) {
        if (TextUtils.isEmpty(str)) {
            view.setText("");
        } else {
            // "$" is a marker that clears both the text and the padding. An empty value clears
            // only the text and keeps the padding.
            if ("$".equals(str)) {
                view.setText("");
                view.setPadding(0, 0, 0, 0);
            } else {
                view.setText(Html.fromHtml(str));
            }
        }
    }


    /**
     * 判断Activity是否Destroy
     */
    private static boolean isDestroy(Context context) {
        // Only an Activity can be reported as destroyed. Any other context, such as the
        // application context, always counts as alive.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // isDestroyed() exists only from API 17, so older devices rely on isFinishing() alone.
            if (activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed())) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }

    }


}
