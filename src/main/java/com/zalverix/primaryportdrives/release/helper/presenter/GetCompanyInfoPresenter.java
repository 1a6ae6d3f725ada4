/*
 * Fetches company information through the viewCompanyInfoForAppDispatch gateway method and passes
 * the CompanyInfoBean or a failure message to a GetCompanyInfoView. getCompanyInfo takes no
 * parameters: it sends an empty NoDataBody with the stored token and version "2.0", then
 * subscribes to HelperApi.getCompanyInfo. Each callback hides loading, but this method never shows
 * it, so showing it falls to the caller.
 */
package com.zalverix.primaryportdrives.release.helper.presenter;

import com.zalverix.baselib.mvp.presenter.BasePresenter;
import com.zalverix.primaryportdrives.release.api.HelperApi;
import com.zalverix.primaryportdrives.release.helper.module.CompanyInfoBean;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.module.request.NoDataBody;
import com.zalverix.primaryportdrives.release.tools.SPUtils;

public class GetCompanyInfoPresenter extends BasePresenter<GetCompanyInfoView> {

    public void getCompanyInfo(){
        RequestJson<NoDataBody> body = new RequestJson<>();
        body.setToken(SPUtils.getToken());
        body.setVersion("2.0");
        body.setMethod("viewCompanyInfoForAppDispatch");
        body.setDataBody(new NoDataBody());
        addSubscription(JDHttp.createApi(HelperApi.class).getCompanyInfo("/gapi/commonGateway/api/",body)
        .compose(JDTransformer.<CompanyInfoBean>switchSchedulers()).subscribe(new NextConsumer<CompanyInfoBean>() {
            @Override
            public void success(CompanyInfoBean result) {
                getView().hideLoading();
                getView().getInfoSuccess(result);
            }

            @Override
            public void fail(String message) {
                getView().hideLoading();
                getView().getInfoFail(message);
            }
        }, new ErrorConsumer() {
            @Override
            public void error(String message) {
                getView().hideLoading();
                getView().getInfoFail(message);
            }
        }));
    }

}
