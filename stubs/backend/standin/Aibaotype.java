package standin;

import com.google.gson.JsonArray;

/**
 * Backend stand-in, area Aibaotype (with Jzy's device kinds): the kinds of Bluetooth heat-therapy device the app
 * can add, and the models of each kind, whose aibao_type is the name a device of that model advertises; the
 * themes (covers) a model's devices may show.
 */
class Aibaotype {
    private final Store store;

    Aibaotype(Store store) {
        this.store = store;
    }

    void routes(StandIn s) {
        s.route("Jzy/bluetoothtypeList", r -> {
            r.userOrGuest();
            return Store.array(store.table("bluetooth_types"));
        });
        s.route("Aibaotype/aibaoTypelist", this::aibaoTypelist);
        s.route("Aibaotype/aibaoThemelist", r -> {
            r.userOrGuest();
            String title = r.str("title", "");
            return Store.array(store.where("aibao_themes", t -> title.equals(Store.str(t, "title"))));
        });
    }

    /** The models of the device kind type. */
    private JsonArray aibaoTypelist(Req r) throws Fail {
        r.userOrGuest();
        String type = r.str("type", "");
        return Store.array(store.where("aibao_products", p -> type.equals(Store.str(p, "types"))));
    }
}
