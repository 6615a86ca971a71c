/*
 * Builds standard item host views and their lazy widgets (a bottom title, a flag label and a top
 * flag) for the simple item presenter. On bind it pushes title, flag text and color, float text
 * and corner visibility into the widgets and host view. On focus change it forwards focus to the
 * title widget and host view and applies a shadow flag. Deferred task 2 sets the corner image. The
 * bind step also stores the title widget as a facet, which the focus handler later looks up by
 * class.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter

import android.graphics.Color
import android.view.ViewGroup
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter.MyStandardItemPlugin.StandItemView
import solradex.item.bean.StandItem
import solradex.item.host.ItemHostView
import solradex.item.presenter.SimpleItemPresenter
import solradex.item.presenter.TitleItemPresenter
import solradex.item.widget.AbsWidget
import solradex.item.widget.LazyWidgetsHolder
import solradex.leanback.Presenter
import java.util.Locale

/**
 * A normalTextColor of 0 means the title widget keeps its own color; dontCenter picks the host
 * view subclass.
 */
open class MyStandardItemPlugin(
    val enableTitle: Boolean = true,
    val dontCenter: Boolean = false,
    val floatTitleSize: Float = 14f,
    val defaultFloatTextColor: Int = Color.WHITE,
    val normalTextColor: Int = 0
) : SimpleItemPresenter.PluginImpl() {

    companion object {
        const val TAG = "StandardItemPlugin"

        const val FLAG_WIDGET_NAME = "flagW"
    }



    /**
     * Both branches set the same float title size and color; only the host view class differs.
     */
    override fun onCreateHostView(parent: ViewGroup): ItemHostView {
        val normalTextColor = normalTextColor
        val itemHostView: ItemHostView
        if (dontCenter) {
            itemHostView = MyStandDontCenterItemHostView(parent.context, enableTitle)
            itemHostView.floatTextSize = floatTitleSize
            itemHostView.floatTextColor = defaultFloatTextColor
        } else {
            itemHostView = StandItemHostView(parent.context, enableTitle)
            itemHostView.floatTextSize = floatTitleSize
            itemHostView.floatTextColor = defaultFloatTextColor
        }
        return itemHostView
    }

    /**
     * Registers three lazy widgets by name, and the bind code fetches them with the same names.
     * The title draws at zOrder 1001, above both flags at 999.
     */
    override fun onRegisterWidgetBuilder(widgetsHolder: LazyWidgetsHolder?) {
        super.onRegisterWidgetBuilder(widgetsHolder)
        if (widgetsHolder != null) {
            val context = widgetsHolder.context
            val defaultTitleBuilder = BottomTitleWidget.Builder(context)
            defaultTitleBuilder.itemHostView = widgetsHolder.itemHostView
            defaultTitleBuilder.setName(StandItemView.NAME).zOrder = 1001
            if (normalTextColor != 0) {
                defaultTitleBuilder.normalTextColor = normalTextColor
            }

            widgetsHolder.registerLazyWidget("BottomTitleWidget", defaultTitleBuilder)
            val flagTextSite = widgetsHolder.context
            val flagBuilder = StandFlagWidget.Builder(flagTextSite)
            flagBuilder.zOrder = 999
            widgetsHolder.registerLazyWidget("StandFlagWidget", flagBuilder)
            val topFlag = widgetsHolder.context
            val topBuilder = TopFlagWidget.Builder(topFlag)
            topBuilder.zOrder = 999
            widgetsHolder.registerLazyWidget("top_flag_widget", topBuilder)
        }
    }

    /**
     * Applies the text color again when the title widget is created, in addition to the builder
     * setting.
     */
    override fun onWidgetInitialized(widget: AbsWidget?, lwh: LazyWidgetsHolder) {
        super.onWidgetInitialized(widget, lwh)
        if (widget is BottomTitleWidget) {
            val normalTextColor = normalTextColor
            if (normalTextColor != 0) {
                widget.setNormalTextColor(normalTextColor)
            }
        }
    }

    override fun onHostViewFocusChanged(
        hostView: ItemHostView?,
        hasFocus: Boolean,
        widgetsHolder: LazyWidgetsHolder?
    ) {
        super.onHostViewFocusChanged(hostView, hasFocus, widgetsHolder)
        val widget = widgetsHolder?.getFacet(BottomTitleWidget::class.java)
        if (widget is BottomTitleWidget) {
            widget.callFocusChange(hasFocus)
        }
        if (hostView is StandItemView) {
            hostView.callFocusChange(hasFocus)
        }

        // A shadow facet that is present but not a Boolean counts as true; with no facet, shadow
        // and shimmer stay unchanged.
        val shadowFacet = widgetsHolder?.getFacetByName("shadow")

        shadowFacet?.let {
            try {
                val flag = if (it is Boolean) {
                    it
                } else {
                    true
                }
                (hostView as StandItemHostView).showShadow(flag)
                widgetsHolder?.getWidget("SHIMMER")?.setVisible(flag, false)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }


    }


    /**
     * Host views implementing this receive focus changes and titles from the plugin; setFloatText
     * does nothing by default.
     */
    interface StandItemView {

        companion object {
            const val NAME = "StandItemView"
        }

        fun callFocusChange(focus: Boolean)
        fun setText(title: String?)
        fun enableMultiLine(enable: Boolean)
        fun setFloatText(text: String?) {}
    }


    override fun onItemHostViewSizeChanged(
        lazyWidgetsHolder: LazyWidgetsHolder?,
        hostView: ItemHostView?,
        width: Int,
        height: Int
    ) {
        super.onItemHostViewSizeChanged(lazyWidgetsHolder, hostView, width, height)
    }

    /**
     * Runs after the base bind; the holder cast assumes every view holder here is a
     * LazyWidgetsHolder.
     */
    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder?, item: Any?) {
        super.onBindViewHolder(viewHolder, item)
        val holder = viewHolder as LazyWidgetsHolder

        val view = holder.view

        // Only PlateItemPresenter items set corner visibility here; the corner image itself comes
        // later in onExecuteTask.
        if (view is StandItemHostView && item is PlateItemPresenter.Item) {
            view.setCornerViewVisible(
                item.cornerShow,
                item.cornerShowStyle
            )

        }
        // Storing the title widget as a facet under its class is what lets onHostViewFocusChanged
        // find it with getFacet.
        if (item is TitleItemPresenter.IModel) {
            val facetWidget = holder.getWidget("BottomTitleWidget") as BottomTitleWidget?
            facetWidget?.let {
                holder.setFacet(BottomTitleWidget::class.java, it)
                it.setText(item.title)
            }
            val standItemView = holder.view
            if (standItemView is StandItemView) {
                standItemView.setText(item.title)
            }
        }
        if (item is StandItem) {

            // Flag text top1 to top6 hides the regular flag widget. The top flag widget stays
            // hidden: nothing sets its image (TopFlagWidget.setBackGround has no caller).
            if (isTopFlag(item.obtainFlagText())) {
                // 判断是否是topN数据
                (holder.getWidget("top_flag_widget") as TopFlagWidget?)?.setVisible(false, false)
                (holder.getWidget("StandFlagWidget") as StandFlagWidget?)?.setVisible(false, false)
            } else {
                // 正常展示
                (holder.getWidget("StandFlagWidget") as StandFlagWidget?)?.apply {
                    setFlagText(item.obtainFlagText())
                    setFlagBGColor(item.obtainFlagBgColor())
                    // Shown only when the flag text is non-null and non-empty.
                    setVisible(item.obtainFlagText()?.isNotEmpty() == true, false)
                }
            }
            val standItemView = holder.view
            if (standItemView is StandItemView) {
                standItemView.setFloatText(item.obtainFloatText())
            }
        }
    }

    /**
     * Case-insensitive match under the default locale: "TOP3" gives true, while "top7" and null
     * give false.
     */
    private fun isTopFlag(flagText: String?): Boolean {
        flagText?.let { f ->
            return arrayOf("top1", "top2", "top3", "top4", "top5", "top6").contains(
                f.lowercase(Locale.getDefault())
            )
        } ?: run {
            return false
        }
    }

    interface IModel : TitleItemPresenter.IModel


    /**
     * Item contract for task 2: the corner image, show and style values, and a position that is
     * stored as the host's tag.
     */
    interface LexueStandItem : StandItem {
        fun obtainCornerImage(): String?
        fun obtainCornerShow(): Int
        fun obtainCornerShowStyle(): Int
        var position: Int?
    }

    override fun onExecuteTask(
        holder: LazyWidgetsHolder,
        item: Any?,
        taskID: Int
    ) {
        super.onExecuteTask(holder, item, taskID)
        val view = holder.view
        // 任务2：设置角标
        if (taskID == 2) {
            // Needs both a StandItemHostView host and a LexueStandItem, or the task does nothing.
            // Errors from setCornerView are printed and swallowed, and the tag stays set.
            if (view is StandItemHostView && item is LexueStandItem) {
                try {
                    view.tag = item.position
                    view.setCornerView(
                        item.obtainCornerImage(),
                        item.obtainCornerShow(),
                        item.obtainCornerShowStyle()
                    )
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }
}
