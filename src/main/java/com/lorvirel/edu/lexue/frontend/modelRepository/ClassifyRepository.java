/*
 * Fetches classification lists on an io thread and delivers them on the main thread, either
 * through ApiSubscriber or through a stored subscription. For the main list only the latest
 * request counts: each getClassifyList first disposes the previous subscription, so a slower
 * earlier response can no longer reach its listener.
 */
package com.lorvirel.edu.lexue.frontend.modelRepository;

import androidx.lifecycle.Lifecycle;

import com.lorvirel.common.newtwork.BaseApiListener;
import com.lorvirel.common.newtwork.exception.ApiException;
import com.lorvirel.edu.lexue.frontend.architecture.repository.ApiSubscriber;
import com.lorvirel.edu.lexue.frontend.architecture.repository.EduApi;
import com.lorvirel.edu.lexue.frontend.architecture.repository.Repository;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ClassifyRepository extends Repository {

    public void getSubClassifyList(Lifecycle lifecycle, String classifyId, String subjectId, final BaseApiListener baseApiListener) {
        EduApi.getSubClassifyList(classifyId, subjectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<>(lifecycle, baseApiListener));
    }

    private Disposable getClassifyListDisposable;

    public void getClassifyList(Lifecycle lifecycle, String gId, String subjectId, String type, BaseApiListener apiListener) {
        // 取消上次请求
        cancelClassifyList();
        // On success the listener gets the unwrapped data rather than the entity. Any error
        // becomes an ApiException with code "0" and the throwable's message, and a null listener
        // drops both.
        getClassifyListDisposable = EduApi.getClassifyList(gId, subjectId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseEntity -> {
                    if (apiListener != null)
                        apiListener.onApiSuccess(baseEntity.getData());
                }, throwable -> {
                    if (apiListener != null)
                        apiListener.onApiFailed(new ApiException("0", throwable.getMessage()));
                });

    }


    public void cancelClassifyList() {
        // Calling this with no request, or with one that has already finished, does nothing
        // because of the disposed check.
        if (getClassifyListDisposable != null && !getClassifyListDisposable.isDisposed()) {
            getClassifyListDisposable.dispose();
            LogUtil.d("取消分类列表数据订阅与请求");
        }

    }
}
