/*
 * Creates and migrates the userInfoResult table in userInfoResult.db, which holds the user profile
 * that UserInfoResultDao writes and reads. onCreate builds the full current column set. onUpgrade
 * adds the columns listed for the file's old version, chosen by that old version number alone.
 * Only the version passed to the constructor decides whether onUpgrade runs.
 */
package com.alribex.dawn.ui.mine.bracelet.deviceopt.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 用户的信息
 */

public class UserInfoResultHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "userInfoResult.db";//数据库名称
    public static final String TABLE_NAME = "userInfoResult";//表名称
    /**
     * Not used by the constructor; callers pass their own version, and UserInfoResultDao passes 4.
     */
    public static final int DB_VERSION = 6;//版本

    /**
     * SQLiteOpenHelper opens the file lazily, so onCreate or onUpgrade runs on the first
     * getReadableDatabase or getWritableDatabase call, not here.
     */
    public UserInfoResultHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        // sessionID and userID are not null, so every row needs both; workType, jobType and jobStr
        // are created here, but UserInfoResultDao neither writes nor reads them.
        db.execSQL("create table userInfoResult(_id integer primary key autoincrement, " +
                "sessionID varchar not null, " +
                "userID varchar not null, " +//用户的ID
                "name varchar, " +//用户的名字
                "skinColor varchar, " +//用户的肤色
                "gender varchar, " +//用户的性别
                "birthday varchar, " +//用户出生日期
                "height float, " +//用户的身高
                "weight float, " +//用户的体重
                "targetStep integer, " +//用户的目标步数
                "targetSleep int," +//用户的目标睡眠
                "targetKcal int, " +//用户目标卡路里
                "targetSleepPeriod int, " +//用户目标睡眠周期
                "weakUpHour int, " + //用户起床时间小时
                "weakUpMinute int, " + //用户起床时间 分钟
                "maxRate int,"+//最大心率
                "timeZone int,"+//时区
                "langCode varchar, "+//语言
                "targetWeight float, "+//目标体重
                "profilePhoto varchar, "+
                "recCountry varchar, "+
                "recCity varchar, "+
                "likes integer, "+
                "phone varchar,"+
                "workType int,"+//工作类型
                "jobType varchar,"+//工作类型的ID
                "jobStr varchar"+//工作信息
                ")");
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Exactly one branch runs, picked by oldVersion, and each names its full list of columns
        // instead of falling through to later branches. Example: a file at version 3 gets five
        // ALTER statements, adding timeZone, langCode, workType, jobType and jobStr.
        if(oldVersion == 1){
            // execSQL throws on a duplicate column name, so each list may name only columns that
            // are absent from the table at that version.
            db.execSQL("alter table userInfoResult add column targetKcal int ");
            db.execSQL("alter table userInfoResult add column targetSleepPeriod int ");
            db.execSQL("alter table userInfoResult add column weakUpHour int ");
            db.execSQL("alter table userInfoResult add column weakUpMinute int ");
            db.execSQL("alter table userInfoResult add column maxRate int ");
            db.execSQL("alter table userInfoResult add column targetWeight float ");
            db.execSQL("alter table userInfoResult add column timeZone int ");
            db.execSQL("alter table userInfoResult add column langCode varchar ");
            db.execSQL("alter table userInfoResult add column workType int ");
            db.execSQL("alter table userInfoResult add column jobType varchar ");
            db.execSQL("alter table userInfoResult add column jobStr varchar ");


        }else if(oldVersion ==2){
            db.execSQL("alter table userInfoResult add column targetWeight float ");
            db.execSQL("alter table userInfoResult add column timeZone int ");
            db.execSQL("alter table userInfoResult add column langCode varchar ");
            db.execSQL("alter table userInfoResult add column workType int ");
            db.execSQL("alter table userInfoResult add column jobType varchar ");
            db.execSQL("alter table userInfoResult add column jobStr varchar ");
        }else if(oldVersion ==3){
            db.execSQL("alter table userInfoResult add column timeZone int ");
            db.execSQL("alter table userInfoResult add column langCode varchar ");
            db.execSQL("alter table userInfoResult add column workType int ");
            db.execSQL("alter table userInfoResult add column jobType varchar ");
            db.execSQL("alter table userInfoResult add column jobStr varchar ");
        }else if(oldVersion ==4){
            db.execSQL("alter table userInfoResult add column workType int ");
            db.execSQL("alter table userInfoResult add column jobType varchar ");
            db.execSQL("alter table userInfoResult add column jobStr varchar ");
        }else if(oldVersion ==5){
            db.execSQL("alter table userInfoResult add column jobStr varchar ");
        }
    }
}
