/*
 * Asks the gateway whether a newer client build exists, using the "checkClientUpdate" method with
 * version "2.0". It passes the data payload of the reply, or the failure text, to UpdView. The
 * request body names the app and phone type with fixed codes and adds the current version name and
 * a device identifier. It never calls showLoading or hideLoading, so no dialog appears during the
 * check.
 */
package com.zalverix.primaryportdrives.release.helper.presenter;

import com.zalverix.baselib.mvp.presenter.BasePresenter;
import com.zalverix.primaryportdrives.release.MainApplication;
import com.zalverix.primaryportdrives.release.api.MainApi;
import com.zalverix.primaryportdrives.release.helper.module.body.UpdVersionBody;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.module.request.BasePageData;
import com.zalverix.primaryportdrives.release.module.UpdVersion;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.tools.SystemUtils;

public class UpdPresenter extends BasePresenter<UpdView> {

    public void update() {
        RequestJson<UpdVersionBody> requestJson = new RequestJson<>();
        requestJson.setMethod("checkClientUpdate");
        requestJson.setToken(SPUtils.getToken());
        requestJson.setVersion("2.0");

        UpdVersionBody updVersionBody = new UpdVersionBody();
        updVersionBody.setAppName(1);
        // The version name string is sent here, whereas TokenPresenter sends the numeric version
        // code.
        updVersionBody.setVersion(SystemUtils.getAppVersionName());
        updVersionBody.setPhoneType(2);
        updVersionBody.setMachineId(SystemUtils.getSingleIMEI(MainApplication.Companion.getContext()));

        requestJson.setDataBody(updVersionBody);

        addSubscription(JDHttp.createApi(MainApi.class).updVersion("/gapi/commonGateway/api/", requestJson)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<BasePageData<UpdVersion>>() {
                    @Override
                    public void success(BasePageData result) {
                        // Only the data field of the BasePageData wrapper goes to the view; the
                        // wrapper itself is dropped.
                        getView().updSuccess(result.getData());
                    }

                    @Override
                    public void fail(String message) {
                        getView().updFail(message);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String e) {
                        getView().updFail(e);
                    }
                }));
    }
}
