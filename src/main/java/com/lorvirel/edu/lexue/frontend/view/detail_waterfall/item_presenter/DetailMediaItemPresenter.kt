/*
 * Presents a media entry in the detail waterfall. Each bind sizes the root view to the item's
 * width and height, shows the MediaModel name as HTML and sets the icon from its iconType. The
 * bound Item is kept in the root view's tag, and OnDetailWaterfallItemClickListener turns clicks
 * on these items into an event carrying their index.
 */
package com.lorvirel.edu.lexue.frontend.view.detail_waterfall.item_presenter

import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding
import com.lorvirel.edu.lexue.frontend.models.MediaModel

import solradex.leanback.Presenter

class DetailMediaItemPresenter : Presenter() {
    companion object {
        const val MEDIA_ITEM = "media_item"
    }

    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        val view = View.inflate(parent?.context, R.layout.item_waterfall_detail_video, null)
        return MyHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        // The holder must be a MyHolder whose root is a ViewGroup; any other holder fails the
        // cast.
        val holder = (viewHolder as MyHolder).view as ViewGroup
        val i = item as Item
        val data = i.data
        // New LayoutParams replace any existing ones on every bind, with the width and height
        // converted by toInt.
        holder.layoutParams = ViewGroup.LayoutParams(i.width.toInt(), i.height.toInt())
        val imageView = holder.findViewById<ImageView>(R.id.item_video_icon)
        holder.findViewById<TextView>(R.id.text_media_title).text = Html.fromHtml(data.name)
        // iconType is also kept in the image tag so it can be read back from the view.
        imageView.tag = data.iconType
        PlateBinding.mediaPowerIcon(imageView, data.iconType)

        // Storing the item lets code that holds only the view recover its data.
        holder.tag = item
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
    }

    open class MyHolder(rootView: View) : ViewHolder(rootView)

    class Item(type: String) : com.lorvirel.edu.lexue.frontend.view.homeWaterfall.domain.Item(type) {
        var data = MediaModel()
    }
}
