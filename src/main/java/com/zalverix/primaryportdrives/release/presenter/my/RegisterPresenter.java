/*
 * Sends the two requests of the sign-up flow: registration, and the verification SMS that comes
 * before it. Each method fills an RLBody and wraps it in a RequestJson from
 * CommonUtils.addCommonParams under its own gateway method name. It then shows the view's loading
 * state and subscribes through the UserApi held by this presenter. Each outcome (success, fail
 * with a server message, error) first clears the loading state and then reports to the view,
 * except SMS success, which only shows a toast.
 */
package com.zalverix.primaryportdrives.release.presenter.my;

import com.zalverix.primaryportdrives.release.api.UserApi;
import com.zalverix.primaryportdrives.release.base.presenter.JDPresenter;
import com.zalverix.primaryportdrives.release.config.AppConfig;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RLBody;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.module.request.BaseData;
import com.zalverix.primaryportdrives.release.presenter.my.contract.RegisterContract;
import com.zalverix.primaryportdrives.release.tools.CommonUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;

public class RegisterPresenter extends JDPresenter<RegisterContract.View> implements RegisterContract.Presenter{

    /**
     * One UserApi instance is created with the presenter and reused by both requests.
     */
    private UserApi mUserApi = JDHttp.createApi(UserApi.class);
    @Override
    public void register(String mobile, String pwd, String code) {
        // The gateway method name "userReg" selects the operation; the path passed to registerUser
        // below is the same gateway path used by every request in these presenters.
        RequestJson<RLBody> requestJson = CommonUtils.addCommonParams("userReg");
        RLBody rlBody = new RLBody();
        rlBody.setMobile(mobile);
        // Email is sent explicitly as an empty string rather than left unset; the account is keyed
        // by the mobile number and the SMS code.
        rlBody.setEmail("");
        rlBody.setUserSource(AppConfig.USER_SOURCE);
        rlBody.setPassword(pwd);
        rlBody.setMobileVerifNo(code);
        requestJson.setDataBody(rlBody);
        // Loading is shown before subscribing, and each of the three callbacks below calls
        // disLoading, so any new outcome branch must also call it or the indicator stays up.
        getView().showLoading();
        addSubscription(mUserApi.registerUser("/gapi/commonGateway/api/",requestJson)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<BaseData>() {
                    @Override
                    public void success(BaseData baseDate) {
                        getView().disLoading();
                        mView.registerSuccess(baseDate);

                    }

                    @Override
                    public void fail(String msg) {
                        getView().disLoading();
                        mView.registerFail(msg);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String error) {
                        getView().disLoading();
                        mView.registerFail(error);
                    }
                })
        );
    }

    @Override
    public void getSmsCode(String mobile) {
        // The SMS request uses its own gateway method "regSendMobileVerifno" and carries only the
        // mobile number.
        RequestJson<RLBody> requestJson = CommonUtils.addCommonParams("regSendMobileVerifno");
        RLBody rlBody = new RLBody();
        rlBody.setMobile(mobile);
        requestJson.setDataBody(rlBody);
        getView().showLoading();
        addSubscription(mUserApi.getSmsCode("/gapi/commonGateway/api/",requestJson)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<BaseData>() {
                    @Override
                    public void success(BaseData baseDate) {
                        getView().disLoading();
                        // Success goes to a toast rather than to the view, so the view hears only
                        // about failures, through getSmsCodeFail.
                        ToastUtils.showShort("验证码已发送，请注意查收");
                    }

                    @Override
                    public void fail(String msg) {
                        getView().disLoading();
                        mView.getSmsCodeFail(msg);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String error) {
                        getView().disLoading();
                        mView.getSmsCodeFail(error);
                    }
                })
        );
    }
}
