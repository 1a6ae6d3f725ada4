/*
 * Fetches the user's basic account info for the wallet screen. getAccountBaseInfo posts an empty
 * RLBody under accountBasicInfo to the gateway through UserApi, then passes the decoded
 * AccountBasicInfoBean to the view or reports an error message.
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
import com.zalverix.primaryportdrives.release.module.AccountBasicInfoBean;
import com.zalverix.primaryportdrives.release.presenter.my.contract.MyWalletContract;
import com.zalverix.primaryportdrives.release.tools.CommonUtils;

/**
 * 我的 → 钱包 → 数据处理
 */
public class MyWalletPresenter extends JDPresenter<MyWalletContract.View>
        implements MyWalletContract.Presenter {

    /**
     * Created once per presenter instance.
     */
    private UserApi mUserApi = JDHttp.createApi(UserApi.class);

    @Override
    public void getAccountBaseInfo() {
        RequestJson<RLBody> requestJson = CommonUtils.addCommonParams("accountBasicInfo");
        // An empty RLBody is attached, so the request still carries a data body even though no
        // fields are set.
        requestJson.setDataBody(new RLBody());
        this.addSubscription(
                mUserApi.getAccountBaseInfo("/gapi/commonGateway/api/",requestJson)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<AccountBasicInfoBean>() {
                    @Override
                    public void success(AccountBasicInfoBean data) {
                        // The bean is handed over with no null or content check.
                        mView.getAccountBaseInfoSuccess(data);
                    }

                    @Override
                    public void fail(String errMsg) {
                        // Fail and error both report through getAccountBaseInfoError with just the
                        // message text.
                        mView.getAccountBaseInfoError(errMsg);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String errMsg) {
                        mView.getAccountBaseInfoError(errMsg);
                    }
                })
        );
    }
}
