/*
 * Delivers set data for a set-choice view through the passed list feedback instead of a return
 * value.
 */
package huan.tv.components.SetChoiceView.provider

import huan.tv.components.SetChoiceView.model.SetChoiceMod
import solradex.blueprint.app.mod.IDataModPresenter

interface SetDataProvider {
    fun getSetData(
        setChoiceModView: SetChoiceMod.SetChoiceModView,
        listDataFeedback: IDataModPresenter.ListDataFeedback
    )
}
