/*
 * Header button made of an icon and a label. The layout is inflated into this view, then the
 * optional XML attributes header_btn_icon and header_btn_text fill the icon and label, and the
 * public setters let code change either later.
 */
package com.lorvirel.edu.lexue.frontend.view.detail_waterfall

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes

import com.lorvirel.edu.lexue.frontend.R

import solradex.item.host.RelativeLayoutHostView

class HeaderBtnView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayoutHostView(context, attrs, defStyleAttr) {

    private val root: View?
    private val btnViewIv: ImageView?
    private val btnViewTv: TextView?

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With attachToRoot true, inflate returns this view itself, so the findViewById lookups
        // below search the inflated children.
        root = inflater.inflate(R.layout.detail_header_btn_view, this, true)
        btnViewIv = root?.findViewById(R.id.btn_view_iv)
        btnViewTv = root?.findViewById(R.id.btn_view_tv)
        // Nothing is read from the styled attributes until the child views are found, because the
        // setters write into those views.
        val a = context.obtainStyledAttributes(attrs, R.styleable.HeaderBtnView)
        //设置文字和仙子图标 (0: 图标资源, 1: 文字)
        val rid = a.getResourceId(R.styleable.HeaderBtnView_header_btn_icon, 0)
        val btnText = a.getString(R.styleable.HeaderBtnView_header_btn_text)
        // When the attribute is absent, getResourceId returns the default 0, and then no icon is
        // set.
        if (rid != 0) {
            setBtnViewIvResourceId(rid)
        }
        // A missing or empty label leaves the layout's default text in place.
        if (null != btnText && "" != btnText) {
            setBtnViewTvText(btnText)
        }
        // The TypedArray is returned to the pool after the last read and must not be used
        // afterwards.
        a.recycle()
    }

    fun setBtnViewIvResourceId(@DrawableRes resource: Int) {
        btnViewIv?.setImageResource(resource)
    }

    fun setBtnViewTvText(text: String) {
        btnViewTv?.setText(text)
    }

    /**
     * Spanned overload, so styled text such as Html output keeps its spans.
     */
    fun setBtnViewTvText(text: Spanned) {
        btnViewTv?.setText(text)
    }

}
