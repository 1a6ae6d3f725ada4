package com.zalverix.primaryportdrives.release.listener;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * Receives the QQ sign-in result. On success the access token is posted with EventBus tag
 * "qqToken"; the screens subscribed to it send the token to the server to bind (or log in with)
 * the QQ account.
 */
public class BaseUiListener implements IUiListener {

    @Override
    public void onComplete(Object response) {
        // The login response is a JSON object such as {"ret":0,"openid":"…","access_token":"…"}.
        String accessToken = "";
        try {
            JSONObject json = response instanceof JSONObject
                    ? (JSONObject) response : new JSONObject(String.valueOf(response));
            accessToken = json.optString("access_token");
        } catch (JSONException e) {
            // Not JSON: no token to pass on.
        }
        if (accessToken.isEmpty()) {
            ToastUtils.showShort("QQ授权失败");
            return;
        }
        EventBus.getDefault().post(accessToken, "qqToken");
    }

    @Override
    public void onError(UiError uiError) {
        String reason = uiError == null ? null : uiError.errorMessage;
        ToastUtils.showShort(reason == null || reason.isEmpty() ? "QQ授权失败" : "QQ授权失败：" + reason);
    }

    @Override
    public void onCancel() {
        ToastUtils.showShort("已取消QQ授权");
    }
}
