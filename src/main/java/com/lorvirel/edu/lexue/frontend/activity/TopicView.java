/*
 * Screen callbacks that TopicActivity implements: loading indicator, topic background, template
 * grid with its packages, topic buttons and closing the screen.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import android.graphics.drawable.Drawable;

import com.lorvirel.edu.lexue.frontend.models.PackageModel;
import com.lorvirel.edu.lexue.frontend.models.TemplateModel;
import com.lorvirel.edu.lexue.frontend.models.TopicDetail;

import java.util.List;

public interface TopicView {

    void showLoading();

    void hideLoading();

    void showTopicBg(Drawable drawable);

    void setTemplateInfo(TemplateModel templateModel, List<PackageModel> packageList);

    void setTopicInfo(TopicDetail topicDetail);

    void finishSelf();
}
