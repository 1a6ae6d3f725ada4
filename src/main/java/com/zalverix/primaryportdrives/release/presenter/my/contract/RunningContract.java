/*
 * Declares empty View and Presenter interfaces that add nothing beyond IView and IPresenter.
 */
package com.zalverix.primaryportdrives.release.presenter.my.contract;

import com.zalverix.primaryportdrives.release.base.presenter.IPresenter;
import com.zalverix.primaryportdrives.release.base.view.IView;

public class RunningContract {

    public interface View extends IView {
    }

    public interface Presenter extends IPresenter<View> {
    }

}
