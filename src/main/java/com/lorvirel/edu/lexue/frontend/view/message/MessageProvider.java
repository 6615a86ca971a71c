/*
 * Fetches pop-up messages from the API on an IO thread and hands the result to the callback on
 * Android's main thread. A non-empty list goes to onSuccess. A null or empty response, or an API
 * error, goes to onFailure with a new Exception. If onSuccess itself throws, the exception is
 * caught and also passed to onFailure, so one request can reach both methods. The tag is passed
 * back unchanged in every case.
 */
package com.lorvirel.edu.lexue.frontend.view.message;

import androidx.annotation.NonNull;

import com.lorvirel.common.newtwork.BaseApiListener;
import com.lorvirel.common.newtwork.entity.BaseEntity;
import com.lorvirel.common.newtwork.exception.ApiException;
import com.lorvirel.edu.lexue.frontend.architecture.repository.ApiSubscriber;
import com.lorvirel.edu.lexue.frontend.architecture.repository.EduApi;
import com.lorvirel.edu.lexue.frontend.models.MessageBean;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;
import com.lorvirel.edu.lexue.frontend.view.message.provider.IProvider;
import com.lorvirel.edu.lexue.frontend.view.message.provider.ProviderType;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MessageProvider implements IMessageProvider {
    @Override
    public void provide(Void request, Object tag, final IProvider.Callback<List<MessageBean>> callback) {
        // The network call runs on the io scheduler, while results come back on the main thread so
        // the callback can update views directly.
        EduApi.getPopMessage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ApiSubscriber(new BaseApiListener<BaseEntity<ArrayList<MessageBean>>>() {
                            @Override
                            public void onApiSuccess(BaseEntity<ArrayList<MessageBean>> retDataBase) {
                                LogUtil.d("NotificationManager " + " #" + "--------fetchMessage------------>>>>>" + retDataBase);
                                // An empty list counts as a failure: data [] leads to onFailure
                                // with a fixed message, never to onSuccess with an empty list.
                                if (retDataBase != null && retDataBase.getData() != null && retDataBase.getData().size() > 0) {
                                    try {
                                        LogUtil.d("NotificationManager " + " #" + "--------fetchMessage-----onSuccess------->>>>>" + retDataBase);
                                        callback.onSuccess(retDataBase.getData(), tag);
                                    } catch (Throwable e) {
                                        e.printStackTrace();
                                        // Runs only after onSuccess has already been entered, so
                                        // the callback sees both outcomes for this request.
                                        callback.onFailure(e, tag);
                                    }
                                } else {
                                    LogUtil.d("NotificationManager " + " #" + "--------fetchMessage-----onFailure------->>>>>" + retDataBase);
                                    callback.onFailure(new Exception("获取通知列表失败!"), tag);
                                }
                            }

                            @Override
                            public void onApiFailed(ApiException e) {
                                LogUtil.d("NotificationManager " + " #" + "--------fetchMessage-----onError------->>>>>" + e.getErrMessage());
                                // Builds the message by concatenation: errMessage "timeout" yields
                                // "0----onError---->>>>timeout".
                                callback.onFailure(new Exception("0" + "----" + "onError" + "---->>>>" + e.getErrMessage()), tag);
                            }

                        })
                );
    }


    @NonNull
    @Override
    public ProviderType getProviderType() {
        return null;
    }
}
