package com.alribex.dawn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.utils.EventBusUtils;
import com.alribex.dawn.mall.activity.CommentListActivity;
import com.alribex.dawn.mall.activity.ConfirmOrderActivity;
import com.alribex.dawn.mall.activity.CouponListActivity;
import com.alribex.dawn.mine.activity.MagicViewPagerActivity;
import com.alribex.dawn.mall.activity.PayStateActivity;
import com.alribex.dawn.mall.activity.ProductDetailActivity;
import com.alribex.dawn.mall.activity.ShoppingCartActivity;
import com.alribex.dawn.mine.activity.AfterSaleDetailActivity;
import com.alribex.dawn.mine.activity.AfterSaleRecordActivity;
import com.alribex.dawn.mine.activity.ImmediatelyPayActivity;
import com.alribex.dawn.ui.mine.shop_order.AfterSaleActivit;
import com.alribex.dawn.ui.mine.user.ShippingAddressActivity;
import com.alribex.dawn.ui.mine.user.ShoppingAddressListActivity;
import com.alribex.dawn.mine.activity.OrderDetailActivity;
import com.alribex.dawn.ui.mine.shop_order.LogisticsActivity;
import com.alribex.dawn.ui.mine.shop_order.ShopEvaluationActivity;
import com.alribex.dawn.ui.mine.shop_order.adapter.EvaluationPreviewAdapter;
import com.alribex.dawn.ui.mine.shop_order.entity.PicEntity;
import com.alribex.dawn.mall.bean.ShoppingCart;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.alribex.dawn.mall.activity.ProductListActivity;
import com.alribex.dawn.mine.activity.MallDiscountActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import standin.StandIn;

/** The Mall: browsing, a product, the cart, checkout and pay, coupons, orders, after-sales, addresses and points. */
@RunWith(RobolectricTestRunner.class)
public class MallTest {

    private static StandIn standIn;

    @BeforeClass
    public static void startStandIn() throws Exception {
        standIn = new StandIn().start();
    }

    @After
    public void settle() throws Exception {
        Shots.settle();
    }

    @AfterClass
    public static void stopStandIn() throws Exception {
        standIn.close();
    }

    /** Logs in as user 1 and opens the Mall tab; answers the main screen once the tab shows its categories. */
    private static Activity openMall() throws Exception {
        Activity main = Shots.open(Shots.logIn("13800000001", "dawn1234"));
        Shots.tap(main.findViewById(R.id.rb_mall));
        assertTrue(Shots.shows(main, "艾灸"));
        return main;
    }

    /** The next screen the app starts whose class is cls, opened. */
    private static Activity next(Class<? extends Activity> cls) throws Exception {
        Intent next = Shots.nextStarted(3000);
        while (next != null && !cls.getName().equals(next.getComponent().getClassName())) next = Shots.nextStarted(3000);
        assertNotNull("no " + cls.getSimpleName() + " started", next);
        return Shots.open(next);
    }

    private static List<String> texts(Activity a) {
        return Shots.texts(a.getWindow().getDecorView());
    }

    /** Taps the shown view whose text is text, or the clickable view that holds it. */
    private static void tapText(View root, String text) {
        View v = find(root, text);
        assertNotNull("no " + text, v);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        Shots.tap(v);
    }

    /** The window of the popup or dialog shown last. */
    private static View popup() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** How many rows of a stand-in table user 1 holds that match test. */
    private static int rows(String table, java.util.function.Predicate<com.google.gson.JsonObject> test) {
        return standIn.store.where(table, r -> r.get("user_id").getAsInt() == 1 && test.test(r)).size();
    }

    /** The pieces in user 1's cart. */
    private static int pieces() {
        return standIn.store.where("carts", c -> c.get("user_id").getAsInt() == 1).stream().mapToInt(c -> c.get("num").getAsInt()).sum();
    }

    /** The list on screen (not one of a pager's pages beside it). */
    private static androidx.recyclerview.widget.RecyclerView shownList(View v) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView && v.getGlobalVisibleRect(new android.graphics.Rect())) {
            return (androidx.recyclerview.widget.RecyclerView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            androidx.recyclerview.widget.RecyclerView found = shownList(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void categoryListsItsProductsSortedBySalesAndTheDiscountZoneItsDiscounts() throws Exception {
        Activity main = openMall();
        tapText(main.getWindow().getDecorView(), "艾灸");
        Activity list = next(ProductListActivity.class);
        assertTrue(Shots.shows(list, "筋膜按摩枪"));
        // the sort control names the sort the list starts on
        assertTrue(texts(list).contains("智能排序"));
        assertTrue(texts(list).contains("养生花草茶"));
        assertFalse(texts(list).contains("智能艾灸盒"));
        assertTrue(Shots.idleUntil(() -> String.valueOf(pieces()).contentEquals(((TextView) list.findViewById(R.id.tv_cart_count)).getText()), 5000));
        Shots.tap(list.findViewById(R.id.tv_sale));
        assertTrue(Shots.idleUntil(() -> texts(list).indexOf("养生花草茶") < texts(list).indexOf("筋膜按摩枪"), 5000));

        Shots.tap(main.findViewById(R.id.iv_discount));
        Activity discounts = next(MallDiscountActivity.class);
        assertTrue(Shots.shows(discounts, "筋膜按摩枪"));
        assertTrue(texts(discounts).contains("折扣专区"));
        assertFalse(texts(discounts).contains("艾绒艾条（10支）"));
    }

    @Test
    public void productShowsItsReviewsAndTakesCollectCouponAndCart() throws Exception {
        Activity main = openMall();
        tapText(main.getWindow().getDecorView(), "智能艾灸盒");
        Activity detail = next(ProductDetailActivity.class);
        assertTrue(Shots.shows(detail, "评价 " + standIn.store.where("goods_comments", c -> c.get("goods_id").getAsInt() == 1).size()));
        assertTrue(Shots.idleUntil(() -> texts(detail).containsAll(List.of("智能艾灸盒", "温度刚好，很好用", "请选择:  版本 ")), 5000));

        Shots.tap(detail.findViewById(R.id.tv_all_comment));
        String newest = standIn.store.where("goods_comments", c -> c.get("goods_id").getAsInt() == 1).stream()
                .max(java.util.Comparator.comparingLong(c -> c.get("create_time").getAsLong())).get().get("content").getAsString();
        assertTrue(Shots.shows(next(CommentListActivity.class), newest));

        Shots.tap(detail.findViewById(R.id.iv_collect));
        assertTrue(Shots.idleUntil(() -> rows("collections", c -> c.get("style").getAsInt() == 2 && c.get("data_id").getAsInt() == 1) == 1, 5000));

        Shots.tap(detail.findViewById(R.id.rl_coupon));
        assertTrue(Shots.idleUntil(() -> Shots.texts(popup()).contains("所需300积分"), 5000));
        tapText(popup(), "点击领取");
        assertTrue(Shots.idleUntil(() -> Shots.texts(popup()).contains("已领取"), 5000));
        assertEquals(1, rows("coupons", c -> c.get("gid").getAsInt() == 2));
        Shots.tap(popup().findViewById(R.id.tv_finish));

        Shots.tap(detail.findViewById(R.id.tv_join_cart));
        tapText(popup(), "标准版");
        Shots.tap(popup().findViewById(R.id.tv_finish));
        assertTrue(Shots.idleUntil(() -> rows("carts", c -> c.get("goods_id").getAsInt() == 1 && "标准版".equals(c.get("datatext").getAsString())) == 1, 5000));
        assertTrue(Shots.idleUntil(() -> String.valueOf(pieces()).contentEquals(((TextView) detail.findViewById(R.id.tv_cart_count)).getText()), 5000));
    }

    /** User 1's newest order in the stand-in. */
    private static com.google.gson.JsonObject newestOrder() {
        return standIn.store.where("orders", o -> o.get("user_id").getAsInt() == 1).stream()
                .max(java.util.Comparator.comparingInt(o -> o.get("id").getAsInt())).get();
    }

    @Test
    public void cartChecksOutToAnUnpaidOrderThatOnlyAPaymentMovesOn() throws Exception {
        Activity main = openMall();
        Shots.tap(main.findViewById(R.id.iv_cart));
        Activity cart = next(ShoppingCartActivity.class);
        assertTrue(Shots.shows(cart, "艾绒艾条（10支）"));
        Shots.tap(cart.findViewById(R.id.tv_all));
        Shots.tap(cart.findViewById(R.id.tv_settlement_delete));
        Activity confirm = next(ConfirmOrderActivity.class);
        assertTrue(Shots.shows(confirm, "王小艾  13800000001"));
        assertTrue(texts(confirm).contains("广东省深圳市南山区科技园1号"));
        int before = newestOrder().get("id").getAsInt();
        Shots.tap(confirm.findViewById(R.id.tv_submit));
        Activity pay = next(ImmediatelyPayActivity.class);
        com.google.gson.JsonObject order = newestOrder();
        assertTrue(order.get("id").getAsInt() > before);
        assertEquals(1, order.get("order_status").getAsInt());
        assertEquals(0, rows("carts", c -> true));
        String orderNo = order.get("order_no").getAsString();

        // WeChat Pay with no WeChat app here: the prepay is asked for, nothing pays it, the order stays unpaid
        Shots.tap(pay.findViewById(R.id.tv_buy));
        assertTrue(Shots.idleUntil(() -> rows("payments", p -> orderNo.equals(p.get("order_no").getAsString())) == 1, 5000));
        Shots.settle();
        assertEquals(1, newestOrder().get("order_status").getAsInt());

        // the paid path: the order is marked paid in the store, and the app hears what WeChat's pay callback sends
        newestOrder().addProperty("order_status", 2);
        EventBusUtils.sendEvent(new BaseEventBus(26));
        Activity state = next(PayStateActivity.class);
        Shots.tap(state.findViewById(R.id.tv_look_order));
        Activity detail = next(OrderDetailActivity.class);
        assertTrue(Shots.shows(detail, "提醒发货"));
        assertTrue(texts(detail).contains("广东省深圳市南山区科技园1号"));
    }

    @Test
    public void claimedCouponShowsAmongMyCoupons() throws Exception {
        Activity main = openMall();
        Shots.tap(main.findViewById(R.id.iv_coupon));
        Activity coupons = next(CouponListActivity.class);
        assertTrue(Shots.shows(coupons, "所需150积分"));
        View row = find(coupons.getWindow().getDecorView(), "所需150积分");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        Shots.tap(row);
        assertTrue(Shots.shows(coupons, "已领取"));

        Shots.tap(main.findViewById(R.id.rb_mine));
        Shots.tap(main.findViewById(R.id.tv_coupon));
        Activity mine = next(MagicViewPagerActivity.class);
        ((androidx.viewpager.widget.ViewPager) mine.findViewById(R.id.view_pager)).setCurrentItem(1);
        assertTrue(Shots.shows(mine, "所需150积分"));
        assertEquals(1, rows("coupons", c -> c.get("gid").getAsInt() == 1));
    }

    @Test
    public void aCouponCostsPointsTheUserMustHave() throws Exception {
        Shots.open(Shots.logIn("13800000002", "dawn1234"));
        int held = standIn.store.where("coupons", c -> c.get("user_id").getAsInt() == 2).size();
        Activity coupons = Shots.open(new Intent(RuntimeEnvironment.getApplication(), CouponListActivity.class));
        assertTrue(Shots.shows(coupons, "所需300积分"));
        tapText(coupons.getWindow().getDecorView(), "所需300积分");
        assertTrue(Shots.idleUntil(() -> "积分不足".equals(Shots.latestToast()), 5000));
        assertEquals(held, standIn.store.where("coupons", c -> c.get("user_id").getAsInt() == 2).size());
    }

    /** Logs in as user 1 and opens Mine → orders, then the order orderNo from the list. */
    private static Activity openOrder(String orderNo) throws Exception {
        Activity main = Shots.open(Shots.logIn("13800000001", "dawn1234"));
        Shots.tap(main.findViewById(R.id.rb_mine));
        Shots.tap(main.findViewById(R.id.tv_order));
        Activity orders = next(MagicViewPagerActivity.class);
        assertTrue(Shots.idleUntil(() -> texts(orders).stream().anyMatch(t -> t.startsWith("订单编号：")), 5000));
        View decor = orders.getWindow().getDecorView();
        for (int i = 0; i < 10 && find(decor, "订单编号：" + orderNo) == null; i++) {
            shownList(decor).scrollBy(0, 300);
            Shots.idleUntil(() -> false, 200);
        }
        tapText(decor, "订单编号：" + orderNo);
        return next(OrderDetailActivity.class);
    }

    @Test
    public void receivedOrderShowsItsLogisticsAndIsConfirmedThenReviewed() throws Exception {
        Activity detail = openOrder("DW2023111500001");
        assertTrue(Shots.shows(detail, "确定收货"));
        Shots.tap(detail.findViewById(R.id.tv_left));
        assertTrue(Shots.shows(next(LogisticsActivity.class), "顺丰速运:SF1234567890"));

        Shots.tap(detail.findViewById(R.id.tv_right));
        Shots.tap(popup().findViewById(R.id.tv_confirm));
        assertTrue(Shots.shows(detail, "评价"));
        Shots.tap(detail.findViewById(R.id.tv_right));
        Activity review = next(ShopEvaluationActivity.class);
        assertTrue(Shots.shows(review, "智能艾灸盒"));
        ((android.widget.EditText) review.findViewById(R.id.et_evaluate)).setText("用了一周，效果不错");
        tapText(review.getWindow().getDecorView(), "发布");
        assertTrue(Shots.idleUntil(() -> !standIn.store.where("goods_comments", c -> "用了一周，效果不错".equals(c.get("content").getAsString())).isEmpty(), 5000));
        assertTrue(Shots.shows(detail, "再来一单"));
    }

    @Test
    public void unpaidOrderPastItsPayTimeIsCancelledAndCanBeDeleted() throws Exception {
        Activity detail = openOrder("DW2023111500002");
        assertTrue(Shots.shows(detail, "删除订单"));
        Shots.tap(detail.findViewById(R.id.tv_left));
        Shots.tap(popup().findViewById(R.id.tv_confirm));
        assertTrue(Shots.idleUntil(() -> rows("orders", o -> o.get("order_no").getAsString().equals("DW2023111500002")
                && o.has("is_del") && o.get("is_del").getAsInt() == 1 && o.get("order_status").getAsInt() == 6) == 1, 5000));
    }

    @Test
    public void noOrdersShowsTheEmptyNoteAboveTheRecommendedGoods() throws Exception {
        Activity main = Shots.open(Shots.logIn("13800000003", "dawn1234"));
        Shots.tap(main.findViewById(R.id.rb_mine));
        Shots.tap(main.findViewById(R.id.tv_order));
        Activity orders = next(MagicViewPagerActivity.class);
        assertTrue(Shots.shows(orders, "当前没有任何订单哦"));
        assertTrue(Shots.shows(orders, "艾绒艾条（10支）"));
        View note = find(orders.getWindow().getDecorView(), "当前没有任何订单哦");
        View goods = find(orders.getWindow().getDecorView(), "艾绒艾条（10支）");
        int[] a = new int[2];
        int[] b = new int[2];
        note.getLocationOnScreen(a);
        goods.getLocationOnScreen(b);
        assertTrue(a[1] + note.getHeight() <= b[1]);
    }

    @Test
    public void afterSaleIsAppliedForThenTakenBackAndItsHistoryKept() throws Exception {
        Activity detail = openOrder("DW2023111500003");
        assertTrue(Shots.shows(detail, "申请售后"));
        tapText(detail.getWindow().getDecorView(), "申请售后");
        Activity apply = next(AfterSaleActivit.class);
        Shots.tap(apply.findViewById(R.id.tv_apply));
        assertEquals("请选择退款原因", Shots.latestToast());
        Shots.tap(apply.findViewById(R.id.rl_select_cause));
        tapText(popup(), "材质与商品不符");
        Shots.tap(popup().findViewById(R.id.tv_finish));
        Shots.tap(apply.findViewById(R.id.tv_apply));
        assertTrue(Shots.shows(detail, "退款中"));

        tapText(detail.getWindow().getDecorView(), "退款中");
        Activity sale = next(AfterSaleDetailActivity.class);
        assertTrue(Shots.shows(sale, "售后申请待商家处理"));
        Shots.tap(sale.findViewById(R.id.tv_apply));
        Shots.tap(popup().findViewById(R.id.tv_confirm));
        assertTrue(Shots.shows(sale, "售后申请已取消"));
        Shots.tap(sale.findViewById(R.id.tv_after_sale_record));
        Activity record = next(AfterSaleRecordActivity.class);
        assertTrue(Shots.shows(record, "退款原因：  材质与商品不符"));
        assertTrue(texts(record).stream().anyMatch(t -> t.endsWith("创建了售后申请")));
        assertEquals(List.of(2, 1), standIn.store.where("after_sale_history", h -> h.get("user_id").getAsInt() == 1).stream()
                .map(h -> h.get("sale_status").getAsInt()).toList());
    }

    /** The review's pictures follow the gallery: ticked ones stay once each, an unticked one leaves. */
    @Test
    public void reviewPicturesFollowTheGallerysTicks() throws Exception {
        Shots.open(Shots.logIn("13800000001", "dawn1234"));
        ShoppingCart.CartBean goods = new ShoppingCart.CartBean();
        goods.goods_id = 1;
        goods.goods_title = "智能艾灸盒";
        goods.sku_name = "标准版";
        goods.goods_num = 1;
        ArrayList<ShoppingCart.CartBean> list = new ArrayList<>(List.of(goods));
        Activity review = Shots.open(new Intent(RuntimeEnvironment.getApplication(), ShopEvaluationActivity.class)
                .putExtra("orderNo", "DW2023111500001").putExtra("orderList", list));
        // the add tile shows its picture
        assertTrue(Shots.idleUntil(() -> ((android.widget.ImageView) grid(review).getChildAt(0).findViewById(R.id.img_item_image)).getDrawable() != null, 5000));
        File a = pictureFile(review, "a.png");
        File b = pictureFile(review, "b.png");
        pick(review, a, b);
        assertTrue(Shots.idleUntil(() -> pictures(review).size() == 3 && pictures(review).get(1).isNet(), 5000));
        pick(review, a, b); // the gallery confirmed as it opened
        assertEquals(3, pictures(review).size());
        pick(review, b); // a unticked
        assertEquals(List.of(b.getPath(), "android.resource://com.alribex.dawn/raw/" + R.drawable.icon_order_evaluate_add_pic),
                pictures(review).stream().map(p -> p.getLocalPic()).toList());
    }

    /** The review screen's own start helper hands it the order's number and goods. */
    @Test
    public void reviewOpensFromItsStartHelper() throws Exception {
        Activity main = Shots.open(Shots.logIn("13800000001", "dawn1234"));
        com.alribex.dawn.ui.mine.shop_order.entity.OrderEntity order = new com.google.gson.Gson().fromJson("{\"order_no\":\"DW2023111500001\","
                + "\"list\":[{\"goods_id\":\"1\",\"goods_title\":\"智能艾灸盒\",\"sku_name\":\"标准版\",\"goods_num\":1,\"goods_money\":\"199.00\"}]}",
                com.alribex.dawn.ui.mine.shop_order.entity.OrderEntity.class);
        ShopEvaluationActivity.start(main, order, "0");
        assertTrue(Shots.shows(Shots.open(Shots.nextStarted(3000)), "智能艾灸盒"));
    }

    private static File pictureFile(Activity a, String name) throws Exception {
        File f = new File(a.getCacheDir(), name);
        java.nio.file.Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        return f;
    }

    /** The picture grid of the review's one goods line. */
    private static RecyclerView grid(Activity review) {
        RecyclerView lines = review.findViewById(R.id.recyclerView);
        return lines.getChildAt(0).findViewById(R.id.recyclerView);
    }

    /** The pictures that grid shows. */
    private static List<PicEntity> pictures(Activity review) {
        return ((EvaluationPreviewAdapter) grid(review).getAdapter()).getData();
    }

    /** Taps the grid's last cell (the add picture) and answers the gallery with these pictures ticked. */
    private static void pick(Activity review, File... files) throws Exception {
        Shots.settle();
        RecyclerView grid = grid(review);
        Shots.tap(grid.getChildAt(grid.getChildCount() - 1));
        ShadowActivity.IntentForResult gallery = shadowOf(review).getNextStartedActivityForResult();
        while (gallery.requestCode != 1005) gallery = shadowOf(review).getNextStartedActivityForResult();
        ArrayList<LocalMedia> ticked = new ArrayList<>();
        for (File f : files) {
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            m.setRealPath(f.getPath());
            m.setMimeType("image/png");
            ticked.add(m);
        }
        shadowOf(review).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(ticked));
        Shots.settle();
    }

    @Test
    public void newAddressIsPickedForTheOrder() throws Exception {
        Activity main = openMall();
        tapText(main.getWindow().getDecorView(), "智能艾灸盒");
        Activity detail = next(ProductDetailActivity.class);
        assertTrue(Shots.shows(detail, "请选择:  版本 "));
        assertEquals(255, detail.findViewById(R.id.tv_buy).getBackground().getAlpha());
        Shots.tap(detail.findViewById(R.id.tv_buy));
        tapText(popup(), "标准版");
        Shots.tap(popup().findViewById(R.id.tv_finish));
        Activity confirm = next(ConfirmOrderActivity.class);
        assertTrue(Shots.shows(confirm, "王小艾  13800000001"));

        Shots.tap(confirm.findViewById(R.id.rl_address));
        Activity list = next(ShoppingAddressListActivity.class);
        assertTrue(Shots.shows(list, "广东省深圳市南山区科技园1号"));
        tapText(list.getWindow().getDecorView(), "新增地址");
        Activity edit = next(ShippingAddressActivity.class);
        ((android.widget.EditText) edit.findViewById(R.id.edit_nickname)).setText("李大艾");
        ((android.widget.EditText) edit.findViewById(R.id.edit_phone)).setText("1380000");
        ((android.widget.EditText) edit.findViewById(R.id.edit_address)).setText("文三路8号");
        View decor = edit.getWindow().getDecorView();
        // the area picker opens once the cities have loaded; each column lists under the choice before it
        Shots.idleUntil(() -> find(decor, "广东省") != null || !edit.findViewById(R.id.rl_area_address).performClick(), 5000);
        for (String place : new String[]{"广东省", "深圳市", "南山区"}) tapText(decor, place);
        assertEquals("广东省-深圳市-南山区", ((TextView) edit.findViewById(R.id.txt_area_address)).getText().toString());
        Shots.tap(edit.findViewById(R.id.tv_save));
        assertEquals("手机号格式不正确", Shots.latestToast());
        ((android.widget.EditText) edit.findViewById(R.id.edit_phone)).setText("13900000009");
        Shots.tap(edit.findViewById(R.id.tv_save));
        assertTrue(Shots.idleUntil(() -> rows("addresses", a -> "李大艾".equals(a.get("username").getAsString())) == 1, 5000));

        Shots.tap(confirm.findViewById(R.id.rl_address));
        Activity again = next(ShoppingAddressListActivity.class);
        assertTrue(Shots.shows(again, "李大艾 13900000009"));
        tapText(again.getWindow().getDecorView(), "李大艾 13900000009");
        assertTrue(Shots.shows(confirm, "李大艾  13900000009"));
        assertTrue(texts(confirm).contains("广东省深圳市南山区文三路8号"));
    }

    /** A cart emptied to the recommended goods shows its rows again once a product is put back in it. */
    @Test
    public void anEmptiedCartShowsItsRowsAgainOnceAProductIsAdded() throws Exception {
        Activity main = Shots.open(Shots.logIn("13800000003", "dawn1234"));
        Shots.tap(main.findViewById(R.id.rb_mall));
        assertTrue(Shots.shows(main, "智能艾灸盒"));
        Shots.tap(main.findViewById(R.id.iv_cart));
        Activity cart = next(ShoppingCartActivity.class);
        androidx.recyclerview.widget.RecyclerView rows = cart.findViewById(R.id.recycler);
        for (int round = 0; round < 2; round++) {
            assertTrue(Shots.idleUntil(() -> cart.findViewById(R.id.ll_empty_cart).getVisibility() == View.VISIBLE
                    && rows.getAdapter() instanceof com.alribex.dawn.home.adapter.ProductListAdapter, 5000));
            tapText(main.getWindow().getDecorView(), "智能艾灸盒");
            Activity detail = next(ProductDetailActivity.class);
            assertTrue(Shots.shows(detail, "智能艾灸盒"));
            Shots.tap(detail.findViewById(R.id.tv_join_cart));
            tapText(popup(), "标准版");
            Shots.tap(popup().findViewById(R.id.tv_finish));
            assertTrue(Shots.idleUntil(() -> rows.getAdapter() instanceof com.alribex.dawn.mall.adapter.ShoppingCartAdapter
                    && Shots.texts(rows).contains("智能艾灸盒"), 5000));
            if (round == 1) break;
            // deleting the one row in manage mode empties the cart again
            Shots.tap(cart.findViewById(R.id.tv_negative));
            Shots.tap(cart.findViewById(R.id.tv_all));
            Shots.tap(cart.findViewById(R.id.tv_settlement_delete));
            Shots.tap(popup().findViewById(R.id.tv_confirm));
        }
    }
}
