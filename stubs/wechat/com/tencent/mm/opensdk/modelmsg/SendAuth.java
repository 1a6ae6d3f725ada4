// Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk), sign-in through the WeChat app, which is not
// on this device: a plain stand-in written from this app's callers.
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class SendAuth {
    private SendAuth() {
    }

    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }

    /** The sign-in's answer: with errCode ERR_OK, the code the app's server exchanges for the account. */
    public static class Resp extends BaseResp {
        public String code;
    }
}
