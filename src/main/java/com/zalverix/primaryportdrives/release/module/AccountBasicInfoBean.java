/*
 * Holds one account's snapshot: identifier, token, balance, locked funds and two integer flags.
 * Each String getter turns a null field into an empty string, so screens can show or compare them
 * without null checks. The int flags read as 0 until set.
 */
package com.zalverix.primaryportdrives.release.module;

import android.support.annotation.Keep;

/**
 * 司机基本信息
 */
@Keep
public class AccountBasicInfoBean {
    private String accountGuid;
    /**
     * An int flag rather than a boolean, so callers compare against numeric codes.
     */
    private int isSetPayPwd;
    private int isBindBankCardNo;
    /**
     * Money amounts stay as strings here, so any arithmetic needs the caller to parse them, and an
     * empty string must be handled first.
     */
    private String lockedFunds;
    private String balance;
    private String token;

    public String getToken() {
        return token==null?"":token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getBalance() {
        return balance==null?"":balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getLockedFunds() {
        return lockedFunds==null?"":lockedFunds;
    }

    public void setLockedFunds(String lockedFunds) {
        this.lockedFunds = lockedFunds;
    }

    public String getAccountGuid() {
        return accountGuid==null?"":accountGuid;
    }

    public void setAccountGuid(String accountGuid) {
        this.accountGuid = accountGuid;
    }

    public int getIsSetPayPwd() {
        return isSetPayPwd;
    }

    public void setIsSetPayPwd(int isSetPayPwd) {
        this.isSetPayPwd = isSetPayPwd;
    }

    public int getIsBindBankCardNo() {
        return isBindBankCardNo;
    }

    public void setIsBindBankCardNo(int isBindBankCardNo) {
        this.isBindBankCardNo = isBindBankCardNo;
    }
}
