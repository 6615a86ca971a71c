/*
 * Per-holder flags telling whether the cell's data has loaded and whether the cell is selected.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.cell

class ItemAttachData {

    var itemDataLoad = false

    var itemSelected = false

    override fun toString(): String {
        return "ItemData(itemDataLoad=$itemDataLoad, itemSelected=$itemSelected)"
    }
}
