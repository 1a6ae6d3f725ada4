/*
 * Declares a view/presenter pair for cost entries, with a Presenter typed on this View through
 * IPresenter. Cost type lookups have their own success and fail callbacks, separate from the
 * general error(String) used by the other requests.
 */
package com.zalverix.primaryportdrives.release.view.home.contract;

import com.zalverix.primaryportdrives.release.base.presenter.IPresenter;
import com.zalverix.primaryportdrives.release.base.view.IView;
import com.zalverix.primaryportdrives.release.helper.module.CostNameListBean;
import com.zalverix.primaryportdrives.release.module.CostModule;
import com.zalverix.primaryportdrives.release.module.request.BaseData;

import java.util.List;

public interface AdditionalCostContract {
    interface View extends IView {
        void success(CostModule module);

        void uploadImageSuccess(BaseData baseData);

        void error(String msg);

        /**
         * getCostTypeSuccess and getCostTypeFail are the callbacks declared for getCostType, so
         * the general error callback is not the failure path for that request.
         */
        void getCostTypeSuccess(List<CostNameListBean> list);

        void getCostTypeFail(String msg);
    }

    interface Presenter extends IPresenter<View> {
        /**
         * Creation takes three separate file path strings, whereas update takes only one, so the
         * two calls do not carry the same attachments.
         */
        void createDetailCost(int waybillId, String costName, String cost, String unit, String remark, String filePathUrl, String filePathUrl1, String filePathUrl2, int type);

        void uploadImg(String imgPath);

        /**
         * waybillId is an int here but costId is a String, so the two identifiers are passed in
         * different forms.
         */
        void updateDetailCost(int waybillId, String costName, String cost, String unit, String remark, String filePathUrl, int type, String costId);

        void getCostType();
    }
}
