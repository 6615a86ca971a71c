/*
 * Runs a tick timer on RxJava: each start overload forwards to the five-argument start. That
 * method subscribes a DisposableObserver to Observable.interval limited by take, and delivers
 * ticks to a CountDownCallback on the Android main thread. The returned observer is the handle
 * callers dispose to cancel the timer early.
 */
package com.lorvirel.common.utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class CountDownUtil {

    /**
     * @param milliSeconds ms
     * @param listener
     */
    public static DisposableObserver start(long milliSeconds, CountDownCallback listener) {
        // Emits two ticks, at 0 ms and at milliSeconds, then completes and disposes itself.
        return start(0, milliSeconds, 2, true, listener);
    }

    /**
     * @param times    s
     * @param listener
     */
    public static DisposableObserver start(int times, CountDownCallback listener) {
        // times is used as the tick count with a fixed 1000 ms period, not as a duration.
        return start(0, (long) 1e3, times, false, listener);
    }

    /**
     * @param milliSeconds ms
     * @param times        s
     * @param listener
     */
    public static DisposableObserver start(long milliSeconds, int times, CountDownCallback listener) {
        return start(0, milliSeconds, times, false, listener);
    }

    /**
     * @param startMilliSeconds ms
     * @param milliSeconds      ms
     * @param takes             s
     * @param stopSelf          是否调完结束之后销毁，如果stopSelf == true，复用 CountDownObserver，则无效
     */
    public static DisposableObserver start(long startMilliSeconds, long milliSeconds, int takes, boolean stopSelf,
                                           CountDownCallback countDownCallback) {
        DisposableObserver countDownObserver = new DisposableObserver() {

            private long times;
            private CountDownCallback countListener;

            @Override
            protected void onStart() {
                // onStart runs when subscribe is called, before the first tick, so the callback is
                // in place when emissions begin.
                times = takes > 0 ? takes : milliSeconds;
                countListener = countDownCallback;
                super.onStart();
            }

            @Override
            public void onComplete() {
                if (countListener != null) {
                    countListener.onCompleted();
                }
                // Clearing the reference after completion keeps the observer from holding on to
                // the callback.
                countListener = null;
                if (stopSelf) {
                    dispose();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (countDownCallback != null) {
                    countDownCallback.onError();
                }
            }

            @Override
            public void onNext(Object value) {
                if (countDownCallback != null) {
                    // interval emits the Long tick index counting from 0, so with a start of 0,
                    // takes = 3 and a 1000 ms period the callback gets 0, 1 and 2 at about 0, 1000
                    // and 2000 ms, then onCompleted.
                    countDownCallback.onNext((long) value);
                }
            }
        };
        Observable.interval(startMilliSeconds, milliSeconds, TimeUnit.MILLISECONDS)
                .take(takes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(countDownObserver);
        return countDownObserver;
    }

    public interface CountDownCallback {

        void onCompleted();

        void onError();

        void onNext(long time);
    }

}
