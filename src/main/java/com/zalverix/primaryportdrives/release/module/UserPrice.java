package com.zalverix.primaryportdrives.release.module;

import android.support.annotation.Keep;

/**
 * One price row of BaseData.userPriceList. No screen reads its fields, so it declares none.
 */
@Keep
public class UserPrice {
}
