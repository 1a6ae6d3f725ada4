/*
 * Logs a driver in with a user name and password. Unlike the other presenters, it extends
 * BasePresenter directly, builds the RequestJson by hand and reaches the view through getView(). A
 * loading indicator is shown before the request and hidden in each of the three outcome callbacks.
 * Only success is passed on to the view; both kinds of failure are shown as a short toast instead.
 */
package com.zalverix.primaryportdrives.release.presenter.my;

import com.zalverix.baselib.mvp.presenter.BasePresenter;
import com.zalverix.primaryportdrives.release.api.UserApi;
import com.zalverix.primaryportdrives.release.helper.module.body.LoginBody;
import com.zalverix.primaryportdrives.release.helper.presenter.LoginView;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.module.request.BaseData;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;

public class DriverLoginPresenter extends BasePresenter<LoginView> {
    public void login(String userName, String pwd) {
        // showLoading runs first so that each callback below can pair it with hideLoading.
        getView().showLoading();
        RequestJson<LoginBody> jsonBody = new RequestJson<>();
        // The method name and version are set directly rather than through CommonUtils. The token
        // is the stored visitor token, not a user token.
        jsonBody.setMethod("login");
        jsonBody.setVersion("4.0");
        jsonBody.setToken(SPUtils.getVisitorToken());
        LoginBody loginBody = new LoginBody();
        loginBody.setUserName(userName);
        loginBody.setPassword(pwd);
        // These are fixed codes sent with every login, whatever the arguments are.
        loginBody.setUserSource(12);
        loginBody.setUserType(2);
        jsonBody.setDataBody(loginBody);
        // The API proxy is created on each login call rather than held in a field.
        UserApi userApi = JDHttp.createApi(UserApi.class);
        addSubscription(userApi.loginUser("/gapi/commonGateway/api/", jsonBody)
                .compose(JDTransformer.<BaseData>switchSchedulers())
                .subscribe(new NextConsumer<BaseData>() {
            @Override
            public void success(BaseData data) {
                getView().hideLoading();
                getView().loginSuccess(data);
            }

            @Override
            public void fail(String errorMessage) {
                // A failure hides the loader and shows the message as a toast; the view gets no
                // failure callback.
                getView().hideLoading();
                ToastUtils.showShort(errorMessage);
            }
        }, new ErrorConsumer() {
            @Override
            public void error(String errorMessage) {
                getView().hideLoading();
                ToastUtils.showShort(errorMessage);
            }
        }));
    }
}
