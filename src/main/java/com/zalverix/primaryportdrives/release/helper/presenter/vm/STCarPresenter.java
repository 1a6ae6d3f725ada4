/*
 * Asks the gateway for a car count and reports the outcome to the attached view. getSTCar builds a
 * request envelope carrying the stored token, version "2.0", the method name dispatchCarCount and
 * an empty body. It posts this through the HelperApi proxy, switches schedulers, and subscribes
 * with a NextConsumer for decoded replies and an ErrorConsumer for thrown errors. Every outcome
 * that reaches a callback first hides the loading indicator, then calls either stCarSuccess or
 * stCarFail on the view.
 */
package com.zalverix.primaryportdrives.release.helper.presenter.vm;

import com.zalverix.baselib.mvp.presenter.BasePresenter;
import com.zalverix.primaryportdrives.release.api.HelperApi;
import com.zalverix.primaryportdrives.release.helper.module.STCarBean;
import com.zalverix.primaryportdrives.release.module.request.NoDataBody;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.tools.SPUtils;

public class STCarPresenter extends BasePresenter<STCarCountView> {

    public void getSTCar() {

        RequestJson<NoDataBody> request = new RequestJson<NoDataBody>();
        request.setToken(SPUtils.getToken());
        request.setVersion("2.0");
        request.setMethod("dispatchCarCount");
        request.setDataBody(new NoDataBody());
        // The subscription is registered with the base presenter through addSubscription rather
        // than kept in a local variable.
        addSubscription(JDHttp.createApi(HelperApi.class)
                .getSTCar("/gapi/commonGateway/api/", request)
                .compose(JDTransformer.<STCarBean>switchSchedulers())
                .subscribe(new NextConsumer<STCarBean>() {
                    @Override
                    public void success(STCarBean stCarBean) {
                        getView().hideLoading();
                        getView().stCarSuccess(stCarBean);
                    }

                    @Override
                    public void fail(String e) {
                        getView().hideLoading();
                        getView().stCarFail(e);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String error) {
                        getView().hideLoading();
                        getView().stCarFail(error);
                    }
                }));
    }
}
