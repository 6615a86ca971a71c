package com.lorvirel.edu.lexue.frontend.utils;

import androidx.lifecycle.Lifecycle;

import com.lorvirel.common.newtwork.BaseApiListener;
import com.lorvirel.common.newtwork.exception.ApiException;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.architecture.repository.ApiSubscriber;
import com.lorvirel.edu.lexue.frontend.architecture.repository.EduApi;
import com.lorvirel.common.newtwork.entity.BaseEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginUtil {
    private static final String TAG = "LoginUtil";

    /**
     * 用户登录5.0,结果通过listener回调
     */
    public static void login5(Lifecycle lifecycle,final UserTransferListener listener) {
            EduApi.userLogin5(GlobalMethod.getMacAddress(EduApp.getInstance()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriber<BaseEntity>(lifecycle, new BaseApiListener<BaseEntity>() {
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
     * 用户登录5.0,结果通过listener回调
     */
    public static void login5(final UserTransferListener listener) {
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

    public interface UserTransferListener{
         void onListener(boolean isConnect);
    }
}
