/*
 * Defines a third-party login channel. The caller sets a callback and starts login from an
 * Activity. The Activity then forwards its onActivityResult here so the channel can finish, and
 * success is reported through the callback.
 */
package com.lorvirel.edu.lexue.frontend.utils

import android.app.Activity
import android.content.Intent

/**
 * 第三方登录接口
 */
interface ILogin {
    /**
     * 登录操作
     */
    fun login(activity: Activity)

    /**
     * 第三方登录的渠道名称
     */
    fun loginName(): String

    /**
     * 取消授权
     */
    fun cancelAuth(activity: Activity)

    /**
     * D carries the channel's own result data; setLoginCallback fixes it to Any.
     */
    interface IThirdLoginCallback<D> {
        /**
         * 第三方登录成功
         * isBindUser 是否已绑定用户， successData 第三方登录成功的数据，可以空
         */
        fun onThirdLoginSuccess(isBindUser: Boolean, successData: D?)
    }

    /**
     * 设置登录回调
     */
    fun setLoginCallback(callback: IThirdLoginCallback<Any>)

    /**
     * 登录授权页面 用户登录的信息回调
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
