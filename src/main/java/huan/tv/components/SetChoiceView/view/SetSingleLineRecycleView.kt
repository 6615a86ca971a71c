/*
 * A single-line TV list that pages its items itself instead of letting focus scroll it. Each bound
 * item view is tagged with its adapter position, and horizontal key presses use those tags. The
 * installed focus interceptor picks the neighbour, and when that neighbour is not laid out,
 * searchFocus scrolls a page, parks focus on the list itself and hands it to the tagged view a few
 * milliseconds later. scrollToPosition, notifyItemPresenter and addFocusables all treat the
 * attached children as one page of mPageCount items starting at a page boundary, so setPageCount
 * must be given a positive count before they run.
 */
package huan.tv.components.SetChoiceView.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import huan.tv.components.SetChoiceView.presenter.ISetItemPresenter

import java.util.ArrayList

import solradex.baseui.misc.ChildOnScreenScroller
import solradex.baseui.widget.SingleLineRecyclerView
import solradex.baseui.widget.TVRecyclerView
import solradex.leanback.ItemBridgeAdapter
import solradex.leanback.ObjectAdapter

open class SetSingleLineRecycleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SingleLineRecyclerView(
    context, attrs, defStyleAttr
) {
    /**
     * Kept so that scrollToPosition and searchFocus can read its size() as the item count.
     */
    private var mObjectAdapter: ObjectAdapter? = null
    internal var innerClickListener: OnClickListener? = null
    private var mPageCount = 0

    var orientation = 0

    /**
     * Used only as a prefix in debug log messages.
     */
    var name = ""

    /**
     * 当前选中Item所在的position
     */
    var mSelectPosition = 0

    init {
        mShakeEndEnable = false
        // This scroller never moves the list when a child takes focus, so every scroll comes from
        // scrollToPosition or searchFocus.
        childOnScreenScroller = HorizontalNotCenter()
        val focusEventListener: FocusEventListener = object : FocusEventListener() {
            // Vertical lists go through the plain focusSearch override. Horizontal lists step from
            // mFocusChildPosition by -1 for left and +1 for right; any other direction leaves
            // delta at 0 and returns null.
            override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
                var result: View? = null
                val manager = singleLineLayoutManager
                val orientation = manager.orientation
                if (orientation == RecyclerView.VERTICAL) {
                    result = focusSearch(focused, direction)
                } else {
                    val childPosition = mFocusChildPosition
                    var delta = 0 //表示焦点走完后的位置，比当前位置快多少/慢多少...是否拦截
                    if (direction == View.FOCUS_LEFT) {
                        delta = -1
                    } else if (direction == View.FOCUS_RIGHT) {
                        delta = 1
                    }

                    // searchCase only feeds the debug log.
                    var searchCase = "0"
                    if (delta != 0) { //获取是否能够拦截
                        val nextChild = childPosition + delta
                        val lastPosition = singleLineLayoutManager.itemCount - 1
                        // Past the end, the base end-of-list handler decides: with 10 items, right
                        // from 9 gives nextChild 10 > 9. Left from item 0 gives -1, which matches
                        // neither branch and leaves result null.
                        if (nextChild > lastPosition) { // 操作超出范围,边界焦点控制
                            result = onFocusSearchFailedAtEnd(focused, direction)
                            Log.d(
                                "HorizontalListView",
                                name + " onInterceptFocusSearch 焦点最后一个 result :: " + result
                            )
                        } else if (nextChild >= 0) {
                            // A laid-out neighbour that cannot take focus yields null; one that is
                            // not laid out falls back to focused, which sends the search on to
                            // searchFocus.
                            result = this@SetSingleLineRecycleView.singleLineLayoutManager.findViewByPosition(
                                nextChild
                            )
                            if (result != null) {
                                if (result.isFocusable) {
                                    searchCase = "1" + "2"
                                } else {
                                    result = null
                                    searchCase = "0" + "2" // 2 ... 还有一种可能 viewHoder不为空，但是不可获取焦点
                                }
                            } else {
                                searchCase = "3"
                                result = focused
                            }
                            Log.d(
                                "HorizontalListView",
                                name + " onInterceptFocusSearch 焦点拦截在内部 tagP :: " + searchCase + " ===== result :: " + result
                            )
                        }
                    }
                    //对获取的结果进行处理，特殊情况处理...注意守护焦点 focused,防止查找不到，导致重复查找...
                    if (result == focused) {
                        // searchFocus may start a page scroll and return focused, consuming this
                        // key press while the real target is focused after a delay.
                        val searchedView = searchFocus(focused, direction, result)
                        //就算searchedView为null，代表没有找到，也是有结果的，不用理会即可....
                        if (searchedView != null) {
                            return searchedView
                        }
                    }
                }
                return result
            }
        }
        setFocusEventListener(focusEventListener)
    }

    /**
     * 设置每页显示数量
     * @param pageCount
     * @description 作用： 用于获取当前需要滚动到的位置
     */
    fun setPageCount(pageCount: Int) {
        mPageCount = pageCount
    }

    /**
     * 获取每页显示数量
     * @description 作用： 用于获取当前需要滚动到的位置
     */
    fun getPageCount(): Int {
        return mPageCount
    }

    /**
     * 为当前列表添加数据Adapter
     * @param adapter
     */
    fun setAdapter(adapter: ObjectAdapter?) {
        mObjectAdapter = adapter
        setObjectAdapter(adapter)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initLayoutManager()
    }

    private fun initLayoutManager() {
        isShakeEndEnable = false
    }

    /**
     * 手动更新新的位置的presenter渲染
     */
    fun notifyItemPresenter(position: Int, state: ISetItemPresenter.GroupItemState) {
        // The presenter is found by adapter position but the view by child index within the page,
        // so the change only reaches the right view when the page is aligned. Presenters that are
        // not ISetItemPresenter are left alone.
        val presenter = findChildPresenter(position)
        //由于当前是水平滚动的，页面只显示一页的视图，所以需要使用position % mPageCount获取对应的子视图
        // Assumes the children are exactly one page starting at a page boundary. For example, with
        // a page size of 5, position 7 maps to child 2. mPageCount must be set above zero first.
        val viewHolder = getChildAt(position % mPageCount)
        if (presenter is ISetItemPresenter) {
            presenter.chaneViewState(state, viewHolder)
        }
    }

    /**
     * 滚动至指定位置
     * @param position
     */
    fun scrollToPosition(position: Int, prePosition: Int) {
        if (TVRecyclerView.DEBUG) Log.d(
            "HorizontalListView",
            name + " scrollToPosition position :: " + position + " , prePosition :: " + prePosition
        )
        // Negative positions do nothing. Moving back only scrolls when the jump is exactly a page,
        // lands on a page's first or last item, or skips more than one item; a one-step move
        // inside a page, such as 8 to 7 with page 5, scrolls nothing.
        if (position > -1) {
            if (prePosition > position) {
                // Moving back by a whole page, by several items, or landing on a page's first or
                // last item. With page 5, going from 10 to 9 scrolls to 5.
                if (position == prePosition - mPageCount || (position + 1) % mPageCount == 0 || position % mPageCount == 0 || position < prePosition - 1) {
                    //边界情况的处理 （当前页的第一个向左移动 或者上一页的最后一个向右移动）
                    var scrollTo = position
                    // A page start, or an exact page back, scrolls to position itself. Any other
                    // position scrolls to the start of its page.
                    if (position != prePosition - mPageCount && position % mPageCount != 0) {
                        scrollTo = position - position % mPageCount
                    }
                    scrollToPositionWithOffset(scrollTo, 0)
                    if (TVRecyclerView.DEBUG) {
                        Log.d(
                            "HorizontalListView",
                            name + " scrollToPosition scrollTo left position :: " + scrollTo
                        )
                    }
                    return
                }
            }
            //计算左右移动逻辑，向哪边移动，以便确定滚动方向
            if (prePosition < position) {
                val scrollTo: Int
                if (position % mPageCount == 0) {
                    // A prePosition at or beyond the item count sends the list to 0. With no
                    // adapter the count is taken as -1, so any prePosition of -1 or more does.
                    scrollTo = if (prePosition >= (mObjectAdapter?.size() ?: -1)) 0 else position
                } else if (position > mPageCount) {
                    //尝试按照焦点点击的指定位置移动到第一个位置(即一页距离)
                    scrollTo = position - position % mPageCount
                } else {
                    scrollTo = 0
                }
                //正常向右移动时直接使用scrollToPositionWithOffset
                scrollToPositionWithOffset(scrollTo, 0)
                if (TVRecyclerView.DEBUG) Log.d(
                    "HorizontalListView",
                    name + " scrollToPosition scrollTo right position :: " + scrollTo
                )
            } else if (position == 0) {
                // Only reached when prePosition is also 0, because any larger prePosition with
                // position 0 already returned through the page-start case above.
                scrollToPositionWithOffset(position, 0)
            }
        }
    }

    private fun scrollToPositionWithOffset(position: Int, offset: Int) {
        singleLineLayoutManager.scrollToPositionWithOffset(position, offset)
    }

    override fun addFocusables(views: ArrayList<View>?, direction: Int, focusableMode: Int) {
        // Without focus, the list offers only the child in mSelectPosition's page slot, so focus
        // entering from outside lands on the selected item. With page 5 and mSelectPosition 6,
        // that is child 1; an empty slot adds nothing.
        if (hasFocus()) {
            super.addFocusables(views, direction, focusableMode)
        } else {
            //去获取自己Item
            val child = getChildAt(mSelectPosition % mPageCount)
            child?.addFocusables(views, direction, focusableMode)
        }
    }

    override fun onBridgeAdapterBindViewHolder(viewHolder: ItemBridgeAdapter.ViewHolder) {
        super.onBridgeAdapterBindViewHolder(viewHolder)
        // focusSearch, searchFocus and findViewWithTag all use this stored adapter position to
        // identify items.
        viewHolder.itemView.tag = viewHolder.adapterPosition
    }

    override fun focusSearch(focused: View?, direction: Int): View? {
        // Up and down results pass through unchanged, null included.
        var searchView = super.focusSearch(focused, direction)
        if (TVRecyclerView.DEBUG) Log.d(
            "HorizontalListView",
            "focusSearch direction :: " + direction + " , searchView :: " + searchView
        )

        // 左右方向只接受带Int类型tag的结果，否则保持当前焦点
        if (direction == FOCUS_LEFT || direction == FOCUS_RIGHT) {
            if (searchView == null || searchView.tag !is Int) {
                searchView = focused
            }
        }
        return searchView
    }

    /**
     * Turns a fallback result into a page scroll. The last item, and any findFocus whose tag
     * differs from focused's, come back unchanged; a tag of 0 also returns findFocus in both
     * directions.
     */
    private fun searchFocus(focused: View?, direction: Int, findFocus: View?): View? {
        var findFocusView = findFocus
        val tag: Any? = findFocusView?.getTag()
        if (tag != null && (tag is Int) && tag == singleLineLayoutManager.itemCount - 1) {
            return findFocusView
        }

        if (tag != 0) {
            if (focused?.tag == tag) {
                if (direction == FOCUS_LEFT) {
                    if (tag is Int && tag > 0) {
                        blockFocus(this)
                        // Left scrolls so that item tag - mPageCount leads the list. With page 5
                        // and tag 10 that is item 5, which puts tag - 1 = 9 on the page being
                        // shown.
                        scrollToPositionWithOffset(tag - mPageCount, 0)
                        if (TVRecyclerView.DEBUG) Log.d(
                            "HorizontalListView",
                            name + " focusSearch scrollTo left position :: " + (tag - mPageCount)
                        )
                        // The 6 ms delay lets the new page bind before findViewWithTag runs. The
                        // lambda reads findFocusView after the assignment below has set it to
                        // focused, so a target that is still missing hands focus back to focused.
                        focused?.postDelayed({
                            val tempView =
                                findViewWithTag<View?>(tag - 1)
                            if (tempView != null) {
                                findFocusView = tempView
                            }
                            if (TVRecyclerView.DEBUG) Log.d(
                                "HorizontalListView",
                                "focusSearch direction :: " + direction + " , findFocusView :: " + findFocusView
                            )
                            // Children are unblocked before requestFocus, since the target could
                            // not take focus under FOCUS_BLOCK_DESCENDANTS.
                            unBlockFocus(this)
                            findFocusView?.requestFocus()
                        }, 6)
                        findFocusView = focused //返回falseview, 先消费掉这次焦点....
                    }
                } else if (direction == FOCUS_RIGHT) {
                    // Right scrolls so that item tag + 1 leads the list, then focuses it the same
                    // way as left.
                    if (tag is Int && tag < (mObjectAdapter?.size() ?: -1)) {
                        blockFocus(this)
                        scrollToPositionWithOffset(tag + 1, 0)
                        if (TVRecyclerView.DEBUG) {
                            Log.d(
                                "HorizontalListView",
                                name + " focusSearch scrollTo right position :: " + (tag + 1)
                            )
                        }
                        focused?.postDelayed({
                            val tempView =
                                findViewWithTag<View?>(tag + 1)
                            if (tempView != null) {
                                findFocusView = tempView
                            }
                            if (TVRecyclerView.DEBUG) Log.d(
                                "HorizontalListView",
                                "focusSearch direction :: " + direction + " , findFocusView :: " + findFocusView
                            )
                            unBlockFocus(this)
                            findFocusView?.requestFocus()
                        }, 6)
                        findFocusView = focused
                    }
                }
            }
        }
        return findFocusView
    }

    /**
     * The list itself takes focus while its children are blocked, so no child can gain focus
     * during the scroll until unBlockFocus runs.
     */
    private fun blockFocus(view: View?) {
        Log.d("HorizontalListView", "blockFocus called")
        if(view is ViewGroup){
            view?.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        }
        view?.isFocusable = true
        view?.requestFocus()
    }

    private fun unBlockFocus(view: View?) {
        // Dropping the list's own focusability and restoring FOCUS_AFTER_DESCENDANTS undoes
        // blockFocus, so the tagged child can be focused.
        view?.isFocusable = false
        Log.d("HorizontalListView", "releaseBlockFocus called")
        if(view is ViewGroup){
            view?.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        }
    }

    /**
     * 子视图获取焦点时不滚动
     */
    class HorizontalNotCenter : ChildOnScreenScroller() {
        override fun requestChildRectangleOnScreen(
            parent: RecyclerView,
            child: View,
            rect: Rect,
            immediate: Boolean,
            focusedChildVisible: Boolean
        ): Boolean {
            return true
        }
    }
}
