package com.zalverix.primaryportdrives.release.presenter;

import com.zalverix.primaryportdrives.release.MainApplication;
import com.zalverix.primaryportdrives.release.api.HomeApi;
import com.zalverix.primaryportdrives.release.api.MainApi;
import com.zalverix.primaryportdrives.release.base.presenter.JDPresenter;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RLBody;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.http.download.DownloadObserver;
import com.zalverix.primaryportdrives.release.module.UpdVersion;
import com.zalverix.primaryportdrives.release.module.request.BasePageData;
import com.zalverix.primaryportdrives.release.module.request.NoDataBody;
import com.zalverix.primaryportdrives.release.tools.CommonUtils;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.tools.SystemUtils;

import io.reactivex.disposables.Disposable;

public class MainPresenter extends JDPresenter<MainContract.View>implements MainContract.Presenter {
    private MainApi mainApi;
     private HomeApi homeApi;
     public MainPresenter(){
         mainApi = JDHttp.createApi(MainApi.class);
         homeApi = JDHttp.createApi(HomeApi.class);
     }

    @Override
    public void updVersion() {
        RequestJson<RLBody> requestJson = new RequestJson<>();
        requestJson.setMethod("checkClientUpdate");
        requestJson.setToken(SPUtils.getToken());
        requestJson.setVersion("2.0");
        RLBody body = new RLBody();
        body.setAppName(1);
        body.setVersion(SystemUtils.getAppVersionName());
        body.setPhoneType(2);
        body.setMachineId(SystemUtils.getSingleIMEI(MainApplication.Companion.getContext()));
        requestJson.setDataBody(body);
        addSubscription(mainApi.updVersion("/gapi/commonGateway/api/",requestJson)
                .compose(JDTransformer.<BasePageData<UpdVersion>>switchSchedulers())
                .subscribe(new NextConsumer<BasePageData<UpdVersion>>() {
                  @Override
                  public void success(BasePageData<UpdVersion> version) {
                      mView.updVersionSuccess(version.getData());
                  }

                  @Override
                  public void fail(String msg) {
                      mView.updVersionFail(msg);
                  }
              },new ErrorConsumer() {
            @Override
            public void error(String msg) {
                mView.updVersionFail(msg);
            }
        }));

    }

    @Override
    public void downLoadApk(String url) {
        JDHttp.downloadFile(url).subscribe(new DownloadObserver("zhys_primary") {
            @Override
            public void getDisposable(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onSuccess(long l, long l1, float v, boolean b, String url) {
                 mView.downLoadApkSuccess(l1, v, b, url);
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    @Override
    public void getUnreadMessage(String token) {
        mView.showLoading();
        CommonUtils<NoDataBody> commonUtils = new CommonUtils<>();
        RequestJson<NoDataBody> requestBody = commonUtils.geneRequestParams("messageCount");
        requestBody.setDataBody(new NoDataBody());
        addSubscription(homeApi.getUnReadMsgCount("/gapi/commonGateway/api/",requestBody)
                .compose(JDTransformer.<Integer>switchSchedulers())
                .subscribe(new NextConsumer<Integer>() {
                             @Override
                             public void success(Integer integer) {
                                 mView.disLoading();
                                 mView.getUnreadMessageSuccess(integer);
                             }

                             @Override
                             public void fail(String msg) {
                                 mView.error(msg);
                                 mView.disLoading();
                             }
                         },new ErrorConsumer() {
                             @Override
                             public void error(String msg) {
                                 mView.disLoading();
                                 mView.error(msg);
                             }
                         }));
    }
}
