/*
 * Sends a "refuseDispatchWaybill" command for one waybill uuid and tells RefuseOrderView whether
 * it succeeded. It follows AcceptOrderPresenter step for step and differs only in the method name,
 * the API call and the view callbacks. The reply payload is ignored.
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

public class RefuseOrderPresenter extends BasePresenter<RefuseOrderView> {

    /**
     * The loading dialog opened here is closed on each of the three outcomes, before refuseSuccess
     * or refuseFail runs.
     */
    public void refuse(String uuid) {
        getView().showLoading();

        RequestJson<OperateOrderBody> jsonBody = new RequestJson<>();
        jsonBody.setToken(SPUtils.getToken());
        jsonBody.setVersion("2.0");
        jsonBody.setMethod("refuseDispatchWaybill");

        OperateOrderBody orderBody = new OperateOrderBody();
        orderBody.setUuid(uuid);

        jsonBody.setDataBody(orderBody);

        addSubscription(JDHttp.createApi(OrderApi.class).refuseOrder("/gapi/commonGateway/api/", jsonBody)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<Object>() {
                    // Any payload counts as success; only fail or error reports a problem to the
                    // view.
                    @Override
                    public void success(Object result) {
                        getView().hideLoading();
                        getView().refuseSuccess();
                    }

                    @Override
                    public void fail(String message) {
                        getView().hideLoading();
                        getView().refuseFail(message);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String e) {
                        getView().hideLoading();
                        getView().refuseFail(e);
                    }
                }));
    }
}
