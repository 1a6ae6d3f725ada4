/*
 * Loads one driver account entry's details by id and hands them to the bill-details view.
 * getBillDetail parses the id and wraps it in an AccountSheetBody under the
 * getDriverAccountDetailApp operation. It posts that body through HomeApi to the common gateway
 * and routes the BillDetailsModule or an error message to the view's callbacks.
 */
package com.zalverix.primaryportdrives.release.view.home.presenter;

import com.zalverix.primaryportdrives.release.api.HomeApi;
import com.zalverix.primaryportdrives.release.base.presenter.JDPresenter;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.module.BillDetailsModule;
import com.zalverix.primaryportdrives.release.module.request.AccountSheetBody;
import com.zalverix.primaryportdrives.release.tools.CommonUtils;
import com.zalverix.primaryportdrives.release.view.home.contract.BillDetailsContract;

import java.util.HashMap;

public class BillDetailsPresenter extends JDPresenter<BillDetailsContract.View> implements BillDetailsContract.Presenter {

    private HomeApi homeApi = JDHttp.createApi(HomeApi.class);
    private HashMap<String, String> map;

    @Override
    public void getBillDetail(String id) {
        // mView is used without a null check here and in every callback, so a view has to be
        // attached when the call is made and when the reply comes back.
        mView.showLoading();
        RequestJson requestJson = new CommonUtils<AccountSheetBody>()
                .geneRequestParams("getDriverAccountDetailApp");
        AccountSheetBody accountSheetBody = new AccountSheetBody();
        // id must be a decimal integer string: "42" sets 42, while "" or "abc" makes
        // Integer.parseInt throw NumberFormatException after showLoading has run and before any
        // request is sent.
        accountSheetBody.setId(Integer.parseInt(id));
        requestJson.setDataBody(accountSheetBody);
        // Reuses AccountSheetBody with only id set; the driver and date-range fields stay unset
        // for this lookup.
        addSubscription(
                homeApi.getBillDetails("/gapi/commonGateway/api/", requestJson)
                        .compose(JDTransformer.<BillDetailsModule>switchSchedulers())
                        .subscribe(new NextConsumer<BillDetailsModule>() {
                            @Override
                            public void success(BillDetailsModule billDetailsModule) {
                                mView.disLoading();
                                mView.success(billDetailsModule);
                            }

                            // Both failure paths hide loading and show the message, in opposite
                            // orders.
                            @Override
                            public void fail(String message) {
                                mView.error(message);
                                mView.disLoading();
                            }
                        }, new ErrorConsumer() {
                            @Override
                            public void error(String message) {
                                mView.disLoading();
                                mView.error(message);
                            }
                        })
        );
    }
}
