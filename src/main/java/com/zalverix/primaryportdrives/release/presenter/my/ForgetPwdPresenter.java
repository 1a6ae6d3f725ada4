/*
 * Drives the forgot-password flow. One call requests an SMS code for a mobile number, and another
 * resets the password using the number, the new password and that code. Both calls build an RLBody
 * request through addCommonParams and post it through the shared UserApi proxy. The view then gets
 * either the reply's string form or the error message. The presenter does not enforce the order of
 * the two calls: modifyPwd sends whatever code it is given.
 */
package com.zalverix.primaryportdrives.release.presenter.my;

import com.zalverix.primaryportdrives.release.api.UserApi;
import com.zalverix.primaryportdrives.release.base.presenter.JDPresenter;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RLBody;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.module.request.BaseData;
import com.zalverix.primaryportdrives.release.presenter.my.contract.ForgetPwdContract;
import com.zalverix.primaryportdrives.release.tools.CommonUtils;

/**
 * 忘记密码页面的presenter
 */

public class ForgetPwdPresenter extends JDPresenter<ForgetPwdContract.View>
        implements ForgetPwdContract.Presenter{
    /**
     * One API proxy is shared by both requests.
     */
    private UserApi mUserApi = JDHttp.createApi(UserApi.class);

    @Override
    public void getSmsCode(String mobile) {
        RequestJson<RLBody> json = CommonUtils.addCommonParams("sendMobileVerifno");
        RLBody body = new RLBody();
        body.setMobile(mobile);
        // The verify type is a fixed string sent with every code request from this screen.
        body.setVerifyType("2");
        json.setDataBody(body);
        addSubscription(mUserApi
                .getSmsCode("/gapi/commonGateway/api/", json)
                .compose(JDTransformer.<BaseData>switchSchedulers())
                .subscribe(new NextConsumer<BaseData>() {
                    @Override
                    public void success(BaseData data) {
                        // The view gets data.toString() rather than the object, so this line
                        // relies on the reply being non-null.
                        mView.getSmsCodeSuccess(data.toString());
                    }

                    @Override
                    public void fail(String errorMessage) {
                        mView.getSmsCodeFail(errorMessage);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String errorMessage) {
                        mView.getSmsCodeFail(errorMessage);
                    }
                }));
    }

    @Override
    public void modifyPwd(String phone, String pwd, String smsCode) {
        RequestJson<RLBody> json = CommonUtils.addCommonParams("userResetPassword");
        RLBody body = new RLBody();
        body.setMobile(phone);
        body.setPassword(pwd);
        // The SMS code goes in the MobileVerifNo field, next to the new password and the mobile
        // number.
        body.setMobileVerifNo(smsCode);
        json.setDataBody(body);
        addSubscription(mUserApi
                .modifyPwd("/gapi/commonGateway/api/", json)
                .compose(JDTransformer.<BaseData>switchSchedulers())
                .subscribe(new NextConsumer<BaseData>() {
                    @Override
                    public void success(BaseData data) {
                        // As with the SMS request, only the string form of the reply reaches the
                        // view.
                        mView.modifyPwdSuccess(data.toString());
                    }

                    @Override
                    public void fail(String errorMessage) {
                        // Server-reported failures and ErrorConsumer errors both reach
                        // modifyPwdFail.
                        mView.modifyPwdFail(errorMessage);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String errorMessage) {
                        mView.modifyPwdFail(errorMessage);
                    }
                }));
    }
}
