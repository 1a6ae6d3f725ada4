/*
 * Sends an "acceptWaybill" command for a single waybill identified by its uuid, then tells
 * AcceptOrderView whether it worked. The reply is typed as Object and ignored, so success carries
 * no data. Loading is shown at the start and hidden before either acceptSuccess or acceptFail is
 * called.
 */
package com.zalverix.primaryportdrives.release.helper.presenter.gs;

import com.zalverix.baselib.mvp.presenter.BasePresenter;
import com.zalverix.primaryportdrives.release.api.OrderApi;
import com.zalverix.primaryportdrives.release.helper.module.body.OperateOrderBody;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.tools.SPUtils;

public class AcceptOrderPresenter extends BasePresenter<AcceptOrderView> {

    /**
     * uuid is sent as given, with no local check for null or empty values; any rejection comes
     * back through fail or error.
     */
    public void accept(String uuid) {
        getView().showLoading();

        RequestJson<OperateOrderBody> requestJson = new RequestJson<>();
        requestJson.setToken(SPUtils.getToken());
        requestJson.setVersion("2.0");
        requestJson.setMethod("acceptWaybill");

        OperateOrderBody orderBody = new OperateOrderBody();
        orderBody.setUuid(uuid);

        requestJson.setDataBody(orderBody);

        addSubscription(JDHttp.createApi(OrderApi.class).acceptOrder("/gapi/commonGateway/api/", requestJson)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<Object>() {
                    @Override
                    public void success(Object result) {
                        getView().hideLoading();
                        getView().acceptSuccess();
                    }

                    @Override
                    public void fail(String message) {
                        getView().hideLoading();
                        getView().acceptFail(message);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String e) {
                        getView().hideLoading();
                        getView().acceptFail(e);
                    }
                }));
    }
}
