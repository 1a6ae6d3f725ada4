/*
 * Small RxJava helpers for disposing a batch of subscriptions and for running a callback on the
 * Android main thread after a delay.
 */
package com.zalverix.primaryportdrives.release.tools;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class RxUtils {

    /**
     * 取消特定容器实体中的订阅，若容器为空，则不做处理
     **/
    public static void clearDisposables(List<Disposable> disposables) {
        // A null list is ignored, but elements must be non-null. Already-disposed entries are
        // skipped, and the list keeps all its entries.
        if (disposables != null) {
            for (Disposable disposable : disposables) {
                if (!disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
        }
    }


    /**
     * 延迟毫秒数
     */
    public static Disposable postDelayed(long milliseconds, RxDelayedCallback callback) {
        // timer emits once after the delay, and the callback runs on completion on the main
        // thread. Disposing the returned Disposable before then stops it from firing.
        return Flowable.timer(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                })
                .doOnComplete(callback::delayed)
                .subscribe();
    }

    public interface RxDelayedCallback {
        void delayed();
    }


}
