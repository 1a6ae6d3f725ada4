package com.zalverix.baselib.http.consumer;

/**
 * Same as the app's http.consumer.ErrorConsumer: any stream error reaches error(String) as a
 * readable message (JDExceptionManager). Kept under this name for the presenters that import it.
 */
public abstract class ErrorConsumer extends com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer {
}
