/*
 * Gives the main-module callback's content-load, tab-list and tab-position events empty bodies.
 * The class is abstract, so a subclass overrides only the events it reacts to.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.callback;

import org.jetbrains.annotations.Nullable;

public abstract  class WaterfallMainModCallback implements solradex.waterfall.app.WaterfallMainMod.Callback {
    @Override
    public void onContentLoaded(@Nullable Object presenter, @Nullable Object data) {

    }

    @Override
    public void onStartLoadContent() {

    }

    @Override
    public void onStartLoadTabList() {

    }

    @Override
    public void onTabItemChangePosition(int oldPosition, int currentPosition) {

    }

    @Override
    public void onTabListLoaded(@Nullable Object presenter, @Nullable Object data) {

    }

    @Override
    public void onTabLisVisibleChange(boolean show) {

    }
}
