// Stand-in for the wosmart watch SDK (not served by any registry): the part its greenDAO-style DAOs share. Each
// table lives in the SDK's in-memory SQLite database; every table has the columns YEAR, MONTH, DAY and DATE (the
// record's time in milliseconds), and queryRaw takes the SQL that follows "SELECT * FROM table", as greenDAO's does.
package com.wosmart.ukprotocollibary.model.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public abstract class AbstractDao<T> {
    private final SQLiteDatabase db;
    private final String table;

    AbstractDao(SQLiteDatabase db, String table, String columns) {
        this.db = db;
        this.table = table;
        db.execSQL("CREATE TABLE " + table + " (YEAR INTEGER, MONTH INTEGER, DAY INTEGER, DATE INTEGER, " + columns + ")");
    }

    abstract T read(Cursor cursor);

    abstract void write(T entity, ContentValues values);

    public List<T> queryRaw(String where, String... selectionArg) {
        List<T> list = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("SELECT * FROM " + table + " " + where, selectionArg)) {
            while (cursor.moveToNext()) {
                list.add(read(cursor));
            }
        }
        return list;
    }

    List<T> loadByDate(int year, int month, int day) {
        return queryRaw("WHERE YEAR=? AND MONTH=? AND DAY=? ORDER BY DATE",
                String.valueOf(year), String.valueOf(month), String.valueOf(day));
    }

    void insert(T entity, int year, int month, int day, int minutes) {
        Calendar time = Calendar.getInstance();
        time.clear();
        time.set(year, month - 1, day, 0, minutes);
        ContentValues values = new ContentValues();
        values.put("YEAR", year);
        values.put("MONTH", month);
        values.put("DAY", day);
        values.put("DATE", time.getTimeInMillis());
        write(entity, values);
        db.insert(table, null, values);
    }

    static int get(Cursor cursor, String column) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(column));
    }
}
