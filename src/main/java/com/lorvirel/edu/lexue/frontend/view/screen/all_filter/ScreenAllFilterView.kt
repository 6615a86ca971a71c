/*
 * Hosts a vertical list of filter rows and steers D-pad focus between them. The focus listener set
 * up in init works out the neighbouring row from mFocusChildPosition and hands focus into that row
 * through its getSearchFocusView. Past the last row, focus goes to a visible fast_filter row or to
 * the parent, and a leftward miss goes to the activity's selected tab. resetFilter and
 * getAllSelectTags both walk objectAdapter and treat each ScreenFilter.Filter's first tag as the
 * default choice, so they agree on what counts as a real selection.
 */
package com.lorvirel.edu.lexue.frontend.view.screen.all_filter

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.models.screen.ScreenFilter
import com.lorvirel.edu.lexue.frontend.utils.LogUtil
import com.lorvirel.edu.lexue.frontend.view.screen.ScreenFilterActivity
import com.lorvirel.edu.lexue.frontend.view.screen.ScreenTopFilterRootView
import com.lorvirel.edu.lexue.frontend.view.screen.horizontal_filter.ScreenFilterHorizontalView

import solradex.baseui.widget.SingleLineRecyclerView

class ScreenAllFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SingleLineRecyclerView(context, attrs, defStyleAttr),IAllFilterView {

    init {
        //纵向排列
        this.orientation = 1
        setFocusEventListener(object : FocusEventListener() {

            // Example: with 3 rows and focus on row 2, DOWN gives 3, which is past the end, so
            // focus goes to the fast filter or the parent. In vertical mode LEFT and RIGHT leave
            // the position unchanged, so result stays null; LEFT then falls back to the tab and
            // RIGHT returns null.
            override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
                //0 、预设是新查找的位置
                var newPosition = this@ScreenAllFilterView.mFocusChildPosition
                //1、 计算新的位置
                when (this@ScreenAllFilterView.orientation) {
                    1 ->
                        when (direction) {
                            FOCUS_UP -> newPosition--
                            FOCUS_DOWN -> newPosition++
                        }
                    else ->
                        when (direction) {
                            FOCUS_LEFT -> newPosition--
                            FOCUS_RIGHT -> newPosition++
                        }
                }
                //2、位置有变化时，在列表内或尾部进行分发
                var result: View? = null
                // UP from row 0 gives -1, which matches neither branch below, so result stays
                // null.
                if (newPosition != this@ScreenAllFilterView.mFocusChildPosition) {
                    if (newPosition in 0..(this@ScreenAllFilterView.singleLineLayoutManager.itemCount - 1)) {
                        //在此回收中查找焦点
                        val view = singleLineLayoutManager.findViewByPosition(newPosition)
                        // A null view (the row is not laid out) or a row of another type keeps
                        // focus on the current view instead of letting the system pick.
                        if (view !is ScreenFilterHorizontalView) {
                            result = focused
                        } else {
                            //找到焦点位置
                            result = view.getSearchFocusView()
                            // Null here means the row found neither its selected item, the next
                            // one, nor a visible fallback.
                            if (result == null) {
                                val focusable = arrayListOf<View>()
                                focusable.add(focused)
                                focusable.add(view)
                                view.addFocusables(focusable, direction)
                            }
                        }
                    } else if (newPosition > this@ScreenAllFilterView.singleLineLayoutManager.itemCount - 1) {
                        //快速筛选可见时，焦点交给快速筛选
                        if (this@ScreenAllFilterView.parent is ScreenTopFilterRootView) {
                            val fastFilterView = (this@ScreenAllFilterView.parent as ScreenTopFilterRootView)
                                .findViewById<ScreenFilterHorizontalView>(R.id.fast_filter)
                            if (fastFilterView != null && fastFilterView.visibility == View.VISIBLE) {
                                return fastFilterView.getSearchFocusView()
                            }
                        }
                        //交给父布局查找
                        result = this@ScreenAllFilterView.parent.focusSearch(focused, direction)
                    }
                }

                //向左未找到时，焦点交给当前选中的 tab
                if (direction == FOCUS_LEFT && result == null){
                    // Only LEFT falls back to the tab; a null from any other direction is returned
                    // as it is.
                    val tabListView = ScreenFilterActivity.getTabListView(context)
                    return tabListView?.getTabItem(tabListView.getCurrentSelectPosition())
                }

                LogUtil.d("ScreenAllFilterView onInterceptFocusSearch ===== result :: $result===== >>>>>>>>")
                return result
            }
        })
    }

    override fun addFocusables(views: ArrayList<View>?, direction: Int, focusableMode: Int) {
        super.addFocusables(views, direction, focusableMode)
    }

    /**
     * 重置选择
     */
    override fun resetFilter() {
        // Each Filter must hold at least one tag, since tags[0] is read without a check. Rows
        // already on their first tag are skipped, and a single adapter notify is sent only if some
        // row changed.
        var needNotify = false
        for (i in 0 until objectAdapter.size()) {
            val objectItem = objectAdapter.get(i)
            if (objectItem !is ScreenFilter.Filter) {
                continue
            }
            if (objectItem.tags[0].selected){
                continue
            }
            //设置
            objectItem.tags.forEach {
                it.selected = false
            }
            objectItem.tags[0].selected = true

            // A visible row also resets its own selection and highlight; a row that is not laid
            // out relies only on the updated tags and the notify below.
            val view = singleLineLayoutManager.findViewByPosition(i)
            if (view is ScreenFilterHorizontalView){
                view.resetViewOrData()
            }
            needNotify = true
        }
        //数据发送变化
        if (needNotify) {
            notifyObjectAdapterChanged(objectAdapter)
        }
    }

    /**
     * 获取所有选中的tag
     */
    override fun getAllSelectTags(): MutableList<String> {
        val selectTags = mutableListOf<String>()
        for (i in 0 until objectAdapter.size()) {
            val objectItem = objectAdapter.get(i)
            if (objectItem !is ScreenFilter.Filter) {
                continue
            }
            //第一个 tag 被选中时不计入
            for ((index, tag) in objectItem.tags.withIndex()) {
                // Only the first selected tag in each Filter counts. For tags [default, A, B] with
                // B selected, B's name is added; with the default selected, or with nothing
                // selected, that row adds nothing.
                if (tag.selected){
                    if (index != 0){
                        selectTags.add(tag.tagName)
                    }
                    break
                }
            }
        }
        return  selectTags
    }
}
