// Stand-in for jzxiang TimePickerDialog (com.jzxiang.pickerview), which no registry here serves: a small
// working replacement written from this app's callers.
package com.jzxiang.pickerview.data;

public enum Type {
    /** Year, month, day, hour and minute. */
    ALL,
    YEAR_MONTH_DAY
}
