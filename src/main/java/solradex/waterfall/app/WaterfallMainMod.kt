/*
 * Groups the contracts of the waterfall main screen. A callback with no-op defaults covers tab
 * list and content loading, tab position changes and tab list visibility. A presenter exposes
 * default tab positions, slide thresholds, content padding, behaviour switches, tab item lookups
 * and access to the content presenter and its view.
 */
package solradex.waterfall.app

class WaterfallMainMod {
    interface Callback {
        fun onStartLoadTabList() {}
        fun onTabListLoaded(data: Any?, tag: Any? = null) {}
        fun onStartLoadContent() {}
        fun onContentLoaded(data: Any?, tag: Any? = null) {}
        fun onTabItemChangePosition(newPosition: Int, prePosition: Int) {}
        fun onTabLisVisibleChange(visible: Boolean) {}
    }

    interface Presenter {
        var defaultTabPosition: Int
        var defaultHomeTabPosition: Int
        var enableTabSlide: Boolean
        var checkTabSlideYValue: Int
        var checkTabSlideShowYValue: Int
        var contentTopPadding: Int
        var enableBackToDefaultTab: Boolean
        var enableSmoothChangePage: Boolean
        var waterfallContext: WaterfallContext?
        var callback: Callback?

        fun findTabItem(position: Int): Any?

        fun findCurrentTabItem(position: Int): Any?

        fun focusBackToCurrentTab()

        /**
         * Gives the presenter the waterfall context of the host it is attached to.
         */
        fun onAttachToActivity(waterfallContext: WaterfallContext)

        val contentPresenter: WaterfallViewPagerMod.Presenter

        fun findContentView(): WaterfallViewPagerMod.View?
    }

}
