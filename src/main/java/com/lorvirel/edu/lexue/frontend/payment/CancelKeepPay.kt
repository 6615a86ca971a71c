/*
 * Cancels a renewal for the order in the given entity, reporting through the callback.
 */
package com.lorvirel.edu.lexue.frontend.payment

import com.lorvirel.edu.lexue.frontend.callback.ThirdCancelKeepPayCallback

interface CancelKeepPay {
    /**
     * 取消续费
     */
    fun cancelPay(
        entity: CancelKeepPayEntity,
        callback: ThirdCancelKeepPayCallback
    )
}
