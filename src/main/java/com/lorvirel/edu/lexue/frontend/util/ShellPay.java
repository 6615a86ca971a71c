/*
 * Pays an existing order with the user's shells. It posts the order number to the shell-pay URL
 * and shows a progress dialog while waiting. A reply containing "success" plays the shell fly-off
 * animation with shellCount, sends 1000 to the caller's handler and shows a success toast. Any
 * other reply, or a network failure, shows an error toast instead.
 */
package com.lorvirel.edu.lexue.frontend.util;

import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;

import android.app.Activity;
import android.os.Handler;

import com.lorvirel.edu.lexue.frontend.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.lorvirel.edu.lexue.frontend.utils.HttpHelp;

public class ShellPay {

    /**
     * shellCount is used only for the animation, not sent to the server; mHandler must be non-null
     * when a payment succeeds.
     */
    public static void shellPay(final Activity mContext,final String orderNo,final String shellCount,final Handler mHandler){

        RequestParams orderParams = new RequestParams();
        orderParams.addBodyParameter("orderNum", orderNo);
        LogUtils.i("SHELL_PAY requst="+Param.Url.SHELL_PAY+"?orderNum="+orderNo);
        HttpHelp.sendPost(Param.Url.SHELL_PAY, orderParams,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        DialogUtil.showProgressDialog(mContext);
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // The progress dialog is closed on both the failure path and the success
                        // path before any toast.
                        DialogUtil.cancelProgressDialog();
                        GlobalMethod.showToast(mContext, mContext
                                .getResources().getString(R.string.orderFail));

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> order) {
                        String result = order.result;
                        LogUtils.i("SHELL_PAY result="+result);
                        DialogUtil.cancelProgressDialog();
                        // Success is judged by a substring match on the raw reply text, not by
                        // parsing it.
                        if (result.contains("success")) {
                            DialogUtil.showShellFlyOffDialog(mContext,shellCount);
                            mHandler.sendEmptyMessage(1000);
                            GlobalMethod.showToast(mContext, mContext.getResources().getString(R.string.success_pay));

                        } else {
                            GlobalMethod.showToast(mContext, mContext
                                    .getResources().getString(R.string.error_pay));
                        }
                    }
                });
    }
}
