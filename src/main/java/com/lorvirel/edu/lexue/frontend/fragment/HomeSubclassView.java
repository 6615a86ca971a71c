/*
 * Callbacks through which the presenter drives the subclass screen's loading, list, failure and
 * focus states.
 */
package com.lorvirel.edu.lexue.frontend.fragment;

import com.lorvirel.edu.lexue.frontend.models.ClassModel;

import java.util.List;

public interface HomeSubclassView {
    void showLoading();

    void hideLoading();

    void showSubclassList(List<ClassModel> data);

    void loadSubclassFailured();

    void initFocus(int selectedSubclassPosition, boolean isRequestFocus);
}
