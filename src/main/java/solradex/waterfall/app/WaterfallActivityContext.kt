package solradex.waterfall.app

interface WaterfallActivityContext : WaterfallContext {

    fun mainPresenter(): WaterfallMainMod.Presenter? {
        // The cast throws if the main presenter is another type. Null passes through.
        return browserManager.mainPresenter as WaterfallMainMod.Presenter?
    }

}
