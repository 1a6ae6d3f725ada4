/*
 * Loads the list of cost types and hands it to a GetCostTypeView. getCostType shows loading and
 * builds a CostTypeBody holding a PageData for page 1 with 100 entries. It sends that body as
 * getPageCostType with the stored token and version "2.0". On success it unwraps the paged result
 * down to its plain list before calling getCostTypeSuccess, and failures from either consumer end
 * in getCostTypeFail.
 */
package com.zalverix.primaryportdrives.release.helper.presenter;

import com.zalverix.baselib.mvp.presenter.BasePresenter;
import com.zalverix.primaryportdrives.release.api.HelperApi;
import com.zalverix.primaryportdrives.release.helper.module.CostType;
import com.zalverix.primaryportdrives.release.helper.module.body.CostTypeBody;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.module.request.BasePageData;
import com.zalverix.primaryportdrives.release.module.request.PageData;
import com.zalverix.primaryportdrives.release.tools.SPUtils;

public class GetCostTypePresenter extends BasePresenter<GetCostTypeView> {

    public void getCostType(){
        getView().showLoading();
        RequestJson<CostTypeBody> body = new RequestJson<>();
        body.setToken(SPUtils.getToken());
        body.setVersion("2.0");
        body.setMethod("getPageCostType");
        CostTypeBody typeBody = new CostTypeBody();
        // One request is made for page 1 with a page size of 100; no later pages are fetched by
        // this method.
        PageData pageData = new PageData();
        pageData.setPage(1);
        pageData.setPageSize(100);
        typeBody.setPageData(pageData);

        body.setDataBody(typeBody);

        addSubscription(JDHttp.createApi(HelperApi.class).getCostType("/gapi/commonGateway/api/",body)
                .compose(JDTransformer.<BasePageData<CostType>>switchSchedulers()).subscribe(new NextConsumer<BasePageData<CostType>>() {
            @Override
            public void success(BasePageData<CostType> result) {
                getView().hideLoading();
                // The view receives only the inner list, reached through getCostTypeList() and
                // then getList(); other fields of the paged result are not passed on.
                getView().getCostTypeSuccess(result.getCostTypeList().getList());
            }

            @Override
            public void fail(String message) {
                getView().hideLoading();
                getView().getCostTypeFail(message);
            }
        },new ErrorConsumer() {
            @Override
            public void error(String message) {
                getView().hideLoading();
                getView().getCostTypeFail(message);
            }
        }));
    }

}
