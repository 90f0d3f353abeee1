package com.alribex.dawn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alribex.dawn.mine.activity.AddAlipayWithdrawActivity;
import com.alribex.dawn.mine.activity.AddWechatWithdrawActivity;
import com.alribex.dawn.mine.activity.AlipayAccountActivity;
import com.alribex.dawn.mine.activity.MemberCenterActivity;
import com.alribex.dawn.mine.activity.MobileEditVerifyPwActivity;
import com.alribex.dawn.mine.activity.MyDawnCoinActivity;
import com.alribex.dawn.mine.activity.MyEarningActivity;
import com.alribex.dawn.mine.activity.SettingWithdrawPasswordActivity;
import com.alribex.dawn.mine.activity.TopUpActivity;
import com.alribex.dawn.mine.activity.WithdrawActivity;
import com.alribex.dawn.mine.activity.WithdrawDetailActivity;
import com.alribex.dawn.mine.activity.WithdrawRecordActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.StandIn;

/**
 * The Mine area's membership, coins and earnings: buying stays unpaid without a wallet app and a paid order takes
 * effect; a withdrawal to a bound account, checked by the withdraw password, lowers the balance.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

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

    /** Logs in as user 1, taps Mine and the entry, and opens the screen of class screen that it starts. */
    static Activity openEntry(int entry, Class<? extends Activity> screen) throws Exception {
        return openEntry("13800000001", entry, screen);
    }

    static Activity openEntry(String phone, int entry, Class<? extends Activity> screen) throws Exception {
        Activity main = Shots.open(Shots.logIn(phone, "dawn1234"));
        Shots.tap(main.findViewById(R.id.rb_mine));
        Shots.tap(main.findViewById(entry));
        return Shots.open(started(screen));
    }

    /** The next started intent for class screen, skipping the others the app starts meanwhile. */
    static Intent started(Class<? extends Activity> screen) throws InterruptedException {
        Intent next = Shots.nextStarted(2000);
        while (next != null && !screen.getName().equals(next.getComponent().getClassName())) next = Shots.nextStarted(2000);
        assertNotNull(next);
        return next;
    }

    static boolean shows(Activity a, String text) throws InterruptedException {
        return Shots.idleUntil(() -> Shots.texts(a.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text)), 5000);
    }

    /** Taps the pay button of the payment sheet that is showing (WeChat Pay is chosen first). */
    static void payInSheet() throws InterruptedException {
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(sheet);
        Shots.tap(sheet.findViewById(R.id.tv_confirm));
        Shots.idleUntil(() -> false, 1000);
    }

    private static Drawable icon(View row) {
        return ((ImageView) row.findViewById(R.id.iv_icon)).getDrawable();
    }

    /** The user's pay orders of one kind in the stand-in's store. */
    static List<JsonObject> orders(String kind) {
        return standIn.store.where("pay_orders", o -> kind.equals(o.get("kind").getAsString()) && o.get("user_id").getAsInt() == 1);
    }

    @Test
    public void membershipBoughtStaysUnpaidUntilTheOrderIsPaid() throws Exception {
        Activity a = openEntry(R.id.tv_member_center, MemberCenterActivity.class);
        assertTrue(shows(a, "未开通"));
        assertTrue(shows(a, "月度会员"));
        // a plan's privilege shows its icon from the media host, not the placeholder that a failed load leaves
        RecyclerView privileges = a.findViewById(R.id.recycler_privilege);
        assertTrue(Shots.idleUntil(() -> privileges.getChildCount() > 0 && icon(privileges.getChildAt(0)) != null
                && Shadows.shadowOf(icon(privileges.getChildAt(0))).getCreatedFromResId() != R.drawable.placeholder_square, 5000));
        Shots.tap(a.findViewById(R.id.tv_member_protocol));
        Shots.tap(a.findViewById(R.id.tv_open_vip));
        payInSheet();
        List<JsonObject> orders = orders("member");
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals(0, order.get("status").getAsInt());
        assertEquals("1", order.get("level").getAsString());
        assertTrue(shows(a, "立即开通"));

        order.addProperty("status", 1);
        Activity again = Shots.open(new Intent(a, a.getClass()));
        assertTrue(shows(again, "立即续费"));
        assertTrue(shows(again, "有效期至"));
    }

    @Test
    public void membershipNeedsTheAgreementFirst() throws Exception {
        int before = orders("member").size();
        Activity a = openEntry(R.id.tv_member_center, MemberCenterActivity.class);
        assertTrue(shows(a, "月度会员"));
        Shots.tap(a.findViewById(R.id.tv_open_vip));
        assertEquals("请阅读并同意会员服务协议", Shots.latestToast());
        assertEquals(before, orders("member").size());
    }

    @Test
    public void coinsShowTheLedgerAndATopUpCountsOncePaid() throws Exception {
        Activity a = openEntry(R.id.tv_my_dawn_coin, MyDawnCoinActivity.class);
        assertTrue(shows(a, "购买课程：艾灸入门教程"));
        assertTrue(shows(a, "70  道恩币"));
        Shots.tap(a.findViewById(R.id.tv_top_up));
        Activity topUp = Shots.open(started(TopUpActivity.class));
        ((EditText) topUp.findViewById(R.id.et_money)).setText("20");
        assertTrue(shows(topUp, "200道恩币"));
        Shots.tap(topUp.findViewById(R.id.tv_confirm));
        payInSheet();
        List<JsonObject> orders = orders("recharge");
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals("20", order.get("money").getAsString());
        assertEquals(0, order.get("status").getAsInt());

        order.addProperty("status", 1);
        Activity again = Shots.open(new Intent(a, a.getClass()));
        assertTrue(shows(again, "270  道恩币"));
    }

    @Test
    public void topUpRefusesNoAmountAndTooMuch() throws Exception {
        int before = orders("recharge").size();
        Activity a = openEntry(R.id.tv_my_dawn_coin, MyDawnCoinActivity.class);
        Shots.tap(a.findViewById(R.id.tv_top_up));
        Activity topUp = Shots.open(started(TopUpActivity.class));
        EditText money = topUp.findViewById(R.id.et_money);
        money.setText("");
        Shots.tap(topUp.findViewById(R.id.tv_confirm));
        assertEquals("请输入充值金额", Shots.latestToast());
        money.setText("50001");
        Shots.tap(topUp.findViewById(R.id.tv_confirm));
        assertEquals("最高充值为50000，请重新输入", Shots.latestToast());
        assertEquals(before, orders("recharge").size());
    }

    static String money(int user) {
        return standIn.store.where("users", u -> u.get("id").getAsInt() == user).get(0).get("money").getAsString();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Sets the withdraw password on its screen, as a first-time setting. */
    static void setPassword(Activity from, String password) throws Exception {
        Activity set = Shots.open(new Intent(from, SettingWithdrawPasswordActivity.class));
        type(set, R.id.et_password, password);
        type(set, R.id.et_password_again, password);
        Shots.tap(set.findViewById(R.id.tv_confirm));
        assertTrue(Shots.idleUntil(() -> "设置提现密码成功".equals(Shots.latestToast()), 5000));
    }

    /** Taps withdraw, types the password into the password sheet and waits for the answer: the sheet closes or the screen does. */
    static void withdrawWith(Activity withdraw, String password) throws Exception {
        Shots.tap(withdraw.findViewById(R.id.tv_confirm));
        assertTrue(Shots.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.edit_text_view) != null
                && ShadowDialog.getLatestDialog().isShowing(), 5000));
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.edit_text_view)).setText(password);
        assertTrue(Shots.idleUntil(() -> !sheet.isShowing() || withdraw.isFinishing(), 5000));
    }

    @Test
    public void withdrawalToANewAlipayAccountLowersTheBalanceAndShowsInTheRecords() throws Exception {
        Activity earning = openEntry(R.id.tv_my_earning, MyEarningActivity.class);
        assertTrue(shows(earning, "好友购买 智能艾灸盒"));
        assertTrue(shows(earning, "125.5"));
        Shots.tap(earning.findViewById(R.id.tv_withdraw));
        Activity withdraw = Shots.open(started(WithdrawActivity.class));
        ((RadioButton) withdraw.findViewById(R.id.rb_alipay)).setChecked(true);
        assertTrue(shows(withdraw, "添加提现支付宝"));
        Shots.tap(withdraw.findViewById(R.id.rl_bind_account));
        Activity add = Shots.open(started(AddAlipayWithdrawActivity.class));
        type(add, R.id.et_account, "wang@example.com");
        type(add, R.id.et_name, "王小二");
        Shots.tap(add.findViewById(R.id.tv_confirm));
        assertTrue(Shots.idleUntil(() -> withdraw.findViewById(R.id.tv_name).getVisibility() == View.VISIBLE, 5000));

        type(withdraw, R.id.et_money, "20");
        Shots.tap(withdraw.findViewById(R.id.tv_confirm));
        assertTrue(Shots.idleUntil(() -> Shots.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("未设置提现密码，无法提现"), 5000));
        Shots.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertNotNull(started(SettingWithdrawPasswordActivity.class));
        setPassword(withdraw, "135790");

        withdrawWith(withdraw, "135790");
        assertEquals("手续费¥0.2", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_trip)).getText().toString());
        Activity detail = Shots.open(started(WithdrawDetailActivity.class));
        assertTrue(shows(detail, "¥20.00"));
        assertTrue(shows(detail, "王小二"));
        assertEquals("105.50", money(1));
        Activity records = Shots.open(new Intent(detail, WithdrawRecordActivity.class));
        assertTrue(shows(records, "提现审核中"));
        assertTrue(shows(records, "提现中"));
    }

    @Test
    public void aWrongWithdrawPasswordIsRefusedAndTheThirdLocksIt() throws Exception {
        Activity earning = openEntry("13800000002", R.id.tv_my_earning, MyEarningActivity.class);
        setPassword(earning, "246810");
        Activity withdraw = Shots.open(new Intent(earning, WithdrawActivity.class));
        ((RadioButton) withdraw.findViewById(R.id.rb_alipay)).setChecked(true);
        // the layout shows the name view empty at first: the bound account is known once it holds its text
        TextView name = withdraw.findViewById(R.id.tv_name);
        assertTrue(Shots.idleUntil(() -> name.getVisibility() == View.VISIBLE && name.length() > 0, 5000));
        type(withdraw, R.id.et_money, "10");
        withdrawWith(withdraw, "000000");
        assertEquals("提现密码错误，还可输入2次", Shots.latestToast());
        withdrawWith(withdraw, "000001");
        withdrawWith(withdraw, "000002");
        assertEquals("提现密码错误次数过多，已锁定", Shots.latestToast());
        withdrawWith(withdraw, "246810");
        assertEquals("提现密码已锁定，请找回密码", Shots.latestToast());
        assertEquals("30.00", money(2));
        assertTrue(standIn.store.where("withdrawals", w -> w.get("user_id").getAsInt() == 2).isEmpty());

        // a password found again by an SMS check unlocks withdrawing
        Activity verify = Shots.open(new Intent(withdraw, MobileEditVerifyPwActivity.class));
        type(verify, R.id.et_phone, "13800000002");
        Shots.tap(verify.findViewById(R.id.tv_auto));
        assertTrue(Shots.idleUntil(() -> standIn.store.codeSentTo("13800000002") != null, 5000));
        type(verify, R.id.et_code, "000000".equals(standIn.store.codeSentTo("13800000002")) ? "111111" : "000000");
        Shots.tap(verify.findViewById(R.id.tv_confirm));
        assertTrue(Shots.idleUntil(() -> "验证码错误".equals(Shots.latestToast()), 5000));
        type(verify, R.id.et_code, standIn.store.codeSentTo("13800000002"));
        Shots.tap(verify.findViewById(R.id.tv_confirm));
        assertTrue(started(SettingWithdrawPasswordActivity.class) != null);
        setPassword(withdraw, "975310");
        withdrawWith(withdraw, "975310");
        assertEquals("20.00", money(2));
    }

    @Test
    public void boundWithdrawAccountsAreUnbound() throws Exception {
        Activity earning = openEntry("13800000003", R.id.tv_my_earning, MyEarningActivity.class);
        Activity alipay = Shots.open(new Intent(earning, AlipayAccountActivity.class).putExtra("alipay_account", "13800000003"));
        assertTrue(shows(alipay, "138****0003"));
        RecyclerView accounts = alipay.findViewById(R.id.recycler_alipay);
        accounts.getChildAt(0).performLongClick();
        Shots.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertTrue(Shots.idleUntil(() -> accounts.getAdapter().getItemCount() == 0, 5000));

        Activity wechat = Shots.open(new Intent(earning, AddWechatWithdrawActivity.class));
        assertTrue(shows(wechat, "李老师微信"));
        assertTrue(shows(wechat, "解除绑定"));
        Shots.tap(wechat.findViewById(R.id.tv_bind));
        assertTrue(shows(wechat, "立即绑定"));
        assertTrue(standIn.store.where("withdraw_accounts", a -> a.get("user_id").getAsInt() == 3).isEmpty());
    }
}
