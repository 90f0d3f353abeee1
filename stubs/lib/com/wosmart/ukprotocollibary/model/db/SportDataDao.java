// Stand-in for the wosmart watch SDK (not served by any registry): the sport table of the SDK's store.
package com.wosmart.ukprotocollibary.model.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.wosmart.ukprotocollibary.model.sport.SportData;

public class SportDataDao extends AbstractDao<SportData> {
    public static class Properties {
        public static final Property Year = new Property("YEAR");
        public static final Property Month = new Property("MONTH");
        public static final Property Day = new Property("DAY");
        public static final Property Offset = new Property("OFFSET");
        public static final Property Date = new Property("DATE");
    }

    SportDataDao(SQLiteDatabase db) {
        super(db, "SPORT_DATA", "OFFSET INTEGER, STEP_COUNT INTEGER, CALORY INTEGER, DISTANCE INTEGER");
    }

    @Override
    SportData read(Cursor c) {
        return new SportData(get(c, "YEAR"), get(c, "MONTH"), get(c, "DAY"), get(c, "OFFSET"),
                get(c, "STEP_COUNT"), get(c, "CALORY"), get(c, "DISTANCE"));
    }

    @Override
    void write(SportData entity, ContentValues values) {
        values.put("OFFSET", entity.getOffset());
        values.put("STEP_COUNT", entity.getStepCount());
        values.put("CALORY", entity.getCalory());
        values.put("DISTANCE", entity.getDistance());
    }
}
