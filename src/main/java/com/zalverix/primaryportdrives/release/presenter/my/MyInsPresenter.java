/*
 * Loads one page of the user's insurance list, filtered by plate number, and hands the records to
 * the view. getInsList puts the paging values and plate number into an RLBody, posts it to the
 * gateway under insuranceList through UserApi, and reports either the unwrapped list or an error
 * message.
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
import com.zalverix.primaryportdrives.release.module.MyInsuranceListBean;
import com.zalverix.primaryportdrives.release.module.request.BaseData;
import com.zalverix.primaryportdrives.release.presenter.my.contract.MyInsContract;
import com.zalverix.primaryportdrives.release.tools.CommonUtils;

public class MyInsPresenter extends JDPresenter<MyInsContract.View>
        implements MyInsContract.Presenter {

    /**
     * Created once per presenter instance and used for the single request below.
     */
    private UserApi mUserApi = JDHttp.createApi(UserApi.class);

    @Override
    public void getInsList(int page, int pageSize, String plateNumber) {
        RequestJson<RLBody> requestJson = CommonUtils.addCommonParams("insuranceList");
        RLBody rlBody = new RLBody();
        // plateNumber, page and pageSize go straight into the body without checks, so the caller
        // and server decide how pages are counted.
        rlBody.setPlateNumber(plateNumber);
        rlBody.setPage(page);
        rlBody.setPageSize(pageSize);
        requestJson.setDataBody(rlBody);
        this.addSubscription(
                mUserApi.getInsList("/gapi/commonGateway/api/",requestJson)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<BaseData<MyInsuranceListBean>>() {
                    @Override
                    public void success(BaseData<MyInsuranceListBean> data) {
                        // Unwraps two levels, BaseData and then its page data, and passes only the
                        // list on, so any paging metadata is not forwarded from here.
                        mView.getInsListSuccess(data.getPageData().getList());
                    }

                    @Override
                    public void fail(String errMsg) {
                        // Fail and error both report through getInsListFail with just the message
                        // text.
                        mView.getInsListFail(errMsg);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String errMsg) {
                        mView.getInsListFail(errMsg);
                    }
                })
        );
    }
}
