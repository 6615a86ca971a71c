package solradex.blueprint.app

import android.view.View

/**
 * A view of the blueprint MVP pieces: it holds its presenter and the Android view it wraps.
 */
interface IBaseView {
    var presenter: IBasePresenter?

    var wrappedView: View?

    @Suppress("UNCHECKED_CAST")
    fun <T : IBasePresenter> getPresenterRef(): T = presenter as T

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getWrappedViewRef(): T = wrappedView as T
}
