/*
 * Shows the products of one purchased zone. The zone id and display name come from the launching
 * Intent's extras "zoneId" and "zoneName". The id is passed to
 * PurchasedRegionViewModel.getProductByZone, and the name becomes the view model's title.
 */
package com.lorvirel.edu.lexue.frontend.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.databinding.ActivityPurchasedRegionLayoutBinding;
import com.lorvirel.edu.lexue.frontend.view.base.BaseActivity;
import com.lorvirel.edu.lexue.frontend.view.bindItem.PurchasedRegionBindingItem;
import com.lorvirel.edu.lexue.frontend.viewModel.PurchasedRegionViewModel;

/**
 * 已订购专区页面
 */

public class PurchasedRegionActivity extends BaseActivity {

    private ActivityPurchasedRegionLayoutBinding mBinding;
    private PurchasedRegionViewModel mViewModel;
    private PurchasedRegionBindingItem mBindingItem;
    @Override
    protected int getContentId() {
        return R.layout.activity_purchased_region_layout;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mBinding = (ActivityPurchasedRegionLayoutBinding) getDataBinding();
        mViewModel = ViewModelProviders.of(this).get(PurchasedRegionViewModel.class);
        if (null == mBindingItem){
            mBindingItem = new PurchasedRegionBindingItem();
        }
        mBinding.setViewModel(mViewModel);
        mBinding.setOnRecyclerCall(mBindingItem);
        getData();
        mViewModel.title.setValue(getZoneName());
    }

    /**
     * Returns the root layout for the base class's statusView hook.
     */
    @Override
    protected View statusView() {
        return mBinding.purchasedRegionRoot;
    }

    /**
     * The success layout is shown for any result, but focus moves to the list only when the result
     * is true.
     */
    private void getData() {
        mViewModel.getProductByZone(getZoneId(), getLifecycle()).observe(PurchasedRegionActivity.this, success -> {
            if (success!= null && success){
                mBinding.purchasedRegionRv.requestFocus();
            }
            mStatusLayoutManager.showSuccessLayout();
        });
    }

    private String getZoneId() {
        return getIntent().getStringExtra("zoneId");
    }

    private String getZoneName() {
        return getIntent().getStringExtra("zoneName");
    }

    @Override
    protected String getPageName() {
        return "已订购专区页";
    }
}
