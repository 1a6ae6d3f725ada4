// Stand-in for the Baidu OCR Android SDK (com.baidu.ocr.sdk), a remote recognition service that no registry
// here serves: a plain stand-in written from this app's callers.
package com.baidu.ocr.sdk.model;

/** The app parses getJsonRes() with Gson; the stand-in never produces a filled result. */
public class OcrResponseResult {
    private String jsonRes;

    public String getJsonRes() {
        return jsonRes;
    }
}
