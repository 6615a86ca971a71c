/*
 * Fetches the image resource keyed "res_shellrule" when start() is called and has the view load
 * the returned address. No loading state is shown, and a failure changes nothing.
 */
package com.lorvirel.edu.lexue.frontend.presenter;

import android.content.Context;

import com.lorvirel.edu.lexue.frontend.fragment.ShellRulesView;
import com.lorvirel.edu.lexue.frontend.http.server.HttpApi;
import com.lorvirel.edu.lexue.frontend.http.server.HttpHandler;
import com.lorvirel.edu.lexue.frontend.models.ImageModel;

public class ShellRulesPresenter extends BasePresenter<ShellRulesView> {
    private Context mContext;

    public ShellRulesPresenter(Context context) {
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
        HttpApi.queryImgRes("res_shellrule", new HttpHandler.HttpCallBack<ImageModel>() {
            @Override
            public void onSuccessed(ImageModel model) {
                // A null model or a missing view drops the reply, and the address itself is passed
                // on unchecked.
                if (existsView() && model != null) {
                    mView.loadUrl(model.address);
                }
            }

            @Override
            public boolean onFailured(Exception e, String msg) {
                return true;
            }
        });
    }
}
