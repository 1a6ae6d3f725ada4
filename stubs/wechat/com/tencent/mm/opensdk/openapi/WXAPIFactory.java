// Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk), sign-in through the WeChat app, which is not
// on this device: a plain stand-in. isWXAppInstalled() is false and sendReq sends nothing (returns false).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class WXAPIFactory {
    private WXAPIFactory() {
    }

    /** The context is not touched: MainApplication calls this from a field initializer, before attach. */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new NoWeChatApi();
    }

    private static final class NoWeChatApi implements IWXAPI {
        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            return false;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            return false;
        }
    }
}
