package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;


/** Backend stand-in, area Offline: the partner stores (seeded), listed by offset and shown one by one. */
class Offline {
    private final Store store;

    Offline(Store store) {
        this.store = store;
    }

    void routes(StandIn s) {
        s.route("user/offlineStore", this::offlineStore);
        s.route("User/offlineStoreSee", this::offlineStoreSee);
    }

    /** limit stores from the start-th on (start counts rows here, as the store list sends it). */
    private JsonArray offlineStore(Req r) throws Fail {
        r.userOrGuest();
        return Store.offsetPage(store.table("offline_stores"), r, 10);
    }

    private JsonObject offlineStoreSee(Req r) throws Fail {
        r.userOrGuest();
        JsonObject s = store.find("offline_stores", r.num("id", 0));
        if (s == null) throw new Fail("0", "门店不存在");
        return s;
    }
}
