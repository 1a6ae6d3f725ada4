/*
 * Defines the place-search contract. The presenter takes a keyword plus two int values, and the
 * view receives either the matched address list or an error message. The view also gets the
 * request's Disposable so it can cancel the search.
 */
package com.zalverix.primaryportdrives.release.presenter.home.contract;

import com.zalverix.primaryportdrives.release.base.presenter.IPresenter;
import com.zalverix.primaryportdrives.release.base.view.IView;
import com.zalverix.primaryportdrives.release.module.SearchAddrBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SearchAddressContract {
    public interface View extends IView{
        void getSearchAddrListSuccess(List<SearchAddrBean> searchAddrBean,int lng);
        void getSearchAddrListError(String msg);

        void getDisposable(Disposable disposable);
    }
    public interface Presenter extends IPresenter<View>{
        void getSearchAddrList(String keywords,int lng,int lng1);
    }
}
