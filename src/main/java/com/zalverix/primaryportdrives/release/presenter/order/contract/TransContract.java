package com.zalverix.primaryportdrives.release.presenter.order.contract;

import com.zalverix.primaryportdrives.release.base.presenter.IPresenter;
import com.zalverix.primaryportdrives.release.base.view.IView;
import com.zalverix.primaryportdrives.release.helper.module.CaseNumResponse;
import com.zalverix.primaryportdrives.release.module.OrderModule;
import com.zalverix.primaryportdrives.release.module.response.OrderResponse;

import java.util.List;

/**
 * Contract for the in-transit waybill list. It shares the status and case-number calls of
 * OrderDetailsContract but loads a paged list instead of a single waybill.
 */
public class TransContract {

    public interface View extends IView{
        /**
         * 获取在途运单列表成功
         * @param orderResponse
         */
        void getOrderListSuccess(OrderResponse<OrderModule> orderResponse);

        /**
         * 获取在途运单列表失败
         * @param msg
         */
        void getOrderListFail(String msg);

        /**
         * 修改订单状态成功
         */
        void updateOrderStatusSuccess();

        /**
         * 修改订单失败
         * @param msg
         */
        void updateOrderStatusFail(String msg);

        /**
         * 成功搜索箱号信息
         * @param caseNumResponse
         */
        void searchCaseNumSuccess(CaseNumResponse caseNumResponse);

        /**
         * 搜索箱号信息失败
         * @param msg
         */
        void searchCaseNumFail(String msg);

        /**
         * 修改箱号信息成功
         */
        void modifyCaseNumSuccess();

        /**
         * 修改箱号信息失败
         * @param mgs
         */
        void modifyCaseNumFail(String mgs);
    }

    /**
     * getOrderList takes two ints, index and pageNum, and the javadoc names only index. Check the
     * callers before reordering them.
     */
    public interface Presenter extends IPresenter<View> {

        /**
         * 获取在途运单列表
         * @param index
         */
        void getOrderList(int index,int pageNum);

        /**
         * 修改订单状态
         * @param wbNo
         * @param status
         * @param wbCaseNos
         */
        void updateOrderStatus(String wbNo, int status, List<String> wbCaseNos);

        /**
         * 根据箱号搜索箱号信息
         * @param key
         */
        void searchCaseNum(String key);

        /**
         * 修改箱号
         * @param wbNo
         * @param wbCaseNos
         */
        void modifyCaseNum(String wbNo, List<String> wbCaseNos);
    }
}
