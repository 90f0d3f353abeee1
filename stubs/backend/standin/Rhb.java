package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Backend stand-in, area Rhb: the codes printed for the RHB devices. A scanned code shows how many coupons it
 * still gives; each exchange takes one and adds a coupon of the code's times to the caller's device coupons.
 * A device is bound to the user who names it first; its usage history is kept as the app uploads it. A coupon is
 * used on one device; using the device with another maker's product gives a coupon of the times in rhb_three.
 */
class Rhb {
    private final Store store;

    Rhb(Store store) {
        this.store = store;
    }

    void routes(StandIn s) {
        s.route("Rhb/qrcode", this::qrcode);
        s.route("Rhb/exchangeCode", this::exchangeCode);
        s.route("Rhb/usedcoupons", this::usedcoupons);
        s.route("Rhb/threeUsed", this::threeUsed);
        s.route("Rhb/addRhbDevice", this::addRhbDevice);
        s.route("Rhb/updateHistory", this::updateHistory);
        s.route("Rhb/defaultTimeList", this::defaultTimeList);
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

    private JsonArray usedcoupons(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        int id = r.num("id", 0);
        String device = r.need("device_id", "设备");
        for (JsonObject c : store.where("rhb_coupons", c -> Store.num(c, "id") == id && Store.num(c, "user_id") == uid)) {
            if (Store.num(c, "status") != 1 || Store.num(c, "time_end") < Store.now()) throw new Fail("0", "设备使用券不可用");
            c.addProperty("status", 2);
            c.addProperty("rhb_id", device);
            c.addProperty("used_time", Store.now());
            return new JsonArray();
        }
        throw new Fail("0", "设备使用券不存在");
    }

    private JsonObject threeUsed(Req r) throws Fail {
        JsonObject u = r.user();
        String title = r.need("goods_title", "产品名称");
        if (!title.contains("霜") || !title.contains("凝胶")) throw new Fail("0", "产品名称 关键词需包含“霜”和“凝胶”");
        if (!r.need("company", "生产单位").contains("有限公司") || !r.need("dcompany", "生产单位").contains("有限公司"))
            throw new Fail("0", "生产单位 关键词需包含 “有限公司”");
        JsonObject coupon = new JsonObject();
        coupon.addProperty("user_id", u.get("id").getAsInt());
        coupon.addProperty("rhb_id", r.need("rhb_id", "设备"));
        JsonObject form = new JsonObject();
        for (String k : new String[]{"goods_title", "company", "pc", "device_name", "dcompany", "dpc"}) form.addProperty(k, r.need(k, k));
        coupon.add("three", form);
        JsonObject times = store.table("rhb_three").get(0);
        for (String k : new String[]{"type", "time_head", "time_face", "time_body"}) coupon.addProperty(k, Store.num(times, k));
        coupon.addProperty("time_one", "");
        coupon.addProperty("status", 1);
        coupon.addProperty("time_end", Store.now() + 86400);
        coupon.addProperty("create_time", Store.now());
        return store.insert("rhb_coupons", coupon).deepCopy();
    }

    private JsonArray addRhbDevice(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        String device = r.need("device_id", "设备");
        for (JsonObject d : store.where("rhb_devices", d -> device.equals(Store.str(d, "device_id")))) {
            if (Store.num(d, "user_id") != uid) throw new Fail("0", "设备已被绑定");
            d.addProperty("remark", r.need("remark", "备注"));
            return new JsonArray();
        }
        JsonObject d = new JsonObject();
        d.addProperty("user_id", uid);
        d.addProperty("device_id", device);
        d.addProperty("rhb_type", r.str("rhb_type", ""));
        d.addProperty("remark", r.need("remark", "备注"));
        d.addProperty("create_time", Store.now());
        store.insert("rhb_devices", d);
        return new JsonArray();
    }

    /** history: body,head,face,used-time records joined by "-"; kept one row a record for the bound device. */
    private JsonArray updateHistory(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        String device = r.need("device_id", "设备");
        if (store.where("rhb_devices", d -> device.equals(Store.str(d, "device_id")) && Store.num(d, "user_id") == uid).isEmpty())
            throw new Fail("0", "设备未绑定");
        for (String record : r.need("history", "数据").split("-")) {
            String[] v = record.split(",");
            if (v.length != 4) throw new Fail("0", "数据格式错误");
            JsonObject h = new JsonObject();
            h.addProperty("device_id", device);
            String[] keys = {"body", "head", "face", "used_time"};
            for (int i = 0; i < 4; i++) h.addProperty(keys[i], Integer.parseInt(v[i].trim()));
            h.addProperty("create_time", Store.now());
            store.insert("rhb_history", h);
        }
        return new JsonArray();
    }

    /** The running times (minutes) an RHB device offers, shortest first. */
    private JsonObject defaultTimeList(Req r) throws Fail {
        r.user();
        java.util.List<JsonObject> rows = new java.util.ArrayList<>(store.table("rhb_default_times"));
        rows.sort(java.util.Comparator.comparingInt(t -> Store.num(t, "time")));
        JsonObject out = new JsonObject();
        out.add("list", Store.array(rows));
        return out;
    }
}
