/*
 * Loads the message title list and marks all messages as read through one gateway path, reporting
 * each outcome to the attached MessageActContract.View. Both requests follow the same steps:
 * CommonUtils builds a RequestJson named for the gateway operation, an empty NoDataBody is
 * attached, HomeApi posts it, JDTransformer.switchSchedulers is composed in, and the subscription
 * is handed to JDPresenter.addSubscription. Every outcome (success, fail or error) calls
 * disLoading before it updates the view.
 */
package com.zalverix.primaryportdrives.release.view.message.presenter;

import com.zalverix.primaryportdrives.release.api.HomeApi;
import com.zalverix.primaryportdrives.release.base.presenter.JDPresenter;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.module.MsgTitleBean;
import com.zalverix.primaryportdrives.release.module.request.NoDataBody;
import com.zalverix.primaryportdrives.release.tools.CommonUtils;
import com.zalverix.primaryportdrives.release.view.message.contract.MessageActContract;

import java.util.HashMap;
import java.util.List;

public class MessageActPresenter extends JDPresenter<MessageActContract.View> implements MessageActContract.Presenter{

    private HashMap<String, String> map;

    /**
     * One HomeApi instance, created by JDHttp when the presenter is built, serves both requests.
     */
    private HomeApi homeApi=JDHttp.createApi(HomeApi.class);
    @Override
    public void getMsgTitleList(Boolean is_loading) {
        // When is_loading is true the indicator is not shown, yet disLoading still runs on every
        // outcome; showLoading is also skipped while mView is null.
        if(!is_loading&&mView!=null)
        mView.showLoading();
        // The operation name listMessageTitle selects the gateway action, while the URL path is
        // the same for both requests.
        RequestJson requestJson = new CommonUtils<String>().geneRequestParams("listMessageTitle");
        requestJson.setDataBody(new NoDataBody());
        addSubscription(homeApi.getMsgTitleList("/gapi/commonGateway/api/",requestJson)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<List<MsgTitleBean>>() {

                    @Override
                    public void success( List<MsgTitleBean> title_list) {
                        mView.disLoading();
                        mView.showMsgTitleList(title_list);
                    }

                    // fail and error both end in handleFailMsg, so the view gets one failure path
                    // whether NextConsumer reports a failure or the stream itself errors.
                    @Override
                    public void fail(String msg) {
                        mView.disLoading();
                        mView.handleFailMsg(msg);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String msg) {
                        mView.disLoading();
                        mView.handleFailMsg(msg);
                    }
                }));
    }

    @Override
    public void addRead() {
        // Unlike getMsgTitleList, this request always shows the indicator first, and
        // changeAllReadApp asks for every message to be marked read.
        mView.showLoading();
        RequestJson requestJson = new CommonUtils<String>().geneRequestParams("changeAllReadApp");
        requestJson.setDataBody(new NoDataBody());
        addSubscription(homeApi.modifyReadStatus("/gapi/commonGateway/api/",requestJson)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<Boolean >() {
                    // The returned flag is not inspected, so any delivered value, true or false,
                    // leads to modifyReadStatus on the view.
                    @Override
                    public void success(Boolean flag) {
                        mView.disLoading();
                        mView.modifyReadStatus();
                    }

                    @Override
                    public void fail(String msg) {
                        mView.disLoading();
                        mView.handleFailMsg(msg);
                    }
                }, new ErrorConsumer(){
                    @Override
                    public void error(String msg) {
                        mView.disLoading();
                        mView.handleFailMsg(msg);
                    }})
        );
    }
}
