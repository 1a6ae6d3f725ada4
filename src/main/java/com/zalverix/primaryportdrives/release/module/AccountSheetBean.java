/*
 * Models a two-level account summary. The outer list holds one DrvAccSummaryBean per assigning
 * party, with totals for amount, distance and waybill count. Each of these carries a nested list
 * of AppDrvAccSumRespBean rows that repeat the party id, name, assign type and waybill count.
 * Unlike the null-safe beans in this package, every getter here returns its field as stored, so a
 * missing list or string comes back as null and callers must check before iterating or displaying.
 */
package com.zalverix.primaryportdrives.release.module;

import java.util.List;

public class AccountSheetBean {

    /**
     * The getter returns this same list object, so changes made through it show up in this bean.
     */
    private List<DrvAccSummaryBean> drvAccSummary;

    public List<DrvAccSummaryBean> getDrvAccSummary() {
        return drvAccSummary;
    }

    public void setDrvAccSummary(List<DrvAccSummaryBean> drvAccSummary) {
        this.drvAccSummary = drvAccSummary;
    }

    /**
     * One summary row per assigning party; its totals and its nested rows are filled
     * independently, and nothing here checks that they agree.
     */
    public static class DrvAccSummaryBean {

        private String assignUserId;//物流公司/委托方Id
        /**
         * Totals are strings, so summing or formatting them needs parsing first, and a null value
         * is passed through as is.
         */
        private String totalAmount;
        private String totalKilometres;
        /**
         * A primitive int, so an absent value reads as 0 and cannot be told apart from an explicit
         * 0.
         */
        private int waybillAssignType;
        private String assignUserName;//物流公司/委托方名称
        private String totalWaybillNum;
        /**
         * The nested detail rows; null when not supplied, and returned by reference like the outer
         * list.
         */
        private List<AppDrvAccSumRespBean> appDrvAccSumResp;

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getTotalWaybillNum() {
            return totalWaybillNum;
        }

        public void setTotalWaybillNum(String totalWaybillNum) {
            this.totalWaybillNum = totalWaybillNum;
        }

        public String getAssignUserId() {
            return assignUserId;
        }

        public void setAssignUserId(String assignUserId) {
            this.assignUserId = assignUserId;
        }

        public String getTotalKilometres() {
            return totalKilometres;
        }

        public void setTotalKilometres(String totalKilometres) {
            this.totalKilometres = totalKilometres;
        }

        public int getWaybillAssignType() {
            return waybillAssignType;
        }

        public void setWaybillAssignType(int waybillAssignType) {
            this.waybillAssignType = waybillAssignType;
        }

        public String getAssignUserName() {
            return assignUserName;
        }

        public void setAssignUserName(String assignUserName) {
            this.assignUserName = assignUserName;
        }

        public List<AppDrvAccSumRespBean> getAppDrvAccSumResp() {
            return appDrvAccSumResp;
        }

        public void setAppDrvAccSumResp(List<AppDrvAccSumRespBean> appDrvAccSumResp) {
            this.appDrvAccSumResp = appDrvAccSumResp;
        }

        /**
         * A detail row that carries the same party fields as its parent, plus its own waybill
         * count.
         */
        public static class AppDrvAccSumRespBean {

            private String assignUserId;
            private String totalWaybillNum;
            private String assignUserName;
            /**
             * Read as 0 when unset, the same as the parent's field of this name.
             */
            private int waybillAssignType;

            public String getTotalWaybillNum() {
                return totalWaybillNum;
            }

            public void setTotalWaybillNum(String totalWaybillNum) {
                this.totalWaybillNum = totalWaybillNum;
            }

            public String getAssignUserId() {
                return assignUserId;
            }

            public void setAssignUserId(String assignUserId) {
                this.assignUserId = assignUserId;
            }

            public int getWaybillAssignType() {
                return waybillAssignType;
            }

            public void setWaybillAssignType(int waybillAssignType) {
                this.waybillAssignType = waybillAssignType;
            }

            public String getAssignUserName() {
                return assignUserName;
            }

            public void setAssignUserName(String assignUserName) {
                this.assignUserName = assignUserName;
            }
        }
    }
}
