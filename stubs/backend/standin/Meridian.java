package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/** Backend stand-in, area Meridian: the acupoint encyclopedia, meridians and their acupoints, search and details. */
class Meridian {
    private final Store store;

    Meridian(Store store) {
        this.store = store;
    }

    void routes(StandIn s) {
        s.route("Meridian/meridianlist", r -> Store.page(sorted(store.where("meridians", m -> true)), r, 50));
        s.route("Meridian/acupointList", r -> Store.page(sorted(store.where("acupoints", a -> Store.num(a, "meridian_id") == r.num("id", 0))), r, 999));
        s.route("Meridian/searchAcupoint", this::searchAcupoint);
        s.route("Meridian/meridianDetail", r -> find("meridians", r, "经络不存在"));
        s.route("Meridian/acupointDetail", this::acupointDetail);
    }

    private static List<JsonObject> sorted(List<JsonObject> rows) {
        rows.sort(Comparator.<JsonObject>comparingLong(o -> Store.num(o, "sort")).thenComparingLong(o -> Store.num(o, "id")));
        return rows;
    }

    private JsonObject find(String table, Req r, String missing) throws Fail {
        JsonObject row = store.find(table, r.num("id", 0));
        if (row == null) throw new Fail("0", missing);
        return row;
    }

    /** Acupoints whose name or pinyin holds the search word. */
    private JsonArray searchAcupoint(Req r) throws Fail {
        String word = r.need("search", "穴位名称").toLowerCase();
        return Store.page(sorted(store.where("acupoints", a -> Store.str(a, "acupoint_name").contains(word)
                || Store.str(a, "acupoint_py").toLowerCase().contains(word))), r, 15);
    }

    /** An acupoint with the name of its meridian. */
    private JsonObject acupointDetail(Req r) throws Fail {
        JsonObject v = find("acupoints", r, "穴位不存在").deepCopy();
        JsonObject meridian = store.find("meridians", Store.num(v, "meridian_id"));
        v.addProperty("meridian_name", meridian == null ? "" : Store.str(meridian, "meridian_name"));
        return v;
    }
}
