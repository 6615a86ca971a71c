/*
 * Shows one horizontal row of filter tags with a single selected position, kept in preSelect and
 * copied into each ScreenFilter.EntryTag's selected flag. A click runs resetPreSelect and then
 * setCurSelect, which recolour the old and new titles and move preSelect, before the outside
 * callback fires. Left and right focus moves stay inside the row, while up and down moves go to
 * ancestors through searchFocusWithParent. When focus enters the row, addFocusables and
 * getSearchFocusView steer it to the selected item or to a nearby item that is laid out.
 */
package com.lorvirel.edu.lexue.frontend.view.screen.horizontal_filter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.models.screen.ScreenFilter
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper
import com.lorvirel.edu.lexue.frontend.utils.LogUtil
import com.lorvirel.edu.lexue.frontend.view.screen.ScreenWaterfallPageView

import solradex.baseui.widget.OnItemClickListener
import solradex.baseui.widget.SingleLineRecyclerView

class ScreenFilterHorizontalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SingleLineRecyclerView(context, attrs, defStyleAttr), IHorizontalFilterView {

    /**
     * Index of the selected item; 0 is the default at start and after resetViewOrData, and
     * getSelectTag reports it as empty.
     */
    var preSelect = 0
    var mViewType = ViewType.FILTER



    private var mItemClickCallback: IHorizontalFilterView.OnItemClickCallback? = null

    init {
        //横向排列
        this.orientation = 0
        //菜单选择的时候才能进行回调
        setOnItemClickListener(OnItemClickListener { childView, childPosition, _ ->
            if (preSelect == childPosition){
                return@OnItemClickListener
            }

            // resetPreSelect must run first because it reads preSelect to find the old item, which
            // setCurSelect then overwrites. A click on the item already selected returns early and
            // fires no callback.
            resetPreSelect()
            setCurSelect(childPosition)
            mItemClickCallback?.onItemClick(childView,childPosition)
        })
        setFocusEventListener(object :FocusEventListener(){
            override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
                // newPosition first holds only the step (-1, +1 or 0), so UP and DOWN skip the
                // in-row search; the step is then added to mFocusChildPosition. Example: 5 items
                // with focus on 4, RIGHT gives 5, past the end, so the end handler decides.
                var newPosition = 0
                when (direction) {
                    FOCUS_LEFT -> newPosition--
                    FOCUS_RIGHT -> newPosition++
                }
                var result: View? = null
                if (newPosition != 0) {
                    newPosition += this@ScreenFilterHorizontalView.mFocusChildPosition
                    if (newPosition > this@ScreenFilterHorizontalView.singleLineLayoutManager.itemCount - 1) {
                        //到达尾部
                        result = onFocusSearchFailedAtEnd(focused, direction)
                    } else if (newPosition >= 0) {
                        //在此回收中查找焦点
                        val findViewByPosition = singleLineLayoutManager.findViewByPosition(newPosition)
                        // A neighbour that is laid out but not focusable yields null; a neighbour
                        // not yet laid out keeps focus on the current view. LEFT from item 0 gives
                        // -1 and leaves result null.
                        result = if (findViewByPosition != null) {
                            if (findViewByPosition.isFocusable){
                                findViewByPosition
                            }else{
                               null
                            }
                        } else {
                            focused
                        }
                    }

                }
                LogUtil.d("$TAG onInterceptFocusSearch ===== result :: $result===== >>>>>>>>")
                //向上，或向下未找到时交给父布局查找
                if (direction == FOCUS_UP || (direction == FOCUS_DOWN && result == null)){
                    result = searchFocusWithParent(this@ScreenFilterHorizontalView,focused,direction)
                }
                LogUtil.d("$TAG onInterceptFocusSearch ===== result2 :: $result===== >>>>>>>>")
                return result
            }
        })
    }

    /**
     * 使用父布局逐级进行焦点查找
     */
    fun searchFocusWithParent(view:View ,focused: View?, direction: Int ):View?{

        // Asks one ancestor per call for a focusSearch and keeps climbing while the answer is
        // null, unless this view's own parent is a ScreenWaterfallPageView. It ends with null once
        // the parent is not a View.
        if (view.parent is View){
            val findNextFocus = view.parent.focusSearch(focused,direction)
            //父布局不是 ScreenWaterfallPageView 且未找到时继续向上查找
            if (this@ScreenFilterHorizontalView.parent !is ScreenWaterfallPageView
                && findNextFocus == null){
                return searchFocusWithParent(view.parent as View,focused,direction)
            }
            return findNextFocus
        }else{
            return null
        }
    }

    override fun addFocusables(views: ArrayList<View>?, direction: Int, focusableMode: Int) {
        // Offers only the selected item, so focus entering this row lands on the current choice.
        // An unfocusable selection passes to the next item, and a selection that is not laid out
        // falls back to the default search.
        val childAt = singleLineLayoutManager.findViewByPosition(preSelect)
        if (childAt != null){
            if (childAt.isFocusable){
                childAt.addFocusables(views, direction, focusableMode)
                LogUtil.d("$TAG preView.addFocusables ===== preView :: $childAt===== >>>>>>>>")
            }else{
                //当前选中项不可获得焦点时，使用下一项
                val nextChildAt = singleLineLayoutManager.findViewByPosition(preSelect+1)
                nextChildAt?.addFocusables(views, direction, focusableMode)
            }
        }else{
            //回收中
            super.addFocusables(views, direction, focusableMode)
        }
    }

    override fun setItemClickCallback(onItemClickCallback: IHorizontalFilterView.OnItemClickCallback) {
        mItemClickCallback =  onItemClickCallback
    }

    override fun getViewType(): ViewType {
        return mViewType
    }

    /**
     * Moves the selection back to item 0, clearing the old item's flag first, then notifies the
     * adapter.
     */
    override fun resetViewOrData() {
        resetPreSelect()
        setCurSelect(0)
        notifyObjectAdapterChanged(objectAdapter)
    }

    override fun getSelectTag(): String {
        if (preSelect == 0){
            return ""
        }
        val data = objectAdapter.get(preSelect)
        return if (data is ScreenFilter.EntryTag) data.tagName else ""
    }

    override fun getSearchFocusView(): View? {
        // Example: preSelect 7 is not laid out, item 8 is not laid out either, and the first
        // visible item is 3; if item 3 is unfocusable, item 4 is returned, which may itself be
        // null.
        var focusView = singleLineLayoutManager.findViewByPosition(preSelect)
        //1、当前选中项存在且可获得焦点
        if (focusView != null && focusView.isFocusable){
            return focusView
        }
        //2、使用下一项
        var position = preSelect+1
        focusView = singleLineLayoutManager.findViewByPosition(position)
        if (focusView == null){
            position =  singleLineLayoutManager.findFirstVisibleItemPosition()
            focusView = singleLineLayoutManager.findViewByPosition(position)
        }
        if ((focusView == null || !focusView.isFocusable)){
            focusView = singleLineLayoutManager.findViewByPosition(position+1)
        }
        return focusView
    }

    private fun resetPreSelect(){
        // Restores the previous item's title colour from the selector; when that item is not laid
        // out, only the data flag is cleared.
        val preView = singleLineLayoutManager.findViewByPosition(preSelect)
        val dataObject = objectAdapter.get(preSelect)
        preView?.apply {
            val textView = findViewById<TextView>(R.id.title)
            textView?.run {
                setTextColor(ContextWrapper.getColorStateList(R.color.selector_filter_text))
            }
        }
        //和 data 进行绑定
        if (dataObject is ScreenFilter.EntryTag) {
            dataObject.selected = false
        }
    }

    private fun setCurSelect(newPosition:Int){

        val currentViewHolder = singleLineLayoutManager.findViewByPosition(newPosition)
        val dataObjectNew = objectAdapter.get(newPosition)
        if (dataObjectNew is ScreenFilter.EntryTag) {
            currentViewHolder?.apply {
                val textView = findViewById<TextView>(R.id.title)
                textView?.run {
                    // White when the tag's hasFocus flag is set and its view holds focus,
                    // color_F1590B when only the flag is set, white_50 otherwise.
                    val colorId = when {
                        dataObjectNew.hasFocus -> {
                            if (currentViewHolder.hasFocus()) {
                                R.color.white
                            } else {
                                R.color.color_F1590B
                            }
                        }
                        else -> {
                            R.color.white_50
                        }
                    }
                    setTextColor(ContextWrapper.getColor(colorId))
                }
            }
            //和 data 进行绑定
            dataObjectNew.selected = true
        }
        // preSelect moves even when the item is not an EntryTag, so such an item still counts as
        // selected.
        preSelect = newPosition
    }

    enum class  ViewType{
        FILTER,
        FAST_FILTER
    }

    companion object {
        val TAG = "FilterHorizontalView"
    }


}
