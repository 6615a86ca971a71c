/*
 * Provides two ways to log in with the device's MAC address, and both report back through
 * callbacks. The login5 overloads call EduApi on an IO thread, deliver the result on the Android
 * main thread, and reduce it to a true/false flag for a UserTransferListener. The login overloads
 * call HttpApi instead, store the returned UserModel on EduApp, and forward each stage to a
 * LoginCallback. That variant can answer from the user EduApp already holds without going to the
 * network.
 */
package com.lorvirel.edu.lexue.frontend.utils;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;

import com.lorvirel.common.newtwork.BaseApiListener;
import com.lorvirel.common.newtwork.exception.ApiException;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.architecture.repository.ApiSubscriber;
import com.lorvirel.edu.lexue.frontend.architecture.repository.EduApi;
import com.lorvirel.common.newtwork.entity.BaseEntity;
import com.lorvirel.edu.lexue.frontend.http.server.HttpApi;
import com.lorvirel.edu.lexue.frontend.http.server.HttpHandler;
import com.lorvirel.edu.lexue.frontend.models.UserModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginUtil {
    private static final String TAG = "LoginUtil";

    /**
     * 用户登录5.0,结果通过listener回调
     */
    public static void login5(Lifecycle lifecycle,final UserTransferListener listener) {
            // The request is subscribed on Schedulers.io() and observed on the main thread, so
            // listener.onListener always runs on the UI thread. The lifecycle is handed to
            // ApiSubscriber together with the listener.
            EduApi.userLogin5(GlobalMethod.getMacAddress(EduApp.getInstance()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriber<BaseEntity>(lifecycle, new BaseApiListener<BaseEntity>() {
                        @Override
                        public void onApiSuccess(BaseEntity data) {
                            // The response body is ignored. Any success is reported as true.
                            listener.onListener(true);
                        }

                        @Override
                        public void onApiFailed(ApiException e) {
                            // The listener is told first and the exception is only logged, so the
                            // caller never sees why the login failed.
                            listener.onListener(false);
                            com.lorvirel.common.utils.LogUtil.d(TAG, e.toString());
                        }
                    }));
    }

    /**
     * 用户登录5.0,结果通过listener回调
     */
    public static void login5(final UserTransferListener listener) {
            // Same request and threading as the overload above, but the ApiSubscriber gets no
            // Lifecycle.
            EduApi.userLogin5(GlobalMethod.getMacAddress(EduApp.getInstance()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriber<BaseEntity>(new BaseApiListener<BaseEntity>() {
                        @Override
                        public void onApiSuccess(BaseEntity data) {
                            listener.onListener(true);
                        }

                        @Override
                        public void onApiFailed(ApiException e) {
                            listener.onListener(false);
                            com.lorvirel.common.utils.LogUtil.d(TAG, e.toString());
                        }
                    }));
    }

    /**
     * Receives only the boolean outcome of login5: true on API success, false on API failure.
     */
    public interface UserTransferListener{
         void onListener(boolean isConnect);
    }

    /**
     * Passes readMemoryCache=false, so this overload always goes to the network even when a user
     * is already held.
     */
    public static void login(Activity activity, LoginCallback callback) {
        login(activity, false, callback);
    }

    /**
     * The older screens' login by this box's mac; with readMemoryCache, the user the app already
     * holds (EduApp.getUser_2) answers at once.
     */
    public static void login(Activity activity, boolean readMemoryCache, final LoginCallback callback) {
        UserModel cached = EduApp.getInstance().getUser_2();
        // On a cache hit the callback's onSuccessed runs synchronously and onStart is never
        // called. Callers must not assume onStart comes before onSuccessed.
        if (readMemoryCache && cached != null) {
            callback.onSuccessed(cached);
            return;
        }
        // The MAC is read from the given Activity here, whereas login5 reads it from the EduApp
        // instance.
        HttpApi.userLogin(GlobalMethod.getMacAddress(activity), null, new HttpHandler.HttpCallBack<UserModel>() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onSuccessed(UserModel result) {
                // The user is stored on EduApp before the caller is notified, so the callback's
                // onSuccessed can already read it from the app.
                EduApp.getInstance().setUser(result);
                callback.onSuccessed(result);
            }

            @Override
            public boolean onFailured(Exception ex, String msg) {
                // Whatever the callback returns goes back to HttpHandler unchanged.
                return callback.onFailured(ex, msg);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                callback.onCancelledLogin();
            }
        });
    }

    /**
     * Only onSuccessed must be implemented. The other hooks default to doing nothing, and
     * onFailured defaults to returning false.
     */
    public abstract static class LoginCallback {
        public void onStart() {
        }

        public void onCancelledLogin() {
        }

        public abstract void onSuccessed(UserModel user);

        public boolean onFailured(Exception exception, String msg) {
            return false;
        }
    }
}
