/*
 * Loads partnership data and an apply count. Both successes deliver a PartnershipData, so the view
 * tells them apart only by which callback runs.
 */
package com.zalverix.primaryportdrives.release.presenter.my.contract;

import com.zalverix.primaryportdrives.release.base.presenter.IPresenter;
import com.zalverix.primaryportdrives.release.base.view.IView;
import com.zalverix.primaryportdrives.release.module.PartnershipData;

public interface PartnershipContract {

    interface View extends IView {

        void getDataSuccess(PartnershipData partnershipData);

        void getDataFail(String msg);

        void getApplyCountSuccess(PartnershipData partnershipData);

        void getApplyCountFail(String msg);

    }

    interface Presenter extends IPresenter<View> {

        void getData();

        void getApplyCount();

    }

}
