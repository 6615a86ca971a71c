/*
 * Runs the home screen of a TV app. The screen has a top tab list, a paged waterfall content area
 * driven by a main presenter, and a multi-window video player inside the page. onCreate sets the
 * layout, subscribes to EventBus, registers a network receiver and builds the player manager.
 * setupMainPresenter, an override called by the BrowserActivity base, wires the tab list
 * presenter, the content presenter and its item and page presenters into HomeMainPresenter, then
 * starts the privacy and upgrade checks. Fields such as mainP, curPosition, mTabData and
 * isNeedRegetCustomizedPage are shared by presenter callbacks, EventBus handlers and key handling,
 * and onDestroy unregisters and nulls them.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.Glide
import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.app.EduAppExt
import com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding
import com.lorvirel.edu.lexue.frontend.device.DeviceManager
import com.lorvirel.edu.lexue.frontend.event.HomeWaterfallRequestFocusEvent
import com.lorvirel.edu.lexue.frontend.event.NetEvent
import com.lorvirel.edu.lexue.frontend.event.PeriodChangeEvent
import com.lorvirel.edu.lexue.frontend.event.PersonalBottomClickEvent
import com.lorvirel.edu.lexue.frontend.manager.HomeBgManager
import com.lorvirel.edu.lexue.frontend.manager.HomeMenuManager
import com.lorvirel.edu.lexue.frontend.modelRepository.UserPeriodRepository
import com.lorvirel.edu.lexue.frontend.models.ResourceModel
import com.lorvirel.edu.lexue.frontend.models.menuContent.MenuModel
import com.lorvirel.edu.lexue.frontend.player.PlayerManagerFactory
import com.lorvirel.edu.lexue.frontend.receiver.NetworkChangeReceiver
import com.lorvirel.edu.lexue.frontend.report.MobAnalyze
import com.lorvirel.edu.lexue.frontend.report.bean.PageVisitDetail
import com.lorvirel.edu.lexue.frontend.report.bean.UseDuration
import com.lorvirel.edu.lexue.frontend.user.message.SignUpMessage
import com.lorvirel.edu.lexue.frontend.utils.ChannelUtil
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper
import com.lorvirel.edu.lexue.frontend.utils.DateUtil
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil
import com.lorvirel.edu.lexue.frontend.utils.getBoolean
import com.lorvirel.edu.lexue.frontend.utils.getInt
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod
import com.lorvirel.edu.lexue.frontend.utils.LogUtil
import com.lorvirel.edu.lexue.frontend.utils.NavHelper
import com.lorvirel.edu.lexue.frontend.utils.PortUtil
import com.lorvirel.edu.lexue.frontend.utils.ScreenAdapterUtil
import com.lorvirel.edu.lexue.frontend.utils.SharedPreferencesUtils
import com.lorvirel.edu.lexue.frontend.utils.ToastUtil
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.cell.HomePlayerItemHelper
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.cell.WaterfallPlayerControl
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.customized_func.CustomizedFuncItemPresenter
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.func.FuncItemPresenter
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter.ContentPresenterHub
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter.HomeMainPresenter
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter.IconTextItemPresenter
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter.LoginItemPresenter
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter.LogoutItemPresenter
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter.MineWaterfallPagePresenter
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter.MyPendingComponentPresenter
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter.PlaceHolderPresenterImpl
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter.SimpleTabItemPresenter
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter.VipInfoItemPresenter
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.provider.CustomizedFuncDataProvider
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.provider.FuncDataProvider
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.provider.HomeTabDataProvider
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.provider.MineDataProvider
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.provider.WaterfallPageDataProvider
import com.lorvirel.edu.lexue.frontend.view.message.NotificationManager
import com.lorvirel.edu.lexue.frontend.viewModel.HomeViewModel
import com.lorvirel.edu.lexue.frontend.viewModel.PersonalViewModel
import com.lorvirel.edu.tvplayer.ActivityManager
import com.lorvirel.edu.tvplayer.HomeWatcherReceiver
import com.lorvirel.edu.tvplayer.event.OpenWebEvent
import com.lorvirel.edu.tvplayer.utils.EPUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import solradex.analysis.CommonExposureAnalyzeManager
import solradex.analysis.EventID
import solradex.analysis.PageAnalyzeManager
import solradex.analysis.TabExposureAnalyzeManager
import solradex.baseui.FConfig
import solradex.baseui.misc.ItemDecorations
import solradex.baseui.view.TVRootView
import solradex.blueprint.Config
import solradex.blueprint.app.TabItem
import solradex.blueprint.app.browser.BaseMainPresenter
import solradex.blueprint.app.browser.ITabListMod
import solradex.blueprint.app.mod.CommonTabListModPresenter
import solradex.blueprint.app.mod.ICommonTabListMod
import solradex.blueprint.app.mod.TabModFragment
import solradex.item.utils.DimensUtil
import solradex.player.logging.PLog
import solradex.player.manager.IPlayerManager
import solradex.waterfall.WaterfallUtils
import solradex.waterfall.app.BrowserActivity
import solradex.waterfall.app.BrowserManager
import solradex.waterfall.app.WaterfallApp
import solradex.waterfall.app.WaterfallMainPresenter
import solradex.waterfall.app.WaterfallPagePresenter
import solradex.waterfall.app.WaterfallViewPagerMod
import solradex.waterfall.app.WaterfallViewPagerModPresenter
import kotlin.jvm.internal.Ref

/**
 * 首页主界面
 */
class HomePageActivity : BrowserActivity(), WaterfallPlayerControl.WaterfallPlayerControlKeeper {

    /**
     * Kept so that onDestroy can call destroy on the same instance that setupMainPresenter
     * registered under key "10".
     */
    private var mLoginItemPresenter: LoginItemPresenter? = null
    /**
     * Created in setupMainPresenter from waterfallPagePresenter and passed to
     * ContentPresenterHub.registerPlayerPresenters together with playerManager.
     */
    private var playerItemHelper: HomePlayerItemHelper? = null

    /**
     * Set true in onCreate and cleared by the first onResume, so OnResumeRunnable is posted once
     * per activity creation rather than on every resume.
     */
    private var showNotification = false
    /**
     * Starts as an ActivityPlayerControl bound to this activity. Pause, resume and back-key
     * handling all reach it through getWaterfallPlayerControl, so after the setter replaces it, or
     * after onDestroy sets it to null, those calls go to the new control or do nothing.
     */
    private var waterfallPlayerControl: WaterfallPlayerControl? = WaterfallPlayerControl.ActivityPlayerControl(this)
    override fun getWaterfallPlayerControl(): WaterfallPlayerControl? {
        return waterfallPlayerControl
    }

    override fun setWaterfallPlayerControl(waterfallPlayerControl: WaterfallPlayerControl?) {
        this.waterfallPlayerControl = waterfallPlayerControl
    }

    var isShowPic = false

    /**
     * 是否需要重新拉取定制课堂页面数据
     */
    private var isNeedRegetCustomizedPage = false

    /**
     * Obtained in setupMainPresenter. It is null before that call and after onDestroy, so every
     * use goes through a safe call and silently does nothing then.
     */
    internal var viewModel: HomeViewModel? = null

    //主tab的view 和 presenter
    private var mMainTab: ITabListMod.View? = null
    /**
     * Built in setupMainPresenter around the tab list fragment, with a HomeTabDataProvider as its
     * data source; it becomes the first argument of HomeMainPresenter.
     */
    private var tabListPresenter: ICommonTabListMod.Presenter? = null

    //内容的presenter
    private var contentPresenter: WaterfallViewPagerModPresenter? = null

    /**
     * Default page presenter for the waterfall pager. setupMainPresenter sets its callback inside
     * the HomeMainPresenter apply block, after contentPresenter exists.
     */
    private var waterfallPagePresenter: WaterfallPagePresenter? = null
    /**
     * Registered with the content presenter under the page key "mine", and reachable from other
     * classes through the companion getMinePagePresenter.
     */
    private var minePagePresenter: MineWaterfallPagePresenter? = null
    /**
     * Kept only so that onDestroy can destroy it; it is registered under item key "7".
     */
    private var funcItemPresenter: FuncItemPresenter? = null

    //主view
    internal var homeRootView: TVRootView? = null
    /**
     * Looked up in onCreate; this class only stores the reference and never changes its
     * visibility.
     */
    internal var loading: View? = null

    /**
     * The same object that setupMainPresenter returns to the base class. Back handling, tab moves
     * and login changes go through it, and each use is a no-op after onDestroy sets it to null.
     */
    var mainP: WaterfallMainPresenter? = null

    /**
     * A null value means no receiver is registered. registerHomeKeyReceiver sets it and
     * unregisterHomeKeyReceiver clears it, so the pair never registers twice or unregisters twice.
     */
    private var mHomeKeyReceiver: HomeWatcherReceiver? = null


    /**
     * 启动参数 backQuit 为 true 时 返回键不先回退到 Tab，直接走退出逻辑
     */
    private var backQuit = false

    /**
     * 退出页面是否需要弹框拦截  默认true
     */
    private var exitDetain = true

    companion object {
        /**
         * Returns the mine page presenter only when the given context is this activity itself; for
         * any other context, such as the application context, it returns null.
         */
        fun getMinePagePresenter(context: Context): MineWaterfallPagePresenter? {
            return if (context is HomePageActivity) {
                context.minePagePresenter
            } else {
                null
            }
        }
    }

    /**
     * Tab 列表数据
     */
    internal var mTabData: Any? = null

    /**
     * 当前页下标
     */
    internal var curPosition = 0

    /**
     * 首页主playerView
     */
    private lateinit var homePlayerRootView: FrameLayout

    /**
     * 首页多窗口 player
     */
    private lateinit var playerManager: IPlayerManager

    /**
     * 网络监听
     */
    private var mNetworkChangeReceiver: NetworkChangeReceiver? = null
    /**
     * 是否已检查过选课期弹框
     */
    private var isCheckShowSelectPeriod = false

    /**
     * The order of steps matters here: density before super.onCreate, the layout before the
     * findViewById calls, and playerManager last, because the lateinit players field is read later
     * by onPause, onNetChanged and setupMainPresenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied before super.onCreate so that views inflated afterwards use the custom density;
        // onResume applies it again.
        ScreenAdapterUtil.applyDefaultCustomDensity(this)
        super.onCreate(savedInstanceState)
        ActivityManager.getInstance().open(this)
        PageAnalyzeManager.getInstance().onPageStartEvent("home", "首页", getFromName())
        // The three debug flags are forced off on every creation, whatever values they held
        // before.
        FConfig.DEBUG = false
        Config.DEBUG = false
        WaterfallApp.DEBUG = false
        setContentView(R.layout.activity_home_page_layout)
        showNotification = true
        // These lookups need setContentView to have run first; homePlayerRootView is lateinit and
        // is read by initPlayerManager.
        homeRootView = findViewById(R.id.home_root_view)
        homePlayerRootView = findViewById(R.id.home_player_root_view)
        loading = findViewById(R.id.loading)
        // Balanced by the unregister call in onDestroy. Every @Subscribe handler below runs on the
        // main thread.
        EventBus.getDefault().register(this)

        // backQuit and exitDetain are read only from the starting intent; onNewIntent does not
        // read them again.
        getParams(intent)

        mNetworkChangeReceiver = NetworkChangeReceiver()
        mNetworkChangeReceiver?.registerReceiver(this)

        NotificationManager.getInstance().init(this)

        uploadPage()

        // Must run before anything reads playerManager, including setupMainPresenter, which passes
        // it on to the player presenters.
        initPlayerManager()
    }

    /**
     * Creates the home multi-window player manager, attaches it to the player root view, and logs
     * the time taken in milliseconds when debug logging is on.
     */
    private fun initPlayerManager() {
        val startTime = System.currentTimeMillis()
        // 首页多窗口player
        playerManager = PlayerManagerFactory.generateHomeVideoPlayerManager(this)
        playerManager.setPlayerRootView(homePlayerRootView)
        val endTime = System.currentTimeMillis()
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d("PlayerManager", "#$this-----${endTime - startTime}---->>>>>")
        }
    }

    /**
     * 用于判断是否获取升级弹框的资源
     */
    private fun getUpgradePopResource() {
        // The stored count gates the request: at 0, 1 or 2 the resource is requested, and from 3
        // on it is skipped.
        if (SharedPreferencesUtils.getInt("boot_window_show_count_key", 0) > 2) {
            return
        }

        viewModel?.getUpgradePopResource(lifecycle, UpgradePopResourceListener())
    }

    /**
     * 上传启动页面
     */
    private fun uploadPage() {
        // Reports a visit to the home page, using the source name resolved by getFromName.
        val info = PageVisitDetail("0", "首页", getFromName())
        MobAnalyze.onPageVisit(info)
    }

    /**
     * A non-empty "from_name" extra overwrites the shared EduAppExt.pageFromName. When the extra
     * is missing or empty, the previously stored name is returned, so a later launch without the
     * extra reports the last known source.
     */
    private fun getFromName(): String {
        val fromName = intent.getStringExtra("from_name")
        if (!fromName.isNullOrEmpty()) {
            EduAppExt.pageFromName = fromName
        }
        return EduAppExt.pageFromName
    }

    /**
     * Only the tab navigation extras are read again for a new intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        newIntentGetParams(intent)
    }

    override fun onPause() {
        super.onPause()
        // Position 0 is treated as the mine page here, in onResume and in exposureAd, so the mine
        // presenter is paused only while it is the current page.
        if (curPosition == 0) {
            minePagePresenter?.onPause()
        }

        getWaterfallPlayerControl()?.onActivityPause(this)

        // Any exception from stopping the player is swallowed, so the rest of onPause still runs.
        try {
            playerManager.stop()
        } catch (e: Exception) {
        }

        // 切换至后台时释放缓存
        if (DeviceManager.getInstance().useLowMemoryConfig()) {
            try {
                Glide.get(this).clearMemory()
                System.gc()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }


    override fun onResume() {
        super.onResume()

        // Both flags are set on every resume, so the VIP and order data are marked for refresh
        // each time the screen comes back.
        MineDataRefreshHelper.isNeedUpdateVIP = true
        MineDataRefreshHelper.isNeedUpdateOrder = true

        ScreenAdapterUtil.applyDefaultCustomDensity(this)

        getWaterfallPlayerControl()?.onActivityResume(this)

        // Called on every resume; the null guard inside keeps it to one registration until
        // onDestroy unregisters it.
        registerHomeKeyReceiver(this)
        if (curPosition == 0) {
            minePagePresenter?.onResume()
        }

        // Posts OnResumeRunnable 200 ms later on the main-thread Handler, and only on the first
        // resume after onCreate.
        if (showNotification) {
            Handler().postDelayed(OnResumeRunnable, 200)
            showNotification = false
        }
    }


    /**
     * Runs at most once per activity instance. The flag is set before the preference checks, so a
     * failed or skipped check is not retried.
     */
    internal fun checkShowSelectPeriod() {
        if (isCheckShowSelectPeriod) {
            return
        }

        isCheckShowSelectPeriod = true
        val lastShowTime = SharedPreferencesUtils.getString("period_show_time", "")
        val lastShowCount = SharedPreferencesUtils.getInt("period_show_count", 0)
        // The fetch happens only when the last show date differs from today's date string and
        // fewer than 4 shows are recorded. For example, a show yesterday with a count of 3
        // fetches, while a count of 4 never does. The count travels to the callback in an IntRef.
        if(lastShowTime != DateUtil.getYYYY_MM_DD() && lastShowCount < 4) {
            UserPeriodRepository().fetchPeriodDetail(CheckShowSelectPeriodCallback(this, Ref.IntRef().also { it.element = lastShowCount }))
        }
    }

    /**
     * 通过参数跳转到指定的页面
     */
    private fun newIntentGetParams(intent: Intent) {
        // The tab code takes priority. If the code matches no tab, the parsed
        // "currentPagePosition5_0" value is used, and it defaults to -1 when absent. For example,
        // with an unknown code and no position extra, pos becomes -1 and nothing happens.
        val tabCode = intent.getStringExtra("homeDefaultTabCode")
        val currentPositionStr = intent.getStringExtra("currentPagePosition5_0")
        val currentPosition = getInt(currentPositionStr, -1)
        val pos = getDefaultPositionWithCode(tabCode ?: "", currentPosition)
        if (pos < 0) {
            return
        }

        try {
            // The main presenter's back handling runs first, and the tab move is posted 300 ms
            // after it.
            mainP?.onBackPressed()
            Handler().postDelayed({
                tabToPosition(pos)
            }, 300)
        } catch (e: NumberFormatException) {
        }
    }

    /**
     * 移动到指定位置
     */
    internal fun tabToPosition(position: Int) {
        // Does nothing until mainP exists. It animates the content pager, moves focus to the same
        // tab index, and then records the index in curPosition.
        val mainP = mainP ?: return
        mainP.waterfallContentPresenter.changeFragmentPositionAnimated(position)
        mainP.getTabList()?.requestFocus(position)
        curPosition = position
    }

    /**
     * 从首页启动信息中获取信息
     */
    private fun getParams(intent: Intent?) {
        // exitDetain is read with true as its fallback, so the exit dialog path stays on unless
        // the extra turns it off.
        backQuit = getBoolean(intent?.getStringExtra("backQuit"))
        exitDetain = getBoolean(intent?.getStringExtra("exitDetain"), true)
    }

    /**
     * Reads the lateinit playerManager, so it needs onCreate to have finished initPlayerManager.
     * Both fragment casts require the layout's home_top and home_content fragments to implement
     * these interfaces.
     */
    override fun setupMainPresenter(): BaseMainPresenter {
        val context: Context = this
        val tabListView = supportFragmentManager.findFragmentById(R.id.home_top) as ITabListMod.View
        mMainTab = tabListView

        //设置 tab 间距
        tabListView.addItemDecoration(
                ItemDecorations.SimpleBetweenItem(
                        DimensUtil.dp2Px(context, 0f)))

        //设置菜单栏的样式
        val builder = SimpleTabItemPresenter.Builder()
        // Tabs use an 18dp text size, and the item decoration above adds 0dp between tabs.
        builder.textSize = DimensUtil.dp2Px(context, 18f)
        tabListView.setTabItemPresenter(builder.build())

        // 设置数据源
        val tabDataProvider = HomeTabDataProvider(this)
        tabListPresenter = CommonTabListModPresenter(tabListView)
        tabListPresenter?.dataProvider = tabDataProvider
        LogUtil.d("HomePage :: ==> tabListView : $tabListView , tabListPresenter : $tabListPresenter")

        //设置界面
        val waterfallView =
                supportFragmentManager.findFragmentById(R.id.home_content) as WaterfallViewPagerMod.View
        // 页面数据入口
        val dataProvider = WaterfallPageDataProvider(this)
        val basePresenter = WaterfallPagePresenter(dataProvider)
        basePresenter.setEnableLoadingPage(true)

        waterfallPagePresenter = basePresenter
        // The non-null assertion relies on the assignment just above.
        playerItemHelper = HomePlayerItemHelper(this, waterfallPagePresenter!!)

        // 瀑布流控件的点击事件
        val clickListener = OnWaterfallItemClickListener(context, "首页")

        // The same clickListener is later given to the mine page generator, so clicks on both
        // kinds of page are reported as "首页".
        contentPresenter = WaterfallViewPagerModPresenter(
                this,
                waterfallView,
                this.waterfallPagePresenter!!,
                clickListener)

        // 添加播放控制
        val control = getWaterfallPlayerControl()
        // The player control needs the content presenter to follow waterfall paging.
        control?.waterfallContent = contentPresenter

        contentPresenter?.setChangeFragmentAnimated(true)
        if (contentPresenter != null) {
            // Default presenters are registered first, then the player presenters, then the
            // screen-specific ones below, each under a string key.
            ContentPresenterHub.registerDefaultPresenters(context, contentPresenter!!)

            ContentPresenterHub.registerPlayerPresenters(this, playerItemHelper, playerManager, waterfallView, contentPresenter!!)
            contentPresenter?.registerComponentPresenter(
                    "pending_list",
                    MyPendingComponentPresenter(PlaceHolderPresenterImpl())
            )
            mLoginItemPresenter = LoginItemPresenter()
            contentPresenter?.registerItemPresenter(
                    "10",
                    mLoginItemPresenter!!
            )
            contentPresenter?.registerItemPresenter(
                    "icon_text_h",
                    IconTextItemPresenter(R.layout.item_icon_text_h, context)
            )
            contentPresenter?.registerItemPresenter(
                    "icon_text_v",
                    IconTextItemPresenter(R.layout.item_icon_text_v, context)
            )
            contentPresenter?.registerItemPresenter(
                    "item_course",
                    IconTextItemPresenter(R.layout.item_course, context)
            )

            contentPresenter?.registerItemPresenter(
                    "item_vip_info",
                    VipInfoItemPresenter()
            )

            contentPresenter?.registerItemPresenter(
                    "item_logout",
                    LogoutItemPresenter()
            )
            //我的页面 功能区块
            funcItemPresenter = FuncItemPresenter().setDataProvider(FuncDataProvider())
            contentPresenter?.registerItemPresenter(
                "7",
                    funcItemPresenter!!
            )
            //我的页面,个性化推荐区块
            contentPresenter?.registerItemPresenter(
                "9",
                CustomizedFuncItemPresenter(this)
                    .setDataProvider(CustomizedFuncDataProvider())
            )

            //我的页面
            val mineDataProvider = MineDataProvider(this)
            // The mine page gets its own generator built with the shared click listener, a
            // callback into contentPresenter, and the same view pager, and is then registered as
            // page "mine".
            minePagePresenter = MineWaterfallPagePresenter(mineDataProvider)
            minePagePresenter?.let {
                val waterfallGenerator = WaterfallPagePresenter.DefaultGenerator(clickListener)
                it.setWaterfallGenerator(waterfallGenerator)
                it.callback = WaterfallViewPagerModPresenter.WaterfallPagePresenterCallback(contentPresenter!!)
                it.setWaterfallViewPager(contentPresenter!!)
                contentPresenter?.registerPagePresenter("mine", it)
            }
        }

        // Tab 1 is the default tab, and curPosition is set to match, so the mine page at position
        // 0 is not current at start. The content is padded by 200 wp converted to px.
        mainP = HomeMainPresenter(tabListPresenter!!, contentPresenter!!)
                .apply {
                    val defaultHomeTabPosition = 1
                    this.defaultHomeTabPosition = defaultHomeTabPosition
                    curPosition = defaultHomeTabPosition

                    val offsetY = WaterfallUtils.wpToPx(context, 200)
                    contentTopPadding = offsetY
                    checkTabSlideYValue = 60
                    enableSmoothChangePage = true
                    // Set here because it needs both this activity and the now non-null
                    // contentPresenter.
                    waterfallPagePresenter?.callback = WaterfallPageCallback(this@HomePageActivity, this@HomePageActivity.contentPresenter!!)
                    callback = MainPresenterCallback(this@HomePageActivity)
                }

        // The exit resource is requested right away, so it can be ready when the back key later
        // leads to the exit dialog.
        viewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)
        viewModel?.getExitResource(lifecycle)
        // A stored 0 means the privacy agreement is not yet accepted. Choice 0 closes the
        // activity. Choice 1 stores 1 and then checks the upgrade resource unless ChannelUtil
        // reports that channel. An already accepted agreement checks the upgrade resource with no
        // channel test.
        if (SharedPreferencesUtils.getInt("privacy_agreement1", 0) == 0) {
            DialogUtil.showLoginAgreementDialog(context, object : DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface?, index: Int) {
                    if (index == 0) {
                        finish()
                    } else if (index == 1) {
                        /**
                         * 记录已同意隐私协议
                         */
                        SharedPreferencesUtils.putInt(
                                "privacy_agreement1",
                                1
                        )
                        if (!ChannelUtil.isSkyworthChannel(applicationContext)) {
                            getUpgradePopResource()
                        }
                    }
                }
            })
        } else {
            getUpgradePopResource()
        }
        // Returns the same presenter stored in mainP for the base class to use.
        return mainP!!
    }

    /**
     * 重新获取个性化推荐页面
     */
    internal fun regetPageData() {
        // The flag is cleared only when the current tab is the "DINGZHIKETANG" page. On any other
        // tab it stays set, so a later call retries.
        if (!isNeedRegetCustomizedPage) {
            return
        }
        val menuModel = HomeMenuManager.getInstance().menuModel ?: return
        // Guards the index: with 3 menu entries and curPosition 3, the method returns here and the
        // flag stays set.
        if (menuModel.value?.size ?: 0 <= curPosition) {
            return
        }

        val model = menuModel.value?.get(curPosition) ?: return
        if ("DINGZHIKETANG" != model.code) {
            return
        }

        isNeedRegetCustomizedPage = false

        (waterfallPagePresenter?.getWaterfallViewPager()?.baseView as WaterfallViewPagerMod.View?)
                ?.findCurrentPageInterface()?.let {
            val recyclerView = it.getPageRecyclerView()
            if (recyclerView?.hasFocus() == true) {
                val context = recyclerView.context ?: return@let
                val browserManager = BrowserManager.from(context)
                val presenter = browserManager?.mainPresenter
                presenter?.focusBackToCurrentTab()
            }
        }
        // Reloads through the activity's browserManager, not the local one declared inside the let
        // block above.
        browserManager.reloadCurrentPage()
    }

    /**
     * 通过code可获取数据源的位置索引顺序
     *
     * @param defaultCode String
     * @return Int
     */
    @Suppress("SameParameterValue")
    internal fun getDefaultPositionWithCode(defaultCode: String, position: Int = 1): Int {
        // Returns the index of the first tab whose code matches: TabItem supplies its type and
        // MenuModel its code. With no match, or while mTabData is null, the fallback position is
        // returned. For example, codes [A, B, C] and "C" give 2, and "Z" gives the fallback.
        val dataProvider = mTabData as MutableList<*>?
        var menuCode: String?

        dataProvider?.forEachIndexed { index, data ->
            menuCode = when (data) {
                is TabItem -> data.type as String
                is MenuModel -> data.code
                else -> null
            }

            LogUtil.d("onTabListLoaded ===== menuCode :: ${menuCode}=======" + " >>>>>>>>>>>")
            if (defaultCode == menuCode) {
                return index
            }
        }

        return position
    }


    internal fun setBg() {
        // Does nothing on channels without background support. Otherwise the background at index
        // curPosition is applied to the root view, with shape_all_bg as the default drawable.
        if (!ContextWrapper.isSupportChannelBg()) {
            return
        }

        val bgImgs = HomeBgManager.getInstance().bgImgs
        val bgs = bgImgs.value
        bgs?.run {
            PlateBinding.setLayoutBg(homeRootView, get(curPosition), R.drawable.shape_all_bg)
        }

    }

    internal fun exposureAd(position: Int) {
        LogUtil.d("exposureAd position :: $position")

        /**
         * 我的模块没有广告
         */
        if (position == 0) {
            return
        }
        val ads = HomeBgManager.getInstance().ads
        val adArray = ads.value
        adArray?.let {
            val ad = it[position]
            ad?.let {
                it.content?.size
            }
        }
    }

    /**
     * Start of the tab interval being measured. It is set when the activity is constructed and
     * reset only when portTab reports.
     */
    private var resumeTime: Long = System.currentTimeMillis()

    //汇报时长
    internal fun portTab(tabName: String, tabCode: String) {
        // Intervals under one second are ignored without resetting the start. For example, an 800
        // ms visit is folded into the next report, while a 5000 ms visit is reported and restarts
        // the clock.
        val duration = System.currentTimeMillis() - resumeTime
        if (duration < 1000) {
            return
        }
        PortUtil.portTab(javaClass.canonicalName, tabName, duration)
        resumeTime = System.currentTimeMillis()

        MobAnalyze.onUseDuration(UseDuration(tabCode, tabName, duration.toString()))
    }

    /**
     * 曝光
     */
    internal fun tabExposure(tabId: String, tabName: String) {
        TabExposureAnalyzeManager.getInstance().onTabStartExposureEvent(tabId, tabName)
    }


    /**
     * Receiver unregistering is wrapped in its own try, so a failure there does not stop the rest
     * of the cleanup. EventBus is unregistered first, so no handler runs against the fields nulled
     * below.
     */
    override fun onDestroy() {
        super.onDestroy()
        ActivityManager.getInstance().close(this)
        EventBus.getDefault().unregister(this)
        try {
            unregisterHomeKeyReceiver(this)
            if (mNetworkChangeReceiver != null) {
                mNetworkChangeReceiver?.unregisterReceiver(this)
            }
            mNetworkChangeReceiver = null
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        DialogUtil.release()
        showNotification = false
        NotificationManager.getInstance().release()
        homeRootView?.removeAllViews()
        homeRootView = null

        mainP = null
        viewModel = null
        // Presenters are destroyed before their fields are nulled, so each destroy call reaches
        // the live instance.
        minePagePresenter?.destory()
        funcItemPresenter?.destroy()
        mLoginItemPresenter?.destroy()
        minePagePresenter = null
        funcItemPresenter = null
        mNetworkChangeReceiver = null
        mMainTab = null
        tabListPresenter = null
        contentPresenter = null
        setWaterfallPlayerControl(null)
        try {
            Glide.get(this).clearMemory()
            System.gc()
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        try {
            HomeMenuManager.getInstance().release()
        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }

    /**
     * 网络变化回调
     * @param event NetEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetChanged(event: NetEvent) {
        // On reconnect, playback resumes only when the manager is enabled and not already playing;
        // on disconnect it is stopped.
        if (event.isConnected) {
            if (playerManager.isEnabled) {
                if (!playerManager.isPlaying) {
                    playerManager.resume()
                }
            }
        } else {
            // 网络断开，停止播放
            playerManager.stop()
        }
    }

    /**
     * 切换选课期修改个性化推荐页面
     * @param event PeriodChangeEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPeriodChanged(event: PeriodChangeEvent) {
        // The page is flagged and a reload is tried now; if another tab is current, the flag waits
        // for a later regetPageData call.
        isNeedRegetCustomizedPage = true
        regetPageData()
    }

    /**
     * 个人中心底部点击回调
     * @param event PersonalBottomClickEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPersonalBottomClick(event: PersonalBottomClickEvent) {
        // The logout code records an exposure event and asks for confirmation, and the log upload
        // code asks for confirmation. Any other code shows a progress dialog and loads that code's
        // URL, and ResourceChangedObserver handles the result.
        when {
            TextUtils.equals(event.code, "PERSONAL_BOTTOM_LOGOUT") -> {
                // 点击退出按钮埋点
                CommonExposureAnalyzeManager.getInstance().onStartExposureEvent(
                        EventID.LOGOUT_EXPOSURE_EVENT_ID.getEventId(),
                        EventID.LOGOUT_EXPOSURE_EVENT_ID.getEventName(), "home", "首页")
                DialogUtil.showCommonDialog(this, "",
                        ContextWrapper.getString(R.string.is_login_out),
                        ContextWrapper.getString(R.string.confirm_login_out),
                        ContextWrapper.getString(R.string.cancel_login_out),
                        PersonalLogoutListener(event))
            }
            TextUtils.equals(event.code, "PERSONAL_BOTTOM_LOG_UPLOAD") -> DialogUtil.showCommonDialog(this, "",
                    ContextWrapper.getString(R.string.confirm_upload_log),
                    ContextWrapper.getString(R.string.sure_pay),
                    ContextWrapper.getString(R.string.cancel),
                    LogUploadClickListener)
            else -> {
                val model = PersonalViewModel()
                DialogUtil.showProgressDialog(this)
                model.loadBottomUrl(lifecycle, event.code)
                        .observe(this, ResourceChangedObserver(this))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginChanged(ms: SignUpMessage) {
        Log.d("HomeMainPresenter", "onLoginChanged ms :$ms")
        // Goes back only for a logout that asks for it. Any login change then flags the customized
        // page for reload.
        if(ms.isLogout) {
            if (ms.isNeedBack) {
                mainP?.onBackPressed()
            }
        }
        isNeedRegetCustomizedPage = true
        regetPageData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenWeb(event: OpenWebEvent) {
        // A non-empty URL is passed on as the webUrl query parameter of an in-app route.
        val url = event.webUrl
        if (!TextUtils.isEmpty(url)) {
            NavHelper.router(this@HomePageActivity, "lexue://app.example/com.lorvirel.edu.lexue.frontend.action.ACTIVITY?webUrl=${url}")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun waterfallRequestFocus(event: HomeWaterfallRequestFocusEvent) {
        // Focus is requested only when the current page's list already has children.
        val viewPagerView = waterfallPagePresenter?.getWaterfallViewPager()?.baseView as WaterfallViewPagerMod.View?
        viewPagerView?.findCurrentPageInterface()?.getPageRecyclerView()?.run {
            if (childCount > 0) {
                getRecyclerView()?.requestFocus()
            }
        }
    }

    internal fun showErrorResource() {
        // The toast uses the application-level context from ContextWrapper instead of this
        // activity.
        GlobalMethod.showToast(
            ContextWrapper.getContext(),
            ContextWrapper.getString(R.string.not_support_resource_type)
        )
    }

    /**
     * Key-up events are consumed here, so only key-down drives the logic below. Every back or
     * escape key-down returns true; other keys go to the base class.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_UP) {
            return true
        }

        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE) {
            /**
             * backQuit: true 时 不回退到 Tab，直接走退出逻辑
             */
            if (!backQuit) {
                mainP?.let {
                    // Back is handled inside the tabs only when the tab fragment's list has
                    // children. Otherwise, or when mainP is null, control falls through to the
                    // exit path below.
                    if (mMainTab != null && (mMainTab as TabModFragment).recyclerView?.childCount ?: 0 > 0) {

                        // 消费返回事件，未消费时走退出逻辑
                        if (!(it.onBackPressed())) {
                            if (exitDetain) {
                                quitBusiness()
                            } else {
                                exitApp()
                            }
                        } else {
                            // When the presenter consumes back, the player control gets
                            // onWaterfallScroll(1, 0) now and onWaterfallScroll(0, 0) 500 ms
                            // later.
                            getWaterfallPlayerControl()?.onWaterfallScroll(1, 0)
                            Handler().postDelayed(object : Runnable {
                                override fun run() {
                                    getWaterfallPlayerControl()?.onWaterfallScroll(0, 0)
                                }
                            }, 500)
                        }
                        return true
                    }
                }
            }

            if (exitDetain) {
                quitBusiness()
                return true
            } else {
                exitApp()
                return true
            }

        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    fun getCurrentTab(): MenuModel? {
        // Reads the tabs from the base class's mainPresenter tab list provider; the selected
        // position defaults to 0 when the tab list is missing.
        val tabDataProvider = mainPresenter?.getTabList()?.dataProvider as HomeTabDataProvider
        val tabs: List<MenuModel>? = tabDataProvider.tabs
        val currentSelectPosition = mainPresenter?.getTabList()?.getCurrentSelectPosition() ?: 0
        return tabs?.get(currentSelectPosition)
    }


    private fun quitBusiness() {
        // Does nothing when the view model is gone or gives no exit ad. Each call adds a new
        // QuitBusinessObserver to the returned data.
        viewModel?.getExitAd()?.let {
            val observer = QuitBusinessObserver(this)
            it.observe(this, observer)
        }
    }


    internal fun reGetExitResource() {
        // isRegeting prevents a second request while one is pending. It is cleared only when the
        // observer receives a value, which then goes straight to showExitDialog.
        if (isRegeting) {
            return
        }

        isRegeting = true
        viewModel?.getExitResource(lifecycle)?.observe(this, object : Observer<ResourceModel?> {
            override fun onChanged(resourceModel: ResourceModel?) {
                isRegeting = false
                showExitDialog(resourceModel)
            }
        })
    }

    var isRegeting = false

    internal fun showExitDialog(resourceValue: ResourceModel?) {
        // A missing exit resource exits at once. Otherwise the dialog's listener ignores the
        // clicked index, so any choice closes the dialog and exits.
        if (resourceValue == null) {
            exitApp()
            return
        }
        DialogUtil.showExitDialog(this, getString(R.string.confirm_exit),
                getString(R.string.cancel_exit),
                resourceValue,
                true,
                object : DialogInterface.OnClickListener {
                    override fun onClick(di: DialogInterface?, index: Int) {
                        DialogUtil.cancelDialog()
                        exitApp()
                    }
                })
    }

    /**
     * 退出app
     */
    internal fun exitApp() {
        // Releases the toast helper before exiting. The last argument tells EPUtils whether the
        // current channel is the one ChannelUtil checks.
        ToastUtil.getInstance(this).release()
        EPUtils.exitApp(this@HomePageActivity, false, true, ChannelUtil.isCoocaaChannel(ContextWrapper.getContext()))
    }

    /**
     * Uses the system close-dialogs broadcast as the trigger for HomeWatcherReceiver.
     */
    private fun registerHomeKeyReceiver(context: Context) {
        // 已注册时不重复注册，避免旧的接收器无法注销
        if (mHomeKeyReceiver != null) {
            return
        }
        mHomeKeyReceiver = HomeWatcherReceiver()
        val homeFilter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        context.registerReceiver(mHomeKeyReceiver, homeFilter)
    }

    private fun unregisterHomeKeyReceiver(context: Context) {
        if (null != mHomeKeyReceiver) {
            context.unregisterReceiver(mHomeKeyReceiver)
            mHomeKeyReceiver = null
        }
    }


}
