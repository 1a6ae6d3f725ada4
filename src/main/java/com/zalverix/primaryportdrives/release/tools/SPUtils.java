/*
 * Wraps two SharedPreferences files as static getters and setters. USERINFO holds session data
 * such as tokens and the phone number. APP_PRIMARY holds app-wide settings such as the version
 * code, skin, login password, text size, flags, a UUID and screening filters saved as JSON. Both
 * depend on MainApplication's context being available. Setters using commit write to disk
 * synchronously, while those using apply update memory at once and write in the background.
 */
package com.zalverix.primaryportdrives.release.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zalverix.primaryportdrives.release.MainApplication;
import com.zalverix.primaryportdrives.release.module.PopScreenEntity;
import com.zalverix.primaryportdrives.release.module.user.UserBasicInfo;

public class SPUtils {
    /**
     * Cached USERINFO preferences, created on first use by getSharedPreferences. APP_PRIMARY is
     * instead looked up on every call through getAppSharedPreferences.
     */
    private static SharedPreferences sharedPreferences;
    @SuppressLint("WrongConstant")
    private static SharedPreferences getSharedPreferences() {
        if (sharedPreferences == null) {
            sharedPreferences = MainApplication.Companion.getContext().
                    getSharedPreferences("USERINFO", Context.MODE_APPEND);
        }
        return sharedPreferences;
    }

    public static void saveVisitorToken(String visitor_token){
        android.content.SharedPreferences.Editor sharedata =SPUtils.getSharedPreferences().edit();
        sharedata.putString("visitor_token",visitor_token);
        sharedata.apply();
    }

    public static String getVisitorToken(){
        // Returns "" when no visitor token was saved.
        return SPUtils.getSharedPreferences().getString("visitor_token","");
    }

    public static void saveToken(String token){
        android.content.SharedPreferences.Editor sharedata = SPUtils.getSharedPreferences().edit();
        sharedata.putString("token",token);
        sharedata.commit();
    }

    public static void savePhone(String phone){
        android.content.SharedPreferences.Editor sharedata = SPUtils.getSharedPreferences().edit();
        sharedata.putString("PHONE",phone);
        sharedata.commit();
    }

    public static String getPhone(){
        // Unlike the other string getters, this returns null rather than a default string when no
        // phone was saved, so callers must null-check.
        return SPUtils.getSharedPreferences().getString("PHONE",null);
    }

    public static boolean isLogin() {
        // Login state comes from the current UserBasicInfo user, not from any stored token.
        return UserBasicInfo.getCurrentUser() != null;
    }

    public static void savePwd(String pwd){
        android.content.SharedPreferences.Editor sharedata = SPUtils.getSharedPreferences().edit();
        // Deletes the pwd key from USERINFO and commits.
        sharedata.remove("pwd");
        sharedata.commit();
    }

    public static String getToken() {
        return SPUtils.getSharedPreferences().getString("token", "");
    }


    public static int getAppVersionCode() {
        // Returns 0 when no version code has been saved yet.
        return getAppSharedPreferences().getInt("versionCode", 0);
    }

    private static SharedPreferences getAppSharedPreferences() {
        return MainApplication.Companion.getContext().getSharedPreferences("APP_PRIMARY", Context.MODE_APPEND);
    }


    public static void saveVersionCode(int versionCode) {
        android.content.SharedPreferences.Editor sharedata = getAppSharedPreferences().edit();
        sharedata.putInt("versionCode", versionCode);
        sharedata.commit();
    }


    public static void saveLoginPwd(String login_pwd){
        android.content.SharedPreferences.Editor sharedata = getAppSharedPreferences().edit();
        sharedata.putString("login_pwd",login_pwd);
        sharedata.commit();
    }

    public static void saveSkin(String skin){
        android.content.SharedPreferences.Editor sharedata = getAppSharedPreferences().edit();
        sharedata.putString("skin",skin);
        sharedata.commit();
    }

    public static String getSkin(){
        // Defaults to "0". PickerUtils treats "1" as the night skin and any other value as day.
        return getAppSharedPreferences().getString("skin","0");
    }

    public static String getLoginPwd(){
        return getAppSharedPreferences().getString("login_pwd","");
    }


    public static int getSize(){
        // Returns 1 when no size has been saved.
        return getAppSharedPreferences().getInt("size",1);
    }

    public static void saveSize(int size){
        android.content.SharedPreferences.Editor sharedata = getAppSharedPreferences().edit();
        sharedata.putInt("size",size);
        sharedata.apply();
    }

    public static boolean isHelper(){
        return getAppSharedPreferences().getBoolean("isHelper",false);
    }

    public static void helperLogin(boolean helper){
        android.content.SharedPreferences.Editor sharedata = getAppSharedPreferences().edit();
        sharedata.putBoolean("isHelper",helper);
        sharedata.apply();
    }

    public static void isQQ(int isQQ){
        android.content.SharedPreferences.Editor sharedata = getAppSharedPreferences().edit();
        sharedata.putInt("isQQ",isQQ);
        sharedata.apply();
    }

    public static void isWx(int isWx){
        android.content.SharedPreferences.Editor sharedata = getAppSharedPreferences().edit();
        sharedata.putInt("isWx",isWx);
        sharedata.apply();
    }

    public static void saveViewFreight(int isViewFreight){
        android.content.SharedPreferences.Editor sharedata = getAppSharedPreferences().edit();
        sharedata.putInt("isViewFreight",isViewFreight);
        sharedata.apply();
    }

    public static boolean isViewFreight(){
        // Stored as an int by saveViewFreight. Only the value 1 counts as true, so 0 or any other
        // number reads as false.
        return getAppSharedPreferences().getInt("isViewFreight", 0) == 1;
    }


    public static void saveAppUUid(String uuid){
        android.content.SharedPreferences.Editor sharedata = getAppSharedPreferences().edit();
        sharedata.putString("UUID",uuid);
        sharedata.apply();
    }

    public static String getAppUUid(){
        return getAppSharedPreferences().getString("UUID","");
    }


    public static void saveScreenCondition(String key, PopScreenEntity entity){
        Gson gson = new Gson();
        String json = gson.toJson(entity);
        // The caller-supplied key lets each screen keep its own filter set, and the entity is
        // stored as a JSON string.
        getAppSharedPreferences().edit().putString(key,json).apply();
    }

    public static PopScreenEntity getScreenCondition(String key){
        Gson gson = new Gson();
        // With nothing stored, the default "" makes Gson return null, so callers get null until a
        // condition is saved.
        return gson.fromJson(getAppSharedPreferences().getString(key,""),PopScreenEntity.class);
    }

}
