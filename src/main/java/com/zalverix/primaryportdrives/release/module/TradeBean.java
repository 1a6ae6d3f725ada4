/*
 * Carries one wallet trade as the trade list receives it. All fields are plain getters and setters
 * with no checks. Amounts stay strings, so no rounding or arithmetic happens here, and the time is
 * kept as a long.
 */
package com.zalverix.primaryportdrives.release.module;

import android.support.annotation.Keep;
import java.io.Serializable;

/**
 * One wallet trade of "getTradeList". Serializable because the list hands it to the detail
 * screen in an Intent.
 */
@Keep
public class TradeBean implements Serializable {

    /**
     * The id that tells this trade apart from the others; it is returned exactly as stored.
     */
    private String transactionGuid;
    /**
     * 1 money in, otherwise money out.
     */
    private int direct;
    private String amount;
    /**
     * Balance after the trade.
     */
    private String resultAmount;
    private String description;
    private long createTime;

    public String getTransactionGuid() {
        return transactionGuid;
    }

    public void setTransactionGuid(String transactionGuid) {
        this.transactionGuid = transactionGuid;
    }

    /**
     * Any value other than 1 counts as money out, including the default 0 of a field that was
     * never set.
     */
    public int getDirect() {
        return direct;
    }

    public void setDirect(int direct) {
        this.direct = direct;
    }

    /**
     * Returned as stored text, so any formatting or sign shown to the user comes from the caller.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getResultAmount() {
        return resultAmount;
    }

    public void setResultAmount(String resultAmount) {
        this.resultAmount = resultAmount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns 0 when the field was never set.
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
