/*
 * Holds the common state of a data module presenter as plain mutable properties: the attached
 * view, the reload flag, two loose arguments, an argument list, the list data provider and the
 * load listener.
 */
package solradex.blueprint.app.mod

import solradex.blueprint.app.IBasePresenter
import solradex.blueprint.app.IBaseView

abstract class BaseDataModPresenter : IBasePresenter, IDataModPresenter {

    override var baseView: IBaseView? = null

    override var needReload = true
    override var arg1: Any? = null
    override var arg2: Any? = null

    private val argList = ArrayList<Any>()

    // assigning appends to the existing arguments instead of replacing them
    override var args: List<Any>
        get() = argList
        set(args) {
            // Earlier entries stay and duplicates are kept, so assigning the same two-item list
            // twice leaves four items.
            argList.addAll(args)
        }

    override var dataProvider: IDataModPresenter.ListDataProvider? = null

    override var loadDataListener: IDataModPresenter.LoadDataListener? = null
}
