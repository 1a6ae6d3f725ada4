/*
 * Holds one record of goods left over for a delivery: an import/export code with its label, an
 * area, and the leftover goods both as a text summary and as a list of GoodsInfoBean. The string
 * getters turn null into an empty string and the list getter turns null into an empty list, so
 * readers need no null checks.
 */
package com.zalverix.primaryportdrives.release.helper.module;

import android.support.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class SurplusBean {

    private int importOrExport;
    private String importOrExportText;
    private String deliveryUuid;
    private String leftGoodsInfo;
    private List<GoodsInfoBean> leftGoods;
    private String area;

    public SurplusBean() {
    }

    public int getImportOrExport() {
        return importOrExport;
    }

    public void setImportOrExport(int importOrExport) {
        this.importOrExport = importOrExport;
    }

    public String getImportOrExportText() {
        return importOrExportText == null ? "" : importOrExportText;
    }

    public void setImportOrExportText(String importOrExportText) {
        this.importOrExportText = importOrExportText;
    }

    public String getDeliveryUuid() {
        return deliveryUuid == null ? "" : deliveryUuid;
    }

    public void setDeliveryUuid(String deliveryUuid) {
        this.deliveryUuid = deliveryUuid;
    }

    public String getLeftGoodsInfo() {
        return leftGoodsInfo == null ? "" : leftGoodsInfo;
    }

    public void setLeftGoodsInfo(String leftGoodsInfo) {
        this.leftGoodsInfo = leftGoodsInfo;
    }

    /**
     * A null list yields a new empty ArrayList on each call, so items added to that result are not
     * kept in the bean; call setLeftGoods to store a list.
     */
    public List<GoodsInfoBean> getLeftGoods() {
        if (null == leftGoods) return new ArrayList<>();
        return leftGoods;
    }

    public void setLeftGoods(List<GoodsInfoBean> leftGoods) {
        this.leftGoods = leftGoods;
    }

    public String getArea() {
        return area == null ? "" : area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
