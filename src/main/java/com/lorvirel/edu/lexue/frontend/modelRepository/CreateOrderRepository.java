/*
 * Submits an order on an io thread and routes the response, typed as an OrderModel entity, back to
 * the caller's listener on the main thread through ApiSubscriber, together with the caller's
 * lifecycle.
 */
package com.lorvirel.edu.lexue.frontend.modelRepository;

import androidx.lifecycle.Lifecycle;

import com.lorvirel.common.newtwork.BaseApiListener;
import com.lorvirel.common.newtwork.entity.BaseEntity;
import com.lorvirel.edu.lexue.frontend.architecture.repository.ApiSubscriber;
import com.lorvirel.edu.lexue.frontend.architecture.repository.EduApi;
import com.lorvirel.edu.lexue.frontend.architecture.repository.Repository;
import com.lorvirel.edu.lexue.frontend.http.server.SaveOrderEntry;
import com.lorvirel.edu.lexue.frontend.models.OrderModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CreateOrderRepository extends Repository {

    /**
     * Returns at once, and the outcome reaches only baseApiListener.
     */
    public void createOrder(Lifecycle lifecycle, SaveOrderEntry entry, final BaseApiListener<BaseEntity<OrderModel>> baseApiListener) {

        EduApi.saveOrder(entry)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(lifecycle, baseApiListener));
    }

}
