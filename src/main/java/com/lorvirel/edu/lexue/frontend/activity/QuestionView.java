package com.lorvirel.edu.lexue.frontend.activity;

import com.lorvirel.edu.lexue.frontend.models.QuestionModel;

/**
 * 描述：问题界面的MVP View
 */
 
public interface QuestionView {
    /**
     * 显示加载对话框
     */
    public void showLoading();

    /**
     * 隐藏加载对话框
     */
    public void hideLoading();

    /**
     * 填充问题数据
     * @param questionModels 问题数据
     */
    public void fillQuestionData(QuestionModel questionModels);
}
