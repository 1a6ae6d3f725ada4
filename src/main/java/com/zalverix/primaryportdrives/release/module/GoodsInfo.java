/*
 * Describes one goods line of a shipment: container count, size and type codes with their display
 * texts, weight and cost as text, and a list of GoodsContainerBean entries. Getters never return
 * null for the Strings or the list, and the int fields read as 0 when unset.
 */
package com.zalverix.primaryportdrives.release.module;

import android.support.annotation.Keep;

import com.zalverix.primaryportdrives.release.helper.module.GoodsContainerBean;

import java.util.ArrayList;
import java.util.List;

@Keep
public class GoodsInfo {

    /**
     * goodsContainerNoList : []
     * containNum : 3
     * containSize : 30
     * containType : 10
     * weight : 12.00
     * shippingCost : 20000.00
     * containSizeText : 小柜
     * containTypeText : 重箱
     * id
     */

    private int id;
    /**
     * Nothing in this class ties this count to the size of goodsContainerNoList; each is stored as
     * given.
     */
    private int containNum;
    private int containSize;
    private int containType; //10＝重箱 20＝空箱
    /**
     * Kept as text, so a value such as "12.00" keeps its two decimals as sent; parse it before
     * doing arithmetic.
     */
    private String weight;
    private String shippingCost;
    private String containSizeText;
    private String containTypeText;
    private List<GoodsContainerBean> goodsContainerNoList;

    /**
     * When the field is null, each call returns a new empty ArrayList that is not stored, so
     * adding to it changes nothing in this object; call setGoodsContainerNoList to attach a list.
     * When the field is set, the stored list itself is returned, so edits to it show up here.
     */
    public List<GoodsContainerBean> getGoodsContainerNoList() {
        if (goodsContainerNoList == null){
            return new ArrayList<>();

        }else {
            return goodsContainerNoList;

        }
    }

    public void setGoodsContainerNoList(List<GoodsContainerBean> goodsContainerNoList) {
        this.goodsContainerNoList = goodsContainerNoList;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getContainNum() {
        return containNum;
    }

    public void setContainNum(int containNum) {
        this.containNum = containNum;
    }

    public int getContainSize() {
        return containSize;
    }

    public void setContainSize(int containSize) {
        this.containSize = containSize;
    }

    public int getContainType() {
        return containType;
    }

    public void setContainType(int containType) {
        this.containType = containType;
    }

    public String getWeight() {
        return weight == null ? "" :weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getShippingCost() {
        return shippingCost == null ? "" :shippingCost;
    }

    public void setShippingCost(String shippingCost) {
        this.shippingCost = shippingCost;
    }

    /**
     * The size text is stored separately from containSize and is not computed from it.
     */
    public String getContainSizeText() {
        return containSizeText == null ? "" :containSizeText;
    }

    public void setContainSizeText(String containSizeText) {
        this.containSizeText = containSizeText;
    }

    public String getContainTypeText() {
        return containTypeText == null ? "" :containTypeText;
    }

    public void setContainTypeText(String containTypeText) {
        this.containTypeText = containTypeText;
    }


}
