/*
 * Lists the user's bound bank cards and unbinds one by card number. Both requests use
 * addCommonParams with an RLBody, the shared gateway path and addSubscription. getMyBankList hands
 * the view only the list from the paged reply, while jieBangBankCard reports success with an empty
 * string. After an unbind the presenter does not reload the list, so the view has to call
 * getMyBankList again to show the change.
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
import com.zalverix.primaryportdrives.release.module.MyBankBean;
import com.zalverix.primaryportdrives.release.module.request.PageData;
import com.zalverix.primaryportdrives.release.presenter.my.contract.MyBankCardContract;
import com.zalverix.primaryportdrives.release.tools.CommonUtils;

public class MyBankCardPresenter extends JDPresenter<MyBankCardContract.View> implements MyBankCardContract.Presenter {

    private UserApi mUserApi = JDHttp.createApi(UserApi.class);

    @Override
    public void getMyBankList(int pageNumber, int pageSize) {
        // The listing body is an empty RLBody; only the common parameters and the listBankCardApp
        // method name are sent.
        RequestJson<RLBody> requestJson = CommonUtils.addCommonParams("listBankCardApp");
        requestJson.setDataBody(new RLBody());
        addSubscription(mUserApi.getMyBankList("/gapi/commonGateway/api/", requestJson).compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<PageData<MyBankBean>>() {
                    @Override
                    public void success(PageData<MyBankBean> data) {
                        // Only PageData.getList() reaches the view, so the other fields of the
                        // paged reply are dropped here.
                        mView.getMyBankListSuccess(data.getList());
                    }

                    @Override
                    public void fail(String message) {
                        mView.getMyBankListError(message);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String message) {
                        mView.getMyBankListError(message);
                    }
                }));
    }

    @Override
    public void jieBangBankCard(String bankCardNo) {
        RequestJson<RLBody> requestJson = CommonUtils.addCommonParams("unbindBackCardApp");
        RLBody rlBody = new RLBody();
        // The card number is the only field set; it identifies which bound card to remove.
        rlBody.setBankCardNo(bankCardNo);
        requestJson.setDataBody(rlBody);
        addSubscription(mUserApi.jieBangBankCard("/gapi/commonGateway/api/", requestJson).compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<Boolean>() {
                    @Override
                    public void success(Boolean data) {
                        // The Boolean reply is not inspected; success is reported with an empty
                        // string.
                        mView.jieBangBankCardSuccess("");
                    }

                    @Override
                    public void fail(String message) {
                        // Failures from either consumer reach jieBangBankCardError with their
                        // message.
                        mView.jieBangBankCardError(message);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String message) {
                        mView.jieBangBankCardError(message);
                    }
                }));
    }
}
