/*
 * Builds the order-record screen: it binds OrderRecordViewModel and a recycler callback into the
 * layout, loads the user's order records, and moves focus to the list when the result asks for it.
 * The first time records come back non-empty, it fetches a hint resource and shows it in a dialog.
 * A boolean preference tracks that first visit, and it is cleared after any result, whether or not
 * the hint was shown. On the channel that ChannelUtil's check flags, the hint and the preference
 * are both skipped.
 */
package com.lorvirel.edu.lexue.frontend.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.databinding.ActivityOrderRecordLayoutBinding;
import com.lorvirel.edu.lexue.frontend.models.ResourceModel;
import com.lorvirel.edu.lexue.frontend.utils.ChannelUtil;
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.SharedPreferencesUtils;
import com.lorvirel.edu.lexue.frontend.view.base.BaseActivity;
import com.lorvirel.edu.lexue.frontend.view.bindItem.OrderRecordBindingItem;
import com.lorvirel.edu.lexue.frontend.viewModel.OrderRecordViewModel;

public class OrderRecordActivity extends BaseActivity {

    private ActivityOrderRecordLayoutBinding mBinding;
    private OrderRecordViewModel mViewModel;
    private OrderRecordBindingItem mBindingItem;

    /**
     * Preference key for the first-visit flag; reads default to true, so a device with no stored
     * value counts as a first visit.
     */
    private final String IS_FIRST_IN_ORDER = "isFirstInOrder";

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mBinding = (ActivityOrderRecordLayoutBinding) getDataBinding();
        mViewModel = ViewModelProviders.of(this).get(OrderRecordViewModel.class);
        // Creates the callback only when none exists yet, so a repeated initView reuses the same
        // instance.
        if (mBindingItem == null){
            mBindingItem = new OrderRecordBindingItem();
        }
        mBinding.setViewModel(mViewModel);
        mBinding.setOnRecyclerCall(mBindingItem);
        // Must run after the binding and view model are assigned, because the observer in getData
        // dereferences both.
        getData();
    }

    @Override
    protected View statusView() {
        return mBinding.orderRecordRoot;
    }

    private void getData() {
        // The emitted value is a focus flag; null is treated like false, so focus only moves to
        // the list on an explicit true.
        mViewModel.getOrderRecord(getLifecycle()).observe(this, focus -> {
            if (focus != null && focus){
                mBinding.orderRecordRv.requestFocus();
            }
            // The success layout is shown for every result, before the channel check, so the
            // loading state always ends.
            mStatusLayoutManager.showSuccessLayout();
            // Returning here also skips the putBoolean below, so on this channel the first-visit
            // flag is never written.
            if (ChannelUtil.isSkyworthChannel(ContextWrapper.getContext())) {
                return;
            }
            boolean isFirstIn = SharedPreferencesUtils.getBoolean(IS_FIRST_IN_ORDER, true);
            if (mViewModel.data != null && !mViewModel.data.isEmpty() && isFirstIn) {
                getHint();
            }
            // Cleared even when the record list was empty, so a first visit with no orders uses up
            // the hint.
            SharedPreferencesUtils.putBoolean(IS_FIRST_IN_ORDER, false);
        });
    }

    private void getHint() {
        mViewModel.getOldUserHint(getLifecycle()).observe(this, this::showOldHint);
    }

    private void showOldHint(ResourceModel resourceModel) {
        if (resourceModel == null) {
            return;
        }
        // The only button dismisses through DialogUtil.cancelDialog; the dialog does nothing else.
        DialogUtil.showExitDialog(this, "确定", null, resourceModel, false, (dialog, which) -> DialogUtil.cancelDialog());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBinding = null;
        mViewModel = null;
        mBindingItem = null;
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_order_record_layout;
    }

    @Override
    protected String getPageName() {
        return "订单列表页";
    }
}
