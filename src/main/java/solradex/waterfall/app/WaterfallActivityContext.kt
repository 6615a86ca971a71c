/*
 * Gives access to the browser manager's main presenter, which may be null.
 */
package solradex.waterfall.app

interface WaterfallActivityContext : WaterfallContext {

    fun mainPresenter(): WaterfallMainMod.Presenter? {
        return browserManager.mainPresenter
    }

}
