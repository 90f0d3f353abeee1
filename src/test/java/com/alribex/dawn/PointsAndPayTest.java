package com.alribex.dawn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.alribex.dawn.mall.activity.CouponListActivity;
import com.alribex.dawn.mine.activity.MemberCenterActivity;
import com.alribex.dawn.ui.live.LiveListActivity;
import com.alribex.dawn.ui.mine.integralmall.IntegralForRecordActivity;
import com.alribex.dawn.ui.mine.integralmall.MyIntegralActivity;
import com.alribex.dawn.ui.mine.setting.HelpActivity;
import com.alribex.dawn.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.StandIn;

/** Points (the balance, its rules, what was redeemed) and WeChat's pay callback handing a payment's result on. */
@RunWith(RobolectricTestRunner.class)
public class PointsAndPayTest {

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

    @Test
    public void redeemedPointsShowInTheBalanceItsFlowsAndTheRecords() throws Exception {
        Activity main = Shots.open(Shots.logIn("13800000001", "dawn1234"));
        Activity coupons = Shots.open(new Intent(RuntimeEnvironment.getApplication(), CouponListActivity.class));
        assertTrue(WalletTest.shows(coupons, "所需150积分"));
        View row = AccountTest.withText(coupons.getWindow().getDecorView(), "所需150积分");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        Shots.tap(row);
        assertTrue(WalletTest.shows(coupons, "已领取"));

        Shots.tap(main.findViewById(R.id.rb_mine));
        Shots.tap(main.findViewById(R.id.tv_my_integral));
        Activity points = Shots.open(WalletTest.started(MyIntegralActivity.class));
        assertTrue(WalletTest.shows(points, "350"));
        assertTrue(WalletTest.shows(points, "兑换优惠券"));
        assertTrue(WalletTest.shows(points, "-150"));
        assertTrue(WalletTest.shows(points, "+500"));
        Shots.tap(points.findViewById(R.id.ll_rule));
        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue(Shots.texts(rules.getWindow().getDecorView()).contains("积分禁止恶意刷取。"));
        Shots.tap(rules.findViewById(R.id.txt_customer_service));
        WalletTest.started(HelpActivity.class);
        assertFalse(rules.isShowing());

        Shots.tap(main.findViewById(R.id.tv_integral_record));
        Activity records = Shots.open(WalletTest.started(IntegralForRecordActivity.class));
        assertTrue(WalletTest.shows(records, "课程券 满129.00减15.00"));
        assertTrue(WalletTest.shows(records, "-150"));
    }

    /** Flows come ten at a time: a full page lets the list load more, which appends the rest. */
    @Test
    public void pointsFlowsLoadMoreByTheRow() throws Exception {
        for (int i = 1; i <= 11; i++) {
            JsonObject flow = new JsonObject();
            flow.addProperty("id", 100 + i);
            flow.addProperty("user_id", 2);
            flow.addProperty("type", 15);
            flow.addProperty("flowType", 1);
            flow.addProperty("money", "5");
            flow.addProperty("createTime", 1700000000 + i);
            standIn.store.table("points").add(flow);
        }
        Activity points = WalletTest.openEntry("13800000002", R.id.tv_my_integral, MyIntegralActivity.class);
        assertTrue(WalletTest.shows(points, "75"));
        androidx.recyclerview.widget.RecyclerView flows = points.findViewById(R.id.common_rv);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) flows.getAdapter();
        assertEquals(10, adapter.getData().size());
        for (int i = 0; i < 20 && adapter.getData().size() == 10; i++) {
            flows.scrollBy(0, 500);
            Shots.idleUntil(() -> false, 200);
        }
        assertEquals(12, adapter.getData().size());
    }

    /** Opens Mine → membership and asks to open the first plan by WeChat Pay; answers the unpaid order. */
    private static JsonObject buyMembership(Activity member) throws Exception {
        assertTrue(WalletTest.shows(member, "月度会员"));
        Shots.tap(member.findViewById(R.id.tv_member_protocol));
        Shots.tap(member.findViewById(R.id.tv_open_vip));
        WalletTest.payInSheet();
        List<JsonObject> orders = standIn.store.where("pay_orders", o -> "member".equals(o.get("kind").getAsString()));
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals(0, order.get("status").getAsInt());
        return order;
    }

    /** The intent WeChat sends the app's pay callback with a payment's result. */
    private static Intent wechatPayReply(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return Shots.wechatReply(resp, WXPayEntryActivity.class);
    }

    @Test
    public void paidMembershipIsAnnouncedByWechatsPayReply() throws Exception {
        Activity member = WalletTest.openEntry(R.id.tv_member_center, MemberCenterActivity.class);
        JsonObject order = buyMembership(member);
        Dialog sheet = ShadowDialog.getLatestDialog();

        order.addProperty("status", 1);
        Activity callback = Shots.open(wechatPayReply(BaseResp.ErrCode.ERR_OK));
        assertTrue(callback.isFinishing());
        assertTrue(Shots.idleUntil(() -> !sheet.isShowing(), 3000));
        Dialog renewed = ShadowDialog.getLatestDialog();
        assertTrue(Shots.texts(renewed.getWindow().getDecorView()).contains("开通成功"));
        assertTrue(WalletTest.shows(member, "立即续费"));
    }

    @Test
    public void aCancelledPaymentLeavesThePayScreenWaiting() throws Exception {
        Activity member = WalletTest.openEntry("13800000002", R.id.tv_member_center, MemberCenterActivity.class);
        buyMembership(member);
        Dialog sheet = ShadowDialog.getLatestDialog();

        Activity callback = Shots.open(wechatPayReply(BaseResp.ErrCode.ERR_USER_CANCEL));
        assertTrue(callback.isFinishing());
        Shots.idleUntil(() -> false, 1000);
        assertTrue(sheet.isShowing());
        assertTrue(sheet == ShadowDialog.getLatestDialog());
        assertTrue(WalletTest.shows(member, "立即开通"));
    }

    /** The live room's cart button opens the buy dialog with the pinned product's stock and price; it asks for a spec. */
    @Test
    public void liveRoomsCartShowsThePinnedProductsSpecs() throws Exception {
        standIn.store.find("rooms", 1).addProperty("top_goods", "1");
        Shots.open(Shots.logIn("13800000003", "dawn1234"));
        Activity list = Shots.open(new Intent(RuntimeEnvironment.getApplication(), LiveListActivity.class));
        assertTrue(WalletTest.shows(list, "晚间养生直播"));
        View row = AccountTest.withText(list.getWindow().getDecorView(), "晚间养生直播");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        Shots.tap(row);
        Activity room = Shots.open(WalletTest.started(com.alribex.dawn.ui.live.LivePlayActivity.class));
        assertTrue(WalletTest.shows(room, "养生达人"));

        Shots.tap(room.findViewById(R.id.iv_cart));
        androidx.fragment.app.FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) room).getSupportFragmentManager();
        assertTrue(Shots.idleUntil(() -> fragments.findFragmentByTag("buyDialog") != null
                && fragments.findFragmentByTag("buyDialog").getView() != null, 5000));
        View dialog = fragments.findFragmentByTag("buyDialog").getView();
        assertTrue(Shots.texts(dialog).contains("50"));
        assertTrue(Shots.texts(dialog).contains("299.0"));
        Shots.tap(dialog.findViewById(R.id.btn_submit));
        assertEquals("请选择商品规格", Shots.latestToast());
    }
}
