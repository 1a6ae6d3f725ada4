/*
 * Fetches one waybill's details through the "getWaybillJzx" gateway method, looked up by uuid. It
 * passes the inner result, or the failure text, to OrderDetailsView. The envelope is built like
 * the other order commands, with the saved token and version "2.0". Loading is shown first and
 * hidden before each callback.
 */
package com.zalverix.primaryportdrives.release.helper.presenter.gs;

import com.zalverix.baselib.mvp.presenter.BasePresenter;
import com.zalverix.primaryportdrives.release.api.OrderApi;
import com.zalverix.primaryportdrives.release.helper.module.OrderDetailsResponse;
import com.zalverix.primaryportdrives.release.helper.module.body.OperateOrderBody;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.tools.SPUtils;

public class OrderDetailsPresenter extends BasePresenter<OrderDetailsView> {

    public void getDetails(String uuid) {
        getView().showLoading();

        // Despite its name, jsonBody is the same RequestJson envelope the other presenters call
        // requestJson.
        RequestJson<OperateOrderBody> jsonBody = new RequestJson<>();
        jsonBody.setToken(SPUtils.getToken());
        jsonBody.setVersion("2.0");
        jsonBody.setMethod("getWaybillJzx");

        OperateOrderBody orderBody = new OperateOrderBody();
        orderBody.setUuid(uuid);

        jsonBody.setDataBody(orderBody);

        addSubscription(JDHttp.createApi(OrderApi.class).getGSOrderDetails("/gapi/commonGateway/api/", jsonBody)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<OrderDetailsResponse>() {
                    @Override
                    public void success(OrderDetailsResponse detailsResponse) {
                        getView().hideLoading();
                        // The view receives getResult() of the response, not the response itself,
                        // so fields outside result never reach it.
                        getView().getDetailsSuccess(detailsResponse.getResult());
                    }

                    @Override
                    public void fail(String message) {
                        getView().hideLoading();
                        getView().getDetailsFail(message);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String e) {
                        getView().hideLoading();
                        getView().getDetailsFail(e);
                    }
                }));
    }
}
