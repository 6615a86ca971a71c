/*
 * Turns a fixed list of LoopAsset items into poster views, loading each poster through
 * PlateBinding. A recycled convertView is reused by reading the ViewHolder stored in its tag
 * instead of inflating again.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.slide_show

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView

import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding
import com.lorvirel.edu.lexue.frontend.models.slideShow.LoopAsset

class VerticalAdapter(
    private val context: Context,
    val data: List<LoopAsset>
) : BaseAdapter() {

    private val inflater: LayoutInflater
    override fun getCount(): Int = data.size

    /**
     * Indexes the list directly, so a position outside 0 until count throws rather than returning
     * null.
     */
    override fun getItem(position: Int): LoopAsset? = data[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var viewHolder: ViewHolder
        var view: View
        // A new view stores its ViewHolder as its tag, and a recycled view's tag is cast back to
        // one, so convertView must come from this adapter.
        if (convertView == null) {
            view = inflater.inflate(R.layout.vertical_item_layout, parent, false)
            viewHolder = ViewHolder()
            viewHolder.poster = view.findViewById(R.id.poster)
            view.tag = viewHolder
        } else {
            view = convertView
            viewHolder = convertView.tag as ViewHolder
        }
        bindView(getItem(position), position, viewHolder)
        return view
    }

    private fun bindView(item: LoopAsset?, position: Int, viewHolder: ViewHolder?) {
        // A null item leaves the view's previous poster in place.
        if (item != null) {
            PlateBinding.loadImage(viewHolder?.poster,item.poster)
        }
    }

    private class ViewHolder {
        var poster: ImageView? = null
    }

    init {
        // The inflater uses the adapter's context, not the parent's.
        inflater = LayoutInflater.from(context)
    }
}
