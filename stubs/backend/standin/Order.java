package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Backend stand-in, area Order: the caller's shipping addresses and the city tree, checkout (the default address,
 * an order from one product or from cart rows, with a coupon), the pay request (WeChat Pay or Alipay: the prepay is
 * recorded and the order stays unpaid, as no wallet pays it here), the order's detail and its actions (cancel, remind,
 * confirm receipt, buy again, delete, refund), its logistics and reviews, and after-sales (apply, edit, cancel, history).
 * Order statuses: 1 unpaid, 2 to ship, 3 to receive, 4 to review, 5 done, 6 cancelled, -1 refunded.
 * After-sale statuses: 1 cancelled by the user, 2 waiting for the shop, 3 refused, 4 agreed, 5 done, 6 closed.
 */
class Order {
    /** An unpaid order is kept this long (seconds), an after-sale waits this long for the shop. */
    static final long PAY_TIME = 30 * 60;
    static final long SHOP_TIME = 7 * 24 * 3600;

    private final Store store;
    private final Mall mall;

    Order(Store store) {
        this.store = store;
        this.mall = new Mall(store);
    }

    void routes(StandIn s) {
        s.route("goods/addressList", this::addressList);
        s.route("goods/addressAdd", this::addressAdd);
        s.route("goods/addressEdit", this::addressEdit);
        s.route("goods/addressDel", this::addressDel);
        s.route("Extend/citySelect", r -> Store.array(store.where("cities", c -> true)));
        s.route("goods/confirmOrder", this::confirmOrder);
        s.route("goods/goodsInfoBuy", this::goodsInfoBuy);
        s.route("goods/goodsCartBuy", this::goodsCartBuy);
        s.route("goods/goodsOrderPay", this::goodsOrderPay);
        s.route("goods/orderInfo", this::orderInfo);
        s.route("goods/cancelOrder", this::cancelOrder);
        s.route("goods/reminderGoodsOrder", this::reminderGoodsOrder);
        s.route("goods/confirmReceipt", this::confirmReceipt);
        s.route("goods/oneMoreOrder", this::oneMoreOrder);
        s.route("goods/deleteOrder", this::deleteOrder);
        s.route("goods/userCancleRefund", this::userCancleRefund);
        s.route("goods/selectExpress", this::selectExpress);
        s.route("goods/selectExpressIntegral", this::selectExpressIntegral);
        s.route("goods/orderComment", this::orderComment);
        s.route("goods/orderRefund", this::orderRefund);
        s.route("goods/updateorderRefund", this::updateorderRefund);
        s.route("goods/getOrderSale", this::getOrderSale);
        s.route("goods/userCancleAfterSales", this::userCancleAfterSales);
        s.route("goods/historyAfterSales", this::historyAfterSales);
    }

    // ---- addresses ----

    /** The caller's addresses, the default first. */
    private JsonArray addressList(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        List<JsonObject> rows = store.where("addresses", a -> Store.num(a, "user_id") == uid);
        rows.sort(Comparator.<JsonObject>comparingInt(a -> "1".equals(Store.str(a, "is_default")) ? 0 : 1)
                .thenComparing(Comparator.<JsonObject>comparingInt(a -> Store.num(a, "id")).reversed()));
        return addressView(rows);
    }

    /** Adds an address; a default one ("1") takes the mark from the others. Answers its id. */
    private JsonPrimitive addressAdd(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        JsonObject a = new JsonObject();
        a.addProperty("user_id", uid);
        fill(a, r);
        boolean first = store.where("addresses", o -> Store.num(o, "user_id") == uid).isEmpty();
        if (first) a.addProperty("is_default", "1");
        if ("1".equals(Store.str(a, "is_default"))) clearDefault(uid);
        store.insert("addresses", a);
        return new JsonPrimitive(String.valueOf(Store.num(a, "id")));
    }

    /** Edits one of the caller's addresses; with only is_default "1" it just becomes the default. */
    private JsonArray addressEdit(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        JsonObject a = ownAddress(uid, r.num("id", 0));
        if (r.body.has("username")) fill(a, r);
        if ("1".equals(r.str("is_default", ""))) {
            clearDefault(uid);
            a.addProperty("is_default", "1");
        } else {
            a.addProperty("is_default", "2");
        }
        return new JsonArray();
    }

    /** Deletes one of the caller's addresses. */
    private JsonArray addressDel(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        store.table("addresses").remove(ownAddress(uid, r.num("id", 0)));
        return new JsonArray();
    }

    private void fill(JsonObject a, Req r) throws Fail {
        a.addProperty("username", r.need("username", "收货人"));
        String mobile = r.need("mobile", "手机号");
        if (!mobile.matches("1\\d{10}")) throw new Fail("0", "手机号格式不正确");
        a.addProperty("mobile", mobile);
        for (String key : new String[]{"province_id", "province", "city_id", "city", "area_id", "area"}) {
            a.addProperty(key, r.need(key, "所在地区"));
        }
        a.addProperty("address", r.need("address", "详细地址"));
        a.addProperty("email_code", r.str("email_code", ""));
        a.addProperty("is_default", "1".equals(r.str("is_default", "2")) ? "1" : "2");
    }

    private void clearDefault(int uid) {
        for (JsonObject o : store.where("addresses", o -> Store.num(o, "user_id") == uid)) o.addProperty("is_default", "2");
    }

    private JsonObject ownAddress(int uid, int id) throws Fail {
        JsonObject a = store.find("addresses", id);
        if (a == null || Store.num(a, "user_id") != uid) throw new Fail("0", "地址不存在");
        return a;
    }

    /** Addresses as the app reads them: ids as text. */
    private static JsonArray addressView(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject a : rows) {
            JsonObject v = a.deepCopy();
            v.addProperty("id", Store.str(a, "id"));
            out.add(v);
        }
        return out;
    }

    // ---- checkout and pay ----

    /** What the confirm-order screen starts from: the caller's default address (none when it has no address). */
    private JsonObject confirmOrder(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        List<JsonObject> rows = store.where("addresses", a -> Store.num(a, "user_id") == uid && "1".equals(Store.str(a, "is_default")));
        JsonObject data = new JsonObject();
        if (!rows.isEmpty()) data.add("address", addressView(rows).get(0));
        return data;
    }

    /** Orders num pieces of one spec (datatext) of a product. */
    private JsonObject goodsInfoBuy(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        int num = r.num("num", 0);
        if (num < 1) throw new Fail("0", "请选择数量");
        JsonObject line = new JsonObject();
        line.addProperty("goods_id", r.num("goods_id", 0));
        line.addProperty("datatext", r.str("datatext", ""));
        line.addProperty("num", num);
        return placeOrder(uid, List.of(line), r);
    }

    /** Orders the caller's cart rows cart_id ("1,2"); they leave the cart. */
    private JsonObject goodsCartBuy(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        List<JsonObject> lines = new ArrayList<>();
        for (String id : r.need("cart_id", "商品").split(",")) {
            JsonObject c = store.find("carts", Integer.parseInt(id.trim()));
            if (c == null || Store.num(c, "user_id") != uid) throw new Fail("0", "购物车商品不存在");
            lines.add(c);
        }
        JsonObject data = placeOrder(uid, lines, r);
        store.table("carts").removeAll(lines);
        return data;
    }

    /**
     * An unpaid order of lines (goods_id, datatext, num) to the caller's address_id, less the caller's coupon_id when
     * the goods reach it; the stock is held and the coupon used. Answers OrderNo.
     */
    private JsonObject placeOrder(int uid, List<JsonObject> lines, Req r) throws Fail {
        JsonObject address = ownAddress(uid, r.num("address_id", 0));
        JsonArray list = new JsonArray();
        double money = 0;
        int total = 0;
        for (JsonObject line : lines) {
            JsonObject sku = mall.sku(Store.num(line, "goods_id"), Store.str(line, "datatext"));
            if (sku == null) throw new Fail("0", "商品规格不存在");
            if (Store.num(line, "num") > Mall.stock(sku)) throw new Fail("0", "库存不足");
            JsonObject item = mall.cartBean(line);
            item.remove("cart_id");
            list.add(item);
            money += Mall.money(item, "goods_money") * Store.num(line, "num");
            total += Store.num(line, "num");
        }
        JsonObject coupon = null;
        if (!r.str("coupon_id", "").isEmpty()) {
            coupon = store.find("coupons", r.num("coupon_id", 0));
            if (coupon == null || Store.num(coupon, "user_id") != uid || Store.num(coupon, "status") != 1
                    || Store.num(coupon, "type") != 2 || Mall.money(coupon, "amount") > money) throw new Fail("0", "优惠券不可用");
        }
        for (JsonObject line : lines) {
            JsonObject sku = mall.sku(Store.num(line, "goods_id"), Store.str(line, "datatext"));
            sku.addProperty("sell", Store.num(sku, "sell") + Store.num(line, "num"));
        }
        double couponMoney = coupon == null ? 0 : Mall.money(coupon, "money");
        if (coupon != null) coupon.addProperty("status", 2);
        long now = Store.now();
        JsonObject o = new JsonObject();
        o.addProperty("user_id", uid);
        o.addProperty("order_status", 1);
        o.addProperty("total_num", total);
        o.addProperty("money", round(money));
        o.addProperty("coupon_money", round(couponMoney));
        o.addProperty("coupons_money", String.valueOf(round(couponMoney)));
        o.addProperty("coupons_id", coupon == null ? 0 : Store.num(coupon, "id"));
        o.addProperty("pay_money", round(Math.max(0, money - couponMoney)));
        o.addProperty("username", Store.str(address, "username"));
        o.addProperty("mobile", Store.str(address, "mobile"));
        o.addProperty("address", Store.str(address, "province") + Store.str(address, "city") + Store.str(address, "area") + Store.str(address, "address"));
        o.addProperty("remark", r.str("remark", ""));
        o.addProperty("create_time", now);
        o.addProperty("countdown", now + PAY_TIME);
        o.addProperty("is_del", 0);
        o.addProperty("reminder", 0);
        o.add("list", list);
        store.insert("orders", o);
        int id = Store.num(o, "id");
        o.addProperty("order_no", "DW" + new SimpleDateFormat("yyyyMMdd").format(new Date(now * 1000)) + String.format("%05d", id));
        JsonObject data = new JsonObject();
        data.addProperty("order_no", Store.str(o, "order_no"));
        return data;
    }

    /**
     * Asks to pay an unpaid order of the caller's with WeChat Pay (pay_type 1) or Alipay (2): the prepay is recorded
     * and its parameters answered as PayInfo. The order stays unpaid; no wallet pays it here.
     */
    private JsonObject goodsOrderPay(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        JsonObject o = ownOrder(uid, r.need("order_no", "订单号"));
        expire(o);
        if (Store.num(o, "order_status") != 1) throw new Fail("0", "订单状态已改变");
        int payType = r.num("pay_type", 1);
        JsonObject pay = new JsonObject();
        pay.addProperty("user_id", uid);
        pay.addProperty("order_no", Store.str(o, "order_no"));
        pay.addProperty("pay_type", payType);
        pay.addProperty("money", Mall.money(o, "pay_money"));
        pay.addProperty("paid", 0);
        pay.addProperty("create_time", Store.now());
        store.insert("payments", pay);
        String prepay = "wx" + Store.str(o, "order_no") + Store.num(pay, "id");
        JsonObject info = new JsonObject();
        info.addProperty("appid", "wx0000000000000000");
        info.addProperty("partnerid", "1900000109");
        info.addProperty("prepayid", prepay);
        info.addProperty("noncestr", sha256(prepay).substring(0, 32));
        info.addProperty("timestamp", Store.now());
        info.addProperty("package", "Sign=WXPay");
        info.addProperty("sign", sha256(prepay + Store.now()).toUpperCase());
        info.addProperty("trade_string", "out_trade_no=" + Store.str(o, "order_no") + "&total_amount=" + Mall.money(o, "pay_money")
                + "&subject=" + Store.str(o, "order_no"));
        return info;
    }

    // ---- the order and its actions ----

    /** The caller's order as OrderDetail, with the server's clock (nowtime) for its countdown. */
    private JsonObject orderInfo(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        JsonObject o = ownOrder(uid, r.need("order_no", "订单号"));
        expire(o);
        JsonObject v = o.deepCopy();
        v.addProperty("nowtime", Store.now());
        JsonArray list = v.getAsJsonArray("list");
        for (int i = 0; i < list.size(); i++) {
            JsonObject item = list.get(i).getAsJsonObject();
            item.addProperty("order_id", itemId(o, i));
            if (!item.has("sale_status")) item.addProperty("sale_status", 0);
        }
        return v;
    }

    /** Cancels an unpaid order: its stock and coupon come back. */
    private JsonArray cancelOrder(Req r) throws Fail {
        JsonObject o = ownOrder(r.user().get("id").getAsInt(), r.need("order_no", "订单号"));
        need(o, 1);
        release(o, 6);
        return new JsonArray();
    }

    /** Reminds the shop to ship a paid order, once. */
    private JsonArray reminderGoodsOrder(Req r) throws Fail {
        JsonObject o = ownOrder(r.user().get("id").getAsInt(), r.need("order_no", "订单号"));
        need(o, 2);
        if (Store.num(o, "reminder") == 1) throw new Fail("0", "已提醒商家发货");
        o.addProperty("reminder", 1);
        return new JsonArray();
    }

    /** Confirms receipt of a shipped order; it waits for a review. */
    private JsonArray confirmReceipt(Req r) throws Fail {
        JsonObject o = ownOrder(r.user().get("id").getAsInt(), r.need("order_no", "订单号"));
        need(o, 3);
        o.addProperty("order_status", 4);
        o.addProperty("confirm_time", Store.now());
        return new JsonArray();
    }

    /** Puts the goods of a done or cancelled order in the cart again (the same specs add up). */
    private JsonArray oneMoreOrder(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        JsonObject o = ownOrder(uid, r.need("order_no", "订单号"));
        int status = Store.num(o, "order_status");
        if (status != 5 && status != 6) throw new Fail("0", "订单状态已改变");
        JsonArray ids = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("list")) {
            JsonObject item = e.getAsJsonObject();
            int goodsId = Store.num(item, "goods_id");
            String datatext = Store.str(item, "sku_name");
            List<JsonObject> had = store.where("carts", c -> Store.num(c, "user_id") == uid && Store.num(c, "goods_id") == goodsId
                    && datatext.equals(Store.str(c, "datatext")));
            JsonObject c;
            if (had.isEmpty()) {
                c = new JsonObject();
                c.addProperty("user_id", uid);
                c.addProperty("goods_id", goodsId);
                c.addProperty("datatext", datatext);
                c.addProperty("num", Store.num(item, "goods_num"));
                store.insert("carts", c);
            } else {
                c = had.get(0);
                c.addProperty("num", Store.num(c, "num") + Store.num(item, "goods_num"));
            }
            ids.add(Store.str(c, "id"));
        }
        return ids;
    }

    /** Deletes a done or cancelled order from the caller's list. */
    private JsonArray deleteOrder(Req r) throws Fail {
        JsonObject o = ownOrder(r.user().get("id").getAsInt(), r.need("order_no", "订单号"));
        int status = Store.num(o, "order_status");
        if (status != 5 && status != 6 && status != -1) throw new Fail("0", "订单状态已改变");
        o.addProperty("is_del", 1);
        return new JsonArray();
    }

    /** Refunds a paid order that has not shipped yet: the money goes back, the stock and coupon too. */
    private JsonArray userCancleRefund(Req r) throws Fail {
        JsonObject o = ownOrder(r.user().get("id").getAsInt(), r.need("order_no", "订单号"));
        need(o, 2);
        release(o, -1);
        return new JsonArray();
    }

    /** The logistics of a shipped order as LogisticsBean. */
    private JsonObject selectExpress(Req r) throws Fail {
        JsonObject o = ownOrder(r.user().get("id").getAsInt(), r.need("order_no", "订单号"));
        List<JsonObject> rows = store.where("express", e -> Store.str(o, "order_no").equals(Store.str(e, "order_no")));
        if (rows.isEmpty()) throw new Fail("0", "暂无物流信息");
        JsonObject v = rows.get(0).deepCopy();
        v.remove("order_no");
        JsonArray list = o.getAsJsonArray("list");
        v.addProperty("cover", list.size() == 0 ? "" : Store.str(list.get(0).getAsJsonObject(), "goods_cover"));
        return v;
    }

    /** The logistics of a points-mall order of the caller's (points_orders); a mall order is not one. */
    private JsonObject selectExpressIntegral(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        String orderNo = r.need("order_no", "订单号");
        if (store.where("points_orders", o -> Store.num(o, "user_id") == uid && orderNo.equals(Store.str(o, "order_no"))).isEmpty()) {
            throw new Fail("0", "订单不存在");
        }
        List<JsonObject> rows = store.where("express", e -> orderNo.equals(Store.str(e, "order_no")));
        if (rows.isEmpty()) throw new Fail("0", "暂无物流信息");
        JsonObject v = rows.get(0).deepCopy();
        v.remove("order_no");
        return v;
    }

    /** Reviews the goods of a received order (comment: [{goods_id, comment, star, pic}]); the order is done. */
    private JsonArray orderComment(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        JsonObject o = ownOrder(uid, r.need("order_no", "订单号"));
        need(o, 4);
        for (JsonElement e : JsonParser.parseString(r.need("comment", "评价")).getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            int goodsId = Store.num(c, "goods_id");
            String sku = "";
            for (JsonElement item : o.getAsJsonArray("list")) {
                if (Store.num(item.getAsJsonObject(), "goods_id") == goodsId) sku = Store.str(item.getAsJsonObject(), "sku_name");
            }
            JsonObject row = new JsonObject();
            row.addProperty("goods_id", goodsId);
            row.addProperty("user_id", uid);
            row.addProperty("star", Store.num(c, "star"));
            row.addProperty("content", Store.str(c, "comment"));
            JsonArray images = new JsonArray();
            for (String pic : Store.str(c, "pic").split(",")) if (!pic.isEmpty()) images.add(pic);
            row.add("images", images);
            row.addProperty("sku_name", sku);
            row.addProperty("reply", "");
            row.addProperty("order_no", Store.str(o, "order_no"));
            row.addProperty("create_time", Store.now());
            store.insert("goods_comments", row);
        }
        o.addProperty("order_status", 5);
        return new JsonArray();
    }

    private JsonObject ownOrder(int uid, String orderNo) throws Fail {
        List<JsonObject> rows = store.where("orders", o -> Store.num(o, "user_id") == uid && orderNo.equals(Store.str(o, "order_no"))
                && Store.num(o, "is_del") == 0);
        if (rows.isEmpty()) throw new Fail("0", "订单不存在");
        return rows.get(0);
    }

    private static void need(JsonObject o, int status) throws Fail {
        if (Store.num(o, "order_status") != status) throw new Fail("0", "订单状态已改变");
    }

    /** An unpaid order past its pay time is cancelled. */
    private void expire(JsonObject o) {
        if (Store.num(o, "order_status") == 1 && Store.num(o, "countdown") < Store.now()) release(o, 6);
    }

    /** Gives back the order's stock and coupon and sets its status. */
    private void release(JsonObject o, int status) {
        for (JsonElement e : o.getAsJsonArray("list")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject sku = mall.sku(Store.num(item, "goods_id"), Store.str(item, "sku_name"));
            if (sku != null) sku.addProperty("sell", Math.max(0, Store.num(sku, "sell") - Store.num(item, "goods_num")));
        }
        JsonObject coupon = store.find("coupons", Store.num(o, "coupons_id"));
        if (coupon != null) coupon.addProperty("status", 1);
        o.addProperty("order_status", status);
    }

    /** The id of the order's i-th goods line, as after-sales name it (order_id). */
    private static int itemId(JsonObject o, int i) {
        return Store.num(o, "id") * 100 + i + 1;
    }

    // ---- after-sales ----

    /** Applies for a refund of sale_num pieces of one goods line (order_id) of a received order. */
    private JsonArray orderRefund(Req r) throws Fail {
        JsonObject u = r.user();
        int uid = u.get("id").getAsInt();
        JsonObject o = ownOrder(uid, r.need("order_no", "订单号"));
        int status = Store.num(o, "order_status");
        if (status != 4 && status != 5) throw new Fail("0", "订单状态已改变");
        int itemId = r.num("order_id", 0);
        JsonObject item = item(o, itemId);
        int sale = Store.num(item, "sale_status");
        if (sale >= 2 && sale <= 5) throw new Fail("0", "该商品已申请售后");
        JsonObject a = new JsonObject();
        a.addProperty("user_id", uid);
        a.addProperty("order_id", itemId);
        a.addProperty("order_no", Store.str(o, "order_no"));
        a.addProperty("goods_id", Store.num(item, "goods_id"));
        a.addProperty("goods_title", Store.str(item, "goods_title"));
        a.addProperty("goods_cover", Store.str(item, "goods_cover"));
        a.addProperty("sku_name", Store.str(item, "sku_name"));
        a.addProperty("create_time", Store.now());
        sale(a, item, r);
        a.addProperty("update_time", 0);
        store.insert("after_sales", a);
        a.addProperty("sh_no", "SH" + Store.str(o, "order_no").substring(2) + Store.num(a, "id"));
        item.addProperty("sh_no", Store.str(a, "sh_no"));
        history(a);
        return new JsonArray();
    }

    /** Changes a refused application (sh_no) and sends it to the shop again. */
    private JsonArray updateorderRefund(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        JsonObject o = ownOrder(uid, r.need("order_no", "订单号"));
        JsonObject a = ownSale(uid, r.need("sh_no", "售后编号"));
        if (Store.num(a, "sale_status") != 3) throw new Fail("0", "售后状态已改变");
        sale(a, item(o, Store.num(a, "order_id")), r);
        a.addProperty("update_time", Store.now());
        history(a);
        return new JsonArray();
    }

    /** The fields of an application; it waits for the shop and the goods line shows it. */
    private static void sale(JsonObject a, JsonObject item, Req r) throws Fail {
        int num = r.num("sale_num", 0);
        if (num < 1 || num > Store.num(item, "goods_num")) throw new Fail("0", "申请数量不正确");
        double money = Double.parseDouble(r.str("sale_money", "0"));
        if (money <= 0 || money > Mall.money(item, "goods_one_money") * num + 0.001) throw new Fail("0", "退款金额不正确");
        a.addProperty("remark", r.need("remark", "退款原因"));
        a.addProperty("refund_remark", Store.str(a, "remark"));
        a.addProperty("sale_desc", r.str("sale_desc", ""));
        a.addProperty("sale_type", r.num("sale_type", 1));
        a.addProperty("sale_img", r.str("sale_img", ""));
        a.addProperty("sale_money", String.valueOf(round(money)));
        a.addProperty("sale_num", num);
        a.addProperty("sale_status", 2);
        a.addProperty("countdown", Store.now() + SHOP_TIME);
        item.addProperty("sale_status", 2);
    }

    /** One after-sale (sh_no) as OrderSale, with its goods line and the server's clock. */
    private JsonObject getOrderSale(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        JsonObject o = ownOrder(uid, r.need("order_no", "订单号"));
        JsonObject a = ownSale(uid, r.need("sh_no", "售后编号"));
        JsonObject v = a.deepCopy();
        JsonObject goods = item(o, Store.num(a, "order_id")).deepCopy();
        goods.addProperty("order_id", Store.num(a, "order_id"));
        v.add("goods", goods);
        v.addProperty("nowtime", Store.now());
        return v;
    }

    /** The user takes back an application that the shop has not finished. */
    private JsonArray userCancleAfterSales(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        JsonObject o = ownOrder(uid, r.need("order_no", "订单号"));
        JsonObject a = ownSale(uid, r.need("sh_no", "售后编号"));
        int saleStatus = Store.num(a, "sale_status");
        if (saleStatus != 2 && saleStatus != 3 && saleStatus != 4) throw new Fail("0", "售后状态已改变");
        a.addProperty("sale_status", 1);
        a.addProperty("update_time", Store.now());
        item(o, Store.num(a, "order_id")).addProperty("sale_status", 1);
        history(a);
        return new JsonArray();
    }

    /** Keeps the after-sale as it now stands, a step of its history. */
    private void history(JsonObject a) {
        JsonObject step = a.deepCopy();
        step.addProperty("sale_id", Store.num(a, "id"));
        step.remove("id");
        store.insert("after_sale_history", step);
    }

    /** The steps of the after-sales of one goods line (order_id) of the order, the latest first, with the caller's name. */
    private JsonArray historyAfterSales(Req r) throws Fail {
        JsonObject u = r.user();
        int uid = u.get("id").getAsInt();
        String orderNo = r.need("order_no", "订单号");
        int itemId = r.num("order_id", 0);
        List<JsonObject> rows = store.where("after_sale_history", a -> Store.num(a, "user_id") == uid
                && orderNo.equals(Store.str(a, "order_no")) && Store.num(a, "order_id") == itemId);
        rows.sort(Comparator.<JsonObject>comparingInt(a -> Store.num(a, "id")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : rows) {
            JsonObject v = a.deepCopy();
            v.addProperty("nickname", Store.str(u, "nickname"));
            v.addProperty("avatar", Store.str(u, "avatar"));
            out.add(v);
        }
        return Store.page(out, r, 10);
    }

    private JsonObject ownSale(int uid, String shNo) throws Fail {
        List<JsonObject> rows = store.where("after_sales", a -> Store.num(a, "user_id") == uid && shNo.equals(Store.str(a, "sh_no")));
        if (rows.isEmpty()) throw new Fail("0", "售后不存在");
        return rows.get(0);
    }

    private static JsonObject item(JsonObject o, int itemId) throws Fail {
        JsonArray list = o.getAsJsonArray("list");
        for (int i = 0; i < list.size(); i++) {
            if (itemId(o, i) == itemId) return list.get(i).getAsJsonObject();
        }
        throw new Fail("0", "订单商品不存在");
    }

    private static double round(double money) {
        return Math.round(money * 100) / 100.0;
    }

    private static String sha256(String s) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) out.append(String.format("%02x", b));
            return out.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
