/*
 * Callbacks the home template presenter drives on its fragment: loading state, template data or
 * failure, appended package pages, and the starting focus position.
 */
package com.lorvirel.edu.lexue.frontend.fragment;

import com.lorvirel.edu.lexue.frontend.models.PackageModel;
import com.lorvirel.edu.lexue.frontend.models.TemplateModel;

import java.util.List;

public interface HomeTemplateView {
    void showLoading();

    void hideLoading();

    void upadteTemplateDatas(TemplateModel templateModel);

    void loadDataFailured();

    void loadMorePackage(List<PackageModel> infoModels);

    void initFocus(int position);
}
