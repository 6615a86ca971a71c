/*
 * Base home activity that is its own WaterfallContext and owns the BrowserManager. When the main
 * presenter is created, it links that presenter to the manager and then to this activity.
 */
package solradex.waterfall.app

import android.content.Context
import solradex.blueprint.app.browser.BaseBrowserActivity
import solradex.blueprint.app.browser.BaseMainPresenter

/**
 * 首页基类
 */
open abstract class BrowserActivity : BaseBrowserActivity(), WaterfallContext {
    override var browserManager : BrowserManager = BrowserManager(this)
    override var androidContext : Context = this

    override fun domManager(): DomManager {
        return super.domManager()
    }

    override fun onMainPresenterCreated(main: BaseMainPresenter) {
        super.onMainPresenterCreated(main)
        // Subclasses must supply a WaterfallMainPresenter; any other type makes this cast throw.
        val mainPresenter = main as WaterfallMainPresenter
        browserManager.attachMainPresenter(mainPresenter)
        mainPresenter.onAttachToActivity(this)
    }
}
