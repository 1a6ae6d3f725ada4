/*
 * Drives the payment-password flow: identity-number check, sending and checking an SMS code,
 * setting a payment password and resetting a forgotten one. Each method puts its arguments into a
 * fresh RLBody under its own gateway method name and sends it through the shared UserApi. It then
 * reports success or a message to the view, with fail and error mapped to the same view error
 * method. No method shows a loading state. The Boolean results of the identity, set and reset
 * calls are not passed on; the view gets an empty string instead.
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
import com.zalverix.primaryportdrives.release.presenter.my.contract.SetPayPwdContract;
import com.zalverix.primaryportdrives.release.tools.CommonUtils;

public class SetPayPwdPresenter extends JDPresenter<SetPayPwdContract.View> implements SetPayPwdContract.Presenter{
    private UserApi mUserApi = JDHttp.createApi(UserApi.class);
    @Override
    public void IDCardYanZheng(String idCardUrl) {
        RequestJson<RLBody> requestJson = CommonUtils.addCommonParams("validateIdentityNo");
        RLBody rlBody = new RLBody();
        // The parameter named idCardUrl is sent as identityNo; nothing here checks its format.
        rlBody.setIdentityNo(idCardUrl);
        requestJson.setDataBody(rlBody);
        addSubscription(mUserApi.IDCardYanZheng("/gapi/commonGateway/api/",requestJson)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<Boolean>() {
                    @Override
                    public void success(Boolean bean) {
                        mView.IDCardYanZhengSuccess("");
                    }

                    @Override
                    public void fail(String msg) {
                        mView.IDCardYanZhengError(msg);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String error) {
                        mView.IDCardYanZhengError(error);
                    }
                })
        );
    }

    @Override
    public void getSmsCode(String mobile) {
        RequestJson<RLBody> requestJson = CommonUtils.addCommonParams("sendMobileVerifno");
        RLBody rlBody = new RLBody();
        rlBody.setMobile(mobile);
        // Unlike RegisterPresenter's SMS request, this one uses gateway method sendMobileVerifno
        // and adds verifyType "2".
        rlBody.setVerifyType("2");
        requestJson.setDataBody(rlBody);
        addSubscription(mUserApi.getSmsCode("/gapi/commonGateway/api/",requestJson)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<BaseData>() {
                    @Override
                    public void success(BaseData baseDate) {
                        // The view receives the response's toString form, not the BaseData object
                        // itself.
                        mView.getSmsCodeSuccess(baseDate.toString());
                    }

                    @Override
                    public void fail(String msg) {
                        mView.getSmsCodeError(msg);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String error) {
                        mView.getSmsCodeError(error);
                    }
                })
        );
    }

    @Override
    public void dXYanZheng(String phoneNumber, String smsCode) {
        RequestJson<RLBody> requestJson = CommonUtils.addCommonParams("validateMobile");
        RLBody rlBody = new RLBody();
        rlBody.setMobile(phoneNumber);
        rlBody.setMobileVerifNo(smsCode);
        requestJson.setDataBody(rlBody);
        addSubscription(mUserApi.dXYanZheng("/gapi/commonGateway/api/",requestJson)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<String>() {
                    @Override
                    public void success(String baseDate) {
                        // The String result of the mobile check is handed to the view as is,
                        // unlike the Boolean results of the identity, set and reset calls.
                        mView.dXYanZhengSuccess(baseDate);
                    }

                    @Override
                    public void fail(String msg) {
                        mView.dXYanZhengError(msg);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String error) {
                        mView.dXYanZhengError(error);
                    }
                })
        );
    }

    @Override
    public void setPayPD(String password, String uuid) {
        RequestJson<RLBody> requestJson = CommonUtils.addCommonParams("setPayPwd");
        RLBody rlBody = new RLBody();
        rlBody.setPaymentPassword(password);
        // setPayPD and forgetPD set the same two RLBody fields, uuid and paymentPassword; only the
        // gateway method (setPayPwd versus forgetPaymentPassword) and the UserApi call differ.
        rlBody.setUuid(uuid);
        requestJson.setDataBody(rlBody);
        addSubscription(mUserApi.setPayPd("/gapi/commonGateway/api/",requestJson)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<Boolean>() {
                    @Override
                    public void success(Boolean baseDate) {
                        // Only this request's callbacks check mView for null; when it is null the
                        // result is dropped without reaching any view.
                        if(mView != null){
                            mView.setPayPDSuccess("");}
                    }

                    @Override
                    public void fail(String msg) {
                        if(mView != null){
                            mView.setPayPDError(msg);}
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String error) {
                        if(mView != null){
                            mView.setPayPDError(error);}
                    }
                })
        );
    }

    @Override
    public void forgetPD(String uuid, String pd) {
        RequestJson<RLBody> requestJson = CommonUtils.addCommonParams("forgetPaymentPassword");
        RLBody rlBody = new RLBody();
        rlBody.setUuid(uuid);
        rlBody.setPaymentPassword(pd);
        requestJson.setDataBody(rlBody);
        addSubscription(mUserApi.forGetPayPD("/gapi/commonGateway/api/",requestJson)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<Boolean>() {
                    @Override
                    public void success(Boolean baseDate) {
                        mView.forgetPDSuccess("");
                    }

                    @Override
                    public void fail(String msg) {
                        mView.forgetPDError(msg);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String error) {
                        mView.forgetPDError(error);
                    }
                })
        );
    }
}
