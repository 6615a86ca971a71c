/*
 * Callbacks through which CollectionPresenter shows loading, delivers pages of collections and
 * removes single items on screen.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import com.lorvirel.edu.lexue.frontend.models.CollectionListModel;

public interface CollectionView {
    abstract void showLoading();

    abstract void hideLoading();

    abstract void refreshList(CollectionListModel list, boolean isInitial);

    abstract void removeItem(int position);
}
