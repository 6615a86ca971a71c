/*
 * Builds a FuncDataModel from two chained requests: play history first, then the VIP button info.
 * The VIP request starts only inside the history success callback, so the two always run in that
 * order. A failed VIP request still delivers the model with just its history part, while a failed
 * history request leads to no dataFeedback call in this code.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.provider

import com.lorvirel.common.newtwork.exception.ApiException
import com.lorvirel.edu.lexue.frontend.callback.RepositoryCallback
import com.lorvirel.edu.lexue.frontend.modelRepository.HomeHeaderRepository
import com.lorvirel.edu.lexue.frontend.modelRepository.PlayHistoryRepository
import com.lorvirel.edu.lexue.frontend.models.FuncDataModel
import com.lorvirel.edu.lexue.frontend.models.MiniVipInfo
import com.lorvirel.edu.lexue.frontend.models.PlayHistoryModel

class FuncDataProvider : IItemDataProvider<FuncDataModel> {

    private val historyRepository: PlayHistoryRepository = PlayHistoryRepository()
    private val miniVipRepository: HomeHeaderRepository = HomeHeaderRepository()

    override fun fetchData(itemDataFeedback: IItemDataProvider.IItemDataFeedback<FuncDataModel>) {
        historyRepository.getPlayHistory(object : RepositoryCallback.OnlySuccessCallback<List<PlayHistoryModel>> {

            // This override only defers to the interface's default, so the feedback is not called
            // on this path.
            override fun onFail(e: ApiException) {
                super.onFail(e)
            }

            override fun onSuccess(data: List<PlayHistoryModel>) {
                // Only the first history entry is used, and an empty list gives a null history
                // slot. The VIP slot starts as null until the VIP callback fills it.
                val funcDataModel = FuncDataModel(if (data.size > 0) data[0] else null, null)
                miniVipRepository.getVipButton(object : RepositoryCallback<MiniVipInfo> {

                    override fun onSuccess(data: MiniVipInfo) {
                        funcDataModel.miniVipInfo = data
                        itemDataFeedback.dataFeedback(funcDataModel)
                    }

                    // The model is still delivered, with its VIP slot left null.
                    override fun onFail(e: ApiException) {
                        itemDataFeedback.dataFeedback(funcDataModel)
                    }
                })
            }
        })
    }
}
