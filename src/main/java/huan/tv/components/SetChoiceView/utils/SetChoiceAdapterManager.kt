/*
 * Builds the two adapters used for set choice, one for set items and one for groups, each holding
 * a single presenter. The presenters come from the open factory methods on the outer class. A
 * subclass that overrides those methods therefore changes what every AdapterManagerImpl created
 * from it produces. The inner impl holds the context and calls back into its outer instance.
 */
package huan.tv.components.SetChoiceView.utils

import android.content.Context
import huan.tv.components.SetChoiceView.presenter.SetGroupItemPresenter
import huan.tv.components.SetChoiceView.presenter.SetListItemPresenter
import solradex.item.presenter.SimpleItemPresenter
import solradex.leanback.ArrayObjectAdapter
import solradex.leanback.SinglePresenterSelector

open class SetChoiceAdapterManager {
    open fun getSetListItemPresenter(context: Context): SimpleItemPresenter {
        return SetListItemPresenter(context)
    }

    open fun getSetGroupItemPresenter(context: Context): SimpleItemPresenter {
        return SetGroupItemPresenter(context)
    }

    interface AdapterManagerInterface {
        fun getSetListAdapter(): ArrayObjectAdapter
        fun getSetGroupAdapter(): ArrayObjectAdapter
    }

    /**
     * This is an inner class so it can reach the enclosing manager, and it is created as
     * manager.AdapterManagerImpl(context).
     */
    inner class AdapterManagerImpl(private val context: Context) : AdapterManagerInterface {
        override fun getSetListAdapter(): ArrayObjectAdapter {
            // The presenter is taken from the enclosing SetChoiceAdapterManager instance
            val setListItemPresenter = { setChoiceAdapterManager: SetChoiceAdapterManager, context: Context ->
                setChoiceAdapterManager.getSetListItemPresenter(context)
            }
            // Each call builds a fresh adapter and a fresh presenter, and nothing is cached
            // between calls.
            return ArrayObjectAdapter(SinglePresenterSelector(setListItemPresenter(this@SetChoiceAdapterManager, context)))
        }

        override fun getSetGroupAdapter(): ArrayObjectAdapter {
            // The presenter is taken from the enclosing SetChoiceAdapterManager instance
            val setGroupItemPresenter = { setChoiceAdapterManager: SetChoiceAdapterManager, context: Context ->
                setChoiceAdapterManager.getSetGroupItemPresenter(context)
            }
            return ArrayObjectAdapter(SinglePresenterSelector(setGroupItemPresenter(this@SetChoiceAdapterManager, context)))
        }

    }
}
