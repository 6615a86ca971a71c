/*
 * Polls the payment-status API every two seconds until it is stopped, and passes each result to a
 * registered callback. startQuery sets needLoop and posts a LOOP message, and the Handler then
 * runs queryPayStatus. queryPayStatus sends the request on an IO thread, handles the reply on the
 * main thread, and schedules the next LOOP two seconds later. stopQuery only clears the flag, so a
 * request already in flight still completes but returns early without a callback or a reschedule.
 * The callback must be set before startQuery, or queryPayStatus throws.
 */
package com.lorvirel.edu.lexue.frontend.user.util

import android.os.Handler

import com.lorvirel.common.newtwork.BaseApiListener
import com.lorvirel.common.newtwork.entity.BaseEntity
import com.lorvirel.common.newtwork.exception.ApiException
import com.lorvirel.edu.lexue.frontend.architecture.repository.ApiSubscriber
import com.lorvirel.edu.lexue.frontend.architecture.repository.EduApi
import com.lorvirel.edu.lexue.frontend.models.PayStatusLoopModel
import com.lorvirel.edu.lexue.frontend.utils.LogUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PayStatusLoopUtil {

    /**
     * This is the what code of poll messages, and the Handler ignores messages with any other
     * code.
     */
    private val LOOP: Int = 120301


    private var mOnStatusCallback: IOnStatusCallback? = null
    /**
     * 设置轮询的回调
     */
    fun setOnStatusCallback(onStatusCallback: IOnStatusCallback): PayStatusLoopUtil {
        this.mOnStatusCallback = onStatusCallback
        return this
    }

    /**
     * 开始调用接口查询状态
     */
    fun startQuery() {
        this.needLoop = true
        // Removing before sending leaves only one pending poll, even when startQuery is called
        // repeatedly.
        mHandler?.removeMessages(LOOP)
        mHandler?.sendEmptyMessage(LOOP)
    }

    /**
     * 真实的启动查询
     */
    private fun queryPayStatus() {

        // Drops any other queued poll, so that only one chain of requests runs at a time.
        mHandler?.removeMessages(LOOP)

        if (mOnStatusCallback == null) {
            // This throws inside Handler dispatch, so a missing callback surfaces as an uncaught
            // exception on the looper thread.
            throw Exception("mOnStatusCallback is null")
        }

        // 取消查询 , 认为查询停止
        if (!needLoop) return


        EduApi.queryPayState()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiSubscriber(object : BaseApiListener<BaseEntity<PayStatusLoopModel>> {
                    override fun onApiSuccess(entity: BaseEntity<PayStatusLoopModel>?) {

                        // 取消查询 , 认为查询停止
                        if (!needLoop) return

                        // A missing entity or missing data yields unKnow, the same status a failed
                        // request reports.
                        val status = entity?.data?.status ?: "unKnow"
                        LogUtil.d("PayStatusLoopUtil onApiSuccess ================ loop status :: $status =========")
                        //1. 回调
                        mOnStatusCallback?.callback(status, entity?.data)
                        //2. 继续轮询
                        mHandler?.removeMessages(LOOP)
                        // The next poll goes out 2000 ms after this reply arrives, so one cycle
                        // takes two seconds plus the request time.
                        mHandler?.sendEmptyMessageDelayed(LOOP, 2000)


                    }

                    override fun onApiFailed(e: ApiException) {
                        // 取消查询 , 认为查询停止
                        if (!needLoop) return

                        LogUtil.d("PayStatusLoopUtil onApiFailed ================ loop status :: unKnow =========")
                        //1. 回调
                        mOnStatusCallback?.callback("unKnow", null)

                        //2. 继续轮询
                        mHandler?.removeMessages(LOOP)
                        // Failures keep polling at the same interval, and the number of retries
                        // has no limit.
                        mHandler?.sendEmptyMessageDelayed(LOOP, 2000)

                    }

                }))
    }

    /**
     * Handler(Callback) binds to the Looper of the thread that creates it, so this object must be
     * built on a thread that has one. Returning true marks every message as handled.
     */
    private val mHandler: Handler? = Handler(Handler.Callback {
        if (it.what == LOOP) {
            queryPayStatus()
        }
        true
    })

    interface IOnStatusCallback {
        /**
         * loop结果回调
         */
        fun callback(status: String, loopModel: PayStatusLoopModel?)
    }



    /**
     * 是否需要继续轮询
     */
    private var needLoop = false


    /**
     * 停止查询
     */
    fun stopQuery() {
        //停止调用轮询查询
        needLoop = false
    }
}
