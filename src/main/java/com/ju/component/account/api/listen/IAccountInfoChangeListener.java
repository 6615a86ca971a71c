/*
 * Declares callbacks through which the account component reports changes, delivered on the Handler
 * the listener supplies. Profile details arrive as an AccountCustomerInfo. Token and login-state
 * changes arrive as an AccountSecretEntity together with a numeric type code.
 */
package com.ju.component.account.api.listen;

import android.os.Handler;

import com.ju.api.annotation.JuMethodAnnotation;
import com.ju.component.account.entity.AccountCustomerInfo;
import com.ju.component.account.entity.AccountSecretEntity;

/**
 * Instances are added and removed through IListen. The annotation warns that supplying no handler
 * from getCallbackHandler falls back to the component's own handler, which can delay delivery.
 */
public interface IAccountInfoChangeListener {
    /**
     * 获取回调handler
     */
    @JuMethodAnnotation(description = "获取回调handler,如果不传使用账号自己的，可能返回回调延迟", parameters = "",returnDes = "回调handler")
    Handler getCallbackHandler();

    /**
     * nickName,headerUrl,mobilePhone信息变化回调
     * @param accountCustomerInfo   用于回调更新信息
     */
    @JuMethodAnnotation(description = "nickName,headerUrl,mobilePhone信息变化回调", parameters = "",returnDes = "")
    void accountDetailNotifyChange(AccountCustomerInfo accountCustomerInfo);

    /**
     * CustomerInfo信息变化回调，一般为token变化
     * @param accountSecretEntity   用于回调更新信息
     * @param type   1:登录 2:登出 3:匿名 4:错误
     */
    @JuMethodAnnotation(description = "CustomerInfo信息变化回调，一般为token变化", parameters = "type   1:登录 2:登出 3:匿名 4:错误 ",returnDes = "")
    void customerInfoNotifyChange(AccountSecretEntity accountSecretEntity, int type);
}
