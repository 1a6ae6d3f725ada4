/*
 * Requests one page of the driver's transaction bill list and hands it to the attached view.
 * getBillList builds a RequestJson tagged with an operation name and fills an AccountSheetBody
 * with paging, driver and assignment filters, and a transport date range. It then posts the
 * request through HomeApi and the scheduler transformer and registers the subscription with
 * addSubscription from JDPresenter. Each callback checks mView for null first, so a response that
 * arrives after mView is cleared does nothing.
 */
package com.zalverix.primaryportdrives.release.view.home.presenter;

import com.zalverix.primaryportdrives.release.api.HomeApi;
import com.zalverix.primaryportdrives.release.base.presenter.JDPresenter;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.module.BillListModule;
import com.zalverix.primaryportdrives.release.module.request.AccountSheetBody;
import com.zalverix.primaryportdrives.release.module.request.PageData;
import com.zalverix.primaryportdrives.release.tools.CommonUtils;
import com.zalverix.primaryportdrives.release.view.home.contract.BillListContract;

import java.util.HashMap;

/*****
 *
 *  交易账单
 */
public class BillListPresenter extends JDPresenter<BillListContract.View> implements BillListContract.Presenter {

    private HashMap<String,String> map;
    /**
     * One API proxy is created per presenter instance and reused for every call it makes.
     */
    private HomeApi homeApi = JDHttp.createApi(HomeApi.class);

    @Override
    public void getBillList(String driverUserId, int waybillAssignType, String assignUserId, long start,
                            long end, int page, boolean isShowLoading) {
        // Callers pass false to fetch without the loading indicator. Unlike the callbacks, this
        // branch does not check mView for null, so the view must be attached when isShowLoading is
        // true.
        if(isShowLoading)
            mView.showLoading();
        // Every request in these presenters posts to the same gateway path, so this operation name
        // is the part that differs between calls.
        RequestJson<AccountSheetBody> json = new CommonUtils().geneRequestParams("getPageDriverAccountApp");
        AccountSheetBody body = new AccountSheetBody();
        PageData data = new PageData();
        data.setPage(page);
        // The page size is fixed at 10, and only the page number comes from the caller.
        data.setPageSize(10);
        body.setPageData(data);
        body.setDriverUserId(driverUserId);
        body.setWaybillAssignType(waybillAssignType);
        body.setAssignUserId(assignUserId );
        // start and end are copied in as given; nothing here checks that start is not after end.
        AccountSheetBody.TransportDateRangeBean transportDateRangeBean=new AccountSheetBody.TransportDateRangeBean();
        transportDateRangeBean.setStart(start);
        transportDateRangeBean.setEnd(end);
        body.setTransportDateRange(transportDateRangeBean);
        json.setDataBody(body);
        // The transformer is applied before subscribing, so the callbacks run on whatever
        // scheduler JDTransformer selects, and the base presenter keeps the returned subscription.
        addSubscription(homeApi.getBillList("/gapi/commonGateway/api/", json)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<PageData<BillListModule>>() {
                    @Override
                    public void success(PageData<BillListModule> t) {
                        // Loading is dismissed before the page is delivered, so the view has left
                        // its loading state when it renders the rows.
                        if(mView != null){
                            mView.disLoading();
                            mView.success(t);
                        }
                    }

                    @Override
                    public void fail(String message) {
                        // Whichever failure path fires, the view ends with the message shown and
                        // loading dismissed, though the two calls come in opposite orders in fail
                        // and error.
                        if(mView != null){
                            mView.error(message);
                            mView.disLoading();
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String e) {
                        if(mView != null){
                            mView.disLoading();
                            mView.error(e);
                        }
                    }
                }));
    }
}
