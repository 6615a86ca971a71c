/*
 * A provider contract that turns a PlateDetailModel into the list of MediaModel items to play.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.cell;

import com.lorvirel.edu.lexue.frontend.models.MediaModel;
import com.lorvirel.edu.lexue.frontend.models.menuContent.PlateDetailModel;

import java.util.List;

import solradex.player.provider.IProvider;

public interface IItemPlayerDataProvider extends IProvider<PlateDetailModel, List<MediaModel>> {
}
