package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.Set;

/**
 * Backend stand-in, area Account: WeChat sign-in and the registration after it (bind a phone, invitation code,
 * body info, interest labels), the profile and phone number, security settings, help, feedback, logout and
 * the agreement pages.
 */
class Account {
    private static final Set<String> PROFILE_KEYS = Set.of("nickname", "avatar", "sex", "birthday", "height", "weight", "location", "sign",
            "step", "blood", "sugar", "heart");
    private final Store store;
    private final JsonObject blank;

    Account(Store store) {
        this.store = store;
        blank = User.blank(store);
    }

    void routes(StandIn s) {
        s.route("User/threeLogin", this::threeLogin);
        s.route("User/threeLoginMobile", this::threeLoginMobile);
        s.route("User/threeLoginInfo", this::threeLoginInfo);
        s.route("Extend/registerLable", r -> Store.array(store.table("interest_labels")));
        s.route("User/threeLoginMobileLabel", this::threeLoginMobileLabel);
        s.route("user/editUserInfo", this::editUserInfo);
        s.route("user/editMobile", this::editMobile);
        s.route("Extend/addFeedback", this::addFeedback);
        s.route("user/loginout", this::loginout);
        s.route("Extend/getHelpMsg", this::getHelpMsg);
        s.page("agreement", (path, q) -> agreement(path));
    }

    /** A known WeChat account (unionid) is logged in; an unknown one gets no user and binds a phone first. */
    private JsonElement threeLogin(Req r) throws Fail {
        String unionid = r.str("unionid", "");
        if (unionid.isEmpty()) throw new Fail("0", "微信授权失败");
        List<JsonObject> users = store.where("users", u -> unionid.equals(Store.str(u, "unionid")));
        if (users.isEmpty()) {
            r.msg = "请绑定手机号";
            return null;
        }
        return logIn(r, users.get(0));
    }

    /**
     * Binds a WeChat account to a phone number checked by SMS code. A new number opens an account, and msg
     * "请选择标签" tells the app to go on with registration; a known number is logged in.
     */
    private JsonObject threeLoginMobile(Req r) throws Fail {
        String unionid = r.need("unionid", "微信授权");
        String mobile = Extend.mobile(r);
        if (!store.takeCode(mobile, r.need("code", "验证码"))) throw new Fail("0", "验证码错误");
        JsonObject wechat = store.wechatAccount(unionid);
        JsonObject user = store.userByMobile(mobile);
        if (user == null) {
            user = blank.deepCopy();
            user.addProperty("mobile", mobile);
            user.addProperty("nickname", wechat != null ? Store.str(wechat, "nickname") : "用户" + mobile.substring(7));
            user.addProperty("avatar", wechat != null ? Store.str(wechat, "headimgurl") : "");
            user.addProperty("password", "");
            store.insert("users", user);
            user.addProperty("inviteCode", String.format("DW%05d", user.get("id").getAsInt()));
            r.msg = "请选择标签";
        } else if (!Store.str(user, "unionid").isEmpty() && !unionid.equals(Store.str(user, "unionid"))) {
            throw new Fail("0", "该手机号已绑定其他微信");
        } else {
            r.msg = "登录成功";
        }
        user.addProperty("unionid", unionid);
        return logIn(r, user);
    }

    private JsonObject logIn(Req r, JsonObject user) {
        user.addProperty("deviceNumber", r.str("device_number", ""));
        store.endSession(r.token);
        return User.view(user, store.newSession(user.get("id").getAsInt()));
    }

    private JsonArray threeLoginInfo(Req r) throws Fail {
        JsonObject user = r.user();
        String sex = r.need("sex", "性别");
        String birthday = r.need("birthday", "生日");
        String height = r.need("height", "身高");
        String weight = r.need("weight", "体重");
        synchronized (store) {
            user.addProperty("sex", sex);
            user.addProperty("birthday", birthday);
            user.addProperty("height", height);
            user.addProperty("weight", weight);
        }
        return new JsonArray();
    }

    /** lid: the chosen labels, {parent id: [sub-label ids]}. */
    private JsonArray threeLoginMobileLabel(Req r) throws Fail {
        JsonObject user = r.user();
        JsonElement lid = r.body.get("lid");
        if (lid == null || !lid.isJsonObject() || lid.getAsJsonObject().size() == 0) throw new Fail("0", "请选择标签");
        synchronized (store) {
            user.add("labels", lid.deepCopy());
        }
        return new JsonArray();
    }

    /** One profile field (key) gets value; the reply is the stored value. */
    private JsonPrimitive editUserInfo(Req r) throws Fail {
        JsonObject user = r.user();
        String key = r.str("key", "");
        String value = r.str("value", "");
        if (!PROFILE_KEYS.contains(key)) throw new Fail("0", "不能修改" + key);
        if (key.equals("nickname") && value.isEmpty()) throw new Fail("0", "昵称不能为空");
        synchronized (store) {
            user.addProperty(key, value);
        }
        return new JsonPrimitive(value);
    }

    /** The new number, checked by a code sent to it, replaces the caller's. */
    private JsonArray editMobile(Req r) throws Fail {
        JsonObject user = r.user();
        String mobile = Extend.mobile(r);
        if (!store.takeCode(mobile, r.need("code", "验证码"))) throw new Fail("0", "验证码错误");
        JsonObject other = store.userByMobile(mobile);
        if (other != null && other != user) throw new Fail("0", "该手机号已被绑定");
        synchronized (store) {
            user.addProperty("mobile", mobile);
        }
        return new JsonArray();
    }

    /** type 1: the common questions; type 2: the help chat's questions. */
    private JsonObject getHelpMsg(Req r) {
        String type = r.str("type", "1");
        JsonObject o = new JsonObject();
        o.addProperty("msg", "您好，请问有什么可以帮您？您可以点击下面的问题，或直接输入问题。");
        o.add("list", Store.array(store.where("help_questions", q -> type.equals(Store.str(q, "type")))));
        return o;
    }

    private JsonArray addFeedback(Req r) throws Fail {
        JsonObject user = r.user();
        JsonObject row = new JsonObject();
        row.addProperty("user_id", user.get("id").getAsInt());
        row.addProperty("content", r.need("content", "反馈内容"));
        row.addProperty("time", Store.now());
        store.insert("feedbacks", row);
        return new JsonArray();
    }

    /** Ends the caller's session: its token is no longer known. */
    private JsonArray loginout(Req r) throws Fail {
        r.user();
        store.endSession(r.token);
        return new JsonArray();
    }

    /** /agreement/N: the agreement's title and text as a plain page. */
    private StandIn.Reply agreement(String path) {
        String id = path.substring(path.lastIndexOf('/') + 1);
        for (JsonObject a : store.table("agreements")) {
            if (Store.str(a, "id").equals(id)) {
                return new StandIn.Reply(200, "text/html", "<html><head><meta charset=\"utf-8\"><title>" + Store.str(a, "title")
                        + "</title></head><body><h1>" + Store.str(a, "title") + "</h1><p>" + Store.str(a, "content") + "</p></body></html>");
            }
        }
        return new StandIn.Reply(404, "text/html", "<html><body>Not Found</body></html>");
    }
}
