/*
 * Describes one waybill attachment entry: its type, name, cost amount, voucher image, cost id and
 * category, remark, invoicing flag, and submit and operation markers. It implements
 * MultiItemEntity from BaseRecyclerViewAdapterHelper, and getItemType returns enclosureType, so a
 * multi-type list adapter picks each row's view type from the attachment type. Unlike the waybill
 * bean, its String getters return fields as stored, so null comes back when a value was never set.
 */
package com.zalverix.primaryportdrives.release.module;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class WayBillEnclosureInfoAppEntity implements Serializable, MultiItemEntity {
    /**
     * id : id
     * enclosureType : 类型 必传
     * enclosureName : 名称 非必传
     * cost : 费用 必传
     * voucher : 凭证 必传
     * costId : 费用id
     * subCostCategory : 费用类型 SubCostCategoryEnum
     * remark : 备注信息
     * isInvoicing : 是否开发票
     * submitStatus : 提交标识
     * operationStatus : 操作方式 1添加 2编辑 3删除
     */

    private int id;
    private int enclosureType;// 附件类型，也作为列表项类型
    private String enclosureName;// 附件名称
    /**
     * The amount is held as a String and is not parsed or checked here.
     */
    private String cost;// 费用金额
    private String voucher; //凭证图片
    private int costId;//费用id
    private int subCostCategory;// 费用类型
    private String remark;
    /**
     * isInvoicing is an int flag, not a boolean, and reads 0 when unset.
     */
    private int isInvoicing; // 是否开发票
    private int submitStatus;// 	提交标识
    private int operationStatus;// 	操作状态 1 新增 2 编辑 3 删除

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getEnclosureType() {
        return enclosureType;
    }

    public void setEnclosureType(int enclosureType) {
        this.enclosureType = enclosureType;
    }

    public String getEnclosureName() {
        return enclosureName;
    }

    public void setEnclosureName(String enclosureName) {
        this.enclosureName = enclosureName;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getVoucher() {
        return voucher;
    }

    public void setVoucher(String voucher) {
        this.voucher = voucher;
    }

    public int getCostId() {
        return costId;
    }

    public void setCostId(int costId) {
        this.costId = costId;
    }

    public int getSubCostCategory() {
        return subCostCategory;
    }

    public void setSubCostCategory(int subCostCategory) {
        this.subCostCategory = subCostCategory;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getIsInvoicing() {
        return isInvoicing;
    }

    public void setIsInvoicing(int isInvoicing) {
        this.isInvoicing = isInvoicing;
    }

    public int getSubmitStatus() {
        return submitStatus;
    }

    public void setSubmitStatus(int submitStatus) {
        this.submitStatus = submitStatus;
    }

    public int getOperationStatus() {
        return operationStatus;
    }

    public void setOperationStatus(int operationStatus) {
        this.operationStatus = operationStatus;
    }

    @Override
    public int getItemType() {
        // Because the view type is the attachment type, a setEnclosureType call also changes the
        // view type the adapter sees for this item.
        return enclosureType;
    }
}
