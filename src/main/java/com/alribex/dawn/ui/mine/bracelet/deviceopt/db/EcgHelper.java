/*
 * Defines the schema of the ecg table in ecg.db, one row per ECG recording. Each row holds signal
 * strings, averaged measurements, an upload flag, and app, device and phone details. onCreate
 * creates the table when the file does not yet exist.
 */
package com.alribex.dawn.ui.mine.bracelet.deviceopt.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class EcgHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "ecg.db";//数据库名称
    public static final String TABLE_NAME = "ecg";//表名称
    /**
     * Not passed to super here; the version that counts is the one given to the constructor, which
     * decides whether onCreate or onUpgrade runs.
     */
    public static final int DB_VERSION = 3;//版本

    public EcgHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table ecg(_id integer primary key autoincrement, " +
                "userID varchar, " +
                "dataType varchar, " +
                "datestr varchar, " +
                "t long, " +
                "frequency int, " +
                "drawFrequency int, " +
                "type int, " +
                "duration int, " +
                "leadSign int," +
                "avgHr int, " +
                "avgResRate int," +
                "avgQt int," +
                "avgHrv int," +
                "originSigns varchar," +
                "filterSigns varchar," +
                "result8 varchar," +
                "upload int," +
                "appName varchar," +
                "appVersion varchar," +
                "deviceName varchar," +
                "deviceVersion varchar," +
                "phoneType varchar," +
                "phoneSystemVersion varchar," +
                "remarks varchar" +
                ")");
    }

    /**
     * On a version change no statements run, so an existing table keeps its old columns and rows.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
