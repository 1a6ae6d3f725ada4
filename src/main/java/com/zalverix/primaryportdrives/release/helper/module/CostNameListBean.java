/*
 * Holds one cost-name entry: main and sub cost category ids, a code, the name, an id, an int
 * invoicing flag, a long cT value, a description, a creator name and a status. All getters return
 * stored values with no placeholder or null handling. Unlike AddCostBody or CostBean, it carries
 * no @Keep annotation.
 */
package com.zalverix.primaryportdrives.release.helper.module;

public class CostNameListBean {
    private int costCategory;//商品费用大类
    private int subCostCategory;//商品费用子类
    private String code;
    private String costName;//费用名称
    private int id;
    /**
     * isInvoicing is an int rather than a boolean, and nothing here limits it to particular
     * values.
     */
    private int isInvoicing;//是否开票
    /**
     * Read and written through getCT and setCT, whose capitalization differs from the field name.
     */
    private long cT;
    private String costDescription;//费用描述
    private String createName;
    private int status;//状态

    public int getCostCategory() {
        return costCategory;
    }

    public void setCostCategory(int costCategory) {
        this.costCategory = costCategory;
    }

    public int getSubCostCategory() {
        return subCostCategory;
    }

    public void setSubCostCategory(int subCostCategory) {
        this.subCostCategory = subCostCategory;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCostName() {
        return costName;
    }

    public void setCostName(String costName) {
        this.costName = costName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsInvoicing() {
        return isInvoicing;
    }

    public void setIsInvoicing(int isInvoicing) {
        this.isInvoicing = isInvoicing;
    }

    public long getCT() {
        return cT;
    }

    public void setCT(long cT) {
        this.cT = cT;
    }

    public String getCostDescription() {
        return costDescription;
    }

    public void setCostDescription(String costDescription) {
        this.costDescription = costDescription;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
