/*
 * Pays an order with the user's shell (乐贝) balance. pay() stores the order, activity and callback,
 * reports onStart("SHELLPAY") and asks the server for the balance; the dialog is built only after
 * that answer arrives. The confirm button then either opens ShellRechargeActivity, when the order
 * costs more than the balance, or submits the shell payment and reports onFinish. Every request is
 * tagged with this object's hashCode(), so destroy() and cancelling the dialog can abort pending
 * requests. destroy() nulls all stored state, so responses that arrive later report nothing to the
 * caller.
 */
package com.lorvirel.edu.lexue.frontend.payment.impl;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.activity.ShellRechargeActivity;
import com.lorvirel.edu.lexue.frontend.adapter.CommonViewHolder;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.callback.PayCallBack;
import com.lorvirel.edu.lexue.frontend.http.image.BitmapHelp;
import com.lorvirel.edu.lexue.frontend.http.server.HttpApi;
import com.lorvirel.edu.lexue.frontend.http.server.HttpHandler;
import com.lorvirel.edu.lexue.frontend.models.ImageModel;
import com.lorvirel.edu.lexue.frontend.models.OrderModel;
import com.lorvirel.edu.lexue.frontend.models.ResultIntModel;
import com.lorvirel.edu.lexue.frontend.payment.Pay;
import com.lorvirel.edu.lexue.frontend.payment.PayManager;
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;

/**
 * 乐贝支付 1.查询用户乐贝余额 2.显示订单号、剩余乐贝和需支付乐贝 3.乐贝不足时提示充值，点击后跳转到乐贝充值界面
 * 4.乐贝充足时，确认后使用乐贝完成支付
 *
 * @ClassName: ShellPay
 */
public class ShellPay implements Pay {

    /**
     * Null until the balance query succeeds, and set back to null by destroy().
     */
    private Dialog mDialog;
    /**
     * Balance returned by the server, or 0 when the result is null; it is compared against
     * mOrderInfo.lbcount.
     */
    private int mShellCount;
    private OrderModel mOrderInfo;
    private PayCallBack mPayCallBack;
    private Activity mContext;

    @Override
    public void pay(Activity context, OrderModel orderInfo, PayCallBack payCallBack) {
        // These fields must be set before loadShellCount(), because its asynchronous callbacks
        // read them.
        mOrderInfo = orderInfo;
        mContext = context;
        mPayCallBack = payCallBack;
        if (mPayCallBack != null) {
            mPayCallBack.onStart("SHELLPAY");
        }
        // The flow continues only in the callbacks of the balance query; pay() returns at once.
        loadShellCount();
    }

    private void showDialog() {
        mDialog = DialogUtil.createFullScreenDialog(mContext, R.layout.dialog_payment_shell);
        CommonViewHolder holder = CommonViewHolder.get(mContext.getApplicationContext(), mDialog);
        final ImageView mAderImage = (ImageView) holder.getView(R.id.iv_ad);
        holder.setText(R.id.tv_order_num, R.string.order_num, mOrderInfo.getOrderNum());
        holder.setText(R.id.tv_shellcount, R.string.my_shell_count, mShellCount);
        holder.setText(R.id.tv_pay_shell_count, R.string.pay_dialog_shell_hint, mOrderInfo.lbcount);
        // Strict comparison: a balance equal to the price counts as enough. For example, price 30
        // with balance 30 pays, while price 31 with balance 30 shows the recharge hint and button
        // text.
        if (mOrderInfo.lbcount > mShellCount) { // 余额不足
            holder.setText(R.id.tv_hint, R.string.shell_pay_insufficient_balance);
            holder.setText(R.id.btn_confirm, R.string.shell_pay_btn_shell_recharge);
        }
        // Cancelling the dialog, whether by the user or by destroy(), aborts any request tagged
        // with this object's hash code, such as a shell payment that is still running.
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                HttpApi.handler().cancel(ShellPay.this.hashCode());
            }
        });
        loadAdverImage(mAderImage);
        holder.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats the comparison used for the labels so the button's action matches its
                // text; mShellCount is not refreshed while the dialog is open.
                if (mOrderInfo.lbcount > mShellCount) { // 余额不足
                    mContext.startActivity(new Intent(mContext.getApplicationContext(),
                            ShellRechargeActivity.class));
                    // In the recharge branch no onFinish is sent; teardown goes through
                    // PayManager.
                    PayManager.getInstance().destroy();
                } else {
                    shellPay();
                }
            }
        });
        holder.setOnClickListener(R.id.btn_other_pay_method, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // destroy() clears mPayCallBack before any report, so choosing another method
                // sends no onFinish.
                destroy();
            }
        });
        // The ad image also opens recharge, but it reports onJumpOther and leaves the dialog open.
        mAderImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext.getApplicationContext(),
                        ShellRechargeActivity.class));
                if (mPayCallBack != null) {
                    mPayCallBack.onJumpOther("SHELLPAY");
                }
            }
        });
        mDialog.show();
    }

    @Override
    public void destroy() {
        // Pending work is cancelled before the fields are nulled, so in-flight callbacks do not
        // touch a dismissed dialog.
        DialogUtil.cancelProgressDialog();
        HttpApi.handler().cancel(hashCode());
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.cancel();
        }
        // With the callback null, any handler that still runs skips its report.
        mPayCallBack = null;
        mDialog = null;
        mContext = null;
        mOrderInfo = null;
    }

    private void loadAdverImage(final ImageView imageView) {
        HttpApi.queryImgRes("res_rechargeadvert", new HttpHandler.HttpCallBack<ImageModel>() {
            @Override
            public void onSuccessed(ImageModel result) {
                // A missing result or an empty image URL goes through the failure path, which
                // hides the image.
                if (result == null || TextUtils.isEmpty(result.image)) {
                    onFailured(null, null);
                    return;
                }
                // The image is made focusable only when there is one to show; the failure path
                // makes it unfocusable and GONE.
                imageView.setFocusable(true);
                BitmapHelp.loader()
                        .load(mContext, result.image, imageView);
            }

            @Override
            public boolean onFailured(Exception exception, String msg) {
                imageView.setFocusable(false);
                imageView.setVisibility(View.GONE);
                return true;
            }
        });
    }

    private void loadShellCount() {
        // Tagged with hashCode() so destroy() or cancelling the dialog can abort it.
        HttpApi.queryShellCount(hashCode(), EduApp.getInstance().getHuanId(),
                new HttpHandler.HttpCallBack<ResultIntModel>() {

                    @Override
                    public void onStart() {
                        DialogUtil.showProgressDialog(mContext);
                    }

                    @Override
                    public void onSuccessed(ResultIntModel result) {
                        DialogUtil.cancelProgressDialog();
                        // A null result counts as a zero balance, so any positive lbcount leads to
                        // the recharge path.
                        mShellCount = result != null ? result.result : 0;
                        showDialog();
                    }

                    @Override
                    public boolean onFailured(Exception exception, String msg) {
                        DialogUtil.cancelProgressDialog();
                        if (mPayCallBack != null) {
                            // When the balance query fails, no dialog is shown; the caller only
                            // gets onFinish(false).
                            mPayCallBack.onFinish(false, "SHELLPAY");
                        }
                        return true;
                    }
                });
    }

    private void shellPay() {
        // Only the order number is sent; the server decides how much to deduct.
        HttpApi.shellPay(hashCode(), mOrderInfo.getOrderNum(),
                new HttpHandler.HttpCallBack<String>() {
                    @Override
                    public void onStart() {
                        DialogUtil.showProgressDialog(mContext);
                    }

                    @Override
                    public void onSuccessed(String result) {
                        DialogUtil.cancelProgressDialog();
                        boolean isSuuceed = false;
                        LogUtil.i("SHELL_PAY result=" + result);
                        // Success means the raw response contains "success" anywhere; a null,
                        // empty or other response reports false.
                        if (!TextUtils.isEmpty(result) && result.contains("success")) {
                            isSuuceed = true;
                        }
                        if (mPayCallBack != null) {
                            mPayCallBack.onFinish(isSuuceed, "SHELLPAY");
                        }
                    }

                    @Override
                    public boolean onFailured(Exception exception, String msg) {
                        DialogUtil.cancelProgressDialog();
                        if (mPayCallBack != null) {
                            mPayCallBack.onFinish(false, "SHELLPAY");
                        }
                        return true;
                    }
                });
    }
}
