/*
 * Binds home waterfall plate cards. The superclass, set up with a 1.1 focus scale, a border and no
 * shadows, builds the host view, and onCreateViewHolder then looks up the cover, title, intro and
 * corner badge views once and stores them as a Holder facet. onBindViewHolder fetches that facet,
 * fills the views from an Item and installs a focus listener. The text placed in title_plate
 * during bind later decides whether focus changes touch the title views at all. Item holds the
 * card data and answers the LexueStandItem getters.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding
import com.lorvirel.edu.lexue.frontend.widget.PlateSuperscriptView
import com.lorvirel.edu.lexue.frontend.widget.PlateTitleView

import solradex.item.presenter.HostViewItemPresenter
import solradex.item.presenter.SimpleItemPresenter
import solradex.item.widget.LazyWidgetsHolder
import solradex.leanback.Presenter

class PlateItemPresenter(layout: Int) :
        HostViewItemPresenter(SimpleItemPresenter.Builder()
                .setHostViewLayout(layout)
                .setActiveDefaultShadow(false)
                .setActiveFocusShadow(false)
                .enableBorder(true)
                .setFocusScale(1.1f)
                .enableCover(false)
                .setImgPlaceHolder(R.drawable.default_place_holder)) {

    companion object {
        const val ITEM_TYPE_DEFAULT: String = "item_default"
    }

    /**
     * The layout passed to the constructor must contain all six ids looked up here; doing the
     * lookups once per holder keeps them out of every bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup?): Presenter.ViewHolder {
        val superVH = super.onCreateViewHolder(parent)
        val rootView = superVH.view
        val plate_cover: ImageView = superVH.view.findViewById(R.id.plate_cover)
        val title_container: PlateTitleView = superVH.view.findViewById(R.id.title_container)
        val poster_title: TextView = superVH.view.findViewById(R.id.poster_title)
        val title_plate: TextView = superVH.view.findViewById(R.id.title_plate)
        val title_intro: TextView = superVH.view.findViewById(R.id.title_intro)
        val img_superscript: PlateSuperscriptView = superVH.view.findViewById(R.id.img_superscript)

        val holder = Holder(
                rootView,
                plate_cover,
                title_container,
                poster_title,
                title_plate,
                title_intro,
                img_superscript
        )

        // The facet key is the companion object's class, and onBindViewHolder reads with the same
        // key, so both must change together.
        superVH.setFacet(Companion.javaClass, holder)
        return superVH
    }


    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder?, item: Any?) {
        super.onBindViewHolder(viewHolder, item)
        // Both casts assume the holder came from this presenter and the item is a
        // PlateItemPresenter.Item; other inputs throw.
        val holder = (viewHolder?.getFacet(Companion.javaClass) as Holder)
        val data = (item as Item)
        Log.d("===wk111===", "onBindViewHolder: ========${data.titleText}")
        PlateBinding.displayImage(holder.plate_cover, data.posterUrl, data.width.toInt(), data.height.toInt())
        holder.title_container.select(data.titleText)
        holder.poster_title.text = data.titleText
        PlateBinding.setCornerImage(holder.img_superscript, data.cornerImg)
        PlateBinding.setCornerShow(holder.img_superscript, data.cornerShow, data.cornerShowStyle)

        // When no title is shown, title_plate is cleared to null, which makes changeTitleView
        // return early; for example displayTitle "0" with titleText "Math" hides poster_title and
        // leaves the focus titles untouched.
        if (data.displayTitle == "1" && !TextUtils.isEmpty(data.titleText)) {// displayTitle 0 不显示标题  1 显示标题
            holder.poster_title.visibility = View.VISIBLE
            holder.title_plate.text = data.titleText
        } else {
            holder.poster_title.visibility = View.GONE
            holder.title_plate.text = null
        }
        holder.title_intro.text = data.introText

        // Assigned on every bind, replacing the listener of a recycled view; the lambda ignores v
        // and works through the captured holder.
        holder.root.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            changeTitleView(holder.title_container, holder.title_plate, holder.title_intro, hasFocus)
        }
    }

    /**
     * On focus, title_container.change runs and title_plate shows; on blur, title_plate becomes
     * INVISIBLE and keeps its layout space. title_intro follows the same rule only when it has
     * text, so an empty intro keeps whatever visibility it had.
     */
    private fun changeTitleView(
            title_container: PlateTitleView,
            title_plate: TextView,
            title_intro: TextView,
            hasFocus: Boolean
    ) {
        if (TextUtils.isEmpty(title_plate.text)) {
            return
        }
        title_container.change(hasFocus)
        title_plate.visibility = if (hasFocus)
            View.VISIBLE
        else
            View.INVISIBLE
        if (!TextUtils.isEmpty(title_intro.text)) {
            title_intro.visibility = if (hasFocus)
                View.VISIBLE
            else
                View.INVISIBLE
        }
    }

    override fun onExecuteTask(holder: LazyWidgetsHolder?, iModel: Any?, taskID: Int) {
        super.onExecuteTask(holder, iModel, taskID)
    }

    /**
     * Bundles the looked-up child views; it is stored as a facet of the superclass holder rather
     * than returned itself.
     */
    class Holder(
            val root: View,
            val plate_cover: ImageView,
            val title_container: PlateTitleView,
            val poster_title: TextView,
            val title_plate: TextView,
            val title_intro: TextView,
            val img_superscript: PlateSuperscriptView
    ) : Presenter.ViewHolder(root) {
    }

    /**
     * Text fields default to empty and corner fields to 0; the obtain methods expose these values
     * through the LexueStandItem interface.
     */
    open class Item(type: String) : com.lorvirel.edu.lexue.frontend.view.homeWaterfall.domain.Item(
            type
    ), MyStandardItemPlugin.LexueStandItem {
        var titleText: String = ""
        var introText: String = ""
        var cornerShow = 0//角标是否展示
        var cornerShowStyle = 0//角标展示方式
        var cornerImg = ""//角标
        var outImgUrl: String = ""
        var extParams: String = ""
        override fun obtainFloatText(): String? {
            return introText//脚部文字
        }

        override fun obtainNormalTitle(): String? {
            // Returns the displayTitle flag field, not titleText.
            return displayTitle//title 显示
        }

        override fun obtainCornerImage(): String? {
            return cornerImg
        }

        override fun obtainCornerShow(): Int {
            return cornerShow
        }

        override fun obtainCornerShowStyle(): Int {
            return cornerShowStyle
        }

        override fun obtainFlagVisible(): Boolean {
            // True only when cornerShow is exactly 1; any other value gives false.
            return cornerShow == 1
        }

        override var position: Int? = 0
    }


}
