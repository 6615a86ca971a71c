/*
 * Activity that inflates the product list layout through getContentId and does nothing more in
 * initView, so the screen shows that layout as declared.
 */
package com.lorvirel.edu.lexue.frontend.view.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.view.base.BaseActivity;

public class ProductListActivity extends BaseActivity {

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getContentId() {
        return R.layout.activity_product_list;
    }
}
