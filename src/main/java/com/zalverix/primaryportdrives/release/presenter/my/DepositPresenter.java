/*
 * Handles withdrawal for the driver. It offers two independent gateway requests: one checks the
 * payment password and one creates a withdrawal transaction. Both build an RLBody request through
 * addCommonParams and send it through the shared UserApi proxy. Each reports to the view through a
 * paired success and error callback, and the presenter itself does not require validatePayPd to
 * run before WithDraw.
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
import com.zalverix.primaryportdrives.release.presenter.my.contract.DepositContract;
import com.zalverix.primaryportdrives.release.tools.CommonUtils;

/**
 * 提现的presenter
 */

public class DepositPresenter extends JDPresenter<DepositContract.View>
        implements DepositContract.Presenter {
    /**
     * One API proxy is shared by both requests.
     */
    private UserApi mUserApi = JDHttp.createApi(UserApi.class);

    @Override
    public void WithDraw(String driverId, String bankCardNo, String totalAmount) {

        RequestJson<RLBody> json = CommonUtils.addCommonParams("createWithdrawTransaction");
        RLBody body = new RLBody();
        // The driver id is sent in the account GUID field. The amount stays a string, so no
        // numeric check happens in this method.
        body.setAccountGuid(driverId);
        body.setBankCardNo(bankCardNo);
        body.setTotalAmount(totalAmount);
        json.setDataBody(body);

        // The reply is typed as String and passed to WithDrawSuccess as received.
        addSubscription(mUserApi
                .withDraw("/gapi/commonGateway/api/", json)
                .compose(JDTransformer.<String>switchSchedulers())
                .subscribe(new NextConsumer<String>() {
                    @Override
                    public void success(String data) {
                        mView.WithDrawSuccess(data);
                    }

                    @Override
                    public void fail(String errorMessage) {
                        // Server-reported failures and ErrorConsumer errors both reach
                        // WithDrawError with their message.
                        mView.WithDrawError(errorMessage);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String errorMessage) {
                        mView.WithDrawError(errorMessage);
                    }
                }));
    }

    @Override
    public void validatePayPd(String payPd) {

        RequestJson<RLBody> json = CommonUtils.addCommonParams("validatePayPwd");
        RLBody body = new RLBody();
        body.setPaymentPassword(payPd);
        json.setDataBody(body);

        // The reply is typed as Boolean.
        addSubscription(mUserApi
                .validatePayPd("/gapi/commonGateway/api/",json)
                .compose(JDTransformer.<Boolean>switchSchedulers())
                .subscribe(new NextConsumer<Boolean>() {
            @Override
            public void success(Boolean data) {
                // The view receives an empty string whatever Boolean the reply carries. Only the
                // fail and error paths below report a rejected password.
                mView.validatePayPdSuccess("");
            }

            @Override
            public void fail(String errorMessage) {
                mView.validatePayPdError(errorMessage);
            }
        }, new ErrorConsumer() {
            @Override
            public void error(String errorMessage) {
                mView.validatePayPdError(errorMessage);
            }
        }));
    }
}
