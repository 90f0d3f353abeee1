// Stand-in for the wosmart watch SDK (not served by any registry): the SDK's store of synced records. There is one
// store per application (a new application, as each test has, starts empty); WristbandManager writes what a sync
// brings into it.
package com.wosmart.ukprotocollibary.model.db;

import android.content.Context;

import com.wosmart.ukprotocollibary.model.hrp.HrpData;
import com.wosmart.ukprotocollibary.model.sleep.SleepData;
import com.wosmart.ukprotocollibary.model.sport.SportData;

import java.util.List;

public class GlobalGreenDAO {
    private static GlobalGreenDAO instance;
    private final Context app;
    private final DaoSession session = new DaoSession();

    private GlobalGreenDAO(Context app) {
        this.app = app;
    }

    public static synchronized DaoSession getDaoSession(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.app != app) {
            if (instance != null) {
                instance.session.close();
            }
            instance = new GlobalGreenDAO(app);
        }
        return instance.session;
    }

    /** The store of the application that last opened it (WristbandManager.getInstance opens it). */
    public static synchronized GlobalGreenDAO getInstance() {
        return instance;
    }

    public List<HrpData> loadHrpDataByDate(int year, int month, int day) {
        return session.getHrpDataDao().loadByDate(year, month, day);
    }

    public List<SleepData> loadSleepDataByDate(int year, int month, int day) {
        return session.getSleepDataDao().loadByDate(year, month, day);
    }

    public List<SportData> loadSportDataByDate(int year, int month, int day) {
        return session.getSportDataDao().loadByDate(year, month, day);
    }

    public void saveHrpData(HrpData data) {
        session.getHrpDataDao().insert(data, data.getYear(), data.getMonth(), data.getDay(), data.getMinutes());
    }

    public void saveSleepData(SleepData data) {
        session.getSleepDataDao().insert(data, data.getYear(), data.getMonth(), data.getDay(), data.getMinutes());
    }

    public void saveSportData(SportData data) {
        session.getSportDataDao().insert(data, data.getYear(), data.getMonth(), data.getDay(), data.getOffset() * 15);
    }
}
