package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/** Backend stand-in, area User: guest tokens, login by mobile and SMS code or password, follows. */
class User {
    private final Store store;

    User(Store store) {
        this.store = store;
    }

    void routes(StandIn s) {
        s.route("user/f5Token", this::f5Token);
        s.route("user/login", this::login);
        s.route("user/userFollow", this::userFollow);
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
                user = new JsonObject();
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
}
