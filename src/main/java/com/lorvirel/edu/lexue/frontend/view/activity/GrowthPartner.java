/*
 * Activity built on BaseActivity whose initView does nothing and whose getContentId reports 0
 * instead of a layout resource.
 */
package com.lorvirel.edu.lexue.frontend.view.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lorvirel.edu.lexue.frontend.view.base.BaseActivity;

public class GrowthPartner extends BaseActivity {

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getContentId() {
        return 0;
    }
}
