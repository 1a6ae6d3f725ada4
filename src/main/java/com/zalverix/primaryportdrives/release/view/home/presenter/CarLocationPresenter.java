/*
 * Fetches the vehicle trace for one waybill and delivers it to the attached view.
 * getCarTraceByWaybill wraps the waybill id in a WaybillBody under its operation name and posts it
 * to the shared gateway path. The response is routed to one of three callbacks: success with a
 * CarTraceByWaybillModule, fail with a message from NextConsumer, or error with a string from
 * ErrorConsumer. Every callback null-checks mView before calling it.
 */
package com.zalverix.primaryportdrives.release.view.home.presenter;

import com.zalverix.primaryportdrives.release.api.HomeApi;
import com.zalverix.primaryportdrives.release.base.presenter.JDPresenter;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.module.CarTraceByWaybillModule;
import com.zalverix.primaryportdrives.release.module.request.WaybillBody;
import com.zalverix.primaryportdrives.release.tools.CommonUtils;
import com.zalverix.primaryportdrives.release.view.home.contract.CarLocationContract;

/**
 * 车辆定位
 */
public class CarLocationPresenter extends JDPresenter<CarLocationContract.View> implements CarLocationContract.Presenter {

    private HomeApi homeApi = JDHttp.createApi(HomeApi.class);

    @Override
    public void getCarTraceByWaybill(String waybillUuid) {
        // Loading is shown on every call, but only while a view is attached.
        if(mView != null)
            mView.showLoading();
        RequestJson<WaybillBody> json = new CommonUtils().geneRequestParams("getCarTraceByWaybill");
        WaybillBody body = new WaybillBody();
        // The id is sent as given, and a null or empty waybillUuid is not rejected here.
        body.setWaybillUuid(waybillUuid);
        json.setDataBody(body);
        addSubscription(homeApi.getCarTraceByWaybill("/gapi/commonGateway/api/", json)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<CarTraceByWaybillModule>() {
                    @Override
                    public void success(CarTraceByWaybillModule m) {
                        // Loading is cleared before the trace is handed over, so the view renders
                        // it outside its loading state.
                        if(mView != null){
                            mView.disLoading();
                            mView.success(m);
                        }
                    }

                    @Override
                    public void fail(String s) {
                        // fail and error both end with the message on the view and loading
                        // dismissed; they differ only in which consumer reports them.
                        if(mView != null){
                            mView.error(s);
                            mView.disLoading();
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String e) {
                        if(mView != null){
                            mView.disLoading();
                            mView.error(e);
                        }
                    }
                }));
    }
}
