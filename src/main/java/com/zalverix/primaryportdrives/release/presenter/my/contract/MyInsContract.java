/*
 * Loads one page of insurance records filtered by a status string. It returns them as a plain
 * List, or a message on failure.
 */
package com.zalverix.primaryportdrives.release.presenter.my.contract;

import com.zalverix.primaryportdrives.release.base.presenter.IPresenter;
import com.zalverix.primaryportdrives.release.base.view.IView;
import com.zalverix.primaryportdrives.release.module.MyInsuranceListBean;

import java.util.List;

public class MyInsContract {

    public interface  View extends IView {
        void getInsListSuccess(List<MyInsuranceListBean> data);
        void getInsListFail(String msg);
    }

    public interface Presenter extends IPresenter<View> {
        void getInsList(int page, int pageSize, String status);
    }

}
