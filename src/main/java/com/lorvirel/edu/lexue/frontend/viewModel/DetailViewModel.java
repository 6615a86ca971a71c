/*
 * Holds the state of a product detail screen; the horizontal episode fragment takes it from the
 * activity scope. Most loaders pass a LiveData or observable list to DetailRepository,
 * ResourceRepository or ClassPropRepository, which fill it later, and callers observe the returned
 * holder. Once productObservable has a value, synchronous helpers slice and label its media list.
 * childGetData and pageCount split it into pages of three, getTitles into ranges of fifty, and
 * setDefault and getMediaInfoById search it. setRequestVideoTager installs callbacks on player
 * singletons that call back into this model to tag videos and report play history.
 */
package com.lorvirel.edu.lexue.frontend.viewModel;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.SparseArrayCompat;
import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding;
import com.lorvirel.edu.lexue.frontend.modelRepository.ClassPropRepository;
import com.lorvirel.edu.lexue.frontend.modelRepository.DetailRepository;
import com.lorvirel.edu.lexue.frontend.modelRepository.ResourceRepository;
import com.lorvirel.edu.lexue.frontend.models.CheckProRightModel;
import com.lorvirel.edu.lexue.frontend.models.MediaModel;
import com.lorvirel.edu.lexue.frontend.models.ProductDetailModel;
import com.lorvirel.edu.lexue.frontend.models.RecommendModel;
import com.lorvirel.edu.lexue.frontend.models.ResourceModel;
import com.lorvirel.edu.lexue.frontend.models.menuContent.PlateModel;
import com.lorvirel.edu.lexue.frontend.user.UserService;
import com.lorvirel.edu.lexue.frontend.utils.ChannelUtil;
import com.lorvirel.edu.lexue.frontend.utils.ClassPropUtils;
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;
import com.lorvirel.edu.lexue.frontend.utils.PortUtil;
import com.lorvirel.edu.lexue.frontend.utils.SharedPreferencesUtils;
import com.lorvirel.edu.tvplayer.bean.WebParamsBean;
import com.lorvirel.edu.tvplayer.utils.VideoTagerUtils;
import com.lorvirel.edu.tvplayer.utils.VideoUpLoadUtil;

import java.util.ArrayList;
import java.util.List;

import tv.huan.port_library.entity.params.PlayHistory;

public class DetailViewModel extends ViewModel {

    private DetailRepository detailRepository = new DetailRepository();

    public MutableLiveData<ProductDetailModel> productObservable = new MutableLiveData<>();

    public MutableLiveData<CheckProRightModel> checkProObservable = new MutableLiveData<>();

    public ObservableArrayList<PlateModel> activitiesObservable = new ObservableArrayList<>();

    /**
     * Private; callers reach it only as the return value of getProductDetailActivities.
     */
    private MutableLiveData<List<PlateModel>> activitiesMutable = new MutableLiveData<>();

    public ObservableArrayList<RecommendModel> recommendObservable = new ObservableArrayList<>();// 推荐的商品

    /**
     * Holds the same MediaModel objects as the product's media list, refilled by modifyMediaList
     * after their icon types are set.
     */
    public ObservableArrayList<MediaModel> mediaList = new ObservableArrayList<>();

    /**
     * Reused across getTitles calls: each call writes keys from 0 upward into this same map and
     * returns it.
     */
    private SparseArrayCompat<String> titleObservable = new SparseArrayCompat<>();

    /**
     * Reused across pageCount calls in the same way as titleObservable.
     */
    private SparseIntArray countObservable = new SparseIntArray();

    public MutableLiveData<Boolean> isCollection = new MutableLiveData<>();//是否收藏

    public MutableLiveData<Boolean> isVipNo = new MutableLiveData<>();//VIP到期

    public MutableLiveData<ResourceModel> resource = new MutableLiveData<>();//按钮权益

    public MutableLiveData<ResourceModel> bgResource = new MutableLiveData<>();//背景

    public MutableLiveData<String> classPropName = new MutableLiveData<>();

    public MutableLiveData<String> buyText = new MutableLiveData<>();//按钮

    public int page = 0;

    /**
     * Current page of the three-per-page episode list; the fragment multiplies it by 3 to turn a
     * clicked position into an episode index.
     */
    public int horizontalPage = 0;

    public MutableLiveData<Boolean> media = new MutableLiveData<>();

    public MutableLiveData<Boolean> activities = new MutableLiveData<>();

    public MutableLiveData<Boolean> recommend = new MutableLiveData<>();

    public MutableLiveData<Boolean> needToBuy = new MutableLiveData<>();//是否需要付费

    /**
     * Set from outside this class; the upload callback in setUploadVideo copies them into each
     * play-history record.
     */
    public String pId, pName;

    /**
     * 根据商品ID获取商品详情 pId：商品ID
     */
    public MutableLiveData<ProductDetailModel> getProductDetail(String pId, String productId,Lifecycle lifecycle) {
        // The repository writes the result into productObservable, which is returned for
        // observing; the synchronous helpers below all read its current value.
        detailRepository.productDetail(productObservable, pId, productId,lifecycle);
        return productObservable;
    }

    public void getProductDetailRecommend(String img, String productId,Lifecycle lifecycle) {
        // Emptied first so the list holds only what this request adds.
        recommendObservable.clear();
        detailRepository.detailRecommend(recommendObservable, recommend, img, productId,lifecycle);
    }

    /**
     * pId 商品ID
     */
    public MutableLiveData<CheckProRightModel> productAuthen(String pId, String accountId,Lifecycle lifecycle) {
        detailRepository.productAuthen(checkProObservable, pId, accountId,lifecycle);
        return checkProObservable;
    }

    public void checkCollection(String mId,Lifecycle lifecycle){
        detailRepository.checkCollection(mId,lifecycle,isCollection);
    }

    /**
     * 根据商品ID获取商品的营销活动 pId：商品ID
     */
    public MutableLiveData<List<PlateModel>> getProductDetailActivities(String pId,Lifecycle lifecycle) {
        // Maps the class-prop type to a layout code. A type outside 0 to 4 leaves layoutCode at -1, and -1
        // is passed to the repository.
        int classProp = ClassPropUtils.checkClassProp(pId);
        int layoutCode = -1;
        switch (classProp) {
            case 0:
                layoutCode = PlateBinding.DETAIL_CHILD_LAYOUT_CODE;
                break;
            case 1:
            case 2:
            case 3:
                layoutCode = PlateBinding.DETAIL_K12_LAYOUT_CODE;
                break;
            case 4:
                layoutCode = PlateBinding.DETAILD_SINGLE_LAYOUT_CODE;
                break;
        }

        // As with recommendations, the plate list is emptied before the repository fills it.
        activitiesObservable.clear();
        detailRepository.detailActivities(activitiesObservable,activitiesMutable, activities,layoutCode,lifecycle);
        return activitiesMutable;
    }

    public void getButtonRight(String pId, Lifecycle lifecycle) {
        // Both resource lookups use the same repository call and differ only in the key string and
        // the LiveData that receives the result.
        new ResourceRepository().queryResource(lifecycle, "INFO_ACTIVITY", resource,pId);
    }

    public void getBgResource(String pId, Lifecycle lifecycle) {
        new ResourceRepository().queryResource(lifecycle, "INFO_ACTIVITY_BACKGROUND", bgResource,pId);
    }

    //收藏动作
    public void collectionOption(String name,String contentId, Lifecycle lifecycle, LifecycleOwner owner){
        // A null isCollection counts as not collected, so the first action adds. The delete result
        // is inverted because a successful delete means the item is no longer collected, while for
        // add, success itself means collected.
        if(isCollection.getValue() != null && isCollection.getValue()){//删除
            detailRepository.deleteCollection(contentId, lifecycle).observe(owner, aBoolean -> isCollection.setValue(!aBoolean));
        }else{//添加
            detailRepository.addCollection(name,contentId, lifecycle).observe(owner, aBoolean -> isCollection.setValue(aBoolean));
        }
    }

    /**
     * 请求权益属性
     */
    public void getClassProp(Lifecycle lifecycle,String rightId) {
        new ClassPropRepository().getClassProp(lifecycle, rightId, classPropName);
    }

    /**
     * Turns a default-episode hint into an index. A numeric string is returned as parsed ("5"
     * gives 5); otherwise the result is the index of the first media item whose name equals it.
     * Empty input, no loaded product, no media list or no match all give -1, which the fragment
     * treats as no selection.
     */
    public int setDefault(String model) {
        if(TextUtils.isEmpty(model)){
            return -1;
        }
        try {
            return Integer.parseInt(model);
        } catch (NumberFormatException e){
            if(productObservable != null && productObservable.getValue() != null){
                List<MediaModel> mMediaModels = productObservable.getValue().getMediaList();
                if(mMediaModels == null){
                    return -1;
                }
                int size = mMediaModels.size();
                for(int i = 0; i < size; i++ ){
                    MediaModel tempModel = mMediaModels.get(i);
                    if(model.equals(tempModel.getName())){
                        return i;
                    }
                }
            }
            return -1;
        }
    }

    /**
     * Sets each media item's icon type. All items get 0 when isLook is true or the product is
     * free. Otherwise, for a VIP product the first freeTotal items get 0 and the rest 2, and for
     * any other product the first freeTotal get 1 and the rest 0. With freeTotal 2 and four items,
     * that gives 0,0,2,2 or 1,1,0,0.
     */
    public void modifyMediaList(boolean isLook){
        ProductDetailModel productDetailModel = productObservable.getValue();
        if(productDetailModel != null){
            int freeTotal = productDetailModel.getFreeTotal();
            boolean isVip = productDetailModel.vipPattern();
            List<MediaModel> mMediaList = productDetailModel.getMediaList();
            if(mMediaList != null && !mMediaList.isEmpty()) {
                int size = mMediaList.size();
                for(int i = 0; i < size; i++) {
                    MediaModel mediaModel = mMediaList.get(i);
                    if(isLook || productDetailModel.isFree()) {
                        mediaModel.setIconType(0);
                    }else {
                        if(isVip) {//VIP标识
                            mediaModel.setIconType(i < freeTotal ? 0 : 2);
                        } else {//免费标识
                            mediaModel.setIconType(i < freeTotal ? 1 : 0);
                        }
                    }
                }
            }
            // mediaList is emptied even when the product has no media list, so such a product
            // leaves it empty.
            mediaList.clear();
            if(mMediaList != null) {
                mediaList.addAll(productDetailModel.getMediaList());
            }
        }
    }

    //点播视频的分页
    public MutableLiveData<List<MediaModel>> childGetData(int page,int size){
        MutableLiveData<List<MediaModel>> mediaObservable = new MutableLiveData<>();
        ProductDetailModel productDetailModel = productObservable.getValue();

        if(productDetailModel == null){
            mediaObservable.setValue(null);
            return mediaObservable;
        }
        List<MediaModel> mediaList = productDetailModel.getMediaList();
        if(mediaList == null || mediaList.size() == 0){
            mediaObservable.setValue(null);
            return mediaObservable;
        }
        // Paging uses getMediaCount as the total, not the list size. With total 10 and size 3,
        // pageCount is 3, remainder 1 and lastStart 9; page 1 covers items 3 to 5, and page 3 is
        // the short last page holding only item 9.
        int total = productDetailModel.getMediaCount();
        int pageCount = total / size;
        int remainder = total % size;
        int arrIndexStart = page * size;
        int arrIndexEnd = page < pageCount? page * size + size : total;
        int lastStart  = total - remainder;
        // A start past the last page's start falls back to 0 while the end stays at total; with
        // total 10, page 4 returns all ten items.
        if(arrIndexStart > lastStart){
            arrIndexStart = 0;
        }
        List<MediaModel> mediaModelList = new ArrayList<>();
        for(int i = arrIndexStart; i < arrIndexEnd; i++){
            MediaModel model = mediaList.get(i);
            // Each returned model is the shared object from the product's list, now stamped with
            // its absolute index.
            model.setIndex(i);
            mediaModelList.add(model);
        }
        mediaObservable.setValue(mediaModelList);
        return mediaObservable;
    }

    /**
     * Never returns null: with no product, no media or no id match, it returns a fresh empty
     * MediaModel. Ids are compared as strings via String.valueOf.
     */
    public MediaModel getMediaInfoById(String mediaId) {
        MediaModel model = new MediaModel();
        ProductDetailModel productDetailModel = productObservable.getValue();

        if(productDetailModel == null){
            return model;
        }
        List<MediaModel> mediaList = productDetailModel.getMediaList();
        if(mediaList == null || mediaList.size() == 0){
            return model;
        }
        int size = mediaList.size();
        for(int i = 0; i < size; i++){
            model = mediaList.get(i);
            if(mediaId.equals(String.valueOf(model.getId()))){
                return model;
            }
        }
        return new MediaModel();
    }

    /**
     * 分页集数标题
     */
    @SuppressLint("DefaultLocale")
    public SparseArrayCompat<String> getTitles() {
        ProductDetailModel productDetailModel = productObservable.getValue();
        if(productDetailModel == null){
            return titleObservable;
        }
        List<MediaModel> mediaList = productDetailModel.getMediaList();
        if(mediaList == null || mediaList.size() == 0){
            return titleObservable;
        }
        // Labels groups of 50 episodes. With total 120 there are 3 groups and lastPage is 100, so
        // the labels are 01-50, 51-100 and 101-120, the last end being cut to startIndex + remain.
        // With total 100, remain is 0 and the labels are 01-50 and 51-100.
        int size = 50;
        int total = productDetailModel.getMediaCount();
        int title = total / size;
        int remain = total % size;//剩余集数
        if(remain > 0){
            title = title + 1;
        }
        int lastPage = total - remain;
        for (int i = 0; i < title; i++) {
            int startIndex = i * size;
            int endIndex = startIndex + size;
            if(endIndex > lastPage){
                endIndex = startIndex + remain;
            }
            titleObservable.put(i, String.format("%02d-%02d", startIndex + 1, endIndex));
        }
        return titleObservable;
    }

    /**
     * 分页页数
     */
    public SparseIntArray pageCount() {
        ProductDetailModel productDetailModel = productObservable.getValue();
        if(productDetailModel == null){
            return countObservable;
        }
        List<MediaModel> mediaList = productDetailModel.getMediaList();
        if(mediaList == null || mediaList.size() == 0){
            return countObservable;
        }
        // Page size 3 matches childGetData and the fragment's position math; total 10 gives 4
        // pages, stored as keys 0 to 3, each mapped to itself.
        int size = 3;
        int total = productDetailModel.getMediaCount();
        int count = total / size;
        int remain = total % size;//剩余集数
        if(remain > 0){
            count = count + 1;
        }
        for (int i = 0; i < count; i++) {
            countObservable.put(i,i);
        }
        return countObservable;
    }

    /**
     * Installs both listeners on the VideoTagerUtils singleton, so it has to run before playback;
     * the fragment calls it just before playVideo. The params listener builds its values at each
     * call from the user session, device data and stored preferences, with empty strings for
     * missing preferences.
     */
    public void setRequestVideoTager(Lifecycle lifecycle) {
        VideoTagerUtils.getInstance().setParamsListener(new VideoTagerUtils.GenerateUrlParamsListener() {
            @Override
            public WebParamsBean generateUrl() {
                return new WebParamsBean(UserService.getInstance().getUserId(), UserService.getInstance().getUserToken(), GlobalMethod.getMacAddress(ContextWrapper.getContext())
                , SharedPreferencesUtils.getString("Eth_Mac", ""), "" + GlobalMethod.getVersionCode(EduApp.getInstance()), ContextWrapper.getContext().getPackageName()
                        , SharedPreferencesUtils.getString("device_num", ""), "OTT", ChannelUtil.getChannelName(EduApp.getInstance()), SharedPreferencesUtils.getString("dev_model", ""),
                        SharedPreferencesUtils.getString("LBS_PROVINCE", ""), SharedPreferencesUtils.getString("LBS_CITY", ""), SharedPreferencesUtils.getString("LBS_LATITUDE", ""),
                        SharedPreferencesUtils.getString("LBS_LONGITUDE", ""));
            }
        });

        VideoTagerUtils.getInstance().setListener(new VideoTagerUtils.VideoTagerListener() {
            @Override
            public void requestVideoTager(String vid, VideoTagerUtils.RequestListener listener) {
                // Tag requests use the lifecycle passed to setRequestVideoTager, which the
                // fragment takes from its activity.
                detailRepository.videoTarge(vid,lifecycle,listener);
            }
        });
        setUploadVideo();
    }

    /**
     * Replaces the upload callback on the VideoUpLoadUtil singleton; the callback does nothing
     * until productObservable has a value. The playback position is stored as PlayHistory's
     * duration, and the video name comes from getMediaInfoById, so an unknown id yields the empty
     * model's name.
     */
    public void setUploadVideo(){
        VideoUpLoadUtil.getInstance().mOnNeedUploadVideo = new VideoUpLoadUtil.IOnNeedUploadVideo() {

            @Override
            public void uploadVideo(String vid, String name, int position, int duration, int index, boolean play) {
                ProductDetailModel productDetailModel = productObservable.getValue();
                if(productDetailModel != null){
                    LogUtil.d("setUploadVideo----------" + "即将上传 videoId == " + vid + "duration == " + position);
                    uploadVideoHistory(productDetailModel.getKeyId(), pId,vid, position);//播放过程中的播放记录上传
                    PlayHistory playHistory = new PlayHistory();
                    MediaModel mediaModel = getMediaInfoById(vid);
                    playHistory.setVideoid(vid);
                    playHistory.setVideoname(mediaModel.getName());
                    playHistory.setDuration(String.valueOf(position));
                    playHistory.setProductid(pId);
                    playHistory.setProductname(pName);
                    playHistory.setCpid(productDetailModel.getCpid());
                    playHistory.setCpname(productDetailModel.getCpname());
                    playHistory.setChannelid(productDetailModel.getChannelId());
                    playHistory.setChannelname(productDetailModel.getChannelName());
                    PortUtil.portVideoPlay(ContextWrapper.getContext(),playHistory);
                }
            }
        };
    }

    public void uploadVideoHistory(String keyId,String productId,String videoId, int duration) {
        //暂不上报
    }

}
