package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Backend stand-in, area Chat: private chats between two users (table "chats" of type 1, members user_id and to_user_id)
 * and their history, the messages {@link Im} stored as they were relayed.
 */
class Chat {
    private final Store store;

    Chat(Store store) {
        this.store = store;
    }

    void routes(StandIn s) {
        s.route("chat/createChat", this::createChat);
        s.route("chat/sessionList", this::sessionList);
        s.route("chat/undoMessageList", this::undoMessageList);
    }

    /** The caller's chat with to_user_id, opened on the first call: its id and the other user's name and avatar. */
    private JsonObject createChat(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        int other = r.num("to_user_id", 0);
        JsonObject to = store.user(other);
        if (to == null || other == uid) throw new Fail("0", "用户不存在");
        List<JsonObject> found = store.where("chats", c -> privateChat(c) && member(c, uid) && member(c, other));
        JsonObject chat = found.isEmpty() ? null : found.get(0);
        if (chat == null) {
            chat = new JsonObject();
            chat.addProperty("user_id", uid);
            chat.addProperty("to_user_id", other);
            chat.addProperty("type", r.str("type", "1"));
            store.insert("chats", chat);
        }
        JsonObject out = new JsonObject();
        out.addProperty("chat_id", Store.str(chat, "id"));
        out.addProperty("private_nickname", Store.str(to, "nickname"));
        out.addProperty("private_avatar", Store.str(to, "avatar"));
        return out;
    }

    /** The caller's chats, the latest message first, each with the other user and that message. */
    private JsonArray sessionList(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        JsonArray out = new JsonArray();
        List<JsonObject> chats = store.where("chats", c -> privateChat(c) && member(c, uid));
        chats.sort((a, b) -> Long.compare(lastTime(b), lastTime(a)));
        for (JsonObject chat : chats) {
            int other = Store.num(chat, "user_id") == uid ? Store.num(chat, "to_user_id") : Store.num(chat, "user_id");
            JsonObject user = store.user(other);
            JsonObject last = last(chat);
            JsonObject row = new JsonObject();
            row.addProperty("chat_id", Store.str(chat, "id"));
            row.addProperty("nickname", Store.str(user, "nickname"));
            row.addProperty("avatar", Store.str(user, "avatar"));
            row.addProperty("content", last == null ? "" : Store.str(last, "content"));
            row.addProperty("create_time", last == null ? "" : Store.str(last, "create_time"));
            out.add(row);
        }
        return out;
    }

    /** The history of one of the caller's chats, oldest first. */
    private JsonArray undoMessageList(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        JsonObject chat = store.find("chats", r.num("chat_id", 0));
        if (chat == null || !member(chat, uid)) throw new Fail("0", "会话不存在");
        return Store.array(messages(chat));
    }

    private List<JsonObject> messages(JsonObject chat) {
        String id = Store.str(chat, "id");
        return store.where("chat_messages", m -> Store.str(m, "chat_no").equals(id));
    }

    private JsonObject last(JsonObject chat) {
        List<JsonObject> rows = messages(chat);
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    private long lastTime(JsonObject chat) {
        JsonObject last = last(chat);
        return last == null ? 0 : Long.parseLong(Store.str(last, "create_time"));
    }

    /** Type 1; type 2 is the discussion of a live course. */
    private static boolean privateChat(JsonObject chat) {
        return Store.str(chat, "type").equals("1");
    }

    private static boolean member(JsonObject chat, int uid) {
        return Store.num(chat, "user_id") == uid || Store.num(chat, "to_user_id") == uid;
    }
}
