/*
 * Loads one page of cost records for a waybill and passes the CostListResponse to the
 * CostListView. getOrderList builds a CostListBody holding the waybill uuid and a PageData of ten
 * items. It wraps that in a RequestJson with the stored token, version "2.0" and method
 * "listCostWaybill", then posts it through OrderApi to the gateway path. Success hands the
 * response to getCostListSuccess; the fail and error callbacks both go to getCostListFail.
 */
package com.zalverix.primaryportdrives.release.helper.presenter.om;

import com.zalverix.baselib.http.consumer.ErrorConsumer;
import com.zalverix.baselib.mvp.presenter.BasePresenter;
import com.zalverix.primaryportdrives.release.api.OrderApi;
import com.zalverix.primaryportdrives.release.helper.module.CostListResponse;
import com.zalverix.primaryportdrives.release.helper.module.body.CostListBody;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.module.request.PageData;
import com.zalverix.primaryportdrives.release.tools.SPUtils;

public class CostListPresenter extends BasePresenter<CostListView> {

    /**
     * showLoading runs only when isRefresh and isAddMore are both false, yet every callback still
     * calls hideLoading. For example, isRefresh=false with isAddMore=true sends the request
     * without showing loading, and the reply then hides loading anyway.
     */
    public void getOrderList(int statusType, String uuid, boolean isRefresh,boolean isAddMore) {
        if(!isRefresh&&!isAddMore){
            getView().showLoading();
        }
        RequestJson<CostListBody> request = new RequestJson<>();
        request.setToken(SPUtils.getToken());
        request.setVersion("2.0");
        request.setMethod("listCostWaybill");

        CostListBody body = new CostListBody();
        body.setWaybillUuid(uuid);
        PageData pageData = new PageData();
        // statusType is what is sent as the page number, so a caller passing 3 asks for page 3 of
        // ten-item pages.
        pageData.setPage(statusType);
        pageData.setPageSize(10);
        body.setPageData(pageData);

        request.setDataBody(body);

        addSubscription(JDHttp.createApi(OrderApi.class).getCostList("/gapi/commonGateway/api/", request)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<CostListResponse>() {
                               @Override
                               public void success(CostListResponse response) {
                                   getView().hideLoading();
                                   getView().getCostListSuccess(response);
                               }

                               @Override
                               public void fail(String msg) {
                                   getView().hideLoading();
                                   getView().getCostListFail(msg);
                               }
                           },
                        new ErrorConsumer() {
                            @Override
                            public void error(String error) {
                                getView().hideLoading();
                                getView().getCostListFail(error);
                            }
                        }));
    }
}
