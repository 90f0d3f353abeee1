package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Comparator;
import java.util.List;

/** Backend stand-in, area Home: the home page's aggregate and the unread-notice badge. */
class Home {
    private final Store store;

    Home(Store store) {
        this.store = store;
    }

    void routes(StandIn s) {
        s.route("Home/homearray", this::homearray);
        s.route("Home/msgUnreadNum", this::msgUnreadNum);
    }

    /** Home banners, recommended courses, the latest news, the most liked posts and the home products. */
    private JsonObject homearray(Req r) throws Fail {
        int uid = r.uid();
        JsonObject data = new JsonObject();
        data.addProperty("status", 200);
        data.add("carouselList", Mall.banners(store, "home"));
        data.add("courseList", Store.array(top(store.where("courses", c -> Store.num(c, "recommend") == 1), "id", false, 4)));
        data.add("newsList", Store.array(top(store.where("news", n -> true), "create_time", true, 3)));
        JsonArray posts = new JsonArray();
        for (JsonObject p : top(store.where("dynamics", p -> "1".equals(Store.str(p, "types"))), "zan", true, 4)) {
            posts.add(Circle.view(store, p, uid));
        }
        data.add("dynamicsList", posts);
        data.add("goodsList", Mall.products(store, "home"));
        return data;
    }

    static List<JsonObject> top(List<JsonObject> rows, String key, boolean desc, int n) {
        Comparator<JsonObject> c = Comparator.comparingLong(o -> Store.num(o, key));
        rows.sort(desc ? c.reversed() : c);
        return rows.subList(0, Math.min(n, rows.size()));
    }

    /** Notices to everyone (user_id 0) or to the caller that the caller has not read; a guest has none. */
    private JsonPrimitive msgUnreadNum(Req r) throws Fail {
        int uid = r.uid();
        if (uid == 0) return new JsonPrimitive(0);
        List<JsonObject> unread = store.where("notices", n -> {
            int to = Store.num(n, "user_id");
            return (to == 0 || to == uid) && !store.reads.contains(uid + ":" + n.get("id").getAsInt());
        });
        return new JsonPrimitive(unread.size());
    }
}
