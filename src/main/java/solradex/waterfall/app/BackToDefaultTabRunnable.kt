/*
 * Runnable that, when run, logs the stored home tab position and asks the tab list view to move
 * focus to that tab item.
 */
package solradex.waterfall.app

import android.util.Log
import solradex.blueprint.app.mod.ICommonTabListMod

//跳转回默认的Tab的任务
class BackToDefaultTabRunnable(val homeTabPosition: Int, val tabView: ICommonTabListMod.View) : Runnable {
    override fun run() {
        Log.d("WaterfallMain", "requestBackToDefaultTab after scroll position:$homeTabPosition")
        tabView.requestTabItemFocus(homeTabPosition)
    }
}
