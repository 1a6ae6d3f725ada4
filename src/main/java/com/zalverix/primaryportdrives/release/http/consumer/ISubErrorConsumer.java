/*
 * Callback contract that receives a readable error message instead of a raw exception.
 */
package com.zalverix.primaryportdrives.release.http.consumer;

public interface ISubErrorConsumer{

    /**
     * 错误
     */
    void error(String e);
}
