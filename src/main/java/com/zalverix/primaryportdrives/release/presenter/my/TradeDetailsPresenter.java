/*
 * Fetches the details of one transaction for a view. tradeDetail puts the transaction GUID in an
 * RLBody inside the common request wrapper, posts it through UserApi, and reports the outcome to
 * the attached view. Every path ends in one view call: tradeDetailSuccess with the bean, or
 * tradeDetailFail with a message.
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
import com.zalverix.primaryportdrives.release.module.TradeDetailBean;
import com.zalverix.primaryportdrives.release.presenter.my.contract.TradeDetailsContract;
import com.zalverix.primaryportdrives.release.tools.CommonUtils;

public class TradeDetailsPresenter extends JDPresenter<TradeDetailsContract.View> implements TradeDetailsContract.Presenter {

    /**
     * API proxy built once in the constructor and reused by every tradeDetail call.
     */
    private UserApi mUserApi;

    public TradeDetailsPresenter() {
        mUserApi = JDHttp.createApi(UserApi.class);
    }

    @Override
    public void tradeDetail(String transactionGuid) {
        // CommonUtils.addCommonParams supplies the request wrapper for transactionDetailsApp. The
        // body has to be set on it before the request is sent below.
        RequestJson<RLBody> requestJson = CommonUtils.addCommonParams("transactionDetailsApp");
        RLBody body = new RLBody();
        body.setTransactionGuid(transactionGuid);
        requestJson.setDataBody(body);
        // The gateway path is fixed. The subscription goes to addSubscription from JDPresenter,
        // and the shared JDTransformer is applied before subscribing.
        addSubscription(mUserApi.getTradeDetails("/gapi/commonGateway/api/", requestJson)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<TradeDetailBean>() {
                    @Override
                    public void success(TradeDetailBean data) {
                        mView.tradeDetailSuccess(data);
                    }
                    @Override
                    public void fail(String msg) {
                        // A fail result and a stream error both reach tradeDetailFail, so the view
                        // cannot tell them apart.
                        mView.tradeDetailFail(msg);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String msg) {
                        mView.tradeDetailFail(msg);
                    }
                }));
    }
}
