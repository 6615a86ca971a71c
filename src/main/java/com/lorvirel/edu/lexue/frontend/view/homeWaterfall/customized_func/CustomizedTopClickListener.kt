/*
 * Logs a click on the customized card's top area, then routes the presenter's activity to the
 * action string given at construction.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.customized_func

import android.view.View

import com.lorvirel.edu.lexue.frontend.utils.NavHelper

import solradex.analysis.CommonClickAnalyzeManager
import solradex.analysis.EventID

class CustomizedTopClickListener(
    private val topAction: String,
    private val feedback: CustomizedFuncItemDataFeedback
) : View.OnClickListener {

    override fun onClick(v: View?) {

        //点击事件统计
        CommonClickAnalyzeManager.getInstance().onClickEvent(
            EventID.CUSTOMIZED_ITEM_CARD_CLICK_EVENT_ID.eventId,
            EventID.CUSTOMIZED_ITEM_CARD_CLICK_EVENT_ID.eventName,
            "home",
            "首页"
        )

        NavHelper.router(feedback.presenter.activity, topAction)
    }

}
