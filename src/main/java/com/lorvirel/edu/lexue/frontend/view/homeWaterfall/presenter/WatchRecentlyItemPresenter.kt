/*
 * Fills a home-waterfall card with the user's most recent play record and keeps the card current.
 * Each bind asks the injected IItemDataProvider for a PlayHistoryModel. The callback then builds
 * or reuses child views on the card root: a centered empty-history label when data is null,
 * otherwise a poster and a bottom text panel. The presenter registers on EventBus when
 * constructed, and history-change and login events refresh the card at once if it is attached, or
 * set a flag that onViewAttachedToWindow consumes. mHolder and both flags are shared by every
 * holder this presenter binds, so an event refreshes only the last bound or attached one.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter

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
import com.lorvirel.edu.lexue.frontend.models.PlayHistoryModel
import com.lorvirel.edu.lexue.frontend.user.message.SignUpMessage
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.provider.IItemDataProvider
import com.lorvirel.edu.lexue.frontend.widget.roundView.RoundImageView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import solradex.item.host.FrameLayoutHostView
import solradex.item.presenter.SimpleItemPresenter
import solradex.leanback.Presenter

class WatchRecentlyItemPresenter : SimpleItemPresenter(SimpleItemPresenter.Builder()
        .setPlugin(MyStandardItemPlugin(false))
        .enableShimmer(MyItemPresenters.enableEnableShimmer(ContextWrapper.getContext()))
        .enableBorder(MyItemPresenters.enableBorder())
        .setImgPlaceHolder(R.drawable.default_place_holder)
        .setShimmerHostViewID(R.id.id_icon)
        .enableShimmer(false)
        .setFocusScale(1.1f)
        .setRoundCorner(0)
        .setActiveFocusShadow(true)
        .enableCover(false)
        .enableBorder(true)
        .setUpdateTaskDelayTime(300, 500, 200)){

    /**
     * Source of the play record, set through setDataProvider before binding; while it is null,
     * fetchData makes no request and the card is left as it is.
     */
    private var mItemDataProvider: IItemDataProvider<PlayHistoryModel>? = null

    /**
     * Last holder passed to onBindViewHolder or onViewAttachedToWindow; both event handlers
     * refresh this one. It is not cleared on detach.
     */
    private var mHolder: Presenter.ViewHolder? = null
    /**
     * 是否挂载在view
     */
    private var isAttachToWindow = false

    /**
     * Set when an event arrives while detached; onViewAttachedToWindow clears it and refetches
     * once, so several missed events cause a single reload.
     */
    private var isNeedUpdate = false

    init {
        // Registering in the constructor keeps every instance subscribed until destroy is called.
        EventBus.getDefault().register(this)
    }

    /**
     * Returns this so the call can be chained right after construction.
     */
    fun setDataProvider(itemDataProvider: IItemDataProvider<PlayHistoryModel>): WatchRecentlyItemPresenter {
        this.mItemDataProvider = itemDataProvider
        return this
    }

    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        // The created view is wrapped in a Holder and stored as a facet, which is how
        // onBindViewHolder and fetchData later reach the root view.
        val vh = super.onCreateViewHolder(parent)
        val holder = Holder(vh.view)
        // the companion object's class serves as the facet key
        vh.setFacet(Companion.javaClass, holder)
        return vh
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        super.onBindViewHolder(viewHolder, item)
        // The cast assumes viewHolder is non-null and came from onCreateViewHolder; otherwise the
        // facet lookup gives null and the cast throws.
        val holder = viewHolder?.getFacet(Companion.javaClass) as Holder
        mHolder = viewHolder
        // The bound item is stored as the root's tag so that fetchData, which events also call
        // without an item, can recover it.
        holder.root.setTag(item)
        fetchData(viewHolder)
    }

    override fun onViewAttachedToWindow(holder: ViewHolder?) {
        super.onViewAttachedToWindow(holder)
        isAttachToWindow = true
        mHolder = holder
        // Catches up on an event that arrived while the view was detached.
        if (isNeedUpdate) {
            isNeedUpdate = false
            fetchData(holder)
        }
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder?) {
        super.onViewDetachedFromWindow(holder)
        // Only the flag changes, so events arriving from now on are deferred until the next
        // attach.
        isAttachToWindow = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventHistoryChanged(event: HistoryChangeEvent) {
        if (isAttachToWindow) { // 不在窗口，则需要等到onViewAttachedToWindow时才进行设置
            fetchData(mHolder)
        } else {
            isNeedUpdate = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginChanged(ms: SignUpMessage) {
        if (isAttachToWindow) { // 不在窗口，则需要等到onViewAttachedToWindow时才进行设置
            fetchData(mHolder)
        } else {
            isNeedUpdate = true
        }
    }

    private fun fetchData(viewHolder: ViewHolder?) {
        val holder = viewHolder?.getFacet(Companion.javaClass) as Holder
        // The tag is read before the request, so the callback configures the item that was bound
        // when the request started.
        val tagItem = holder.root!!.tag
        // Only a FrameLayoutHostView root is filled; the check also lets the callback add and
        // remove children on it, and those children use FrameLayout params.
        if (holder.root is FrameLayoutHostView) {
            mItemDataProvider?.fetchData(object : IItemDataProvider.IItemDataFeedback<PlayHistoryModel> {
                override fun dataFeedback(data: PlayHistoryModel?) {
                    val childView = holder.root
                    // Children are looked up by id so repeated fetches reuse views made earlier
                    // instead of stacking new ones.
                    var posterIv: RoundImageView? = holder.root!!.findViewById(R.id.id_watch_recently_poster)
                    var textLl: LinearLayout? = holder.root!!.findViewById(R.id.id_watch_recently_text_ll)
                    var emptyTv: TextView? = holder.root!!.findViewById(R.id.id_watch_recently_empty)
                    // Null data switches to the empty state: poster and text panel are removed,
                    // the label is created only once, and the return skips the image and action
                    // step.
                    if (data == null) {
                        if (posterIv != null) {
                            childView.removeView(posterIv)
                        }
                        if (textLl != null) {
                            childView.removeView(textLl)
                        }
                        if (emptyTv == null) {
                            emptyTv = TextView(context)
                            emptyTv.id = R.id.id_watch_recently_empty
                            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                            emptyTv.layoutParams = params
                            emptyTv.setSingleLine(true)
                            emptyTv.setPadding(4, 2, 4, 2)
                            emptyTv.textSize = 12f
                            emptyTv.gravity = Gravity.CENTER
                            emptyTv.setTextColor(ContextWrapper.getColor(R.color.white))
                            emptyTv.text = "暂无播放记录"
                            childView.addView(emptyTv)
                        }
                        return
                    } else {
                        // Content state: the empty label is removed and the poster and panel are
                        // created only if absent, so the two states never show together.
                        if (emptyTv != null) {
                            childView.removeView(emptyTv)
                        }
                        if (posterIv == null) {
                            posterIv = RoundImageView(context)
                            posterIv.id = R.id.id_watch_recently_poster
                            posterIv.setRadius(0)
                            posterIv.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                            posterIv.scaleType = ImageView.ScaleType.FIT_XY
                            childView.addView(posterIv)
                        }
                        if (textLl == null) {
                            // The panel fills the card, but Gravity.BOTTOM pushes its two text
                            // lines to the lower edge over the background drawable.
                            textLl = LinearLayout(context)
                            textLl.id = R.id.id_watch_recently_text_ll
                            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                            params.gravity = Gravity.BOTTOM
                            textLl.gravity = Gravity.BOTTOM
                            textLl.orientation = LinearLayout.VERTICAL
                            textLl.setBackgroundResource(R.drawable.shape_wacth_recently_item_bg)
                            textLl.layoutParams = params
                            val productNameTv = TextView(context)
                            productNameTv.id = R.id.id_watch_recently_product_name
                            val nameParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                            productNameTv.layoutParams = nameParams
                            productNameTv.maxLines = 1
                            productNameTv.setPadding(4, 2, 4, 0)
                            productNameTv.textSize = 12f
                            productNameTv.setTextColor(ContextWrapper.getColor(R.color.white))
                            val mediaNameTv = TextView(context)
                            mediaNameTv.id = R.id.id_watch_recently_media_name
                            val mediaParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                            mediaNameTv.layoutParams = mediaParams
                            mediaNameTv.maxLines = 1
                            mediaNameTv.setPadding(4, 2, 4, 2)
                            mediaNameTv.textSize = 10f
                            mediaNameTv.setTextColor(ContextWrapper.getColor(R.color.white))
                            textLl.addView(productNameTv)
                            textLl.addView(mediaNameTv)
                            childView.addView(textLl)
                        }
                        // The texts are set on every fetch, whether the panel was just built or
                        // reused.
                        val productNameTv = textLl.findViewById<TextView>(R.id.id_watch_recently_product_name)
                        if (productNameTv != null) {
                            productNameTv.text = data.packagename
                        }
                        val mediaNameTv = textLl.findViewById<TextView>(R.id.id_watch_recently_media_name)
                        if (mediaNameTv != null) {
                            mediaNameTv.text = "观看至" + data.musicvideoname
                        }
                    }
                    // Only a PlateItemPresenter.Item tag gets the poster loaded at its width and
                    // height and gets a click action. data is non-null here because the null
                    // branch returned.
                    if (tagItem is PlateItemPresenter.Item) {
                        PlateBinding.displayImage(posterIv!!, data.poster, tagItem.width.toInt(), tagItem.height.toInt())
                        // The action is built from the detail_action format resource with package
                        // id, class key id, class id and two empty strings.
                        tagItem.action = String.format(ContextWrapper.getString(R.string.detail_action), data.packageid, data.classkeyid, data.classid, "", "")
                    }
                }
            })
        }
    }

    /**
     * Unregisters from EventBus; any error thrown is printed and swallowed so teardown goes on.
     */
    fun destroy() {
        try {
            EventBus.getDefault().unregister(this)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Carries the root view so it can be found through the facet.
     */
    class Holder(val root: View) : ViewHolder(root)

    companion object
}
