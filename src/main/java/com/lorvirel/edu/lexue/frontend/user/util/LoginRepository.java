/*
 * Shows a login QR code in two steps: a local placeholder bitmap is published at once, then the
 * login info request fills in the real image. getLoginQRCode writes results into two LiveData
 * objects the caller passes in (the bitmap and the refresh interval) and returns a third that
 * reports whether the load worked. drawableToBitmap only renders the placeholder. Every outcome,
 * success or failure, ends by setting the image observable and the success flag together on the
 * main thread.
 */
package com.lorvirel.edu.lexue.frontend.user.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorvirel.common.newtwork.BaseApiListener;
import com.lorvirel.common.newtwork.entity.BaseEntity;
import com.lorvirel.common.newtwork.exception.ApiException;
import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.architecture.repository.ApiSubscriber;
import com.lorvirel.edu.lexue.frontend.architecture.repository.EduApi;
import com.lorvirel.edu.lexue.frontend.models.LoginBean;
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import solradex.item.ItemCenter;

public class LoginRepository {

    private static final String ERROR_MESSAGE_FETCH_SIGNUP_QRCODE = "登录二维码获取失败";
    private static final int ERROR_CODE_FAILURE = 1;

    public MutableLiveData<Boolean> getLoginQRCode(MutableLiveData<Bitmap> observable, MutableLiveData<Integer> intervalObservable) {
        // The placeholder is set synchronously, so observers see something before the request
        // finishes; any failure later replaces it with null.
        observable.setValue(drawableToBitmap(ContextWrapper.getResources().getDrawable(R.drawable.shape_jiazai)));
        MutableLiveData<Boolean> success = new MutableLiveData<>();
        // The request runs on an IO thread and its result is delivered on the main thread, which
        // is why setValue rather than postValue is safe to call in the listener.
        EduApi.getLoginInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<>(new BaseApiListener<BaseEntity<LoginBean>>() {
                    @Override
                    public void onApiSuccess(BaseEntity<LoginBean> loginBeanBaseEntity) {
                        LoginBean data = loginBeanBaseEntity.getData();
                        // A response with no data counts as a failure, and the interval observable
                        // is then left unchanged.
                        if (data == null) {
                            observable.setValue(null);
                            success.setValue(false);
                            return;
                        }
                        // If the interval text is missing or not a number, parsing throws, the
                        // exception is swallowed and 0 is published; "30" would publish 30.
                        int interval = 0;
                        try {
                            interval = Integer.parseInt(data.getInterval());
                        } catch (Exception e) {
                        }
                        intervalObservable.setValue(interval);
                        // The success flag is set only after Glide has decoded the QR image, so
                        // true means the bitmap is already in the observable.
                        Glide.with(ContextWrapper.getContext()).asBitmap().load(data.getQrcodeImage()).diskCacheStrategy(ItemCenter.diskCacheStrategy).skipMemoryCache(ItemCenter.skipMemoryCache).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                observable.setValue(bitmap);
                                success.setValue(true);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                observable.setValue(null);
                                success.setValue(false);
                            }
                        });
                    }

                    @Override
                    public void onApiFailed(ApiException e) {
                        observable.setValue(null);
                        success.setValue(false);
                    }
                }));
        // Returned at once and still empty; its value arrives later from the API or Glide
        // callback, so callers must observe it.
        return success;
    }

    /**
     * Always draws into a fixed 100x100 canvas, whatever the drawable's own size, and uses
     * ARGB_8888 unless the drawable reports itself opaque, in which case the cheaper RGB_565 is
     * enough.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, 100, 100);
        drawable.draw(canvas);
        return bitmap;
    }
}
