package solradex.blueprint.app.browser

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import solradex.blueprint.app.mod.ICommonTabListMod
import solradex.blueprint.app.mod.IDataModPresenter

/**
 * Joins a browser's tab list and its content: it loads the tabs, and a tab that takes focus
 * switches the content to its page.
 */
open class BaseMainPresenter(
    @get:JvmName("tabListPresenter") var tabList: ICommonTabListMod.Presenter?,
    var content: IContentMod.Presenter?
) {

    /** The screen a presenter that no BaseBrowserActivity holds is shown in (the video menu's). */
    var activity: FragmentActivity? = null

    private var switchedPosition = -1

    open val contentPresenter: IContentMod.Presenter?
        get() = content

    fun getTabList(): ICommonTabListMod.Presenter? = tabList

    open fun onCreate(saveInstance: Bundle?) {
        tabList?.mainPresenter = this
        content?.mainPresenter = this
        tabList?.setTabChangeListener { _, position, hasFocus ->
            if (hasFocus && position != switchedPosition) switchTab(position)
        }
        onStartLoadTabList()
        tabList?.loadDataAsync(true, null, object : IDataModPresenter.DataFeedback {
            override fun invoke(outputData: Any?, error: IDataModPresenter.Error?, tag: Any?) {
                if (outputData != null) onTabListLoaded(outputData)
            }
        })
    }

    private fun switchTab(position: Int) {
        val prePosition = switchedPosition
        switchedPosition = position
        onStartLoadContent()
        contentPresenter?.onTabFocusChange(position, prePosition, tabList?.getItemAt(position)) { data ->
            if (data != null) onContentLoaded(data)
        }
        onTabSwitched(position, prePosition)
    }

    open fun onStart() {}

    open fun onResume() {}

    open fun onDestroy() {}

    /**
     * True when the presenter took the back key.
     */
    open fun onBackPressed(): Boolean = false

    open fun onStartLoadTabList() {}

    open fun onTabListLoaded(data: Any) {}

    open fun onStartLoadContent() {}

    open fun onContentLoaded(data: Any) {}

    open fun onTabSwitched(newPosition: Int, prePosition: Int) {}
}
