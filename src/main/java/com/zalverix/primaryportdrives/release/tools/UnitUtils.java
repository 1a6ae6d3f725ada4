/*
 * Translates unit codes into Chinese unit names for weight, goods value and goods package counts.
 * The maps are filled from parallel key and name arrays, so init must run before any lookup. Until
 * then every getter returns an empty string.
 */
package com.zalverix.primaryportdrives.release.tools;

import java.util.HashMap;
import java.util.Map;

public class UnitUtils {


    private static UnitUtils sUtils;

    private static String[] weightKey = {"TON", "KG", "LB"};
    private static String[] weightValueUnit = {"吨", "千克", "磅",};


    private static String[] goodsValueKey = {"YUAN","TENTHOUSAND"};
    private static String[] goodsValueUnit = {"元", "万元"};

    /**
     * Package-count codes paired by index with goodsNumValueUnit. Both arrays hold 35 entries and
     * must keep the same length and order.
     */
    private static String[] goodsNumKey = {"46","1","2","3","4","5","6","7","8","11","12","13","14","15",
                                            "21","22","23","24","25","26","31","32","33","34","35","36","37",
                                            "38","41","42","43","44","45","47","48"};
    private static String[] goodsNumValueUnit = {"个/件","托盘","包","捆","袋","麻袋","纸袋","布袋","人造革带","木箱",
                                                    "纸箱","胶板箱","板条","亮格箱","金属桶","塑料桶","鼓形木桶","大木桶","小木桶",
                                                    "纸板桶","捆扎","卷筒等","篓筐","坛/甏","瓶","钢瓶","罐","其他","锭","块","管",
                                                    "条/棒","张","头/匹'","裸装"};
    private static Map<String, String> weightUnitMap = new HashMap<>();
    private static Map<String, String> goodsNumMap = new HashMap<>();
    private static Map<String, String> goodsValueMap = new HashMap<>();

    public static void init() {
        initValues();
    }


    /**
     * Entry i of each key array maps to entry i of its name array. The loops run to the key
     * array's length, so a shorter name array would throw ArrayIndexOutOfBoundsException. Calling
     * init again only overwrites the same keys.
     */
    private static void initValues() {
        for (int i = 0; i < weightKey.length; i++) {
            weightUnitMap.put(weightKey[i], weightValueUnit[i]);
        }

        for (int i = 0; i < goodsNumKey.length; i++) {
            goodsNumMap.put(goodsNumKey[i], goodsNumValueUnit[i]);
        }

        for (int i = 0; i < goodsValueKey.length; i++) {
            goodsValueMap.put(goodsValueKey[i], goodsValueUnit[i]);
        }
    }

    public static String getWeightUnit(String key) {
        // Unknown or null keys give "" instead of null; for example "KG" gives "千克" and "G" gives
        // "".
        return android.text.TextUtils.isEmpty(weightUnitMap.get(key))?"":weightUnitMap.get(key) ;
    }

    public static String getGoodsNumUnit(String key) {
        return android.text.TextUtils.isEmpty(goodsNumMap.get(key))?"":goodsNumMap.get(key) ;
    }

    public static String getGoodsValueUnit(String key) {
        return android.text.TextUtils.isEmpty(goodsValueMap.get(key))?"":goodsValueMap.get(key) ;
    }

}
