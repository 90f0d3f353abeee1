package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.Comparator;
import java.util.List;

/**
 * Backend stand-in, area Lottery: the lucky draw's prizes (seeded, each with a weight), one draw a user a day,
 * drawn at random by weight and kept as the user's win, the latest wins of everyone, and the user's own prizes.
 */
class Lottery {
    private static final long DAY = 86400L;
    private final Store store;
    private final SecureRandom random = new SecureRandom();

    Lottery(Store store) {
        this.store = store;
    }

    void routes(StandIn s) {
        s.route("User/lotterySee", this::lotterySee);
        s.route("User/lotterySeeList", this::lotterySeeList);
        s.route("User/lotteryClick", this::lotteryClick);
        s.route("User/myLottery", this::myLottery);
    }

    private JsonArray lotterySee(Req r) throws Fail {
        r.user();
        JsonArray out = new JsonArray();
        for (JsonObject p : store.table("lottery_prizes")) {
            JsonObject v = new JsonObject();
            v.addProperty("id", Store.num(p, "id"));
            v.addProperty("name", Store.str(p, "name"));
            v.addProperty("icon", Store.str(p, "icon"));
            out.add(v);
        }
        return out;
    }

    /** The latest wins of everyone, the winner's nickname shortened. */
    private JsonArray lotterySeeList(Req r) throws Fail {
        r.user();
        List<JsonObject> wins = store.table("lottery_wins");
        JsonArray out = new JsonArray();
        for (JsonObject w : newest(wins)) {
            String name = Store.str(store.user(Store.num(w, "user_id")), "nickname");
            out.add((name.isEmpty() ? "" : name.charAt(0) + "**") + "抽中了" + Store.str(prize(Store.num(w, "prize_id")), "name"));
            if (out.size() == 20) break;
        }
        return out;
    }

    /** Draws one prize by weight and keeps it; the reply's msg is what the app shows, its data the prize id. */
    private JsonPrimitive lotteryClick(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        long today = (Store.now() + 8 * 3600) / DAY;
        for (JsonObject w : store.where("lottery_wins", w -> Store.num(w, "user_id") == uid)) {
            if ((Store.num(w, "create_time") + 8 * 3600) / DAY == today) throw new Fail("0", "今日抽奖机会已用完");
        }
        List<JsonObject> prizes = store.table("lottery_prizes");
        int total = 0;
        for (JsonObject p : prizes) total += Store.num(p, "weight");
        int pick = random.nextInt(total);
        JsonObject prize = prizes.get(0);
        for (JsonObject p : prizes) {
            pick -= Store.num(p, "weight");
            if (pick < 0) {
                prize = p;
                break;
            }
        }
        JsonObject win = new JsonObject();
        win.addProperty("user_id", uid);
        win.addProperty("prize_id", Store.num(prize, "id"));
        win.addProperty("create_time", Store.now());
        store.insert("lottery_wins", win);
        r.msg = "恭喜您抽中了" + Store.str(prize, "name");
        return new JsonPrimitive(String.valueOf(Store.num(prize, "id")));
    }

    /** The caller's prizes, the latest first; start counts rows here, as the prize list sends it. */
    private JsonArray myLottery(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        List<JsonObject> wins = newest(store.where("lottery_wins", w -> Store.num(w, "user_id") == uid));
        int from = Math.max(0, r.num("start", 0));
        int limit = Math.max(1, r.num("limit", 10));
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(wins.size(), from + limit); i++) {
            JsonObject prize = prize(Store.num(wins.get(i), "prize_id"));
            JsonObject v = new JsonObject();
            v.addProperty("type", Store.num(prize, "type"));
            v.addProperty("num", Store.str(prize, "num"));
            v.addProperty("iocn", Store.str(prize, "icon"));
            v.addProperty("create_time", String.valueOf(Store.num(wins.get(i), "create_time")));
            out.add(v);
        }
        return out;
    }

    private JsonObject prize(int id) {
        return store.find("lottery_prizes", id);
    }

    private static List<JsonObject> newest(List<JsonObject> rows) {
        rows.sort(Comparator.<JsonObject>comparingLong(o -> Store.num(o, "create_time")).reversed()
                .thenComparing(Comparator.<JsonObject>comparingInt(o -> Store.num(o, "id")).reversed()));
        return rows;
    }
}
