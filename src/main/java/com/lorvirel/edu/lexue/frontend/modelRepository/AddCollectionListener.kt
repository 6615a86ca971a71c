/*
 * Turns the result of an add-to-favourites request into a Boolean for a repository callback.
 * Either outcome first dismisses the progress dialog, then calls onSuccess with true or false and
 * shows a toast, so callers never receive onFail from it.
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
 * Model层 收藏返回数据监听
 * @property callback OnlySuccessCallback<Boolean>
 * @constructor
 */
internal class AddCollectionListener(
    private val callback: RepositoryCallback.OnlySuccessCallback<Boolean>
) : BaseApiListener<BaseEntity<*>> {
    /**
     * 请求成功
     * @param baseEntity BaseEntity<*>
     */
    override fun onApiSuccess(baseEntity: BaseEntity<*>) {
        DialogUtil.cancelProgressDialog()
        callback.onSuccess(true)
        GlobalMethod.showToast(ContextWrapper.getContext(), "收藏成功")
    }

    /**
     * 请求出错
     * @param e ApiException
     */
    override fun onApiFailed(e: ApiException) {
        LogUtil.d("addCollection", "e $e")
        DialogUtil.cancelProgressDialog()
        // Failure is delivered as onSuccess(false), so the caller tells the outcomes apart only by
        // the Boolean; the exception itself is only logged.
        callback.onSuccess(false)
        GlobalMethod.showToast(ContextWrapper.getContext(), "收藏失败")
    }
}
