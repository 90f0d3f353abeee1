/*
 * Reads watch records for charts and the calendar. Blood pressure and forehead temperature come
 * from LitePal tables by year, month and day, while heart rate, sleep and sport come from a
 * greenDAO session through raw SQL tails. The hasXByDay methods only answer whether a day has any
 * row, each limiting its query to one row. The getLastX methods return the newest row or null. All
 * methods are static and keep no state, and the greenDAO ones need a Context to open the session.
 */
package com.alribex.dawn.device.db;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.wosmart.ukprotocollibary.model.db.GlobalGreenDAO;
import com.wosmart.ukprotocollibary.model.db.HrpDataDao;
import com.wosmart.ukprotocollibary.model.db.SleepDataDao;
import com.wosmart.ukprotocollibary.model.db.SportDataDao;
import com.wosmart.ukprotocollibary.model.hrp.HrpData;
import com.wosmart.ukprotocollibary.model.sleep.SleepData;
import com.wosmart.ukprotocollibary.model.sport.SportData;

import java.util.List;

import org.litepal.LitePal;

public class WatchDao {
    //查询最早的血压数据
    public static BpData getFirstBp() {
        // LitePal returns null when the table has no row, so callers must check before use.
        return LitePal.findFirst(BpData.class);
    }

    //查询最新的血压数据
    public static BpData getLastBp() {
        return LitePal.findLast(BpData.class);
    }

    //根据日期查询血压数据
    public static List<BpData> getBpByDay(int year, int month, int day) {
        // Each ? is bound in order to the string form of year, month and day. No match yields an
        // empty list.
        return LitePal.where("year = ? and month = ? and day = ?",
                String.valueOf(year), String.valueOf(month), String.valueOf(day))
                .find(BpData.class);
    }

    //查询所有血压数据
    public static List<BpData> findAllBpData() {
        return LitePal.findAll(BpData.class);
    }


    //查询最早的额温数据
    public static TempData getFirstTemp() {
        return LitePal.findFirst(TempData.class);
    }

    //查询最新的额温数据
    public static TempData getLastTemp() {
        return LitePal.findLast(TempData.class);
    }

    //根据日期查询额温数据
    public static List<TempData> getTempByDay(int year, int month, int day) {
        // Same day filter as getBpByDay, applied to the temperature table.
        return LitePal.where("year = ? and month = ? and day = ?",
                String.valueOf(year), String.valueOf(month), String.valueOf(day))
                .find(TempData.class);
    }

    //查询所有额温数据
    public static List<TempData> findAllTempData() {
        return LitePal.findAll(TempData.class);
    }

    /**
     * Month is taken 1-based here, as the decorators pass getMonth() + 1.
     */
    public static boolean hasHrByDay(Context context, int year, int month, int day) {
        LogUtils.e("心率", "开始");
        // greenDAO's queryRaw supplies the SELECT itself, so the string starts at the where
        // keyword and adds only the clause. The parentheses group the three date tests.
        String where = "where (" + HrpDataDao.Properties.Year.columnName + "=? and " +
                HrpDataDao.Properties.Month.columnName + "=? and " +
                HrpDataDao.Properties.Day.columnName + "=?)";
        // Ordering plus limit 1 returns at most one row, which is enough because only emptiness is
        // tested below.
        String orderBy = "ORDER BY " + HrpDataDao.Properties.DateStampByRealSample.columnName + " DESC limit 1";
        String sql = where + " " + orderBy;
        String[] values = new String[]{String.valueOf(year), String.valueOf(month), String.valueOf(day)};
        List<HrpData> list = GlobalGreenDAO.getDaoSession(context)
                .getHrpDataDao()
                .queryRaw(sql, values);
        LogUtils.e("心率", "结束");
        return list.size() != 0;
    }

    /**
     * With no where clause the query covers all sleep rows and keeps the one with the latest date.
     * The arguments are null since there are no placeholders.
     */
    public static SleepData getLastSleep(Context context) {
        String orderBy = "ORDER BY " + SleepDataDao.Properties.Date.columnName + " DESC limit 1";
        String sql = orderBy;
        List<SleepData> list = GlobalGreenDAO.getDaoSession(context)
                .getSleepDataDao()
                .queryRaw(sql, null);
        // An empty table gives null rather than an exception.
        return list.size() == 0 ? null : list.get(0);
    }

    /**
     * Same day test as hasHrByDay on the sleep table; true when at least one row matches.
     */
    public static boolean hasSleepByDay(Context context, int year, int month, int day) {
        String where = "where " + SleepDataDao.Properties.Year.columnName + "=? and " +
                SleepDataDao.Properties.Month.columnName + "=? and " +
                SleepDataDao.Properties.Day.columnName + "=?";
        String orderBy = "ORDER BY " + SleepDataDao.Properties.Date.columnName + " DESC limit 1";
        String sql = where + " " + orderBy;
        String[] values = new String[]{String.valueOf(year), String.valueOf(month), String.valueOf(day)};
        List<SleepData> list = GlobalGreenDAO.getDaoSession(context)
                .getSleepDataDao()
                .queryRaw(sql, values);
        return list.size() != 0;
    }

    /**
     * Returns one sport row or null, using the same ordered limit-1 form as getLastSleep.
     */
    public static SportData getLastSport(Context context) {
        String orderBy = "ORDER BY " + SleepDataDao.Properties.Date.columnName + " DESC limit 1";
        String sql = orderBy;
        List<SportData> list = GlobalGreenDAO.getDaoSession(context)
                .getSportDataDao()
                .queryRaw(sql, null);
        return list.size() == 0 ? null : list.get(0);
    }

    /**
     * Besides matching the date, a sport row counts only if its offset is between 0 and 95
     * inclusive, so a day whose rows all fall outside that range reads as empty.
     */
    public static boolean hasSportByDay(Context context, int year, int month, int day) {
        String where =
                "where " + SportDataDao.Properties.Year.columnName + "=? and " +
                        SportDataDao.Properties.Month.columnName + "=? and " +
                        SportDataDao.Properties.Day.columnName + "=? and " +
                        SportDataDao.Properties.Offset.columnName + ">=? and " +
                        SportDataDao.Properties.Offset.columnName + "<=?";
        String orderBy = "ORDER BY " + SportDataDao.Properties.Date.columnName + " DESC limit 1";
        String sql = where + " " + orderBy;
        // Five values bind to the five placeholders in order: year, month, day, then the offset's
        // lower and upper bounds.
        String[] values = new String[]{
                String.valueOf(year),
                String.valueOf(month),
                String.valueOf(day),
                String.valueOf(0),
                String.valueOf(95)
        };
        List<SportData> list = GlobalGreenDAO.getDaoSession(context)
                .getSportDataDao()
                .queryRaw(sql, values);
        return list.size() != 0;
    }

    /**
     * Returns one heart-rate row or null, in the same ordered limit-1 form.
     */
    public static HrpData getLastHrp(Context context) {
        String orderBy = "ORDER BY " + SleepDataDao.Properties.Date.columnName + " DESC limit 1";
        String sql = orderBy;
        List<HrpData> list = GlobalGreenDAO.getDaoSession(context)
                .getHrpDataDao()
                .queryRaw(sql, null);
        return list.size() == 0 ? null : list.get(0);
    }
}
