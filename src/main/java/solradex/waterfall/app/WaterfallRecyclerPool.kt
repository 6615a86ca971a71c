/*
 * A RecyclerView view pool that behaves like the base pool but adds debug logging. It logs its own
 * creation, and when WaterfallApp.DEBUG is set it logs each lookup by view type, with the returned
 * holder and its itemView or a null result.
 */
package solradex.waterfall.app

import android.util.Log
import androidx.recyclerview.widget.RecyclerView

class WaterfallRecyclerPool: RecyclerView.RecycledViewPool(){

    companion object{
        const val TAG = "WaterfallRecyclerPool"
    }

    init {
        Log.d(TAG, "create WaterfallRecyclerPool : $this")
    }

    override fun getRecycledView(viewType: Int): RecyclerView.ViewHolder? {
        val holder = super.getRecycledView(viewType)
        if (WaterfallApp.DEBUG) {
            if (holder != null) {
                Log.d(
                    TAG, "getRecycledView viewType: $viewType " +
                            "return holder:$holder,itemView:" + holder.itemView
                )
            } else {
                Log.d(TAG, "getRecycledView viewType: $viewType return null")
            }
        }
        return holder
    }

    /**
     * The put, count and max-size overrides only delegate to the base pool, so capacity and reuse
     * rules stay unchanged.
     */
    override fun putRecycledView(scrap: RecyclerView.ViewHolder?) {
        super.putRecycledView(scrap)
    }

    override fun getRecycledViewCount(viewType: Int): Int {
        return super.getRecycledViewCount(viewType)
    }

    override fun setMaxRecycledViews(viewType: Int, max: Int) {
        super.setMaxRecycledViews(viewType, max)
    }


}
