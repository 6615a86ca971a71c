/*
 * Keeps page models in memory, one per tab key, and writes the time each was stored into the
 * page's data bundle. Lookups go through every cached page, either by element name or by page name
 * to get the tab key back. Reloading a tab removes its entry, so getPageData returns null for that
 * tab until putPageData runs again.
 */
package solradex.waterfall.app

import android.util.Log
import solradex.waterfall.PageModel

class DomManager(private val context: WaterfallContext) {
    /**
     * A HashMap has no fixed iteration order, so when two pages hold the same element name,
     * findDomByName may return either match.
     */
    private val pagesData: MutableMap<Any, PageWrapper> =
        HashMap()

    private class PageWrapper(var rawPage: PageModel)

    fun putPageData(tab: Any, pageModel: PageModel) {
        // This overwrites any earlier stamp. Putting to a tab that already has a page replaces its
        // wrapper.
        pageModel.dataBundle[PAGE_DATA_CREATE_TIME_STAMP] = System.currentTimeMillis()
        pagesData[tab] = PageWrapper(pageModel)
    }

    fun getPageData(tab: Any): PageModel? {
        val pageWrapper = pagesData[tab]
        pageWrapper?.let {
            return it.rawPage
        }
        return null
    }

    internal fun clearPageData(tab: Any){
        pagesData.remove(tab)
    }

    /**
     * Looks up the element with the given name in the cached pages.
     * @param name the name of the element
     * @return the element in raw dom model, or null not found
     */
    fun findDomByName(name: String): Any? {
        Log.d(TAG, "findDomByName name:$name")
        for ( pagePlus in pagesData.values) {
            if(WaterfallApp.DEBUG){
                pagePlus.rawPage.logDom()
            }
            // The first non-null match ends the search.
            val item = pagePlus.rawPage.findModelByName(name)
            if (item != null) {
                return item
            }
        }
        return null
    }

    fun findPageKey(pageName:String):Any?{
        for (entry in pagesData.entries) {
            if(pageName == entry.value.rawPage.name){
                return entry.key
            }
        }
        return null
    }

    fun notifyReloadPage(tabItem: Any) {
        Log.d(TAG, "notifyReloadPage tabItem:$tabItem")
        clearPageData(tabItem)
    }

    companion object{
        const val TAG = "DomManager"
        const val PAGE_DATA_CREATE_TIME_STAMP = "timeStamp"

        /**
         * Returns 0 when the model is null, the stamp is missing, or the stamp is not a Long (for
         * example an Int).
         */
        fun getCacheDataTimeStamp(pageModel:PageModel?):Long{
            pageModel?.let {pm->
                val timeObj = pm.dataBundle[PAGE_DATA_CREATE_TIME_STAMP]
                if(timeObj is Long){
                    return timeObj
                }
            }
            return 0
        }
    }

}
