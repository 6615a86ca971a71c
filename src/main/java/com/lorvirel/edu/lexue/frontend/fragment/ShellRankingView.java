/*
 * Callbacks that drive the ranking screen: they toggle a loading indicator and deliver a
 * ShellRankingModel to display.
 */
package com.lorvirel.edu.lexue.frontend.fragment;

import com.lorvirel.edu.lexue.frontend.models.ShellRankingModel;

public interface ShellRankingView {
    void showLoading();

    void hideLoading();

    /**
     * ShellRankingFragment ignores a null model.
     */
    void refreshRanking(ShellRankingModel model);
}
