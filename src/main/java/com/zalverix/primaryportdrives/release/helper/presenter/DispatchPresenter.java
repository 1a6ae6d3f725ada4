/*
 * Sends an order's details to the common gateway as the addDispatchWaybill call and reports the
 * outcome to a DispatchView. dispatch shows the loading state and wraps the bean in a RequestJson
 * with the stored token and version "2.0". It then subscribes to HelperApi.dispatch, and each of
 * the three callbacks hides loading before it reports.
 */
package com.zalverix.primaryportdrives.release.helper.presenter;

import com.zalverix.baselib.mvp.presenter.BasePresenter;
import com.zalverix.primaryportdrives.release.api.HelperApi;
import com.zalverix.primaryportdrives.release.helper.module.OrderDetailsBean;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.tools.SPUtils;

public class DispatchPresenter extends BasePresenter<DispatchView> {
    public void dispatch(OrderDetailsBean bean){
        getView().showLoading();
        RequestJson<OrderDetailsBean> body = new RequestJson<>();
        body.setToken(SPUtils.getToken());
        body.setVersion("2.0");
        body.setMethod("addDispatchWaybill");
        body.setDataBody(bean);
        // The response is typed as Object and not read: success passes an empty string to
        // dispatchSuccess, so the view gets no server data on success.
        addSubscription(JDHttp.createApi(HelperApi.class).dispatch("/gapi/commonGateway/api/",body)
                .compose(JDTransformer.<Object>switchSchedulers()).subscribe(new NextConsumer<Object>() {
                    @Override
                    public void success(Object result) {
                        getView().hideLoading();
                        getView().dispatchSuccess("");
                    }

                    @Override
                    public void fail(String message) {
                        getView().hideLoading();
                        getView().dispatchFail(message);
                    }
                },new ErrorConsumer() {
                    @Override
                    public void error(String message) {
                        getView().hideLoading();
                        getView().dispatchFail(message);
                    }
                })
        );
    }
}
