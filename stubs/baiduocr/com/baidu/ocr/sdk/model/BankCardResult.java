// Stand-in for the Baidu OCR Android SDK (com.baidu.ocr.sdk), a remote recognition service that no registry
// here serves: a plain stand-in written from this app's callers.
package com.baidu.ocr.sdk.model;

/** The app reads nothing from this result; the stand-in never produces one. */
public class BankCardResult {
}
