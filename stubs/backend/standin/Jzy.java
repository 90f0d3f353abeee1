package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/**
 * Backend stand-in, area Jzy: the neck device's home data (its banner, the light and vibration models) and the
 * pairing cards. Each user may keep one card; the cards of others are offered nearest first, a like on a card is
 * toggled, and two users who like each other's cards are paired.
 */
class Jzy {
    private final Store store;

    Jzy(Store store) {
        this.store = store;
    }

    void routes(StandIn s) {
        s.route("Jzy/homeArray", this::homeArray);
        s.route("Jzy/myLook", this::myLook);
        s.route("Jzy/zanUser", this::zanUser);
        s.route("Jzy/myPair", this::myPair);
        s.route("jzy/addUserinfo", this::addUserinfo);
    }

    private JsonObject cardOf(int uid) {
        List<JsonObject> cards = store.where("jzy_cards", c -> Store.num(c, "user_id") == uid);
        return cards.isEmpty() ? null : cards.get(0);
    }

    private boolean likes(int uid, JsonObject card) {
        return !store.where("jzy_likes", l -> Store.num(l, "user_id") == uid && Store.num(l, "card_id") == Store.num(card, "id")).isEmpty();
    }

    private boolean paired(int uid, JsonObject card) {
        JsonObject mine = cardOf(uid);
        return mine != null && likes(uid, card) && likes(Store.num(card, "user_id"), mine);
    }

    /** A card as the caller sees it: whether the caller likes it and whether the two are paired. */
    private JsonObject view(int uid, JsonObject card) {
        JsonObject v = card.deepCopy();
        v.addProperty("is_zan", likes(uid, card) ? 1 : 0);
        v.addProperty("is_pair", paired(uid, card) ? 1 : 0);
        return v;
    }

    private JsonObject homeArray(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        JsonObject home = store.seedObject("jzy_home");
        JsonObject mine = cardOf(uid);
        if (mine != null) home.add("userinfo", view(uid, mine));
        home.add("modelList", Store.array(store.table("jzy_models")));
        home.add("shakeModelList", Store.array(store.table("jzy_shake_models")));
        return home;
    }

    /** Other users' cards not yet paired with the caller's, nearest to lng/lat first, a page at a time. */
    private JsonArray myLook(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        double lng = parse(r.str("lng", "")), lat = parse(r.str("lat", ""));
        List<JsonObject> rows = store.where("jzy_cards", c -> Store.num(c, "user_id") != uid && !paired(uid, c));
        if (!Double.isNaN(lng) && !Double.isNaN(lat)) {
            rows.sort(Comparator.comparingDouble(c -> Math.hypot(parse(Store.str(c, "lng")) - lng, parse(Store.str(c, "lat")) - lat)));
        }
        JsonArray out = new JsonArray();
        for (com.google.gson.JsonElement c : Store.page(rows, r, 15)) out.add(view(uid, c.getAsJsonObject()));
        return out;
    }

    private static double parse(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** Likes the card id, or takes the like back; the reply says whether the two are now paired. */
    private JsonObject zanUser(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        JsonObject card = store.find("jzy_cards", r.num("id", 0));
        if (card == null) throw new Fail("0", "用户不存在");
        if (Store.num(card, "user_id") == uid) throw new Fail("0", "不能喜欢自己");
        List<JsonObject> like = store.where("jzy_likes", l -> Store.num(l, "user_id") == uid && Store.num(l, "card_id") == Store.num(card, "id"));
        if (like.isEmpty()) {
            JsonObject l = new JsonObject();
            l.addProperty("user_id", uid);
            l.addProperty("card_id", Store.num(card, "id"));
            store.insert("jzy_likes", l);
        } else {
            store.table("jzy_likes").remove(like.get(0));
        }
        return view(uid, card);
    }

    /** The cards paired with the caller's, after the card id the app loaded last. */
    private JsonArray myPair(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        int after = r.num("id", 0);
        List<JsonObject> rows = store.where("jzy_cards", c -> Store.num(c, "id") > after && Store.num(c, "user_id") != uid && paired(uid, c));
        rows.sort(Comparator.comparingInt(c -> Store.num(c, "id")));
        JsonArray out = new JsonArray();
        for (JsonObject c : rows.subList(0, Math.min(rows.size(), Math.max(1, r.num("limit", 15))))) out.add(view(uid, c));
        return out;
    }

    /** Saves the caller's card, made on the first save. */
    private JsonObject addUserinfo(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        JsonObject card = cardOf(uid);
        if (card == null) {
            card = new JsonObject();
            card.addProperty("user_id", uid);
            card = store.insert("jzy_cards", card);
        }
        card.addProperty("nickname", r.need("nickname", "昵称"));
        card.addProperty("sex", r.num("sex", 2));
        card.addProperty("birthday", r.need("birthday", "生日"));
        card.addProperty("height", r.num("height", 0));
        card.addProperty("weight", r.need("weight", "体重"));
        card.addProperty("mobile", r.need("mobile", "联系方式"));
        card.addProperty("img", r.need("img", "照片"));
        card.addProperty("lng", r.str("lng", ""));
        card.addProperty("lat", r.str("lat", ""));
        r.msg = "保存成功";
        return view(uid, card);
    }
}
