package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Backend stand-in, area BodyFat: the family members who use the body-fat scale (bfs_users, each belonging to
 * the caller who added it).
 */
class BodyFat {
    private final Store store;

    BodyFat(Store store) {
        this.store = store;
    }

    void routes(StandIn s) {
        s.route("bfs/userList", this::userList);
        s.route("bfs/userAdd", this::userAdd);
        s.route("bfs/userDel", this::userDel);
    }

    /** The caller's family members, in the order they were added. */
    private JsonArray userList(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        return Store.array(store.where("bfs_users", m -> Store.num(m, "user_id") == uid));
    }

    private JsonElement userAdd(Req r) throws Fail {
        JsonObject m = new JsonObject();
        m.addProperty("user_id", r.user().get("id").getAsInt());
        m.addProperty("name", r.need("name", "昵称"));
        m.addProperty("sex", r.need("sex", "性别"));
        m.addProperty("birth", r.need("birth", "生日"));
        m.addProperty("height", r.need("height", "身高"));
        m.addProperty("weight", r.need("weight", "目标体重"));
        m.addProperty("avatar", "");
        store.insert("bfs_users", m);
        return new JsonArray();
    }

    /** Deletes one of the caller's members with its weight records. */
    private JsonElement userDel(Req r) throws Fail {
        JsonObject m = member(r, r.num("id", 0));
        store.table("bfs_users").remove(m);
        int id = m.get("id").getAsInt();
        store.table("bfs_data").removeIf(d -> Store.num(d, "member_id") == id);
        return new JsonArray();
    }

    /** One of the caller's members; another user's member or an unknown id is not found. */
    JsonObject member(Req r, int id) throws Fail {
        JsonObject m = store.find("bfs_users", id);
        if (m == null || Store.num(m, "user_id") != r.user().get("id").getAsInt()) throw new Fail("0", "成员不存在");
        return m;
    }
}
