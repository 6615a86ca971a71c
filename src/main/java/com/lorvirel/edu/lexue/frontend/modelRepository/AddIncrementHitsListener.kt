/*
 * Maps the result of a like request onto a Boolean callback. Both paths dismiss the progress
 * dialog and call onSuccess with true or false. Only failure logs the error and shows a toast, so
 * a successful like gives the user no message.
 */
package com.lorvirel.edu.lexue.frontend.modelRepository

import com.lorvirel.common.newtwork.BaseApiListener
import com.lorvirel.common.newtwork.entity.BaseEntity
import com.lorvirel.common.newtwork.exception.ApiException
import com.lorvirel.common.utils.LogUtil
import com.lorvirel.edu.lexue.frontend.callback.RepositoryCallback
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod

/**
 * Model层 点赞接口返回数据监听
 * @property callback OnlySuccessCallback<Boolean>
 * @constructor
 */
internal class AddIncrementHitsListener(
    private val callback: RepositoryCallback.OnlySuccessCallback<Boolean>
) : BaseApiListener<BaseEntity<*>> {

    /**
     * 请求成功返回
     * @param baseEntity BaseEntity<*>
     */
    override fun onApiSuccess(baseEntity: BaseEntity<*>) {
        DialogUtil.cancelProgressDialog()
        callback.onSuccess(true)
    }

    /**
     * 请求失败返回
     * @param e ApiException
     */
    override fun onApiFailed(e: ApiException) {
        LogUtil.e("addIncrementHits", e.toString())
        DialogUtil.cancelProgressDialog()
        // The exception is not passed on, so the caller sees only false.
        callback.onSuccess(false)
        GlobalMethod.showToast(ContextWrapper.getContext(), "点赞失败")
    }
}
