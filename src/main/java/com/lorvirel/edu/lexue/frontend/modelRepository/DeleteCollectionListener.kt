/*
 * Reports the outcome of a remove-from-favourites request as a Boolean. On either path the
 * progress dialog is dismissed before onSuccess is called with true or false, and a toast tells
 * the user which happened.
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
 * Model层 取消收藏返回数据监听
 * @property callback OnlySuccessCallback<Boolean>
 * @constructor
 */
internal class DeleteCollectionListener(
    private val callback: RepositoryCallback.OnlySuccessCallback<Boolean>
) : BaseApiListener<BaseEntity<*>> {

    /**
     * 请求成功
     * @param baseEntity BaseEntity<*>
     */
    override fun onApiSuccess(baseEntity: BaseEntity<*>) {
        DialogUtil.cancelProgressDialog()
        callback.onSuccess(true)
        GlobalMethod.showToast(ContextWrapper.getContext(), "已取消收藏")
    }

    /**
     * 请求出错
     * @param e ApiException
     */
    override fun onApiFailed(e: ApiException) {
        LogUtil.e("deleteCollection", e.toString())
        DialogUtil.cancelProgressDialog()
        // Failure arrives as onSuccess(false) rather than as an error, and the exception is only
        // written to the log here.
        callback.onSuccess(false)
        GlobalMethod.showToast(ContextWrapper.getContext(), "取消收藏失败")
    }
}
