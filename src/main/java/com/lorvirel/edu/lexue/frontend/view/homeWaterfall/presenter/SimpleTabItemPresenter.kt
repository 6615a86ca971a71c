/*
 * Presents top navigation tabs as CustomTabView items for a tab list. Each bind copies a
 * DataTabItem's title and, when its obj is a MenuModel, its images, action, corner and tag
 * background into a MenuContent on the tab view. A focus listener switches the tab between
 * selected, unselected and current states after a 20 ms delay. A click listener added on attach
 * logs the click and either routes by action or asks the home waterfall to take focus. Unbinding
 * clears the MenuContent, so later clicks do nothing.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter

import android.view.View
import android.view.ViewGroup

import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.models.menuContent.MenuModel
import com.lorvirel.edu.lexue.frontend.widget.CustomTabView

import org.greenrobot.eventbus.EventBus

import com.lorvirel.edu.lexue.frontend.event.HomeWaterfallRequestFocusEvent
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper
import com.lorvirel.edu.lexue.frontend.utils.NavHelper

import solradex.analysis.CommonClickAnalyzeManager
import solradex.analysis.EventID
import solradex.blueprint.app.DataTabItem
import solradex.blueprint.app.browser.ITabListMod
import solradex.leanback.Presenter
import solradex.leanback.PresenterSelector
import solradex.leanback.SinglePresenterSelector

/**
 * 顶部导航展示
 */
open class SimpleTabItemPresenter(val builder: Builder) : Presenter(),
    ITabListMod.ITabItemPresenterSelector {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val rootView = View.inflate(parent.context, R.layout.simple_tab_item, null)
        val tabView: CustomTabView = rootView.findViewById(R.id.tab_view)
        // The holder wraps tab_view, while the focus listener below is set on the inflated root
        // view.
        val holder = MyHolder(tabView)
        rootView.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    v?.postDelayed({ holder.tab_view.tabSelect() }, 20)
                } else {
                    // The parent is checked 20 ms later, once focus has moved: moving to a sibling
                    // tab leaves focus inside the parent, so this tab is unselected; moving out of
                    // the tab bar marks it as the current tab.
                    val parent = v?.parent
                    if (parent is ViewGroup) {
                        parent.postDelayed({
                            if (parent.hasFocus()) {//焦点仍在标签栏内 取消该视图的选中状态
                                holder.tab_view.tabUnSelect()
                            } else {
                                holder.tab_view.tabCur()
                            }
                        }, 20)
                    } else {
                        // Without a ViewGroup parent the tab is unselected at once.
                        holder.tab_view.tabUnSelect()
                    }
                }
            }
        }
        return holder
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        val holder = viewHolder as MyHolder
        val dataTabItem = item as DataTabItem
        val menuContent = CustomTabView.MenuContent()
        menuContent.menuName = dataTabItem.title
        menuContent.action = (dataTabItem.obj as MenuModel?)?.action
        val obj = dataTabItem.obj
        if (obj is MenuModel) {
            menuContent.menuImage = obj.menuImage
            menuContent.menuCurImage = obj.menuCurrentImage
            menuContent.menuFocusImage = obj.menuFocusImage
            menuContent.showCorner = obj.showCorner
            // cornerImg is copied only when showCorner is 1; otherwise MenuContent keeps its own
            // value.
            if (obj.showCorner == 1) {
                menuContent.cornerImg = obj.cornerImage
            }
            menuContent.tagBg = obj.tagBg
        }

        holder.tab_view.menuContent = menuContent
    }

    override fun onViewAttachedToWindow(holder: ViewHolder?) {
        super.onViewAttachedToWindow(holder)
        val myHolder = holder as MyHolder
        // Set on each attach; the click reads menuContent at click time, so it reflects the latest
        // bind and does nothing after unbind.
        myHolder.tab_view.setOnClickListener { v ->
            val menuContent = (v as CustomTabView).menuContent
            menuContent?.let {
                CommonClickAnalyzeManager.getInstance().onClickEvent(
                    EventID.TAB_CLICK_EVENT_ID.eventId, EventID.TAB_CLICK_EVENT_ID.eventName + menuContent.menuName,
                    "home", "首页"
                )
                // An empty or null action posts HomeWaterfallRequestFocusEvent instead of
                // navigating.
                if (!menuContent.action.isNullOrEmpty()) {
                    NavHelper.router(ContextWrapper.getContext(), menuContent.action)
                } else {
                    EventBus.getDefault().post(HomeWaterfallRequestFocusEvent())
                }
            }
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
        val myHolder = viewHolder as MyHolder
        myHolder.tab_view.menuContent = null
    }

    /**
     * The selector always returns this same presenter for every item.
     */
    override fun getRealPresenter(): PresenterSelector {
        return SinglePresenterSelector(this)
    }

    override fun onStateChanged(
        currentState: ITabListMod.State,
        lastState: ITabListMod.State,
        viewHolder: ViewHolder,
        item: Any?
    ) {

    }

    /**
     * build passes the builder itself to the presenter, which keeps it as the builder property.
     */
    class Builder {

        var textSize: Int = -1
        var textColor: Int = -1

        fun build(): SimpleTabItemPresenter {
            return SimpleTabItemPresenter(this)
        }
    }

    open class MyHolder(val tab_view: CustomTabView) : ViewHolder(tab_view)


}
