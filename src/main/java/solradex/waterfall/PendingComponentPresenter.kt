/*
 * Shows a placeholder for a component that is not loaded yet, asks the component's provider for
 * the real one, and swaps it into the page. View creation goes to the placeholder presenter's
 * wrapped presenter. When no waterfall is given, the parent recycler view is kept as a facet on
 * the view holder so binding can find the page later. On a successful load, descendant focus on
 * the recycler view is blocked, the page data manager replaces the pending component, and a
 * delayed task restores focus. releaseBlocks shares one restore task per recycler view across
 * overlapping swaps.
 */
package solradex.waterfall

import android.util.Log
import android.view.ViewGroup
import solradex.leanback.Presenter
import solradex.waterfall.Waterfall.IPageDataManager
import solradex.waterfall.Waterfall.IPageInterface
import solradex.waterfall.Waterfall.IPageRecyclerView
import java.util.WeakHashMap

open class PendingComponentPresenter : Presenter {
    var waterfall: IPageInterface? = null
    var placeHolderPresenter: PlaceHolderPresenter? = null
    /**
     * Weak keys let a dropped recycler view and its pending restore task be collected.
     */
    private val releaseBlocks = WeakHashMap<ViewGroup, Runnable>()

    interface ComponentProvider {
        fun getComponent(
            init: Boolean = true,
            tag: Any? = null,
            feedback: Feedback
        )
    }

    interface Feedback {
        operator fun invoke(
            c: ComponentModel?,
            error: ListDataFeedback.Error? = null,
            tag: Any? = null
        )
    }

    /**
     * Stands in the list for a not-yet-loaded component; needLoad is set back to true when a swap
     * fails, so a later bind asks the provider again.
     */
    class Component:  ComponentModel(TYPE) {
        lateinit var dataProvider: ComponentProvider
        var needLoad :Boolean = true
    }

    constructor(placeHolderPresenter: PlaceHolderPresenter) {
        this.placeHolderPresenter = placeHolderPresenter
    }

    constructor(waterfall:IPageInterface) {
        this.waterfall = waterfall
        // The default placeholder takes the waterfall's display scale, so its size follows the
        // page.
        this.placeHolderPresenter = DefaultPlaceHolderPresenter(waterfall.displayScaleX, waterfall.displayScaleY)
    }

    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {

        val viewHolder = placeHolderPresenter!!.wrappedPresenter.onCreateViewHolder(parent)
        // Only needed without a waterfall, because binding then reads the recycler view back from
        // this facet.
        if(waterfall == null &&  parent is IPageRecyclerView ) {
            viewHolder.setFacet(PendingComponentPresenter::class.java, parent)
        }
        Log.d(TAG, "onCreateViewHolder ")
        return viewHolder

    }
    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        val pendingC = item as Component
        Log.d(TAG, "onBindViewHolder item:$item pendingC:$pendingC")
        val pageRecyclerView = if (waterfall != null) {
            waterfall?.pageRecyclerView
        } else {
            viewHolder?.getFacet(PendingComponentPresenter::class.java)
        }

        val pageDao = waterfall?.run {

            waterfall as IPageDataManager
        } ?: run {
            (viewHolder?.getFacet(PendingComponentPresenter::class.java) as? IPageRecyclerView)?.pageDao
        }

        // Without a page recycler view, or when needLoad is false, nothing is fetched and the
        // placeholder stays as created.
        if (pageRecyclerView is IPageRecyclerView &&  pendingC.needLoad ) {
            placeHolderPresenter?.onLoading(viewHolder, item)

            pendingC.dataProvider.getComponent(true, pendingC, object : Feedback {
                override fun invoke(c: ComponentModel?, error: ListDataFeedback.Error?, tag: Any?) {
                    if (c != null) {
                        placeHolderPresenter?.onLoaded(pageRecyclerView.pageDao, viewHolder, item, c,error)
                        try {
                            val recyclerView = pageRecyclerView.recyclerView
                            // An existing task is reused so the saved value is the one from before
                            // the first block; a new task made during a second swap would capture
                            // FOCUS_BLOCK_DESCENDANTS and never restore the real value.
                            val release = releaseBlocks[recyclerView] ?: object : Runnable {
                                val descendantFocusability =
                                    recyclerView.descendantFocusability
                                override fun run() {
                                    releaseBlocks.remove(recyclerView)
                                    recyclerView.setDescendantFocusability(descendantFocusability)
                                    Log.w(TAG, "release block")
                                }
                            }.also { releaseBlocks[recyclerView] = it }
                            // block focus changes while the component is replaced
                            recyclerView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS)


                            Log.w(TAG, " block")

                            // Focus stays blocked for 300 ms after the latest swap starts, then the
                            // saved value returns.
                            recyclerView.removeCallbacks(release)
                            recyclerView.postDelayed(release, 300)


                            // A false result means the page did not take the replacement, so
                            // needLoad is reset and the next bind of this item loads it again.
                            if (!pageRecyclerView.pageDao.notifyComponentChanged(
                                    pendingC.owner,
                                    pendingC,
                                    c
                                )
                            ) {
                                //retry
                                pendingC.needLoad = true
                            }
                        } catch (t: Throwable) {
                            // Any failure while blocking focus or swapping marks the item for
                            // retry and tells the placeholder again with the loaded data.
                            pendingC.needLoad = true
                            placeHolderPresenter?.onLoaded(pageRecyclerView.pageDao, viewHolder, item, c,error)
                        }
                    } else {
                        // A null component leaves the placeholder in place and hands it the error.
                        placeHolderPresenter?.onLoaded(pageRecyclerView.pageDao, viewHolder, item, c,error)
                    }
                }

            })
        }


    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {

    }

    companion object {
        const val TYPE = "PendingCpt"
        const val TAG = "PendingCpt"
    }
}
