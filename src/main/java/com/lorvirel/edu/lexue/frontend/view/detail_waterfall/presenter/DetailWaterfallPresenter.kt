/*
 * Drives a product detail screen: it loads a product through WaterfallDetailRepository, turns that
 * result and later requests into SectionModel lists for a registered DetailWaterfallView, and
 * handles favourites, play history and player hooks. Control starts at getDetailData. Its success
 * path numbers the episodes and stores the class id, then calls getDetailOtherData, which in turn
 * requests the activity/recommend sections and the background. The loaded ProductDetailModel is
 * state shared by history matching, episode paging, collection reporting and the video upload
 * callback. A view must be registered before the detail arrives, and several later calls assume
 * the model is already loaded.
 */
package com.lorvirel.edu.lexue.frontend.view.detail_waterfall.presenter

import android.app.Activity
import android.content.Intent

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.lorvirel.common.newtwork.exception.ApiException
import com.lorvirel.edu.lexue.frontend.app.IBroadcastHistory
import com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding
import com.lorvirel.edu.lexue.frontend.callback.RepositoryCallback
import com.lorvirel.edu.lexue.frontend.event.HistoryChangeEvent
import com.lorvirel.edu.lexue.frontend.manager.WaterfallLayoutFlagManager
import com.lorvirel.edu.lexue.frontend.modelRepository.CenterAdRepository
import com.lorvirel.edu.lexue.frontend.modelRepository.PlayHistoryRepository
import com.lorvirel.edu.lexue.frontend.modelRepository.ResourceRepository
import com.lorvirel.edu.lexue.frontend.modelRepository.WaterfallDetailRepository
import com.lorvirel.edu.lexue.frontend.models.ClassProp
import com.lorvirel.edu.lexue.frontend.models.DetailActivitiesAndRecommendModel
import com.lorvirel.edu.lexue.frontend.models.MediaModel
import com.lorvirel.edu.lexue.frontend.models.ProductDetailModel
import com.lorvirel.edu.lexue.frontend.models.RecommendModel
import com.lorvirel.edu.lexue.frontend.models.ResourceModel
import com.lorvirel.edu.lexue.frontend.models.menuContent.PlateDetailModel
import com.lorvirel.edu.lexue.frontend.provider.VideoSubjectProvider
import com.lorvirel.edu.lexue.frontend.report.MobAnalyze
import com.lorvirel.edu.lexue.frontend.report.bean.CollectDetail
import com.lorvirel.edu.lexue.frontend.utils.ClassPropUtils
import com.lorvirel.edu.lexue.frontend.utils.Constance
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper
import com.lorvirel.edu.lexue.frontend.utils.getInt
import com.lorvirel.edu.lexue.frontend.utils.LogUtil
import com.lorvirel.edu.lexue.frontend.utils.PortUtil
import com.lorvirel.edu.lexue.frontend.view.detail_waterfall.DetailWaterfallView
import com.lorvirel.edu.lexue.frontend.view.detail_waterfall.VideoPathProvider
import com.lorvirel.edu.lexue.frontend.view.detail_waterfall.item_presenter.HeaderItemPresenter
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.datatransfrom.WaterfallModelTransform
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.domain.Item
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter.MySimpleItemPresenter
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter.PlateItemPresenter
import com.lorvirel.edu.tvplayer.CenterAdHelper
import com.lorvirel.edu.tvplayer.entry.GetAdIdEntry
import com.lorvirel.edu.tvplayer.manager.VideoSubjectProviderManager
import com.lorvirel.edu.tvplayer.utils.VideoPathUtil
import com.lorvirel.edu.tvplayer.utils.VideoTagerUtils
import com.lorvirel.edu.tvplayer.utils.VideoUpLoadUtil

import java.io.Serializable
import java.lang.ref.WeakReference

import org.greenrobot.eventbus.EventBus

import tv.huan.port_library.entity.params.PlayHistory

import solradex.analysis.PageAnalyzeManager
import solradex.analysis.bean.AnalyzeStatus
import solradex.item.utils.DimensUtil
import solradex.waterfall.ComponentModel
import solradex.waterfall.FlowComponent
import solradex.waterfall.SectionModel

/**
 * The three ids and the lifecycle pair go straight to the repository built in init; pid and
 * classKeyId are also kept for broadcasts and uploads, and createTime is the start point for the
 * page-load duration sent to analytics.
 */
class DetailWaterfallPresenter(classKeyId : String ,
                               pid : String,classId : String,
                               createTime: Long,
                               lifecycle: Lifecycle, lifecycleOwner: LifecycleOwner):Serializable {
    /**
     * Every view update goes through a null-safe call, so results that arrive after unRegisterView
     * or release are dropped silently.
     */
    private var mDetailWaterfallView : DetailWaterfallView? = null
    /**
     * Set on the first successful detail load; handleHistory, dialogGetData and the upload
     * callback dereference it with !!, so they must not run before that.
     */
    var mProductDetailModel : ProductDetailModel? = null
    /**
     * Decides whether collectionOption adds or deletes; it is seeded from the loaded detail and
     * flipped only after the server confirms the change.
     */
    var curCollectionState = false
    var videoDialogPage = 0

    var pId = pid
    var classKeyId = classKeyId
    val createTime = createTime
    /**
     * Replaced by the class id from the loaded detail, which is then pushed into the repository
     * and the view so later requests use it.
     */
    var mClassId = classId

    /**
     * Nullable so release can drop it; every request goes through ?., so calls after release do
     * nothing.
     */
    var waterfallDetailRepository : WaterfallDetailRepository? = null

    init {
        waterfallDetailRepository = WaterfallDetailRepository(classKeyId,pid,classId, lifecycle, lifecycleOwner)
    }

    /**
     * Starts the main load. On success the model is stored and the player hooks are installed
     * before anything is shown; an offline product still gets the success view and load event, but
     * no sections, history or follow-up requests.
     */
    fun getDetailData(){
        waterfallDetailRepository?.productDetail(object : RepositoryCallback.OnlySuccessCallback<ProductDetailModel> {
            override fun onSuccess(data: ProductDetailModel) {
                mProductDetailModel = data
                setRequestVideoTager()
                if (mDetailWaterfallView!=null) {
                    mDetailWaterfallView?.run {
                        showSuccessView(data)
                        // Duration is wall time since createTime, e.g. created at 1000 ms and
                        // loaded at 1850 ms reports "850".
                        PageAnalyzeManager.getInstance().onPageLoadEvent("detail", "详情页", (System.currentTimeMillis() - createTime).toString(), AnalyzeStatus.SUCCESS, "")
                        if (data.isOnline) {
                            showHeaderOrMediaSection(getHeaderOrMediaSection(data))

                            // Each media gets its list position as index, so the first is 0 and
                            // the next 1; dialogGetData later writes the same positions into the
                            // same field.
                            var index = 0
                            data.mediaList.forEach {
                                it?.index = index
                                index++
                            }
                            curCollectionState = data.isCollection
                            mClassId = data.classId
                            // The repository's class id must be updated before getDetailOtherData,
                            // because that chain issues the class-prop and activity requests.
                            waterfallDetailRepository?.classId = mClassId
                            setClassId(mClassId)
                            getDetailOtherData()
                            handleHistory(data.playHistory_map)
                        }
                    }
                }else {
                    mDetailWaterfallView?.onFailed()
                    PageAnalyzeManager.getInstance().onPageLoadEvent("detail", "详情页", (System.currentTimeMillis() - createTime).toString(), AnalyzeStatus.ERROR, "offLine")
                }
            }

            override fun onFail(e: ApiException) {
                super.onFail(e)
                mDetailWaterfallView?.onFailed()
                // The error code of the failed request becomes the detail of the load event.
                PageAnalyzeManager.getInstance().onPageLoadEvent("detail", "详情页", (System.currentTimeMillis() - createTime).toString(), AnalyzeStatus.ERROR, e.errCode)

            }
        })
    }

    /**
     * Finds the first media whose id, as text, equals the history's mediaId, stores the parsed
     * playback time on it as its duration and reports its position to the view. With no history,
     * no match, or a time that can't be parsed as an Int, the view gets position 0; a parse
     * failure on one entry lets the loop go on to later entries.
     */
    private fun handleHistory(playHistory: ProductDetailModel.PlayHistory?) {
        var exactPosition = 0
        if (playHistory != null) {
            // The labeled run lets return@breaking leave forEachIndexed at the first usable match;
            // a plain return would leave handleHistory and skip the historyPosition call.
            run breaking@ {
                mProductDetailModel!!.mediaList.forEachIndexed { index, mediaM ->
                    if (mediaM.id.toString() == playHistory.mediaId) {
                        try {
                            val duration: Int = playHistory.currentplaytime.toInt()
                            mProductDetailModel!!.mediaList.get(index).setDuration(duration)
                            exactPosition = index
                            return@breaking
                        } catch (ex: Exception) {
                        }
                    }
                }
            }
        }
        mDetailWaterfallView?.historyPosition(exactPosition)
    }

    /**
     * Re-fetches only the play history and applies it through handleHistory, so the detail must
     * already be loaded.
     */
    fun getDetailHistory(){
        waterfallDetailRepository?.getDetailHistory(object : RepositoryCallback.OnlySuccessCallback<ProductDetailModel.PlayHistory> {
            override fun onSuccess(playHistory: ProductDetailModel.PlayHistory) {
                handleHistory(playHistory)
            }

            override fun onFail(e: ApiException) {
                super.onFail(e)
            }
        })
    }


    /**
     * Requests the class properties; success starts the activity/recommend request with the class
     * name plus the background request, while failure ends the chain silently.
     */
    fun getDetailOtherData() {
        waterfallDetailRepository?.getClassProp(object : RepositoryCallback<ClassProp> {
            override fun onSuccess(data: ClassProp) {
                val className = data.name
                mDetailWaterfallView?.setClassName(data.name)
                getProductDetailActivities(className)
                getDetailBg()
            }

            override fun onFail(e: ApiException) {

            }
        })
    }

    /**
     * Toggles the favourite according to curCollectionState. In both branches the local state, the
     * view, the analytics report and the broadcast change only when the server answers true; a
     * false answer or a failure leaves everything as it was.
     */
    fun collectionOption() {
        if (curCollectionState) {
            waterfallDetailRepository?.deleteCollection(object : RepositoryCallback.OnlySuccessCallback<Boolean> {
                override fun onSuccess(data: Boolean) {
                    if (data) {
                        curCollectionState = !curCollectionState
                        mDetailWaterfallView?.notifyCollectionState(curCollectionState)
                        uploadCollection(false)
                        // The delete broadcast carries only the pid and is sent without a required
                        // receiver permission.
                        val broadcast = Intent()
                        broadcast.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        broadcast.action = "com.lorvirel.edu.lexue.frontend.broadcast.DELETE_COLLECTION"
                        broadcast.putExtra("pid", pId)
                        ContextWrapper.getContext().sendBroadcast(broadcast)
                    }
                }

                override fun onFail(e: ApiException) {
                    super.onFail(e)
                }
            })
        } else {
            waterfallDetailRepository?.addCollection(object : RepositoryCallback.OnlySuccessCallback<Boolean> {
                override fun onSuccess(data: Boolean) {
                    if (data) {
                        curCollectionState = !curCollectionState
                        mDetailWaterfallView?.notifyCollectionState(curCollectionState)
                        uploadCollection(true)
                        // The add broadcast carries the name, ids and vertical poster, and reaches
                        // only receivers holding the named permission.
                        val broadcast = Intent()
                        broadcast.action = "com.lorvirel.edu.lexue.frontend.broadcast.ADD_COLLECTION"
                        broadcast.putExtra("pid", pId)
                        broadcast.putExtra("name", mProductDetailModel?.name)
                        broadcast.putExtra("classId", mClassId)
                        broadcast.putExtra("keyId", classKeyId)
                        broadcast.putExtra("poster", mProductDetailModel?.verticalPoster)
                        ContextWrapper.getContext().sendBroadcast(broadcast, "com.lorvirel.edu.lexue.frontend.permissions.BROADCAST")
                    }
                }

                override fun onFail(e: ApiException) {
                    super.onFail(e)
                }
            })
        }
    }

    /**
     * Reports the new favourite state to analytics with one of two fixed labels and a pay-type
     * label chosen by vipPattern(); nothing is sent if no detail has loaded.
     */
    fun uploadCollection(isCollection: Boolean) {
        val productDetail = mProductDetailModel
        productDetail?.run {
            val collectionResult = if (isCollection) {
                "已收藏"
            } else {
                "未收藏"
            }
            val payType = if (vipPattern()) "会员付费" else "单点付费"
            MobAnalyze.onCollection(CollectDetail(collectionResult, payType, id.toString(), name, className, name, channelName, channelId))
        }
    }

    /**
     * Pass-through to the repository; the caller supplies and handles the callback.
     */
    fun addIncrementHits(callback: RepositoryCallback.OnlySuccessCallback<Boolean>) {
        waterfallDetailRepository?.addIncrementHits(callback)
    }

    /**
     * Maps the class name through ClassPropUtils.checkClassProp: 1, 2 or 3 give the K12 layout
     * code, 0 the child code, 4 the single code, and any other result keeps -1, which is still
     * sent with the request.
     */
    private fun getProductDetailActivities(className: String) {
        var layoutCode = -1
        when (ClassPropUtils.checkClassProp(className)) {
            1, 2, 3 -> layoutCode = PlateBinding.DETAIL_K12_LAYOUT_CODE

            0 -> layoutCode = PlateBinding.DETAIL_CHILD_LAYOUT_CODE

            4 -> layoutCode = PlateBinding.DETAILD_SINGLE_LAYOUT_CODE

            else  -> {

            }
        }
        waterfallDetailRepository?.detailActivities(layoutCode, pId, object : RepositoryCallback.OnlySuccessCallback<DetailActivitiesAndRecommendModel> {
            override fun onSuccess(data: DetailActivitiesAndRecommendModel) {

                // Sections are built from the combined response and handed to the view in one
                // call.
                mDetailWaterfallView?.showActivitiesOrRecommendSection(getActivitiesOrRecommendSections(data))
            }

            override fun onFail(e: ApiException) {
                super.onFail(e)
            }

        })
    }

    /**
     * Fetches the background resource by its fixed key and passes it to the view; failures are
     * ignored, so the current background stays.
     */
    fun getDetailBg(){
        waterfallDetailRepository?.queryResource("INFO_ACTIVITY_BACKGROUND", object : RepositoryCallback<ResourceModel> {
            override fun onSuccess(data: ResourceModel) {
               mDetailWaterfallView?.setBackground(data)
            }

            override fun onFail(e: ApiException) {
            }
        })
    }

    /**
     * Requests recommendations starting from an empty combined model, without the activity
     * request; the result goes straight to the caller's callback.
     */
    fun offlineGetRecommend(callback:RepositoryCallback<DetailActivitiesAndRecommendModel>){
        waterfallDetailRepository?.detailRecommend(DetailActivitiesAndRecommendModel(),callback)
    }

    /**
     * 返回剧集列表
     */
    fun getHeaderOrMediaSection(productDetailModel: ProductDetailModel): MutableList<SectionModel> {
        // Returns exactly two sections: a header flow holding the product model, then an episode
        // chooser carrying the whole model in its data bundle.
        val mediaList = productDetailModel.mediaList

        val sections: MutableList<SectionModel> = ArrayList()


        // header
        val headerSection = SectionModel()
        val headerFlow = FlowComponent()
        headerSection.add(headerFlow)
        val headerItem = HeaderItemPresenter.Item("detail_header")
        headerItem.name = "defaultMedia"
        Constance.configItemWidthWeightOrHeight(headerItem, 24F, 512F)
        headerItem.productDetailModel = productDetailModel
        headerFlow.add(headerItem)
        sections.add(headerSection)


        // choice
        val choiceSection = SectionModel()
        // The view's current selection carries over when the sections are rebuilt; with no view or
        // no answer the chooser gets -1.
        val currentSelect = mDetailWaterfallView?.getDefaultSelectPosition()
        val choiceComponent = ComponentModel("choice_item")
        choiceComponent.name = "SET"
        choiceComponent.dataBundle["raw"] = productDetailModel
        choiceComponent.dataBundle["defSelect"] = currentSelect ?: -1
        Constance.configComponentModelWidthWeightOrHeight(choiceComponent, 24F, DimensUtil.dp2Px(85F).toFloat())
        choiceSection.add(choiceComponent)
        // The count in the title comes from getMediaCount, not from the size of mediaList.
        choiceSection.title = "课程列表  |  共" + productDetailModel.getMediaCount() + "集"
        //header 下距
        choiceComponent.setMarginTop(29)
        choiceSection.setMarginTop(10)
        choiceSection.setMarginBottom(40)
        sections.add(choiceSection)
        return sections
    }

    /**
     * Produces one section per plate, in plate order, followed by one recommend section when a
     * recommend model is present; with neither, the list is empty.
     */
    fun getActivitiesOrRecommendSections(detailActivitiesAndRecommendModel: DetailActivitiesAndRecommendModel): MutableList<SectionModel> {
        val menuContentModel = detailActivitiesAndRecommendModel.menuContentModel
        val detailRecommendModel = detailActivitiesAndRecommendModel.detailRecommendModel

        val sections: MutableList<SectionModel> = ArrayList()
        // 处理活动页
        menuContentModel?.plates?.forEach {
            // 以板块为单位
            val arrangeSection = SectionModel()
            val plateWorkFlow = FlowComponent()
            Constance.configComponent(plateWorkFlow)
            arrangeSection.add(plateWorkFlow)
            arrangeSection.marginBottom = 40
            // A new transform is made per plate, configured by the global compatibility flag.
            val transform = WaterfallModelTransform(WaterfallLayoutFlagManager.isCompatibleOld)
            // Only plates with showName equal to 1 get a title, title size and top margin on their
            // flow; the others have none of these.
            if (it.showName == 1) {
                arrangeSection.title = it.plateName
                // 课表标题 23
                arrangeSection.setTitleSize(23F)
                plateWorkFlow.marginTop = 29
            }
            val plateDetails: List<PlateDetailModel> = it.plateDetails
            plateDetails.forEach { plateDetail ->
                val itemModel = transform.homeArrangePlateDetailToItemModel(menuContentModel, it, plateDetail, 24, plateWorkFlow as ComponentModel)
                // Each plate item's action gets the recommend marker appended, e.g. "a?b=1"
                // becomes "a?b=1&isRecommend=true".
                itemModel.action = plateDetail.newAction + "&isRecommend=true"
                plateWorkFlow.add(itemModel)
            }
            // 将板块添加到sections
            sections.add(arrangeSection)
        }
        //处理推荐内容
        detailRecommendModel?.run {
            val arrangeSection = SectionModel()
            val plateWorkFlow = FlowComponent()
            Constance.configComponent(plateWorkFlow)
            arrangeSection.add(plateWorkFlow)
            arrangeSection.title = "看了还想看"
            arrangeSection.setTitleSize(23F)
            arrangeSection.marginBottom = 40
            plateWorkFlow.marginTop = 29
            // Each recommendation becomes one simple item with its title shown, the product id as
            // text, the horizontal poster and corner settings; classId is left empty.
            val recommendList: List<RecommendModel> = detailRecommendModel.getRecommendList()
            for (recommendModel in recommendList) {
                //构建item
                val item = PlateItemPresenter.Item(MySimpleItemPresenter.TYPE_MY_SIMPLE_ITEM)
                //是否显示Item名字
                item.showTitle = true
                //业务id
                item.classKeyId = recommendModel.classKeyId
                item.classId = ""
                //产品包id
                item.productId = recommendModel.id.toString()
                //显示title
                item.displayTitle = recommendModel.name
                //封面
                item.posterUrl = recommendModel.horizontal
                //角标
                item.cornerImg = recommendModel.cornerImage
                //是否有角标
                item.cornerShow = getInt(recommendModel.showCorner, 0)
                //角标样式
                item.cornerShowStyle = getInt(recommendModel.cornerStyle, 0)

                //模型数据
                item.rawData = recommendModel
                // Spans 6 by 3.27 before configItemWidthSpan adds the title allowance.
                configItemWidthSpan(item, 6.0F, 3.27F)
                plateWorkFlow.add(item)
            }
            sections.add(arrangeSection)
        }
        return sections
    }

    /**
     * @param index 第几页
     * @param pageSize 每页size
     */
    fun dialogGetData(index: Int, pageSize: Int): List<MediaModel> {
        val result: MutableList<MediaModel> = ArrayList()
        // Throws if called before the detail has loaded; a null or empty media list gives an empty
        // result.
        val productDetailModel = mProductDetailModel!!
        val mediaList: List<MediaModel>? = productDetailModel.mediaList
        if (mediaList == null || mediaList.size == 0) {
            return result
        }
        // Paging counts with mediaCount but takes items from mediaList. With mediaCount 25 and
        // pageSize 10, page is 2 and last is 5: index 0 gives 0 until 10; index 2 gives end 25 and
        // begin 20, since 20 is not greater than 25 - 5; index 3 gives begin 0 and end 25, so the
        // whole list.
        val size = productDetailModel.mediaCount
        val page = size / pageSize
        val last = size % pageSize
        // 循环结束的值
        val end = if (index < page) {
            index * pageSize + pageSize
        } else {
            size
        }
        // 开始的值
        val begin = if (index * pageSize > size - last) {
            0
        } else {
            index * pageSize
        }
        val positions: MutableList<MediaModel> = ArrayList()
        for (i in begin until end) {
            val mediaModel = mediaList[i]
            // Index is set to the absolute position so each dialog row maps back to its episode.
            mediaModel.index = i
            positions.add(mediaModel)
        }
        result.addAll(positions)
        return result
    }

    /**
     * Installs process-wide player hooks on shared singletons, so the presenter that loaded most
     * recently gets all tag, path, subject, upload, ad-play and center-ad requests. The tag
     * listener forwards each url through this presenter's repository and does nothing once release
     * has cleared it.
     */
    fun setRequestVideoTager() {
        VideoTagerUtils.getInstance().setParamsListener(DetailWaterfallWebParamsListener)
        VideoPathUtil.getInstance().setVideoPathProvider(VideoPathProvider())
        VideoSubjectProviderManager.getInstance().setProvider(VideoSubjectProvider())
        VideoTagerUtils.getInstance().setListener { url, listener ->
            waterfallDetailRepository?.videoTarge(url, listener)
        }
        setUploadVideo()
        setUploadAdPlay()
        setCenterAdProvider()
    }

    fun needToBuy() {
        mDetailWaterfallView?.toBuy()
    }

    /**
     * Registers the callback run on each video upload request: it uploads the history, broadcasts
     * it when a broadcast implementation can be loaded, and sends a play record. It needs the
     * detail loaded and a non-null videoId and videoName, or !! throws.
     */
    fun setUploadVideo() {
        VideoUpLoadUtil.getInstance().mOnNeedUploadVideo = object : VideoUpLoadUtil.IOnNeedUploadVideo {
            override fun uploadVideo(videoId: String?, videoName: String?, duration: Int,
                                     totalDuration: Int, videoPosition: Int, needReGet: Boolean) {
                val productDetail = mProductDetailModel!!

                LogUtil.d("DetailWaterfallPresenter  setUploadVideo----------即将上传 videoId == $videoId videoName == $videoName duration == $duration")

                uploadVideoHistory(classKeyId, this@DetailWaterfallPresenter.pId, videoId!!, duration, totalDuration, videoPosition, needReGet)

                // All values go to sendHistoryBroadcast as text, with fallbacks when the model is
                // missing: a fixed name, media count 0 and empty posters.
                getBroadcastHistory()?.sendHistoryBroadcast(this@DetailWaterfallPresenter.pId,
                        mProductDetailModel?.name ?: "未知", mClassId,
                        classKeyId,
                        videoId, videoName!!, duration.toString(),
                        totalDuration.toString(), (mProductDetailModel?.mediaCount
                        ?: 0).toString() ,videoPosition.toString(),
                        mProductDetailModel?.verticalPoster ?: "",
                        mProductDetailModel?.horizontalPoster ?: "")
                val playHistory = PlayHistory()
                // An id not found in the list yields a new MediaModel, so videoname then comes
                // from that default object.
                val mediaM = getMediaInfoById(videoId)
                playHistory.videoid = videoId
                playHistory.videoname = mediaM.name
                // Duration is multiplied by 1000 before being sent as text, e.g. 42 becomes
                // "42000".
                playHistory.duration = (1000*(duration)).toString()
                playHistory.productid = this@DetailWaterfallPresenter.pId
                playHistory.productname = productDetail.name
                playHistory.cpid = productDetail.cpid
                playHistory.cpname = productDetail.cpname
                playHistory.channelid = productDetail.channelId
                playHistory.channelname = productDetail.channelName

                PortUtil.portVideoPlay(playHistory)
            }
        }

    }

    private fun uploadVideoHistory(classKeyId: String, pId: String, videoId: String, duration: Int, totalDuration: Int, videoPosition: Int, needReGet: Boolean) {
        // Posts a change event on the default EventBus before the upload starts, then uploads
        // through a new PlayHistoryRepository; the result goes to a callback holding this
        // presenter and needReGet.
        EventBus.getDefault().post(HistoryChangeEvent(true))
        PlayHistoryRepository().uploadHistory(classKeyId, pId, videoId, duration, DetailWaterfallHistoryCallback(this, needReGet))
    }

    /**
     * Looks up the broadcast implementation by class name on each call and creates a new instance.
     * If the class isn't present, null is returned silently and no history broadcast is sent;
     * instantiation or access failures are printed before returning null.
     */
    private fun getBroadcastHistory(): IBroadcastHistory? {
        try {
            val clz = Class.forName("com.lorvirel.edu.lexue.frontend.BroadcastHistory")
            return clz.newInstance() as IBroadcastHistory
        } catch (e: ClassNotFoundException) {

        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        return null
    }

    private fun setUploadAdPlay() {
       VideoUpLoadUtil.getInstance().mOnNeedUploadAdPlay = DetailWaterfallUploadAdPlayListener
    }

    private fun setCenterAdProvider() {
        // The provider stamps this presenter's pId onto each ad id request before sending it
        // through a new CenterAdRepository.
        CenterAdHelper.mCenterAdProvider = object : CenterAdHelper.CenterAdProvider {
            override fun requestCenterAdId(getAdIdEntry: GetAdIdEntry, feedback: CenterAdHelper.CenterAdFeedback) {
                getAdIdEntry.setpId(pId)
                CenterAdRepository().getCenterAdId(getAdIdEntry, feedback)
            }
        }
    }

    /**
     * Returns the first media whose id as text equals videoId, or a new MediaModel when nothing
     * matches or no detail is loaded, so callers never get null.
     */
    private fun getMediaInfoById(videoId: String): MediaModel {
        val mediaM = MediaModel()
        if (mProductDetailModel != null) {
            val list = mProductDetailModel!!.mediaList
            if (list.size == 0) return mediaM
            list.forEach {
                if (videoId == it.id.toString()) {
                    return it
                }
            }
        }
        return mediaM
    }


    /**
     * Applies the shared span sizing, then adds 48 to the height when a title is displayed, making
     * room for the title text.
     */
    private fun configItemWidthSpan(i: Item, widthSpan: Float, heightSpan: Float) {
        Constance.configItemWidthSpan(i, widthSpan, heightSpan)
        if (!i.displayTitle.isNullOrEmpty()) {
            i.height += 48
        }
    }

    interface DetailView {
        fun onDataSuccess(productDetailModel: ProductDetailModel)
        fun onFail()
    }

    /**
     * 智能推荐提醒（休息提醒）
     */
    fun showHint(weakActivity: WeakReference<Activity?>?) {
        // Does nothing without a reference or once the activity has been collected; otherwise the
        // rest-reminder resource is queried with a listener bound to that activity.
        if (weakActivity == null) {
            return
        }
        weakActivity.get()?.run {
            ResourceRepository().queryResource("REST_REMINDER_AD", DetailWaterfallHintListener(this))
        }
    }

    /**
     * 40 is the same bottom margin the section builders set inline.
     */
    private fun configSectionMarginBottom(s: SectionModel) {
        s.marginBottom = 40
    }

    /**
     * 29 is the same top margin the builders set inline on flows and components.
     */
    private fun configSectionMarginTop(s: SectionModel) {
        s.marginTop = 29
    }

    /**
     * Must be called before getDetailData's result arrives, because the success path shows
     * content, numbers episodes and starts follow-up requests only when a view is registered.
     */
    fun registerView(detailWaterfallView: DetailWaterfallView) {
        mDetailWaterfallView = detailWaterfallView
    }

    /**
     * Clears only the view; the repository stays usable, unlike after release.
     */
    fun unRegisterView() {
        mDetailWaterfallView = null
    }
    /**
     * Afterwards repository calls are skipped and view updates are dropped; hooks already set on
     * the player singletons keep pointing at this presenter until another presenter replaces them.
     */
    fun release(){
        mDetailWaterfallView = null
        waterfallDetailRepository = null
    }
}
