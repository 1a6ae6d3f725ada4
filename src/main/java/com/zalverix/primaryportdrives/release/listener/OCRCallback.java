package com.zalverix.primaryportdrives.release.listener;

/**
 * Result of one tools.OCRUtils recognition: success with the OCR result, or error with the
 * service's message.
 *
 * @param <T> the OCR result type (IDCardResult, BankCardResult, OcrResponseResult)
 */
public interface OCRCallback<T> {

    void success(T result);

    void error(String msg);
}
