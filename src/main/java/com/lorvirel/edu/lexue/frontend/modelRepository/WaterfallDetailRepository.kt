/*
 * Fetches data for a product detail screen through EduApi, running each request on the IO
 * scheduler and delivering its result on the Android main thread. productDetail starts a chain of
 * detail, then for online products rights, optional centre ads, favourite state and the
 * right-button resource, each step mutating one shared ProductDetailModel and passing the caller's
 * callback along. detailActivities similarly chains activity content into detailRecommend. The
 * other methods send one request each and hand the result to a small listener class. The
 * constructor copies its arguments into mutable fields that every request reads when it is built.
 */
package com.lorvirel.edu.lexue.frontend.modelRepository

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.lorvirel.common.newtwork.BaseApiListener
import com.lorvirel.common.newtwork.entity.BaseEntity
import com.lorvirel.common.newtwork.exception.ApiException
import com.lorvirel.common.utils.LogUtil
import com.lorvirel.edu.lexue.frontend.architecture.repository.ApiSubscriber
import com.lorvirel.edu.lexue.frontend.architecture.repository.EduApi
import com.lorvirel.edu.lexue.frontend.architecture.repository.Repository
import com.lorvirel.edu.lexue.frontend.callback.RepositoryCallback
import com.lorvirel.edu.lexue.frontend.models.CheckProRightModel
import com.lorvirel.edu.lexue.frontend.models.ClassProp
import com.lorvirel.edu.lexue.frontend.models.DetailActivitiesAndRecommendModel
import com.lorvirel.edu.lexue.frontend.models.ProductDetailModel
import com.lorvirel.edu.lexue.frontend.models.ResourceModel
import com.lorvirel.edu.lexue.frontend.models.menuContent.MenuContentModel
import com.lorvirel.edu.lexue.frontend.user.UserService
import com.lorvirel.edu.tvplayer.bean.CenterAdBean
import com.lorvirel.edu.tvplayer.provider.VideoPathProvider
import com.lorvirel.edu.tvplayer.utils.VideoTagerUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 数据请求仓库类
 * @property classKeyId String
 * @property pId String
 * @property classId String
 * @property lifecycle Lifecycle?
 * @property lifecycleOwner LifecycleOwner?
 * @constructor
 */
class WaterfallDetailRepository(
    _classKeyId: String,
    _pid: String,
    _classId: String,
    _lifecycle: Lifecycle,
    _lifecycleOwner: LifecycleOwner
) : Repository() {

    /**
     * These fields are read each time a request is built, so changing pId, classKeyId or classId
     * after construction changes what later calls fetch.
     */
    var classKeyId: String = ""
    var pId: String = ""
    var classId: String = ""
    var lifecycle: Lifecycle? = null
    var lifecycleOwner: LifecycleOwner? = null

    init {
        classKeyId = _classKeyId
        pId = _pid
        classId = _classId
        lifecycle = _lifecycle
        lifecycleOwner = _lifecycleOwner
    }

    /**
     * 获取详情信息
     */
    fun productDetail(callback: RepositoryCallback<ProductDetailModel>) {
        EduApi.productDetail(classKeyId, pId).subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe(ApiSubscriber(lifecycle, object : BaseApiListener<BaseEntity<ProductDetailModel>> {
                override fun onApiSuccess(t: BaseEntity<ProductDetailModel>?) {
                    // When the entity or its data is null, neither onSuccess nor onFail is called,
                    // so the caller receives no callback for that response.
                    if (t != null && t.data != null) {
                        val productDetailModel = t.data!!
                        // Offline products go straight to the caller without rights, favourite or
                        // right-button data; online ones continue down the chain, which ends by
                        // handing the callback to RightButtonCallback.
                        if (productDetailModel.isOnline) {
                            productAuthen(productDetailModel, callback)
                        } else {
                            callback?.onSuccess(productDetailModel)
                        }
                    }
                }

                override fun onApiFailed(e: ApiException) {
                    callback?.onFail(e)
                }
            }))
    }

    /**
     * 授权校验查询
     * @param productDetailModel ProductDetailModel
     */
    private fun productAuthen(
        productDetailModel: ProductDetailModel,
        callback: RepositoryCallback<ProductDetailModel>?
    ) {
        EduApi.productAuthen(classKeyId, pId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ApiSubscriber(lifecycle, object : BaseApiListener<BaseEntity<CheckProRightModel>> {
                override fun onApiSuccess(baseEntity: BaseEntity<CheckProRightModel>?) {
                    // A missing entity or missing data falls back to a default CheckProRightModel,
                    // so the run block below always executes.
                    var checkProRightModel: CheckProRightModel? = baseEntity?.data ?: CheckProRightModel()
                    checkProRightModel?.run {
                        productDetailModel.checkProRightModel = this
                        setProductDetailInfo(productDetailModel)
                        // When advertFlag is set, centre ads are fetched before the favourite
                        // check; otherwise the chain goes straight to checkCollection, so both
                        // branches reach it.
                        if (advertFlag) {
                            getCenterAdInfo(productDetailModel, callback)
                        } else{
                            checkCollection(productDetailModel, callback)
                        }
                    }
                }
                override fun onApiFailed(e: ApiException) {
                    LogUtil.e("productAuthen", "e $e")
                    // 权限校验接口请求失败
                    productDetailModel.checkProRightModel = CheckProRightModel()
                    setProductDetailInfo(productDetailModel)
                    // 判断是否需要展示中间广告
                    getCenterAdInfo(productDetailModel, callback)
                }
            }))
    }

    /**
     * 获取中间广告
     * @param productDetailModel  ProductDetailModel
     */
    private fun getCenterAdInfo(
        productDetailModel: ProductDetailModel,
        callback: RepositoryCallback<ProductDetailModel>?
    ) {
        // Ads are looked up by the product's channelKeyId together with pId. Success and failure
        // both continue to checkCollection, so an advert error never stops the chain.
        EduApi.getAdvertList(productDetailModel.channelKeyId, pId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ApiSubscriber(lifecycle, object : BaseApiListener<BaseEntity<ArrayList<CenterAdBean>>>{
                override fun onApiSuccess(t: BaseEntity<ArrayList<CenterAdBean>>?) {
                    t?.run {
                        // Whenever the entity itself is non-null, t.data is passed on even if it
                        // is null.
                        productDetailModel.setCenterAds(t.data)
                    }
                    checkCollection(productDetailModel, callback)
                }
                override fun onApiFailed(e: ApiException?) {
                    checkCollection(productDetailModel, callback)
                }
            }))
    }

    /**
     * 设置详情信息
     */
    private fun setProductDetailInfo(productDetailModel: ProductDetailModel) {
        // Both callers assign checkProRightModel before calling this, and the isDeal check below
        // relies on that. A null or empty mediaList leaves nothing to update.
        val freeTotal = productDetailModel.freeTotal
        val payMode = productDetailModel.vipPattern()
        var mediaList = productDetailModel.mediaList
        if (mediaList != null && !mediaList.isEmpty()){
            val size = mediaList.size
            val mediaListSize = size
            for (index in 0 until mediaListSize){
                val mediaModel = mediaList[index]
                val checkProRightModel = productDetailModel.checkProRightModel
                // The icon type depends on rights and on position relative to freeTotal: with
                // isDeal every item gets 0. Otherwise, with freeTotal 2 and four items, the
                // vipPattern case gives 0, 0, 2, 2 and the other case gives 1, 1, 0, 0.
                when {
                    checkProRightModel.isDeal -> {
                        mediaModel.setIconType(0)
                    }
                    payMode -> {
                        val icon = when (index < freeTotal) {
                            true -> 0
                            false -> 2
                        }
                        mediaModel.setIconType(icon)
                    }
                    else -> {
                        val icon = when (index < freeTotal) {
                            true -> 1
                            false -> 0
                        }
                        mediaModel.setIconType(icon)
                    }
                }
            }
        }
    }

    /**
     * 检查是否收藏
     */
    private fun checkCollection(
        productDetailModel: ProductDetailModel,
        callback: RepositoryCallback<ProductDetailModel>?
    ) {
        EduApi.checkCollection(pId).subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(
            ApiSubscriber(
                lifecycle,  object : BaseApiListener<BaseEntity<Boolean>>{
                    override fun onApiSuccess(baseEntity: BaseEntity<Boolean>?) {
                        // A missing entity or missing data counts as not favourited, as does a
                        // failed request below, and both paths continue to getRightBtn.
                        if (baseEntity != null && baseEntity.data != null) {
                            productDetailModel.isCollection = baseEntity.data!!
                        } else {
                            productDetailModel.isCollection = false
                        }
                        getRightBtn(productDetailModel, callback)
                    }

                    override fun onApiFailed(e: ApiException) {
                        LogUtil.e("checkCollection", "e $e")
                        // 检查是否收藏接口请求失败
                        productDetailModel.isCollection = false
                        getRightBtn(productDetailModel, callback)
                    }
                }
            )
        )
    }

    /**
     * 获取右侧按钮
     * @param productDetailModel  ProductDetailModel
     */
    private fun getRightBtn(
        productDetailModel: ProductDetailModel,
        callback: RepositoryCallback<ProductDetailModel>?
    ) {
        // This is the last step of the productDetail chain. It queries the PRODUCT_AD resource for
        // classId and pId and gives RightButtonCallback the filled model and the original
        // callback, so delivering the final result is left to that class.
        EduApi.queryResource("PRODUCT_AD", classId, pId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ApiSubscriber(
                    lifecycle, RightButtonCallback(
                        productDetailModel, callback
                    )
                )
            )
    }



    /**
     * 获取特征码
     */
    fun getClassProp(callback: RepositoryCallback<ClassProp>) {
        // The class properties are looked up by classKeyId alone, and the result goes to
        // ClassPropCallback.
        EduApi.getClassProp(classKeyId).subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(
            ApiSubscriber(
                lifecycle,  ClassPropCallback(callback)
            )
        )
    }

    /**
     * 获取活动内容及推荐课程
     */
    fun detailActivities(
        code: Int,
        pId: String,
        callback: RepositoryCallback.OnlySuccessCallback<DetailActivitiesAndRecommendModel>
    ) {
        // This uses the pId parameter, which shadows the pId field, and sends the numeric code as
        // a string.
        EduApi.promotionContent(code.toString(), pId).subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(
            ApiSubscriber(
                lifecycle, object : BaseApiListener<BaseEntity<MenuContentModel>> {
                    override fun onApiSuccess(t: BaseEntity<MenuContentModel>) {
                        val menuContentModel = t.data
                        val detailActivitiesAndRecommendModel =
                            DetailActivitiesAndRecommendModel()
                        // A null model, null plates or empty plates all become a null
                        // menuContentModel, so the receiver can test one field to see whether
                        // there are activities.
                        if ((menuContentModel == null) ||
                            (menuContentModel.plates == null) ||
                            menuContentModel.plates.isEmpty()
                        ) {
                            detailActivitiesAndRecommendModel.menuContentModel = null
                        } else {
                            detailActivitiesAndRecommendModel.menuContentModel = menuContentModel
                        }
                        detailRecommend(detailActivitiesAndRecommendModel, callback)
                    }

                    // A failed activities request still goes on to recommendations with no menu
                    // content, so recommendations are fetched on either outcome.
                    override fun onApiFailed(e: ApiException) {
                        val detailActivitiesAndRecommendModel =
                            DetailActivitiesAndRecommendModel()
                        detailActivitiesAndRecommendModel.menuContentModel = null
                        detailRecommend(detailActivitiesAndRecommendModel, callback)
                    }
                })
        )

    }



    /**
     * 获取资源
     */
    fun queryResource(code: String, callback: RepositoryCallback<ResourceModel>) {
        // Unlike getRightBtn, this query uses the given code and classId without pId.
        EduApi.queryResource(code, classId).subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(
            ApiSubscriber(
                lifecycle,  QueryResourceCallback(callback)
            )
        )
    }

    /**
     * 获取推荐课程
     */
    fun detailRecommend(
        detailActivitiesAndRecommendModel: DetailActivitiesAndRecommendModel,
        callback: RepositoryCallback<DetailActivitiesAndRecommendModel>
    ) {
        // This is public, but it is also the second stage of detailActivities. It fetches by
        // classKeyId, and DetailRecommendCallback receives the partly filled model to complete.
        EduApi.productDetailRecommend(classKeyId).subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(
            ApiSubscriber(
                lifecycle, DetailRecommendCallback(
                    detailActivitiesAndRecommendModel,
                    callback
                )
            )
        )
    }

    /**
     * 收藏
     */
    fun addCollection(callback: RepositoryCallback.OnlySuccessCallback<Boolean>) {
        // This sends both classKeyId and pId, while deleteCollection sends only pId. Its listener
        // dismisses a progress dialog on either outcome.
        EduApi.addCollection(classKeyId, pId).subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(
            ApiSubscriber(
                lifecycle, AddCollectionListener(callback)
            )
        )
    }

    /**
     * 取消收藏
     */
    fun deleteCollection(callback: RepositoryCallback.OnlySuccessCallback<Boolean>) {
        EduApi.deleteCollection(pId).subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(
            ApiSubscriber(
                lifecycle, DeleteCollectionListener(callback)
            )
        )
    }

    /**
     * 点赞
     */
    fun addIncrementHits(callback: RepositoryCallback.OnlySuccessCallback<Boolean>) {
        // The listener reports true or false through onSuccess and shows a toast only when the
        // like fails.
        EduApi.addIncrementHits(pId).subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(
            ApiSubscriber(
                lifecycle, AddIncrementHitsListener(callback)
            )
        )
    }

    /**
     * 判断是否需要广告
     */
    fun videoTarge(videoId: String, requestListener: VideoTagerUtils.RequestListener) {
        // A user who is not signed up is refused here with onFail, and no request is sent.
        if (!UserService.getInstance().isSignedUp) {
            requestListener.onFail()
            return
        }
        EduApi.videoTarge(videoId).subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(
            ApiSubscriber(
                lifecycle, VideoTagerCallback(requestListener)
            )
        )
    }

    /**
     * 获取视频真实播放地址
     */
    fun getVideoPath(videoId: String, dataBack: VideoPathProvider.DataBack) {
        // This request and getDetailHistory build ApiSubscriber without the lifecycle, unlike
        // every other request in this class.
        EduApi.getVideoPath(videoId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                ApiSubscriber(
                    VideoPathCallback(dataBack)
                )
            )
    }

    /**
     * 获取播放时长
     */
    fun getDetailHistory(callback: RepositoryCallback.OnlySuccessCallback<ProductDetailModel.PlayHistory>) {
        EduApi.getDetailHistory(pId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                ApiSubscriber(
                    DetailHistoryCallback(callback)
                )
            )
    }
}
