/*
 * Runs a keyword place search and passes the list or error message on to a SearchAddressContract
 * view. The API client is built once in the constructor. Each search builds a fresh query map,
 * subscribes on the IO scheduler, delivers on the Android main thread and hands its Disposable to
 * the view.
 */
package com.zalverix.primaryportdrives.release.presenter.home;

import android.support.annotation.NonNull;

import com.zalverix.primaryportdrives.release.api.HomeApi;
import com.zalverix.primaryportdrives.release.base.presenter.JDPresenter;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.module.request.BaseData;
import com.zalverix.primaryportdrives.release.presenter.home.contract.SearchAddressContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class SearchAddrPresenter extends JDPresenter<SearchAddressContract.View>implements SearchAddressContract.Presenter {
    private HomeApi homeApi;

    /**
     * Replaced on every getSearchAddrList call, so it only ever holds the parameters of the latest
     * search.
     */
    private HashMap<String,String> map;
    public SearchAddrPresenter(){
        homeApi = JDHttp.createApi(HomeApi.class);
    }
    @Override
    public void getSearchAddrList(String place,int lng,int lat) {
        map = new HashMap<>();
        map.put("keywords",place);
        map.put("key","YOUR_MAP_API_KEY");
        map.put("extensions","base");
        // Paging is fixed at page 1 with offset 10, and this method takes no argument to ask for
        // later pages.
        map.put("offset","10");
        map.put("page","1");
        map.put("output","json");
        homeApi.getSearchAdrList(map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<BaseData>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // This subscription is not passed to addSubscription, so handing the Disposable to
                // the view is the only way it can be cancelled.
                mView.getDisposable(d);
            }

            @Override
            public void onNext(@NonNull BaseData baseData) {

                // The second argument is always 0.
                mView.getSearchAddrListSuccess(baseData.getPois(),0);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                mView.getSearchAddrListError(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });

    }
}
