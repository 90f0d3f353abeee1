package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Backend stand-in, area Mine: the caller's own lists behind the Mine tab (collections and browsing history,
 * coupons, courses, mall orders and after-sales, device coupons), filtered by the request's fields and paged.
 */
class Mine {
    private final Store store;

    Mine(Store store) {
        this.store = store;
    }

    void routes(StandIn s) {
        s.route("User/collectionList", this::collectionList);
        s.route("goods/myIntegralGoodsCoupon", this::myIntegralGoodsCoupon);
        s.route("user/myCourse", this::myCourse);
        s.route("goods/orderList", this::orderList);
        s.route("Rhb/couponList", this::rhbCouponList);
    }

    /**
     * The items the caller collected (type 1) or browsed (type 2) of one style (2: products, 3: news,
     * 4: questions), the latest first, as the product, news or question rows themselves.
     */
    private JsonArray collectionList(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        int type = r.num("type", 1);
        int style = r.num("style", 2);
        List<JsonObject> rows = store.where("collections", c -> Store.num(c, "user_id") == uid
                && Store.num(c, "type") == type && Store.num(c, "style") == style);
        rows.sort(newest());
        String table = style == 2 ? "products" : style == 3 ? "news" : style == 4 ? "dynamics" : null;
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; table != null && i < rows.size(); i++) {
            JsonObject item = store.find(table, Store.num(rows.get(i), "data_id"));
            if (item == null) continue;
            JsonObject v = style == 4 ? Circle.view(store, item, uid) : item.deepCopy();
            v.remove("shelves");
            if (type == 1) v.addProperty("is_collection", 1);
            out.add(v);
        }
        return Store.page(out, r, 15);
    }

    /** The caller's coupons of one type (1: courses, 2: products). */
    private JsonArray myIntegralGoodsCoupon(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        int type = r.num("type", 2);
        List<JsonObject> rows = store.where("coupons", c -> Store.num(c, "user_id") == uid && Store.num(c, "type") == type);
        rows.sort(newest());
        return Store.page(rows, r, 15);
    }

    /** The courses the caller joined (type 1) or bought (type 2: its paid orders), each with the number of its members as num. */
    private JsonArray myCourse(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        int type = r.num("type", 1);
        List<JsonObject> rows = type == 2 ? store.where("course_orders", o -> Store.num(o, "user_id") == uid && Store.num(o, "status") == 1)
                : store.where("course_members", m -> Store.num(m, "user_id") == uid && Store.num(m, "type") == type);
        rows.sort(newest());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : rows) {
            JsonObject course = store.find("courses", Store.num(m, "course_id"));
            if (course == null) continue;
            int cid = course.get("id").getAsInt();
            JsonObject v = course.deepCopy();
            v.addProperty("type", type);
            v.addProperty("num", store.where("course_members", o -> Store.num(o, "course_id") == cid).size());
            out.add(v);
        }
        return Store.page(out, r, 15);
    }

    /**
     * The caller's orders by tab: "" all, "1" unpaid, "2" to ship or to receive, "3" to evaluate, the latest
     * first; "4" the caller's after-sale requests. nowtime is the server's clock, as countdown is read against it.
     */
    private JsonArray orderList(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        String status = r.str("status", "");
        List<JsonObject> rows;
        if ("4".equals(status)) {
            rows = store.where("after_sales", a -> Store.num(a, "user_id") == uid);
        } else {
            rows = store.where("orders", o -> {
                int s = Store.num(o, "order_status");
                return Store.num(o, "user_id") == uid && Store.num(o, "is_del") == 0
                        && ("1".equals(status) ? s == 1 : "2".equals(status) ? s == 2 || s == 3 : "3".equals(status) ? s == 4 : true);
            });
        }
        rows.sort(newest());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) {
            JsonObject v = o.deepCopy();
            v.addProperty("nowtime", Store.now());
            out.add(v);
        }
        return Store.page(out, r, 15);
    }

    /**
     * The caller's device coupons by status: "1" to use, "2" used, "3" expired (an unused one past its end
     * time counts as expired).
     */
    private JsonArray rhbCouponList(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        int status = r.num("status", 1);
        long now = Store.now();
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> rows = store.where("rhb_coupons", c -> Store.num(c, "user_id") == uid);
        rows.sort(newest());
        for (JsonObject c : rows) {
            int s = Store.num(c, "status") == 2 ? 2 : Store.num(c, "time_end") < now ? 3 : 1;
            if (s != status) continue;
            JsonObject v = c.deepCopy();
            v.addProperty("status", s);
            out.add(v);
        }
        return Store.page(out, r, 15);
    }

    private static Comparator<JsonObject> newest() {
        return Comparator.<JsonObject>comparingLong(o -> Store.num(o, "create_time")).reversed();
    }
}
