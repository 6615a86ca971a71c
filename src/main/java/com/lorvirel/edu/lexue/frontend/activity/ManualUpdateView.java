/*
 * Callbacks through which the update presenter reports fetched info, download progress and the
 * download outcome.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import com.lorvirel.edu.lexue.frontend.models.UpdateModel;

public interface ManualUpdateView {
    void showLoading();

    void hideLoading();

    void showUpdateInfo(UpdateModel updateModel);

    void refreshProgress(long progress, long total);

    void downloadSuccess();

    void downloadFailure();
}
