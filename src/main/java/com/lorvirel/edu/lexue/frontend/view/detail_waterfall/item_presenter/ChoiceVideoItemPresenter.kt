/*
 * Presents a choice-list video entry: it inflates the detail video item layout, renders the item's
 * mMediaName as HTML into the title and sets the icon from iconType through
 * PlateBinding.mediaPowerIcon.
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
import com.lorvirel.edu.lexue.frontend.utils.LogUtil

import solradex.leanback.Presenter

class ChoiceVideoItemPresenter : Presenter() {
    companion object {
        const val CHOICE_VIDEO_ITEM = "choice_video_item"

    }

    class Item(type: String) : com.lorvirel.edu.lexue.frontend.view.homeWaterfall.domain.Item(type) {
        /**
         * iconType defaults to 0 and is passed unchanged to PlateBinding.mediaPowerIcon.
         */
        var iconType = 0
        var mMediaName = ""
        var data = MediaModel()
    }

    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        // The view is inflated with a null parent, so layout parameters from the XML root are not
        // applied; DetailMediaItemPresenter uses the same layout.
        val view = View.inflate(parent?.context, R.layout.item_waterfall_detail_video, null)
        return MyHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        // A null holder throws NullPointerException, and an item that is not an Item fails the
        // cast below with ClassCastException.
        val holder = viewHolder?.view ?: throw NullPointerException()
        val i = item as Item
        val imageView = holder.findViewById<ImageView>(R.id.item_video_icon)
        //text
        holder.findViewById<TextView>(R.id.text_media_title).text = Html.fromHtml(i.mMediaName)
        //media type image
        LogUtil.d("i.iconType  =======  ${i.iconType}")
        PlateBinding.mediaPowerIcon(imageView, i.iconType)
    }

    /**
     * Nothing is released on unbind; each bind overwrites the title and the icon.
     */
    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {

    }

    open class MyHolder(rootView: View) : ViewHolder(rootView)
}
