/*
 * Lets the user bind a card for monthly payment in two steps. Tapping the bind button asks the
 * presenter to load a QR code, which comes back through showCodeView. Tapping the confirm button
 * forwards to a RefreshPayForCardListener supplied by the host. The fragment moves between the
 * bind-button panel, the code panel and an error text by toggling their visibility. The host must
 * set the listener with setOnRefreshPayForCardListener before confirm is tapped, or the tap does
 * nothing.
 */
package com.lorvirel.edu.lexue.frontend.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.presenter.MonthlyPayByCardBindPresenter;
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * Description:  卡支付绑定
 */

@ContentView(R.layout.fragment_monthly_pay_by_card_bind)
public class MonthlyPayByCardBindFragment extends BaseFragment<MonthlyPayByCardBindView, MonthlyPayByCardBindPresenter>
        implements MonthlyPayByCardBindView, View.OnClickListener {

    @ViewInject(R.id.ll_pay_bind_btn)
    private LinearLayout mPayBindShow;
    @ViewInject(R.id.ll_pay_code_show)
    private LinearLayout mPayCodeBindShow;
    @ViewInject(R.id.btn_pay_2_bind)
    private Button mPay2Bind;
    @ViewInject(R.id.pay_code_img)
    private ImageView mCodeImg;
    @ViewInject(R.id.btn_pay_confirm_binding)
    private Button mConfirmBtn;
    @ViewInject(R.id.error_view)
    private TextView mError;

    @Override
    public MonthlyPayByCardBindPresenter initPresenter() {
        return new MonthlyPayByCardBindPresenter(getContext());
    }

    public static MonthlyPayByCardBindFragment newInstance() {
        return new MonthlyPayByCardBindFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both buttons share this fragment as their click handler, and onClick tells them apart by
        // view id.
        mPay2Bind.setOnClickListener(this);
        mConfirmBtn.setOnClickListener(this);
    }

    @Override
    public void showCodeView(Bitmap bitmap) {
        // Hides the bind-button panel, so only the code panel and its confirm button stay on
        // screen.
        mPayBindShow.setVisibility(View.GONE);
        mPayCodeBindShow.setVisibility(View.VISIBLE);
        mCodeImg.setImageBitmap(bitmap);
    }

    @Override
    public void showErrorView() {
        // Both panels are hidden and the error text is shown; showCodeView never hides the error
        // text again.
        mPayCodeBindShow.setVisibility(View.GONE);
        mPayBindShow.setVisibility(View.GONE);
        mError.setVisibility(View.VISIBLE);
    }

    @Override
    public void go2Pay() {
        if (mListener != null) {
            mListener.setOnRefreshPayForCardListener();
        }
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_pay_2_bind:
                mPresenter.loadQRCodeInfo();
                break;
            case R.id.btn_pay_confirm_binding:
                go2Pay();
                break;
            default:
                break;
        }
    }

    public interface RefreshPayForCardListener {
        void setOnRefreshPayForCardListener();
    }


    /**
     * Host callback for the confirm step. It stays null until the setter is called, and passing
     * null to the setter turns confirm back into a no-op.
     */
    private RefreshPayForCardListener mListener;

    public void setOnRefreshPayForCardListener(RefreshPayForCardListener refreshPayForCardListener) {
        mListener = refreshPayForCardListener;
    }
}
