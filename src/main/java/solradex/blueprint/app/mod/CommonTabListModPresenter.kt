/*
 * A tab-list presenter that passes position, item and focus queries to the tab list view and fills
 * that view from a list data provider. Constructing it registers it as the view's presenter, and
 * its baseView always returns that view. loadDataAsync clears the tabs on an initial load, asks
 * the provider for data, and appends non-null results to the tabs before notifying the feedback
 * and the listener. onDestroy releases the provider.
 */
package solradex.blueprint.app.mod

import android.os.Bundle
import android.util.Log
import android.view.View
import solradex.blueprint.app.IBaseView
import solradex.blueprint.app.browser.ITabListMod

open class CommonTabListModPresenter(
        open val tabList: ITabListMod.View) : BaseFragmentModPresenter(), ICommonTabListMod.Presenter {

    override var boundList: List<Any?>? = null

    override var needReload = true

    override var loadDataListener: IDataModPresenter.LoadDataListener? = null

    /**
     * The primary constructor and the init block run first, so dataProvider is still null while
     * the view is being registered.
     */
    constructor(tabList: ITabListMod.View, dataProvider: IDataModPresenter.ListDataProvider) : this(tabList) {
        this.dataProvider = dataProvider
    }

    init {
        Log.v("LifeCycle", "CommonTabListModPresenter init ")
        this.tabList.presenter = this
    }

    override fun getCurrentFocusPosition() = tabList.getCurrentFocusPosition()

    override fun getCurrentSelectPosition() = tabList.getCurrentSelectPosition()

    override fun getItemAt(position: Int): Any? {
        return tabList.getItem(position)
    }

    /**
     * Uses the selected position rather than the focused position.
     */
    override fun getCurrentItem(): Any? {
        val currentSelectPosition = getCurrentSelectPosition()
        return tabList.getItem(currentSelectPosition)
    }

    override fun setInitFocusPosition(position: Int) {
        tabList.setInitFocusPosition(position)
    }


    override fun requestFocus(position: Int) {
        tabList.requestTabItemFocus(position)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<BaseFragmentModPresenter>.onViewCreated(view, savedInstanceState)

    }

    /**
     * Any assignment is dropped, and reads always return the tab list.
     */
    override var baseView: IBaseView?
        get() = tabList
        set(value) {}

    override fun onStart() {
        super<BaseFragmentModPresenter>.onStart()
        Log.v("LifeCycle", "onStart this is  " + javaClass.simpleName)
    }

    override fun loadDataAsync(init: Boolean, tag: Any?, feedback: IDataModPresenter.DataFeedback) {
        // An initial load empties the tabs before requesting data; later loads append to the
        // existing tabs.
        if (init) {

            tabList.removeAllTabItems()
        }

        dataProvider?.getDataList(init, tag, object : IDataModPresenter.ListDataFeedback {
            override fun invoke(data: List<Any>?, error: IDataModPresenter.Error?, tag: Any?) {
                // Captured once per result and passed to the listener as its success flag.
                val hasNoError = error == null
                mainPresenter
                // Only non-null data reaches the tabs. The feedback and the listener hear every
                // result, so a failure with a null list still reaches them.
                if (data != null) {
                    tabList.addItems(data)
                }
                feedback.invoke(data, error, tag)
                if (loadDataListener != null) {
                    loadDataListener!!.onDataLoaded(hasNoError, data)
                }
            }

        })
        // Runs right after the request is made, without waiting for the provider's callback.
        super<BaseFragmentModPresenter>.loadDataAsync(init, tag, feedback)
    }

    override fun onDestroy() {
        super<BaseFragmentModPresenter>.onDestroy()
        // After this, a loadDataAsync call requests nothing from the provider, though an init call
        // still clears the tabs and still calls super.
        dataProvider = null
    }


}
