/*
 * Abstract presenter base whose companion holds one mutable Status shared by every subclass,
 * starting as PENDING.
 */
package solradex.waterfall

import solradex.leanback.Presenter

abstract class ContentStatusPresenter : Presenter() {


    companion object {
        const val TAG = "ContentStatusPresenter"

        const val TYPE = "ContentStatusPresenter"

        var status: Status = Status.PENDING

    }

}
