/*
 * Sends one paged search request built from a keyword and a phone number, then hands the page of
 * PartnershipSubBean results, or a failure message, to the view. Unlike the other presenters, it
 * builds the envelope with an instance call to geneRequestParams and shows no loading state.
 */
package com.zalverix.primaryportdrives.release.presenter.my;

import com.zalverix.primaryportdrives.release.api.UserApi;
import com.zalverix.primaryportdrives.release.base.presenter.JDPresenter;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.module.PartnershipSubBean;
import com.zalverix.primaryportdrives.release.module.request.PageData;
import com.zalverix.primaryportdrives.release.module.request.SearchBody;
import com.zalverix.primaryportdrives.release.presenter.my.contract.SearchContract;
import com.zalverix.primaryportdrives.release.tools.CommonUtils;

public class SearchPresenter extends JDPresenter<SearchContract.View> implements SearchContract.Presenter{

    private UserApi mApi = JDHttp.createApi(UserApi.class);

    @Override
    public void search(String keyWord, String phoneNumber, int pageId) {
        // The envelope comes from CommonUtils' instance method geneRequestParams and is used as a
        // raw RequestJson, so setDataBody accepts the SearchBody without a type argument.
        RequestJson requestJson = new CommonUtils().geneRequestParams("searchDriverOrCompany");
        SearchBody searchBody = new SearchBody();
        searchBody.setName(keyWord);
        searchBody.setMobile(phoneNumber);
        // Type is fixed at 2 for every search; callers have no way to change it.
        searchBody.setType(2);
        PageData pageData = new PageData();
        // pageId is passed through unchanged and page size is fixed at 10, so a caller paging
        // through results asks for blocks of ten entries each.
        pageData.setPage(pageId);
        pageData.setPageSize(10);
        searchBody.setPageData(pageData);
        requestJson.setDataBody(searchBody);
        addSubscription(mApi.search("/gapi/commonGateway/api/",requestJson)
        .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<PageData<PartnershipSubBean>>() {
                    // Both fail and error end in searchFail, so the view cannot tell a server-side
                    // rejection apart from the error path.
                    @Override
                    public void success(PageData<PartnershipSubBean> result) {
                        mView.searchSuccess(result);
                    }

                    @Override
                    public void fail(String msg) {
                        mView.searchFail(msg);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String error) {
                        mView.searchFail(error);
                    }
                })
        );
    }
}
