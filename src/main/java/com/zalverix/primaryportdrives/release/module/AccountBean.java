package com.zalverix.primaryportdrives.release.module;

/**
 * A remembered sign-in (phone number and password) kept on the device by tools.dao.DBUtils and
 * offered in the login screen's account list.
 */
public class AccountBean {

    private String phoneNum;
    private String password;
    /**
     * When the account was last used to sign in (epoch ms); the list is shown newest first.
     */
    private long createdTime;

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }
}
