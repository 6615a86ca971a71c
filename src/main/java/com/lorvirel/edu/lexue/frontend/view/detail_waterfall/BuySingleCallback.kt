/*
 * Pay callback for buying a single item; it receives the success flag and pay method when payment
 * finishes.
 */
package com.lorvirel.edu.lexue.frontend.view.detail_waterfall

import com.lorvirel.edu.lexue.frontend.callback.PayCallBack

/**
 * 单片购买的回调
 */
class BuySingleCallback: PayCallBack() {
    override fun onFinish(isSucceed: Boolean, payMethod: String) {
    }


}
