/*
 * Shared contract for waterfall items: poster, action, display title and backing ItemModel.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.domain

import solradex.waterfall.ItemModel

interface DoMainItem {

    var posterUrl: String?

    var action: String?

    var displayTitle: String?

    val itemModel: ItemModel
}
