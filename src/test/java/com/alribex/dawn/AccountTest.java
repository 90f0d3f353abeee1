package com.alribex.dawn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alribex.dawn.app.DawnApp;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.mine.activity.InvitationCodeActivity;
import com.alribex.dawn.mine.activity.LoginActivity;
import com.alribex.dawn.ui.MainActivity1;
import com.alribex.dawn.ui.start.BindMobileActivity;
import com.alribex.dawn.ui.start.LabelActivity;
import com.alribex.dawn.ui.start.LabelSubActivity;
import com.alribex.dawn.ui.start.RegisteredInfoActivity;
import com.alribex.dawn.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIn;

/** The account: WeChat sign-in and registration, profile and phone, settings, help, feedback, logout, launch ad. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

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

    /** The intent WeChat sends the app's callback once its user with this unionid agrees to sign in. */
    private static Intent wechatReply(String unionid) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = standIn.store.wechatCode(unionid);
        resp.state = WXEntryActivity.LOGIN_STATE;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=" + DawnApp.WX_APP_ID;
        int sdk = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        return new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(bundle)
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"))
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token");
    }

    /** The next screen of this class that the app starts (others started on the way are passed over). */
    static Intent nextOf(Class<?> cls) throws InterruptedException {
        Intent next = Shots.nextStarted(5000);
        while (next != null && !cls.getName().equals(next.getComponent().getClassName())) next = Shots.nextStarted(5000);
        assertNotNull("no " + cls.getSimpleName(), next);
        return next;
    }

    /** The visible view under root whose text is text. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    static EditText firstEditText(View root) {
        if (root instanceof EditText) return (EditText) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText e = firstEditText(((ViewGroup) root).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static boolean shows(Activity a, String text) throws InterruptedException {
        return Shots.idleUntil(() -> Shots.texts(a.getWindow().getDecorView()).contains(text), 5000);
    }

    static JsonObject storedUser(String mobile) {
        return standIn.store.where("users", u -> mobile.equals(u.get("mobile").getAsString())).get(0);
    }

    /** Binds mobile on the bind screen with the code the stand-in sent to it. */
    private static Intent bindMobile(Activity bind, String mobile) throws InterruptedException {
        type(bind, R.id.edit_login_phone, mobile);
        Shots.tap(bind.findViewById(R.id.txt_login_code));
        assertTrue(Shots.idleUntil(() -> standIn.store.codeSentTo(mobile) != null, 5000));
        type(bind, R.id.edit_login_code, standIn.store.codeSentTo(mobile));
        Shots.tap(bind.findViewById(R.id.btn_login));
        return Shots.nextStarted(5000);
    }

    @Test
    public void aNewWechatUserBindsAPhoneAndRegistersWithBodyInfoAndLabels() throws Exception {
        Activity login = Shots.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        Shots.tap(login.findViewById(R.id.tv_wechat_login));
        assertEquals("请先安装微信", Shots.latestToast());

        Shots.open(wechatReply("u-wx-new-0001"));
        Activity bind = Shots.open(nextOf(BindMobileActivity.class));
        Activity invite = Shots.open(bindMobile(bind, "13900000001"));
        assertTrue(invite instanceof InvitationCodeActivity);

        type(invite, R.id.et_code, "DW00001");
        Shots.tap(invite.findViewById(R.id.tv_next));
        Activity info = Shots.open(nextOf(RegisteredInfoActivity.class));
        Shots.tap(info.findViewById(R.id.rl_time));
        Dialog picker = ShadowDialog.getLatestDialog();
        firstEditText(picker.getWindow().getDecorView()).setText("1995-06-01");
        Shots.tap(picker.findViewById(R.id.tv_confirm));
        Shots.tap(info.findViewById(R.id.tv_height));
        Shots.tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm));
        Shots.tap(info.findViewById(R.id.tv_weight));
        Shots.tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm));
        Shots.tap(info.findViewById(R.id.tv_done));

        Activity labels = Shots.open(nextOf(LabelActivity.class));
        assertTrue(shows(labels, "推拿"));
        Shots.tap(withText(labels.getWindow().getDecorView(), "艾灸"));
        Shots.tap(labels.findViewById(R.id.txt_next));
        Activity sub = Shots.open(nextOf(LabelSubActivity.class));
        assertTrue(shows(sub, "艾灸养生"));
        Shots.tap(withText(sub.getWindow().getDecorView(), "艾灸养生"));
        Shots.tap(sub.findViewById(R.id.txt_carry_out));
        nextOf(MainActivity1.class);

        JsonObject user = storedUser("13900000001");
        assertEquals("u-wx-new-0001", user.get("unionid").getAsString());
        assertEquals("微信新用户", user.get("nickname").getAsString());
        assertEquals(1, user.get("superior_id").getAsInt());
        assertEquals("1995-06-01", user.get("birthday").getAsString());
        assertEquals("170", user.get("height").getAsString());
        assertEquals("60.0", user.get("weight").getAsString());
        assertEquals("[\"12\"]", user.getAsJsonObject("labels").get("1").toString());
        assertEquals("微信新用户", UserManager.getInstance().getUser().getNickname());
        assertTrue(UserManager.getInstance().isLogin());
    }

    @Test
    public void aWechatBoundToAKnownPhoneSignsStraightInTheNextTime() throws Exception {
        Shots.open(wechatReply("u-wx-known-0002"));
        Activity bind = Shots.open(nextOf(BindMobileActivity.class));
        assertEquals(MainActivity1.class.getName(), bindMobile(bind, "13800000002").getComponent().getClassName());
        UserManager.getInstance().clearUserInfo();

        Shots.open(wechatReply("u-wx-known-0002"));
        nextOf(MainActivity1.class);
        assertEquals("养生达人", UserManager.getInstance().getUser().getNickname());
        assertTrue(UserManager.getInstance().isLogin());
    }
}
