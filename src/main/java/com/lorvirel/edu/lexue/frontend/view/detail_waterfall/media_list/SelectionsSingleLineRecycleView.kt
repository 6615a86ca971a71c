/*
 * SetSingleLineRecycleView subclass that only adds the SelectWaterfallDontCenterView interface;
 * @JvmOverloads generates the (Context, AttributeSet) constructor that XML inflation calls.
 */
package com.lorvirel.edu.lexue.frontend.view.detail_waterfall.media_list

import android.content.Context
import android.util.AttributeSet

import com.lorvirel.edu.lexue.frontend.widget.SelectWaterfallDontCenterView

import huan.tv.components.SetChoiceView.view.SetSingleLineRecycleView

import kotlin.jvm.JvmOverloads

class SelectionsSingleLineRecycleView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        SetSingleLineRecycleView(context, attrs, defStyleAttr),
        SelectWaterfallDontCenterView {
}
