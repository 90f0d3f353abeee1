package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/**
 * Backend stand-in, area Room: anchors and their live rooms. A user's anchor_status is 0 none, 1 application
 * under review, 2 may go live, 3 refused, 4 banned (anchor_note says why). Table "live_goods" holds the goods
 * an anchor picked for the room (top "1": pinned); "rooms" the rooms opened, with their push address; "gifts"
 * what viewers may send, priced in coins (users' de_money), "room_gifts" the gifts sent and "room_bans" the
 * viewers muted or sent out ({@link Im}); "live_reports" viewers' reports of rooms, "anchor_appeals" banned anchors' appeals.
 */
class Room {
    private final Store store;

    Room(Store store) {
        this.store = store;
    }

    void routes(StandIn s) {
        s.route("User/liveCertification", this::liveCertification);
        s.route("live/isLive", this::isLive);
        s.route("live/liveLable", r -> Store.array(store.where("labels", l -> !l.has("type") || Store.str(l, "type").equals("2"))));
        s.route("Extend/getLiveMsg", this::getLiveMsg);
        s.route("Live/liveGoodsUser", this::liveGoodsUser);
        s.route("Live/liveGoodsAdd", r -> setGoods(r, true));
        s.route("Live/liveGoodsDel", r -> setGoods(r, false));
        s.route("Live/createRoom", this::createRoom);
        s.route("Live/roomInfo", this::roomInfo);
        s.route("live/liveIndexList", this::liveIndexList);
        s.route("live/liveIndex", this::liveIndex);
        s.route("Extend/gifList", r -> Store.array(store.table("gifts")));
        s.route("User/getUserIs", this::getUserIs);
        s.route("live/liveProfit", this::liveProfit);
        s.route("Live/liveEnd", this::liveEnd);
        s.route("Live/seeLiveUser", this::seeLiveUser);
        s.route("Live/liveMoneyList", this::liveMoneyList);
        s.route("live/userLevelInfo", this::userLevelInfo);
        s.route("live/userLevelList", this::userLevelList);
        s.route("live/liveReport", this::liveReport);
        s.route("live/sendKickList", this::sendKickList);
        s.route("live/anchorLiveReport", this::anchorLiveReport);
        s.route("Live/liveGoodsList", this::liveGoodsList);
    }

    /** A number of the caller's: a field of the user (key), or for integral the points balance the points mall shows. */
    private JsonPrimitive getUserIs(Req r) throws Fail {
        JsonObject u = r.user();
        String key = r.str("key", "de_money");
        return new JsonPrimitive(key.equals("integral") ? new Mall(store).points(u.get("id").getAsInt()) : Store.num(u, key));
    }

    /** A viewer's report of a room (live_id: its id) with a reason (title), a description and a picture, kept for review. */
    private JsonArray liveReport(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        JsonObject room = store.find("rooms", r.num("live_id", 0));
        if (room == null) throw new Fail("0", "直播间不存在");
        JsonObject row = new JsonObject();
        row.addProperty("user_id", uid);
        row.addProperty("room_id", Store.num(room, "id"));
        row.addProperty("title", r.need("title", "举报原因"));
        row.addProperty("content", r.need("content", "举报内容"));
        row.addProperty("img", r.str("img", ""));
        row.addProperty("create_time", Store.now());
        store.insert("live_reports", row);
        return new JsonArray();
    }

    /**
     * The viewers sent out (type 1) or muted (type 2) in the caller's room on air, whose ban is in force: kick (send)
     * -1 for good, else its length in seconds, with its start and length (kick_start_time, kick_time); start is an offset.
     */
    private JsonArray sendKickList(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        String kind = r.num("type", 1) == 1 ? "kickOut" : "shutUp";
        String key = kind.equals("kickOut") ? "kick" : "send";
        List<JsonObject> rooms = store.where("rooms", x -> Store.num(x, "user_id") == uid && Store.num(x, "status") == 1);
        if (rooms.isEmpty()) return new JsonArray();
        List<JsonObject> rows = new ArrayList<>();
        int roomId = Store.num(rooms.get(rooms.size() - 1), "id");
        for (JsonObject b : store.where("room_bans", b -> Store.num(b, "room_id") == roomId && Store.str(b, "kind").equals(kind))) {
            if (!inForce(b)) continue;
            long until = Long.parseLong(Store.str(b, "until"));
            long start = Long.parseLong(Store.str(b, "start"));
            JsonObject u = store.user(Store.num(b, "user_id"));
            JsonObject v = new JsonObject();
            v.addProperty("user_id", Store.str(u, "id"));
            for (String k : new String[] {"nickname", "avatar"}) v.addProperty(k, Store.str(u, k));
            v.addProperty("icon", levelIcon(Store.num(u, "id")));
            v.addProperty(key, until < 0 ? -1 : until - start);
            v.addProperty(key + "_start_time", start);
            v.addProperty(key + "_time", until < 0 ? 0 : until - start);
            rows.add(v);
        }
        return Store.offsetPage(rows, r, 10);
    }

    /** A banned anchor's appeal (content, photo img, video and its cover), once: a second one is refused. */
    private JsonArray anchorLiveReport(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        if (!store.where("anchor_appeals", a -> Store.num(a, "user_id") == uid).isEmpty()) throw new Fail("0", "您已申请过解封，请耐心等待审核");
        JsonObject row = new JsonObject();
        row.addProperty("user_id", uid);
        row.addProperty("content", r.need("content", "解封理由"));
        row.addProperty("img", r.need("img", "照片"));
        row.addProperty("video", r.str("video", ""));
        row.addProperty("video_img", r.str("video_img", ""));
        row.addProperty("create_time", Store.now());
        store.insert("anchor_appeals", row);
        return new JsonArray();
    }

    /** An application to become an anchor: name, mobile, ID number and the two ID photos. */
    private JsonArray liveCertification(Req r) throws Fail {
        JsonObject u = r.user();
        r.need("name", "真实姓名");
        if (!r.need("mobile", "手机号").matches("1\\d{10}")) throw new Fail("0", "手机号格式不正确");
        if (!r.need("card", "身份证号").matches("\\d{17}[\\dXx]")) throw new Fail("0", "请输入有效的身份证号");
        r.need("card_face", "身份证正面照片");
        r.need("card_country", "身份证背面照片");
        if (Store.num(u, "anchor_status") == 2) throw new Fail("0", "您已是主播");
        u.addProperty("anchor_status", 1);
        return new JsonArray();
    }

    private JsonObject isLive(Req r) throws Fail {
        JsonObject u = r.user();
        JsonObject out = new JsonObject();
        out.addProperty("status", String.valueOf(Store.num(u, "anchor_status")));
        out.addProperty("test", Store.str(u, "anchor_note"));
        return out;
    }

    /** The notice shown in every live room. */
    private JsonElement getLiveMsg(Req r) {
        List<JsonObject> rows = store.table("live_notices");
        return new JsonPrimitive(rows.isEmpty() ? "" : Store.str(rows.get(0), "content"));
    }

    /** The products an anchor may sell (goods, searched by title) and those in the room (igoods). */
    private JsonObject liveGoodsUser(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        String search = r.str("search", "");
        List<JsonObject> goods = store.where("products", p -> Store.str(p, "title").contains(search));
        JsonArray picked = picked(uid);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : goods) {
            JsonObject v = p.deepCopy();
            v.addProperty("is_room", store.where("live_goods", g -> Store.num(g, "user_id") == uid
                    && Store.num(g, "goods_id") == Store.num(p, "id")).isEmpty() ? "0" : "1");
            rows.add(v);
        }
        JsonObject out = new JsonObject();
        out.add("goods", Store.page(rows, r, 10));
        out.add("igoods", picked);
        return out;
    }

    private JsonArray setGoods(Req r, boolean add) throws Fail {
        int uid = r.user().get("id").getAsInt();
        int gid = r.num("gid", 0);
        if (store.find("products", gid) == null) throw new Fail("0", "商品不存在");
        List<JsonObject> rows = store.where("live_goods", g -> Store.num(g, "user_id") == uid && Store.num(g, "goods_id") == gid);
        if (add && rows.isEmpty()) {
            JsonObject g = new JsonObject();
            g.addProperty("user_id", uid);
            g.addProperty("goods_id", gid);
            g.addProperty("top", "0");
            store.insert("live_goods", g);
        }
        if (!add) {
            synchronized (store) {
                store.table("live_goods").removeAll(rows);
            }
        }
        return new JsonArray();
    }

    /** Opens a room for an anchor who may go live: its number and the address to push to. */
    private JsonObject createRoom(Req r) throws Fail {
        JsonObject u = r.user();
        if (Store.num(u, "anchor_status") != 2) throw new Fail("0", "暂无开播权限");
        JsonObject room = new JsonObject();
        room.addProperty("user_id", u.get("id").getAsInt());
        room.addProperty("title", r.need("title", "直播标题"));
        room.addProperty("room_img", r.need("room_img", "直播封面"));
        room.addProperty("lid", r.need("lid", "直播标签"));
        room.addProperty("type", r.str("type", "2"));
        room.addProperty("goods_ids", r.str("goods_ids", ""));
        room.addProperty("top_goods", r.str("top_goods", ""));
        room.addProperty("status", 1);
        room.addProperty("create_time", Store.now());
        store.insert("rooms", room);
        String no = String.valueOf(100000 + room.get("id").getAsInt());
        room.addProperty("room_no", no);
        room.addProperty("push_rtmp", "rtmp://push.liveapp.example/live/" + no);
        JsonObject out = new JsonObject();
        out.addProperty("id", room.get("id").getAsInt());
        out.addProperty("room_no", no);
        out.addProperty("push_rtmp", Store.str(room, "push_rtmp"));
        return out;
    }

    private JsonObject room(Req r) throws Fail {
        String no = r.str("room_no", "");
        List<JsonObject> rows = store.where("rooms", x -> Store.str(x, "room_no").equals(no));
        if (rows.isEmpty()) throw new Fail("0", "直播间不存在");
        return rows.get(0);
    }

    /** Rooms on air of a label (lid, empty or 0: all) whose title holds text, the most watched first, with their label's title; start is an offset. */
    private JsonArray liveIndexList(Req r) {
        String lid = r.str("lid", "0");
        String text = r.str("text", "");
        List<JsonObject> rows = store.where("rooms", x -> Store.num(x, "status") == 1
                && (lid.isEmpty() || lid.equals("0") || Store.str(x, "lid").equals(lid)) && Store.str(x, "title").contains(text));
        rows.sort((a, b) -> Store.num(b, "watch") - Store.num(a, "watch"));
        JsonArray out = new JsonArray();
        int from = Math.max(0, r.num("start", 0));
        for (int i = from; i < Math.min(rows.size(), from + Math.max(1, r.num("limit", 10))); i++) {
            JsonObject v = rows.get(i).deepCopy();
            JsonObject anchor = store.user(Store.num(v, "user_id"));
            v.addProperty("nickname", Store.str(anchor, "nickname"));
            v.addProperty("avatar", Store.str(anchor, "avatar"));
            v.addProperty("hot", Store.num(v, "watch"));
            v.addProperty("lid_title", labelTitle(v));
            out.add(v);
        }
        return out;
    }

    /** The old home's popular rooms, live or ended, most watched first, with their label's title. */
    private JsonArray liveIndex(Req r) {
        List<JsonObject> rows = store.where("rooms", x -> true);
        rows.sort((a, b) -> Store.num(b, "watch") - Store.num(a, "watch"));
        JsonArray out = new JsonArray();
        for (JsonObject x : rows) {
            JsonObject v = x.deepCopy();
            v.addProperty("lid_title", labelTitle(x));
            out.add(v);
        }
        return out;
    }

    /** The title of the room's label, empty when it has none. */
    private String labelTitle(JsonObject room) {
        JsonObject label = store.find("labels", Store.num(room, "lid"));
        return label == null ? "" : Store.str(label, "title");
    }

    /** A room with its anchor, pinned goods and the viewers who gave most. */
    private JsonObject roomInfo(Req r) throws Fail {
        JsonObject room = room(r);
        JsonObject anchor = store.user(Store.num(room, "user_id"));
        JsonObject v = room.deepCopy();
        v.addProperty("nickname", Store.str(anchor, "nickname"));
        v.addProperty("avatar", Store.str(anchor, "avatar"));
        v.addProperty("main_rtmp", Store.str(room, "push_rtmp").replace("push", "play"));
        v.addProperty("watch", Store.num(room, "watch"));
        v.addProperty("heart", Store.num(room, "heart"));
        JsonObject top = store.find("products", Store.num(room, "top_goods"));
        if (top != null) v.add("goods_id_arr", top.deepCopy());
        else v.remove("goods_id_arr");
        v.add("live_user", profits(Store.num(room, "id")));
        return v;
    }

    private JsonObject liveProfit(Req r) {
        JsonObject out = new JsonObject();
        JsonArray list = profits(r.num("room_id", 0));
        out.addProperty("rank_list", list.size());
        out.add("live_profit", list);
        return out;
    }

    /** Givers of a room, most coins first: from_user_id, avatar and the sum. */
    private JsonArray profits(int roomId) {
        java.util.Map<Integer, Integer> sums = new java.util.HashMap<>();
        for (JsonObject g : store.where("room_gifts", g -> Store.num(g, "room_id") == roomId)) {
            sums.merge(Store.num(g, "user_id"), Store.num(g, "price"), Integer::sum);
        }
        List<Integer> users = new ArrayList<>(sums.keySet());
        users.sort((a, b) -> sums.get(b) - sums.get(a));
        JsonArray out = new JsonArray();
        for (int id : users) {
            JsonObject row = new JsonObject();
            row.addProperty("from_user_id", id);
            row.addProperty("avatar", Store.str(store.user(id), "avatar"));
            row.addProperty("money", sums.get(id));
            out.add(row);
        }
        return out;
    }

    /** A member of a room as its card shows them: counts, whether the caller follows them, and their mute and kick there. */
    private JsonObject seeLiveUser(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        JsonObject u = store.user(r.num("user_id", 0));
        if (u == null) throw new Fail("0", "用户不存在");
        int id = Store.num(u, "id");
        JsonObject room = store.find("rooms", r.num("room_id", 0));
        JsonObject v = new JsonObject();
        v.addProperty("id", id);
        for (String key : new String[] {"nickname", "avatar", "sign"}) v.addProperty(key, Store.str(u, key));
        v.addProperty("live_icon", levelIcon(id));
        v.addProperty("fans", User.fans(store, id));
        v.addProperty("follow", User.follows(store, id));
        v.addProperty("is_follow", store.follows.contains(uid + ":" + id) ? 1 : 0);
        v.addProperty("is_send", ban(store, room, id, "shutUp") == null ? 0 : 1);
        v.addProperty("is_kick", ban(store, room, id, "kickOut") == null ? 0 : 1);
        return v;
    }

    /** The mute ("shutUp") or kick ("kickOut") of a user in a room that is still in force, or null ({@link Im} keeps them). */
    static JsonObject ban(Store store, JsonObject room, int userId, String kind) {
        if (room == null) return null;
        for (JsonObject b : store.where("room_bans", b -> Store.num(b, "room_id") == Store.num(room, "id")
                && Store.num(b, "user_id") == userId && Store.str(b, "kind").equals(kind))) {
            if (inForce(b)) return b;
        }
        return null;
    }

    /** A mute or kick runs for good (until -1) or until its end. */
    private static boolean inForce(JsonObject ban) {
        long until = Long.parseLong(Store.str(ban, "until"));
        return until < 0 || until > Store.now();
    }

    /** "5分钟", "2小时" for a time in seconds. */
    static String duration(int seconds) {
        return seconds % 3600 == 0 ? seconds / 3600 + "小时" : seconds / 60 + "分钟";
    }

    /**
     * A room's summary, for its anchor mid-live and at the end, and for its viewers at the end: how long it ran (s),
     * its viewers, the pieces of its goods ordered while it was on air, and its income.
     */
    private JsonObject liveEnd(Req r) throws Fail {
        JsonObject room = room(r);
        long from = Long.parseLong(Store.str(room, "create_time"));
        long to = room.has("end_time") ? Long.parseLong(Store.str(room, "end_time")) : Store.now();
        JsonObject out = new JsonObject();
        out.addProperty("time", to - from);
        out.addProperty("num", Store.num(room, "watch"));
        java.util.Set<Integer> goods = new java.util.HashSet<>();
        for (JsonObject g : store.where("live_goods", g -> Store.num(g, "user_id") == Store.num(room, "user_id"))) goods.add(Store.num(g, "goods_id"));
        int sold = 0;
        for (JsonObject o : store.where("orders", o -> Store.num(o, "create_time") >= from && Store.num(o, "create_time") <= to)) {
            for (JsonElement item : o.getAsJsonArray("list")) {
                if (goods.contains(Store.num(item.getAsJsonObject(), "goods_id"))) sold += Store.num(item.getAsJsonObject(), "goods_num");
            }
        }
        out.addProperty("goods_num", String.valueOf(sold));
        int money = 0;
        for (JsonObject g : store.where("room_gifts", g -> Store.num(g, "room_id") == Store.num(room, "id"))) money += Store.num(g, "price");
        out.addProperty("money", String.valueOf(money));
        return out;
    }

    /**
     * The givers of a room (type 1) or of every room (type 2), most coins first, as the rank lists show them; top
     * is the caller's place in the list ("0": none) and icon the caller's level icon. start is an offset.
     */
    private JsonObject liveMoneyList(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        List<JsonObject> rows = givers(r.str("type", "1").equals("2") ? 0 : r.num("room_id", 0));
        int top = 0;
        for (int i = 0; i < rows.size(); i++) if (Store.num(rows.get(i), "user_id") == uid) top = i + 1;
        JsonObject out = new JsonObject();
        out.addProperty("top", String.valueOf(top));
        out.addProperty("icon", levelIcon(uid));
        out.add("list", Store.offsetPage(rows, r, 10));
        return out;
    }

    /** The coins each user gave in one room (roomId), or in every room (0), with their level icon; most first. */
    private List<JsonObject> givers(int roomId) {
        java.util.Map<Integer, Integer> sums = new java.util.HashMap<>();
        for (JsonObject g : store.where("room_gifts", g -> roomId == 0 || Store.num(g, "room_id") == roomId)) {
            sums.merge(Store.num(g, "user_id"), Store.num(g, "price"), Integer::sum);
        }
        List<JsonObject> out = new ArrayList<>();
        for (int id : sums.keySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("user_id", id);
            row.addProperty("nickname", Store.str(store.user(id), "nickname"));
            row.addProperty("avatar", Store.str(store.user(id), "avatar"));
            row.addProperty("icon", levelIcon(id));
            row.addProperty("experience", String.valueOf(sums.get(id)));
            out.add(row);
        }
        out.sort((a, b) -> Store.num(b, "experience") - Store.num(a, "experience"));
        return out;
    }

    /** A user's experience: one for each coin they gave in live rooms. */
    private int experience(int userId) {
        int exp = 0;
        for (JsonObject g : store.where("room_gifts", g -> Store.num(g, "user_id") == userId)) exp += Store.num(g, "price");
        return exp;
    }

    /** The icon of the level a user's experience reaches. */
    private String levelIcon(int userId) {
        return Store.str(level(experience(userId), 0), "icon");
    }

    /** The levels a viewer reaches (table "live_levels"), by the experience each needs, the first from 0. */
    private List<JsonObject> levels() {
        List<JsonObject> levels = store.where("live_levels", l -> true);
        levels.sort((a, b) -> Store.num(a, "experience") - Store.num(b, "experience"));
        return levels;
    }

    /** The highest level that exp reaches (step 0), or the next (step 1; the last at the top). */
    private JsonObject level(int exp, int step) {
        List<JsonObject> levels = levels();
        int at = 0;
        while (at + 1 < levels.size() && Store.num(levels.get(at + 1), "experience") <= exp) at++;
        return levels.get(Math.min(at + step, levels.size() - 1));
    }

    /** The caller's level and experience, and the next level with the experience it needs. */
    private JsonObject userLevelInfo(Req r) throws Fail {
        int exp = experience(r.user().get("id").getAsInt());
        JsonObject now = level(exp, 0);
        JsonObject next = level(exp, 1);
        JsonObject out = new JsonObject();
        out.addProperty("live_level", Store.num(now, "level"));
        out.addProperty("live_icon", Store.str(now, "icon"));
        out.addProperty("live_experience", exp);
        out.addProperty("level", Store.num(next, "level"));
        out.addProperty("experience", Store.num(next, "experience"));
        out.addProperty("live_up", next == now ? "已达最高等级"
                : "再获得" + (Store.num(next, "experience") - exp) + "经验升级到L" + Store.num(next, "level"));
        return out;
    }

    /** Every level with what it brings, the experience the caller still needs for it and whether it is unlocked. */
    private JsonArray userLevelList(Req r) throws Fail {
        int exp = experience(r.user().get("id").getAsInt());
        JsonArray out = new JsonArray();
        for (JsonObject l : levels()) {
            JsonObject v = l.deepCopy();
            v.addProperty("experience", Math.max(0, Store.num(l, "experience") - exp));
            v.addProperty("is_unlock", exp >= Store.num(l, "experience") ? 1 : 0);
            out.add(v);
        }
        return out;
    }

    /** The products an anchor picked for its rooms, each with its pinned state (top "1"). */
    private JsonArray picked(int anchorId) {
        JsonArray out = new JsonArray();
        for (JsonObject g : store.where("live_goods", g -> Store.num(g, "user_id") == anchorId)) {
            JsonObject p = store.find("products", Store.num(g, "goods_id"));
            if (p == null) continue;
            JsonObject v = p.deepCopy();
            v.addProperty("top", Store.str(g, "top"));
            out.add(v);
        }
        return out;
    }

    /** Takes the room whose push stopped off the air ({@link Ingest}); false when it was not on air. */
    static boolean pushEnd(Store store, String roomNo) {
        List<JsonObject> rows = store.where("rooms", x -> Store.str(x, "room_no").equals(roomNo) && Store.num(x, "status") == 1);
        for (JsonObject x : rows) {
            x.addProperty("status", 0);
            x.addProperty("end_time", Store.now());
        }
        return !rows.isEmpty();
    }

    /** The goods the room's anchor picked (count, list), with the pinned one's top "1". */
    private JsonObject liveGoodsList(Req r) throws Fail {
        JsonArray list = picked(Store.num(room(r), "user_id"));
        JsonObject out = new JsonObject();
        out.addProperty("count", list.size());
        out.add("list", list);
        return out;
    }
}
