/*
 * Handles the two network steps before a user is signed in: obtaining a visitor token from a
 * device registration request, and logging in with a user name and password. getVisitorToken
 * writes the returned token through SPUtils and reports failures with a toast instead of the view,
 * so it never touches mView. login builds its RequestJson by hand and attaches
 * SPUtils.getVisitorToken() as the token, so its request carries whatever visitor token is stored
 * at the moment of the call. Both calls go to the shared gateway path and are registered with
 * addSubscription.
 */
package com.zalverix.primaryportdrives.release.presenter.my;

import android.os.Build;
import android.util.Log;

import com.zalverix.primaryportdrives.release.api.UserApi;
import com.zalverix.primaryportdrives.release.base.presenter.JDPresenter;
import com.zalverix.primaryportdrives.release.config.AppConfig;
import com.zalverix.primaryportdrives.release.helper.module.TokenBean;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.DeviceRegist;
import com.zalverix.primaryportdrives.release.http.body.RLBody;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.module.request.BaseData;
import com.zalverix.primaryportdrives.release.presenter.my.contract.LoginContract;
import com.zalverix.primaryportdrives.release.tools.CommonUtils;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;

public class LoginPresenter extends JDPresenter<LoginContract.View> implements LoginContract.Presenter {

    private UserApi mUserApi = JDHttp.createApi(UserApi.class);

    @Override
    public void getVisitorToken() {
        //初始游客请求
        RequestJson<DeviceRegist> requestJson = CommonUtils.regDevice();
        // The device registration body comes from CommonUtils.regDevice rather than
        // addCommonParams.
        addSubscription(mUserApi.getVisitorToken("/gapi/commonGateway/api/", requestJson).compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<TokenBean>() {
                    @Override
                    public void success(TokenBean data) {
                        // Only the token field of TokenBean is kept; nothing is sent to the view
                        // on success.
                        SPUtils.saveToken(data.getToken());
                    }

                    @Override
                    public void fail(String message) {
                        ToastUtils.showShort(message);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String message) {
                        ToastUtils.showShort( message);
                    }
                }));
    }


    @Override
    public void login(String userName, String pwd) {
        // The request is assembled field by field rather than with CommonUtils.addCommonParams,
        // setting the method name and the stored visitor token directly.
        RequestJson requestJson = new RequestJson<>();
        requestJson.setMethod("login");
        requestJson.setToken(SPUtils.getVisitorToken());
        // Logs the device manufacturer and model under the LoginPre tag; the value is not put into
        // the request.
        Log.d("LoginPre",Build.MANUFACTURER+" "+Build.MODEL);
        RLBody rlBody = new RLBody();
        rlBody.setUserName(userName);
        rlBody.setPassword(pwd);
        // Besides the credentials, the body carries USER_SOURCE from AppConfig and a fixed user
        // type of 1.
        rlBody.setUserSource(AppConfig.USER_SOURCE);
        rlBody.setUserType(1);
        requestJson.setDataBody(rlBody);
        addSubscription(mUserApi.loginUser("/gapi/commonGateway/api/", requestJson).compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<BaseData>() {
                    @Override
                    public void success(BaseData data) {
                        // The BaseData reply is passed to the view as is; the presenter itself
                        // stores nothing from the login reply.
                        mView.loginSuccess(data);
                    }

                    @Override
                    public void fail(String message) {
                        mView.loginFail(message);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String message) {
                        mView.loginFail(message);
                    }
                }));
    }
}
