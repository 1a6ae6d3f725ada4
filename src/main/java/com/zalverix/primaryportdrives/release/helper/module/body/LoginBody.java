/*
 * Carries a "login" request: user name, password, the calling app's user source, and whether the
 * user signs in as driver (userType 2) or helper (userType 3).
 */
package com.zalverix.primaryportdrives.release.helper.module.body;

import android.support.annotation.Keep;

/**
 * Body of "login" for the driver (userType 2) and helper (userType 3) sign-in screens.
 */
@Keep
public class LoginBody {

    private String userName;
    private String password;
    /**
     * Identifies the calling app; AppConfig.USER_SOURCE gives 12 for this one.
     */
    private int userSource;
    private int userType;

    public LoginBody() {
    }

    /**
     * The String getters return "" in place of null, while the fields themselves stay null until
     * set.
     */
    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password == null ? "" : password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getUserSource() {
        return userSource;
    }

    public void setUserSource(int userSource) {
        this.userSource = userSource;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
