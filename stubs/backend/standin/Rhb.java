package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Backend stand-in, area Rhb: the codes printed for the RHB devices. A scanned code shows how many coupons it
 * still gives; each exchange takes one and adds a coupon of the code's times to the caller's device coupons.
 */
class Rhb {
    private final Store store;

    Rhb(Store store) {
        this.store = store;
    }

    void routes(StandIn s) {
        s.route("Rhb/qrcode", this::qrcode);
        s.route("Rhb/exchangeCode", this::exchangeCode);
    }

    private JsonObject code(Req r) throws Fail {
        String code = r.need("code", "兑换码");
        for (JsonObject c : store.table("rhb_codes")) if (code.equals(Store.str(c, "secret_id"))) return c;
        throw new Fail("0", "兑换码无效");
    }

    private JsonObject qrcode(Req r) throws Fail {
        r.user();
        return code(r).deepCopy();
    }

    private JsonPrimitive exchangeCode(Req r) throws Fail {
        JsonObject u = r.user();
        JsonObject c = code(r);
        if (Store.num(c, "left_times") < 1 || Store.num(c, "time_end") < Store.now()) throw new Fail("0", "兑换码已用完");
        c.addProperty("left_times", Store.num(c, "left_times") - 1);
        c.addProperty("last_used", Store.str(u, "nickname"));
        c.addProperty("last_used_time", Store.now());
        JsonObject coupon = new JsonObject();
        coupon.addProperty("user_id", u.get("id").getAsInt());
        coupon.addProperty("rhb_id", "");
        coupon.addProperty("pc", Store.str(c, "pc"));
        coupon.addProperty("type", Store.num(c, "type"));
        for (String k : new String[]{"time_head", "time_face", "time_body"}) coupon.addProperty(k, Store.num(c, k));
        coupon.addProperty("time_one", "");
        coupon.addProperty("status", 1);
        coupon.addProperty("time_end", Store.num(c, "time_end"));
        coupon.addProperty("create_time", Store.now());
        store.insert("rhb_coupons", coupon);
        return new JsonPrimitive("");
    }
}
