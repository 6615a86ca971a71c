/*
 * Callbacks that fill, extend or empty the history grid, and show or hide the progress dialog.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import com.lorvirel.edu.lexue.frontend.models.HistoryMediaModel;

import java.util.List;

public interface HistoryView {

    void setEmptyView();

    void fillHistoryView(List<HistoryMediaModel> data);

    void refreshHistoryView(List<HistoryMediaModel> data);

    void showProgressDialog();

    void cancelProgressDialog();
}
