/*
 * Shows one image whose URL arrives as the "imgUrl" extra, reusing the contact-us layout, binding
 * and ContactUsViewModel. newIntent builds that Intent; initView binds the view model and then
 * copies the URL into its imageUrl LiveData.
 */
package com.lorvirel.edu.lexue.frontend.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.databinding.ActivityContactUsBinding;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;
import com.lorvirel.edu.lexue.frontend.view.base.BaseActivity;
import com.lorvirel.edu.lexue.frontend.viewModel.ContactUsViewModel;

/**
 * 展示单张图片的页面
 */
public class CommonImageActivity extends BaseActivity {


    private ActivityContactUsBinding binding;
    private ContactUsViewModel viewModel;

    /**
     * The "imgUrl" key written here is the same key getParams_2 reads, so pages opened through
     * this Intent receive their URL.
     */
    public static Intent newIntent(Context context, String imageUrl){
        Intent intent = new Intent(context, CommonImageActivity.class);
        intent.putExtra("imgUrl", imageUrl);
        return intent;
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_contact_us;
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public boolean needUploadPage() {
        return false;
    }

    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(Bundle outState) {
        LogUtil.d("DetailActivity   onSaveInstanceState");
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        binding = (ActivityContactUsBinding) getDataBinding();
        viewModel = ViewModelProviders.of(this).get(ContactUsViewModel.class);
        binding.setViewModel(viewModel);

        // Runs after setViewModel, so the binding already observes the value set here.
        getParams_2();
    }

    private void getParams_2() {
        Intent intent = getIntent();
        String imageUrl = intent.getStringExtra("imgUrl");
        // A null or empty URL leaves imageUrl unset, so the layout gets no image model.
        if (!TextUtils.isEmpty(imageUrl)) {
            ContactUsViewModel.ImageUrl imageUrlModel = new ContactUsViewModel.ImageUrl();
            imageUrlModel.setImgUrl(imageUrl);
            viewModel.imageUrl.setValue(imageUrlModel);
        }
    }
}
