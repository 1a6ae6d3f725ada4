/*
 * Loads the vehicle route recorded for one waybill and hands the route data or a failure message
 * to a HistoryRouteView. getHistoryRoute shows loading, places the waybill uuid in a
 * HistoryRouteBody, and sends it as getWaybillVehicleRoute with the stored token and version
 * "2.0". It then subscribes to HelperApi.getHistoryRoute. Each callback hides loading before it
 * reports.
 */
package com.zalverix.primaryportdrives.release.helper.presenter;

import com.zalverix.baselib.mvp.presenter.BasePresenter;
import com.zalverix.primaryportdrives.release.api.HelperApi;
import com.zalverix.primaryportdrives.release.helper.module.HistoryRouteResponse;
import com.zalverix.primaryportdrives.release.helper.module.body.HistoryRouteBody;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.tools.SPUtils;

public class HistoryRoutePresenter extends BasePresenter<HistoryRouteView> {

    public void getHistoryRoute(String uuid){
        getView().showLoading();
        RequestJson<HistoryRouteBody> body = new RequestJson<>();
        body.setToken(SPUtils.getToken());
        body.setVersion("2.0");
        body.setMethod("getWaybillVehicleRoute");
        HistoryRouteBody routeBody = new HistoryRouteBody();
        // The uuid argument is set as the waybill uuid without any check.
        routeBody.setWaybillUuid(uuid);
        body.setDataBody(routeBody);

        addSubscription(JDHttp.createApi(HelperApi.class).getHistoryRoute("/gapi/commonGateway/api/",body)
                .compose(JDTransformer.<HistoryRouteResponse>switchSchedulers()).subscribe(new NextConsumer<HistoryRouteResponse>() {
                    @Override
                    public void success(HistoryRouteResponse result) {
                        getView().hideLoading();
                        // Only result.getResult() reaches the view, not the HistoryRouteResponse
                        // wrapper, so getHistoryRouteSuccess must take that inner type.
                        getView().getHistoryRouteSuccess(result.getResult());
                    }

                    @Override
                    public void fail(String message) {
                        getView().hideLoading();
                        getView().getHistoryRouteFail(message);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String message) {
                        getView().hideLoading();
                        getView().getHistoryRouteFail(message);
                    }
                }));
    }

}
