/*
 * Small transparent popup that shows one line of text as a title. The constructor inflates the
 * layout and sizes the window, and setPopupTitle writes into the text view found there.
 */
package com.lorvirel.edu.lexue.frontend.view.detail_waterfall

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.PopupWindow
import android.widget.TextView

import com.lorvirel.edu.lexue.frontend.R

/**
 * Describe: 选集收藏的弹出标题
 */
class ChoiceCollPopup constructor(context: Context) : PopupWindow(context) {

    /**
     * 标题View
     */
    var popup_text: TextView? = null

    init {

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.detail_choice_popup, null)
        contentView = view
        // With a transparent drawable, only the inflated layout's own background shows.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // PopupWindow width and height are raw pixels, so this size does not scale with screen
        // density.
        width = 168
        height = 54
        popup_text = view.findViewById(R.id.popup_text)

    }

    /**
     * 设置标题
     */
    fun setPopupTitle(title: String) {
        // Skipped when popup_text is null, which happens if the layout has no view with that id.
        popup_text?.text = title
    }

}
