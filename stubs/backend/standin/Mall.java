package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Backend stand-in, area Mall: the mall page's aggregate (banners, categories, product shelves), the product lists
 * (by category and sort, discounts, recommendations, best sellers), a product's detail, specs and reviews, collecting,
 * the cart, the points coupons to claim and the caller's coupons, the caller's points and redemptions.
 */
class Mall {
    private final Store store;

    Mall(Store store) {
        this.store = store;
    }

    void routes(StandIn s) {
        s.route("Goods/goodsHomeArray", this::goodsHomeArray);
        s.route("goods/cartNum", this::cartNum);
        s.route("goods/topGoodsList", this::topGoodsList);
        s.route("goods/goodsList", this::goodsList);
        s.route("goods/discountGoodsList", this::discountGoodsList);
        s.route("goods/recommendGoodsList", this::recommendGoodsList);
        s.route("goods/pagePost", this::pagePost);
        s.route("goods/getSku", this::getSku);
        s.route("goods/goodsComment", this::goodsComment);
        s.route("User/collectionAdd", this::collectionAdd);
        s.route("goods/goodsAddCart", this::goodsAddCart);
        s.route("goods/cartList", this::cartList);
        s.route("goods/modifyCartNum", this::modifyCartNum);
        s.route("goods/deleteCart", this::deleteCart);
        s.route("goods/integralCouponList", this::integralCouponList);
        s.route("goods/getIntegralCoupon", this::getIntegralCoupon);
        s.route("Home/myCouponList", this::myCouponList);
        s.route("goods/myIntegral", this::myIntegral);
        s.route("goods/pointsRedemptionRecord", this::pointsRedemptionRecord);
    }

    /**
     * The products of one category (0: all), sorted as the request says: 1 price up, 2 price down, 3 newest first,
     * 4 oldest first, 5 best sellers first; any other value keeps the shelf order.
     */
    private JsonArray goodsList(Req r) throws Fail {
        r.uid();
        int category = r.num("category_id", 0);
        int sort = r.num("sort", 0);
        List<JsonObject> rows = products(store.where("products", p -> category == 0 || Store.num(p, "category_id") == category));
        if (sort == 1) rows.sort(Comparator.comparingDouble(p -> money(p, "price")));
        if (sort == 2) rows.sort(Comparator.<JsonObject>comparingDouble(p -> money(p, "price")).reversed());
        if (sort == 3) rows.sort(Comparator.<JsonObject>comparingInt(p -> Store.num(p, "id")).reversed());
        if (sort == 5) rows.sort(Comparator.<JsonObject>comparingInt(p -> Store.num(p, "sell_num")).reversed());
        return Store.page(rows, r, 10);
    }

    /** The products sold below their original price (discountprice, shown struck through). */
    private JsonArray discountGoodsList(Req r) throws Fail {
        r.uid();
        return Store.page(products(store.where("products", p -> money(p, "discountprice") > money(p, "price"))), r, 10);
    }

    /** The products on the "for you" shelf. */
    private JsonArray recommendGoodsList(Req r) throws Fail {
        r.uid();
        return Store.page(products(store.where("products", p -> p.getAsJsonArray("shelves").contains(new JsonPrimitive("foryou")))), r, 10);
    }

    /**
     * One product as ProductDetail: its pictures, HTML manual, label, specs (types and the stocked combinations),
     * the coupons it can take, the caller's cart count and collect mark, its review count and the recommendations.
     */
    private JsonObject pagePost(Req r) throws Fail {
        int uid = r.uid();
        int id = r.num("id", 0);
        JsonObject p = store.find("products", id);
        JsonObject detail = store.find("product_details", id);
        if (p == null || detail == null) throw new Fail("0", "商品不存在");
        JsonObject v = p.deepCopy();
        v.remove("shelves");
        for (String key : new String[]{"price", "discountprice", "min_amount", "max_amount"}) v.addProperty(key, money(p, key));
        v.addProperty("sell_num", Store.num(p, "sell_num"));
        for (String key : detail.keySet()) v.add(key, detail.get(key).deepCopy());
        JsonArray coupons = new JsonArray();
        for (JsonObject c : store.where("integral_coupons", c -> Store.num(c, "type") == 2)) {
            coupons.add("满" + Store.str(c, "amount") + "减" + Store.str(c, "money"));
        }
        v.add("coupons", coupons);
        int cartnum = 0;
        for (JsonObject c : store.where("carts", c -> Store.num(c, "user_id") == uid && uid != 0)) cartnum += Store.num(c, "num");
        v.addProperty("cartnum", cartnum);
        v.addProperty("is_collection", collected(uid, 2, id) ? 1 : 0);
        v.addProperty("commentCount", store.where("goods_comments", c -> Store.num(c, "goods_id") == id).size());
        v.add("forYouList", products(store, "foryou"));
        return v;
    }

    /** One product's specs as the live room's buy dialog reads them: the stock, the spec types and the stocked combinations. */
    private JsonObject getSku(Req r) throws Fail {
        r.uid();
        JsonObject detail = store.find("product_details", r.num("goods_id", 0));
        if (detail == null) throw new Fail("0", "商品不存在");
        JsonObject sku = detail.getAsJsonObject("sku");
        JsonObject v = new JsonObject();
        v.addProperty("totalNum", Store.num(sku, "total_num"));
        v.add("type", sku.get("type").deepCopy());
        v.add("list", sku.get("list").deepCopy());
        return v;
    }

    /** The reviews of one product, the latest first, with their writers' names and pictures. */
    private JsonArray goodsComment(Req r) throws Fail {
        r.uid();
        int id = r.num("goods_id", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.where("goods_comments", c -> Store.num(c, "goods_id") == id)) {
            JsonObject v = c.deepCopy();
            JsonObject u = store.user(Store.num(c, "user_id"));
            v.addProperty("nickname", u == null ? "" : Store.str(u, "nickname"));
            v.addProperty("avatar", u == null ? "" : Store.str(u, "avatar"));
            out.add(v);
        }
        out.sort(Comparator.<JsonObject>comparingLong(c -> Store.num(c, "create_time")).reversed());
        return Store.page(out, r, 10);
    }

    /**
     * Collects item id of one style (1: short videos, 2: products, 3: news, 4: questions), or takes it back when
     * collected; on the HTTP API host data is 1 when it is collected now, else 0.
     */
    private JsonElement collectionAdd(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        int style = r.num("style", 2);
        int id = r.num("id", 0);
        List<JsonObject> had = store.where("collections", c -> Store.num(c, "user_id") == uid && Store.num(c, "type") == 1
                && Store.num(c, "style") == style && Store.num(c, "data_id") == id);
        if (!had.isEmpty()) {
            store.table("collections").removeAll(had);
        } else {
            JsonObject c = new JsonObject();
            c.addProperty("user_id", uid);
            c.addProperty("type", 1);
            c.addProperty("style", style);
            c.addProperty("data_id", id);
            c.addProperty("create_time", Store.now());
            store.insert("collections", c);
        }
        return Circle.plainHost(r) ? new JsonPrimitive(had.isEmpty() ? 1 : 0) : new JsonArray();
    }

    private boolean collected(int uid, int style, int id) {
        return !store.where("collections", c -> Store.num(c, "user_id") == uid && Store.num(c, "type") == 1
                && Store.num(c, "style") == style && Store.num(c, "data_id") == id).isEmpty();
    }

    /**
     * Puts num pieces of one spec (datatext) of a product in the caller's cart; the same spec adds up. From a live
     * room the row keeps the room's anchor (room_user_id).
     */
    private JsonArray goodsAddCart(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        int goodsId = r.num("goods_id", 0);
        String datatext = r.str("datatext", "");
        int num = r.num("num", 0);
        if (num < 1) throw new Fail("0", "请选择数量");
        JsonObject sku = sku(goodsId, datatext);
        if (sku == null) throw new Fail("0", "请选择商品规格");
        List<JsonObject> had = store.where("carts", c -> Store.num(c, "user_id") == uid && Store.num(c, "goods_id") == goodsId
                && datatext.equals(Store.str(c, "datatext")));
        int total = num + (had.isEmpty() ? 0 : Store.num(had.get(0), "num"));
        if (total > stock(sku)) throw new Fail("0", "库存不足");
        if (had.isEmpty()) {
            JsonObject c = new JsonObject();
            c.addProperty("user_id", uid);
            c.addProperty("goods_id", goodsId);
            c.addProperty("datatext", datatext);
            c.addProperty("num", num);
            c.addProperty("room_user_id", r.num("room_user_id", 0));
            store.insert("carts", c);
        } else {
            had.get(0).addProperty("num", total);
        }
        r.msg = "加入购物车成功";
        return new JsonArray();
    }

    /** The caller's cart as ShoppingCart: the rows still for sale (unfailure) and those that are not (failure). */
    private JsonObject cartList(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        JsonArray unfailure = new JsonArray();
        JsonArray failure = new JsonArray();
        List<JsonObject> rows = store.where("carts", c -> Store.num(c, "user_id") == uid);
        rows.sort(Comparator.<JsonObject>comparingInt(c -> Store.num(c, "id")).reversed());
        for (JsonObject c : rows) {
            JsonObject row = cartBean(c);
            JsonObject sku = sku(Store.num(c, "goods_id"), Store.str(c, "datatext"));
            (sku != null && stock(sku) > 0 ? unfailure : failure).add(row);
        }
        JsonObject data = new JsonObject();
        data.add("unfailure", unfailure);
        data.add("failure", failure);
        return data;
    }

    /** Sets the pieces of one cart row, within its stock; answers the row. */
    private JsonObject modifyCartNum(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        JsonObject c = store.find("carts", r.num("cart_id", 0));
        if (c == null || Store.num(c, "user_id") != uid) throw new Fail("0", "购物车商品不存在");
        int num = r.num("num", 0);
        JsonObject sku = sku(Store.num(c, "goods_id"), Store.str(c, "datatext"));
        if (num < 1) throw new Fail("0", "请选择数量");
        if (sku == null || num > stock(sku)) throw new Fail("0", "库存不足");
        c.addProperty("num", num);
        return cartBean(c);
    }

    /** Takes the cart rows cart_id ("1,2,3") out of the caller's cart. */
    private JsonArray deleteCart(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        List<String> ids = List.of(r.need("cart_id", "要删除的商品").split(","));
        store.table("carts").removeAll(store.where("carts", c -> Store.num(c, "user_id") == uid && ids.contains(Store.str(c, "id"))));
        return new JsonArray();
    }

    /** A cart row as ShoppingCart.CartBean, with the product's title and picture and the spec's price. */
    JsonObject cartBean(JsonObject c) {
        JsonObject p = store.find("products", Store.num(c, "goods_id"));
        JsonObject sku = sku(Store.num(c, "goods_id"), Store.str(c, "datatext"));
        JsonObject v = new JsonObject();
        v.addProperty("cart_id", Store.num(c, "id"));
        v.addProperty("goods_id", Store.num(c, "goods_id"));
        v.addProperty("goods_title", p == null ? "" : Store.str(p, "title"));
        v.addProperty("goods_cover", sku != null ? Store.str(sku, "cover") : p == null ? "" : Store.str(p, "cover"));
        v.addProperty("sku_name", Store.str(c, "datatext"));
        double price = sku != null ? money(sku, "price") : p == null ? 0 : money(p, "price");
        v.addProperty("goods_money", price);
        v.addProperty("goods_one_money", price);
        v.addProperty("goods_num", Store.num(c, "num"));
        return v;
    }

    /** The stocked combination datatext of product goodsId, or null. */
    JsonObject sku(int goodsId, String datatext) {
        JsonObject detail = store.find("product_details", goodsId);
        if (detail == null) return null;
        for (JsonElement e : detail.getAsJsonObject("sku").getAsJsonArray("list")) {
            if (datatext.equals(Store.str(e.getAsJsonObject(), "datatext"))) return e.getAsJsonObject();
        }
        return null;
    }

    static int stock(JsonObject sku) {
        return Store.num(sku, "num") - Store.num(sku, "sell");
    }

    /**
     * The coupons to claim with points: type 0 all, else 1 courses or 2 products; is_get marks those the caller
     * has claimed.
     */
    private JsonArray integralCouponList(Req r) throws Fail {
        int uid = r.uid();
        int type = r.num("type", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.where("integral_coupons", c -> type == 0 || Store.num(c, "type") == type)) {
            int id = Store.num(c, "id");
            JsonObject v = c.deepCopy();
            v.addProperty("is_get", store.where("coupons", m -> Store.num(m, "user_id") == uid && uid != 0 && Store.num(m, "gid") == id).isEmpty() ? 0 : 1);
            out.add(v);
        }
        return Store.page(out, r, 10);
    }

    /** Claims one points coupon: its points leave the caller's balance and the coupon joins the caller's coupons. */
    private JsonArray getIntegralCoupon(Req r) throws Fail {
        JsonObject u = r.user();
        int uid = u.get("id").getAsInt();
        JsonObject c = store.find("integral_coupons", r.num("coupon_id", 0));
        if (c == null) throw new Fail("0", "优惠券不存在");
        int id = Store.num(c, "id");
        if (!store.where("coupons", m -> Store.num(m, "user_id") == uid && Store.num(m, "gid") == id).isEmpty()) throw new Fail("0", "已领取");
        int cost = Store.num(c, "integral");
        if (points(uid) < cost) throw new Fail("0", "积分不足");
        JsonObject mine = c.deepCopy();
        mine.remove("id");
        mine.addProperty("gid", id);
        mine.addProperty("user_id", uid);
        mine.addProperty("status", 1);
        mine.addProperty("is_get", 1);
        mine.addProperty("create_time", Store.now());
        store.insert("coupons", mine);
        flow(uid, 12, 2, cost);
        JsonObject record = new JsonObject();
        record.addProperty("user_id", uid);
        record.addProperty("title", (Store.num(c, "type") == 1 ? "课程券" : "商品券") + " 满" + Store.str(c, "amount") + "减" + Store.str(c, "money"));
        record.addProperty("cover", "");
        record.addProperty("integral", String.valueOf(cost));
        record.addProperty("createTime", Store.now());
        store.insert("redemptions", record);
        return new JsonArray();
    }

    /**
     * The caller's unused, unexpired coupons of one type (1 courses, 2 products) that the price reaches: for
     * products, id is the order's price; for courses, the course whose price counts.
     */
    private JsonArray myCouponList(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        int type = r.num("type", 2);
        JsonObject course = type == 1 ? store.find("courses", r.num("id", 0)) : null;
        if (type == 1 && course == null) throw new Fail("0", "课程不存在");
        double price = type == 2 ? Double.parseDouble(r.str("id", "0")) : money(course, "money");
        long now = Store.now();
        List<JsonObject> rows = store.where("coupons", c -> Store.num(c, "user_id") == uid && Store.num(c, "type") == type
                && Store.num(c, "status") == 1 && Store.num(c, "time_end") > now && money(c, "amount") <= price);
        return Store.page(rows, r, 10);
    }

    /** The caller's points: the balance and a page of its flows, the latest first. */
    private JsonObject myIntegral(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        List<JsonObject> flows = store.where("points", f -> Store.num(f, "user_id") == uid);
        flows.sort(Comparator.<JsonObject>comparingLong(f -> Store.num(f, "createTime")).reversed());
        JsonObject data = new JsonObject();
        data.addProperty("totalIntegral", points(uid));
        data.add("list", Store.offsetPage(flows, r, 10));
        return data;
    }

    /** What the caller redeemed with points, the latest first. */
    private JsonArray pointsRedemptionRecord(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        List<JsonObject> rows = store.where("redemptions", f -> Store.num(f, "user_id") == uid);
        rows.sort(Comparator.<JsonObject>comparingLong(f -> Store.num(f, "createTime")).reversed());
        return Store.offsetPage(rows, r, 10);
    }

    /** Writes one flow of a user's points: its type (the label the records show), in (flowType 1) or out (2). */
    void flow(int uid, int type, int flowType, int points) {
        JsonObject flow = new JsonObject();
        flow.addProperty("user_id", uid);
        flow.addProperty("type", type);
        flow.addProperty("flowType", flowType);
        flow.addProperty("money", String.valueOf(points));
        flow.addProperty("createTime", Store.now());
        store.insert("points", flow);
    }

    /** The points balance: what came in (flowType 1) less what went out. */
    int points(int uid) {
        int total = 0;
        for (JsonObject f : store.where("points", f -> Store.num(f, "user_id") == uid)) {
            total += (Store.num(f, "flowType") == 1 ? 1 : -1) * (int) money(f, "money");
        }
        return total;
    }

    static double money(JsonObject o, String key) {
        String v = Store.str(o, key);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    /** Product rows without their shelves. */
    private static List<JsonObject> products(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : rows) {
            JsonObject v = p.deepCopy();
            v.remove("shelves");
            out.add(v);
        }
        return out;
    }

    private JsonObject goodsHomeArray(Req r) throws Fail {
        r.uid();
        JsonObject data = new JsonObject();
        data.add("carouselList", banners(store, "mall"));
        data.add("categoryList", Store.array(store.where("categories", c -> true)));
        data.add("couponList", banners(store, "coupon"));
        data.add("discountList", banners(store, "discount"));
        data.add("hotList", products(store, "hot"));
        data.add("aiList", products(store, "ai"));
        data.add("healthList", products(store, "health"));
        data.add("forYouList", products(store, "foryou"));
        return data;
    }

    /** All products, the best sellers first, paged. */
    private JsonArray topGoodsList(Req r) throws Fail {
        r.uid();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : store.where("products", p -> true)) {
            JsonObject v = p.deepCopy();
            v.remove("shelves");
            rows.add(v);
        }
        rows.sort(Comparator.<JsonObject>comparingLong(p -> Store.num(p, "sell_num")).reversed());
        return Store.page(rows, r, 15);
    }

    /** Pieces in the caller's cart; a guest's cart is empty. */
    private JsonPrimitive cartNum(Req r) throws Fail {
        int uid = r.uid();
        int n = 0;
        for (JsonObject c : store.where("carts", c -> Store.num(c, "user_id") == uid)) n += Store.num(c, "num");
        return new JsonPrimitive(uid == 0 ? 0 : n);
    }

    /** The banners of one place (home, mall, coupon, discount) as BannerXBean: type, data, cover. */
    static JsonArray banners(Store store, String place) {
        JsonArray out = new JsonArray();
        for (JsonObject b : store.where("banners", b -> place.equals(Store.str(b, "place")))) {
            JsonObject v = b.deepCopy();
            v.remove("place");
            out.add(v);
        }
        return out;
    }

    /** The products on one shelf (their "shelves" list names it), without the shelves. */
    static JsonArray products(Store store, String shelf) {
        JsonArray out = new JsonArray();
        for (JsonObject p : store.where("products", p -> p.getAsJsonArray("shelves").contains(new JsonPrimitive(shelf)))) {
            JsonObject v = p.deepCopy();
            v.remove("shelves");
            out.add(v);
        }
        return out;
    }
}
