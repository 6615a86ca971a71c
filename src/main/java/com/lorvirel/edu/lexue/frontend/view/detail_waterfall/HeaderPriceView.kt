/*
 * Price block in the detail page header. setPriceViewData picks a label from activityType. For
 * types 2 and 3 it shows only that label, using limitFreeDesc. For any other type it shows the
 * price, a struck-through original price and the price icon. Each call sets visibility again, but
 * originalPriceTv keeps its previous text when originalPrice is empty.
 */
package com.lorvirel.edu.lexue.frontend.view.detail_waterfall

import android.content.Context
import android.graphics.Paint
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.lorvirel.edu.lexue.frontend.R

/**
 * Describe: 详情页面头部的价格部分
 */
class HeaderPriceView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val root: View?
    /**
     * 活动TV
     */
    private val vipPriceTextTv:TextView ?

    private val priceIcon:View?

    /**
     * 活动价,会员价,售价
     */
    private val priceTv: TextView?

    /**
     * 原价TV
     */
    private val originalPriceTv: TextView?

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        root = inflater.inflate(R.layout.detail_header_price_view, this, true)
        vipPriceTextTv = root?.findViewById(R.id.price_view_vip_price_tv)
        priceIcon = root?.findViewById(R.id.price_icon)
        priceTv = root?.findViewById(R.id.price_view_price_tv)
        originalPriceTv = root?.findViewById(R.id.price_view_original_price_tv)
    }

    /**
     * 设置PriceView的数据
     * @param activityPrice String 活动/会员价
     * @param price String 原价
     */
    fun setPriceViewData(activityType: String,activityPrice: String, price: String, originalPrice: String,limitFreeDesc: String) {
        var icon=false
        // The label is hidden when there is no activity price; types 2 and 3 below set it visible
        // again.
        vipPriceTextTv?.visibility = if (activityPrice.isEmpty()) View.GONE else View.VISIBLE
        if (vipPriceTextTv!=null){

                    // Besides choosing the label, the when hides the price views for types 2 and
                    // 3. Those steps run only when the label view exists.
                    vipPriceTextTv?.text =
                            when (activityType) {
                                "0" -> {
                                    // Html.fromHtml on plain text returns the same text as a
                                    // Spanned.
                                    Html.fromHtml("活动价")
                                }
                                "1" -> {
                                    Html.fromHtml("会员价")
                                }
                                "2"->{
                                    // 只显示描述文字, 隐藏价格
                                    vipPriceTextTv?.visibility = View.VISIBLE
                                    // INVISIBLE rather than GONE keeps the space of the hidden
                                    // price views, so the layout does not shift.
                                    priceTv?.visibility = View.INVISIBLE
                                    originalPriceTv?.visibility = View.INVISIBLE
                                    icon=true
                                    // limitFreeDesc is parsed as HTML, so any tags in it become
                                    // styling.
                                    Html.fromHtml(limitFreeDesc)
                                }
                                "3"->{
                                    vipPriceTextTv?.visibility=View.VISIBLE
                                    priceTv?.visibility=View.INVISIBLE
                                    originalPriceTv?.visibility=View.INVISIBLE
                                    icon=true
                                    Html.fromHtml(limitFreeDesc)
                                }
                                else ->{
                                    // Any other type, including an empty string, gets the
                                    // member-price label.
                                    Html.fromHtml("会员价")
                                }
                            }
        }

        // icon is true only for types 2 and 3, so those calls skip every price text below.
        if(icon){
            // INVISIBLE keeps the icon's space, as the hidden price views do.
            priceIcon?.visibility=View.INVISIBLE
        }else{
            priceIcon?.visibility=View.VISIBLE
            priceTv?.visibility=View.VISIBLE
            originalPriceTv?.visibility=View.VISIBLE
        // Example: activityPrice "" and price "30" show 30; activityPrice "20" shows 20 whatever
        // price is.
        priceTv?.text = if (activityPrice.isEmpty()) price else activityPrice

        if (originalPrice.isNotEmpty()) {
            // Example: originalPrice "50" gives the text 原价50元.
            originalPriceTv?.text = "原价$originalPrice" + "元"
            originalPriceTv?.paint?.isAntiAlias = true//抗锯齿
            originalPriceTv?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG//设置中划线并加清晰
            // Assigning flags replaces all paint flags, so this final value, strike-through plus
            // anti-aliasing, is what the text view keeps.
            originalPriceTv?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }}
    }
}
