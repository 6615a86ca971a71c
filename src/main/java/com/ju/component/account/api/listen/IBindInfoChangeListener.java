/*
 * Receives notice, on a listener-chosen Handler, that a third-party binding changed.
 */
package com.ju.component.account.api.listen;

import android.os.Handler;

import com.ju.api.annotation.JuMethodAnnotation;

/**
 * The platform id arrives here as a String, whereas IAction.getThirdAccountInfo takes an int
 * thirdPlatformId.
 */
public interface IBindInfoChangeListener {
    /**
     * 获取回调handler
     */
    @JuMethodAnnotation(description = "获取回调handler,如果不传使用账号自己的，可能返回回调延迟", parameters = "",returnDes = "回调handler")
    Handler getCallbackHandler();

    /**
     * 第三方绑定关系变更通知
     * @param thirdPlatformId   第三方Id
     */
    @JuMethodAnnotation(description = "第三方绑定关系变更通知，首次绑定，换绑，过期绑定", parameters = "thirdPlatformId   第三方Id",returnDes = "")
    void onBindChange(String thirdPlatformId);
}
