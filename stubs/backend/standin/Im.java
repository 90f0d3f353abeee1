package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

/**
 * Backend stand-in for the IM and live-room socket (ws://api.demohub.example:9501, im_lib.ChatImService). Frames
 * are {"cmd","data","ext"} (live rooms: {"controller","method","version","data"}); replies and pushes are {"code","cmd","msg","data"} with a numeric code ("2": log in
 * again). It logs sockets in by token, keeps chat and live rooms, stores chat messages and relays them to the room;
 * in a live room it keeps the hearts, the pinned goods and the viewers the anchor muted or sent out.
 */
class Im extends WebSocketServer {
    private final Store store;
    /** Logged-in sockets and their user; rooms by "chat:<chat_no>" or "live:<room_no>". */
    private final Map<WebSocket, JsonObject> users = new HashMap<>();
    private final Map<String, Set<WebSocket>> rooms = new HashMap<>();

    Im(Store store, InetSocketAddress address) {
        super(address);
        this.store = store;
        setReuseAddr(true);
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public synchronized void onClose(WebSocket conn, int code, String reason, boolean remote) {
        users.remove(conn);
        for (Set<WebSocket> room : rooms.values()) room.remove(conn);
    }

    @Override
    public synchronized void onMessage(WebSocket conn, String message) {
        JsonObject in;
        try {
            in = JsonParser.parseString(message).getAsJsonObject();
        } catch (RuntimeException e) {
            send(conn, "400", "", "bad frame", null);
            return;
        }
        // Live-room frames name their command as {"controller":"live","method":"intoLive"}.
        String cmd = in.has("cmd") ? in.get("cmd").getAsString()
                : in.has("controller") && in.has("method") ? in.get("controller").getAsString() + "." + in.get("method").getAsString() : "";
        JsonObject data = in.get("data") != null && in.get("data").isJsonObject() ? in.getAsJsonObject("data") : new JsonObject();
        System.out.println("STANDIN IM " + message);
        if (cmd.equals("home.index")) {
            send(conn, "200", cmd, "ok", null);
            return;
        }
        if (cmd.equals("user.login")) {
            Integer id = store.session(Store.str(data, "token"));
            if (id == null || id == 0) {
                send(conn, "2", cmd, "请先登录", null);
                return;
            }
            users.put(conn, store.user(id));
            JsonObject uid = new JsonObject();
            uid.addProperty("uid", id);
            send(conn, "200", cmd, "ok", uid);
            return;
        }
        JsonObject user = users.get(conn);
        if (user == null) {
            send(conn, "2", cmd, "请先登录", null);
            return;
        }
        switch (cmd) {
            case "user.exit":
                onClose(conn, 1000, "", false);
                send(conn, "1006", cmd, "ok", null);
                break;
            case "chat.inChat":
            case "chat.inShop":
                rooms.computeIfAbsent("chat:" + Store.str(data, "chat_no"), k -> new HashSet<>()).add(conn);
                send(conn, "200", "intoChat", "ok", data);
                break;
            case "chat.exitChat":
            case "chat.exitShop":
                leave(conn, "chat:" + Store.str(data, "chat_no"));
                send(conn, "200", "quitChat", "ok", data);
                break;
            case "chat.sendChat":
                sendChat(conn, user, data);
                break;
            case "chat.undo":
                undo(conn, user, data);
                break;
            case "live.intoLive":
                JsonObject kicked = Room.ban(store, room(data), Store.num(user, "id"), "kickOut");
                if (kicked != null) {
                    send(conn, "200", "live.kickOut", Store.str(kicked, "msg"), withUser(data, user));
                    break;
                }
                JsonObject watched = room(data);
                if (watched != null) watched.addProperty("watch", Store.num(watched, "watch") + 1);
                rooms.computeIfAbsent("live:" + Store.str(data, "room_no"), k -> new HashSet<>()).add(conn);
                toRoom("live:" + Store.str(data, "room_no"), cmd, withUser(data, user));
                break;
            case "live.quitLive":
                toRoom("live:" + Store.str(data, "room_no"), cmd, withUser(data, user));
                leave(conn, "live:" + Store.str(data, "room_no"));
                break;
            case "live.sendMsgToLive":
            case "live.zan":
                String room = "live:" + Store.str(data, "room_no");
                JsonObject muted = Room.ban(store, room(data), Store.num(user, "id"), "shutUp");
                if (!members(room).contains(conn)) send(conn, "404", cmd, "不在直播间", null);
                else if (muted != null && cmd.equals("live.sendMsgToLive")) send(conn, "5", cmd, "您已被禁言", new JsonPrimitive(left(muted)));
                else toRoom(room, cmd, cmd.equals("live.zan") ? zan(data, user) : withUser(data, user));
                break;
            case "live.sendGiftToLive":
                sendGift(conn, user, data);
                break;
            case "live.topLiveGoods":
                topGoods(conn, user, data);
                break;
            case "live.shutUp":
            case "live.kickOut":
                ban(conn, user, cmd, data);
                break;
            default:
                send(conn, "404", cmd, "unknown cmd", null);
        }
    }

    /** Stores the message (cached for members who are away) and relays it to everyone in the chat. */
    private void sendChat(WebSocket conn, JsonObject user, JsonObject data) {
        String chatNo = Store.str(data, "chat_no");
        // a live course's chat (type 2) also takes a question or reward sent while its tab is paused, out of the room,
        // and hands it back to its sender with the room's copies
        JsonObject chat = store.find("chats", Integer.parseInt("0" + chatNo.replaceAll("\\D", "")));
        boolean in = rooms.getOrDefault("chat:" + chatNo, Set.of()).contains(conn);
        if (!in && (chat == null || !Store.str(chat, "type").equals("2"))) {
            send(conn, "404", "chat.sendChat", "未进入会话", null);
            return;
        }
        JsonObject msg = new JsonObject();
        msg.addProperty("chat_no", chatNo);
        msg.addProperty("chat_id", chatNo);
        msg.addProperty("user_id", Store.str(user, "id"));
        msg.addProperty("user_nickname", Store.str(user, "nickname"));
        msg.addProperty("user_avatar", Store.str(user, "avatar"));
        for (String key : new String[] {"type", "content", "uri", "data", "live_msg_tab"}) msg.addProperty(key, Store.str(data, key));
        msg.addProperty("even_user_id", Store.str(data, "event_user_id"));
        JsonObject to = store.user(Store.num(data, "event_user_id"));
        msg.addProperty("event_user_nickname", to == null ? "" : Store.str(to, "nickname"));
        msg.addProperty("create_time", String.valueOf(Store.now()));
        msg.addProperty("is_cache", "1");
        msg.addProperty("mic_undo", "0");
        store.insert("chat_messages", msg);
        if (Store.str(msg, "type").equals("QUIZ") || Store.str(msg, "type").equals("REWARD")) give(user, data);
        msg.addProperty("msg_id", Store.str(msg, "id"));
        JsonObject out = msg.deepCopy();
        out.remove("id"); // the row's own id; the app keeps its local id under that name
        toRoom("chat:" + chatNo, "chat.sendChat", out);
        if (!in) send(conn, "200", "chat.sendChat", "ok", out);
    }

    /**
     * A question (QUIZ) or reward (REWARD) in a live course: its points (data) leave the sender and reach the user
     * it is for (event_user_id), as a flow each in the points mall's table.
     */
    private void give(JsonObject user, JsonObject data) {
        boolean quiz = Store.str(data, "type").equals("QUIZ");
        Mall ledger = new Mall(store);
        ledger.flow(Store.num(user, "id"), quiz ? 10 : 14, 2, Store.num(data, "data"));
        ledger.flow(Store.num(data, "event_user_id"), quiz ? 8 : 7, 1, Store.num(data, "data"));
    }

    /** Takes back one's own message within two minutes ("2012" after that). */
    private void undo(WebSocket conn, JsonObject user, JsonObject data) {
        JsonObject msg = store.find("chat_messages", Integer.parseInt("0" + Store.str(data, "msg_id").replaceAll("\\D", "")));
        if (msg == null || !Store.str(msg, "user_id").equals(Store.str(user, "id"))) {
            send(conn, "404", "chat.undo", "消息不存在", null);
            return;
        }
        if (Store.now() - Long.parseLong(Store.str(msg, "create_time")) > 120) {
            send(conn, "2012", "chat.undo", "超过2分钟的消息不能撤回", null);
            return;
        }
        msg.addProperty("content", Store.str(user, "nickname") + "撤回了一条消息");
        msg.addProperty("mic_undo", "1");
        toRoom("chat:" + Store.str(msg, "chat_no"), "recall", msg);
    }

    /** A viewer's gift to the anchor: paid from the viewer's coins (code "6" when they do not cover it), shown to the room. */
    private void sendGift(WebSocket conn, JsonObject user, JsonObject data) {
        String roomKey = "live:" + Store.str(data, "room_no");
        JsonObject gift = store.find("gifts", Store.num(data, "gift_id"));
        JsonObject room = room(data);
        if (gift == null || room == null || !members(roomKey).contains(conn)) {
            send(conn, "404", "live.sendGiftToLive", "礼物不存在", null);
            return;
        }
        int coins = Store.num(user, "de_money");
        int price = Store.num(gift, "gold");
        if (coins < price) {
            send(conn, "6", "live.sendGiftToLive", "余额不足", null);
            return;
        }
        user.addProperty("de_money", coins - price);
        JsonObject sent = new JsonObject();
        sent.addProperty("room_id", Store.num(room, "id"));
        sent.addProperty("user_id", Store.num(user, "id"));
        sent.addProperty("gift_id", Store.num(gift, "id"));
        sent.addProperty("price", price);
        store.insert("room_gifts", sent);
        JsonObject out = withUser(data, user);
        out.addProperty("title", Store.str(gift, "title"));
        out.addProperty("img2", Store.str(gift, "img2"));
        toRoom(roomKey, "live.sendGiftToLive", out);
    }

    /** A viewer's batch of likes adds to the room's hearts; the room is told the total. */
    private JsonObject zan(JsonObject data, JsonObject user) {
        JsonObject out = withUser(data, user);
        JsonObject x = room(data);
        if (x != null) {
            x.addProperty("heart", Store.num(x, "heart") + Math.max(0, Store.num(data, "num")));
            out.addProperty("heart", Store.num(x, "heart"));
        }
        return out;
    }

    /**
     * The anchor pins (type "1") or unpins ("2") one of the goods picked for the room: kept in those goods' top
     * and in the room on air, and shown to the room. Without a room on air, it is kept for the next one.
     */
    private void topGoods(WebSocket conn, JsonObject user, JsonObject data) {
        int uid = Store.num(user, "id");
        int gid = Store.num(data, "goods_id");
        boolean pin = Store.str(data, "type").equals("1");
        List<JsonObject> picked = store.where("live_goods", g -> Store.num(g, "user_id") == uid);
        JsonObject product = store.find("products", gid);
        if (product == null || picked.stream().noneMatch(g -> Store.num(g, "goods_id") == gid)) {
            send(conn, "404", "live.topLiveGoods", "商品不存在", null);
            return;
        }
        for (JsonObject g : picked) {
            if (Store.num(g, "goods_id") == gid) g.addProperty("top", pin ? "1" : "0");
            else if (pin) g.addProperty("top", "0");
        }
        JsonObject out = new JsonObject();
        out.addProperty("type", pin ? "1" : "2");
        out.addProperty("goods_id", String.valueOf(gid));
        for (String key : new String[] {"title", "cover", "min_amount", "max_amount"}) out.addProperty(key, Store.str(product, key));
        List<JsonObject> onAir = store.where("rooms", x -> Store.num(x, "user_id") == uid && Store.num(x, "status") == 1);
        if (onAir.isEmpty()) {
            send(conn, "200", "live.topLiveGoods", "ok", out);
            return;
        }
        for (JsonObject x : onAir) {
            if (pin || Store.num(x, "top_goods") == gid) x.addProperty("top_goods", pin ? String.valueOf(gid) : "");
            toRoom("live:" + Store.str(x, "room_no"), "live.topLiveGoods", out);
        }
    }

    /**
     * The anchor mutes (live.shutUp) or sends out (live.kickOut) a viewer of its room: send_time (kick_time) 1 for
     * type seconds (-1: for good), 0 lifts it. The room is told; a viewer sent out leaves it.
     */
    private void ban(WebSocket conn, JsonObject user, String cmd, JsonObject data) {
        JsonObject room = room(data);
        JsonObject target = store.user(Store.num(data, "user_id"));
        if (room == null || target == null || Store.num(room, "user_id") != Store.num(user, "id")) {
            send(conn, "404", cmd, "直播间不存在", null);
            return;
        }
        String kind = cmd.substring(5);
        boolean lift = Store.num(data, kind.equals("shutUp") ? "send_time" : "kick_time") == 0;
        int seconds = Store.num(data, "type");
        synchronized (store) {
            store.table("room_bans").removeAll(store.where("room_bans", b -> Store.num(b, "room_id") == Store.num(room, "id")
                    && Store.num(b, "user_id") == Store.num(target, "id") && Store.str(b, "kind").equals(kind)));
        }
        String name = Store.str(target, "nickname");
        String msg = kind.equals("shutUp") ? (lift ? name + "已被解除禁言" : name + "已被禁言")
                : (lift ? name + "可再次进入直播间" : name + "已被踢出直播间");
        if (!lift && seconds > 0) msg += Room.duration(seconds);
        if (!lift) {
            JsonObject b = new JsonObject();
            b.addProperty("room_id", Store.num(room, "id"));
            b.addProperty("user_id", Store.num(target, "id"));
            b.addProperty("kind", kind);
            b.addProperty("until", seconds > 0 ? Store.now() + seconds : -1);
            b.addProperty("start", Store.now());
            b.addProperty("msg", msg);
            store.insert("room_bans", b);
        }
        JsonObject out = new JsonObject();
        out.addProperty("user_id", Store.num(target, "id"));
        out.addProperty("nickname", name);
        String key = "live:" + Store.str(room, "room_no");
        for (WebSocket member : members(key)) send(member, "200", cmd, msg, out);
        if (!lift && kind.equals("kickOut")) users.forEach((c, u) -> {
            if (Store.num(u, "id") == Store.num(target, "id")) leave(c, key);
        });
    }

    /** Tells a live room's viewers that its push ended ({@link Ingest}). */
    synchronized void pushEnd(String roomNo) {
        JsonObject data = new JsonObject();
        data.addProperty("room_no", roomNo);
        toRoom("live:" + roomNo, "live.pushRtmpEnd", data);
    }

    /** Seconds a mute still runs, -1 when it is for good. */
    private static long left(JsonObject ban) {
        long until = Long.parseLong(Store.str(ban, "until"));
        return until < 0 ? -1 : until - Store.now();
    }

    private JsonObject room(JsonObject data) {
        List<JsonObject> rows = store.where("rooms", x -> Store.str(x, "room_no").equals(Store.str(data, "room_no")));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The sockets in a room; a live room's anchor is in it while it is on air, as createRoom opened it for them. */
    private Set<WebSocket> members(String room) {
        Set<WebSocket> out = new HashSet<>(rooms.getOrDefault(room, Set.of()));
        for (JsonObject x : store.where("rooms", x -> ("live:" + Store.str(x, "room_no")).equals(room) && Store.num(x, "status") == 1)) {
            users.forEach((c, u) -> {
                if (Store.num(u, "id") == Store.num(x, "user_id")) out.add(c);
            });
        }
        return out;
    }

    private static JsonObject withUser(JsonObject data, JsonObject user) {
        JsonObject d = data.deepCopy();
        d.remove("token");
        d.addProperty("user_id", Store.str(user, "id"));
        d.addProperty("nickname", Store.str(user, "nickname"));
        d.addProperty("avatar", Store.str(user, "avatar"));
        return d;
    }

    private void leave(WebSocket conn, String room) {
        Set<WebSocket> members = rooms.get(room);
        if (members != null) members.remove(conn);
    }

    private void toRoom(String room, String cmd, JsonObject data) {
        for (WebSocket member : members(room)) send(member, "200", cmd, "ok", data);
    }

    private void send(WebSocket conn, String code, String cmd, String msg, JsonElement data) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("cmd", cmd);
        out.addProperty("msg", msg);
        out.add("data", data == null ? new JsonObject() : data);
        if (conn.isOpen()) conn.send(store.gson.toJson(out));
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        ex.printStackTrace();
    }

    @Override
    public void onStart() {
    }
}
