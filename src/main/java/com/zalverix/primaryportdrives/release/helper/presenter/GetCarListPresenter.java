/*
 * Requests the dispatch car list for a plate number and a filter type, and hands the VMCarResponse
 * or a failure message to a GetCarListView. getCarList builds a GetCarListBody with the plate
 * number, carrier type "1" and an online status derived from type. It wraps that body in a version
 * "2.0" RequestJson under method dispatchCarList and subscribes to HelperApi.getCarList. Every
 * callback hides loading, but this method never shows it, so showing it is left to the caller.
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

public class GetCarListPresenter extends BasePresenter<GetCarListView> {

    public void getCarList(int type,String harn){
        RequestJson<GetCarListBody> body = new RequestJson<>();
        body.setToken(SPUtils.getToken());
        body.setVersion("2.0");
        body.setMethod("dispatchCarList");
        GetCarListBody listBody = new GetCarListBody();
        // harn goes into the plate number field as given, with no null or empty check.
        listBody.setPlateNumber(harn);
        listBody.setCarrierType("1");

        // 1 - 所有在网车车辆数  2 - 离线车辆数   3 - 在线运行车辆及在线停车车辆数
        switch (type){
            case 1 :
                listBody.setOnlineStatus("1");
                break;
            case 2 :
                listBody.setOnlineStatus("0");
                break;
            case 3 :
                listBody.setOnlineStatus("1");
                break;
        }

        body.setDataBody(listBody);
        addSubscription(JDHttp.createApi(HelperApi.class).getCarList("/gapi/commonGateway/api/",body)
                .compose(JDTransformer.<VMCarResponse>switchSchedulers())
                .subscribe(new NextConsumer<VMCarResponse>() {
            @Override
            public void success(VMCarResponse result) {
                getView().hideLoading();
                getView().getCarListSuccess(result);
            }

            @Override
            public void fail(String message) {
                getView().hideLoading();
                getView().getCarListFail(message);
            }
        },new ErrorConsumer() {
            @Override
            public void error(String message) {
                getView().hideLoading();
                getView().getCarListFail(message);
            }
        }));
    }

}
