/*
 * Backs a product detail page with network calls for product details, promotion plates,
 * recommendations, play-permission checks, favourite state, adding and removing favourites, and
 * video tags. Each method, once past its own checks, subscribes to an EduApi request on the RxJava
 * io scheduler and handles the result on the Android main thread. It then hands the result back by
 * setting a caller's MutableLiveData, appending to an ObservableArrayList or calling a listener.
 * addCollection and deleteCollection instead create and return their own LiveData, dismiss the
 * progress dialog through DialogUtil and show a toast. productDetail reshapes the media list
 * before publishing it, giving each entry an icon type from the product's deal, VIP and free-count
 * fields.
 */
package com.lorvirel.edu.lexue.frontend.modelRepository;

import android.util.Log;

import androidx.annotation.NonNull;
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
import com.lorvirel.edu.lexue.frontend.models.CheckProRightModel;
import com.lorvirel.edu.lexue.frontend.models.DetailRecommendModel;
import com.lorvirel.edu.lexue.frontend.models.MediaModel;
import com.lorvirel.edu.lexue.frontend.models.ProductDetailModel;
import com.lorvirel.edu.lexue.frontend.models.RecommendModel;
import com.lorvirel.edu.lexue.frontend.models.menuContent.MenuContentModel;
import com.lorvirel.edu.lexue.frontend.models.menuContent.PlateModel;
import com.lorvirel.edu.lexue.frontend.user.UserService;
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.tvplayer.bean.VideoTagerBean;
import com.lorvirel.edu.tvplayer.utils.VideoTagerUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品页
 */
public class DetailRepository extends Repository {
    /**
     * 拿到产品详情
     */
    public void productDetail(MutableLiveData<ProductDetailModel> mutableLiveData, String productId, String plateType, @NonNull Lifecycle lifecycle) {
        EduApi.productDetail(productId, plateType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(lifecycle, new BaseApiListener<BaseEntity<ProductDetailModel>>() {
                    @Override
                    public void onApiSuccess(BaseEntity<ProductDetailModel> entity) {
                        // A null response or null data returns without touching the LiveData, so
                        // observers keep their last value; only the failure branch posts null.
                        if (entity == null || entity.getData() == null) return;

                        ProductDetailModel detailModel = entity.getData();
                        // freeTotal is compared with each media's list index, so it marks how many
                        // entries from the start of the list fall on the free side.
                        int freeTotal = detailModel.getFreeTotal();
                        boolean isVipPattern = detailModel.vipPattern();
                        List<MediaModel> mediaList = detailModel.getMediaList();
                        if (mediaList != null && !mediaList.isEmpty()) {
                            for (int i = 0, size = mediaList.size(); i < size; i++) {
                                MediaModel media = mediaList.get(i);
                                // When the product is a deal, every media gets type 1.
                                if (detailModel.isDeal()) {
                                    media.setIconType(1);
                                    continue;
                                }
                                // With freeTotal 2 and four media, VIP pattern gives types 0, 0,
                                // 2, 2 and the other pattern gives 1, 1, 0, 0. A freeTotal of zero
                                // or less gives all 2 or all 0, and one at or above the list size
                                // gives all 0 or all 1.
                                if (isVipPattern) {
                                    media.setIconType(i < freeTotal ? 0 : 2);
                                } else {
                                    media.setIconType(i < freeTotal ? 1 : 0);
                                }
                            }
                        }

                        // The icon types were written into the MediaModel objects held by
                        // detailModel, so observers receive the already updated entries.
                        mutableLiveData.setValue(detailModel);
                    }

                    @Override
                    public void onApiFailed(ApiException e) {
                        mutableLiveData.setValue(null);
                    }
                }));
    }


    /**
     * 拿到活动
     */
    public void detailActivities(ObservableArrayList<PlateModel> platesList, MutableLiveData<List<PlateModel>> mutableLiveData,
                                 MutableLiveData<Boolean> hasData, int id, Lifecycle lifecycle) {
        EduApi.promotionContent(String.valueOf(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(lifecycle, new BaseApiListener<BaseEntity<MenuContentModel>>() {
                    @Override
                    public void onApiSuccess(BaseEntity<MenuContentModel> entity) {
                        MenuContentModel data = entity.getData();
                        // Null data, null plates and an empty plates list are all treated as no
                        // content: hasData becomes false and the LiveData gets null, the same
                        // outcome as a failed request.
                        if (data == null || data.getPlates() == null || data.getPlates().isEmpty()) {
                            hasData.setValue(false);
                            platesList.addAll(new ArrayList<PlateModel>());
                            mutableLiveData.setValue(null);
                            return;
                        }
                        hasData.setValue(true);
                        // Plates are appended to platesList without clearing it first, so a second
                        // call keeps the earlier plates; the plates are also posted to
                        // mutableLiveData.
                        platesList.addAll(data.getPlates());
                        mutableLiveData.setValue(data.getPlates());
                    }

                    @Override
                    public void onApiFailed(ApiException e) {
                        hasData.setValue(false);
                        platesList.addAll(new ArrayList<PlateModel>());
                        mutableLiveData.setValue(null);
                    }
                }));
    }

    /**
     * 拿到推荐
     */
    public void detailRecommend(ObservableArrayList<RecommendModel> recommends, MutableLiveData<Boolean> hasData,
                                String productId, String detailType, @NonNull Lifecycle lifecycle) {

        EduApi.productDetailRecommend(productId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(lifecycle, new BaseApiListener<BaseEntity<DetailRecommendModel>>() {
                    @Override
                    public void onApiSuccess(BaseEntity<DetailRecommendModel> entity) {
                        DetailRecommendModel detailRecommendModel = entity.getData();
                        if (detailRecommendModel == null) {
                            hasData.setValue(false);
                            return;
                        }
                        // hasData is true only for a non-null, non-empty list; both a null and an
                        // empty list give false.
                        hasData.setValue(detailRecommendModel.getRecommendList() != null && detailRecommendModel.getRecommendList().size() > 0);
                        if (detailRecommendModel.getRecommendList() != null) {
                            // Items are appended, so recommends keeps any entries it already held.
                            recommends.addAll(detailRecommendModel.getRecommendList());
                        }
                    }

                    @Override
                    public void onApiFailed(ApiException e) {
                        // A failure only flips hasData and leaves recommends as it was.
                        hasData.setValue(false);
                        LogUtil.e("detailRecommend", "e " + e);
                    }
                }));
    }

    //权限验证，验证当前产品是否有权限播放

    /**
     * 拿到权限信息
     */
    public void productAuthen(MutableLiveData<CheckProRightModel> data, String productId, String detailType, @NonNull Lifecycle lifecycle) {
        EduApi.productAuthen(productId, detailType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(lifecycle, new BaseApiListener<BaseEntity<CheckProRightModel>>() {
                    @Override
                    public void onApiSuccess(BaseEntity<CheckProRightModel> entity) {
                        // A null response posts nothing, but a response whose data is null posts
                        // null, the same value the failure branch posts.
                        if (entity == null) return;
                        data.setValue(entity.getData());
                    }

                    @Override
                    public void onApiFailed(ApiException e) {
                        LogUtil.e("productAuthen", "e " + e);
                        data.setValue(null);
                    }
                }));
    }

    /**
     * 检查收藏状态
     */
    public void checkCollection(String checkProductId, @NonNull Lifecycle lifecycle, MutableLiveData<Boolean> mutableLiveData) {
        EduApi.checkCollection(checkProductId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(lifecycle, new BaseApiListener<BaseEntity<Boolean>>() {
                    @Override
                    public void onApiSuccess(BaseEntity<Boolean> entity) {
                        // A missing response or missing data collapses to false, as does a
                        // failure, so observers always receive a non-null Boolean.
                        if (entity != null && entity.getData() != null) {
                            mutableLiveData.setValue(entity.getData());
                            return;
                        }
                        mutableLiveData.setValue(false);
                    }

                    @Override
                    public void onApiFailed(ApiException e) {
                        LogUtil.e("checkCollection", "e " + e);
                        mutableLiveData.setValue(false);
                    }
                }));
    }

    /**
     * 收藏产品
     */
    public MutableLiveData<Boolean> addCollection(String addProductId, String addKind, @NonNull Lifecycle lifecycle) {
        // A new LiveData is created per call and returned at once, empty until the callback runs
        // on the main thread, so the caller has to observe it to learn the outcome.
        MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();
        EduApi.addCollection(addProductId, addKind).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(lifecycle, new BaseApiListener<BaseEntity>() {
                    @Override
                    public void onApiSuccess(BaseEntity data) {
                        // The progress dialog is dismissed on both outcomes; success posts true
                        // with a success toast, failure posts false with a failure toast.
                        DialogUtil.cancelProgressDialog();
                        mutableLiveData.setValue(true);
                        GlobalMethod.showToast(ContextWrapper.getContext(), "收藏成功");
                    }

                    @Override
                    public void onApiFailed(ApiException e) {
                        Log.d("addCollection", "e " + e);
                        DialogUtil.cancelProgressDialog();
                        mutableLiveData.setValue(false);
                        GlobalMethod.showToast(ContextWrapper.getContext(), "收藏失败");
                    }
                }));

        return mutableLiveData;
    }

    /**
     * 取消收藏
     */
    public MutableLiveData<Boolean> deleteCollection(String deleteProductId, Lifecycle lifecycle) {
        // Like addCollection, returns a fresh LiveData that later receives true or false, with the
        // dialog dismissed and a toast shown either way.
        MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();
        EduApi.deleteCollection(deleteProductId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(lifecycle, new BaseApiListener<BaseEntity>() {
                    @Override
                    public void onApiSuccess(BaseEntity data) {
                        mutableLiveData.setValue(true);
                        DialogUtil.cancelProgressDialog();
                        GlobalMethod.showToast(ContextWrapper.getContext(), "已取消收藏");
                    }

                    @Override
                    public void onApiFailed(ApiException e) {
                        LogUtil.e("deleteCollection", e.toString());
                        mutableLiveData.setValue(false);
                        DialogUtil.cancelProgressDialog();
                        GlobalMethod.showToast(ContextWrapper.getContext(), "取消收藏失败");
                    }
                }));
        return mutableLiveData;
    }

    /**
     * 拿到标记
     */
    public void videoTarge(String videoId, Lifecycle lifecycle, VideoTagerUtils.RequestListener listener) {
        // Users who are not signed up get onFail synchronously, and no request is sent.
        if (!UserService.getInstance().isSignedUp()) {
            listener.onFail();
            return;
        }
        EduApi.videoTarge(videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(lifecycle, new BaseApiListener<BaseEntity<ArrayList<VideoTagerBean>>>() {
                    @Override
                    public void onApiSuccess(BaseEntity<ArrayList<VideoTagerBean>> entity) {
                        // The tag list is passed on as received, so a null data field reaches
                        // onSuccess as null.
                        listener.onSuccess(entity.getData());
                    }

                    @Override
                    public void onApiFailed(ApiException e) {
                        LogUtil.e("videoTarge", "e " + e);
                        listener.onFail();
                    }
                }));
    }
}
