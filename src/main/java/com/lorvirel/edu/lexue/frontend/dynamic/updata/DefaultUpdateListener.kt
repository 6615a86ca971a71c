/*
 * Open no-op HippyUpdateListener, so subclasses override only the callbacks they need.
 */
package com.lorvirel.edu.lexue.frontend.dynamic.updata

/**
 * 默认的空监听实现。
 */
open class DefaultUpdateListener : HippyUpdateListener {
    override fun onCheckComplete(currentVer: Int, remoteVer: Int) {
    }

    override fun onCheckError(errMsg: String) {
    }

    override fun onUpdateSuccess(path: String) {
    }
}
