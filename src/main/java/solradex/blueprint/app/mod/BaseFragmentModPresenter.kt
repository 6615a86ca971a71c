/*
 * Adds browser-module wiring to the data presenter: a main presenter reference and a fragment
 * life-cycle callback. setLifeCycleCallback stores the callback, and getLifeCycleCallback returns
 * it unchanged.
 */
package solradex.blueprint.app.mod

import solradex.blueprint.app.IFragmentPresenterPresenter
import solradex.blueprint.app.browser.BaseMainPresenter
import solradex.blueprint.app.browser.IBrowserMod

abstract class BaseFragmentModPresenter : BaseDataModPresenter(), IBrowserMod.Presenter {

    override var mainPresenter: BaseMainPresenter? = null
    /**
     * This is the same field that the setter and getter use, so assigning it directly has the same
     * effect as calling setLifeCycleCallback.
     */
    var lifeCycle: IFragmentPresenterPresenter.LifeCycleCallbackAdapter? = null

    override fun setLifeCycleCallback(callback: IFragmentPresenterPresenter.LifeCycleCallbackAdapter) {
        lifeCycle = callback
    }

    override fun getLifeCycleCallback(): IFragmentPresenterPresenter.LifeCycleCallbackAdapter? {
        return lifeCycle
    }
}
