/*
 * Loads the contact-us image resource and hands its image to the view; start() is the entry point,
 * and a result arriving with no view attached is dropped.
 */
package com.lorvirel.edu.lexue.frontend.presenter;

import android.content.Context;

import com.lorvirel.edu.lexue.frontend.activity.ContactUsView;
import com.lorvirel.edu.lexue.frontend.http.server.HttpApi;
import com.lorvirel.edu.lexue.frontend.http.server.HttpHandler;
import com.lorvirel.edu.lexue.frontend.models.ImageModel;

public class ContactUsPresenter extends BasePresenter<ContactUsView> {
    private Context mContext;

    public ContactUsPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void detach() {
        super.detach();
        mContext = null;
    }

    public void start() {
        loadData();
    }

    private void loadData() {
        // The key res_contactus selects the image; this request carries no hashCode() tag, and a
        // null result or a failure leaves the view unchanged.
        HttpApi.queryImgRes("res_contactus", new HttpHandler.HttpCallBack<ImageModel>() {
            @Override
            public void onSuccessed(ImageModel result) {
                if (!existsView()) {
                    return;
                }
                if (result != null) {
                    mView.loadImage(result.image);
                }
            }

            @Override
            public boolean onFailured(Exception exception, String msg) {
                return true;
            }
        });
    }


}
