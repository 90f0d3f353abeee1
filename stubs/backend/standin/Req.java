package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Backend stand-in: one request as the areas read it (its path, its JSON body, the caller behind its token header). */
public class Req {
    final Store store;
    final String path;
    final JsonObject body;
    final String token;
    /** The reply's msg; an endpoint may set it where the app reads it (default "ok"). */
    String msg = "ok";
    /** The host the request was sent to (its Host header). */
    String host = "";

    Req(Store store, String path, JsonObject body, String token) {
        this.store = store;
        this.path = path;
        this.body = body;
        this.token = token == null ? "" : token;
    }

    String str(String key, String def) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsString().trim();
    }

    String need(String key, String what) throws Fail {
        String v = str(key, "");
        if (v.isEmpty()) throw new Fail("0", "请输入" + what);
        return v;
    }

    int num(String key, int def) {
        try {
            return Integer.parseInt(str(key, String.valueOf(def)));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The caller's user, or null for a guest token; an absent or unknown token is a logged-out session. */
    JsonObject userOrGuest() throws Fail {
        Integer id = store.session(token);
        if (id == null) throw Fail.loggedOut();
        return id == 0 ? null : store.user(id);
    }

    /** The caller's user; a guest has to log in first. */
    JsonObject user() throws Fail {
        JsonObject u = userOrGuest();
        if (u == null) throw Fail.loggedOut();
        return u;
    }

    /** The caller's user id, 0 for a guest. */
    int uid() throws Fail {
        JsonObject u = userOrGuest();
        return u == null ? 0 : u.get("id").getAsInt();
    }
}
