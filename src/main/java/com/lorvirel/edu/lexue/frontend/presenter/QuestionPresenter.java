/*
 * Loads a set of question media for the current user and shows one question from it. onCreated()
 * starts loadAllQuestion. Its success callback stores the list, picks an entry through getIndex
 * and passes that entry's cdnAddress to loadQuestion, whose result fills the view. Both requests
 * show a loading state at start and hide it on success or failure, and every view call is guarded
 * by existsView().
 */
package com.lorvirel.edu.lexue.frontend.presenter;

import android.content.Context;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.activity.QuestionView;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.http.server.HttpApi;
import com.lorvirel.edu.lexue.frontend.http.server.HttpHandler;
import com.lorvirel.edu.lexue.frontend.models.AnswerDetailModel;
import com.lorvirel.edu.lexue.frontend.models.MediaModel;
import com.lorvirel.edu.lexue.frontend.models.QuestionModel;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;

import java.util.List;

public class QuestionPresenter extends BasePresenter<QuestionView> {
    /**
     * Replaced on each successful loadAllQuestion reply. It is null when the reply or its info is
     * null.
     */
    private List<MediaModel> mMediaList;
    private Context mContext;
    /**
     * Counts how many of the first four positions getIndex has handed out. It is never reset, so
     * it carries over between loads on the same presenter.
     */
    private int mIndex = 0;

    public QuestionPresenter(Context context) {
        mContext = context;
    }

    public void onCreated() {
        loadAllQuestion();
    }

    /**
     * 获取全部的试题
     */
    private void loadAllQuestion() {
        // hashCode() tags the request with this presenter instance, and the same tag is used for
        // the follow-up loadQuestion request.
        HttpApi.loadAllQuestion(hashCode(), EduApp.getInstance().getHuanId(),
                new HttpHandler.HttpCallBack<AnswerDetailModel>() {
                    @Override
                    public void onStart() {
                        if (existsView()) {
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccessed(AnswerDetailModel answerDetailModel) {
                        if (existsView()) {
                            mView.hideLoading();
                            mMediaList = answerDetailModel == null ? null : answerDetailModel.getInfo();
                            if (mMediaList == null || mMediaList.isEmpty()) {
                                // No question set: the same message as an empty reply's failure.
                                GlobalMethod.showToast(mContext, R.string.is_empty);
                                return;
                            }
                            // getIndex() is called once per successful load, so each successful
                            // load moves the index one step.
                            loadQuestion(mMediaList.get(getIndex()).cdnAddress);
                        }
                    }

                    @Override
                    public boolean onFailured(Exception e, String error) {
                        if (existsView()) {
                            mView.hideLoading();
                        }
                        return false;
                    }
                });
    }

    /**
     * 加载数据
     */
    private void loadQuestion(final String testUrl) {
        HttpApi.loadQuestion(hashCode(), testUrl, new HttpHandler.HttpCallBack<QuestionModel>() {
            @Override
            public void onStart() {
                if (existsView()) {
                    mView.showLoading();
                }
            }

            @Override
            public void onSuccessed(QuestionModel questionModel) {
                if (existsView()) {
                    mView.hideLoading();
                    mView.fillQuestionData(questionModel);
                }
            }

            @Override
            public boolean onFailured(Exception e, String error) {
                if (existsView()) {
                    mView.hideLoading();
                }
                return false;
            }
        });
    }

    /**
     * 获取索引值
     */
    private int getIndex() {
        int index = 0;

        if (mIndex < 4) {
            index = mIndex;
            mIndex++;
        } else {
            // Math.random() is below 1, so the product is below 4 and the cast truncates it to 0
            // to 3. For example, 0.73 gives (int) 2.92 = 2.
            index = (int) (Math.random() * 4);
        }

        return index;
    }

    @Override
    public void detach() {
        // The toast in the load callback reads mContext only after existsView() passes.
        super.detach();
        mContext = null;
    }
}
