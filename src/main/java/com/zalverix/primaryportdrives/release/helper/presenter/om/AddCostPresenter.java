/*
 * Submits a cost record for the add-cost screen. addCost wraps the caller's AddCostBody in a
 * RequestJson carrying the stored token, version "2.0" and method name "addCostDetailApp", and
 * posts it through OrderApi to the gateway path. The AddCostView's loading indicator is shown
 * before the call. Each of the three callbacks hides it again before the matching success or
 * failure method runs.
 */
package com.zalverix.primaryportdrives.release.helper.presenter.om;

import com.zalverix.baselib.mvp.presenter.BasePresenter;
import com.zalverix.primaryportdrives.release.api.OrderApi;
import com.zalverix.primaryportdrives.release.helper.module.AddCostBody;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.tools.SPUtils;

public class AddCostPresenter extends BasePresenter<AddCostView> {

    /**
     * The body is sent as given: the presenter neither checks it nor fills in any of its fields.
     */
    public void addCost(AddCostBody body) {
        getView().showLoading();

        RequestJson<AddCostBody> requestJson = new RequestJson<>();
        requestJson.setToken(SPUtils.getToken());
        requestJson.setVersion("2.0");
        requestJson.setMethod("addCostDetailApp");
        requestJson.setDataBody(body);

        addSubscription(JDHttp.createApi(OrderApi.class).addOMCost("/gapi/commonGateway/api/",requestJson)
                .compose(JDTransformer.switchSchedulers()).subscribe(new NextConsumer<Object>() {
                    @Override
                    public void success(Object data) {
                        getView().hideLoading();
                        getView().addCostSuccess();
                    }

                    @Override
                    public void fail(String msg) {
                        getView().hideLoading();
                        getView().addCostFail(msg);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String error) {
                        getView().hideLoading();
                        getView().addCostFail(error);
                    }
                })
        );
    }

}
