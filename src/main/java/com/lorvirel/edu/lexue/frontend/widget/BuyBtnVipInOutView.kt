/*
 * A ConstraintLayout purchase button that inflates its own price layout and offers chained
 * setters. Each setter returns the view itself, so the old price, VIP price and count can be set
 * in one expression.
 */
package com.lorvirel.edu.lexue.frontend.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorvirel.edu.lexue.frontend.R

class BuyBtnVipInOutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_buy_btn_vip_in_out, this, true)
    }

    fun setOldPrice(price: String): BuyBtnVipInOutView {
        findViewById<TextView>(R.id.old_price).text = price
        return this
    }

    /**
     * An empty string hides the VIP price with GONE, so it takes no space. Any other value is
     * shown, which also undoes an earlier hide.
     */
    fun setVipPrice(vipPrice: String): BuyBtnVipInOutView {
        if (vipPrice.isNotEmpty()) {
            findViewById<TextView>(R.id.vip_price).text = vipPrice
            findViewById<TextView>(R.id.vip_price).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.vip_price).visibility = View.GONE
        }
        return this
    }

    /**
     * The count is placed between fixed prefix and suffix text and is not checked.
     */
    fun setCount(count: String): BuyBtnVipInOutView {
        findViewById<TextView>(R.id.bottom_text).text = "购买$count" + "课"
        return this
    }
}
