/*
 * Groups LoopAsset entries under a community name, id and display type.
 */
package com.lorvirel.edu.lexue.frontend.models.slideShow

data class SlideItem(var communityName: String,var id: Int,var loopDisplayType : Int, var detailList: List<LoopAsset>)
