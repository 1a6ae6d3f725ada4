/*
 * Changes the account's mobile number and requests SMS verification codes. It extends the baselib
 * BasePresenter and reaches its view through getView() rather than a field. Each call shows the
 * loading state, sends a gateway request through a freshly created UserApi, and hides the loading
 * state in every outcome so it never stays visible. Failures reach the view or a toast, depending
 * on the branch.
 */
package com.zalverix.primaryportdrives.release.presenter.my;

import com.zalverix.baselib.mvp.presenter.BasePresenter;
import com.zalverix.primaryportdrives.release.api.UserApi;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RLBody;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.module.request.BaseData;
import com.zalverix.primaryportdrives.release.tools.CommonUtils;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;

public class ChangePhonePresenter extends BasePresenter<ChangePhoneView> {
    /**
     * The token parameter is written to the password field, while the request's session token
     * comes from SPUtils.getToken().
     */
    public void changePhone(String token, String phone, String code) {
        getView().showLoading();
        // The RequestJson is built by hand, so only the token and method set here are included,
        // unlike getSmsCode, which uses addCommonParams.
        RequestJson<RLBody> requestJson = new RequestJson<>();
        requestJson.setToken(SPUtils.getToken());
        requestJson.setMethod("changeMobile");
        RLBody requestBody = new RLBody();
        requestBody.setPassword(token);
        requestBody.setMobile(phone);
        requestBody.setValidateCode(code);
        requestJson.setDataBody(requestBody);
        addSubscription(JDHttp.createApi(UserApi.class)
                .changePhone("/gapi/commonGateway/api/", requestJson)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<Boolean>() {
                    @Override
                    public void success(Boolean data) {
                        // Loading is hidden before the view callback in each branch so that the
                        // screen's spinner ends whichever way the request finishes.
                        getView().hideLoading();
                        getView().changePhoneSuccess();
                    }

                    @Override
                    public void fail(String msg) {
                        getView().hideLoading();
                        // A server failure is both toasted and reported to the view through
                        // changePhoneFail.
                        ToastUtils.showShort(msg);
                        getView().changePhoneFail(msg);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String errorMsg) {
                        // A transport error only hides loading and shows a toast, and
                        // changePhoneFail is not called on this path.
                        getView().hideLoading();
                        ToastUtils.showShort(errorMsg);
                    }
                }));
    }

    public void getSmsCode(String phone) {

        // The body carries only the target mobile number, and the common params come from
        // addCommonParams.
        RequestJson<RLBody> params = CommonUtils.addCommonParams("sendMobileVerifno");
        RLBody rLBody = new RLBody();
        rLBody.setMobile(phone);
        params.setDataBody(rLBody);
        getView().showLoading();
        addSubscription(JDHttp.createApi(UserApi.class)
                .getSmsCode("/gapi/commonGateway/api/", params)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<BaseData>() {
                    @Override
                    public void success(BaseData data) {
                        getView().hideLoading();
                        // On success only a fixed toast is shown, and the view gets no callback.
                        ToastUtils.showShort("验证码已发送，请注意查收");
                    }

                    @Override
                    public void fail(String msg) {
                        getView().hideLoading();
                        // Server failures and transport errors both reach getSmsCodeFail without a
                        // toast from the presenter.
                        getView().getSmsCodeFail(msg);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String errorMsg) {
                        getView().hideLoading();
                        getView().getSmsCodeFail(errorMsg);
                    }
                }));
    }

}
