package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.TimeZone;

/**
 * Backend stand-in, area Wallet: membership plans and their purchase, the coin ("道恩币") ledger and its top-up.
 * A purchase or top-up is a row of pay_orders that stays unpaid (status 0): no wallet app pays it here. A paid
 * member order (status 1, as the payment notice would set it) makes its buyer a member for the plan's days; a
 * paid top-up adds ten coins a yuan to the buyer's ledger.
 */
class Wallet {
    static final int COINS_PER_YUAN = 10;
    private final Store store;

    Wallet(Store store) {
        this.store = store;
    }

    void routes(StandIn s) {
        s.route("User/memberList", this::memberList);
        s.route("User/payMember", this::payMember);
        s.route("user/addValue", this::addValue);
        s.route("User/deMoneyList", this::deMoneyList);
    }

    /** The caller's level and its end (0 and 0 for no membership), and the plans with their courses. */
    private JsonObject memberList(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        long end = 0;
        int level = 0;
        for (JsonObject o : paid(uid, "member")) {
            JsonObject plan = plan(Store.str(o, "level"));
            if (plan == null) continue;
            // a renewal adds its days to a membership that has not run out yet
            end = Math.max(end, Store.num(o, "pay_time")) + Store.num(plan, "time") * 86400L;
            level = Store.num(plan, "level");
        }
        JsonObject out = new JsonObject();
        out.addProperty("level", end > Store.now() ? level : 0);
        out.addProperty("level_time", end > Store.now() ? end : 0);
        JsonArray plans = new JsonArray();
        for (JsonObject p : store.table("member_plans")) {
            JsonObject v = p.deepCopy();
            JsonArray courses = new JsonArray();
            for (JsonElement id : p.getAsJsonArray("course_ids")) {
                JsonObject c = store.find("courses", id.getAsInt());
                if (c != null) courses.add(c);
            }
            v.remove("course_ids");
            v.add("course", courses);
            plans.add(v);
        }
        out.add("list", plans);
        return out;
    }

    /** An unpaid order for the plan of level type, paid by pay_type 1 (WeChat) or 2 (Alipay). */
    private JsonObject payMember(Req r) throws Fail {
        JsonObject plan = plan(r.need("type", "会员类型"));
        if (plan == null) throw new Fail("0", "会员类型不存在");
        return order(r, "member", Store.num(plan, "money"), r.num("pay_type", 1), Store.str(plan, "level"));
    }

    /** An unpaid top-up of money yuan, paid by type 1 (WeChat) or 2 (Alipay). */
    private JsonObject addValue(Req r) throws Fail {
        int money = r.num("money", 0);
        if (money <= 0) throw new Fail("0", "请输入充值金额");
        return order(r, "recharge", money, r.num("type", 1), "");
    }

    private JsonObject order(Req r, String kind, int money, int payType, String level) throws Fail {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", r.user().get("id").getAsInt());
        o.addProperty("kind", kind);
        o.addProperty("money", money);
        o.addProperty("level", level);
        o.addProperty("pay_type", payType);
        o.addProperty("status", 0);
        o.addProperty("create_time", Store.now());
        o = store.insert("pay_orders", o);
        String orderNo = "PAY" + Store.now() + o.get("id").getAsInt();
        o.addProperty("order_no", orderNo);
        // what the app hands to the WeChat or Alipay SDK; neither can pay it here
        JsonObject pay = new JsonObject();
        pay.addProperty("appid", "wx-standin");
        pay.addProperty("partnerid", "standin");
        pay.addProperty("prepayid", orderNo);
        pay.addProperty("noncestr", orderNo);
        pay.addProperty("timestamp", Store.now());
        pay.addProperty("package", "Sign=WXPay");
        pay.addProperty("sign", "unsigned");
        pay.addProperty("order_string", "out_trade_no=" + orderNo + "&total_amount=" + money);
        return pay;
    }

    /**
     * The caller's coin balance and ledger, the latest first, grouped by month; type 0 all, 1 top-ups, 2 courses,
     * 4 gifts; year and month (both non-zero) keep that month only. Pages count records.
     */
    private JsonObject deMoneyList(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        int type = r.num("type", 0);
        int year = r.num("year", 0);
        int month = r.num("month", 0);
        List<JsonObject> all = ledger(uid);
        BigDecimal balance = BigDecimal.ZERO;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : all) {
            BigDecimal m = new BigDecimal(Store.str(c, "money"));
            balance = Store.num(c, "type") == 1 ? balance.add(m) : balance.subtract(m);
            Calendar t = time(Store.num(c, "create_time"));
            if (type != 0 && Store.num(c, "flow_type") != type) continue;
            if (year != 0 && month != 0 && (t.get(Calendar.YEAR) != year || t.get(Calendar.MONTH) + 1 != month)) continue;
            rows.add(c);
        }
        rows.sort(Comparator.<JsonObject>comparingLong(o -> Store.num(o, "create_time")).reversed());
        JsonArray groups = new JsonArray();
        JsonObject group = null;
        for (JsonElement e : Store.page(rows, r, 15)) {
            Calendar t = time(Store.num(e.getAsJsonObject(), "create_time"));
            if (group == null || Store.num(group, "year") != t.get(Calendar.YEAR) || Store.num(group, "month") != t.get(Calendar.MONTH) + 1) {
                group = new JsonObject();
                group.addProperty("year", t.get(Calendar.YEAR));
                group.addProperty("month", t.get(Calendar.MONTH) + 1);
                group.add("mlist", new JsonArray());
                groups.add(group);
            }
            group.getAsJsonArray("mlist").add(e);
        }
        JsonObject out = new JsonObject();
        out.addProperty("money", balance.toPlainString());
        out.add("list", groups);
        return out;
    }

    /** The caller's coin records: the kept ones and one for each paid top-up. */
    private List<JsonObject> ledger(int uid) {
        List<JsonObject> all = new ArrayList<>(store.where("coin_records", c -> Store.num(c, "user_id") == uid));
        for (JsonObject o : paid(uid, "recharge")) {
            JsonObject c = new JsonObject();
            c.addProperty("type", 1);
            c.addProperty("flow_type", 1);
            c.addProperty("money", String.valueOf(Store.num(o, "money") * COINS_PER_YUAN));
            c.addProperty("content", "充值");
            c.addProperty("order_no", Store.str(o, "order_no"));
            c.addProperty("create_time", Store.num(o, "pay_time"));
            all.add(c);
        }
        return all;
    }

    /** The caller's paid orders of one kind, oldest first; pay_time is set with status 1, or is the order's time. */
    private List<JsonObject> paid(int uid, String kind) {
        List<JsonObject> rows = store.where("pay_orders", o -> Store.num(o, "user_id") == uid
                && kind.equals(Store.str(o, "kind")) && Store.num(o, "status") == 1);
        for (JsonObject o : rows) if (!o.has("pay_time")) o.addProperty("pay_time", Store.num(o, "create_time"));
        rows.sort(Comparator.comparingLong(o -> Store.num(o, "pay_time")));
        return rows;
    }

    private JsonObject plan(String level) {
        for (JsonObject p : store.table("member_plans")) if (level.equals(Store.str(p, "level"))) return p;
        return null;
    }

    private static Calendar time(long seconds) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
        c.setTimeInMillis(seconds * 1000L);
        return c;
    }
}
