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
 * paid top-up adds ten coins a yuan to the buyer's ledger. Earnings: the balance is the user's money; a withdrawal
 * to a bound WeChat or Alipay account, checked by the withdraw password (three wrong tries lock it), lowers it by
 * the amount, less the fee rate of the seed's withdraw setting, and is kept as a record (status 0: under review).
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
        s.route("User/walletDetails", this::walletDetails);
        s.route("Extend/withdrawalFee", r -> store.seedObject("withdraw"));
        s.route("user/getBindStatus", this::getBindStatus);
        s.route("user/bindAlipayAccount", this::bindAlipayAccount);
        s.route("user/unbindAlipayAccount", this::unbindAlipayAccount);
        s.route("user/bindWechatAccount", this::bindWechatAccount);
        s.route("User/unbindWechatAccount", this::unbindWechatAccount);
        s.route("User/safeSetting", this::safeSetting);
        s.route("User/withdrawalPd", this::withdrawalPd);
        s.route("User/UpwithdrawalPd", this::upWithdrawalPd);
        s.route("User/withdrawal", this::withdrawal);
        s.route("User/withdrawalList", this::withdrawalList);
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
        JsonObject pay = Lease.wxPay(orderNo);
        pay.addProperty("order_string", "out_trade_no=" + orderNo + "&total_amount=" + money);
        return pay;
    }

    /** The caller's coin balance and ledger (type 1 top-ups, 2 courses, 4 gifts), as months() pages it. */
    private JsonObject deMoneyList(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        List<JsonObject> all = ledger(uid);
        BigDecimal balance = BigDecimal.ZERO;
        for (JsonObject c : all) {
            BigDecimal m = new BigDecimal(Store.str(c, "money"));
            balance = Store.num(c, "type") == 1 ? balance.add(m) : balance.subtract(m);
        }
        JsonObject out = months(all, r);
        out.addProperty("money", balance.toPlainString());
        return out;
    }

    /**
     * One page of records (pages count records) of the request's type (their flow_type; 0 all), year and month
     * (both non-zero: that month only), the latest first, as list: [{year, month, mlist}].
     */
    private static JsonObject months(List<JsonObject> all, Req r) {
        int type = r.num("type", 0);
        int year = r.num("year", 0);
        int month = r.num("month", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : all) {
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

    /**
     * The caller's balance, its parts by kind (fymoney goods commission 1, zjmoney rental commission 5, gfmoney
     * gifts 3, dhmoney sales 2) and the earnings ledger grouped by month like deMoneyList (type 4: withdrawals).
     */
    private JsonObject walletDetails(Req r) throws Fail {
        JsonObject user = r.user();
        int uid = user.get("id").getAsInt();
        List<JsonObject> all = store.where("earnings", c -> Store.num(c, "user_id") == uid);
        JsonObject out = months(all, r);
        out.addProperty("money", money(user).toPlainString());
        String[] parts = {"", "fymoney", "dhmoney", "gfmoney", "", "zjmoney"};
        for (int type = 1; type < parts.length; type++) {
            if (parts[type].isEmpty()) continue;
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject c : all) {
                if (Store.num(c, "flow_type") == type && Store.num(c, "type") == 1) sum = sum.add(new BigDecimal(Store.str(c, "money")));
            }
            out.addProperty(parts[type], sum.toPlainString());
        }
        return out;
    }

    /** The caller's balance and withdraw accounts of one type: 1 WeChat, 2 Alipay. */
    private JsonObject getBindStatus(Req r) throws Fail {
        JsonObject user = r.user();
        int uid = user.get("id").getAsInt();
        int type = r.num("type", 1);
        JsonObject out = new JsonObject();
        out.addProperty("money", money(user));
        out.add("list", Store.array(accounts(uid, type)));
        return out;
    }

    private JsonArray bindAlipayAccount(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        String account = r.need("alipay_account", "支付宝账户");
        String name = r.need("alipay_realname", "真实姓名");
        for (JsonObject a : accounts(uid, 2)) {
            if (account.equals(Store.str(a, "alipay_account"))) throw new Fail("0", "该支付宝账户已绑定");
        }
        JsonObject a = new JsonObject();
        a.addProperty("user_id", uid);
        a.addProperty("type", 2);
        a.addProperty("alipay_account", account);
        a.addProperty("alipay_realname", name);
        a.addProperty("status", 1);
        store.insert("withdraw_accounts", a);
        return new JsonArray();
    }

    private JsonArray unbindAlipayAccount(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        String account = r.need("alipay_account", "支付宝账户");
        store.table("withdraw_accounts").removeIf(a -> Store.num(a, "user_id") == uid && Store.num(a, "type") == 2
                && account.equals(Store.str(a, "alipay_account")));
        return new JsonArray();
    }

    /** One WeChat account a user: binding another replaces it. */
    private JsonArray bindWechatAccount(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        JsonObject a = new JsonObject();
        a.addProperty("user_id", uid);
        a.addProperty("type", 1);
        a.addProperty("openid", r.need("openid", "openid"));
        a.addProperty("wxnickname", r.str("wxnickname", ""));
        a.addProperty("wxavatar", r.str("wxavatar", ""));
        a.addProperty("status", 1);
        unbindWechatAccount(r);
        store.insert("withdraw_accounts", a);
        return new JsonArray();
    }

    private JsonArray unbindWechatAccount(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        store.table("withdraw_accounts").removeIf(a -> Store.num(a, "user_id") == uid && Store.num(a, "type") == 1);
        return new JsonArray();
    }

    /** Whether the caller has a withdraw password (is_setting 1), and the mobile a reset code goes to. */
    private JsonObject safeSetting(Req r) throws Fail {
        JsonObject user = r.user();
        JsonObject out = new JsonObject();
        out.addProperty("is_setting", Store.str(user, "withdraw_password").isEmpty() ? 0 : 1);
        out.addProperty("moblie", Store.str(user, "mobile"));
        return out;
    }

    /** Sets the withdraw password: the first time, or after the mobile's SMS code was checked. */
    private JsonArray withdrawalPd(Req r) throws Fail {
        JsonObject user = r.user();
        String password = r.need("password", "提现密码");
        if (!password.matches("\\d{6}")) throw new Fail("0", "请输入6位数字提现密码");
        user.addProperty("withdraw_password", password);
        user.addProperty("withdraw_errors", 0);
        return new JsonArray();
    }

    private JsonArray upWithdrawalPd(Req r) throws Fail {
        JsonObject user = r.user();
        String old = r.need("oldpassword", "当前密码");
        String password = r.need("newpassword", "新密码");
        if (!old.equals(Store.str(user, "withdraw_password"))) throw new Fail("0", "当前密码错误");
        if (!password.matches("\\d{6}")) throw new Fail("0", "请输入6位数的新密码");
        user.addProperty("withdraw_password", password);
        return new JsonArray();
    }

    /**
     * Withdraws money to the caller's account of type 1 (WeChat) or 2 (Alipay, the one named by alipay_account).
     * Errors the app shows in a dialog: 10001 a wrong password, 10002 the third wrong one (locked), 10003 locked.
     */
    private JsonObject withdrawal(Req r) throws Fail {
        JsonObject user = r.user();
        int uid = user.get("id").getAsInt();
        int type = r.num("type", 1);
        String saved = Store.str(user, "withdraw_password");
        if (saved.isEmpty()) throw new Fail("0", "请先设置提现密码");
        int errors = Store.num(user, "withdraw_errors");
        if (errors >= 3) throw new Fail("10003", "提现密码已锁定，请找回密码");
        if (!saved.equals(r.str("password", ""))) {
            user.addProperty("withdraw_errors", ++errors);
            if (errors >= 3) throw new Fail("10002", "提现密码错误次数过多，已锁定");
            throw new Fail("10001", "提现密码错误，还可输入" + (3 - errors) + "次");
        }
        user.addProperty("withdraw_errors", 0);
        JsonObject account = null;
        for (JsonObject a : accounts(uid, type)) {
            if (type == 1 || Store.str(a, "alipay_account").equals(r.str("alipay_account", ""))) account = a;
        }
        if (account == null) throw new Fail("0", type == 1 ? "请先添加提现微信" : "请先添加提现支付宝");
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.need("money", "提现金额")).setScale(2, BigDecimal.ROUND_HALF_UP);
        } catch (NumberFormatException e) {
            throw new Fail("0", "请输入提现金额");
        }
        if (amount.signum() <= 0) throw new Fail("0", "请输入提现金额");
        BigDecimal balance = money(user);
        if (amount.compareTo(balance) > 0) throw new Fail("0", "余额不足");
        BigDecimal fee = amount.multiply(new BigDecimal(store.seedObject("withdraw").get("withdrawal_fee").getAsString()))
                .divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
        user.addProperty("money", balance.subtract(amount).toPlainString());

        JsonObject w = new JsonObject();
        w.addProperty("user_id", uid);
        w.addProperty("amount", amount.toPlainString());
        w.addProperty("rate_money", fee.toPlainString());
        w.addProperty("money", amount.subtract(fee).toPlainString());
        w.addProperty("withdraw_to", type);
        for (String key : new String[]{"alipay_realname", "alipay_account", "openid", "wxnickname"}) {
            w.addProperty(key, Store.str(account, key));
        }
        w.addProperty("status", 0);
        w.addProperty("content", "提现审核中");
        w.addProperty("create_time", Store.now());
        store.insert("withdrawals", w);

        JsonObject e = new JsonObject();
        e.addProperty("user_id", uid);
        e.addProperty("type", 2);
        e.addProperty("flow_type", 4);
        e.addProperty("ctype", "提现");
        e.addProperty("money", amount.toPlainString());
        e.addProperty("content", type == 1 ? "提现到微信" : "提现到支付宝");
        e.addProperty("create_time", Store.now());
        store.insert("earnings", e);
        return w;
    }

    /** The caller's withdrawals, the latest first. */
    private JsonArray withdrawalList(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        List<JsonObject> rows = store.where("withdrawals", w -> Store.num(w, "user_id") == uid);
        rows.sort(Comparator.<JsonObject>comparingLong(o -> Store.num(o, "create_time")).reversed()
                .thenComparing(Comparator.<JsonObject>comparingInt(o -> Store.num(o, "id")).reversed()));
        return Store.page(rows, r, 15);
    }

    private List<JsonObject> accounts(int uid, int type) {
        return store.where("withdraw_accounts", a -> Store.num(a, "user_id") == uid && Store.num(a, "type") == type);
    }

    private static BigDecimal money(JsonObject user) {
        String m = Store.str(user, "money");
        return m.isEmpty() ? BigDecimal.ZERO : new BigDecimal(m);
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
