// Stand-in for CityPickerView 2.x (com.lljjcoder.city_20170724), which no registry here serves: a small
// working replacement written from this app's callers. The built-in region table (a few port provinces).
package com.lljjcoder.city_20170724;

final class CityData {
    private CityData() {
    }

    /** Province, then per city: the city name followed by its districts. */
    static final String[][][] TABLE = {
            {{"上海市"}, {"上海市", "黄浦区", "浦东新区", "徐汇区", "宝山区"}},
            {{"天津市"}, {"天津市", "和平区", "河西区", "滨海新区"}},
            {{"浙江省"},
                    {"杭州市", "上城区", "西湖区", "滨江区"},
                    {"宁波市", "海曙区", "北仑区", "鄞州区"},
                    {"舟山市", "定海区", "普陀区"}},
            {{"山东省"},
                    {"济南市", "历下区", "市中区", "槐荫区"},
                    {"青岛市", "市南区", "市北区", "黄岛区"},
                    {"烟台市", "芝罘区", "福山区", "莱山区"},
                    {"日照市", "东港区", "岚山区"}},
            {{"广东省"},
                    {"广州市", "越秀区", "天河区", "南沙区"},
                    {"深圳市", "福田区", "南山区", "盐田区"},
                    {"湛江市", "赤坎区", "霞山区"}},
            {{"江苏省"},
                    {"南京市", "玄武区", "鼓楼区", "建邺区"},
                    {"连云港市", "连云区", "海州区"}},
            {{"辽宁省"},
                    {"大连市", "中山区", "西岗区", "甘井子区"},
                    {"营口市", "站前区", "鲅鱼圈区"}},
    };
}
