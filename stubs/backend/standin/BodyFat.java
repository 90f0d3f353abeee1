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
 * Backend stand-in, area BodyFat: the family members who use the body-fat scale (bfs_users, each belonging to
 * the caller who added it).
 */
class BodyFat {
    private final Store store;

    BodyFat(Store store) {
        this.store = store;
    }

    void routes(StandIn s) {
        s.route("bfs/userList", this::userList);
        s.route("bfs/userAdd", this::userAdd);
        s.route("bfs/userDel", this::userDel);
        s.route("bfs/userData", this::userData);
        s.route("bfs/dataJson", r -> Store.array(store.table("bfs_json")));
        s.route("bfs/weightTip", this::weightTip);
        s.route("bfs/dataTip", this::dataTip);
        s.route("bfs/getWeDuData", this::weDuData);
        s.route("bfs/history", this::history);
        s.route("bfs/deleteWeightHistory", r -> delete(r, "bfs_data", "member_id"));
        s.route("bfs/deleteWeDu", r -> delete(r, "bfs_wedu", "bfs_uid"));
        s.route("bfs/addWeDu", this::addWeDu);
        s.route("bfs/contrast", this::contrast);
        s.route("bfs/userUpData", r -> upData(r, "bfs_data"));
        s.route("Bfs/userUpErrorData", r -> upData(r, "bfs_error_data"));
    }

    /**
     * The caller's family members, in the order they were added, each with weight2 (the change of the latest
     * weighing against the one before) and weight3 (the latest weight less the target weight).
     */
    private JsonArray userList(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        JsonArray out = new JsonArray();
        for (JsonObject m : store.where("bfs_users", m -> Store.num(m, "user_id") == uid)) {
            JsonObject v = m.deepCopy();
            List<JsonObject> data = readings(m.get("id").getAsInt());
            float last = data.isEmpty() ? 0 : weight(data.get(data.size() - 1));
            float before = data.size() < 2 ? last : weight(data.get(data.size() - 2));
            v.addProperty("weight2", String.format(Locale.US, "%.1f", last - before));
            v.addProperty("weight3", String.format(Locale.US, "%.1f", data.isEmpty() ? 0 : last - Float.parseFloat(Store.str(m, "weight"))));
            out.add(v);
        }
        return out;
    }

    /** A member's weighings (bfs_data), oldest first. */
    private List<JsonObject> readings(int memberId) {
        List<JsonObject> rows = store.where("bfs_data", d -> Store.num(d, "member_id") == memberId);
        rows.sort(Comparator.comparingLong(d -> d.get("create_time").getAsLong()));
        return rows;
    }

    private static float weight(JsonObject d) {
        return Float.parseFloat(Store.str(d, "weight"));
    }

    private JsonObject latest(Req r) throws Fail {
        List<JsonObject> data = readings(member(r, r.num("id", 0)).get("id").getAsInt());
        return data.isEmpty() ? null : data.get(data.size() - 1);
    }

    /**
     * The member's latest weighing as the report reads it, with its body age and the level code of each figure
     * (dataLevel: 3 and 4 below the standard range, 5 in it, 6 to 9 above) against the usual adult ranges for the
     * member's sex, and the boundaries of those ranges (datePoint) that a figure's bar shows.
     */
    private JsonElement userData(Req r) throws Fail {
        JsonObject m = member(r, r.num("id", 0));
        JsonObject d = latest(r);
        if (d == null) return null;
        float h = Float.parseFloat(Store.str(m, "height")) / 100f;
        float bmi = weight(d) / (h * h);
        JsonObject data = new JsonObject();
        String[][] keys = {{"wc", "water_rate"}, {"wcLv", "wc_lv"}, {"weight", "weight"}, {"bfp", "bfp"}, {"fatWeight", "fat_weight"},
                {"muscleWeight", "muscle_weight"}, {"vfg", "vfg"}, {"mq", "mq"}, {"protein", "protein"}, {"boneMass", "bone_mass"},
                {"obesity", "obesity"}, {"muscleRatio", "muscle_ratio"}, {"ffbWeight", "ffb_weight"}};
        for (String[] k : keys) data.addProperty(k[0], Store.str(d, k[1]));
        data.addProperty("bmi", String.format(Locale.US, "%.1f", bmi));
        data.addProperty("bfsUid", m.get("id").getAsInt());
        boolean male = Store.num(m, "sex") == 1;
        float w = weight(d);
        float standard = 22 * h * h;
        float obesity = (w - standard) / standard * 100;
        int age = Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(Store.str(m, "birth").substring(0, 4));
        // Mifflin-St Jeor: the resting energy a day for the member's weight, height, age and sex
        float bmr = 10 * w + 625 * h - 5 * age + (male ? 5 : -161);
        // body age: the age at which Deurenberg et al. 1991 (body fat % = 1.2 BMI + 0.23 age - 10.8 male - 5.4) gives
        // the body fat measured for the member's BMI and sex; the formula is an adults' one, so no younger than 18
        data.addProperty("age", Math.max(18, Math.round((num(d, "bfp") - 1.2f * bmi + (male ? 10.8f : 0) + 5.4f) / 0.23f)));
        JsonObject level = new JsonObject();
        JsonObject point = new JsonObject();
        level.addProperty("bmi_l", grade(point, "bmi_l_dp", 100, bmi, 4, 15, 18.5f, 24, 28, 32));
        level.addProperty("bfw_l", grade(point, "bfw_l_dp", 100 * standard, w / standard, 3, 0.7f, 0.8f, 0.9f, 1.1f, 1.2f, 1.3f));
        level.addProperty("bod_l", grade(point, "bod_l_dp", 100, obesity, 3, -30, -20, -10, 10, 20, 30, 50, 70));
        level.addProperty("bfr_l", grade(point, "bfr_l_dp", 100, num(d, "bfp"), 4, male ? new float[]{5, 10, 20, 25, 35} : new float[]{10, 20, 30, 35, 45}));
        level.addProperty("bwr_l", grade(point, "bwr_l_dp", 100, num(d, "water_rate"), 4, male ? new float[]{45, 55, 65, 75} : new float[]{35, 45, 60, 70}));
        level.addProperty("slm_l", grade(point, "slm_l_dp", w, num(d, "muscle_ratio"), 4, male ? new float[]{55, 65, 75, 85} : new float[]{50, 60, 70, 80}));
        level.addProperty("bpr_l", grade(point, "bpr_l_dp", 100, num(d, "protein"), 4, 12, 16, 20, 24));
        level.addProperty("bmc_l", grade(point, "bmc_l_dp", w, num(d, "bone_mass") / w * 100, 4, 3, 4, 5, 6));
        level.addProperty("bmr_l", grade(point, "bmr_l_dp", bmr, num(d, "mq") / bmr, 4, 0.7f, 0.9f, 1.2f, 1.4f));
        level.addProperty("vfr_l", grade(point, "vfr_l_dp", 100, num(d, "vfg"), 5, 0, 10, 15, 20, 30));
        JsonObject out = new JsonObject();
        out.addProperty("id", m.get("id").getAsInt());
        out.addProperty("sex", Store.num(m, "sex"));
        out.addProperty("height", Store.str(m, "height"));
        out.add("data", data);
        out.add("dataLevel", level);
        out.add("datePoint", point);
        return out;
    }

    private static float num(JsonObject d, String key) {
        return Float.parseFloat(Store.str(d, key));
    }

    /**
     * The level of v among a figure's boundaries p, the bar's ends first and last: first below p[1], one more from
     * each inner boundary that v reaches. The boundaries go to point under key as the algorithm hands them to the
     * app (BodyFatData's srcPoint): whole numbers, each times scale, that is hundredths of the figure's unit, or for
     * a share the member's standard weight (weight), own weight (muscle and bone, in %) or resting energy (kcal).
     */
    private static int grade(JsonObject point, String key, float scale, float v, int first, float... p) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < p.length; i++) {
            a.add(Math.round(p[i] * scale));
            if (i > 0 && i < p.length - 1 && v >= p[i]) first++;
        }
        point.add(key, a);
        return first;
    }

    /** The change of the latest weighing against the one before, in words. */
    private JsonElement weightTip(Req r) throws Fail {
        List<JsonObject> data = readings(member(r, r.num("id", 0)).get("id").getAsInt());
        if (data.size() < 2) return new JsonPrimitive("这是第一次测量");
        float diff = weight(data.get(data.size() - 1)) - weight(data.get(data.size() - 2));
        return new JsonPrimitive(String.format(Locale.US, "比上次%s%.1fkg", diff > 0 ? "重了" : "轻了", Math.abs(diff)));
    }

    /** The latest weighing's figures under the names the tips read. */
    private JsonElement dataTip(Req r) throws Fail {
        JsonObject d = latest(r);
        if (d == null) return null;
        JsonObject out = new JsonObject();
        for (String k : new String[]{"bmi", "obesity", "bfp", "mq", "protein", "vfg", "weight"}) out.addProperty(k, Store.str(d, k));
        return out;
    }

    /**
     * The member's latest body-circumference record, or none; its score (of 100) as the report reads it, graded as
     * the history grades it: 1 (优) from 80 up, 2 (良) from 60 up, else 3 (差).
     */
    private JsonElement weDuData(Req r) throws Fail {
        int id = member(r, r.num("id", 0)).get("id").getAsInt();
        List<JsonObject> rows = store.where("bfs_wedu", w -> Store.num(w, "bfs_uid") == id);
        if (rows.isEmpty()) return null;
        JsonObject w = rows.get(rows.size() - 1).deepCopy();
        int score = Store.num(w, "score");
        w.addProperty("score", score >= 80 ? 1 : score >= 60 ? 2 : 3);
        return w;
    }

    private JsonElement userAdd(Req r) throws Fail {
        JsonObject m = new JsonObject();
        m.addProperty("user_id", r.user().get("id").getAsInt());
        m.addProperty("name", r.need("name", "昵称"));
        m.addProperty("sex", r.need("sex", "性别"));
        m.addProperty("birth", r.need("birth", "生日"));
        m.addProperty("height", r.need("height", "身高"));
        m.addProperty("weight", r.need("weight", "目标体重"));
        m.addProperty("avatar", "default_avatar.png");
        store.insert("bfs_users", m);
        return new JsonArray();
    }

    /** Deletes one of the caller's members with its weight records. */
    private JsonElement userDel(Req r) throws Fail {
        JsonObject m = member(r, r.num("id", 0));
        store.table("bfs_users").remove(m);
        int id = m.get("id").getAsInt();
        store.table("bfs_data").removeIf(d -> Store.num(d, "member_id") == id);
        return new JsonArray();
    }

    /** One of the caller's members; another user's member or an unknown id is not found. */
    JsonObject member(Req r, int id) throws Fail {
        JsonObject m = store.find("bfs_users", id);
        if (m == null || Store.num(m, "user_id") != r.user().get("id").getAsInt()) throw new Fail("0", "成员不存在");
        return m;
    }

    /**
     * A member's weighings (type 1: weight and body-fat rate) or body-circumference records (type 2: waist-hip
     * ratio and score), the latest first, ten a page.
     */
    private JsonArray history(Req r) throws Fail {
        int id = member(r, r.num("id", 0)).get("id").getAsInt();
        boolean weights = !"2".equals(r.str("type", "1"));
        List<JsonObject> rows = weights ? readings(id) : store.where("bfs_wedu", w -> Store.num(w, "bfs_uid") == id);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            JsonObject v = new JsonObject();
            v.addProperty("id", row.get("id").getAsInt());
            v.addProperty("data1", weights ? Store.str(row, "weight")
                    : String.format(Locale.US, "%.2f", num(row, "yao") / num(row, "tun")));
            v.addProperty("data2", weights ? Store.str(row, "bfp") : Store.str(row, "score"));
            v.addProperty("create_time", Store.str(row, "create_time"));
            out.add(0, v);
        }
        return Store.page(out, r, 10);
    }

    /** Deletes the rows (ids joined by commas) that belong to one of the caller's members. */
    private JsonElement delete(Req r, String table, String memberKey) throws Fail {
        for (String id : r.need("id", "记录").split(",")) {
            JsonObject row = store.find(table, Integer.parseInt(id.trim()));
            if (row == null) throw new Fail("0", "记录不存在");
            member(r, Store.num(row, memberKey));
            store.table(table).remove(row);
        }
        return new JsonArray();
    }

    private static final String[] READING = {"weight", "bfp", "muscle_mass", "water_rate", "mq", "vfg", "sm", "bone_mass",
            "protein", "wc", "wc_lv", "fat_weight", "muscle_weight", "obesity", "muscle_ratio", "bmi", "ffb_weight", "str",
            "imp_la_ra", "imp_la_ll", "imp_la_rl", "imp_ra_ll", "imp_ra_rl", "imp_ll_rl"};

    /**
     * Stores a weighing the scale measured for one of the caller's members (bfs_data, which the reports read); a
     * bad reading, sent with its error message, goes to bfs_error_data and stays out of the reports.
     */
    private JsonElement upData(Req r, String table) throws Fail {
        JsonObject d = new JsonObject();
        d.addProperty("member_id", member(r, r.num("id", 0)).get("id").getAsInt());
        d.addProperty("create_time", Store.now());
        if (table.equals("bfs_error_data")) d.addProperty("error_msg", r.need("error_msg", "错误信息"));
        r.need("weight", "体重");
        for (String k : READING) d.addProperty(k, r.str(k, ""));
        store.insert(table, d);
        return new JsonArray();
    }

    /**
     * Adds a body-circumference record (chest, waist, hip, upper hip, thigh and calf in cm, and its score) to
     * one of the caller's members.
     */
    private JsonElement addWeDu(Req r) throws Fail {
        JsonObject w = new JsonObject();
        w.addProperty("bfs_uid", member(r, r.num("id", 0)).get("id").getAsInt());
        for (String k : new String[]{"xiong", "yao", "tun", "score"}) w.addProperty(k, r.need(k, "体围"));
        for (String k : new String[]{"up_tun", "max_tui", "min_tui"}) w.addProperty(k, r.str(k, ""));
        w.addProperty("create_time", String.valueOf(Store.now()));
        store.insert("bfs_wedu", w);
        return new JsonArray();
    }

    /**
     * The weighings between startDate and endDate (yyyy-MM-dd, both included): each day's weight and body-fat
     * rate, and for each figure its first value, its last and their difference.
     */
    private JsonElement contrast(Req r) throws Fail {
        int id = member(r, r.num("id", 0)).get("id").getAsInt();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String from = r.need("startDate", "开始日期");
        String to = r.need("endDate", "结束日期");
        List<JsonObject> rows = new ArrayList<>();
        JsonArray dateList = new JsonArray();
        for (JsonObject d : readings(id)) {
            String date = day.format(new Date(d.get("create_time").getAsLong() * 1000));
            if (date.compareTo(from) < 0 || date.compareTo(to) > 0) continue;
            rows.add(d);
            JsonObject v = new JsonObject();
            v.addProperty("date", date);
            v.addProperty("weight", Store.str(d, "weight"));
            v.addProperty("bfp", Store.str(d, "bfp"));
            dateList.add(v);
        }
        if (rows.isEmpty()) throw new Fail("0", "所选日期内没有测量记录");
        JsonObject first = rows.get(0);
        JsonObject last = rows.get(rows.size() - 1);
        String[][] keys = {{"weight", "weight"}, {"bfp", "bfp"}, {"muscleMass", "muscle_mass"}, {"waterRate", "water_rate"}, {"mq", "mq"},
                {"vfg", "vfg"}, {"sm", "sm"}, {"boneMass", "bone_mass"}, {"protein", "protein"}, {"wc", "wc"}, {"wcLv", "wc_lv"},
                {"fatWeight", "fat_weight"}, {"muscleWeight", "muscle_weight"}, {"obesity", "obesity"}, {"muscleRatio", "muscle_ratio"},
                {"bmi", "bmi"}, {"ffbWeight", "ffb_weight"}};
        JsonObject data = new JsonObject();
        JsonObject compare = new JsonObject();
        for (String[] k : keys) {
            float a = first.has(k[1]) && !Store.str(first, k[1]).isEmpty() ? num(first, k[1]) : 0;
            float b = last.has(k[1]) && !Store.str(last, k[1]).isEmpty() ? num(last, k[1]) : 0;
            JsonArray v = new JsonArray();
            v.add(String.format(Locale.US, "%.1f", a));
            v.add(String.format(Locale.US, "%.1f", b));
            v.add(String.format(Locale.US, "%.1f", b - a));
            data.add(k[0], v);
            compare.addProperty(k[0], String.format(Locale.US, "%.1f", b - a));
        }
        JsonObject out = new JsonObject();
        out.add("dateList", dateList);
        out.add("compare", compare);
        out.add("data", data);
        return out;
    }
}
