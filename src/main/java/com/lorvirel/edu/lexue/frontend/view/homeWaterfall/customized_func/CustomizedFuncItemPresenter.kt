/*
 * Presents the home waterfall's customized card. It inflates one layout that holds a top area with
 * logged-in and logged-out views plus four function slots, and passes those views on in a Holder.
 * Binding stores the holder and the plate item, registers the presenter with the default EventBus,
 * and parses the item's extParams into a UserPeriodModel. That model goes to the data provider,
 * wrapped in a CustomizedFuncItemDataFeedback together with this presenter. A login-change event
 * repeats that fetch for the last bound item, and unbinding unregisters. The click listeners read
 * back the page id, page name and default period name set here through the feedback.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.customized_func

import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.google.gson.reflect.TypeToken
import com.lorvirel.common.utils.GsonUtils
import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.models.UserPeriodModel
import com.lorvirel.edu.lexue.frontend.user.message.SignUpMessage
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter.PlateItemPresenter
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.provider.IItemDataProvider

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import solradex.leanback.Presenter

/**
 * description:专属定制卡片
 */
class CustomizedFuncItemPresenter(val activity: Activity) : Presenter() {
    /**
     * Set through setDataProvider, which returns this for chaining; while it is null, getItemData
     * still parses the item but fetches nothing.
     */
    private var mItemDataProvider: IItemDataProvider<UserPeriodModel>? = null

    /**
     * Empty means no default period; for the SELECT_PERIOD action the item click listener then
     * opens the select-study dialog.
     */
    internal var mDefaultPeriodName = ""
    /**
     * Only the most recently created or bound holder is kept, so one presenter tracks a single
     * card at a time.
     */
    var mHolder: Holder? = null
    var mItem: PlateItemPresenter.Item? = null

    internal var mPageId = "home"//当前页面对应的 pageId
    internal var mPageName = "首页"//当前页面对应的 pageName

    fun setDataProvider(itemDataProvider: IItemDataProvider<UserPeriodModel>): CustomizedFuncItemPresenter {
        this.mItemDataProvider = itemDataProvider
        return this
    }

    /**
     * 设置默认年级
     */
    fun setDefaultPeriodName(periodName: String) {
        this.mDefaultPeriodName = periodName
    }

    /**
     * 设置页面 pageId
     */
    fun setPageId(pageId: String) {
        this.mPageId = pageId
    }

    /**
     * 设置页面 pageName
     */
    fun setPageName(pageName: String) {
        this.mPageName = pageName
    }

    /**
     * funcItems and funcItemPosters are filled in the same order, so index i in both arrays refers
     * to the same function slot, 0 to 3.
     */
    class Holder(
        val root: View,
        val top: View,
        val continuity: TextView,
        val cumulative: TextView,
        val motto: TextView,
        val grade: TextView,
        val btnIcon: ImageView,
        val btnText: TextView,
        val loginView: View,
        val noLoginView: View,
        val funcItems: Array<ViewGroup>,
        val funcItemPosters: Array<ImageView>
    ) :
        ViewHolder(root) {

    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val root = View.inflate(parent.context, R.layout.layout_customized_func_item, null)
        val funcItems = arrayOf<ViewGroup>(
            root.findViewById(R.id.func_item1),
            root.findViewById(R.id.func_item2),
            root.findViewById(R.id.func_item3),
            root.findViewById(R.id.func_item4)
        )
        val funcItemPosters = arrayOf<ImageView>(
            root.findViewById(R.id.func_item1_poster),
            root.findViewById(R.id.func_item2_poster),
            root.findViewById(R.id.func_item3_poster),
            root.findViewById(R.id.func_item4_poster)
        )
        val top = root.findViewById<View>(R.id.customized_top)
        val continuity = root.findViewById<TextView>(R.id.continuity_tv)
        val cumulative = root.findViewById<TextView>(R.id.cumulative_tv)
        val motto = root.findViewById<TextView>(R.id.motto_tv)
        val grade = root.findViewById<TextView>(R.id.grade_tv)
        val btn_icon = root.findViewById<ImageView>(R.id.btn_icon)
        val btn_text = root.findViewById<TextView>(R.id.btn_text)
        val loginView = root.findViewById<View>(R.id.customized_top_is_login)
        val noLoginView = root.findViewById<View>(R.id.customized_top_no_login)
        val holder: Holder =
            Holder(
                root,
                top,
                continuity,
                cumulative,
                motto,
                grade,
                btn_icon,
                btn_text,
                loginView,
                noLoginView,
                funcItems,
                funcItemPosters
            )
        // Recorded at creation as well as on bind, so mHolder is usable before the first bind.
        mHolder = holder
        return holder
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        try {
            // Bind can run again for a presenter that is already registered; EventBus throws in
            // that case, and the exception is swallowed so binding continues.
            EventBus.getDefault().register(this)
        } catch (e: Exception) {

        }
        // Both casts throw if another holder type, a null item or a foreign item is passed, so
        // mItem is non-null on the following line.
        this.mHolder = viewHolder as Holder
        this.mItem = item as PlateItemPresenter.Item
        mItem?.let { getItemData(it) }
    }

    /**
     * Delivered on the main thread. The message content is ignored and only the stored item is
     * fetched again, so the event does nothing before the first bind.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginChange(ms: SignUpMessage?) {
        mItem?.let { getItemData(it) }
    }

    /**
     * extParams is parsed again on every bind and login change, and the result goes to the
     * provider inside CustomizedFuncItemDataFeedback.
     */
    private fun getItemData(i: PlateItemPresenter.Item) {
        // The anonymous TypeToken subclass keeps the UserPeriodModel type available at runtime for
        // the Gson-based parse.
        val type = object : TypeToken<UserPeriodModel>() {}.type
        val custom = GsonUtils.json2Bean<UserPeriodModel>(i.extParams, type)

        mItemDataProvider?.fetchData(CustomizedFuncItemDataFeedback(this, custom))
    }

    fun getMin2Text(text: String): String {
        return if (text.length == 1) {
            "" + "　" + text
        } else {
            text
        }
    }

    fun frontEmpty(day: String, desc: String): String {
        return if (day.length == 1) {
            "　" + day + desc
        } else {
            day + desc
        }
    }

    fun afterEmpty(day: String, desc: String): String {
        return if (day.length == 1) {
            day + desc + "　"
        } else {
            day + desc
        }
    }

    /**
     * Sets characters 0 until bigEnd to 23dp; the true flag makes the size density-independent.
     * For example, getText("12天", 2) enlarges "12". bigEnd must lie within the text length, or
     * setSpan throws.
     */
    fun getText(text: String, bigEnd: Int): Spannable {
        val wordtoSpan: Spannable = SpannableString(text)
        wordtoSpan.setSpan(AbsoluteSizeSpan(23, true), 0, bigEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return wordtoSpan
    }

    /**
     * Stops login-change callbacks for this presenter; any exception from EventBus is ignored here
     * as well.
     */
    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
        try {
            EventBus.getDefault().unregister(this)
        } catch (e: Exception) {

        }
    }
}
