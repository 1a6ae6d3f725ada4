// Stand-in for QQ Connect (com.tencent.tauth), sign-in through the QQ app, which is not on this device:
// a plain stand-in written from this app's callers.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
