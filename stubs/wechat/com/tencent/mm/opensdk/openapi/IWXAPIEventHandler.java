// Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk), sign-in through the WeChat app, which is not
// on this device: a plain stand-in written from this app's callers.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onResp(BaseResp resp);
}
