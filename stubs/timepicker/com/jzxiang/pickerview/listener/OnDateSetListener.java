// Stand-in for jzxiang TimePickerDialog (com.jzxiang.pickerview), which no registry here serves: a small
// working replacement written from this app's callers.
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
