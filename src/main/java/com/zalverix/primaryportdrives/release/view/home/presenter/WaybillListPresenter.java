/*
 * Builds a paged waybill query from the caller's filters and posts it through HomeApi on switched
 * schedulers. It then sends the page of results, or an error message, back to the attached view.
 * The view can detach while the request is in flight, so every callback checks mView before
 * touching it. The subscription is handed to addSubscription from the JDPresenter base class.
 */
package com.zalverix.primaryportdrives.release.view.home.presenter;

import com.zalverix.primaryportdrives.release.api.HomeApi;
import com.zalverix.primaryportdrives.release.base.presenter.JDPresenter;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.module.WaybillListModule;
import com.zalverix.primaryportdrives.release.module.request.PageData;
import com.zalverix.primaryportdrives.release.module.request.WaybillBody;
import com.zalverix.primaryportdrives.release.tools.CommonUtils;
import com.zalverix.primaryportdrives.release.view.home.contract.WaybillListContract;

public class WaybillListPresenter extends JDPresenter<WaybillListContract.View> implements WaybillListContract.Presenter {
    private HomeApi homeApi = JDHttp.createApi(HomeApi.class);

    @Override
    public void getWaybillList(String status, String authorizeName, String ladingNo, String startAddress, String endAddress, int page, boolean showLoading) {
        // The spinner appears only when the caller asks for it and a view is attached, yet all
        // three callbacks call disLoading whatever showLoading was.
        if (showLoading && mView != null){
            mView.showLoading();
        }
        RequestJson json = new CommonUtils<>().geneRequestParams("getWaybillListApp");
        WaybillBody body = new WaybillBody();
        body.setAuthorizeName(authorizeName);
        body.setLadingNo(ladingNo);
        body.setStartAddress(startAddress);
        body.setEndAddress(endAddress);
        // status must be a decimal integer string, so "2" becomes 2; null or non-numeric text
        // makes Integer.parseInt throw NumberFormatException before any request is built or sent.
        body.setStatus(Integer.parseInt(status));

        PageData pageData = new PageData();
        pageData.setPage(page);
        // Page size is fixed at 10 rows per request, so only the page number changes between
        // calls.
        pageData.setPageSize(10);

        body.setPageData(pageData);

        json.setDataBody(body);
        // The JSON wrapper carries the method name set above plus the filter body with its paging,
        // and is posted to the common gateway path.
        addSubscription(homeApi.getWaybillList("/gapi/commonGateway/api/",json)
                .compose(JDTransformer.<PageData<WaybillListModule>>switchSchedulers())
                .subscribe(new NextConsumer<PageData<WaybillListModule>>() {
                    @Override
                    public void success(PageData<WaybillListModule> data) {
                        // Skipped when the view has detached while the request was running.
                        if (mView != null){
                            mView.disLoading();
                            mView.success(data);
                        }
                    }

                    // fail gets a message in place of data. Here the error is shown before the
                    // spinner is hidden, the reverse order of the other two callbacks.
                    @Override
                    public void fail(String msg) {
                        if (mView != null){
                            mView.error(msg);
                            mView.disLoading();
                        }
                    }
                }, new ErrorConsumer() {
                    // ErrorConsumer passes a message string here when the stream itself errors.
                    @Override
                    public void error(String msg) {
                        if (mView != null){
                            mView.disLoading();
                            mView.error(msg);
                        }
                    }
                }));
    }
}
