/*
 * Application subclass that runs the EduApp startup first, logs it, then initialises the TV
 * payment SDK with itself as context.
 */
package com.lorvirel.edu.lexue.frontend.app;

import com.lorvirel.edu.lexue.frontend.utils.LogUtil;
import com.xmxgame.pay.TVPayment;

public class ThirdPartyApp extends EduApp {
    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.i("ThirdPartyApp...onCreate...");
        //支付sdk配置
        TVPayment.init(this);
    }
}
