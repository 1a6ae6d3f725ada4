/*
 * Turns any Throwable from a stream into a message string through JDExceptionManager and hands
 * that string to the subclass's error method.
 */
package com.zalverix.primaryportdrives.release.http.consumer;

import com.zalverix.primaryportdrives.release.exception.JDExceptionManager;

import io.reactivex.functions.Consumer;

public abstract class ErrorConsumer implements Consumer<Throwable>, ISubErrorConsumer {


    @Override
    public void accept(Throwable throwable) throws Exception {

        error(JDExceptionManager.handleException(throwable).getErrorMsg());
    }
}
