// Stand-in for CityPickerView 2.x (com.lljjcoder.city_20170724), which no registry here serves: a small
// working replacement written from this app's callers.
package com.lljjcoder.city_20170724.bean;

public class DistrictBean {
    private final String name;

    public DistrictBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
