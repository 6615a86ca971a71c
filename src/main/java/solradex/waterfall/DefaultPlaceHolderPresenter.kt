/*
 * Placeholder presenter that inflates a fixed layout and sizes each view from a ComponentModel.
 * Width and height are scaled by separate horizontal and vertical factors. It acts as its own
 * wrapped presenter, passes reload to the PlaceHolderPresenter default, and does nothing on
 * unbind, loading or loaded events.
 */
package solradex.waterfall

import android.view.View
import android.view.ViewGroup

import solradex.leanback.Presenter

class DefaultPlaceHolderPresenter(var displayScaleX: Float, private var displayScaleY: Float) :
        Presenter(), PlaceHolderPresenter {

    override var wrappedPresenter: Presenter = this

    override fun reload(pageData: Waterfall.IPageDataManager, viewHolder: ViewHolder?, item: Any?) {
        super<PlaceHolderPresenter>.reload(pageData, viewHolder, item)
    }


    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        // parent must not be null, or the !! throws. The view is inflated without a root, so its
        // layout params come only from onBindViewHolder.
        return ViewHolder(View.inflate(parent!!.context, R.layout.component_place_holder, null))
    }

    /**
     * Sizes the placeholder view from the component model, scaled by the display scale.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        if (item is ComponentModel) {
            val component = item

            // Only positive sizes are scaled, so width 200 with displayScaleX 1.5 gives 300. Zero
            // and negative values such as WRAP_CONTENT (-2) and MATCH_PARENT (-1) pass through
            // unchanged.
            var width = (if (component.width > 0) component.width * displayScaleX else component.width).toInt()
            var height = (if (component.height > 0) component.height * displayScaleY else component.height).toInt()

            // A zero result becomes WRAP_CONTENT, including a small size cut to 0 by toInt(), such
            // as 1 × 0.5.
            if (width == ViewGroup.LayoutParams.WRAP_CONTENT || width == 0) {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
            }

            if (height == ViewGroup.LayoutParams.WRAP_CONTENT || height == 0) {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // Items that are not a ComponentModel leave the view's layout params untouched.
            viewHolder?.view?.layoutParams = WaterfallLayoutParams(width, height)
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {}

    override fun onLoaded(pageData: Waterfall.IPageDataManager, viewHolder: ViewHolder?, item: Any?,
                          contentData: Any?, error: Any?) {

    }

    override fun onLoading(viewHolder: ViewHolder?, item: Any?) {
    }

}
