/*
 * Finishes the login listener's activity once a non-null right-check result reports isDeal as
 * true; any other result is ignored.
 */
package com.lorvirel.edu.lexue.frontend.view.activity

import androidx.lifecycle.Observer
import com.lorvirel.edu.lexue.frontend.models.CheckProRightModel

/**
 * 是否有权益的查询
 */
internal class ProRightObserver(private val loginInfoListener: AnyChannelSinglePayLoginListener): Observer<CheckProRightModel?> {
    override fun onChanged(t: CheckProRightModel?) {
        if (t != null && t.isDeal) {
            loginInfoListener.activity.finish()
        }
    }

}
