package com.zalverix.primaryportdrives.release.module;

import android.support.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * The address.json asset: provinces, cities and districts. The indexed city picker lists the
 * cities; AddressPickerView walks province -> city -> district through the parent ids.
 */
@Keep
public class YwpAddressBean {

    private List<AddressItemBean> province;
    private List<AddressItemBean> city;
    private List<AddressItemBean> district;

    /**
     * Never null; an absent list comes back as a new empty list.
     */
    public List<AddressItemBean> getProvince() {
        return province == null ? new ArrayList<AddressItemBean>() : province;
    }

    /**
     * Never null; an absent list comes back as a new empty list.
     */
    public List<AddressItemBean> getCity() {
        return city == null ? new ArrayList<AddressItemBean>() : city;
    }

    public void setCity(List<AddressItemBean> city) {
        this.city = city;
    }

    /**
     * Never null; an absent list comes back as a new empty list.
     */
    public List<AddressItemBean> getDistrict() {
        return district == null ? new ArrayList<AddressItemBean>() : district;
    }

    /**
     * One province, city or district: i is its id, n its name (which the index is built from),
     * p the id of the province or city it belongs to.
     */
    @Keep
    public static class AddressItemBean implements IndexableEntity {

        private String i;
        private String n;
        private String p;

        public String getI() {
            return i;
        }

        public String getP() {
            return p;
        }

        public String getN() {
            return n;
        }

        public void setN(String n) {
            this.n = n;
        }

        @Override
        public String getFieldIndexBy() {
            return n;
        }
    }
}
