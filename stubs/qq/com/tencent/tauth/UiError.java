// Stand-in for QQ Connect (com.tencent.tauth), sign-in through the QQ app, which is not on this device:
// a plain stand-in written from this app's callers.
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
