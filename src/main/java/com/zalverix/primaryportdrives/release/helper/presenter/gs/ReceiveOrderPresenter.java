/*
 * Loads one page of received waybills through "listReceiveWaybillJzx", filtered by a
 * ReceiveOrderBody from the caller. It passes the BasePageData page, or the failure text, to
 * ReceiveOrderView. The page size is fixed at ten. The caller picks the page number and whether
 * the call is a first load, a refresh or a load-more. Only a first load shows the loading dialog,
 * but every outcome hides it.
 */
package com.zalverix.primaryportdrives.release.helper.presenter.gs;

import com.zalverix.baselib.mvp.presenter.BasePresenter;
import com.zalverix.primaryportdrives.release.api.OrderApi;
import com.zalverix.primaryportdrives.release.helper.module.ReceiveOrderBean;
import com.zalverix.primaryportdrives.release.helper.module.body.ReceiveOrderBody;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.module.request.BasePageData;
import com.zalverix.primaryportdrives.release.module.request.PageData;
import com.zalverix.primaryportdrives.release.tools.SPUtils;

public class ReceiveOrderPresenter extends BasePresenter<ReceiveOrderView> {

    /**
     * selectReceiveOrder must be non-null because its page data is overwritten on each call, e.g.
     * page 2 with size 10 is written into it before sending.
     */
    public void getOrderList(int page, boolean isRefresh, boolean isLoadMore, ReceiveOrderBody selectReceiveOrder) {
        //刷新和加载更多不用显示dialog
        if (!isRefresh && !isLoadMore){
            getView().showLoading();
        }

        RequestJson<ReceiveOrderBody> requestJson = new RequestJson<>();
        requestJson.setToken(SPUtils.getToken());
        requestJson.setVersion("2.0");
        requestJson.setMethod("listReceiveWaybillJzx");

        // The request carries a PageData, while the reply arrives as a BasePageData; the two page
        // types are separate here.
        PageData pageData = new PageData<>();
        pageData.setPage(page);
        pageData.setPageSize(10);
        selectReceiveOrder.setPageData(pageData);
        requestJson.setDataBody(selectReceiveOrder);

        addSubscription(JDHttp.createApi(OrderApi.class).getReceiveOrderList("/gapi/commonGateway/api/", requestJson)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<BasePageData<ReceiveOrderBean>>() {
                    @Override
                    public void success(BasePageData<ReceiveOrderBean> pageData) {
                        getView().hideLoading();
                        // The view gets the page wrapper but is not told whether this was a
                        // refresh or a load-more, so it must track that itself.
                        getView().getOrderListSuccess(pageData);
                    }

                    @Override
                    public void fail(String message) {
                        getView().hideLoading();
                        getView().getOrderListFail(message);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String e) {
                        getView().hideLoading();
                        getView().getOrderListFail(e);
                    }
                }));
    }
}
