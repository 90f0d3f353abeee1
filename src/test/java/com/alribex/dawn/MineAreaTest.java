package com.alribex.dawn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.alribex.dawn.mine.activity.MagicViewPagerActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.StandIn;

/** The Mine tab's lists: each entry opens the tabbed list screen, which shows the logged-in user's own data. */
@RunWith(RobolectricTestRunner.class)
public class MineAreaTest {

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

    /** Logs in as user 1, taps Mine and the entry, and opens the list screen it starts. */
    private static Activity openEntry(int entry) throws Exception {
        Activity main = Shots.open(Shots.logIn("13800000001", "dawn1234"));
        Shots.tap(main.findViewById(R.id.rb_mine));
        Shots.tap(main.findViewById(entry));
        Intent next = Shots.nextStarted(2000);
        while (next != null && !MagicViewPagerActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = Shots.nextStarted(2000);
        }
        return Shots.open(next);
    }

    /** Whether the list page whose argument key holds value comes to show text. */
    private static boolean pageShows(Activity a, String key, String value, String text) throws InterruptedException {
        return Shots.idleUntil(() -> page(a, key, value).contains(text), 5000);
    }

    /** The texts of the list page whose argument key holds value. */
    private static List<String> page(Activity a, String key, String value) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && value.equals(String.valueOf(f.getArguments().get(key)))) return Shots.texts(f.getView());
        }
        throw new AssertionError("no page with " + key + "=" + value);
    }

    @Test
    public void ordersShowByStateWithTheirGoods() throws Exception {
        Activity a = openEntry(R.id.tv_order);
        assertTrue(Shots.shows(a, "商城订单"));
        assertTrue(Shots.shows(a, "订单编号：DW2023111500002"));
        assertTrue(pageShows(a, "status", "", "订单编号：DW2023111500001"));
        assertTrue(page(a, "status", "").containsAll(List.of("待收货", "智能艾灸盒", "待付款")));
        assertTrue(pageShows(a, "status", "1", "立即支付"));
        assertFalse(page(a, "status", "1").contains("订单编号：DW2023111500001"));
    }

    @Test
    public void collectionsShowTheUsersProductsNewsAndQuestions() throws Exception {
        Activity a = openEntry(R.id.tv_collect);
        assertTrue(Shots.shows(a, "筋膜按摩枪"));
        assertTrue(Shots.texts(a.getWindow().getDecorView()).contains("养生花草茶"));
        assertFalse(Shots.texts(a.getWindow().getDecorView()).contains("智能艾灸盒"));
        ViewPager pager = a.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        assertTrue(Shots.shows(a, "艾灸的常见误区"));
        pager.setCurrentItem(2);
        assertTrue(Shots.shows(a, "艾灸的频率"));
    }

    @Test
    public void couponsShowByKind() throws Exception {
        Activity a = openEntry(R.id.tv_coupon);
        assertTrue(Shots.shows(a, "所需200积分"));
        assertTrue(pageShows(a, "type", "1", "所需100积分"));
        assertEquals(List.of("道恩商品通用"), page(a, "type", "2").stream().filter(t -> t.startsWith("道恩")).distinct().toList());
        assertEquals(List.of("道恩课程通用"), page(a, "type", "1").stream().filter(t -> t.startsWith("道恩")).distinct().toList());
    }

    @Test
    public void coursesShowTheJoinedOnesWithTheirMembers() throws Exception {
        // an order for 四季食疗, marked paid as the payment service would
        com.google.gson.JsonObject order = new com.google.gson.JsonObject();
        order.addProperty("id", 99);
        order.addProperty("user_id", 1);
        order.addProperty("course_id", 4);
        standIn.store.table("course_orders").add(order);
        standin.Paid.markPaid(standIn.store, order);
        Activity a = openEntry(R.id.tv_course);
        assertTrue(Shots.shows(a, "艾灸入门教程"));
        assertTrue(pageShows(a, "type", "1", "2人练习"));
        assertFalse(page(a, "type", "2").contains("艾灸入门教程"));
        assertTrue(pageShows(a, "type", "2", "四季食疗"));
    }

    @Test
    public void deviceCouponsShowByStatus() throws Exception {
        Activity a = openEntry(R.id.tv_rhb_coupon);
        assertTrue(Shots.shows(a, "艾宝头时长：    10分钟"));
        assertTrue(page(a, "status", "1").contains("待使用"));
        assertFalse(page(a, "status", "1").contains("艾宝头时长：    5分钟"));
        assertTrue(pageShows(a, "status", "2", "艾宝头时长：    5分钟"));
        assertTrue(page(a, "status", "2").contains("已使用"));
    }
}
