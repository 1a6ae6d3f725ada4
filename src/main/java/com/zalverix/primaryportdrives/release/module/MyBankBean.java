package com.zalverix.primaryportdrives.release.module;

import android.support.annotation.Keep;

/**
 * One bank card bound to the wallet.
 */
@Keep
public class MyBankBean {

    private String affiliatedBank;
    private String bankCardNo;
    /**
     * Last four digits; null when the server did not send them (callers then cut them from
     * bankCardNo).
     */
    private String bankCardTailNo;

    public String getAffiliatedBank() {
        return affiliatedBank;
    }

    public void setAffiliatedBank(String affiliatedBank) {
        this.affiliatedBank = affiliatedBank;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getBankCardTailNo() {
        return bankCardTailNo;
    }

    public void setBankCardTailNo(String bankCardTailNo) {
        this.bankCardTailNo = bankCardTailNo;
    }
}
