/*
 * Binds a VIP status card whose background, divider and text colour depend on membership state and
 * term text. The companion's builder sets the host layout and focus styling. onCreateViewHolder
 * looks up the card's child views once and stores them in a Holder facet keyed by the companion's
 * class, which onBindViewHolder reads back. Binding picks the art and colour from Item.vipState,
 * lets an expired term override them, underlines two labels, and then writes the name and term
 * text.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper
import com.lorvirel.edu.lexue.frontend.widget.resize.ResizeRoundImageView
import solradex.item.presenter.HostViewItemPresenter
import solradex.item.presenter.SimpleItemPresenter
import solradex.leanback.Presenter

/**
 * Item presenter showing the VIP info card.
 * */
class VipInfoItemPresenter : HostViewItemPresenter(createBuilder()) {

    companion object {

        const val ITEM_TYPE_VIO_INFO = "item_vip_info"

        private fun createBuilder(): SimpleItemPresenter.Builder {
            return SimpleItemPresenter.Builder()
              .setHostViewLayout(R.layout.item_vip_info)
              .setActiveDefaultShadow(false)
              .setRoundCorner(ContextWrapper.getResources().getDimension(R.dimen.item_radius).toInt())
              .setActiveFocusShadow(false)
              .enableBorder(MyItemPresenters.enableBorder())
              .setFocusScale(1.1f)
              .enableCover(false)
              .setImgPlaceHolder(R.drawable.default_place_holder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?): Presenter.ViewHolder {
        val holder = super.onCreateViewHolder(parent)
        val view = holder.view
        // The lookups happen once per created view, so each bind reuses these cached references.
        val bg = holder.view.findViewById<ResizeRoundImageView>(R.id.vip_info_item_bg)
        val vip_name = holder.view.findViewById<TextView>(R.id.vip_info_item_name)
        val line = holder.view.findViewById<View>(R.id.vip_info_item_line)
        val term = holder.view.findViewById<TextView>(R.id.vip_info_item_term)
        val renew = holder.view.findViewById<TextView>(R.id.vip_info_item_renew)
        val opening = holder.view.findViewById<TextView>(R.id.vip_info_item_opening)
        val itemHolder =
            Holder(view, bg, vip_name, line, term, renew, opening)
        holder.setFacet(VipInfoItemPresenter.javaClass, itemHolder)
        return holder
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder?, item: Any?) {
        super.onBindViewHolder(viewHolder, item)
        val itemHolder = viewHolder?.getFacet(VipInfoItemPresenter.javaClass) as Holder
        // The bound item must be this presenter's Item, because any other type makes the cast
        // throw.
        val itemTemp = item as Item
        var bgRes: Int
        var lineRes: Int
        var textColor: Int
        // The VIP state shows term and renew and hides opening. INVISIBLE is used instead of GONE
        // so each view keeps its space and the layout does not shift between states.
        if (itemTemp.vipState) {
            //vip
            bgRes = R.drawable.vip_bj
            lineRes = R.drawable.vip_line
            textColor = ContextWrapper.getColor(R.color.color_D5AE72)
            itemHolder.apply {
                term.visibility = View.VISIBLE
                renew.visibility = View.VISIBLE
                opening.visibility = View.INVISIBLE
            }
        } else {
            //not vip
            textColor = ContextWrapper.getColor(R.color.white)
            itemHolder.apply {
                term.visibility = View.INVISIBLE
                renew.visibility = View.INVISIBLE
                opening.visibility = View.VISIBLE
            }
            bgRes = R.drawable.notvip_bj
            lineRes = R.drawable.notvip_line
        }
        // This check runs after the state branch and overrides only the art and colour, not
        // visibility. With vipState true and a term containing the expired marker, term and renew
        // stay visible but use white text with the not-VIP background and line.
        if (itemTemp.vipTerm.contains("已到期")) {
            //已到期
            textColor = ContextWrapper.getColor(R.color.white)
            bgRes = R.drawable.notvip_bj
            lineRes = R.drawable.notvip_line
        }
        // Both labels are underlined on every bind, whatever the state.
        setUnderLine(itemHolder.renew)
        setUnderLine(itemHolder.opening)
        itemHolder.bg.doResize()
        itemHolder.bg.setImageResource(bgRes)
        itemHolder.line.setBackgroundResource(lineRes)
        itemHolder.vip_name.setTextColor(textColor)
        itemHolder.term.setTextColor(textColor)
        itemHolder.renew.setTextColor(textColor)
        itemHolder.opening.setTextColor(textColor)
        // The member suffix is appended to vipName, so with the default empty name only the suffix
        // shows.
        itemHolder.vip_name.text = itemTemp.vipName + "会员"
        itemHolder.term.text = itemTemp.vipTerm
    }


    private fun setUnderLine(textView: TextView) {
        // Assigning flags replaces every existing paint flag, including anti-aliasing, which is
        // why the next line turns it back on.
        textView.paint.flags = Paint.UNDERLINE_TEXT_FLAG //下划线
        textView.paint.isAntiAlias = true //抗锯齿
    }


    class Item(type: String) : com.lorvirel.edu.lexue.frontend.view.homeWaterfall.domain.Item(type) {
        /**
         * These defaults give a non-VIP card with an empty name and term until the fields are set.
         */
        var vipState: Boolean = false
        var vipName: String = ""
        var vipTerm: String = ""
    }


    /**
     * Caches the card's child views found in onCreateViewHolder.
     */
    class Holder(val root: View, val bg: ResizeRoundImageView, val vip_name: TextView, val line: View, val term: TextView, val renew: TextView, val opening: TextView) :
        Presenter.ViewHolder(root)
}
