/*
 * Lets the user pick a payment method for a monthly order from a two-item list, and swaps the
 * matching fragment into one shared container. initView reads the order and its name from the
 * intent and asks the presenter for the card-binding state. The presenter answers through
 * fillFragmentData, which builds all three fragments and the list. List selection then drives
 * switchFragment, which uses isBind to choose between the card-bind and card-payment fragments.
 * The manager and fragment fields stay null until fillFragmentData runs, so switchFragment and
 * refreshPayForCard depend on it having run first.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.CommonRecyclerViewAdapter;
import com.lorvirel.edu.lexue.frontend.adapter.MonthlyPaymentListAdapter;
import com.lorvirel.edu.lexue.frontend.fragment.MonthlyPayByBeiFragment;
import com.lorvirel.edu.lexue.frontend.fragment.MonthlyPayByCardBindFragment;
import com.lorvirel.edu.lexue.frontend.fragment.MonthlyPayByCardFragment;
import com.lorvirel.edu.lexue.frontend.models.PayInfoModel;
import com.lorvirel.edu.lexue.frontend.presenter.MonthlyPayPresenter;
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.Arrays;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_monthly_pay)
public class MonthlyPayActivity extends BaseActivity<MonthlyPayView, MonthlyPayPresenter> implements MonthlyPayView {
    @ViewInject(R.id.tv_monthly_order_name)
    private TextView mName;

    @ViewInject(R.id.tv_monthly_payment_list)
    private TvRecyclerView mMonthlyPaymentList;

    /**
     * Order data from the intent, handed to both the card and 乐贝 payment fragments; it is null if
     * the extra is absent.
     */
    private PayInfoModel mPayInfoModel;
    private String buyName;
    private MonthlyPayByBeiFragment mBeiFragment;
    private MonthlyPayByCardBindFragment mCardBindFragment;
    private MonthlyPayByCardFragment mCardFragment;

    private FragmentManager manager;
    /**
     * Decides what position 0 shows: the card-payment fragment when true, the card-bind fragment
     * when false. It is set by fillFragmentData and switched on by refreshPayForCard.
     */
    private boolean isBind = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mPayInfoModel = (PayInfoModel) getIntent().getSerializableExtra("payInfoModel");
        buyName = getIntent().getStringExtra("buyName");
        mName.setText(buyName + "");
        // The fragments and the payment list are built only when the presenter calls back
        // fillFragmentData; RefreshListener makes the same call with true.
        mPresenter.isBind(this, false);
    }

    @Override
    public MonthlyPayPresenter initPresenter() {
        return new MonthlyPayPresenter(this);
    }

    @Override
    public void showLoading() {
        DialogUtil.showProgressDialog(this);
    }

    @Override
    public void hideLoading() {
        DialogUtil.cancelProgressDialog();
    }

    @Override
    public void finishView() {
        // Skips finish when the activity is already finishing or destroyed, so a late presenter
        // callback does nothing.
        if (isShow()) {
            finish();
        }
    }

    @Override
    public void fillFragmentData(boolean isBind) {
        this.isBind = isBind;
        // Each call creates fresh fragment instances and adds none of them; switchFragment and
        // refreshPayForCard add each one the first time it is shown.
        manager = getSupportFragmentManager();
        mCardBindFragment = MonthlyPayByCardBindFragment.newInstance();
        mCardFragment = MonthlyPayByCardFragment.newInstance(mPayInfoModel, buyName);
        mBeiFragment = MonthlyPayByBeiFragment.newInstance(mPayInfoModel);

        MonthlyPaymentListAdapter monthlyPaymentListAdapter = new MonthlyPaymentListAdapter(this);
        mMonthlyPaymentList.setAdapter(monthlyPaymentListAdapter);
        // The item order must match the cases in switchFragment: position 0 is 银联, position 1 is
        // 乐贝.
        monthlyPaymentListAdapter.setDatas(Arrays.asList("银联", "乐贝"));
        monthlyPaymentListAdapter.setOnItemListener(new ListListener());
        monthlyPaymentListAdapter.setShowAnim(false);
        // Runs on the UI thread 100 ms later to move the list selection to the first item.
        mMonthlyPaymentList.postDelayed(new Runnable() {
            @Override
            public void run() {
                mMonthlyPaymentList.setSelection(0);//初始化时，显示的list item位置
            }
        }, 100);
    }

    /**
     * Called once a card has been bound. It hides the others and shows the card payment fragment,
     * adding it if it was never added.
     */
    @Override
    public void refreshPayForCard() {
        // Set before the transaction so that later selecting position 0 in switchFragment shows
        // the card-payment fragment instead of the bind fragment.
        isBind = true;
        FragmentTransaction transaction = manager.beginTransaction();
        if (mBeiFragment != null && mBeiFragment.isAdded()) {
            transaction.hide(mBeiFragment);
        }
        if (mCardBindFragment != null && mCardBindFragment.isAdded()) {
            transaction.hide(mCardBindFragment);
        }
        if (mCardFragment != null && mCardFragment.isAdded()) {
            transaction.show(mCardFragment);
        } else {
            transaction.add(R.id.fl_monthly_pay_fragment, mCardFragment);
        }
        // commitAllowingStateLoss lets the switch go through even after the activity has saved its
        // state, accepting that the change may be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * isDestroyed exists only from API 17, so older devices check finishing alone.
     */
    private boolean isShow() {
        boolean flag = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            flag = !isDestroyed() && !isFinishing();
        } else {
            flag = !isFinishing();
        }
        return flag;
    }

    private class ListListener implements CommonRecyclerViewAdapter.OnItemListener {
        @Override
        public void onItemSelected(View itemView, int position) {
            if (isShow()) {
                switchFragment(position);
            }
        }

        /**
         * Clicks are ignored; fragments change only on selection, for example as focus moves along
         * the list.
         */
        @Override
        public void onItemClick(View itemView, int position) {

        }
    }

    /**
     * Attached to the bind fragment when it is first added; when it fires, the presenter re-checks
     * the binding with true.
     */
    private class RefreshListener implements MonthlyPayByCardBindFragment.RefreshPayForCardListener {
        @Override
        public void setOnRefreshPayForCardListener() {
            mPresenter.isBind(MonthlyPayActivity.this, true);
        }
    }

    /**
     * All three fragments share the fl_monthly_pay_fragment container. The others are hidden and
     * the target is shown, or added on first use, so each keeps its state between switches.
     * Example with isBind false: selecting 0 first adds the bind fragment. Selecting 1 then hides
     * it and adds the 乐贝 fragment. Selecting 0 again hides that and shows the existing bind
     * fragment.
     */
    private void switchFragment(int position) {
        FragmentTransaction transaction = manager.beginTransaction();
        switch (position) {
            case 0: //银联
                if (mBeiFragment != null && mBeiFragment.isAdded()) {
                    transaction.hide(mBeiFragment);
                }
                if (isBind) {// 已经绑定，进入银联支付
                    if (mCardBindFragment != null && mCardBindFragment.isAdded()) {
                        transaction.hide(mCardBindFragment);
                    }
                    if (mCardFragment != null && mCardFragment.isAdded()) {
                        transaction.show(mCardFragment);
                    } else {
                        transaction.add(R.id.fl_monthly_pay_fragment, mCardFragment);
                    }
                } else {// 银联还未绑定
                    if (mCardFragment != null && mCardFragment.isAdded()) {
                        transaction.hide(mCardFragment);
                    }
                    if (mCardBindFragment != null && mCardBindFragment.isAdded()) {
                        transaction.show(mCardBindFragment);
                    } else {
                        transaction.add(R.id.fl_monthly_pay_fragment, mCardBindFragment);
                        // The listener is set only on this first add; later shows reuse the same
                        // instance and listener.
                        mCardBindFragment.setOnRefreshPayForCardListener(new RefreshListener());
                    }
                }
                break;
            case 1: //乐贝
                if (mCardFragment != null && mCardFragment.isAdded()) {
                    transaction.hide(mCardFragment);
                }
                if (mCardBindFragment != null && mCardBindFragment.isAdded()) {
                    transaction.hide(mCardBindFragment);
                }
                if (mBeiFragment != null && mBeiFragment.isAdded()) {
                    transaction.show(mBeiFragment);
                } else {
                    transaction.add(R.id.fl_monthly_pay_fragment, mBeiFragment);
                }
                break;
        }
        // Any position other than 0 or 1 commits an empty transaction.
        transaction.commitAllowingStateLoss();
    }
}
