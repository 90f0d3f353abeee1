// Stand-in for the wosmart watch SDK (not served by any registry): the heart-rate table of the SDK's store.
package com.wosmart.ukprotocollibary.model.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.wosmart.ukprotocollibary.model.hrp.HrpData;

public class HrpDataDao extends AbstractDao<HrpData> {
    public static class Properties {
        public static final Property Year = new Property("YEAR");
        public static final Property Month = new Property("MONTH");
        public static final Property Day = new Property("DAY");
        /** When the watch took the reading: the record's time. */
        public static final Property DateStampByRealSample = new Property("DATE");
    }

    HrpDataDao(SQLiteDatabase db) {
        super(db, "HRP_DATA", "MINUTES INTEGER, VALUE INTEGER");
    }

    @Override
    HrpData read(Cursor c) {
        return new HrpData(get(c, "YEAR"), get(c, "MONTH"), get(c, "DAY"), get(c, "MINUTES"), get(c, "VALUE"));
    }

    @Override
    void write(HrpData entity, ContentValues values) {
        values.put("MINUTES", entity.getMinutes());
        values.put("VALUE", entity.getValue());
    }
}
