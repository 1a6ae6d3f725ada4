/*
 * Holds one cost entry, with numeric id, amount, name, voucher picture info, input result code,
 * string cost id, sub-category code and an invoicing flag. Getters return fields as stored, so
 * strings may be null.
 */
package com.zalverix.primaryportdrives.release.module;

public class CostModule {

    private int id;
    private String amount;
    private String costName;  //费用名字
    private String voucher;  //凭证图片信息
    /**
     * A result code read as 0 when absent; its values are not interpreted here.
     */
    private int inputResult;

    /**
     * A second identifier, stored as a string and distinct from the int id above.
     */
    private String costId;
    private int subCostCategory;
    /**
     * The invoicing flag is a string, not a boolean, so callers must compare its text; it may also
     * be null.
     */
    private String isInvoicing;     //是否要发票

    public int getSubCostCategory() {
        return subCostCategory;
    }

    public void setSubCostCategory(int subCostCategory) {
        this.subCostCategory = subCostCategory;
    }

    public String getCostId() {
        return costId;
    }

    public void setCostId(String costId) {
        this.costId = costId;
    }

    public String getIsInvoicing() {
        return isInvoicing;
    }

    public void setIsInvoicing(String isInvoicing) {
        this.isInvoicing = isInvoicing;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCostName() {
        return costName;
    }

    public void setCostName(String costName) {
        this.costName = costName;
    }

    public String getVoucher() {
        return voucher;
    }

    public void setVoucher(String voucher) {
        this.voucher = voucher;
    }

    public int getInputResult() {
        return inputResult;
    }

    public void setInputResult(int inputResult) {
        this.inputResult = inputResult;
    }
}
