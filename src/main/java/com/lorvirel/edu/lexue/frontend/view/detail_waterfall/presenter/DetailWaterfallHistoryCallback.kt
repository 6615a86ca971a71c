/*
 * On success with needReGet set, this callback asks the presenter to reload the detail history
 * after 600 ms; failures go to the interface's default onFail.
 */
package com.lorvirel.edu.lexue.frontend.view.detail_waterfall.presenter

import android.os.Handler

import com.lorvirel.common.newtwork.exception.ApiException
import com.lorvirel.edu.lexue.frontend.callback.RepositoryCallback

class DetailWaterfallHistoryCallback(private val presenter: DetailWaterfallPresenter, private val needReGet: Boolean) : RepositoryCallback.OnlySuccessCallback<Boolean> {
    override fun onFail(e: ApiException) {
        super.onFail(e)
    }

    override fun onSuccess(data: Boolean) {
        if (needReGet){
            // Handler() binds to the calling thread's Looper, so onSuccess has to run on a thread
            // that has one.
            Handler().postDelayed(
                object : Runnable{
                    override fun run() {
                        presenter.getDetailHistory()
                    }

                }, 600
            )
        }
    }
}
