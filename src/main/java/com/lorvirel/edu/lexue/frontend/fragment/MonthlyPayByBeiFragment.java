/*
 * Pays an order from the user's 乐贝 balance, or sends the user to recharge when the balance falls
 * short. The PayInfoModel from the arguments goes to the presenter on every resume, and the
 * presenter answers through loadOrder or setErrorView. The confirm button pays through the
 * presenter when isEnough is set and opens ShellRechargeActivity otherwise. On success, paySuccess
 * broadcasts the result, records analytics and a channel task, and closes the activity once the
 * fly-off animation ends.
 */
package com.lorvirel.edu.lexue.frontend.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvovio.chusercenter.taskmonitor.tool.TasksDataDeliver;
import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.activity.ShellRechargeActivity;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.callback.ShellFlyCallBack;
import com.lorvirel.edu.lexue.frontend.event.PayResultEvent;
import com.lorvirel.edu.lexue.frontend.models.OrderModel;
import com.lorvirel.edu.lexue.frontend.models.PayInfoModel;
import com.lorvirel.edu.lexue.frontend.models.ResultIntModel;
import com.lorvirel.edu.lexue.frontend.presenter.MonthlyPayByBeiPresenter;
import com.lorvirel.edu.lexue.frontend.utils.ChannelUtil;
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.UmengUtil;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_monthly_pay_by_bei)
public class MonthlyPayByBeiFragment extends BaseFragment<MonthlyPayByBeiView, MonthlyPayByBeiPresenter> implements MonthlyPayByBeiView, View.OnClickListener {


    @ViewInject(R.id.tv_lb_order_num)
    private TextView mOrderNum;

    @ViewInject(R.id.tv_lb_num)
    private TextView mBeiNum;

    @ViewInject(R.id.tv_lb_pay_num)
    private TextView mPayNum;

    @ViewInject(R.id.btn_confirm_monthly_pay_bei)
    private Button mConfirm;

    @ViewInject(R.id.error_view)
    private TextView mError;

    @ViewInject(R.id.rl_bei_pay_all)
    private RelativeLayout mBeiAll;

    /**
     * 剩余的乐贝数是否足够支付
     */
    private boolean isEnough;

    /**
     * Read from the arguments in onViewCreated and handed to the presenter on every onResume.
     */
    private PayInfoModel mPayInfoModel;

    /**
     * Created lazily the first time uploadCHTask has a task code to send, then reused.
     */
    private TasksDataDeliver mCHTasksDeliver;

    public MonthlyPayByBeiFragment() {
        // Required empty public constructor
    }

    /**
     * putSerializable requires the model to be Serializable; onViewCreated reads it back under the
     * same key.
     */
    public static MonthlyPayByBeiFragment newInstance(PayInfoModel payInfoModel) {
        MonthlyPayByBeiFragment fragment = new MonthlyPayByBeiFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("payInfoModel", payInfoModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public MonthlyPayByBeiPresenter initPresenter() {
        return new MonthlyPayByBeiPresenter(getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPayInfoModel = (PayInfoModel) getArguments().getSerializable("payInfoModel");
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.loadShellCount(mPayInfoModel);
    }

    @Override
    public void showLoading() {
        DialogUtil.showProgressDialog(getActivity());
    }

    @Override
    public void hideLoading() {
        DialogUtil.cancelProgressDialog();
    }

    @Override
    public void loadOrder(OrderModel orderModel, ResultIntModel resultIntModel) {
        mBeiAll.setVisibility(View.VISIBLE);
        mError.setVisibility(View.GONE);
        int myBeiNum = resultIntModel.result;
        int payBeiNum = orderModel.lbcount;
        // The balance must be strictly greater than six times lbcount: with lbcount 100, a balance
        // of 700 allows payment, while 600 leads to recharge. The same flag picks the button label
        // and the hint text.
        isEnough = myBeiNum > payBeiNum * 6;
        mConfirm.setText(isEnough ? "确认支付" : "在线充值");
        mOrderNum.setText(Html.fromHtml(getString(R.string.order_num, orderModel.getOrderNum())));
        mBeiNum.setText(Html.fromHtml(getString(R.string.my_shell_count, myBeiNum)));
        mPayNum.setText(Html.fromHtml(getString(isEnough ? R.string.pay_dialog_shell_hint : R.string.pay_dialog_shell_hint2, payBeiNum)));
        // The listener is attached only here, so the confirm button does nothing until an order
        // has loaded.
        mConfirm.setOnClickListener(this);
    }

    @Override
    public void setErrorView(boolean isGetBeiError) {
        // The flag chooses between the text for failing to read the balance and the text for 乐贝
        // payment being unavailable; either way the payment panel is hidden.
        mError.setText(isGetBeiError ? "抱歉，无法获取您的乐贝数，请试试银联支付！" : "抱歉，无法使用乐贝支付续包月，请试试银联支付！");
        mBeiAll.setVisibility(View.GONE);
        mError.setVisibility(View.VISIBLE);
    }

    @Override
    public void finishView() {
        FragmentActivity fragmentActivity = getActivity();
        // isDestroyed exists only from API 17, so older devices check isFinishing alone; finish is
        // called only while the activity is still alive.
        boolean alive = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? (!fragmentActivity.isDestroyed() && !fragmentActivity.isFinishing()) : !fragmentActivity.isFinishing();
        if (alive) {
            fragmentActivity.finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm_monthly_pay_bei:
                FragmentActivity fragmentActivity = getActivity();
                if (isEnough) {
                    mPresenter.shellPay();
                } else {
                    Intent intent = new Intent(fragmentActivity, ShellRechargeActivity.class);
                    fragmentActivity.startActivity(intent);
                }
                break;
        }

    }

    /**
     * 乐贝支付成功后的回调
     *
     * @param orderModel
     */
    @Override
    public void paySuccess(final OrderModel orderModel) {
        // The activity is captured as final so the dialog callback can finish it after this method
        // returns; closing waits for the animation end, not for the steps below.
        final FragmentActivity fragmentActivity = getActivity();
        EventBus.getDefault().post(new PayResultEvent(true, orderModel.payType, orderModel));
        GlobalMethod.showToast(fragmentActivity.getApplicationContext(), R.string.success_pay);
        UmengUtil.customEvent(fragmentActivity, "BuyNumber_LeBei", new String[]{"name", orderModel.buyName, "lebei_count", String.valueOf(orderModel.lbcount)});
        UmengUtil.customEvent(fragmentActivity, "BuyLeBei", orderModel.lbcount, new String[]{"name", orderModel.buyName, "lebei_count", String.valueOf(orderModel.lbcount)});

        uploadCHTask(orderModel.price);

        com.lorvirel.edu.lexue.frontend.util.DialogUtil.showShellFlyOffDialog(fragmentActivity, String.valueOf(orderModel.lbcount), new ShellFlyCallBack() {
            @Override
            public void onAnimationEnd() {
                fragmentActivity.finish();
            }
        });
    }

    /**
     * Only on the CH channel, a price of at least 30 sends the code of the highest tier it
     * reaches. For example, 120 falls in the at-least-100 tier, while 25 matches none and nothing
     * is sent. The deliverer receives the code, a count of 1, the package name and "Version:" plus
     * the version name.
     */
    private void uploadCHTask(float price) {
        if (ChannelUtil.isCHChannel(EduApp.getInstance())) {
            String taskCode = "";
            if (price >= 200) {
                taskCode = "lxrw0005";
            } else if (price >= 100) {
                taskCode = "lxrw0004";
            } else if (price >= 50) {
                taskCode = "lxrw0003";
            } else if (price >= 30) {
                taskCode = "lxrw0002";
            }

            if (!TextUtils.isEmpty(taskCode)) {
                if (mCHTasksDeliver == null) {
                    mCHTasksDeliver = new TasksDataDeliver(EduApp.getInstance());
                }
                mCHTasksDeliver.deliverTasksSchedule(taskCode, 1, EduApp.getInstance().getPackageName(), "Version:" + GlobalMethod.getVersionName(EduApp.getInstance()));
            }
        }
    }
}
