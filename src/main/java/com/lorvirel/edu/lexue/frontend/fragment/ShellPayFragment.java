/*
 * Pays an order with the user's shell balance. newInstance stores the order under "orderInfo", and
 * onViewCreated passes the arguments to the presenter. The presenter reports the order and balance
 * through fillViewData, and the outcome through paySuccess or payFail. The confirm button either
 * pays or, when the balance is short, opens ShellRechargeActivity. That check reads the
 * presenter's mOrderModel and mShellCount, so both must be loaded before the tap.
 */
package com.lorvirel.edu.lexue.frontend.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.syvovio.chusercenter.taskmonitor.tool.TasksDataDeliver;
import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.activity.ShellRechargeActivity;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.callback.ShellFlyCallBack;
import com.lorvirel.edu.lexue.frontend.event.PayResultEvent;
import com.lorvirel.edu.lexue.frontend.models.OrderModel;
import com.lorvirel.edu.lexue.frontend.payment.PayManager;
import com.lorvirel.edu.lexue.frontend.presenter.ShellPayPresenter;
import com.lorvirel.edu.lexue.frontend.utils.ChannelUtil;
import com.lorvirel.edu.lexue.frontend.util.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.UmengUtil;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_shell_pay)
public class ShellPayFragment extends BaseFragment<ShellPayView, ShellPayPresenter> implements
        ShellPayView, View.OnClickListener {

    @ViewInject(R.id.tv_shellcount)
    private TextView mShellCountText;
    @ViewInject(R.id.tv_pay_shell_count)
    private TextView mShellCountNeededText;
    @ViewInject(R.id.btn_confirm)
    private Button mConfirmBtn;
    @ViewInject(R.id.loading_layout)
    private ViewGroup mLoadingLayout;
    @ViewInject(R.id.tv_order_num)
    private TextView mOrderNumText;
    @ViewInject(R.id.tv_hint)
    private TextView mHintText;

    private TasksDataDeliver mCHTasksDeliver;

    public static ShellPayFragment newInstance(OrderModel orderModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderInfo", orderModel);
        ShellPayFragment instance = new ShellPayFragment();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.onCreated(getArguments());
        mConfirmBtn.setOnClickListener(this);
    }

    @Override
    public ShellPayPresenter initPresenter() {
        return new ShellPayPresenter(getContext());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // The test is strictly greater. Needing 50 shells while holding 30 opens the
                // recharge screen and destroys the PayManager instance. Needing 30 while holding
                // 30 goes on to shellPay.
                if (mPresenter.mOrderModel.lbcount > mPresenter.mShellCount) {
                    startActivity(new Intent(getActivity().getApplicationContext(), ShellRechargeActivity.class));
                    PayManager.getInstance().destroy();
                } else {
                    mPresenter.shellPay();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        // The null check makes loading calls that arrive without an injected view do nothing.
        if (mLoadingLayout != null) {
            mLoadingLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (mLoadingLayout != null) {
            mLoadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void fillViewData(OrderModel orderModel, int shellCount) {
        mOrderNumText.setText(Html.fromHtml(getString(R.string.order_num, orderModel.getOrderNum())));
        mShellCountText.setText(Html.fromHtml(getString(R.string.my_shell_count, shellCount)));
        mShellCountNeededText.setText(Html.fromHtml(getString(R.string.pay_dialog_shell_hint,
                orderModel.lbcount)));

        // Uses the same strict test as onClick, so the hint and button label switch to recharge
        // when the order needs more shells than shellCount. With enough shells, the layout's own
        // texts are left unchanged.
        if (orderModel.lbcount > shellCount) {
            mHintText.setText(R.string.shell_pay_insufficient_balance);
            mConfirmBtn.setText(R.string.shell_pay_btn_shell_recharge);
        }
    }

    @Override
    public void paySuccess(final OrderModel orderModel) {
        // Kept in a final local so the anonymous animation callback below can finish this same
        // activity.
        final FragmentActivity activity = getActivity();
        EventBus.getDefault().post(new PayResultEvent(true, orderModel.payType, orderModel));
        GlobalMethod.showToast(activity.getApplicationContext(), R.string.success_pay);

	    /* 友盟自定义统计 */
        UmengUtil.customEvent(activity, "BuyNumber_LeBei", new String[]{"name",orderModel.buyName,"lebei_count",String.valueOf(orderModel.lbcount)});
        // This call passes lbcount as the event's numeric value, where QRCodeFragment passes the
        // price.
        UmengUtil.customEvent(activity, "BuyLeBei", orderModel.lbcount, new String[]{"name",orderModel.buyName,"lebei_count",String.valueOf(orderModel.lbcount)});

        // The task report uses the order's money price, not the shell count, with the same
        // thresholds as in QRCodeFragment: 120 gives "lxrw0004", and anything below 30 sends
        // nothing.
        uploadCHTask(orderModel.price);

        // The host activity finishes only in onAnimationEnd, after the fly-off dialog has shown
        // the number of shells spent.
        DialogUtil.showShellFlyOffDialog(activity, String.valueOf(orderModel.lbcount), new
                ShellFlyCallBack() {
                    @Override
                    public void onAnimationEnd() {
                        activity.finish();
                    }
                });
    }

    /**
     * Only when ChannelUtil.isCHChannel accepts the app, the price picks a task code, checked from
     * the highest threshold down. For example, 60 gives "lxrw0003", and anything under 30 leaves
     * the code empty so nothing is sent. The deliverer is created on first use and reused
     * afterwards.
     */
    private void uploadCHTask(float price) {
        if(ChannelUtil.isCHChannel(EduApp.getInstance())){
            String actionCode = "";
            if(price >= 200){
                actionCode = "lxrw0005";
            }else if(price >= 100){
                actionCode = "lxrw0004";
            }else if(price >= 50){
                actionCode = "lxrw0003";
            }else if(price >= 30){
                actionCode = "lxrw0002";
            }
            if(!TextUtils.isEmpty(actionCode)){
                if(mCHTasksDeliver == null){
                    mCHTasksDeliver = new TasksDataDeliver(EduApp.getInstance());
                }
                mCHTasksDeliver.deliverTasksSchedule(actionCode, 1, EduApp.getInstance().getPackageName(), "Version:"+GlobalMethod.getVersionName(EduApp.getInstance()));
            }
        }
    }

    @Override
    public void payFail() {
        // Failure only shows a toast. The screen stays open and the confirm button keeps its
        // handler, so the user can try again.
        GlobalMethod.showToast(getActivity().getApplicationContext(), R.string.error_pay);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
