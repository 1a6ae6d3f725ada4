/*
 * Declares a view/presenter pair for creating, reading and updating an evaluation keyed by
 * transportationId, with a Presenter typed on this View through IPresenter.
 */
package com.zalverix.primaryportdrives.release.view.home.contract;

import com.zalverix.primaryportdrives.release.base.presenter.IPresenter;
import com.zalverix.primaryportdrives.release.base.view.IView;
import com.zalverix.primaryportdrives.release.module.WaybillCommentModule;

import java.util.List;

public interface EvaluationOfWaybillContract {
    interface View extends IView {
        /**
         * The create and update callbacks receive a plain String, while only the read callback
         * receives a WaybillCommentModule.
         */
        void success(String module);
        void seeEvaluateSuccess(WaybillCommentModule module);
        void updateEvaluateSuccess(String module);
        void error(String msg);
    }

    interface Presenter extends IPresenter<EvaluationOfWaybillContract.View> {
        /**
         * Create and update take the same parameters: an int grade, a list of Integer tag types
         * and free text.
         */
        void evaluationOfWaybill(String transportationId, int grade, List<Integer> tagRefType, String introduce);
        void seeEvaluate(String transportationId);
        void updateEvaluate(String transportationId, int grade, List<Integer> tagRefType, String introduce);
    }
}
