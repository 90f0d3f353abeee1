package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
 * again). It logs sockets in by token, keeps chat and live rooms, stores chat messages and relays them to the room.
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
                store.where("rooms", x -> Store.str(x, "room_no").equals(Store.str(data, "room_no")))
                        .forEach(x -> x.addProperty("watch", Store.num(x, "watch") + 1));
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
                if (rooms.getOrDefault(room, Set.of()).contains(conn)) toRoom(room, cmd, withUser(data, user));
                else send(conn, "404", cmd, "不在直播间", null);
                break;
            case "live.sendGiftToLive":
                sendGift(conn, user, data);
                break;
            default:
                send(conn, "404", cmd, "unknown cmd", null);
        }
    }

    /** Stores the message (cached for members who are away) and relays it to everyone in the chat. */
    private void sendChat(WebSocket conn, JsonObject user, JsonObject data) {
        String chatNo = Store.str(data, "chat_no");
        if (!rooms.getOrDefault("chat:" + chatNo, Set.of()).contains(conn)) {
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
        msg.addProperty("create_time", String.valueOf(Store.now()));
        msg.addProperty("is_cache", "1");
        msg.addProperty("mic_undo", "0");
        store.insert("chat_messages", msg);
        msg.addProperty("msg_id", Store.str(msg, "id"));
        JsonObject out = msg.deepCopy();
        out.remove("id"); // the row's own id; the app keeps its local id under that name
        toRoom("chat:" + chatNo, "chat.sendChat", out);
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
        List<JsonObject> room = store.where("rooms", x -> Store.str(x, "room_no").equals(Store.str(data, "room_no")));
        if (gift == null || room.isEmpty() || !rooms.getOrDefault(roomKey, Set.of()).contains(conn)) {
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
        sent.addProperty("room_id", Store.num(room.get(0), "id"));
        sent.addProperty("user_id", Store.num(user, "id"));
        sent.addProperty("gift_id", Store.num(gift, "id"));
        sent.addProperty("price", price);
        store.insert("room_gifts", sent);
        JsonObject out = withUser(data, user);
        out.addProperty("title", Store.str(gift, "title"));
        out.addProperty("img2", Store.str(gift, "img2"));
        toRoom(roomKey, "live.sendGiftToLive", out);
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
        for (WebSocket member : rooms.getOrDefault(room, Set.of())) send(member, "200", cmd, "ok", data);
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
