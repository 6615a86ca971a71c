/*
 * Exposes a pageStatus property whose getter always returns Success and whose setter ignores the
 * value.
 */
package solradex.blueprint.app.browser

import androidx.fragment.app.FragmentActivity
import solradex.blueprint.app.ContentStatusView

open class ContentStatusActivity : FragmentActivity(){

    var pageStatus: ContentStatusView.Status
        get() = ContentStatusView.Status.Success
        set(value) {
        }
}
