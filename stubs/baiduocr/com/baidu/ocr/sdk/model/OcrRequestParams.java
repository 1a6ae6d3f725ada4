// Stand-in for the Baidu OCR Android SDK (com.baidu.ocr.sdk), a remote recognition service that no registry
// here serves: a plain stand-in written from this app's callers.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class OcrRequestParams {
    private File imageFile;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }
}
