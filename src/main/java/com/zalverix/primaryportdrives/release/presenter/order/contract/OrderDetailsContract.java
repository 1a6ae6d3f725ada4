package com.zalverix.primaryportdrives.release.presenter.order.contract;

import com.zalverix.primaryportdrives.release.base.presenter.IPresenter;
import com.zalverix.primaryportdrives.release.base.view.IView;
import com.zalverix.primaryportdrives.release.helper.module.CaseNumResponse;
import com.zalverix.primaryportdrives.release.module.WayBillDetails;

import java.util.List;

/**
 * Contract for the waybill details screen. Each Presenter request has a matching success and
 * failure pair on View, and the failures carry a message string.
 */
public class OrderDetailsContract {

    /**
     * wbNoExit takes no message, so the view cannot show server text for that case the way it can
     * for the failure callbacks.
     */
    public interface View extends IView {
        /**
         * 运单编号已经存在
         */
        void wbNoExit();
        /**
         * 获取运单详情成功
         * @param wayBillDetails
         */
        void getWBDetailsSuccess(WayBillDetails wayBillDetails);

        /**
         * 获取运单详情失败
         * @param msg
         */
        void getWBDetailsFail(String msg);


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

        /*********   处理退运相关逻辑     ******************************************/
        void refuseOrderSuccess(String message);
        /**
         * Both refuse callbacks receive a message. The other success callbacks in this View take
         * none.
         */
        void refuseOrderFail(String message);



        /*********   处理异常上报相关逻辑   ******************************************/
        void updDelistStatusSuccess();
        void updDelistStatusFail(String msg);


    }


    /**
     * updateOrderStatus and modifyCaseNum both pass the case-number list along with the waybill
     * number. updDelistStatus passes its status and error code as plain ints.
     */
    public interface Presenter extends IPresenter<View> {


        /**
         * 获取运单详情
         * @param wbNo
         */
        void getWBDetails(String wbNo);

        /**
         * 修改订单状态
         *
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

        /**
         * 运单拒绝
         * @param wbNo
         */
        void refuseOrder(String wbNo);

        /**
         * 上传异常子项
         * @param wbNo
         * @param delistStatus
         * @param errorCode
         */
        void updDelistStatus(String wbNo,int delistStatus,int errorCode);
    }
}
