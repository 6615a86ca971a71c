/*
 * Shows a topic page as a waterfall list. initView reads the intent, then doBusiness builds the
 * Waterfall around the layout's page view and asks TopicPresenter for data; the presenter answers
 * through onDataSuccess or onFail. onDataSuccess may strip a leading virtual placeholder section
 * and add its height to top, which the item decoration reads as the first row's top offset. A
 * scroll listener swaps the backdrop between the page's image and a palette background depending
 * on scroll depth, and isShowPic makes each swap happen once per crossing. The topic code and name
 * fill placeholders in clicked action URLs and in the page-visit report.
 */
package com.lorvirel.edu.lexue.frontend.view.activity

import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding
import com.lorvirel.edu.lexue.frontend.device.DeviceManager
import com.lorvirel.edu.lexue.frontend.manager.HomeBgManager
import com.lorvirel.edu.lexue.frontend.report.MobAnalyze
import com.lorvirel.edu.lexue.frontend.report.bean.PageVisitDetail
import com.lorvirel.edu.lexue.frontend.utils.containsArr
import com.lorvirel.edu.lexue.frontend.utils.getBoolean
import com.lorvirel.edu.lexue.frontend.utils.LogUtil
import com.lorvirel.edu.lexue.frontend.utils.NavHelper
import com.lorvirel.edu.lexue.frontend.view.base.BaseActivity
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.OnWaterfallItemClickListener
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.customized_func.CustomizedFuncItemPresenter
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.datatransfrom.WaterfallModelTransform
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.domain.PageModel
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter.ContentPresenterHub
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter.PlateItemPresenter
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.provider.CustomizedFuncDataProvider
import com.lorvirel.edu.lexue.frontend.view.presenter.TopicPresenter
import com.lorvirel.edu.lexue.frontend.widget.TopWaterfallPageView

import solradex.analysis.PageAnalyzeManager
import solradex.baseui.view.TVRootView
import solradex.waterfall.ComponentModel
import solradex.waterfall.Waterfall
import solradex.waterfall.WaterfallPageView
import solradex.waterfall.WaterfallPresenterSelector
import solradex.waterfall.WaterfallUtils

/**
 * 专题页
 */
class TopicWaterfallActivity : BaseActivity(), TopicPresenter.TopicView {

    /**
     * Set from the "backToHome" extra; when true, Back or Escape goes through backToHome instead
     * of the default key handling.
     */
    private var isBackToHome = false

    /** 是否显示背景图*/
    var isShowPic = false

    /**
     * Background image URL from the last successful load, reapplied by the scroll listener when
     * the list returns near the top.
     */
    private var bgImg: String? = ""

    override fun getContentId(): Int {
        return R.layout.activity_topic_waterfall_layout
    }

    override fun getPageName(): String? {
        return null
    }


    override fun isMVVM(): Boolean {
        return false
    }

    override fun needUploadPage(): Boolean {
        return false
    }

    /**
     * Order matters: the page view must be found before doBusiness passes it to the Waterfall
     * builder and attaches the decoration and scroll listener.
     */
    override fun initView(savedInstanceState: Bundle?) {
        topicWaterfallView = findViewById(R.id.topic_waterfall)
        getIntentParams()
        doBusiness()
    }

    private fun getIntentParams(){
        isBackToHome = intent.getStringExtra("backToHome").getBoolean()
        LogUtil.e("TopicWaterfallActivity   isBackToHome  ==  " + isBackToHome);
    }

    override fun statusView(): View {
        return findViewById<LinearLayout>(R.id.topic_root_view)
    }

    /**
     * Retries the same request as the first load, using the cached topic code.
     */
    override fun onErrorClick() {
        super.onErrorClick()
        topicPresenter?.getTopicData(lifecycle, getTopicCode())
    }


    /**
     * Rewrites action URLs that carry topic placeholders and routes them here; e.g.
     * "x?c=_TOPIC_CODE_&n=_TOPIC_NAME_" with code "A1" and name "Math" becomes "x?c=A1&n=Math".
     * Returns true only when it routed the URL itself.
     */
    private val clickCallback = object : OnWaterfallItemClickListener.ClickCallback {
        override fun onNeedRoute(actionUrl: String): Boolean {
            val contains = actionUrl.containsArr(
                arrayOf<CharSequence>(
                    "_TOPIC_CODE_",
                    "_TOPIC_NAME_"
                )
            )
            if (contains) {
                val formatActionUrl =
                    actionUrl.replace("_TOPIC_CODE_", getTopicCode())
                            .replace("_TOPIC_NAME_", topicName)
                NavHelper.router(this@TopicWaterfallActivity, Uri.parse(formatActionUrl))
            }
            return contains
        }
    }

    /**
     * Builds everything the data callbacks need before the request starts, because onDataSuccess
     * skips setting the sections while waterfall is null.
     */
    private fun doBusiness() {
        topicPresenter = TopicPresenter(System.currentTimeMillis())
        PageAnalyzeManager.getInstance().onPageStartEvent("topic", "专题页", getFromName())
        mWaterfallPresenterSelector = WaterfallPresenterSelector()
        ContentPresenterHub.registerDefaultPresenters(
            this,
            mWaterfallPresenterSelector!!
        )
        val pageBuilder = Waterfall.Builder()
        waterfall = pageBuilder
            .setWaterfallPresenterSelector(mWaterfallPresenterSelector!!)
            .setRecyclerView(topicWaterfallView as Waterfall.IPageRecyclerView?)
            .setOnItemClickListener(
                OnWaterfallItemClickListener(
                    this@TopicWaterfallActivity,
                    getTopicType(),
                    clickCallback
                ) as Waterfall.OnItemClickListener
            )
            .setRecycledViewPool(RecyclerView.RecycledViewPool())
            .build()

        topicWaterfallView?.recyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // top is read at layout time, so a virtual-item height added in onDataSuccess
                // applies here; with top 230 the first row gets wpToPx(230). Because of the
                // else-if, a list with a single row gets only the top offset.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = WaterfallUtils.wpToPx(this@TopicWaterfallActivity, top)
                } else if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
                    outRect.bottom = WaterfallUtils.wpToPx(this@TopicWaterfallActivity, 50)
                }
            }
        })


        topicWaterfallView?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (recyclerView is Waterfall.IPageRecyclerView) {
                    // While scrolledY is 420 or less the page image is shown; past that, the
                    // current background drawable is handed to HomeBgManager as a palette
                    // background. isShowPic keeps either branch from repeating on every scroll
                    // event.
                    if (recyclerView.scrolledY <= 420) {
                        if (!isShowPic) {
                            PlateBinding.setLayoutBackground(
                                findViewById(R.id.topic_bg),
                                bgImg
                            )
                            isShowPic = true
                        }
                    } else if (isShowPic) {
                        val mRootBg = findViewById<TVRootView>(R.id.topic_bg)
                        val mDrawable = mRootBg.background
                        HomeBgManager.getInstance().setPaletteBg(findViewById(R.id.topic_bg),mDrawable)

                        isShowPic = false
                    }
                }
            }
        })
        // The view is registered before the request so the result callbacks have a target.
        topicPresenter?.registerView(this)
        topicPresenter?.getTopicData(lifecycle, getTopicCode())
    }


    private var waterfall: Waterfall.IPageInterface? = null
    private var mWaterfallPresenterSelector: WaterfallPresenterSelector? = null
    /**
     * Cached by getTopicCode; if the extra is absent it stays empty and is reread from the intent
     * on each call.
     */
    private var topicCode: String = ""
    /**
     * Filled from the loaded page title, so the click callback and the visit report see an empty
     * name before the first successful load.
     */
    private var topicName: String = ""
    private var topicPresenter: TopicPresenter? = null
    private var topicWaterfallView: WaterfallPageView? = null
    private fun uploadEvent() {
        // E.g. code "A1" and name "Math" give "(A1,Math)"; this is called only after topicName is
        // set in onDataSuccess.
        val pageUri = "(${getTopicCode()},$topicName)"
        val pageId = getTopicType()
        val pageSource = getFromName()
        MobAnalyze.onPageVisit(PageVisitDetail(pageUri, pageId, pageSource))
    }

    private fun getTopicCode(): String {
        if (topicCode.isEmpty()) {
            topicCode = intent.getStringExtra("topicCode").let { code ->
                code ?: ""
            }
        }
        return topicCode
    }

    /**
     * Not cached; falls back to "专题页" when the "topicType" extra is missing.
     */
    private fun getTopicType(): String {
        return intent.getStringExtra("topicType").let { code ->
            code ?: "专题页"
        }
    }


    /**
     * The backdrop is set immediately, and bgImg is stored so the scroll listener can restore it
     * later.
     */
    override fun onDataSuccess(data: PageModel) {
        mStatusLayoutManager.showSuccessLayout()
        PlateBinding.setLayoutBackground(findViewById(R.id.topic_bg), data.imageBG)
        bgImg = data.imageBG
        // Item presenter "9" is registered on every load, with a period name taken from the title,
        // e.g. "三年级" from "三年级数学".
        mWaterfallPresenterSelector?.let { selector ->
            val customizedFuncItemPresenter = CustomizedFuncItemPresenter(this).apply {
                setDefaultPeriodName(getPeriodName(data.title))
                setPageId("topic")
                setPageName("专题页")
                setDataProvider(CustomizedFuncDataProvider())
            }
            selector.registerItemPresenter("9", customizedFuncItemPresenter)
        }
        waterfall?.let { waterfall ->
            val virtualHeight = checkDataFirstIsPlaceItem(data.sections)
            // E.g. a virtual item of height 100 raises top from 230 to 330; each successful load
            // adds its height again.
            top += virtualHeight
            waterfall.setData(data.sections)
            topicName = data.title ?: ""
            topicWaterfallView?.requestFocus()
            // initFirstContent runs 60 ms later through the view's message queue, after setData
            // and requestFocus have run.
            findViewById<TopWaterfallPageView>(R.id.topic_waterfall)?.postDelayed({
                val topWaterfallView = findViewById<TopWaterfallPageView>(R.id.topic_waterfall)
                topWaterfallView?.initFirstContent()
            }, 60L)
            uploadEvent()
        }
    }

    /**
     * Top offset of the first row, in the units passed to wpToPx; starts at 230 and grows by any
     * virtual placeholder height.
     */
    private var top = 230
    private fun getPeriodName(title: String?): String {
        if (title.isNullOrEmpty()) {
            return ""
        }
        // Takes the character before "年级" plus those two characters. An index of 0 leaves no
        // preceding character, so the method returns "".
        val index = title.indexOf("年级")
        if (index > 0) {
            return title.substring(index - 1, index + 2)
        }
        return ""
    }

    private fun checkDataFirstIsPlaceItem(sections: MutableList<Any>): Int {
        // Only a list with more than one section qualifies, and its first section must hold
        // exactly one component with exactly one item; any other list returns 0 unchanged.
        if (sections.size > 1 && sections[0] is WaterfallModelTransform.Section) {
            val curSection = sections[0] as WaterfallModelTransform.Section
            if (curSection.getComponents<Any>() == null || curSection.getComponents<Any>().size != 1) {
                return 0
            }
            val curComponentsModel = curSection.getComponents<Any>()[0] as ComponentModel?
            val items = curComponentsModel?.getItems<Any>()
            if (items == null || items.size != 1) {
                return 0
            }
            // A "virtual" item acts as a spacer: its section is removed from the caller's list,
            // and its height, truncated to Int, becomes extra top offset.
            if ("virtual" == (items[0] as PlateItemPresenter.Item).type) {
                sections.removeAt(0)
                val first = items[0] as PlateItemPresenter.Item
                return first.height.toInt()
            }
        }
        return 0
    }


    override fun onFail() {
        mStatusLayoutManager.showErrorLayout()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Key-up events are consumed without further handling, so only the down event reaches the
        // Back check.
        if (event?.action == KeyEvent.ACTION_UP) {
            return true
        }
        when (keyCode) {
            KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_ESCAPE -> {
                // When isBackToHome is false, Back falls through to the default handling.
                if (isBackToHome) {
                    backToHome()
                    return true
                }
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Only on devices using the low-memory configuration: clears Glide's memory cache and
        // requests garbage collection; any Throwable is printed and ignored.
        if (DeviceManager.getInstance().useLowMemoryConfig()) {
            try {
                Glide.get(this@TopicWaterfallActivity).clearMemory()
                System.gc()
            } catch (ex: Throwable) {
                ex.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the backdrop container's children and background, then drops the view and
        // waterfall references and releases the presenter.
        findViewById<TVRootView>(R.id.topic_bg).removeAllViews()
        findViewById<TVRootView>(R.id.topic_bg).setBackgroundResource(0)
        topicWaterfallView = null
        waterfall = null
        topicPresenter?.release()
        topicPresenter = null
    }

}
