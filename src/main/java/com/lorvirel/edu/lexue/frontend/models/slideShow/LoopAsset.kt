/*
 * Data class for one looping item: poster subtitle, thumbnail, display type and height, as a
 * PlateDetailModel.
 */
package com.lorvirel.edu.lexue.frontend.models.slideShow

import com.lorvirel.edu.lexue.frontend.models.menuContent.PlateDetailModel

data class LoopAsset(var posterSubTitle: String,var loopDisplayType: Int,var posterThumbnail:String,var height:Int): PlateDetailModel()
