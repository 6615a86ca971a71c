/*
 * Turns each decoded response into a success or failure callback on the listener held by
 * CommonSubscriber. onNext checks for null first, then for a MossEntity, then for an ApiEntity or
 * SearchEntry. Any other object is passed through as a success, and stream errors go to the
 * parent's onError handling.
 */
package com.lorvirel.edu.lexue.frontend.architecture.repository;

import androidx.lifecycle.Lifecycle;

import com.lorvirel.common.newtwork.BaseApiListener;
import com.lorvirel.common.newtwork.exception.ApiException;
import com.lorvirel.common.newtwork.observer.CommonSubscriber;
import com.lorvirel.edu.lexue.frontend.architecture.repository.request.ApiEntity;
import com.lorvirel.edu.lexue.frontend.architecture.repository.request.MossEntity;
import com.lorvirel.edu.lexue.frontend.architecture.repository.request.SearchEntry;

public class ApiSubscriber<E> extends CommonSubscriber<E> {

    public ApiSubscriber(BaseApiListener baseApiListener) {
        super(baseApiListener);
    }

    public ApiSubscriber(Lifecycle lifecycle, BaseApiListener baseApiListener) {
        super(lifecycle, baseApiListener);
    }

    @Override
    public void onNext(E e) {
        try {
            // A null item is reported as a decode failure rather than passed on.
            if(e==null){
                mBaseApiListener.onApiFailed(new ApiException("response_decode_err","业务对象为空"));
                return;
            }
            if(e instanceof MossEntity){
                MossEntity entity = (MossEntity)e;
                int code = entity.getCode();
                // MossEntity responses succeed only on code 0; any other code, say 1001, fails
                // with an ApiException carrying "1001" and the entity's message.
                if(String.valueOf(code).equals("0")){
                    mBaseApiListener.onApiSuccess(e);
                }else {
                    mBaseApiListener.onApiFailed(new ApiException(String.valueOf(code),entity.getMessage()));

                }
            }else if(e instanceof ApiEntity || e instanceof SearchEntry){
                ApiEntity entity = (ApiEntity)e;
                int code = entity.getCode();
                // These responses succeed only on 200; 404 fails with code "404" and the reason
                // text.
                if(code == 200){
                    mBaseApiListener.onApiSuccess(e);
                }else {
                    mBaseApiListener.onApiFailed(new ApiException(String.valueOf(code),entity.getMessage()));
                }
            }else {
                mBaseApiListener.onApiSuccess(e);
            }
        }catch (Throwable throwable){
            // Any throwable from the checks, the cast or the listener's own callbacks lands here,
            // so a listener that throws in onApiSuccess then also receives onApiFailed.
            mBaseApiListener.onApiFailed(new ApiException("network_err_other",throwable.getMessage()));
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
