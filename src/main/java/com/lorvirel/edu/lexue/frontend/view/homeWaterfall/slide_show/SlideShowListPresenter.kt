/*
 * Binds LoopAsset items into slide-show list rows, each shown either as a poster image or as a
 * title with a scrolling subtitle, chosen by loopDisplayType. onCreateViewHolder inflates a row
 * and keeps its views in Holder. onBindViewHolder fills those views, picks which part is visible
 * and installs a focus listener. onStateChanged, reached through StateListPresenter, restyles the
 * row as its state becomes focused, selected or idle. Image rows are dimmed with a gray multiply
 * filter while inactive, and loadImage and onStateChanged share the image view's activated flag,
 * so a poster that finishes loading late still matches the row's current state.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.slide_show

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.models.slideShow.LoopAsset
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper
import com.lorvirel.edu.lexue.frontend.widget.ScrollerTextView
import com.lorvirel.edu.lexue.frontend.widget.hostview.MyRelativeLayoutHostView

import solradex.baseui.widget.StateListPresenter
import solradex.item.ItemCenter
import solradex.item.utils.DimensUtil
import solradex.leanback.Presenter

/**
 * @desControl 轮播列表 presenter
 */

class SlideShowListPresenter(var context: Context) : Presenter(), StateListPresenter {

    /**
     * Returns itself, so the list treats this presenter as both the wrapper and the one that
     * binds.
     */
    override fun getWrappedPresenter(): Presenter = this

    /**
     * Keeps the row's views, found once in onCreateViewHolder, so binding and state changes don't
     * search the layout again; a row shows either image with its focus overlay or textLayout with
     * text and subText.
     */
    class Holder (val root: View,
                  val image: ImageView,
                  val imageFocusStateView: MyRelativeLayoutHostView,
                  val text: TextView,
                  val subText: ScrollerTextView,
                  val textLayout: ViewGroup): ViewHolder(root)

    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        val view = View.inflate(parent!!.context, R.layout.item_slide_list_layout, null)
        /**
         * Rows start as wide as the parent's measured width and 60dp tall; onBindViewHolder then
         * replaces the height with the item's own height.
         */
        view.layoutParams = ViewGroup.LayoutParams(parent.measuredWidth, DimensUtil.dp2Px(60F))

        val image = view.findViewById<ImageView>(R.id.image)
        val imageFocusStateView = view.findViewById<MyRelativeLayoutHostView>(R.id.slide_list_item_image_focus_state_view)
        val text = view.findViewById<TextView>(R.id.text)
        val textSub = view.findViewById<ScrollerTextView>(R.id.text_sub)
        val textLayout = view.findViewById<ViewGroup>(R.id.slide_list_item_text_layout)

        return Holder(view, image, imageFocusStateView, text, textSub, textLayout)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        val holder = viewHolder as Holder
        val loopBean = item as LoopAsset
        holder.root.layoutParams.height = loopBean.height

        // Type 2 is a text row: the image is hidden and the title and subtitle show on the idle
        // background. Every other type is loaded as a poster image.
        if (loopBean.loopDisplayType == 2) {
            holder.image.visibility = View.GONE
            holder.textLayout.visibility = View.VISIBLE
            holder.text.text = loopBean.posterTitle
            holder.subText.text = loopBean.posterSubTitle
            holder.root.setBackgroundResource(R.drawable.shape_white_10)
        } else {
            holder.textLayout.visibility = View.GONE
            holder.image.visibility = View.VISIBLE
            loadImage(holder.image, loopBean.posterThumbnail)
        }

        // Type 1 rows hand focus straight to the overlay widget. For any other type only losing
        // focus is handled here, resetting the text colour, hiding the subtitle and restoring the
        // idle background; gaining focus is styled in onStateChanged.
        holder.root.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if ((item).loopDisplayType == 1) {
                (viewHolder).imageFocusStateView.handleFocusWidget(hasFocus)
            } else {
                if (!hasFocus) {
                    (viewHolder).text.setTextColor(ContextWrapper.getColor(R.color.white))
                    (viewHolder).subText.setTextColor(ContextWrapper.getColor(R.color.white))
                    (viewHolder).subText.visibility = View.GONE
                    (viewHolder).root.setBackgroundResource(R.drawable.shape_white_10)
                }
            }
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {}

    /**
     * The state value is compared with android.R.attr.state_focused and state_selected; 0 and any
     * other value are treated as idle.
     */
    override fun onStateChanged(currentState: Int, viewHolder: Presenter.ViewHolder, item: Any?) {
        val holder = viewHolder as Holder
        val loopDisplayType = (item as LoopAsset).loopDisplayType
        if (loopDisplayType == 1) {
            // Both focused and selected count as active for the image, but the overlay widget
            // reacts only to focus.
            val flag = currentState == android.R.attr.state_focused || currentState == android.R.attr.state_selected
            holder.image.isActivated = flag
            holder.imageFocusStateView.handleFocusWidget(currentState == android.R.attr.state_focused)
            val drawable = holder.image.drawable
            if (drawable != null) {
                if (flag) {
                    drawable.clearColorFilter()
                } else {
                    drawable.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY)
                }
                // The same drawable is set again after its filter changes so that the view
                // redraws.
                holder.image.setImageDrawable(drawable)
            }
            return
        }

        val isSelected = currentState == android.R.attr.state_focused || currentState == android.R.attr.state_selected
        val color: Int
        val visible: Int
        var background = R.drawable.shape_white_10
        // For example, state_selected gives color_F1590B text and a visible subtitle on the idle
        // background, while state_focused keeps white text and switches to the focus background.
        when(currentState) {
            0 -> {
                color = ContextWrapper.getColor(R.color.white)
                visible = View.GONE
            }
            android.R.attr.state_focused -> {
                color = ContextWrapper.getColor(R.color.white)
                visible = View.VISIBLE
                background = R.drawable.shape_slide_focus
            }
            android.R.attr.state_selected -> {
                color = ContextWrapper.getColor(R.color.color_F1590B)
                visible = View.VISIBLE
            }
            else -> {
                color = ContextWrapper.getColor(R.color.white)
                visible = View.GONE
            }
        }

        // The subtitle scrolls only while the row is focused or selected.
        if (isSelected){
            holder.subText.startScroll()
        } else {
            holder.subText.stopScroll()
        }
        holder.text.setTextColor(color)
        holder.subText.setTextColor(color)
        holder.subText.visibility = visible
        holder.root.setBackgroundResource(background)
    }

    private fun loadImage(imageView: ImageView, imageUrl: String?) {
        // Caching follows ItemCenter's shared settings, and the same placeholder shows while
        // loading and after a failure.
        val options = RequestOptions()
                .diskCacheStrategy(ItemCenter.diskCacheStrategy)
                .skipMemoryCache(ItemCenter.skipMemoryCache)
                .placeholder(R.drawable.default_place_holder)
                .error(R.drawable.default_place_holder)
                .dontAnimate()
        Glide.with(imageView.context).load(imageUrl)
                .apply(options)
                .into(object : DrawableImageViewTarget(imageView) {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        // A freshly loaded poster starts dimmed to match the idle state, unless its
                        // item is already active, and onStateChanged clears the dimming once the
                        // item becomes active.
                        if (!imageView.isActivated) {
                            resource.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY)
                        }
                        imageView.setImageDrawable(resource)
                    }
                })
    }
}
