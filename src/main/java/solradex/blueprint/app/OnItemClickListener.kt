/*
 * Declares a callback for clicks on a RecyclerView item, reporting its position and view.
 */
package solradex.blueprint.app

import android.view.View

import androidx.recyclerview.widget.RecyclerView

interface OnItemClickListener {
    fun onItemClick(recycleView: RecyclerView, position: Int, clickedView: View)
}
