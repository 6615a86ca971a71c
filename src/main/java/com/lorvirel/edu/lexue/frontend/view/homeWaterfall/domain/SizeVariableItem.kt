/*
 * Item variant that also carries a data type, defaulting to "shortVideo".
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.domain

import solradex.item.presenter.SimpleItemPresenter

class SizeVariableItem : Item(), SimpleItemPresenter.SizeVariable {

    var dataType = "shortVideo"
}
