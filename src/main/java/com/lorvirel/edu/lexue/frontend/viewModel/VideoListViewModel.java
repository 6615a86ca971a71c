/*
 * Specialises ListViewModel for MediaModel items; its refreshData override is empty, so a refresh
 * loads nothing here.
 */
package com.lorvirel.edu.lexue.frontend.viewModel;

import com.lorvirel.edu.lexue.frontend.models.MediaModel;

public class VideoListViewModel extends ListViewModel<MediaModel> {

    @Override
    public void refreshData() {
    }

}
