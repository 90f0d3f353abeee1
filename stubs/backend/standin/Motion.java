package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Backend stand-in, area Motion: the caller's workouts (bra_motion: type 1 indoor run, 2 outdoor run, 3 ride,
 * 4 walk, 5 strength; time and take_time in seconds, distance in metres), listed by day, week and page.
 */
class Motion {
    private final Store store;

    Motion(Store store) {
        this.store = store;
    }

    void routes(StandIn s) {
        s.route("bra/upMotion", this::upMotion);
        s.route("bra/repairDayData", r -> day(r, r.need("date", "日期")));
        s.route("bra/repairHistory", r -> Store.page(newestFirst(motions(r)), r, 10));
        s.route("bra/repairHistoryDelete", this::delete);
        s.route("bra/repairWeekData", this::week);
        s.route("bra/getStrongMaxTime", this::strongMaxTime);
    }

    private JsonArray upMotion(Req r) throws Fail {
        JsonObject m = new JsonObject();
        m.addProperty("user_id", r.user().get("id").getAsInt());
        m.addProperty("type", r.need("type", "运动类型"));
        m.addProperty("create_time", String.valueOf(Store.now()));
        for (String k : new String[]{"time", "take_time", "distance", "calorie", "map"}) m.addProperty(k, r.str(k, ""));
        // seconds and metres are kept whole, as integer columns would keep them
        for (String k : new String[]{"time", "take_time", "distance"})
            if (!r.str(k, "").isEmpty()) m.addProperty(k, String.valueOf(Math.round(Double.parseDouble(r.str(k, "")))));
        store.insert("bra_motion", m);
        return new JsonArray();
    }

    /** The caller's workouts of the request's type (every type when it gives none), oldest first. */
    private List<JsonObject> motions(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        String type = r.str("type", "");
        List<JsonObject> rows = store.where("bra_motion", m -> Store.num(m, "user_id") == uid
                && (type.isEmpty() || type.equals(Store.str(m, "type"))));
        rows.sort(Comparator.comparingLong(m -> Long.parseLong(Store.str(m, "create_time"))));
        return rows;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        java.util.Collections.reverse(out);
        return out;
    }

    private static String date(JsonObject m) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(Long.parseLong(Store.str(m, "create_time")) * 1000L));
    }

    private JsonArray day(Req r, String date) throws Fail {
        JsonArray out = new JsonArray();
        for (JsonObject m : motions(r)) if (date.equals(date(m))) out.add(m);
        return out;
    }

    /** The days of this week (Monday on) on which the caller did a workout of the type, each with its workouts. */
    private JsonArray week(Req r) throws Fail {
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        String monday = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
        JsonArray out = new JsonArray();
        JsonObject o = null;
        for (JsonObject m : motions(r)) {
            String d = date(m);
            if (d.compareTo(monday) < 0) continue;
            if (o == null || !d.equals(Store.str(o, "date"))) {
                o = new JsonObject();
                o.addProperty("date", d);
                o.add("data", new JsonArray());
                out.add(o);
            }
            o.getAsJsonArray("data").add(m);
        }
        return out;
    }

    /** The caller's longest strength workout (type 5), or an empty one before the first. */
    private JsonElement strongMaxTime(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        JsonObject best = null;
        for (JsonObject m : store.where("bra_motion", m -> Store.num(m, "user_id") == uid && "5".equals(Store.str(m, "type"))))
            if (best == null || Long.parseLong(Store.str(m, "time")) > Long.parseLong(Store.str(best, "time"))) best = m;
        return best == null ? new JsonObject() : best;
    }

    /** Deletes the caller's workouts (ids joined by commas). */
    private JsonArray delete(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        for (String id : r.need("id", "记录").split(",")) {
            JsonObject m = store.find("bra_motion", Integer.parseInt(id.trim()));
            if (m == null || Store.num(m, "user_id") != uid) throw new Fail("0", "记录不存在");
            store.table("bra_motion").remove(m);
        }
        return new JsonArray();
    }
}
