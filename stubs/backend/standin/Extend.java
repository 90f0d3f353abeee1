package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;


/** Backend stand-in, area Extend: launch ad, guide pages, app version, SMS codes. */
class Extend {
    private final Store store;

    Extend(Store store) {
        this.store = store;
    }

    void routes(StandIn s) {
        s.route("Extend/adList", this::adList);
        s.route("Extend/guideList", r -> Store.array(store.table("guides")));
        s.route("Extend/version", r -> store.seedObject("version"));
        s.route("extend/loginSendCode", this::loginSendCode);
        s.route("extend/sendCode", this::sendCode);
        s.route("Extend/validateCode", this::validateCode);
    }

    /** The launch screen reads one string: the cover path of the first ad that is on, "" when none is. */
    private JsonPrimitive adList(Req r) {
        for (JsonObject ad : store.table("ads")) {
            if (Store.num(ad, "status") == 1) return new JsonPrimitive(Store.str(ad, "cover"));
        }
        return new JsonPrimitive("");
    }

    /** Code for logging in: any valid mobile may have one (logging in with it opens an account if needed). */
    private JsonArray loginSendCode(Req r) throws Fail {
        store.issueCode(mobile(r));
        return new JsonArray();
    }

    /** Code for a check of the caller's own mobile (before a withdraw password is reset). */
    private JsonArray sendCode(Req r) throws Fail {
        store.issueCode(mobile(r));
        return new JsonArray();
    }

    /** Accepts the code last sent to the caller's mobile, once. */
    private JsonArray validateCode(Req r) throws Fail {
        String code = r.need("code", "验证码");
        if (!store.takeCode(Store.str(r.user(), "mobile"), code)) throw new Fail("0", "验证码错误");
        return new JsonArray();
    }

    static String mobile(Req r) throws Fail {
        String mobile = r.need("mobile", "手机号");
        if (!mobile.matches("1\\d{10}")) throw new Fail("0", "手机号格式不正确");
        return mobile;
    }
}
