/*
 * Declares the largest view/presenter pair here: the Presenter covers loading, revoking, status
 * updates, abnormal and reconsideration records, vouchers and cost item deletion, with matching
 * callbacks on View plus error(String). Presenter is typed on this View through IPresenter.
 */
package com.zalverix.primaryportdrives.release.view.home.contract;

import com.zalverix.primaryportdrives.release.base.presenter.IPresenter;
import com.zalverix.primaryportdrives.release.base.view.IView;
import com.zalverix.primaryportdrives.release.module.ReconsiderRecordInfoModule;
import com.zalverix.primaryportdrives.release.module.TransportationDetailsEntity;
import com.zalverix.primaryportdrives.release.module.TransportationDetailsModule;
import com.zalverix.primaryportdrives.release.module.UploadVoucherModule;

import java.util.List;

public interface WaybillDetailsContract {
    interface View extends IView {
        void success(TransportationDetailsEntity module);
        void revokeSuccess(String result);
        /**
         * The abnormal-record callback receives a list of ExceptionInfoAppBean, a nested type of
         * TransportationDetailsModule, while the list variant receives a whole
         * TransportationDetailsEntity.
         */
        void getAbnormalRecordSuccess(List<TransportationDetailsModule.ExceptionInfoAppBean> list);
        void getAbnormalRecordListSuccess(TransportationDetailsEntity module);
        void applyTransportationCompletedSuccess(String result);
        void updateWaybillDetailSuccess(TransportationDetailsEntity module);
        void updateStatusSuccess(String result);
        void getReconsiderRecordInfoSuccess(List<ReconsiderRecordInfoModule> list);
        void uploadVoucherSuccess(UploadVoucherModule module);
        void delCostItemSuccess(String msg);
        void error(String msg);
    }

    interface Presenter extends IPresenter<View> {
        void getWaybillDetails(String id);
        /**
         * revocationType and waybillCommentGrade are ints, and the cause and introduction are
         * free-text strings.
         */
        void revoke(String id, int revocationType, int waybillCommentGrade, String revocationCause, String wayBillIntroduce);
        void getAbnormalRecord(String id);
        void getReconsiderRecordInfo(String id);
        /**
         * The time values are passed as a list of strings along with an int type.
         */
        void uploadVoucher(String id, int type, List<String> timeData);
        void getAbnormalRecordList(String id);
        /**
         * The status is an int here, but updateWaybillTransportStatus takes its status as a
         * String.
         */
        void applyTransportationCompleted(String id, int status);
        void updateWaybillDetail(String id);
        void updateWaybillTransportStatus(String id, String status, String loadAddress, String location, String reason);
        /**
         * feeId is an int, unlike the String ids taken by the other requests in this interface.
         */
        void delCostItem(int feeId);
    }
}
