package solradex.waterfall.app

import solradex.waterfall.Waterfall
import solradex.waterfall.WaterfallPresenterSelector

class WaterfallApp {
    companion object {
        /**
         * Enable debug mode
         */
        var DEBUG:Boolean = false

        /**
         * the [Waterfall.OnItemClickListener], will be called when the item is clicked
         */
        var onItemClickListener: Waterfall.OnItemClickListener? = null

        /**
         * dev design box width unit: pixel
         */
        var DEV_WIDTH: Float = 1920F
        /**
         * dev design box height unit: pixel
         */
        var DEV_HEIGHT: Float = 1080F

        /**
         * This is a single shared instance created with the companion. Reassigning it affects
         * every later reader.
         */
        var globalWaterfallPresenterSelector:WaterfallPresenterSelector = WaterfallPresenterSelector()
    }

}
