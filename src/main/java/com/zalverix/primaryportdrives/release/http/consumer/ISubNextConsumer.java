/*
 * Callback contract that splits a decoded reply into either its data or a failure message.
 */
package com.zalverix.primaryportdrives.release.http.consumer;

public interface ISubNextConsumer<T> {

    /**
     * 成功
     */
    void success(T t);

    /**
     * 失败
     */
    void fail(String e);
}
