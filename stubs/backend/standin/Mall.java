package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Backend stand-in, area Mall: the mall page's aggregate (banners, categories, product shelves), the best sellers and the cart badge. */
class Mall {
    private final Store store;

    Mall(Store store) {
        this.store = store;
    }

    void routes(StandIn s) {
        s.route("Goods/goodsHomeArray", this::goodsHomeArray);
        s.route("goods/cartNum", this::cartNum);
        s.route("goods/topGoodsList", this::topGoodsList);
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
