/*
 * Handles a click on one of the customized card's buttons. It first logs an analytics event for
 * button 1, 2 or 3 with the presenter's page id and name, then acts on the clicked view's tag. A
 * PeriodAction tag is dispatched by its code to a filtered route, the period selection dialog or a
 * plain route. Any other tag ends the click after logging.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.customized_func

import android.view.View

import com.lorvirel.edu.lexue.frontend.models.UserPeriodModel
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil
import com.lorvirel.edu.lexue.frontend.utils.NavHelper

import solradex.analysis.CommonClickAnalyzeManager
import solradex.analysis.EventID

/**
 * buttonIndex only selects the analytics event; values other than 1 to 3 log nothing but still
 * dispatch the tag.
 */
class CustomizedItemClickListener(
    private val buttonIndex: Int,
    private val model: UserPeriodModel,
    private val feedback: CustomizedFuncItemDataFeedback
) : View.OnClickListener {

    override fun onClick(itemView: View) {
        val tag = itemView.tag
        when (buttonIndex) {
            1 -> {
                CommonClickAnalyzeManager.getInstance().onClickEvent(
                    EventID.CUSTOMIZED_ITEM_BTN1_CLICK_EVENT_ID.eventId,
                    EventID.CUSTOMIZED_ITEM_BTN1_CLICK_EVENT_ID.eventName,
                    feedback.presenter.mPageId,
                    feedback.presenter.mPageName
                )
            }
            2 -> {
                CommonClickAnalyzeManager.getInstance().onClickEvent(
                    EventID.CUSTOMIZED_ITEM_BTN2_CLICK_EVENT_ID.eventId,
                    EventID.CUSTOMIZED_ITEM_BTN2_CLICK_EVENT_ID.eventName,
                    feedback.presenter.mPageId,
                    feedback.presenter.mPageName
                )
            }
            3 -> {
                CommonClickAnalyzeManager.getInstance().onClickEvent(
                    EventID.CUSTOMIZED_ITEM_BTN3_CLICK_EVENT_ID.eventId,
                    EventID.CUSTOMIZED_ITEM_BTN3_CLICK_EVENT_ID.eventName,
                    feedback.presenter.mPageId,
                    feedback.presenter.mPageName
                )
            }
        }
        if (tag !is UserPeriodModel.PeriodAction) return
        when (tag.code) {
            "FILTER" -> {
                // Appends the model's tagFilterId as a query parameter, e.g. an action "a/list"
                // with filter id 7 routes to "a/list?filterId=7".
                NavHelper.router(feedback.presenter.activity, tag.action + "?filterId=" + model.tagFilterId)
            }
            "SELECT_PERIOD" -> {

                CommonClickAnalyzeManager.getInstance().onClickEvent(
                    EventID.CUSTOMIZED_ITEM_PERIOD_CLICK_EVENT_ID.eventId,
                    EventID.CUSTOMIZED_ITEM_PERIOD_CLICK_EVENT_ID.eventName,
                    feedback.presenter.mPageId,
                    feedback.presenter.mPageName
                )
                // The dialog opens only when the presenter has no default period name; once one is
                // set, the click is just logged.
                if (feedback.presenter.mDefaultPeriodName.isEmpty())
                    DialogUtil.showSelectStudyDialog(feedback.presenter.activity, false, null)
            }
            else -> {
                // Any other code routes to the tag's action unchanged, with no query added.
                NavHelper.router(feedback.presenter.activity, tag.action)

            }
        }
    }
}
