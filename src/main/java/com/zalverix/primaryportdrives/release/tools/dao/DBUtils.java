package com.zalverix.primaryportdrives.release.tools.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalverix.primaryportdrives.release.module.AccountBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The remembered login accounts (phone number, password as typed, time of last use), one row per
 * phone number. The login screen fills its account list and password field from here.
 */
public class DBUtils extends AbstractDatabaseManager {

    private static final String[] COLUMNS = {COLUMN_PHONE_NUM, COLUMN_PASSWORD, COLUMN_CREATED_TIME};
    private static final String WHERE_PHONE = COLUMN_PHONE_NUM + " = ?";

    private DBUtils() {
    }

    /** Opens the database at start-up (creating it on first run). */
    public static void init() {
        getDatabase();
    }

    /** Adds the account, replacing a stored one with the same phone number. */
    public static void saveAccount(AccountBean bean) {
        getDatabase().insertWithOnConflict(TABLE_ACCOUNT, null, toValues(bean), SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Writes the password and time of the stored account with the bean's phone number. */
    public static void updateAccount(AccountBean bean) {
        getDatabase().update(TABLE_ACCOUNT, toValues(bean), WHERE_PHONE, new String[]{bean.getPhoneNum()});
    }

    public static void deleteAccount(AccountBean bean) {
        getDatabase().delete(TABLE_ACCOUNT, WHERE_PHONE, new String[]{bean.getPhoneNum()});
    }

    /** The stored account with this phone number, or null. */
    public static AccountBean queryByMobile(String phoneNum) {
        List<AccountBean> found = query(WHERE_PHONE, new String[]{phoneNum}, null);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Every stored account, in the order they were saved (a re-save moves an account to the end). */
    public static List<AccountBean> getAllAccount() {
        return query(null, null, "rowid ASC");
    }

    /** Every stored account, most recently used first. */
    public static List<AccountBean> getAccountsOrderByTime() {
        return query(null, null, COLUMN_CREATED_TIME + " DESC");
    }

    /** Closes the database; the next call opens it again. */
    public static void closeDB() {
        closeDatabase();
    }

    private static List<AccountBean> query(String selection, String[] selectionArgs, String orderBy) {
        List<AccountBean> result = new ArrayList<>();
        Cursor cursor = getDatabase().query(TABLE_ACCOUNT, COLUMNS, selection, selectionArgs, null, null, orderBy);
        try {
            while (cursor.moveToNext()) {
                AccountBean bean = new AccountBean();
                bean.setPhoneNum(cursor.getString(0));
                bean.setPassword(cursor.getString(1));
                bean.setCreatedTime(cursor.getLong(2));
                result.add(bean);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    private static ContentValues toValues(AccountBean bean) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_PHONE_NUM, bean.getPhoneNum());
        values.put(COLUMN_PASSWORD, bean.getPassword());
        values.put(COLUMN_CREATED_TIME, bean.getCreatedTime());
        return values;
    }
}
