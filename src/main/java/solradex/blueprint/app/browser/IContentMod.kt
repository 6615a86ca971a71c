/*
 * Declares the contracts for a browser content module: a view that exposes its fragment, a
 * position-change callback, and a presenter that does not consume back presses unless overridden.
 */
package solradex.blueprint.app.browser

import androidx.fragment.app.Fragment
import solradex.blueprint.app.IBaseView

interface IContentMod {

    interface View : IBaseView {
        abstract fun getFragment(): Fragment

    }

    interface Callback {

        fun onFragmentChange(position: Int)
    }

    interface Presenter : IBrowserMod.Presenter {

        fun onBackPressed(): Boolean = false

        open fun create() {}

        abstract fun onTabFocusChange(
            newPosition: Int,
            prePosition: Int,
            data: Any?,
            callback: (Any?) -> Unit
        )
    }
}
