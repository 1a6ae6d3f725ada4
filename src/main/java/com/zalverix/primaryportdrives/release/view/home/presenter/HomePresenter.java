package com.zalverix.primaryportdrives.release.view.home.presenter;

import com.zalverix.primaryportdrives.release.api.HomeApi;
import com.zalverix.primaryportdrives.release.base.presenter.JDPresenter;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.module.UnreadMessageModule;
import com.zalverix.primaryportdrives.release.module.request.NoDataBody;
import com.zalverix.primaryportdrives.release.tools.CommonUtils;
import com.zalverix.primaryportdrives.release.view.home.contract.HomeContract;

import java.util.HashMap;

/**
 * =====================================
 * <p>
 * desc: 首页业务处理 <p>
 */
public class HomePresenter extends JDPresenter<HomeContract.View> implements HomeContract.Presenter {

    private HashMap<String,String> map;
    private HomeApi homeApi = JDHttp.createApi(HomeApi.class);

    /**
     * Fetches the unread count for the supply hall. No loading indicator is shown, though each
     * callback still calls disLoading.
     */
    @Override
    public void getSupplyHallUnreadMessage() {
        RequestJson<NoDataBody> json = new CommonUtils().geneRequestParams("countGoodsHallNotReadedByDriverId");
        // The call takes no parameters, but an empty NoDataBody is still set as the body.
        json.setDataBody(new NoDataBody());
        addSubscription(homeApi.getSupplyHallUnreadMessage("/gapi/commonGateway/api/", json)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<UnreadMessageModule>() {
                    @Override
                    public void success(UnreadMessageModule t) {
                        if(mView != null){
                            mView.disLoading();
                            mView.success(t);
                        }
                    }

                    @Override
                    public void fail(String message) {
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

    /**
     * Fetches the latest notice text for the current user.
     */
    @Override
    public void getNowNotice() {
        if(mView != null)
            mView.showLoading();
        RequestJson<NoDataBody> json = new CommonUtils().geneRequestParams("findNewMessageByUserId");
        json.setDataBody(new NoDataBody());
        addSubscription(homeApi.getNowNotice("/gapi/commonGateway/api/", json)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<String>() {
                    // The notice string goes to the view as received.
                    @Override
                    public void success(String t) {
                        if(mView != null)
                        mView.getNoticeSuccess(t);
                    }

                    @Override
                    public void fail(String message) {
                        if(mView != null) {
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
