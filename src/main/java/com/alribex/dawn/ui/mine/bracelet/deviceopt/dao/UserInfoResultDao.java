/*
 * Stores one user's profile in the userInfoResult table and reads it back. Every public method
 * creates the helper on first use, takes a handle from the shared UserInfoResultDaoManager, runs
 * one statement, then calls close() so the manager's open count returns to where it was. Rows are
 * flattened from UserInfoResultBean and its BleUserInfo into named columns, and query rebuilds a
 * bean from the first row only.
 */
package com.alribex.dawn.ui.mine.bracelet.deviceopt.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alribex.dawn.ui.mine.bracelet.deviceopt.bean.BleUserInfo;
import com.alribex.dawn.ui.mine.bracelet.deviceopt.bean.UserInfoResultBean;
import com.alribex.dawn.ui.mine.bracelet.deviceopt.db.UserInfoResultHelper;

/**
 * 用户信息表
 */
public class UserInfoResultDao {
    private final Context context;
    /**
     * Created lazily by initHelper; the manager keeps only the helper from its very first
     * getInstance call, so helpers made later by other DAO instances are ignored there.
     */
    private UserInfoResultHelper helper;
    private SQLiteDatabase db;

    public UserInfoResultDao(Context context) {
        this.context = context;
    }

    /**
     * Releases one count on the manager and must pair with exactly one getReadableDatabase or
     * getWritableDatabase call; the shared connection closes only when the count falls to zero.
     */
    private void close() {
        initHelper();
        UserInfoResultDaoManager.getInstance(helper).closeDatabase();
    }

    private void initHelper() {
        if (helper == null) {
            // Asks for schema version 4; when the stored file is at version 1, 2 or 3,
            // SQLiteOpenHelper calls onUpgrade with that old version on first open.
            helper = new UserInfoResultHelper(context, UserInfoResultHelper.DB_NAME, null, 4);
        }
    }

    /**
     * 删除表中全部记录
     */
    public void delete() {
        initHelper();
        db = UserInfoResultDaoManager.getInstance(helper).getWritableDatabase();
        // A null where clause and null arguments remove every row in the table.
        db.delete(UserInfoResultHelper.TABLE_NAME, null, null);
        close();
    }

    /**
     * Appends a row without touching earlier ones; since query reads only the first row, a newly
     * inserted profile is not guaranteed to be returned while an older row remains.
     */
    public void insert(UserInfoResultBean userInfoResultBean) {
        initHelper();
        db = UserInfoResultDaoManager.getInstance(helper).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("sessionID", userInfoResultBean.getSessionID());
        values.put("userID", userInfoResultBean.getUserID());
        BleUserInfo userInfo = userInfoResultBean.getUserinfo();
        // With no profile, only sessionID and userID are written and every profile column stays
        // NULL.
        if (userInfo != null) {
            values.put("name", userInfo.getName());//名字
            values.put("skinColor", userInfo.getSkinColor());//肤色
            values.put("gender", userInfo.getGender());//性别
            values.put("birthday", userInfo.getBirthday());//生日
            values.put("weight", userInfo.getWeight());//体重
            values.put("height", userInfo.getHeight());//身高
            values.put("targetStep", userInfo.getTargetStep());//目标步数
            values.put("targetSleep", userInfo.getTargetSleep());//多久睡觉和起来
            values.put("targetKcal", userInfo.getTargetKcal());//目标卡路里
            values.put("targetSleepPeriod", userInfo.getTargetSleepPeriod());//目标睡眠周期
            // The column names are spelled weakUp while the getters use WakeUp; query and update
            // must use the same column spelling.
            values.put("weakUpHour", userInfo.getWakeUpHour());//唤醒小时
            values.put("weakUpMinute", userInfo.getWakeUpMinute());//唤醒分钟
            values.put("maxRate", userInfo.getMaxRate());//最大心率
            values.put("timeZone", userInfo.getTimeZone());//时区
            values.put("langCode", userInfo.getLangCode());//语言
            values.put("targetWeight", userInfo.getTargetWeight());//目标体重
            values.put("profilePhoto", userInfo.getProfilePhoto());
            values.put("recCountry", userInfo.getRecCountry());
            values.put("recCity", userInfo.getRecCity());
            values.put("likes", userInfo.getLikes());
            values.put("phone", userInfo.getPhone());
        }
        // A row that breaks a not-null column, such as a null sessionID or userID, makes
        // SQLiteDatabase.insert return -1 rather than throw.
        db.insert(UserInfoResultHelper.TABLE_NAME, null, values);
        close();
    }


    public UserInfoResultBean query() {
        initHelper();
        db = UserInfoResultDaoManager.getInstance(helper).getReadableDatabase();
        // sessionID is not selected, so the returned bean has a null sessionID; every name read
        // below through getColumnIndex must appear in this list, or that call returns -1.
        Cursor cursor = db.query(UserInfoResultHelper.TABLE_NAME, new String[]{"userID", "name", "skinColor", "gender", "birthday", "height", "weight", "targetStep",
                        "targetSleep", "targetKcal", "targetSleepPeriod", "weakUpHour", "weakUpMinute", "maxRate", "timeZone", "langCode", "targetWeight", "profilePhoto",
                        "recCountry", "recCity", "likes", "phone"},
                null, null, null, null, null);
        // Only the first row is used; an empty table skips straight to the null return.
        if (cursor.moveToFirst()) {
            UserInfoResultBean userInfoResultBean = new UserInfoResultBean();
            userInfoResultBean.setUserID(cursor.getString(cursor.getColumnIndex("userID")));
            BleUserInfo userInfo = new BleUserInfo();
            userInfo.setName(cursor.getString(cursor.getColumnIndex("name")));//名字
            userInfo.setSkinColor(cursor.getString(cursor.getColumnIndex("skinColor")));//肤色
            userInfo.setGender(cursor.getString(cursor.getColumnIndex("gender")));//性别
            userInfo.setBirthday(cursor.getString(cursor.getColumnIndex("birthday")));//生日
            userInfo.setHeight(cursor.getFloat(cursor.getColumnIndex("height")));//身高
            userInfo.setWeight(cursor.getFloat(cursor.getColumnIndex("weight")));//体重
            userInfo.setTargetStep(cursor.getInt(cursor.getColumnIndex("targetStep")));//目标步数
            userInfo.setTargetSleep(cursor.getInt(cursor.getColumnIndex("targetSleep")));//多久睡觉和起来
            userInfo.setTargetKcal(cursor.getInt(cursor.getColumnIndex("targetKcal")));//目标卡路里
            userInfo.setTargetSleepPeriod(cursor.getInt(cursor.getColumnIndex("targetSleepPeriod")));//目标睡眠周期
            userInfo.setWakeUpHour(cursor.getInt(cursor.getColumnIndex("weakUpHour")));//唤醒小时
            userInfo.setWakeUpMinute(cursor.getInt(cursor.getColumnIndex("weakUpMinute")));//唤醒分钟
            userInfo.setMaxRate(cursor.getInt(cursor.getColumnIndex("maxRate")));//最大心率
            userInfo.setTimeZone(cursor.getInt(cursor.getColumnIndex("timeZone")));//时区
            userInfo.setLangCode(cursor.getString(cursor.getColumnIndex("langCode")));//语言
            userInfo.setTargetWeight(cursor.getFloat(cursor.getColumnIndex("targetWeight")));//目标体重
            userInfo.setProfilePhoto(cursor.getString(cursor.getColumnIndex("profilePhoto")));
            userInfo.setRecCountry(cursor.getString(cursor.getColumnIndex("recCountry")));
            userInfo.setRecCity(cursor.getString(cursor.getColumnIndex("recCity")));
            userInfo.setLikes(cursor.getInt(cursor.getColumnIndex("likes")));
            userInfo.setPhone(cursor.getString(cursor.getColumnIndex("phone")));
            userInfoResultBean.setUserinfo(userInfo);
            // The cursor is released before close() because close() may shut the shared
            // connection.
            cursor.close();
            close();
            return userInfoResultBean;
        }
        cursor.close();
        close();
        return null;
    }

    /**
     * 更新用户信息
     */
    public void update(UserInfoResultBean userInfoResultBean) {
        // Overwrites the profile columns of rows whose userID matches; sessionID and userID
        // themselves are never changed, and a userID with no row updates nothing.
        initHelper();
        db = UserInfoResultDaoManager.getInstance(helper).getWritableDatabase();
        // The finally block releases the manager count even if update throws, for instance when a
        // null profile leaves the values empty, which SQLiteDatabase.update rejects.
        try {
        ContentValues values = new ContentValues();
        BleUserInfo userInfo = userInfoResultBean.getUserinfo();
        if (userInfo != null) {
            values.put("name", userInfo.getName());//名字
            values.put("skinColor", userInfo.getSkinColor());//肤色
            values.put("gender", userInfo.getGender());//性别
            values.put("birthday", userInfo.getBirthday());//生日
            values.put("weight", userInfo.getWeight());//体重
            values.put("height", userInfo.getHeight());//身高
            values.put("targetStep", userInfo.getTargetStep());//目标步数
            values.put("targetSleep", userInfo.getTargetSleep());//多久睡觉和起来
            values.put("targetKcal", userInfo.getTargetKcal());//目标卡路里
            values.put("targetSleepPeriod", userInfo.getTargetSleepPeriod());//目标睡眠周期
            values.put("weakUpHour", userInfo.getWakeUpHour());//唤醒小时
            values.put("weakUpMinute", userInfo.getWakeUpMinute());//唤醒分钟
            values.put("maxRate", userInfo.getMaxRate());//最大心率
            values.put("timeZone", userInfo.getTimeZone());//时区
            values.put("langCode", userInfo.getLangCode());//语言
            values.put("targetWeight", userInfo.getTargetWeight());//目标体重
            values.put("profilePhoto", userInfo.getProfilePhoto());
            values.put("recCountry", userInfo.getRecCountry());
            values.put("recCity", userInfo.getRecCity());
            values.put("likes", userInfo.getLikes());
            values.put("phone", userInfo.getPhone());
        }
        // Every row with this userID is updated, since the schema does not make userID unique.
        db.update(UserInfoResultHelper.TABLE_NAME, values, "userID=?", new String[]{userInfoResultBean.getUserID()});
        } finally {
            close();
        }
    }

}
