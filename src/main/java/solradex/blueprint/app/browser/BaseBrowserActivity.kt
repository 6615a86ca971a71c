package solradex.blueprint.app.browser

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/**
 * A browser screen: once its layout (tab list and content fragments) is set in onCreate, it makes
 * its main presenter and hands it the screen's lifecycle and back key.
 */
abstract class BaseBrowserActivity : FragmentActivity() {

    var mainPresenter: BaseMainPresenter? = null
        private set

    protected abstract fun setupMainPresenter(): BaseMainPresenter

    open fun onMainPresenterCreated(main: BaseMainPresenter) {}

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (isFinishing || mainPresenter != null) return
        val main = setupMainPresenter()
        mainPresenter = main
        onMainPresenterCreated(main)
        main.onCreate(savedInstanceState)
        main.onStart()
    }

    override fun onResume() {
        super.onResume()
        mainPresenter?.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        mainPresenter?.onDestroy()
    }

    override fun onBackPressed() {
        if (mainPresenter?.onBackPressed() != true) super.onBackPressed()
    }
}
