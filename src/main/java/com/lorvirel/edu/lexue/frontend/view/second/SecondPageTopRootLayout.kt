/*
 * Root ConstraintLayout for the second page's top area. It logs each focus-collection pass with
 * its direction, then leaves the collection itself to the default behaviour.
 */
package com.lorvirel.edu.lexue.frontend.view.second

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorvirel.edu.lexue.frontend.utils.LogUtil
import solradex.item.host.ItemHostView

class SecondPageTopRootLayout @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


	override fun addFocusables(views: ArrayList<View>?, direction: Int, focusableMode: Int) {
		LogUtil.d("SecondPageTopRootLayout addFocusables " + " direction  ::  " + direction + "=========>>>>")
		super.addFocusables(views, direction, focusableMode)
	}

	/**
	 * Searches backwards from the given child index for a child that is focusable, visible and an
	 * ItemHostView. For example, from 3 it returns child 3 if that child qualifies, otherwise it
	 * tries 2, then 1.
	 */
	private fun getLastView(lastPosition: Int):View? {
		val childAt = getChildAt(lastPosition)
		if(childAt?.isFocusable == true && childAt.visibility == VISIBLE && childAt is ItemHostView) {
			return childAt
		}
		return getLastView(lastPosition - 1)
	}

}
