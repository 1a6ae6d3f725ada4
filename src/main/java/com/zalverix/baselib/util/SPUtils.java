/*
 * Persists login data and app settings in two SharedPreferences files: USER_INFO holds the tokens,
 * phone, current user and password key, while APP_PRIMARY holds the version code and skin. Each
 * setter opens an editor on the matching file, writes or removes one key and saves it. Getters
 * read with a per-key default, so callers must handle "" or null when nothing has been stored.
 */
package com.zalverix.baselib.util;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

public class SPUtils {

    private static final String USER_INFO = "USER_INFO";

    /**
     * Cache for the USER_INFO file, filled on first use by getSharedPreferences; the APP_PRIMARY
     * file has no such cache.
     */
    private static SharedPreferences sharedPreferences;
    private static final String VERSION_CODE = "VERSION_CODE";

    private static final String USER_BEAN = "USER_BEAN";
    private static final String APP_PRIMARY = "APP_PRIMARY";

    private static final String TOKEN = "token";
    private static final String TOKEN_VISITOR = "visitor_token";

    private static final String PASS_WORD = "PASS_WORD";
    private static final String PHONE = "PHONE";

    /**
     * The mode is passed as the raw int 0x8000 rather than a named constant, which is why this
     * lint check is suppressed.
     */
    @SuppressLint("WrongConstant")
    private static SharedPreferences getSharedPreferences() {
        if (sharedPreferences == null) {
            sharedPreferences = Utils.getContext().getSharedPreferences(USER_INFO,0x8000);
        }
        return sharedPreferences;
    }


    public static void saveVisitorToken(String token) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(TOKEN_VISITOR, token);
        // apply queues the disk write asynchronously, so the value is readable at once from this
        // instance but may reach storage later.
        editor.apply();
    }

    public static String getVisitorToken() {
        return getSharedPreferences().getString(TOKEN_VISITOR, "");
    }

    public static void saveToken(String token) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(TOKEN, token);
        editor.apply();
    }
    public static void savePhone(String phone) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(PHONE, phone);
        editor.apply();
    }

    public static String getPhone() {
        // Unlike the other getters, the default here is null, so a caller must null-check when no
        // phone has been saved.
        return getSharedPreferences().getString(PHONE,null);
    }

    //密码不写入本地，清除已保存的密码
    public static void savePwd(String pwd) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.remove(PASS_WORD);
        editor.apply();
    }

    /**
    * 获取token信息
    */
    public static String getToken() {
        return getSharedPreferences().getString(TOKEN, "");
    }


    public static int getAppVersionCode() {
        // Returns 0 when saveVersionCode has never been called, which any comparison with the
        // running version code must allow for.
        return getAppSharedPreferences().getInt(VERSION_CODE, 0);
    }

    /**
     * Looks up the APP_PRIMARY file on every call instead of caching it as getSharedPreferences
     * does.
     */
    private static SharedPreferences getAppSharedPreferences() {
        return Utils.getContext().getSharedPreferences(
                APP_PRIMARY, 0x8000);
    }

    /**
     * 存储表示版本号的code值
     */
    public static void saveVersionCode(int versionCode) {
        SharedPreferences.Editor editor = getAppSharedPreferences().edit();
        editor.putInt(VERSION_CODE, versionCode);
        editor.apply();
    }

    /**
     * 设置当前用户
     */
    public static void setCurrentUser(String userBean) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(USER_BEAN, userBean);
        editor.apply();
    }

    /**
     * 获取当前用户
     */
    public static String getCurrentUser() {
        // The user is kept as a plain string, so parsing it is left to the caller; an empty string
        // means no user has been set.
        return getSharedPreferences().getString(USER_BEAN, "");
    }

    /**
     * 设置当前皮肤
     */
    public static void saveSkin(String skin) {
        SharedPreferences.Editor spEditor = getAppSharedPreferences().edit();
        spEditor.putString("skin", skin);
        // commit writes synchronously on the calling thread and its boolean result is ignored,
        // unlike the apply calls used elsewhere.
        spEditor.commit();
    }

    /**
     * 取得当前皮肤
     */
    public  static String getSkin() {
        // Returns "0" when no skin has been saved yet.
        String skinNameString =getAppSharedPreferences().getString("skin", "0");
        return skinNameString;
    }

}
