package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Backend stand-in, area Live: live courses (table "lives": a user's scheduled talk, status 1 coming, 2 on air,
 * 3 ended, 4 cancelled), who may publish them (users' live_authority), their labels (table "labels"), and their chat
 * (the chat_id of a chat of type 2, its messages stored by {@link Im}; "mic_reads": the voice messages a user heard).
 */
class Live {
    private final Store store;

    Live(Store store) {
        this.store = store;
    }

    void routes(StandIn s) {
        s.route("Extend/systemLable", this::systemLable);
        s.route("Home/isLiveAuthority", this::isLiveAuthority);
        s.route("Home/liveListAll", this::liveListAll);
        s.route("Home/liveList", this::liveList);
        s.route("live/liveInfo", this::liveInfo);
        s.route("User/myLiveList", this::myLiveList);
        s.route("live/createLive", this::createLive);
        s.route("live/startLive", r -> setStatus(r, "1", "2"));
        s.route("live/cancelLive", r -> setStatus(r, "1", "4"));
        s.route("live/closeLive", r -> setStatus(r, "2", "3"));
        s.route("live/chatMessageHistoryLive", r -> history(r, "1"));
        s.route("live/chatMessageHistorySocial", r -> history(r, "2"));
        s.route("live/readMicMessage", this::readMicMessage);
    }

    /** The labels of one type (1: live courses); rows without a type serve every type. */
    private JsonArray systemLable(Req r) {
        String type = r.str("type", "1");
        return Store.array(store.where("labels", l -> !l.has("type") || Store.str(l, "type").equals(type)));
    }

    /** "1" when the caller may publish live courses. */
    private JsonElement isLiveAuthority(Req r) throws Fail {
        JsonObject u = r.userOrGuest();
        return new JsonPrimitive(u != null && Store.num(u, "live_authority") == 1 ? "1" : "0");
    }

    /**
     * Live courses of a label (lid, 0 all) and status (style: 0 all, else that status), sorted by
     * types (1 newest, 2 most watched); start is an offset.
     */
    private JsonArray liveListAll(Req r) {
        int lid = r.num("lid", 0);
        int style = r.num("style", 0);
        List<JsonObject> rows = store.where("lives", l -> (lid == 0 || Store.num(l, "lid") == lid)
                && (style == 0 || Store.num(l, "status") == style));
        if (r.num("types", 0) == 2) rows.sort(Comparator.comparingInt((JsonObject l) -> Store.num(l, "browse")).reversed());
        else rows.sort(Comparator.comparingInt((JsonObject l) -> Store.num(l, "id")).reversed());
        return Store.offsetPage(views(rows), r, 10);
    }

    /** The old home's lecture hall: a label's live courses that are not over, the next first. */
    private JsonArray liveList(Req r) {
        int lid = r.num("lid", 0);
        List<JsonObject> rows = store.where("lives", l -> (lid == 0 || Store.num(l, "lid") == lid) && Store.num(l, "status") < 3);
        rows.sort(Comparator.comparing((JsonObject l) -> Store.str(l, "time")));
        return Store.array(views(rows));
    }

    /** The caller's own live courses, the latest first. */
    private JsonArray myLiveList(Req r) throws Fail {
        int uid = r.uid();
        if (uid == 0) throw Fail.loggedOut();
        List<JsonObject> rows = store.where("lives", l -> Store.num(l, "user_id") == uid);
        rows.sort(Comparator.comparingInt((JsonObject l) -> Store.num(l, "id")).reversed());
        return Store.offsetPage(views(rows), r, 10);
    }

    private JsonObject liveInfo(Req r) throws Fail {
        JsonObject live = store.find("lives", r.num("live_id", 0));
        if (live == null) throw new Fail("0", "直播不存在");
        synchronized (store) {
            live.addProperty("browse", Store.num(live, "browse") + 1);
        }
        return view(live);
    }

    /** Publishes a live course of the caller, who must hold the authority. */
    private JsonArray createLive(Req r) throws Fail {
        JsonObject u = r.user();
        if (Store.num(u, "live_authority") != 1) throw new Fail("0", "暂无直播权限");
        JsonObject live = new JsonObject();
        live.addProperty("user_id", u.get("id").getAsInt());
        live.addProperty("lid", r.num("lid", 0));
        live.addProperty("title", r.need("title", "直播标题"));
        live.addProperty("cover", r.need("cover", "直播封面"));
        live.addProperty("content", r.str("content", ""));
        live.addProperty("time", r.need("time", "直播时间"));
        live.addProperty("status", 1);
        live.addProperty("browse", 0);
        live.addProperty("create_time", Store.now());
        store.insert("lives", live);
        JsonObject chat = new JsonObject();
        chat.addProperty("user_id", u.get("id").getAsInt());
        chat.addProperty("type", "2");
        live.addProperty("chat_id", store.insert("chats", chat).get("id").getAsInt());
        return new JsonArray();
    }

    /** Moves one of the caller's live courses from status from to status to. */
    private JsonArray setStatus(Req r, String from, String to) throws Fail {
        int uid = r.user().get("id").getAsInt();
        JsonObject live = store.find("lives", r.num("live_id", 0));
        if (live == null || Store.num(live, "user_id") != uid) throw new Fail("0", "直播不存在");
        if (!Store.str(live, "status").equals(from)) throw new Fail("0", "直播状态已变更");
        live.addProperty("status", Integer.parseInt(to));
        return new JsonArray();
    }

    /**
     * A page of a live course's chat, the messages {@link Im} stored: its 直播 tab (live_msg_tab 1) or its 讨论 tab
     * (2), the latest first; start counts messages. micUndo is 1 for a voice message the caller has heard.
     */
    private JsonArray history(Req r, String tab) throws Fail {
        int uid = r.uid();
        JsonObject live = store.find("lives", r.num("live_id", 0));
        if (live == null) throw new Fail("0", "直播不存在");
        List<JsonObject> rows = store.where("chat_messages", m -> Store.str(m, "chat_no").equals(Store.str(live, "chat_id"))
                && Store.str(m, "live_msg_tab").equals(tab));
        rows.sort(Comparator.comparingInt((JsonObject m) -> Store.num(m, "id")).reversed());
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.offsetPage(rows, r, 10)) {
            JsonObject m = e.getAsJsonObject();
            JsonObject u = store.user(Store.num(m, "user_id"));
            JsonObject to = store.user(Store.num(m, "even_user_id"));
            JsonObject v = new JsonObject();
            v.addProperty("id", Store.num(m, "id"));
            v.addProperty("msgId", Store.num(m, "id"));
            v.addProperty("chatId", Store.num(m, "chat_no"));
            for (String key : new String[] {"type", "content", "uri", "data"}) v.addProperty(key, Store.str(m, key));
            v.addProperty("createTime", Store.num(m, "create_time"));
            v.addProperty("userId", Store.num(m, "user_id"));
            v.addProperty("eventUserId", Store.num(m, "even_user_id"));
            v.addProperty("nickname", u == null ? "" : Store.str(u, "nickname"));
            v.addProperty("avatar", u == null ? "" : Store.str(u, "avatar"));
            v.addProperty("eventNickname", to == null ? "" : Store.str(to, "nickname"));
            v.addProperty("micUndo", heard(uid, m) ? 1 : 0);
            out.add(v);
        }
        return out;
    }

    /** The caller has heard a voice message (msg_id) of a live course's chat. */
    private JsonArray readMicMessage(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        JsonObject live = store.find("lives", r.num("live_id", 0));
        JsonObject msg = store.find("chat_messages", r.num("msg_id", 0));
        if (live == null || msg == null || !Store.str(msg, "chat_no").equals(Store.str(live, "chat_id"))) throw new Fail("0", "消息不存在");
        if (!heard(uid, msg)) {
            JsonObject read = new JsonObject();
            read.addProperty("user_id", uid);
            read.addProperty("msg_id", Store.num(msg, "id"));
            store.insert("mic_reads", read);
        }
        return new JsonArray();
    }

    private boolean heard(int uid, JsonObject msg) {
        return !store.where("mic_reads", x -> Store.num(x, "user_id") == uid && Store.num(x, "msg_id") == Store.num(msg, "id")).isEmpty();
    }

    private List<JsonObject> views(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : rows) out.add(view(l));
        return out;
    }

    /** A live course with its speaker's name and avatar. */
    private JsonObject view(JsonObject live) {
        JsonObject v = live.deepCopy();
        JsonObject u = store.user(Store.num(live, "user_id"));
        v.addProperty("nickname", u == null ? "" : Store.str(u, "nickname"));
        v.addProperty("avatar", u == null ? "" : Store.str(u, "avatar"));
        v.addProperty("watch", Store.str(live, "browse"));
        return v;
    }
}
