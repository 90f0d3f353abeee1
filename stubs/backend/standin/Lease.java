package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Backend stand-in, area Lease: the aibao cabinets' stations, found by the distance from the location the
 * request gives, and the caller's current rental.
 */
class Lease {
    private final Store store;

    Lease(Store store) {
        this.store = store;
    }

    void routes(StandIn s) {
        s.route("Lease/mynearbyst", this::mynearbyst);
        s.route("Lease/nearbyst", this::nearbyst);
        s.route("Lease/stationInfo", this::stationInfo);
        s.route("lease/homeOrder", this::homeOrder);
    }

    /** Every station with its distance in metres from lng/lat, the nearest first. */
    private List<JsonObject> byDistance(Req r) {
        double lng = Double.parseDouble(r.str("lng", "0"));
        double lat = Double.parseDouble(r.str("lat", "0"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject st : store.table("stations")) {
            JsonObject v = st.deepCopy();
            v.addProperty("distance", (int) Math.round(metres(lng, lat, st.get("lng").getAsDouble(), st.get("lat").getAsDouble())));
            out.add(v);
        }
        out.sort(Comparator.comparingInt(o -> Store.num(o, "distance")));
        return out;
    }

    /** Great-circle distance on a sphere of the earth's mean radius. */
    static double metres(double lng1, double lat1, double lng2, double lat2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    /** The stations around the map's centre, for its markers. */
    private JsonArray mynearbyst(Req r) throws Fail {
        r.userOrGuest();
        return Store.array(byDistance(r));
    }

    /** One page of the stations around lng/lat, as {list}. */
    private JsonObject nearbyst(Req r) throws Fail {
        r.userOrGuest();
        JsonObject data = new JsonObject();
        data.add("list", Store.page(byDistance(r), r, 15));
        return data;
    }

    private JsonObject stationInfo(Req r) throws Fail {
        r.userOrGuest();
        JsonObject st = station(r.str("station_no", ""));
        if (st == null) throw new Fail("0", "站点不存在");
        return st.deepCopy();
    }

    JsonObject station(String stationNo) {
        for (JsonObject st : store.table("stations")) if (stationNo.equals(Store.str(st, "station_no"))) return st;
        return null;
    }

    /** The caller's rental that is not finished (status 4 is done), or an empty object (status 0) when none. */
    private JsonObject homeOrder(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        List<JsonObject> open = store.where("lease_orders", o -> Store.num(o, "user_id") == uid && Store.num(o, "order_status") != 4);
        open.sort(Comparator.<JsonObject>comparingLong(o -> Store.num(o, "create_time")).reversed());
        return open.isEmpty() ? new JsonObject() : open.get(0);
    }
}
