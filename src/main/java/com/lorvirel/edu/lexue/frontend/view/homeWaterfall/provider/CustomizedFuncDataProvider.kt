/*
 * Supplies a UserPeriodModel to a card by calling EduApi.getPeriodDetail, running the request on
 * the IO scheduler and the listener on the Android main thread. On success the entity's data goes
 * to the feedback, while a null entity or an API failure passes null, so the card sees every kind
 * of missing data as a single null case.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.provider

import com.lorvirel.common.newtwork.BaseApiListener
import com.lorvirel.common.newtwork.entity.BaseEntity
import com.lorvirel.common.newtwork.exception.ApiException
import com.lorvirel.edu.lexue.frontend.architecture.repository.ApiSubscriber
import com.lorvirel.edu.lexue.frontend.architecture.repository.EduApi
import com.lorvirel.edu.lexue.frontend.models.UserPeriodModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CustomizedFuncDataProvider : IItemDataProvider<UserPeriodModel> {

    override fun fetchData(itemDataFeedback: IItemDataProvider.IItemDataFeedback<UserPeriodModel>) {
        // Each call starts a new request, and the result is not kept between calls.
        EduApi.getPeriodDetail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiSubscriber(object : BaseApiListener<BaseEntity<UserPeriodModel>> {
                    override fun onApiSuccess(userPeriodModelBaseEntity: BaseEntity<UserPeriodModel>?) {
                        if (userPeriodModelBaseEntity != null) {
                            itemDataFeedback.dataFeedback(userPeriodModelBaseEntity.data)
                        } else {
                            itemDataFeedback.dataFeedback(null)
                        }
                    }

                    override fun onApiFailed(e: ApiException?) {
                        itemDataFeedback.dataFeedback(null)
                    }
                }))
    }
}
