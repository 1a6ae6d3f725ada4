/*
 * Registers the device with the common gateway as a "deviceReg" call to obtain a visitor token,
 * and stores the returned token through SPUtils. The request body carries fixed codes plus the
 * device model, manufacturer, app version code and the value from SystemUtils.getSingleIMEI.
 * Unlike the other presenters here, it sets no token or version on the envelope. The outcome never
 * reaches TokenView: success and both failure paths only write to the log, so other code sees the
 * result only by reading the stored token later.
 */
package com.zalverix.primaryportdrives.release.helper.presenter;

import android.os.Build;

import com.zalverix.baselib.mvp.presenter.BasePresenter;
import com.zalverix.baselib.util.AppUtils;
import com.zalverix.baselib.util.LogUtils;
import com.zalverix.baselib.util.Utils;
import com.zalverix.primaryportdrives.release.api.UserApi;
import com.zalverix.primaryportdrives.release.helper.module.TokenBean;
import com.zalverix.primaryportdrives.release.helper.module.body.TokenBody;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.tools.SystemUtils;

public class TokenPresenter extends BasePresenter<TokenView> {

    /**
     * Runs without returning anything; the subscription is handed to addSubscription, so its
     * lifetime follows BasePresenter.
     */
    public void getVisitorToken() {
        RequestJson<TokenBody> requestJson = new RequestJson<>();
        requestJson.setMethod("deviceReg");

        TokenBody tokenBody = new TokenBody();
        tokenBody.setP(2);
        tokenBody.setUserSource(12);
        tokenBody.setOs("android");
        tokenBody.setChannel("吕洞宾");
        tokenBody.setCanal(Build.MODEL);
        tokenBody.setMemo(Build.MANUFACTURER);
        // Appending "" turns the numeric version code into a string, e.g. 57 becomes "57".
        tokenBody.setCver(AppUtils.getAppVersionCode() + "");
        tokenBody.setMid(SystemUtils.getSingleIMEI(Utils.getContext()));

        requestJson.setDataBody(tokenBody);

        addSubscription(JDHttp.createApi(UserApi.class).getVisitorToken("/gapi/commonGateway/api/", requestJson)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<TokenBean>() {
                    @Override
                    public void success(TokenBean result) {
                        // Only the token field of the response is saved; every other field of
                        // TokenBean is dropped.
                        SPUtils.saveVisitorToken(result.getToken());

                        LogUtils.i("token saved");
                    }

                    @Override
                    public void fail(String message) {
                        LogUtils.e("Get token failed: " + message);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String e) {
                        LogUtils.e("Get token failed: " + e);
                    }
                }));
    }
}
