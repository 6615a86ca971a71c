/*
 * Acts as the registration point for the three listener interfaces. Each listener type has a
 * register overload and a matching unRegister overload, and the compiler chooses between them by
 * the argument's static type.
 */
package com.ju.component.account.api.listen;

import com.ju.api.annotation.JuClassAnnotation;
import com.ju.api.annotation.JuMethodAnnotation;

/**
 * If one object implements more than one listener interface, a plain register(obj) call is
 * ambiguous and will not compile. Cast it to the intended interface, and unregister with the same
 * cast so that the matching removal overload is chosen.
 */
@JuClassAnnotation(description = "账号组件事件监听接口")
public interface IListen {

    /**
     * 注册账号信息变化监听
     * @param  listener : 通知回调
     */
    @JuMethodAnnotation(description = "注册账号信息变化监听",parameters ="listener",returnDes ="")
    void register(IAccountInfoChangeListener listener);

    /**
     * 注册账号状态变化监听
     * @param  listener : 通知回调
     */
    @JuMethodAnnotation(description = "注册账号状态变化监听",parameters ="listener",returnDes ="")
    void register(IUserLoginStatusChangeListener listener);

    /**
     * 注册第三方绑定信息变化监听
     * @param  listener : 通知回调
     */
    @JuMethodAnnotation(description = "注册第三方绑定信息变化监听",parameters ="listener",returnDes ="")
    void register(IBindInfoChangeListener listener);

    /**
     * 取消账号信息变化监听
     * @param  listener : 通知回调
     */
    @JuMethodAnnotation(description = "取消账号信息变化监听",parameters ="listener",returnDes ="")
    void unRegister(IAccountInfoChangeListener listener);

    /**
     * 取消账号状态变化监听
     * @param  listener : 通知回调
     */
    @JuMethodAnnotation(description = "取消账号状态变化监听",parameters ="listener",returnDes ="")
    void unRegister(IUserLoginStatusChangeListener listener);

    /**
     * 取消第三方绑定信息变化监听
     * @param  listener : 通知回调
     */
    @JuMethodAnnotation(description = "取消第三方绑定信息变化监听",parameters ="listener",returnDes ="")
    void unRegister(IBindInfoChangeListener listener);
}
