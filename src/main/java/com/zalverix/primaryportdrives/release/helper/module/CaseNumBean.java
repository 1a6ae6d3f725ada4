/*
 * Holds one case-number option with its id, display name and an int isCheck flag. getCaseNumName
 * turns a null name into an empty string, so callers never receive null from it.
 */
package com.zalverix.primaryportdrives.release.helper.module;

import android.support.annotation.Keep;

@Keep
public class CaseNumBean {
    private int id;
    private String caseNumName;
    private int isCheck;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCaseNumName() {
        return caseNumName==null?"":caseNumName;
    }

    public void setCaseNumName(String caseNumName) {
        this.caseNumName = caseNumName;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }
}
