/*
 * Uploads, fetches and deletes play history through EduApi, each call subscribed on the io
 * scheduler and observed on the main thread. Results reach the caller in different ways. Upload
 * uses a success-only callback. The full fetch fills a caller-owned ObservableArrayList and sets a
 * Boolean LiveData. Each delete returns a new Boolean LiveData. A short fetch passes at most three
 * entries to a callback. The lifecycle-bound methods dismiss the global progress dialog on both
 * outcomes, and the delete methods also show the server's error message as a toast on failure.
 */
package com.lorvirel.edu.lexue.frontend.modelRepository;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import com.lorvirel.common.newtwork.BaseApiListener;
import com.lorvirel.common.newtwork.entity.BaseEntity;
import com.lorvirel.common.newtwork.exception.ApiException;
import com.lorvirel.common.utils.LogUtil;
import com.lorvirel.edu.lexue.frontend.architecture.repository.ApiSubscriber;
import com.lorvirel.edu.lexue.frontend.architecture.repository.EduApi;
import com.lorvirel.edu.lexue.frontend.architecture.repository.Repository;
import com.lorvirel.edu.lexue.frontend.callback.RepositoryCallback;
import com.lorvirel.edu.lexue.frontend.models.PlayHistoryModel;
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PlayHistoryRepository extends Repository {

    /**
     * 上传播放历史
     */
    public void uploadHistory(String sohu_id,String sohu_name,String videoId,int gear, RepositoryCallback.OnlySuccessCallback<Boolean> callback){
        // All four arguments are forwarded unchanged. The callback is called only on success and
        // must not be null; a failure is only logged, so the caller gets no signal for it.
        EduApi.uploadHistory(sohu_id,sohu_name,videoId,gear)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(new BaseApiListener<BaseEntity>() {
                    @Override
                    public void onApiSuccess(BaseEntity entity) {
                        LogUtil.d("uploadHistory",videoId + "上传成功");
                        callback.onSuccess(true);
                    }

                    @Override
                    public void onApiFailed(ApiException e) {
                        LogUtil.e("uploadHistory",e.toString());
                    }
                }));
    }

    /**
     * 拉取历史播放
     */
    public void getPlayHistory(Lifecycle lifecycle, ObservableArrayList<PlayHistoryModel> playHistorys, MutableLiveData<Boolean> success) {
        // Fetches the full history into the caller's list.
        EduApi.getPlayHistory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(lifecycle,new BaseApiListener<BaseEntity<ArrayList<PlayHistoryModel>>>() {
                    @Override
                    public void onApiSuccess(BaseEntity<ArrayList<PlayHistoryModel>> entity) {
                        // Only a non-empty list replaces the contents; an empty or missing list
                        // leaves the existing items untouched and reports false.
                        if(entity != null && entity.getData() != null && !entity.getData().isEmpty()){
                            // The list is cleared before adding, so a refresh replaces the items
                            // instead of appending to them.
                            playHistorys.clear();
                            // addAll returns true when the list changed, which holds for any
                            // non-empty input, so success receives true here.
                            success.setValue(playHistorys.addAll(entity.getData()));
                        }else{
                            success.setValue(false);
                        }
                        // The dialog is dismissed after either branch.
                        DialogUtil.cancelProgressDialog();
                    }

                    @Override
                    public void onApiFailed(ApiException e) {
                        LogUtil.e("getPlayHistory",e.toString());
                        // Adding an empty list changes nothing, so on failure the list keeps its
                        // previous items and false is reported.
                        playHistorys.addAll(new ArrayList<>());
                        success.setValue(false);
                        DialogUtil.cancelProgressDialog();
                    }
                }));
    }

    /**
     * 删除播放历史
     */

    public MutableLiveData<Boolean> deletePlayHistory(String videoId, Lifecycle lifecycle) {
        // A new LiveData is returned empty and later receives true once the server accepts
        // deleting this video, or false on failure.
        MutableLiveData<Boolean> result = new MutableLiveData<>();
        EduApi.deletePlayHistory(videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(lifecycle, new BaseApiListener<BaseEntity>() {
                    @Override
                    public void onApiSuccess(BaseEntity entity) {
                        // The response body is not inspected; any success callback counts as
                        // deleted.
                        result.setValue(true);
                        DialogUtil.cancelProgressDialog();
                    }

                    @Override
                    public void onApiFailed(ApiException e) {
                        LogUtil.e("deletePlayHistory", e.toString());
                        result.setValue(false);
                        DialogUtil.cancelProgressDialog();
                        GlobalMethod.showToast(ContextWrapper.getContext(), e.getErrMessage());
                    }
                }));
        return result;
    }
    public MutableLiveData<Boolean> deleteAllPlayHistory(Lifecycle lifecycle) {
        MutableLiveData<Boolean> result = new MutableLiveData<>();
        // Same as deletePlayHistory, but it removes every entry and takes no video id.
        EduApi.deleteAllPlayHistory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(lifecycle, new BaseApiListener<BaseEntity>() {
                    @Override
                    public void onApiSuccess(BaseEntity entity) {
                        result.setValue(true);
                        DialogUtil.cancelProgressDialog();
                    }

                    @Override
                    public void onApiFailed(ApiException e) {
                        LogUtil.e("deleteAllPlayHistory", e.toString());
                        result.setValue(false);
                        DialogUtil.cancelProgressDialog();
                        GlobalMethod.showToast(ContextWrapper.getContext(), e.getErrMessage());
                    }
                }));
        return result;
    }

    /**
     * A lighter fetch with no lifecycle and no dialog handling, which hands back a short list.
     */
    public void getPlayHistory(RepositoryCallback<List<PlayHistoryModel>> callback) {
        EduApi.getPlayHistory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(new BaseApiListener<BaseEntity<ArrayList<PlayHistoryModel>>>() {
                    @Override
                    public void onApiSuccess(BaseEntity<ArrayList<PlayHistoryModel>> entity) {
                        if (callback != null) {
                            // A missing body becomes an empty list, so the callback never receives
                            // null.
                            List<PlayHistoryModel> result = entity.getData() != null ? entity.getData() : new ArrayList<>();
                            // The list is capped at three. With 5 entries subList(0, 3) keeps the
                            // first three, while 3 entries pass unchanged because 3 < 4. subList
                            // returns a view backed by the response list.
                            if (result.size() >= 4) {
                                // 最多显示3个
                                result = result.subList(0, 3);
                            }
                            callback.onSuccess(result);
                        }
                    }

                    @Override
                    public void onApiFailed(ApiException e) {
                        LogUtil.e("getPlayHistory", e.toString());
                        if (callback != null) {
                            // A failure is delivered as an empty list through onSuccess, the same
                            // as an empty history.
                            callback.onSuccess(new ArrayList<>());
                        }
                    }
                }));
    }

}
