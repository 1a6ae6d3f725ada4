/*
 * Pairs a View and a Presenter interface for fee maintenance on a waybill. The presenter loads,
 * edits or adds cost entries for a waybill number, and the view gets the outcome through a
 * matching success or fail callback.
 */
package com.zalverix.primaryportdrives.release.presenter.order.contract;

import com.zalverix.primaryportdrives.release.base.presenter.IPresenter;
import com.zalverix.primaryportdrives.release.base.view.IView;
import com.zalverix.primaryportdrives.release.module.FeeMainModule;
import com.zalverix.primaryportdrives.release.module.request.BaseData;

import java.util.List;

public class FeeMaintainContract {

    /**
     * Each Presenter request has one success and one fail callback here, and each failure carries
     * a message string. Only the details fetch hands data back, as a BaseData.
     */
    public interface View extends IView {

        /**
         * 获取费用维修详情成功
         * @param baseData
         */
        void getCostDetailsSuccess(BaseData baseData);

        /**
         * 获取费用维修详情失败
         * @param msg
         */
        void getCostDetailFail(String msg);

        /**
         * 编辑成功
         */
        void editCostSuccess();

        /**
         * 编辑失败
         */
        void editCostFail(String msg);

        /**
         * 添加成功
         */
        void addCostSuccess();

        /**
         * 添加失败
         */
        void addCostFail(String msg);
    }

    /**
     * Bound to View through IPresenter. editCost and addCost take the same waybill number and list
     * of FeeMainModule entries, and differ only in which View callback pair reports the result.
     */
    public interface Presenter extends IPresenter<View> {

        /**
         * 获取费用维修详情
         * @param wbNo
         */
        void getCostDetails(String wbNo);

        /**
         * 编辑费用维修
         * @param wbNo
         * @param costList
         */
        void editCost(String wbNo, List<FeeMainModule> costList);

        /**
         * 新增费用维修
         * @param wbNo
         * @param costList
         */
        void addCost(String wbNo, List<FeeMainModule> costList);
    }
}
