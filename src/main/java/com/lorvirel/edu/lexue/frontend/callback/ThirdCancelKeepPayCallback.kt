/*
 * Reports the result of cancelling a third-party deduction, with a message passed on failure.
 */
package com.lorvirel.edu.lexue.frontend.callback

interface ThirdCancelKeepPayCallback {
    /**
     * 取消三方扣费失败
     */
    fun cancelFail(failMessage : String)

    /**
     * 取消三方扣费成功
     */
    fun cancelSuccess()
}
