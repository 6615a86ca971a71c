/*
 * Listens for focus changes on a recycler view; on top of the default handling it only logs when
 * the recycler gains focus.
 */
package solradex.waterfall.app

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import solradex.baseui.widget.OnRecyclerViewFocusChangeListener

class WaterfallFocusChangeListener : OnRecyclerViewFocusChangeListener {
    override fun onRecyclerViewFocusChanged(recyclerView: RecyclerView, hasFocus: Boolean, focused: View?) {
        super.onRecyclerViewFocusChanged(recyclerView, hasFocus, focused)
        if (hasFocus) {
            Log.d("WaterfallMain", "tab获得焦点，拦截内容焦点requestFocus ")
        }
    }


    /**
     * Empty body, so a child focus request triggers nothing from this listener.
     */
    override fun onRequestChildFocus(parent: RecyclerView, child: View, childPosition: Int, focused: View?) {

    }
}
