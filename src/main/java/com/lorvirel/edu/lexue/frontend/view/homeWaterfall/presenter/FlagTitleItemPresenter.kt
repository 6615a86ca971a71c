/*
 * Defines a SimpleItemPresenter that attaches FlagTitleItemPresenterPlugin and uses
 * default_place_holder as its image placeholder. Its create and bind overrides just return or
 * delegate to the superclass results.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter

import android.view.ViewGroup

import com.lorvirel.edu.lexue.frontend.R

import solradex.item.presenter.SimpleItemPresenter

class FlagTitleItemPresenter : SimpleItemPresenter(
    SimpleItemPresenter.Builder().setPlugin(FlagTitleItemPresenterPlugin())
        .setImgPlaceHolder(R.drawable.default_place_holder)
) {
    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        val viewHolder = super.onCreateViewHolder(parent)
        return viewHolder
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        super.onBindViewHolder(viewHolder, item)
    }
}
