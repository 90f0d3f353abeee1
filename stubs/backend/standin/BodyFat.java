package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Calendar;
import java.util.Comparator;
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
     * The member's latest weighing as the report reads it, with the level code of each figure (dataLevel: 3 and
     * 4 below the standard range, 5 in it, 6 to 8 above) against the usual adult ranges for the member's sex.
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
        JsonObject level = new JsonObject();
        level.addProperty("bmi_l", bmi < 18.5f ? 4 : bmi < 24 ? 5 : bmi < 28 ? 6 : 7);
        level.addProperty("bfw_l", w < standard * 0.8f ? 3 : w < standard * 0.9f ? 4 : w <= standard * 1.1f ? 5 : w <= standard * 1.2f ? 6 : 7);
        level.addProperty("bod_l", obesity < -20 ? 3 : obesity < -10 ? 4 : obesity <= 10 ? 5 : obesity <= 20 ? 6 : obesity <= 30 ? 7 : 8);
        level.addProperty("bfr_l", range(num(d, "bfp"), male ? 10 : 20, male ? 20 : 30));
        level.addProperty("bwr_l", range(num(d, "water_rate"), male ? 55 : 45, male ? 65 : 60));
        level.addProperty("slm_l", range(num(d, "muscle_ratio"), male ? 65 : 60, 100));
        level.addProperty("bpr_l", range(num(d, "protein"), 16, 20));
        level.addProperty("bmc_l", range(num(d, "bone_mass") / w * 100, 4, 100));
        int age = Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(Store.str(m, "birth").substring(0, 4));
        // Mifflin-St Jeor: the resting energy a day for the member's weight, height, age and sex
        float bmr = 10 * w + 625 * h - 5 * age + (male ? 5 : -161);
        level.addProperty("bmr_l", num(d, "mq") < bmr * 0.9f ? 4 : 5);
        level.addProperty("vfr_l", num(d, "vfg") <= 9 ? 5 : num(d, "vfg") <= 14 ? 6 : 7);
        JsonObject out = new JsonObject();
        out.addProperty("id", m.get("id").getAsInt());
        out.addProperty("sex", Store.num(m, "sex"));
        out.addProperty("height", Store.str(m, "height"));
        out.add("data", data);
        out.add("dataLevel", level);
        return out;
    }

    private static float num(JsonObject d, String key) {
        return Float.parseFloat(Store.str(d, key));
    }

    /** 4 below low, 5 from low to high, 6 above. */
    private static int range(float v, float low, float high) {
        return v < low ? 4 : v <= high ? 5 : 6;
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

    /** The member's latest body-circumference record, or none. */
    private JsonElement weDuData(Req r) throws Fail {
        int id = member(r, r.num("id", 0)).get("id").getAsInt();
        List<JsonObject> rows = store.where("bfs_wedu", w -> Store.num(w, "bfs_uid") == id);
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    private JsonElement userAdd(Req r) throws Fail {
        JsonObject m = new JsonObject();
        m.addProperty("user_id", r.user().get("id").getAsInt());
        m.addProperty("name", r.need("name", "昵称"));
        m.addProperty("sex", r.need("sex", "性别"));
        m.addProperty("birth", r.need("birth", "生日"));
        m.addProperty("height", r.need("height", "身高"));
        m.addProperty("weight", r.need("weight", "目标体重"));
        m.addProperty("avatar", "");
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
}
