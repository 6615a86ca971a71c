/*
 * Payment callback with a required onFinish and optional no-op onStart and onJumpOther hooks.
 */
package com.lorvirel.edu.lexue.frontend.callback;

public abstract class PayCallBack {
    public abstract void onFinish(boolean isSuccess,String action);

    public  void onJumpOther(String packageName){

    }

    public void onStart(String packageName){

    }
}
