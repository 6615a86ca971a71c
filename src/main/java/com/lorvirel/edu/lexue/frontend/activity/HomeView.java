/*
 * Callbacks through which the presenter drives the home screen: a loading indicator, building tabs
 * with an initial selection, welcome content, launching or downloading an app, and the empty-data
 * state.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import com.lorvirel.edu.lexue.frontend.models.AppsModel;
import com.lorvirel.edu.lexue.frontend.models.ClassModel;
import com.lorvirel.edu.lexue.frontend.models.ImageModel;

import java.util.List;

public interface HomeView {
    void showLoading();

    void hideLoading();

    void initTabs(List<ClassModel> clazzs, int selectedTempPostion, String selectedSubclassId, String currentPagePosition3_9, String classKeyId);

    void showWelcomAd(ImageModel imageModel);

    void startOrDownloadApp(AppsModel app);

    void showEmptyDataView();
}
