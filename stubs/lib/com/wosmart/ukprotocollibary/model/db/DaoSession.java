// Stand-in for the wosmart watch SDK (not served by any registry): the SDK's store, an in-memory SQLite database
// with its three tables.
package com.wosmart.ukprotocollibary.model.db;

import android.database.sqlite.SQLiteDatabase;

public class DaoSession {
    private final HrpDataDao hrpDataDao;
    private final SleepDataDao sleepDataDao;
    private final SportDataDao sportDataDao;

    private final SQLiteDatabase db = SQLiteDatabase.create(null);

    DaoSession() {
        hrpDataDao = new HrpDataDao(db);
        sleepDataDao = new SleepDataDao(db);
        sportDataDao = new SportDataDao(db);
    }

    void close() {
        db.close();
    }

    public HrpDataDao getHrpDataDao() { return hrpDataDao; }
    public SleepDataDao getSleepDataDao() { return sleepDataDao; }
    public SportDataDao getSportDataDao() { return sportDataDao; }
}
