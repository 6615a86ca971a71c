/*
 * Receives login-state transitions, using the same type codes (1 login, 2 logout, 3 anonymous, 4
 * error) as IAccountInfoChangeListener.customerInfoNotifyChange.
 */
package com.ju.component.account.api.listen;

import android.os.Handler;

import com.ju.api.annotation.JuMethodAnnotation;
import com.ju.component.account.entity.AccountSecretEntity;

/**
 * Implementations must handle a null accountSecretEntity, which the contract says is passed on
 * logout.
 */
public interface IUserLoginStatusChangeListener {
    /**
     * 获取回调handler
     */
    @JuMethodAnnotation(description = "获取回调handler,如果不传使用账号自己的，可能返回回调延迟", parameters = "",returnDes = "回调handler")
    Handler getCallbackHandler();


    /**
     * 接收登录状态回调，登出时entity为null
     * @param accountSecretEntity   用于回调更新信息
     * @param type   1:登录 2:登出 3:匿名 4:错误
     */
    @JuMethodAnnotation(description = "接收登录状态回调，登出时entity为null", parameters = "type   1:登录 2:登出 3:匿名 4:错误 ",returnDes = "")
    void customerLoginStatusNotifyChange(AccountSecretEntity accountSecretEntity, int type);
}
