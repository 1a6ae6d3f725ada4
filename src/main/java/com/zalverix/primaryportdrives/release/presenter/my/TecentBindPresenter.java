/*
 * Binds a WeChat or QQ account to the user, checks the login password, and removes a binding.
 * Unlike the JDPresenter-based presenters, it extends BasePresenter with TecentBindView and
 * creates a new UserApi on every call rather than holding one. The bind and password methods show
 * loading first and hide it in each of their three callbacks before reporting; Unbind shows no
 * loading state. Each request goes to the same gateway path under its own method name, and both
 * fail and error end in the matching failure callback.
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

public class TecentBindPresenter extends BasePresenter<TecentBindView> {



    public void bindQQ(String wxCode) {
        getView().showLoading();
        RequestJson<RLBody> baseRequest = CommonUtils.addCommonParams("boundQQ");
        RLBody rlData = new RLBody();
        // The QQ binding also carries its code in the wxcode field; bindWx fills the same fields
        // the same way, and only the gateway method and the UserApi call differ.
        rlData.setWxcode(wxCode);
        // agreeCover is always false here; no method in this class sends true.
        rlData.setAgreeCover(false);
        baseRequest.setDataBody(rlData);
        addSubscription( JDHttp.createApi(UserApi.class).qqBind("/gapi/commonGateway/api/",baseRequest)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<BaseData>() {
                    @Override
                    public void success(BaseData baseDate) {
                        getView().hideLoading();
                        getView().bindQQSuccess();
                    }

                    @Override
                    public void fail(String msg) {
                        getView().hideLoading();
                        getView().bindQQFailure(msg);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String error) {
                        getView().hideLoading();
                        getView().bindQQFailure(error);
                    }
                })
        );
    }

    public void bindWx(String wxCode) {
        getView().showLoading();
        RequestJson<RLBody> baseRequest = CommonUtils.addCommonParams("boundWechat");
        RLBody rlData = new RLBody();
        rlData.setWxcode(wxCode);
        rlData.setAgreeCover(false);
        baseRequest.setDataBody(rlData);
        addSubscription( JDHttp.createApi(UserApi.class).wxBind("/gapi/commonGateway/api/",baseRequest)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<BaseData>() {
                    @Override
                    public void success(BaseData baseDate) {
                        getView().hideLoading();
                        getView().bindWxSuccess();
                    }

                    @Override
                    public void fail(String msg) {
                        getView().hideLoading();
                        getView().bindWxFailure(msg);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String error) {
                        getView().hideLoading();
                        getView().bindWxFailure(error);
                    }
                })
        );
    }

    public void checkPassword(String pwd) {
        getView().showLoading();
        RequestJson<RLBody> baseRequest = CommonUtils.addCommonParams("checkPassword");
        RLBody rlData = new RLBody();
        // The password goes in the password field; the Boolean result is not inspected, so any
        // success response counts as a passed check.
        rlData.setPassword(pwd);
        baseRequest.setDataBody(rlData);
        addSubscription( JDHttp.createApi(UserApi.class).checkPwd("/gapi/commonGateway/api/",baseRequest)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<Boolean>() {
                    @Override
                    public void success(Boolean reNet) {
                        getView().hideLoading();
                        getView().checkPasswordSuccess();
                    }

                    @Override
                    public void fail(String msg) {
                        getView().hideLoading();
                        getView().checkPasswordFailure(msg);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String error) {
                        getView().hideLoading();
                        getView().checkPasswordFailure(error);
                    }
                })
        );
    }

    public void Unbind(int type) {
        RequestJson<RLBody> baseRequest = CommonUtils.addCommonParams("cancelBound");
        RLBody rlData = new RLBody();
        // The token is set explicitly from SPUtils.getToken() after addCommonParams has built the
        // envelope, so this value is the one sent, overriding any token set there.
        baseRequest.setToken(SPUtils.getToken());
        // type is sent unchanged as loginType; this class does not define what each value means.
        rlData.setLoginType(type);
        baseRequest.setDataBody(rlData);
        addSubscription( JDHttp.createApi(UserApi.class).Unbind("/gapi/commonGateway/api/",baseRequest)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<BaseData>() {
                    @Override
                    public void success(BaseData baseDate) {
                        getView().unbindSuccess();
                    }

                    @Override
                    public void fail(String msg) {
                        getView().unbindFailure(msg);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String error) {
                        getView().unbindFailure(error);
                    }
                })
        );
    }


}
