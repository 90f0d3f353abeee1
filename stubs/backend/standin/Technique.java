package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Backend stand-in, area Technique: the hand-massage programs an aibao runs (type 1 free, 2 paid; status 2 taken
 * off sale). A paid one is bought by an order that stays unpaid (status 0) until the payment service confirms it
 * (status 1); a test marks it paid as the payment notice would. The bought programs and their purchases are listed.
 */
class Technique {
    private final Store store;

    Technique(Store store) {
        this.store = store;
    }

    void routes(StandIn s) {
        s.route("Technique/techniquelist", this::techniquelist);
        s.route("Technique/techniqueDetail", r -> view(r.uid(), technique(r)));
        s.route("Technique/techniquePay", this::techniquePay);
        s.route("Technique/myTechniquelist", r -> bought(r, false));
        s.route("Technique/techniquePaylist", r -> bought(r, true));
    }

    private boolean paid(int uid, JsonObject t) {
        int id = Store.num(t, "id");
        return !store.where("technique_orders", o -> Store.num(o, "tid") == id && Store.num(o, "user_id") == uid && Store.num(o, "status") == 1).isEmpty();
    }

    private JsonObject view(int uid, JsonObject t) {
        JsonObject v = t.deepCopy();
        v.addProperty("is_pay", paid(uid, t) ? 1 : 0);
        return v;
    }

    private JsonObject technique(Req r) throws Fail {
        JsonObject t = store.find("techniques", r.num("id", 0));
        if (t == null) throw new Fail("0", "手法不存在");
        return t;
    }

    /** The programs on sale, a page at a time, each saying whether the caller has bought it. */
    private JsonArray techniquelist(Req r) throws Fail {
        int uid = r.uid();
        List<JsonObject> rows = store.where("techniques", t -> Store.num(t, "status") != 2);
        JsonArray out = new JsonArray();
        for (JsonElement t : Store.page(rows, r, 15)) out.add(view(uid, t.getAsJsonObject()));
        return out;
    }

    /**
     * The programs the caller has bought (tid: the program), or the purchases themselves, newest first, with the
     * time and money of each; a bought program stays valid (on_time 1).
     */
    private JsonArray bought(Req r, boolean purchases) throws Fail {
        int uid = r.user().get("id").getAsInt();
        List<JsonObject> orders = store.where("technique_orders", o -> Store.num(o, "user_id") == uid && Store.num(o, "status") == 1);
        orders.sort((a, b) -> Store.num(b, "id") - Store.num(a, "id"));
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.page(orders, r, 15)) {
            JsonObject o = e.getAsJsonObject();
            JsonObject v = view(uid, store.find("techniques", Store.num(o, "tid")));
            v.addProperty("tid", Store.num(o, "tid"));
            v.addProperty("on_time", 1);
            if (purchases) {
                v.addProperty("money", Store.str(o, "money"));
                v.addProperty("create_time", Store.num(o, "create_time"));
            }
            out.add(v);
        }
        return out;
    }

    /** An order for a paid program; the reply is what the pay SDK of the chosen type (1 WeChat, 2 Alipay) is started with. */
    private JsonObject techniquePay(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        JsonObject t = technique(r);
        if (Store.num(t, "type") == 1) throw new Fail("0", "该手法免费使用");
        if (Store.num(t, "status") == 2) throw new Fail("0", "该手法已下架");
        if (paid(uid, t)) throw new Fail("0", "已购买该手法");
        JsonObject order = new JsonObject();
        order.addProperty("user_id", uid);
        order.addProperty("tid", Store.num(t, "id"));
        order.addProperty("money", Store.str(t, "money"));
        order.addProperty("pay_type", r.num("type", 1));
        order.addProperty("status", 0);
        order.addProperty("create_time", Store.now());
        order = store.insert("technique_orders", order);
        String orderNo = "SF" + Store.now() + order.get("id").getAsInt();
        order.addProperty("order_no", orderNo);
        JsonObject v = Lease.wxPay(orderNo);
        v.addProperty("order_string", "out_trade_no=" + orderNo + "&total_amount=" + Store.str(t, "money"));
        return v;
    }
}
