/*
 * Declares the contracts for a tab list: a presenter that reports focus and selection and reads
 * items, and a view that owns the list widget, its items, scrolling, decorations and listeners.
 * The presenter's default setTabChangeListener casts baseView to ITabListMod.View and forwards
 * each focus change (view, index, hasFocus) to the given callback, so baseView must be of that
 * type. ITabItemPresenterSelector supplies the PresenterSelector for tab items and is told of each
 * change between the three State values.
 */
package solradex.blueprint.app.browser

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import solradex.blueprint.app.IBaseView
import solradex.leanback.PresenterSelector

interface ITabListMod {

    interface Presenter : IBrowserMod.Presenter {


        fun onBackPressed(): Boolean = false

        open fun create() {}

        /**
         * Focus and selection are separate queries, so the focused tab and the selected tab can be
         * at different positions.
         */
        abstract fun getCurrentFocusPosition(): Int

        abstract fun getCurrentSelectPosition(): Int

        abstract fun requestFocus(position: Int)


        @Deprecated(
            "弃用"
        )
        abstract fun setInitFocusPosition(position: Int)

        abstract fun getCurrentItem(): Any?

        abstract var boundList: List<Any?>?

        abstract fun getItemAt(position: Int): Any?

        fun setTabChangeListener(itemChangeCallback: (android.view.View?, Int, Boolean) -> Unit) {
            (baseView as View).setTabChildFocusChangeListener { view, index, hasFocus ->
                itemChangeCallback.invoke(view, index, hasFocus)
            }
        }

    }

    interface View : IBaseView {
        fun addItemDecoration(itemDecoration: RecyclerView.ItemDecoration)

        fun removeItemDecoration(itemDecoration: RecyclerView.ItemDecoration)

        abstract fun getTabListView(): android.view.View?
        abstract fun getFragment(): Fragment?

        /**
         * 获取当前选中的标签位置
         */
        abstract fun getCurrentSelectPosition(): Int

        /**
         * 获取当前获得焦点的标签位置
         */
        abstract fun getCurrentFocusPosition(): Int


        abstract fun requestTabItemFocus(position: Int)

        abstract fun setInitFocusPosition(position: Int)

        abstract fun addItem(item: Any)

        abstract fun addItem(index: Int, item: Any)

        abstract fun removeItem(index: Int)

        abstract fun updateTabItem(index: Int, item: Any)

        abstract fun findTabItemPosition(item: Any): Int

        abstract fun addItems(items: List<Any?>)

        abstract fun removeAllTabItems()

        /**
         * Returns the tab's item view rather than its bound data, and may return null.
         */
        abstract fun getTabItem(index: Int): android.view.View?

        abstract fun getTabItems(): List<Any?>?

        abstract fun getItem(position: Int): Any?


        fun scrollTabListTo(x: Int, y: Int)

        fun scrollTabListBy(x: Int, y: Int)

        /**
         * The listener receives this view, the clicked child, its index and the bound item, which
         * may be null.
         */
        abstract fun setTabCLickListener(onTabClickListener: ((browser: View, clickView: android.view.View, clickIndex: Int, item: Any?) -> Unit))
        /**
         * The presenter's default setTabChangeListener sends its callback through this method.
         */
        abstract fun setTabChildFocusChangeListener(itemChangeCallback: (android.view.View?, Int, Boolean) -> Unit)


        fun setTabItemPresenter(p: ITabItemPresenterSelector)
    }

    public interface ITabItemPresenterSelector {

        /**
         * Receives the new and previous State together with the tab's ViewHolder and item, so the
         * implementation can restyle a single tab on each transition.
         */
        fun onStateChanged(
            currentState: State,
            lastState: State,
            viewHolder: solradex.leanback.Presenter.ViewHolder,
            item: Any?
        )

        /**
         * Returns the PresenterSelector that is used for the tab items.
         */
        fun getRealPresenter(): PresenterSelector
    }

    /**
     * The three values that onStateChanged passes as currentState and lastState.
     */
    enum class State { Focused, Normal, Selected }
}
