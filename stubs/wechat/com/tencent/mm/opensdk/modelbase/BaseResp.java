// Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk), sign-in through the WeChat app, which is not
// on this device: a plain stand-in written from this app's callers.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;

    public interface ErrCode {
        int ERR_OK = 0;
    }
}
