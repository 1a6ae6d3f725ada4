package com.zalverix.primaryportdrives.release.helper.module;

import android.support.annotation.Keep;

/**
 * One attached file of a helper waybill detail (OrderDetailsBean.files). No screen reads a file's
 * fields, so it declares none; the list only round-trips with the detail.
 */
@Keep
public class FileBean {

    public FileBean() {
    }
}
