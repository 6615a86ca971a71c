/*
 * Turns a waterfall page into an endless list that asks its owner for more data when the trailing
 * loading item gets laid out. Setting an adapter turns on its loading item. A layout listener
 * passes any child at or past the real data count to prepareLoadMoreIfNeed. If that child is the
 * loading item and no request is pending, loadMoreCallback is invoked. State holds the pending
 * flag, the request counter and the last position that started a load. The callback's handleResult
 * clears the pending flag and advances the counter only on success; fetched items go in through
 * addMoreData.
 */
package solradex.waterfall

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View

open class EndLessWaterfallPageView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    WaterfallPageView(context, attrs, defStyleAttr) {


    companion object {
        const val TAG = "EndLessWaterfall"
    }


    override fun onSetAdapter(adapter: WaterfallObjectAdapter?) {
        super.onSetAdapter(adapter)
        // prepareLoadMoreIfNeed only starts a load when the laid-out child is the loading item, so
        // this call is what lets automatic loading happen at all.
        adapter?.setLoadingEnable(true)
    }

    override fun onBindLayoutManager() {
        super.onBindLayoutManager()
        linearComponentLayoutManager.addOnLayoutListener(object : OnLayoutListener {
            override fun onLayoutChild(view: View?, position: Int, index: Int) {
                // adapterSize() leaves out the loading item, so with 20 data items only a child at
                // position 20 or later, the loading slot, reaches the check.
                if (position >= adapterSize()) {
                    prepareLoadMoreIfNeed(position)
                }
            }
        })
    }

    open fun addMoreData(items: List<Any?>) {
        // If no adapter is set, the items are dropped silently; otherwise the trailing loading
        // item is removed before the new data is appended.
        arrayObjectAdapter?.let {
            it.removeLoadingAtEndIfNeed()
            pageDao.addData(items)
        }
    }

    class State {
        /**
         * Passed to loadMoreCallback as requestTimes; it starts at 1 and grows only after a
         * successful load, so a failed request is retried with the same number.
         */
        var requestTimes: Int = 1

        var isLoadingMore: Boolean = false

        //last check position
        var checkedLoadMorePosition: Int = -1

        fun moveToNext() {
            requestTimes++
        }

        fun reset() {
            requestTimes = 1
            isLoadingMore = false
            checkedLoadMorePosition = -1
        }

        override fun toString(): String {
            return "State(requestTimes=$requestTimes, isLoadingMore=$isLoadingMore, checkedLoadMorePosition=$checkedLoadMorePosition)"
        }
    }

    private val state = State()

    /**
     * @param position
     * trigger the load more when position right at the end ;
     */
    private fun prepareLoadMoreIfNeed(position: Int) {
        Log.d(
            TAG,
            "loadMoreIfNeed position:$position ,checkPosition: ${state.checkedLoadMorePosition} ,isLoadingMore : ${state.isLoadingMore}"
        )
        val adapter = arrayObjectAdapter!!
        val size = adapter.size()
        // Position 0 is skipped, so a list holding only the loading item never loads by itself,
        // and the position must index into the adapter including the loading item.
        if (1 <= position && size > position) {
            val current = adapter[position]
            val loadingDisplayed = adapter.isLoadingItem(current)
            Log.d(TAG, "loadMoreIfNeed loadingDisplayed :$loadingDisplayed")
            if (loadingDisplayed && !state.isLoadingMore && position > state.checkedLoadMorePosition) {
                state.checkedLoadMorePosition = position
                state.isLoadingMore = true
                exeLoadMoreInternal()
            } else {
                Log.e(TAG, "")
            }
        }
    }

    protected open fun adapterSize(): Int {
        return arrayObjectAdapter!!.getAdapterCountWithoutLoading()
    }

    /**
     * reset the load more state
     */
    fun resetLoadMore() {
        state.reset()
    }

    private fun exeLoadMoreInternal() {
        Log.d(TAG, "exeLoadMoreInternal state:$state")
        // The callback must call handleResult; until it does, isLoadingMore stays true and every
        // automatic or requestLoadMore trigger is ignored, unless resetLoadMore() is called.
        loadMoreCallback?.invoke(this, state.requestTimes, adapterSize()) {
            state.isLoadingMore = false
            if (it) {
                Log.e(TAG, "exeLoadMoreInternal loadSuccess")
                state.moveToNext()
            } else {
                Log.e(TAG, "exeLoadMoreInternal loadFail")
            }
        }
    }

    /**
     * just force trigger the load more request ;
     */
    fun forceLoadMore() {
        // Unlike requestLoadMore, this neither checks nor sets isLoadingMore, so it can start a
        // request while another is still pending.
        Log.e(TAG, "forceLoadMore , size :${adapterSize()},requestTimes:${state.requestTimes}")
        exeLoadMoreInternal()
    }

    /**
     * you can manual to trigger a loading more request manually, if needed
     */
    fun requestLoadMore() {
        // This ignores checkedLoadMorePosition, so it can start a load even when the current
        // loading position has already been used.
        if (!state.isLoadingMore) {
            state.isLoadingMore = true
            exeLoadMoreInternal()
        }
    }

    // The adapterSize argument is the data count without the loading item, which makes it usable
    // as an offset for the next page.
    var loadMoreCallback: ((view: EndLessWaterfallPageView, requestTimes: Int, adapterSize: Int, handleResult: (Boolean) -> Unit) -> Unit)? =
        null
}
