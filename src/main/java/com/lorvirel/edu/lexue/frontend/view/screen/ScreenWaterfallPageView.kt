/*
 * Endless vertical waterfall for filter results that overrides focus movement and paging.
 * onInterceptFocusSearch keeps focus inside the list except for chosen targets, and sends left
 * moves from the first column to the selected tab. focusSearch flags SelectWaterfallDontCenterView
 * targets, so the scroll callback set in init does not scroll toward them. onSetAdapter installs a
 * callback that fetches the current tab's next page of 20 products, and resetLoading turns that
 * paging back on.
 */
package com.lorvirel.edu.lexue.frontend.view.screen

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorvirel.edu.lexue.frontend.models.ProductListModel
import com.lorvirel.edu.lexue.frontend.utils.CompatUtil
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper
import com.lorvirel.edu.lexue.frontend.utils.LogUtil
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter.StandItemHostView
import com.lorvirel.edu.lexue.frontend.view.screen.provider.ScreenResultDataProvider
import com.lorvirel.edu.lexue.frontend.widget.SelectWaterfallDontCenterView
import java.util.ArrayList
import solradex.baseui.misc.ItemDecorations
import solradex.blueprint.app.mod.IDataModPresenter
import solradex.item.utils.DimensUtil
import solradex.waterfall.AbsFocusDispatcher
import solradex.waterfall.EndLessWaterfallPageView
import solradex.waterfall.WaterfallObjectAdapter
import solradex.waterfall.WaterfallUtils

class ScreenWaterfallPageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : EndLessWaterfallPageView(context, attrs, defStyleAttr) {

    //是否阻断向下搜索焦点
    var blockDownFocusSearch = false

    //选中项是否不居中滚动
    var dontCenterSelect = false

    init {
        // Blank space after the last item: on low-resolution screens it is 144 - 68 = 76dp,
        // otherwise 50dp, converted to pixels.
        val limitEnd = DimensUtil.dp2Px(if (CompatUtil.isLowResolution(ContextWrapper.getContext())) 144 - 68.0f else 50.0f)
        addItemDecoration(ItemDecorations.ListEndBlank(limitEnd, RecyclerView.VERTICAL))

        focusDispatcher.setScrollToFocusCallback(object : AbsFocusDispatcher.ScrollToFocusCallback(){
            override fun onRequestChildRectangleOnScreen(
                parent: RecyclerView?,
                child: View?,
                rect: Rect?,
                immediate: Boolean,
                focusedChildVisible: Boolean
            ): Boolean {
                // focusSearch sets dontCenterSelect just before focus moves. Returning true
                // reports the request as handled, so no scroll toward the focused child happens.
                if(dontCenterSelect){
                    return true
                }
                return super.onRequestChildRectangleOnScreen(
                    parent,
                    child,
                    rect,
                    immediate,
                    focusedChildVisible
                )
            }
        })
    }

    // 滚动到底部是否需要抖动
    override fun isShakeWhenReachListEnd(
        focused: View?, focusSearched: View?, direction: Int
    ): Boolean {
        // Shaking at the list end needs both the device check and the parent's own decision.
        return CompatUtil.isDisplayShakeAnimation(context) && super.isShakeWhenReachListEnd(
            focused, focusSearched, direction
        )
    }

    override fun onInterceptFocusSearch(focused: View?, direction: Int): View? {
        // Returning the focused view keeps focus where it is, so downward moves never leave the
        // current item while blocking is on.
        if (blockDownFocusSearch && direction == View.FOCUS_DOWN) {
            return focused
        }
        val searchFocus = super.onInterceptFocusSearch(focused, direction)
        val tag = focused?.getTag()
        // A FilterItemHostView tagged 0 sends a left press to the tab item at the tab list's
        // current selection.
        if (direction == View.FOCUS_LEFT && focused is FilterItemHostView && tag == 0) {
            val tabListView = ScreenFilterActivity.getTabListView(context)
            return tabListView?.getTabItem(tabListView.getCurrentSelectPosition())
        } else if (direction == View.FOCUS_UP || direction == View.FOCUS_DOWN) {
            // If the list finds no vertical target, the parent's search is tried. Focus still
            // stays put if that result is a ScreenTabHostView, any downward target other than the
            // two item types, or such an upward target after the list has scrolled.
            if (searchFocus == null) {
                val upView = parent.focusSearch(focused, direction)
                return if (upView is ScreenTabHostView || isDownDispatch(direction,
                        upView) || isUpDispatch(direction, upView)
                ) {
                    focused
                } else {
                    upView
                }
            }
            // The same rejection rules apply to the list's own vertical result.
            if (searchFocus is ScreenTabHostView || isDownDispatch(direction,
                    searchFocus) || isUpDispatch(direction, searchFocus)
            ) {
                return focused
            }
        } else if (focused is StandItemHostView && tag is Int) {
            // Integer tags are read as positions in rows of five. Tags 0, 5 and 10 sit at the left
            // edge and go left to the selected tab. Tags 4, 9 and 14 sit at the right edge, since
            // (tag + 1) % 5 == 0, and keep focus on a right press.
            if (tag % 5 == 0 && direction == View.FOCUS_LEFT) {
                val tabListView = ScreenFilterActivity.getTabListView(context)
                return tabListView?.getTabItem(tabListView.getCurrentSelectPosition())
            } else if ((tag + 1) % 5 == 0 && direction == View.FOCUS_RIGHT) {
                return focused
            }
        }
        return searchFocus
    }

    private fun searchViewIsNeed(searchView: View?) =
        searchView is StandItemHostView || searchView is SelectWaterfallDontCenterView

    /**
     * Upward moves are refused only after the list has scrolled (scrolledY > 0), so at the top an
     * upward move may leave the list for any view.
     */
    private fun isUpDispatch(direction: Int, searchView: View?) =
        direction == View.FOCUS_UP && scrolledY > 0 && !searchViewIsNeed(searchView)

    /**
     * Downward moves are refused for every view except the two item types, with no scroll
     * condition.
     */
    private fun isDownDispatch(direction: Int, searchView: View?) =
        direction == View.FOCUS_DOWN && !searchViewIsNeed(searchView)

    override fun focusSearch(focused: View?, direction: Int): View? {
        val searchFocus = super.focusSearch(focused, direction)
        LogUtil.d("ScreenWaterfallPageView focusSearch searchFocus == $searchFocus")
        // The flag is recomputed on each search, so it reflects only the latest target. For a
        // SelectWaterfallDontCenterView target the list also scrolls back to the top.
        dontCenterSelect = if(searchFocus is SelectWaterfallDontCenterView){
            smoothScrollBackToTop()
            true
        }else {
            false
        }
        return searchFocus
    }

    override fun onSetAdapter(objectAdapter: WaterfallObjectAdapter?) {
        super.onSetAdapter(objectAdapter)
        objectAdapter?.pendingTotalCount = 1
        // The callback gets a page index and computes the offset as index * 20, so index 3
        // requests items from 60. The tag is looked up in tagMap by the current tab position, with
        // an empty string if none is found. Nothing is fetched when no page data provider exists.
        loadMoreCallback = { _: EndLessWaterfallPageView, index: Int, size: Int, callback: (Boolean) -> Unit ->
            //按当前标签加载更多数据
            val pageDataProvider = ScreenFilterActivity.findPageDataProvider(context)
            pageDataProvider?.let {
                val start = index * 20
                val curTabItemPosition = ScreenFilterActivity.getCurTabItemPosition(context)
                val tag = ScreenFilterActivity.getScreenContentHelper(context)?.tagMap?.get(
                    curTabItemPosition
                ) ?: ""
                LogUtil.d("ScreenWaterfallPageView  loadMoreData tag == $tag ,  size == $size , start == $start")
                pageDataProvider.searchProductByTags(
                    tag,
                    start,
                    object : IDataModPresenter.ListDataFeedback {
                        override fun invoke(
                            boundList: List<Any>?,
                            error: IDataModPresenter.Error?,
                            tag: Any?
                        ) {
                            // A full page of 20 tells the caller that more may follow and keeps
                            // loading on. Fewer items, for example 12, end paging: the callback
                            // gets false, the loading item is removed and loadingEnable turns
                            // false.
                            if (error == null && (boundList?.size ?: 0) > 0) {
                                val model = ProductListModel()
                                // The list is set on the model only when it is a MutableList.
                                // Otherwise the model is mapped without it.
                                if (boundList is MutableList<*>) {
                                    model.setProList(boundList as ArrayList<Any>)
                                }
                                val map = ScreenResultDataProvider.ProductMapper().apply(model)
                                addMoreData(map)
                                callback.invoke((boundList?.size ?: 0) >= 20)
                                if ((boundList?.size ?: 0) < 20) {
                                    removeLoadingAtEndIfNeed()
                                    loadingEnable = false
                                } else {
                                    loadingEnable = true
                                }
                            } else {
                                // An error or an empty result stops paging the same way a short
                                // page does.
                                callback.invoke(false)
                                removeLoadingAtEndIfNeed()
                                loadingEnable = false
                            }
                        }
                    },
                    0L
                )
            }
        }
    }

    override fun addFocusables(views: java.util.ArrayList<View>?, direction: Int, focusableMode: Int) {
        // When the list lacks focus, a rightward search takes its candidates from one component in
        // the current page. It uses index 0 if the list is unscrolled, and focusChildPosition
        // otherwise.
        if (!hasFocus() && direction == View.FOCUS_RIGHT) {
            WaterfallUtils().findFirstComponentViewByIndex(
                ScreenFilterActivity.findCurPage(context), if (scrolledY == 0) 0 else focusChildPosition
            )?.addFocusables(views, direction, focusableMode)
        } else {
            super.addFocusables(views, direction, focusableMode)
        }
    }

    /**
     * Turns paging back on after the load-more callback disabled it. The loading item at the end
     * is removed and added again, and the load-more state is reset.
     */
    fun resetLoading() {
        removeLoadingAtEndIfNeed()
        loadingEnable = true
        addLoadingAtEnd()
        resetLoadMore()
    }
}
