/*
 * Loads one page of transport records through the "listCarInfo" gateway method, filtered by a
 * TransSelectBody from the caller, and passes the page or the failure text to TransView. The page
 * size is fixed at ten and the caller chooses the page number. The envelope carries the saved
 * token and version "1.0". The loading dialog appears only on a first load, yet every outcome
 * hides it.
 */
package com.zalverix.primaryportdrives.release.helper.presenter;

import com.zalverix.baselib.mvp.presenter.BasePresenter;
import com.zalverix.primaryportdrives.release.api.HelperApi;
import com.zalverix.primaryportdrives.release.helper.module.TransBean;
import com.zalverix.primaryportdrives.release.helper.module.body.TransSelectBody;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.module.request.PageData;
import com.zalverix.primaryportdrives.release.tools.SPUtils;

public class TransPresenter extends BasePresenter<TransView> {

    /**
     * The page number goes out unchanged, so the caller tracks which page comes next. selectBody
     * must be non-null because its page data is replaced on each call.
     */
    public void getTransList(int page, boolean isRefresh, boolean isLoadMore, TransSelectBody selectBody) {
        //刷新和加载更多不用显示dialog
        if (!isRefresh && !isLoadMore){
            getView().showLoading();
        }

        RequestJson<TransSelectBody> requestJson = new RequestJson<>();
        requestJson.setToken(SPUtils.getToken());
        requestJson.setVersion("1.0");
        requestJson.setMethod("listCarInfo");

        // A raw PageData is used here only to carry the page number and size, e.g. page 3 with
        // size 10.
        PageData pageData = new PageData<>();
        pageData.setPage(page);
        pageData.setPageSize(10);
        selectBody.setPageData(pageData);
        requestJson.setDataBody(selectBody);

        addSubscription(JDHttp.createApi(HelperApi.class).getTransList("/gapi/commonGateway/api/", requestJson)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<PageData<TransBean>>() {
                    @Override
                    public void success(PageData<TransBean> transBeanPageData) {
                        // hideLoading runs on every outcome, even after a refresh or load-more
                        // that never showed the dialog.
                        getView().hideLoading();
                        getView().getTransSuccess(transBeanPageData);
                    }

                    @Override
                    public void fail(String message) {
                        getView().hideLoading();
                        getView().getTransFail(message);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String e) {
                        getView().hideLoading();
                        getView().getTransFail(e);
                    }
                }));
    }
}
