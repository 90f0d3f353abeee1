package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in, area User: guest tokens, login by mobile and SMS code or password, follows and their lists,
 * medals (seed "medals": each is obtained once the user's count of its measure reaches its number).
 */
class User {
    private final Store store;
    private final JsonObject blank;

    User(Store store) {
        this.store = store;
        blank = blank(store);
    }

    void routes(StandIn s) {
        s.route("user/f5Token", this::f5Token);
        s.route("user/login", this::login);
        s.route("user/userFollow", this::userFollow);
        s.route("user/followList", this::followList);
        s.route("User/medalList", this::medalList);
        s.route("User/medalView", this::medalView);
        s.route("User/myMedalList", this::myMedalList);
    }

    /** A fresh token: a logged-in caller's session moves to it, anyone else gets a guest session. */
    private JsonPrimitive f5Token(Req r) {
        Integer id = store.session(r.token);
        if (id != null) store.endSession(r.token);
        return new JsonPrimitive(store.newSession(id == null ? 0 : id));
    }

    /** mobile + code (an unknown mobile opens an account), or mobile + password. */
    private JsonObject login(Req r) throws Fail {
        String mobile = Extend.mobile(r);
        String code = r.str("code", "");
        JsonObject user = store.userByMobile(mobile);
        if (!code.isEmpty()) {
            if (!store.takeCode(mobile, code)) throw new Fail("0", "验证码错误");
            if (user == null) {
                user = blank.deepCopy();
                user.addProperty("mobile", mobile);
                user.addProperty("nickname", "用户" + mobile.substring(7));
                user.addProperty("avatar", "");
                user.addProperty("password", "");
                store.insert("users", user);
                user.addProperty("inviteCode", String.format("DW%05d", user.get("id").getAsInt()));
            }
        } else {
            String password = r.need("password", "密码");
            if (user == null || Store.str(user, "password").isEmpty() || !password.equals(Store.str(user, "password"))) {
                throw new Fail("0", "手机号或密码错误");
            }
        }
        user.addProperty("deviceNumber", r.str("device_number", ""));
        store.endSession(r.token);
        return view(user, store.newSession(user.get("id").getAsInt()));
    }

    /**
     * A new account's row, made while the store holds just the seed's users: every field of those rows, each as an
     * unset one stands there ("", 0 or "0.00"), else blank (0 for a number, "" for a text), so the app finds them all.
     */
    static JsonObject blank(Store store) {
        JsonObject blank = new JsonObject();
        for (JsonObject u : store.table("users")) {
            for (Map.Entry<String, JsonElement> e : u.entrySet()) {
                if (!e.getValue().isJsonPrimitive()) continue;
                JsonPrimitive v = e.getValue().getAsJsonPrimitive();
                boolean unset = v.getAsString().isEmpty() || v.getAsString().matches("0(\\.0+)?");
                if (unset) blank.add(e.getKey(), v);
                else if (!blank.has(e.getKey())) blank.add(e.getKey(), v.isNumber() ? new JsonPrimitive(0) : new JsonPrimitive(""));
            }
        }
        blank.remove("id");
        return blank;
    }

    /** The user as the app keeps it: every field but the password, with the session's token. */
    static JsonObject view(JsonObject user, String token) {
        JsonObject v = user.deepCopy();
        v.remove("password");
        v.addProperty("token", token);
        return v;
    }

    /** Follows user_id, or unfollows when already following; data is the new state, "1" following. */
    private JsonPrimitive userFollow(Req r) throws Fail {
        int me = r.user().get("id").getAsInt();
        int other = r.num("user_id", 0);
        if (store.user(other) == null) throw new Fail("0", "用户不存在");
        if (other == me) throw new Fail("0", "不能关注自己");
        String pair = me + ":" + other;
        synchronized (store) {
            if (store.follows.remove(pair)) {
                r.msg = "取消关注";
                return new JsonPrimitive("0");
            }
            store.follows.add(pair);
            r.msg = "关注成功";
            return new JsonPrimitive("1");
        }
    }

    /** Those user_id follows (type 1) or its fans (type 2), from row start on; is_follow 1 where the caller follows them. */
    private JsonArray followList(Req r) throws Fail {
        int uid = r.uid();
        int id = r.num("user_id", 0);
        boolean fans = r.num("type", 1) == 2;
        List<Integer> ids = new ArrayList<>();
        synchronized (store.follows) {
            for (String pair : store.follows) {
                String[] p = pair.split(":");
                if (Integer.parseInt(p[fans ? 1 : 0]) == id) ids.add(Integer.parseInt(p[fans ? 0 : 1]));
            }
        }
        ids.sort(Comparator.naturalOrder());
        JsonArray out = new JsonArray();
        int start = Math.max(0, r.num("start", 0));
        for (int i = start; i < Math.min(ids.size(), start + Math.max(1, r.num("limit", 15))); i++) {
            JsonObject u = store.user(ids.get(i));
            if (u == null) continue;
            JsonObject v = new JsonObject();
            v.addProperty("id", ids.get(i));
            v.addProperty("nickname", Store.str(u, "nickname"));
            v.addProperty("avatar", Store.str(u, "avatar"));
            v.addProperty("is_follow", store.follows.contains(uid + ":" + ids.get(i)) ? 1 : 0);
            out.add(v);
        }
        return out;
    }

    private JsonArray medalList(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject m : store.table("medals")) out.add(medalRow(m));
        return out;
    }

    /** The caller's obtained medals, from row start on. */
    private JsonArray myMedalList(Req r) throws Fail {
        List<JsonObject> mine = medals(store, r.user().get("id").getAsInt(), true);
        JsonArray out = new JsonArray();
        int start = Math.max(0, r.num("start", 0));
        for (int i = start; i < Math.min(mine.size(), start + Math.max(1, r.num("limit", 10))); i++) out.add(medalRow(mine.get(i)));
        return out;
    }

    /** Medal id for the caller: obtained ("is" "1"), how many users hold it, its number and the caller's count toward it. */
    private JsonObject medalView(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        JsonObject m = store.find("medals", r.num("id", 0));
        if (m == null) throw new Fail("0", "勋章不存在");
        int holders = 0;
        for (JsonObject u : store.table("users")) if (progress(store, m, u.get("id").getAsInt()) >= Store.num(m, "number")) holders++;
        int progress = progress(store, m, uid);
        JsonObject v = new JsonObject();
        for (String key : new String[]{"name", "level", "icon", "iconh"}) v.addProperty(key, Store.str(m, key));
        v.addProperty("is", progress >= Store.num(m, "number") ? "1" : "0");
        v.addProperty("count", String.valueOf(holders));
        v.addProperty("number", String.valueOf(Store.num(m, "number")));
        v.addProperty("schedule", String.valueOf(Math.min(progress, Store.num(m, "number"))));
        return v;
    }

    private static JsonObject medalRow(JsonObject m) {
        JsonObject v = new JsonObject();
        v.addProperty("id", m.get("id").getAsInt());
        v.addProperty("name", Store.str(m, "name"));
        v.addProperty("icon", Store.str(m, "icon"));
        return v;
    }

    /** The medals the user has obtained (or has not yet). */
    static List<JsonObject> medals(Store store, int userId, boolean obtained) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : store.table("medals")) {
            if ((progress(store, m, userId) >= Store.num(m, "number")) == obtained) out.add(m);
        }
        return out;
    }

    /** The user's count of the medal's measure: posts, fans, likes on their posts, or comments written. */
    private static int progress(Store store, JsonObject medal, int userId) {
        switch (Store.str(medal, "measure")) {
            case "dynamics":
                return store.where("dynamics", p -> "1".equals(Store.str(p, "types")) && Store.num(p, "user_id") == userId).size();
            case "fans":
                return fans(store, userId);
            case "zan":
                return likes(store, userId);
            case "comments":
                return store.where("comments", c -> Store.num(c, "user_id") == userId).size();
            default:
                return 0;
        }
    }

    /** How many the user follows. */
    static int follows(Store store, int userId) {
        synchronized (store.follows) {
            return (int) store.follows.stream().filter(pair -> pair.startsWith(userId + ":")).count();
        }
    }

    /** How many follow the user. */
    static int fans(Store store, int userId) {
        synchronized (store.follows) {
            return (int) store.follows.stream().filter(pair -> pair.endsWith(":" + userId)).count();
        }
    }

    /** The likes on the user's posts and questions. */
    static int likes(Store store, int userId) {
        int n = 0;
        for (JsonObject p : store.where("dynamics", p -> Store.num(p, "user_id") == userId)) n += Store.num(p, "zan");
        return n;
    }
}
