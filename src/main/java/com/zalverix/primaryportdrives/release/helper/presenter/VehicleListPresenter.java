/*
 * Requests the "dispatchCarList" gateway method for a given carrier type, using the saved token
 * and version "2.0". It delivers the whole VMCarResponse, or the failure text, to VehicleListView.
 * Each outcome calls hideLoading, although this method never calls showLoading itself.
 */
package com.zalverix.primaryportdrives.release.helper.presenter;

import com.zalverix.baselib.mvp.presenter.BasePresenter;
import com.zalverix.primaryportdrives.release.api.HelperApi;
import com.zalverix.primaryportdrives.release.helper.module.VMCarResponse;
import com.zalverix.primaryportdrives.release.helper.module.body.GetCarListBody;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.tools.SPUtils;

public class VehicleListPresenter extends BasePresenter<VehicleListView> {

    public void getCarList(int type) {
        RequestJson<GetCarListBody> requestJson = new RequestJson<>();
        requestJson.setToken(SPUtils.getToken());
        requestJson.setVersion("2.0");
        requestJson.setMethod("dispatchCarList");

        GetCarListBody carListBody = new GetCarListBody();
        // The carrier type is sent as a string, e.g. type 1 becomes "1".
        carListBody.setCarrierType(type + "");

        requestJson.setDataBody(carListBody);

        addSubscription(JDHttp.createApi(HelperApi.class).getCarList("/gapi/commonGateway/api/", requestJson)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<VMCarResponse>() {
                    @Override
                    public void success(VMCarResponse result) {
                        getView().hideLoading();
                        // The response object goes to the view unwrapped, so the view reads the
                        // list out of it.
                        getView().getCarListSuccess(result);
                    }

                    @Override
                    public void fail(String message) {
                        getView().hideLoading();
                        getView().getCarListFail(message);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String e) {
                        getView().hideLoading();
                        getView().getCarListFail(e);
                    }
                }));
    }
}
