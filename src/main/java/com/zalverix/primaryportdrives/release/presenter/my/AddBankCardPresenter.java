/*
 * Binds a bank card and loads the user's profile for an add-card screen. Each method builds a
 * RequestJson with CommonUtils.addCommonParams and a gateway method name, attaches an RLBody as
 * its data body, and posts it through UserApi to the common gateway path. JDTransformer switches
 * schedulers, and the subscription is handed to addSubscription. A server failure
 * (NextConsumer.fail) and a transport error (ErrorConsumer) both end at the same view error
 * method. mView, inherited from JDPresenter, is dereferenced in every callback, so a view must be
 * set when results arrive.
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
import com.zalverix.primaryportdrives.release.module.user.UserPersonalInfo;
import com.zalverix.primaryportdrives.release.presenter.my.contract.AddBankCardContract;
import com.zalverix.primaryportdrives.release.tools.CommonUtils;

public class AddBankCardPresenter extends JDPresenter<AddBankCardContract.View> implements AddBankCardContract.Presenter {
    /**
     * One UserApi proxy is created with the presenter and shared by both requests.
     */
    private UserApi mUserApi = JDHttp.createApi(UserApi.class);

    @Override
    public void addBank(String cardHolder, String bankCard, int type, String bankName, String province, String city, String district, String bankDetail) {
        // Several arguments land in differently named fields: bankName goes to affiliatedBank and
        // bankDetail goes to bankName.
        RequestJson<RLBody> params = CommonUtils.addCommonParams("bindBankCardApp");
        RLBody rLBody = new RLBody();
        rLBody.setCardHolder(cardHolder);
        rLBody.setBankCardNo(bankCard);
        rLBody.setBankCardType(type);
        rLBody.setAffiliatedBank(bankName);
        rLBody.setBankProvince(province);
        rLBody.setBankCity(city);
        rLBody.setBankDistrict(district);
        rLBody.setBankName(bankDetail);
        // The region string joins the three parts with hyphens. For example, "A", "B" and "C" give
        // "A-B-C". A null part becomes the text "null" through string concatenation.
        rLBody.setProvinceCityDistrict(province + "-" + city + "-" +district);
        params.setDataBody(rLBody);
        // Subscribing starts the request, and the resulting subscription is passed to
        // addSubscription.
        addSubscription(mUserApi.addBank("/gapi/commonGateway/api/",params)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<Object>() {
                    @Override
                    public void success(Object data) {
                        // The reply payload is ignored, and the view always receives an empty
                        // string on success.
                        mView.addBankSuccess("");
                    }

                    @Override
                    public void fail(String msg) {
                        mView.addBankError(msg);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String errorMsg) {
                        mView.addBankError(errorMsg);
                    }
                }));
    }

    @Override
    public void getUserInfo() {
        // The body is empty, so the request carries nothing beyond what addCommonParams sets.
        RequestJson<RLBody> params = CommonUtils.addCommonParams("getUserInformation");
        RLBody rLBody = new RLBody();
        params.setDataBody(rLBody);
        addSubscription(mUserApi.getUserInfo("/gapi/commonGateway/api/", params)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<UserPersonalInfo>() {
                    @Override
                    public void success(UserPersonalInfo data) {
                        mView.getUserInfoSuccess(data);
                    }

                    @Override
                    public void fail(String msg) {
                        mView.getUserInfoErr(msg);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String errorMsg) {
                        mView.getUserInfoErr(errorMsg);
                    }
                }));
    }
}
