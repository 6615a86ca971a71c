/*
 * Gives every browser module presenter a nullable mainPresenter reference.
 */
package solradex.blueprint.app.browser

import solradex.blueprint.app.IFragmentPresenterPresenter

interface IBrowserMod {

    interface Presenter : IFragmentPresenterPresenter {
        var mainPresenter: BaseMainPresenter?
    }
}
