package com.zalverix.primaryportdrives.release.http;

import com.zalverix.primaryportdrives.release.base.bean.BaseResponse;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Rx helpers for API calls.
 */
public class JDTransformer {

    /**
     * Runs the request on the io scheduler and delivers the response on the main thread, where
     * the consumers update the views. T is the payload type of the BaseResponse.
     */
    public static <T> ObservableTransformer<BaseResponse<T>, BaseResponse<T>> switchSchedulers() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
