/*
 * Shows a contact screen with one image. onCreate sets the page tag and calls the presenter's
 * start(). The image arrives later through the ContactUsView callback loadImage, which hands the
 * URL to BitmapHelp with shape_all_bg in both drawable slots.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.http.image.BitmapHelp;
import com.lorvirel.edu.lexue.frontend.presenter.ContactUsPresenter;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * @category 客服
 */
@ContentView(R.layout.activity_contact_us)
public class ContactUsActivity extends BaseActivity<ContactUsView, ContactUsPresenter> implements ContactUsView {

    private static final String UMENG_TAG = "ContactUsActivity";

    @ViewInject(R.id.image)
    private ImageView mImage;

    public ContactUsActivity() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setPageFlag(UMENG_TAG);

        mPresenter.start();
    }

    @Override
    public ContactUsPresenter initPresenter() {
        // Unlike DetailActivity, which passes the activity itself, this presenter is given the
        // application context.
        return new ContactUsPresenter(getApplicationContext());
    }

    @Override
    public void loadImage(String url) {
        BitmapHelp.loader().load(this, url, R.drawable.shape_all_bg, R.drawable.shape_all_bg, mImage);
    }
}
