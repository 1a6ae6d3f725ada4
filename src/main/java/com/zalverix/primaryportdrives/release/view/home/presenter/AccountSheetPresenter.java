/*
 * Requests a driver's account summary over a transport-date range and delivers it to the
 * account-sheet view. The single method shows loading and builds an AccountSheetBody holding the
 * driver id and a nested TransportDateRangeBean. It posts that body through HomeApi to the common
 * gateway under the getDriverAccountSummaryApp operation, then reports the AccountSheetBean or an
 * error message to the view.
 */
package com.zalverix.primaryportdrives.release.view.home.presenter;

import com.zalverix.primaryportdrives.release.api.HomeApi;
import com.zalverix.primaryportdrives.release.base.presenter.JDPresenter;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.module.AccountSheetBean;
import com.zalverix.primaryportdrives.release.module.request.AccountSheetBody;
import com.zalverix.primaryportdrives.release.tools.CommonUtils;
import com.zalverix.primaryportdrives.release.view.home.contract.AccountSheetContract;

public class AccountSheetPresenter extends JDPresenter<AccountSheetContract.View> implements AccountSheetContract.Presenter {
    private HomeApi homeApi = JDHttp.createApi(HomeApi.class);

    @Override
    public void getDriverAccountSummaryApp(String driverUserId, long start, long end) {
        // Skipped when no view is attached; the callbacks check mView again because it may be null
        // by the time the reply arrives.
        if(mView != null)
            mView.showLoading();
        RequestJson requestJson = new CommonUtils<AccountSheetBody>()
                .geneRequestParams("getDriverAccountSummaryApp");
        AccountSheetBody accountSheetBody = new AccountSheetBody();
        accountSheetBody.setDriverUserId(driverUserId);
        // The range is a separate nested object set on the body; start and end are stored as
        // given, with no ordering check and no unit conversion here.
        AccountSheetBody.TransportDateRangeBean transportDateRangeBean = new AccountSheetBody.TransportDateRangeBean();
        transportDateRangeBean.setStart(start);
        transportDateRangeBean.setEnd(end);
        accountSheetBody.setTransportDateRange(transportDateRangeBean);
        requestJson.setDataBody(accountSheetBody);
        addSubscription(
                homeApi.getDriverAccountSummaryApp("/gapi/commonGateway/api/",requestJson)
                        .compose(JDTransformer.<AccountSheetBean>switchSchedulers())
                        .subscribe(new NextConsumer<AccountSheetBean>() {
                            @Override
                            public void success(AccountSheetBean accountSheetBean) {
                                if(mView != null) {
                                    mView.disLoading();
                                    // The bean is passed to the view exactly as parsed; this
                                    // presenter does no totals or formatting of its own.
                                    mView.success(accountSheetBean);
                                }
                            }

                            // Both failure paths end with loading hidden and the message shown;
                            // they differ only in call order.
                            @Override
                            public void fail(String message) {
                                if(mView != null){
                                    mView.error(message);
                                    mView.disLoading();
                                }
                            }
                        },new ErrorConsumer() {
                            @Override
                            public void error(String message) {
                                if(mView != null){
                                    mView.disLoading();
                                    mView.error(message);
                                }
                            }
                        })
        );
    }
}
