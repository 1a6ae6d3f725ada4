/*
 * Fetches a page of waybills, filtered by a status band, for the OMOrderView. getOrderList fills
 * in the caller's OMOrderBody with request source "2", a StatusRangeBody chosen from statusType
 * and a ten-item PageData. It then wraps the body in a RequestJson with the stored token, version
 * "2.0" and method "listWaybillJzx", and posts it through OrderApi. The paged BasePageData of
 * ReceiveOrderBean goes to getOrderListSuccess, while fail and error both go to getOrderListFail.
 */
package com.zalverix.primaryportdrives.release.helper.presenter.om;

import com.zalverix.baselib.http.consumer.ErrorConsumer;
import com.zalverix.baselib.mvp.presenter.BasePresenter;
import com.zalverix.primaryportdrives.release.api.OrderApi;
import com.zalverix.primaryportdrives.release.helper.module.ReceiveOrderBean;
import com.zalverix.primaryportdrives.release.helper.module.body.OMOrderBody;
import com.zalverix.primaryportdrives.release.helper.module.body.StatusRangeBody;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.module.request.BasePageData;
import com.zalverix.primaryportdrives.release.module.request.PageData;
import com.zalverix.primaryportdrives.release.tools.SPUtils;

public class OMOrderPresenter extends BasePresenter<OMOrderView> {

    /**
     * 获取订单列表
     *
     * @param page       页码
     * @param statusType 状态分类，决定状态范围
     * @param body       查询条件
     */
    public void getOrderList(int page, int statusType, OMOrderBody body) {

        RequestJson<OMOrderBody> request = new RequestJson<>();
        request.setToken(SPUtils.getToken());
        request.setVersion("2.0");
        request.setMethod("listWaybillJzx");

        // The caller's body is changed in place: its request source, status range and page data
        // are overwritten, so a body reused across calls keeps the latest values. A null body
        // throws a NullPointerException here, before any request is built further or sent.
        body.setRequestSource("2");
        StatusRangeBody statusRangeBody = new StatusRangeBody();
        // Each statusType picks a min and max status. 0 gives 1 and 1, 1 gives 2 and 7, 2 gives 8
        // and 9, and 3 gives 10 and 10. Any other value matches no case, and the StatusRangeBody
        // is still attached without min or max being set here.
        switch (statusType) {
            case 0:
                statusRangeBody.setMin(1);
                statusRangeBody.setMax(1);
                break;
            case 1:
                statusRangeBody.setMin(2);
                statusRangeBody.setMax(7);
                break;
            case 2:
                statusRangeBody.setMin(8);
                statusRangeBody.setMax(9);
                break;
            case 3:
                statusRangeBody.setMin(10);
                statusRangeBody.setMax(10);
                break;
        }
        body.setStatusRange(statusRangeBody);
        PageData pageData = new PageData();
        pageData.setPage(page);
        pageData.setPageSize(10);
        body.setPageData(pageData);

        request.setDataBody(body);

        // Unlike the other presenters here, no showLoading precedes this request, yet each
        // callback still calls hideLoading.
        addSubscription(JDHttp.createApi(OrderApi.class).getOMOrderList("/gapi/commonGateway/api/", request)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<BasePageData<ReceiveOrderBean>>() {
                               @Override
                               public void success(BasePageData<ReceiveOrderBean> data) {
                                   getView().hideLoading();
                                   getView().getOrderListSuccess(data);
                               }

                               @Override
                               public void fail(String msg) {
                                   getView().hideLoading();
                                   getView().getOrderListFail(msg);
                               }
                           },
                        new ErrorConsumer() {
                            @Override
                            public void error(String error) {
                                getView().hideLoading();
                                getView().getOrderListFail(error);
                            }
                        }));
    }
}
