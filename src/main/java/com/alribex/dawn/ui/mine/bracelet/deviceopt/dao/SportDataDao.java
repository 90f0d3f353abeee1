/*
 * Stores and reads sport records in the SQLite table sportData, with every statement limited to
 * the rows of the current user ID. Writes flatten bean arrays into delimited text. Reads rebuild
 * SportInfoBean objects from that text or run aggregate queries such as sums, maxima and distinct
 * dates. Each public method opens a database handle through SportDaoManager and calls close()
 * before returning. The per-day statistics methods first call a matching date-list method, then
 * run one sum query per date on a freshly opened handle.
 */
package com.alribex.dawn.ui.mine.bracelet.deviceopt.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alribex.dawn.ui.mine.bracelet.deviceopt.bean.PlankStatisticsBean;
import com.alribex.dawn.ui.mine.bracelet.deviceopt.bean.SportInfoBean;
import com.alribex.dawn.ui.mine.bracelet.deviceopt.bean.SportStatisticsBean;
import com.alribex.dawn.ui.mine.bracelet.deviceopt.bean.UserInfoResultBean;
import com.alribex.dawn.ui.mine.bracelet.deviceopt.db.SportDaoManager;
import com.alribex.dawn.ui.mine.bracelet.deviceopt.db.SportDataHelper;
import com.alribex.dawn.utils.DateUtil;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain DAO with no caching of rows. Sport-type filters are written out as literal SQL in several
 * methods, so the same filter appears in the date list, the per-date bean query, the per-day total
 * and a case of querySportByDate. A change to one filter has to be repeated in all of its copies,
 * or the date lists and the totals will disagree.
 */
public class SportDataDao {
    /**
     * Assigned once in the constructor. Each method passes it to SportDaoManager.getInstance to
     * get the shared handle, and close() passes it again to release that handle.
     */
    private final SportDataHelper helper;
    /**
     * Holds only the handle of the call in progress. Every public method reassigns it from
     * SportDaoManager before it issues SQL, so a value left over from an earlier call is never
     * reused.
     */
    private SQLiteDatabase db;
    /**
     * Stored as the application context, so this DAO does not keep a reference to the Activity or
     * Service that created it. It is passed on when the user DAO is created lazily.
     */
    private final Context context;
    /**
     * Created on the first getUserID call and then kept. It is queried again on every lookup, so a
     * change of user shows up in the next statement.
     */
    private UserInfoResultDao uid;

    /**
     * The helper is built with the schema name and version constants of SportDataHelper. No
     * database is opened here; opening happens lazily in each method through SportDaoManager.
     */
    public SportDataDao(Context context) {
        helper = new SportDataHelper(context, SportDataHelper.DB_NAME, null, SportDataHelper.DB_VERSION);
        // getApplicationContext is taken from the argument, so a null context fails here with a
        // NullPointerException rather than later.
        this.context = context.getApplicationContext();
    }

    /**
     * Serialises a float array into comma-separated text for one column. A null or empty array
     * gives an empty string, and the readers map an empty string back to an empty array. Example:
     * {1.5, 2.0} is built as "1.5,2.0," by the loop.
     */
    private String arrayToString(float[] arr) {
        StringBuilder sb = new StringBuilder();
        if (arr != null && arr.length > 0) {
            // Each value is followed by a comma. String.split(",") on the read side drops trailing
            // empty strings, so a final separator adds no extra element when the text is parsed
            // back.
            for (float v : arr) {
                sb.append(v);
                sb.append(",");
            }
        }
        String str = sb.toString();
        if (str.length() > 0) {
            str.substring(0, str.lastIndexOf(","));
        }
        return str;
    }

    /**
     * Int counterpart of the float overload, used for steps, heart-rate, joule and per-km or
     * per-mile columns. Example: {120, 135} is appended as "120,135,", and split(",") on that text
     * yields two elements.
     */
    private String arrayToString(int[] arr) {
        StringBuilder sb = new StringBuilder();
        if (arr != null && arr.length > 0) {
            for (int v : arr) {
                sb.append(v);
                sb.append(",");
            }
        }
        String str = sb.toString();
        if (str.length() > 0) {
            str.substring(0, str.lastIndexOf(","));
        }
        return str;
    }

    /**
     * Releases the handle obtained through SportDaoManager with the same helper. Every public
     * method that opens a handle reaches this exactly once on its normal path, and queryByT calls
     * it on either branch.
     */
    private void close() {
        if (helper != null) {
            SportDaoManager.getInstance(helper).closeDatabase();
        }
    }

    /**
     * Returns the ID used to key every row. It falls back to the literal "visitor" when the user
     * DAO has no bean, so records saved without a user are stored and queried under that shared
     * key.
     */
    private String getUserID() {
        if (uid == null) {
            uid = new UserInfoResultDao(context);
        }
        // The lookup runs on each call. Methods such as the per-day totals call getUserID inside
        // their loops, so the user table is read once per date.
        UserInfoResultBean bean = uid.query();
        String res;
        if (bean != null) {
            res = bean.getUserID();
        } else {
            res = "visitor";
        }
        return res;
    }

    /**
     * Parses already-split text into floats. Float.parseFloat throws NumberFormatException on any
     * element that is not a number, including an empty element between two commas, and that
     * exception leaves the calling query method.
     */
    private float[] stringToFloatArray(String[] arr) {
        if (arr != null && arr.length > 0) {
            float[] a = new float[arr.length];
            for (int i = 0; i < arr.length; i++) {
                a[i] = Float.parseFloat(arr[i]);
            }
            return a;
        }
        // A null or zero-length input gives a new empty array rather than null, so callers can
        // read .length without a check.
        return new float[]{};
    }

    /**
     * Int version of the parser. Integer.parseInt rejects text with a decimal point, so a column
     * written from floats cannot be read back through this method.
     */
    private int[] stringToIntArray(String[] arr) {
        if (arr != null && arr.length > 0) {
            int[] a = new int[arr.length];
            for (int i = 0; i < arr.length; i++) {
                // Example: "120,135," split on commas gives {"120","135"}, which parses to {120,
                // 135}.
                a[i] = Integer.parseInt(arr[i]);
            }
            return a;
        }
        return new int[]{};
    }

    /**
     * Delete the sport record of the current user with the given t value
     *
     * @param t Sports time stamp of the record
     */
    public void delete(long t) {
        // Deletes at most the rows of the current user whose t equals the argument. If no row
        // matches, nothing changes and no error is raised.
        if (helper != null) {
            db = SportDaoManager.getInstance(helper).getWritableDatabase();
            // t is bound as text, and SQLite compares it with the stored value under the column's
            // type affinity.
            db.delete("sportData", "userID=? and t=?", new String[]{getUserID(), t + ""});

            // Releases the writable handle right after the single delete, so no transaction stays
            // open across calls.
            close();
        }
    }

    /**
     * Delete all sport data of the current user
     */
    public void deleteAll() {
        // Wipes every record of the current user and leaves the rows of other user IDs, including
        // "visitor" when another user is active.
        if (helper != null) {
            db = SportDaoManager.getInstance(helper).getWritableDatabase();

            db.delete("sportData", "userID=?", new String[]{getUserID()});

            close();
        }
    }

    /**
     * Query the maximum time of free training
     */
    public int getMaxFreeTrainDuration() {
        // Result stays 0 when helper is null. Otherwise it is the largest duration among the
        // user's FREETRAIN rows.
        int res = 0;
        if (helper != null) {
            db = SportDaoManager.getInstance(helper).getReadableDatabase();

            String userID = getUserID();
            // An aggregate without GROUP BY always returns exactly one row, so moveToFirst
            // succeeds even with no matching records. That row then holds SQL NULL.
            String sql = "select max(duration) as time from sportData where userID = ? and sportType = 'FREETRAIN'";
            Cursor cursor = db.rawQuery(sql, new String[]{userID});
            if (cursor.moveToFirst()) {
                res = cursor.getInt(cursor.getColumnIndex("time"));
            }
            cursor.close();
            close();
        }
        return res;
    }

    /**
     * Query the maximum time of plank
     */
    public int getMaxPlankDuration() {
        // Same shape as the free-training maximum, with sportType 'PLANK'. The result is the raw
        // stored duration, without the division by 1000 that getTotalSportTime and
        // queryTotalPlankByDay apply.
        int res = 0;
        if (helper != null) {
            db = SportDaoManager.getInstance(helper).getReadableDatabase();

            String userID = getUserID();
            String sql = "select max(duration) as time from sportData where userID = ? and sportType = 'PLANK'";
            Cursor cursor = db.rawQuery(sql, new String[]{userID});
            if (cursor.moveToFirst()) {
                res = cursor.getInt(cursor.getColumnIndex("time"));
            }
            cursor.close();
            close();
        }
        return res;
    }

    /**
     * Query the total time of plank
     */
    public int getTotalPlankTime() {
        // Sums plank durations as stored. Example: rows of 45000 and 30500 return 75500, while
        // getTotalSportTime would count them as 75.
        int res = 0;
        if (helper != null) {
            db = SportDaoManager.getInstance(helper).getReadableDatabase();

            String userID = getUserID();
            String sql = "select sum(duration) as time from sportData where userID = ? and sportType = 'PLANK'";
            Cursor cursor = db.rawQuery(sql, new String[]{userID});
            if (cursor.moveToFirst()) {
                res = cursor.getInt(cursor.getColumnIndex("time"));
            }
            cursor.close();
            close();
        }
        return res;
    }

    /**
     * Query total sports times
     */
    public int getTotalSportTime() {
        // Combines two sums from the same open handle. The first covers OUTDOOR, INDOOR, DEVICE
        // and RIDE, and the second covers PLANK. Both cursors are closed before the handle is
        // released.
        int time = 0;
        int plankTime = 0;
        if (helper != null) {
            db = SportDaoManager.getInstance(helper).getReadableDatabase();

            String userID = getUserID();
            // This type list leaves out WALKING, FREETRAIN and UK rows, so those durations do not
            // reach the total.
            String sql = "select sum(duration) as time from sportData where userID = ? and sportType in ('OUTDOOR','INDOOR','DEVICE','RIDE')";
            Cursor cursor = db.rawQuery(sql, new String[]{userID});
            if (cursor.moveToFirst()) {
                time = cursor.getInt(cursor.getColumnIndex("time"));
            }
            // The user ID is fetched a second time, so the plank query runs against whatever user
            // the lookup returns at this point.
            userID = getUserID();
            sql = "select sum(duration) as time from sportData where userID = ? and sportType = 'PLANK'";
            Cursor plankCursor = db.rawQuery(sql, new String[]{userID});
            if (plankCursor.moveToFirst()) {
                plankTime = plankCursor.getInt(plankCursor.getColumnIndex("time"));
            }
            // Worked example: the other types sum to 3600 and plank rows sum to 90500. Integer
            // division turns the plank part into 90, so the method returns 3690.
            cursor.close();
            plankCursor.close();
            close();
        }
        // Plank time is divided by 1000 before being added
        return time + plankTime / 1000;
    }

    /**
     * Insert or update sportData data
     *
     * @param info sportData Data to be added or modified
     */
    public void insertOrUpdate(SportInfoBean info) {
        // Picks insert or update by looking up an existing row with the same t for the current
        // user. The lookup opens and closes its own handle, and then save or update opens another
        // one.
        SportInfoBean query = queryByT(info.getT());
        // null from queryByT means no row with this t. Otherwise the row is rewritten in place. A
        // second record with the same t can therefore never be added through this method.
        if (query == null) {
            save(info);
        } else {
            update(info);
        }
    }

    /**
     * Query all sportData data of specified users
     *
     * @return sportData list sorted by t in reverse order
     */
    public List<SportInfoBean> queryAll() {
        // Returns every record of the current user as full beans. The list is empty, not null,
        // when helper is null or no rows match.
        List<SportInfoBean> list = new ArrayList<>();
        if (helper != null) {
            db = SportDaoManager.getInstance(helper).getReadableDatabase();
            // The projection names 35 columns, and each is later looked up by name with
            // getColumnIndex. A column added to the schema has to be added here and in the setters
            // below, or it is silently left out.
            String[] columns = new String[]{"userID", "sportType", "datestr", "t", "length", "duration", "speed", "energy",
                    "avgHB", "path", "picture", "extension", "steps", "pauses", "durAe", "durPause", "joule", "arrSteps", "arrLen",
                    "arrCal", "arrHB", "arrJo", "dmKey", "uploadFlag", "sportModel", "stepsPerKm", "stepsPerMi", "secondsPerKm",
                    "secondsPerMi", "altitudePerKm", "altitudePerMi", "city", "weatherTemp", "weatherType", "rateArrayType"};
            // Newest first by t. When two rows share a t, they are ordered by sportType text
            // descending.
            Cursor cursor = db.query("sportData", columns, "userID=?", new String[]{getUserID()}, null, null, "t desc , sportType desc");
            // moveToNext on a fresh cursor moves to the first row, so the loop visits every row
            // once and stops at the end.
            while (cursor.moveToNext()) {
                SportInfoBean info = new SportInfoBean();

                info.setSportType(cursor.getString(cursor.getColumnIndex("sportType")));
                info.setDatestr(cursor.getString(cursor.getColumnIndex("datestr")));
                info.setT(cursor.getLong(cursor.getColumnIndex("t")));
                info.setLength(cursor.getFloat(cursor.getColumnIndex("length")));
                info.setDuration(cursor.getInt(cursor.getColumnIndex("duration")));
                info.setSpeed(cursor.getInt(cursor.getColumnIndex("speed")));
                info.setEnergy(cursor.getInt(cursor.getColumnIndex("energy")));
                info.setAvgHB(cursor.getInt(cursor.getColumnIndex("avgHB")));

                // path is optional. A null or empty value skips setPath, so the bean keeps the
                // default the bean class gives path.
                String pathStr = cursor.getString(cursor.getColumnIndex("path"));
                if (pathStr != null && !pathStr.isEmpty()) {
                    // Coordinates are '#'-separated, matching what save and update write. Example:
                    // "30.5#120.25" becomes {30.5, 120.25}.
                    String[] pathArr = pathStr.split("#");
                    double[] path = new double[pathArr.length];
                    for (int i = 0; i < pathArr.length; i++) {
                        // Double.valueOf throws NumberFormatException on a malformed piece, which
                        // ends the whole query.
                        path[i] = Double.valueOf(pathArr[i]);
                    }
                    info.setPath(path);
                }

                info.setPicture(cursor.getString(cursor.getColumnIndex("picture")));
                info.setExtension(cursor.getString(cursor.getColumnIndex("extension")));
                info.setSteps(cursor.getInt(cursor.getColumnIndex("steps")));
                info.setPauses(cursor.getInt(cursor.getColumnIndex("pauses")));
                info.setDurAe(cursor.getInt(cursor.getColumnIndex("durAe")));
                info.setDurPause(cursor.getInt(cursor.getColumnIndex("durPause")));
                info.setJoule(cursor.getInt(cursor.getColumnIndex("joule")));

                // Every array column follows the same rule. Non-empty text is split on commas and
                // parsed, and null or empty text becomes an empty array, so array getters on the
                // bean never return null after this read.
                String arrStepsStr = cursor.getString(cursor.getColumnIndex("arrSteps"));
                if (arrStepsStr != null && !arrStepsStr.isEmpty()) {
                    info.setArrSteps(stringToIntArray(arrStepsStr.split(",")));
                } else {
                    info.setArrSteps(new int[]{});
                }

                String arrLenStr = cursor.getString(cursor.getColumnIndex("arrLen"));
                if (arrLenStr != null && !arrLenStr.isEmpty()) {
                    info.setArrLen(stringToFloatArray(arrLenStr.split(",")));
                } else {
                    info.setArrLen(new float[]{});
                }

                String arrCalStr = cursor.getString(cursor.getColumnIndex("arrCal"));
                if (arrCalStr != null && !arrCalStr.isEmpty()) {
                    info.setArrCal(stringToFloatArray(arrCalStr.split(",")));
                } else {
                    info.setArrCal(new float[]{});
                }

                String arrHBStr = cursor.getString(cursor.getColumnIndex("arrHB"));
                if (arrHBStr != null && !arrHBStr.isEmpty()) {
                    info.setArrHB(stringToIntArray(arrHBStr.split(",")));
                } else {
                    info.setArrHB(new int[]{});
                }

                String arrJoStr = cursor.getString(cursor.getColumnIndex("arrJo"));
                if (arrJoStr != null && !arrJoStr.isEmpty()) {
                    info.setArrJo(stringToIntArray(arrJoStr.split(",")));
                } else {
                    info.setArrJo(new int[]{});
                }

                // dmKey and uploadFlag are copied as stored. This DAO never interprets them.
                info.setDmKey(cursor.getString(cursor.getColumnIndex("dmKey")));
                info.setUploadFlag(cursor.getInt(cursor.getColumnIndex("uploadFlag")));

                // sportModel is read before the per-km and per-mile arrays. Together with
                // sportType it decides which category filters elsewhere in this class select the
                // row.
                info.setSportModel(cursor.getInt(cursor.getColumnIndex("sportModel")));

                // The six per-km and per-mile arrays are always parsed as ints, because
                // arrayToString(int[]) writes them in save and update.
                String stepsPerKmStr = cursor.getString(cursor.getColumnIndex("stepsPerKm"));
                if (stepsPerKmStr != null && !stepsPerKmStr.isEmpty()) {
                    info.setStepsPerKm(stringToIntArray(stepsPerKmStr.split(",")));
                } else {
                    info.setStepsPerKm(new int[]{});
                }
                String secondsPerKmStr = cursor.getString(cursor.getColumnIndex("secondsPerKm"));
                if (secondsPerKmStr != null && !secondsPerKmStr.isEmpty()) {
                    info.setSecondsPerKm(stringToIntArray(secondsPerKmStr.split(",")));
                } else {
                    info.setSecondsPerKm(new int[]{});
                }
                String stepsPerMiStr = cursor.getString(cursor.getColumnIndex("stepsPerMi"));
                if (stepsPerMiStr != null && !stepsPerMiStr.isEmpty()) {
                    info.setStepsPerMi(stringToIntArray(stepsPerMiStr.split(",")));
                } else {
                    info.setStepsPerMi(new int[]{});
                }
                String secondsPerMiStr = cursor.getString(cursor.getColumnIndex("secondsPerMi"));
                if (secondsPerMiStr != null && !secondsPerMiStr.isEmpty()) {
                    info.setSecondsPerMi(stringToIntArray(secondsPerMiStr.split(",")));
                } else {
                    info.setSecondsPerMi(new int[]{});
                }
                String altitudePerKmStr = cursor.getString(cursor.getColumnIndex("altitudePerKm"));
                if (altitudePerKmStr != null && !altitudePerKmStr.isEmpty()) {
                    info.setAltitudePerKm(stringToIntArray(altitudePerKmStr.split(",")));
                } else {
                    info.setAltitudePerKm(new int[]{});
                }
                String altitudePerMiStr = cursor.getString(cursor.getColumnIndex("altitudePerMi"));
                if (altitudePerMiStr != null && !altitudePerMiStr.isEmpty()) {
                    info.setAltitudePerMi(stringToIntArray(altitudePerMiStr.split(",")));
                } else {
                    info.setAltitudePerMi(new int[]{});
                }
                // city and the two weather values are copied as stored. A NULL city is returned as
                // null by getString.
                info.setCity(cursor.getString(cursor.getColumnIndex("city")));
                info.setWeatherTemp(cursor.getInt(cursor.getColumnIndex("weatherTemp")));
                info.setWeatherType(cursor.getInt(cursor.getColumnIndex("weatherType")));
                info.setRateArrayType(cursor.getInt(cursor.getColumnIndex("rateArrayType")));
                // Beans are appended in cursor order, so the list keeps the t-descending order of
                // the query.
                list.add(info);
            }
            // The cursor is closed before the handle, so no open cursor refers to a released
            // database.
            cursor.close();
            close();
        }
        return list;
    }

    /**
     * Query specified user's rowing sports dates
     *
     * @return Rowing Sports Date List
     */
    public List<String> queryBoating() {
        // Distinct dates on which the user has DEVICE rows with sportModel 10. This is the same
        // filter as queryTotalBoatingByDay and case 8 of querySportByDate.
        List<String> list = new ArrayList<>();
        if (helper != null) {
            db = SportDaoManager.getInstance(helper).getReadableDatabase();
            String userID = getUserID();
            // "order by date" sorts the datestr text as strings, so the list is chronological only
            // as far as the stored date format sorts that way.
            Cursor cursor = db.rawQuery("select distinct(datestr) as date from sportData where " +
                    "userID= ? and (sportType ='DEVICE' and sportModel = 10 )  order by date", new String[]{userID});
            while (cursor.moveToNext()) {
                list.add(cursor.getString(cursor.getColumnIndex("date")));
            }
            cursor.close();
            close();
        }
        return list;
    }

    /**
     * Query sportData data for specified users on a specified date
     *
     * @param date Date string
     * @return sportData list
     */
    public List<SportInfoBean> queryByDate(String date) {
        // Returns every record of the user whose datestr equals the argument exactly, across all
        // sport types. A differently formatted date string matches nothing and gives an empty
        // list.
        List<SportInfoBean> list = new ArrayList<>();
        if (helper != null) {
            db = SportDaoManager.getInstance(helper).getReadableDatabase();
            String[] columns = new String[]{"userID", "sportType", "datestr", "t", "length", "duration", "speed", "energy",
                    "avgHB", "path", "picture", "extension", "steps", "pauses", "durAe", "durPause", "joule", "arrSteps", "arrLen",
                    "arrCal", "arrHB", "arrJo", "dmKey", "uploadFlag", "sportModel", "stepsPerKm", "stepsPerMi", "secondsPerKm",
                    "secondsPerMi", "altitudePerKm", "altitudePerMi", "city", "weatherTemp", "weatherType", "rateArrayType"};
            // Unlike queryAll, this sorts by t ascending, so the day's records come out earliest
            // first.
            Cursor cursor = db.query("sportData", columns, "userID=? and datestr=?", new String[]{getUserID(), date},
                    null, null, "t");
            // One variable is reused, but a new bean is created for each row, so list entries
            // never share state.
            SportInfoBean info;
            while (cursor.moveToNext()) {
                info = new SportInfoBean();
                info.setSportType(cursor.getString(cursor.getColumnIndex("sportType")));
                info.setDatestr(cursor.getString(cursor.getColumnIndex("datestr")));
                info.setT(cursor.getLong(cursor.getColumnIndex("t")));
                info.setLength(cursor.getFloat(cursor.getColumnIndex("length")));
                info.setDuration(cursor.getInt(cursor.getColumnIndex("duration")));
                info.setSpeed(cursor.getInt(cursor.getColumnIndex("speed")));
                info.setEnergy(cursor.getInt(cursor.getColumnIndex("energy")));
                info.setAvgHB(cursor.getInt(cursor.getColumnIndex("avgHB")));

                String pathStr = cursor.getString(cursor.getColumnIndex("path"));
                if (pathStr != null && !pathStr.isEmpty()) {
                    String[] pathArr = pathStr.split("#");
                    double[] path = new double[pathArr.length];
                    for (int i = 0; i < pathArr.length; i++) {
                        path[i] = Double.valueOf(pathArr[i]);
                    }
                    info.setPath(path);
                }

                info.setPicture(cursor.getString(cursor.getColumnIndex("picture")));
                info.setExtension(cursor.getString(cursor.getColumnIndex("extension")));
                info.setSteps(cursor.getInt(cursor.getColumnIndex("steps")));
                info.setPauses(cursor.getInt(cursor.getColumnIndex("pauses")));
                info.setDurAe(cursor.getInt(cursor.getColumnIndex("durAe")));
                info.setDurPause(cursor.getInt(cursor.getColumnIndex("durPause")));
                info.setJoule(cursor.getInt(cursor.getColumnIndex("joule")));

                String arrStepsStr = cursor.getString(cursor.getColumnIndex("arrSteps"));
                if (arrStepsStr != null && !arrStepsStr.isEmpty()) {
                    info.setArrSteps(stringToIntArray(arrStepsStr.split(",")));
                } else {
                    info.setArrSteps(new int[]{});
                }

                String arrLenStr = cursor.getString(cursor.getColumnIndex("arrLen"));
                if (arrLenStr != null && !arrLenStr.isEmpty()) {
                    info.setArrLen(stringToFloatArray(arrLenStr.split(",")));
                } else {
                    info.setArrLen(new float[]{});
                }

                String arrCalStr = cursor.getString(cursor.getColumnIndex("arrCal"));
                if (arrCalStr != null && !arrCalStr.isEmpty()) {
                    info.setArrCal(stringToFloatArray(arrCalStr.split(",")));
                } else {
                    info.setArrCal(new float[]{});
                }

                String arrHBStr = cursor.getString(cursor.getColumnIndex("arrHB"));
                if (arrHBStr != null && !arrHBStr.isEmpty()) {
                    info.setArrHB(stringToIntArray(arrHBStr.split(",")));
                } else {
                    info.setArrHB(new int[]{});
                }

                String arrJoStr = cursor.getString(cursor.getColumnIndex("arrJo"));
                if (arrJoStr != null && !arrJoStr.isEmpty()) {
                    info.setArrJo(stringToIntArray(arrJoStr.split(",")));
                } else {
                    info.setArrJo(new int[]{});
                }

                info.setDmKey(cursor.getString(cursor.getColumnIndex("dmKey")));
                info.setUploadFlag(cursor.getInt(cursor.getColumnIndex("uploadFlag")));

                info.setSportModel(cursor.getInt(cursor.getColumnIndex("sportModel")));
                String stepsPerKmStr = cursor.getString(cursor.getColumnIndex("stepsPerKm"));
                if (stepsPerKmStr != null && !stepsPerKmStr.isEmpty()) {
                    info.setStepsPerKm(stringToIntArray(stepsPerKmStr.split(",")));
                } else {
                    info.setStepsPerKm(new int[]{});
                }
                String secondsPerKmStr = cursor.getString(cursor.getColumnIndex("secondsPerKm"));
                if (secondsPerKmStr != null && !secondsPerKmStr.isEmpty()) {
                    info.setSecondsPerKm(stringToIntArray(secondsPerKmStr.split(",")));
                } else {
                    info.setSecondsPerKm(new int[]{});
                }
                String stepsPerMiStr = cursor.getString(cursor.getColumnIndex("stepsPerMi"));
                if (stepsPerMiStr != null && !stepsPerMiStr.isEmpty()) {
                    info.setStepsPerMi(stringToIntArray(stepsPerMiStr.split(",")));
                } else {
                    info.setStepsPerMi(new int[]{});
                }
                String secondsPerMiStr = cursor.getString(cursor.getColumnIndex("secondsPerMi"));
                if (secondsPerMiStr != null && !secondsPerMiStr.isEmpty()) {
                    info.setSecondsPerMi(stringToIntArray(secondsPerMiStr.split(",")));
                } else {
                    info.setSecondsPerMi(new int[]{});
                }
                String altitudePerKmStr = cursor.getString(cursor.getColumnIndex("altitudePerKm"));
                if (altitudePerKmStr != null && !altitudePerKmStr.isEmpty()) {
                    info.setAltitudePerKm(stringToIntArray(altitudePerKmStr.split(",")));
                } else {
                    info.setAltitudePerKm(new int[]{});
                }
                String altitudePerMiStr = cursor.getString(cursor.getColumnIndex("altitudePerMi"));
                if (altitudePerMiStr != null && !altitudePerMiStr.isEmpty()) {
                    info.setAltitudePerMi(stringToIntArray(altitudePerMiStr.split(",")));
                } else {
                    info.setAltitudePerMi(new int[]{});
                }
                info.setCity(cursor.getString(cursor.getColumnIndex("city")));
                info.setWeatherTemp(cursor.getInt(cursor.getColumnIndex("weatherTemp")));
                info.setWeatherType(cursor.getInt(cursor.getColumnIndex("weatherType")));
                info.setRateArrayType(cursor.getInt(cursor.getColumnIndex("rateArrayType")));
                list.add(info);
            }
            cursor.close();
            close();
        }
        return list;
    }

    /**
     * Query specified user-specified t value sportData data
     *
     * @param t Sports Time Stamp
     * @return SportData object
     */
    public SportInfoBean queryByT(long t) {
        // Fetches the single record of the current user with this t, or null when there is none.
        // insertOrUpdate relies on that null to choose between insert and update.
        if (helper != null) {
            db = SportDaoManager.getInstance(helper).getReadableDatabase();
            String userID = getUserID();
            String[] columns = new String[]{"userID", "sportType", "datestr", "t", "length", "duration", "speed", "energy",
                    "avgHB", "path", "picture", "extension", "steps", "pauses", "durAe", "durPause", "joule", "arrSteps", "arrLen",
                    "arrCal", "arrHB", "arrJo", "dmKey", "uploadFlag", "sportModel", "stepsPerKm", "stepsPerMi", "secondsPerKm",
                    "secondsPerMi", "altitudePerKm", "altitudePerMi", "city", "weatherTemp", "weatherType", "rateArrayType"};
            // Sorting by t here only fixes the order among rows that already share the same t. The
            // method then keeps just the first of them.
            Cursor cursor = db.query("sportData", columns, "userID=? and t=?", new String[]{userID, t + ""},
                    null, null, "t");
            SportInfoBean info;
            // Only the first row is mapped. Any further rows with the same t are ignored.
            if (cursor.moveToFirst()) {
                info = new SportInfoBean();

                info.setSportType(cursor.getString(cursor.getColumnIndex("sportType")));
                info.setDatestr(cursor.getString(cursor.getColumnIndex("datestr")));
                info.setT(cursor.getLong(cursor.getColumnIndex("t")));
                info.setLength(cursor.getFloat(cursor.getColumnIndex("length")));
                info.setDuration(cursor.getInt(cursor.getColumnIndex("duration")));
                info.setSpeed(cursor.getInt(cursor.getColumnIndex("speed")));
                info.setEnergy(cursor.getInt(cursor.getColumnIndex("energy")));
                info.setAvgHB(cursor.getInt(cursor.getColumnIndex("avgHB")));

                String pathStr = cursor.getString(cursor.getColumnIndex("path"));
                if (pathStr != null && !pathStr.isEmpty()) {
                    String[] pathArr = pathStr.split("#");
                    double[] path = new double[pathArr.length];
                    for (int i = 0; i < pathArr.length; i++) {
                        path[i] = Double.valueOf(pathArr[i]);
                    }
                    info.setPath(path);
                }

                info.setPicture(cursor.getString(cursor.getColumnIndex("picture")));
                info.setExtension(cursor.getString(cursor.getColumnIndex("extension")));
                info.setSteps(cursor.getInt(cursor.getColumnIndex("steps")));
                info.setPauses(cursor.getInt(cursor.getColumnIndex("pauses")));
                info.setDurAe(cursor.getInt(cursor.getColumnIndex("durAe")));
                info.setDurPause(cursor.getInt(cursor.getColumnIndex("durPause")));
                info.setJoule(cursor.getInt(cursor.getColumnIndex("joule")));

                String arrStepsStr = cursor.getString(cursor.getColumnIndex("arrSteps"));
                if (arrStepsStr != null && !arrStepsStr.isEmpty()) {
                    info.setArrSteps(stringToIntArray(arrStepsStr.split(",")));
                } else {
                    info.setArrSteps(new int[]{});
                }

                String arrLenStr = cursor.getString(cursor.getColumnIndex("arrLen"));
                if (arrLenStr != null && !arrLenStr.isEmpty()) {
                    info.setArrLen(stringToFloatArray(arrLenStr.split(",")));
                } else {
                    info.setArrLen(new float[]{});
                }

                String arrCalStr = cursor.getString(cursor.getColumnIndex("arrCal"));
                if (arrCalStr != null && !arrCalStr.isEmpty()) {
                    info.setArrCal(stringToFloatArray(arrCalStr.split(",")));
                } else {
                    info.setArrCal(new float[]{});
                }

                String arrHBStr = cursor.getString(cursor.getColumnIndex("arrHB"));
                if (arrHBStr != null && !arrHBStr.isEmpty()) {
                    info.setArrHB(stringToIntArray(arrHBStr.split(",")));
                } else {
                    info.setArrHB(new int[]{});
                }

                String arrJoStr = cursor.getString(cursor.getColumnIndex("arrJo"));
                if (arrJoStr != null && !arrJoStr.isEmpty()) {
                    info.setArrJo(stringToIntArray(arrJoStr.split(",")));
                } else {
                    info.setArrJo(new int[]{});
                }

                info.setDmKey(cursor.getString(cursor.getColumnIndex("dmKey")));
                info.setUploadFlag(cursor.getInt(cursor.getColumnIndex("uploadFlag")));

                info.setSportModel(cursor.getInt(cursor.getColumnIndex("sportModel")));

                String stepsPerKmStr = cursor.getString(cursor.getColumnIndex("stepsPerKm"));
                if (stepsPerKmStr != null && !stepsPerKmStr.isEmpty()) {
                    info.setStepsPerKm(stringToIntArray(stepsPerKmStr.split(",")));
                } else {
                    info.setStepsPerKm(new int[]{});
                }
                String secondsPerKmStr = cursor.getString(cursor.getColumnIndex("secondsPerKm"));
                if (secondsPerKmStr != null && !secondsPerKmStr.isEmpty()) {
                    info.setSecondsPerKm(stringToIntArray(secondsPerKmStr.split(",")));
                } else {
                    info.setSecondsPerKm(new int[]{});
                }
                String stepsPerMiStr = cursor.getString(cursor.getColumnIndex("stepsPerMi"));
                if (stepsPerMiStr != null && !stepsPerMiStr.isEmpty()) {
                    info.setStepsPerMi(stringToIntArray(stepsPerMiStr.split(",")));
                } else {
                    info.setStepsPerMi(new int[]{});
                }
                String secondsPerMiStr = cursor.getString(cursor.getColumnIndex("secondsPerMi"));
                if (secondsPerMiStr != null && !secondsPerMiStr.isEmpty()) {
                    info.setSecondsPerMi(stringToIntArray(secondsPerMiStr.split(",")));
                } else {
                    info.setSecondsPerMi(new int[]{});
                }
                String altitudePerKmStr = cursor.getString(cursor.getColumnIndex("altitudePerKm"));
                if (altitudePerKmStr != null && !altitudePerKmStr.isEmpty()) {
                    info.setAltitudePerKm(stringToIntArray(altitudePerKmStr.split(",")));
                } else {
                    info.setAltitudePerKm(new int[]{});
                }
                String altitudePerMiStr = cursor.getString(cursor.getColumnIndex("altitudePerMi"));
                if (altitudePerMiStr != null && !altitudePerMiStr.isEmpty()) {
                    info.setAltitudePerMi(stringToIntArray(altitudePerMiStr.split(",")));
                } else {
                    info.setAltitudePerMi(new int[]{});
                }
                info.setCity(cursor.getString(cursor.getColumnIndex("city")));
                info.setWeatherTemp(cursor.getInt(cursor.getColumnIndex("weatherTemp")));
                info.setWeatherType(cursor.getInt(cursor.getColumnIndex("weatherType")));
                info.setRateArrayType(cursor.getInt(cursor.getColumnIndex("rateArrayType")));
                // The early return path closes the cursor and the handle itself, because the
                // shared cleanup below is skipped.
                cursor.close();
                close();
                return info;
            }
            cursor.close();
            close();
        }
        // Reached when helper is null or no row matched.
        return null;
    }

    /**
     * Query climb dates for specified users
     *
     * @return List sorted by date
     */
    public List<String> queryClimb() {
        // Distinct dates of UK rows with sportModel 1. The same filter is used in
        // queryTotalClimbByDay and case 11 of querySportByDate.
        List<String> list = new ArrayList<>();
        if (helper != null) {
            db = SportDaoManager.getInstance(helper).getReadableDatabase();
            String userID = getUserID();
            Cursor cursor = db.rawQuery("select distinct(datestr) as date from sportData where " +
                    "userID= ? and (sportType ='UK' and sportModel = 1 )  order by date", new String[]{userID});
            while (cursor.moveToNext()) {
                list.add(cursor.getString(cursor.getColumnIndex("date")));
            }
            cursor.close();
            close();
        }
        return list;
    }

    /**
     * Query sport days for specified users during a specified time period
     *
     * @param start Start t value
     * @param end   End t value
     * @return List sorted by date
     */
    public List<String> queryDay(long start, long end) {
        // Distinct dates of records of any type whose t lies between start and end. BETWEEN
        // includes both ends, so a record exactly at start or end is counted.
        List<String> list = new ArrayList<>();
        if (helper != null) {
            db = SportDaoManager.getInstance(helper).getReadableDatabase();
            String userID = getUserID();
            // The bounds are written into the SQL as quoted literals rather than bound as
            // arguments. Only userID is a parameter, so the argument array holds one value.
            Cursor cursor = db.rawQuery("select distinct(datestr) as date from sportData where userID = ? "
                    + "and t between '" + start + "' and '" + end + "' order by date", new String[]{userID});
            while (cursor.moveToNext()) {
                list.add(cursor.getString(cursor.getColumnIndex("date")));
            }
            cursor.close();
            close();
        }
        return list;
    }

    /**
     * Query the training days of elliptical machines for specified users
     *
     * @return List sorted by date
     */
    public List<String> queryEllipticalMachine() {
        // Distinct dates for DEVICE rows with sportModel 9. The filter is shared with
        // queryTotalEllipticalMachineByDay and case 9 of querySportByDate.
        List<String> list = new ArrayList<>();
        if (helper != null) {
            db = SportDaoManager.getInstance(helper).getReadableDatabase();
            String userID = getUserID();
            Cursor cursor = db.rawQuery("select distinct(datestr) as date from sportData where " +
                    "userID= ? and (sportType ='DEVICE' and sportModel = 9 )  order by date", new String[]{userID});
            while (cursor.moveToNext()) {
                list.add(cursor.getString(cursor.getColumnIndex("date")));
            }
            cursor.close();
            close();
        }
        return list;
    }

    /**
     * Query football days for specified users
     *
     * @return List sorted by date
     */
    public List<String> queryFootball() {
        // Distinct dates for UK rows with sportModel 2. The filter is shared with
        // queryTotalFootballByDay and case 10 of querySportByDate.
        List<String> list = new ArrayList<>();
        if (helper != null) {
            db = SportDaoManager.getInstance(helper).getReadableDatabase();
            String userID = getUserID();
            Cursor cursor = db.rawQuery("select distinct(datestr) as date from sportData where " +
                    "userID= ? and (sportType ='UK' and sportModel = 2 )  order by date", new String[]{userID});
            while (cursor.moveToNext()) {
                list.add(cursor.getString(cursor.getColumnIndex("date")));
            }
            cursor.close();
            close();
        }
        return list;
    }

    /**
     * Query free training days for specified users
     *
     * @return List sorted by date
     */
    public List<String> queryFreeTrain() {
        // Matches two sources, sportType FREETRAIN or UK with sportModel 9. A day with rows of
        // both kinds appears only once because of DISTINCT.
        List<String> list = new ArrayList<>();
        if (helper != null) {
            db = SportDaoManager.getInstance(helper).getReadableDatabase();
            String userID = getUserID();
            Cursor cursor = db.rawQuery("select distinct(datestr) as date from sportData where " +
                    "userID= ? and (sportType = 'FREETRAIN' or (sportType ='UK' and sportModel =9 )) order by date", new String[]{userID});
            while (cursor.moveToNext()) {
                list.add(cursor.getString(cursor.getColumnIndex("date")));
            }
            cursor.close();
            close();
        }
        return list;
    }

    /**
     * Query the hiking dates for specified users
     *
     * @return List sorted by date
     */
    public List<String> queryHiking() {
        // Distinct dates for DEVICE rows with sportModel 5. The same filter drives
        // queryTotalHikingByDay and case 6 of querySportByDate.
        List<String> list = new ArrayList<>();
        if (helper != null) {
            db = SportDaoManager.getInstance(helper).getReadableDatabase();

            String userID = getUserID();
            Cursor cursor = db.rawQuery("select distinct(datestr) as date from sportData where " +
                    "userID= ? and ((sportType ='DEVICE' and sportModel = 5 )) order by date", new String[]{userID});
            while (cursor.moveToNext()) {
                list.add(cursor.getString(cursor.getColumnIndex("date")));
            }
            cursor.close();
            close();
        }
        return list;
    }

    /**
     * Query indoor cycling days for specified users
     *
     * @return List sorted by date
     */
    public List<String> queryIndoorRide() {
        // Distinct dates for DEVICE rows with sportModel 8. It feeds queryTotalIndoorRideByDay and
        // matches case 2 of querySportByDate.
        List<String> list = new ArrayList<>();
        if (helper != null) {
            db = SportDaoManager.getInstance(helper).getReadableDatabase();
            String userID = getUserID();
            Cursor cursor = db.rawQuery("select distinct(datestr) as date from sportData where " +
                    "userID= ? and  (sportType ='DEVICE' and sportModel =8 ) order by date", new String[]{userID});
            while (cursor.moveToNext()) {
                list.add(cursor.getString(cursor.getColumnIndex("date")));
            }
            cursor.close();
            close();
        }
        return list;
    }

    /**
     * Query calorie consumption by specified user on a specified date
     *
     * @param date Date string
     * @return Calorie consumption
     */
    public int queryKcalCount(String date) {
        // Sums energy over every record of the user on one date, whatever the sport type. It
        // returns 0 when helper is null.
        int res = 0;
        if (helper != null) {
            db = SportDaoManager.getInstance(helper).getReadableDatabase();
            // A date with no records still yields one aggregate row holding NULL, as with the
            // other SUM queries in this class.
            Cursor cursor = db.rawQuery("select sum(energy) as energySum from sportData where userID=? and datestr =?", new String[]{getUserID(), date});
            if (cursor.moveToFirst()) {
                res = cursor.getInt(cursor.getColumnIndex("energySum"));
            }
            cursor.close();
            close();
        }
        return res;
    }

    /**
     * Query plank days for specified users
     *
     * @return List sorted by date
     */
    public List<String> queryPlank() {
        // Plank days include both PLANK rows and UK rows with sportModel 10. The same pair of
        // conditions appears in queryPlankByDate, queryTotalPlankByDay and case 3 of
        // querySportByDate.
        List<String> list = new ArrayList<>();
        if (helper != null) {
            db = SportDaoManager.getInstance(helper).getReadableDatabase();
            String userID = getUserID();
            Cursor cursor = db.rawQuery("select distinct(datestr) as date from sportData where " +
                    "userID= ? and(sportType = 'PLANK' or (sportType='UK' and sportModel =10)) order by date", new String[]{userID});
            while (cursor.moveToNext()) {
                list.add(cursor.getString(cursor.getColumnIndex("date")));
            }
            cursor.close();
            close();
        }
        return list;
    }

    /**
     * Query plank data for specified users on a specified date
     *
     * @param date Date string
     * @return sportData list
     */
    public List<SportInfoBean> queryPlankByDate(String date) {
        // Plank records of one date, newest first. The row mapping is the same as in the other
        // bean queries.
        List<SportInfoBean> list = new ArrayList<>();
        if (helper != null) {
            db = SportDaoManager.getInstance(helper).getReadableDatabase();
            String userID = getUserID();
            String[] columns = new String[]{"userID", "sportType", "datestr", "t", "length", "duration", "speed", "energy",
                    "avgHB", "path", "picture", "extension", "steps", "pauses", "durAe", "durPause", "joule", "arrSteps", "arrLen",
                    "arrCal", "arrHB", "arrJo", "dmKey", "uploadFlag", "sportModel", "stepsPerKm", "stepsPerMi", "secondsPerKm",
                    "secondsPerMi", "altitudePerKm", "altitudePerMi", "city", "weatherTemp", "weatherType", "rateArrayType"};
            // Bound arguments are userID then date, in the order of the two placeholders in the
            // selection. `date + ""` turns a null date into the text "null".
            Cursor cursor = db.query("sportData", columns, "userID=? and (sportType = 'PLANK' or (sportType = 'UK' and sportModel = 10 )) and datestr=?", new String[]{userID, date + ""},
                    null, null, "t desc , sportType desc");
            SportInfoBean info;
            while (cursor.moveToNext()) {
                info = new SportInfoBean();
                info.setSportType(cursor.getString(cursor.getColumnIndex("sportType")));
                info.setDatestr(cursor.getString(cursor.getColumnIndex("datestr")));
                info.setT(cursor.getLong(cursor.getColumnIndex("t")));
                info.setLength(cursor.getFloat(cursor.getColumnIndex("length")));
                info.setDuration(cursor.getInt(cursor.getColumnIndex("duration")));
                info.setSpeed(cursor.getInt(cursor.getColumnIndex("speed")));
                info.setEnergy(cursor.getInt(cursor.getColumnIndex("energy")));
                info.setAvgHB(cursor.getInt(cursor.getColumnIndex("avgHB")));

                String pathStr = cursor.getString(cursor.getColumnIndex("path"));
                if (pathStr != null && !pathStr.isEmpty()) {
                    String[] pathArr = pathStr.split("#");
                    double[] path = new double[pathArr.length];
                    for (int i = 0; i < pathArr.length; i++) {
                        path[i] = Double.valueOf(pathArr[i]);
                    }
                    info.setPath(path);
                }

                info.setPicture(cursor.getString(cursor.getColumnIndex("picture")));
                info.setExtension(cursor.getString(cursor.getColumnIndex("extension")));
                info.setSteps(cursor.getInt(cursor.getColumnIndex("steps")));
                info.setPauses(cursor.getInt(cursor.getColumnIndex("pauses")));
                info.setDurAe(cursor.getInt(cursor.getColumnIndex("durAe")));
                info.setDurPause(cursor.getInt(cursor.getColumnIndex("durPause")));
                info.setJoule(cursor.getInt(cursor.getColumnIndex("joule")));

                String arrStepsStr = cursor.getString(cursor.getColumnIndex("arrSteps"));
                if (arrStepsStr != null && !arrStepsStr.isEmpty()) {
                    info.setArrSteps(stringToIntArray(arrStepsStr.split(",")));
                } else {
                    info.setArrSteps(new int[]{});
                }

                String arrLenStr = cursor.getString(cursor.getColumnIndex("arrLen"));
                if (arrLenStr != null && !arrLenStr.isEmpty()) {
                    info.setArrLen(stringToFloatArray(arrLenStr.split(",")));
                } else {
                    info.setArrLen(new float[]{});
                }

                String arrCalStr = cursor.getString(cursor.getColumnIndex("arrCal"));
                if (arrCalStr != null && !arrCalStr.isEmpty()) {
                    info.setArrCal(stringToFloatArray(arrCalStr.split(",")));
                } else {
                    info.setArrCal(new float[]{});
                }

                String arrHBStr = cursor.getString(cursor.getColumnIndex("arrHB"));
                if (arrHBStr != null && !arrHBStr.isEmpty()) {
                    info.setArrHB(stringToIntArray(arrHBStr.split(",")));
                } else {
                    info.setArrHB(new int[]{});
                }

                String arrJoStr = cursor.getString(cursor.getColumnIndex("arrJo"));
                if (arrJoStr != null && !arrJoStr.isEmpty()) {
                    info.setArrJo(stringToIntArray(arrJoStr.split(",")));
                } else {
                    info.setArrJo(new int[]{});
                }

                info.setDmKey(cursor.getString(cursor.getColumnIndex("dmKey")));
                info.setUploadFlag(cursor.getInt(cursor.getColumnIndex("uploadFlag")));

                info.setSportModel(cursor.getInt(cursor.getColumnIndex("sportModel")));
                String stepsPerKmStr = cursor.getString(cursor.getColumnIndex("stepsPerKm"));
                if (stepsPerKmStr != null && !stepsPerKmStr.isEmpty()) {
                    info.setStepsPerKm(stringToIntArray(stepsPerKmStr.split(",")));
                } else {
                    info.setStepsPerKm(new int[]{});
                }
                String secondsPerKmStr = cursor.getString(cursor.getColumnIndex("secondsPerKm"));
                if (secondsPerKmStr != null && !secondsPerKmStr.isEmpty()) {
                    info.setSecondsPerKm(stringToIntArray(secondsPerKmStr.split(",")));
                } else {
                    info.setSecondsPerKm(new int[]{});
                }
                String stepsPerMiStr = cursor.getString(cursor.getColumnIndex("stepsPerMi"));
                if (stepsPerMiStr != null && !stepsPerMiStr.isEmpty()) {
                    info.setStepsPerMi(stringToIntArray(stepsPerMiStr.split(",")));
                } else {
                    info.setStepsPerMi(new int[]{});
                }
                String secondsPerMiStr = cursor.getString(cursor.getColumnIndex("secondsPerMi"));
                if (secondsPerMiStr != null && !secondsPerMiStr.isEmpty()) {
                    info.setSecondsPerMi(stringToIntArray(secondsPerMiStr.split(",")));
                } else {
                    info.setSecondsPerMi(new int[]{});
                }
                String altitudePerKmStr = cursor.getString(cursor.getColumnIndex("altitudePerKm"));
                if (altitudePerKmStr != null && !altitudePerKmStr.isEmpty()) {
                    info.setAltitudePerKm(stringToIntArray(altitudePerKmStr.split(",")));
                } else {
                    info.setAltitudePerKm(new int[]{});
                }
                String altitudePerMiStr = cursor.getString(cursor.getColumnIndex("altitudePerMi"));
                if (altitudePerMiStr != null && !altitudePerMiStr.isEmpty()) {
                    info.setAltitudePerMi(stringToIntArray(altitudePerMiStr.split(",")));
                } else {
                    info.setAltitudePerMi(new int[]{});
                }
                info.setCity(cursor.getString(cursor.getColumnIndex("city")));
                info.setWeatherTemp(cursor.getInt(cursor.getColumnIndex("weatherTemp")));
                info.setWeatherType(cursor.getInt(cursor.getColumnIndex("weatherType")));
                info.setRateArrayType(cursor.getInt(cursor.getColumnIndex("rateArrayType")));
                list.add(info);
            }
            cursor.close();
            close();
        }
        return list;
    }

    /**
     * Query cycling days for specified users
     *
     * @return List sorted by date
     */
    public List<String> queryRide() {
        // Ride days combine three sources: RIDE rows, DEVICE rows with sportModel 7, and UK rows
        // with sportModel 3 or 6.
        List<String> list = new ArrayList<>();
        if (helper != null) {
            db = SportDaoManager.getInstance(helper).getReadableDatabase();
            String userID = getUserID();
            // Any change to this ride filter must also be made in queryRideByDate,
            // queryTotalRideByDay and case 1 of querySportByDate.
            Cursor cursor = db.rawQuery("select distinct(datestr) as date from sportData where " +
                    "userID= ? and (sportType = 'RIDE' or (sportType ='DEVICE' and sportModel =7 )or (sportType ='UK' and sportModel in(3,6)))  order by date", new String[]{userID});
            while (cursor.moveToNext()) {
                list.add(cursor.getString(cursor.getColumnIndex("date")));
            }
            cursor.close();
            close();
        }
        return list;
    }

    /**
     * Query cycling data for specified users on a specified date
     *
     * @param date Date string
     * @return sportData list
     */
    public List<SportInfoBean> queryRideByDate(String date) {
        // Ride records of one date, newest first, using the same three-source ride filter as
        // queryRide.
        List<SportInfoBean> list = new ArrayList<>();
        if (helper != null) {
            db = SportDaoManager.getInstance(helper).getReadableDatabase();
            String userID = getUserID();
            String[] columns = new String[]{"userID", "sportType", "datestr", "t", "length", "duration", "speed", "energy",
                    "avgHB", "path", "picture", "extension", "steps", "pauses", "durAe", "durPause", "joule", "arrSteps", "arrLen",
                    "arrCal", "arrHB", "arrJo", "dmKey", "uploadFlag", "sportModel", "stepsPerKm", "stepsPerMi", "secondsPerKm",
                    "secondsPerMi", "altitudePerKm", "altitudePerMi", "city", "weatherTemp", "weatherType", "rateArrayType"};
            // The selection has exactly two placeholders, userID and datestr, matching the
            // two-element argument array.
            Cursor cursor = db.query("sportData", columns, "userID=? and(sportType = 'RIDE' or (sportType ='DEVICE' and sportModel =7 )or (sportType ='UK' and sportModel in(3,6))) and datestr=?",
                    new String[]{userID, date + ""}, null, null, "t desc , sportType desc");
            SportInfoBean info;
            while (cursor.moveToNext()) {
                info = new SportInfoBean();
                info.setSportType(cursor.getString(cursor.getColumnIndex("sportType")));
                info.setDatestr(cursor.getString(cursor.getColumnIndex("datestr")));
                info.setT(cursor.getLong(cursor.getColumnIndex("t")));
                info.setLength(cursor.getFloat(cursor.getColumnIndex("length")));
                info.setDuration(cursor.getInt(cursor.getColumnIndex("duration")));
                info.setSpeed(cursor.getInt(cursor.getColumnIndex("speed")));
                info.setEnergy(cursor.getInt(cursor.getColumnIndex("energy")));
                info.setAvgHB(cursor.getInt(cursor.getColumnIndex("avgHB")));

                String pathStr = cursor.getString(cursor.getColumnIndex("path"));
                if (pathStr != null && !pathStr.isEmpty()) {
                    String[] pathArr = pathStr.split("#");
                    double[] path = new double[pathArr.length];
                    for (int i = 0; i < pathArr.length; i++) {
                        path[i] = Double.valueOf(pathArr[i]);
                    }
                    info.setPath(path);
                }

                info.setPicture(cursor.getString(cursor.getColumnIndex("picture")));
                info.setExtension(cursor.getString(cursor.getColumnIndex("extension")));
                info.setSteps(cursor.getInt(cursor.getColumnIndex("steps")));
                info.setPauses(cursor.getInt(cursor.getColumnIndex("pauses")));
                info.setDurAe(cursor.getInt(cursor.getColumnIndex("durAe")));
                info.setDurPause(cursor.getInt(cursor.getColumnIndex("durPause")));
                info.setJoule(cursor.getInt(cursor.getColumnIndex("joule")));
                String arrStepsStr = cursor.getString(cursor.getColumnIndex("arrSteps"));
                if (arrStepsStr != null && !arrStepsStr.isEmpty()) {
                    info.setArrSteps(stringToIntArray(arrStepsStr.split(",")));
                } else {
                    info.setArrSteps(new int[]{});
                }

                String arrLenStr = cursor.getString(cursor.getColumnIndex("arrLen"));
                if (arrLenStr != null && !arrLenStr.isEmpty()) {
                    info.setArrLen(stringToFloatArray(arrLenStr.split(",")));
                } else {
                    info.setArrLen(new float[]{});
                }

                String arrCalStr = cursor.getString(cursor.getColumnIndex("arrCal"));
                if (arrCalStr != null && !arrCalStr.isEmpty()) {
                    info.setArrCal(stringToFloatArray(arrCalStr.split(",")));
                } else {
                    info.setArrCal(new float[]{});
                }

                String arrHBStr = cursor.getString(cursor.getColumnIndex("arrHB"));
                if (arrHBStr != null && !arrHBStr.isEmpty()) {
                    info.setArrHB(stringToIntArray(arrHBStr.split(",")));
                } else {
                    info.setArrHB(new int[]{});
                }

                String arrJoStr = cursor.getString(cursor.getColumnIndex("arrJo"));
                if (arrJoStr != null && !arrJoStr.isEmpty()) {
                    info.setArrJo(stringToIntArray(arrJoStr.split(",")));
                } else {
                    info.setArrJo(new int[]{});
                }

                info.setDmKey(cursor.getString(cursor.getColumnIndex("dmKey")));
                info.setUploadFlag(cursor.getInt(cursor.getColumnIndex("uploadFlag")));

                info.setSportModel(cursor.getInt(cursor.getColumnIndex("sportModel")));
                String stepsPerKmStr = cursor.getString(cursor.getColumnIndex("stepsPerKm"));
                if (stepsPerKmStr != null && !stepsPerKmStr.isEmpty()) {
                    info.setStepsPerKm(stringToIntArray(stepsPerKmStr.split(",")));
                } else {
                    info.setStepsPerKm(new int[]{});
                }
                String secondsPerKmStr = cursor.getString(cursor.getColumnIndex("secondsPerKm"));
                if (secondsPerKmStr != null && !secondsPerKmStr.isEmpty()) {
                    info.setSecondsPerKm(stringToIntArray(secondsPerKmStr.split(",")));
                } else {
                    info.setSecondsPerKm(new int[]{});
                }
                String stepsPerMiStr = cursor.getString(cursor.getColumnIndex("stepsPerMi"));
                if (stepsPerMiStr != null && !stepsPerMiStr.isEmpty()) {
                    info.setStepsPerMi(stringToIntArray(stepsPerMiStr.split(",")));
                } else {
                    info.setStepsPerMi(new int[]{});
                }
                String secondsPerMiStr = cursor.getString(cursor.getColumnIndex("secondsPerMi"));
                if (secondsPerMiStr != null && !secondsPerMiStr.isEmpty()) {
                    info.setSecondsPerMi(stringToIntArray(secondsPerMiStr.split(",")));
                } else {
                    info.setSecondsPerMi(new int[]{});
                }
                String altitudePerKmStr = cursor.getString(cursor.getColumnIndex("altitudePerKm"));
                if (altitudePerKmStr != null && !altitudePerKmStr.isEmpty()) {
                    info.setAltitudePerKm(stringToIntArray(altitudePerKmStr.split(",")));
                } else {
                    info.setAltitudePerKm(new int[]{});
                }
                String altitudePerMiStr = cursor.getString(cursor.getColumnIndex("altitudePerMi"));
                if (altitudePerMiStr != null && !altitudePerMiStr.isEmpty()) {
                    info.setAltitudePerMi(stringToIntArray(altitudePerMiStr.split(",")));
                } else {
                    info.setAltitudePerMi(new int[]{});
                }
                info.setCity(cursor.getString(cursor.getColumnIndex("city")));
                info.setWeatherTemp(cursor.getInt(cursor.getColumnIndex("weatherTemp")));
                info.setWeatherType(cursor.getInt(cursor.getColumnIndex("weatherType")));
                info.setRateArrayType(cursor.getInt(cursor.getColumnIndex("rateArrayType")));
                list.add(info);
            }
            cursor.close();
            close();
        }
        return list;
    }

    /**
     * Query the total ride distance of specified users
     *
     * @return Total distance
     */
    public float queryRideDistance() {
        // Total length over RIDE rows only. Unlike queryRide, it leaves out DEVICE model 7 and UK
        // models 3 and 6, so it can differ from the sum of the daily ride figures.
        float distance = 0;
        if (helper != null) {
            db = SportDaoManager.getInstance(helper).getReadableDatabase();
            String userID = getUserID();
            // SUM over no rows gives NULL in the one aggregate row, and moveToFirst still
            // succeeds.
            Cursor cursor = db.rawQuery("select sum(length) as distance from sportData where userID = ? and " +
                    "sportType = 'RIDE' ", new String[]{userID});
            if (cursor.moveToFirst()) {
                distance = cursor.getFloat(cursor.getColumnIndex("distance"));
            }
            cursor.close();
            close();
        }
        return distance;
    }

    /**
     * Query rope days for specified users
     *
     * @return List sorted by date
     */
    public List<String> queryRope() {
        // Distinct dates for UK rows with sportModel 4. It feeds queryTotalRopeByDay and case 12
        // of querySportByDate.
        List<String> list = new ArrayList<>();
        if (helper != null) {
            db = SportDaoManager.getInstance(helper).getReadableDatabase();
            String userID = getUserID();
            Cursor cursor = db.rawQuery("select distinct(datestr) as date from sportData where " +
                    "userID= ? and (sportType ='UK' and sportModel = 4 )  order by date", new String[]{userID});
            while (cursor.moveToNext()) {
                list.add(cursor.getString(cursor.getColumnIndex("date")));
            }
            cursor.close();
            close();
        }
        return list;
    }

    /**
     * Query running days for specified users
     *
     * @return List sorted by date
     */
    public List<String> queryRunDay() {
        // Running days cover OUTDOOR and INDOOR, DEVICE models 0, 1 and 3, and UK models 0, 5 and
        // 8. This is the same filter as the default branch of querySportByDate and
        // queryTotalRunByDay.
        List<String> list = new ArrayList<>();
        if (helper != null) {
            db = SportDaoManager.getInstance(helper).getReadableDatabase();

            String userID = getUserID();
            Cursor cursor = db.rawQuery("select distinct(datestr) as date from sportData where userID = ? " +
                    "and (sportType in ('OUTDOOR','INDOOR') or (sportType ='DEVICE' and sportModel in(0,1,3)) or (sportType ='UK' and sportModel in(0,5,8))) order by date", new String[]{userID});
            while (cursor.moveToNext()) {
                list.add(cursor.getString(cursor.getColumnIndex("date")));
            }
            cursor.close();
            close();
        }
        return list;
    }

    /**
     * Query the total distance of the specified user
     *
     * @return Total distance
     */
    public float queryRunDistance() {
        // Lifetime length over the OUTDOOR, INDOOR and DEVICE types. DEVICE here includes every
        // sportModel, unlike queryRunDay, which takes only models 0, 1 and 3.
        float distance = 0;
        if (helper != null) {
            db = SportDaoManager.getInstance(helper).getReadableDatabase();
            String userID = getUserID();
            Cursor cursor = db.rawQuery("select sum(length) as distance from sportData where userID = ? and " +
                    "sportType in ('OUTDOOR','INDOOR','DEVICE') ", new String[]{userID});
            if (cursor.moveToFirst()) {
                distance = cursor.getFloat(cursor.getColumnIndex("distance"));
            }
            cursor.close();
            close();
        }
        return distance;
    }

    /**
     * Query the total distance of the specified user after the given t value
     *
     * @param t Lower bound (exclusive) of the t value
     * @return Total distance
     */
    public float queryRunDistance(long t) {
        // Same sum as the no-argument overload, restricted to rows with t strictly greater than
        // the argument. A record exactly at t is excluded.
        float distance = 0;
        if (helper != null) {
            db = SportDaoManager.getInstance(helper).getReadableDatabase();
            String userID = getUserID();
            // The bound is embedded in the SQL as a quoted literal, while userID is the only bound
            // parameter.
            Cursor cursor = db.rawQuery("select sum(length) as distance from sportData where userID = ? and " +
                    "t > '" + t + "'and sportType in ('OUTDOOR','INDOOR','DEVICE') ", new String[]{userID});
            if (cursor.moveToFirst()) {
                distance = cursor.getFloat(cursor.getColumnIndex("distance"));
            }
            cursor.close();
            close();
        }
        return distance;
    }

    /**
     * Query sports data for specified users on a specified date
     *
     * @param sportType Sport Type
     * @param date      Date string
     * @return sportData list
     */
    public List<SportInfoBean> querySportByDate(int sportType, String date) {
        // Picks one category filter by number and returns that category's records for the date,
        // newest first. Every branch keeps the same two placeholders, so the argument array below
        // fits every case.
        List<SportInfoBean> list = new ArrayList<>();
        if (helper != null) {
            db = SportDaoManager.getInstance(helper).getReadableDatabase();
            // The initial value is the running filter. Any number not matched by a case below,
            // such as 0, falls through to default and queries running records.
            String selection = "userID= ? and (sportType in ('OUTDOOR','INDOOR') or (sportType ='DEVICE' and sportModel in(0,1,3)) or (sportType ='UK' and sportModel in(0,5,8))) and datestr=?";
            // Case numbers map to filters as follows: 1 ride, 2 indoor ride, 3 plank, 4 free
            // train, 5 walk, 6 hiking, 7 stepper, 8 rowing, 9 elliptical machine, 10 football, 11
            // climb and 12 rope. Each mirrors the filter of the matching date-list method.
            switch (sportType) {
                case 1:
                    // ride
                    selection = "userID=? and(sportType = 'RIDE' or (sportType ='DEVICE' and sportModel =7 )or (sportType ='UK' and sportModel in(3,6))) and datestr=?";
                    break;
                case 2:
                    // indoor ride
                    selection = "userID= ? and (sportType ='DEVICE' and sportModel =8 ) and datestr=?";
                    break;
                case 3:
                    // plank
                    selection = "userID= ? and  (sportType = 'PLANK' or (sportType='UK' and sportModel =10)) and datestr=?";
                    break;
                case 4:
                    // free train
                    selection = "userID= ? and (sportType = 'FREETRAIN' or (sportType ='UK' and sportModel =9 )) and datestr=?";
                    break;
                case 5:
                    // walk
                    selection = "userID= ? and (sportType = 'WALKING' or (sportType ='DEVICE' and sportModel in (2,4)) or (sportType ='UK' and sportModel = 7 )) and datestr=?";
                    break;
                case 6:
                    // hiking
                    selection = "userID= ? and (sportType ='DEVICE' and sportModel = 5 ) and datestr=?";
                    break;
                case 7:
                    // stepper
                    selection = "userID= ? and (sportType ='DEVICE' and sportModel = 6 ) and datestr=?";
                    break;
                case 8:
                    // rowing
                    selection = "userID= ? and (sportType ='DEVICE' and sportModel = 10 ) and datestr=?";
                    break;
                case 9:
                    // elliptical machine
                    selection = "userID= ? and (sportType ='DEVICE' and sportModel = 9 ) and datestr=?";
                    break;
                case 10:
                    // football
                    selection = "userID= ? and (sportType ='UK' and sportModel = 2 )and datestr=?";
                    break;
                case 11:
                    // climb
                    selection = "userID= ? and (sportType ='UK' and sportModel = 1 ) and datestr=?";
                    break;
                case 12:
                    // rope
                    selection = "userID= ? and (sportType ='UK' and sportModel = 4 ) and datestr=?";
                    break;
                // default leaves the initial running selection in place.
                default:
                    break;
            }

            // The user ID is read after the selection is chosen. Both are used together in the
            // single query below.
            String userID = getUserID();
            String[] columns = new String[]{"userID", "sportType", "datestr", "t", "length", "duration", "speed", "energy",
                    "avgHB", "path", "picture", "extension", "steps", "pauses", "durAe", "durPause", "joule", "arrSteps", "arrLen",
                    "arrCal", "arrHB", "arrJo", "dmKey", "uploadFlag", "sportModel", "stepsPerKm", "stepsPerMi", "secondsPerKm",
                    "secondsPerMi", "altitudePerKm", "altitudePerMi", "city", "weatherTemp", "weatherType", "rateArrayType"};
            // The argument order userID then date must match the placeholder order in every
            // selection string above.
            Cursor cursor = db.query("sportData", columns, selection,
                    new String[]{userID, date + ""}, null, null, "t desc , sportType desc");
            SportInfoBean info;
            while (cursor.moveToNext()) {
                info = new SportInfoBean();
                info.setSportType(cursor.getString(cursor.getColumnIndex("sportType")));
                info.setDatestr(cursor.getString(cursor.getColumnIndex("datestr")));
                info.setT(cursor.getLong(cursor.getColumnIndex("t")));
                info.setLength(cursor.getFloat(cursor.getColumnIndex("length")));
                info.setDuration(cursor.getInt(cursor.getColumnIndex("duration")));
                info.setSpeed(cursor.getInt(cursor.getColumnIndex("speed")));
                info.setEnergy(cursor.getInt(cursor.getColumnIndex("energy")));
                info.setAvgHB(cursor.getInt(cursor.getColumnIndex("avgHB")));

                String pathStr = cursor.getString(cursor.getColumnIndex("path"));
                if (pathStr != null && !pathStr.isEmpty()) {
                    String[] pathArr = pathStr.split("#");
                    double[] path = new double[pathArr.length];
                    for (int i = 0; i < pathArr.length; i++) {
                        path[i] = Double.valueOf(pathArr[i]);
                    }
                    info.setPath(path);
                }

                info.setPicture(cursor.getString(cursor.getColumnIndex("picture")));
                info.setExtension(cursor.getString(cursor.getColumnIndex("extension")));
                info.setSteps(cursor.getInt(cursor.getColumnIndex("steps")));
                info.setPauses(cursor.getInt(cursor.getColumnIndex("pauses")));
                info.setDurAe(cursor.getInt(cursor.getColumnIndex("durAe")));
                info.setDurPause(cursor.getInt(cursor.getColumnIndex("durPause")));
                info.setJoule(cursor.getInt(cursor.getColumnIndex("joule")));
                String arrStepsStr = cursor.getString(cursor.getColumnIndex("arrSteps"));
                if (arrStepsStr != null && !arrStepsStr.isEmpty()) {
                    info.setArrSteps(stringToIntArray(arrStepsStr.split(",")));
                } else {
                    info.setArrSteps(new int[]{});
                }

                String arrLenStr = cursor.getString(cursor.getColumnIndex("arrLen"));
                if (arrLenStr != null && !arrLenStr.isEmpty()) {
                    info.setArrLen(stringToFloatArray(arrLenStr.split(",")));
                } else {
                    info.setArrLen(new float[]{});
                }

                String arrCalStr = cursor.getString(cursor.getColumnIndex("arrCal"));
                if (arrCalStr != null && !arrCalStr.isEmpty()) {
                    info.setArrCal(stringToFloatArray(arrCalStr.split(",")));
                } else {
                    info.setArrCal(new float[]{});
                }

                String arrHBStr = cursor.getString(cursor.getColumnIndex("arrHB"));
                if (arrHBStr != null && !arrHBStr.isEmpty()) {
                    info.setArrHB(stringToIntArray(arrHBStr.split(",")));
                } else {
                    info.setArrHB(new int[]{});
                }

                String arrJoStr = cursor.getString(cursor.getColumnIndex("arrJo"));
                if (arrJoStr != null && !arrJoStr.isEmpty()) {
                    info.setArrJo(stringToIntArray(arrJoStr.split(",")));
                } else {
                    info.setArrJo(new int[]{});
                }

                info.setDmKey(cursor.getString(cursor.getColumnIndex("dmKey")));
                info.setUploadFlag(cursor.getInt(cursor.getColumnIndex("uploadFlag")));

                info.setSportModel(cursor.getInt(cursor.getColumnIndex("sportModel")));
                String stepsPerKmStr = cursor.getString(cursor.getColumnIndex("stepsPerKm"));
                if (stepsPerKmStr != null && !stepsPerKmStr.isEmpty()) {
                    info.setStepsPerKm(stringToIntArray(stepsPerKmStr.split(",")));
                } else {
                    info.setStepsPerKm(new int[]{});
                }
                String secondsPerKmStr = cursor.getString(cursor.getColumnIndex("secondsPerKm"));
                if (secondsPerKmStr != null && !secondsPerKmStr.isEmpty()) {
                    info.setSecondsPerKm(stringToIntArray(secondsPerKmStr.split(",")));
                } else {
                    info.setSecondsPerKm(new int[]{});
                }
                String stepsPerMiStr = cursor.getString(cursor.getColumnIndex("stepsPerMi"));
                if (stepsPerMiStr != null && !stepsPerMiStr.isEmpty()) {
                    info.setStepsPerMi(stringToIntArray(stepsPerMiStr.split(",")));
                } else {
                    info.setStepsPerMi(new int[]{});
                }
                String secondsPerMiStr = cursor.getString(cursor.getColumnIndex("secondsPerMi"));
                if (secondsPerMiStr != null && !secondsPerMiStr.isEmpty()) {
                    info.setSecondsPerMi(stringToIntArray(secondsPerMiStr.split(",")));
                } else {
                    info.setSecondsPerMi(new int[]{});
                }
                String altitudePerKmStr = cursor.getString(cursor.getColumnIndex("altitudePerKm"));
                if (altitudePerKmStr != null && !altitudePerKmStr.isEmpty()) {
                    info.setAltitudePerKm(stringToIntArray(altitudePerKmStr.split(",")));
                } else {
                    info.setAltitudePerKm(new int[]{});
                }
                String altitudePerMiStr = cursor.getString(cursor.getColumnIndex("altitudePerMi"));
                if (altitudePerMiStr != null && !altitudePerMiStr.isEmpty()) {
                    info.setAltitudePerMi(stringToIntArray(altitudePerMiStr.split(",")));
                } else {
                    info.setAltitudePerMi(new int[]{});
                }
                info.setCity(cursor.getString(cursor.getColumnIndex("city")));
                info.setWeatherTemp(cursor.getInt(cursor.getColumnIndex("weatherTemp")));
                info.setWeatherType(cursor.getInt(cursor.getColumnIndex("weatherType")));
                info.setRateArrayType(cursor.getInt(cursor.getColumnIndex("rateArrayType")));
                list.add(info);
            }
            cursor.close();
            close();
        }
        return list;
    }

    /**
     * Query stepper dates for specified users
     *
     * @return List sorted by date
     */
    public List<String> queryStepper() {
        // Distinct dates for DEVICE rows with sportModel 6. It feeds queryTotalStepperByDay and
        // case 7 of querySportByDate.
        List<String> list = new ArrayList<>();
        if (helper != null) {
            db = SportDaoManager.getInstance(helper).getReadableDatabase();
            String userID = getUserID();
            Cursor cursor = db.rawQuery("select distinct(datestr) as date from sportData where " +
                    "userID= ? and (sportType ='DEVICE' and sportModel = 6 )  order by date", new String[]{userID});
            while (cursor.moveToNext()) {
                list.add(cursor.getString(cursor.getColumnIndex("date")));
            }
            cursor.close();
            close();
        }
        return list;
    }

    /**
     * Query the daily rowing energy totals of specified users
     *
     * @return List sorted by date
     */
    public List<SportStatisticsBean> queryTotalBoatingByDay() {
        // Builds one statistics entry per rowing day whose energy sum is positive. The dates come
        // from queryBoating, then one SUM query runs per date on a newly opened handle.
        List<SportStatisticsBean> res = new ArrayList<>();
        // queryBoating opens and releases its own handle before this method opens another, so the
        // two uses never overlap.
        List<String> dateList = queryBoating();
        if (dateList != null && dateList.size() > 0) {
            if (helper != null) {
                // The handle is opened once and shared by every per-date query, then released once
                // after the loop.
                db = SportDaoManager.getInstance(helper).getReadableDatabase();
                // Overwritten on each pass, so nothing carries over between dates.
                float totalEnergy = 0;
                for (String date : dateList) {
                    // A SUM query runs once for each date, so a list of N dates costs N queries
                    // plus the one in queryBoating.
                    String userID = getUserID();
                    Cursor cursor = db.rawQuery("select sum(energy) as totalEnergy from sportData where " +
                            "userID=? and (sportType ='DEVICE' and sportModel = 10 ) and datestr = ?", new String[]{userID, date});
                    if (cursor.moveToFirst()) {
                        totalEnergy = cursor.getFloat(cursor.getColumnIndex("totalEnergy"));
                        KLog.i("SportDataDao", "totalEnergy=" + totalEnergy);
                        // Days whose sum is 0 or less are skipped. Example: energies 0 and 0 on
                        // one day give no entry, while 120 and 80 give an entry holding 200.
                        if (totalEnergy > 0) {
                            SportStatisticsBean sportStatisticsBean = new SportStatisticsBean();
                            // The date string is converted by DateUtil.getDate and stored as the
                            // bean's t. Entries follow the text order of queryBoating.
                            long t = DateUtil.getDate(date);
                            sportStatisticsBean.setT(t);
                            // The energy total is stored through setTotalDistance. The bean field
                            // carries whatever measure each method sums.
                            sportStatisticsBean.setTotalDistance(totalEnergy);
                            res.add(sportStatisticsBean);
                        }
                    }
                    cursor.close();
                }
                // Released once after the loop, not per date, matching the single open above.
                close();
            }
        }
        return res;
    }

    /**
     * Query the daily climbing energy totals of specified users
     *
     * @return The list of sorted by date
     */
    public List<SportStatisticsBean> queryTotalClimbByDay() {
        // Climb version of the per-day energy totals. It uses the dates from queryClimb and the UK
        // model 1 filter, and keeps only days with a positive sum.
        List<SportStatisticsBean> res = new ArrayList<>();
        List<String> dateList = queryClimb();
        if (dateList != null && dateList.size() > 0) {
            if (helper != null) {
                db = SportDaoManager.getInstance(helper).getReadableDatabase();
                float totalEnergy = 0;
                for (String date : dateList) {
                    String userID = getUserID();
                    Cursor cursor = db.rawQuery("select sum(energy) as totalEnergy from sportData where " +
                            "userID=? and (sportType ='UK' and sportModel = 1 ) and datestr = ?", new String[]{userID, date});
                    if (cursor.moveToFirst()) {
                        totalEnergy = cursor.getFloat(cursor.getColumnIndex("totalEnergy"));
                        KLog.i("SportDataDao", "totalEnergy=" + totalEnergy);
                        if (totalEnergy > 0) {
                            SportStatisticsBean sportStatisticsBean = new SportStatisticsBean();
                            long t = DateUtil.getDate(date);
                            sportStatisticsBean.setT(t);
                            sportStatisticsBean.setTotalDistance(totalEnergy);
                            res.add(sportStatisticsBean);
                        }
                    }
                    cursor.close();
                }
                close();
            }
        }
        return res;
    }

    /**
     * Query the statistical data of the elliptical machine for specified users by day
     *
     * @return The list of sorted by date
     */
    public List<SportStatisticsBean> queryTotalEllipticalMachineByDay() {
        // Elliptical-machine per-day energy totals. It takes dates from queryEllipticalMachine,
        // filters on DEVICE model 9, and keeps positive sums only.
        List<SportStatisticsBean> res = new ArrayList<>();
        List<String> dateList = queryEllipticalMachine();
        if (dateList != null && dateList.size() > 0) {
            if (helper != null) {
                db = SportDaoManager.getInstance(helper).getReadableDatabase();
                float totalEnergy = 0;
                for (String date : dateList) {
                    String userID = getUserID();
                    Cursor cursor = db.rawQuery("select sum(energy) as totalEnergy from sportData where " +
                            "userID=? and (sportType ='DEVICE' and sportModel = 9 ) and datestr = ?", new String[]{userID, date});
                    if (cursor.moveToFirst()) {
                        totalEnergy = cursor.getFloat(cursor.getColumnIndex("totalEnergy"));
                        KLog.i("SportDataDao", "totalEnergy=" + totalEnergy);
                        if (totalEnergy > 0) {
                            SportStatisticsBean sportStatisticsBean = new SportStatisticsBean();
                            long t = DateUtil.getDate(date);
                            sportStatisticsBean.setT(t);
                            sportStatisticsBean.setTotalDistance(totalEnergy);
                            res.add(sportStatisticsBean);
                        }
                    }
                    cursor.close();
                }
                close();
            }
        }
        return res;
    }

    /**
     * Query the daily football energy totals of specified users
     *
     * @return List sorted by date
     */
    public List<SportStatisticsBean> queryTotalFootballByDay() {
        // Football per-day energy totals, built from the queryFootball dates and the UK model 2
        // filter. Days summing to 0 or less are dropped.
        List<SportStatisticsBean> res = new ArrayList<>();
        List<String> dateList = queryFootball();
        if (dateList != null && dateList.size() > 0) {
            if (helper != null) {
                db = SportDaoManager.getInstance(helper).getReadableDatabase();
                float totalEnergy = 0;
                for (String date : dateList) {
                    String userID = getUserID();
                    Cursor cursor = db.rawQuery("select sum(energy) as totalEnergy from sportData where " +
                            "userID=? and (sportType ='UK' and sportModel = 2 ) and datestr = ?", new String[]{userID, date});
                    if (cursor.moveToFirst()) {
                        totalEnergy = cursor.getFloat(cursor.getColumnIndex("totalEnergy"));
                        KLog.i("SportDataDao", "totalEnergy=" + totalEnergy);
                        if (totalEnergy > 0) {
                            SportStatisticsBean sportStatisticsBean = new SportStatisticsBean();
                            long t = DateUtil.getDate(date);
                            sportStatisticsBean.setT(t);
                            sportStatisticsBean.setTotalDistance(totalEnergy);
                            res.add(sportStatisticsBean);
                        }
                    }
                    cursor.close();
                }
                close();
            }
        }
        return res;
    }

    /**
     * Query the daily free training energy totals of specified users
     *
     * @return The list of sorted by date
     */
    public List<SportStatisticsBean> queryTotalFreeTrainByDay() {
        // Free-training per-day energy totals, using the two-source filter of queryFreeTrain.
        List<SportStatisticsBean> res = new ArrayList<>();
        List<String> dateList = queryFreeTrain();
        if (dateList != null && dateList.size() > 0) {
            if (helper != null) {
                db = SportDaoManager.getInstance(helper).getReadableDatabase();
                float totalEnergy = 0;
                for (String date : dateList) {
                    String userID = getUserID();
                    Cursor cursor = db.rawQuery("select sum(energy) as totalEnergy from sportData where " +
                            "userID=? and (sportType = 'FREETRAIN' or (sportType ='UK' and sportModel =9 )) and datestr = ?", new String[]{userID, date});
                    if (cursor.moveToFirst()) {
                        totalEnergy = cursor.getFloat(cursor.getColumnIndex("totalEnergy"));
                        KLog.i("SportDataDao", "totalEnergy=" + totalEnergy);
                        // There is no greater-than-zero test here, so every date from
                        // queryFreeTrain gets an entry, including one whose energy sum is 0. The
                        // output list therefore has exactly as many entries as the date list.
                        SportStatisticsBean sportStatisticsBean = new SportStatisticsBean();
                        long t = DateUtil.getDate(date);
                        sportStatisticsBean.setT(t);
                        sportStatisticsBean.setTotalDistance(totalEnergy);
                        res.add(sportStatisticsBean);
                    }
                    cursor.close();
                }
                close();
            }
        }
        return res;
    }

    /**
     * Query the hiking data statistics of specified users by day
     *
     * @return The list of sorted by date
     */
    public List<SportStatisticsBean> queryTotalHikingByDay() {
        // Hiking per-day totals sum length rather than energy, over DEVICE rows with sportModel 5.
        List<SportStatisticsBean> res = new ArrayList<>();
        List<String> dateList = queryHiking();
        if (dateList != null && dateList.size() > 0) {
            if (helper != null) {
                db = SportDaoManager.getInstance(helper).getReadableDatabase();
                // Holds the distance of the current date only and is reassigned each pass.
                float totalLength = 0;
                for (String date : dateList) {
                    String userID = getUserID();
                    // The sum is aliased as distance, and that alias is what getColumnIndex looks
                    // up next.
                    Cursor cursor = db.rawQuery("select sum(length) as distance from sportData where " +
                            "userID=? and (sportType ='DEVICE' and sportModel = 5 ) and datestr = ?", new String[]{userID, date});
                    if (cursor.moveToFirst()) {
                        totalLength = cursor.getFloat(cursor.getColumnIndex("distance"));
                        KLog.i("SportDataDao", "totalLength=" + totalLength);
                        if (totalLength > 0) {
                            SportStatisticsBean sportStatisticsBean = new SportStatisticsBean();
                            long t = DateUtil.getDate(date);
                            sportStatisticsBean.setT(t);
                            sportStatisticsBean.setTotalDistance(totalLength);
                            res.add(sportStatisticsBean);
                        }
                    }
                    cursor.close();
                }
                close();
            }
        }
        return res;
    }

    /**
     * Query the statistical data of indoor cycling for specified users by day
     *
     * @return The list of sorted by date
     */
    public List<SportStatisticsBean> queryTotalIndoorRideByDay() {
        // Indoor-ride per-day energy totals over DEVICE rows with sportModel 8, keeping positive
        // sums only.
        List<SportStatisticsBean> res = new ArrayList<>();
        List<String> dateList = queryIndoorRide();
        if (dateList != null && dateList.size() > 0) {
            if (helper != null) {
                db = SportDaoManager.getInstance(helper).getReadableDatabase();
                float totalEnergy = 0;
                for (String date : dateList) {
                    String userID = getUserID();
                    Cursor cursor = db.rawQuery("select sum(energy) as totalEnergy from sportData where " +
                            "userID=? and  (sportType ='DEVICE' and sportModel = 8) and datestr = ?", new String[]{userID, date});
                    if (cursor.moveToFirst()) {
                        totalEnergy = cursor.getFloat(cursor.getColumnIndex("totalEnergy"));
                        KLog.i("SportDataDao", "totalEnergy=" + totalEnergy);
                        if (totalEnergy > 0) {
                            SportStatisticsBean sportStatisticsBean = new SportStatisticsBean();
                            long t = DateUtil.getDate(date);
                            sportStatisticsBean.setT(t);
                            sportStatisticsBean.setTotalDistance(totalEnergy);
                            res.add(sportStatisticsBean);
                        }
                    }
                    cursor.close();
                }
                close();
            }
        }
        return res;
    }

    /**
     * Query the statistical data of planks for specified users
     *
     * @return The list of sorted by date
     */
    public List<PlankStatisticsBean> queryTotalPlankByDay() {
        // Returns one entry for every plank day from queryPlank, each with the day's total, its
        // longest single duration, and the list of durations. Each stored duration is divided by
        // 1000 first.
        List<PlankStatisticsBean> res = new ArrayList<>();
        List<String> dateList = queryPlank();
        if (dateList != null && dateList.size() > 0) {
            if (helper != null) {
                db = SportDaoManager.getInstance(helper).getReadableDatabase();
                for (String date : dateList) {
                    String userID = getUserID();
                    Cursor cursor = db.rawQuery("select duration from sportData where " +
                            "userID= ? and (sportType = 'PLANK' or (sportType='UK' and sportModel =10)) and datestr = ?", new String[]{userID, date});

                    // A bean is created and added for every date, even when all of that date's
                    // durations turn out to be zero after division.
                    PlankStatisticsBean bean = new PlankStatisticsBean();
                    long t = DateUtil.getDate(date);
                    bean.setT(t);
                    // The maximum starts at 0, so a day with no positive duration reports 0 as its
                    // highest value.
                    int highestDuration = 0;
                    ArrayList<Integer> durations = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        // Integer division truncates. Example: stored values 45000, 800 and 30500
                        // become 45, 0 and 30.
                        int duration = cursor.getInt(cursor.getColumnIndex("duration")) / 1000;
                        // Values that truncate to 0 are dropped. Continuing the example, the day
                        // gets a total of 75, a highest of 45 and durations [45, 30].
                        if (duration > 0) {
                            highestDuration = Math.max(highestDuration, duration);
                            bean.setTotalDuration(bean.getTotalDuration() + duration);
                            durations.add(duration);
                        }
                    }
                    cursor.close();
                    bean.setHighestDuration(highestDuration);
                    bean.setDurations(durations);
                    // Entries follow the text order of queryPlank, and each durations list follows
                    // the row order the query returns.
                    res.add(bean);
                }
                // Released once after every date's cursor has been closed.
                close();
            }
        }
        return res;
    }

    /**
     * Query the daily ride duration totals of specified users
     *
     * @return The list of sorted by date
     */
    public List<SportStatisticsBean> queryTotalRideByDay() {
        // Ride per-day totals sum duration, not length, over the three-source ride filter. Only
        // positive sums make an entry.
        List<SportStatisticsBean> res = new ArrayList<>();
        List<String> dateList = queryRide();
        if (dateList != null && dateList.size() > 0) {
            if (helper != null) {
                db = SportDaoManager.getInstance(helper).getReadableDatabase();
                int totalLength = 0;
                for (String date : dateList) {
                    String userID = getUserID();
                    // The filter text must stay identical to queryRide, or dates returned there
                    // could sum to 0 here and be skipped.
                    Cursor cursor = db.rawQuery("select sum(duration) as totalDuration from sportData where " +
                            "userID=? and (sportType = 'RIDE'or (sportType ='DEVICE' and sportModel =7 )or (sportType ='UK' and sportModel in(3,6))) and datestr = ?", new String[]{userID, date});
                    if (cursor.moveToFirst()) {
                        totalLength = cursor.getInt(cursor.getColumnIndex("totalDuration"));
                        KLog.i("SportDataDao", "totalDuration=" + totalLength);
                        if (totalLength > 0) {
                            SportStatisticsBean sportStatisticsBean = new SportStatisticsBean();
                            long t = DateUtil.getDate(date);
                            sportStatisticsBean.setT(t);
                            // The int duration sum is widened to the float parameter of
                            // setTotalDistance.
                            sportStatisticsBean.setTotalDistance(totalLength);
                            res.add(sportStatisticsBean);
                        }
                    }
                    cursor.close();
                }
                close();
            }
        }
        return res;
    }

    /**
     * Query the daily rope duration totals of specified users
     *
     * @return The list of sorted by date
     */
    public List<SportStatisticsBean> queryTotalRopeByDay() {
        // Rope per-day totals also sum duration. The variable name aside, the value read is the
        // totalDuration alias.
        List<SportStatisticsBean> res = new ArrayList<>();
        List<String> dateList = queryRope();
        if (dateList != null && dateList.size() > 0) {
            if (helper != null) {
                db = SportDaoManager.getInstance(helper).getReadableDatabase();
                int totalEnergy = 0;
                for (String date : dateList) {
                    String userID = getUserID();
                    Cursor cursor = db.rawQuery("select sum(duration) as totalDuration from sportData where " +
                            "userID=? and (sportType ='UK' and sportModel = 4 ) and datestr = ?", new String[]{userID, date});
                    if (cursor.moveToFirst()) {
                        // Read with getInt because duration is summed as an integer.
                        totalEnergy = cursor.getInt(cursor.getColumnIndex("totalDuration"));
                        KLog.i("SportDataDao", "totalEnergy=" + totalEnergy);
                        if (totalEnergy > 0) {
                            SportStatisticsBean sportStatisticsBean = new SportStatisticsBean();
                            long t = DateUtil.getDate(date);
                            sportStatisticsBean.setT(t);
                            sportStatisticsBean.setTotalDistance(totalEnergy);
                            res.add(sportStatisticsBean);
                        }
                    }
                    cursor.close();
                }
                close();
            }
        }
        return res;
    }

    /**
     * Query the daily running distance totals of specified users
     *
     * @return The list of sorted by date
     */
    public List<SportStatisticsBean> queryTotalRunByDay() {
        // Running per-day distance totals, using the same filter as queryRunDay. Days whose length
        // sums to 0 or less are left out.
        List<SportStatisticsBean> res = new ArrayList<>();
        List<String> dateList = queryRunDay();
        if (dateList != null && dateList.size() > 0) {
            if (helper != null) {
                db = SportDaoManager.getInstance(helper).getReadableDatabase();
                float totalLength = 0;
                for (String date : dateList) {
                    String userID = getUserID();
                    // This is the only per-day total that does not log its sum with KLog.
                    Cursor cursor = db.rawQuery("select sum(length) as distance from sportData where " +
                            "userID= ? and (sportType in ('OUTDOOR','INDOOR') or (sportType ='DEVICE' and sportModel in(0,1,3)) or (sportType ='UK' and sportModel in(0,5,8))) and datestr = ?", new String[]{userID, date});
                    if (cursor.moveToFirst()) {
                        totalLength = cursor.getFloat(cursor.getColumnIndex("distance"));
                        if (totalLength > 0) {
                            SportStatisticsBean sportStatisticsBean = new SportStatisticsBean();
                            long t = DateUtil.getDate(date);
                            sportStatisticsBean.setT(t);
                            sportStatisticsBean.setTotalDistance(totalLength);
                            res.add(sportStatisticsBean);
                        }
                    }
                    cursor.close();
                }
                close();
            }
        }
        return res;
    }

    /**
     * Query the daily stepper energy totals of specified users
     *
     * @return The list of sorted by date
     */
    public List<SportStatisticsBean> queryTotalStepperByDay() {
        // Stepper per-day energy totals over DEVICE rows with sportModel 6, keeping positive sums
        // only.
        List<SportStatisticsBean> res = new ArrayList<>();
        List<String> dateList = queryStepper();
        if (dateList != null && dateList.size() > 0) {
            if (helper != null) {
                db = SportDaoManager.getInstance(helper).getReadableDatabase();
                float totalEnergy = 0;
                for (String date : dateList) {
                    String userID = getUserID();
                    Cursor cursor = db.rawQuery("select sum(energy) as totalEnergy from sportData where " +
                            "userID=? and (sportType ='DEVICE' and sportModel = 6 ) and datestr = ?", new String[]{userID, date});
                    if (cursor.moveToFirst()) {
                        totalEnergy = cursor.getFloat(cursor.getColumnIndex("totalEnergy"));
                        KLog.i("SportDataDao", "totalEnergy=" + totalEnergy);
                        if (totalEnergy > 0) {
                            SportStatisticsBean sportStatisticsBean = new SportStatisticsBean();
                            long t = DateUtil.getDate(date);
                            sportStatisticsBean.setT(t);
                            sportStatisticsBean.setTotalDistance(totalEnergy);
                            res.add(sportStatisticsBean);
                        }
                    }
                    cursor.close();
                }
                close();
            }
        }
        return res;
    }

    /**
     * Query the daily walking distance totals of specified users
     *
     * @return The list of sorted by date
     */
    public List<SportStatisticsBean> queryTotalWalkByDay() {
        // Walking per-day distance totals. It takes dates from queryWalk and sums length under the
        // same three-source walking filter.
        List<SportStatisticsBean> res = new ArrayList<>();
        List<String> dateList = queryWalk();
        if (dateList != null && dateList.size() > 0) {
            if (helper != null) {
                db = SportDaoManager.getInstance(helper).getReadableDatabase();
                float totalLength = 0;
                for (String date : dateList) {
                    String userID = getUserID();
                    Cursor cursor = db.rawQuery("select sum(length) as distance from sportData where " +
                            "userID=? and (sportType = 'WALKING' or (sportType ='DEVICE' and sportModel in (2,4)) or (sportType ='UK' and sportModel = 7 )) and datestr = ?", new String[]{userID, date});
                    if (cursor.moveToFirst()) {
                        totalLength = cursor.getFloat(cursor.getColumnIndex("distance"));
                        KLog.i("SportDataDao", "totalLength=" + totalLength);
                        if (totalLength > 0) {
                            SportStatisticsBean sportStatisticsBean = new SportStatisticsBean();
                            long t = DateUtil.getDate(date);
                            sportStatisticsBean.setT(t);
                            sportStatisticsBean.setTotalDistance(totalLength);
                            res.add(sportStatisticsBean);
                        }
                    }
                    cursor.close();
                }
                close();
            }
        }
        return res;
    }

    /**
     * Query walk dates for specified users
     *
     * @return List sorted by date
     */
    public List<String> queryWalk() {
        // Walking days come from WALKING rows, DEVICE models 2 and 4, and UK model 7. The same
        // filter appears in queryTotalWalkByDay and case 5 of querySportByDate.
        List<String> list = new ArrayList<>();
        if (helper != null) {
            db = SportDaoManager.getInstance(helper).getReadableDatabase();
            String userID = getUserID();
            // DISTINCT collapses several walks on the same date into one entry.
            Cursor cursor = db.rawQuery("select distinct(datestr) as date from sportData where " +
                    "userID= ? and (sportType = 'WALKING' or (sportType ='DEVICE' and sportModel in (2,4)) or (sportType ='UK' and sportModel = 7 ))  order by date", new String[]{userID});
            while (cursor.moveToNext()) {
                list.add(cursor.getString(cursor.getColumnIndex("date")));
            }
            cursor.close();
            close();
        }
        return list;
    }

    /**
     * Save sportData data
     *
     * @param info sportData Data to be added
     */
    public void save(SportInfoBean info) {
        // Inserts a new row for the current user without checking for an existing row with the
        // same t. insertOrUpdate performs that check before choosing this method.
        if (helper != null) {
            db = SportDaoManager.getInstance(helper).getWritableDatabase();
            ContentValues values = new ContentValues();
            // userID is taken from the current lookup, not from the bean, so the record is owned
            // by whoever getUserID returns at save time.
            values.put("userID", getUserID());
            values.put("sportType", info.getSportType());
            values.put("datestr", info.getDatestr());
            values.put("t", info.getT());
            values.put("length", info.getLength());
            values.put("duration", info.getDuration());
            values.put("speed", info.getSpeed());
            // energy is written as an int, and the readers read it back with getInt.
            values.put("energy", (int) info.getEnergy());
            values.put("avgHB", info.getAvgHB());

            // The path column is only put when there is at least one coordinate. Otherwise it is
            // left out of the insert entirely.
            double[] pathDoubles = info.getPath();
            if (pathDoubles != null && pathDoubles.length != 0) {
                StringBuilder sb = new StringBuilder();
                for (double aDouble : pathDoubles) {
                    sb.append(aDouble);
                    sb.append("#");
                }
                // Removes the separator after the last coordinate. Example: {30.5, 120.25} is
                // built as "30.5#120.25#" and stored as "30.5#120.25", which the readers split
                // back on '#'.
                sb.deleteCharAt(sb.lastIndexOf("#"));
                values.put("path", sb.toString());
            }

            values.put("picture", info.getPicture());
            values.put("extension", info.getExtension());
            values.put("steps", info.getSteps());
            values.put("pauses", info.getPauses());
            values.put("durAe", info.getDurAe());
            values.put("durPause", info.getDurPause());
            values.put("joule", info.getJoule());

            // Each array column goes through arrayToString, so a null array is stored as an empty
            // string, and the readers turn that back into an empty array.
            values.put("arrSteps", arrayToString(info.getArrSteps()));
            values.put("arrLen", arrayToString(info.getArrLen()));
            values.put("arrCal", arrayToString(info.getArrCal()));
            values.put("arrHB", arrayToString(info.getArrHB()));
            values.put("arrJo", arrayToString(info.getArrJo()));
            values.put("dmKey", info.getDmKey());
            values.put("uploadFlag", info.getUploadFlag());

            values.put("sportModel", info.getSportModel());
            values.put("stepsPerKm", arrayToString(info.getStepsPerKm()));
            values.put("secondsPerKm", arrayToString(info.getSecondsPerKm()));
            values.put("stepsPerMi", arrayToString(info.getStepsPerMi()));
            values.put("secondsPerMi", arrayToString(info.getSecondsPerMi()));
            values.put("altitudePerKm", arrayToString(info.getAltitudePerKm()));
            values.put("altitudePerMi", arrayToString(info.getAltitudePerMi()));
            values.put("city", info.getCity());
            values.put("weatherTemp", info.getWeatherTemp());
            values.put("weatherType", info.getWeatherType());
            values.put("rateArrayType", info.getRateArrayType());

            // The result of insert is ignored, so a failed insert leaves the table unchanged
            // without any signal to the caller.
            db.insert("sportData", null, values);

            // Released right after the insert, matching the single open at the top of the method.
            close();
        }
    }

    /**
     * Update sportData data
     *
     * @param info sportData Data to be modified
     */
    public void update(SportInfoBean info) {
        // Rewrites the row of the current user whose t matches the bean's t. userID and t are used
        // only as the match key and are not put into the values, so neither changes.
        if (helper != null) {
            db = SportDaoManager.getInstance(helper).getWritableDatabase();
            ContentValues values = new ContentValues();
            // The column list matches save except for userID and t, so both writers produce the
            // same encodings for the readers.
            values.put("sportType", info.getSportType());
            values.put("datestr", info.getDatestr());
            values.put("length", info.getLength());
            values.put("duration", info.getDuration());
            values.put("speed", info.getSpeed());
            values.put("energy", (int) info.getEnergy());
            values.put("avgHB", info.getAvgHB());

            // If the bean has no coordinates, path is not put, and the row keeps its previously
            // stored path instead of being cleared.
            double[] pathDoubles = info.getPath();
            if (pathDoubles != null && pathDoubles.length != 0) {
                StringBuilder sb = new StringBuilder();
                for (double aDouble : pathDoubles) {
                    sb.append(aDouble);
                    sb.append("#");
                }
                sb.deleteCharAt(sb.lastIndexOf("#"));
                values.put("path", sb.toString());
            }

            values.put("picture", info.getPicture());
            values.put("extension", info.getExtension());
            values.put("steps", info.getSteps());
            values.put("pauses", info.getPauses());
            values.put("durAe", info.getDurAe());
            values.put("durPause", info.getDurPause());
            values.put("joule", info.getJoule());

            // Array columns are always rewritten, so a null array on the bean replaces stored
            // values with an empty string.
            values.put("arrSteps", arrayToString(info.getArrSteps()));
            values.put("arrLen", arrayToString(info.getArrLen()));
            values.put("arrCal", arrayToString(info.getArrCal()));
            values.put("arrHB", arrayToString(info.getArrHB()));
            values.put("arrJo", arrayToString(info.getArrJo()));
            values.put("dmKey", info.getDmKey());
            values.put("uploadFlag", info.getUploadFlag());

            values.put("sportModel", info.getSportModel());
            values.put("stepsPerKm", arrayToString(info.getStepsPerKm()));
            values.put("secondsPerKm", arrayToString(info.getSecondsPerKm()));
            values.put("stepsPerMi", arrayToString(info.getStepsPerMi()));
            values.put("secondsPerMi", arrayToString(info.getSecondsPerMi()));
            values.put("altitudePerKm", arrayToString(info.getAltitudePerKm()));
            values.put("altitudePerMi", arrayToString(info.getAltitudePerMi()));
            values.put("city", info.getCity());
            values.put("weatherTemp", info.getWeatherTemp());
            values.put("weatherType", info.getWeatherType());
            values.put("rateArrayType", info.getRateArrayType());

            // Returns no count to the caller. When no row matches, nothing is written, and update
            // does not fall back to an insert.
            db.update("sportData", values, "userID=? and t=?", new String[]{getUserID(), info.getT() + ""});

            close();
        }
    }
}
