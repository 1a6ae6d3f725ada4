/*
 * Signs a user in through UserApi.loginUser and reports the BaseData result to a LoginView, while
 * failure messages are shown as a short toast instead of being passed to the view. login shows
 * loading and fills a LoginBody with the user name, password, user source 12 and user type 3. It
 * wraps that body in a RequestJson under method login, version "4.0", carrying the visitor token.
 * Each callback hides loading before it reports.
 */
package com.zalverix.primaryportdrives.release.helper.presenter;

import com.zalverix.baselib.mvp.presenter.BasePresenter;
import com.zalverix.primaryportdrives.release.api.UserApi;
import com.zalverix.primaryportdrives.release.helper.module.body.LoginBody;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.module.request.BaseData;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;

public class LoginPresenter extends BasePresenter<LoginView> {

    public void login(String userName,String password){
        getView().showLoading();
        RequestJson<LoginBody> body = new RequestJson<>();
        // Unlike every other request in this package, login uses version "4.0" and
        // SPUtils.getVisitorToken() in place of getToken().
        body.setMethod("login");
        body.setVersion("4.0");
        body.setToken(SPUtils.getVisitorToken());
        LoginBody loginBody = new LoginBody();
        loginBody.setUserName(userName);
        loginBody.setPassword(password);
        loginBody.setUserSource(12);
        loginBody.setUserType(3);
        body.setDataBody(loginBody);
        addSubscription(JDHttp.createApi(UserApi.class).loginUser("/gapi/commonGateway/api/",body)
                .compose(JDTransformer.<BaseData>switchSchedulers()).subscribe(new NextConsumer<BaseData>() {
                    @Override
                    public void success(BaseData result) {
                        getView().hideLoading();
                        // Nothing from result is stored here; loginSuccess receives it as is, and
                        // anything done with it happens in the view.
                        getView().loginSuccess(result);
                    }

                    // LoginView has no failure callback, so both fail and error hide loading and
                    // then show the message with ToastUtils.showShort.
                    @Override
                    public void fail(String message) {
                        getView().hideLoading();
                        ToastUtils.showShort(message);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String message) {
                        getView().hideLoading();
                        ToastUtils.showShort(message);
                    }
                }));
    }

}
