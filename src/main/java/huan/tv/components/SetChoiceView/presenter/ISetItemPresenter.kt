/*
 * Lets an item presenter restyle a given item view as NORMAL or SELECTED.
 */
package huan.tv.components.SetChoiceView.presenter

import android.view.View

interface ISetItemPresenter {
    enum class GroupItemState {
        NORMAL, SELECTED
    }

    fun chaneViewState(state: GroupItemState, view: View?)
}
