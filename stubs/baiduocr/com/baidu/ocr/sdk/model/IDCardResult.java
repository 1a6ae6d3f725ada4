// Stand-in for the Baidu OCR Android SDK (com.baidu.ocr.sdk), a remote recognition service that no registry
// here serves: a plain stand-in written from this app's callers.
package com.baidu.ocr.sdk.model;

/**
 * The result of an ID card recognition (tools/OCRUtils.resId). The stand-in never produces one.
 */
public class IDCardResult {
}
