/*
 * Defines the sportData table in sportData.db, which holds the history of sport sessions. Each row
 * has type, date string and timestamp, distance, duration, speed, energy and heart rate. It also
 * holds per-session arrays and per-kilometre and per-mile splits stored as strings. onCreate
 * builds the table on first open, and SportDaoManager shares the opened database among its
 * callers.
 */
package com.alribex.dawn.ui.mine.bracelet.deviceopt.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alribex.dawn.ui.mine.bracelet.deviceopt.dao.UserInfoResultDao;

/**
 * 运动的历史数据
 */

public class SportDataHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "sportData.db";//数据库名称
    public static final String TABLE_NAME = "sportData";//表名称
    public static final int DB_VERSION = 6;//版本

    private UserInfoResultDao uid;
    private final Context context;

    /**
     * The version given here, not DB_VERSION, decides whether onCreate or onUpgrade runs on first
     * open.
     */
    public SportDataHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The seven columns from sportType to energy are not null, so an insert that lacks any of
        // them fails; userID and all later columns accept NULL.
        db.execSQL("create table sportData(_id integer primary key autoincrement," +
                "userID varchar," +
                "sportType varchar not null," +
                "datestr varchar not null," +
                "t integer not null," +
                "length float not null," +
                "duration int not null," +
                "speed int not null, " +
                "energy int not null," +
                "avgHB int," +
                "path varchar," +
                "picture varchar," +
                "extension varchar," +
                "steps int," +
                "pauses int," +
                "durAe int," +
                "durPause int," +
                "joule int," +
                "arrSteps varchar," +
                "arrLen varchar," +
                "arrCal varchar," +
                "arrHB varchar," +
                "arrJo varchar," +
                "dmKey varchar," +
                "uploadFlag integer," +
                "sportModel int," +
                "stepsPerKm varchar," +
                "secondsPerKm varchar," +
                "stepsPerMi varchar," +
                "secondsPerMi varchar," +
                "altitudePerKm varchar," +
                "altitudePerMi varchar," +
                "city varchar," +
                "weatherTemp int," +
                "weatherType int," +
                "rateArrayType int" +
                ")");}
    /**
     * A version change runs no statements, so a stored table keeps its columns and rows as they
     * were.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
