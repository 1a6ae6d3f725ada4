/*
 * Logs a user in with a WeChat or QQ authorization code. Both methods build the request envelope
 * by hand instead of through CommonUtils: gateway method name, version "4.0", the visitor token
 * from SPUtils, and an RLBody with the code and user source 12. Loading is shown first and hidden
 * on every outcome. A fail message is toasted and passed to the view, while an error is only
 * toasted.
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
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;

public class TecentLoginPresenter extends BasePresenter<TecentLoginView> {

    public void wxLogin(String wxCode){
        getView().showLoading();
        // The envelope is assembled field by field; only method, version and token are set on it.
        RequestJson json = new RequestJson();
        json.setMethod("wechatLogin");
        json.setVersion("4.0");
        // Uses SPUtils.getVisitorToken(), whereas TecentBindPresenter.Unbind uses
        // SPUtils.getToken().
        json.setToken(SPUtils.getVisitorToken());
        RLBody rlBody = new RLBody();
        rlBody.setWxcode(wxCode);
        // User source is the literal 12 in both login methods, while RegisterPresenter reads
        // AppConfig.USER_SOURCE; changing one does not change the other.
        rlBody.setUserSource(12);
        json.setDataBody(rlBody);
        addSubscription( JDHttp.createApi(UserApi.class).wxLoginUser("/gapi/commonGateway/api/",json)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<BaseData>() {
                    @Override
                    public void success(BaseData baseDate) {
                        getView().hideLoading();
                        getView().wxLoginSuccess(baseDate);
                    }

                    @Override
                    public void fail(String msg) {
                        getView().hideLoading();
                        ToastUtils.showShort(msg);
                        getView().wxLoginFail(msg);
                    }
                }, new ErrorConsumer() {
                    // On error the view gets no failure callback, only the hidden loading state
                    // and a toast, so view logic in wxLoginFail does not run for this path.
                    @Override
                    public void error(String error) {
                        getView().hideLoading();
                        ToastUtils.showShort(error);
                    }
                })
        );
    }

    public void qqLogin(String wxCode) {
        getView().showLoading();
        RequestJson json = new RequestJson();
        json.setMethod("QQLogin");
        json.setVersion("4.0");
        json.setToken(SPUtils.getVisitorToken());
        RLBody rlBody = new RLBody();
        // The QQ code is sent in the wxcode field, the same as in the WeChat login.
        rlBody.setWxcode(wxCode);
        rlBody.setUserSource(12);
        json.setDataBody(rlBody);
        addSubscription( JDHttp.createApi(UserApi.class).qqLoginUser("/gapi/commonGateway/api/",json)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<BaseData>() {
                    @Override
                    public void success(BaseData baseDate) {
                        getView().hideLoading();
                        getView().qqLoginSuccess(baseDate);
                    }

                    @Override
                    public void fail(String msg) {
                        getView().hideLoading();
                        ToastUtils.showShort(msg);
                        getView().qqLoginFail(msg);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String error) {
                        getView().hideLoading();
                        ToastUtils.showShort(error);
                    }
                })
        );
    }
}
