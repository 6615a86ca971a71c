/*
 * Focusable icon-and-label host that swaps its icon and text colour between a normal pair and a
 * focused pair read from XML attributes. The constructor inflates the child layout, stores the
 * four resource ids, sets the label and paints the unfocused state. It then registers itself as
 * its own focus listener, so every focus change repaints through the private onFocusChange.
 */
package com.lorvirel.edu.lexue.frontend.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper
import solradex.item.host.LinearLayoutHostView

class HomeTopFocusView(context: Context?, attrs: AttributeSet?) :
    LinearLayoutHostView(context, attrs), View.OnFocusChangeListener {

    /**
     * The next four fields hold resource ids, not resolved values. Each is 0 when its attribute is
     * absent.
     */
    private var icon = 0
    private var icon_focus = 0
    private var text_color = 0
    private var text_color_focus = 0
    private var focus_icon: ImageView? = null
    private var focus_text: TextView? = null

    init {
        val view: View = LayoutInflater.from(context).inflate(R.layout.home_top_focus_view_layout, this, true)
        focus_icon = view.findViewById<ImageView>(R.id.focus_icon)
        focus_text = view.findViewById<TextView>(R.id.focus_text)
        if(attrs != null) {
            val array: TypedArray? = context?.obtainStyledAttributes(attrs, R.styleable.HomeTopFocusView)
            if(array != null){
                icon = array.getResourceId(R.styleable.HomeTopFocusView_icon, 0)
                icon_focus = array.getResourceId(R.styleable.HomeTopFocusView_icon_focus, 0)
                text_color = array.getResourceId(R.styleable.HomeTopFocusView_text_color, 0)
                text_color_focus = array.getResourceId(R.styleable.HomeTopFocusView_text_color_focus, 0)
                // The text attribute is required. A missing value makes the !! throw during
                // construction.
                val text: String = array.getString(R.styleable.HomeTopFocusView_text)!!
                focus_text?.text = text
                // Paints the unfocused look at once. This runs only when attrs is present, so a
                // view built without attributes keeps the inflated layout's defaults until its
                // first focus change.
                onFocusChange(false)
            }
            array?.recycle()
        }
        setOnFocusChangeListener(this)
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        onFocusChange(hasFocus)
    }

    /**
     * Picks the focused or normal pair of stored ids. Colours are resolved through
     * ContextWrapper.getColor on each change.
     */
    private fun onFocusChange(focus: Boolean){
        if(focus){
            focus_icon?.setImageResource(icon_focus)
            focus_text?.setTextColor(ContextWrapper.getColor(text_color_focus))
        }else{
            focus_icon?.setImageResource(icon)
            focus_text?.setTextColor(ContextWrapper.getColor(text_color))
        }
    }

    /**
     * Replaces only the label and leaves the colours as they are.
     */
    fun setText(text: CharSequence) {
        focus_text?.text = text
    }
}
