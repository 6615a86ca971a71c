/*
 * Drives the topic screen: start checks the network and the "topicId" intent extra, then sends two
 * independent requests, one for the template and one for the topic detail. The detail is stored
 * only after its background image has loaded or failed. initData renders once both mTemplateModel
 * and mTopicDetail are set, so whichever branch finishes last draws the screen. A failure on
 * either branch only hides the loading indicator.
 */
package com.lorvirel.edu.lexue.frontend.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.activity.TopicView;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.http.image.BitmapHelp;
import com.lorvirel.edu.lexue.frontend.http.image.BitmapLoader;
import com.lorvirel.edu.lexue.frontend.http.server.HttpApi;
import com.lorvirel.edu.lexue.frontend.http.server.HttpHandler;
import com.lorvirel.edu.lexue.frontend.models.TemplateModel;
import com.lorvirel.edu.lexue.frontend.models.TopicDetail;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;

public class TopicPresenter extends BasePresenter<TopicView> {
    /**
     * Set to null in detach; the background-colour fallback reads it only after existsView()
     * passes.
     */
    private Context mContext;
    private String mTopicId;
    private TemplateModel mTemplateModel;
    private TopicDetail mTopicDetail;

    public TopicPresenter(Context context) {
        this.mContext = context;
    }

    public void detach() {
        super.detach();
        this.mContext = null;
    }

    /**
     * If either check fails, a long toast is shown, the view is closed and no request is sent. The
     * extra is saved in mTopicId while it is tested, and both loaders read it from that field.
     */
    public void start(Intent intent) {
        if (!GlobalMethod.isNetworkAvailable(mContext)) {
            GlobalMethod.showLongToast(mContext, R.string.network_not_available);
            if (existsView()) {
                mView.finishSelf();
            }
            return;
        }

        if (intent == null || TextUtils.isEmpty(mTopicId = intent.getStringExtra("topicId"))) {
            GlobalMethod.showLongToast(mContext, R.string.parameter_error);
            if (existsView()) {
                mView.finishSelf();
            }
            return;
        }

        // The two requests do not wait for each other; the loading indicator is shown by the
        // template request's onStart.
        loadTemplate();
        loadTopicDetail();
    }

    private void loadTopicDetail() {
        HttpApi.queryTopicPackageDetail(hashCode(), mTopicId, EduApp.getInstance().getHuanId(), new HttpHandler.HttpCallBack<TopicDetail>() {
            @Override
            public void onSuccessed(TopicDetail model) {
                loadBgBitmap(model);
            }

            @Override
            public boolean onFailured(Exception e, String errorMsg) {
                if (existsView()) {
                    mView.hideLoading();
                }
                return false;
            }
        });
    }

    /**
     * A null detail ends this branch with loading hidden, and mTopicDetail stays null, so initData
     * can never fill the screen.
     */
    private void loadBgBitmap(final TopicDetail topicDetail) {
        if (topicDetail == null) {
            if (existsView()) {
                mView.hideLoading();
            }
            return;
        }
        BitmapHelp.loader().load(mContext, topicDetail.background, new BitmapLoader.BitmapCallback() {
            @Override
            public void onFailed(Exception e, Drawable errorDrawable) {
                // The detail counts as arrived only once the image attempt finishes, either way.
                // On failure, a solid colour from R.color.all_background takes the background's
                // place.
                mTopicDetail = topicDetail;
                if (existsView()) {
                    mView.showTopicBg(new ColorDrawable(mContext.getResources().getColor(R.color.all_background)));
                }
                initData();
            }

            @Override
            public void onSuccess(Drawable drawable) {
                mTopicDetail = topicDetail;
                if (existsView()) {
                    mView.showTopicBg(drawable);
                }
                initData();
            }
        });
    }

    private void initData() {
        // Join point for both requests. For example, if the template arrives first, mTopicDetail
        // is still null and this returns; the later image callback calls it again with both fields
        // set.
        if (!existsView() || mTopicDetail == null || mTemplateModel == null) {
            return;
        }

        mView.hideLoading();
        mView.setTemplateInfo(mTemplateModel, mTopicDetail.newTopicInfoList);
        mView.setTopicInfo(mTopicDetail);
    }

    private void loadTemplate() {
        HttpApi.queryTemplateInfoByTopic(hashCode(), mTopicId, EduApp.getInstance().getHuanId(), new HttpHandler.HttpCallBack<TemplateModel>() {
            @Override
            public void onStart() {
                if (existsView()) {
                    mView.showLoading();
                }
            }

            @Override
            public void onSuccessed(TemplateModel model) {
                mTemplateModel = model;
                initData();
            }

            @Override
            public boolean onFailured(Exception e, String errorMsg) {
                if (existsView()) {
                    mView.hideLoading();
                }
                return false;
            }
        });
    }
}
