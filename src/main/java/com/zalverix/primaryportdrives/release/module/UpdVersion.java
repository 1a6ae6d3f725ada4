/*
 * Carries the update check result as plain fields. The two ints are flags where 1 means yes. The
 * strings are returned as stored, so a missing version, memo or link comes back null.
 */
package com.zalverix.primaryportdrives.release.module;

import android.support.annotation.Keep;

/**
 * Result of "checkClientUpdate".
 */
@Keep
public class UpdVersion {

    /**
     * 1 when a newer version exists.
     */
    private int upgrade;
    /**
     * 1 when the update may not be skipped.
     */
    private int forceUpdate;
    /**
     * Version text as received; nothing here compares it with the installed version.
     */
    private String latestVersion;
    /**
     * What changed; may be null.
     */
    private String memo;
    private String downloadUrl;

    public int getUpgrade() {
        return upgrade;
    }

    public void setUpgrade(int upgrade) {
        this.upgrade = upgrade;
    }

    /**
     * An unset flag reads as 0, which means the update may be skipped.
     */
    public int getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * Returned as stored, with no check that it is a well-formed link.
     */
    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
