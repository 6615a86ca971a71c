/*
 * Shows a course detail page on a TV, with an optional embedded player. Launch extras are read
 * first, then a waterfall list is built from header, media, episode-choice and default presenters,
 * and DetailWaterfallPresenter is asked for the detail data. Results come back through the
 * DetailWaterfallView callbacks: showSuccessView, then historyPosition, showHeaderOrMediaSection,
 * showActivitiesOrRecommendSection and onBindFinish. When small-window play is supported, episodes
 * play in the header SmallWindowPlayView and can switch to full screen; otherwise PlayerUtil2
 * launches a separate player. toBuy routes a purchase to an H5 pay page, a single-product
 * PayManager payment or SingleBuyActivity. Lifecycle methods and EventBus subscribers coordinate
 * through shared fields such as mProductDetailModel, mVideoNoPermission, mIsNeedFull and isFront.
 */
package com.lorvirel.edu.lexue.frontend.view.detail_waterfall

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.google.gson.reflect.TypeToken
import com.lorvirel.common.newtwork.exception.ApiException
import com.lorvirel.common.utils.GsonUtils
import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding
import com.lorvirel.edu.lexue.frontend.callback.RepositoryCallback
import com.lorvirel.edu.lexue.frontend.device.DeviceManager
import com.lorvirel.edu.lexue.frontend.dynamic.view.DynamicViewConfiguration
import com.lorvirel.edu.lexue.frontend.dynamic.view.DynamicViewManager
import com.lorvirel.edu.lexue.frontend.event.PayResultEvent
import com.lorvirel.edu.lexue.frontend.http.server.SaveOrderEntry
import com.lorvirel.edu.lexue.frontend.models.MediaModel
import com.lorvirel.edu.lexue.frontend.models.PayBaseInfoEntry
import com.lorvirel.edu.lexue.frontend.models.ProductDetailModel
import com.lorvirel.edu.lexue.frontend.models.RecommendModel
import com.lorvirel.edu.lexue.frontend.models.ResourceModel
import com.lorvirel.edu.lexue.frontend.payment.PayManager
import com.lorvirel.edu.lexue.frontend.report.MobAnalyze
import com.lorvirel.edu.lexue.frontend.report.bean.PageVisitDetail
import com.lorvirel.edu.lexue.frontend.report.bean.PaidPayDetail
import com.lorvirel.edu.lexue.frontend.report.bean.ReportDetailsDetail
import com.lorvirel.edu.lexue.frontend.report.bean.SourcePath
import com.lorvirel.edu.lexue.frontend.report.bean.VideoDetail
import com.lorvirel.edu.lexue.frontend.user.UserService
import com.lorvirel.edu.lexue.frontend.user.message.SignUpMessage
import com.lorvirel.edu.lexue.frontend.utils.ChannelUtil
import com.lorvirel.edu.lexue.frontend.utils.Constance
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper
import com.lorvirel.edu.lexue.frontend.utils.FocusUtils
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod
import com.lorvirel.edu.lexue.frontend.utils.LogUtil
import com.lorvirel.edu.lexue.frontend.utils.NavHelper
import com.lorvirel.edu.lexue.frontend.utils.NetworkStateUtil
import com.lorvirel.edu.lexue.frontend.utils.PlayerUtil2
import com.lorvirel.edu.lexue.frontend.utils.PortUtil
import com.lorvirel.edu.lexue.frontend.utils.ResourceTypeUtils
import com.lorvirel.edu.lexue.frontend.utils.UrlConfig
import com.lorvirel.edu.lexue.frontend.utils.getBoolean
import com.lorvirel.edu.lexue.frontend.utils.getInt
import com.lorvirel.edu.lexue.frontend.utils.showInScreen
import com.lorvirel.edu.lexue.frontend.view.activity.LoginActivity
import com.lorvirel.edu.lexue.frontend.view.activity.SingleBuyActivity
import com.lorvirel.edu.lexue.frontend.view.base.BaseActivity
import com.lorvirel.edu.lexue.frontend.view.detail_waterfall.item_presenter.DetailMediaItemPresenter
import com.lorvirel.edu.lexue.frontend.view.detail_waterfall.item_presenter.DetailWaterfallChoiceItemPresenter
import com.lorvirel.edu.lexue.frontend.view.detail_waterfall.item_presenter.HeaderItemPresenter
import com.lorvirel.edu.lexue.frontend.view.detail_waterfall.presenter.DetailWaterfallPresenter
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.HomePageActivity
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.domain.Item
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter.ContentPresenterHub
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter.MySimpleItemPresenter
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter.PlateItemPresenter
import com.lorvirel.edu.lexue.frontend.widget.DetailWaterfallRootView
import com.lorvirel.edu.lexue.frontend.widget.dialog.ChoiceVideoDialog
import com.lorvirel.edu.lexue.frontend.widget.good_view.GoodView
import com.lorvirel.edu.lexue.frontend.widget.hostview.DetailPlayRootHostView
import com.lorvirel.edu.tvplayer.ActivityManager
import com.lorvirel.edu.tvplayer.CenterAdHelper
import com.lorvirel.edu.tvplayer.PlayerFinishEvent
import com.lorvirel.edu.tvplayer.PlayerSettings
import com.lorvirel.edu.tvplayer.bean.MediaBean
import com.lorvirel.edu.tvplayer.event.NeedShowTimeHint
import com.lorvirel.edu.tvplayer.event.UploadPlayEvent
import com.lorvirel.edu.tvplayer.manager.VideoSubjectProviderManager
import com.lorvirel.edu.tvplayer.provider.IVideoSubjectProvider
import com.lorvirel.edu.tvplayer.small_window.PlayerChangeHandle
import com.lorvirel.edu.tvplayer.small_window.SmallWindowPlayMod
import com.lorvirel.edu.tvplayer.small_window.SmallWindowPlayView
import com.lorvirel.edu.tvplayer.utils.EPLog
import com.lorvirel.edu.tvplayer.utils.VideoPathUtil
import com.lorvirel.edu.tvplayer.utils.VideoTagerUtils
import com.lorvirel.edu.tvplayer.utils.VideoUpLoadUtil
import com.lorvirel.edu.tvplayer.widget.EduIVideoView

import huan.tv.components.SetChoiceView.bean.SetItemBean
import huan.tv.components.SetChoiceView.utils.SetConstant

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import tv.huan.port_library.entity.params.Comp

import solradex.analysis.CommonClickAnalyzeManager
import solradex.analysis.EventID
import solradex.analysis.PageAnalyzeManager
import solradex.waterfall.ItemModel
import solradex.waterfall.SectionModel
import solradex.waterfall.Waterfall
import solradex.waterfall.WaterfallPageView
import solradex.waterfall.WaterfallPresenterSelector
import solradex.waterfall.app.BrowserManager
import solradex.waterfall.app.DomManager
import solradex.waterfall.app.WaterfallApp
import solradex.waterfall.app.WaterfallContext

/**
 * 详情Activity
 */
class DetailWaterfallActivity : BaseActivity(), DetailWaterfallView, DetailHeaderBtnClickCallback, WaterfallContext {
    //详情带数据
    private var mProductDetailModel: ProductDetailModel? = null

    //获取详情数据类
    private var dataPresenter: DetailWaterfallPresenter? = null

    //瀑布流数据管理类
    private var waterfall: Waterfall.IPageInterface? = null
    /**
     * RecyclerView-based page that holds the waterfall; it is also the view the status layouts
     * (loading, error, success) are shown over, and it is nulled in onDestroy.
     */
    private var waterfallView: WaterfallPageView? = null

    //页面传参
    private var keyId: String? = null
    /**
     * Read from the launch intent, but setClassId can replace it later; toBuy and buySingle read
     * whatever value is current at purchase time.
     */
    private var classId: String? = null
    /**
     * keyId, pid and classId must all be non-null, or doBusiness shows an error toast and finishes
     * the page.
     */
    private var pid: String? = null

    //展开和收起剧集的dialog
    private var mChoiceDialog: ChoiceVideoDialog? = null

    //当前视频是否无播放权限
    private var mVideoNoPermission = false

    //是否需要全屏播放
    private var mIsNeedFull = false
    /**
     * Set once in getParams_2; it decides between the embedded header player and the separate
     * player activity in every play, focus and button path.
     */
    private var mIsSupportSmallPlay = false

    //是否来自推荐模块跳转
    private var mIsRecommendIn = false

    /**
     * Requested episode id from the "mid" extra, or an empty string when absent. showSuccessView
     * sets it to null after a match, so the full-screen request it triggers fires once only.
     */
    private var mediaId: String? = null
    /**
     * Episode id from the "default_select" extra; getDefaultSelectPosition matches it against
     * media ids alongside mediaId.
     */
    private var defaultSelect: String? = null

    /**
     * Index most recently reported by the small-window player; onResume replays this index when
     * playback was running at pause time.
     */
    private var mPlayVideoPosition = 0
    private var mChoiceItemPresenter: DetailWaterfallChoiceItemPresenter? = null
    /**
     * Only set when small-window play is supported; onNeedScrollToTop uses it to switch the header
     * player back to its big state.
     */
    private var mPlayerChangeHandle: PlayerChangeHandle? = null

    private var headerItemPresenter: HeaderItemPresenter? = null

    /**
     * Parsed from the "backToHome" extra; when true, Back at the top of the page restarts the home
     * page instead of just closing this one.
     */
    private var isBackToHome = false

    /**
     * Set by the payResult event and consumed in onResume, which then reloads the detail so the
     * new purchase rights show.
     */
    private var isPaySuccessResult = false
    /**
     * True between onResume and onPause; media clicks, login changes and player callbacks are only
     * acted on, or playback is paused, according to it.
     */
    private var isFront = false
    /**
     * pauseIsPlaying and pauseDuration are a snapshot taken in onPause (or set by the player's
     * pausePlay callback) so that onResume can restart the same episode and seek back to the saved
     * position.
     */
    private var pauseIsPlaying = false
    private var pauseDuration = 0
    /**
     * Records a login change that arrived while the page was in the background, so that onResume
     * performs the deferred reload.
     */
    private var loginIsChange = false

    /**
     * Set by onMediaClick so that a no-permission callback caused by a user's episode click opens
     * the purchase flow; it is reset once used.
     */
    private var isClick = false

    /**
     * Message codes for mHandler. Each kind is removed before it is sent again, so at most one
     * delayed message of each kind is pending.
     */
    private val HIDEEN_CHOICE = 6010
    private val DEFAULT_MEDIA_REQUEST_FOCUS = 6020
    private val HIDEEN_CONTINUED_HINT = 6030
    /**
     * Runs three delayed jobs on the main thread: closing the episode dialog, focusing the default
     * media item and hiding the continued-play hint. onDestroy sets the handler to null, so every
     * other use goes through a safe call.
     */
    private var mHandler: Handler? = Handler(Handler.Callback { msg ->
        val what = msg.what
        if (what == HIDEEN_CHOICE) {
            if (mChoiceDialog != null) {
                mChoiceDialog!!.dismiss()
            }
        } else if (what == DEFAULT_MEDIA_REQUEST_FOCUS) {
            defaultMediaFocus()
        } else if (what == HIDEEN_CONTINUED_HINT) {
            val tvHint = findViewById<TextView>(R.id.waterfall_detail_continued_hint)
            tvHint?.visibility = View.INVISIBLE
        }
        true
    })
    /**
     * Toggled by optionIntro. While true, Back closes the introduction panel before any other Back
     * handling.
     */
    private var introIsShow = false
    /**
     * The view that had focus when full screen started; playerQuitFullScreen returns focus to it
     * if it is still on screen, then clears it.
     */
    private var beforeFullScreenFocusView: View? = null

    /**
     * Created lazily, the first time an episode item gains focus in a list of at least 200
     * episodes.
     */
    var mChoiceCollPopup: ChoiceCollPopup? = null

    /**
     * Assigned in getContentId; the episode popup, playerFullScreen and toPlay read it with the
     * assumption that it is non-null.
     */
    private var mContext: Context? = null

    /**
     * -1 means no history position. historyPosition() stores a value here only when the current
     * video has play permission.
     */
    private var historyPosition = -1 //历史播放位置
    /**
     * Makes sure historyPosition marks the episode list only on its first call, so later refreshes
     * do not move the highlighted episode.
     */
    private var isInitSetPosition = true //是否首次位置重置
    /**
     * Guards uploadEvent so the page-visit and detail reports are sent at most once per activity
     * instance, even when the detail reloads.
     */
    private var isUpload = false    //是否已上报
    /**
     * Source scene from the "from_scene" extra. It is copied into report beans,
     * VideoDetail.play_source and the detail report.
     */
    private var fromScene = "未知"       //来源场景
    /**
     * Raw "from_path" extra. uploadEvent parses it into sourcePath only if it is valid JSON.
     */
    private var fromPath = ""           //来源路径
    /**
     * Default SourcePath, replaced by the parsed fromPath when that succeeds; it is attached to
     * the detail report and to VideoDetail.
     */
    private var sourcePath = SourcePath()

    /**
     * WaterfallContext members that point the waterfall framework at this activity.
     */
    override var browserManager: BrowserManager = BrowserManager(this)

    override var androidContext: Context = this

    override fun domManager(): DomManager {
        return super.domManager()
    }

    /**
     * Floating "+1" animation shown over the praise button after a successful praise request.
     */
    private var mGoodView: GoodView? = null

    /**
     * Besides giving the layout, it stores this activity as mContext for later use by the popup,
     * network checks and full-screen handling.
     */
    override fun getContentId(): Int {
        mContext = this
        return R.layout.activity_detail_waterfall_layout
    }

    /**
     * The dynamic view manager is created in initHippyManager, so the create hook is forwarded
     * only if that manager already exists at this point.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //生命周期-被创建
        if (mDynamicViewManager != null) mDynamicViewManager!!.onHippyCreate()
    }

    /**
     * Order matters here: the params must be read before doBusiness, because doBusiness needs
     * keyId, pid and classId and builds the presenters and player. The dynamic view is set up
     * last.
     */
    override fun initView(savedInstanceState: Bundle?) {
        waterfallView = findViewById(R.id.detail_waterfall)
        val settings = PlayerSettings.getInstance(ContextWrapper.getContext())
        // Resets the player's counted play time each time a detail page opens;
        // onFinishActivityEvent resets it again before finishing.
        settings.playCountTime = 0

        // Registers the @Subscribe methods below for pay, media click, login, time hint and finish
        // events; onDestroy unregisters them.
        EventBus.getDefault().register(this)

        // A video path provider is installed only when none exists, so a detail page stacked on
        // another reuses the existing one. onDestroy clears it only when the new top activity is
        // not another detail page.
        if (VideoPathUtil.getInstance().videoPathProvider == null) {
            //注入视频来源
            VideoPathUtil.getInstance().setVideoPathProvider(VideoPathProvider())
        }

        getParams_2()

        // A failure in page-start analytics is swallowed so the page still opens.
        try {
            PageAnalyzeManager.getInstance().onPageStartEvent("detail", "详情页", this.fromName)
        } catch (e: Exception) {
        }

        doBusiness()
        val play_focus_hint = findViewById<TextView>(R.id.play_focus_hint)
        // HTML hint telling the user that the OK key plays in full screen, with the key label
        // drawn in orange.
        play_focus_hint?.text = Html.fromHtml("按<font color='#F1590B'>【OK】</font>键全屏播放")
        mGoodView = GoodView(this)
        initHippyManager()
    }

    private var mDynamicViewManager: DynamicViewManager? = null

    /**
     * 初始化Hippy
     */
    private fun initHippyManager() {
        // Configures the dynamic view for page "home_top" with params "second", drawn inside
        // dynamic_root_view.
        val configuration = DynamicViewConfiguration.Builder(this)
                .setHippyPage("home_top").setHippyParams("second").build()
        mDynamicViewManager = DynamicViewManager()
        mDynamicViewManager!!.setHippyRootView(findViewById<LinearLayout>(R.id.dynamic_root_view))
        mDynamicViewManager!!.init(configuration)
    }

    /**
     * Status layouts (loading, error, success) are switched over the waterfall view.
     */
    override fun statusView(): View {
        return findViewById<View>(R.id.detail_waterfall)
    }

    /**
     * 获取传参
     */
    private fun getParams_2() {
        val backToHome = intent.getStringExtra("backToHome")
        // getBoolean is a String? extension; any value it does not treat as true, including a
        // missing extra, leaves isBackToHome false.
        isBackToHome = backToHome.getBoolean()
        LogUtil.e("DetailWaterfallActivity   isBackToHome  == $isBackToHome")
        keyId = intent.getStringExtra("keyId")
        classId = intent.getStringExtra("classId")
        pid = intent.getStringExtra("pid")
        mediaId = intent.getStringExtra("mid")
        // An empty string marks "no requested episode" for the id comparison in showSuccessView
        // and the emptiness check in getDefaultSelectPosition.
        if (mediaId == null) {
            mediaId = ""
        }
        fromScene = intent.getStringExtra("from_scene") ?: "未知"
        fromPath = intent.getStringExtra("from_path") ?: ""
        // Whether the device supports small-window play decides the branch taken in doBusiness and
        // in most play methods afterwards.
        mIsSupportSmallPlay = ContextWrapper.isSupportSmallWindowPlay()
        mIsRecommendIn = intent.getStringExtra("isRecommend").getBoolean()
        defaultSelect = intent.getStringExtra("default_select")
        LogUtil.d("DetailActivity defaultSelect :: $defaultSelect")
    }

    /**
     * 处理剧集面板及播放器
     */
    private fun doBusiness() {
        // All three ids are required to request the detail. Without them the page shows "参数错误！"
        // and finishes at once.
        if (keyId != null && pid != null && classId != null) {
            val timeStamp = System.currentTimeMillis()
            val lifecycle = this.lifecycle
            // The presenter receives the ids, a creation timestamp and this lifecycle; it reports
            // back through the DetailWaterfallView methods once registerView is called below.
            dataPresenter = DetailWaterfallPresenter(keyId!!, pid!!, classId!!, timeStamp, lifecycle, owner)
            //创建剧集适配器
            mChoiceItemPresenter = DetailWaterfallChoiceItemPresenter()
            if (mChoiceItemPresenter != null) mChoiceItemPresenter!!.setOnChoiceCollItemFocusChangeListener(object : DetailWaterfallChoiceItemPresenter.Callback {
                override fun onOnChoiceCollItemFocusChange(hasFocus: Boolean, view: View, setItemBean: SetItemBean?) {
                    // The position popup is only used for long lists. With 150 episodes the
                    // callback returns at once; with 250, a focused item gets a popup showing its
                    // descStr.
                    if (mProductDetailModel?.mediaList?.size ?: 0 < 200) return
                    if (hasFocus) {
                        val location = IntArray(2)
                        view.getLocationOnScreen(location)
                        val locaX = location[0]
                        // The popup is placed 54 px above the item's top edge on screen, so it
                        // sits just over the focused episode.
                        val locaY = location[1] - 54
                        if (mChoiceCollPopup == null) mChoiceCollPopup = ChoiceCollPopup(mContext!!)
                        if (mChoiceCollPopup != null && setItemBean != null) {
                            mChoiceCollPopup!!.setPopupTitle(setItemBean.descStr)
                            mChoiceCollPopup!!.showAtLocation(view, Gravity.TOP or Gravity.LEFT, locaX, locaY)
                        }
                    } else if (mChoiceCollPopup != null) {
                        if (mChoiceCollPopup != null && mChoiceCollPopup!!.isShowing) {
                            mChoiceCollPopup!!.dismiss()
                        }
                    }
                }
            })

            //瀑布流配置
            val waterfallPresenterSelector = WaterfallPresenterSelector()
            val detailWaterfallActivity = this@DetailWaterfallActivity
            headerItemPresenter = HeaderItemPresenter(detailWaterfallActivity, mIsSupportSmallPlay)
            waterfallPresenterSelector.registerItemPresenter("detail_header", headerItemPresenter) //详情头
            waterfallPresenterSelector.registerItemPresenter("media_item", DetailMediaItemPresenter()) //视频
            waterfallPresenterSelector.registerComponentPresenter("choice_item", mChoiceItemPresenter) //选集

            ContentPresenterHub.registerDefaultPresenters(this, waterfallPresenterSelector)
            waterfallPresenterSelector.registerItemPresenter(MySimpleItemPresenter.TYPE_MY_SIMPLE_ITEM, MySimpleItemPresenter(this, false))

            val builder = Waterfall.Builder()
                    .setWaterfallPresenterSelector(waterfallPresenterSelector)
                    .setRecyclerView(waterfallView)

            // A listener set globally on WaterfallApp takes precedence; otherwise a
            // detail-specific listener that knows whether the page came from a recommendation is
            // used.
            var listener = WaterfallApp.onItemClickListener
            if (listener == null) {
                listener = OnDetailWaterfallItemClickListener(this@DetailWaterfallActivity, mIsRecommendIn)
            }
            waterfall = builder.setOnItemClickListener(listener)
                    .setRecycledViewPool(RecyclerView.RecycledViewPool())
                    .build()

            // With small-window play, PlayerChangeHandle listens on the detail waterfall and
            // resizes the header player host. The no-permission text switches between 22 sp in the
            // big state and 16 sp in the small one.
            if (mIsSupportSmallPlay) {
                val playerChangeHandle = PlayerChangeHandle()
                mPlayerChangeHandle = playerChangeHandle.startListen(findViewById<com.lorvirel.edu.lexue.frontend.widget.DetailWaterfallView>(R.id.detail_waterfall))
                        .setPlayViewParent(findViewById<DetailPlayRootHostView>(R.id.waterfall_detail_header_play_view_parent))
                        .setOnChangeCallback(object : PlayerChangeHandle.IOnChangeCallback {
                            override fun onChange(isBig: Boolean) {
                                val v = findViewById<View>(R.id.waterfall_detail_header_play_view_parent) as DetailPlayRootHostView
                                if (v.isShowNotPowerView()) {
                                    (findViewById<View>(R.id.play_not_power_view) as TextView).textSize = if (isBig) 22f else 16f
                                }
                            }
                        })
                // The player callbacks must be attached before the detail data arrives, because
                // historyPosition later feeds the video list into this player.
                setPlayer()
            } else {
                // Without small-window support, the header play host is emptied and made
                // unreachable.
                setNotSupportSmallWindow()
            }

            // The list component layout must be set before any section is bound.
            waterfallPresenterSelector.listComponentPresenter.setRootLayoutResource(R.layout.list_component_view)
            if (dataPresenter != null) {
                //注册View
                dataPresenter?.registerView(this)
                // Focus is blocked on the root while the data loads; showSuccessView unblocks it.
                FocusUtils.blockFocusAndRequestFocus(findViewById(R.id.detail_root))
                //请求详情数据
                dataPresenter?.getDetailData()
            }
        } else {
            GlobalMethod.showToast(ContextWrapper.getContext(), "参数错误！")
            finish()
        }
    }

    /**
     * Removes the host's children and makes it invisible, unfocusable and unclickable, so D-pad
     * navigation skips the empty player area.
     */
    private fun setNotSupportSmallWindow() {
        val playRootViewHost: DetailPlayRootHostView? = findViewById(R.id.waterfall_detail_header_play_view_parent)
        if (playRootViewHost != null) {
            playRootViewHost.removeAllViews()
            playRootViewHost.visibility = View.INVISIBLE
            playRootViewHost.isFocusable = false
            playRootViewHost.isClickable = false
            playRootViewHost.setOnClickListener(null)
        }
    }

    /**
     * 配置播放器
     */
    private fun setPlayer() {
        SetConstant.isCanPlay = true
        val parent = findViewById<View>(R.id.waterfall_detail_header_play_view_parent) as DetailPlayRootHostView?
        parent?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                CommonClickAnalyzeManager.getInstance().onClickEvent(EventID.DETAIL_PLAY_WINDOW_CLICK_EVENT_ID.eventId,
                        EventID.DETAIL_PLAY_WINDOW_CLICK_EVENT_ID.eventName, "detail", "详情页")
                playerFullScreen(view)
            }
        })
        (findViewById<View>(R.id.waterfall_detail_header_play_view) as SmallWindowPlayView).setCallback(object : SmallWindowPlayMod.Callback {
            // Keeps the episode list highlight and mPlayVideoPosition in step with the player. A
            // change that arrives while the page is in the background is paused at once.
            override fun onPlayChange(position: Int) {
                SetConstant.isCanPlay = true
                if (mChoiceItemPresenter != null) {
                    mChoiceItemPresenter!!.setPlayPosition(position)
                }
                mPlayVideoPosition = position
                if (!isFront) {
                    (findViewById<View>(R.id.waterfall_detail_header_play_view) as SmallWindowPlayView?)?.pause()
                }
            }

            // Order of steps: pause, mark the episode, leave full screen if active and restore
            // page focus, pause again, then show the no-permission view. The purchase page opens
            // only if the user was in full screen or had just clicked an episode.
            override fun onPlayNoPermission(position: Int) {
                SetConstant.isCanPlay = false
                if (findViewById<View>(R.id.waterfall_detail_header_play_view) != null) {
                    if ((findViewById<View>(R.id.waterfall_detail_header_play_view) as SmallWindowPlayView).isPlaying()) {
                        (findViewById<View>(R.id.waterfall_detail_header_play_view) as SmallWindowPlayView?)?.pause()
                    }
                }
                if (mChoiceItemPresenter != null) {
                    mChoiceItemPresenter!!.setPlayPosition(position)
                }
                // Full-screen state is read before onBackPressed, because that call may itself
                // leave full screen and change the answer.
                val isFullScreen = (findViewById<View>(R.id.waterfall_detail_header_play_view) as SmallWindowPlayView).isFullScreen()
                val isFs = (findViewById<View>(R.id.waterfall_detail_header_play_view) as SmallWindowPlayView?)?.onBackPressed()
                if (isFs!!) {
                    playerQuitFullScreen()
                }
                (findViewById<View>(R.id.waterfall_detail_header_play_view) as SmallWindowPlayView?)?.pause()
                mVideoNoPermission = true
                (findViewById<View>(R.id.waterfall_detail_header_play_view_parent) as DetailPlayRootHostView?)?.optionPowerView(true)
                // isClick is cleared so that later automatic no-permission callbacks do not reopen
                // the purchase page.
                if (isFullScreen || isClick) {
                    isClick = false
                    toBuy()
                }
            }

            // Clears the no-permission state and hides the permission view for an episode the user
            // may play.
            override fun onCanPlay(position: Int) {
                mPlayVideoPosition = position
                mVideoNoPermission = false
                SetConstant.isCanPlay = true
                (findViewById<View>(R.id.waterfall_detail_header_play_view_parent) as DetailPlayRootHostView?)?.optionPowerView(false)
            }

            override fun onCompletion(videoAsset: MediaBean?) {}
            // Lets the player ask whether the page is in the foreground before starting playback.
            override fun getActivityIsFront(): Boolean {
                return isFront
            }

            // Leaves full screen first, so the purchase page opens over the normal detail layout.
            override fun onNeedToBuy() {
                val isFs = (findViewById<View>(R.id.waterfall_detail_header_play_view) as SmallWindowPlayView?)?.onBackPressed()
                if (isFs!!) {
                    playerQuitFullScreen()
                }
                toBuy()
            }

            // Marks playback as interrupted so onResume will restart it.
            override fun pausePlay() {
                pauseIsPlaying = true
            }

            override fun onQuitFull() {
                playerQuitFullScreen()
            }
        })

        // A non-empty HTML hint is shown for 2000 ms. Any pending hide is removed first, so each
        // new hint gets the full display time.
        findViewById<SmallWindowPlayView>(R.id.waterfall_detail_header_play_view)?.setOnContinuedHint(EduIVideoView.OnContinuedHint { str ->
            if (str != null && str.length > 0) {
                mHandler?.removeMessages(HIDEEN_CONTINUED_HINT)
                val tvHint = findViewById<TextView>(R.id.waterfall_detail_continued_hint)
                if (tvHint != null) {
                    tvHint.text = Html.fromHtml(str)
                    tvHint.visibility = View.VISIBLE
                }
                mHandler?.sendEmptyMessageDelayed(HIDEEN_CONTINUED_HINT, 2000)
            }
        })
    }

    /**
     * 全屏播放
     */
    private fun playerFullScreen(optionView: View?) {
        if (!NetworkStateUtil.get().isNetworkConnected(mContext)) {
            return
        }

        if ((findViewById<View>(R.id.waterfall_detail_header_play_view_parent) as DetailPlayRootHostView).isShowNotPowerView()) {
            toBuy()
            return
        }
        beforeFullScreenFocusView = optionView
        LogUtil.d("zhtest  playerFullScreen beforeFullScreenFocusView:: $beforeFullScreenFocusView")
        val smallWindowPlayView = findViewById<View>(R.id.waterfall_detail_header_play_view) as SmallWindowPlayView?
        if (smallWindowPlayView != null) {
            smallWindowPlayView.requestViewFocus()
            smallWindowPlayView.setFullVideo()
        }
        findViewById<TextView>(R.id.play_copyright).visibility = View.INVISIBLE
    }

    /**
     * 退出全屏播放
     */
    private fun playerQuitFullScreen() {
        if (findViewById<View>(R.id.waterfall_detail_header_play_view) != null) {
            (findViewById<View>(R.id.waterfall_detail_header_play_view) as SmallWindowPlayView?)?.clearViewFocus()
        }
        FocusUtils.blockFocusAndRequestFocus(findViewById(R.id.detail_root))
        if (mHandler != null) {
            mHandler?.postDelayed(object : Runnable {
                override fun run() {
                    LogUtil.d("zhtest  playerQuitFullScreen beforeFullScreenFocusView:: $beforeFullScreenFocusView  beforeFullScreenFocusView?.showInScreen == ${beforeFullScreenFocusView?.showInScreen}")
                    FocusUtils.unBlockFocusAndReleaseFocus(findViewById(R.id.detail_root))
                    if (beforeFullScreenFocusView != null && beforeFullScreenFocusView!!.showInScreen) {
                        beforeFullScreenFocusView?.requestFocus()
                        beforeFullScreenFocusView = null
                    } else {
                        (findViewById<View>(R.id.waterfall_detail_header_play_view_parent) as DetailPlayRootHostView?)?.requestFocus()
                    }
                }
            }, 30)
        }

        findViewById<TextView>(R.id.play_copyright).visibility = View.VISIBLE
    }

    //-------------------窗口状态处理------------------------
    override fun onFailed() {
        mStatusLayoutManager.showErrorLayout()
    }

    /**
     * Retry blocks focus on the root again and repeats the detail request.
     */
    override fun onErrorClick() {
        super.onErrorClick()
        FocusUtils.blockFocusAndRequestFocus(findViewById(R.id.detail_root))
        dataPresenter?.getDetailData()
    }

    override fun showSuccessView(productDetailModel: ProductDetailModel) {
        mProductDetailModel = productDetailModel
        findViewById<View>(R.id.waterfall_detail_video_root).visibility = View.VISIBLE
        mStatusLayoutManager.showSuccessLayout()
        FocusUtils.unBlockFocusAndReleaseFocus(findViewById(R.id.detail_root))
        if (productDetailModel.isOnline) {
            headerItemPresenter?.reset()
            findViewById<View>(R.id.detail_empty_view).visibility = View.INVISIBLE
            val introName = findViewById<TextView>(R.id.introduction_name)
            introName.text = productDetailModel.name
            val introContent = findViewById<TextView>(R.id.introduction_content)
            introContent.text = Html.fromHtml(productDetailModel.introduction)
            val playCopyright = findViewById<TextView>(R.id.play_copyright)
            playCopyright?.text = productDetailModel.copyright
            // For example, a "mid" extra of "12" and a media item with id 12 set mIsNeedFull,
            // which historyPosition later uses to start that episode in full screen.
            for (mediaModel in productDetailModel.mediaList) {
                if (mediaModel != null) {
                    if (mediaId == mediaModel.id.toString()) {//id正确
                        mediaId = null
                        mIsNeedFull = true
                    }
                }
            }

            // Empties the current waterfall page before the presenter delivers new sections, so a
            // reload does not stack duplicates.
            waterfall?.clearPage()
        } else {
            //显示空布局
            findViewById<View>(R.id.detail_empty_view).visibility = View.VISIBLE
            findViewById<View>(R.id.waterfall_detail_video_root).visibility = View.INVISIBLE
            // 获取推荐数据
            dataPresenter?.offlineGetRecommend(ShowSuccessViewCallback(this@DetailWaterfallActivity))
        }
        uploadEvent()
    }

    /**
     * 转化推荐数据为瀑布流数据
     *
     * @param recommendModelList
     * @return
     */
    internal fun recommendTrans2Item(recommendModelList: List<RecommendModel>?): MutableList<Item> {
        val itemList = ArrayList<Item>()
        if (recommendModelList != null) {
            for (recommendModel in recommendModelList) {
                val item = PlateItemPresenter.Item("")
                item.showTitle = true
                item.displayTitle = recommendModel.name
                item.posterUrl = recommendModel.vertical
                item.width = Constance.computeSizeWithSpan(4).toFloat()
                item.height = Constance.computeSizeWithSpan(5.6f).toFloat()
                item.cornerImg = recommendModel.cornerImage
                item.cornerShow = recommendModel.showCorner.getInt(0)
                item.cornerShowStyle = recommendModel.cornerStyle.getInt(0)
                item.action = String.format(ContextWrapper.getString(R.string.detail_action),
                        recommendModel.id,
                        recommendModel.classKeyId,
                        "", "", "")
                itemList.add(item)
            }
        }
        return itemList
    }

    /**
     * 上报上报访问事件
     */
    private fun uploadEvent() {
        if (isUpload) {
            return
        }
        if (mProductDetailModel != null) {
            MobAnalyze.onPageVisit(PageVisitDetail("(" + mProductDetailModel!!.id + ","
                    + mProductDetailModel!!.name + ")", "课程详情页", fromName))

            // fromPath replaces the default SourcePath only when it is valid JSON that parses to a
            // SourcePath.
            if (GsonUtils.isGoodJson(fromPath)) {
                val anyType = GsonUtils.json2Bean<Any>(fromPath, object : TypeToken<SourcePath>() {}.type)
                if (anyType is SourcePath) {
                    sourcePath = anyType
                }
            }
            Log.d("==wk==", "uploadEvent: " + "====传参=====DataPort " +
                    "详情页访问事件上报 DetailWaterfallActivity  " +
                    "来源场景: " + fromScene +
                    " 分类ID: " + mProductDetailModel!!.classKeyid +
                    " 分类名称: " + mProductDetailModel!!.className +
                    " cpID: " + mProductDetailModel!!.cpid +
                    " cp名称: " + mProductDetailModel!!.cpname +
                    " 产品包ID: " + mProductDetailModel!!.id +
                    " 产品包名称: " + mProductDetailModel!!.name +
                    " 来源路径: " + fromPath)
            val reportDetailsDetail = ReportDetailsDetail(fromScene,
                    mProductDetailModel!!.classKeyid,
                    mProductDetailModel!!.className,
                    mProductDetailModel!!.cpid,
                    mProductDetailModel!!.cpname,
                    mProductDetailModel!!.id.toString(),
                    mProductDetailModel!!.name)
            reportDetailsDetail.setSourcePath(sourcePath)

            MobAnalyze.onDetail(reportDetailsDetail)
            isUpload = true
        }
    }

    /**
     * 按历史记录位置设置播放列表
     */
    override fun historyPosition(position: Int) {
        EPLog.d("historyPosition: =====历史记录位置播放====mProductDetailModel!!.freeTotal===" + JSON.toJSONString(mProductDetailModel))
        // With freeTotal 2 and no purchase, position 2 or above stops here; position 1 continues.
        if (position >= mProductDetailModel!!.freeTotal) {
            val checkProRightModel = mProductDetailModel?.checkProRightModel ?: throw NullPointerException()
            if (!checkProRightModel.isDeal) {
                Log.d("==wk==", "historyPosition: ===无权益==")
                (findViewById<View>(R.id.waterfall_detail_header_play_view_parent) as DetailPlayRootHostView?)?.optionPowerView(true)
                return
            }
        }
        if (isInitSetPosition) {
            mChoiceItemPresenter?.setPlayPosition(position)
            isInitSetPosition = false
        }
        Log.d("===wk===", "historyPosition: ====$mVideoNoPermission")
        Log.d("===wk===", "historyPosition: ====$mIsNeedFull===$mIsSupportSmallPlay=")
        if (mVideoNoPermission) {
            val playView = findViewById<View>(R.id.waterfall_detail_header_play_view) as SmallWindowPlayView?
            playView?.setVideoList(PlayerUtil2.mediaModel2MediaBean(mProductDetailModel), mProductDetailModel?.freeTotal ?: 2)
            return
        }
        historyPosition = position
        // Start index priority: a matching "default_select" or "mid" episode, then history, then
        // 0. For example, default -1 with history 4 starts at 4.
        var defaultSelectPosition = getDefaultSelectPosition()
        findViewById<FrameLayout>(R.id.waterfall_detail_video_root).visibility = View.VISIBLE
        val playView = findViewById<View>(R.id.waterfall_detail_header_play_view) as SmallWindowPlayView?
        if (playView != null) {
            playView.setHierarchy(3)
            playView.setActivity(this)
            playView.setVideoList(PlayerUtil2.mediaModel2MediaBean(mProductDetailModel),
                    if (defaultSelectPosition >= 0) defaultSelectPosition else if (historyPosition > -1) historyPosition else 0)
        }
        Log.d("===wk===", "historyPosition: ====$mIsNeedFull===$mIsSupportSmallPlay=")
        // mIsNeedFull is one-shot. Small-window devices fill VideoDetail and go full screen on the
        // header player; others launch the separate player at the same index.
        if (mIsNeedFull) {
            mIsNeedFull = false
            if (mIsSupportSmallPlay) {
                initVideoDetail()
                playerFullScreen(findViewById<DetailPlayRootHostView>(R.id.waterfall_detail_header_play_view_parent))
            } else {
                if (defaultSelectPosition < 0) {
                    defaultSelectPosition = if (historyPosition > -1) historyPosition else 0
                }
                toPlay(defaultSelectPosition)
            }
        }
    }

    /**
     * setData replaces the page sections. The default-media focus is rescheduled for 300 ms later,
     * so only the last of several quick deliveries triggers it.
     */
    override fun showHeaderOrMediaSection(sections: List<SectionModel>) {
        waterfall?.setData(sections)
        mHandler?.removeMessages(DEFAULT_MEDIA_REQUEST_FOCUS)
        mHandler?.sendEmptyMessageDelayed(DEFAULT_MEDIA_REQUEST_FOCUS, 300)
    }

    /**
     * Focuses the item bound to the model named "defaultMedia", if that item currently has a view.
     */
    private fun defaultMediaFocus() {
        val itemModel = waterfall?.findModelByName("defaultMedia")
        if (itemModel is ItemModel) {
            val defaultMediaItem = waterfall?.findItemViewByModel(itemModel)
            if (defaultMediaItem != null) {
                defaultMediaItem.requestFocus()
            }
        }
    }

    /**
     * Further sections are appended after the header and media sections rather than replacing
     * them.
     */
    override fun showActivitiesOrRecommendSection(sections: List<SectionModel>) {
        waterfall?.addData(sections)
    }

    /**
     * Replaces the launch classId, which toBuy and buySingle send with orders.
     */
    override fun setClassId(classId: String) {
        this.classId = classId
    }

    override fun setClassName(className: String) {
    }

    /**
     * Uses the resource poster as the page background.
     */
    override fun setBackground(resourceModel: ResourceModel) {
        PlateBinding.setLayoutBackground(findViewById(R.id.detail_root), resourceModel.poster)
    }

    /**
     * Puts default focus on the play or buy button when no preselected episode or full-screen
     * request is pending, or when the video has no permission or there is no small window. It then
     * sets the play button icon and label for the mode.
     */
    override fun onBindFinish() {
        if (getDefaultSelectPosition() < 0 && !mIsNeedFull) {
            defaultRequestFocus()
        }
        if (mVideoNoPermission || !mIsSupportSmallPlay) {
            defaultRequestFocus()
        }

        if (headerItemPresenter != null) {
            headerItemPresenter!!.setPlayBtn(if (mIsSupportSmallPlay) R.drawable.icon_detail_full_screen else R.drawable.ic_media_play,
                    if (mIsSupportSmallPlay) ContextWrapper.getString(R.string.full_screen_play) else ContextWrapper.getString(R.string.play))
        }
        try {
            // Hides the buy button for free products that have no limited-time free offer. Free
            // means isFree, or every episode free: 10 media with freeTotal 10 counts as free.
            // Exceptions are swallowed.
            if ((mProductDetailModel != null && mProductDetailModel!!.isFree || mProductDetailModel?.mediaList?.size == mProductDetailModel?.freeTotal)   //非会员或者会员均可免费
                    && (mProductDetailModel == null || !mProductDetailModel!!.isLimitFree)) { //没有限时折扣
                headerItemPresenter?.goneBuyBtn()
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Users with purchased rights land on the play button, all others on the buy button, including
     * while no model has loaded.
     */
    fun defaultRequestFocus() {
        if (mProductDetailModel != null) {
            if (mProductDetailModel!!.checkProRightModel?.isDeal == true) {
                if (headerItemPresenter != null) {
                    headerItemPresenter!!.playRequestFocus()
                }
                return
            }
        }
        if (headerItemPresenter != null) {
            headerItemPresenter!!.buyRequestFocus()
        }
    }

    /**
     * Scrolls the waterfall back to the top and, on small-window devices, returns the header
     * player to its big state.
     */
    override fun onNeedScrollToTop() {
        findViewById<com.lorvirel.edu.lexue.frontend.widget.DetailWaterfallView>(R.id.detail_waterfall).smoothScrollBackToTop()
        if (mIsSupportSmallPlay) {
            mPlayerChangeHandle?.toBigState()
        }
    }

    //---------------详情页按钮处理--------------------
    override fun onBackHomeClick() {
        val starter = Intent()
        starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        starter.setClass(getApplicationContext(), HomePageActivity::class.java)
        startActivity(starter)
        finish()
    }

    override fun onIntroClick() {
        optionIntro()
    }

    /**
     * Small-window devices go full screen on the header player. Others start the separate player
     * at the history index, or at 0 when there is none. Each path logs its own click event.
     */
    override fun onPlayOrFullScreenPlayClick(productDetailModel: ProductDetailModel, v: View) {
        if (mIsSupportSmallPlay) {
            CommonClickAnalyzeManager.getInstance().onClickEvent(EventID.DETAIL_FULL_CLICK_EVENT_ID.eventId, EventID.DETAIL_FULL_CLICK_EVENT_ID.eventName,
                    "detail", "详情页")
            playerFullScreen(v)
        } else {
            CommonClickAnalyzeManager.getInstance().onClickEvent(EventID.DETAIL_PLAY_CLICK_EVENT_ID.eventId, EventID.DETAIL_PLAY_CLICK_EVENT_ID.eventName,
                    "detail", "详情页")
            toPlay(if (historyPosition > -1) historyPosition else 0)
        }
    }

    /**
     * The dialog lists mProductDetailModel's episodes; a click plays the chosen episode by its
     * index in mediaList.
     */
    override fun onChoiceClick() {
        mChoiceDialog = ChoiceVideoDialog.Static.Builder(this).setData(mProductDetailModel!!).create(this)
                .setItemClickCallback(object : ChoiceVideoDialog.Static.ChoiceVideoItemClickCallback {
                    override fun onClick(mediaModel: MediaModel) {
                        toPlay(mProductDetailModel?.mediaList?.indexOf(mediaModel)
                                ?: throw NullPointerException())
                    }
                }).show()
    }

    /**
     * Purchase from the header button goes through the presenter rather than calling toBuy
     * directly.
     */
    override fun onBuyClick() {
        dataPresenter?.needToBuy()
    }

    /**
     * Collecting requires a signed-up user; others are sent to the login action. A loading view
     * covers the presenter call.
     */
    override fun onCollectionClick() {
        val userService = UserService.getInstance()
        if (!userService.isSignedUp) {
            goActivity("com.lorvirel.edu.lexue.frontend.action.USER_LOGIN")
            return
        }
        showLoading()
        dataPresenter?.collectionOption()
    }

    /**
     * Only a successful request adds to the header praise count and floats "+1" in color F1590B at
     * 16 over the clicked view. Failures use the callback's default handling.
     */
    override fun onPraiseClick(view: View) {
        if (dataPresenter != null) {
            dataPresenter!!.addIncrementHits(object : RepositoryCallback.OnlySuccessCallback<Boolean> {
                override fun onSuccess(data: Boolean) {
                    headerItemPresenter?.praiseAdd()
                    if (mGoodView != null) {
                        mGoodView!!.setTextInfo("+1", ContextWrapper.getColor(R.color.color_F1590B), 16)
                    }
                    if (mGoodView != null) {
                        mGoodView?.show(view)
                    }
                }

                override fun onFail(e: ApiException) {
                    super.onFail(e)
                }
            })
        }
    }

    /**
     * Handles a promotion by resource type. Product closes this page and opens the target detail.
     * Media and error open purchase unless this is a single product already bought. Topic fills
     * the topic template, and image, url and vip route to newAction.
     */
    override fun onPromotionClick(resource: ResourceModel) {
        ResourceTypeUtils.checkResourceType(resource, object : ResourceTypeUtils.IResourceTypeCallBack {
            var action: String = ""
            // finish() runs before routing, so the new detail page replaces this one instead of
            // stacking on it.
            override fun product() {
                finish()
                action = String.format(ContextWrapper.getString(R.string.detail_action),
                        resource.contentId,
                        resource.contentParentKeyId,
                        resource.contentParentId,
                        "", "")
                NavHelper.router(ContextWrapper.getContext(), Uri.parse(action))
            }

            override fun media() {
                if (mProductDetailModel?.single() == true && mProductDetailModel?.checkProRightModel?.isDeal == true) {
                    return
                }
                toBuy()
            }

            override fun topic() {
                action = String.format(ContextWrapper.getString(R.string.topic_bolck_action), resource.contentId)
                NavHelper.router(ContextWrapper.getContext(), Uri.parse(action))
            }

            override fun image() {
                action = resource.newAction
                NavHelper.router(ContextWrapper.getContext(), Uri.parse(action))
            }

            override fun url() {
                action = resource.newAction
                NavHelper.router(ContextWrapper.getContext(), Uri.parse(action))
            }

            override fun vip() {
                action = resource.newAction
                NavHelper.router(ContextWrapper.getContext(), Uri.parse(action))
            }

            override fun error() {
                if (mProductDetailModel?.single() == true && mProductDetailModel?.checkProRightModel?.isDeal == true) {
                    return
                }
                toBuy()
            }
        })
    }

    /**
     * Updates the collect button after the presenter's collection request completes.
     */
    override fun notifyCollectionState(isCollection: Boolean) {
        headerItemPresenter?.notifyCollectionBtn(isCollection)
    }

    /**
     * 获得默认焦点位置
     */
    override fun getDefaultSelectPosition(): Int {
        //判断是否要默认选择
        if (TextUtils.isEmpty(defaultSelect) && TextUtils.isEmpty(mediaId)) {
            return -1
        }
        try {
            if (mProductDetailModel == null) {
                return -1
            }
            val mediaModelList = mProductDetailModel?.mediaList
                    ?: throw NullPointerException()
            val size = mediaModelList.size
            for (i in 0 until size) {
                val mediaModel = mediaModelList[i]
                if (defaultSelect == mediaModel?.id.toString() || mediaId == mediaModel?.id.toString()) {
                    return i
                }
            }
        } catch (e: Exception) {
        }

        return -1
    }

    /**
     * 播放视频
     */
    private fun toPlay(position: Int) {
        if (!NetworkStateUtil.get().isNetworkConnected(mContext)) {
            return
        }
        Log.d("====wk====", "toPlay: =====播放====" + JSON.toJSONString(mProductDetailModel))
        dataPresenter?.setRequestVideoTager() //剧集点击动作视频标签请求
        //无权益且超出免费集数时去购买
        if (mProductDetailModel != null && (!(mProductDetailModel!!.checkProRightModel.isDeal) && position >= mProductDetailModel!!.freeTotal)) {
            toBuy()
            return
        }
        if (mIsSupportSmallPlay) {//支持小窗口
            val isSuccessful: Boolean?
            if ((findViewById<View>(R.id.waterfall_detail_header_play_view_parent) as DetailPlayRootHostView).isShowNotPowerView()) {
                isSuccessful = (findViewById<View>(R.id.waterfall_detail_header_play_view) as SmallWindowPlayView?)?.playVideoPosition(position, true)
            } else {
                isSuccessful = (findViewById<View>(R.id.waterfall_detail_header_play_view) as SmallWindowPlayView?)?.playVideoPosition(position)
            }
            // Only a successful switch stops tracking for the previous video and refills
            // VideoDetail for the new one.
            if (isSuccessful == true) {
                //停止上一次的视频埋点
                (findViewById<View>(R.id.waterfall_detail_header_play_view) as SmallWindowPlayView?)?.onNeedUploadEvent(UploadPlayEvent.UploadPlayEventType.STOP)
                initVideoDetail()
            }
            playerFullScreen(findViewById<DetailWaterfallRootView>(R.id.detail_root)?.findCurrentFocusView())
        } else {
            if (mProductDetailModel != null) {
                // The separate-player path checks again, adding isFree and freeTotal < mediaCount,
                // and asks the presenter to start purchase instead of calling toBuy.
                if (!mProductDetailModel!!.isFree
                        && !(mProductDetailModel!!.checkProRightModel.isDeal)
                        && mProductDetailModel!!.freeTotal < mProductDetailModel!!.mediaCount
                        && position >= mProductDetailModel!!.freeTotal) {
                    if (dataPresenter != null) {
                        dataPresenter!!.needToBuy()
                    }
                } else {
                    if (dataPresenter != null) {
                        dataPresenter!!.setRequestVideoTager()//剧集点击动作视频标签请求
                    }
                    PlayerUtil2.playVideo(this as Activity, mProductDetailModel!!, position, mProductDetailModel!!.freeTotal) //跳转播放页
                    initVideoDetail()
                    if ("shafa" == "pt") {
                        finish()
                    }
                }
                // An open episode dialog is closed 1000 ms after playback is launched, replacing
                // any pending close.
                if (mChoiceDialog != null && mChoiceDialog!!.isShowing) {
                    mHandler?.removeMessages(HIDEEN_CHOICE)
                    mHandler?.sendEmptyMessageDelayed(HIDEEN_CHOICE, 1000)
                }
            }
        }
    }

    /**
     * Refills the global VideoDetail used for play reports. video_is_pay is "是" (yes) only for an
     * online product that is bought or free, and "否" (no) otherwise.
     */
    private fun initVideoDetail() {
        if (mProductDetailModel != null) {
            VideoDetail.clear()
            VideoDetail.video_type = mProductDetailModel!!.channelName
            VideoDetail.product_id = mProductDetailModel!!.id.toString()
            VideoDetail.product_name = mProductDetailModel!!.name
            VideoDetail.cp_id = mProductDetailModel!!.cpid
            VideoDetail.cp_name = mProductDetailModel!!.cpname
            VideoDetail.play_source = fromScene
            val payState = mProductDetailModel!!.isOnline && (mProductDetailModel!!.checkProRightModel.isDeal || mProductDetailModel!!.isFree)
            VideoDetail.video_is_pay = if (payState) "是" else "否"
            VideoDetail.setSourcePath(sourcePath)
        }
    }

    /**
     * 购买单集或连续包
     */
    override fun toBuy() {
        val userService = UserService.getInstance()
        if (TextUtils.isEmpty(userService.userToken)) {
            GlobalMethod.showToast(this, "请先登录后购买")
            val intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
            return
        }

        /* 三方支付 || 乐学支付 */
        if (ChannelUtil.isThirdPartyPay()) {
            val userService1 = UserService.getInstance()
            if (!userService1.isSignedUp && mProductDetailModel!!.single()) {
                goActivity("com.lorvirel.edu.lexue.frontend.action.USER_LOGIN")
                return
            }
        }

        var comp = Comp()
        comp.part_code_one = "buy_btn_click"
        comp.cid = pid
        comp.cname = mProductDetailModel?.name
        comp.class_id = classId
        PortUtil.portOrderModule(comp)

        val isDeal = mProductDetailModel?.checkProRightModel?.isDeal ?: throw NullPointerException()           //是否用户会员订购
        val entry = PayBaseInfoEntry(classId, keyId, pid, mProductDetailModel?.name, mProductDetailModel?.price)
        entry.paymode = mProductDetailModel?.paymode
        entry.className = mProductDetailModel?.className
        if (isDeal) {
            if (mProductDetailModel!!.single()) {
                GlobalMethod.showToast(this, getString(R.string.you_buy))
                return
            }
        }
        // Branch order matters: the VIP pattern is checked before single purchase, and the joint
        // pattern before the SingleBuyActivity fallback.
        if (mProductDetailModel!!.vipPattern()) {  //包月支付
            toWebPay(entry)
        } else if (mProductDetailModel!!.single()) { //单品购买
            entry.verticalPoster = mProductDetailModel?.verticalPoster
            buySingle(entry)
        } else if (mProductDetailModel!!.towWay()) { //联合支付
            toWebPay(entry)
        } else {
            val starter = SingleBuyActivity.newIntent(this, entry)
            startActivity(starter)
        }
    }

    /**
     * 连续包包月跳转H5包月页面
     */
    private fun toWebPay(info: PayBaseInfoEntry) {
        if (mProductDetailModel != null) {
            PaidPayDetail.pay_source = fromName
            PaidPayDetail.sup_product_id = mProductDetailModel!!.id.toString()
            PaidPayDetail.sup_product_name = mProductDetailModel!!.name
            PaidPayDetail.product_type_name = mProductDetailModel!!.channelName
            PaidPayDetail.product_cp = mProductDetailModel!!.cpname
            PaidPayDetail.source = "产品包"
            NavHelper.router(this, Uri.parse("lexue://huan.tv/" +
                    "com.lorvirel.edu.lexue.frontend.action.ACTIVITY?" +
                    "webUrl=" + UrlConfig.H5_PAY_URL + "vip/bridge.html?" +
                    "single=true" + "%26" +
                    "classId=" + info.classId + "%26" +
                    "classKeyId=" + info.keyId + "%26" +
                    "needNative=" + true + "%26" +
                    "sup_product_id=" + mProductDetailModel!!.id + "%26" +
                    "sup_product_name=" + mProductDetailModel!!.name + "%26" +
                    "product_type_name=" + mProductDetailModel!!.channelName + "%26" +
                    "product_cp=" + mProductDetailModel!!.cpname + "%26" +
                    "pay_source=" + fromName + "%26" +
                    "source=" + "产品包" +
                    "%26pId=" + info.pid))
        }
    }

    /**
     * 单包购买
     */
    private fun buySingle(info: PayBaseInfoEntry) {
        EPLog.d("====点击购买单包===")
        showLoading()
        val entry = SaveOrderEntry(pid, "product", info.buyPrice.toFloat(), info.paymode, null, null, GlobalMethod.getMacAddress(this))
        entry.classId = classId
        entry.classKeyId = keyId
        info.activityType = mProductDetailModel?.activityType ?: "0"
        PayManager.getInstance().pay(this as Activity, entry, info, BuySingleCallback())
    }

    /**
     * 显示隐藏简介面板
     */
    private fun optionIntro() {
        findViewById<LinearLayout>(R.id.details_introduction_ll)?.visibility = if (introIsShow) View.GONE else View.VISIBLE
        introIsShow = !introIsShow
        if (!introIsShow) {
            headerItemPresenter?.introRequestFocus()
        } else {
            findViewById<LinearLayout>(R.id.details_introduction_ll)?.requestFocus()
        }
    }

    //------------activity 生命周期处理方法--------------
    override fun onPause() {
        super.onPause()
        if (mDynamicViewManager != null) mDynamicViewManager!!.onHippyPause()
        isFront = false
        if (mIsSupportSmallPlay) {
            pauseIsPlaying = (findViewById<View>(R.id.waterfall_detail_header_play_view) as SmallWindowPlayView).isPlaying()
            pauseDuration = (findViewById<View>(R.id.waterfall_detail_header_play_view) as SmallWindowPlayView?)?.curDuration ?: 0
            (findViewById<View>(R.id.waterfall_detail_header_play_view) as SmallWindowPlayView?)?.stop()
        }
        //如果使用较少内存配置，则需要手动释放图片资源
        if (DeviceManager.getInstance().useLowMemoryConfig()) {
            try {
                Glide.get(this).clearMemory()
                System.gc()
            } catch (ignored: Throwable) {
                ignored.printStackTrace()
            }

        }
    }

    /**
     * Performs a deferred reload after a payment success or login change: blocks focus, reloads,
     * pauses the player and shows the loading layout. It then restarts the saved episode and seeks
     * to the saved position, but only if playback was running and the video has permission.
     */
    override fun onResume() {
        super.onResume()
        isFront = true
        if (mDynamicViewManager != null) mDynamicViewManager!!.onHippyResume()
        if (isPaySuccessResult || loginIsChange) {
            isPaySuccessResult = false
            loginIsChange = false
            FocusUtils.blockFocusAndRequestFocus(findViewById(R.id.detail_root))
            dataPresenter?.getDetailData()
            (findViewById<View>(R.id.waterfall_detail_header_play_view) as SmallWindowPlayView?)?.pause()
            pauseIsPlaying = false
            findViewById<View>(R.id.waterfall_detail_video_root)?.visibility = View.INVISIBLE
            mStatusLayoutManager.showLoadingLayout()
        }
        if (mIsSupportSmallPlay) {
            if (pauseIsPlaying) {
                pauseIsPlaying = false
                if (!mVideoNoPermission) {
                    if (mChoiceItemPresenter != null) {
                        mChoiceItemPresenter!!.setPlayPosition(mPlayVideoPosition)
                    }
                    (findViewById<View>(R.id.waterfall_detail_header_play_view) as SmallWindowPlayView?)?.playVideoPosition(mPlayVideoPosition, true)
                    (findViewById<View>(R.id.waterfall_detail_header_play_view) as SmallWindowPlayView?)?.setPreparedSeek(pauseDuration)
                }
            }
        }
    }

    /**
     * 800 ms after stop, pauses the header player if it is still playing.
     */
    override fun onStop() {
        super.onStop()
        if (mDynamicViewManager != null) mDynamicViewManager!!.onHippyStop()
        mHandler?.postDelayed(object : Runnable {
            override fun run() {
                if (findViewById<View>(R.id.waterfall_detail_header_play_view) != null) {
                    if ((findViewById<View>(R.id.waterfall_detail_header_play_view) as SmallWindowPlayView).isPlaying()) {
                        LogUtil.d("VideoView :::: ================== pause")
                        (findViewById<View>(R.id.waterfall_detail_header_play_view) as SmallWindowPlayView?)?.pause()
                    }
                }
            }
        }, 800)
    }

    //-----------事件接受类------------------
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_UP) {
            return true
        }
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_CENTER -> {
                onErrorClick()
                return super.onKeyDown(keyCode, event)
            }
            KeyEvent.KEYCODE_ESCAPE, KeyEvent.KEYCODE_BACK -> {
                if (introIsShow) {
                    optionIntro()
                    return true
                }
                if (findViewById<View>(R.id.waterfall_detail_header_play_view) != null && (findViewById<View>(R.id.waterfall_detail_header_play_view) as SmallWindowPlayView).onBackPressed()) {
                    playerQuitFullScreen()
                    return true
                }
                if (findViewById<View>(R.id.detail_waterfall) == null
                        || findViewById<com.lorvirel.edu.lexue.frontend.widget.DetailWaterfallView>(R.id.detail_waterfall).scrolledY <= 0) {
                    if (isBackToHome) {
                        onBackHomeClick()
                        return true
                    }
                } else {
                    findViewById<com.lorvirel.edu.lexue.frontend.widget.DetailWaterfallView>(R.id.detail_waterfall)?.scrollBackToTop()
                    if (headerItemPresenter != null) {
                        headerItemPresenter!!.playRequestFocus()
                    }
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * For request code 9001, the returned playIndex (-1 when absent) marks the episode list.
     * Result code 9003 also triggers a purchase through the presenter; 9002 is only logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        LogUtil.d("resultCode=$resultCode")
        if (requestCode == 9001) {
            if (data != null) {
                val playPosition = data.getIntExtra("playIndex", -1)
                val playTime = data.getIntExtra("playedTime", -1)
                val durationTime = data.getIntExtra("durationTime", -1)
                LogUtil.i("position=$playPosition ,time=$playTime ,durationTime=$durationTime")
                if (mChoiceItemPresenter != null) {
                    mChoiceItemPresenter!!.setPlayPosition(playPosition)
                }
            }
            if (resultCode == 9002) {
                LogUtil.d("正常回传...")
            } else if (resultCode == 9003) {
                LogUtil.d("支付回传...")
                if (dataPresenter != null) {
                    dataPresenter!!.needToBuy()
                }

            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Only records the result; onResume performs the reload when the page returns to the front.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun payResult(resultEvent: PayResultEvent) {
        isPaySuccessResult = resultEvent.isSuuceed
    }

    /**
     * Ignores invalid positions and clicks that arrive while in the background. Setting isClick
     * lets a following no-permission callback open purchase.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMediaClick(onDetailMediaClickEvent: OnDetailMediaClickEvent) {
        if (onDetailMediaClickEvent.position > -1 && isFront) {
            isClick = true
            if (mChoiceItemPresenter != null) {
                mChoiceItemPresenter!!.setPlayPosition(onDetailMediaClickEvent.position)
            }
            toPlay(onDetailMediaClickEvent.position)
        }
    }

    /**
     * A foreground page reloads at once and hides the video area behind the loading layout; a
     * background page defers the reload to onResume through loginIsChange.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginChanged(signUpMessage: SignUpMessage?) {
        if (isFront) {
            FocusUtils.blockFocusAndRequestFocus(findViewById(R.id.detail_root))
            dataPresenter?.getDetailData()
            findViewById<SmallWindowPlayView>(R.id.waterfall_detail_header_play_view)?.pause()
            pauseIsPlaying = false
            findViewById<View>(R.id.waterfall_detail_video_root).visibility = View.INVISIBLE
            mStatusLayoutManager.showLoadingLayout()
        } else {
            loginIsChange = true
        }
    }

    /**
     * The presenter shows the time hint on whichever activity is currently on top.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNeedShowTimeHint(needShowTimeHint: NeedShowTimeHint?) {
        if (dataPresenter != null) {
            dataPresenter!!.showHint(ContextWrapper.getContext().topActivity)
        }
    }


    /**
     * Resets the counted play time before finishing, in the same way initView does on open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishActivityEvent(event: PlayerFinishEvent) {
        if (event.isFinish) {
            val settings = PlayerSettings.getInstance(ContextWrapper.getContext())
            settings.playCountTime = 0
            finish()
        }
    }

    /**
     * Releases the dynamic view manager and the player and drops references. Queued handler
     * messages are removed before the handler is nulled, and the global report objects are
     * cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mDynamicViewManager != null) mDynamicViewManager!!.onHippyDestroy()
        waterfallView = null
        waterfall = null
        if (headerItemPresenter != null) {
            headerItemPresenter = null
        }
        mProductDetailModel = null
        mChoiceDialog = null
        if (mDynamicViewManager != null) {
            mDynamicViewManager!!.release()
            mDynamicViewManager = null
        }
        findViewById<SmallWindowPlayView>(R.id.waterfall_detail_header_play_view)?.release()
        try {
            findViewById<DetailWaterfallRootView>(R.id.detail_root)?.removeAllViews()
        } catch (e: Exception) {
        }

        EventBus.getDefault().unregister(this)
        // Global player providers and listeners are cleared only when the new top activity is not
        // another detail page, so a stacked detail page keeps the ones it relies on.
        if (ActivityManager.getInstance().top !is DetailWaterfallActivity) {
            VideoPathUtil.getInstance().setVideoPathProvider(null)
            VideoSubjectProviderManager.getInstance().setProvider(null as IVideoSubjectProvider?)
            VideoTagerUtils.getInstance().setListener(null)
            VideoTagerUtils.getInstance().setParamsListener(null)
            VideoUpLoadUtil.getInstance().mOnNeedUploadVideo = null
            VideoUpLoadUtil.getInstance().mOnNeedUploadAdPlay = null
            CenterAdHelper.mCenterAdProvider = null
        }

        mHandler?.removeMessages(HIDEEN_CHOICE)
        mHandler?.removeMessages(DEFAULT_MEDIA_REQUEST_FOCUS)
        mHandler?.removeMessages(HIDEEN_CONTINUED_HINT)
        mHandler = null
        PayManager.getInstance().destroy()
        findViewById<SmallWindowPlayView>(R.id.waterfall_detail_header_play_view)?.release()
        VideoDetail.clear()
        PaidPayDetail.clear()
    }

    override fun getPageName(): String {
        return ""
    }

    override fun isMVVM(): Boolean {
        return false
    }

    override fun needUploadPage(): Boolean {
        return false
    }


}
