// Stand-in for the wosmart watch SDK (not served by any registry): the sleep table of the SDK's store.
package com.wosmart.ukprotocollibary.model.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.wosmart.ukprotocollibary.model.sleep.SleepData;

public class SleepDataDao extends AbstractDao<SleepData> {
    public static class Properties {
        public static final Property Year = new Property("YEAR");
        public static final Property Month = new Property("MONTH");
        public static final Property Day = new Property("DAY");
        public static final Property Date = new Property("DATE");
    }

    SleepDataDao(SQLiteDatabase db) {
        super(db, "SLEEP_DATA", "MINUTES INTEGER, MODE INTEGER");
    }

    @Override
    SleepData read(Cursor c) {
        return new SleepData(get(c, "YEAR"), get(c, "MONTH"), get(c, "DAY"), get(c, "MINUTES"), get(c, "MODE"));
    }

    @Override
    void write(SleepData entity, ContentValues values) {
        values.put("MINUTES", entity.getMinutes());
        values.put("MODE", entity.getMode());
    }
}
