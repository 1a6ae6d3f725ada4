/*
 * Field-less request body for calls that need an object but send no values.
 */
package com.zalverix.primaryportdrives.release.helper.module.body;

import android.support.annotation.Keep;

@Keep
public class NoDataBody {

    public NoDataBody() {
    }

}
