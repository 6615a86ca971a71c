/*
 * Shows a monthly order for card payment and lets the user confirm it. newInstance stores the pay
 * info and buy name in the arguments. onViewCreated reads them back and asks the presenter to
 * create the order. The presenter replies through showOrderInfo, which fills the order panel and
 * arms the confirm button with the order's pay number. finishView closes the host activity when
 * the presenter calls it.
 */
package com.lorvirel.edu.lexue.frontend.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.models.MonthlyOrderModel;
import com.lorvirel.edu.lexue.frontend.models.PayInfoModel;
import com.lorvirel.edu.lexue.frontend.presenter.MonthlyPayByCardPresenter;
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_monthly_pay_by_card)
public class MonthlyPayByCardFragment extends BaseFragment<MonthlyPayByCardView, MonthlyPayByCardPresenter>
        implements MonthlyPayByCardView {

    @ViewInject(R.id.ll_card_pay)
    private LinearLayout mCardPay;
    @ViewInject(R.id.tv_monthly_order_number)
    private TextView mtvMonthlyOrderNumber;
    @ViewInject(R.id.tv_monthly_purchase_course)
    private TextView mtvMonthlyPurchaseCourse;
    @ViewInject(R.id.tv_monthly_course_price)
    private TextView mtvMonthlyCoursePrice;
    @ViewInject(R.id.btn_confirm_monthly_pay)
    private Button mBtnConfirmPay;

    public static MonthlyPayByCardFragment newInstance(PayInfoModel mPayInfoModel, String buyName) {

        MonthlyPayByCardFragment mFragment = new MonthlyPayByCardFragment();
        Bundle bundle = new Bundle();
        // The keys "buyName" and "payInfoModel" are read back in onViewCreated, so both places
        // must use the same strings.
        bundle.putString("buyName", buyName);
        bundle.putSerializable("payInfoModel", mPayInfoModel);
        mFragment.setArguments(bundle);
        return mFragment;
    }


    @Override
    public MonthlyPayByCardPresenter initPresenter() {
        return new MonthlyPayByCardPresenter(getActivity());
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments exist only when the fragment was built through newInstance; a fragment made
        // with the bare constructor has none.
        PayInfoModel mPayInfoModel = (PayInfoModel) getArguments().getSerializable("payInfoModel");
        String buyName = getArguments().getString("buyName");
        mPresenter.monthlyPay(mPayInfoModel, buyName);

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
    public void finishView() {
        FragmentActivity activity = getActivity();
        boolean alive = true;
        // isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older devices check isFinishing
        // alone. finish is called only while the activity is still alive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            alive = !activity.isDestroyed() && !activity.isFinishing();
        } else {
            alive = !activity.isFinishing();
        }
        if (alive) {
            activity.finish();
        }
    }


    @Override
    public void showOrderInfo(final MonthlyOrderModel mMonthlyOrderModel) {
        // A null order only raises a retry toast. The order panel is not made visible and the
        // confirm button gets no listener here.
        if (mMonthlyOrderModel == null) {
            GlobalMethod.showToast(getContext(), "获取订单失败，请重试！");
        } else {
            mCardPay.setVisibility(View.VISIBLE);
            mtvMonthlyOrderNumber.setText(String.format(getString(R.string.text_order_number), mMonthlyOrderModel.getOrderNum()));
            mtvMonthlyPurchaseCourse.setText(String.format(getString(R.string.text_purchase_course), mMonthlyOrderModel.getBuyName()));
            // The price goes through String.valueOf before filling text_yuan, so it shows in its
            // type's default form, e.g. "30.0" if it is a float.
            mtvMonthlyCoursePrice.setText(String.format(getString(R.string.text_yuan), String.valueOf(mMonthlyOrderModel.getPrice())));
            // Each call replaces the listener, so the button always confirms the order shown most
            // recently.
            mBtnConfirmPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.confirmPayment( mMonthlyOrderModel.getPayOrderNum());
                }
            });
        }

    }
}
