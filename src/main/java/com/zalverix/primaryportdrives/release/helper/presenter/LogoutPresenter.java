/*
 * Sends the logout gateway call with the stored token and reports the BaseData result or a failure
 * message to a LogoutView. logout shows loading, wraps an empty NoDataBody in a version "2.0"
 * RequestJson, and subscribes to UserApi.logout. Each callback hides loading before it reports.
 */
package com.zalverix.primaryportdrives.release.helper.presenter;

import com.zalverix.baselib.mvp.presenter.BasePresenter;
import com.zalverix.primaryportdrives.release.api.UserApi;
import com.zalverix.primaryportdrives.release.module.request.NoDataBody;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.module.request.BaseData;
import com.zalverix.primaryportdrives.release.tools.SPUtils;

public class LogoutPresenter extends BasePresenter<LogoutView> {

    public void logout(){
        getView().showLoading();
        RequestJson<NoDataBody> body = new RequestJson<>();
        // The token is read from SPUtils at call time, and this class does not clear it
        // afterwards; any local sign-out work happens outside this presenter.
        body.setToken(SPUtils.getToken());
        body.setVersion("2.0");
        body.setMethod("logout");
        body.setDataBody(new NoDataBody());

        addSubscription(JDHttp.createApi(UserApi.class).logout("/gapi/commonGateway/api/",body)
                .compose(JDTransformer.<BaseData>switchSchedulers()).subscribe(new NextConsumer<BaseData>() {
                    @Override
                    public void success(BaseData result) {
                        getView().hideLoading();
                        getView().logoutSuccess(result);
                    }

                    @Override
                    public void fail(String message) {
                        getView().hideLoading();
                        getView().logoutFail(message);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String message) {
                        getView().hideLoading();
                        getView().logoutFail(message);
                    }
                }));
    }

}
