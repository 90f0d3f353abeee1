package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Backend stand-in, area Lease: the aibao cabinets' stations, found by the distance from the location the
 * request gives, and the caller's rentals. A rental's order goes 1 (made, the cabinet ejects the aibao),
 * 2 (taken away), 3 (given back, to pay: the fee comes from its times and the rule below), 4 (paid). The
 * cabinet tells the app over its socket what it did. Money moves as rows of lease_flows: top-ups of the
 * deposit or the balance (counted once paid), payments from the balance and withdrawals. A cabinet's
 * administrators (with its password) open its doors and locks; the cabinet counts what they take out or put in.
 * A rental without the deposit goes through WeChat's pay-score: its service order (lease_bills) is CREATED until
 * WeChat tells that its user confirmed it (state DOING, which a run playing WeChat sets), and the rental then starts.
 */
class Lease {
    /** The deposit a rental needs, the rent for each hour begun, and the price of the parts (艾宝伴侣). */
    static final int DEPOSIT = 99;
    static final int HOUR_PRICE = 2;
    static final int PARTS_PRICE = 5;
    static final String BILL_RULE = "每小时" + HOUR_PRICE + "元，不足1小时按1小时计；艾宝伴侣" + PARTS_PRICE + "元";
    /** How long the cabinet takes to eject an aibao, or to take one back, in milliseconds. */
    static final long CABINET_MS = 800;

    private final Store store;
    private StandIn standIn;

    Lease(Store store) {
        this.store = store;
    }

    void routes(StandIn s) {
        standIn = s;
        s.route("Lease/mynearbyst", this::mynearbyst);
        s.route("Lease/nearbyst", this::nearbyst);
        s.route("Lease/stationInfo", this::stationInfo);
        s.route("lease/homeOrder", this::homeOrder);
        s.route("Lease/leaseInfo", this::leaseInfo);
        s.route("lease/addValue", r -> addValue(r, "deposit"));
        s.route("lease/addValueAccount", r -> addValue(r, "balance"));
        s.route("Lease/createOrder", this::createOrder);
        s.route("lease/createBillOrder", this::createBillOrder);
        s.route("Lease/queryBillOrder", this::queryBillOrder);
        s.route("Lease/codeFromBack", this::codeFromBack);
        s.route("Lease/confirmOrder", this::confirmOrder);
        s.route("Lease/orderInfo", this::confirmOrder);
        s.route("Lease/orderList", this::orderList);
        s.route("lease/getHelpImg", r -> helps(r, "lease_help_imgs"));
        s.route("Lease/walletInfo", this::walletInfo);
        s.route("Lease/withdrawal", this::withdrawal);
        s.route("Lease/userFlow", this::userFlow);
        s.route("Lease/verifyadmin", this::verifyadmin);
        s.route("Lease/deviceInfo", this::deviceInfo);
        s.route("Lease/adminLeaseInfo", this::adminLeaseInfo);
        s.route("Lease/deviceError", this::deviceError);
        for (String op : new String[]{"openAimen", "closeAimen", "openHcmen", "overHcmen", "openUplock", "openDownlock",
                "openHoulock", "changeAibao", "changeErrorAiBao"}) {
            s.route("Lease/" + op, r -> operate(r, op));
        }
        s.route("Lease/payOrder", this::payOrder);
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
        double lat1Rad = Math.toRadians(lat1), lat2Rad = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((lat2Rad - lat1Rad) / 2), 2)
                + Math.cos(lat1Rad) * Math.cos(lat2Rad) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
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
    JsonObject homeOrder(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        List<JsonObject> open = store.where("lease_orders", o -> Store.num(o, "user_id") == uid && Store.num(o, "order_status") != 4);
        open.sort(Comparator.<JsonObject>comparingLong(o -> Store.num(o, "create_time")).reversed());
        return open.isEmpty() ? new JsonObject() : open.get(0);
    }

    JsonObject cabinet(String deviceId) throws Fail {
        for (JsonObject c : store.table("cabinets")) if (deviceId.equals(Store.str(c, "device_id"))) return c;
        throw new Fail("0", "柜机不存在");
    }

    /** What the caller paid and spent: {deposit, balance}. */
    JsonObject wallet(int uid) {
        double deposit = 0, balance = 0;
        for (JsonObject f : store.where("lease_flows", f -> Store.num(f, "user_id") == uid && Store.num(f, "is_pay") == 1)) {
            double money = f.get("money").getAsDouble();
            String kind = Store.str(f, "kind");
            if ("deposit".equals(kind)) deposit += money;
            else if ("withdraw".equals(kind)) deposit -= money;
            else if ("balance".equals(kind)) balance += money;
            else if ("order".equals(kind) && Store.num(f, "pay_type") == 2 || "withdraw_balance".equals(kind)) balance -= money;
        }
        JsonObject w = new JsonObject();
        w.addProperty("deposit", deposit);
        w.addProperty("balance", balance);
        return w;
    }

    /** The cabinet's station with the rental's terms, and whether the caller's deposit covers a rental. */
    private JsonObject leaseInfo(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        JsonObject cab = cabinet(r.str("device_id", ""));
        JsonObject v = station(Store.str(cab, "station_no")).deepCopy();
        v.addProperty("device_id", Store.str(cab, "device_id"));
        v.addProperty("lng", Store.str(v, "lng"));
        v.addProperty("lat", Store.str(v, "lat"));
        v.addProperty("hc_free_num", Store.num(v, "hc_free_num"));
        v.addProperty("hc_money", String.valueOf(PARTS_PRICE));
        v.addProperty("deposit", DEPOSIT);
        v.addProperty("is_deposit", wallet(uid).get("deposit").getAsDouble() >= DEPOSIT ? 1 : 0);
        v.addProperty("bill_rule", BILL_RULE);
        v.addProperty("rent_rule", "押金" + DEPOSIT + "元，归还后可提现");
        v.addProperty("config_ins", "艾宝伴侣为随艾宝一同租借的配件");
        return v;
    }

    /** A top-up of the deposit or the balance: unpaid until the wallet app pays it, answered as the pay SDK's order. */
    private JsonObject addValue(Req r, String kind) throws Fail {
        int uid = r.user().get("id").getAsInt();
        double money;
        try {
            money = Double.parseDouble(r.need("money", "金额"));
        } catch (NumberFormatException e) {
            throw new Fail("0", "金额有误");
        }
        if (money <= 0) throw new Fail("0", "金额有误");
        JsonObject f = new JsonObject();
        f.addProperty("user_id", uid);
        f.addProperty("kind", kind);
        f.addProperty("money", money);
        f.addProperty("pay_type", r.num("type", 1));
        f.addProperty("is_pay", 0);
        f.addProperty("create_time", Store.now());
        f = store.insert("lease_flows", f);
        JsonObject data = new JsonObject();
        data.add("wx_string", wxPay("LF" + f.get("id").getAsInt()));
        data.addProperty("trade_string", "out_trade_no=LF" + f.get("id").getAsInt() + "&total_amount=" + money);
        return data;
    }

    /** A rental from the cabinet device_id: the deposit must be paid and the cabinet must hold an aibao. */
    private JsonObject createOrder(Req r) throws Fail {
        if (wallet(r.user().get("id").getAsInt()).get("deposit").getAsDouble() < DEPOSIT) throw new Fail("0", "请先缴纳押金");
        rent(r, cabinet(r.str("device_id", "")), r.num("have_hc", 0));
        return r.body.deepCopy();
    }

    /** Starts the caller's rental from the cabinet cab (with the parts when haveHc is 1): the cabinet ejects the aibao. */
    private JsonObject rent(Req r, JsonObject cab, int haveHc) throws Fail {
        int uid = r.user().get("id").getAsInt();
        JsonObject st = rentable(r, cab);
        int hc = haveHc == 1 && Store.num(st, "hc_free_num") > 0 ? 1 : 0;
        JsonObject o = new JsonObject();
        o.addProperty("order_no", "AB" + System.nanoTime());
        o.addProperty("user_id", uid);
        o.addProperty("mobile", Store.str(r.user(), "mobile"));
        o.addProperty("device_id", Store.str(cab, "device_id"));
        o.addProperty("station_no", Store.str(st, "station_no"));
        o.addProperty("station_name", Store.str(st, "station_name"));
        o.addProperty("station_address", Store.str(st, "station_address"));
        o.addProperty("ab_sn", "SN" + Store.str(cab, "device_id") + "-" + Store.num(st, "ab_free_num"));
        o.addProperty("order_status", 1);
        o.addProperty("have_hc", hc);
        o.addProperty("create_time", Store.now());
        o.addProperty("order_create_time", Store.now());
        o.addProperty("bill_rule", BILL_RULE);
        o.addProperty("is_pay", 0);
        o.addProperty("is_return", 0);
        store.insert("lease_orders", o);
        st.addProperty("ab_free_num", Store.num(st, "ab_free_num") - 1);
        st.addProperty("kc_free_num", Store.num(st, "kc_free_num") + 1);
        if (hc == 1) st.addProperty("hc_free_num", String.valueOf(Store.num(st, "hc_free_num") - 1));
        String no = Store.str(o, "order_no");
        standIn.cabinetSend(uid, "abOut", no, 1, CABINET_MS);
        standIn.cabinetSend(uid, "abTake", no, 1, 2 * CABINET_MS, () -> o.addProperty("order_status", 2));
        return o;
    }

    /** The station of the cabinet cab, once the caller has no rental unfinished and the cabinet holds an aibao. */
    private JsonObject rentable(Req r, JsonObject cab) throws Fail {
        JsonObject st = station(Store.str(cab, "station_no"));
        if (!homeOrder(r).entrySet().isEmpty()) throw new Fail("0", "您有未完成的订单");
        if (Store.num(st, "ab_free_num") <= 0) throw new Fail("0", "该柜机暂无可租借的艾宝");
        return st;
    }

    /**
     * A pay-score rental from the cabinet device_id, without the deposit: its service order, CREATED, with what
     * WeChat's business view takes to have the user confirm it (param).
     */
    private JsonObject createBillOrder(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        rentable(r, cabinet(r.str("device_id", "")));
        JsonObject b = new JsonObject();
        b.addProperty("out_order_no", "PS" + System.nanoTime());
        b.addProperty("user_id", uid);
        b.addProperty("device_id", r.str("device_id", ""));
        b.addProperty("have_hc", r.num("have_hc", 0));
        b.addProperty("service_introduction", "艾宝租借");
        b.addProperty("state", "CREATED");
        b.addProperty("create_time", Store.now());
        store.insert("lease_bills", b);
        JsonObject data = b.deepCopy();
        data.addProperty("param", "mch_id=standin&package=" + Store.str(b, "out_order_no") + "&timestamp=" + Store.now()
                + "&nonce_str=" + Long.toHexString(System.nanoTime()) + "&sign_type=HMAC-SHA256&sign=" + Integer.toHexString(b.hashCode()));
        return data;
    }

    /** The caller's pay-score order order_no; once WeChat has it DOING, its rental starts (once). */
    private JsonObject queryBillOrder(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        String no = r.need("order_no", "订单号");
        for (JsonObject b : store.where("lease_bills", b -> Store.num(b, "user_id") == uid && no.equals(Store.str(b, "out_order_no")))) {
            if ("DOING".equals(Store.str(b, "state")) && !b.has("order_no")) {
                b.addProperty("order_no", Store.str(rent(r, cabinet(Store.str(b, "device_id")), Store.num(b, "have_hc")), "order_no"));
            }
            return b.deepCopy();
        }
        throw new Fail("0", "订单不存在");
    }

    /** The caller gives the aibao back at the cabinet device_id: it opens a slot, takes the aibao and ends the rent. */
    private JsonArray codeFromBack(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        JsonObject cab = cabinet(r.str("device_id", ""));
        JsonObject st = station(Store.str(cab, "station_no"));
        JsonObject o = homeOrder(r);
        if (Store.num(o, "order_status") != 2) throw new Fail("0", "没有租借中的订单");
        if (Store.num(st, "kc_free_num") <= 0) throw new Fail("0", "该柜机无空余卡槽");
        standIn.cabinetSend(uid, "abBack", Store.str(o, "order_no"), 1, CABINET_MS, () -> {
            st.addProperty("kc_free_num", Store.num(st, "kc_free_num") - 1);
            st.addProperty("ab_free_num", Store.num(st, "ab_free_num") + 1);
            o.addProperty("return_name", Store.str(st, "station_name"));
            o.addProperty("return_address", Store.str(st, "station_address"));
            o.addProperty("end_time", Store.now());
            o.addProperty("return_time", Store.now());
            o.addProperty("is_return", 1);
            o.addProperty("order_status", 3);
            bill(o);
        });
        return new JsonArray();
    }

    /** The fee from the rental's start to its end (or now): every hour begun, and the parts. */
    static void bill(JsonObject o) {
        long end = Store.num(o, "end_time") > 0 ? Store.num(o, "end_time") : Store.now();
        long seconds = Math.max(0, end - Store.num(o, "create_time"));
        long hours = Math.max(1, (seconds + 3599) / 3600);
        double rent = hours * HOUR_PRICE;
        double hc = Store.num(o, "have_hc") == 1 ? PARTS_PRICE : 0;
        o.addProperty("used_time", String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
        o.addProperty("rent_money", rent);
        o.addProperty("hc_money", hc);
        o.addProperty("order_money", rent + hc);
    }

    private JsonObject order(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        String no = r.need("order_no", "订单号");
        for (JsonObject o : store.where("lease_orders", o -> Store.num(o, "user_id") == uid && no.equals(Store.str(o, "order_no")))) {
            if (Store.num(o, "order_status") < 3) bill(o);
            return o;
        }
        throw new Fail("0", "订单不存在");
    }

    /** The order with its fee up to now (Lease/confirmOrder and Lease/orderInfo). */
    private JsonObject confirmOrder(Req r) throws Fail {
        return order(r).deepCopy();
    }

    /** Pays a returned order: from the balance (type 2) at once, by WeChat (1) or Alipay (3) once the wallet app pays. */
    private JsonObject payOrder(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        JsonObject o = order(r);
        if (Store.num(o, "order_status") != 3) throw new Fail("0", "订单无需支付");
        int type = r.num("pay_type", 1);
        double money = o.get("order_money").getAsDouble();
        if (type == 2 && wallet(uid).get("balance").getAsDouble() < money) throw new Fail("0", "余额不足");
        JsonObject f = new JsonObject();
        f.addProperty("user_id", uid);
        f.addProperty("kind", "order");
        f.addProperty("money", money);
        f.addProperty("pay_type", type);
        f.addProperty("order_no", Store.str(o, "order_no"));
        f.addProperty("is_pay", type == 2 ? 1 : 0);
        f.addProperty("create_time", Store.now());
        store.insert("lease_flows", f);
        if (type == 2) {
            o.addProperty("is_pay", 1);
            o.addProperty("pay_time", String.valueOf(Store.now()));
            o.addProperty("order_status", 4);
        }
        JsonObject data = wxPay(Store.str(o, "order_no"));
        data.addProperty("trade_string", "out_trade_no=" + Store.str(o, "order_no") + "&total_amount=" + money);
        return data;
    }

    /** The order WeChat Pay's SDK takes, for the payment outTradeNo; no wallet app is here to pay it. */
    static JsonObject wxPay(String outTradeNo) {
        JsonObject p = new JsonObject();
        p.addProperty("appid", "wx-standin");
        p.addProperty("partnerid", "standin");
        p.addProperty("prepayid", "prepay-" + outTradeNo);
        p.addProperty("noncestr", Long.toHexString(System.nanoTime()));
        p.addProperty("timestamp", Store.now());
        p.addProperty("package", "Sign=WXPay");
        p.addProperty("sign", Integer.toHexString(outTradeNo.hashCode()));
        return p;
    }

    /** The caller's rentals, the latest first, each with its fee up to now. */
    private JsonArray orderList(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        List<JsonObject> rows = store.where("lease_orders", o -> Store.num(o, "user_id") == uid);
        rows.sort(Comparator.<JsonObject>comparingLong(o -> Store.num(o, "create_time")).reversed());
        for (JsonObject o : rows) if (Store.num(o, "order_status") < 3) bill(o);
        return Store.page(rows, r, 15);
    }

    /** The help entries (questions and answers, or pictures) of one type, as {list}. */
    private JsonObject helps(Req r, String table) throws Fail {
        r.userOrGuest();
        int type = r.num("type", 1);
        JsonObject data = new JsonObject();
        data.add("list", Store.array(store.where(table, h -> Store.num(h, "type") == type)));
        return data;
    }

    /** The paid deposit (deposit_money), the deposit a rental needs (deposit) and the balance (mini_money). */
    private JsonObject walletInfo(Req r) throws Fail {
        JsonObject w = wallet(r.user().get("id").getAsInt());
        JsonObject data = new JsonObject();
        data.addProperty("deposit_money", w.get("deposit").getAsDouble());
        data.addProperty("deposit", DEPOSIT);
        data.addProperty("mini_money", w.get("balance").getAsDouble());
        return data;
    }

    /** Withdraws the whole deposit and balance; not while a rental is open. */
    private JsonObject withdrawal(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        if (!homeOrder(r).entrySet().isEmpty()) throw new Fail("0", "您有未完成的订单，暂不能提现");
        JsonObject w = wallet(uid);
        double total = 0;
        for (String from : new String[]{"deposit", "balance"}) {
            double money = w.get(from).getAsDouble();
            if (money <= 0) continue;
            JsonObject f = new JsonObject();
            f.addProperty("user_id", uid);
            f.addProperty("kind", "deposit".equals(from) ? "withdraw" : "withdraw_balance");
            f.addProperty("money", money);
            f.addProperty("is_pay", 1);
            f.addProperty("create_time", Store.now());
            store.insert("lease_flows", f);
            total += money;
        }
        if (total <= 0) throw new Fail("0", "暂无可提现的金额");
        JsonObject data = new JsonObject();
        data.addProperty("money", total);
        return data;
    }

    /**
     * The caller's paid money moves, the latest first: type 1 top-up, 2 withdrawal, 3 spending; from 1 WeChat,
     * 2 Alipay, 3 balance, 4 deposit.
     */
    private JsonArray userFlow(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        List<JsonObject> rows = store.where("lease_flows", f -> Store.num(f, "user_id") == uid && Store.num(f, "is_pay") == 1);
        rows.sort(Comparator.<JsonObject>comparingLong(f -> Store.num(f, "create_time")).reversed()
                .thenComparing(Comparator.<JsonObject>comparingInt(f -> Store.num(f, "id")).reversed()));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : rows) {
            String kind = Store.str(f, "kind");
            int payType = Store.num(f, "pay_type");
            JsonObject v = new JsonObject();
            v.addProperty("order", Store.str(f, "order_no").isEmpty() ? "LF" + Store.num(f, "id") : Store.str(f, "order_no"));
            v.addProperty("type", kind.startsWith("withdraw") ? 2 : "order".equals(kind) ? 3 : 1);
            // an order's pay_type is the pay screen's: 1 WeChat, 2 balance, 3 Alipay
            if ("order".equals(kind)) payType = payType == 2 ? 3 : payType == 3 ? 2 : 1;
            v.addProperty("from", "withdraw".equals(kind) ? 4 : "withdraw_balance".equals(kind) ? 3 : payType);
            v.addProperty("money", Store.str(f, "money"));
            v.addProperty("create_time", Store.num(f, "create_time"));
            out.add(v);
        }
        return Store.page(out, r, 15);
    }

    /** The cabinet device_id, when the caller administers it. */
    private JsonObject administered(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        JsonObject cab = cabinet(r.str("device_id", ""));
        for (JsonElement a : cab.getAsJsonArray("admins")) if (a.getAsInt() == uid) return cab;
        throw new Fail("0", "您不是该柜机的管理员");
    }

    private JsonArray verifyadmin(Req r) throws Fail {
        JsonObject cab = administered(r);
        if (!r.need("password", "设备密码").equals(Store.str(cab, "password"))) throw new Fail("0", "设备密码错误");
        return new JsonArray();
    }

    /** The cabinet's places (ab_num, hc_num) and what it holds now. */
    private JsonObject deviceInfo(Req r) throws Fail {
        JsonObject cab = administered(r);
        JsonObject st = station(Store.str(cab, "station_no"));
        JsonObject data = new JsonObject();
        data.addProperty("ab_num", Store.num(cab, "ab_num"));
        data.addProperty("hc_num", Store.num(cab, "hc_num"));
        data.addProperty("ab_free_num", Store.num(st, "ab_free_num"));
        data.addProperty("hc_free_num", Store.num(st, "hc_free_num"));
        data.addProperty("kc_free_num", Store.num(st, "kc_free_num"));
        data.addProperty("amount_num", Store.num(st, "amount_num"));
        data.addProperty("status", 1);
        data.addProperty("is_online", 1);
        return data;
    }

    /**
     * A maintenance command: taking every aibao out (changeAibao) empties the cabinet; refilling (openAimen,
     * openHcmen) fills its places; the doors and locks are noted in the cabinet's log.
     */
    private JsonArray operate(Req r, String op) throws Fail {
        JsonObject cab = administered(r);
        JsonObject st = station(Store.str(cab, "station_no"));
        if ("changeAibao".equals(op)) {
            st.addProperty("kc_free_num", Store.num(st, "kc_free_num") + Store.num(st, "ab_free_num"));
            st.addProperty("ab_free_num", 0);
        } else if ("openAimen".equals(op)) {
            st.addProperty("ab_free_num", Store.num(cab, "ab_num"));
            st.addProperty("kc_free_num", 0);
        } else if ("openHcmen".equals(op)) {
            st.addProperty("hc_free_num", String.valueOf(Store.num(cab, "hc_num")));
        }
        if (!cab.has("log")) cab.add("log", new JsonArray());
        cab.getAsJsonArray("log").add(op);
        return new JsonArray();
    }

    /** The station of the cabinet device_id, for a fault report. */
    private JsonObject adminLeaseInfo(Req r) throws Fail {
        r.user();
        return station(Store.str(cabinet(r.str("device_id", "")), "station_no")).deepCopy();
    }

    private JsonArray deviceError(Req r) throws Fail {
        JsonObject f = new JsonObject();
        f.addProperty("user_id", r.user().get("id").getAsInt());
        f.addProperty("device_id", Store.str(cabinet(r.str("device_id", "")), "device_id"));
        f.addProperty("error", r.need("error", "故障描述"));
        f.addProperty("create_time", Store.now());
        store.insert("cabinet_faults", f);
        return new JsonArray();
    }
}
