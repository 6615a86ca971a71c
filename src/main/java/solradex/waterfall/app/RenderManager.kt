/*
 * Lets callers find views and elements by name or by element object. It also tells the renderer to
 * refresh one element, all components of a type, a page by position, or the current page.
 */
package solradex.waterfall.app

import android.view.View

open interface RenderManager {
    open fun <T> findViewByElementAs(element:Any):T?

    open fun <T> findViewByNameAs(element:String):T?

    fun findViewByName(element: String): View?
    fun findViewByElement(element:Any): View?

    fun findElementByName(name:String): Any?

    fun notifyElementChanged(name:String)

    fun notifyElementChanged(element:Any)

    fun notifyComponentsChangedByType(type:Any)

    fun notifyPageDataChanged(position:Int)

    fun notifyCurrentPageDataChanged()

    fun reloadCurrentPage()
}
