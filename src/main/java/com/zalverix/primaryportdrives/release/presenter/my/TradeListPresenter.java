/*
 * Loads one page of account flow records. getTradeList packs the page number, a fixed page size
 * and the account GUID into an RLBody, posts it through UserApi, and passes the returned PageData
 * of TradeBean to the view. Both the fail callback and the error callback end in
 * getTradeListError.
 */
package com.zalverix.primaryportdrives.release.presenter.my;

import com.zalverix.primaryportdrives.release.api.UserApi;
import com.zalverix.primaryportdrives.release.base.presenter.JDPresenter;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RLBody;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.module.TradeBean;
import com.zalverix.primaryportdrives.release.module.request.PageData;
import com.zalverix.primaryportdrives.release.presenter.my.contract.TradeListContract;
import com.zalverix.primaryportdrives.release.tools.CommonUtils;

public class TradeListPresenter extends JDPresenter<TradeListContract.View> implements TradeListContract.Presenter {
    /**
     * API proxy created in the constructor and shared by every page request.
     */
    private UserApi mUserApi;

    public TradeListPresenter() {
        mUserApi = JDHttp.createApi(UserApi.class);
    }

    @Override
    public void getTradeList(int page, String accountGuid) {
        RequestJson<RLBody> requestJson = CommonUtils.addCommonParams("pageAccountFlowApp");
        RLBody body = new RLBody();
        PageData pageData = new PageData();
        pageData.setPage(page);
        // Page size is always 10. Callers choose only the page number, which is passed through
        // unchanged with no range check.
        pageData.setPageSize(10);
        // PageData is used raw here as part of the request, while the response is typed as
        // PageData<TradeBean>.
        body.setPageData(pageData);
        body.setAccountGuid(accountGuid);
        requestJson.setDataBody(body);
        // Same fixed gateway path as the other requests. The subscription is handed to
        // addSubscription from JDPresenter.
        addSubscription(mUserApi.getTradeList("/gapi/commonGateway/api/", requestJson)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<PageData<TradeBean>>() {
                    @Override
                    public void success(PageData<TradeBean> data) {
                        mView.getTradeListSuccess(data);
                    }

                    @Override
                    public void fail(String msg) {
                        // Fail results and stream errors share getTradeListError, so the view sees
                        // one failure path.
                        mView.getTradeListError(msg);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String msg) {
                        mView.getTradeListError(msg);
                    }
                }));
    }
}
