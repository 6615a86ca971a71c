/*
 * Drives a home-screen row of function buttons (history, collection, VIP, more) and a
 * recently-watched cell, as a leanback-style Presenter. onBindViewHolder sets click listeners that
 * record an analytics event and then route by action string or URI, and then calls fetchData.
 * fetchData asks the data provider for a FuncDataModel: its play history fills the
 * recently-watched cell and its VIP info picks the VIP label and target URI. History-change and
 * sign-up events on the EventBus trigger a refetch while the view is attached, or set a flag that
 * the next attach consumes. Each instance registers with EventBus when built and stays registered
 * until destroy is called.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.func

import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding
import com.lorvirel.edu.lexue.frontend.event.HistoryChangeEvent
import com.lorvirel.edu.lexue.frontend.models.FuncDataModel
import com.lorvirel.edu.lexue.frontend.models.MiniVipInfo
import com.lorvirel.edu.lexue.frontend.models.PlayHistoryModel
import com.lorvirel.edu.lexue.frontend.user.UserService
import com.lorvirel.edu.lexue.frontend.user.message.SignUpMessage
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper
import com.lorvirel.edu.lexue.frontend.utils.NavHelper
import com.lorvirel.edu.lexue.frontend.utils.UrlConfig
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter.PlateItemPresenter
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.provider.IItemDataProvider
import com.lorvirel.edu.lexue.frontend.widget.roundView.RoundImageView

import java.net.URLDecoder

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import solradex.analysis.CommonClickAnalyzeManager
import solradex.analysis.EventID
import solradex.item.host.FrameLayoutHostView
import solradex.leanback.Presenter

class FuncItemPresenter : Presenter() {
    /**
     * Only the most recently created, bound or attached holder is kept, and event-driven refetches
     * update this one holder.
     */
    private var mHolder: Holder? = null
    private var mItemDataProvider: IItemDataProvider<FuncDataModel>? = null

    /**
     * Tracks attach state so that events arriving while detached are deferred instead of
     * refreshing views.
     */
    private var isAttachToWindow: Boolean = false
    /**
     * Set when an event arrives while detached, so that exactly one refetch happens on the next
     * attach.
     */
    private var isNeedUpdate: Boolean = false

    /**
     * Written by setVipBtn after each fetch and null until the first feedback arrives, so a VIP
     * click before then does nothing.
     */
    private var vipBtnUri: Uri? = null

    /**
     * Registration is per instance, and only destroy undoes it, so the EventBus keeps a reference
     * to this presenter until then.
     */
    init {
        EventBus.getDefault().register(this)
    }

    /**
     * Returns this for chaining; without a provider, fetchData does nothing and the cells keep
     * their layout defaults.
     */
    fun setDataProvider(itemDataProvider: IItemDataProvider<FuncDataModel>): FuncItemPresenter {
        this.mItemDataProvider = itemDataProvider
        return this
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val root = View.inflate(parent.context, R.layout.layout_func_item, null)
        val historyBtn = root.findViewById<FuncItemView>(R.id.func_history)
        val collectionBtn = root.findViewById<FuncItemView>(R.id.func_collection)
        val vipBtn = root.findViewById<FuncItemView>(R.id.func_vip)
        val moreBtn = root.findViewById<FuncMoreItemView>(R.id.func_more)
        val morePoster = root.findViewById<ImageView>(R.id.func_more_poster)
        val holder = Holder(root, historyBtn, collectionBtn, vipBtn, moreBtn, morePoster)
        // Cached at creation too, so events that arrive before the first bind still have a holder
        // to target.
        mHolder = holder
        return holder
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        mHolder = viewHolder as Holder
        // The bound item is stored as the root tag so fetchData can read the item that was current
        // when the fetch began.
        mHolder?.root?.tag = item
        mHolder?.historyBtn?.setOnClickListener {
            CommonClickAnalyzeManager.getInstance().onClickEvent(EventID.FUNC_ITEM_HISTORY_CLICK_EVENT_ID.eventId,
                    EventID.FUNC_ITEM_HISTORY_CLICK_EVENT_ID.eventName, "home", "首页")
            NavHelper.router(it.context, "com.lorvirel.edu.lexue.frontend.action.HISTORY")
        }
        mHolder?.collectionBtn?.setOnClickListener {
            // A user who is not signed up is sent to the login action instead of the collection.
            val action = if (!UserService.getInstance().isSignedUp()) {
                "com.lorvirel.edu.lexue.frontend.action.USER_LOGIN"
            } else {
                "com.lorvirel.edu.lexue.frontend.action.COLLECTION"
            }
            CommonClickAnalyzeManager.getInstance().onClickEvent(EventID.FUNC_ITEM_COLLECTION_CLICK_EVENT_ID.eventId,
                    EventID.FUNC_ITEM_COLLECTION_CLICK_EVENT_ID.eventName, "home", "首页")
            NavHelper.router(it.context, action)
        }
        mHolder?.vipBtn?.setOnClickListener {
            Log.d("====wk====", "onBindViewHolder: ====跳转支付页===")
            CommonClickAnalyzeManager.getInstance().onClickEvent(EventID.FUNC_ITEM_VIP_CLICK_EVENT_ID.eventId,
                    EventID.FUNC_ITEM_VIP_CLICK_EVENT_ID.eventName, "home", "首页")
            // Read at click time, so the route reflects whichever fetch completed last.
            val uri = vipBtnUri
            if (null != uri) {
                NavHelper.router(it?.context, uri)
            }
        }
        // The item must be a PlateItemPresenter.Item; any other type throws here, after the
        // listeners above have already been set.
        val plateBinding = item as PlateItemPresenter.Item
        val morePoster = mHolder?.morePoster
        PlateBinding.loadImage(morePoster!!, plateBinding.posterUrl)
        mHolder?.moreBtn?.setOnClickListener {
            CommonClickAnalyzeManager.getInstance().onClickEvent(EventID.FUNC_ITEM_MORE_CLICK_EVENT_ID.eventId,
                    EventID.FUNC_ITEM_MORE_CLICK_EVENT_ID.eventName, "home", "首页")
            // The plate's action is kept URL-encoded and is decoded only when the button is
            // clicked.
            NavHelper.router(it?.context, URLDecoder.decode(plateBinding.action))
        }
        fetchData(mHolder)
    }

    override fun onViewAttachedToWindow(holder: ViewHolder?) {
        super.onViewAttachedToWindow(holder)
        isAttachToWindow = true
        mHolder = holder as Holder
        // Consumes a deferred update: the flag is cleared before the refetch so that one event
        // causes one fetch.
        if (isNeedUpdate) {
            isNeedUpdate = false
            fetchData(mHolder)
        }
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder?) {
        super.onViewDetachedFromWindow(holder)
        // From here on, events only set isNeedUpdate until the view is attached again.
        isAttachToWindow = false
    }

    /**
     * Delivered on the main thread because the handler ends up changing views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventHistoryChanged(event: HistoryChangeEvent) {
        if (isAttachToWindow) {
            fetchData(mHolder)
        } else {
            isNeedUpdate = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginChanged(ms: SignUpMessage) {
        if (isAttachToWindow) {
            fetchData(mHolder)
        } else {
            isNeedUpdate = true
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
    }

    private fun fetchData(viewHolder: Holder?) {
        val item = viewHolder?.root?.tag
        if (viewHolder != null && viewHolder.root is View && null != mItemDataProvider) {
            // The callback updates the captured viewHolder and item, not whatever mHolder points
            // at when it fires; if data is null, the history cell shows its empty state and the
            // VIP button gets the non-member label and URI.
            mItemDataProvider?.fetchData(object : IItemDataProvider.IItemDataFeedback<FuncDataModel> {
                override fun dataFeedback(data: FuncDataModel?) {
                    val playHistoryModel = data?.playHistoryModel
                    setHistoryCell(viewHolder, playHistoryModel, item)
                    val miniVipInfo = data?.miniVipInfo
                    setVipBtn(viewHolder, miniVipInfo, item)
                }
            })
        }
    }

    private fun setVipBtn(viewHolder: Holder, miniVipInfo: MiniVipInfo?, item: Any?) {
        // The label depends only on whether VIP info is present.
        viewHolder.vipBtn.setFuncText(if(null != miniVipInfo) "续费VIP" else "开通VIP")
        vipBtnUri = if(null != miniVipInfo) {
            // The pay page's own query is placed inside the webUrl parameter with each ampersand
            // written as %26, so it stays part of webUrl; for example, classId 12 and entityId 34
            // give webUrl=…vip/bridge.html?classId=12%26classKeyId=34%26needNative=true….
            Uri.parse("lexue://routes.example/com.lorvirel.edu.lexue.frontend.action.ACTIVITY?webUrl=" + UrlConfig.H5_PAY_URL +
                    "vip/bridge.html" + "?classId=" + miniVipInfo.classId + "%26classKeyId=" + miniVipInfo.entityId +
                    "%26needNative=true%26pay_source=应用内%26source=首页顶部VIP按钮")
        } else {
            Uri.parse("lexue://routes.example/com.lorvirel.edu.lexue.frontend.action.ACTIVITY?webUrl=" + UrlConfig.H5_PAY_URL +
                    "vip/bridge.html" + "?needNative=true%26pay_source=应用内%26source=首页顶部VIP按钮")
        }
    }

    private fun setHistoryCell(viewHolder: Holder, playHistoryModel: PlayHistoryModel?, item: Any?) {
        // The cell's children are built in code and found again by id, so repeated calls reuse
        // them instead of adding duplicates.
        val view = viewHolder.root.findViewById<FrameLayoutHostView>(R.id.id_watch_recently_root)
        var imageView = view.findViewById<RoundImageView>(R.id.id_watch_recently_poster)
        var linearLayout = view.findViewById<LinearLayout>(R.id.id_watch_recently_text_ll)
        var emptyView = view.findViewById<View>(R.id.id_watch_recently_empty)

        // The click target is the view's tag, set later in this method: the history action when
        // the cell is empty, the detail action when there is history; a tag that is not a String
        // is ignored.
        view?.setOnClickListener {
            if (null != it && it.tag is String) {
                CommonClickAnalyzeManager.getInstance().onClickEvent(EventID.FUNC_ITEM_WATCHED_CLICK_EVENT_ID.eventId,
                        EventID.FUNC_ITEM_WATCHED_CLICK_EVENT_ID.eventName, "home", "首页")
                NavHelper.router(it?.context, URLDecoder.decode((it?.tag as String)))
            }
        }

        // Empty state: the poster and text overlay are removed, the placeholder is added once, and
        // the cell's click leads to the history page.
        if (playHistoryModel == null) {
            if (imageView != null) {
                view?.removeView(imageView)
            }
            if (linearLayout != null) {
                view?.removeView(linearLayout)
            }
            if(null == emptyView) {
                emptyView = View.inflate(view.context, R.layout.layout_watch_recently_empty, null)
                // Giving the placeholder this id is what lets findViewById locate it on later
                // calls, so it is inflated only once.
                emptyView.id = R.id.id_watch_recently_empty
                view?.addView(emptyView)
            }
            view?.tag = "com.lorvirel.edu.lexue.frontend.action.HISTORY"
            return
        } else {
            if (emptyView != null) {
                view?.removeView(emptyView)
            }
        }
        // The poster fills the whole cell, is stretched with FIT_XY and has no corner radius.
        if (imageView == null) {
            imageView = RoundImageView(view?.context)
            imageView.id = R.id.id_watch_recently_poster
            imageView.setRadius(0)
            imageView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT)
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            view?.addView(imageView)
        }

        // The text overlay is full-size with bottom gravity, so the two lines sit at the bottom
        // over the poster on a drawable background.
        if (linearLayout == null) {
            linearLayout = LinearLayout(view?.context)
            linearLayout.id = R.id.id_watch_recently_text_ll
            val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT)
            layoutParams.gravity = Gravity.BOTTOM
            linearLayout.gravity = Gravity.BOTTOM
            linearLayout.orientation = LinearLayout.VERTICAL
            linearLayout.setBackgroundResource(R.drawable.shape_wacth_recently_item_bg)
            linearLayout.layoutParams = layoutParams

            val productTextView = TextView(view?.context)
            productTextView.id = R.id.id_watch_recently_product_name
            with(productTextView) {
                this.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT)
                maxLines = 1
                setPadding(16, 0, 16, 0)
                textSize = 12f;
                setTextColor(ContextWrapper.getColor(R.color.white));
            }

            val mediaTextView = TextView(view?.context)
            mediaTextView.id = R.id.id_watch_recently_media_name
            with(mediaTextView) {
                this.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT)
                maxLines = 1
                setPadding(16, 2, 16, 6)
                textSize = 10f;
                setTextColor(ContextWrapper.getColor(R.color.white));
                ellipsize = TextUtils.TruncateAt.MARQUEE;
                // A repeat limit of -1 makes the marquee scroll indefinitely whenever the text is
                // marqueeing.
                setMarqueeRepeatLimit(-1);
                // The media line ends up with select_text_color, because this call replaces the
                // white set a few lines above.
                setTextColor(ContextWrapper.getColor(R.color.select_text_color));
            }
            linearLayout.addView(productTextView)
            linearLayout.addView(mediaTextView)
            view.addView(linearLayout)
        }

        val productTextView = linearLayout.findViewById<TextView>(R.id.id_watch_recently_product_name)
        productTextView?.let {
            it.text = playHistoryModel.packagename
        }
        val mediaTextView = linearLayout.findViewById<TextView>(R.id.id_watch_recently_media_name)
        mediaTextView?.let {
            // The episode name is shown after a fixed prefix from this literal.
            it.text = "观看至${playHistoryModel.musicvideoname}"
        }

        // The poster and the detail tag are updated only for a PlateItemPresenter.Item; for any
        // other item, the tag keeps its previous value.
        if (item is PlateItemPresenter.Item) {
            PlateBinding.displayImage(imageView, playHistoryModel.getPoster(), item.width.toInt(), item.height.toInt())
            val format = ContextWrapper.getString(R.string.detail_action)
            // The detail_action format receives packageid, classkeyid and classid, followed by two
            // empty strings for the remaining slots.
            val actionStr = String.format(format, playHistoryModel.packageid, playHistoryModel.classkeyid,
                    playHistoryModel.classid, "", "")
            view.tag = actionStr
        }
    }


    /**
     * Caches the views found once in onCreateViewHolder; root also carries the bound item as its
     * tag.
     */
    class Holder(val root: View, val historyBtn: FuncItemView, val collectionBtn: FuncItemView,
                 val vipBtn: FuncItemView, val moreBtn: FuncMoreItemView, val morePoster: ImageView) : ViewHolder(root)

    /**
     * Must be called when the presenter is discarded; any error while unregistering is printed and
     * swallowed.
     */
    fun destroy() {
        try {
            EventBus.getDefault().unregister(this)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    companion object
}
