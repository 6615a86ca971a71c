/*
 * When a downward focus search in a single-line recycler view finds no target, lets the wrapped
 * content of the presenter's base view accept focus again by switching it to
 * FOCUS_AFTER_DESCENDANTS. It also stops the page transformer when scrolling is enabled. The
 * default search-failed result is returned in every case.
 */
package solradex.waterfall.app

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import solradex.baseui.widget.SingleLineRecyclerView
import solradex.blueprint.app.mod.IViewPagerContentMod

class WaterfallFocusEventListener(val wc:WaterfallViewPagerMod.Presenter,val scrollEnabled:Boolean) : SingleLineRecyclerView.FocusEventListener() {
    override fun onFocusSearchFailed(view: View?, direction: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): View? {
        Log.d("WaterfallMain", "SingleLineRecyclerView onFocusSearchFailed ")
        if (direction == View.FOCUS_DOWN) {
            Log.d("WaterfallMain", "下键，解除拦截内容焦点requestFocus ")
            // baseView must be non-null here or the !! throws.
            val divWrapping = wc.baseView!!.getWrappedViewRef<ViewGroup>()
            //移除内容的FOCUS_BLOCK_DESCENDANTS
            divWrapping.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
            // The cast requires baseView to also be a view-pager content view whenever scrolling
            // is enabled.
            if (scrollEnabled){
                (wc.baseView as IViewPagerContentMod.View).stopPageTransformer()
            }
        }
        return super.onFocusSearchFailed(view, direction, recycler, state)
    }


}
