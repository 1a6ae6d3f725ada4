package com.zalverix.primaryportdrives.release.helper.module;

/**
 * One row of FilterMenu's single-choice lists: its position id, label, checked state and the
 * value the row stands for (queryType in the car list, dispatchStatus in the status list).
 */
public class FilterTotalBean {

    private int id;
    private String typeText;
    private boolean checked;
    private int queryType;
    private int dispatchStatus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTypeText() {
        return typeText == null ? "" : typeText;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getQueryType() {
        return queryType;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    public int getDispatchStatus() {
        return dispatchStatus;
    }

    public void setDispatchStatus(int dispatchStatus) {
        this.dispatchStatus = dispatchStatus;
    }
}
